/*
 * Shows the claim material page for one claim number. Each time the view is made and on each
 * resume, updateUI posts a loadClaimDetail request with the claim number from the fragment
 * arguments. On a success status, the response's view class is stored in the shared
 * InsureClaimDetails instance and picks which of eight frame layouts fills the content frame. That
 * frame may hold two download buttons, which copy a bundled spreadsheet from the app assets to
 * external storage. Create the fragment with newInstance so the claim-number argument exists
 * before updateUI reads it.
 */
package com.briteza.app.ins.clm;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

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
import com.briteza.server.web.utils.bean.ClaimDetailBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class ClaimDetailsFragment extends Fragment {

	/**
	 * Bound in onCreateView and set to null in onDestroyView, so it can only be used while the
	 * view exists.
	 */
	@Bind(R.id.content) FrameLayout content;

    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Key under which newInstance stores the claim number that getParams sends as claimNo.
     */
    private static final String ARG_CLAIM_NO = "claim_no";
    private View rootView;
    /**
     * Kept from onCreateView so setupClaimMaterial can inflate the chosen frame later, when the
     * response arrives.
     */
    private LayoutInflater inflater;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	rootView = inflater.inflate(R.layout.fragment_claim_details, container, false);
    	this.inflater = inflater;
    	
		ButterKnife.bind(this, rootView);
    	
		// Runs after bind because the response handler writes into content; onResume also calls
		// it, so a first showing sends two requests.
		updateUI();
		
		return rootView;
    }
    
	@Override
	public void onResume() {
		super.onResume();
		updateUI();
	}

	void updateUI() {		
		StringRequest req = new JPostStringRequest("loadClaimDetail", WebServer.insure, 
				new Response.Listener<String>() {
				    @Override
				    public void onResponse(String response) {
						 if (getView() == null) return; // the page has gone
						 Log.d("FIL_MESSAGE", "response ->" + response);
						 Gson gson = new GsonBuilder().setPrettyPrinting().create();
						 ClaimDetailBean retBean = gson.fromJson(response, ClaimDetailBean.class);
						 // Any status other than CodeTable.SUCCESS leaves the current frame
						 // unchanged and shows nothing.
						 if (retBean.getStatus() == CodeTable.SUCCESS) {
							 InsureClaimDetails details = InsureClaimDetails.instance();
							 // view_class arrives as a string and is parsed here;
							 // ClaimFormsFragment reads the same shared viewClass field.
							 details.viewClass = Integer.valueOf(retBean.getClaim_detail().getView_class());
							 setupClaimMaterial(details.viewClass);
						 }
				    }
				}, new Response.ErrorListener() {

				    @Override
				    public void onErrorResponse(VolleyError error) {
				    	Log.e("FIL_MESSAGE", error.getMessage(), error);
				    }
				}) {
                // Volley calls this when it builds the POST body, so the argument is read at send
                // time rather than when the request is made.
                protected Map<String, String> getParams() {
               	 InsureClaimDetails details = InsureClaimDetails.instance();

               	 Map<String, String> params = new HashMap<String, String>();
               	 params.put("claimNo", getArguments().getString(ARG_CLAIM_NO));
                    return params;
                }
		};

		// Access the RequestQueue through your singleton class.
		Crossbow.get(rootView.getContext()).add(req);
	}

	
	private void setupClaimMaterial(int viewClass) {
		// The list index equals viewClass: 0 picks frame_mate_1 and 7 picks frame_mate_8; a value
		// outside 0 to 7 makes get throw IndexOutOfBoundsException.
		List<Integer> frameViews = Arrays.asList(R.layout.frame_mate_1, R.layout.frame_mate_2, R.layout.frame_mate_3, R.layout.frame_mate_4,
				R.layout.frame_mate_5, R.layout.frame_mate_6, R.layout.frame_mate_7, R.layout.frame_mate_8);
		// Inflated with no parent, so the root layout parameters of the frame are not applied
		// before addView.
		View mateView = inflater.inflate(frameViews.get(viewClass), null);
		// Clearing first keeps only one frame in content when a later response arrives, as happens
		// after each resume.
		content.removeAllViews();
		content.addView(mateView);
		
		// Looked up after the frame is added, because the buttons live inside the frame; layouts
		// without the button give null and get no listener.
		View download_health_ins = rootView.findViewById(R.id.download_health_ins);
		if (download_health_ins != null) {
			download_health_ins.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					downloadHealthIns();
				}
				});
		}
		
		View download_person_ins = rootView.findViewById(R.id.download_person_ins);
		if (download_person_ins != null) {
			download_person_ins.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					downloadPersonIns();
				}
				});
		}
		
	}

	void downloadHealthIns() {
		// Asset name first, then the file name written to the external storage root.
		copyInsTable("health_ins.xlsx", "理赔申请资格确认表.xlsx");
	}

	void downloadPersonIns() {
		copyInsTable("person_ins.xlsx", "保险金给付申请书.xlsx");
	}

	void copyInsTable(String inputName, String outputName) {
        File outFile = new File(Environment.getExternalStorageDirectory(), outputName);
        // An existing file is kept as is. A failed copy leaves no file and shows the failure text
        // instead of the success toast below.
        if (!outFile.isFile()) {
    		// Try-with-resources closes both streams on success and on failure; the output file is
    		// opened before the asset, so a missing asset still creates an empty file, which the
    		// catch then deletes.
    		try (FileOutputStream fos = new FileOutputStream(outFile);
    			InputStream fis = getActivity().getAssets().open(inputName)) {
    			byte[] buffer = new byte[1024];
    			int length;
    			// read returns -1 at end of stream; the loop also stops on a zero-length read.
    			while ((length = fis.read(buffer)) > 0) {
    				fos.write(buffer, 0, length);
    			}
    			fos.flush();
    		} catch (IOException e) {
    			Log.e("FIL_MESSAGE", "copyInsTable err:" + e.getMessage());
    			outFile.delete();
    			Toast.makeText(rootView.getContext(), R.string.err_others, Toast.LENGTH_SHORT).show();
    			return;
    		}
        }
	
		Toast.makeText(rootView.getContext(), R.string.toast_download_success, Toast.LENGTH_SHORT).show();
	}

	
    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int sectionNumber, String szClaimNo) {
        Fragment fragment = new ClaimDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        // updateUI reads this argument through getArguments, so the fragment must be made through
        // newInstance.
        args.putString(ARG_CLAIM_NO, szClaimNo);
        fragment.setArguments(args);
        return fragment;
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After unbind, content is null and getView returns null, which the response handler
		// checks before touching the views.
		ButterKnife.unbind(this);
	}

}
