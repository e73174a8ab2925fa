/*
 * Wraps the channel SDK (IGPApi) for the U8 framework as one process-wide instance shared by
 * GuoPanPay and GuoPanUser. Configuration (app id, app key, rate) comes from SDKParams through
 * parseParams, which must run before initSDK() because the main-thread init task reads appId and
 * appKey. Initialization obtains the API, starts the SDK on the main thread and installs
 * activity-lifecycle forwarding. Login, pay, exit and player-info calls go to
 * GPApiFactory.getGPApi(), and their asynchronous callbacks are turned into U8SDK.onResult codes
 * or a login JSON string. A single SDKState field records progress: login() re-runs initialization
 * while that state is below StateInited, and pay() refuses until isLogined() is true.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.Intent;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

public class GuoPanSDK {
    /**
     * Created lazily by the first getInstance call and then reused for every later call.
     */
    private static GuoPanSDK instance = null;
    /**
     * Order matters: login() and isLogined() compare ordinal() values, so reordering these
     * constants changes which states count as initialized or logged in.
     */
    enum SDKState {
        StateDefault,
        StateIniting,
        StateInited,
        StateLogin,
        StateLogined,
    };
    private SDKState state = SDKState.StateDefault;
	
    private String appKey;
    private String appId;
    /**
     * Assigned only in the getGPApiForMarshmellow callback; every other call in this class fetches
     * the API through GPApiFactory.getGPApi() instead of this field.
     */
    private IGPApi mIGPApi;
    private int rate;//汇率
    private GuoPanSDK (){
    	
    }
    
    public static GuoPanSDK getInstance(){
        if (instance == null) {
            instance = new GuoPanSDK();
        }

        return instance;
    }
    
    /**
     * Reads the three channel settings; both initSDK(SDKParams) and onProxyCreate call this, and
     * the later call overwrites the earlier values.
     */
    private void parseParams(SDKParams sdkParams)
    {
    	appKey = sdkParams.getString("GuoPan_APPKey");
        appId = sdkParams.getString("GuoPan_APPId");
        rate=sdkParams.getInt("RATE");
      	
    }
    
    public void initSDK(SDKParams sdkParams) {
    	parseParams(sdkParams);
    	initSDK();
    }
    /**
     * Sets StateIniting, then in order requests the API object, posts initSdk to the main thread
     * and registers lifecycle forwarding; the first two complete asynchronously, so the state only
     * advances when the init callback fires.
     */
    private void initSDK() {
    	state = SDKState.StateIniting;
        try {
            
        	GPApiFactory.getGPApiForMarshmellow(U8SDK.getInstance().getContext()
        			, new Callback<IGPApi>() {
        				@Override
        				public void onCallBack(IGPApi api) {
        					GuoPanSDK.this.mIGPApi = api;
        					GuoPanSDK.this.mIGPApi.setLogOpen(false);
        					GuoPanSDK.this.mIGPApi.onCreate(U8SDK.getInstance().getContext());
        					// The SDK's own logout and account-switch events are both reported to
        					// U8 as a plain logout.
        					GuoPanSDK.this.mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
        						@Override
        						public void onSdkLogout() {
        							U8SDK.getInstance().onLogout();
        						}
        						@Override
        						public void onSdkSwitchAccount() {
        							U8SDK.getInstance().onLogout();
        						}
        					});
        					
        				}
        			});
        	
            System.out.println("init ===laile");
            // appId and appKey are read when this task runs, so parseParams must already have run
            // by then.
            U8SDK.getInstance().runOnMainThread(new Runnable(){
            	@Override
                public void run() {
            		GPApiFactory.getGPApi().initSdk(U8SDK.getInstance().getContext(), appId, appKey, new IGPSDKInitObsv() {
            		    @Override
            		    public void onInitFinish(GPSDKInitResult initResult) {
            		        
            		    	System.out.println("init ==="+initResult.mInitErrCode);
            		    	// Code 0 reports result 1; codes 1, 2 and 3 report result 2. Each
            		    	// listed code sets StateInited, while any other code leaves the state
            		    	// at StateIniting.
            		    	switch(initResult.mInitErrCode){
            		    	case 0:
            		    		U8SDK.getInstance().onResult(1, "init success");
            		    		state = SDKState.StateInited;
            		    		break;
            		    		
            		    	case 2:
            		    		U8SDK.getInstance().onResult(2, "init fail pei zhi ");
            		    		state = SDKState.StateInited;
            		    		break;
            		    	case 1:
            		    		U8SDK.getInstance().onResult(2, "init fail net");
            		    		state = SDKState.StateInited;
            		    		break;
            		    		
            		    	case 3:
            		    		U8SDK.getInstance().onResult(2, "init fail net");
            		    		state = SDKState.StateInited;
            		    		break;
            		    	
            		    	}
            		        
            		    }
            		});
                }
            });
            
            
            // Forwards activity lifecycle events to the SDK; onCreate and onBackPressed do
            // nothing, and onNewIntent passes only the context, not the intent.
            U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            	
            	 @Override
                 public void onCreate() {
            	    }
            	@Override
            	 public void onStop() {
            	        GPApiFactory.getGPApi().onStop(U8SDK.getInstance().getContext());
            	    }
            	@Override
            	public void onStart() {
            		GPApiFactory.getGPApi().onStart(U8SDK.getInstance().getContext());
            	    }
            	@Override
            	public void onResume() {
            		GPApiFactory.getGPApi().onResume(U8SDK.getInstance().getContext());
            	    }
            	@Override
            	public void onRestart() {
            		GPApiFactory.getGPApi().onRestart(U8SDK.getInstance().getContext());
            	}
            	@Override
            	public void onPause() {
            		GPApiFactory.getGPApi().onPause(U8SDK.getInstance().getContext());
            	}
            	@Override
            	public void onNewIntent(Intent intent) {
            		GPApiFactory.getGPApi().onNewIntent(U8SDK.getInstance().getContext());
            	}
            	@Override
            	public void onDestroy() {
            		GPApiFactory.getGPApi().onDestroy(U8SDK.getInstance().getContext());
            	}
            	@Override
            	 public void onBackPressed() {
            	    }
            	@Override
            	public void onActivityResult(int requestCode, int resultCode, Intent data) {
            		GPApiFactory.getGPApi().onActivityResult(U8SDK.getInstance().getContext(), requestCode, resultCode, data);
            	}
            });
            
            
            
        } catch (Exception e) {
            // Resetting to StateDefault means the next login() call runs initialization again.
            state = SDKState.StateDefault;
            e.printStackTrace();
            U8SDK.getInstance().onResult(2, "init failed. exception:" + e.getMessage());
        }
    }
    
    /**
     * When the SDK already reports a session, the stored uin, token and account name are sent to
     * U8 at once, with no login UI shown.
     */
    public void login() {

        if (GPApiFactory.getGPApi().isLogin()) {
        	
        	String uin = GPApiFactory.getGPApi().getLoginUin();
        	String token = GPApiFactory.getGPApi().getLoginToken();
        	String name = GPApiFactory.getGPApi().getAccountName();

            String loginResult = encodeLoginResult(name, uin, token);
            U8SDK.getInstance().onLoginResult(loginResult);
            state = SDKState.StateLogined;
        	
        }else{
        	// StateDefault or StateIniting: initialization is (re)started and this call ends;
        	// nothing here starts a login once init finishes, so login() has to be called again.
        	if (state.ordinal() < SDKState.StateInited.ordinal()) {
        		initSDK();
        		return;
        	}
        	
        	// With no network, result 0 is reported and the state is left unchanged.
        	if(false == SDKTools.isNetworkAvailable(U8SDK.getInstance().getContext())){
        		U8SDK.getInstance().onResult(0, "The network now is unavailable");
        		return;
        	}

        	try {
        		// Set before the asynchronous login so a repeat call while the dialog is open
        		// still passes the init check.
        		state = SDKState.StateLogin;
        		GPApiFactory.getGPApi().login(U8SDK.getInstance().getContext(), new IGPUserObsv() {
        			@Override
        			public void onFinish(GPUserResult result) {
                    	// Code 0 reports result 4, then sends the login JSON and sets
                    	// StateLogined; code 1 reports result 5; any other code reports nothing
                    	// and leaves StateLogin.
                    	switch (result.mErrCode) {
                        case 0:
                            U8SDK.getInstance().onResult(4, "success");
                        	String uin = GPApiFactory.getGPApi().getLoginUin();
                        	String token = GPApiFactory.getGPApi().getLoginToken();
                        	String name = GPApiFactory.getGPApi().getAccountName();
                            String loginResult = encodeLoginResult(name, uin, token);
                            U8SDK.getInstance().onLoginResult(loginResult);
                            state = SDKState.StateLogined;
                            
                            break;
                        case 1:
                            U8SDK.getInstance().onResult(5, "login fail");
                            state = SDKState.StateLogin;
                            break;
                        default:
                            break;
                    }
                
        			}
        				
        		});
        	}
        	catch (Exception e) {
        		// Falls back to StateInited so a later login() skips initialization and tries the
        		// SDK login again.
        		state = SDKState.StateInited;
        		e.printStackTrace();
        		U8SDK.getInstance().onResult(5, "login failed. exception:" + e.getMessage());
        	}
            
        }
       
    } 
    /**
     * Requires StateLogined and an available network; either failure reports a result (2 or 0) and
     * returns without calling the SDK.
     */
    public void pay(final PayParams payParams) {
        if (!isLogined()) {
            U8SDK.getInstance().onResult(2, "The sdk is not logined.");
            return;
        }

        if(false == SDKTools.isNetworkAvailable(U8SDK.getInstance().getContext())){
            U8SDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }

        try {
        	
        	GPSDKGamePayment payParam = new  GPSDKGamePayment();
            payParam.mItemName = payParams.getProductName();
            payParam.mPaymentDes = payParams.getProductDesc();
            // The "#.00" pattern with US symbols always yields a dot decimal separator that
            // Float.parseFloat accepts in any locale; a price of 6 becomes "6.00" and then 6.0f,
            // and 0.5 becomes ".50" and then 0.5f.
            DecimalFormat   df  =  new   DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
            float price=Float.parseFloat(df.format(payParams.getPrice()));
            System.out.println("price"+payParams.getPrice());
            System.out.println("ss==="+price);
            payParam.mItemPrice = price;
           payParam.mCurrentActivity = U8SDK.getInstance().getContext();
           
           // The U8 order id goes to the SDK as the serial number, and the extension string rides
           // along unchanged in mReserved.
           payParam.mSerialNumber = payParams.getOrderID();
           payParam.mReserved =payParams.getExtension(); 
           payParam.mItemId = payParams.getProductId();
           payParam.mPlayerId = payParams.getRoleId();
           payParam.mPlayerNickName = payParams.getRoleName();
           payParam.mServerId = payParams.getServerId();
           payParam.mServerName = payParams.getServerName();
    	   payParam.mRate=rate;
           GPApiFactory.getGPApi().buy(payParam, new IGPPayObsv() {
        	   
        	   @Override
               public void onPayFinish(GPPayResult result) {
        		   // A null result is reported as the payment failure code 11.
        		   if(result==null){
        			   U8SDK.getInstance().onResult(11, "pay fail");
        		   }else{
                   // Codes 0, 3, 6 and 7 report 10 (success); code 2 reports nothing; every other
                   // code, including unlisted ones, reports 11 (failure).
                   switch (result.mErrCode) {
                   case -2:
                	   U8SDK.getInstance().onResult(11, "pay fail");
                       break;
                   case -1:
                	   U8SDK.getInstance().onResult(11, "pay fail");
                       break;
                   case 0:
                	   U8SDK.getInstance().onResult(10, "pay success");
                   	break;
                   case 1:
                	   U8SDK.getInstance().onResult(11, "pay fail");
                       break;
                   case 2:
                       break;
                   case 3:
                	   U8SDK.getInstance().onResult(10, "pay success");
                       break;
                   case 4:
                	   U8SDK.getInstance().onResult(11, "pay fail");
                       break;
                   case 5:
                	   U8SDK.getInstance().onResult(11, "pay fail");
                       break;
                   case 6:
                	   U8SDK.getInstance().onResult(10, "pay success");
                       break;
                   case 7:
                	   U8SDK.getInstance().onResult(10, "pay success");
                       break;
                   case 8:
                	   U8SDK.getInstance().onResult(11, "pay fail");
                       break;
                   case 9:
                	   U8SDK.getInstance().onResult(11, "pay fail");
                       break;
                   case 1000:
                	   U8SDK.getInstance().onResult(11, "pay fail");
                       break;
                   default:
                	   U8SDK.getInstance().onResult(11, "pay fail");
                       break;
                   }
        		 }
               
        	   }
           });
        }
        catch (Exception e) {
            U8SDK.getInstance().onResult(11, "pay failed. exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    
    /**
     * True only in StateLogined, the last constant, since no later state exists.
     */
    public boolean isLogined() {
        return state.ordinal() >= SDKState.StateLogined.ordinal();
    }
    
    /**
     * Loads the channel parameters early without starting the SDK; initialization still waits for
     * initSDK.
     */
    public void onProxyCreate(){
    	
    	parseParams(U8SDK.getInstance().getSDKParams());
    }
    public void onProxyAttachBaseContext(final Context baseContext){
    }
    
    /**
     * Shows the SDK exit flow; only mResultCode 1 acts, reporting code 8 under two messages,
     * finishing the activity and ending the process, while any other result does nothing.
     */
    public void exit() 
    {
    	GPApiFactory.getGPApi().exit(new IGPExitObsv() {
    	    @Override
    	    public void onExitFinish(GPExitResult result) {
    	    	 
    	        if (result.mResultCode == 1) {
					U8SDK.getInstance().onResult(8, "logout success");
					U8SDK.getInstance().onResult(8, "logout_success");
					try 
			        { 
						U8SDK.getInstance().getContext().finish();
						// killProcess normally ends the process; System.exit is reached only if it
						// returns, and any exception from finish or the kills is printed and
						// ignored.
						android.os.Process.killProcess(android.os.Process.myPid());
			            System.exit(0);
			        } 
			        catch (Exception e) 
			        { 
			        	e.printStackTrace();
			        }
    	        }
    	    }
    	});
    }
    
    /**
     * Copies the role and server fields from U8; balance, VIP level and party name are fixed
     * values, the server id is turned into a string, and the upload result is ignored.
     */
    public void submitExtraData(UserExtraData userExtraData)
    {
    	GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();
      	gpsdkPlayerInfo.mGameLevel = userExtraData.getRoleLevel();
      	gpsdkPlayerInfo.mPlayerId = userExtraData.getRoleID();
      	gpsdkPlayerInfo.mPlayerNickName = userExtraData.getRoleName();
      	gpsdkPlayerInfo.mServerId = ""+userExtraData.getServerID();
      	gpsdkPlayerInfo.mServerName = userExtraData.getServerName();
      	gpsdkPlayerInfo.mBalance = 0; 
      	gpsdkPlayerInfo.mGameVipLevel = "0";
    	gpsdkPlayerInfo.mPartyName = "";
    	
    	GPApiFactory.getGPApi().uploadPlayerInfo(gpsdkPlayerInfo, new IGPUploadPlayerInfoObsv() {
    	    @Override
    	    public void onUploadFinish(GPUploadPlayerInfoResult result) {
    	    }
    	});
    }
    
    /**
     * Produces a JSON object such as {"username":"n","uin":"1","token":"t"}; if put throws, the
     * exception is printed and the keys added so far are still returned.
     */
    private String encodeLoginResult(String name, String uid, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("username", name);
            json.put("uin", uid);
            json.put("token", token);
            
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json.toString();
    }
    
}
