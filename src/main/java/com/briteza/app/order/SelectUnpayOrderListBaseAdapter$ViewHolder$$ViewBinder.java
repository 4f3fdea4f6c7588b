/*
 * Looks up the seven views of one unpaid-order row in source and assigns them to the matching
 * SelectUnpayOrderListBaseAdapter.ViewHolder fields, then nulls those fields in unbind. bind must
 * run before the holder's fields are read.
 */
package com.briteza.app.order;

import android.view.View;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class SelectUnpayOrderListBaseAdapter$ViewHolder$$ViewBinder<T extends SelectUnpayOrderListBaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.unpay_no_txt, "field 'no'");
    // castView converts the found View to the declared type of the target field.
    target.no = finder.castView(view, R.id.unpay_no_txt, "field 'no'");
    view = finder.findRequiredView(source, R.id.unpay_name_txt, "field 'name'");
    target.name = finder.castView(view, R.id.unpay_name_txt, "field 'name'");
    view = finder.findRequiredView(source, R.id.unpay_price_txt, "field 'price'");
    target.price = finder.castView(view, R.id.unpay_price_txt, "field 'price'");
    view = finder.findRequiredView(source, R.id.unpay_amount_txt, "field 'amount'");
    target.amount = finder.castView(view, R.id.unpay_amount_txt, "field 'amount'");
    view = finder.findRequiredView(source, R.id.unpay_count_txt, "field 'count'");
    target.count = finder.castView(view, R.id.unpay_count_txt, "field 'count'");
    view = finder.findRequiredView(source, R.id.unpay_textbtn_del, "field 'delTxtBtn'");
    target.delTxtBtn = finder.castView(view, R.id.unpay_textbtn_del, "field 'delTxtBtn'");
    view = finder.findRequiredView(source, R.id.unpay_textbtn_pay, "field 'payTxtBtn'");
    target.payTxtBtn = finder.castView(view, R.id.unpay_textbtn_pay, "field 'payTxtBtn'");
  }

  @Override public void unbind(T target) {
    // Nulling all seven fields stops the holder from keeping the row's views, so it must be bound
    // again before use.
    target.no = null;
    target.name = null;
    target.price = null;
    target.amount = null;
    target.count = null;
    target.delTxtBtn = null;
    target.payTxtBtn = null;
  }
}
