/*
 * Stand-in for the image cropper library's crop screen (com.theartofdev.edmodo.cropper.CropImageActivity):
 * shows the picked image with the crop frame (centred, square when the aspect ratio is fixed) and on the crop
 * button cuts that frame out, scales it to the requested size and answers a file Uri of the result.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CropImageActivity extends Activity {

    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(in.getCharSequenceExtra(CropImage.EXTRA_TITLE));
        title.setTextSize(18);
        root.addView(title);
        ImageView preview = new ImageView(this);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button crop = new Button(this);
        CharSequence label = in.getCharSequenceExtra(CropImage.EXTRA_BUTTON);
        crop.setText(label == null ? "Crop" : label);
        root.addView(crop);
        setContentView(root);
        Exception failure = new IllegalArgumentException("image cannot be read");
        try (InputStream is = getContentResolver().openInputStream((Uri) in.getParcelableExtra(CropImage.EXTRA_SOURCE))) {
            source = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            failure = e;
        }
        if (source == null) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, failure);
            return;
        }
        preview.setImageBitmap(source);
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    private void crop() {
        Intent in = getIntent();
        int w = source.getWidth(), h = source.getHeight();
        if (in.getBooleanExtra(CropImage.EXTRA_FIXED, false)) {
            w = h = Math.min(w, h);
        }
        Bitmap frame = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        int rw = in.getIntExtra(CropImage.EXTRA_WIDTH, 0), rh = in.getIntExtra(CropImage.EXTRA_HEIGHT, 0);
        if (rw > 0 && rh > 0) {
            frame = Bitmap.createScaledBitmap(frame, rw, rh, true);
        }
        File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, os);
            finishWith(RESULT_OK, Uri.fromFile(out), null);
        } catch (Exception e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
        }
    }

    private void finishWith(int resultCode, Uri uri, Exception error) {
        Intent data = new Intent();
        data.putExtra(CropImage.EXTRA_RESULT, uri);
        data.putExtra(CropImage.EXTRA_ERROR, error);
        setResult(resultCode, data);
        finish();
    }
}
