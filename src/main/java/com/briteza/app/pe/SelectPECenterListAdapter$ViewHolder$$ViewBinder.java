/*
 * Binds the three views of one center row to its holder by resource id, and clears them again on
 * unbind. Each lookup is a required view, so a row layout that lacks any of these ids fails when
 * the holder is bound.
 */
package com.briteza.app.pe;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class SelectPECenterListAdapter$ViewHolder$$ViewBinder<T extends SelectPECenterListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_radio, "field 'btnRadio'");
    target.btnRadio = finder.castView(view, R.id.btn_radio, "field 'btnRadio'");
    view = finder.findRequiredView(source, R.id.center_text, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.center_text, "field 'centerText'");
    view = finder.findRequiredView(source, R.id.center_addr, "field 'centerAddr'");
    target.centerAddr = finder.castView(view, R.id.center_addr, "field 'centerAddr'");
  }

  /**
   * Only the holder's references are cleared; the views are left as they are.
   */
  @Override public void unbind(T target) {
    target.btnRadio = null;
    target.centerText = null;
    target.centerAddr = null;
  }
}
