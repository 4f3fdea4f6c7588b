/*
 * Wires PECenterActivity's layout views to its fields and handlers. bind looks up each required
 * view id in source, casts it into the matching target field, and attaches listeners that forward
 * to the activity's methods. unbind nulls the same fields. All three tab radio buttons forward to
 * one onCheckedChanged, so that method tells them apart by view id. bind must run before any
 * activity code reads these fields. After unbind the fields are null again.
 */
package com.briteza.app.pe;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class PECenterActivity$$ViewBinder<T extends PECenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // inflated layout, so every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tabhost, "field 'tabHost'");
    target.tabHost = finder.castView(view, R.id.tabhost, "field 'tabHost'");
    view = finder.findRequiredView(source, R.id.center_desc_webview, "field 'descWebView'");
    target.descWebView = finder.castView(view, R.id.center_desc_webview, "field 'descWebView'");
    view = finder.findRequiredView(source, R.id.center_location_webview, "field 'locationWebView'");
    target.locationWebView = finder.castView(view, R.id.center_location_webview, "field 'locationWebView'");
    view = finder.findRequiredView(source, R.id.center_product_listview, "field 'productListView'");
    target.productListView = finder.castView(view, R.id.center_product_listview, "field 'productListView'");
    view = finder.findRequiredView(source, R.id.tab_center_addr, "field 'centerAddrView'");
    target.centerAddrView = finder.castView(view, R.id.tab_center_addr, "field 'centerAddrView'");
    view = finder.findRequiredView(source, R.id.tab_center_phone, "field 'centerPhone'");
    target.centerPhone = finder.castView(view, R.id.tab_center_phone, "field 'centerPhone'");
    view = finder.findRequiredView(source, R.id.pe_center_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.pe_center_title, "field 'titleTextView'");
    // This button is both stored in a field and given a listener, so the description string names
    // both uses for the error message.
    view = finder.findRequiredView(source, R.id.tab_center_desc, "field 'descButton' and method 'onCheckedChanged'");
    target.descButton = finder.castView(view, R.id.tab_center_desc, "field 'descButton'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // Every check change is forwarded, unchecks included. The activity ignores the unchecked
          // calls.
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.center_focus, "field 'centerFocus'");
    target.centerFocus = finder.castView(view, R.id.center_focus, "field 'centerFocus'");
    view = finder.findRequiredView(source, R.id.phone_consult, "field 'phoneConsult' and method 'phone'");
    target.phoneConsult = finder.castView(view, R.id.phone_consult, "field 'phoneConsult'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // fast double tap dials only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.phone();
        }
      });
    view = finder.findRequiredView(source, R.id.banner_image, "field 'bannerImage'");
    target.bannerImage = finder.castView(view, R.id.banner_image, "field 'bannerImage'");
    view = finder.findRequiredView(source, R.id.expand_btn, "field 'accordinBtn' and method 'accordinBanner'");
    target.accordinBtn = finder.castView(view, R.id.expand_btn, "field 'accordinBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.accordinBanner();
        }
      });
    // The location and product buttons get only listeners and are not stored in fields.
    view = finder.findRequiredView(source, R.id.tab_center_location, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_center_product, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the fields are cleared here. The listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tabHost = null;
    target.descWebView = null;
    target.locationWebView = null;
    target.productListView = null;
    target.centerAddrView = null;
    target.centerPhone = null;
    target.titleTextView = null;
    target.descButton = null;
    target.centerFocus = null;
    target.phoneConsult = null;
    target.bannerImage = null;
    target.accordinBtn = null;
  }
}
