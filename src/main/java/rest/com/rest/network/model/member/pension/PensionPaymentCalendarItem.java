/*
 * One payment row in a pension calendar. It holds a code and description, gross and net
 * installment amounts each with a flag saying whether it was specified, several date strings, and
 * frequency and status as GenericData plus a separate status code string. Every value is copied
 * straight from JSON and none is derived from another, so paymentStatus and paymentStatusCode
 * agree only if the sender made them agree.
 */
package rest.com.rest.network.model.member.pension;

import rest.com.rest.network.model.GenericData;
import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class PensionPaymentCalendarItem {

	public PensionPaymentCalendarItem() {}

	@JsonProperty("code")
	private String code;

	@JsonProperty("description")
	private String description;

	/**
	 * A double defaults to 0.0 when its key is absent, so the amount alone can't tell a zero
	 * payment from a missing one. The paired Specified flag, false by default, is the field that
	 * can.
	 */
	@JsonProperty("grossInstallmentPension")
	private double grossInstallmentPension;

	@JsonProperty("grossInstallmentPensionSpecified")
	private boolean grossInstallmentPensionSpecified;

	/**
	 * Uses the same pairing as the gross amount. The net and gross flags are independent, so one
	 * can be specified without the other.
	 */
	@JsonProperty("netInstallmentPension")
	private double netInstallmentPension;

	@JsonProperty("netInstallmentPensionSpecified")
	private boolean netInstallmentPensionSpecified;

	/**
	 * Dates are kept as raw strings, with no parsing or format check, so comparing them depends on
	 * the server's format; a null paidDate just means the key was absent.
	 */
	@JsonProperty("paidDate")
	private String paidDate;

	@JsonProperty("paymentDueDate")
	private String paymentDueDate;

	@JsonProperty("paymentFrequency")
	private GenericData paymentFrequency;

	@JsonProperty("paymentPayableDate")
	private String paymentPayableDate;

	@JsonProperty("paymentStatus")
	private GenericData paymentStatus;

	@JsonProperty("paymentStatusCode")
	private String paymentStatusCode;

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public double getGrossInstallmentPension() {
		return grossInstallmentPension;
	}

	public double getNetInstallmentPension() {
		return netInstallmentPension;
	}

	public String getPaidDate() {
		return paidDate;
	}

	public String getPaymentDueDate() {
		return paymentDueDate;
	}

	public GenericData getPaymentFrequency() {
		return paymentFrequency;
	}

	public String getPaymentPayableDate() {
		return paymentPayableDate;
	}

	public GenericData getPaymentStatus() {
		return paymentStatus;
	}

	public String getPaymentStatusCode() {
		return paymentStatusCode;
	}

	public boolean isGrossInstallmentPensionSpecified() {
		return grossInstallmentPensionSpecified;
	}

	public boolean isNetInstallmentPensionSpecified() {
		return netInstallmentPensionSpecified;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGrossInstallmentPension(double grossInstallmentPension) {
		this.grossInstallmentPension = grossInstallmentPension;
	}

	public void setGrossInstallmentPensionSpecified(boolean grossInstallmentPensionSpecified) {
		this.grossInstallmentPensionSpecified = grossInstallmentPensionSpecified;
	}

	public void setNetInstallmentPension(double netInstallmentPension) {
		this.netInstallmentPension = netInstallmentPension;
	}

	public void setNetInstallmentPensionSpecified(boolean netInstallmentPensionSpecified) {
		this.netInstallmentPensionSpecified = netInstallmentPensionSpecified;
	}

	public void setPaidDate(String paidDate) {
		this.paidDate = paidDate;
	}

	public void setPaymentDueDate(String paymentDueDate) {
		this.paymentDueDate = paymentDueDate;
	}

	public void setPaymentFrequency(GenericData paymentFrequency) {
		this.paymentFrequency = paymentFrequency;
	}

	public void setPaymentPayableDate(String paymentPayableDate) {
		this.paymentPayableDate = paymentPayableDate;
	}

	public void setPaymentStatus(GenericData paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public void setPaymentStatusCode(String paymentStatusCode) {
		this.paymentStatusCode = paymentStatusCode;
	}
}
