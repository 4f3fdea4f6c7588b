/*
 * Fills the six TextView fields of a ValidInsListAdapter.ViewHolder from one inflated row, and
 * clears them again on unbind. Each id is used both to find the view and to cast it. A missing
 * view fails in findRequiredView, and a view that is not a TextView fails in castView; both errors
 * carry the quoted field name.
 */
package com.briteza.app.ins;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class ValidInsListAdapter$ViewHolder$$ViewBinder<T extends com.briteza.app.ins.ValidInsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that is thrown when the row has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.ins_text, "field 'insText'");
    target.insText = finder.castView(view, R.id.ins_text, "field 'insText'");
    view = finder.findRequiredView(source, R.id.ben, "field 'ben'");
    target.ben = finder.castView(view, R.id.ben, "field 'ben'");
    view = finder.findRequiredView(source, R.id.cert_no, "field 'certNo'");
    target.certNo = finder.castView(view, R.id.cert_no, "field 'certNo'");
    view = finder.findRequiredView(source, R.id.expiry, "field 'expiry'");
    target.expiry = finder.castView(view, R.id.expiry, "field 'expiry'");
    view = finder.findRequiredView(source, R.id.stat_text, "field 'statText'");
    target.statText = finder.castView(view, R.id.stat_text, "field 'statText'");
    view = finder.findRequiredView(source, R.id.remains, "field 'remains'");
    target.remains = finder.castView(view, R.id.remains, "field 'remains'");
  }

  @Override public void unbind(T target) {
    target.insText = null;
    target.ben = null;
    target.certNo = null;
    target.expiry = null;
    target.statText = null;
    target.remains = null;
  }
}
