package net.taltaria.lottery.modules.zst.model;

import java.io.Serializable;

/**
 * 一张走势图：英文名 en（地址中的名字）、中文名 cn、分组名 groupname、完整地址 url（可空）。
 */
public class ChartItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private String en;
	private String cn;
	private String url;
	private String groupname;

	public ChartItem() {
	}

	public ChartItem(String en, String cn) {
		this.en = en;
		this.cn = cn;
	}

	public String getEn() {
		return en;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public String getCn() {
		return cn;
	}

	public void setCn(String cn) {
		this.cn = cn;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}
}
