/*
 * JSON body for a combine call: a search id, a member reference and the selected OtherFund list.
 * Jackson serializes it from the annotated private fields, since the class has no getters.
 */
package rest.com.rest.supermatch.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CombineSuperRequest {

    public CombineSuperRequest(int searchId, String memberRef, List<OtherFund> otherFundsSelected) {
        this.searchId = searchId;
        this.memberRef = memberRef;
        // ResponseType is fixed at 1 for every request, and no constructor argument changes it.
        this.responseType = 1;
        this.otherFundsSelected = otherFundsSelected;
    }

    @JsonProperty("SearchID")
    private int searchId;
    @JsonProperty("MemberRef")
    private String memberRef;
    @JsonProperty("ResponseType")
    private int responseType;
    @JsonProperty("OtherFundsSelected")
    private List<OtherFund> otherFundsSelected;
}
