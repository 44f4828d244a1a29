/*
 * Holds optional event details that Jackson writes under snake_case keys, leaving out any that are
 * still null. Only setEmail is public, and the class declares no getters.
 */
package rest.com.rest.network.model.event;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Details {

    @JsonProperty("email")
    private String email;

    @JsonProperty("statement_date")
    private String statementDate;

    @JsonProperty("work_test")
    private String workTest;

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Package-private, so code outside this package reaches it through
     * EventRequest.setStatementDate.
     */
    void setStatementDate(String statementDate) {
        this.statementDate = statementDate;
    }

    void setWorkTest(String workTest) {
        this.workTest = workTest;
    }
}
