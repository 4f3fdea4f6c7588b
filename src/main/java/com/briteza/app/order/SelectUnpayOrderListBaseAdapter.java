/*
 * Shows unpaid orders as list rows and gives each row working pay and delete actions. getView
 * fills a row from the order at its position and attaches two click handlers that capture that
 * order. Pay posts a detail request with the user's mobile and the order number, and on a success
 * status opens PEPayActivity with the returned order. Delete opens OrderDelConfirmActivity with
 * the row's own order and sends no request. The data list is only held by reference, so callers
 * must call notifyDataSetChanged after setup, as UnpayFragment does.
 */
package com.briteza.app.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.ui.commons.OnSubButtonClickListener;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.pay.PEPayActivity;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.PEOrder;
import com.briteza.server.web.utils.bean.PESingleOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class SelectUnpayOrderListBaseAdapter extends BaseAdapter {

	private LayoutInflater	        inflater;
	private OnSubButtonClickListener<String> listener = null;
	private List<PEOrder.Order>     datas = null;
	private int selectedPosition ;
	SelectUnpayOrderListBaseAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before any data arrives.
		return datas != null ? datas.size() : 0;
	}

	@Override
	public PEOrder.Order getItem(int position) {
		// Returns null only when no list is set; an out-of-range position still throws from the
		// list.
		return datas != null ? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
 
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	public void setup(List<PEOrder.Order> data){
		// Keeps the caller's list as is and does not refresh the view.
		this.datas = data;
	} 
	
	public void setOnSubButtonClickListener(OnSubButtonClickListener<String> listener){
		this.listener = listener; 
	}
	
	public void setSelected(int position){
		this.selectedPosition = position; 
	}
	
	@Override
	public View getView(int position ,View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycling is the same as in SelectUnpayOrderListAdapter: the holder lives in the row
		// view's tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_pe_unpay,
					parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Final so both click handlers below capture the order shown at this position.
		final PEOrder.Order item = getItem(position); 
		
		holder.amount.setText(item.getAmount());
		holder.name.setText(item.getProd_name());
		holder.no.setText(item.getOrder_no());
		holder.price.setText(String.valueOf(item.getPrice()));
		holder.count.setText(String.valueOf(item.getQuantity()));
		
		// Set on every getView call. On a recycled row the new listener replaces the old one, so
		// the row never acts on an order it no longer shows.
		holder.payTxtBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				// The request is built when the button is clicked, so it uses the mobile number
				// current at that moment.
				StringRequest request = new JPostStringRequest("loadPhscOrderDetail",
						WebServer.order, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Log.d("FIL_MESSAGE" ,  "respone-> "+response);
						Gson gson = new GsonBuilder()  .setPrettyPrinting() .create();
						PESingleOrder bean = gson.fromJson(response, PESingleOrder.class);
						// Only a success status leads on; any other status is dropped without
						// showing the user anything.
						if (bean.getStatus()==CodeTable.SUCCESS){
							Bundle bundle = new  Bundle();
							// The order is wrapped in a Bundle stored under "orderBundle", the
							// same shape the delete handler and UnpayFragment use.
							bundle.putSerializable("order", bean.getOrder());
							Intent intent = new Intent();
							intent.putExtra("orderBundle", bundle);
							intent.setClass(v.getContext(), PEPayActivity.class);
							v.getContext().startActivity(intent);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e("FIL_MESSAGE" , error.getMessage(),error);
					}
				} ){
					// Sent as POST form fields: the user's mobile and the captured order's number.
					@Override
					protected Map<String, String> getParams() {
						Map<String, String> params = new HashMap<String, String>();
						params.put("mobile", MyInfos.instance().mobile);
						params.put("orderNo", item.getOrder_no());
						return params;
					}
				};
				// The request is queued on the view's context; the response and error callbacks
				// run later.
				Crossbow.get(v.getContext()).add(request);
			}
		});
		// Passes the list item itself, not a fresh copy from the server, to the confirm screen.
		holder.delTxtBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new  Bundle();
				bundle.putSerializable("order", item);
				Intent intent = new Intent();
				intent.putExtra("orderBundle", bundle);
				intent.setClass(v.getContext(),OrderDelConfirmActivity.class);
				v.getContext().startActivity(intent);
			}
		});
		
		return convertView;
	}
	
	public PEOrder.Order currentSelected(){
		// No range or null check: this needs setup with a list that still holds the selected
		// position.
		return datas.get(selectedPosition);
	}
	
	static class ViewHolder {
		@Bind(R.id.unpay_no_txt)  TextView no;
		@Bind(R.id.unpay_name_txt) TextView name;
		@Bind(R.id.unpay_price_txt) TextView price;
		@Bind(R.id.unpay_amount_txt) TextView amount;
		@Bind(R.id.unpay_count_txt) TextView count;
		
		@Bind(R.id.unpay_textbtn_del) TextView delTxtBtn;
		@Bind(R.id.unpay_textbtn_pay) TextView payTxtBtn;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
