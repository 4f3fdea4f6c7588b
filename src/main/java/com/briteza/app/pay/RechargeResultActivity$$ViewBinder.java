/*
 * Binds RechargeResultActivity's result screen: eight text views are looked up by id and cast into
 * the matching fields, then debounced click listeners are attached to the back, cancel and
 * continue buttons. Every lookup is required, so a layout missing any of these ids makes bind
 * throw. A failure at a later id leaves the listeners set earlier still attached.
 */
package com.briteza.app.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class RechargeResultActivity$$ViewBinder<T extends com.briteza.app.pay.RechargeResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.abc_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.abc_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.result_title, "field 'chgResultTitle'");
    target.chgResultTitle = finder.castView(view, R.id.result_title, "field 'chgResultTitle'");
    view = finder.findRequiredView(source, R.id.chg_order_no, "field 'chgOrderNo'");
    target.chgOrderNo = finder.castView(view, R.id.chg_order_no, "field 'chgOrderNo'");
    view = finder.findRequiredView(source, R.id.chg_time, "field 'chgTime'");
    target.chgTime = finder.castView(view, R.id.chg_time, "field 'chgTime'");
    view = finder.findRequiredView(source, R.id.chg_method, "field 'chgMethod'");
    target.chgMethod = finder.castView(view, R.id.chg_method, "field 'chgMethod'");
    view = finder.findRequiredView(source, R.id.chg_amount, "field 'chgAmount'");
    target.chgAmount = finder.castView(view, R.id.chg_amount, "field 'chgAmount'");
    view = finder.findRequiredView(source, R.id.chg_after_bal, "field 'chgAfterBal'");
    target.chgAfterBal = finder.castView(view, R.id.chg_after_bal, "field 'chgAfterBal'");
    view = finder.findRequiredView(source, R.id.chg_before_bal, "field 'chgBeforeBal'");
    target.chgBeforeBal = finder.castView(view, R.id.chg_before_bal, "field 'chgBeforeBal'");
    // The back button is wired to onClickBack. That method takes no argument, so the clicked view
    // is dropped.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickBack();
      }
    });
    // A second listener on a different button calls the same method. This matches the two ids
    // listed in the OnClick on onClickBack, so back and cancel behave the same.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickBack();
      }
    });
    // Continue calls onClickContinue, which opens a fresh pay screen before this one closes.
    view = finder.findRequiredView(source, R.id.btn_continue, "method 'onClickContinue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickContinue();
      }
    });
  }

  /**
   * Only the eight view fields are cleared. The three click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.chgResultTitle = null;
    target.chgOrderNo = null;
    target.chgTime = null;
    target.chgMethod = null;
    target.chgAmount = null;
    target.chgAfterBal = null;
    target.chgBeforeBal = null;
  }
}
