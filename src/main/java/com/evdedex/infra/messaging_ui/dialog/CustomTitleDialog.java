/*
 * Shows a notice dialog whose header is a custom view made by TitleViews from the notice title
 * string. It uses the shared dialog theme and has a single OK button that only dismisses.
 */
package com.evdedex.infra.messaging_ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.messaging_ui.StyleResources;
import com.evdedex.infra.messaging_ui.uicomponents.TitleViews;

/**
 * Dialog that uses custom title
 */
public class CustomTitleDialog extends DialogFragment {

    /**
     * Creates a new dialog
     *
     * @return an instance of the fragment
     */
    public static CustomTitleDialog newInstance() {
        return new CustomTitleDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached, while the title view is built
        // from getActivity, which returns null in that state.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(requireContext(), StyleResources.dialog_theme)
                        .setCustomTitle(TitleViews.createTitleView(getActivity(),
                                StringResources.notice_dialog_title))
                        .setTitle(StringResources.notice_dialog_title)
                        .setMessage(StringResources.notice_dialog_message)
                        .setPositiveButton(StringResources.notice_dialog_ok,
                                (dialog, whichButton) -> {

                                });

        return builder.create();
    }
}
