/*
 * Shows the claim material page as one page of a step-by-step claim flow hosted by ClaimActivity.
 * The frame layout is chosen by the view class in the shared InsureClaimDetails instance. The
 * frame is rebuilt each time the page becomes visible, in onCreateView or in setUserVisibleHint,
 * whichever runs once both the view and visibility exist. The previous-step button moves the host
 * back one or two pages; the next-step button opens ClaimExpressActivity with the view class and
 * closes the host. Two buttons in the frame copy bundled spreadsheets to external storage.
 */
package com.briteza.app.ins.clm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briteza.app.R;
import com.briteza.app.utils.InsureClaimDetails;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class ClaimFormsFragment extends Fragment {

	@Bind(R.id.content) FrameLayout content;
	
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Set in onCreateView; setupUI and copyInsTable use it, so they must run only while the view
     * exists.
     */
    private View rootView;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	rootView = inflater.inflate(R.layout.fragment_claim_forms, container, false);
    	
		ButterKnife.bind(this, rootView);
		// A page shown before its view was made gets its frame now.
		if (getUserVisibleHint()) setupUI();
		
		return rootView;
    }
    
	@OnClick(R.id.btn_step_prev) 
	void onClickStepPrev() {
		// The page number given to newInstance for this fragment.
		int sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
		InsureClaimDetails details = InsureClaimDetails.instance();
		// Example: on page 3, needSubSelect true goes back to page 2, while false skips a page and
		// goes to page 1.
		if (details.needSubSelect())
			setCurrentPage(sectionNumber - 1);
		else
			setCurrentPage(sectionNumber - 2);
	}
	
	@OnClick(R.id.btn_step_next) 
	void onClickStepNext() {
		Intent intent = new Intent(getActivity(), ClaimExpressActivity.class);
		// No claim_no extra is added, so ClaimExpressActivity sends no claimNo for a claim started
		// here.
		intent.putExtra("view_class", InsureClaimDetails.instance().viewClass);
		startActivity(intent);
		// Closing the host means going back from the express screen does not return to this flow.
		getActivity().finish();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// getView is null before onCreateView has run; the visibility check in onCreateView covers
		// that case.
		if (isVisibleToUser && getView() != null) {
			setupUI();
		}
	}

	void setupUI() {
		InsureClaimDetails details = InsureClaimDetails.instance();
		
		List<Integer> frameViews = Arrays.asList(R.layout.frame_mate_1, R.layout.frame_mate_2, R.layout.frame_mate_3, R.layout.frame_mate_4,
				R.layout.frame_mate_5, R.layout.frame_mate_6, R.layout.frame_mate_7, R.layout.frame_mate_8);
		// viewClass picks the frame by index, from 0 for frame_mate_1 to 7 for frame_mate_8; other
		// values make get throw IndexOutOfBoundsException.
		View mateView = LayoutInflater.from(getActivity()).inflate(frameViews.get(details.viewClass), null);
		// Clearing first means each visit replaces the old frame instead of stacking a new one on
		// it.
		content.removeAllViews();
		content.addView(mateView);
		
		// Looked up after the frame is added, because the buttons live inside the frame; frames
		// without them give null and get no listener.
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
		copyInsTable("health_ins.xlsx", "理赔申请资格确认表.xlsx");
	}

	void downloadPersonIns() {
		copyInsTable("person_ins.xlsx", "保险金给付申请书.xlsx");
	}

	/**
	 * Existing files are not overwritten. The success toast shows when the copy ran or was skipped;
	 * a failed copy leaves no file and shows the failure text.
	 */
	void copyInsTable(String inputName, String outputName) {
        File outFile = new File(Environment.getExternalStorageDirectory(), outputName);
        if (!outFile.isFile()) {
    		// The output stream opens first, so a missing asset leaves an empty file, which the
    		// catch deletes.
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

	void setCurrentPage(int sectionNumber) {
		FragmentActivity act = getActivity();
		// Does nothing when the host activity is not a ClaimActivity.
		if (act instanceof ClaimActivity)
			((ClaimActivity)act).setCurrentPage(sectionNumber);
	}

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new ClaimFormsFragment();
        Bundle args = new Bundle();
        // onClickStepPrev reads this back to work out the page to return to.
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After unbind, content is null and getView returns null, so the check in
		// setUserVisibleHint keeps setupUI from running.
		ButterKnife.unbind(this);
	}

}
