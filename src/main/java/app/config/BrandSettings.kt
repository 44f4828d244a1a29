package app.config

import app.sdk.config.SdkConfig

/**
 * @param brandId  the EvdeDex brand id
 */
class BrandSettings(
    private val brandId: String?,
    private val config: SdkConfig
) {
    /**
     * The empty companion lets extension members be declared on BrandSettings.Companion.
     */
    companion object
}
