package com.evdedex.infra.utils;

/**
 * Shows the progress of a file upload (the conversation screen implements it).
 */
public interface UploadPresenter {
    void onUploadStarted(String eventId);

    void onUploadFinished(String eventId, boolean success);
}
