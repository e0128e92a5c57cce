package cn.alrovan.sdk.payment;

import java.io.Serializable;

public interface PPResponse extends  Serializable {
	   public static final  int RESPONSE_SUCCESSFUL = 0;
	   public static final  int RESPONSE_ERROR      = 1;

	   public void OnResponse(int status,String data);
}
