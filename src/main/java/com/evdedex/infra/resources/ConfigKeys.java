package com.evdedex.infra.resources;

import com.evdedex.infra.R;

/**
 * Integer settings: how many files of each kind are kept on the device.
 */
public final class ConfigKeys {
    public static final int maxPhotoFiles = R.integer.lp_max_photo_files;
    public static final int maxDocumentFiles = R.integer.lp_max_document_files;
    public static final int maxVoiceFiles = R.integer.lp_max_voice_files;

    private ConfigKeys() {
    }
}
