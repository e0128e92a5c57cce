/*
 * Replaces the ListView that ListFragment's default layout creates with a pull-to-refresh view
 * built by the subclass, in the same slot and with the same layout params. onCreateView is final,
 * so every subclass gets this swap. getPullToRefreshListView returns null until onCreateView has
 * run.
 */
package net.taltaria.lottery.widget.pulltorefresh.extras.listfragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;

abstract class PullToRefreshBaseListFragment<T extends PullToRefreshBase<? extends AbsListView>> extends ListFragment {

	private T mPullToRefreshListView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Call through the super
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// The PtR ListView. We need to remove the original ListView from
		// the Layout, and replace it with our PtR ListView
		ListView origListView = (ListView)view.findViewById(android.R.id.list);
		ViewGroup parent = (ViewGroup)origListView.getParent();
		int origListViewIndex = parent.indexOfChild(origListView);
		// The index is read before removal so the new view takes the old list's position among its
		// siblings.
		parent.removeViewAt(origListViewIndex);

		mPullToRefreshListView = onCreatePullToRefreshListView(inflater, savedInstanceState);
		parent.addView(mPullToRefreshListView, origListViewIndex, origListView.getLayoutParams());

		return view;
	}

	public final T getPullToRefreshListView() {
		return mPullToRefreshListView;
	}

	/**
	 * The returned view is added to the layout here, so it must not already have a parent, or
	 * addView throws.
	 */
	protected abstract T onCreatePullToRefreshListView(LayoutInflater inflater,
			Bundle savedInstanceState);
}
