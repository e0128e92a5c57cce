package net.taltaria.lottery.modules.lotterynumber.model;

import java.io.Serializable;

/**
 * One draw of one lottery: list rows, history rows and the detail of a draw (parsed with gson).
 */
public class LotteryNumber implements Serializable {

	private static final long serialVersionUID = 1L;

	private String lotid;
	private String lotteryName;
	private String issue;
	private String riqi;
	private String kjnum;
	private String jiangchi;
	private String sjhIssue;
	private String sjnum;
	private String kjih;
	private String sandan;
	private String sjh;
	private String xs;
	private String touzhu;
	private String status;
	private String message;
	private String j1;
	private String j2;
	private String j3;
	private String z1;
	private String z2;
	private String z3;
	private String z4;
	private String z5;
	private String z6;
	private String z7;
	private String buchong;
	private String lastIssue;
	private String nextIssue;
	private String openprizetime;
	private String pic;
	private boolean highFrequency;

	public String getLotid() {
		return lotid;
	}

	public void setLotid(String lotid) {
		this.lotid = lotid;
	}

	public String getLotteryName() {
		return lotteryName;
	}

	public void setLotteryName(String lotteryName) {
		this.lotteryName = lotteryName;
	}

	public String getIssue() {
		return issue;
	}

	public void setIssue(String issue) {
		this.issue = issue;
	}

	public String getRiqi() {
		return riqi;
	}

	public void setRiqi(String riqi) {
		this.riqi = riqi;
	}

	public String getKjnum() {
		return kjnum;
	}

	public void setKjnum(String kjnum) {
		this.kjnum = kjnum;
	}

	public String getJiangchi() {
		return jiangchi;
	}

	public void setJiangchi(String jiangchi) {
		this.jiangchi = jiangchi;
	}

	public String getSjhIssue() {
		return sjhIssue;
	}

	public void setSjhIssue(String sjhIssue) {
		this.sjhIssue = sjhIssue;
	}

	public String getSjnum() {
		return sjnum;
	}

	public void setSjnum(String sjnum) {
		this.sjnum = sjnum;
	}

	public String getKjih() {
		return kjih;
	}

	public void setKjih(String kjih) {
		this.kjih = kjih;
	}

	public String getSandan() {
		return sandan;
	}

	public void setSandan(String sandan) {
		this.sandan = sandan;
	}

	public String getSjh() {
		return sjh;
	}

	public void setSjh(String sjh) {
		this.sjh = sjh;
	}

	public String getXs() {
		return xs;
	}

	public void setXs(String xs) {
		this.xs = xs;
	}

	public String getTouzhu() {
		return touzhu;
	}

	public void setTouzhu(String touzhu) {
		this.touzhu = touzhu;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getJ1() {
		return j1;
	}

	public void setJ1(String j1) {
		this.j1 = j1;
	}

	public String getJ2() {
		return j2;
	}

	public void setJ2(String j2) {
		this.j2 = j2;
	}

	public String getJ3() {
		return j3;
	}

	public void setJ3(String j3) {
		this.j3 = j3;
	}

	public String getZ1() {
		return z1;
	}

	public void setZ1(String z1) {
		this.z1 = z1;
	}

	public String getZ2() {
		return z2;
	}

	public void setZ2(String z2) {
		this.z2 = z2;
	}

	public String getZ3() {
		return z3;
	}

	public void setZ3(String z3) {
		this.z3 = z3;
	}

	public String getZ4() {
		return z4;
	}

	public void setZ4(String z4) {
		this.z4 = z4;
	}

	public String getZ5() {
		return z5;
	}

	public void setZ5(String z5) {
		this.z5 = z5;
	}

	public String getZ6() {
		return z6;
	}

	public void setZ6(String z6) {
		this.z6 = z6;
	}

	public String getZ7() {
		return z7;
	}

	public void setZ7(String z7) {
		this.z7 = z7;
	}

	public String getBuchong() {
		return buchong;
	}

	public void setBuchong(String buchong) {
		this.buchong = buchong;
	}

	public String getLastIssue() {
		return lastIssue;
	}

	public void setLastIssue(String lastIssue) {
		this.lastIssue = lastIssue;
	}

	public String getNextIssue() {
		return nextIssue;
	}

	public void setNextIssue(String nextIssue) {
		this.nextIssue = nextIssue;
	}

	public String getOpenprizetime() {
		return openprizetime;
	}

	public void setOpenprizetime(String openprizetime) {
		this.openprizetime = openprizetime;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public boolean isHighFrequency() {
		return highFrequency;
	}

	public void setHighFrequency(boolean highFrequency) {
		this.highFrequency = highFrequency;
	}
}
