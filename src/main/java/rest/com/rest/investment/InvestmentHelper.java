/*
 * Keeps process-wide static state for the investment screens and turns it into display strings and
 * filtered option lists. Two CMS loaders fill the content and option responses asynchronously, and
 * they fall back to embedded JSON when the fetch fails. Until a callback runs, lookups see the
 * previous value or nothing. The member's investment list is built from balance records, then
 * updated with percentages from a choice response, and is read either directly or as a list of
 * clones. Option lookups always pass through the pensioner flags set by setIsPensioner, so those
 * flags should be set before options are listed or searched.
 */
package rest.com.rest.investment;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import au.com.pelrilix.konductor.Konductor;
import au.com.pelrilix.konductor.callback.DefaultCallback;
import au.com.pelrilix.konductor.model.CMSSource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import rest.com.rest.R;
import rest.com.rest.balance.model.BalanceInfo;
import rest.com.rest.investment.model.ChoiceTransactionSplit;
import rest.com.rest.investment.model.Content;
import rest.com.rest.investment.model.Investment;
import rest.com.rest.investment.model.InvestmentChoiceResponse;
import rest.com.rest.investment.model.InvestmentContentResponse;
import rest.com.rest.investment.model.InvestmentOption;
import rest.com.rest.investment.model.InvestmentOptionsResponse;
import rest.com.rest.kentiko.KenticoSource;
import rest.com.rest.kentiko.KentikoUtil;
import rest.com.rest.util.ApiEnvironment;
import rest.com.rest.util.Util;

/**
 * Helper class to contain a lot of the investment logic.
 */
public final class InvestmentHelper {

    /**
     * Format patterns chosen by convertPercentageToString: the doubled percent sign prints one
     * literal "%", and the NO_SIGN variants leave it off.
     */
    private static final String TWO_DECIMALS = "%.2f%%";
    private static final String TWO_DECIMALS_NO_SIGN = "%.2f";
    private static final String NO_DECIMALS = "%.0f%%";
    private static final String NO_DECIMALS_NO_SIGN = "%.0f";

    /**
     * Built once by loadInvestmentContent from the embedded JSON and the content URL, then reused
     * by every later load; clear() resets it.
     */
    private static CMSSource mLAConnectCMSSourceContent;
    /**
     * Assigned only inside the CMS callbacks, so it stays null until the first content fetch
     * finishes.
     */
    private static InvestmentContentResponse investmentContentResponse;
    private static InvestmentOptionsResponse investmentOptionsResponse;

    /**
     * Shared member investment list. It is null until setInvestmentListFromBalance or
     * setInvestmentList runs, and the getters report an empty list in the meantime.
     */
    private static List<Investment> sInvestmentList;
    /**
     * The two sub-flags below can only be true while this one is true, because setIsPensioner
     * forces them false otherwise.
     */
    private static boolean sIsPensioner;
    private static boolean sIsPensioner6or10;
    private static boolean sIsPensioner14;

    /**
     * Resets the cached content source, the investment list and all pensioner flags so each test
     * starts from an empty state.
     */
    @RestrictTo(RestrictTo.Scope.TESTS)
    public static void clear() {
        mLAConnectCMSSourceContent = null;
        sInvestmentList = null;
        sIsPensioner = false;
        sIsPensioner6or10 = false;
        sIsPensioner14 = false;
    }

    public static String convertBalanceToString(@NonNull Investment investment) {
        return convertBalanceToString(investment.getInvestmentBalance());
    }

    public static String convertPercentageToString(@NonNull Investment investment, boolean appendPercentSign) {
        return convertPercentageToString(investment.getAllocationPercentage(), appendPercentSign);
    }

    public static String convertUnitsToString(@NonNull Investment investment) {
        return convertUnitsToString(investment.getInvestmentUnits());
    }

    /**
     * Always uses US grouping and two decimals, so 1234.5 becomes "$1,234.50" whatever the device
     * locale.
     */
    public static String convertBalanceToString(double balance) {
        return String.format(Locale.US, "$%,.2f", balance);
    }

    /**
     * Chooses whole-number or two-decimal output from the fractional part: 40 has remainder 0 and
     * prints "40%", while 12.5 has remainder 0.5 and prints "12.50%". A BigDecimal is formatted
     * with half-up rounding, so 12.345 prints "12.35%". A null percentage throws on the remainder
     * call.
     */
    public static String convertPercentageToString(BigDecimal percentage, boolean appendPercentSign) {
        String formatSpecifier;

        if (percentage.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0) {
            formatSpecifier = appendPercentSign ? TWO_DECIMALS : TWO_DECIMALS_NO_SIGN;
        } else {
            formatSpecifier = appendPercentSign ? NO_DECIMALS : NO_DECIMALS_NO_SIGN;
        }

        return String.format(Locale.US, formatSpecifier, percentage);
    }

    /**
     * Uses the same US grouping and two decimals as the balance but without the dollar sign, so
     * 1500 units print "1,500.00".
     */
    public static String convertUnitsToString(double units) {
        return String.format(Locale.US, "%,.2f", units);
    }

    @InvestmentCategories
    public static List<String> extractSortedOptionCategories() {
        return extractSortedOptionCategories(getInvestmentOptionList());
    }

    /**
     * Returns Content.INVALID while no content has loaded; once content is loaded it delegates,
     * and the result can be null when no entry matches the key.
     */
    public static Content findContentByKey(@NonNull String key) {
        if (getInvestmentContent() == null) {
            return Content.INVALID;
        } else {
            return InvestmentHelper.findContentByKey(key, getInvestmentContent());
        }
    }

    /**
     * Return the split that matches the ID.
     */
    @Nullable
    protected static ChoiceTransactionSplit findInvestmentOptionById(@NonNull String investmentOptionId,
                                                                     @NonNull InvestmentChoiceResponse investmentChoiceResponse) {
        // A null or invalid response yields null rather than throwing; otherwise the first split
        // whose ID matches, ignoring case, is returned.
        if (investmentChoiceResponse != null && investmentChoiceResponse.isValid()) {
            List<ChoiceTransactionSplit> choiceTransactionSplitList = investmentChoiceResponse
                    .getInvestmentChoice().getChoiceTransactionSplitList();

            for (ChoiceTransactionSplit choice : choiceTransactionSplitList) {
                if (choice.getId().equalsIgnoreCase(investmentOptionId)) {
                    return choice;
                }
            }
        }

        return null;
    }

    @NonNull
    public static List<Investment> getDeepCopyInvestmentList() {
        // With no list yet, callers get a fresh empty list. Otherwise each entry is replaced by
        // its clone, so adding, removing or reordering entries in the result leaves the shared
        // list untouched.
        if (sInvestmentList == null) {
            return new ArrayList<>();
        }

        List<Investment> investmentList = new ArrayList<>();

        for (Investment investment : sInvestmentList) {
            investmentList.add(investment.clone());
        }

        return investmentList;
    }

    @Nullable
    public static InvestmentContentResponse getInvestmentContent() {
        return investmentContentResponse;
    }

    @NonNull
    public static List<Investment> getInvestmentList() {
        if (sInvestmentList == null) {
            return new ArrayList<>();
        } else {
            // Returns the shared list itself, so any change made through it alters the state every
            // other caller sees.
            return sInvestmentList;
        }
    }

    @Nullable
    static List<InvestmentOption> getInvestmentOptionList() {
        // Asks the options response for the set that matches the current pensioner flags. It
        // substitutes a new empty list when no response has loaded or the response has no set for
        // those flags, so callers can iterate the result without a null check.
        return investmentOptionsResponse != null && investmentOptionsResponse.getInvestmentOptions(isNormalPensioner(), isTTRPensioner()) != null ?
                investmentOptionsResponse.getInvestmentOptions(isNormalPensioner(), isTTRPensioner()) : new ArrayList<>();
    }

    // Take care of ".0%"
    public static String getOnAfterTextChangedString(boolean keepFormatting, String stringToFormat) {
        // Rewrites a few edge inputs of a percentage field and returns "" for everything else,
        // including every input when keepFormatting is false. Without a decimal point every zero
        // is removed, so "0%" becomes "%" and "20%" becomes "2%". The exact text ".0%" becomes
        // "0.%".
        if (keepFormatting) {
            if (stringToFormat.contains("0%") && !stringToFormat.contains(".")) {
                return stringToFormat.replace("0", "");
            } else if (stringToFormat.equalsIgnoreCase(".0%")) {
                return "0.%";
            }
        }

        return "";
    }

    /**
     * Return the InvestmentOptions based on the category of the option.
     */
    public static List<InvestmentOption> getOptionsByCategory(@NonNull @InvestmentCategories String investmentCategory) {
        return getOptionsByCategory(investmentCategory, getInvestmentOptionList());
    }

    private static boolean isNormalPensioner() {
        // True when sIsPensioner or sIsPensioner6or10 is set and sIsPensioner14 is not. For
        // example, flags (true, false, true) give false here and true from isTTRPensioner.
        return (sIsPensioner || sIsPensioner6or10) && !sIsPensioner14;
    }

    public static boolean isPensioner() {
        return sIsPensioner;
    }

    private static boolean isTTRPensioner() {
        return sIsPensioner14;
    }

    public static void loadInvestmentContent(@NonNull Resources resources) {
        // Get investment content FROM CMS
        if (mLAConnectCMSSourceContent == null) {
            // The embedded JSON is read only when no source exists yet; later calls reuse the
            // cached source and skip the read.
            String json = Util.readStream(resources.openRawResource(R.raw.investment_content_response));
            mLAConnectCMSSourceContent = new CMSSource(ApiEnvironment.INSTANCE.getInvestmentContentUrl(),
                    json);
        }

        List<CMSSource> list = new ArrayList<>();
        list.add(mLAConnectCMSSourceContent);
        // The fetch returns at once and the response field is assigned later in one of the
        // callbacks, so code that reads content right after this call can still see null or the
        // old value.
        Konductor.cmsManager.fetchLatestContent(list, new DefaultCallback() {
            @Override
            public void failure(int errorCode, String message) {
                // Fall back to the embedded JSON
                investmentContentResponse = KentikoUtil.loadEmbeddedJSON(R.raw.investment_content_response, InvestmentContentResponse.class);
            }

            @Override
            public void success() {
                // Parses whatever the CMS manager holds for the cached source into the content
                // response type.
                investmentContentResponse = Konductor.cmsManager.getCMSContent(mLAConnectCMSSourceContent, InvestmentContentResponse.class);
            }
        });
    }

    public static void loadInvestmentOptions(@NonNull Resources resources) {
        // Get investment option FROM CMS
        final CMSSource mLAConnectCMSSourceOptions = KenticoSource.InvestmentOptions.get(resources);
        List<CMSSource> list = new ArrayList<>();
        list.add(mLAConnectCMSSourceOptions);
        // As with content, the options response changes only when a callback runs; on failure the
        // embedded options JSON replaces it.
        Konductor.cmsManager.fetchLatestContent(list, new DefaultCallback() {
            @Override
            public void failure(int errorCode, String message) {
                // Fall back to the embedded JSON
                investmentOptionsResponse = KentikoUtil.loadEmbeddedJSON(R.raw.investment_options_response, InvestmentOptionsResponse.class);
            }

            @Override
            public void success() {
                investmentOptionsResponse = Konductor.cmsManager.getCMSContent(mLAConnectCMSSourceOptions, InvestmentOptionsResponse.class);
            }
        });
    }

    public static void requestAssignInvestmentPercentages(@NonNull InvestmentChoiceResponse investmentChoiceResponse) {
        // Does nothing without a list or a valid response. Each investment takes the percentage of
        // the split whose ID matches its option ID, ignoring case, and an investment with no
        // matching split keeps its previous percentage. For example, with investments A and B and
        // only A in the response, only A changes.
        if (sInvestmentList != null && investmentChoiceResponse != null && investmentChoiceResponse.isValid()) {

            for (int i = 0; i < sInvestmentList.size(); i++) {
                Investment investment = sInvestmentList.get(i);
                ChoiceTransactionSplit choice = findInvestmentOptionById(investment.getInvestmentOptionId(), investmentChoiceResponse);

                if (choice != null) {
                    investment.setAllocationPercentage(choice.getPercentage());
                }
            }
        }
    }

    @RestrictTo(RestrictTo.Scope.TESTS)
    public static void setInvestmentList(@NonNull List<Investment> investmentList) {
        // The first call adopts the caller's list object itself. Later calls copy its items into
        // the existing list, so references already handed out by getInvestmentList stay current.
        if (sInvestmentList == null) {
            sInvestmentList = investmentList;
        } else {
            sInvestmentList.clear();
            sInvestmentList.addAll(investmentList);
        }
    }

    public static void setInvestmentListFromBalance(@NonNull List<BalanceInfo> balanceInfoList) {
        // The list object is created once and then cleared and refilled, so lists returned earlier
        // by getInvestmentList see the new contents. Null entries are skipped, and a null input
        // leaves the list empty.
        if (sInvestmentList == null) {
            sInvestmentList = new ArrayList<>();
        }

        sInvestmentList.clear();

        if (balanceInfoList != null) {
            for (BalanceInfo balanceInfo : balanceInfoList) {
                if (balanceInfo != null) {
                    Investment investment = new Investment(balanceInfo);
                    // InvestmentDetailsLayout.draw shows this name in preference to looking the
                    // option up by its ID.
                    investment.setOptionNameFromBalance(balanceInfo.getInvestmentOption());
                    sInvestmentList.add(investment);
                }
            }
        }
    }

    public static void setIsPensioner(boolean isPensioner, boolean isPensioner6or10, boolean isPensioner14) {
        // If isPensioner False, all false
        sIsPensioner = isPensioner;

        // The sub-flags are copied only for pensioners; with isPensioner false, both are forced
        // false whatever was passed.
        if (isPensioner) {
            sIsPensioner6or10 = isPensioner6or10;
        } else {
            sIsPensioner6or10 = false;
        }

        if (isPensioner) {
            sIsPensioner14 = isPensioner14;
        } else {
            sIsPensioner14 = false;
        }
    }

    @Nullable
    public static InvestmentOption findInvestmentOptionById(@NonNull String investmentOptionId) {

        // Matches IDs exactly and case-sensitively, unlike the split lookup. It searches only the
        // options for the current pensioner flags, so an option outside that set gives null.
        if (getInvestmentOptionList() != null) {
            for (InvestmentOption investmentOption : getInvestmentOptionList()) {
                if (investmentOption.getId().equals(investmentOptionId)) {
                    return investmentOption;
                }
            }
        }

        return null;

    }

    /**
     * Return an array list of sorted investment categories.
     */
    @InvestmentCategories
    static List<String> extractSortedOptionCategories(List<InvestmentOption> investmentOptions) {
        // Collects each option's type, removes duplicates through a set and sorts them in natural
        // order, which is case-sensitive. For example, types "Tailored", "Structured", "Tailored"
        // give ["Structured", "Tailored"]. A null input gives an empty list.
        List<String> categories = new ArrayList<>();

        if (investmentOptions != null) {
            for (InvestmentOption investmentOption : investmentOptions) {
                categories.add(investmentOption.getType());
            }
        }

        // Return a unique list
        HashSet<String> singleCategories = new HashSet<>(categories);
        ArrayList<String> sortedInvestmentCategories = new ArrayList<>(singleCategories);

        Collections.sort(sortedInvestmentCategories);

        return sortedInvestmentCategories;
    }

    /**
     * Return the InvestmentOptions based on the category of the option.
     */
    static List<InvestmentOption> getOptionsByCategory(@NonNull @InvestmentCategories String category,
                                                       List<InvestmentOption> investmentOptions) {
        // Keeps the input order and compares types ignoring case, so "tailored" matches TAILORED;
        // a null input gives an empty list.
        List<InvestmentOption> investmentOptionList = new ArrayList<>();

        if (investmentOptions != null) {
            for (InvestmentOption investmentOption : investmentOptions) {
                if (investmentOption.getType().equalsIgnoreCase(category)) {
                    investmentOptionList.add(investmentOption);
                }
            }

        }

        return investmentOptionList;
    }

    @Nullable
    static Content findContentByKey(@NonNull String keyToFind, InvestmentContentResponse investmentContent) {
        // Skips null entries and matches keys ignoring case; returns null when nothing matches or
        // no content is present.
        if (investmentContent != null && investmentContent.getContent() != null) {
            for (Content content : investmentContent.getContent()) {
                if (content != null && content.getKey().equalsIgnoreCase(keyToFind)) {
                    return content;
                }
            }
        }

        return null;
    }

    /**
     * Marks strings and lists that hold option categories and carries the two category names as
     * constants.
     */
    public @interface InvestmentCategories {
        String TAILORED = "Tailored";
        String STRUCTURED = "Structured";
    }
}
