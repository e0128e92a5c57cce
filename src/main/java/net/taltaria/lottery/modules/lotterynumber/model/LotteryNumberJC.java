package net.taltaria.lottery.modules.lotterynumber.model;

/**
 * One football match with its result (fastjson from the day results, gson inside an SFC draw).
 */
public class LotteryNumberJC {

	private String cpAlias;
	private String stage;
	private String endtime;
	private String home;
	private String away;
	private String result;
	private String firstHalfResult;
	private String letPoint;
	private String cg_spf;
	private String cg_rqspf;
	private String cg_zqj;
	private String cg_bqc;

	public String getCpAlias() {
		return cpAlias;
	}

	public void setCpAlias(String cpAlias) {
		this.cpAlias = cpAlias;
	}

	public String getStage() {
		return stage;
	}

	public void setStage(String stage) {
		this.stage = stage;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getHome() {
		return home;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public String getAway() {
		return away;
	}

	public void setAway(String away) {
		this.away = away;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getFirstHalfResult() {
		return firstHalfResult;
	}

	public void setFirstHalfResult(String firstHalfResult) {
		this.firstHalfResult = firstHalfResult;
	}

	public String getLetPoint() {
		return letPoint;
	}

	public void setLetPoint(String letPoint) {
		this.letPoint = letPoint;
	}

	public String getCg_spf() {
		return cg_spf;
	}

	public void setCg_spf(String cg_spf) {
		this.cg_spf = cg_spf;
	}

	public String getCg_rqspf() {
		return cg_rqspf;
	}

	public void setCg_rqspf(String cg_rqspf) {
		this.cg_rqspf = cg_rqspf;
	}

	public String getCg_zqj() {
		return cg_zqj;
	}

	public void setCg_zqj(String cg_zqj) {
		this.cg_zqj = cg_zqj;
	}

	public String getCg_bqc() {
		return cg_bqc;
	}

	public void setCg_bqc(String cg_bqc) {
		this.cg_bqc = cg_bqc;
	}
}
