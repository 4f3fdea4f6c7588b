/*
 * Connects a SetSecureQAFragment to its layout. It binds the tips view, the question grid, the
 * answer field, the next-step button and a focus text view. Answer text changes are forwarded to
 * onTextChangedAnswer, and button clicks go to onClick. Four error strings are read from
 * resources. unbind sets the five view fields to null but leaves the strings and listeners.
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

public class SetSecureQAFragment$$ViewBinder<T extends SetSecureQAFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.secure_qa, "field 'secureQa'");
    target.secureQa = finder.castView(view, R.id.secure_qa, "field 'secureQa'");
    view = finder.findRequiredView(source, R.id.answer, "field 'answer' and method 'onTextChangedAnswer'");
    target.answer = finder.castView(view, R.id.answer, "field 'answer'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Runs on each change to the answer, keeping the next-step button in step with whether any
      // text is present.
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.onTextChangedAnswer();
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
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one. This limits repeated submissions from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.focus_text, "field 'focusTextView'");
    target.focusTextView = finder.castView(view, R.id.focus_text, "field 'focusTextView'");
    // Read once per bind. The fragment's network listeners show these strings as error tips.
    Resources res = finder.getContext(source).getResources();
    target.err_invalid_answer = res.getString(R.string.err_invalid_answer);
    target.err_others = res.getString(R.string.err_others);
    target.err_network_access = res.getString(R.string.err_network_access);
    target.err_load_qa_failed = res.getString(R.string.err_load_qa_failed);
  }

  @Override public void unbind(T target) {
    target.tips = null;
    target.secureQa = null;
    target.answer = null;
    target.stepButton = null;
    target.focusTextView = null;
  }
}
