/*
 * Fills and clears the four text fields of InvalidInsListAdapter.ViewHolder for ButterKnife. bind
 * looks up ins_text, ben, cert_no and expiry in the row view and casts each into its matching
 * field; unbind sets all four back to null. Every lookup is required, so a row layout lacking any
 * of these ids fails when the holder is bound.
 */
package com.briteza.app.ins;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class InvalidInsListAdapter$ViewHolder$$ViewBinder<T extends com.briteza.app.ins.InvalidInsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ins_text, "field 'insText'");
    target.insText = finder.castView(view, R.id.ins_text, "field 'insText'");
    view = finder.findRequiredView(source, R.id.ben, "field 'ben'");
    target.ben = finder.castView(view, R.id.ben, "field 'ben'");
    view = finder.findRequiredView(source, R.id.cert_no, "field 'certNo'");
    target.certNo = finder.castView(view, R.id.cert_no, "field 'certNo'");
    view = finder.findRequiredView(source, R.id.expiry, "field 'expiry'");
    target.expiry = finder.castView(view, R.id.expiry, "field 'expiry'");
  }

  @Override public void unbind(T target) {
    target.insText = null;
    target.ben = null;
    target.certNo = null;
    target.expiry = null;
  }
}
