/*
 * Top-level JSON body for the benefits list, where Jackson fills the lastModified date and the
 * benefits array. benefits starts as an empty list, so a response without that key gives no
 * benefits rather than null.
 */
package rest.com.rest.benefits.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BenefitResponse {

	@JsonProperty("lastModified")
	private Date lastModified;
	@JsonProperty("benefits")
	private List<Benefit> benefits = new ArrayList<>();

	public List<Benefit> getBenefits() {
		return benefits;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public void setBenefits(List<Benefit> benefits) {
		this.benefits = benefits;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}
}
