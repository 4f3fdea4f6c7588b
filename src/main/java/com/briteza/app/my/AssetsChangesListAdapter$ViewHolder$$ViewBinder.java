/*
 * Looks up the three text views of one assets-change list row and stores them on its ViewHolder,
 * so a row layout missing any of them fails during bind. unbind clears the same three fields, and
 * nothing else, when the holder is released.
 */
package com.briteza.app.my;

import android.view.View;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class AssetsChangesListAdapter$ViewHolder$$ViewBinder<T extends AssetsChangesListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chg_time, "field 'time'");
    target.time = finder.castView(view, R.id.chg_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.chg_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.chg_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.chg_balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.chg_balance, "field 'balance'");
  }

  @Override public void unbind(T target) {
    target.time = null;
    target.amount = null;
    target.balance = null;
  }
}
