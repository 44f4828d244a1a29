/*
 * One pension record within PensionResource. The payment calendar, frequency and benefit sections
 * bind to typed classes, while the other sections are kept as untyped Objects without accessors.
 * Unknown JSON keys are skipped rather than failing the parse, so extra server fields do not break
 * this mapping.
 */
package rest.com.rest.network.model.member.pension;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressWarnings("unused")
public class PensionDetail {

	public PensionDetail() {}

	/**
	 * effectiveDate stays the string as sent; no date parsing happens here.
	 */
	@JsonProperty("effectiveDate")
	private String effectiveDate;

	/**
	 * These sections bind as raw Object, so Jackson stores whatever it finds (typically maps,
	 * lists or strings) and nothing here reads them. One of them needs a typed class and a getter
	 * before callers can use its contents.
	 */
	@JsonProperty("paymentCalendarTotalPaid")
	private Object paymentCalendarTotalPaid;

	@JsonProperty("accountBasedPensionDetails")
	private Object accountBasedPensionDetails;

	@JsonProperty("allocatedPensionDetails")
	private Object allocatedPensionDetails;

	@JsonProperty("currentYearPensionNominationDetails")
	private Object currentYearPensionNominationDetails;

	@JsonProperty("nextYearPensionNominationDetails")
	private Object nextYearPensionNominationDetails;

	@JsonProperty("pensionTaxation")
	private Object pensionTaxation;

	@JsonProperty("marketLinkPensionDetails")
	private Object marketLinkPensionDetails;

	@JsonProperty("paymentMethodDetails")
	private Object paymentMethodDetails;

	@JsonProperty("paymentCalendar")
	private PaymentCalendar paymentCalendar;

	@JsonProperty("paymentFrequencyDetails")
	private PaymentFrequencyDetails paymentFrequencyDetails;

	@JsonProperty("pensionBenefitDetails")
	private PensionBenefitDetails pensionBenefitDetails;

	public PaymentCalendar getPaymentCalendar() {
		return paymentCalendar;
	}

	public PaymentFrequencyDetails getPaymentFrequencyDetails() {
		return paymentFrequencyDetails;
	}

	public PensionBenefitDetails getPensionBenefitDetails() {
		return pensionBenefitDetails;
	}

	public void setPaymentCalendar(PaymentCalendar paymentCalendar) {
		this.paymentCalendar = paymentCalendar;
	}

	public void setPaymentFrequencyDetails(PaymentFrequencyDetails paymentFrequencyDetails) {
		this.paymentFrequencyDetails = paymentFrequencyDetails;
	}

	public void setPensionBenefitDetails(PensionBenefitDetails pensionBenefitDetails) {
		this.pensionBenefitDetails = pensionBenefitDetails;
	}

}
