/*
 * Connects a VerifyPEOptionsFragment to the views of its inflated layout through ButterKnife. bind
 * looks up each required id in source with the Finder, casts the view to the type of the matching
 * target field and stores it. It also attaches debounced click listeners, and on the two radio
 * buttons check-change listeners too, that call the fragment's handler methods. The two navigation
 * buttons only get listeners and are never stored. unbind clears every field that bind filled, so
 * the two calls pair up for each view the fragment creates.
 */
package com.briteza.app.pe;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

/**
 * The type parameter lets one binder serve the fragment or any subclass of it. target is final so
 * the anonymous listeners below can call into it.
 */
public class VerifyPEOptionsFragment$$ViewBinder<T extends VerifyPEOptionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field the view is for and is used in the error reported
    // when the id is not found in the layout.
    view = finder.findRequiredView(source, R.id.phy_name, "field 'phyName'");
    target.phyName = finder.castView(view, R.id.phy_name, "field 'phyName'");
    view = finder.findRequiredView(source, R.id.male, "field 'male'");
    target.male = finder.castView(view, R.id.male, "field 'male'");
    view = finder.findRequiredView(source, R.id.marry, "field 'marry'");
    target.marry = finder.castView(view, R.id.marry, "field 'marry'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.cert_type, "field 'certType'");
    target.certType = finder.castView(view, R.id.cert_type, "field 'certType'");
    view = finder.findRequiredView(source, R.id.cert_no, "field 'certNo'");
    target.certNo = finder.castView(view, R.id.cert_no, "field 'certNo'");
    view = finder.findRequiredView(source, R.id.card_no, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.card_no, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.prod_text, "field 'prodText'");
    target.prodText = finder.castView(view, R.id.prod_text, "field 'prodText'");
    view = finder.findRequiredView(source, R.id.phy_date, "field 'phyDate'");
    target.phyDate = finder.castView(view, R.id.phy_date, "field 'phyDate'");
    view = finder.findRequiredView(source, R.id.center_text, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.center_text, "field 'centerText'");
    view = finder.findRequiredView(source, R.id.center_addr, "field 'centerAddr'");
    target.centerAddr = finder.castView(view, R.id.center_addr, "field 'centerAddr'");
    view = finder.findRequiredView(source, R.id.center_tel, "field 'centerTel'");
    target.centerTel = finder.castView(view, R.id.center_tel, "field 'centerTel'");
    // One lookup serves three bindings, so the description lists the field and both handler
    // methods.
    view = finder.findRequiredView(source, R.id.radio_random_time, "field 'radioRandomTime', method 'onCheckedChangedRandomTime', and method 'onClickRandomTime'");
    target.radioRandomTime = finder.castView(view, R.id.radio_random_time, "field 'radioRandomTime'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // The button and new state passed in are ignored; the fragment reads the checked state
          // from its own fields instead.
          target.onCheckedChangedRandomTime();
        }
      });
    // The click goes through a debouncing listener, so a repeat tap arriving straight after the
    // first is dropped. On this button a tap can run both this handler and the check-change
    // handler above.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickRandomTime();
        }
      });
    view = finder.findRequiredView(source, R.id.radio_random_place, "field 'radioRandomPlace', method 'onCheckedChangedRandomPlace', and method 'onClickRandomPlace'");
    target.radioRandomPlace = finder.castView(view, R.id.radio_random_place, "field 'radioRandomPlace'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChangedRandomPlace();
        }
      });
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickRandomPlace();
        }
      });
    // The group around the two option buttons is bound as a field of its own.
    view = finder.findRequiredView(source, R.id.appt_option, "field 'apptOption'");
    target.apptOption = finder.castView(view, R.id.appt_option, "field 'apptOption'");
    // The navigation buttons have no field on the fragment; this lookup exists only to attach the
    // click handler.
    view = finder.findRequiredView(source, R.id.btn_step_next, "method 'onClickStepNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickStepNext();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_step_prev, "method 'onClickStepPrev'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickStepPrev();
        }
      });
  }

  /**
   * Nulls the same fifteen fields bind assigned, so none of them outlives the view; the
   * button-only bindings had nothing to clear.
   */
  @Override public void unbind(T target) {
    target.phyName = null;
    target.male = null;
    target.marry = null;
    target.birthday = null;
    target.certType = null;
    target.certNo = null;
    target.cardNo = null;
    target.prodText = null;
    target.phyDate = null;
    target.centerText = null;
    target.centerAddr = null;
    target.centerTel = null;
    target.radioRandomTime = null;
    target.radioRandomPlace = null;
    target.apptOption = null;
  }
}
