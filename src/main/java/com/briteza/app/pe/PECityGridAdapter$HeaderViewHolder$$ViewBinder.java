/*
 * Connects the header holder's text field to the header_text view of a header row, and clears that
 * field again on unbind.
 */
package com.briteza.app.pe;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class PECityGridAdapter$HeaderViewHolder$$ViewBinder<T extends PECityGridAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing header_text view makes this lookup fail, with the quoted field named in the
    // message.
    view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
  }

  @Override public void unbind(T target) {
    target.headerText = null;
  }
}
