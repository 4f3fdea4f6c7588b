/*
 * Wires a RechargeDetailActivity to its layout. bind stores the title and four recharge text
 * views, found by id, in the activity's fields and forwards debounced back-button taps to
 * onClickBack; unbind nulls those five fields. Each id must exist in the layout set before
 * ButterKnife.bind runs, or findRequiredView fails naming the field or method.
 */
package com.briteza.app.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class RechargeDetailActivity$$ViewBinder<T extends RechargeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.abc_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.abc_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.chg_no, "field 'chgNo'");
    target.chgNo = finder.castView(view, R.id.chg_no, "field 'chgNo'");
    view = finder.findRequiredView(source, R.id.chg_time, "field 'chgTime'");
    target.chgTime = finder.castView(view, R.id.chg_time, "field 'chgTime'");
    view = finder.findRequiredView(source, R.id.pay_method, "field 'payMethod'");
    target.payMethod = finder.castView(view, R.id.pay_method, "field 'payMethod'");
    view = finder.findRequiredView(source, R.id.chg_amount, "field 'chgAmount'");
    target.chgAmount = finder.castView(view, R.id.chg_amount, "field 'chgAmount'");
    // The back button only gets a listener and is not stored, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.chgNo = null;
    target.chgTime = null;
    target.payMethod = null;
    target.chgAmount = null;
  }
}
