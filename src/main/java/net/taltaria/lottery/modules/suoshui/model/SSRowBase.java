/*
 * Models one row of selectable SSItem entries with its own title and key plus optional group title
 * and group key. hasValues, countOfSelected and getLastSelectedItem each read the items' selected
 * flags in list order. clone builds a new row whose item list holds each item's clone().
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SSRowBase implements Serializable {

	private static final long serialVersionUID = 1L;
	private String title;
	private String groupTitle;
	/**
	 * Rows are included by default; only the two constructors taking include, or setInclude, can
	 * turn it off.
	 */
	private boolean include = true;
	private List<SSItem> issueList = new ArrayList<SSItem>();
	private String key;
	private String groupKey;
	/**
	 * Defaults to true; changed only by the two constructors taking it or by setAddGroupToTitle.
	 */
	private boolean addGroupToTitle = true;

	/**
	 * Leaves title, key and group fields null; clone fills them in directly afterwards.
	 */
	public SSRowBase() {

	}

	public SSRowBase(String title) {
		this.title = title;
		this.include = true;
	}

	public SSRowBase(String title, String key) {
		this.title = title;
		this.key = key;
	}

	public SSRowBase(String title, String key, String groupTitle, String groupKey) {
		this.title = title;
		this.key = key;
		this.groupTitle = groupTitle;
		this.groupKey = groupKey;
	}

	public SSRowBase(String title, String key, String groupTitle, String groupKey, boolean include) {
		this.title = title;
		this.key = key;
		this.groupTitle = groupTitle;
		this.groupKey = groupKey;
		this.include = include;
	}

	/**
	 * A leading boolean sets addGroupToTitle, whereas in the five-argument form with the boolean
	 * last it sets include instead.
	 */
	public SSRowBase(boolean addGroupToTitle, String title, String key, String groupTitle, String groupKey) {
		this(title, key, groupTitle, groupKey);
		this.addGroupToTitle = addGroupToTitle;
	}

	public SSRowBase(String title, String key, String groupTitle, String groupKey, boolean include, boolean addGroupToTitle) {
		this(title, key, groupTitle, groupKey, include);
		this.addGroupToTitle = addGroupToTitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGroupTitle() {
		return groupTitle;
	}

	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}

	public boolean isInclude() {
		return include;
	}

	public void setInclude(boolean include) {
		this.include = include;
	}

	public List<SSItem> getIssueList() {
		return issueList;
	}

	public void setIssueList(List<SSItem> issueList) {
		this.issueList = issueList;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getGroupKey() {
		return groupKey;
	}

	public void setGroupKey(String groupKey) {
		this.groupKey = groupKey;
	}
	
	public boolean isAddGroupToTitle() {
		return addGroupToTitle;
	}

	public void setAddGroupToTitle(boolean addGroupToTitle) {
		this.addGroupToTitle = addGroupToTitle;
	}

	public boolean hasValues() {
		boolean haveCoin = false;
		for (int i = 0; i < issueList.size(); i++) {
			SSItem item = issueList.get(i);
			if (item.isSelected()) {
				haveCoin = true;
				break;
			}
		}
		return haveCoin;
	}
	
	/**
	 * Counts every selected item. Example: a row of five with items 0 and 2 selected gives 2; an
	 * empty list gives 0.
	 */
	public int countOfSelected(){
		int count = 0;
		for(int i = 0; i < this.issueList.size(); i++){
			SSItem item = this.issueList.get(i);
			if(item.isSelected()){
				count++;
			}
		}
		return count;
	}
	
	/**
	 * Scans from the end, so the selected item with the highest index is returned; null when none
	 * is selected or the list is empty.
	 */
	public SSItem getLastSelectedItem(){
		for(int i = this.issueList.size() - 1; i >= 0; i--){
			SSItem item = this.issueList.get(i);
			if(item.isSelected()){
				return item;
			}
		}
		return null;
	}

	/**
	 * Copies the scalar fields and builds a fresh item list of each item's clone(), so adding or
	 * removing items on the copy does not change this row's list.
	 */
	@Override
	public SSRowBase clone(){
		SSRowBase row = new SSRowBase();
		row.title = this.title;
		row.key = this.key;
		row.groupTitle = this.groupTitle;
		row.groupKey = this.groupKey;
		row.addGroupToTitle = this.addGroupToTitle;
		row.include = this.include;
		List<SSItem> issueList = new ArrayList<SSItem>();
		for(int i=0;i<this.issueList.size();i++){
			SSItem item = this.issueList.get(i);
			issueList.add(item.clone());
		}
		row.issueList = issueList;
		return row;
	}
	
}
