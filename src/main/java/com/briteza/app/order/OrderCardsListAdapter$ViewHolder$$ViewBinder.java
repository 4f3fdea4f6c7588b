/*
 * Binds the card-number and card-text TextViews of an order card row to a ViewHolder. bind fails,
 * naming the quoted field, if an id is missing from the row or the view isn't a TextView. unbind
 * nulls both fields so the holder no longer refers to the row's views.
 */
package com.briteza.app.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class OrderCardsListAdapter$ViewHolder$$ViewBinder<T extends OrderCardsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_no, "field 'no'");
    target.no = finder.castView(view, R.id.card_no, "field 'no'");
    view = finder.findRequiredView(source, R.id.card_text, "field 'text'");
    target.text = finder.castView(view, R.id.card_text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.no = null;
    target.text = null;
  }
}
