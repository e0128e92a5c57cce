package net.taltaria.lottery.modules.zst.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 走势图首页在设备上的缓存（偏好 "preference_zst_all"）。
 */
public class ChartHomeCache {

	private List<ChartHome> charHomeList = new ArrayList<ChartHome>();

	public List<ChartHome> getCharHomeList() {
		return charHomeList;
	}

	public void setCharHomeList(List<ChartHome> charHomeList) {
		this.charHomeList = charHomeList;
	}
}
