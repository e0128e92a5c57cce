package net.taltaria.lottery.modules.lotterynumber.model;

/**
 * One prize tier of a draw: tier name, winner count and amount (built on the client).
 */
public class LotteryNumberAward {

	private String awards;
	private String number;
	private String amount;

	public String getAwards() {
		return awards;
	}

	public void setAwards(String awards) {
		this.awards = awards;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
