package net.taltaria.lottery.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtility {

    /**
     * Loads url into the view through AQuery (memory and file cache).
     * @param targetWidth down-sampling width, 0 for none
     * @param fallbackId shown when the load fails
     * @param fadeIn fade the picture in when it comes from the network
     */
    public static void loadImage(ImageView view, String url, int targetWidth, int fallbackId, boolean fadeIn) {
        new AQuery(view).policy(Constants.CACHE_DEFAULT).image(url, true, true, targetWidth, fallbackId, null, fadeIn ? Constants.FADE_IN_NETWORK : 0);
    }

    /** Forgets the URL a pending load is for, so its answer is not put into the view; optionally clears the view. */
    public static void cancelAqueryLoad(View view, boolean clear) {
        view.setTag(Constants.TAG_URL, null);
        if (clear && view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }

    /** Puts the bitmap into the picture gallery. @return its Uri, or null on failure */
    public static Uri addImageAsCamera(ContentResolver cr, Bitmap bitmap) {
        String uri = MediaStore.Images.Media.insertImage(cr, bitmap, "IMG_" + System.currentTimeMillis(), null);
        return uri == null ? null : Uri.parse(uri);
    }

    /** @return the rotation in degrees the EXIF data of the JPEG asks for */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotaingImageView(int degree, Bitmap bitmap) {
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void saveBitmapFile(Bitmap bitmap, String path) {
        writeFile(compress(bitmap, 100), path);
    }

    /** Saves as JPEG, lowering the quality until the file is at most maxKb kilobytes (or quality 10). */
    public static void saveBitmapFile(Bitmap bitmap, String path, double maxKb) {
        int quality = 100;
        byte[] data = compress(bitmap, quality);
        while (data.length / 1024.0 > maxKb && quality > 10) {
            quality -= 10;
            data = compress(bitmap, quality);
        }
        writeFile(data, path);
    }

    private static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        return bos.toByteArray();
    }

    private static void writeFile(byte[] data, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
