/*
 * Binds the list view of UnusedPhyExamFragment and routes clicks on the booking button to
 * onClickBooking through a listener that debounces rapid repeated taps.
 */
package com.briteza.app.my.pe;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class UnusedPhyExamFragment$$ViewBinder<T extends UnusedPhyExamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_booking, "method 'onClickBooking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickBooking();
      }
    });
  }

  /**
   * Only the field is cleared; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.listView = null;
  }
}
