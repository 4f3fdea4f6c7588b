/*
 * Shows one product's sales page as four tabs: a description, the checkup items, the centers where
 * the product applies, and a usage notice. Each tab is filled when selected, by a POST request
 * whose JSON reply Gson decodes into a bean. onCreate reads prodId and prodName from the intent,
 * builds the tabs and adapters and requests the description. The description reply is kept in
 * current_product, which the buy button needs before it opens a quantity dialog. Confirming that
 * dialog posts an order and opens either a paid-order screen or a payment screen. maskLayout
 * covers the page while the order request is outstanding.
 */
package com.briteza.app.pe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.my.pe.PESubjectDetailsListAdapter;
import com.briteza.app.order.PaidOrderInfoActivity;
import com.briteza.app.pay.PEPayActivity;
import com.briteza.app.utils.MyInfos;
import com.briteza.app.utils.PEBookingInfos;
import com.briteza.server.web.utils.bean.PECentersBean;
import com.briteza.server.web.utils.bean.PEOrder;
import com.briteza.server.web.utils.bean.PESalesProductBean;
import com.briteza.server.web.utils.bean.PESingleOrder;
import com.briteza.server.web.utils.bean.PESubDetailsBean;
import com.briteza.server.web.utils.net.SimpleHttpRequest;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class PESalesActivity extends Activity {
    
	
	@Bind(R.id.tabhost)
    TabHost tabHost;		// tab host

    @Bind(R.id.pe_sales_title) 
    TextView title;
    
    //subject Details
    @Bind(R.id.prodSalesItemsListView)
    ListView itemsListView;
    //organization
    @Bind(R.id.apply_org_listview) 
    ListView orgListView;
    
	@Bind(R.id.prodSalesGuideWebView) 
    WebView guideWebView;
	
    // product description
    @Bind(R.id.prod_no_txt) 
	TextView txtProdNo;
    @Bind(R.id.agency_price_txt) 
	TextView txtAgencyPrice;
    @Bind(R.id.prod_instr_txt) 
	TextView txtInstrTxt;
    @Bind(R.id.yf_price_txt) 
	TextView txtYfPrice;
    @Bind(R.id.discount_txt) 
	TextView txtDiscount;
    @Bind(R.id.points_txt) 
	TextView txtPoints;
    @Bind(R.id.count_txt) 
	TextView txtCount;
    @Bind(R.id.score_txt) 
	TextView txtScore;
    
    /////////////////////////////////// organization //////////////////////////////////
    @Bind(R.id.city) 
    TextView city; 
    
    /////////////////////////////////// buy Button ////////////////////////////////////
    @Bind(R.id.pe_buy_btn) 
    Button buyButton; 
    
    @Bind(R.id.banner_image) 
    ImageView bannerImage; 
    /**
     * Reassigned each time the buy dialog is built, so it refers to the confirm button of the
     * latest dialog only.
     */
    private Button acceptBtn;
    @Bind(R.id.expand_btn) 
    ImageButton accordinBtn; 
    
    /**
     * Backs the checkup-items tab; loadProdItems refills it on each selection of that tab.
     */
    private PESubjectDetailsListAdapter listAdapter;
    private SalesApplyOrgListAdapter centerListAdapter;
    
    
    @Bind(R.id.buy_progress) 
    ProgressBar buyProgress; 
    
    @Bind(R.id.mask_layout) 
    FrameLayout maskLayout; 
    
    /**
     * Stays null until a description reply with success status arrives in updateUI. The buy button
     * does nothing while it is null, and createOrder reads the product id from it.
     */
    private PESalesProductBean.ProductDesc current_product;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pesales);
        ButterKnife.bind(this);
        // accept through intent
        Intent intent = getIntent();
    	// Without a prodId extra the activity finishes and shows a toast.
    	if(! intent.hasExtra("prodId")){
    		this.finish();
    		Toast.makeText(this, "参数不正确", Toast.LENGTH_SHORT).show();
    	}
    	// getLongExtra yields 0 when the extra is absent. The value is boxed into the Long field
    	// that every request's getParams later reads.
    	prodId = intent.getLongExtra("prodId", 0);
    	prodName = intent.getStringExtra("prodName");
    	// set the title
    	this.title.setText(this.prodName);
    	
    	// set the progressbar
    	// show the progress
    	this.buyProgress.setIndeterminate(true);
    	
        // setup() must run before addTab when the TabHost comes from a layout rather than a
        // TabActivity.
        tabHost.setup();
        TabHost.TabSpec ts;

        // The order of these four tabs fixes their indexes 0 to 3, which onCheckedChanged and
        // onResume rely on, index 2 being the centers tab.
        ts = tabHost.newTabSpec("0");
        ts.setIndicator("简介");
        ts.setContent(R.id.tab0);
        tabHost.addTab(ts);
        
        ts = tabHost.newTabSpec("1");
        ts.setIndicator("体检项目");
        ts.setContent(R.id.prodSalesItemsListView);
        tabHost.addTab(ts);
        
        ts = tabHost.newTabSpec("2");
        ts.setIndicator("适用机构");
        ts.setContent(R.id.tab2);
        tabHost.addTab(ts);
        
        ts = tabHost.newTabSpec("3");
        ts.setIndicator("使用须知");
        ts.setContent(R.id.prodSalesGuideWebView);
        tabHost.addTab(ts);

        tabHost.setCurrentTab(0);
        // ButterKnife.bind has already attached the checked-change listener, so this call reaches
        // onCheckedChanged if the button was not already checked.
        RadioButton descBtn = (RadioButton) findViewById(R.id.prod_sales_desc);
        descBtn.setChecked(true);
        
        // setup the listview
        listAdapter = new PESubjectDetailsListAdapter(getLayoutInflater());
        itemsListView.setAdapter(listAdapter);
        
        centerListAdapter = new SalesApplyOrgListAdapter(getLayoutInflater());
        orgListView.setAdapter(centerListAdapter);
        // Opens the center page for the tapped row, passing the center's id, address, phone and
        // name as string extras.
        orgListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getItem returns Object, so the cast relies on the adapter holding CentersEntity
				// rows from loadCenter.
				PECentersBean.CentersEntity item = (PECentersBean.CentersEntity) centerListAdapter.getItem(position);
				Intent intent = new Intent();
				intent.putExtra("centerId", String.valueOf(item.getCenter_id()));
				intent.putExtra("centerAddr", item.getCenter_addr());
				intent.putExtra("centerPhone",item.getCenter_tel());
				intent.putExtra("centerName",item.getCenter_text());
				intent.setClass(getApplicationContext(), PECenterActivity.class);
				startActivity(intent);
			}
		});
        
        // The description arrives asynchronously. Until the reply sets current_product, taps on
        // the buy button are ignored.
        updateUI();
        buyButton.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// show the accept Dialog
				if( null != current_product ){
					LayoutInflater inflater = getLayoutInflater();
			        View layout = inflater.inflate(R.layout.custom_dialog, (ViewGroup) findViewById(R.id.dlg_main_layout));
			        
			        ImageView subBtn = (ImageView) layout.findViewById(R.id.image_btn_sub);
			        ImageView plusBtn = (ImageView) layout.findViewById(R.id.img_btn_plus);
			        Button cancelBtn = (Button) layout.findViewById(R.id.btn_cancel);
			        acceptBtn = (Button) layout.findViewById(R.id.btn_confirm);
	        
				        // One touch listener is shared by all four dialog buttons; it keeps no
				        // state, only dims the view it is given.
				        View.OnTouchListener onTouchListener = new DialogOnTouchListener();
						AlertDialog dialog = new AlertDialog.Builder(PESalesActivity.this)
														    .setView(layout)
														    .show();
						
				        // The listener keeps this dialog so that cancel can dismiss it and confirm
				        // can hand it to createOrder.
				        DialogClickListener msgListener = new DialogClickListener(dialog);
				        
				        subBtn.setOnTouchListener(onTouchListener);
				        subBtn.setOnClickListener(msgListener);
			        
				        plusBtn.setOnTouchListener(onTouchListener);
				        plusBtn.setOnClickListener(msgListener);
			        
				        cancelBtn.setOnTouchListener(onTouchListener);
				        cancelBtn.setOnClickListener(msgListener);
			        
				        acceptBtn.setOnTouchListener(onTouchListener);
				        acceptBtn.setOnClickListener(msgListener);
			        
				        
				        TextView prod_name = (TextView) layout.findViewById(R.id.accept_prod_name);
				        TextView prod_price = (TextView) layout.findViewById(R.id.accept_prod_price);
				        TextView prod_amount = (TextView) layout.findViewById(R.id.accept_prod_amount);
				        // Price and total both start at yf_price, the total for a single unit.
				        prod_name.setText( current_product.getProd_name());
				        prod_price.setText( current_product.getYf_price());
				        prod_amount.setText( current_product.getYf_price());
				        // the total follows the count as typed, and as + and - set it
				        ((EditText) layout.findViewById(R.id.accept_prod_count)).addTextChangedListener(new TextWatcher() {
				            @Override
				            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				            @Override
				            public void onTextChanged(CharSequence s, int start, int before, int count) {}
				            @Override
				            public void afterTextChanged(Editable s) {
				                // An empty field counts as 0, so the total shows 0. Typing 3 with
				                // a price of 120 gives 360. The price text must parse as an int.
				                int count = s.length() == 0 ? 0 : Integer.valueOf(s.toString());
				                prod_amount.setText(String.valueOf(count * Integer.valueOf(prod_price.getText().toString())));
				            }
				        });
				}
			}
		});
    }
    
    @OnClick(R.id.expand_btn)
    public void accordinBanner() {
    	// Only GONE counts as hidden. Any other visibility, INVISIBLE included, leads to the else
    	// branch and hides the banner.
    	if(this.bannerImage.getVisibility() == View.GONE){
        	this.bannerImage.setVisibility(View.VISIBLE);
        	this.accordinBtn.setBackgroundResource(R.drawable.top_up);
    	}else{
        	this.bannerImage.setVisibility(View.GONE);
        	this.accordinBtn.setBackgroundResource(R.drawable.top_down);
    	}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Index 2 is the centers tab, so the center list and city name are reloaded whenever the
		// page returns to the foreground on it, using the city id PEBookingInfos holds at that
		// moment.
		if( tabHost.getCurrentTab() == 2 ){
			this.loadCenter();
		}
	}

	/**
	 * Posts an order built from what the dialog currently displays: the count, the unit price and
	 * the total, each sent as shown text. It also sends the user's mobile and the product id. The
	 * dialog is hidden as soon as the request is sent, not when the reply comes. Both callbacks
	 * hide the mask that OnClickAccept showed.
	 */
	void createOrder( Dialog dialog){
		EditText count = (EditText) dialog.findViewById(R.id.accept_prod_count);
		TextView amount = (TextView) dialog.findViewById(R.id.accept_prod_amount);
		TextView price = (TextView) dialog.findViewById(R.id.accept_prod_price);
		
		String url = WebServer.sales + "?cmd=buyPhsc";
			
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", MyInfos.instance().mobile);
		params.put("prodId", current_product.getProd_id());
		params.put("quantity", count.getText().toString());
		params.put("price", price.getText().toString());
		params.put("totalAmount", amount.getText().toString());
	    
		// get data through url
		SimpleHttpRequest.sendPost(url, params , new SimpleHttpRequest.JsonParserCallBack(){
			@Override
			public void parser(final String result) {
				Log.d("FIL_MESSAGE", "respone-> " + result);
				// The mask is cleared before decoding, so it disappears even when the status is
				// not success; in that case nothing else happens and the user stays on the page.
				PESalesActivity.this.maskLayout.setVisibility(View.GONE);
				// decode the data
				Gson gson =new GsonBuilder().setPrettyPrinting().create();
				PESingleOrder bean = gson.fromJson(result, PESingleOrder.class);
				if( bean.getStatus() == CodeTable.SUCCESS){
					PESingleOrder.Order singleOrder = bean.getOrder();
							// 如果余额够，显示支付成功界面；否则显示付款界面
					if(singleOrder.getBal_enough() == 1){
						// show the paid order
						PEOrder.Order order = new PEOrder.Order();
						order.setOrder_no(singleOrder.getOrder_no());
						order.setQuantity(singleOrder.getQuantity());
						order.setPay_date(singleOrder.getOrder_time());
						order.setProd_name(singleOrder.getProd_name());
						order.setAmount(singleOrder.getAmount());
						order.setSeller(singleOrder.getSeller());
						order.setShow_url(singleOrder.getShow_url());
						order.setPartner(singleOrder.getPartner());
						order.setNotify_url(singleOrder.getNotify_url());
						order.setProd_desc(singleOrder.getProd_desc());
						order.setPrice(singleOrder.getPrice());

						Bundle bundle = new Bundle();
						// Both branches use the same keys: the order goes into a Bundle under
						// "order", and the bundle goes into the intent under "orderBundle".
						bundle.putSerializable("order", order);
						Intent intent = new Intent();
						intent.putExtra("orderBundle", bundle);
						intent.setClass( getApplicationContext(), PaidOrderInfoActivity.class);
						startActivity(intent);
					}else{
						// set the data and navigate to the pay activity
						Bundle bundle = new Bundle();
						bundle.putSerializable("order", singleOrder);
						Intent intent = new Intent();
						intent.putExtra("orderBundle", bundle);
						intent.setClass( getApplicationContext(), PEPayActivity.class);
						startActivity(intent);
					}
				}
			}
		}, new SimpleHttpRequest.ErrorCallBack(){
			@Override
			public void onError(Exception e) {
				Log.d("FIL_MESSAGE", "respone-> " + e.toString() );
				PESalesActivity.this.maskLayout.setVisibility(View.GONE);
			}
		});
		// hide() keeps the dialog object, so the count and total views read above stay valid.
		dialog.hide();
	}
    
    /**
     * Posts "loadProdDesc" to the product endpoint with mobile and prodId. On success status it
     * fills the description tab's text views and stores the product in current_product. Any other
     * status is ignored, and network errors are only logged.
     */
    void updateUI(){
    	// set the parameter
    	StringRequest stringRequest = new JPostStringRequest(
            "loadProdDesc",
            WebServer.product,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("FIL_MESSAGE", "respone-> " + response);
                    Gson gson =new GsonBuilder().setPrettyPrinting().create();
                    PESalesProductBean bean = gson.fromJson(response, PESalesProductBean.class);
					if( bean.getStatus() == CodeTable.SUCCESS){
						PESalesProductBean.ProductDesc desc = bean.getProd_desc();
						PESalesActivity.this.current_product = desc;
						PESalesActivity.this.txtInstrTxt.setText( desc.getInstr());
						PESalesActivity.this.txtProdNo.setText( desc.getNo());
						PESalesActivity.this.txtAgencyPrice.setText( desc.getAgency_price());
						// Appending "" turns the value into a string, so setText gets text
						// whatever type the getter returns.
						PESalesActivity.this.txtYfPrice.setText(desc.getYf_price() + "");
						
						// discount
						String disc = desc.getDiscount() + "";
						// A one-character discount gets a trailing zero, so 8 is shown as "80%"
						// while 75 stays "75%".
						if( disc.length() < 2){
							disc += "0"; 
						}
						PESalesActivity.this.txtDiscount.setText( disc + "%" );
						PESalesActivity.this.txtPoints.setText( desc.getPoints() );
						PESalesActivity.this.txtCount.setText( String.valueOf(desc.getCount()));
						
						// score
						String scoreStr = "";
						// One star per point of score: 3 gives "★★★", and 0 or less gives an empty
						// label.
						for( int i = 0; i < desc.getScore(); i++){
							scoreStr = scoreStr + "★";
						}
						PESalesActivity.this.txtScore.setText(scoreStr);
					}
				}
            }, 
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("FIL_MESSAGE",error.getMessage(),error);
                }
            }){
            // Volley calls getParams when it builds the request body, so prodId and mobile are
            // read at send time, not when the request is created.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", MyInfos.instance().mobile );
                params.put("prodId", PESalesActivity.this.prodId.toString() );
                return params;
            }
        };
        // The request goes onto Crossbow's queue for the application context. The listeners run
        // when it completes.
        Crossbow.get(getApplicationContext()).add(stringRequest);
    }
    

    /**
     * Requests the checkup items for the product and hands the returned list to listAdapter, then
     * refreshes the list. A non-success status logs the status and info text instead.
     */
    public void loadProdItems(){

    	StringRequest stringRequest = new JPostStringRequest(
                "loadProdItems",
                WebServer.product,
			    new Response.Listener<String>() {
			        @Override
			        public void onResponse(String response) {
			        	Log.d("FIL_MESSAGE", "response ->" + response );

                        Gson gson =new GsonBuilder().setPrettyPrinting().create();
                        PESubDetailsBean bean = gson.fromJson(response, PESubDetailsBean.class);
                        if( bean.getStatus() == CodeTable.SUCCESS){
                            listAdapter.setup(bean.getProd_items());
                            listAdapter.notifyDataSetChanged();
                        }else{
                            Log.e("FIL_MESSAGE", "status:"+ bean.getStatus() + ", info:" + bean.getInfo() );
                        }
			        }
			    }, 
			    new Response.ErrorListener() {
			        @Override
			        public void onErrorResponse(VolleyError error) {
			            Log.e("FIL_MESSAGE",error.getMessage(),error);
			        }
			    }){
		        @Override
		        protected Map<String, String> getParams() {
		            Map<String, String> params = new HashMap<String, String>();
		            params.put("mobile", MyInfos.instance().mobile );
		            params.put("prodId", PESalesActivity.this.prodId.toString() );
		            return params;
		        }
		    };
        Crossbow.get(this).add(stringRequest);

    }
    
    /**
     * Closes this page and returns to the previous screen.
     */
    @OnClick(R.id.btn_back)
    public void onClickBack(){
    	this.finish();
    }
    
    
    /**
     * Opens the city picker without waiting for a result. The choice is only picked up when
     * loadCenter next reads PEBookingInfos.
     */
    @OnClick(R.id.btn_switch_city)
    void onClickSwitchCity(){
    	Intent intent = new Intent(this, PECityActivity.class);
        startActivity(intent);
    }
    
    /**
     * Posts "loadCenters" to the center endpoint. On success it shows the returned city name and
     * fills the center list. A city id of 0 in PEBookingInfos is treated as no city, and the
     * cityId parameter is left out.
     */
    void loadCenter(){

    	StringRequest stringRequest = new JPostStringRequest(
                "loadCenters",
                WebServer.center,
				new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    	
                        Log.d("FIL_MESSAGE", "respone-> " + response);
                        Gson gson =new GsonBuilder().setPrettyPrinting().create();
                        PECentersBean bean = gson.fromJson(response, PECentersBean.class);
						if( bean.getStatus() == CodeTable.SUCCESS){
							// show the city
							PESalesActivity.this.city.setText( bean.getCity_name());
							// build the data 
							centerListAdapter.setup(bean.getCenters());
							centerListAdapter.notifyDataSetChanged();
							
							PEBookingInfos.instance().getCenter();
						}
					}
                }, 
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("FIL_MESSAGE",error.getMessage(),error);
                    }
                }){
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("mobile", MyInfos.instance().mobile );
    				params.put("prodId", PESalesActivity.this.prodId.toString() );
    				if( 0 != PEBookingInfos.instance().getCity_id() )
    					params.put("cityId", String.valueOf( PEBookingInfos.instance().getCity_id() ));
                    return params;
                }
            };
            Crossbow.get(getApplicationContext()).add(stringRequest);
    }
    
    /**
     * Loads a local HTML page from the app's assets, so this tab needs no request.
     */
    void loadGuide(){
		guideWebView.loadUrl("file:///android_asset/useNotice.html");
    }

    /**
     * Only the newly checked button is acted on; the event for the button being unchecked is
     * ignored, so each switch runs one load. Nothing is cached, and every selection requests its
     * tab's data again.
     */
    @OnCheckedChanged({R.id.prod_sales_desc,R.id.prod_sales_items,R.id.prod_sales_org, R.id.prod_sales_guide}) 
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			switch (button.getId()) {
			case R.id.prod_sales_desc:
				tabHost.setCurrentTab(0);
				updateUI();
				break;
			case R.id.prod_sales_items:
				tabHost.setCurrentTab(1);
				loadProdItems();
				break;
			case R.id.prod_sales_org:
				tabHost.setCurrentTab(2);
				loadCenter();
				break;
			case R.id.prod_sales_guide:
				tabHost.setCurrentTab(3);
				loadGuide();
				break;
			}

		}
	}
    
    
    /**
     * Routes the four dialog buttons by view id. The dialog passed in is the one cancel dismisses
     * and confirm sends to createOrder.
     */
    class DialogClickListener  implements View.OnClickListener{
        private Dialog dialog;
        public DialogClickListener(Dialog dialog){
            this.dialog=dialog;
        }
        
        public void onClick(View v) {
            switch (v.getId()) {
            	case R.id.btn_confirm : OnClickAccept(v);break;
                case R.id.btn_cancel : OnClickCancel(v);break;
                case R.id.image_btn_sub : OnClickSub(v);break;
                case R.id.img_btn_plus : OnClickPlus(v);break;
            }
        }

		/**
		 * The listener has only the clicked view, so it reaches the count, price and total through
		 * the dialog's root view. The count rises by one up to 100: at 99 it becomes 100, and at
		 * 100 nothing changes. A count of 4 at price 25 becomes 5 with a total of 125. setText
		 * also fires the text watcher, which computes the same total.
		 */
		public void OnClickPlus(View view) {
			EditText editText = (EditText) view.getRootView().findViewById(R.id.accept_prod_count);
			int input_plus_value = editText.length() == 0 ? 0 : Integer.valueOf(editText.getText().toString());
        	if( input_plus_value < 100 ){
        		editText.setText(String.valueOf(input_plus_value+1) );
        		
                TextView amount = (TextView) view.getRootView().findViewById(R.id.accept_prod_amount);
                TextView price = (TextView) view.getRootView().findViewById(R.id.accept_prod_price);
               
                int current_price  = Integer.valueOf(price.getText().toString());
                amount.setText( String.valueOf( (input_plus_value + 1) * current_price ) );
        	
        	}
		}

		/**
		 * Lowers the count by one but never below 1: 5 at price 25 becomes 4 with a total of 100.
		 * At 1, 0 or an empty field nothing changes.
		 */
		public void OnClickSub(View view) {
			EditText editText = (EditText) view.getRootView().findViewById(R.id.accept_prod_count);
			int input_sub_value = editText.length() == 0 ? 0 : Integer.valueOf(editText.getText().toString());
        	if( input_sub_value > 1 ){
        		editText.setText(String.valueOf(input_sub_value-1) );
        		
                TextView amount = (TextView) view.getRootView().findViewById(R.id.accept_prod_amount);
                TextView price = (TextView) view.getRootView().findViewById(R.id.accept_prod_price);
               
                int current_price  = Integer.valueOf(price.getText().toString());
                amount.setText( String.valueOf( (input_sub_value - 1) * current_price ) );
        	
        	}
		}

		public void OnClickCancel(View view) {
			this.dialog.dismiss();
		}

		/**
		 * The mask is shown first and then covers the page until one of createOrder's callbacks
		 * hides it again.
		 */
		public void OnClickAccept(View view) {
			Log.d("FIL_MESSAGE", "OnClickAccept-> " );
			// 进入到支付页面 
			PESalesActivity.this.maskLayout.setVisibility(View.VISIBLE);
			PESalesActivity.this.createOrder(dialog);			
		}
    }
	
	// dims a dialog button while it is pressed
    class DialogOnTouchListener  implements View.OnTouchListener{

    	/**
    	 * Returning false leaves the touch unconsumed, so the button's click listener still
    	 * receives the tap.
    	 */
    	@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if( motionEvent.getAction() == MotionEvent.ACTION_DOWN ){
				view.setAlpha( 0.6F );
			}else if( motionEvent.getAction() == MotionEvent.ACTION_UP ){
				view.setAlpha( 1F );
			}
			return false;
		}
     }
    
    /**
     * Set from the intent in onCreate. It is read by toString in each request's getParams, so it
     * must be set before any request is sent.
     */
    Long prodId;
    String prodName;
    
}
