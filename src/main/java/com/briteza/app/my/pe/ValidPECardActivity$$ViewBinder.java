/*
 * Binds the card check screen's title, tips, card number input and next button by id, and routes
 * next-button clicks to the activity's onClick. At bind time it also loads six error message
 * strings from the resources of the context behind the source. Unbinding nulls only the four view
 * fields, so the loaded strings stay set.
 */
package com.briteza.app.my.pe;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dradator.ui.commons.JTipsTextView;
import com.briteza.app.R;

public class ValidPECardActivity$$ViewBinder<T extends com.briteza.app.my.pe.ValidPECardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.card_no, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.card_no, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.btn_step_next, "field 'btnStepNext' and method 'onClick'");
    target.btnStepNext = finder.castView(view, R.id.btn_step_next, "field 'btnStepNext'");
    // Debounced so a fast double tap on next triggers only one onClick, and so only one check
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    // The strings are resolved once here, so messages shown later keep the language that was
    // active at bind time.
    Resources res = finder.getContext(source).getResources();
    target.err_invalid_card_no = res.getString(R.string.err_invalid_card_no);
    target.err_pe_card_invalid = res.getString(R.string.err_pe_card_invalid);
    target.err_pe_card_status = res.getString(R.string.err_pe_card_status);
    target.err_pe_card_used = res.getString(R.string.err_pe_card_used);
    target.err_network_access = res.getString(R.string.err_network_access);
    target.err_others = res.getString(R.string.err_others);
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.tips = null;
    target.cardNo = null;
    target.btnStepNext = null;
  }
}
