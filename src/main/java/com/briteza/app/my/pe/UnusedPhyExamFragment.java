/*
 * Lists the user's unused physical-exam cards and sends each card action to the matching screen.
 * onCreateView inflates and binds the layout, makes this fragment the adapter's sub-button
 * listener and loads the data. updateUI posts the user's mobile number and parses the reply into
 * MyPhyExamBean; on success it feeds the not-used entries to the adapter. onResume reloads the
 * list each time the fragment comes back to the foreground. A row tap opens card details, a row
 * button tap arrives in onSubButtonClickListener with that row's card number, and the booking
 * button opens ValidPECardActivity.
 */
package com.briteza.app.my.pe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.ui.commons.OnSubButtonClickListener;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.pe.PEBookingActivity;
import com.briteza.app.pe.PECardDonationActivity;
import com.briteza.app.pe.cm.PEApptCancelActivity;
import com.briteza.app.pe.cm.PESuggestModifyPlaceActivity;
import com.briteza.app.pe.cm.PESuggestModifyTimeActivity;
import com.briteza.app.pe.details.PECardDetailsActivity;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.MyPhyExamBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

/**
 * Implements OnSubButtonClickListener so that the adapter's per-row buttons can call back into the
 * fragment with a String card number.
 */
public class UnusedPhyExamFragment extends Fragment implements OnSubButtonClickListener<String> {

    @Bind(R.id.list_view)
    ListView listView;

    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Kept from onCreateView so updateUI can get a Context for the request queue. updateUI
     * therefore needs onCreateView to have run first.
     */
    private View rootView;

    private UnusedPhyExamListAdapter listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_unused_phy_exam, container, false);
        // Binding to rootView must come before any use of listView below.
        ButterKnife.bind(this, rootView);

        listAdapter = new UnusedPhyExamListAdapter(inflater);
        // The listener has to be set before rows are shown, because a row's buttons do nothing
        // while the adapter's listener is null.
        listAdapter.setOnSubButtonClickListener(this);
        listView.setAdapter(listAdapter);
        updateUI();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the card number from the adapter item at the tapped position and passes it
                // to the details screen under the key card_no.
                MyPhyExamBean.NotusedEntity entity = listAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), PECardDetailsActivity.class);
                intent.putExtra("card_no", entity.getCard_no());
                startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, including right after the first onCreateView.
        updateUI();
    }

    void updateUI() {
        StringRequest postReq = new JPostStringRequest(
                "loadPhy", WebServer.phsc,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "response ->"+response);

                        Gson gson = new GsonBuilder()
                                .setPrettyPrinting()
                                .create();
                        MyPhyExamBean bean = gson.fromJson(response, MyPhyExamBean.class);
                        // Any other status is ignored without logging, and the adapter keeps its
                        // previous rows.
                        if (bean.getStatus() == CodeTable.SUCCESS){

                            listAdapter.setup(bean.getNotused());
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("FIL_MESSAGE", error.getMessage(), error);
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", MyInfos.instance().mobile);
                return params;
            }
        };
        Crossbow.get(rootView.getContext()).add(postReq);
    }

    @OnClick(R.id.btn_booking)
    void onClickBooking(){
        Intent intent = new Intent(getActivity(), ValidPECardActivity.class);
        startActivity(intent);
    }

    /**
     * Creates the fragment with the section number stored in its arguments under
     * ARG_SECTION_NUMBER.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new UnusedPhyExamFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here pairs with the binding against rootView in onCreateView, since the view
        // hierarchy is destroyed while the fragment object may live on.
        ButterKnife.unbind(this);
    }

    /**
     * button is the resource id of the tapped row button, as passed by the adapter; cardNo is the
     * card number shown on that row.
     */
    @Override
    public void onSubButtonClickListener(int button, String cardNo) {
        Intent intent = null;

        // Both modify and modify_no_suggest open the booking screen with the modify flag set to
        // true, while reserve opens it without the flag. An id that matches no case leaves intent
        // null, and nothing starts.
        switch (button) {
            case R.id.cancel:
                Log.d("FIL_MESSAGE", "onSubButtonClickListener  cancel:"+cardNo);
                intent = new Intent(getActivity(), PEApptCancelActivity.class);
                intent.putExtra("card_no", cardNo);
                break;
            case R.id.modify:
                Log.d("FIL_MESSAGE", "onSubButtonClickListener  modify:"+cardNo);
                intent = new Intent(getActivity(), PEBookingActivity.class);
                intent.putExtra("card_no", cardNo);
                intent.putExtra("modify", true);
                break;
            case R.id.reserve:
                Log.d("FIL_MESSAGE", "onSubButtonClickListener  reserve:"+cardNo);
                intent = new Intent(getActivity(), PEBookingActivity.class);
                intent.putExtra("card_no", cardNo);
                break;
            case R.id.modify_time:
                Log.d("FIL_MESSAGE", "onSubButtonClickListener  modify_time:"+cardNo);
                intent = new Intent(getActivity(), PESuggestModifyTimeActivity.class);
                intent.putExtra("card_no", cardNo);
                break;
            case R.id.modify_place:
                Log.d("FIL_MESSAGE", "onSubButtonClickListener  modify_place:"+cardNo);
                intent = new Intent(getActivity(), PESuggestModifyPlaceActivity.class);
                intent.putExtra("card_no", cardNo);
                break;
            case R.id.modify_no_suggest:
                Log.d("FIL_MESSAGE", "onSubButtonClickListener  modify_no_suggest:"+cardNo);
                intent = new Intent(getActivity(), PEBookingActivity.class);
                intent.putExtra("card_no", cardNo);
                intent.putExtra("modify", true);
                break;
            case R.id.card_donation:
                Log.d("FIL_MESSAGE", "onSubButtonClickListener  cancel:"+cardNo);
                intent = new Intent(getActivity(), PECardDonationActivity.class);
                intent.putExtra("card_no", cardNo);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
