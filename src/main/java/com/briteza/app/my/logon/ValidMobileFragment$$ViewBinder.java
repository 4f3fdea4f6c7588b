/*
 * Connects ValidMobileFragment's annotated fields and handlers to an inflated view tree. bind
 * finds each required view by id and casts it into the matching target field. It attaches a text
 * watcher and two debounced click listeners that call back into the target, then loads eight
 * strings from the source context's resources. unbind clears only the view fields, so the fragment
 * must call bind after inflating before any field is used.
 */
package com.briteza.app.my.logon;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

/**
 * Generic over subclasses of the fragment, and it writes the fields directly, which works because
 * they have no access modifier and this class shares their package.
 */
public class ValidMobileFragment$$ViewBinder<T extends ValidMobileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every layout
    // bound here must contain all nine ids.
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
    view = finder.findRequiredView(source, R.id.sms_pwd, "field 'smsPassword' and method 'onSmsPwdInput'");
    target.smsPassword = finder.castView(view, R.id.sms_pwd, "field 'smsPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSmsPwdInput();
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sms, "field 'btnSMS' and method 'onClickGetSMS'");
    target.btnSMS = finder.castView(view, R.id.btn_sms, "field 'btnSMS'");
    // Debounced, so taps arriving together collapse into a single onClickGetSMS call rather than
    // several SMS requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickGetSMS();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_step_next, "field 'btnStepNext' and method 'onClick'");
    target.btnStepNext = finder.castView(view, R.id.btn_step_next, "field 'btnStepNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    // Strings are read only after all views are found, so a missing view stops bind before any
    // string is assigned.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.err_verify_code = res.getString(R.string.err_verify_code);
    target.err_invalid_mobile = res.getString(R.string.err_invalid_mobile);
    target.err_others = res.getString(R.string.err_others);
    target.err_network_access = res.getString(R.string.err_network_access);
    target.err_register_repeat = res.getString(R.string.err_register_repeat);
    target.err_sms_limits_reg = res.getString(R.string.err_sms_limits_reg);
    target.err_invalid_sms_code = res.getString(R.string.err_invalid_sms_code);
    target.tips_sms_send_success = res.getString(R.string.tips_sms_send_success);
  }

  /**
   * Resets the nine view fields only; the strings loaded in bind stay on the target.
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
