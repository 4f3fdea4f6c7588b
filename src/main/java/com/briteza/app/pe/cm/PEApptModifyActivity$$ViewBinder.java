/*
 * Connects PEApptModifyActivity's thirteen TextView fields and its modify and cancel buttons to
 * the views of a given source, and can clear those fields again. bind finds each view by resource
 * id and casts it into the matching field. It then attaches debounced click listeners that forward
 * to onClickModify and onClickCancel. unbind nulls the text fields only.
 */
package com.briteza.app.pe.cm;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

public class PEApptModifyActivity$$ViewBinder<T extends PEApptModifyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the layout, and
   * castView fails when the view is not of the field's type. Either failure aborts binding at that
   * view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phy_name, "field 'phyName'");
    target.phyName = finder.castView(view, R.id.phy_name, "field 'phyName'");
    view = finder.findRequiredView(source, R.id.male, "field 'male'");
    target.male = finder.castView(view, R.id.male, "field 'male'");
    view = finder.findRequiredView(source, R.id.marry, "field 'marry'");
    target.marry = finder.castView(view, R.id.marry, "field 'marry'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.cert_type, "field 'certType'");
    target.certType = finder.castView(view, R.id.cert_type, "field 'certType'");
    view = finder.findRequiredView(source, R.id.cert_no, "field 'certNo'");
    target.certNo = finder.castView(view, R.id.cert_no, "field 'certNo'");
    view = finder.findRequiredView(source, R.id.card_no, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.card_no, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.prod_text, "field 'prodText'");
    target.prodText = finder.castView(view, R.id.prod_text, "field 'prodText'");
    view = finder.findRequiredView(source, R.id.phy_date, "field 'phyDate'");
    target.phyDate = finder.castView(view, R.id.phy_date, "field 'phyDate'");
    view = finder.findRequiredView(source, R.id.center_text, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.center_text, "field 'centerText'");
    view = finder.findRequiredView(source, R.id.center_addr, "field 'centerAddr'");
    target.centerAddr = finder.castView(view, R.id.center_addr, "field 'centerAddr'");
    view = finder.findRequiredView(source, R.id.center_tel, "field 'centerTel'");
    target.centerTel = finder.castView(view, R.id.center_tel, "field 'centerTel'");
    view = finder.findRequiredView(source, R.id.btn_modify, "method 'onClickModify'");
    // The debouncing listener ignores clicks that arrive before the previous click's reset has
    // run, so a double tap opens the booking screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickModify();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    // Here btn_cancel forwards to this activity's onClickCancel, which opens the cancel screen
    // instead of cancelling directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  /**
   * Clears the same thirteen fields that bind assigned; both button listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.phyName = null;
    target.male = null;
    target.marry = null;
    target.birthday = null;
    target.certType = null;
    target.certNo = null;
    target.cardNo = null;
    target.prodText = null;
    target.phyDate = null;
    target.centerText = null;
    target.centerAddr = null;
    target.centerTel = null;
  }
}
