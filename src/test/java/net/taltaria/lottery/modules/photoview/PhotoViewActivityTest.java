package net.taltaria.lottery.modules.photoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.photoview.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The picture viewer: one page per picture, the n/count label, a tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    @Test
    public void showsThePicturesFromTheStartPositionAndATapCloses() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> urls = new ArrayList<String>(Arrays.asList(
                "http://127.0.0.1:9/a.jpg", "http://127.0.0.1:9/b.jpg", "http://127.0.0.1:9/c.jpg"));
        Intent intent = new Intent(context, PhotoViewActivity.class)
                .putStringArrayListExtra(PhotoViewActivity.KEY_IMAGE_ARRAY, urls)
                .putExtra(PhotoViewActivity.KEY_IMAGE_START_POSITION, 1);
        PhotoViewActivity a = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.hacky_viewpager);
        TextView index = (TextView) a.findViewById(R.id.img_index_info);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());

        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());

        PhotoView page = (PhotoView) pager.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(a.isFinishing());
    }

    @Test
    public void closesWithoutPictures() {
        Context context = RuntimeEnvironment.getApplication();
        PhotoViewActivity a = Robolectric.buildActivity(PhotoViewActivity.class,
                new Intent(context, PhotoViewActivity.class).putStringArrayListExtra(PhotoViewActivity.KEY_IMAGE_ARRAY, new ArrayList<String>()))
                .setup().get();
        assertTrue(a.isFinishing());
    }
}
