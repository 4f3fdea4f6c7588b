/*
 * Binds PECityActivity's title and city text views and routes a click on the next-step button to
 * onClickStepNext through a debouncing listener. unbind clears the two fields but leaves the
 * listener on the button.
 */
package com.briteza.app.pe;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class PECityActivity$$ViewBinder<T extends PECityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Both ids must exist in the activity layout, or bind fails with an error naming the field.
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.btn_step_next, "method 'onClickStepNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClickStepNext();
        }
      });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.city = null;
  }
}
