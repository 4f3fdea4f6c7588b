/*
 * Binds the login form's views into LoginFragment and hooks the login button to onClickLogin
 * through a debouncing listener. It also reads eight error messages from string resources into the
 * fragment's fields. Every view id is required, so a layout missing any of them fails during bind.
 * The strings are loaded through the context that the finder derives from source, and they are
 * read again on each bind.
 */
package com.briteza.app.my;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.valid_code, "field 'validCode'");
    target.validCode = finder.castView(view, R.id.valid_code, "field 'validCode'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.btn_refresh_valid_code, "field 'btnRefreshValidCode'");
    target.btnRefreshValidCode = finder.castView(view, R.id.btn_refresh_valid_code, "field 'btnRefreshValidCode'");
    view = finder.findRequiredView(source, R.id.frame_valid_code, "field 'frameValidCode'");
    target.frameValidCode = finder.castView(view, R.id.frame_valid_code, "field 'frameValidCode'");
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
    // The login button is not kept in any field, so this listener is its only link to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    Resources res = finder.getContext(source).getResources();
    target.err_login_not_registered = res.getString(R.string.err_login_not_registered);
    target.err_login_invalid = res.getString(R.string.err_login_invalid);
    target.err_login_over_times = res.getString(R.string.err_login_over_times);
    target.err_verify_code = res.getString(R.string.err_verify_code);
    target.err_invalid_mobile = res.getString(R.string.err_invalid_mobile);
    target.err_invalid_password = res.getString(R.string.err_invalid_password);
    target.err_others = res.getString(R.string.err_others);
    target.err_network_access = res.getString(R.string.err_network_access);
  }

  /**
   * Only the six view fields are cleared. The error strings stay set because they are plain
   * Strings with no tie to the view tree, and the login button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.mobile = null;
    target.password = null;
    target.validCode = null;
    target.tips = null;
    target.btnRefreshValidCode = null;
    target.frameValidCode = null;
  }
}
