/*
 * Wraps the list of calendar items read from the singular JSON key "pensionPaymentCalendarItem".
 * The list is null, not empty, when that key is absent, so callers must check before iterating.
 */
package rest.com.rest.network.model.member.pension;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings("unused")
public class PaymentCalendar {

	@JsonProperty("pensionPaymentCalendarItem")
	private List<PensionPaymentCalendarItem> pensionPaymentCalendarItem;

	public List<PensionPaymentCalendarItem> getPensionPaymentCalendarItems() {
		return pensionPaymentCalendarItem;
	}

	public void setPensionPaymentCalendarItem(List<PensionPaymentCalendarItem> pensionPaymentCalendarItem) {
		this.pensionPaymentCalendarItem = pensionPaymentCalendarItem;
	}
}
