package net.taltaria.lottery.scan.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import net.taltaria.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {

    private Uri picture(Bitmap bitmap) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = File.createTempFile("qrcode", ".png", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    @Test
    public void pickedQrPictureIsDecodedAndReturned() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("backToPreView", true);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, start).setup().get();
        scan.findViewById(R.id.bt_pick_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(picture(qr("https://m.lotto.example/invite/QR7788"))));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("https://m.lotto.example/invite/QR7788", shadowOf(scan).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void pictureWithoutQrCodeStaysOnTheScreen() throws Exception {
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("backToPreView", true).setData(picture(blank));
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, start).setup().get();
        assertFalse(scan.isFinishing());
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
    }
}
