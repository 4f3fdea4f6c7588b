/*
 * Lists the current user's unpaid orders and opens payment for a tapped one. updateUI posts an
 * unpaid-order request keyed by the user's mobile. On a success status it swaps the adapter's list
 * and notifies the ListView. It runs both from onCreateView and from onResume, so the first
 * display sends two requests, and each return to the screen reloads the list. A row tap fetches
 * that order's detail and starts PEPayActivity with it, the same path as the row's pay button in
 * SelectUnpayOrderListBaseAdapter.
 */
package com.briteza.app.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.pay.PEPayActivity;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.PEOrder;
import com.briteza.server.web.utils.bean.PESingleOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class UnpayFragment extends  Fragment {
    private ListView                        listView;
    private SelectUnpayOrderListBaseAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_unpay, container, false);

        listView = (ListView) v.findViewById(R.id.unpay_list);
        adapter = new SelectUnpayOrderListBaseAdapter(inflater);
        // Starts with an empty list so the ListView shows no rows until the first response
        // arrives.
        adapter.setup(new ArrayList<PEOrder.Order>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyListItemClickListener());
        updateUI();
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the user returns to the screen, for example after paying or deleting an
        // order.
        updateUI();
    }

    void updateUI(){
        StringRequest request = new JPostStringRequest("unpayPhscOrder",
                WebServer.order, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("FIL_MESSAGE" ,  "respone-> "+response);
                Gson gson = new GsonBuilder()  .setPrettyPrinting() .create();

                PEOrder bean = gson.fromJson(response, PEOrder.class);
                // A non-success status leaves the old rows in place.
                if (bean.getStatus() == CodeTable.SUCCESS){
                    // The new list replaces the old one, and notifyDataSetChanged must follow or
                    // the ListView keeps drawing stale rows.
                    adapter.setup(bean.getOrders());
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("FIL_MESSAGE" , error.getMessage(),error);
            }
        } ){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", MyInfos.instance().mobile);
                return params;
            }
        };
        Crossbow.get(getContext()).add(request);
    }
    class MyListItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Records the tapped row in the adapter before the request is sent.
            adapter.setSelected(position);
            Log.d("TEST-CLICK-VIEW", view.toString());

            // Final so getParams can read the order number when the request is sent.
            final PEOrder.Order order = adapter.getItem(position);

            StringRequest request = new JPostStringRequest("loadPhscOrderDetail",
                    WebServer.order, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("FIL_MESSAGE" ,  "respone-> "+response);
                    Gson gson = new GsonBuilder()  .setPrettyPrinting() .create();
                    PESingleOrder bean = gson.fromJson(response, PESingleOrder.class);
                    // Opens payment only on success, with the server's detail for the order, not
                    // the list item.
                    if (bean.getStatus()==CodeTable.SUCCESS){
                        Bundle bundle = new  Bundle();
                        bundle.putSerializable("order", bean.getOrder());
                        Intent intent = new Intent();
                        intent.putExtra("orderBundle", bundle);
                        intent.setClass(getContext(), PEPayActivity.class);
                        startActivity(intent);
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("FIL_MESSAGE" , error.getMessage(),error);
                }
            } ){
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("mobile", MyInfos.instance().mobile);
                    // Keyed by both mobile and order number, the same parameters as the pay
                    // button's request.
                    params.put("orderNo", order.getOrder_no());
                    return params;
                }
            };
            Crossbow.get(getContext()).add(request);
        }

    }

}
