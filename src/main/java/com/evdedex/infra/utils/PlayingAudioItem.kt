package com.evdedex.infra.utils

/**
 * An audio that is playing in the SDK and can be stopped.
 */
interface PlayingAudioItem {
    fun stop()
}
