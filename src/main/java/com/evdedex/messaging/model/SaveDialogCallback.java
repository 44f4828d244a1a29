/*
 * Wraps saving one dialog as a database query command: running query stores the dialog in the
 * conversation store and returns that same dialog as the result.
 */
package com.evdedex.messaging.model;

import com.evdedex.infra.database.DataBaseCommand;

public final class SaveDialogCallback implements DataBaseCommand.QueryCommand {

    public final ConversationStore conversationStore;
    public final Dialog dialogInfo;

    public SaveDialogCallback(ConversationStore conversationStore, Dialog dialogInfo) {
        this.conversationStore = conversationStore;
        this.dialogInfo = dialogInfo;
    }

    @Override
    public final Object query() {
        conversationStore.saveDialog(dialogInfo);
        return dialogInfo;
    }
}
