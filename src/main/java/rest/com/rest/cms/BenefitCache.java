/*
 * Keeps one process-wide list of benefits loaded from a CMS source and answers whether any of them
 * is featured. fetchBenefits asks the CMS manager for the latest content, and either callback then
 * replaces the list with the benefits parsed from the stored content. getBenefits and
 * hasFeaturedBenefit read whatever list is current, which stays empty until a callback has run.
 */
package rest.com.rest.cms;

import android.content.res.Resources;

import au.com.pelrilix.konductor.Konductor;
import au.com.pelrilix.konductor.callback.DefaultCallback;
import au.com.pelrilix.konductor.model.CMSSource;

import java.util.ArrayList;
import java.util.List;

import rest.com.rest.benefits.models.Benefit;
import rest.com.rest.benefits.models.BenefitResponse;
import rest.com.rest.kentiko.KenticoSource;

public class BenefitCache {
    private static BenefitCache instance;

    private List<Benefit> benefits = new ArrayList<>();

    private BenefitCache() {
    }

    /**
     * Creates the single instance on the first call and returns that same object afterwards.
     */
    public static BenefitCache getInstance() {
        if (instance == null) instance = new BenefitCache();
        return instance;
    }

    public List<Benefit> getBenefits() {
        return benefits;
    }

    public void fetchBenefits(Resources resources) {
        final List<CMSSource> cmsSources = new ArrayList<>();
        // The list holds only this one source, so the callback fires for the benefit content
        // alone.
        final CMSSource source = KenticoSource.Benefit.get(resources);
        cmsSources.add(source);

        Konductor.cmsManager.fetchLatestContent(cmsSources, new DefaultCallback() {
            @Override
            public void success() {
                BenefitResponse response = Konductor.cmsManager.getCMSContent(source, BenefitResponse.class);
                benefits = response.getBenefits();
            }

            @Override
            public void failure(final int errorCode, final String errorMessage) {
                BenefitResponse response = Konductor.cmsManager.getCMSContent(source, BenefitResponse.class);
                // The failure path does the same read as success, so the list is still replaced
                // with whatever content the manager already holds for the source.
                benefits = response.getBenefits();
            }
        });
    }

    /**
     * Returns at the first featured benefit, so an empty list gives false.
     */
    public boolean hasFeaturedBenefit(){
        for (Benefit benefit : getBenefits()) {
            if (benefit.isFeatured()) {
                return true;
            }
        }
        return false;
    }
}
