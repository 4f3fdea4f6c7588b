/*
 * Wires the claim-type fragment's two buttons to its handlers. bind finds each button in the
 * source view and gives it a debounced click listener that calls onClickStepNext or
 * onClickTelContact on the target. No fields are assigned, so unbind has nothing to clear.
 */
package com.briteza.app.ins.clm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class ClaimTypesFragment$$ViewBinder<T extends com.briteza.app.ins.clm.ClaimTypesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_step_next, "method 'onClickStepNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickStepNext();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tel_contact, "method 'onClickTelContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickTelContact();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
