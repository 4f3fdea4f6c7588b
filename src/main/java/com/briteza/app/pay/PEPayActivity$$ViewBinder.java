/*
 * Connects a PEPayActivity to its layout. bind finds the five order text views by id and stores
 * them in the activity's fields. It then attaches debounced click listeners that forward the
 * delete, back and payment-item taps to onClickPayDel, back and onClickAlipay. unbind nulls only
 * the five stored fields, and the listeners remain on their views. Each id must exist in the
 * layout set before ButterKnife.bind runs, or findRequiredView fails naming the field or method.
 */
package com.briteza.app.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class PEPayActivity$$ViewBinder<T extends PEPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_pe_no, "field 'peNo'");
    target.peNo = finder.castView(view, R.id.pay_pe_no, "field 'peNo'");
    view = finder.findRequiredView(source, R.id.pay_pe_name, "field 'peName'");
    target.peName = finder.castView(view, R.id.pay_pe_name, "field 'peName'");
    view = finder.findRequiredView(source, R.id.pay_pe_price, "field 'pePrice'");
    target.pePrice = finder.castView(view, R.id.pay_pe_price, "field 'pePrice'");
    view = finder.findRequiredView(source, R.id.pay_pe_count, "field 'peCount'");
    target.peCount = finder.castView(view, R.id.pay_pe_count, "field 'peCount'");
    view = finder.findRequiredView(source, R.id.pay_pe_amount, "field 'peAmount'");
    target.peAmount = finder.castView(view, R.id.pay_pe_amount, "field 'peAmount'");
    // Handlers that take a View receive the tapped view, which onClickPayDel uses as the context
    // for starting the next screen.
    view = finder.findRequiredView(source, R.id.pay_del, "method 'onClickPayDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPayDel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_item_layout, "method 'onClickAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAlipay(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.peNo = null;
    target.peName = null;
    target.pePrice = null;
    target.peCount = null;
    target.peAmount = null;
  }
}
