/*
 * Binds the two text views and seven buttons of one UnusedPhyExamListAdapter row to a ViewHolder,
 * and routes each button's click to the holder's matching handler. Each button is looked up once,
 * stored in its field and given a debouncing click listener that calls the handler for that
 * button. Each handler then reports its own id to the adapter's listener. unbind clears all nine
 * fields but leaves the click listeners on the views.
 */
package com.briteza.app.my.pe;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * T is bounded by the adapter's inner ViewHolder class, so bind writes directly into its
 * package-visible fields.
 */
public class UnusedPhyExamListAdapter$ViewHolder$$ViewBinder<T extends UnusedPhyExamListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a row layout that lacks any of these ids makes bind fail with the
    // quoted description.
    view = finder.findRequiredView(source, R.id.card_no, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.card_no, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.stat_text, "field 'statText'");
    target.statText = finder.castView(view, R.id.stat_text, "field 'statText'");
    // A view that carries both a field and a handler is looked up once; that same view is cast
    // into the field and then given the listener.
    view = finder.findRequiredView(source, R.id.reserve, "field 'reserve' and method 'onClickReserve'");
    target.reserve = finder.castView(view, R.id.reserve, "field 'reserve'");
    // The debouncing listener ignores further taps until the main thread re-enables it after the
    // current one, so a rapid double tap triggers a single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickReserve();
      }
    });
    view = finder.findRequiredView(source, R.id.modify_no_suggest, "field 'modifyNoSuggest' and method 'onClickModifyNoSuggest'");
    target.modifyNoSuggest = finder.castView(view, R.id.modify_no_suggest, "field 'modifyNoSuggest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickModifyNoSuggest();
      }
    });
    view = finder.findRequiredView(source, R.id.modify_place, "field 'modifyPlace' and method 'onClickModifyPlace'");
    target.modifyPlace = finder.castView(view, R.id.modify_place, "field 'modifyPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickModifyPlace();
      }
    });
    view = finder.findRequiredView(source, R.id.modify_time, "field 'modifyTime' and method 'onClickModifyTime'");
    target.modifyTime = finder.castView(view, R.id.modify_time, "field 'modifyTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickModifyTime();
      }
    });
    // The method names here must match the ViewHolder exactly.
    view = finder.findRequiredView(source, R.id.card_donation, "field 'cardDonation' and method 'onClickDonation'");
    target.cardDonation = finder.castView(view, R.id.card_donation, "field 'cardDonation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickDonation();
      }
    });
    view = finder.findRequiredView(source, R.id.modify, "field 'modify' and method 'onClickModify'");
    target.modify = finder.castView(view, R.id.modify, "field 'modify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickModify();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClickCancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickCancel();
      }
    });
  }

  /**
   * Clearing the fields drops the holder's references to the row views, while the views' click
   * listeners still point at the holder.
   */
  @Override public void unbind(T target) {
    target.cardNo = null;
    target.statText = null;
    target.reserve = null;
    target.modifyNoSuggest = null;
    target.modifyPlace = null;
    target.modifyTime = null;
    target.cardDonation = null;
    target.modify = null;
    target.cancel = null;
  }
}
