/*
 * Wires PECardDonationActivity's five views and its three click handlers when
 * ButterKnife.bind(this) runs.
 */
package com.briteza.app.pe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class PECardDonationActivity$$ViewBinder<T extends PECardDonationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are bound first, through findRequiredView and then castView, which fail with the quoted
   * description when an id is missing. The back, cancel and confirm buttons then get
   * DebouncingOnClickListener wrappers. These ignore repeated taps that arrive before the next
   * frame and pass the clicked view to the activity's handler.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // card_no, prod_name and error_info are cast to TextView, and donee_mobile and mobile_again to
    // EditText, following the field types in the activity.
    view = finder.findRequiredView(source, R.id.card_no, "field 'noTextView'");
    target.noTextView = finder.castView(view, R.id.card_no, "field 'noTextView'");
    view = finder.findRequiredView(source, R.id.prod_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.prod_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.error_info, "field 'infoTextView'");
    target.infoTextView = finder.castView(view, R.id.error_info, "field 'infoTextView'");
    view = finder.findRequiredView(source, R.id.donee_mobile, "field 'doneeMobile'");
    target.doneeMobile = finder.castView(view, R.id.donee_mobile, "field 'doneeMobile'");
    view = finder.findRequiredView(source, R.id.mobile_again, "field 'againMobile'");
    target.againMobile = finder.castView(view, R.id.mobile_again, "field 'againMobile'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.donation_cancel, "method 'onClickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.donation_confirm, "method 'onClickConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the three click listeners stay attached to their views and
   * still hold the target.
   */
  @Override public void unbind(T target) {
    target.noTextView = null;
    target.nameTextView = null;
    target.infoTextView = null;
    target.doneeMobile = null;
    target.againMobile = null;
  }
}
