/*
 * Static lookup helpers that map lottery ids and tab titles to display names, list positions and
 * request keys. getIndexByLotid and getLotidByIndex are inverses over seven ids, and both fall
 * back to position 0 and "cqssc" for anything unknown. The list builders produce the tab labels
 * that getBangdankeyByTitle turns back into keys. Two Gson helpers parse a JSON response and
 * return its "data" member as an array or an object.
 */
package net.taltaria.tools.common;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import net.taltaria.lottery.utils.StringUtils;

public class KSCommonUtil {
	
    /**
     * A fresh list is built on every call, so callers may change it, and its order matches the ids
     * getProvince recognises.
     */
    public static ArrayList<String> getLotList(){
    	ArrayList<String> lotlist = new ArrayList<String>();
    	
    	lotlist.add("安徽快三");
    	lotlist.add("湖北快三");
    	lotlist.add("吉林快三");
    	lotlist.add("江苏快三");
    	lotlist.add("内蒙快三");
    	return lotlist;
    }
    
    public static String getProvince(String lotid){
    	// Null or empty input gives null, while an unknown non-empty id gives "", so callers can
    	// tell a missing id from an unrecognised one.
    	if (StringUtils.isEmpty(lotid))
			return null;
    	
    	if (lotid.equals("ahk3"))
    		return "安徽";
    	else if (lotid.equals("hubk3"))
    		return "湖北";
    	else if (lotid.equals("jlk3"))
    		return "吉林";
    	else if (lotid.equals("jsk3"))
    		return "江苏";
    	else if (lotid.equals("nmk3"))
    		return "内蒙古";

    	return "";
    }
    
    /**
     * Null, empty and unknown ids all map to 0, the same as "cqssc". For example "gd115" gives 5,
     * and getLotidByIndex(5) gives "gd115" back.
     */
    public static int getIndexByLotid(String lotid){
    	if (StringUtils.isEmpty(lotid))
			return 0;

    	if (lotid.equals("cqssc")){
    		return 0;
    	}else if (lotid.equals("xjssc")){
    		return 1;
    	}else if (lotid.equals("tjssc")){
    		return 2;
    	}else if (lotid.equals("jx115")){
    		return 3;
    	}else if (lotid.equals("sd115")){
    		return 4;
    	}else if (lotid.equals("gd115")){
    		return 5;
    	}else if (lotid.equals("pk10")){
    		return 6;
    	}
    	
    	return 0;
    }

	/**
	 * Comparing with the literal first means a null title raises no exception and falls through to
	 * the default. Labels ending in 期, 轮 or 条 share one numeric key, so "50轮" and "50条" both give
	 * "50". Any unmatched title gives "10".
	 */
	public static String getBangdankeyByTitle(String title) {
		if ("7期".equals(title) || "7轮".equals(title))
			return "7";
		else if ("10期".equals(title) || "10轮".equals(title) || "10条".equals(title))
			return "10";
		else if ("14期".equals(title) || "14轮".equals(title))
			return "14";
		else if ("20期".equals(title) || "20轮".equals(title) || "20条".equals(title))
			return "20";
		else if ("28期".equals(title) || "28轮".equals(title))
			return "28";
		else if ("30期".equals(title) || "30轮".equals(title) || "30条".equals(title))
			return "30";
		else if ("50期".equals(title) || "50轮".equals(title) || "50条".equals(title))
			return "50";
		else if ("100期".equals(title) || "100轮".equals(title) || "100条".equals(title))
			return "100";
		else if ("200期".equals(title) || "200轮".equals(title) || "200条".equals(title))
			return "200";
		else if ("连准".equals(title))
			return "lz";
		else if ("连错".equals(title))
			return "lc";
		else if ("本月".equals(title))
			return "month";
		else if ("上月".equals(title))
			return "lastm";
		else if ("今年".equals(title))
			return "year";
		else if ("全部".equals(title))
			return "all";
		else if ("关注".equals(title))
			return "att";
		else if ("浏览".equals(title))
			return "cli";

		return "10";
	}

	public static ArrayList<String> getBangdanList() {
		return getBangdanList(true);
	}
	
	/**
	 * Both variants end with "连准", which maps to "lz", and every label here has a key in
	 * getBangdankeyByTitle.
	 */
	public static ArrayList<String> getBangdanList(boolean byPeriod) {
		ArrayList<String> arrylist = new ArrayList<String>();
		
		if (byPeriod){
            arrylist.add("10期");
            arrylist.add("20期");
			arrylist.add("30期");
            arrylist.add("50期");
            arrylist.add("100期");
            arrylist.add("连准");
		}else{
            arrylist.add("10轮");
            arrylist.add("20轮");
			arrylist.add("30轮");
            arrylist.add("50轮");
            arrylist.add("100轮");
            arrylist.add("连准");
		}
		
		return arrylist;
	}

	/**
	 * The segmented list stops at 50 entries, and the full list adds 100 and 200.
	 */
	public static ArrayList<String> getHistoryBangdanList(boolean segmented) {
		ArrayList<String> arrylist = new ArrayList<String>();
		
		if (segmented){
            arrylist.add("10条");
            arrylist.add("20条");
			arrylist.add("30条");
            arrylist.add("50条");
		}else{
            arrylist.add("10条");
            arrylist.add("20条");
			arrylist.add("30条");
            arrylist.add("50条");
            arrylist.add("100条");
            arrylist.add("200条");
		}
		
		return arrylist;
	}

	public static JsonArray getCHJSONArrayDataByJson(String json) {
		JsonParser parser = new JsonParser();
		// Malformed JSON makes parse throw, and a top-level value that is not an object makes
		// getAsJsonObject throw. A missing "data" member gives null.
		JsonObject jsonObject = parser.parse(json).getAsJsonObject();
		Gson gson = new Gson();
		JsonArray data = jsonObject.getAsJsonArray("data");
		return data;
	}
	
	public static JsonObject getCHJSONOjbectDataByJson(String json) {
		JsonParser parser = new JsonParser();
		// Same as the array variant, but "data" must be a JSON object.
		JsonObject jsonObject = parser.parse(json).getAsJsonObject();
		Gson gson = new Gson();
		JsonObject data = jsonObject.getAsJsonObject("data");
		return data;
	}

	public static String getLotidByIndex(int position) {
    	// Starting from "cqssc" makes position 0 and any unlisted position, including negatives,
    	// return it.
    	String lotid = "cqssc";

    	switch (position) {
		case 0:
    		break;
		case 1:
    		lotid = "xjssc";
    		break;
		case 2:
    		lotid = "tjssc";
    		break;
		case 3:
    		lotid = "jx115";
    		break;
		case 4:
    		lotid = "sd115";
    		break;
		case 5:
    		lotid = "gd115";
    		break;
		case 6:
    		lotid = "pk10";
    		break;
		default:
			break;
		}
    	
    	return lotid;
    }
}
