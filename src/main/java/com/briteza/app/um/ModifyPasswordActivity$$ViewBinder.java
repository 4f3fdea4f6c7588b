/*
 * Connects ModifyPasswordActivity to its layout. bind looks up seven views by id, casts them into
 * the activity's fields, hooks the confirm button to onClickConfirm and loads four error strings
 * from resources. unbind clears only the view fields, leaving the strings and the click listener
 * in place.
 */
package com.briteza.app.um;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given field when the id is missing, so the
    // layout and the fields must stay in step.
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.user_no, "field 'userNo'");
    target.userNo = finder.castView(view, R.id.user_no, "field 'userNo'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.password_new, "field 'passwordNew'");
    target.passwordNew = finder.castView(view, R.id.password_new, "field 'passwordNew'");
    view = finder.findRequiredView(source, R.id.password_again, "field 'passwordAgain'");
    target.passwordAgain = finder.castView(view, R.id.password_again, "field 'passwordAgain'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickConfirm();
        }
      });
    // The strings are resolved from the Context of the source being bound.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.err_invalid_password = res.getString(R.string.err_invalid_password);
    target.err_new_password_repeat = res.getString(R.string.err_new_password_repeat);
    target.err_password_verify_failed = res.getString(R.string.err_password_verify_failed);
    target.err_network_access = res.getString(R.string.err_network_access);
  }

  /**
   * Only the view references are released; the string fields keep their values.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tips = null;
    target.userNo = null;
    target.mobile = null;
    target.password = null;
    target.passwordNew = null;
    target.passwordAgain = null;
  }
}
