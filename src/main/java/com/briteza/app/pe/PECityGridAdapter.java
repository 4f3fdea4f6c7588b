/*
 * Shows cities in a sticky-header grid as radio buttons, one per entry, with one header for each
 * first character of the category text. The single choice is held as an index in mCheckedPos, and
 * getView sets each recycled cell's checked state from it. A map from position to last bound
 * button lets setChecked flip the two affected buttons at once. The current* getters read the
 * chosen entry back by that index.
 */
package com.briteza.app.pe;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dradator.ui.commons.JListAdapter;
import com.dradator.ui.commons.OnSubButtonClickListener;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.PECityBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PECityGridAdapter extends JListAdapter<PECityBean.DatasEntity> implements StickyGridHeadersSimpleAdapter{

	static class HeaderViewHolder {
		@Bind(R.id.header_text) TextView headerText;

		HeaderViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolder {
		@Bind(R.id.btn_radio) RadioButton btnRadio;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	private OnSubButtonClickListener<String> listener = null;

	private int mCheckedPos = 0;

	private Map<Integer, RadioButton> buttons = new HashMap<>();
	
	PECityGridAdapter(LayoutInflater inflater) {
		super(inflater);
	}

	public void setup(List<PECityBean.DatasEntity> list) {
		super.setup(list);
		// Keeps the choice if it still fits the new list and otherwise resets it to 0: a choice of
		// 5 with a new 3-entry list becomes 0.
		mCheckedPos = list.size() > mCheckedPos ? mCheckedPos : 0;
	}
	
	public void setOnSubButtonClickListener(OnSubButtonClickListener<String> listener) {
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.grid_item_pe_city, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		final PECityBean.DatasEntity item = getItem(position);

		holder.btnRadio.setText(item.getCity_text());
		holder.btnRadio.setChecked(position== mCheckedPos);
		buttons.remove(position);
		buttons.put(position, holder.btnRadio);
		return convertView;
	}
	
	public int currentChecked() {
		return mCheckedPos;
	}

	public String currentCity() {
		return getItem(mCheckedPos).getCity_text();
	}

	public long currentCityId() {
		return getItem(mCheckedPos).getCity_id();
	}

	public PECityBean.DatasEntity currentSelected() {
		return list.get(mCheckedPos);
	}

	/**
	 * Selects the first entry whose city text equals city and returns its index; with no match
	 * nothing is selected and the list size is returned, e.g. 4 for a 4-entry list. city must not
	 * be null.
	 */
	public int setCheckedWithCity(String city) {
		int pos = 0;
		for (PECityBean.DatasEntity item : list) {
			if (city.equals(item.getCity_text())) {
				setChecked(pos);
				break;
			}
			++pos;
		}
		return pos;
	}

	public void setChecked(int pos) {
		if (mCheckedPos != pos) {
			// The map only holds positions that getView has drawn; when a button is absent only a
			// log is written, and the cell takes its state from mCheckedPos the next time getView
			// binds it.
			RadioButton button = buttons.get(pos);
			if (button != null) {
				button.setChecked(true);
			} else {
				Log.e("FIL_MESSAGE", "radio button checked release. " + pos);
			}

			button = buttons.get(mCheckedPos);
			if (button != null) {
				button.setChecked(false);
			} else {
				Log.e("FIL_MESSAGE", "radio button unchecked release. " + mCheckedPos);
			}
		}

		mCheckedPos = pos;
	}


	@Override
	public long getHeaderId(int position) {

		// The header id is the character code of the category's first character, so categories
		// starting alike share a header, e.g. 'H' gives 72; the category text must not be empty.
		return getItem(position).getCat_text().subSequence(0, 1).charAt(0);
	}

	public int getHeaderNum(int index) {
		// Counts runs of equal consecutive category texts across the whole list: categories A, A,
		// B, A give 3.
		String cat_text = "";
		int i = 0;
		for (PECityBean.DatasEntity item : list) {
			if(!cat_text.equals(item.getCat_text())) {
				cat_text = item.getCat_text();
				++i;
			}
		}
		return i;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.header, parent, false);
			holder = new HeaderViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder)convertView.getTag();
		}

		PECityBean.DatasEntity item = getItem(position);
		holder.headerText.setText(item.getCat_text());

		return convertView;
	}

}
