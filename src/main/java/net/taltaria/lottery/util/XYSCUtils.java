/*
 * Turns a pipe-separated bet string of play code and selection into readable text: known codes
 * become a bracketed Chinese play name followed by the selection, and anything else is returned as
 * given.
 */
package net.taltaria.lottery.util;

public class XYSCUtils {
	
	public static String returnXYSCType(String xyscInfo){
		String info = xyscInfo;
		// The pipe is escaped because split takes a regular expression; only parts 0 and 1 are
		// read.
		String[] xyscInfoArray = xyscInfo.split("\\|");
		boolean kzhs= false;
		// Input with no pipe is returned unchanged.
		if(xyscInfoArray.length>=2){
			if(xyscInfoArray[0].equals("10")){
				info="[前一直选]";
			}else if(xyscInfoArray[0].equals("20")){
				info="[前二直选]";
			}else if(xyscInfoArray[0].equals("21")){
				info="[前二复式]";
			}else if(xyscInfoArray[0].equals("22")){
				info="[前二复式对位]";
			}else if(xyscInfoArray[0].equals("23")){
				info="[前二复式胆拖]";
			}else if(xyscInfoArray[0].equals("30")){
				info="[前三直选]";
			}else if(xyscInfoArray[0].equals("31")){
				info="[前三复式]";
			}else if(xyscInfoArray[0].equals("32")){
				info="[前三复式对位]";
			}else if(xyscInfoArray[0].equals("33")){
				info="[前三复式胆拖]";
			}else if(xyscInfoArray[0].equals("40")){
				info="[位置]";
			}else if(xyscInfoArray[0].equals("50")){
				info="[过二关直选]";
			}else if(xyscInfoArray[0].equals("52")){
				info="[过二关复式对位]";
			}else if(xyscInfoArray[0].equals("53")){
				info="[过二关胆拖]";
			}else if(xyscInfoArray[0].equals("60")){
				info="[过三关直选]";
			}else if(xyscInfoArray[0].equals("62")){
				info="[过三关复式对位]";
			}else if(xyscInfoArray[0].equals("63")){
				info="[过三关胆拖]";
			}else if(xyscInfoArray[0].equals("70")){
				info="[大小奇偶]";
				// Code 70 carries a two-digit option instead of a number list, translated below
				// rather than appended.
				kzhs=true;
			}else if(xyscInfoArray[0].equals("24")){
				info="[组二复式]";
			}else if(xyscInfoArray[0].equals("25")){
				info="[组二复式胆拖]";
			}else if(xyscInfoArray[0].equals("34")){
				info="[组三复式]";
			}else if(xyscInfoArray[0].equals("35")){
				info="[组三复式胆拖]";
			}else{
				return xyscInfo;
			}
			
			// Example: "70|03" gives "[大小奇偶] 大奇", and an option other than 01 to 04 leaves just
			// the bracketed name.
			if(kzhs){
				if(xyscInfoArray[1].equals("01")){
					info+=" 小奇";
				}else if(xyscInfoArray[1].equals("02")){
					info+=" 小偶";
				}else if(xyscInfoArray[1].equals("03")){
					info+=" 大奇";
				}else if(xyscInfoArray[1].equals("04")){
					info+=" 大偶";
				}
			}else{
				// Example: "30|01,02,03" gives "[前三直选]01,02,03", with no space before the
				// selection.
				info+=xyscInfoArray[1];
			}
		}
		return info;
	}
	
}
