/*
 * Wraps a beneficiaries response: an optional message, the links under "_links", and the
 * containers under "resource". It is valid only when at least one container is present, and every
 * instance reports 0 as its unique id.
 */
package rest.com.rest.beneficiaries.models;

import androidx.annotation.NonNull;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class BeneficiaryResponse extends BaseViewModel {

    @JsonProperty("message")
    @JsonSetter(nulls = Nulls.SKIP)
    private String message;

    @JsonProperty("_links")
    @JsonSetter(nulls = Nulls.SKIP)
    private List<Link> links = new ArrayList<>();

    @JsonProperty("resource")
    @JsonSetter(nulls = Nulls.SKIP)
    private List<BeneficiariesContainer> mBeneficiariesContainer = new ArrayList<>();

    @NonNull
    public List<BeneficiariesContainer> getBeneficiariesContainer() {
        return mBeneficiariesContainer;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public boolean isValid() {
        // An empty resource list, from "resource": [] or a missing key, makes the response
        // invalid.
        return !mBeneficiariesContainer.isEmpty();
    }

    public void setBeneficiariesContainer(final List<BeneficiariesContainer> beneficiariesContainer) {
        mBeneficiariesContainer = beneficiariesContainer;
    }

    public void setLinks(final List<Link> links) {
        this.links = links;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    @Override
    public int getUniqueId() {
        // Constant, so this value does not tell responses apart.
        return 0;
    }
}
