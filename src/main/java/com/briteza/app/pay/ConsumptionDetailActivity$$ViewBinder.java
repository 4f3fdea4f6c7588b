/*
 * Wires a ConsumptionDetailActivity to its layout. bind looks up each required view by id, casts
 * it into the matching TextView field, and attaches a debounced click handler to the back button;
 * unbind clears those fields again. The activity's ButterKnife.bind call drives bind, so every id
 * here must exist in the layout set just before it. Otherwise findRequiredView fails, with the
 * quoted field or method name in its message.
 */
package com.briteza.app.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class ConsumptionDetailActivity$$ViewBinder<T extends ConsumptionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels a failure message, so it must name the field that
    // receives the view.
    view = finder.findRequiredView(source, R.id.abc_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.abc_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.exp_time, "field 'expTime'");
    target.expTime = finder.castView(view, R.id.exp_time, "field 'expTime'");
    view = finder.findRequiredView(source, R.id.exp_amount, "field 'expAmount'");
    target.expAmount = finder.castView(view, R.id.exp_amount, "field 'expAmount'");
    view = finder.findRequiredView(source, R.id.order_no, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.order_no, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.prod_name, "field 'prodName'");
    target.prodName = finder.castView(view, R.id.prod_name, "field 'prodName'");
    view = finder.findRequiredView(source, R.id.prod_price, "field 'prodPrice'");
    target.prodPrice = finder.castView(view, R.id.prod_price, "field 'prodPrice'");
    view = finder.findRequiredView(source, R.id.exp_quantity, "field 'expQuantity'");
    target.expQuantity = finder.castView(view, R.id.exp_quantity, "field 'expQuantity'");
    view = finder.findRequiredView(source, R.id.total_amount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.total_amount, "field 'totalAmount'");
    // The back button is looked up only to attach the listener and is not stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.expTime = null;
    target.expAmount = null;
    target.orderNo = null;
    target.prodName = null;
    target.prodPrice = null;
    target.expQuantity = null;
    target.totalAmount = null;
  }
}
