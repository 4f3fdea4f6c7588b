/*
 * Shows the account summary: mobile number, messages, assets, and totals and counts for orders,
 * physical exams and health insurance, all read from the shared MyInfos instance. onCreateView
 * inflates and binds the layout and fills it at once from what MyInfos already holds. Each
 * onResume posts a login request with the saved mobile and password through a Crossbow request
 * queue. A reply whose status is CodeTable.SUCCESS replaces the MyInfos data, and a reply or an
 * error both refresh the view if it still exists. Three tappable sections open the user-info, exam
 * or insurance screens when logged in, otherwise LoginActivity.
 */
package com.briteza.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JBufferFile;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.ins.VerifyInsActivity;
import com.briteza.app.my.LoginActivity;
import com.briteza.app.my.pe.MyPhyExamActivity;
import com.briteza.app.um.UserInfoActivity;
import com.briteza.app.utils.MobileInfos;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class MyInfoFragment extends Fragment{
    /**
     * The fragment argument representing the section number for a fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";


    @Bind(R.id.mobile)
    TextView mobile;

    @Bind(R.id.msg)
    TextView msg;

    @Bind(R.id.assets)
    TextView assets;

    @Bind(R.id.orders_total)
    TextView ordersTotal;

    @Bind(R.id.orders_num)
    TextView ordersNum;

    @Bind(R.id.phy_exam_total)
    TextView phyExamTotal;

    @Bind(R.id.phy_exam_num)
    TextView phyExamNum;

    @Bind(R.id.health_ins_total)
    TextView healthInsTotal;

    @Bind(R.id.health_ins_num)
    TextView healthInsNum;

    private View rootView;

    public MyInfoFragment() {
    }

    /**
     * Stores the section number in the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static MyInfoFragment newInstance(int sectionNumber) {
        MyInfoFragment fragment = new MyInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {



        rootView = inflater.inflate(R.layout.fragment_my_info, container, false);


        // Binding against rootView fills the nine TextView fields that updateUI writes to.
        ButterKnife.bind(this, rootView);


        // The parsed value is not kept; the login request later reads its credentials from
        // MobileInfos.instance().
        MobileInfos.fromJson(JBufferFile.load(getActivity().getApplication().getFilesDir(), "login.json"));

        // Shows the current MyInfos data before any network reply arrives.
        updateUI();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.layout_my_info)
    void onClickMyInfo() {
        // Unlike HomeActivityV2, no CLAZZ_KEY extra is passed, so LoginActivity receives no
        // follow-up screen.
        Intent intent = new Intent(getActivity(), MyInfos.isLogin() ? UserInfoActivity.class : LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.layout_my_phy_exam)
    void onClickMyPhyExam() {
        Intent intent = new Intent(getActivity(), MyInfos.isLogin() ? MyPhyExamActivity.class : LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.layout_my_health_ins)
    void onClickMyHealthIns() {
        Intent intent = new Intent(getActivity(), MyInfos.isLogin() ? VerifyInsActivity.class : LoginActivity.class);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();

        Log.w("FIL_MESSAGE", "myinfo onResum() ");

        // Runs on every resume, so the summary is refetched each time the fragment returns to the
        // foreground.
        StringRequest request = new JPostStringRequest("login", WebServer.login, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (getView() == null) return; // the page has gone
                Log.d("FIL_MESSAGE", "response ->" + response);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                // Only a SUCCESS status replaces the stored data; any other status keeps the old
                // values, but the view is still refreshed.
                if (loginBean.getStatus() == CodeTable.SUCCESS) {
                    MyInfos.instance().setup(loginBean);
                }

                updateUI();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // After onDestroyView the bound fields are null, so updateUI would throw; a
                // missing view ends the callback here.
                if (getView() == null) return;
                Log.e("FIL_MESSAGE", error.getMessage(), error);

                updateUI();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", MobileInfos.instance().mobile);
                params.put("pwd", MobileInfos.instance().password);
                return params;
            }
        };

        // rootView is set in onCreateView, which runs before onResume.
        Crossbow.get(rootView.getContext()).add(request);


    }

    /**
     * Copies each MyInfos value into its TextView. Numeric fields go through String.valueOf, so an
     * orders_total of 5 shows "5", while assets is passed as text.
     */
    void updateUI() {
        MyInfos myInfos = MyInfos.instance();
        mobile.setText(myInfos.mobile);
        msg.setText(String.valueOf(myInfos.msg));
        assets.setText(myInfos.assets);
        ordersTotal.setText(String.valueOf(myInfos.orders_total));
        ordersNum.setText(String.valueOf(myInfos.orders_num));
        phyExamTotal.setText(String.valueOf(myInfos.phy_exam_total));
        phyExamNum.setText(String.valueOf(myInfos.phy_exam_num));
        healthInsTotal.setText(String.valueOf(myInfos.health_ins_total));
        healthInsNum.setText(String.valueOf(myInfos.health_ins_num));
    }
}
