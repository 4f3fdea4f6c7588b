/*
 * Connects PECardDonationTipsActivity's three labels and its two buttons when
 * ButterKnife.bind(this) runs.
 */
package com.briteza.app.pe;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class PECardDonationTipsActivity$$ViewBinder<T extends PECardDonationTipsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Labels are found with findRequiredView, which fails with the quoted description for a missing
   * id, and are cast to the field types. Back and confirm then get DebouncingOnClickListener
   * wrappers that drop repeat taps before the next frame and call the matching handler with the
   * clicked view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_no, "field 'noTextView'");
    target.noTextView = finder.castView(view, R.id.card_no, "field 'noTextView'");
    view = finder.findRequiredView(source, R.id.prod_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.prod_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.tips_mobile, "field 'mobileTextView'");
    target.mobileTextView = finder.castView(view, R.id.tips_mobile, "field 'mobileTextView'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tips_confirm, "method 'onClickConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
  }

  /**
   * Clears only the three labels; the two click listeners remain on their buttons.
   */
  @Override public void unbind(T target) {
    target.noTextView = null;
    target.nameTextView = null;
    target.mobileTextView = null;
  }
}
