/*
 * Lets the user pick a check-up center for the current card in a multi-page booking flow. updateUI
 * posts the mobile, card number and optional city id to the center service, and the reply fills
 * the labels and the list and restores any center already saved in PEBookingInfos. Tapping a row
 * moves the adapter's choice; the next button saves that center into PEBookingInfos and asks the
 * host PEBookingActivity for the following page. The list reloads on every resume, using the city
 * id held at that moment.
 */
package com.briteza.app.pe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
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
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.my.pe.PESubjectDetailsActivity;
import com.briteza.app.utils.MyInfos;
import com.briteza.app.utils.PEBookingInfos;
import com.briteza.server.web.utils.bean.PECentersBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class SelectPECenterFragment extends Fragment {
    private View rootView = null;

    /**
     * Created anew in each onCreateView and then read by updateUI and the next button for the list
     * and the choice.
     */
    private SelectPECenterListAdapter listAdapter;

    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    @Bind(R.id.card_no) TextView cardNo;
    @Bind(R.id.prod_text) TextView prodText;
    @Bind(R.id.city) TextView city;
    @Bind(R.id.list_view) ListView listView;

    public SelectPECenterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_pe_center, container, false);

        ButterKnife.bind(this, rootView);

        listAdapter = new SelectPECenterListAdapter(inflater);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("FIL_MESSAGE", "onItemClick position = " + position);
                // Only the adapter's choice changes here; nothing is saved until the next button
                // is tapped.
                listAdapter.setChecked(position);
            }
        });

        // On first display both this call and the one in onResume send a request, so two loads can
        // be in flight; each reply rebuilds the list.
        updateUI();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @OnClick(R.id.btn_sub_details)
    void onClickSubDetails() {
        Intent intent = new Intent(getActivity(), PESubjectDetailsActivity.class);
        // The details page is keyed by the card number held in PEBookingInfos.
        intent.putExtra("card_no", PEBookingInfos.instance().getCard_no());
        startActivity(intent);
    }

    @OnClick(R.id.btn_step_next)
    void onClickStepNext() {
        int section = getArguments().getInt(ARG_SECTION_NUMBER);
        FragmentActivity host = getActivity();

        // The count check keeps currentSelected from reading an empty list, and any other host
        // makes the tap do nothing; with section 1 the host is asked for page 2.
        if (host instanceof PEBookingActivity && listAdapter.getCount() > 0) {
            PEBookingInfos.instance().setCenter(listAdapter.currentSelected());
            ((PEBookingActivity)host).setCurrentPage(section + 1);
        }
    }

    @OnClick(R.id.btn_switch_city)
    void onClickSwitchCity() {
        Intent intent = new Intent(getActivity(), PECityActivity.class);
        startActivity(intent);
    }

    void updateUI() {
        StringRequest request = new JPostStringRequest("loadCenters", WebServer.center,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getView() == null) return; // the page has gone
                        Log.d("FIL_MESSAGE", "respone-> " + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        // Pretty printing only affects output, so this reads the reply as ordinary
                        // JSON.
                        PECentersBean bean = gson.fromJson(response, PECentersBean.class);

                        // Any other status leaves the labels and the list as they were.
                        if (bean.getStatus()== CodeTable.SUCCESS) {
                            cardNo.setText(PEBookingInfos.instance().getCard_no());
                            prodText.setText(bean.getProd_name());
                            city.setText(bean.getCity_name());
                            listAdapter.setup(bean.getCenters());
                            listAdapter.notifyDataSetChanged();

                            // After the list is replaced, a center saved earlier is selected again
                            // by its id, so returning to this page keeps the user's choice.
                            PECentersBean.CentersEntity entity = PEBookingInfos.instance().getCenter();
                            if ( entity != null ) {
                                listAdapter.setCheckedWithCenterId(entity.getCenter_id());
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("FIL_MESSAGE", error.getMessage(), error);
                    }
                }
        ) {
            @Override
            protected Map<String,String> getParams(){
                // Volley reads getParams when the request is sent, so these are the booking values
                // held at that moment, not at construction.
                Map<String,String> params = new HashMap<>();

                params.put("mobile", MyInfos.instance().mobile);
                params.put("cardNo", PEBookingInfos.instance().getCard_no());
                // A city id of 0 is left out of the request entirely.
                if (0 != PEBookingInfos.instance().getCity_id())
                    params.put("cityId", String.valueOf(PEBookingInfos.instance().getCity_id()));

                return params;
            }
        };

        // Volley runs the request off the main thread and delivers the reply on it, which is why
        // onResponse can touch views after its getView check.
        Crossbow.get(rootView.getContext()).add(request);
    }
    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int sectionNumber) {
        // onClickStepNext reads this section number back to work out the following page.
        Fragment fragment = new SelectPECenterFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }
}
