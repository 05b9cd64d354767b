/*
 * Provides static entry points for the sound state, exit confirmation and item purchase, and each
 * one reports back through a native method. SetContext must receive an Activity and run before
 * MidetiaAndGameExit or MidetiaGameBuy, because both use the stored context and activity. A
 * purchase turns an item id and amount into a pay code and description on the UI thread and hands
 * them to PaySdk.buy. The outcome later returns through nativeMidetiaGameBuyCallback, called from
 * FusePay's billing callback.
 */
package com.midetia.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

public class MidetiaPlanePay {
    private static Context mStaticcontext = null;
    private static Activity mActivity    = null;

    public MidetiaPlanePay()
    {
    }

    /**
     * The cast throws ClassCastException for a context that is not an Activity; the Activity is
     * kept for runOnUiThread.
     */
    public static void SetContext(Context context)
    {
        mStaticcontext = context;

        mActivity = (Activity)mStaticcontext;
    }

    /*
     检查声音是否打开
     1.检测声音是否打开
     2.调用nativeMidetiaGameSoundCallback(boolean);打开传入true，关闭传入false
    * */

    public static void MidetiaAndGameSound() 
    {
    	Log.d("Midetia SDK","MidetiaAndGameSound ");
        // Answers synchronously: the native callback runs on the calling thread before this method
        // returns.
        if(GameInterface.isMusicEnabled()){
            nativeMidetiaGameSoundCallback(true);
        }else{
            nativeMidetiaGameSoundCallback(false);
        }
    }

    public static native void nativeMidetiaGameSoundCallback(boolean value);

    /*
     退出游戏
     1.弹出退出确认
     2.调用nativeMidetiaGameExitCallback(boolean);确认退出传入true，取消传入false
    * */
    public static void MidetiaAndGameExit() 
    {
    	Log.d("Midetia SDK","MidetiaAndGameExit ");
        // Unlike the sound check, the answer comes later, from whichever exit callback
        // GameInterface invokes.
        GameInterface.exit(mStaticcontext, new GameInterface.GameExitCallback() {
            public void onConfirmExit() {
                nativeMidetiaGameExitCallback(true);
            }
            public void onCancelExit() {
                nativeMidetiaGameExitCallback(false);
            }
        });
    }

    public static native void nativeMidetiaGameExitCallback(boolean value);

    /*
     购买物品
     1.根据传入参数选择计费编号和计费点，完成购买工作；
     2.支付结果在计费回调中通过nativeMidetiaGameBuyCallback(boolean)通知
    * */
    public static void MidetiaGameBuy(int money, int buy_tipID) 
    {
        // Copied into finals so that the anonymous Runnable can capture them.
        final int f_item_id     = buy_tipID;
        final int f_money       = money;
        // The switch and the billing call run on the UI thread, so this method returns before any
        // pay code is chosen. Example: money 10 with ITEM_ID_CRYSTAL selects
        // PAYCODE_BUY_CRYSTAL_10 and TIPS_BUY_CRYSTAL.
        mActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // These defaults stay in place whenever a case assigns nothing.
                String pay_code = "PayCode"; // 计费编号默认值
                String tips_des = "BuyTipDes"; // 计费点默认值
                boolean f_find_tipID    = true;

                switch (f_item_id)
                {
                    case PayConstants.ITEM_ID_CRYSTAL:

                        {
                            // Only the amounts 5, 10 and 20 pick a crystal pay code. Any other
                            // amount keeps the defaults above, and because f_find_tipID stays
                            // true, it is still sent to PaySdk.buy.
                            if(f_money==5)
                            {
                                pay_code = PayConstants.PAYCODE_BUY_CRYSTAL_5;
                                tips_des = PayConstants.TIPS_BUY_CRYSTAL;
                            }
                            else if(f_money==10)
                            {
                                pay_code = PayConstants.PAYCODE_BUY_CRYSTAL_10;
                                tips_des = PayConstants.TIPS_BUY_CRYSTAL;
                            }
                            else if(f_money==20)
                            {
                                pay_code = PayConstants.PAYCODE_BUY_CRYSTAL_20;
                                tips_des = PayConstants.TIPS_BUY_CRYSTAL;
                            }
                        }

                        //buy crystal
                        break;
                    case PayConstants.ITEM_ID_RELIVE:
                        //Relive
                        pay_code = PayConstants.PAYCODE_BUY_RELIVE;
                        tips_des = PayConstants.TIPS_BUY_RELIVE;
                        break;
                    case PayConstants.ITEM_ID_NEWBIE_BAG:
                        pay_code = PayConstants.PAYCODE_BUY_NEWBIE_BAG;
                        tips_des = PayConstants.TIPS_BUY_NEWBIE_BAG;
                        break;
                    case PayConstants.ITEM_ID_NVSHEN_BAG:
                        pay_code = PayConstants.PAYCODE_BUY_TUHAO_BAG;
                        tips_des = PayConstants.TIPS_BUY_NVSHEN_BAG;
                        break;
                    case PayConstants.ITEM_ID_UNLOCK_BOSS_MODEL:
                        pay_code = PayConstants.PAYCODE_UNLOCK_BOSS_MODEL;
                        tips_des = PayConstants.TIPS_UNLOCK_BOSS_MODEL;
                        break;
                    case PayConstants.ITEM_ID_STRENGTH_MAXLV:
                        pay_code = PayConstants.PAYCODE_STRENGTH_MAXLV;
                        tips_des = PayConstants.TIPS_STRENGTH_MAXLV;
                        break;
                    case PayConstants.ITEM_ID_SHOUCHONG:
                        pay_code = PayConstants.PAYCODE_BUY_SHOUCHONG;
                        tips_des = PayConstants.TIPS_BUY_SHOUCHONG;
                        break;
                    default:
                        // Unknown ids stop here: nothing is billed, and
                        // nativeMidetiaGameBuyCallback is not called for this request.
                        f_find_tipID    = false;
                        Log.d("Midetia SDK","MidetiaGameBuy the buy_tipID is err! " + f_item_id);
                        break;
                }

                if(f_find_tipID)
                {
                    Log.d("Midetia SDK","MidetiaGameBuy pay_code = " + pay_code);
                    Log.d("Midetia SDK","MidetiaGameBuy tips_des = " + tips_des);
                    Log.d("Midetia SDK","MidetiaGameBuy money = " + f_money);
                    // Chains to FusePay.YdjdPay; success or failure comes back through
                    // nativeMidetiaGameBuyCallback from FusePay's payment callback.
                    PaySdk.buy(pay_code, tips_des, f_money);
                }
            }
        });
    }

    // 支付结果回调
    public static native void nativeMidetiaGameBuyCallback(boolean value);
}
