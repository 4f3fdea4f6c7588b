/*
 * Shows the progress events of one claim. The claim number given to newInstance travels in the
 * fragment arguments. updateUI posts it as claimNo to the insure server's loadClaimTrace call
 * through a Volley queue. It parses the JSON reply with Gson and, on a success status, fills a
 * ClaimTraceListAdapter. The express button opens ClaimExpressActivity with the current view class
 * and claim number and closes the host activity.
 */
package com.briteza.app.ins.clm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.briteza.app.utils.InsureClaimDetails;
import com.briteza.server.web.utils.bean.ClaimTraceBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class ClaimTraceFragment extends Fragment {
	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";
	/**
	 * Read by updateUI's request parameters and by onClickExpress.
	 */
	private static final String ARG_CLAIM_NO = "claim_no";
	private View rootView;

	@Bind(R.id.list_view)ListView listView;
	private ClaimTraceListAdapter listAdapter;
	
	public ClaimTraceFragment() {
	}

	/**
	 * Returns a new instance of this fragment for the given section number.
	 */
	public static Fragment newInstance(int sectionNumber, String szClaimNo ) 
	{
		Fragment fragment = new ClaimTraceFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		args.putString(ARG_CLAIM_NO, szClaimNo);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_claim_trace, container, false);

		ButterKnife.bind(this, rootView);
		
    	listAdapter = new ClaimTraceListAdapter( inflater );
		listView.setAdapter(listAdapter);

		updateUI();
		
		return rootView;
	}

	@OnClick(R.id.btn_express)
	void onClickExpress() {
		Intent intent = new Intent(getActivity(), ClaimExpressActivity.class);
		
		InsureClaimDetails details = InsureClaimDetails.instance();
		// Passes on the same viewClass that ClaimSelectFragment switches on, under the key
		// "view_class".
		intent.putExtra("view_class", details.viewClass);
		
		intent.putExtra("claim_no", getArguments().getString(ARG_CLAIM_NO));		
		startActivity(intent);
		// Closing the host means pressing back on the express screen does not return to this
		// trace.
		getActivity().finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reloads the trace each time the page resumes, e.g. on returning from another activity.
		updateUI();
	}
	
	void updateUI()
	{
		StringRequest req = new JPostStringRequest( "loadClaimTrace",
				WebServer.insure, 
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						Log.d("FIL_MESSAGE", "response ->" + response);

						// Pretty printing only shapes Gson's output, so it has no effect on this
						// parse.
						Gson gson = new GsonBuilder().setPrettyPrinting().create();

						ClaimTraceBean resp = gson.fromJson(response, ClaimTraceBean.class);
						// Any other status leaves the list showing its previous events.
						if ( resp.getStatus() == CodeTable.SUCCESS) {
							listAdapter.setup( resp.getClaim_events() );
							listAdapter.notifyDataSetChanged();
						}
					}
				}, 
				new Response.ErrorListener() {			 
					@Override
					public void onErrorResponse(VolleyError error) {
				        // Errors are only logged; the list keeps what it showed before.
				        Log.e("FIL_MESSAGE", error.getMessage(), error);
				    }
				}) 
		{
			 @Override
			    protected Map<String, String> getParams() {
				// 客户端接口调用
				Map<String, String> params = new HashMap<String, String>();
				// Volley calls getParams when it builds the POST body, so the claim number is read
				// from the arguments at send time.
				params.put("claimNo", getArguments().getString(ARG_CLAIM_NO));
			    return params;
			 }
		};
		
		// rootView is set in onCreateView, so this call needs the view to have been created first,
		// as it is for both callers.
		Crossbow.get( rootView.getContext() ).add( req );		
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Later responses touch only listAdapter, never the cleared listView field.
		ButterKnife.unbind(this);
	}
}
