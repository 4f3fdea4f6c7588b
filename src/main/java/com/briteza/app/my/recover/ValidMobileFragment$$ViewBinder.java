/*
 * Wires a ValidMobileFragment to its inflated layout. bind looks up each required view by id and
 * stores it in the matching target field, hooks the password text watcher and the two click
 * handlers to the fragment's methods, and copies eight message strings from resources. unbind
 * clears only the view fields, so the strings stay set after the layout is gone. bind must run
 * before the fragment touches any bound field.
 */
package com.briteza.app.my.recover;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class ValidMobileFragment$$ViewBinder<T extends com.briteza.app.my.recover.ValidMobileFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // lacking any of these views breaks binding rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.btn_refresh_valid_code, "field 'btnRefreshValidCode'");
    target.btnRefreshValidCode = finder.castView(view, R.id.btn_refresh_valid_code, "field 'btnRefreshValidCode'");
    view = finder.findRequiredView(source, R.id.valid_code, "field 'validCode'");
    target.validCode = finder.castView(view, R.id.valid_code, "field 'validCode'");
    view = finder.findRequiredView(source, R.id.frame_valid_code, "field 'frameValidCode'");
    target.frameValidCode = finder.castView(view, R.id.frame_valid_code, "field 'frameValidCode'");
    view = finder.findRequiredView(source, R.id.chance, "field 'chance'");
    target.chance = finder.castView(view, R.id.chance, "field 'chance'");
    // Every edit to the password field calls onTextChangedPwd, which decides again whether the
    // next-step button is enabled; the before and after callbacks do nothing.
    view = finder.findRequiredView(source, R.id.sms_pwd, "field 'smsPassword' and method 'onTextChangedPwd'");
    target.smsPassword = finder.castView(view, R.id.sms_pwd, "field 'smsPassword'");
    ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedPwd();
      }
      @Override
      public void afterTextChanged(android.text.Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sms, "field 'btnSMS' and method 'onClickGetSMS'");
    target.btnSMS = finder.castView(view, R.id.btn_sms, "field 'btnSMS'");
    // The debouncing listener ignores a click that follows another too closely, which limits
    // duplicate SMS requests from a quick double tap.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClickGetSMS();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_step_next, "field 'btnStepNext' and method 'onClick'");
    target.btnStepNext = finder.castView(view, R.id.btn_step_next, "field 'btnStepNext'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick();
      }
    });
    // The strings come from the resources of the source view's context and are plain values, not
    // views.
    Resources res = finder.getContext(source).getResources();
    target.err_verify_code = res.getString(R.string.err_verify_code);
    target.err_invalid_mobile = res.getString(R.string.err_invalid_mobile);
    target.err_others = res.getString(R.string.err_others);
    target.err_network_access = res.getString(R.string.err_network_access);
    target.err_not_register = res.getString(R.string.err_not_register);
    target.err_sms_limits = res.getString(R.string.err_sms_limits);
    target.err_invalid_sms_code = res.getString(R.string.err_invalid_sms_code);
    target.tips_sms_send_success = res.getString(R.string.tips_sms_send_success);
  }

  /**
   * Only view references are cleared, so the fragment stops holding the destroyed layout; the
   * message strings keep their values.
   */
  @Override public void unbind(T target) {
    target.tips = null;
    target.mobile = null;
    target.btnRefreshValidCode = null;
    target.validCode = null;
    target.frameValidCode = null;
    target.chance = null;
    target.smsPassword = null;
    target.btnSMS = null;
    target.btnStepNext = null;
  }
}
