/*
 * Holds the single "installmentDetails" object; it is null when the JSON omits that key.
 */
package rest.com.rest.network.model.member.pension;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class PensionBenefitDetails {

	@JsonProperty("installmentDetails")
	private InstallmentDetails installmentDetails;

	public InstallmentDetails getInstallmentDetails() {
		return installmentDetails;
	}

	public void setInstallmentDetails(InstallmentDetails installmentDetails) {
		this.installmentDetails = installmentDetails;
	}
}
