/*
 * Renders each SSBase in the list as a card: a title, an HTML summary of every row's selected
 * items, a delete button and a checkbox-style toggle. getView builds the summary from one of two
 * sources. If the item's group map has entries, it walks the grouped rows. Otherwise it walks the
 * flat row list. Delete and toggle taps are handed to the owning SuoshuiActivity through deleteZB
 * and udpateRongcuo. The toggle also flips the item's rongcuo flag in place and redraws its icon
 * at once.
 */
package net.taltaria.lottery.modules.suoshui.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.suoshui.activity.SuoshuiActivity;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;

public class SuoshuiZBAdapter extends LCBaseAdapter<SSBase> {

    private final static String TAG = "YuanChuangListAdapter";
    /**
     * Owning activity. It supplies the dialog context and the drawables, and it receives delete
     * and toggle callbacks, so it must outlive the adapter.
     */
    private final SuoshuiActivity suoshuiActivity;


    public SuoshuiZBAdapter(SuoshuiActivity suoshuiActivity) {
        this.suoshuiActivity = suoshuiActivity;
    }

    void log(String msg){

        Log.d(TAG, ""+msg);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // ssBase is final so the click listeners below can read it and mutate it after getView
        // returns.
        final SSBase ssBase = getData(position);

        // A fresh row is inflated on every call and convertView is not consulted, so every field
        // below is set from ssBase each time.
        View ret = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suoshui_zb,parent,false);

        final ViewHolder holder = new ViewHolder(ret);

        ret.setTag(holder);

        holder.tv_title.setText(ssBase.getTitle());

        StringBuffer sb = new StringBuffer();
        // The opening tags are exactly 12 characters. The checks against length 12 further down
        // therefore tell whether any row text has been written yet.
        sb.append("<html><body>");

        Map<Integer, List<SSRowBase>> groupRowListMap = ssBase.getGroupRowMap();

        if(groupRowListMap.size() > 0){

            // Copies the map's values into a list in the map's own iteration order, so the
            // rendered group order follows that order.
            List<List<SSRowBase>> groupRowBases = new ArrayList();

            for (Map.Entry<Integer, List<SSRowBase>> entry : groupRowListMap.entrySet()) {
                List<SSRowBase> ss = groupRowListMap.get(entry.getKey());
                groupRowBases.add(ss);
            }

            for(int i =0; i< groupRowListMap.size();i++){

                if(!groupRowListMap.containsKey(i)){
                    continue;
                }
            }

            for(int i = 0;i<groupRowBases.size(); i++){

                List<SSRowBase> ssRowBases_temp = groupRowBases.get(i);

                if(ssRowBases_temp == null){
                    continue;
                }

                for(int j = 0; j < ssRowBases_temp.size(); j++){
                    SSRowBase ssRowBase =  ssRowBases_temp.get(j);

                    StringBuffer sb_issue_name = new StringBuffer();

                    // Joins the titles of selected items with commas; for example, selected A and
                    // C out of A, B, C give "A,C". A row with nothing selected leaves this empty
                    // and is skipped entirely.
                    for(int k =0; k < ssRowBase.getIssueList().size(); k++){

                        SSItem ssItem = ssRowBase.getIssueList().get(k);

                        if(ssItem.isSelected()){
                            if(sb_issue_name.length() > 0){
                                sb_issue_name.append(",");
                            }
                            sb_issue_name.append(ssItem.getTitle());
                        }

                    }

                    if(sb_issue_name.length() > 0){

                        // The length is 12 only before the first row is written. The first row
                        // gets no leading <br> and each later row gets one, so entries appear one
                        // per line.
                        if(sb.length() > 12){
                            sb.append("<br>");
                        }

                        if(ssRowBase.getTitle() != null && ssRowBase.getTitle().length() > 0 && ssRowBases_temp.size() > 0){
                            // The label is just the group title when it equals the row title and
                            // the row asks for it. Otherwise it is "group-row", and a row with no
                            // title falls back to the group title.
                            if(ssRowBase.getGroupTitle().equals(ssRowBase.getTitle()) && ssRowBase.isAddGroupToTitle()){
                                sb.append("<b>"+ ssRowBase.getGroupTitle() +" : </b>");
                            }else{
                                sb.append("<b>"+ ssRowBase.getGroupTitle() + "-" + ssRowBase.getTitle()+" : </b>");
                            }

                        }else{
                            sb.append("<b>"+ ssRowBase.getGroupTitle() +" : </b>");
                        }

                        sb.append(sb_issue_name);

                        // For these two block titles, a marker is added only for include rows
                        // whose title ends with the given suffix. The next title gets no marker,
                        // and every other title gets the include or exclude marker taken from the
                        // row's isInclude.
                        if(ssBase.getTitle().equals("号码胆组")|| ssBase.getTitle().equals("尾数胆组")) {
                            if (ssRowBase.isInclude() && ssRowBase.getTitle() != null && ssRowBase.getTitle().endsWith("出现个数")) {
                                sb.append("(容错)");
                            }
                        }else if(ssBase.getTitle().equals("两码合差")){
                            //nothing
                        }else{
                            if(ssRowBase.isInclude()){
                                sb.append("(保留)");
                            }else{
                                sb.append("(排除)");
                            }
                        }

                    }


                }

            }

        }else{

            for(int j = 0; j < ssBase.getRowList().size(); j++){

                SSRowBase ssRowBase =  ssBase.getRowList().get(j);

                StringBuffer sb_issue_name = new StringBuffer();

                for(int k =0; k < ssRowBase.getIssueList().size(); k++){

                    SSItem ssItem = ssRowBase.getIssueList().get(k);

                    if(ssItem.isSelected()){
                        if(sb_issue_name.length() > 0){
                            sb_issue_name.append(",");
                        }
                        sb_issue_name.append(ssItem.getTitle());
                    }

                }

                if(sb_issue_name.length() > 0){

                    if(sb.length() > 12){
                        sb.append("<br>");
                    }

                    if(ssRowBase.getTitle() != null && ssRowBase.getTitle().length() > 0){
                        // In the flat path a row without its own title is labelled with the block
                        // title.
                        sb.append("<b>"+ ssRowBase.getTitle() +" : </b>");
                    }else{
                        sb.append("<b>"+ ssBase.getTitle() +" : </b>");
                    }
                    sb.append(sb_issue_name);

                    // For these two block titles per-row markers are suppressed. A single marker
                    // from the block's own isInclude is appended after all rows instead.
                    if(ssBase.getTitle().equals("断组") || ssBase.getTitle().equals("分解式")){
                        //nothing
                    }else{
                        if(ssRowBase.isInclude()){
                            sb.append("(保留)");
                        }else{
                            sb.append("(排除)");
                        }
                    }



                }


            }

            if(ssBase.getTitle().equals("断组") || ssBase.getTitle().equals("分解式")){
                if(ssBase.isInclude()){
                    sb.append("<br>(保留)");
                }else{
                    sb.append("<br>(排除)");
                }
            }

        }

        sb.append("</body></html>");


        // Html.fromHtml turns the <b> and <br> tags into bold spans and line breaks in the
        // TextView.
        holder.tv_details.setText(Html.fromHtml(sb.toString()));

        // Deletion requires confirmation: the negative button only closes the dialog, and only the
        // positive button asks the activity to remove the entry at this row's position.
        holder.ll_delete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(suoshuiActivity).setTitle("")
                                .setMessage("确定删除吗？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //删除
                                suoshuiActivity.deleteZB(position);
                            }
                        }).show();
                    }
                }
        );

        holder.ll_rc.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Flips the flag on the model object first and swaps the icon so the row
                        // updates without a refresh, then passes the changed object to the
                        // activity.
                        if(ssBase.isRongcuo()){
                            ssBase.setRongcuo(false);
                            holder.iv_rc.setImageDrawable(suoshuiActivity.getResources().getDrawable(R.drawable.icon_unchecked_white));
                        }else{
                            ssBase.setRongcuo(true);
                            holder.iv_rc.setImageDrawable(suoshuiActivity.getResources().getDrawable(R.drawable.icon_checked_white));
                        }

                        suoshuiActivity.udpateRongcuo(ssBase);

                    }
                }
        );

        // Sets the initial icon from the current flag; this must match the icons the toggle
        // listener uses, or the state shown would disagree after a tap.
        if(!ssBase.isRongcuo()){
            holder.iv_rc.setImageDrawable(suoshuiActivity.getResources().getDrawable(R.drawable.icon_unchecked_white));
        }else{
            holder.iv_rc.setImageDrawable(suoshuiActivity.getResources().getDrawable(R.drawable.icon_checked_white));
        }


        return ret;
    }

    /**
     * Caches the row's child views, looked up once from the inflated root, and is stored as the
     * row view's tag.
     */
    class ViewHolder{

        View rootView;

        TextView tv_title;
        TextView tv_details;
        LinearLayout ll_rc;
        LinearLayout ll_delete;
        ImageView iv_rc;

        public ViewHolder(View ret){
            this.rootView = ret;
            tv_title = (TextView)findView(R.id.tv_title);
            tv_details = (TextView)findView(R.id.tv_details);
            ll_rc = (LinearLayout)findView(R.id.ll_rc);
            ll_delete = (LinearLayout)findView(R.id.ll_delete);

            iv_rc = (ImageView)findView(R.id.iv_rc);

        }

        public View findView(int id){
            return rootView.findViewById(id);
        }
    }

}
