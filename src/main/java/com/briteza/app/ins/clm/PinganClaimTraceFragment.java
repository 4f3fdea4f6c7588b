/*
 * Shows the trace of one claim and lets the user download its payment notice. updateUI posts the
 * claim number as loadClaimTraceV2 to WebServer.insureV2 through Volley, both when the view is
 * created and on each resume. A successful reply fills the three text fields and keeps the notice
 * URL in bookDownloadUrl. onClickDownload hands that URL to the system DownloadManager and
 * remembers the returned id, which the receiver matches against completion broadcasts to show a
 * toast. myDownloadReference also decides when the receiver is registered and unregistered.
 */
package com.briteza.app.ins.clm;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.briteza.server.web.utils.bean.ClaimInsV2Bean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class PinganClaimTraceFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_CLAIM_NO = "claim_no";

    private View rootView;

    @Bind(R.id.payment_type)   TextView paymentType;
    @Bind(R.id.payment_date)   TextView paymentDate;
    @Bind(R.id.claim_details)  TextView claimDetails;
    @Bind(R.id.btn_download)   FrameLayout bottomLayout;

    private String bookDownloadUrl;

    /**
     * -1 means nothing has been enqueued yet. Any other value is the id of the latest download and
     * means the receiver has been registered.
     */
    private long myDownloadReference = -1;

    /**
     * Receives every download-complete broadcast in the system, not only this fragment's, which is
     * why the id is checked below.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // A broadcast without the id yields -1, which does not match once a download has been
            // enqueued.
            long downloadReference = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // Check if the received broadcast is for our enqueued download by matching download id
            if (myDownloadReference == downloadReference) {
                Toast.makeText(getContext(), "赔付通知书下载完成，已保存到系统的下载目录。", Toast.LENGTH_LONG).show();
            }
        }
    };

    IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pingan_claim, container, false);
        ButterKnife.bind(this, rootView);
        updateUI();
        return rootView;
    }

    @OnClick(R.id.btn_download)
    void onClickDownload() {
        // Nothing happens until a successful reply has supplied a non-empty URL.
        if (bookDownloadUrl == null || bookDownloadUrl.equals(""))
            return;
        // Registered once, with the first download; onDestroy releases it.
        if (myDownloadReference == -1)
            getActivity().registerReceiver(receiver, filter);

        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(bookDownloadUrl);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("下载");
        request.setDescription("赔付通知书正在下载");
        // Roaming downloads are refused, and the file is always saved under one fixed name in the
        // public Downloads directory.
        request.setAllowedOverRoaming(false);

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "赔付通知书.pdf");

        // Only the newest id is kept. If a second download is enqueued before the first ends, say
        // ids 12 then 13, the completion of 12 shows no toast.
        myDownloadReference = downloadManager.enqueue(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. On first display this comes on top of the request from
        // onCreateView, so two requests go out.
        updateUI();
    }

    void updateUI() {
        StringRequest stringRequest = new JPostStringRequest("loadClaimTraceV2",
                WebServer.insureV2,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Replies can arrive after onDestroyView has unbound the fields, leaving
                        // them null, so this check guards every field write below.
                        if (getView() == null) return; // the page has gone
                        Log.d("FIL_MESSAGE","response ->" + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        ClaimInsV2Bean bean = gson.fromJson(response, ClaimInsV2Bean.class);
                        // Any other status leaves the text fields and bookDownloadUrl as they
                        // were.
                        if (bean.getStatus() == CodeTable.SUCCESS) {
                            ClaimInsV2Bean.ClaimTrace info = bean.getClaim_info();
                            paymentType.setText(info.getPayment_type());
                            paymentDate.setText(info.getPayment_date());
                            bookDownloadUrl = info.getBook_url();
                            claimDetails.setText(info.getClaim_details());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getView() == null) return;
                // INVISIBLE hides the download area but keeps its layout space.
                bottomLayout.setVisibility(View.INVISIBLE);
                Log.e("FIL_MESSAGE", error.getMessage(), error);
            }
        }) {
            @Override
            protected Map<String ,String > getParams() {
                Map<String ,String > params = new HashMap<>();
                params.put("claimNo", getArguments().getString(ARG_CLAIM_NO));

                return params;
            }
        };

        Crossbow.get(getContext()).add(stringRequest);
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int sectionNumber, String szClaimNo) {
        Fragment fragment = new PinganClaimTraceFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(ARG_CLAIM_NO, szClaimNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if onClickDownload registered the receiver, since unregistering a
        // receiver that was never registered throws.
        if (myDownloadReference != -1)
            getActivity().unregisterReceiver(receiver);
    }
}
