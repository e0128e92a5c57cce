package cn.alrovan.sdk.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StartReceiver extends BroadcastReceiver {
    private static final String ACTION_SDK_UPDATE = "cn.alrovan.sdk.payment.ACTION_SDK_UPDATE";
    @Override  
    public void onReceive(Context context, Intent intent) {
            // 接收到匹配消息后,启动此程序
           if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
           {
				Intent msgintent = new Intent(context.getApplicationContext(), PPService.class);
				msgintent.putExtra(PPService.PARAM_COMMAND,PPService.COMMAND_UPDATE);
				context.startService(msgintent);
           }else if(intent.getAction().equals(ACTION_SDK_UPDATE)){
				// 更新
				PaymentLoader.getInstance().startPayment(null);
		   }	 
    }  
}
