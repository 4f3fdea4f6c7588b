/*
 * One page of the city picker. It shows cities in a sticky-header grid and loads them from the
 * region endpoint, ordered by pinyin or by province according to its argument. It keeps the grid's
 * checked cell in step with the host activity's chosen city. A tap marks the cell and passes its
 * name and id up to PECityActivity. When data arrives or the page becomes visible, updateUI reads
 * the activity's current city back, checks that cell and scrolls to it. Fragments must be made
 * through newInstance so the ordering flag is in the arguments.
 */
package com.briteza.app.pe;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JPostStringRequest;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.briteza.app.R;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.PECityBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class PECityFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_ORDER_BY_PINYIN = "order_by_pinyin";
    @Bind(R.id.stick_grid_view)
    StickyGridHeadersGridView gridView;
    private View rootView;
    private PECityGridAdapter gridAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pe_city, container, false);
        ButterKnife.bind(this, rootView);

        gridView.setAreHeadersSticky(true);
        gridView.setFastScrollEnabled(true);
        // Created before the request is sent, so the response handler and updateUI find it while
        // the view exists.
        gridAdapter = new PECityGridAdapter(inflater);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("FIL_MESSAGE", "onItemClick position = " + position);
                // The adapter marks the tapped cell, and its current name and id go up to the
                // activity so both pages share one choice.
                gridAdapter.setChecked(position);
                selectCity(gridAdapter.currentCity(), gridAdapter.currentCityId());
            }
        });

        // The ordering flag picks the command: true sends loadCityByPY and false sends
        // loadCityBySF. Both go to the same region endpoint.
        StringRequest stringRequest =new JPostStringRequest(getArguments().getBoolean(ARG_ORDER_BY_PINYIN) ? "loadCityByPY" : "loadCityBySF"
                , WebServer.region
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getView() == null) return; // the page has gone
                Log.d("FIL_MESSAGE", "respone-> " + response);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                PECityBean bean = gson.fromJson(response, PECityBean.class);
                if (bean.getStatus() == CodeTable.SUCCESS) {

                    // Marks the activity's current city again after new data arrives, because the
                    // grid may have been empty when the page became visible.
                    gridAdapter.setup(bean.getDatas());
                    updateUI();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("FIL_MESSAGE", error.getMessage(), error);
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The user's mobile from MyInfos is the request's only parameter.
                params.put("mobile", MyInfos.instance().mobile);
                return params;
            }
        };

        // The request is sent on every onCreateView, so a page whose view was destroyed fetches
        // its list again when rebuilt.
        Crossbow.get(rootView.getContext()).add(stringRequest);

        return rootView;
    }

    void updateUI()
    {
        // setUserVisibleHint can arrive before onCreateView, when the adapter is still null, after
        // onDestroyView, or before data has loaded. These cases are skipped, and the response
        // handler calls this again.
        if(getView() != null && gridAdapter != null && gridAdapter.getCount() > 0) {
            // The position returned for the matched city is the one the grid scrolls to.
            int position = gridAdapter.setCheckedWithCity(selectedCity());
            gridView.smoothScrollToPosition(position);
            gridAdapter.notifyDataSetChanged();
        }
    }

    void selectCity(String cityName, long cityId)
    {
        Activity activity = getActivity();
        // Outside a PECityActivity the tap is not passed on, and selectedCity below falls back to
        // a fixed city name.
        if(activity instanceof PECityActivity) {
            ((PECityActivity) getActivity()).selectCity(cityName, cityId);
        }
    }

    String selectedCity()
    {
        Activity activity = getActivity();
        return activity instanceof PECityActivity ? ((PECityActivity) getActivity()).selectedCity() : "北京市";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager calls this when the page is shown or hidden. Only showing refreshes, so
        // switching tabs brings this page in line with a choice made on the other page.
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser)
        updateUI();
    }

    public static Fragment newInstance(int sectionNumber, boolean orderByPY) {
        Fragment fragment = new PECityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putBoolean(ARG_ORDER_BY_PINYIN, orderByPY);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears gridView once the view is gone. The getView check in updateUI keeps later calls
        // from touching it.
        ButterKnife.unbind(this);
    }
}
