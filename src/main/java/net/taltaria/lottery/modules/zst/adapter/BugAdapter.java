package net.taltaria.lottery.modules.zst.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.zst.activity.bug.BugSubmitActivity;
import net.taltaria.lottery.modules.zst.model.Bug;

/**
 * My bug reports: title, content, reply and date; the button adds to a report.
 */
public class BugAdapter extends LCBaseAdapter<Bug> {

    private final BugSubmitActivity activity;

    public BugAdapter(BugSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zst_bug, parent, false);
        }
        final Bug bug = getData(position);
        ((TextView) convertView.findViewById(R.id.tv_bug_title)).setText(bug.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_bug_content)).setText(bug.getContent());
        TextView tv_reply = (TextView) convertView.findViewById(R.id.tv_bug_reply);
        tv_reply.setText(bug.getReply() == null || bug.getReply().length() == 0 ? "" : "回复：" + bug.getReply());
        tv_reply.setVisibility(tv_reply.getText().length() == 0 ? View.GONE : View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.tv_bug_date)).setText(bug.getDateline());
        ((Button) convertView.findViewById(R.id.bt_bug_more)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.moreContent(bug);
            }
        });
        return convertView;
    }
}
