package com.midetia.pay;

import android.app.Activity;
import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

public class PaySdk {

    private static Context mStaticcontext = null;
    private static Activity mActivity    = null;

    public PaySdk()
    {
    }

    /**
     * Must receive an Activity; it initialises the billing SDK, then hands the same context to
     * MidetiaPlanePay.
     */
    public static void SetContext(Context context)
    {
        mStaticcontext = context;
        mActivity = (Activity)mStaticcontext;

        GameInterface.initializeApp(mActivity);
        MidetiaPlanePay.SetContext(mStaticcontext);
    }

	/*
     调用计费接口
     1.输入编号和计费点，完成计费流程；
     2.计费结果在回调中通过nativeMidetiaGameBuyCallback(boolean)通知
    * */
    public static void buy(final String pay_code, final String tips_des, final int money)
    {
    	// Passes the context stored by SetContext, so buy before SetContext sends a null context.
    	FusePay.YdjdPay(pay_code,tips_des,money,mStaticcontext, mActivity);
    }
}
