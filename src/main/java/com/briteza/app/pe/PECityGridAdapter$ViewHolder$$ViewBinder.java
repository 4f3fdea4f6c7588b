/*
 * Connects the grid cell holder's radio button field to the btn_radio view of a cell, and clears
 * it again on unbind.
 */
package com.briteza.app.pe;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class PECityGridAdapter$ViewHolder$$ViewBinder<T extends PECityGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_radio, "field 'btnRadio'");
    // castView casts to the field's RadioButton type, so a view of another type under this id
    // fails here.
    target.btnRadio = finder.castView(view, R.id.btn_radio, "field 'btnRadio'");
  }

  @Override public void unbind(T target) {
    target.btnRadio = null;
  }
}
