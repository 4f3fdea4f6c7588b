/*
 * Shows one page of a multi-step claim flow where the user picks a single option from a
 * radio-style list. onCreateView inflates and binds the views, attaches a ClaimSelectListAdapter
 * and routes row taps to the adapter's setChecked. setupUI fills the title and options from the
 * shared InsureClaimDetails singleton. It runs when the page becomes visible with its view already
 * made, or at view creation if the page is already visible. The next and previous buttons ask the
 * hosting ClaimActivity to move one page from this fragment's section number.
 */
package com.briteza.app.ins.clm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briteza.app.R;
import com.briteza.app.utils.InsureClaimDetails;

import java.util.ArrayList;
import java.util.Arrays;

public class ClaimSelectFragment extends Fragment {
	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";

	private int position;
	private View rootView;

	@Bind(R.id.select_title) TextView selectTitle;
	@Bind(R.id.list_view)ListView listView;

	private ClaimSelectListAdapter listAdapter;
	
	public ClaimSelectFragment() {
	}

	/**
	 * Returns a new instance of this fragment for the given section number.
	 */
	public static Fragment newInstance(int sectionNumber) {
		// The section number goes into the arguments so it is still there when the system
		// recreates the fragment; both step buttons read it back.
		Fragment fragment = new ClaimSelectFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_claim_select,
				container, false);
		// Must run before listView is used below, since the bound fields are null until then.
		ButterKnife.bind(this, rootView);
		
    	listAdapter = new ClaimSelectListAdapter( inflater );
		listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		@Override
    		public void onItemClick(AdapterView<?> parent, View view,
    			int position, long id) 
    		{
    			Log.d("FIL_MESSAGE", "onItemClick position = " + position );
    			// The listener's position parameter shadows the field; setChecked flips the radio
    			// buttons in place, so no notifyDataSetChanged is needed here.
    			listAdapter.setChecked( position );
    		}
        });
		// A page shown before its view was made gets its options now.
		if (getUserVisibleHint()) setupUI();

		return rootView;
	}

	@OnClick(R.id.btn_step_next)
	void onClickStepNext() {
		// Asks the host for the page after this one, e.g. section 2 requests page 3.
		setCurrentPage(getArguments().getInt(ARG_SECTION_NUMBER) + 1);
	}

	@OnClick(R.id.btn_step_prev)
	void onClickStepPrev() {
		setCurrentPage(getArguments().getInt(ARG_SECTION_NUMBER) - 1);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// A pager can report visibility before onCreateView has bound the views, so setupUI waits
		// for a view; after onDestroyView getView is null again, which keeps setupUI away from the
		// cleared fields.
		if( isVisibleToUser && getView() != null ){
			setupUI();
		}
	}
	void setupUI()
	{
		InsureClaimDetails details = InsureClaimDetails.instance();
		
		// viewClass picks the page: 7 asks the cause of death, 3 lists the 30 critical illnesses,
		// 4 asks whether a disability came from a traffic accident, and any other value leaves
		// title and list as they were.
		switch( details.viewClass ){
		default:
			break;
		case 7:
			selectTitle.setText("死亡的原因是什么？");
			{
				ArrayList<String> items = new ArrayList<String>();
				// Options follow insType and transport, e.g. insType 0 without transport gives
				// illness, traffic accident and other accident; insType 1 without transport gives
				// illness and accidental death; insType 2 without transport matches none and gives
				// an empty list.
				if( details.insType != 2 ){ items.add("病故"); }
				if( details.insType == 0 || details.transport) { items.add("出交通意外"); }
				if( details.insType == 0 || (details.insType == 2 && details.transport) ){
					items.add("其他意外情况");
				}
				if( details.insType == 1 && !details.transport){ 
					items.add("意外伤害亡故");
				}
				// The adapter keeps the current selection only if it still fits the new list.
				listAdapter.setup(items);
			}
			break;
		case 3:
			selectTitle.setText("请选择重大疾病（共30种）的类型");
			listAdapter.setup(Arrays.asList(
					"1、恶性肿瘤", "2、急性心肌梗塞", "3、脑中风后遗症",
					"4、重大器官移植或造血干细胞移植术\u00a0", "5、冠状动脉搭桥术（或称冠状动脉旁路移植术）",
					"6、终末期肾病（或称慢性肾功能衰竭尿毒症期）", "7、多个肢体缺失", 
					"8、急性或亚急性重症肝炎", "9、良性脑肿瘤",
					"10、慢性肝功能衰竭失代偿期", "11、脑炎后遗症或脑膜炎后遗症", 
					"12、深度昏迷",	"13、双耳失聪", "14、双目失明", "15、瘫痪", "16、心脏瓣膜手术", 
					"17、严重阿尔茨海默病", "18、严重脑损伤",	"19、严重帕金森病", "20、严重Ⅲ度烧伤", "21、严重原发性肺动脉高压",
					"22、严重运动神经元病", "23、语言能力丧失",	"24、重型再生障碍性贫血", "25、主动脉手术",
					"26、严重的多发性硬化",	"27、严重的1\u00a0型糖尿病", "28、侵袭性葡萄胎（或称恶性葡萄胎）", 
					"29、系统性红斑狼疮并发重度的肾功能损害", "30、严重的原发性心肌病"
			));
			break;
		case 4:
			selectTitle.setText("残疾是由交通意外造成的吗？");
			listAdapter.setup(Arrays.asList(
					"是", "不是"	
			));
			break;
		}
		// Runs for every viewClass, including the default, so the list redraws with whatever the
		// adapter holds.
		listAdapter.notifyDataSetChanged();		
	}
	
	void setCurrentPage(int page){
		FragmentActivity activity = getActivity();
		// Only a ClaimActivity host receives the page change; under any other host the step
		// buttons do nothing.
		if(activity instanceof ClaimActivity){
			((ClaimActivity)activity).setCurrentPage( page );
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
