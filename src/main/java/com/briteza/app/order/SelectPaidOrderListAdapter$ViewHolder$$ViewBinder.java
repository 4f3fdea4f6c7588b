/*
 * Binds the four TextViews of a paid-order row (name, price by quantity, amount and date) into a
 * ViewHolder. bind fails with the quoted field name if an id is missing or the view isn't a
 * TextView. unbind nulls all four so the holder drops its references to the row.
 */
package com.briteza.app.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class SelectPaidOrderListAdapter$ViewHolder$$ViewBinder<T extends SelectPaidOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups run against the row view passed in as source, not an Activity, so ids are found
    // only inside that row.
    view = finder.findRequiredView(source, R.id.paid_pe_name, "field 'name'");
    target.name = finder.castView(view, R.id.paid_pe_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.paid_pe_pxc, "field 'pxc'");
    target.pxc = finder.castView(view, R.id.paid_pe_pxc, "field 'pxc'");
    view = finder.findRequiredView(source, R.id.paid_pe_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.paid_pe_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.paid_pe_cdate, "field 'cdate'");
    target.cdate = finder.castView(view, R.id.paid_pe_cdate, "field 'cdate'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.pxc = null;
    target.amount = null;
    target.cdate = null;
  }
}
