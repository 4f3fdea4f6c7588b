/*
 * Shows the registration details held in the shared MobileInfos singleton and ends the flow. The
 * text views are filled when the view is created. They are refilled each time the fragment becomes
 * visible, so values written by earlier pages appear. The next-step click builds a LoginBean with
 * SUCCESS status and the mobile as id, and saves MobileInfos.toJson() as login.json in the app's
 * files directory. It then sets up MyInfos with the bean and finishes the hosting activity.
 */
package com.briteza.app.my.logon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradator.utils.tools.JBufferFile;
import com.briteza.app.R;
import com.briteza.app.utils.MobileInfos;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.bean.LoginBean;

public class RegisterInfoFragment extends Fragment {
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    private View rootView;

    @Bind(R.id.mobile)
    TextView mobile;

    @Bind(R.id.password)
    TextView password;

    @Bind(R.id.question)
    TextView question;

    @Bind(R.id.answer)
    TextView answer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_register_info, container, false);
        ButterKnife.bind(this, rootView);
        updateUI();
        return this.rootView;
    }

    /**
     * Copies the singleton's current values into the four bound views. It must run only between
     * ButterKnife.bind and onDestroyView, because the fields are null outside that span.
     */
    void updateUI() {
        MobileInfos info = MobileInfos.instance();

        mobile.setText(info.mobile);
        password.setText(info.password);
        question.setText(info.question);
        answer.setText(info.answer);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) { // without its view, onCreateView fills it
            updateUI();
        }
    }

    @OnClick(R.id.btn_step_next)
    void onClick() {
        MobileInfos info = MobileInfos.instance();
        // The bean carries an empty info text and a SUCCESS status. MyInfos is set up from it only
        // after the file is written.
        LoginBean loginBean = new LoginBean();
        loginBean.setId(info.mobile);
        loginBean.setInfo("");
        loginBean.setStatus(CodeTable.SUCCESS);

        JBufferFile.save(this.getActivity().getApplication().getFilesDir(), "login.json", MobileInfos.toJson());

        MyInfos.instance().setup(loginBean);
        this.getActivity().finish();
    }
    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new RegisterInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Because setUserVisibleHint checks getView() first, updateUI is
        // not reached while the fields are null.
        ButterKnife.unbind(this);
    }
}
