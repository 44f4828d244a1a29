/*
 * Jackson-mapped reply for a member lookup, carrying the member under the JSON key "resource" plus
 * an optional message.
 */
package rest.com.rest.login.models;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import rest.com.rest.network.Response;
import rest.com.rest.network.model.member.Member;

/**
 * Model for Member request
 */
public class GetMemberResponse extends BaseViewModel implements Response {

    @JsonProperty("resource")
    private Member member;

    @JsonProperty("message")
    private String message;


    public Member getMember() {
        return member;
    }

    /**
     * Every instance reports the same id, 0.
     */
    @Override
    public int getUniqueId() {
        return 0;
    }

    public String getMessage() {
        return message;
    }


    @Override
    public boolean isSuccessful() {
        return isValid();
    }

    /**
     * Success depends only on the member being present: a reply that holds only a message counts
     * as unsuccessful here and through isSuccessful.
     */
    @Override
    public boolean isValid() {
        return member != null;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
