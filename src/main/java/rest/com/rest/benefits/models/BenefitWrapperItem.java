/*
 * Each setter stores its payload and also sets the cell type, so the last setter called decides
 * which getter callers should read. The other payload fields keep whatever they held before, and
 * setType can override the type directly.
 */
package rest.com.rest.benefits.models;

import java.util.List;

/**
 * Wrapper object holding a header, benefit, featured benefits, reward or competition for one list cell
 */
public class BenefitWrapperItem {

	public enum Type {
		HEADER,
		BENEFIT,
		COMPETITION,
		REWARD,
		FEATURED
	}

	private Type mType;
	private List<Benefit> mFeaturedBenefits;
	private Reward mReward;
	private Benefit mBenefit;
	private String mHeaderText;
	private String mHeaderTextExpanded;

	public BenefitWrapperItem() {
	}


	public Benefit getBenefit() {
		return mBenefit;
	}

	public List<Benefit> getFeaturedBenefits() {
		return mFeaturedBenefits;
	}

	public String getHeaderText() {
		return mHeaderText;
	}

	public String getHeaderTextExpanded() {
		return mHeaderTextExpanded;
	}

	public Reward getReward() {
		return mReward;
	}

	public Type getType() {
		return mType;
	}


	public void setBenefit(Benefit benefit) {
		this.mBenefit = benefit;
		mType = Type.BENEFIT;
	}

	public void setFeaturedBenefits(List<Benefit> featuredBenefits) {
		this.mFeaturedBenefits = featuredBenefits;
		this.mType = Type.FEATURED;
	}

	public void setHeaderText(String headerText, String headerTextExpanded) {
		this.mHeaderText = headerText;
		this.mHeaderTextExpanded = headerTextExpanded;
		mType = Type.HEADER;
	}

	public void setReward(Reward reward) {
		this.mReward = reward;

		// The reward must be non-null. The reward check is tried before the competition check. If
		// neither matches, mType keeps its previous value, which is null on a freshly built item.
		if (mReward.isRewardType()) {
			mType = Type.REWARD;
		}
		else if (mReward.isCompetitionType()) {
			mType = Type.COMPETITION;
		}
	}

	public void setType(Type type) { mType = type; }
}
