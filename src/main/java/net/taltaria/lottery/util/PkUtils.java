/*
 * Converts two-digit card codes into display text: a single code becomes A, J, Q, K, 10 or its
 * digit, and a string of codes is rewritten by plain text replacement according to a play-type
 * name.
 */
package net.taltaria.lottery.util;

public class PkUtils {

	/**
	 * 号码转码
	 */
	public static String judageString(String string) {
		if(string.equals("01")){
			string="A";
		}else if(string.equals("11")){
			string="J";
		}else if(string.equals("12")){
			string="Q";
		}else if(string.equals("13")){
			string="K";
		}else if(string.equals("10")){
			
		}else {
			// Other codes lose their leading character, e.g. "05" becomes "5".
			string=string.substring(1, string.length());
		}
	    return string;
	}
	
	public static String judageString(String string, String type) {

		if ("同花".equals(type)||"同花顺".equals(type)) {
			string=string.replace("01", "黑桃").replace("02", "红桃")
					.replace("03","梅花").replace("04", "方块");
		}else if ("顺子".equals(type)) {
			// Replacements run in sequence on the whole string, so each later one also sees text
			// produced by earlier ones; e.g. "01" becomes "A23".
			string=string.replace("01", "A23").replace("02", "234").
					replace("03", "345").replace("04", "456").
					replace("05", "567").replace("06", "678").
					replace("07", "789").replace("10", "10JQ").
					replace("08", "8910").replace("09", "910J").
					replace("11", "JQK").replace("12", "QKA");
		} else if ("豹子".equals(type)) {
			string=string.replace("01", "AAA").replace("02", "222")
					.replace("03", "333").replace("04", "444")
					.replace("05", "555").replace("06", "666")
					.replace("07", "777").replace("08", "888")
					.replace("09", "999").replace("10", "101010")
					.replace("11", "JJJ").replace("12", "QQQ")
					.replace("13", "KKK");
		} else if ("对子".equals(type)) {
			string=string.replace("01", "AA").replace("02", "22")
					.replace("03", "33").replace("04", "44")
					.replace("05", "55").replace("06", "66")
					.replace("07", "77").replace("08", "88")
					.replace("09", "99").replace("10", "1010")
					.replace("11", "JJ").replace("12", "QQ")
					.replace("13", "KK");
		} else if (type.contains("任选")||type.contains("任")) {
			// Trace: "03" loses its zero to give "3", while "10" becomes "1" and then "10"; "01"
			// is turned into A first so its zero is never stripped.
			string=string.replace("01", "A").
					replace("11", "J").replace("12", "Q")
					.replace("13", "K").replace("0", "").replace("1", "10");
		} else if (type.contains("包选")) {
			string=string.replace("07", "同花").replace("08", "同花顺")
					.replace("09", "顺子").replace("10", "豹子").replace("11", "对子");
		}
		
		return string;
	}
}
