package net.taltaria.lottery.modules.zst.model;

/**
 * 走势图首页的一个彩种：k 彩种 id，v 名称，collect 是否收藏。
 */
public class ChartHomeItem {

	private String k;
	private String v;
	private boolean collect;

	public String getK() {
		return k;
	}

	public void setK(String k) {
		this.k = k;
	}

	public String getV() {
		return v;
	}

	public void setV(String v) {
		this.v = v;
	}

	public boolean isCollect() {
		return collect;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}
}
