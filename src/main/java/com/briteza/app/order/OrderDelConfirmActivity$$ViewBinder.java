/*
 * Connects OrderDelConfirmActivity to its layout: six TextViews for the title and the order
 * fields, plus click handlers for the back, confirm and cancel buttons. bind must run on a view
 * tree that holds every listed id. findRequiredView fails when one is missing, and castView fails
 * when a view isn't a TextView; either error names the field or method from its description
 * string. unbind clears only the fields, and the click listeners stay attached to their views.
 */
package com.briteza.app.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class OrderDelConfirmActivity$$ViewBinder<T extends OrderDelConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.abc_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.abc_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.unpay_no_txt, "field 'noTextView'");
    target.noTextView = finder.castView(view, R.id.unpay_no_txt, "field 'noTextView'");
    view = finder.findRequiredView(source, R.id.unpay_count_txt, "field 'countTextView'");
    target.countTextView = finder.castView(view, R.id.unpay_count_txt, "field 'countTextView'");
    view = finder.findRequiredView(source, R.id.unpay_amount_txt, "field 'amountTextView'");
    target.amountTextView = finder.castView(view, R.id.unpay_amount_txt, "field 'amountTextView'");
    view = finder.findRequiredView(source, R.id.unpay_price_txt, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.unpay_price_txt, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.unpay_name_txt, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.unpay_name_txt, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    // Each handler is wrapped in a DebouncingOnClickListener, which ignores taps that arrive while
    // an earlier tap is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The same local view is reused for each lookup; only the listener set on it keeps a reference
    // to the button.
    view = finder.findRequiredView(source, R.id.confirm_del, "method 'onClickConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_del, "method 'onClickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.noTextView = null;
    target.countTextView = null;
    target.amountTextView = null;
    target.priceTextView = null;
    target.nameTextView = null;
  }
}
