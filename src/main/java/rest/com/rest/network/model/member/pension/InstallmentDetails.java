/*
 * Plain holder for one installment's figures: the gross elected amount, taxable and tax-free
 * components, PAYG tax steps, rebate, Medicare levy adjustment and net pension. Every field is a
 * primitive double, so a key missing from the JSON leaves 0.0, and callers can't tell an absent
 * figure from a real zero. The class does no arithmetic, so any relation among the figures is
 * whatever the server sent.
 */
package rest.com.rest.network.model.member.pension;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Silences unused-member warnings for the accessors of this JSON-bound class.
 */
@SuppressWarnings("unused")
public class InstallmentDetails {

	/**
	 * Amounts are doubles, so sums pick up binary rounding; for example, 0.1 + 0.2 gives
	 * 0.30000000000000004. Round before display or comparison.
	 */
	@JsonProperty("grossElected")
	private double grossElected;

	@JsonProperty("medicareLevyAdjustment")
	private double medicareLevyAdjustment;

	/**
	 * The JSON keys use mixed spellings, "netPAYGTax" next to "paygTaxCalculated". Binding depends
	 * on each key matching exactly as written, case included.
	 */
	@JsonProperty("netPAYGTax")
	private double netPAYGTax;

	@JsonProperty("netPension")
	private double netPension;

	@JsonProperty("paygTaxCalculated")
	private double paygTaxCalculated;

	@JsonProperty("postAge60TaxableComponent")
	private double postAge60TaxableComponent;

	@JsonProperty("preAge60TaxableComponent")
	private double preAge60TaxableComponent;

	@JsonProperty("rebate")
	private double rebate;

	@JsonProperty("subtotalPAYGTax")
	private double subtotalPAYGTax;

	@JsonProperty("taxFreeComponent")
	private double taxFreeComponent;

	@JsonProperty("taxableComponent")
	private double taxableComponent;

	public double getGrossElected() {
		return grossElected;
	}

	public double getMedicareLevyAdjustment() {
		return medicareLevyAdjustment;
	}

	public double getNetPAYGTax() {
		return netPAYGTax;
	}

	public double getNetPension() {
		return netPension;
	}

	public double getPaygTaxCalculated() {
		return paygTaxCalculated;
	}

	public double getPostAge60TaxableComponent() {
		return postAge60TaxableComponent;
	}

	public double getPreAge60TaxableComponent() {
		return preAge60TaxableComponent;
	}

	public double getRebate() {
		return rebate;
	}

	public double getSubtotalPAYGTax() {
		return subtotalPAYGTax;
	}

	public double getTaxFreeComponent() {
		return taxFreeComponent;
	}

	public double getTaxableComponent() {
		return taxableComponent;
	}

	public void setGrossElected(double grossElected) {
		this.grossElected = grossElected;
	}

	public void setMedicareLevyAdjustment(double medicareLevyAdjustment) {
		this.medicareLevyAdjustment = medicareLevyAdjustment;
	}

	public void setNetPAYGTax(double netPAYGTax) {
		this.netPAYGTax = netPAYGTax;
	}

	public void setNetPension(double netPension) {
		this.netPension = netPension;
	}

	public void setPaygTaxCalculated(double paygTaxCalculated) {
		this.paygTaxCalculated = paygTaxCalculated;
	}

	public void setPostAge60TaxableComponent(double postAge60TaxableComponent) {
		this.postAge60TaxableComponent = postAge60TaxableComponent;
	}

	public void setPreAge60TaxableComponent(double preAge60TaxableComponent) {
		this.preAge60TaxableComponent = preAge60TaxableComponent;
	}

	public void setRebate(double rebate) {
		this.rebate = rebate;
	}

	public void setSubtotalPAYGTax(double subtotalPAYGTax) {
		this.subtotalPAYGTax = subtotalPAYGTax;
	}

	public void setTaxFreeComponent(double taxFreeComponent) {
		this.taxFreeComponent = taxFreeComponent;
	}

	public void setTaxableComponent(double taxableComponent) {
		this.taxableComponent = taxableComponent;
	}
}
