/*
 * Binds VerifyInsActivity's title, tips, name, certificate number and certificate type views.
 * Clicks on the confirm button go to onClickConfirm, and two error strings are read from the
 * activity's resources into its fields. unbind nulls only the five view fields. The string fields
 * stay set, and because the confirm button has no field, its listener stays on the view.
 */
package com.briteza.app.ins;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class VerifyInsActivity$$ViewBinder<T extends com.briteza.app.ins.VerifyInsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.cert_no, "field 'certNo'");
    target.certNo = finder.castView(view, R.id.cert_no, "field 'certNo'");
    view = finder.findRequiredView(source, R.id.cert_type, "field 'certType'");
    target.certType = finder.castView(view, R.id.cert_type, "field 'certType'");
    // The confirm button is looked up only to attach the listener; a layout without btn_confirm
    // fails here.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickConfirm();
      }
    });
    // The two strings are read once, at bind time, from the resources of the context that the
    // source provides.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.err_ins_confirm_failed = res.getString(R.string.err_ins_confirm_failed);
    target.err_network_access = res.getString(R.string.err_network_access);
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.tips = null;
    target.userName = null;
    target.certNo = null;
    target.certType = null;
  }
}
