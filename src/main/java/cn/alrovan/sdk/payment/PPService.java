package cn.alrovan.sdk.payment;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PPService extends Service
{
	public static final String PREFS_NAME = "cn_alrovan_sdk_pppayservice";
    public static final String SERVICE_CLASS_NAME = "cn.alrovan.sdk.payment.PPService";
    public static final String PARAM_APPID = "appid";
    public static final String PARAM_MERID = "merid";
    public static final String PARAM_CHANNELID = "channelid";
    public static final String PARAM_COMMAND = "command";

    public static final int COMMAND_PAY = 0;
    public static final int COMMAND_UPDATE = 1;
	public static final int COMMAND_STOP = -1;


    private static final String KEY_START_TIMES = "start_times";

    private int mCommand=COMMAND_PAY;
    private String mAppId="";
	private String mMerId="";
	private String mChannelId=""; 
    private SharedPreferences mPrefs;
    
	public static Object sPluginInstance;
	public static Method sAttachMethod;
	public static Method sPayMethod;
	public static Method sStopMethod;

	private  void saveParams(Intent intent){

			SharedPreferences.Editor editor = mPrefs.edit();	
			mAppId = intent.getStringExtra(PPService.PARAM_APPID);
			mMerId = intent.getStringExtra(PPService.PARAM_MERID);
			mChannelId = intent.getStringExtra(PPService.PARAM_CHANNELID);

			if(mAppId==null)
			{
			   mAppId = mPrefs.getString(PPService.PARAM_APPID,"");
			}else
			{
			   editor.putString(PPService.PARAM_APPID, mAppId);
			}

			if(mMerId==null)
			{
			   mMerId = mPrefs.getString(PPService.PARAM_MERID,"");
			}else
			{
			   editor.putString(PPService.PARAM_MERID, mMerId);
			}

			if(mChannelId==null)
			{
			   mChannelId = mPrefs.getString(PPService.PARAM_CHANNELID,"");
			}else
			{
			   editor.putString(PPService.PARAM_CHANNELID, mChannelId);
			}
			editor.commit();
	}
	
	
	@Override
	public IBinder onBind(Intent intent) {
		return  null;
	}
	

	/**
	 * 服务创建
	 */
	@Override
	public void onCreate() {	
		super.onCreate();

		ModuleFileHelper.initDirectories(getApplicationContext());		

		// 初始化前部分参数
        mPrefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);		
 	    // 首次进入，初始化安全库
 	    if(PaymentLoader.currentLoader==null)
 	    {    
 	    	PaymentLoader.currentLoader = getApplicationContext().getClassLoader();
        	if(PaymentLoader.initSecurityLibrary())
        	{
               	PaymentLoader.baseLoader = PaymentLoader.currentLoader;
	           	PaymentLoader.loaded = true;
         	}
 	    }

		if(!PaymentLoader.loaded)
		{
			return;
        }

        // 重新装载，初始化
        PaymentLoader.reloadModules(this);

        try {
			if(sAttachMethod!=null)
			{
			    if(sPluginInstance!=null)
			    { 
			        sAttachMethod.invoke(sPluginInstance,this,PaymentLoader.currentLoader);
			    }
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} 
	}

	@Override
	public void onDestroy() {
		try {
		     if(sStopMethod!=null)
		     {
				 sStopMethod.invoke(sPluginInstance);
		     }
			 sAttachMethod=null;
			 sPayMethod = null;
			 sStopMethod = null;
			 sPluginInstance = null;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {			
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// 获取当前的运行加载状态
		if(sPluginInstance==null || sPayMethod==null || sStopMethod==null)
		{
	         stopSelf();
	         return START_REDELIVER_INTENT;
		}
		mCommand = intent.getIntExtra(PPService.PARAM_COMMAND,COMMAND_PAY);
		try {
				if(mCommand==COMMAND_PAY)
				{
					// 获取服务启动次数
					int times = mPrefs.getInt(KEY_START_TIMES, 0);
						
					saveParams(intent);
					
					// 更新启动次数
					SharedPreferences.Editor editor = mPrefs.edit();
					editor.putInt(KEY_START_TIMES, times+1);	
					editor.commit();
						
					sPayMethod.invoke(sPluginInstance,mCommand,mAppId,mMerId,mChannelId);
				}else if(mCommand==COMMAND_STOP)
				{
					if(sPluginInstance!=null)
	                {
					   try{
					        sStopMethod.invoke(sPluginInstance);
				       } catch (IllegalAccessException e) {
					       e.printStackTrace();
				       } catch (InvocationTargetException e) {			
					       e.printStackTrace();
				       }
	                }
				    stopSelf();			
				}else if(mCommand==COMMAND_UPDATE)
				{
					saveParams(intent);
			        sPayMethod.invoke(sPluginInstance,mCommand,mAppId,mMerId,mChannelId);
				}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {			
			e.printStackTrace();
		}
		return START_REDELIVER_INTENT;
	}
}
