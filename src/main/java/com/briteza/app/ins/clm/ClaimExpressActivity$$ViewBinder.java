/*
 * Connects ClaimExpressActivity to its layout. Five view fields are looked up and cast, click
 * handlers are attached for the next-step button and for both delivery choices, and two error
 * strings are loaded from resources. Each choice has two clickable views, its radio button and the
 * text beside it, and both call the same handler. unbind clears only the view fields; the two
 * strings stay set.
 */
package com.briteza.app.ins.clm;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class ClaimExpressActivity$$ViewBinder<T extends com.briteza.app.ins.clm.ClaimExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.express_no, "field 'expressNo'");
    target.expressNo = finder.castView(view, R.id.express_no, "field 'expressNo'");
    view = finder.findRequiredView(source, R.id.rad_org_post, "field 'orgPost' and method 'onClickOrgPost'");
    target.orgPost = finder.castView(view, R.id.rad_org_post, "field 'orgPost'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOrgPost();
      }
    });
    view = finder.findRequiredView(source, R.id.rad_self_post, "field 'selfPost' and method 'onClickSelfPost'");
    target.selfPost = finder.castView(view, R.id.rad_self_post, "field 'selfPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSelfPost();
      }
    });
    view = finder.findRequiredView(source, R.id.express_layout, "field 'expressLayout'");
    target.expressLayout = finder.castView(view, R.id.express_layout, "field 'expressLayout'");
    // Bound only for its click; no field holds this button.
    view = finder.findRequiredView(source, R.id.btn_step_next, "method 'onClickStepNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStepNext();
      }
    });
    // The text beside each radio button triggers the same handler as the button, so tapping either
    // view switches the mode.
    view = finder.findRequiredView(source, R.id.self_text, "method 'onClickSelfPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSelfPost();
      }
    });
    view = finder.findRequiredView(source, R.id.org_text, "method 'onClickOrgPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOrgPost();
      }
    });
    // The strings are read through the source's context during bind, so they are set before any
    // click or response handler can show them.
    Resources res = finder.getContext(source).getResources();
    target.err_network_access = res.getString(R.string.err_network_access);
    target.err_claim_express_no = res.getString(R.string.err_claim_express_no);
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.expressNo = null;
    target.orgPost = null;
    target.selfPost = null;
    target.expressLayout = null;
  }
}
