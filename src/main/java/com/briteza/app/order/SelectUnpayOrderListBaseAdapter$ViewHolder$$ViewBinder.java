package com.briteza.app.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class SelectUnpayOrderListBaseAdapter$ViewHolder$$ViewBinder<T extends SelectUnpayOrderListBaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.unpay_no_txt, "field 'no'");
    target.no = (TextView) finder.castView(view, R.id.unpay_no_txt, "field 'no'");
    view = (View) finder.findRequiredView(source, R.id.unpay_name_txt, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.unpay_name_txt, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.unpay_price_txt, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.unpay_price_txt, "field 'price'");
    view = (View) finder.findRequiredView(source, R.id.unpay_amount_txt, "field 'amount'");
    target.amount = (TextView) finder.castView(view, R.id.unpay_amount_txt, "field 'amount'");
    view = (View) finder.findRequiredView(source, R.id.unpay_count_txt, "field 'count'");
    target.count = (TextView) finder.castView(view, R.id.unpay_count_txt, "field 'count'");
    view = (View) finder.findRequiredView(source, R.id.unpay_textbtn_del, "field 'delTxtBtn'");
    target.delTxtBtn = (TextView) finder.castView(view, R.id.unpay_textbtn_del, "field 'delTxtBtn'");
    view = (View) finder.findRequiredView(source, R.id.unpay_textbtn_pay, "field 'payTxtBtn'");
    target.payTxtBtn = (TextView) finder.castView(view, R.id.unpay_textbtn_pay, "field 'payTxtBtn'");
  }

  @Override public void unbind(T target) {
    target.no = null;
    target.name = null;
    target.price = null;
    target.amount = null;
    target.count = null;
    target.delTxtBtn = null;
    target.payTxtBtn = null;
  }
}
