/*
 * Builds a confirmation dialog whose target id travels through the fragment arguments: newInstance
 * stores it under "target_id" and onCreateDialog reads it back. Confirming asks the SDK connector
 * to clear that target's history. When the connector returns false, a separate warning dialog is
 * shown instead. Cancelling only dismisses the dialog.
 */
package com.evdedex.infra.messaging_ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.messaging_ui.StyleResources;

import d.e.messaging.SdkHolder;

/**
 * Dialog that asks for confirmation before clearing the conversation history
 */
public class ClearHistoryConfirmationDialog extends DialogFragment {

    /**
     * Creates a new dialog for the given target
     *
     * @return an instance of the fragment
     */
    public static ClearHistoryConfirmationDialog newInstance(String targetId) {
        ClearHistoryConfirmationDialog frag = new ClearHistoryConfirmationDialog();

        Bundle args = new Bundle();
        // The id lives in the arguments Bundle rather than a field, so it is kept when the
        // framework recreates the fragment; onCreateDialog reads it only from there.
        args.putString("target_id", targetId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance; a fragment built with the plain constructor
        // has no arguments, and getArguments returns null here.
        final String targetId = getArguments().getString("target_id");

        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), StyleResources.dialog_theme)
                        .setTitle(StringResources.dialog_title)
                        .setMessage(StringResources.clear_history_message)
                        .setPositiveButton(StringResources.clear_history_confirm,
                                (dialog, whichButton) -> {
                                    // Refused while a conversation is open: the warning says why.
                                    if (!SdkHolder.getInstance().getConnector().clearHistory(targetId)) {
                                        ConversationIsActiveWarningDialog.newInstance().show(getFragmentManager(), "conversation_active");
                                    }
                                })
                        .setNegativeButton(StringResources.clear_history_cancel,
                                (dialog, whichButton) -> {
                                });

        return builder.create();
    }
}
