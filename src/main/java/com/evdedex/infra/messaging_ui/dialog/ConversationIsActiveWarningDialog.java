package com.evdedex.infra.messaging_ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.messaging_ui.StyleResources;

/**
 * Dialog that warns the user that the conversation is still active.
 */
public class ConversationIsActiveWarningDialog extends DialogFragment {

    /**
     * Creates a new dialog
     *
     * @return an instance of the fragment
     */
    public static ConversationIsActiveWarningDialog newInstance() {
        ConversationIsActiveWarningDialog frag = new ConversationIsActiveWarningDialog();
        // An empty bundle is still attached, so getArguments() is non-null even though nothing is
        // read from it.
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    /**
     * The dialog is informational only. Its single button has an empty handler and relies on
     * AlertDialog dismissing on click.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), StyleResources.dialog_theme)
                        .setTitle(StringResources.dialog_title)
                        .setMessage(StringResources.conversation_active_message)
                        .setPositiveButton(StringResources.conversation_active_ok,
                                (dialog, whichButton) -> {
                                });
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
