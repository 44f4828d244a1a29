/*
 * Checks a list of investments against three rules in a fixed priority order (non-empty, every
 * item allocated, percentages totalling at least 100) and reports to a listener either the first
 * failure or success. PrioritisedError carries the failing code plus the count or missing
 * percentage the message needs. Separately, areInitialInvestmentsChanged compares two lists in
 * order to detect edits.
 */
package rest.com.rest.investment.editinvestments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rest.com.rest.investment.model.Investment;

/**
 * @see #validate(List, ValidationListener)
 */
public final class InvestmentValidator {

    private static final BigDecimal MAX_ALLOCATION = BigDecimal.valueOf(100.0);

    /**
     * Returns true for an empty list too, since no item can prove an allocation.
     */
    private static boolean areAllInvestmentsNotAllocated(List<Investment> investmentList) {
        for (Investment investment : investmentList) {
            if (investment.isAllocationValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * An old list with no valid allocation, including an empty one, never counts as changed.
     * Otherwise lists of different sizes differ, and equal-sized lists are compared pairwise by
     * equals in the same order, so the same items reordered count as changed.
     */
    static boolean areInitialInvestmentsChanged(List<Investment> mInitialInvestments, List<Investment> mOldInvestments) {
        if (areAllInvestmentsNotAllocated(mOldInvestments)) return false;
        if (mInitialInvestments.size() != mOldInvestments.size()) {
            return true;
        }
        for (int i = 0; i < mInitialInvestments.size(); i++) {
            if (!mInitialInvestments.get(i).equals(mOldInvestments.get(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkNoInvestments(@Nullable ValidationListener listener, List<Investment> mNewInvestments) {
        if (mNewInvestments == null || mNewInvestments.isEmpty()) {
            if (listener != null) {
                listener.onInvalid(new PrioritisedError(PrioritisedError.ERROR_EMPTY));
            }
            return false;
        }
        return true;
    }

    /**
     * Counts every unallocated item rather than stopping at the first; for example three items
     * with two invalid report mNotAllocatedAmount = 2.
     */
    private static boolean checkNotAllocated(@Nullable ValidationListener listener, List<Investment> mNewInvestments) {
        int counter = 0;
        for (Investment investment : mNewInvestments) {
            if (!investment.isAllocationValid()) {
                counter++;
            }
        }
        if (counter > 0) {
            if (listener != null) {
                PrioritisedError error = new PrioritisedError(PrioritisedError.ERROR_NOT_ALLOCATED);
                error.mNotAllocatedAmount = counter;
                listener.onInvalid(error);
            }
            return false;
        }
        return true;
    }

    /**
     * Only a shortfall fails; a total above 100 passes. Example: 40 and 35.5 sum to 75.5, which is
     * below 100, so the error carries 24.5.
     */
    private static boolean checkUnder100(@Nullable ValidationListener listener, List<Investment> mNewInvestments) {
        BigDecimal percentageTotal = BigDecimal.ZERO;
        for (Investment investment : mNewInvestments) {
            percentageTotal = percentageTotal.add(investment.getNewAllocationPercentage());
        }
        if (percentageTotal.compareTo(MAX_ALLOCATION) < 0) {
            if (listener != null) {
                PrioritisedError error = new PrioritisedError(PrioritisedError.ERROR_UNDER_100);
                error.mNotAllocatedPercentages = MAX_ALLOCATION.subtract(percentageTotal).floatValue();
                listener.onInvalid(error);
            }
            return false;
        }
        return true;
    }

    /**
     * Validates the list of investments. If investments not valid will call the listener <b>ONLY ONCE</b>,<br><br>
     * error listener is also called if:
     * <ul>
     * <li>No investments</li>
     * <li>If some of investments (or all) isn`t allocated</li>
     * <li>Percentage total needs to be at least 100%</li>
     * </ul>
     * Does not validate for change of data.
     *
     * @param mInvestments The investments to be validated
     * @param listener     Validation result listener and it <b>CANNOT</b> be null
     */
    static void validate(List<Investment> mInvestments, @NonNull ValidationListener listener) {
        // The list order decides priority; each failing check reports and returns at once, so
        // later checks never run and the listener hears only one error.
        for (PrioritisedError prioritisedItem : PrioritisedError.getSortedPrioritisedErrorList()) {
            switch (prioritisedItem.getErrorCode()) {
                case PrioritisedError.ERROR_EMPTY:
                    if (!checkNoInvestments(listener, mInvestments)) return;
                    break;
                case PrioritisedError.ERROR_NOT_ALLOCATED:
                    if (!checkNotAllocated(listener, mInvestments)) return;
                    break;
                case PrioritisedError.ERROR_UNDER_100:
                    if (!checkUnder100(listener, mInvestments)) return;
                    break;
                default:
                    break;
            }
        }
        // Reached only when all three checks passed.
        if (listener != null) {
            listener.onValid();
        }
    }

    /**
     * Restricts, through lint, the String codes passed to PrioritisedError and returned by
     * getErrorCode to these three constants.
     */
    @StringDef({PrioritisedError.ERROR_EMPTY,
            PrioritisedError.ERROR_NOT_ALLOCATED,
            PrioritisedError.ERROR_UNDER_100
    })
    public @interface PrioritisedErrorCodes {

    }

    /**
     * Helper class to provide the needed data to display the correct error message
     */
    @SuppressWarnings("WeakerAccess")
    public static class PrioritisedError {

        /**
         * The code values are plain strings so they can be matched in the switch in validate.
         */
        public static final String ERROR_EMPTY = "ERROR_EMPTY";
        public static final String ERROR_NOT_ALLOCATED = "ERROR_NOT_ALLOCATED";
        public static final String ERROR_UNDER_100 = "ERROR_UNDER_100";
        /**
         * Available value when error is: {@link #ERROR_NOT_ALLOCATED}
         */
        private int mNotAllocatedAmount;
        /**
         * Available value when error is: {@link #ERROR_UNDER_100}
         */
        private float mNotAllocatedPercentages;
        private final String mErrorCode;

        /**
         * The extra fields stay at 0 unless the outer validator sets them directly for the
         * matching code.
         */
        public PrioritisedError(@NonNull @PrioritisedErrorCodes String code) {
            this.mErrorCode = code;
        }

        /**
         * @return A list of {@link PrioritisedError} Arranged in his priority
         */
        static List<PrioritisedError> getSortedPrioritisedErrorList() {
            // A new list is built on each call; these instances serve only as code carriers, and
            // the errors sent to the listener are separate objects.
            List<PrioritisedError> list = new ArrayList<>();
            list.add(new PrioritisedError(ERROR_EMPTY));
            list.add(new PrioritisedError(ERROR_NOT_ALLOCATED));
            list.add(new PrioritisedError(ERROR_UNDER_100));
            return list;
        }

        @PrioritisedErrorCodes
        public final String getErrorCode() {
            return mErrorCode;
        }

        /**
         * Zero unless the error is ERROR_NOT_ALLOCATED.
         */
        public int getNotAllocatedAmount() {
            return mNotAllocatedAmount;
        }

        /**
         * Zero unless the error is ERROR_UNDER_100, when it holds 100 minus the summed new
         * percentages.
         */
        public float getNotAllocatedPercentages() {
            return mNotAllocatedPercentages;
        }
    }

    /**
     * Listener valid of invalid event
     */
    interface ValidationListener {
        /**
         * Called at most once per validate call, with the highest-priority failure.
         */
        void onInvalid(@NonNull PrioritisedError priority);

        void onValid();
    }
}
