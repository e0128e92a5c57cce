package net.taltaria.lottery.widget.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import net.taltaria.lottery.widget.SquareImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * The picture picker: a grid of the gallery's pictures (newest first), tapped pictures are marked
 * up to the count; "完成" returns them. With the camera on, "拍照" takes a picture and returns it.
 */
public class MultiImageSelectorActivity extends Activity {
    private static final int REQUEST_CAMERA = 100;
    private final ArrayList<String> images = new ArrayList<String>();
    private ArrayList<String> selected = new ArrayList<String>();
    private int count;
    private Button done;
    private File cameraFile;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        count = getIntent().getIntExtra(MultiImageSelector.EXTRA_COUNT, 9);
        ArrayList<String> origin = getIntent().getStringArrayListExtra(MultiImageSelector.EXTRA_ORIGIN);
        if (origin != null) selected = new ArrayList<String>(origin);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        if (getIntent().getBooleanExtra(MultiImageSelector.EXTRA_SHOW_CAMERA, true)) {
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCamera();
                }
            });
            bar.addView(camera);
        }
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        bar.addView(done);
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        loadImages();
        adapter = new BaseAdapter() {
            public int getCount() { return images.size(); }
            public Object getItem(int p) { return images.get(p); }
            public long getItemId(int p) { return p; }
            public View getView(int p, View convertView, ViewGroup parent) {
                SquareImageView iv = convertView != null ? (SquareImageView) convertView : new SquareImageView(parent.getContext());
                iv.setScaleType(SquareImageView.ScaleType.CENTER_CROP);
                iv.setPadding(4, 4, 4, 4);
                iv.setBackgroundColor(selected.contains(images.get(p)) ? 0xFFE53935 : 0x00000000);
                Glide.with(MultiImageSelectorActivity.this).load(new File(images.get(p))).into(iv);
                return iv;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() >= count) {
                    Toast.makeText(MultiImageSelectorActivity.this, "最多选择" + count + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    selected.add(path);
                }
                updateDone();
                adapter.notifyDataSetChanged();
            }
        });
        updateDone();
    }

    private void loadImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) images.add(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + count + ")");
    }

    private void openCamera() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null) {
            ArrayList<String> result = new ArrayList<String>(selected);
            result.add(cameraFile.getAbsolutePath());
            finishWith(result);
        }
    }

    private void finishWith(ArrayList<String> result) {
        Intent data = new Intent();
        data.putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }
}
