package cn.alrovan.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PPPayActivity extends Activity {
    public Activity activity=null; 
   
    void copyField(Class clazz,Object from, Object to,String name)
	{
		try{
			Field field = clazz.getDeclaredField(name);
			field.setAccessible(true);
			field.set(to, field.get(from));
		}catch(Exception e)
		{
		
		}
	}

    Object invokeMethod(Object object,String method,boolean lookup,Class[] cls,Object[] args) {
		Method m = null;
		try {
			Class cls_activity = activity.getClass();
		    while(cls_activity!=null)
		    {
	            try{
	            	m = cls_activity.getDeclaredMethod(method, cls);
	            	if(m!=null)
	                {
	                   break;
                    }
	            }catch(NoSuchMethodException e)
	             {
	             }
			    if(!lookup)
			    {
			        break;
			    }
                cls_activity=cls_activity.getSuperclass();
		    }
           
			m.setAccessible(true);
		    return m.invoke(object, args);
		} catch (Exception e) {
			Log.e("PPPayActivity", "invoke " + method + " failed", e);
           
		}
		return null;
	}

	Object invokeMethod(Object object,String method,Class[] cls,Object[] args) {
		return invokeMethod(object,method,true,cls,args);
	}

	Object invokeMethod(Object object,String method) {
		return invokeMethod(object,method,null,null);
	}

    @Override
	public boolean dispatchKeyEvent(KeyEvent event){
	    if(activity!=null)
	    {
			return activity.dispatchKeyEvent(event);
	    }
		return super.dispatchKeyEvent(event);
	}

    @Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
        if(activity!=null)
	    {
			return activity.dispatchTouchEvent(ev);
	    }
		return super.dispatchTouchEvent(ev);
	}

    @Override
    public ClassLoader getClassLoader()
    {
    	if(activity!=null)
        {
           return activity.getClassLoader();
        }
        return super.getClassLoader();
    }

    @Override
	public Resources getResources() {
        if(activity!=null)
        {
           return activity.getResources();
        }
		return super.getResources();
	}

    public Resources.Theme mTheme=null;

    @Override
	public Resources.Theme getTheme() {
	    if(activity!=null)
        {
           return activity.getTheme();
        }
		return super.getTheme();
	}
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    if(activity!=null)
		{
			invokeMethod(activity,"onActivityResult",new Class[]{int.class,int.class,Intent.class},new Object[]{requestCode,resultCode,data});
        }
		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
	public void onConfigurationChanged(Configuration newConfig) {
    	if(activity!=null)
        {
		   activity.onConfigurationChanged(newConfig);
        }
		super.onConfigurationChanged(newConfig);
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		
		if(intent==null || intent.getStringExtra("CLASS_ACTIVITY")==null)
		{
			finish();
			return;
		}
		
	    try{
			this.activity = (Activity)getClassLoader().loadClass(intent.getStringExtra("CLASS_ACTIVITY")).newInstance();
		}catch(Exception e){
			this.activity=null;
		}
	    if(this.activity!=null)
		{
		    invokeMethod(this.activity,"onCreate",new Class[]{Bundle.class,Activity.class},new Object[]{savedInstanceState,this});
		}else{
	        finish();
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(this.activity!=null)
	    {
		   invokeMethod(this.activity,"onDestroy");
        }
	}

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(this.activity!=null)
        {
    	   return this.activity.onKeyDown(keyCode, event);
        }
		return super.onKeyDown(keyCode, event);
	}

    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	    if(this.activity!=null)
        {
		   return this.activity.onKeyUp(keyCode, event);
        }
		return super.onKeyUp(keyCode, event);
	}

    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(this.activity!=null)
	    {
			invokeMethod(this.activity,"onNewIntent",new Class[]{Intent.class},new Object[]{intent});
        }
	}

	@Override
    protected void onPause() 
	{
		super.onPause();
		if(this.activity!=null)
	    {
		    invokeMethod(this.activity,"onPause");
            copyField(Activity.class,this, this.activity,"mResumed");
		}
	}

@Override
	protected void onRestart() {
		super.onRestart();
		if(this.activity!=null)
	    {
			invokeMethod(this.activity,"onRestart");
		}
	}

    @Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if(this.activity!=null)
	    {
		    invokeMethod(this.activity,"onRestoreInstanceState",new Class[]{Bundle.class},new Object[]{savedInstanceState});
        }
	}

    @Override
	protected void onResume() {
		super.onResume();
	    if(this.activity!=null)
	    {
    		invokeMethod(this.activity,"onResume");
            copyField(Activity.class,this, this.activity,"mResumed");
        }
	}

    @Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(this.activity!=null)
		{
        	invokeMethod(this.activity,"onSaveInstanceState",new Class[]{Bundle.class},new Object[]{outState});
        }
	}

    @Override
	protected void onStart() {
		super.onStart();
	    if(this.activity!=null)
	    {
		  invokeMethod(this.activity,"onStart");
        }
	}

    @Override
	protected void onStop() {
		super.onStop();
		if(this.activity!=null)
		{    
             invokeMethod(this.activity,"onStop");
             copyField(Activity.class,this, this.activity,"mStopped");
        }
	}

    @Override
	public void setTheme(int resid) {
    	if(this.activity!=null)
		{
		    this.activity.setTheme(resid);
        }
		super.setTheme(resid);
	}

    @Override
    public void startActivity(Intent mIntent)
    {
    	super.startActivity(mIntent);
    }
	
    @Override
	public void takeKeyEvents(boolean get) {
		if(this.activity!=null)
		{
		     this.activity.takeKeyEvents(get);
        }
		super.takeKeyEvents(get);
	}
}
