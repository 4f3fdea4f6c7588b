/*
 * One page of a multi-page flow where the user types a password twice. Edits in either field
 * enable the next-step button while both lengths match. A click checks for at least six characters
 * and for equal texts, and reports failures in the tips view. On success, the password goes into
 * the MobileInfos singleton and the parent fragment moves on. When the singleton's isWxUsr is set,
 * the parent is cast to RecoverPwdFragment and set to page 3. Otherwise, if the parent is a
 * LogonFragment, it moves to this section's number plus one.
 */
package com.briteza.app.my.logon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dradator.ui.commons.JTipsTextView;
import com.briteza.app.R;
import com.briteza.app.my.LogonFragment;
import com.briteza.app.my.RecoverPwdFragment;
import com.briteza.app.utils.MobileInfos;

import mehdi.sakout.fancybuttons.FancyButton;

public class SetPasswordFragment extends Fragment {
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    private View rootView;
    /**
     * Last error and info texts given to updateTips. In updateUI, a non-empty error wins over the
     * info text.
     */
    private String szErrorInfo = "";
    private String szTipsInfo = "";

    @Bind(R.id.tips)
    JTipsTextView tips;

    @Bind(R.id.password)
    EditText password;

    @Bind(R.id.password_again)
    EditText passwordAgain;

    @Bind(R.id.btn_step_next)
    FancyButton stepButton;

    @BindString(R.string.err_invalid_password) String err_invalid_password;
    @BindString(R.string.err_password_repeat) String err_password_repeat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_set_password, container, false);
        ButterKnife.bind(this, rootView);
        // Keeps the layout's initial tip text, so updateUI shows it as info while no error is
        // stored.
        this.szTipsInfo = this.tips.getText().toString();
        updateUI();
        return this.rootView;
    }

    @OnClick(R.id.btn_step_next)
    void onClick() {
        if (validInputs()) {
            // Section number passed to newInstance. With section 2, a LogonFragment parent moves
            // to page 3.
            int nIdx = getArguments().getInt(ARG_SECTION_NUMBER);
            MobileInfos.instance().password = this.password.getText().toString();
            Fragment frag = getParentFragment();
            if (MobileInfos.instance().isWxUsr) {
                ((RecoverPwdFragment)frag).setCurrentPage(3);
            } else if (frag instanceof LogonFragment) {
                ((LogonFragment) frag).setCurrentPage(nIdx + 1);
            }
        }
    }

    protected boolean validInputs() {
        boolean bValid = false;

        // length() counts the field's characters, so five fails and six passes. On failure, the
        // text is selected so it can be retyped.
        if (this.password.length() < 6) {
            updateTips(this.err_invalid_password);
            this.password.requestFocusFromTouch();
            this.password.selectAll();
        } else {
            String pwd = this.password.getText().toString();
            String pwdAgain = this.passwordAgain.getText().toString();

            if (!pwd.equals(pwdAgain)) {
                updateTips(this.err_password_repeat);
                this.password.requestFocusFromTouch();
                this.password.selectAll();
                // Clearing the repeat field fires onChangedPwd, which disables the button until
                // the two lengths match again.
                this.passwordAgain.setText("");
            } else {
                bValid = true;
            }
        }

        return bValid;
    }

    protected void updateUI() {
        boolean bStepNextEnabled = false;

        if (this.szErrorInfo.length() > 0) {
            updateTips(this.szErrorInfo);
        } else {
            updateTips(this.szTipsInfo, false);
        }

        // Requires equal, non-zero lengths. For example, "abc" and "xyz" enable the button even
        // though the texts differ; equality is checked only on click.
        bStepNextEnabled = ((this.password.getText().length() == this.passwordAgain.getText().length())
                &&
                (this.password.getText().length() > 0));
        this.stepButton.setEnabled(bStepNextEnabled);
    }

    @OnTextChanged({R.id.password, R.id.password_again})
    public void onChangedPwd() {
        boolean bStepNextEnabled = false;

        // Unlike updateUI, this skips the non-zero check, so two empty fields enable the button.
        // validInputs then rejects the empty password on click.
        bStepNextEnabled = (this.password.getText().length() == this.passwordAgain.getText().length());
        this.stepButton.setEnabled(bStepNextEnabled);
    }

    protected void updateTips(String tipsTxt) {
        updateTips(tipsTxt, true);
    }

    /**
     * bErr picks which stored text is replaced and whether tips shows it as error or info. The
     * other stored text is left unchanged.
     */
    protected void updateTips(String tipsTxt, boolean bErr) {
        if (bErr) {
            this.szErrorInfo = tipsTxt;
            this.tips.setTextWithTipsError(tipsTxt);
        } else {
            this.szTipsInfo = tipsTxt;
            this.tips.setTextWithTipsInfo(tipsTxt);
        }
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new SetPasswordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. No handler here checks for null, so none of them may run after
        // this point.
        ButterKnife.unbind(this);
    }

}
