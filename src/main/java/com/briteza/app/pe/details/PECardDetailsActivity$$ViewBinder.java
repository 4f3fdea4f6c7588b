/*
 * Wires the Butter Knife bindings for the card details activity. bind looks up seven text views by
 * id in the given source and stores them in the activity's fields, then attaches click listeners
 * to five buttons that forward to the activity's handler methods. unbind clears the seven view
 * fields again and is meant to follow bind, which the activity does through ButterKnife.unbind in
 * onDestroy.
 */
package com.briteza.app.pe.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class PECardDetailsActivity$$ViewBinder<T extends PECardDetailsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout. castView does the same when the view is not of the field's declared type. A layout
    // change therefore fails at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.card_no, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.card_no, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.prod_text, "field 'prodText'");
    target.prodText = finder.castView(view, R.id.prod_text, "field 'prodText'");
    view = finder.findRequiredView(source, R.id.buy_time, "field 'buyTime'");
    target.buyTime = finder.castView(view, R.id.buy_time, "field 'buyTime'");
    view = finder.findRequiredView(source, R.id.prod_price, "field 'prodPrice'");
    target.prodPrice = finder.castView(view, R.id.prod_price, "field 'prodPrice'");
    view = finder.findRequiredView(source, R.id.stat_text, "field 'statText'");
    target.statText = finder.castView(view, R.id.stat_text, "field 'statText'");
    view = finder.findRequiredView(source, R.id.aprv_note, "field 'aprvNote'");
    target.aprvNote = finder.castView(view, R.id.aprv_note, "field 'aprvNote'");
    // The button views are looked up only to attach listeners and are not stored. The holder's own
    // binder takes the same ids separately to switch their visibility, while btn_sub_details is
    // handled only here.
    view = finder.findRequiredView(source, R.id.btn_booking, "method 'onClickBooking'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap starts the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_modify, "method 'onClickModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickModify();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sub_details, "method 'onClickSubDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickSubDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_result, "method 'onClickResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickResult();
      }
    });
  }

  /**
   * Only the stored fields are cleared; the click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.cardNo = null;
    target.prodText = null;
    target.buyTime = null;
    target.prodPrice = null;
    target.statText = null;
    target.aprvNote = null;
  }
}
