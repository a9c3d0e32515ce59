/*
 * Maps the game's ThirdPlat calls onto MiCommplatform and the N, M and SP calls. The constructor
 * posts message 1 to initHandler on the UI thread. That handler starts the login and N.onCreate,
 * then 15 seconds later runs the M setup, whose init-done callback calls SP.s with spotListener.
 * Pay stores the product's codes in shared fields and then, on the UI thread, calls either N.cmd
 * with handler or miPay. Both paths report the outcome through ThirdPlatformUtil.nativePayResult.
 * GetState returns fixed strings, and most lifecycle hooks do nothing.
 */
package com.util.game;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.f.l.e.N;
import com.lejn.iwlv.wuii.Cfg;
import com.lejn.iwlv.wuii.IStdListener;
import com.lejn.iwlv.wuii.M;
import com.lejn.iwlv.wuii.std.ISpotListener;
import com.lejn.iwlv.wuii.std.SP;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.fenvovio.game.AppActivity;

public class ThirdPlatImpl extends ThirdPlat{
  
	/**
	 * Same object as context. It is used for runOnUiThread and as the host activity passed to
	 * every SDK call.
	 */
	private AppActivity instance;
	private Context context;
	private String TAG = "ThirdPlatImpl";
	/**
	 * These fields hold the last Pay call's product. The posted runnable and the miPay thread read
	 * the fields themselves later, not copies taken at call time.
	 */
	private String pay_yi;
	private String sMoney;
	private String mi_tool;
	private String product_name;
	private String n_order;

	public ThirdPlatImpl(AppActivity gameActivity) {
		instance = gameActivity;
		context = gameActivity;

		initSDK();
	}
	/**
	 * initHandler is bound to the looper of the constructing thread, which is the main thread when
	 * built from onCreate, so message 1 is handled there.
	 */
	private void initSDK(){
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initHandler.sendEmptyMessage(1);
			}
		});
	}

	@Override
	public void Pay(final float price, final int type,String name,String orderId) {
		// Only the listed types assign the fields, and any other type keeps the previous call's
		// values. For example, type 3 gives pay_yi "3" and product code zdjoys1204.
		switch (type) {
		case 1:
			sMoney = "1";
			product_name = "10钻石";
			pay_yi = "1";
			mi_tool = "zdjoys1202";
			break;
		case 2:
			sMoney = "4";
			product_name = "50钻石";
			pay_yi = "2";
			mi_tool = "zdjoys1203";
			break;
		case 3:
			sMoney = "6";
			product_name = "85钻石";
			pay_yi = "3";
			mi_tool = "zdjoys1204";
			break;
		case 4:
			sMoney = "10";
			product_name = "160钻石";
			pay_yi = "4";
			mi_tool = "zdjoys1205";
			break;
		case 5:
			sMoney = "18";
			product_name = "325钻石";
			pay_yi = "5";
			mi_tool = "zdjoys1206";
			break;
		case 6:
			sMoney = "29";
			product_name = "580钻石";
			pay_yi = "6";
			mi_tool = "zdjoys1207";
			break;
		case 999:
			sMoney = "0.1";
			product_name = "见面礼包";
			pay_yi = "0";
			mi_tool = "zdjoys1201";
			break;
		case 101:
			sMoney = "8";
			product_name = "通关大礼包";
			pay_yi = "10";
			// Types 101 and 102 leave mi_tool empty because they are sent to N.cmd below, which
			// receives only pay_yi.
			mi_tool = "";
			break;
		case 102:
			sMoney = "20";
			product_name = "签到礼包";
			pay_yi = "5";
			mi_tool = "";
			break;
		case 701:
			sMoney = "5";
			product_name = "一键满级30级";
			pay_yi = "9";
			mi_tool = "zdjoys1219";
			break;
		case 702:
			sMoney = "8";
			product_name = "一键满级45级";
			pay_yi = "10";
			mi_tool = "zdjoys1220";
			break;
		case 703:
			sMoney = "15";
			product_name = "一键满级60级";
			pay_yi = "11";
			mi_tool = "zdjoys1221";
			break;
		case 941:
			sMoney = "1";
			product_name = "特价礼包";
			pay_yi = "7";
			mi_tool = "zdjoys1217";
			break;
		case 942:
			sMoney = "5";
			product_name = "闯关礼包";
			pay_yi = "8";
			mi_tool = "zdjoys1218";
			break;
		default:
			break;
		}
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The order id is the current time in milliseconds plus a fixed suffix, so 123456
				// ms gives "123456abc". miPay reads it from the field.
				n_order = System.currentTimeMillis() + "abc";
				if(type==101){
					N.cmd(instance, pay_yi,handler);
				}else if(type==102){
					N.cmd(instance, pay_yi,handler);
				}else{
					miPay();
				}
			}
		});
	
		
	}
	/**
	 * Runs the purchase on a new thread. Looper.prepare gives the thread a message queue before
	 * miUniPay is called, and Looper.loop then keeps the thread serving that queue.
	 */
	private void miPay() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				MiBuyInfo miBuyInfo = new MiBuyInfo();
				miBuyInfo.setCpOrderId(n_order);
				miBuyInfo.setProductCode(mi_tool);// 应用内的计费代码
				miBuyInfo.setCount(1);
				MiCommplatform.getInstance().miUniPay(
					instance,
					miBuyInfo,
					new OnPayProcessListener() {
						@Override
						public void finishPayProcess(int code) {
							// Code 0 is reported as success. Every other code is logged and
							// reported as failure.
							switch (code) {
							case 0:
								ThirdPlatformUtil.nativePayResult(true);
								break;
							default:
								Log.e("---miPay", code+"");
								ThirdPlatformUtil.nativePayResult(false);
								break;
							}
						}
				});
				Looper.loop();
			}
		}).start();
	}
	@Override
	public void moregame() {

	}

	/**
	 * Unknown keys return the empty string. "platform" and "platform_id" return the same value.
	 */
	@Override
	public String GetState(String type) {
		// 平台
		String platform = "";
		if (type.equals("platform")) {
			platform = "pig_mi";
		}
		// 平台id
		else if (type.equals("platform_id")) {

			platform = "pig_mi";

		}
		// 退出提示框
		else if (type.equals("quit_dialog")) {
			platform = "true";
		} else if (type.equals("is_telecom")) {
			platform = "false";
		}

		return platform;
	}

	@Override
	public void onStart() {
		 

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void quit() {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// HttpGetSMS.Exit runs before finish. System.exit(0) then ends the whole process
				// instead of waiting for the normal activity teardown.
				HttpGetSMS.Exit();
				instance.finish(); 
				System.exit(0);
			}
		});		 
	}




	@Override
	public void about() {
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				 
			}
		});
	}

	@Override
	public void PopAdvertised() {
		 
		 
	}

	@Override
	public void PopAdvertisedV2(String id) {
		// Always reports that no advert was shown, whatever id is given.
		ThirdPlatformUtil.nativePopAdvertisedResult(false);
	}

	@Override
	public void LogEvent(String event_name, String event_desc) {
		 
		super.LogEvent(event_name, event_desc);
	}
	/**
	 * Receives N.cmd results on the constructing thread's looper. Only what 100 is handled, with
	 * msg.obj an Integer where 0 means success.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			Log.e("--yijie","start");
			switch (msg.what) {
			case 100:
				int code = (Integer) msg.obj;
				if(code == 0){
					ThirdPlatformUtil.nativePayResult(true);
				}else{
					Log.e("---payError", code+"");
					ThirdPlatformUtil.nativePayResult(false);
				}
				break;

			default:
				break;
			}
		};
	};
	private Handler initHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if(msg.what == 1){
				// The login result is only logged, and success triggers nothing further.
				MiCommplatform.getInstance().miLogin(instance, new OnLoginProcessListener() {  
                       public void finishLoginProcess(int code,MiAccountInfo accountInfo) {  
                           switch (code) {  
                               case 0:// 登录成功  
                                    break;  
                               default:// 登录失败
                            	   Log.e("---miLoginFail", code+"");
                                   break;  
                               
                           }  
                       }  
                    });
				N.setbd("n288ac","n07e5f.dat");
				N.onCreate(instance, "YOUR_N_APP_ID", "YOUR_N_APP_KEY", "1", "mi");
				// This handler runs on the main looper, so the runnable is posted there and runs
				// 15000 ms (15 seconds) after N.onCreate.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Cfg cfg = new Cfg();
						cfg.mChannelID = "mi";
						M.c(instance, cfg);
						
						M.ism(instance, "YOUR_ISM_APP_ID", "YOUR_ISM_APP_KEY");

						M.itd(instance, "YOUR_ITD_APP_ID",
				                "YOUR_ITD_APP_KEY", new IStdListener() {
				                     
				                    @Override 
				                    public void notifyPreInitDone() { 
				                        Log.e("---uu", "notifyPreInitDone"); 
				                    } 
				                     
				                    @Override 
				                    public void notifyInitDone() { 
				                        Log.e("---uu", "InitDone"); 
				                        // The spot ad is requested only after initialisation
				                        // reports done. A failed init logs and never loads it.
				                        SP.s(instance, "YOUR_SPOT_PLACEMENT_ID", spotListener);

				                    } 
				                     
				                    @Override 
				                    public void notifyInitFail() { 
				                        Log.e("---uu", "IniFail"); 
				                    } 
				                     
				                    @Override 
				                    public void notifyFirstInit() { 
				                        Log.e("---uu", "notifyFirstInit"); 
				                    } 
				                    
				                }); 
					}
				}, 15000);
				
			}
			// Every message, including 1, is also passed to the default Handler processing.
			super.handleMessage(msg);
		}		
	};

	/**
	 * Logs each load, show, close and click event, with the error code where one is given. It
	 * changes no state.
	 */
	private ISpotListener spotListener = new ISpotListener() {
		        @Override 
		        public void onLoadSucc() { 
		            Log.e("---uu", "onLoadSucc"); 
		        } 
		 
		        @Override 
		        public void onLoadFail(int errCode) { 
		            Log.e("---uu", "onLoadFail:"+errCode); 

		        } 
		 
		        @Override 
		        public void onShow() { 
		            Log.e("---uu", "onShow"); 

		        } 
		 
		        @Override 
		        public void onShowFail(int errCode) { 
		            Log.e("---uu", "onShowFail:"+errCode); 

		        } 
		 
		        @Override 
		        public void onClose() { 
		            Log.e("---uu", "onClose"); 

		        } 
		 
		        @Override 
		        public void onClick() { 
		            Log.e("---uu", "onClick"); 

		        } 
	}; 
	
}
