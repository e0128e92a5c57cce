package net.taltaria.lottery.modules.suoshui.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of filter results: the tickets, their total count and the number of pages.
 */
public class SSSSQ {
	private List<ArrayList<String>> nums;
	private int total;
	private int pages;

	public List<ArrayList<String>> getNums() {
		return nums;
	}

	public void setNums(List<ArrayList<String>> nums) {
		this.nums = nums;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getPages() {
		return pages;
	}

	public void setPages(int pages) {
		this.pages = pages;
	}
}
