/*
 * Connects a SetPasswordFragment to its layout. It binds the tips view, both password fields and
 * the next-step button. Text changes in either password field are forwarded to onChangedPwd, and
 * button clicks go to onClick. Two error strings are read from resources. Of each TextWatcher,
 * only onTextChanged forwards anything; beforeTextChanged and afterTextChanged do nothing. unbind
 * clears the four view fields but leaves the strings and listeners.
 */
package com.briteza.app.my.logon;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class SetPasswordFragment$$ViewBinder<T extends SetPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.password, "field 'password' and method 'onChangedPwd'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Fires on every edit, including setText calls made by the fragment itself, such as clearing
      // the repeat field after a mismatch.
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.onChangedPwd();
      }

      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }

      @Override public void afterTextChanged(
        Editable p0
      ) {
      }
    });
    // Both fields get separate watchers that call the same handler, so the button state is
    // recomputed whichever field changes.
    view = finder.findRequiredView(source, R.id.password_again, "field 'passwordAgain' and method 'onChangedPwd'");
    target.passwordAgain = finder.castView(view, R.id.password_again, "field 'passwordAgain'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.onChangedPwd();
      }

      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
      }

      @Override public void afterTextChanged(
        Editable p0
      ) {
      }
    });
    view = finder.findRequiredView(source, R.id.btn_step_next, "field 'stepButton' and method 'onClick'");
    target.stepButton = finder.castView(view, R.id.btn_step_next, "field 'stepButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    // The strings are resolved once per bind from the source's context, so a new bind reads them
    // again for the current configuration.
    Resources res = finder.getContext(source).getResources();
    target.err_invalid_password = res.getString(R.string.err_invalid_password);
    target.err_password_repeat = res.getString(R.string.err_password_repeat);
  }

  @Override public void unbind(T target) {
    target.tips = null;
    target.password = null;
    target.passwordAgain = null;
    target.stepButton = null;
  }
}
