/*
 * Connects a ClaimSelectFragment's layout to its fields and button handlers. bind looks up the
 * title text and list view by id and stores them in the fragment, then wires the next and previous
 * buttons to the fragment's step methods through debouncing listeners. findRequiredView throws if
 * a view is absent, and the quoted text names the member that needed it.
 */
package com.briteza.app.ins.clm;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class ClaimSelectFragment$$ViewBinder<T extends com.briteza.app.ins.clm.ClaimSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_title, "field 'selectTitle'");
    target.selectTitle = finder.castView(view, R.id.select_title, "field 'selectTitle'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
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
   * Only the two view fields are cleared here, and the button listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.selectTitle = null;
    target.listView = null;
  }
}
