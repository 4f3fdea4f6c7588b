/*
 * Shows the user's valid insurance policies in a list, and lets the user open one policy's details
 * or start a claim. onCreateView binds the views, attaches a ValidInsListAdapter and calls
 * updateUI. updateUI posts the userName and certNo held in the shared InsureClaimDetails singleton
 * to the server. onResume calls updateUI again, so the list reloads whenever the fragment comes
 * back to the foreground. A successful reply fills both the adapter and InsureClaimDetails before
 * the claim button first becomes visible, so ClaimActivity can only be reached after those details
 * are set.
 */
package com.briteza.app.ins;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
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
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.ins.clm.ClaimActivity;
import com.briteza.app.utils.InsureClaimDetails;
import com.briteza.server.web.utils.bean.ValidInsBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class ValidInsFragment extends Fragment {

    /**
     * The section number is stored in the arguments bundle, so it survives when the framework
     * re-creates the fragment.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new ValidInsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * The framework needs an empty public constructor to re-create the fragment from its
     * arguments.
     */
    public ValidInsFragment() { }

    /**
     * ButterKnife.bind fills this field in onCreateView, and onDestroyView sets it back to null,
     * so it is only usable while the view exists.
     */
    @Bind(R.id.list_view)
    ListView         listView;
    @Bind(R.id.btn_ins_claim)
    FrameLayout      claimBtnLayout;

    private View rootView;
    /**
     * A new adapter is created for each view in onCreateView; updateUI's response listener loads
     * the rows into it.
     */
    private ValidInsListAdapter listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ins_valid, container, false);

        // This must run before listView and claimBtnLayout are used below; until then both are
        // null.
        ButterKnife.bind(this, rootView);

        // The claim button starts hidden and shows once the valid policies have loaded.
        claimBtnLayout.setVisibility(View.INVISIBLE);
        listAdapter = new ValidInsListAdapter(inflater);
        listView.setAdapter(listAdapter);
        // Tapping a row opens DetailsInsActivity with that row's add_ins value under the "add_ins"
        // extra. The position indexes the adapter directly, because no header rows are added.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ValidInsFragment.this.getActivity(), DetailsInsActivity.class);
                intent.putExtra("add_ins", listAdapter.getItem(position).getAdd_ins());
                startActivity(intent);
            }
        });

        // Sends the first load. The view is returned before the reply arrives, so the list starts
        // out empty.
        updateUI();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from ClaimActivity or DetailsInsActivity shows
        // fresh data.
        updateUI();
    }


    /**
     * This is only reachable through the claim button, which becomes visible after a successful
     * load has stored the claim details in InsureClaimDetails.
     */
    @OnClick(R.id.btn_ins_claim)
    void onClickInsClaim() {
        Intent intent = new Intent(getActivity(), ClaimActivity.class);
        startActivity(intent);
    }


    /**
     * Queues a "loadValidInsureV2" post to WebServer.insureV2 and returns at once; the listeners
     * run later, when the reply arrives.
     */
    void updateUI() {
        StringRequest req = new JPostStringRequest("loadValidInsureV2", WebServer.insureV2,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "response ->" + response);
                        Gson gson = new GsonBuilder()
                                .setPrettyPrinting()
                                .create();

                        // If the reply fails to parse or lacks valid_ins, the exception is caught
                        // here and the list and button stay as they were.
                        try {
                            ValidInsBean bean = gson.fromJson(response, ValidInsBean.class);
                            if (bean.getStatus() == CodeTable.SUCCESS) {
                                ValidInsBean.ValidInsEntity validIns = bean.getValid_ins();
                                // Stores set_val, offspring, illness and transport in the shared
                                // singleton so the claim flow can read them.
                                InsureClaimDetails details = InsureClaimDetails.instance();
                                details.setup(validIns.getSet_val(), validIns.getOffspring(), validIns.getIllness(),
                                        validIns.getTransport());
                                // Replaces the adapter's rows with ins_items; notifyDataSetChanged
                                // then makes the list redraw them.
                                listAdapter.setup(bean.getValid_ins().getIns_items());
                                listAdapter.notifyDataSetChanged();
                                claimBtnLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors are only logged; the screen keeps whatever it last
                        // showed.
                        Log.e("FIL_MESSAGE", error.getMessage(), error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the request body, so this sends the
                // userName and certNo stored in InsureClaimDetails at that moment.
                // VerifyInsActivity writes them there after a successful verification.
                InsureClaimDetails details = InsureClaimDetails.instance();
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", details.userName);
                params.put("certNo",   details.certNo);
                return params;
            }
        };
        // Uses rootView's context, so rootView must already be set; onCreateView assigns it before
        // its first call here.
        Crossbow.get(rootView.getContext()).add(req);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets listView and claimBtnLayout back to null so the fragment does not hold on to the
        // destroyed view tree.
        ButterKnife.unbind(this);
    }

}
