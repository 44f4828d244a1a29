/*
 * Jackson-mapped reference reply holding content items, error entries and a last-modified string.
 * Its lookups scan the lists in order and return the first match.
 */
package rest.com.rest.model;

import au.com.pelrilix.laframework.model.BaseViewModel;
import rest.com.rest.investment.model.Content;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Model for reference request
 */
@SuppressWarnings("unused")
public class GetReferenceResponse extends BaseViewModel {

    @JsonProperty("content")
    private final ArrayList<Content> content = new ArrayList<>();

    @JsonProperty("errors")
    private final ArrayList<Error> errors = new ArrayList<>();

    @JsonProperty("lastModified")
    private String lastModified;

    public ArrayList<Content> getContent() {
        return content;
    }

    /**
     * The error code must match exactly, including case, and null comes back when no entry
     * matches.
     */
    public Error getErrorForCode(final String code) {
        if (errors != null && !errors.isEmpty()) {
            for (Error error : errors) {
                if (error.getCode().equals(code)) {
                    return error;
                }
            }
        }

        return null;
    }

    public ArrayList<Error> getErrors() {
        return errors;
    }

    public String getLastModified() {
        return lastModified;
    }

    /**
     * Keys are compared ignoring case, so "TITLE" finds an item keyed "title". A null key or no
     * match returns null.
     */
    public String getValueForKey(final String key) {
        if (key != null) {
            for (Content item : content) {
                if (item.getKey().equalsIgnoreCase(key)) {
                    return item.getValue();
                }
            }
        }

        return null;
    }

    @Override
    public int getUniqueId() {
        return 0;
    }

    /**
     * Valid as soon as at least one content item is present; errors do not affect this.
     */
    @Override
    public boolean isValid() {
        return !content.isEmpty();
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
