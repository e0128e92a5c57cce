/* Stand-in for the billing provider's payment entry (cn.alrovan.sdk.payment.polaris; not served by any registry): billing is not
 * available here, so every order is answered unpaid through the caller's PPResponse; it never reports paid. */
package cn.alrovan.sdk.payment.polaris;

import android.app.Activity;
import android.content.Intent;

import cn.alrovan.sdk.payment.PPResponse;

public class Payment {

    public static void start(Activity activity, ClassLoader loader, Intent order) {
        PPResponse response = (PPResponse) order.getSerializableExtra("response");
        if (response != null) {
            response.OnResponse(PPResponse.RESPONSE_ERROR, "订单" + order.getStringExtra("merorderno") + "未支付");
        }
    }
}
