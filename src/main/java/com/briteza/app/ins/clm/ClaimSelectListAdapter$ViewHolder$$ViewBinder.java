/*
 * Fills a ClaimSelectListAdapter.ViewHolder from one row view: bind finds the radio button and
 * label by id and stores them, throwing through findRequiredView if either is missing, and unbind
 * clears both fields.
 */
package com.briteza.app.ins.clm;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class ClaimSelectListAdapter$ViewHolder$$ViewBinder<T extends com.briteza.app.ins.clm.ClaimSelectListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_radio, "field 'btnRadio'");
    target.btnRadio = finder.castView(view, R.id.btn_radio, "field 'btnRadio'");
    view = finder.findRequiredView(source, R.id.select, "field 'select'");
    target.select = finder.castView(view, R.id.select, "field 'select'");
  }

  @Override public void unbind(T target) {
    target.btnRadio = null;
    target.select = null;
  }
}
