/*
 * Binds the claim trace fragment's three text fields and its download area from the layout. It
 * gives that area a debounced click listener that calls onClickDownload, and unbind nulls all four
 * fields so they stop referencing destroyed views.
 */
package com.briteza.app.ins.clm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class PinganClaimTraceFragment$$ViewBinder<T extends com.briteza.app.ins.clm.PinganClaimTraceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payment_type, "field 'paymentType'");
    target.paymentType = finder.castView(view, R.id.payment_type, "field 'paymentType'");
    view = finder.findRequiredView(source, R.id.payment_date, "field 'paymentDate'");
    target.paymentDate = finder.castView(view, R.id.payment_date, "field 'paymentDate'");
    view = finder.findRequiredView(source, R.id.claim_details, "field 'claimDetails'");
    target.claimDetails = finder.castView(view, R.id.claim_details, "field 'claimDetails'");
    // The same btn_download view is stored as bottomLayout and used as the click target. Making
    // bottomLayout invisible therefore also takes the download button out of reach.
    view = finder.findRequiredView(source, R.id.btn_download, "field 'bottomLayout' and method 'onClickDownload'");
    target.bottomLayout = finder.castView(view, R.id.btn_download, "field 'bottomLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickDownload();
      }
    });
  }

  @Override public void unbind(T target) {
    target.paymentType = null;
    target.paymentDate = null;
    target.claimDetails = null;
    target.bottomLayout = null;
  }
}
