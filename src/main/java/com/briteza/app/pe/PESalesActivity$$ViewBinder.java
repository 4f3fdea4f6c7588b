/*
 * Looks up each view of the activity's layout, stores it in the matching field and attaches the
 * activity's click and checked-change handlers, then clears those fields again on unbind. bind
 * asks the finder for every id in turn, casts the view to the field's type and assigns it. The
 * text passed with each id only names the field or method for the finder's error message. Four
 * compound buttons all forward to the single onCheckedChanged, while the expand, back and
 * switch-city buttons forward through debouncing click listeners. unbind nulls the nineteen view
 * fields and leaves every listener in place.
 */
package com.briteza.app.pe;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

/**
 * The type parameter is bounded by PESalesActivity, so one binder serves that activity and any
 * subclass. It writes the target's package-private fields directly, which is why it sits in the
 * same package.
 */
public class PESalesActivity$$ViewBinder<T extends PESalesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches, and target receives the fields. The single view
   * variable is reused for every lookup, so each cast must happen before the next lookup replaces
   * it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not hand back null for a missing id; it fails with an error built from
    // the description, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tabhost, "field 'tabHost'");
    target.tabHost = finder.castView(view, R.id.tabhost, "field 'tabHost'");
    view = finder.findRequiredView(source, R.id.pe_sales_title, "field 'title'");
    target.title = finder.castView(view, R.id.pe_sales_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.prodSalesItemsListView, "field 'itemsListView'");
    target.itemsListView = finder.castView(view, R.id.prodSalesItemsListView, "field 'itemsListView'");
    view = finder.findRequiredView(source, R.id.apply_org_listview, "field 'orgListView'");
    target.orgListView = finder.castView(view, R.id.apply_org_listview, "field 'orgListView'");
    view = finder.findRequiredView(source, R.id.prodSalesGuideWebView, "field 'guideWebView'");
    target.guideWebView = finder.castView(view, R.id.prodSalesGuideWebView, "field 'guideWebView'");
    view = finder.findRequiredView(source, R.id.prod_no_txt, "field 'txtProdNo'");
    target.txtProdNo = finder.castView(view, R.id.prod_no_txt, "field 'txtProdNo'");
    view = finder.findRequiredView(source, R.id.agency_price_txt, "field 'txtAgencyPrice'");
    target.txtAgencyPrice = finder.castView(view, R.id.agency_price_txt, "field 'txtAgencyPrice'");
    view = finder.findRequiredView(source, R.id.prod_instr_txt, "field 'txtInstrTxt'");
    target.txtInstrTxt = finder.castView(view, R.id.prod_instr_txt, "field 'txtInstrTxt'");
    view = finder.findRequiredView(source, R.id.yf_price_txt, "field 'txtYfPrice'");
    target.txtYfPrice = finder.castView(view, R.id.yf_price_txt, "field 'txtYfPrice'");
    view = finder.findRequiredView(source, R.id.discount_txt, "field 'txtDiscount'");
    target.txtDiscount = finder.castView(view, R.id.discount_txt, "field 'txtDiscount'");
    view = finder.findRequiredView(source, R.id.points_txt, "field 'txtPoints'");
    target.txtPoints = finder.castView(view, R.id.points_txt, "field 'txtPoints'");
    view = finder.findRequiredView(source, R.id.count_txt, "field 'txtCount'");
    target.txtCount = finder.castView(view, R.id.count_txt, "field 'txtCount'");
    view = finder.findRequiredView(source, R.id.score_txt, "field 'txtScore'");
    target.txtScore = finder.castView(view, R.id.score_txt, "field 'txtScore'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.pe_buy_btn, "field 'buyButton'");
    target.buyButton = finder.castView(view, R.id.pe_buy_btn, "field 'buyButton'");
    view = finder.findRequiredView(source, R.id.banner_image, "field 'bannerImage'");
    target.bannerImage = finder.castView(view, R.id.banner_image, "field 'bannerImage'");
    // The expand button is both a field and a click target, so its description names both, and the
    // same looked-up view gets the field and the listener.
    view = finder.findRequiredView(source, R.id.expand_btn, "field 'accordinBtn' and method 'accordinBanner'");
    target.accordinBtn = finder.castView(view, R.id.expand_btn, "field 'accordinBtn'");
    // Butter Knife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap on the expand button toggles the banner only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.accordinBanner();
      }
    });
    view = finder.findRequiredView(source, R.id.buy_progress, "field 'buyProgress'");
    target.buyProgress = finder.castView(view, R.id.buy_progress, "field 'buyProgress'");
    view = finder.findRequiredView(source, R.id.mask_layout, "field 'maskLayout'");
    target.maskLayout = finder.castView(view, R.id.mask_layout, "field 'maskLayout'");
    // These four ids have no field, only a handler, so the view is cast to CompoundButton just to
    // attach the listener. Each of the four sends its events to the same target method.
    view = finder.findRequiredView(source, R.id.prod_sales_desc, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Both the button and the new state are passed on unchanged; the activity tells the four
          // buttons apart by p0's id.
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.prod_sales_items, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.prod_sales_org, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.prod_sales_guide, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    // Back and switch-city are only click targets, with no field to assign.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch_city, "method 'onClickSwitchCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSwitchCity();
      }
    });
  }

  /**
   * Only the stored references are cleared. The listeners set in bind stay on the views and still
   * call into the target.
   */
  @Override public void unbind(T target) {
    target.tabHost = null;
    target.title = null;
    target.itemsListView = null;
    target.orgListView = null;
    target.guideWebView = null;
    target.txtProdNo = null;
    target.txtAgencyPrice = null;
    target.txtInstrTxt = null;
    target.txtYfPrice = null;
    target.txtDiscount = null;
    target.txtPoints = null;
    target.txtCount = null;
    target.txtScore = null;
    target.city = null;
    target.buyButton = null;
    target.bannerImage = null;
    target.accordinBtn = null;
    target.buyProgress = null;
    target.maskLayout = null;
  }
}
