/*
 * Shows the user's invalid insurance policies in a list loaded from the server and opens the
 * matching insurance description when a row is tapped. onCreateView inflates the layout, binds
 * listView, attaches an InvalidInsListAdapter and starts a load, and onResume loads again, so the
 * list is refreshed whenever the fragment returns to the foreground. updateUI posts the
 * loadInvalidInsure request with the user name and certificate number from the InsureClaimDetails
 * singleton, parses the JSON reply with Gson, and on a success status hands the policies to the
 * adapter. The adapter is the state that the load callback writes and the click handler reads.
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
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.utils.InsureClaimDetails;
import com.briteza.server.web.utils.bean.InvalidInsBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class InvalidInsFragment extends Fragment {
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Root of the inflated layout; updateUI takes its context to reach the request queue.
     */
    private View rootView;
    /**
     * Holds the policy rows; the load callback fills it and the click handler reads rows from it
     * by position.
     */
    private InvalidInsListAdapter listAdapter;

    @Bind(R.id.list_view) ListView listView;

    public InvalidInsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ins_invalid, container, false);
        ButterKnife.bind(this, rootView);

        listAdapter = new InvalidInsListAdapter(inflater);
        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DetailsInsActivity.class);
                // Passes the tapped item's add_ins value under the add_ins extra, which
                // DetailsInsActivity reads as an int to choose between its two pages.
                intent.putExtra("add_ins", listAdapter.getItem(position).getAdd_ins());
                startActivity(intent);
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

    void updateUI() {
        // Posts to the WebServer.insure endpoint, whereas the claim list posts to insureV2.
        StringRequest req = new JPostStringRequest("loadInvalidInsure", WebServer.insure,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "response ->" + response);
                        final Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        InvalidInsBean bean = gson.fromJson(response, InvalidInsBean.class);
                        // Only a success status replaces the rows; any other status leaves the
                        // previous list in place.
                        if (bean.getStatus() == CodeTable.SUCCESS) {
                            listAdapter.setup(bean.getInvalid_ins());
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged, so the list keeps its previous contents.
                        Log.e("FIL_MESSAGE", error.getMessage(), error);
                    }
                }) {
            // Volley calls getParams when it builds the POST body, so the user name and
            // certificate number are read when the request is sent.
            @Override
            protected Map<String, String> getParams() {
                InsureClaimDetails details = InsureClaimDetails.instance();
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("userName", details.userName);
                mapParams.put("certNo", details.certNo);
                return mapParams;
            }
        };

        // Needs rootView, so updateUI must not run before onCreateView has inflated the layout.
        Crossbow.get(rootView.getContext()).add(req);
    }

    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new InvalidInsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound listView once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }
}
