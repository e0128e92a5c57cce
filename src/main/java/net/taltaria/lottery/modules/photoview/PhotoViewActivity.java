/*
 * Full-screen swipeable viewer for a list of image URLs passed in by start(), opening at a given
 * position and showing an 'n/count' label. onCreate reads the extras and finishes when the list is
 * missing, of the wrong type or empty. SamplePagerAdapter builds one PhotoView per page:
 * android_asset URLs are read from the app's assets and all other URLs go through ImageUtility.
 * tempPhotoView is the state shared between the adapter and the buttons: setPrimaryItem keeps it
 * on the current page, and share and save both read its drawing cache. Tapping the page container
 * or the back button closes the viewer.
 */
package net.taltaria.lottery.modules.photoview;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.photoview.photoview.PhotoView;
import net.taltaria.lottery.modules.photoview.ui.HackyViewPager;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.ImageUtility;
import net.taltaria.lottery.utils.Utils;

public class PhotoViewActivity extends Activity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {

	public static final String KEY_IMAGE_ARRAY = "key_image_array";
	public static final String KEY_IMAGE_START_POSITION = "key_image_start_position";
	/**
	 * The page on screen; null until the adapter creates its first page, and share and save skip
	 * the image while it is null or has no drawing cache.
	 */
	private PhotoView tempPhotoView;

	private HackyViewPager mViewPager;
	private FrameLayout wholePage;
	private Button backButton;
	private Button shareButton;
	private Button saveButton;
	private TextView imgIndexInfo;
	private Animation imgIndexShowAnim;

	private ArrayList<String> mImages;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photoview);
		mViewPager = (HackyViewPager) findViewById(R.id.hacky_viewpager);
		imgIndexInfo = (TextView) findViewById(R.id.img_index_info);
		wholePage = (FrameLayout) findViewById(R.id.fl_wholepage);
		// Tapping the page container closes the viewer, the same as the back button.
		wholePage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		backButton = (Button) findViewById(R.id.bt_back);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		shareButton = (Button) findViewById(R.id.bt_share);
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = ConstantsURL.getHome_Base_Url(PhotoViewActivity.this);
				String appName = "示例网站";
				String packageName = CommonUtil.getPackname(PhotoViewActivity.this);

				// Package names starting with net.taltaria.bbs share a different base URL and app
				// name.
				if (packageName != null && packageName.startsWith("net.taltaria.bbs")) {
					url = ConstantsURL.getBBSH5_Base_Url(PhotoViewActivity.this);
					appName = "示例社区";
				}

				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				// The shown bitmap is inserted into the media store to get a URI for the share
				// intent; if there is no bitmap or insertImage returns null, the share falls back
				// to plain text carrying only the base URL and app name.
				Uri uri = null;
				if (tempPhotoView != null && tempPhotoView.getDrawingCache() != null) {
					String path = MediaStore.Images.Media.insertImage(PhotoViewActivity.this.getContentResolver(), tempPhotoView.getDrawingCache(), null, null);
					if (path != null) {
						uri = Uri.parse(path);
					}
				}
				if (uri != null) {
					sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
					sendIntent.setType("image/*");
				} else {
					sendIntent.setType("text/plain");
				}
				// The base URL goes both as the text body and as an sms_body extra for messaging
				// apps, with the app name as the subject.
				sendIntent.putExtra("sms_body", url);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
				sendIntent.putExtra(Intent.EXTRA_TEXT, url);
				startActivity(Intent.createChooser(sendIntent, "分享一下"));
			}
		});

		saveButton = (Button) findViewById(R.id.ib_save);
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (tempPhotoView != null && tempPhotoView.getDrawingCache() != null) {
					ContentResolver cr = getContentResolver();
					try {
						// The URI returned for the saved image is broadcast to the media scanner;
						// any exception is logged and reported, with a separate message when
						// external storage is not mounted.
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, ImageUtility.addImageAsCamera(cr, tempPhotoView.getDrawingCache())));
						Utils.Toast(PhotoViewActivity.this, "已经保存到相册");
					} catch (Exception e) {
						Log.d("save picture: ", String.valueOf(e.getMessage()));
						if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							Utils.Toast(PhotoViewActivity.this, "没有SD卡，不能保存图片到相册");
						} else {
							Utils.Toast(PhotoViewActivity.this, "保存图片到相册失败");
						}
					}
				}
			}
		});

		Bundle bundle = this.getIntent().getExtras();
		// Without extras there is no image list, so the viewer closes at once.
		if (bundle == null) {
			this.finish();
			return;
		}

		Serializable imgArray = bundle.getSerializable(KEY_IMAGE_ARRAY);

		// finish() does not end onCreate, so a value that is not a list leaves mImages null and
		// the check below returns.
		if (imgArray instanceof ArrayList) {
			mImages = (ArrayList<String>) imgArray;
		} else {
			this.finish();
		}

		if (mImages == null || mImages.size() <= 0) {
			this.finish();
			return;
		}

		// A missing position reads as 0, the first image.
		int startIndex = bundle.getInt(KEY_IMAGE_START_POSITION);

		mViewPager.setOnPageChangeListener(this);

		List<String> tempImages = this.mImages;
		PagerAdapter mPagerAdapter = new SamplePagerAdapter(tempImages);
		mViewPager.setAdapter(mPagerAdapter);
		// Jumps without animation; ViewPager clamps an out-of-range position into the list.
		mViewPager.setCurrentItem(startIndex, false);
		// Keeps every page alive, e.g. 5 images give a limit of 4 on each side, so swiping back
		// never rebuilds or reloads a page.
		mViewPager.setOffscreenPageLimit(tempImages.size() - 1);

		showImgIndexInfo(startIndex, false);

	}

	private void showImgIndexInfo(int index, boolean startAnimation) {
		// Turns the 0-based page into a 1-based label clamped to 1..count: page 0 of 3 shows
		// '1/3', page 7 of 3 shows '3/3'.
		index = index + 1;
		int count = mImages.size();

		if (index <= 0) {
			index = 1;
		} else if (index > count) {
			index = count;
		}
		imgIndexInfo.setText(index + "/" + count);

		if (startAnimation) {
			imgIndexInfo.startAnimation(getImgIndexInfoShowAnim());
		}

	}

	private Animation getImgIndexInfoShowAnim() {

		// Loaded on first use and reused afterwards.
		if (imgIndexShowAnim == null) {
			imgIndexShowAnim = AnimationUtils.loadAnimation(this, R.anim.img_index_show);
		}
		return imgIndexShowAnim;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int currentPageIndex) {
		// Updates the label without animation on every page change.
		showImgIndexInfo(currentPageIndex, false);
	}

	@Override
	public void onClick(View view) {

	}

	public static boolean start(Context context, ArrayList<String> urls, int pos) {
		// Returns false and starts nothing for a null context or list; pos is not checked here,
		// and an empty list makes the viewer finish itself in onCreate.
		if (context == null || urls == null) {
			return false;
		} else {
			Intent intent = new Intent(context, PhotoViewActivity.class);
			intent.putStringArrayListExtra(KEY_IMAGE_ARRAY, urls);
			intent.putExtra(KEY_IMAGE_START_POSITION, pos);
			context.startActivity(intent);

			return true;
		}

	}

	class SamplePagerAdapter extends PagerAdapter {

		private final List<String> images;

		public SamplePagerAdapter(List<String> images) {
			this.images = images;
		}

		@Override
		public int getCount() {
			// A null list counts as zero pages.
			if (images == null) {
				return 0;
			}
			return images.size();

		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			// The first view the adapter creates is kept until the pager reports its current
			// page, and share and save both read from the kept view.
			if (tempPhotoView == null) {
				tempPhotoView = photoView;
			}
			String url = images.get(position);
			// Any URL containing android_asset is read from the bundled assets; all others are
			// handed to ImageUtility.loadImage along with R.drawable.placeholder.
			if (url.indexOf("android_asset") > -1) {
				try {
					// The part after android_asset/ is the asset path. On IOException the page
					// stays blank.
					InputStream in = getAssets().open(url.substring(url.indexOf("android_asset/") + 14));
					try {
						photoView.setImageDrawable(Drawable.createFromStream(in, null));
					} finally {
						// The stream is closed even when decoding throws.
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				ImageUtility.loadImage(photoView, url, 0, R.drawable.placeholder, false);
			}
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			PhotoView image = (PhotoView) object;
			// The page's image load is cancelled through ImageUtility before the view leaves the
			// pager.
			ImageUtility.cancelAqueryLoad(image, true);
			container.removeView(image);
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			// Runs each time the pager reports its current page, replacing the first-created view
			// with the one actually shown.
			tempPhotoView = (PhotoView) object;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the PhotoView itself as the page key, so an identity check
			// is enough.
			return view == object;
		}

	}

}
