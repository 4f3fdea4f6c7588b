/*
 * Binds a ClaimTraceFragment's list view field and makes taps on the express button call
 * onClickExpress through a debouncing listener, which ignores clicks arriving right after one it
 * has just handled; unbind clears only the list field.
 */
package com.briteza.app.ins.clm;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class ClaimTraceFragment$$ViewBinder<T extends com.briteza.app.ins.clm.ClaimTraceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_express, "method 'onClickExpress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickExpress();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
