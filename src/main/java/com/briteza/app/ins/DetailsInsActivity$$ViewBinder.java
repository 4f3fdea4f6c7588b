/*
 * Binds DetailsInsActivity's title text view from abc_title and its webView from web_view as
 * required views, and clears both fields to null on unbind.
 */
package com.briteza.app.ins;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class DetailsInsActivity$$ViewBinder<T extends com.briteza.app.ins.DetailsInsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.webView = null;
  }
}
