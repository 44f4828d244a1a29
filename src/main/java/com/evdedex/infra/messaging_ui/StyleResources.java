package com.evdedex.infra.messaging_ui;

import rest.com.rest.R;

/** Styles of the conversation screen's dialogs. */
public final class StyleResources {
    public static final int dialog_theme = R.style.LpChatDialogTheme;

    private StyleResources() {
    }
}
