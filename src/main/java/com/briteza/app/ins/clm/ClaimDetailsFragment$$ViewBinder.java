/*
 * Wires ClaimDetailsFragment's content field to the view with id content inside the given source,
 * and clears that field again on unbind.
 */
package com.briteza.app.ins.clm;

import android.view.View;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class ClaimDetailsFragment$$ViewBinder<T extends com.briteza.app.ins.clm.ClaimDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when no view in the source has this id.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.content = null;
  }
}
