/*
 * Adapts a list of PEOrder.Order to rows of the item_pe_unpay layout, on top of JListAdapter. Rows
 * are recycled through a ViewHolder kept in each row view's tag. getView fills the number, name,
 * price, amount and quantity text from the item. setSelected records a position, and
 * currentSelected reads that entry back from the inherited list. Unlike
 * SelectUnpayOrderListBaseAdapter, it attaches no handlers to the row's pay and delete views.
 */
package com.briteza.app.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dradator.ui.commons.JListAdapter;
import com.dradator.ui.commons.OnSubButtonClickListener;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.PEOrder;

import java.util.List;

public class SelectUnpayOrderListAdapter extends JListAdapter<PEOrder.Order>{

	private OnSubButtonClickListener<String> listener = null;
	/**
	 * Starts at 0 until setSelected is called, so currentSelected returns the first order before
	 * any selection.
	 */
	private int selectedPosition ;
	SelectUnpayOrderListAdapter(LayoutInflater inflater) {
		super(inflater);
	}

	@Override
	public void setup(List<PEOrder.Order> data){
		super.setup(data);
	} 
	
	public void setOnSubButtonClickListener(OnSubButtonClickListener<String> listener){
		this.listener = listener; 
	}
	
	public void setSelected(int position){
		this.selectedPosition = position; 
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view gets a fresh holder stored as its tag, and a recycled convertView already
		// carries one. Each branch therefore ends with a holder bound to this row.
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_pe_unpay,
					parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		PEOrder.Order item = getItem(position); 
		
		// Amount is set directly while price and quantity go through String.valueOf, so only
		// amount is passed to setText as the getter returns it.
		holder.amount.setText(item.getAmount());
		holder.name.setText(item.getProd_name());
		holder.no.setText(item.getOrder_no());
		holder.price.setText(String.valueOf(item.getPrice()));
		holder.count.setText(String.valueOf(item.getQuantity()));
		
		return convertView;
	}
	
	public PEOrder.Order currentSelected(){
		// No range check, so the recorded position must still be valid for the current list. If
		// the list shrinks after a selection, this get fails.
		return list.get(selectedPosition); 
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
