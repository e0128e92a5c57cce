package net.taltaria.lottery.modules.zst.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个彩种收藏的走势图，按彩种保存在偏好 "PreferenceCharCollection_" + lotid 中。
 */
public class ChartCollection implements Serializable {

	private static final long serialVersionUID = 1L;
	private String lotid;
	private List<ChartItem> chartList = new ArrayList<ChartItem>();

	public String getLotid() {
		return lotid;
	}

	public void setLotid(String lotid) {
		this.lotid = lotid;
	}

	public List<ChartItem> getChartList() {
		if (chartList == null) {
			chartList = new ArrayList<ChartItem>();
		}
		return chartList;
	}

	public void setChartList(List<ChartItem> chartList) {
		this.chartList = chartList;
	}
}
