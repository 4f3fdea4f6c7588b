/*
 * Wires up ValidInsFragment's views. bind finds the list view and the claim button in the source
 * view, stores them in the fragment's fields, and sends claim-button clicks to onClickInsClaim.
 * unbind clears both fields, so the fragment keeps no views once its view is gone.
 */
package com.briteza.app.ins;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class ValidInsFragment$$ViewBinder<T extends com.briteza.app.ins.ValidInsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_ins_claim, "field 'claimBtnLayout' and method 'onClickInsClaim'");
    target.claimBtnLayout = finder.castView(view, R.id.btn_ins_claim, "field 'claimBtnLayout'");
    // The debouncing listener ignores repeat clicks until the current click has been handled, so a
    // quick double tap opens the claim screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickInsClaim();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.claimBtnLayout = null;
  }
}
