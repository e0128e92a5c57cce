import android.app.Activity;

import cn.alrovan.sdk.payment.PPPay;
import cn.alrovan.sdk.payment.PPResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * A caller of the payment SDK (nothing in the app calls it): mvn -q test -Dtest=PayExample
 * The billing plugin is a stand-in, so the order is answered unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayExample {

    @Test
    public void pay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PPPay.startPay(activity, "merchant-1", "app-1", "channel-1", "product-1", "order-1", "user-1", "",
                "200", "双色球一注", "0", new HashMap<String, String>(), "", new PPResponse() {
                    @Override
                    public void OnResponse(int status, String data) {
                        System.out.println("payment answer: status " + status + ", " + data);
                    }
                });
    }
}
