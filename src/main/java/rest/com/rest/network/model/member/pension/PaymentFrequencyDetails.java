package rest.com.rest.network.model.member.pension;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class PaymentFrequencyDetails {

	/**
	 * Null when the JSON omits the key; check it before dereferencing.
	 */
	@JsonProperty("paymentFrequency")
	private CodeDescription paymentFrequency;

	public CodeDescription getPaymentFrequency() {
		return paymentFrequency;
	}

	public void setPaymentFrequency(CodeDescription paymentFrequency) {
		this.paymentFrequency = paymentFrequency;
	}
}
