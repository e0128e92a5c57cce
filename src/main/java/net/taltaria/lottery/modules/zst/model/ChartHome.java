package net.taltaria.lottery.modules.zst.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 走势图首页的一组彩种，默认展开。
 */
public class ChartHome {

	private String groupname;
	private List<ChartHomeItem> list = new ArrayList<ChartHomeItem>();
	private boolean expand = true;

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public List<ChartHomeItem> getList() {
		return list;
	}

	public void setList(List<ChartHomeItem> list) {
		this.list = list;
	}

	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}
}
