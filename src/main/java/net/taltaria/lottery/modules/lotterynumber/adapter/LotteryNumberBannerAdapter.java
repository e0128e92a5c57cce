package net.taltaria.lottery.modules.lotterynumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberListActivity;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;

/**
 * Pager adapter for the banner images. The list is held by reference, but its size is captured
 * once in the constructor.
 */
public class LotteryNumberBannerAdapter extends RecyclingPagerAdapter {
	
	private Context context;
	private LotteryNumberListActivity activity;
    private List<LotteryNumber> imageIdList;
    private int size;
    private boolean isInfiniteLoop;

    public LotteryNumberBannerAdapter(Context context, List<LotteryNumber> imageIdList, LotteryNumberListActivity activity) {
        this.context = context;
        this.imageIdList = imageIdList;
        // size is kept for reference only. getPosition maps positions against the live list size,
        // so later changes to the list are followed.
        this.size = imageIdList.size();
        this.activity = activity;
        isInfiniteLoop = false;
    }

    /**
     * With looping on and a non-empty list, the pager reports Integer.MAX_VALUE pages. Otherwise
     * it reports the live list size.
     */
    @Override
    public int getCount() {
        // Infinite loop
    	return isInfiniteLoop && !imageIdList.isEmpty() ? Integer.MAX_VALUE : imageIdList.size();
    }

    /**
     * Maps a pager position to an index in the list.
     */
    private int getPosition(int position) {
        // With 3 banners and looping on, pager position 7 maps to index 1. An empty list reports
        // no pages, so this is not reached for it.
        return isInfiniteLoop ? position % imageIdList.size() : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
    	final LotteryNumber d = imageIdList.get(getPosition(position));
    	
        ViewHolder holder;
        // Unlike the list adapters here, views are recycled, with the holder kept in the tag.
        if (convertView == null) {
        	convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_lotterynumber_banner, container, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image and the click listener are rebound on every call, because a recycled view may
        // have shown another banner.
        Glide.with(context).load(d.getPic()).into(holder.imageView);
        convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// d is captured per bind, so a click always refers to the banner bound to that
				// view last.
				if(d != null) {
					activity.bannerClick(d);
				}
			}
		});
        return convertView;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public LotteryNumberBannerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    private static class ViewHolder {
        View rootView;
        ImageView imageView;
        ProgressBar progressBar;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.imageView = (ImageView) findView(R.id.image);
            this.progressBar = (ProgressBar) findView(R.id.progress);
        }
        
        public View findView(int id) {
			return rootView.findViewById(id);
		}
    }

}
