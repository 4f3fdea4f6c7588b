/*
 * Shows the products of one category as an expandable list, with subcategory headers and product
 * rows beneath them. newInstance stores the section number and category id as arguments.
 * onCreateView inflates the layout, binds listView, attaches an adapter and then calls setupUI,
 * which posts a loadProdByCategory request carrying the user's mobile and the category id. On a
 * success status the response's subcategories become the adapter's groups, and the first group is
 * expanded. Tapping a product opens the sales screen, or the login screen first when the user is
 * not logged in, with the product id and name as extras.
 */
package com.briteza.app.pe.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.ui.commons.JExpandableListAdapter;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.my.LoginActivity;
import com.briteza.app.pe.PESalesActivity;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.PEProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class PEProductFragment extends Fragment {

	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";

	/**
	 * Argument key for the category id that getParams later sends as catId.
	 */
	private static final String ARG_CAT_ID = "card_id";
	/**
	 * Set by the binder in onCreateView and nulled again in onDestroyView, so it is null whenever
	 * the fragment has no view.
	 */
	@Bind(R.id.list_view)
	ExpandableListView listView;
	private View rootView;
	private PEProductListViewAdapter listAdapter;

	/**
	 * Returns a new instance of this fragment for the given section number and category id.
	 */
	public static Fragment newInstance(int sectionNumber, long catId) {
		Fragment fragment = new PEProductFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		args.putLong(ARG_CAT_ID, catId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_pe_product, container, false);
		// Binding must come before listView is used on the next lines, or listView would still be
		// null.
		ButterKnife.bind(this, rootView);
		listAdapter = new PEProductListViewAdapter(inflater);
		listView.setAdapter(listAdapter);
		// Runs after the adapter is attached because the response callback fills listAdapter and
		// expands groups on listView.
		setupUI();

		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				PEProductBean.SubcatsEntity.ProdsEntity prodsEntity = listAdapter.getChild(groupPosition, childPosition);
				Intent intent = new Intent();
				intent.putExtra("prodId", prodsEntity.getProd_id());
				intent.putExtra("prodName", prodsEntity.getProd_name());

				// When logged out the login screen is started instead, with the sales activity
				// class in "clazz" and the product extras carried along in the same intent.
				if (!MyInfos.isLogin()) {
					intent.putExtra("clazz", PESalesActivity.class);
					intent.setClass(getContext(), LoginActivity.class);
				} else {
					intent.setClass(getContext(), PESalesActivity.class);
				}
				startActivity(intent);
				// Returning true marks the click as handled.
				return true;
			}
		});

		return rootView;
	}

	void setupUI() {

		StringRequest request = new JPostStringRequest("loadProdByCategory",
				WebServer.product,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						Log.d("FIL_MESSAGE", "response ->" + response);

						Gson gson = new GsonBuilder()
								.setPrettyPrinting()
								.create();
						// Pretty printing only affects JSON that Gson writes, so parsing behaves
						// the same as with a default Gson.
						PEProductBean bean = gson.fromJson(response, PEProductBean.class);

						if (bean.getStatus() == CodeTable.SUCCESS) {
							ArrayList<JExpandableListAdapter.ChildList<PEProductBean.SubcatsEntity.ProdsEntity>> catList = new ArrayList<>();

							// Each subcategory is itself a child list of products, so it is added
							// directly as one group.
							for (PEProductBean.SubcatsEntity subcat : bean.getSubcats()) {
								catList.add(subcat);
							}
							listAdapter.setup(catList);
							listAdapter.notifyDataSetChanged();

							// The response can arrive after onDestroyView has cleared listView,
							// and with zero groups there is no group 0 to expand.
							if (listView != null && catList.size() > 0) {
								listView.expandGroup(0);
							}

						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// Failures are only logged, so the list stays empty.
				Log.e("FIL_MESSAGE", volleyError.getMessage(), volleyError);
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<>();
				params.put("mobile", MyInfos.instance().mobile);
				// Evaluated when the request is sent; for example, newInstance(2, 15L) sends catId
				// "15".
				params.put("catId", String.valueOf(getArguments().getLong(ARG_CAT_ID)));
				return params;
			}
		};

		// The request is queued through Crossbow using the root view's context.
		Crossbow.get(rootView.getContext()).add(request);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears listView through the binder so the old view tree is no longer referenced.
		ButterKnife.unbind(this);
	}

}
