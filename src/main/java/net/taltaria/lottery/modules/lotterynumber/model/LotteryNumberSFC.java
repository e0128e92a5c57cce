package net.taltaria.lottery.modules.lotterynumber.model;

import java.util.List;

/**
 * One SFC/R9 draw: issue, draw date, result tokens, prize amounts and matches.
 */
public class LotteryNumberSFC {

	private String issue;
	private String kjdate;
	private String winnum;
	private LotteryNumberSFCLevel levelinfo;
	private List<LotteryNumberJC> vslist;

	public String getIssue() {
		return issue;
	}

	public void setIssue(String issue) {
		this.issue = issue;
	}

	public String getKjdate() {
		return kjdate;
	}

	public void setKjdate(String kjdate) {
		this.kjdate = kjdate;
	}

	public String getWinnum() {
		return winnum;
	}

	public void setWinnum(String winnum) {
		this.winnum = winnum;
	}

	public LotteryNumberSFCLevel getLevelinfo() {
		return levelinfo;
	}

	public void setLevelinfo(LotteryNumberSFCLevel levelinfo) {
		this.levelinfo = levelinfo;
	}

	public List<LotteryNumberJC> getVslist() {
		return vslist;
	}

	public void setVslist(List<LotteryNumberJC> vslist) {
		this.vslist = vslist;
	}
}
