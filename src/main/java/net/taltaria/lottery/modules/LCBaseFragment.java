/*
 * Abstract fragment base that tracks whether the user can see the page and calls lazyLoad through
 * onVisible every time the page becomes visible, with onInvisible as the matching hook. onAttach
 * keeps the host in mActivity, cast to FragmentActivity. The class also shows and hides a progress
 * wheel attached to the host layout's root, starts the login screen under request code 1001, and
 * connects the header back button to finishing the host activity.
 */
package net.taltaria.lottery.modules;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.widget.LCProgressWheel;

public abstract class LCBaseFragment extends Fragment implements View.OnClickListener ,LoginListener {
	private LCProgressWheel progressWheel;
	/**
	 * Mirrors the user-visible hint and is set before onVisible or onInvisible runs.
	 */
	protected boolean isVisible;
	/**
	 * Null until onAttach; the cast fails for a host that is not a FragmentActivity.
	 */
	protected FragmentActivity mActivity;

	/**
	 * 在这里实现Fragment数据的缓加载.
	 *
	 * @param isVisibleToUser
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Reads the hint back after super stores it, so lazyLoad runs on every switch to visible,
		// not only the first.
		if (getUserVisibleHint()) {
			isVisible = true;
			onVisible();
		} else {
			isVisible = false;
			onInvisible();
		}
	}

	protected void onVisible() {
		lazyLoad();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = (FragmentActivity) activity;
	}

	protected void onInvisible() {

	}

	public void lazyLoad() {
	}

	/**
	 * Unlike the activity version, this runs on the calling thread and also accepts a LinearLayout
	 * root, where the wheel is wrap_content instead of 80dp; for any other root the wheel is
	 * created but never added.
	 */
	public void startProgress(final Activity activity) {
		try {
			if (activity == null) {
				throw new IllegalArgumentException("Activity can't empty");
			}
			if (progressWheel == null) {
				final View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
				progressWheel = (LCProgressWheel) LayoutInflater.from(activity).inflate(R.layout.include_progress_wheel, null, false);
				if(view instanceof RelativeLayout) {
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DPUtils.dp2Px(activity, 80), DPUtils.dp2Px(activity, 80));
					params.addRule(RelativeLayout.CENTER_IN_PARENT);
					((RelativeLayout) view).addView(progressWheel,params);
				}else if(view instanceof FrameLayout) {
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DPUtils.dp2Px(activity, 80), DPUtils.dp2Px(activity, 80));
					params.gravity= Gravity.CENTER;
					((FrameLayout) view).addView(progressWheel,params);
				}else if(view instanceof LinearLayout){
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.gravity=Gravity.CENTER;
					((LinearLayout) view).addView(progressWheel,params);
				}
			}
			progressWheel.setVisibility(View.VISIBLE);
			progressWheel.spin();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void stopProgress() {
		// Does nothing if startProgress never created the wheel.
		if (progressWheel != null) {
			progressWheel.stopSpinning();
			progressWheel.setVisibility(View.GONE);
		}
	}

	public void gotoLogin(LoginListener loginListener) {
		Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
		loginIntent.putExtra("apiType",
				((APPSUtil.getCurrentApp(getActivity()) ==3) ? "CH_AND": "LB_AND"));
		// Started from the fragment, so the result returns to this fragment's onActivityResult
		// with code 1001.
		startActivityForResult(loginIntent, 1001);
	}

	/**
	 * 设置返回按钮的点击事件
	 */
	public void setBackButton(Activity activity) {
		Button backButton = (Button) activity.findViewById(R.id.bt_back);
		if (backButton != null) {
			backButton.setOnClickListener(this);
		}
	}

	/**
	 * 隐藏顶头按钮
	 */
	public void hideHeaderButton(Activity activity, int menuId) {
		View menu = activity.findViewById(menuId);
		if (menu != null) {
			menu.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_back) {
			// Finishes the host activity directly, without hiding the keyboard as the activity
			// version does.
			getActivity().finish();
		}
	}

	/**
	 * Empty defaults; a subclass overrides these to react to login results.
	 */
	@Override
	public void onLoginSuccess(User currentUser) {

	}

	@Override
	public void onLoginFailed(String errorMsg) {

	}
}
