/*
 * Connects a VerifyPEPersonFragment to the views of its personal-details layout through
 * ButterKnife. bind finds each required id in source, casts the view to the matching field type
 * and stores it. It then attaches debounced click listeners for the details button and the two
 * step buttons, which are not stored. unbind nulls the thirteen fields that bind set.
 */
package com.briteza.app.pe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

/**
 * The same ids used on the options page are cast here to input types such as EditText, RadioGroup
 * and DatePicker, because this target declares its fields with those types.
 */
public class VerifyPEPersonFragment$$ViewBinder<T extends VerifyPEPersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_no, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.card_no, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.prod_text, "field 'prodText'");
    target.prodText = finder.castView(view, R.id.prod_text, "field 'prodText'");
    view = finder.findRequiredView(source, R.id.center_text, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.center_text, "field 'centerText'");
    view = finder.findRequiredView(source, R.id.center_addr, "field 'centerAddr'");
    target.centerAddr = finder.castView(view, R.id.center_addr, "field 'centerAddr'");
    view = finder.findRequiredView(source, R.id.phy_date, "field 'phyDate'");
    target.phyDate = finder.castView(view, R.id.phy_date, "field 'phyDate'");
    view = finder.findRequiredView(source, R.id.phy_name, "field 'phyName'");
    target.phyName = finder.castView(view, R.id.phy_name, "field 'phyName'");
    view = finder.findRequiredView(source, R.id.cert_type, "field 'certType'");
    target.certType = finder.castView(view, R.id.cert_type, "field 'certType'");
    view = finder.findRequiredView(source, R.id.cert_no, "field 'certNo'");
    target.certNo = finder.castView(view, R.id.cert_no, "field 'certNo'");
    view = finder.findRequiredView(source, R.id.male, "field 'male'");
    target.male = finder.castView(view, R.id.male, "field 'male'");
    view = finder.findRequiredView(source, R.id.marry, "field 'marry'");
    target.marry = finder.castView(view, R.id.marry, "field 'marry'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.frame_birthday, "field 'frameBirthday'");
    target.frameBirthday = finder.castView(view, R.id.frame_birthday, "field 'frameBirthday'");
    view = finder.findRequiredView(source, R.id.frame_split, "field 'frameSplit'");
    // frameSplit is declared as a plain View, so the found view is stored without a cast.
    target.frameSplit = view;
    // Only the click is bound for this button; the fragment keeps no reference to it.
    view = finder.findRequiredView(source, R.id.btn_sub_details, "method 'onClickSubDetails'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickSubDetails();
        }
      });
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
   * Must match the field list in bind, so that none of the bound fields outlives the view.
   */
  @Override public void unbind(T target) {
    target.cardNo = null;
    target.prodText = null;
    target.centerText = null;
    target.centerAddr = null;
    target.phyDate = null;
    target.phyName = null;
    target.certType = null;
    target.certNo = null;
    target.male = null;
    target.marry = null;
    target.birthday = null;
    target.frameBirthday = null;
    target.frameSplit = null;
  }
}
