/*
 * Jackson-mapped pension reply whose only state is the message and resource fields, with getters
 * that turn the resource into display values for the payments screen. Every display getter reads
 * only the first pension detail and returns a placeholder when there are no details. They read
 * resource directly, so they need resource to be set; the presenter checks isValid before it calls
 * any of them. Recent payments are filtered, sorted newest first by sortByDate and then capped to
 * a count.
 */
package rest.com.rest.network.model.member.pension;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import au.com.pelrilix.laframework.model.BaseViewModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import rest.com.rest.network.Response;
import rest.com.rest.util.Util;

public class PensionResponse extends BaseViewModel implements Response {

    @JsonProperty("message")
    private String message;

    @JsonProperty("resource")
    private PensionResource resource;

    /**
     * Sorts the list in place, newest paid date first, because compare parses second before the first
     * argument. A paid date that does not match the pattern makes the sort throw
     * IllegalArgumentException.
     */
    private List<PensionPaymentCalendarItem> sortByDate(List<PensionPaymentCalendarItem> pensionPaymentCalendarItems) {
        Collections.sort(pensionPaymentCalendarItems, new Comparator<PensionPaymentCalendarItem>() {

            // The formatter is a field of the comparator, so each sortByDate call gets its own
            // SimpleDateFormat and it is not shared across calls.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);

            @Override
            public int compare(PensionPaymentCalendarItem first, PensionPaymentCalendarItem second) {
                try {
                    return dateFormat.parse(second.getPaidDate()).compareTo(dateFormat.parse(first.getPaidDate()));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        });
        return pensionPaymentCalendarItems;
    }

    @NonNull
    public String getFrequency() {
        // Only the first detail is used, and "-" is shown when the list is null or empty.
        if (resource.getPensionDetails() != null && !resource.getPensionDetails().isEmpty()) {
            return resource.getPensionDetails().get(0).getPaymentFrequencyDetails().getPaymentFrequency().getDescription();
        } else {
            return "-";
        }
    }

    @NonNull
    public String getPaymentAmount() {
        if (resource.getPensionDetails() != null && !resource.getPensionDetails().isEmpty()) {
            // Locale.US fixes the separators, so a net pension of 1234.5 becomes "1,234.50". The
            // fallback here is an empty string, not the "-" used by the other getters.
            return String.format(Locale.US, "%,.2f",resource.getPensionDetails().get(0)
                    .getPensionBenefitDetails().getInstallmentDetails().getNetPension());
        } else {
            return "";
        }
    }

    @NonNull
    public String getPaymentScheduleText() {
        if (resource.getPensionDetails() != null && !resource.getPensionDetails().isEmpty()) {
            PensionDetail pensionDetail = resource.getPensionDetails().get(0);
            String frequency = pensionDetail.getPaymentFrequencyDetails().getPaymentFrequency().getDescription();
            // The result is the dollar text from Util.formatDollars, a space, and the frequency
            // description in lower case.
            return String.format("%s %s",
                    Util.formatDollars(pensionDetail.getPensionBenefitDetails().getInstallmentDetails().getNetPension())
                    , frequency.toLowerCase());
        } else {
            return "-";
        }
    }

    @NonNull
    public List<PensionPaymentCalendarItem> getRecentPayments(int max) {
        List<PensionPaymentCalendarItem> pensionPaymentCalendarItems = new ArrayList<>();

        if (resource.getPensionDetails() != null && !resource.getPensionDetails().isEmpty()) {
            PensionDetail pensionDetail = resource.getPensionDetails().get(0);

            if (pensionDetail.getPaymentCalendar() != null &&
                    pensionDetail.getPaymentCalendar().getPensionPaymentCalendarItems() != null) {
                for (PensionPaymentCalendarItem item : pensionDetail.getPaymentCalendar().getPensionPaymentCalendarItems()) {
                    // The status code is matched case-insensitively, so "paid" also counts. Items
                    // with no paid date are dropped, which means the sort never parses a null
                    // date.
                    if (item.getPaymentStatus() != null && "PAID".equalsIgnoreCase(item.getPaymentStatus().getCode()) && item.getPaidDate() != null) {
                        pensionPaymentCalendarItems.add(item);
                    }
                }
            }
        }

        // The list is sorted in place, and the same list is returned.
        pensionPaymentCalendarItems = sortByDate(pensionPaymentCalendarItems);

        // With 7 paid items and max 5, the five newest are returned as a subList view of the
        // sorted list. With 3 items, the whole list is returned.
        return pensionPaymentCalendarItems.size() > max ?
                pensionPaymentCalendarItems.subList(0, max) : pensionPaymentCalendarItems;
    }

    @Override
    public boolean isSuccessful() {
        return isValid();
    }

    @Override
    public boolean isValid() {
        // Validity depends only on resource being present; message is not checked.
        return resource != null;
    }

    @VisibleForTesting
    public void setResource(PensionResource resource) {
        this.resource = resource;
    }

    @Override
    public int getUniqueId() {
        return 0;
    }
}
