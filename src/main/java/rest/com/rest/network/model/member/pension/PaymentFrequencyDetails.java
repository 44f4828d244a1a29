/*
 * Single-field wrapper binding the JSON object "paymentFrequency" to a GenericData; the field
 * stays null when the key is absent, so check before reading it.
 */
package rest.com.rest.network.model.member.pension;

import rest.com.rest.network.model.GenericData;
import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class PaymentFrequencyDetails {

	@JsonProperty("paymentFrequency")
	private GenericData paymentFrequency;

	public GenericData getPaymentFrequency() {
		return paymentFrequency;
	}

	public void setPaymentFrequency(GenericData paymentFrequency) {
		this.paymentFrequency = paymentFrequency;
	}
}
