package com.evdedex.infra.utils;

import java.util.Locale;

/**
 * The language the SDK reports with its analytics and requests.
 */
public final class LocaleUtils {
    private static final LocaleUtils instance = new LocaleUtils();

    public static LocaleUtils getInstance() {
        return instance;
    }

    /** The default locale's language, e.g. "en". */
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The default locale as a language tag, e.g. "en-AU". */
    public String getLocaleCode() {
        return Locale.getDefault().toLanguageTag();
    }
}
