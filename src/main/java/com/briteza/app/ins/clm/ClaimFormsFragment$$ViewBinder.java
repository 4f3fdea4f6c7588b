/*
 * Binds ClaimFormsFragment's content frame and attaches click handlers that call onClickStepPrev
 * and onClickStepNext for the previous-step and next-step buttons. unbind clears only content,
 * because the buttons have no fields.
 */
package com.briteza.app.ins.clm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class ClaimFormsFragment$$ViewBinder<T extends com.briteza.app.ins.clm.ClaimFormsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // Both buttons are found in the given source and are kept only through their listeners.
    view = finder.findRequiredView(source, R.id.btn_step_prev, "method 'onClickStepPrev'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStepPrev();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_step_next, "method 'onClickStepNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStepNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.content = null;
  }
}
