package com.galbedex.xqdz;

import android.content.Context;
import android.os.Bundle;

import com.dataeye.DCAgent;
import com.midetia.pay.FusePay;
import com.midetia.pay.PaySdk;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.MidetiaSdk;

public class Plane extends Cocos2dxActivity{
	 static{
        System.loadLibrary("game");
    }
    public static Context mStaticcontext = null;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        // Order matters: PaySdk.SetContext initialises billing and sets MidetiaPlanePay's context
        // before any purchase runs.
        mStaticcontext = this;
        MidetiaSdk.SetContext(mStaticcontext);
        DCAgent.setReportMode(1);
        PaySdk.SetContext(mStaticcontext);//初始化计费SDK
        FusePay.SetContext(mStaticcontext);//移动计费
    }

    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	//this line is need on some device if we specify an alpha bits
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

    	return glSurfaceView;
    }
    @Override
    protected void onResume() {
    	super.onResume();
        // Analytics session tracking follows the activity lifecycle, pausing and resuming with it.
        DCAgent.onResume(this);
    }
    @Override
    protected void onPause() {
    	super.onPause();
        DCAgent.onPause(this);
    }
    @Override  
    protected void onDestroy() { 
        super.onDestroy();
   }

}
