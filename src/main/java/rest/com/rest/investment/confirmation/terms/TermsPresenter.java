/*
 * Supplies the terms HTML for the terms screen and tells its view to display it only when
 * investment content is loaded.
 */
package rest.com.rest.investment.confirmation.terms;

import rest.com.rest.BasePresenter;
import rest.com.rest.investment.InvestmentHelper;
import rest.com.rest.investment.model.Content;
import rest.com.rest.kentiko.KentikoUtil;

final class TermsPresenter extends BasePresenter<TermsPresenter.PresenterView> {

    private static final String HTML_KEY_TERMS = "/investments/edit-investment/investment-terms-and-conditions";

    String getTermsData() {
        Content content = InvestmentHelper.findContentByKey(HTML_KEY_TERMS);
        // A missing entry or value yields an empty string, giving a blank page instead of an
        // error.
        if (content != null && content.getValue() != null) {
            return KentikoUtil.getCssHtmlEmbeddedString(content.getValue());
        }
        return "";
    }

    final void loadContent() {
        // Checks only that some content is loaded, not that the terms key exists; getTermsData
        // covers that case.
        if (InvestmentHelper.getInvestmentContent() != null && InvestmentHelper.getInvestmentContent().getContent() != null) {
            getView().displayContentTerms();
        }
    }

    interface PresenterView {

        void displayContentTerms();
    }
}
