/*
 * Binds the four views of one used-exam list row into a ViewHolder by their ids, each of which
 * must be present. It also routes clicks on the result view to the holder's onClickResult.
 * Unbinding nulls all four fields.
 */
package com.briteza.app.my.pe;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class UsedPhyExamListAdapter$ViewHolder$$ViewBinder<T extends com.briteza.app.my.pe.UsedPhyExamListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_no, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.card_no, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.used_date, "field 'usedDate'");
    target.usedDate = finder.castView(view, R.id.used_date, "field 'usedDate'");
    view = finder.findRequiredView(source, R.id.result, "field 'result' and method 'onClickResult'");
    target.result = finder.castView(view, R.id.result, "field 'result'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so a fast double tap reaches onClickResult only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickResult();
      }
    });
    view = finder.findRequiredView(source, R.id.result_others, "field 'resultOthers'");
    target.resultOthers = finder.castView(view, R.id.result_others, "field 'resultOthers'");
  }

  @Override public void unbind(T target) {
    target.cardNo = null;
    target.usedDate = null;
    target.result = null;
    target.resultOthers = null;
  }
}
