/*
 * Looks up every view the profile-editing screen needs in the given source, casts each to its
 * target field's type and stores it there. It also wires the confirm button to the target's
 * onClickConfirm and loads the network-error string. The target's fields are usable only after
 * bind has run; unbind clears the view fields again.
 */
package com.briteza.app.um;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briteza.app.R;

// Generated code from Butter Knife. Do not modify!
public class ModifyUserInfoActivity$$ViewBinder<T extends ModifyUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted description if the id is
    // missing, so the layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.abc_title, "field 'title'");
    // castView converts the found View to the declared type of the field it is assigned to, for
    // example TextView for title.
    target.title = finder.castView(view, R.id.abc_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.user_no, "field 'userNo'");
    target.userNo = finder.castView(view, R.id.user_no, "field 'userNo'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.cert_no, "field 'certNo'");
    target.certNo = finder.castView(view, R.id.cert_no, "field 'certNo'");
    view = finder.findRequiredView(source, R.id.cert_type, "field 'certType'");
    target.certType = finder.castView(view, R.id.cert_type, "field 'certType'");
    view = finder.findRequiredView(source, R.id.male, "field 'male'");
    target.male = finder.castView(view, R.id.male, "field 'male'");
    view = finder.findRequiredView(source, R.id.marry, "field 'marry'");
    target.marry = finder.castView(view, R.id.marry, "field 'marry'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.frame_birthday, "field 'frameBirthday'");
    target.frameBirthday = finder.castView(view, R.id.frame_birthday, "field 'frameBirthday'");
    view = finder.findRequiredView(source, R.id.frame_split, "field 'frameSplit'");
    // frameSplit is declared as a plain View, so no cast is needed here.
    target.frameSplit = view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // quick double tap on confirm does not send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickConfirm();
      }
    });
    // The resources are taken from the source's context, because the string is loaded from
    // resources rather than from a view.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.err_network_access = res.getString(R.string.err_network_access);
  }

  /**
   * Only view fields are cleared; err_network_access and the click listener set on the confirm
   * button are left as they are.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tips = null;
    target.userNo = null;
    target.userName = null;
    target.certNo = null;
    target.certType = null;
    target.male = null;
    target.marry = null;
    target.birthday = null;
    target.frameBirthday = null;
    target.frameSplit = null;
  }
}
