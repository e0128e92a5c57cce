/*
 * Maps lottery ids, display titles and drawable resources onto one another, and renders a draw's
 * numbers into a TextView as coloured HTML. Every member is static, and each lookup is a chain of
 * string comparisons where the first match wins, so the order of branches decides overlapping
 * cases. getLotidByTitle and getLotnameByLotid run in roughly opposite directions. Several titles
 * collapse onto one id, so a round trip does not always return the starting title. The award and
 * amount arrays are public, static and not final, so any caller can replace them.
 */
package net.taltaria.lottery.modules.lotterynumber;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import net.taltaria.common.R;

public class LotteryNumberUtils {
	public static int PAGE_NUMBER =20;
	/**
	 * Each awards array pairs by index with the matching amount array of the same length. For
	 * example SD_AWARDS_ARRAY[1] goes with SD_AMOUNT_ARRAY[1], "346". Amounts are preformatted
	 * strings with thousands commas, not numbers.
	 */
	public static String[] SD_AWARDS_ARRAY = {"直选", "组选3", "组选6"};
	public static String[] SD_AMOUNT_ARRAY = {"1,040","346","173"};
	public static String[] P3_AWARDS_ARRAY = {"直选", "组选3", "组选6"};
	public static String[] P3_AMOUNT_ARRAY = {"1,040","346","173"};
	public static String[] P5_AWARDS_ARRAY = {"一等奖"};
	public static String[] P5_AMOUNT_ARRAY = {"100,000"};
	public static String[] SSQ_AWARDS_ARRAY = {"一等奖", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖"};
	public static String[] SSQ_AMOUNT_ARRAY = {"0", "0", "3,000", "200","10","5"};
	public static String[] DLT_AWARDS_ARRAY = {"一等奖", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖"};
	public static String[] DLT_AMOUNT_ARRAY = {"0", "0","0", "200","10","5"};
	public static String[] QXC_AWARDS_ARRAY = {"特等奖", "一等奖", "二等奖", "三等奖", "四等奖", "五等奖"};
	public static String[] QXC_AMOUNT_ARRAY = {"0","0", "1,800",  "300","20","5"};
	public static String[] QLC_AWARDS_ARRAY = {"一等奖", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖", "七等奖"};
	public static String[] QLC_AMOUNT_ARRAY = {"0", "0","0", "200","50","10","5"};

	/**
	 * Returns true for exactly eight ids: "3d", "pl3", "p3", "p5", "ssq", "dlt", "qlc" and "qxc".
	 * The comparison is exact and case-sensitive, so "pl5" or "tgj_ssq" give false. lotType must
	 * not be null, since equals is called on it.
	 */
	public static boolean isCommentLotType(String lotType){
		if(lotType.equals("3d")){
			return true;
		}else if(lotType.equals("pl3")){
			return true;
		}else if(lotType.equals("p3")){
			return true;
		}else if(lotType.equals("p5")){
			return true;
		}else if(lotType.equals("ssq")){
			return true;
		}else if(lotType.equals("dlt")){
			return true;
		}else if(lotType.equals("qlc")){
			return true;
		}else if(lotType.equals("qxc")){
			return true;
		}
		return false;
	}
	
	/**
	 * Starts from the generic icon, which is also the result for null, for "sjh" and for any id no
	 * branch matches. Exact ids are tested before suffixes, so "ssq" never reaches the suffix
	 * checks. As an example, "sd115" fails every exact test and the "k3" suffix, then ends in
	 * "115" and gets logo_11x5.
	 */
	public static int getResidByLotid(String lotid){
		int rid = R.drawable.icon;
		if(lotid == null){
			rid = R.drawable.icon;
		}else if("3d".equals(lotid) || "tgj_f3d".equals(lotid)){
			rid = R.drawable.logo_3d;
		}else if("sjh".equals(lotid)){
			rid = R.drawable.icon;
		}else if("pl3".equals(lotid) || "p3".equals(lotid) || "tgj_pl3".equals(lotid)){
			rid = R.drawable.logo_pl3;
		}else if("p5".equals(lotid)){
			rid = R.drawable.logo_pl5;
		}else if("ssq".equals(lotid) || "tgj_ssq".equals(lotid)){
			rid = R.drawable.logo_ssq;
		}else if("dlt".equals(lotid) || "tgj_dlt".equals(lotid)){
			rid = R.drawable.logo_dlt;
		}else if("qlc".equals(lotid)){
			rid = R.drawable.logo_qlc;
		}else if("qxc".equals(lotid)){
			rid = R.drawable.logo_qxc;
		}else if(lotid.endsWith("k3")){
			rid = R.drawable.logo_k3;
		}else if(lotid.endsWith("115")){
			rid = R.drawable.logo_11x5;
		}else if(lotid.endsWith("ssc")){
			rid = R.drawable.logo_ssc;
		}else if(lotid.endsWith("pk10")){
			rid = R.drawable.logo_pk10;
		}else if(lotid.endsWith("10")){
			rid = R.drawable.logo_klsf;
		}else if(lotid.endsWith("xync")){
			rid = R.drawable.logo_xync;
		}else if(lotid.endsWith("s_fb")){
			rid = R.drawable.logo_s_fb;
		}else if(lotid.equals("sfc")){
			rid = R.drawable.logo_sfc;
		}
		return rid;
	}
	
	/**
	 * Returns "ssq" for any title not listed, null included, so callers cannot tell an unknown
	 * title from 双色球 itself. Several titles share one id. The plain, 五星 and 欢乐生肖 variants of 重庆时时彩
	 * all give "cqssc", and 后三 and 三星 both give the _hs id. Both 11选五 and 11选5 spellings are
	 * accepted.
	 */
	public static String getLotidByTitle(String title){
		String lotid = null;
		if("大乐透".equals(title)) lotid="dlt";
		else if("大乐透前区".equals(title)) lotid="dlt";
		else if("大乐透后区".equals(title)) lotid="dlt-blue";
		else if("大乐透前三尾数".equals(title)) lotid="dlt_ws_qs";
		else if("大乐透后三尾数".equals(title)) lotid="dlt_ws_hs";
		else if("福彩3D".equals(title) || "3D试前".equals(title)|| "福彩3D单选".equals(title)) lotid="3d";
		else if("福彩3D组选".equals(title)) lotid="3d-zuxuan";
		else if("双色球".equals(title))lotid="ssq";
		else if("双色球前三尾数".equals(title))lotid="ssq_ws_qs";
		else if("双色球后三尾数".equals(title)) lotid="ssq_ws_hs";
		else if("双色球蓝球".equals(title)) lotid="ssq-blue";
		else if("3D试后".equals(title)) lotid="sjh";
		else if("排列三".equals(title))lotid="pl3";
		else if("排列五".equals(title))lotid="pl5";
		else if("七乐彩".equals(title)) lotid="qlc";
		else if("七星彩".equals(title)) lotid="qxc";
		else if("重庆时时彩".equals(title)) lotid="cqssc";
		else if("重庆时时彩-欢乐生肖".equals(title)) lotid="cqssc";
		else if("重庆时时彩前三".equals(title)) lotid="cqssc_qs";
		else if("重庆时时彩中三".equals(title)) lotid="cqssc_zs";
		else if("重庆时时彩后三".equals(title)) lotid="cqssc_hs";
		else if("重庆时时彩三星".equals(title)) lotid="cqssc_hs";
		else if("重庆时时彩五星".equals(title)) lotid="cqssc";
		else if("欢乐生肖前三".equals(title)) lotid="cqssc_qs";
		else if("欢乐生肖中三".equals(title)) lotid="cqssc_zs";
		else if("欢乐生肖后三".equals(title)) lotid="cqssc_hs";
		else if("欢乐生肖三星".equals(title)) lotid="cqssc_hs";
		else if("欢乐生肖五星".equals(title)) lotid="cqssc";
		else if("江西时时彩".equals(title)) lotid="jxssc";
		else if("江西时时彩前三".equals(title)) lotid="jxssc_qs";
		else if("江西时时彩中三".equals(title)) lotid="jxssc_zs";
		else if("江西时时彩后三".equals(title)) lotid="jxssc_hs";
		else if("江西时时彩三星".equals(title)) lotid="jxssc_hs";
		else if("江西时时彩五星".equals(title)) lotid="jxssc";
		else if("新疆时时彩".equals(title)) lotid="xjssc";
		else if("新疆时时彩前三".equals(title)) lotid="xjssc_qs";
		else if("新疆时时彩中三".equals(title)) lotid="xjssc_zs";
		else if("新疆时时彩后三".equals(title)) lotid="xjssc_hs";
		else if("新疆时时彩三星".equals(title)) lotid="xjssc_hs";
		else if("新疆时时彩五星".equals(title)) lotid="xjssc";
		else if("天津时时彩".equals(title)) lotid="tjssc";
		else if("天津时时彩前三".equals(title)) lotid="tjssc_qs";
		else if("天津时时彩中三".equals(title)) lotid="tjssc_zs";
		else if("天津时时彩后三".equals(title)) lotid="tjssc_hs";
		else if("天津时时彩三星".equals(title)) lotid="tjssc_hs";
		else if("天津时时彩五星".equals(title)) lotid="tjssc";
		else if("山东11选五".equals(title)||"山东11选5".equals(title)) lotid="sd115";
		else if("广东11选五".equals(title)||"广东11选5".equals(title)) lotid="gd115";
		else if("江西11选五".equals(title)||"江西11选5".equals(title)) lotid="jx115";
		else if("内蒙快三".equals(title)) lotid="nmk3";
		else if("湖北快三".equals(title)) lotid="hubk3";
		else if("安徽快三".equals(title)) lotid="ahk3";
		else if("江苏快三".equals(title)) lotid="jsk3";
		else if("吉林快三".equals(title)) lotid="jlk3";
		else if("重庆快乐十分".equals(title)) lotid="cqkl10";
		 else if("总汇总".equals(title)) lotid="all";
		else if("北京赛车PK10".equals(title)) lotid="pk10";
		else if("北京快乐8".equals(title)) lotid="kl8";
		else lotid="ssq";
		return lotid;
	}
	
	/**
	 * Null gives an empty string, and an unmatched id is returned unchanged. Names here can differ
	 * from getLotnameByLotid. "3d" gives 3D试前 and "sjh" gives 3D试后, where getLotnameByLotid gives
	 * 福彩3D and 福彩3D试后. Both "pl5" and "p5" give 排列五.
	 */
	public static String getLebiLotnameByLotid(String lotid){
		if(lotid == null){
			return "";
		}else if("ssq".equals(lotid)){
			return "双色球";
		}else if("3d".equals(lotid)){
			return "3D试前";
		}else if("sjh".equals(lotid)){
			return "3D试后";
		}else if("pl3".equals(lotid) || "p3".equals(lotid)){
			return "排列三";
		}else if("pl5".equals(lotid) || "p5".equals(lotid)){
			return "排列五";
		}else if("dlt".equals(lotid)){
			return "大乐透";
		}else if("qxc".equals(lotid)){
			return "七星彩";
		}else if("qlc".equals(lotid) || "qlc".equals(lotid)){
			return "七乐彩";
		}else if("all".equals(lotid)){
			return "总汇总";
		}else if("kl8".equals(lotid)){
			return "北京快乐8";
		}
		return lotid;
	}
	
	/**
	 * Null becomes "" first, so the prefix test and the final return never see null. An unmatched
	 * id, "" included, comes back as it is after prefix stripping.
	 */
	public static String getLotnameByLotid(String lotid){
		if(lotid == null) lotid="";
		// Strips a leading "tgj_" before matching, so "tgj_ssq" becomes "ssq" and "tgj_dlt"
		// becomes "dlt". The length check leaves the bare string "tgj_" untouched. It then matches
		// nothing and is returned.
		if(lotid.startsWith("tgj_") && lotid.length() >4){
			lotid = lotid.substring(4);
		}
		if("ssq".equals(lotid)){
			return "双色球"; 
		}
		else if("ssq-blue".equals(lotid)){
			return "双色球蓝球"; 
		}
		else if("ssq_ws_qs".equals(lotid)){
			return "双色球前三尾数"; 
		}else if("ssq_ws_hs".equals(lotid)){
			return "双色球后三尾数"; 
		}
		else if("3d".equals(lotid) || "tgj_f3d".equals(lotid) || "f3d".equals(lotid) ){
			return "福彩3D";
		}else if("3d-zuxuan".equals(lotid)){
			return "福彩3D组选";
		}else if("sjh".equals(lotid)){
			return "福彩3D试后";
		}else if("pl3".equals(lotid) || "p3".equals(lotid)){
			return "排列三";
		}else if("pl5".equals(lotid) || "p5".equals(lotid)){
			return "排列五";
		}else if("dlt".equals(lotid)){
			return "大乐透";
		}else if("dlt_ws_qs".equals(lotid)){
			return "大乐透前三尾数";
		}else if("dlt_ws_hs".equals(lotid)){
			return "大乐透后三尾数";
		}else if("dlt-blue".equals(lotid)){
			return "大乐透后区";
		}else if("qxc".equals(lotid)){
			return "七星彩";
		}else if("qlc".equals(lotid) || "qlc".equals(lotid)){
			return "七乐彩";
		}else if("cqssc".equals(lotid)){
			return "重庆时时彩";
		}else if("cqssc_qs".equals(lotid)){
			return "重庆时时彩前三";
		}else if("cqssc_zs".equals(lotid)){
			return "重庆时时彩中三";
		}else if("cqssc_hs".equals(lotid)){
			return "重庆时时彩后三";
		}else if("jxssc".equals(lotid)){
			return "江西时时彩";
		}else if("jxssc_qs".equals(lotid)){
			return "江西时时彩前三";
		}else if("jxssc_zs".equals(lotid)){
			return "江西时时彩中三";
		}else if("jxssc_hs".equals(lotid)){
			return "江西时时彩后三";
		}else if("xjssc".equals(lotid)){
			return "新疆时时彩";
		}else if("xjssc_qs".equals(lotid)){
			return "新疆时时彩前三";
		}else if("xjssc_zs".equals(lotid)){
			return "新疆时时彩中三";
		}else if("xjssc_hs".equals(lotid)){
			return "新疆时时彩后三";
		}else if("tjssc".equals(lotid)){
			return "天津时时彩";
		}else if("tjssc_qs".equals(lotid)){
			return "天津时时彩前三";
		}else if("tjssc_zs".equals(lotid)){
			return "天津时时彩中三";
		}else if("tjssc_hs".equals(lotid)){
			return "天津时时彩后三";
		}else if("sd115".equals(lotid)){
			return "山东11选5";
		}else if("gd115".equals(lotid)){
			return "广东11选5";
		}else if("jx115".equals(lotid)){
			return "江西11选5";
		}else if("nmk3".equals(lotid)){
			return "内蒙快三";
		}else if("hubk3".equals(lotid)){
			return "湖北快三";
		}else if("ahk3".equals(lotid)){
			return "安徽快三";
		}else if("jsk3".equals(lotid)){
			return "江苏快三";
		}else if("jlk3".equals(lotid)){
			return "吉林快三";
		}else if("gxk3".equals(lotid)){
			return "广西快三";
		}else if("jxk3".equals(lotid)){
			return "江西快三";
		}else if("qhk3".equals(lotid)){
			return "青海快三";
		}else if("gsk3".equals(lotid)){
			return "甘肃快三";
		}else if("henk3".equals(lotid)){
			return "河南快三";
		}else if("fjk3".equals(lotid)){
			return "福建快三";
		}else if("shk3".equals(lotid)){
			return "上海快三";
		}else if("hebk3".equals(lotid)){
			return "河北快三";
		}else if("gzk3".equals(lotid)){
			return "贵州快三";
		}else if("cqkl10".equals(lotid)){
			return "重庆快乐十分";
		}else if("pk10".equals(lotid)){
			return "北京赛车PK10";
		}else if("kl8".equals(lotid)){
			return "北京快乐8";
		}
			// The stripped form is what comes back for unknown ids, so "tgj_xyz" yields "xyz".
			return lotid;
	}
	
	/**
	 * Does nothing unless both strings are non-null. The numbers are split on single spaces into
	 * tokens. Each token is wrapped in a font tag, red (#cd0000) when it occurs in
	 * highLightNumbers and grey (#999999) otherwise. The HTML is parsed with Html.fromHtml and set
	 * on the view.
	 */
	public static void setLoteryNumberTextView(Context context,TextView TextView,String lotterynumbers,String highLightNumbers){
		if(highLightNumbers!=null&&lotterynumbers!=null){
			if(highLightNumbers.length()==0){
				TextView.setText(lotterynumbers);
			}
			//号码中没有空格时，逐个字符用空格分隔
			if(lotterynumbers.indexOf(" ")==-1){ 
				StringBuffer sb=new StringBuffer();
				// A separator is added only once sb already holds a character, so there is no
				// leading space. For example "0357" becomes "0 3 5 7", letting each digit be
				// coloured separately.
				for(int i=0;i<lotterynumbers.length();i++){
					if(sb.length()>0){
						sb.append(" ");
					}
					sb.append(""+lotterynumbers.charAt(i));
				}
				lotterynumbers=sb.toString();
				
			}
			// After the step above, the input always contains spaces unless it is a single
			// character, which yields one token.
			String[] temps=lotterynumbers.split(" ");
			StringBuffer sb=new StringBuffer();
			sb.append("<html>");
			sb.append("<body>");
			for(int j=0;j<temps.length;j++){
				// Tokens are rejoined with single spaces, so the rendered text keeps the same
				// spacing as the split input.
				if(j>0) sb.append(" ");
				//包含在高亮号码中的显示为红色，其余为灰色
				if(highLightNumbers.indexOf(temps[j])>-1){
					sb.append("<bold><font size=17px color='#cd0000'>");
					sb.append(temps[j]);
					sb.append("</font></bold>");
					}
				else{
					sb.append("<bold><font size=17px color='#999999'>");
					sb.append(temps[j]);
					sb.append("</font></bold>");
				}
				}
			sb.append("</body>");
			sb.append("</html>");
			// Html.fromHtml turns the markup into styled text, so the colours show in the TextView
			// rather than the raw tags.
			TextView.setText(Html.fromHtml(sb.toString()));
		}
	}
}
