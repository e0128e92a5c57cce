package net.taltaria.lottery.modules.lotterynumber.model;

/**
 * Push subscription of one lottery: value 1 = on, 0 = off.
 */
public class LotteryNumberPushSetting {

	private String lotid;
	private String lotName;
	private int value;

	public String getLotid() {
		return lotid;
	}

	public void setLotid(String lotid) {
		this.lotid = lotid;
	}

	public String getLotName() {
		return lotName;
	}

	public void setLotName(String lotName) {
		this.lotName = lotName;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
