/*
 * Shows the items of one physical-exam product for a card. onCreate inflates the layout, binds the
 * views, wires the back button and an empty list adapter, then calls updateUI. updateUI posts the
 * card number and the user's mobile to the server. The JSON reply is parsed with Gson into
 * PESubDetailsBean. On success its name fills productTitle and its items replace the adapter
 * contents; otherwise the status and info are logged. The views are unbound in onDestroy.
 */
package com.briteza.app.my.pe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.PESubDetailsBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class PESubjectDetailsActivity extends AppCompatActivity {

    @Bind(R.id.abc_title)
    TextView title;

    @Bind(R.id.product_title)
    TextView productTitle;

    @Bind(R.id.list_view)
    ListView listView;

    /**
     * Card number from the launching intent. getParams reads it when the request is sent, so it
     * must be set before updateUI runs.
     */
    private String szCardNo;

    private PESubjectDetailsListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pe_sub_details);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        title.setText("体检项目细则");

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PESubjectDetailsActivity.this.finish();
            }
        });

        // Concatenating with an empty string turns a missing extra into the text "null" rather
        // than a null reference.
        szCardNo = ""+ getIntent().getStringExtra("card_no");
        listAdapter = new PESubjectDetailsListAdapter(LayoutInflater.from(this));
        listView.setAdapter(listAdapter);
        updateUI();
    }

    void updateUI() {
        StringRequest postReq = new JPostStringRequest(
                "loadProdItems", WebServer.product,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A response that arrives after the activity has started finishing is
                        // dropped, so views being torn down are not touched.
                        if (isFinishing()) return;
                        Log.d("FIL_MESSAGE", "response ->"+response);

                        Gson gson = new GsonBuilder()
                                .setPrettyPrinting()
                                .create();
                        PESubDetailsBean bean = gson.fromJson(response, PESubDetailsBean.class);
                        // Only a status equal to CodeTable.SUCCESS updates the screen; otherwise
                        // the list keeps whatever it showed before.
                        if (bean.getStatus() == CodeTable.SUCCESS){

                            productTitle.setText(bean.getProd_name());
                            listAdapter.setup(bean.getProd_items());
                            listAdapter.notifyDataSetChanged();
                        }else{
                            Log.e("FIL_MESSAGE", "status:"+bean.getStatus()+", info:"+bean.getInfo());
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
                params.put("cardNo", szCardNo);
                return params;
            }
        };
        // The request is queued asynchronously, so the listeners run later, after onCreate has
        // already returned.
        Crossbow.get(this).add(postReq);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
