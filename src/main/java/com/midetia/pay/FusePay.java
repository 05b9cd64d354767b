/*
 * Maps the SIM operator code to a carrier number and runs GameInterface billing for a pay code.
 * The billing result comes back through mPayCallback, which turns it into a native buy callback
 * and a short Toast. YdjdPay stores the context the Toast later uses, so it must run before any
 * result arrives.
 */
package com.midetia.pay;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

public class FusePay {
	private static TelephonyManager telephonyManager;
	static Context mContext = null;
	static int type = 4;// 默认值，未识别运营商时返回4
	private static String simOperator;

	public static void SetContext(Context context) {
		mContext = context;
	}

	/**
	 * Needs SetContext first, because mContext is dereferenced here. The MCC+MNC prefix picks the
	 * number: for example, "46001..." returns 1. type is static, so an operator that matches no
	 * prefix returns the last value stored, or 4 if nothing has matched yet.
	 */
	public static int getProvidersType() {
		telephonyManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		simOperator = telephonyManager.getSimOperator();
		Log.e("jnitest","-------------getProvidersNameText:IMSI------------------" + simOperator);
		int temp = 0;
		Log.e("jnitest","-------------getProvidersNameText:temp------------------" + temp);
		if(simOperator.startsWith("46000")||simOperator.startsWith("46002")||simOperator.startsWith("46007")){
			type = 2;  //中国移动
		}else if(simOperator.startsWith("46001")||simOperator.startsWith("46006")){
			type = 1;  //中国联通
		}else if(simOperator.startsWith("46003")||simOperator.startsWith("46005")){
			type = 3;  //中国电信
		}
		return type;
	}

	private static GameInterface.IPayCallback mPayCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = "支付成功\u009f";
			Log.d(resultCode + " ", billingIndex);
			switch (resultCode) {
			case 1: // 成功
				MidetiaPlanePay.nativeMidetiaGameBuyCallback(true);
				break;
			case 2: // 失败
				MidetiaPlanePay.nativeMidetiaGameBuyCallback(false);
				result = "支付失败";
				break;
			default:
				MidetiaPlanePay.nativeMidetiaGameBuyCallback(false);
				result = "支付取消";
				break;
			}
			Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Saves the context for the callback's Toast, then starts billing for pay_code; the outcome
	 * arrives later in mPayCallback.onResult.
	 */
	public static void YdjdPay(String pay_code,String tips_des,int money,Context mStaticcontext,Activity mActivity) {
		
		boolean randSMS = true;
		boolean repeatFlag = true;
		mContext = mStaticcontext;
		GameInterface.doBilling(mStaticcontext, randSMS, repeatFlag, pay_code, null,mPayCallback);
		
	}

}
