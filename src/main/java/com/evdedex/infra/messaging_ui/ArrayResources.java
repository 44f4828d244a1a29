/*
 * Constants holding the string-array resource ids for message status labels and their matching
 * descriptions.
 */
package com.evdedex.infra.messaging_ui;

import rest.com.rest.R;

/** String arrays of the conversation screen. */
public final class ArrayResources {
    public static final int messageStatusLabels = R.array.lp_message_status_labels;
    public static final int messageStatusDescriptions = R.array.lp_message_status_descriptions;

    private ArrayResources() {
    }
}
