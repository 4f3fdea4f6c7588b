/*
 * Fills the view holder's eight RadioButton fields and eight FrameLayout fields from a layout,
 * pairing radio_N with choice_N, and nulls all sixteen again in unbind. The holder's constructor
 * calls bind and only then builds its index-ordered lists from these fields, so bind must finish
 * before those fields are read.
 */
package com.briteza.app.ins.clm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.briteza.app.R;

public class ClaimTypesFragment$ViewHolder$$ViewBinder<T extends com.briteza.app.ins.clm.ClaimTypesFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout missing any of the sixteen ids makes bind fail
   * with the quoted field name in the message rather than leave a null field. castView then
   * converts the View to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The order of assignments here does not matter, because the holder orders its lists by the
    // numeric suffix, radio1 at index 0 through radio8 at index 7.
    view = finder.findRequiredView(source, R.id.radio_1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio_1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.choice_1, "field 'choice1'");
    target.choice1 = finder.castView(view, R.id.choice_1, "field 'choice1'");
    view = finder.findRequiredView(source, R.id.radio_2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio_2, "field 'radio2'");
    view = finder.findRequiredView(source, R.id.choice_2, "field 'choice2'");
    target.choice2 = finder.castView(view, R.id.choice_2, "field 'choice2'");
    view = finder.findRequiredView(source, R.id.radio_3, "field 'radio3'");
    target.radio3 = finder.castView(view, R.id.radio_3, "field 'radio3'");
    view = finder.findRequiredView(source, R.id.choice_3, "field 'choice3'");
    target.choice3 = finder.castView(view, R.id.choice_3, "field 'choice3'");
    view = finder.findRequiredView(source, R.id.radio_4, "field 'radio4'");
    target.radio4 = finder.castView(view, R.id.radio_4, "field 'radio4'");
    view = finder.findRequiredView(source, R.id.choice_4, "field 'choice4'");
    target.choice4 = finder.castView(view, R.id.choice_4, "field 'choice4'");
    view = finder.findRequiredView(source, R.id.radio_5, "field 'radio5'");
    target.radio5 = finder.castView(view, R.id.radio_5, "field 'radio5'");
    view = finder.findRequiredView(source, R.id.choice_5, "field 'choice5'");
    target.choice5 = finder.castView(view, R.id.choice_5, "field 'choice5'");
    view = finder.findRequiredView(source, R.id.radio_6, "field 'radio6'");
    target.radio6 = finder.castView(view, R.id.radio_6, "field 'radio6'");
    view = finder.findRequiredView(source, R.id.choice_6, "field 'choice6'");
    target.choice6 = finder.castView(view, R.id.choice_6, "field 'choice6'");
    view = finder.findRequiredView(source, R.id.radio_7, "field 'radio7'");
    target.radio7 = finder.castView(view, R.id.radio_7, "field 'radio7'");
    view = finder.findRequiredView(source, R.id.choice_7, "field 'choice7'");
    target.choice7 = finder.castView(view, R.id.choice_7, "field 'choice7'");
    view = finder.findRequiredView(source, R.id.radio_8, "field 'radio8'");
    target.radio8 = finder.castView(view, R.id.radio_8, "field 'radio8'");
    view = finder.findRequiredView(source, R.id.choice_8, "field 'choice8'");
    target.choice8 = finder.castView(view, R.id.choice_8, "field 'choice8'");
  }

  /**
   * Clears every field bound above so the holder stops referencing the views. It does not touch
   * the holder's own radioList and choiceList, which still hold the same view objects.
   */
  @Override public void unbind(T target) {
    target.radio1 = null;
    target.choice1 = null;
    target.radio2 = null;
    target.choice2 = null;
    target.radio3 = null;
    target.choice3 = null;
    target.radio4 = null;
    target.choice4 = null;
    target.radio5 = null;
    target.choice5 = null;
    target.radio6 = null;
    target.choice6 = null;
    target.radio7 = null;
    target.choice7 = null;
    target.radio8 = null;
    target.choice8 = null;
  }
}
