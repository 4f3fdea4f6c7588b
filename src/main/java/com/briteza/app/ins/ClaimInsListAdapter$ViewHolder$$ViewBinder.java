/*
 * Fills and clears the four text fields of ClaimInsListAdapter.ViewHolder for ButterKnife. bind
 * looks up claim_no, stat_text, last_text and start_date in the row view and casts each into its
 * matching field; unbind sets all four back to null. Every lookup is required, so a row layout
 * lacking any of these ids fails when the holder is bound, not later when a field is used.
 */
package com.briteza.app.ins;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class ClaimInsListAdapter$ViewHolder$$ViewBinder<T extends com.briteza.app.ins.ClaimInsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.claim_no, "field 'claimNo'");
    target.claimNo = finder.castView(view, R.id.claim_no, "field 'claimNo'");
    view = finder.findRequiredView(source, R.id.stat_text, "field 'statText'");
    target.statText = finder.castView(view, R.id.stat_text, "field 'statText'");
    view = finder.findRequiredView(source, R.id.last_text, "field 'lastText'");
    target.lastText = finder.castView(view, R.id.last_text, "field 'lastText'");
    view = finder.findRequiredView(source, R.id.start_date, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.start_date, "field 'startDate'");
  }

  @Override public void unbind(T target) {
    target.claimNo = null;
    target.statText = null;
    target.lastText = null;
    target.startDate = null;
  }
}
