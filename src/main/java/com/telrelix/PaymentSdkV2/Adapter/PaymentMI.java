/*
 * Runs a login-then-offline-purchase flow through MiCommplatform and reports each outcome to the
 * PaymentInnerCb from initPay. initPay stores its arguments and starts a login whose result is
 * only logged. Pay starts a fresh login, and on result 0 it builds a MiBuyInfoOffline with a
 * random order id, product code tailData[0] and a count parsed from chargePt. The pay result then
 * becomes callback status 1, 4 or 2. Each callback list holds four strings with chargeIndex first,
 * and the shared cbParam field is reassigned on every result.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.ArrayList;
import java.util.UUID;

public class PaymentMI extends PaymentPayImp {

	
	private Context  mContext = null;
	private String   mChannelId = null,mCpId = null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentMI";
	/**
	 * Holds the list most recently sent to the callback. Each branch assigns a new list instead of
	 * clearing the old one, so a list already passed to InnerResult is not altered afterwards.
	 */
	private ArrayList<String> cbParam = null;
	
	@Override
	public void Final() 
	{
		
	}

	@Override
	public void doDestroy() 
	{
		
	}

	@Override
	public void doStart() 
	{
		
	}

	@Override
	public void doStop() 
	{
		
	}

	@Override
	public boolean initPay(Context context, String cpId, String channelId,
			PaymentInnerCb cb) 
	{
		mContext = context;
		mChannelId = channelId;
		mCpId    = cpId;
		mCb      = cb;
		
		 // The cast means initPay needs an Activity context. Only the failure and cancel codes are
		 // logged; the login outcome never changes the value initPay returns.
		 MiCommplatform.getInstance().miLogin((Activity)mContext, new OnLoginProcessListener()
		 {
			  public void finishLoginProcess(int resultCode, MiAccountInfo miAccountInfo)
		      {
		        switch (resultCode) 
		        {
		          case -102: // 登录失败
		        	Log.i(TAG, "login failed");
		            break;
		          case -12: // 登录取消
		        	Log.i(TAG, "login cancel");
		            break;
		          default:
		            break;
		        }
		      }
		 });
		return true;
	}

	@Override
	public void Pay(final String chargePt, final String payInfo, final String chargeIndex,
			final String... tailData) 
	{
		// 先登录，登录成功后发起离线支付
		MiCommplatform.getInstance().miLogin((Activity)mContext, new OnLoginProcessListener()
		 {
			  public void finishLoginProcess(int resultCode, MiAccountInfo miAccountInfo)
		      {
		        switch (resultCode) 
		        {
		          case 0: // 登录成功
		        	  Log.i(TAG, "login suc");
		        	  MiBuyInfoOffline mibuyinfo = new MiBuyInfoOffline();
		              // A new UUID is used as the order id, so repeating Pay with the same
		              // chargeIndex still creates a distinct order.
		              mibuyinfo.setCpOrderId(UUID.randomUUID().toString());
		              mibuyinfo.setProductCode(tailData[0]);
		              // chargePt must be a decimal integer string such as "1". Anything else
		              // throws NumberFormatException inside the login listener, so no purchase
		              // starts and no callback is sent.
		              mibuyinfo.setCount(Integer.parseInt(chargePt));
		              MiCommplatform.getInstance().miUniPayOffline((Activity) mContext,mibuyinfo,
		      		   new OnPayProcessListener() 
		      		   {
		      				@Override
		      				public void finishPayProcess(int resultCode) 
		      				{
		      					switch (resultCode) 
		      					{
		      					case 0: // 支付成功
		      					{
		      						cbParam=new ArrayList<String>();
		      						cbParam.add(chargeIndex);
		      						// Only the success branch fills the second entry, with
		      						// tailData[1]. The fourth entry carries the SDK code as text,
		      						// here "0".
		      						cbParam.add(tailData[1]);
		      						cbParam.add("");
		      						cbParam.add(resultCode+"");
		      						mCb.InnerResult(1, cbParam);
		      						Log.i(TAG, "success");
		      						break;
		      					}
		      					case -18004: // 支付取消
		      					{
		      						cbParam=new ArrayList<String>();
		      						cbParam.add(chargeIndex);
		      						cbParam.add("");
		      						cbParam.add("");
		      						cbParam.add(resultCode+"");
		      						// Status 4 keeps a cancelled payment apart from the status 2
		      						// used for failures.
		      						mCb.InnerResult(4, cbParam);
		      						Log.i(TAG, "cancel");
		      						break;
		      					}
		      					default:
		      					{
		      						cbParam=new ArrayList<String>();
		      						cbParam.add(chargeIndex);
		      						cbParam.add("");
		      						cbParam.add("");
		      						cbParam.add(resultCode+"");
		      						mCb.InnerResult(2, cbParam);
		      						Log.i(TAG, "failed");
		      						break;
		      					}
		      			 
		      					}
		      					
		      				}
		                       });
		        	  
		            break;
		          case -12: // 登录取消
		        	  {
			        	  cbParam=new ArrayList<String>();
		      			  cbParam.add(chargeIndex);
		      			  cbParam.add("");
		      			  cbParam.add("");
		      			  cbParam.add("");
		      			  // A cancelled login is reported as status 2, like a failure, not as 4
		      			  // like a cancelled payment. The fourth entry stays empty because no pay
		      			  // code exists yet.
		      			  mCb.InnerResult(2, cbParam);
		        		  Log.i(TAG, "login cancel");
		        	  }
		            break;
		          case -102: // 登录失败
		          {
		        	  cbParam=new ArrayList<String>();
	      			  cbParam.add(chargeIndex);
	      			  cbParam.add("");
	      			  cbParam.add("");
	      			  cbParam.add("");
	      			  mCb.InnerResult(2, cbParam);
	        		  Log.i(TAG, "login failed");
		          }
		            break;
		          default:
		          {
		        	  // Any other login code, including unlisted ones, is also reported as status
		        	  // 2.
		        	  cbParam=new ArrayList<String>();
	      			  cbParam.add(chargeIndex);
	      			  cbParam.add("");
	      			  cbParam.add("");
	      			  cbParam.add("");
	      			  mCb.InnerResult(2, cbParam);
		        	  
		          }
		            break;
		         
		        }
		      }
		 });
	}

}
