/*
 * Generated ButterKnife binder that wires the views of the place-change suggestion screen to its
 * activity's fields and click handlers. bind looks up ten text views plus two buttons in the
 * inflated layout, casts each into the matching package-visible field of the target, and routes
 * button clicks to onClickNotAllow and onClickAllow. unbind clears the same ten fields so the
 * activity stops holding view references.
 */
package com.briteza.app.pe.cm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class PESuggestModifyPlaceActivity$$ViewBinder<T extends com.briteza.app.pe.cm.PESuggestModifyPlaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, so a layout missing any of
    // these ids fails at bind time with the quoted field name in the message, not later with a
    // null pointer.
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.card_no, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.card_no, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.prod_text, "field 'prodText'");
    target.prodText = finder.castView(view, R.id.prod_text, "field 'prodText'");
    view = finder.findRequiredView(source, R.id.appt_date, "field 'apptDate'");
    target.apptDate = finder.castView(view, R.id.appt_date, "field 'apptDate'");
    view = finder.findRequiredView(source, R.id.center_text, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.center_text, "field 'centerText'");
    view = finder.findRequiredView(source, R.id.center_addr, "field 'centerAddr'");
    target.centerAddr = finder.castView(view, R.id.center_addr, "field 'centerAddr'");
    view = finder.findRequiredView(source, R.id.center_tel, "field 'centerTel'");
    target.centerTel = finder.castView(view, R.id.center_tel, "field 'centerTel'");
    view = finder.findRequiredView(source, R.id.sugst_center_text, "field 'sugstCenterText'");
    target.sugstCenterText = finder.castView(view, R.id.sugst_center_text, "field 'sugstCenterText'");
    view = finder.findRequiredView(source, R.id.sugst_center_addr, "field 'sugstCenterAddr'");
    target.sugstCenterAddr = finder.castView(view, R.id.sugst_center_addr, "field 'sugstCenterAddr'");
    view = finder.findRequiredView(source, R.id.sugst_center_tel, "field 'sugstCenterTel'");
    target.sugstCenterTel = finder.castView(view, R.id.sugst_center_tel, "field 'sugstCenterTel'");
    // The buttons are not stored in fields; only a listener is attached. DebouncingOnClickListener
    // ignores a rapid repeat click, so a double tap on allow does not immediately send a second
    // request.
    view = finder.findRequiredView(source, R.id.btn_not_allow, "method 'onClickNotAllow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNotAllow();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_allow, "method 'onClickAllow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAllow();
      }
    });
  }

  /**
   * Only the ten view fields are nulled here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.cardNo = null;
    target.prodText = null;
    target.apptDate = null;
    target.centerText = null;
    target.centerAddr = null;
    target.centerTel = null;
    target.sugstCenterText = null;
    target.sugstCenterAddr = null;
    target.sugstCenterTel = null;
  }
}
