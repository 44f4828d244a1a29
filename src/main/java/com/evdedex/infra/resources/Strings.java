package com.evdedex.infra.resources;

import com.evdedex.infra.R;

/**
 * String resources of the messaging layer: file transfer failures, why a resend is refused, and
 * the secure-form field id.
 */
public final class Strings {
    public static final int uploadFailed = R.string.lp_upload_failed;
    public static final int downloadFailed = R.string.lp_download_failed;
    public static final int resendClosedConversation = R.string.lp_resend_closed_conversation;
    public static final int resendMaskedMessage = R.string.lp_resend_masked_message;
    public static final int PCI_FIELD_ID = R.string.lp_pci_field_id;

    private Strings() {
    }
}
