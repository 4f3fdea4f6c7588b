/*
 * Connects HomeActivity's layout to its fields and handlers. bind looks up each view by id in
 * source, stores sixteen of them in the activity's fields, and attaches click and touch listeners
 * that call back into the activity. unbind clears those same sixteen fields. Every click listener
 * forwards to one of HomeActivity's onClick methods through a debouncing wrapper, and every touch
 * listener forwards to onTouchAll. The ids, field names and handler names here must match
 * HomeActivity's declarations, so renaming or removing a view on either side means changing both.
 */
package com.briteza.app;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T extends HomeActivity so the same binder serves the activity or a subclass. It writes
 * package-private fields and calls package-private methods, which works only because it sits in
 * HomeActivity's package.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the views in a fixed order, reusing the local view for each lookup.
   * findRequiredView throws when an id is absent from source, so a layout missing any of these
   * twenty ids fails here rather than later with a null field. The trailing string names the field
   * and methods involved and goes into that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ruzhi_btn, "field 'ruzhiButton', method 'onClickRuzhiBtn', and method 'onTouchAll'");
    // castView casts to the declared field type, Button here. If the view under ruzhi_btn were of
    // another type, the failure would name field 'ruzhiButton'.
    target.ruzhiButton = finder.castView(view, R.id.ruzhi_btn, "field 'ruzhiButton'");
    // Clicks go through DebouncingOnClickListener, which ignores further clicks until it
    // re-enables itself on a later main-thread pass, so a fast double tap does not start the
    // target page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickRuzhiBtn();
      }
    });
    // The touch listener returns whatever onTouchAll returns, which is always false. The touch is
    // therefore not consumed, and the view's own click handling still fires the click listener set
    // just above. Returning true there would silence every click on these views.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    // The same three steps repeat for each remaining bound view: look it up, store it in its
    // field, then attach a click and a touch listener.
    view = finder.findRequiredView(source, R.id.niandu_btn, "field 'nianduButton', method 'onClickNianduBtn', and method 'onTouchAll'");
    target.nianduButton = finder.castView(view, R.id.niandu_btn, "field 'nianduButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickNianduBtn();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    view = finder.findRequiredView(source, R.id.gaoduan_btn, "field 'gaoduanButton', method 'onClickGaoduanBtn', and method 'onTouchAll'");
    target.gaoduanButton = finder.castView(view, R.id.gaoduan_btn, "field 'gaoduanButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickGaoduanBtn();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    view = finder.findRequiredView(source, R.id.yake_btn, "field 'yakeButton', method 'onClickYakeBtn', and method 'onTouchAll'");
    target.yakeButton = finder.castView(view, R.id.yake_btn, "field 'yakeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickYakeBtn();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    // The image for each of the four entries calls the same click method as its button, so tapping
    // either one opens the same page; only the field it is stored in differs.
    view = finder.findRequiredView(source, R.id.ruzhi_img, "field 'ruzhiImageView', method 'onClickRuzhiBtn', and method 'onTouchAll'");
    target.ruzhiImageView = finder.castView(view, R.id.ruzhi_img, "field 'ruzhiImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickRuzhiBtn();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    view = finder.findRequiredView(source, R.id.niandu_img, "field 'nianduImageView', method 'onClickNianduBtn', and method 'onTouchAll'");
    target.nianduImageView = finder.castView(view, R.id.niandu_img, "field 'nianduImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickNianduBtn();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    view = finder.findRequiredView(source, R.id.gaoduan_img, "field 'gaoduanImageView', method 'onClickGaoduanBtn', and method 'onTouchAll'");
    target.gaoduanImageView = finder.castView(view, R.id.gaoduan_img, "field 'gaoduanImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickGaoduanBtn();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    view = finder.findRequiredView(source, R.id.yake_img, "field 'yakeImageView', method 'onClickYakeBtn', and method 'onTouchAll'");
    target.yakeImageView = finder.castView(view, R.id.yake_img, "field 'yakeImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickYakeBtn();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    // Image and label pairs follow, and each pair shares one click method, so phsc_img and
    // phsc_lbl both end in onClickPhscImg.
    view = finder.findRequiredView(source, R.id.phsc_img, "field 'phscImageView', method 'onClickPhscImg', and method 'onTouchAll'");
    target.phscImageView = finder.castView(view, R.id.phsc_img, "field 'phscImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickPhscImg();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    view = finder.findRequiredView(source, R.id.phsc_lbl, "field 'phscTextView', method 'onClickPhscImg', and method 'onTouchAll'");
    target.phscTextView = finder.castView(view, R.id.phsc_lbl, "field 'phscTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickPhscImg();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    view = finder.findRequiredView(source, R.id.insure_img, "field 'insureImageView', method 'onClickInsureImg', and method 'onTouchAll'");
    target.insureImageView = finder.castView(view, R.id.insure_img, "field 'insureImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickInsureImg();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    view = finder.findRequiredView(source, R.id.insure_lbl, "field 'insureTextView', method 'onClickInsureImg', and method 'onTouchAll'");
    target.insureTextView = finder.castView(view, R.id.insure_lbl, "field 'insureTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickInsureImg();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    // Each view gets its own listener instances even when two views share a handler, and both
    // listener types capture target, so the views keep a reference to the activity while the
    // listeners stay attached.
    view = finder.findRequiredView(source, R.id.settings_img, "field 'settingsImageView', method 'onClickSettingsImg', and method 'onTouchAll'");
    target.settingsImageView = finder.castView(view, R.id.settings_img, "field 'settingsImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickSettingsImg();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    view = finder.findRequiredView(source, R.id.settings_lbl, "field 'settingsTextView', method 'onClickSettingsImg', and method 'onTouchAll'");
    target.settingsTextView = finder.castView(view, R.id.settings_lbl, "field 'settingsTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickSettingsImg();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    view = finder.findRequiredView(source, R.id.report_img, "field 'reportImageView', method 'onClickReport', and method 'onTouchAll'");
    target.reportImageView = finder.castView(view, R.id.report_img, "field 'reportImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickReport();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    view = finder.findRequiredView(source, R.id.report_lbl, "field 'reportTextView', method 'onClickReport', and method 'onTouchAll'");
    target.reportTextView = finder.castView(view, R.id.report_lbl, "field 'reportTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickReport();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchAll(view, event);
      }
    });
    // The last four views get only a click listener. No field is assigned and no touch listener is
    // set, so the order and assets views are not dimmed on press by onTouchAll, and unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.order_img, "method 'onClickOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.order_lbl, "method 'onClickOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.assets_img, "method 'onClickAssets'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickAssets();
      }
    });
    view = finder.findRequiredView(source, R.id.assets_lbl, "method 'onClickAssets'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickAssets();
      }
    });
  }

  /**
   * Sets to null exactly the sixteen fields bind assigned, in the same order. It does not detach
   * the click or touch listeners, which still reach target through the anonymous classes.
   */
  @Override public void unbind(T target) {
    target.ruzhiButton = null;
    target.nianduButton = null;
    target.gaoduanButton = null;
    target.yakeButton = null;
    target.ruzhiImageView = null;
    target.nianduImageView = null;
    target.gaoduanImageView = null;
    target.yakeImageView = null;
    target.phscImageView = null;
    target.phscTextView = null;
    target.insureImageView = null;
    target.insureTextView = null;
    target.settingsImageView = null;
    target.settingsTextView = null;
    target.reportImageView = null;
    target.reportTextView = null;
  }
}
