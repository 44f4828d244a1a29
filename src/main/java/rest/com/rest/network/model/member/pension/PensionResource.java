/*
 * Top-level pension payload: a list of PensionDetail records and a list of bank account entries,
 * plus two untyped sections with no accessors. Unknown keys are ignored during parsing.
 */
package rest.com.rest.network.model.member.pension;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressWarnings("unused")
public class PensionResource {

	@JsonProperty("pensionTypeCategory")
	private Object pensionTypeCategory;

	@JsonProperty("pensionConfigurationDetails")
	private Object pensionConfigurationDetails;

	/**
	 * Both lists start null rather than empty, so a payload lacking either key yields null from
	 * its getter, and callers must check before iterating.
	 */
	@JsonProperty("pensionDetails")
	private List<PensionDetail> pensionDetails = null;

	@JsonProperty("pensionBankAccountsDetails")
	private List<PensionBankAccountsDetails> pensionBankAccountsDetails = null;

	public List<PensionBankAccountsDetails> getPensionBankAccountsDetails() {
		return pensionBankAccountsDetails;
	}

	public List<PensionDetail> getPensionDetails() {
		return pensionDetails;
	}

	public void setPensionBankAccountsDetails(List<PensionBankAccountsDetails> pensionBankAccountsDetails) {
		this.pensionBankAccountsDetails = pensionBankAccountsDetails;
	}

	public void setPensionDetails(List<PensionDetail> pensionDetails) {
		this.pensionDetails = pensionDetails;
	}

}
