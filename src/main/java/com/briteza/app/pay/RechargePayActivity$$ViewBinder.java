/*
 * Binds RechargePayActivity's views: it looks up the serial-number and amount views by id into the
 * activity's fields, then attaches debounced click listeners that send the Alipay row to
 * onClickAlipay and the back button to onClickBack. Every lookup is required, so a layout missing
 * any of these ids makes bind throw. unbind clears only the two view fields and leaves the
 * listeners on their views.
 */
package com.briteza.app.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class RechargePayActivity$$ViewBinder<T extends com.briteza.app.pay.RechargePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chg_serial_no, "field 'chgNo'");
    target.chgNo = finder.castView(view, R.id.chg_serial_no, "field 'chgNo'");
    view = finder.findRequiredView(source, R.id.chg_amount, "field 'chgAmount'");
    target.chgAmount = finder.castView(view, R.id.chg_amount, "field 'chgAmount'");
    // The clicked view is passed on so that onClickAlipay can hand it to createOrder and then to
    // pay.
    view = finder.findRequiredView(source, R.id.alipay_item_layout, "method 'onClickAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickAlipay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.chgNo = null;
    target.chgAmount = null;
  }
}
