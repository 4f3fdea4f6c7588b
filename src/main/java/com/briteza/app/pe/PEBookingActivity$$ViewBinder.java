/*
 * Binds PEBookingActivity's title field to the abc_title view when ButterKnife.bind(this) runs,
 * failing with the quoted description if the layout lacks it, and nulls the field on unbind.
 */
package com.briteza.app.pe;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class PEBookingActivity$$ViewBinder<T extends PEBookingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
