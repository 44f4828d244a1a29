/*
 * Builds the body of an event report: an event name, a member id, a category and an optional
 * Details object. NON_NULL leaves out any null field. The three detail helpers create Details on
 * first use, so callers can set any mix of them without building Details themselves.
 */
package rest.com.rest.network.model.event;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class EventRequest {

    @JsonProperty("details")
    private Details details;

    @JsonProperty("event")
    private String event;

    @JsonProperty("member_id")
    private String memberId;

    /**
     * Defaults to general, so the category key is written unless a caller sets it to null.
     */
    @JsonProperty("category")
    private String category = "general";

    public String getCategory() {
        return category;
    }

    public Details getDetails() {
        return details;
    }

    public String getEvent() {
        return event;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Replaces any Details the helpers built, which drops the values they set.
     */
    public void setDetails(Details details) {
        this.details = details;
    }

    /**
     * Creates Details only when none exists, so several helper calls fill one shared object
     * instead of replacing earlier values.
     */
    public void setEmail(String s) {
        if (details == null) {
            details = new Details();
        }
        details.setEmail(s);
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setStatementDate(String s) {
        if (details == null) {
            details = new Details();
        }
        details.setStatementDate(s);
    }

    public void setWorkTest(String s) {
        if (details == null) {
            details = new Details();
        }
        details.setWorkTest(s);
    }
}
