/*
 * Shows the current user's used exam cards in a list loaded from the server by a POST request
 * carrying the user's mobile number. onCreateView binds the views, wires the adapter with this
 * fragment as its result-button listener, sets up row taps and starts a load. onResume loads
 * again, so the list refreshes each time the fragment returns to the foreground; on first display
 * both calls run and two requests are sent. A successful response replaces the adapter's rows, and
 * a failed one is only logged. Tapping a row opens the card details screen, while a row's result
 * button opens a report page in a web view.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.ui.commons.OnSubButtonClickListener;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.WebViewActivity;
import com.briteza.app.pe.details.PECardDetailsActivity;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.MyPhyExamBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class UsedPhyExamFragment extends Fragment implements OnSubButtonClickListener<String> {
    /**
     * Key under which newInstance stores the section number in the arguments bundle.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    @Bind(R.id.list_view)
    ListView listView;

    private View rootView;
    private UsedPhyExamListAdapter listAdapter;

    public UsedPhyExamFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The container is passed only for layout parameters; with attachToRoot false, the
        // fragment manager attaches the view itself.
        rootView = inflater.inflate(R.layout.fragment_used_phy_exam, container, false);
        // Must run before listView is used below, since the binding is what fills that field.
        ButterKnife.bind(this, rootView);

        listAdapter = new UsedPhyExamListAdapter(inflater);
        // Result-button taps in any row come back to onSubButtonClickListener in this class.
        listAdapter.setOnSubButtonClickListener(this);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly onto the adapter's items because the list has no
                // header views.
                MyPhyExamBean.UsedEntity entry = listAdapter.getItem(position);
                Intent intent = new Intent(UsedPhyExamFragment.this.getActivity(), PECardDetailsActivity.class);
                intent.putExtra("card_no", entry.getCard_no());
                UsedPhyExamFragment.this.startActivity(intent);
            }
        });

        updateUI();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    /**
     * Sends the loadPhy POST to WebServer.phsc through the Crossbow queue. The response is parsed
     * with Gson into MyPhyExamBean on the listener callback. rootView must already be set, so this
     * may only run after onCreateView.
     */
    void updateUI() {

        StringRequest request = new JPostStringRequest(
                "loadPhy",
                WebServer.phsc,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("FIL_MESSAGE", "response ->" + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        MyPhyExamBean respBean = gson.fromJson(response, MyPhyExamBean.class);
                        // Any status other than CodeTable.SUCCESS leaves the current rows on
                        // screen unchanged.
                        if (respBean.getStatus() == CodeTable.SUCCESS) {
                            listAdapter.setup(respBean.getUsed());
                            // The adapter holds the new data, but the ListView only redraws after
                            // this notification.
                            listAdapter.notifyDataSetChanged();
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
            // Overridden so the request body carries one form field, the mobile number from the
            // shared MyInfos instance, read when the request is sent.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", MyInfos.instance().mobile);
                return params;
            }
        };

        Crossbow.get(rootView.getContext()).add(request);
    }

    /**
     * Builds a fragment whose arguments hold the given section number under ARG_SECTION_NUMBER.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new UsedPhyExamFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears listView once the view hierarchy is gone, so the fragment keeps no stale view
        // reference.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSubButtonClickListener(int button, String cardNo) {
        Log.d("FIL_MESSAGE", "onSubButtonClickListener  result:" + cardNo);
        Intent intent = new Intent(this.getActivity(), WebViewActivity.class);
        String url = WebServer.phscReport + "?action=showReport&cardNo=" + cardNo;
        intent.putExtra("_LOAD_URL_KEY_", url);
        this.startActivity(intent);
    }
}
