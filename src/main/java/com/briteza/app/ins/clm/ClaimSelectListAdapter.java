/*
 * Backs a single-choice list of strings. mCheckedPos records the chosen row and getView draws each
 * row's radio button from it. A map from position to the radio button currently showing that
 * position lets setChecked flip the old and new buttons in place without redrawing the list.
 */
package com.briteza.app.ins.clm;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dradator.ui.commons.JListAdapter;
import com.briteza.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClaimSelectListAdapter extends JListAdapter<String>
{
	/**
	 * Starts at the first row, so a fresh list shows row 0 selected.
	 */
	private int mCheckedPos = 0;
	private Map<Integer, RadioButton> buttons = new HashMap<Integer, RadioButton>();
	
	static class ViewHolder {
		@Bind(R.id.btn_radio) RadioButton btnRadio;
		@Bind(R.id.select) TextView select;
		ViewHolder(View view) {
	      ButterKnife.bind(this, view);
	    }
	}

	ClaimSelectListAdapter( LayoutInflater inflater ){
		super( inflater );
	}
	
	@Override
	public void setup( List<String> items )
	{
		super.setup(items);
		// Keeps the selection if the new list is long enough, else falls back to 0; e.g. selection
		// 5 with a new list of 2 items becomes 0, and an empty list also gives 0.
		mCheckedPos = (items.size() > mCheckedPos )  ? mCheckedPos : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_claim_select, parent, false);
			viewHolder = new ViewHolder( convertView );
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		String select = getItem(position);
		viewHolder.select.setText(select);
		viewHolder.btnRadio.setChecked( (position == mCheckedPos) );
		
		buttons.remove( position );
		// A recycled row's button no longer belongs to the position it was drawn for before.
		buttons.values().remove( viewHolder.btnRadio );
		// With both removals above, each position maps to at most one button and each button to
		// one position.
		buttons.put( position, viewHolder.btnRadio );
		return convertView;
	}
	
	public int currentChecked(){
		return mCheckedPos;
	}
	
	public void  setChecked( int position )
	{
		// Re-tapping the selected row toggles nothing; for a row scrolled out of view the map has
		// no button, so only the log runs.
		if( mCheckedPos != position ){
			RadioButton btn = buttons.get( position );
			if( btn != null ){
				btn.setChecked( true );
			}
			else{
				Log.e("FIL_MESSAGE", "radio button checked release. " + position );
			}
			
			btn = buttons.get(mCheckedPos);
			if( btn != null ){
				btn.setChecked( false );
			}
			else{
				Log.e("FIL_MESSAGE", "radio button unchecked release. " + mCheckedPos );
			}
		}
		// Updated even when a button was missing, so getView draws the right state once the row
		// scrolls back in.
		mCheckedPos = position;
	}
}
