/*
 * Binds BBSUserIndexEntity items into an indexable list. The base adapter asks for a title view
 * for section headers and a view holder for each entity row. Each row shows the entity's name and
 * loads its avatar URL with Glide. Both layouts are inflated from the constructor's context
 * without attaching to the parent, so the list places them.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.model.BBSUserIndexEntity;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.indexablelistview.IndexableAdapter;

public class BBSAtFollowAdapter extends IndexableAdapter<BBSUserIndexEntity> {

    private Context mContext;

    public BBSAtFollowAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected TextView onCreateTitleViewHolder(ViewGroup parent) {
        // Returns the TextView inside the header layout, not the layout's root, so the base
        // adapter receives the view it sets titles on.
        return (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_bbs_at_follow_header, parent, false).findViewById(R.id.tv_title);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_at_follow, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, BBSUserIndexEntity entity) {
        ContactViewHolder contactHolder = (ContactViewHolder) holder;
        contactHolder.tvName.setText(entity.getName());
        String avatar = entity.getAvatar();
        Glide.with(mContext).load(avatar).into(contactHolder.imgAvatar);
    }

    /**
     * Finds the avatar and name views once when the row is created, so binding only sets their
     * content.
     */
    class ContactViewHolder extends ViewHolder {
        private View view;
        private RoundedImageView imgAvatar;
        private TextView tvName;


        public ContactViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            imgAvatar = itemView.findViewById(R.id.iv_user_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
