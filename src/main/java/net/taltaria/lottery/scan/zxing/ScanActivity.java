package net.taltaria.lottery.scan.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

import net.taltaria.common.R;

/**
 * 扫一扫：识别二维码，结果以 extra "result" 返回。
 * 相机取景属于设备部分，这里用相册图片（或启动时 Intent 带来的图片 Uri）代替取景画面。
 */
public class ScanActivity extends Activity implements View.OnClickListener {

    private static final int REQUEST_PICK_IMAGE = 2;
    private boolean backToPreView;
    private ImageView iv_scan_image;
    private TextView tv_scan_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        backToPreView = getIntent().getBooleanExtra("backToPreView", false);
        findViewById(R.id.bt_back).setOnClickListener(this);
        findViewById(R.id.bt_pick_image).setOnClickListener(this);
        iv_scan_image = (ImageView) findViewById(R.id.iv_scan_image);
        tv_scan_tips = (TextView) findViewById(R.id.tv_scan_tips);
        if (getIntent().getData() != null) {
            scan(getIntent().getData());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_back) {
            finish();
        } else if (v.getId() == R.id.bt_pick_image) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            scan(data.getData());
        }
    }

    private void scan(Uri uri) {
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_LONG).show();
            return;
        }
        iv_scan_image.setImageBitmap(bitmap);
        String text = decode(bitmap);
        if (text == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_LONG).show();
            return;
        }
        if (backToPreView) {
            Intent result = new Intent();
            result.putExtra("result", text);
            setResult(RESULT_OK, result);
            finish();
        } else {
            tv_scan_tips.setText(text);
        }
    }

    /**
     * 识别图片中的二维码，识别不到返回 null
     */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
