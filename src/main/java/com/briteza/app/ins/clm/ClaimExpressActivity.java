/*
 * Lets the user choose how the claim material will be delivered, then saves the claim. The claim
 * number and view class come from the starting intent. The two delivery choices act as a pair, and
 * choosing self delivery shows the express number field. onClickStepNext posts a saveClaim request
 * built from that choice, the user name and certificate number held in InsureClaimDetails, and the
 * view class. On success it opens ClaimDetailsActivity for the returned claim number.
 */
package com.briteza.app.ins.clm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindString;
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
import com.briteza.app.utils.InsureClaimDetails;
import com.briteza.server.web.utils.bean.ClaimExpressBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class ClaimExpressActivity extends AppCompatActivity {

	@Bind(R.id.abc_title) TextView title;
	@Bind(R.id.express_no) EditText expressNo;
	@Bind(R.id.rad_org_post) RadioButton orgPost;
	@Bind(R.id.rad_self_post) RadioButton selfPost;
	@Bind(R.id.express_layout) LinearLayout expressLayout;
	
	@BindString(R.string.err_network_access) String err_network_access;
	@BindString(R.string.err_claim_express_no) String err_claim_express_no;

	/**
	 * ClaimFormsFragment starts this screen without a claim_no extra, so this is null on that path
	 * and getParams then sends no claimNo.
	 */
	private String szClaimNo;
	/**
	 * Defaults to 0 when the intent has no view_class extra; it is sent unchanged as the viewClass
	 * parameter.
	 */
	private int viewClass;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_claim_express);
		ButterKnife.bind(this);

		title.setText("理赔资料快递说明");
		szClaimNo = getIntent().getStringExtra("claim_no");
		viewClass = getIntent().getIntExtra("view_class", 0);

		// The back button only closes this screen; nothing is saved.
		final View btnBack = findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
			});
		
	}
	
	@OnClick(R.id.btn_step_next) 
	void onClickStepNext() {
		StringRequest req = new JPostStringRequest("saveClaim", WebServer.insure, 
				new Response.Listener<String>() {
				    @Override
				    public void onResponse(String response) {
						 Log.d("FIL_MESSAGE", "response ->" + response);
						 Gson gson = new GsonBuilder().setPrettyPrinting().create();
						 ClaimExpressBean retBean = gson.fromJson(response, ClaimExpressBean.class);
						 // On success the saved claim's details open and this screen closes.
						 if (retBean.getStatus() == CodeTable.SUCCESS) {
							 showClaimDetails(retBean.getClaim_no());
						 } else {
						 	 Log.e("FIL_MESSAGE", "status:"+retBean.getStatus() + ", info:"+retBean.getInfo());
							 // Every non-success status shows the express-number error text,
							 // whatever the server's info field says; the screen stays open.
							 Toast.makeText(getApplicationContext(), 
									 err_claim_express_no,
									 Toast.LENGTH_SHORT).show();
						 }
				    }
				}, new Response.ErrorListener() {

				    @Override
				    public void onErrorResponse(VolleyError error) {
				    	Log.e("FIL_MESSAGE", error.getMessage(), error);
						 // Network or server failures show the network error text, and the screen
						 // stays open.
						 Toast.makeText(getApplicationContext(), 
								 err_network_access,
								 Toast.LENGTH_SHORT).show();
				    }
				}) {
                protected Map<String, String> getParams() {
               	 InsureClaimDetails details = InsureClaimDetails.instance();

               	 Map<String, String> params = new HashMap<String, String>();
               	 // With company delivery, the express number field is ignored and a fixed text is
               	 // sent as epsNo; otherwise the typed text is sent, even when empty.
               	 if (orgPost.isChecked()) {
                	 params.put("epsNo", "公司统一递交");
               	 } else {
                	 params.put("epsNo", expressNo.getText().toString());
               	 }

               	 // Both values are read from the shared InsureClaimDetails instance at send time.
               	 params.put("userName", details.userName);
               	 params.put("certNo", details.certNo);
               	 params.put("viewClass", String.valueOf(viewClass));
               	 // An empty claim number is treated the same as null, and no claimNo key is added.
               	 if (szClaimNo != null && szClaimNo.length() > 0)
               		 params.put("claimNo", szClaimNo);

               	 return params;
                }
		};

		// Access the RequestQueue through your singleton class.
		Crossbow.get(this).add(req);
	}
	
	void showClaimDetails(String szClaimNo) {
		Intent intent = new Intent(this, ClaimDetailsActivity.class);
		intent.putExtra("claim_no", szClaimNo);
		startActivity(intent);
		// finish removes this screen, so going back from the details screen does not return here.
		finish();
	}
	
	@OnClick({R.id.rad_self_post, R.id.self_text}) 
	public void onClickSelfPost() {
		// Both buttons are set explicitly, so only self delivery stays checked whichever of its
		// two views was tapped.
		orgPost.setChecked(false);
		selfPost.setChecked(true);
		expressLayout.setVisibility(View.VISIBLE);
	}

	@OnClick({R.id.rad_org_post, R.id.org_text}) 
	public void onClickOrgPost() {
		orgPost.setChecked(true);
		selfPost.setChecked(false);
		// INVISIBLE hides the express field but keeps its space in the layout; any typed text
		// stays in the field and is ignored when the request is built.
		expressLayout.setVisibility(View.INVISIBLE);
	}

}
