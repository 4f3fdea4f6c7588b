/*
 * Shows the user's balance and a list of balance changes, and reloads both from the server every
 * time the screen resumes. onCreate binds the views and installs an empty
 * AssetsChangesListAdapter. onResume calls updateUI, which posts the shared mobile number and, on
 * a success status, writes the balance and refills the adapter. Tapping a row opens a recharge or
 * consumption detail screen keyed by that row's change number. The charge button opens the
 * recharge payment screen.
 */
package com.briteza.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.pay.ConsumptionDetailActivity;
import com.briteza.app.pay.RechargeDetailActivity;
import com.briteza.app.pay.RechargePayActivity;
import com.briteza.app.utils.MobileInfos;
import com.briteza.server.web.utils.bean.AssetsChanges;
import com.briteza.server.web.utils.bean.MyAssetsBean;

import java.util.HashMap;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class AssetsActivity extends AppCompatActivity {

    @Bind(R.id.abc_title) TextView title;
    @Bind(R.id.my_balance) TextView myBalance;
    @Bind(R.id.btn_charge) FancyButton charge;
    @Bind(R.id.assets_list_view) ListView assetsListView;
    private AssetsChangesListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets);
        // Binding must come before title and assetsListView are used below, because those fields
        // stay null until bind runs.
        ButterKnife.bind(this);

        title.setText("我的账户");

        // The adapter is created once here and is only refilled by updateUI, so the list keeps the
        // same adapter across resumes.
        adapter = new AssetsChangesListAdapter(getLayoutInflater());
        assetsListView.setAdapter(adapter);
    }

    /**
     * The request is asynchronous: the listeners run after this method has returned. An error is
     * only logged, so the balance and rows already on screen stay as they were.
     */
    void updateUI() {
        StringRequest postReq = new JPostStringRequest("myAssets", WebServer.assets, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("FIL_MESSAGE", "response ->" + response);

                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                MyAssetsBean assetsBean = gson.fromJson(response, MyAssetsBean.class);
                // A non-success status is ignored without any message, and the screen keeps what
                // it showed before.
                if (assetsBean.getStatus() == CodeTable.SUCCESS) {
                    myBalance.setText(assetsBean.getAssets().getBalance());

                    // notifyDataSetChanged must follow setup so the ListView redraws with the new
                    // rows.
                    adapter.setup(assetsBean.getAssets().getChanges());
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("FIL_MESSAGE", error.getMessage(), error);
            }
        }){
            // The mobile number is read from the shared MobileInfos instance, which LoginFragment
            // fills, at the moment the request builds its parameters.
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                params.put("mobile", MobileInfos.instance().mobile);
                return params;
            }
        };
        Crossbow.get(getApplicationContext()).add(postReq);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate reloads the data each time the activity comes
        // back to the foreground, including on return from the recharge or detail screens.
        updateUI();
    }

    @OnClick(R.id.btn_back)
    public void onClickBackBtn() {
        finish();
    }

    @OnClick(R.id.btn_charge)
    public void onClickCharge() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), RechargePayActivity.class);
        startActivity(intent);
    }

    @OnItemClick(R.id.assets_list_view) void onItemClickListView(int pos) {
        AssetsChanges selected = adapter.getItem(pos);
        Intent intent = new Intent();
        // An is_charge of 1 opens the recharge detail. Any other value, including 0, opens the
        // consumption detail. Both screens receive the change number under serial_no_key.
        if (selected.getIs_charge() == 1) {
            intent.putExtra("serial_no_key", selected.getChg_no());
            intent.setClass(getApplicationContext(), RechargeDetailActivity.class);
        } else {
            intent.putExtra("serial_no_key", selected.getChg_no());
            intent.setClass(getApplicationContext(), ConsumptionDetailActivity.class);
        }
        startActivity(intent);
    }
}
