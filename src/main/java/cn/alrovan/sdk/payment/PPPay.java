package cn.alrovan.sdk.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.HashMap;

public final class PPPay {
	
	private static final String PARAM_MERID="merid";				// 商户号
	private static final String PARAM_CHANNELID="channelid";		// 渠道号
	private static final String PARAM_APPID="appid";				// APP号
	private static final String PARAM_PRODUCTID="productid";		// 产品号
	private static final String PARAM_MERORDERNO="merorderno";		// 商户订单号
	private static final String PARAM_MERUSERID="meruserid";		// 商户用户号
	private static final String PARAM_NOTIFYURL="notifyurl";		// 异步通知地址
	private static final String PARAM_TRANAMT="tranamt";			// 交易金额
	private static final String PARAM_ORDERDESC="orderdesc";		// 订单描述
	private static final String PARAM_VERIFYCODE="merverifycodeflag";// 下发验证码标识
	private static final String PARAM_CUSTOM="custom";				// 自定义变量	
	private static final String PARAM_REMARK="remark";				// 备注
	private static final String PARAM_RESPONSE="response";			// 消息回调
	private static final String PARAM_BANKCARD = "bankcard";		// 银行卡号
	private static final String PARAM_CARDUSERNAME = "cardusername";// 用户真实姓名
	private static final String PARAM_IDNO = "idno";				// 身份证号
	private static final String PARAM_PAYPHONE = "payphone";		// 手机号
	private static final String PARAM_NOCHANGE = "nochange";		// 参数不可改变
	private static final String DEBUG_LOGGING = "DEBUG_LOGGING";
	private static final String DEBUG_UPDATE = "DEBUG_UPDATE";
	private static final String DEBUG_DEBUG = "DEBUG_DEBUG";
	private static final String DEBUG_ENCRYPT = "DEBUG_ENCRYPT";

	private static final String TOAST_MERID = "请输入正确商户号";
	private static final String TOAST_CHANNELID = "请输入正确渠道号";
	private static final String TOAST_APPID = "请输入正确APP号";
	private static final String TOAST_PRODUCTID = "请输入正确产品号";
	private static final String TOAST_MERORDERNO = "请输入正确订单号";
	private static final String TOAST_MERUSERID = "请输入正确商户用户ID";
	private static final String TOAST_TRANAMT = "请输入正确金额";
	private static final String TOAST_ORDERDESC = "请输入正确订单描述";
	private static final String TOAST_VERIFYCODE = "请输入正确下发验证码标识";
	private static final String TOAST_DEBUG_URL = "请输入正确地址";
	
	static Intent intent = new Intent();
    static Activity mActivity=null;

    private static boolean checkEmpty(String str,String toast) {
		if (null == str || str.length() == 0) {
           	Toast.makeText(PPPay.mActivity, toast, Toast.LENGTH_SHORT).show();
			return true;
		}
		return false;
    }

    public static void startPPService(Context context,String appid,String merid,String channelid)
    {
		Intent intent = new Intent(context.getApplicationContext(), PPService.class);
		intent.putExtra(PPService.PARAM_APPID,appid);
		intent.putExtra(PPService.PARAM_MERID,merid);
		intent.putExtra(PPService.PARAM_CHANNELID,channelid);
		intent.putExtra(PPService.PARAM_COMMAND,PPService.COMMAND_PAY);
		context.getApplicationContext().startService(intent); 		
    }

    /**
     * 
     * @param activity activity引用
     * @param merid 商户号
     * @param appId 应用ID
     * @param channelId 渠道号
     * @param productId 产品号
     * @param merOrderNo 订单号
     * @param merUserId 用户号
     * @param notifyUrl 异步通知URL
     * @param tranamt 交易金额
     * @param orderdesc 订单描述
     * @param verifyCodeFlag 下发验证码标识
     * @param custom 本地扩展字段
     * @param remark 扩展备注
     * @param response 回调函数
     */
	public static void startPay(Activity activity,
	                String merid,
	                String appId,
	                String channelId,
	                String productId,
	                String merOrderNo,
	                String merUserId,
	                String notifyUrl,
	                String tranamt,
	                String orderdesc,
	                String verifyCodeFlag,
	                HashMap custom,
	                String remark,
	                PPResponse response
	                ) {
		mActivity = activity;
		if (checkEmpty(merid,TOAST_MERID)) {
			return;
		}
		if(checkEmpty(appId,TOAST_APPID))
		{
			return;
		}
		if (checkEmpty(channelId,TOAST_CHANNELID)) {
			return;
		}
		
		if (checkEmpty(productId,TOAST_PRODUCTID)) {
			return;
		}
		if (checkEmpty(merOrderNo,TOAST_MERORDERNO)) {
			return;
		}
		if (checkEmpty(merUserId,TOAST_MERUSERID)) {
			return;
		}
		if(notifyUrl==null)
		{
			notifyUrl= new String("");
		}
		long ltranamt = 0;
		try {
			ltranamt = Long.valueOf(tranamt);
		    if(ltranamt<=0)
		    {
	           	Toast.makeText(PPPay.mActivity, TOAST_TRANAMT, Toast.LENGTH_SHORT).show();
				return;
		    }
        } catch (Exception e) {
        	Toast.makeText(PPPay.mActivity, TOAST_TRANAMT, Toast.LENGTH_SHORT).show();
			return;	
        }
        if (checkEmpty(orderdesc,TOAST_ORDERDESC)) {
			return;
		}
		
		try {
			int verifyCode = Integer.valueOf(verifyCodeFlag);
		    if( verifyCode>1 || verifyCode<0)
		    {
	           	Toast.makeText(PPPay.mActivity, TOAST_VERIFYCODE, Toast.LENGTH_SHORT).show();
				return;
		    }
        } catch (Exception e) {
        	Toast.makeText(PPPay.mActivity, TOAST_VERIFYCODE, Toast.LENGTH_SHORT).show();
			return;	
        }
		
		// 未提供银行卡号时，移除相关的持卡人信息
		String strCardNo = (null == custom) ? null : (String) (custom.get(PARAM_BANKCARD));
		if (null != custom && (null == strCardNo || strCardNo.length()==0)) {
			custom.remove(PPPay.PARAM_CARDUSERNAME);
			custom.remove(PPPay.PARAM_IDNO);
			custom.remove(PPPay.PARAM_PAYPHONE);	
			custom.remove(PPPay.PARAM_NOCHANGE);	
		}
		
        PaymentLoader.initialize(mActivity, response);
        PaymentLoader loader = PaymentLoader.getInstance();
        
		intent.putExtra(PPPay.PARAM_MERID, merid);
		intent.putExtra(PPPay.PARAM_CHANNELID, channelId);
		intent.putExtra(PPPay.PARAM_APPID, appId);
		intent.putExtra(PPPay.PARAM_PRODUCTID, productId);
		intent.putExtra(PPPay.PARAM_MERORDERNO, merOrderNo);
		intent.putExtra(PPPay.PARAM_MERUSERID, merUserId);
		intent.putExtra(PPPay.PARAM_NOTIFYURL, notifyUrl);
		intent.putExtra(PPPay.PARAM_TRANAMT, Long.valueOf(tranamt));
		intent.putExtra(PPPay.PARAM_ORDERDESC, orderdesc);
		intent.putExtra(PPPay.PARAM_VERIFYCODE, Integer.valueOf(verifyCodeFlag));
		intent.putExtra(PPPay.PARAM_RESPONSE, response);
		intent.putExtra(PPPay.PARAM_CUSTOM, custom);
		intent.putExtra(PPPay.PARAM_REMARK, remark);		
	 	loader.startPayment(intent);	
	}

    private static void stopPPService(Context context)
    {
		Intent intent = new Intent(context, PPService.class);
		intent.putExtra(PPService.PARAM_COMMAND,PPService.COMMAND_STOP);
		context.startService(intent); 		
    }

}
