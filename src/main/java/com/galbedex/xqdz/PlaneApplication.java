/*
 * Loads the megjb native library at process start; catching Throwable covers UnsatisfiedLinkError,
 * so a failed load is only logged.
 */
package com.galbedex.xqdz;

import android.app.Application;
import android.util.Log;

public class PlaneApplication extends Application {
	@Override
    public void onCreate() {
       try{
    	   System.loadLibrary("megjb");
       }catch(Throwable e){
    	   Log.d("移动基地初始化失败", "= = ");
       }
    }
}
