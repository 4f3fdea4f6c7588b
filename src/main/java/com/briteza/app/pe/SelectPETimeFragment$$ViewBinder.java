/*
 * Wires the booking-time screen's views and buttons to its fragment by resource id. bind stores
 * five views in the fragment's fields and attaches click handlers that call onClickSubDetails,
 * onClickStepNext and onClickStepPrev. unbind clears only the five stored views; the listeners
 * stay attached to their buttons.
 */
package com.briteza.app.pe;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.squareup.timessquare.CalendarPickerView;
import com.briteza.app.R;

public class SelectPETimeFragment$$ViewBinder<T extends SelectPETimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_no, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.card_no, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.prod_text, "field 'prodText'");
    target.prodText = finder.castView(view, R.id.prod_text, "field 'prodText'");
    view = finder.findRequiredView(source, R.id.center_text, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.center_text, "field 'centerText'");
    view = finder.findRequiredView(source, R.id.center_addr, "field 'centerAddr'");
    target.centerAddr = finder.castView(view, R.id.center_addr, "field 'centerAddr'");
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.calendar_view, "field 'calendar'");

    // The three buttons are found but not stored, since they are reached only through their
    // listeners.
    view = finder.findRequiredView(source, R.id.btn_sub_details, "method 'onClickSubDetails'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one tap cannot advance two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickSubDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_step_next, "method 'onClickStepNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickStepNext();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_step_prev, "method 'onClickStepPrev'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickStepPrev();
      }
    });
  }

  /**
   * Nulls the fields set in bind so the fragment no longer holds the views after its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.cardNo = null;
    target.prodText = null;
    target.centerText = null;
    target.centerAddr = null;
    target.calendar = null;
  }
}
