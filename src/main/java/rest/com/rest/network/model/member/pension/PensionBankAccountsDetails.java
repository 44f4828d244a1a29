/*
 * One entry from the "pensionBankAccountsDetails" list: an amount, a payment sequence, a member
 * bank id and an "isBalance" flag. All are primitives that default to 0 or false when their key is
 * absent.
 */
package rest.com.rest.network.model.member.pension;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PensionBankAccountsDetails {

	@JsonProperty("amount")
	private double amount;

	@JsonProperty("frequentSundryPayee")
	private Object frequentSundryPayee;

	@JsonProperty("isBalance")
	private boolean isBalance;

	@JsonProperty("paymentSequence")
	private int paymentSequence;

	@JsonProperty("planMemberBankId")
	private int planMemberBankId;

	public double getAmount() {
		return amount;
	}

	public int getPaymentSequence() {
		return paymentSequence;
	}

	public int getPlanMemberBankId() {
		return planMemberBankId;
	}

	public boolean isBalance() {
		return isBalance;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setBalance(boolean balance) {
		isBalance = balance;
	}

	public void setPaymentSequence(int paymentSequence) {
		this.paymentSequence = paymentSequence;
	}

	public void setPlanMemberBankId(int planMemberBankId) {
		this.planMemberBankId = planMemberBankId;
	}
}
