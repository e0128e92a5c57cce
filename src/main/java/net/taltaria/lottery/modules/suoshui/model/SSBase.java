/*
 * Holds one selection panel of SSItem rows. The rows live either in the flat rowList or, once
 * groupRowMap has any entry, in lists keyed by group number. The addSsrowBase variants build each
 * row's items from a value array. Each item's label is either the value itself or its 1-based
 * position, chosen by lotid, so lotid must be set before either three-argument overload runs.
 * clearValues, resetTitles and haveValues walk the groups when groupRowMap is non-empty and
 * otherwise the flat list, never both. resetTitles rewrites row, group and item titles through
 * changeTitle, driven by the name string passed in.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SSBase implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String key;
	private String tooltip;
	private boolean rongcuo;
	/**
	 * Flat row list used while groupRowMap is empty; rows added with a group number never enter
	 * it.
	 */
	private List<SSRowBase> rowList = new ArrayList<SSRowBase>();
	private int index;
	/**
	 * Group number to its rows; LinkedHashMap keeps groups in first-insertion order, which is the
	 * order every loop below visits them.
	 */
	private Map<Integer,List<SSRowBase>> groupRowMap = new LinkedHashMap<Integer,List<SSRowBase>>();
	private boolean include = true;
	private int rc1 = 0;
	private int rc2 = 0;
	private String charEN;
	private SSRowBase ssrowBase;//单
	private String lotid;

	public SSBase(String title){
		this.title = title;
	}

	public SSBase(String title, String key){
		this.title = title;
		this.key = key;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public boolean isRongcuo() {
		return rongcuo;
	}

	public void setRongcuo(boolean rongcuo) {
		this.rongcuo = rongcuo;
	}

	public List<SSRowBase> getRowList() {
		return rowList;
	}

	public void setRowList(List<SSRowBase> rowList) {
		this.rowList = rowList;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public Map<Integer, List<SSRowBase>> getGroupRowMap() {
		return groupRowMap;
	}

	public void setGroupRowMap(Map<Integer, List<SSRowBase>> groupRowMap) {
		this.groupRowMap = groupRowMap;
	}
	
	/**
	 * Builds a row with an empty title whose key is the given title, with items that carry no
	 * label. It caches the row as ssrowBase and appends it to rowList; a second call appends
	 * another row and the cache points at the newest one.
	 */
	public void setSsrowBase(String[] values,String title){
		List<SSItem> ssItemList = new ArrayList<SSItem>();
		SSRowBase srb= new SSRowBase("",title);
		for(int i=0;i<values.length;i++){
			SSItem ssItem = new SSItem(values[i],false);
			ssItemList.add(ssItem);
		}
		srb.setIssueList(ssItemList);
		ssrowBase=srb;
		rowList.add(ssrowBase);
	}
	
	public void addSsrowBase(String titleTmp, String keyTmp, String[] valuesTmp){
		String[] labels = null;
		// For lotid "ssq" or "dlt" labels stay null, so items are numbered from 1; for any other
		// lotid each item's label is its own value. lotid must be non-null here, since equals is
		// called on it.
		if(!lotid.equals("ssq") && !lotid.equals("dlt")){
			labels = valuesTmp;
		}
		addSsrowBase(titleTmp, keyTmp, valuesTmp, labels);
	}

	public void addSsrowBase(String titleTmp, String keyTmp, String[] valuesTmp, String[] labelsTmp){
		List<SSItem> ssItemList = new ArrayList<SSItem>();
		SSRowBase srb= new SSRowBase(titleTmp, keyTmp);
		// labelsTmp, when given, needs at least as many entries as valuesTmp. Example: values
		// {"07","12"} with null labels give labels "1" and "2".
		for(int i=0;i<valuesTmp.length;i++){
			String label = "";
			if(labelsTmp==null){
				label=i+1+"";
			}else {
				label=labelsTmp[i];
			}
			SSItem ssItem = new SSItem(valuesTmp[i], label, false);
			ssItemList.add(ssItem);
		}
		srb.setIssueList(ssItemList);
		rowList.add(srb);
	}
	
	public void addSsrowBase(SSRowBase ssrowBase, String[] array, int group) {
		String[] labels = null;
		if(!lotid.equals("ssq") && !lotid.equals("dlt")){
			labels = array;
		}
		addSsrowBase(ssrowBase, array, labels, group);
	}
	
	public void addSsrowBase(SSRowBase ssrowBase, String[] array, String[] labels, int group) {
		// The local rowList shadows the field, so this row goes only into its group's list, which
		// is created the first time that group number is used.
		List<SSRowBase> rowList = groupRowMap.get(group);
		if(rowList == null){
			rowList = new ArrayList<SSRowBase>();
			groupRowMap.put(group, rowList);
		}
		List<SSItem> ssItemList = new ArrayList<SSItem>();
		for(int i=0;i<array.length;i++){
			String label = "";
			if(labels==null){
				label=i+1+"";
			}else {
				label=labels[i];
			}
			SSItem ssItem = new SSItem(array[i], label, false);
			ssItemList.add(ssItem);
		}
		// Replaces whatever items the passed row already had; the same row object is stored in the
		// group list, not a copy.
		ssrowBase.setIssueList(ssItemList);
		rowList.add(ssrowBase);
	}

	public SSRowBase getSsrowBase() {
		// Returns the cached row when set, otherwise the first flat row, which requires rowList to
		// be non-empty.
		if(this.ssrowBase!=null){
			return this.ssrowBase;
		}
		if(ssrowBase==null){
			return rowList.get(0);
		}
		return null;
	}
	
	public void setSsrowBase(SSRowBase ssr) {
		this.ssrowBase=ssr;
	}
	
	public void clearValues(){
		// Groups take precedence: when any group exists only grouped rows are reset (include back
		// to true, every item deselected) and rowList is left untouched.
		if(this.groupRowMap.size() > 0){
			Iterator<Integer> iterator = this.groupRowMap.keySet().iterator();
			while(iterator.hasNext()){
				int key = iterator.next();
				List<SSRowBase> rowList = this.groupRowMap.get(key);
				for(int i=0;i<rowList.size();i++){
					SSRowBase row = rowList.get(i);
					row.setInclude(true);
					for(int j=0;j<row.getIssueList().size();j++){
						SSItem item = row.getIssueList().get(j);
						item.setSelected(false);
					}
				}
			}
		}else{
			for(int i=0;i<this.rowList.size();i++){
				SSRowBase row = this.rowList.get(i);
				row.setInclude(true);
				for(int j=0;j<row.getIssueList().size();j++){
					SSItem item = row.getIssueList().get(j);
					item.setSelected(false);
				}
			}
		}
	}
	
	public void resetTitles(String cn){
		// Only names containing "前三", "中三" or "后三" go on; any other name returns with all titles
		// as they were.
		if(cn.indexOf("前三")==-1 && cn.indexOf("中三")==-1 && cn.indexOf("后三")==-1){
			return ;
		}
		if(this.groupRowMap.size() > 0){
			Iterator<Integer> iterator = this.groupRowMap.keySet().iterator();
			while(iterator.hasNext()){
				int key = iterator.next();
				List<SSRowBase> rowList = this.groupRowMap.get(key);
				for(int i=0;i<rowList.size();i++){
					SSRowBase row = rowList.get(i);
					row.setTitle(this.changeTitle(cn, row.getTitle(), false));
					row.setGroupTitle(this.changeTitle(cn, row.getGroupTitle(), true));
					for(int j=0;j<row.getIssueList().size();j++){
						SSItem item = row.getIssueList().get(j);
						item.setTitle(this.changeTitle(cn, item.getTitle(), false));
					}
				}
			}
		}else{
			for(int i=0;i<this.rowList.size();i++){
				SSRowBase row = this.rowList.get(i);
				row.setTitle(this.changeTitle(cn, row.getTitle(), false));
				row.setGroupTitle(this.changeTitle(cn, row.getGroupTitle(), true));
				for(int j=0;j<row.getIssueList().size();j++){
					SSItem item = row.getIssueList().get(j);
					item.setTitle(this.changeTitle(cn, item.getTitle(), false));
				}
			}
		}
	}
	
	/**
	 * Null or blank titles come back unchanged. Row and item titles are matched as 百, 十 or 个
	 * followed by "位", while group titles match the bare character. The replacements run 百, then
	 * 十, then 个, so a character produced by one step is never rewritten by a later one. For
	 * example, in the default 前三 case "个位" becomes "百位" last, after 百 has already been mapped to
	 * 万. A title still containing "个数" after the first two steps skips the 个 step.
	 */
	private String changeTitle(String cn, String old, boolean isGroup){
		String newTitle = old;
		if(old != null && old.trim().length() != 0){
			String suffix = "位";
			if(isGroup){
				suffix = "";
			}
			//双色球-前三-百、十、个=1、2、3
			if(cn.indexOf("双色球") > -1){
				if(cn.indexOf("前三") > -1){
					newTitle = old.replace("百"+suffix, "1"+suffix).replace("十"+suffix, "2"+suffix);
					if(newTitle.indexOf("个数") == -1){
						newTitle = newTitle.replace("个"+suffix, "3"+suffix);
					}
				} else if(cn.indexOf("后三") > -1){
					// For 双色球 后三 the positions become 4, 5 and 6, so "个位" turns into "6位".
					newTitle = old.replace("百"+suffix, "4"+suffix).replace("十"+suffix, "5"+suffix);
					if(newTitle.indexOf("个数") == -1){
						newTitle = newTitle.replace("个"+suffix, "6"+suffix);
					}
				}
			} 
			//大乐透-前三-百、十、个=1、2、3、   后三百、十、个=3、4、5
			else if(cn.indexOf("大乐透") > -1){
				if(cn.indexOf("前三") > -1){
					newTitle = old.replace("百"+suffix, "1"+suffix).replace("十"+suffix, "2"+suffix);
					if(newTitle.indexOf("个数") == -1){
						newTitle = newTitle.replace("个"+suffix, "3"+suffix);
					}
				} else if(cn.indexOf("后三") > -1){
					newTitle = old.replace("百"+suffix, "3"+suffix).replace("十"+suffix, "4"+suffix);
					if(newTitle.indexOf("个数") == -1){
						newTitle = newTitle.replace("个"+suffix, "5"+suffix);
					}
				}
			} 
			//三-前三-百、十、个=万、千、百
			else {
				// For names that are neither 双色球 nor 大乐透, only 前三 and 中三 are mapped; a 后三 name
				// leaves the title unchanged.
				if(cn.indexOf("前三") > -1){
					newTitle = old.replace("百"+suffix, "万"+suffix).replace("十"+suffix, "千"+suffix);
					if(newTitle.indexOf("个数") == -1){
						newTitle = newTitle.replace("个"+suffix, "百"+suffix);
					}
				}
				//三-中三-百、十、个=千、百、十
				else if(cn.indexOf("中三") > -1){
					// 百 must be replaced before 十 here: 十 becomes 百 and would otherwise be turned
					// into 千 as well.
					newTitle = old.replace("百"+suffix, "千"+suffix).replace("十"+suffix, "百"+suffix);
					if(newTitle.indexOf("个数") == -1){
						newTitle = newTitle.replace("个"+suffix, "十"+suffix);
					}
				}
			}
		}
		return newTitle;
	}
	
	/**
	 * True once any item in any visited row is selected. The break leaves only the current row's
	 * item loop, so later rows are still scanned but the result stays true. Like clearValues, it
	 * checks only the groups when any exist.
	 */
	public boolean haveValues(){
		boolean haveCoin = false;
		if(this.groupRowMap.size() > 0){
			Iterator<Integer> iterator = this.groupRowMap.keySet().iterator();
			while(iterator.hasNext()){
				int key = iterator.next();
				List<SSRowBase> rowList = this.groupRowMap.get(key);
				for(int i=0;i<rowList.size();i++){
					SSRowBase row = rowList.get(i);
					for(int j=0;j<row.getIssueList().size();j++){
						SSItem item = row.getIssueList().get(j);
						if(item.isSelected()){
							haveCoin = true;
							break;
						}
					}
				}
			}
		}else{
			for(int i=0;i<this.rowList.size();i++){
				SSRowBase row = this.rowList.get(i);
				for(int j=0;j<row.getIssueList().size();j++){
					SSItem item = row.getIssueList().get(j);
					if(item.isSelected()){
						haveCoin = true;
						break;
					}
				}
			}
		}
		return haveCoin;
	}

	public int getRc1() {
		return rc1;
	}

	public void setRc1(int rc1) {
		this.rc1 = rc1;
	}

	public int getRc2() {
		return rc2;
	}

	public void setRc2(int rc2) {
		this.rc2 = rc2;
	}

	public boolean isInclude() {
		return include;
	}

	public void setInclude(boolean include) {
		this.include = include;
	}

	public String getLotid() {
		return lotid;
	}

	public void setLotid(String lotid) {
		this.lotid = lotid;
	}

	public String getCharEN() {
		return charEN;
	}

	public void setCharEN(String charEN) {
		this.charEN = charEN;
	}
	
}
