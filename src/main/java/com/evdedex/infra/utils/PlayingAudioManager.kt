package com.evdedex.infra.utils

import com.evdedex.infra.logging.LPLogger

/**
 * This class is used for having only 1 audio playing in SDK.
 */
class PlayingAudioManager {
    /**
     * Items are matched by equals and hashCode, so adding an equal item again keeps a single
     * entry.
     */
    private val playing: MutableSet<PlayingAudioItem> = HashSet()

    /**
     * Add [item] of type [PlayingAudioItem] to the playing audio manager.
     */
    private fun addPlaying(item: PlayingAudioItem) {
        LPLogger.INSTANCE.debug(TAG, "addPlaying: adding $item")
        playing.add(item)
        LPLogger.INSTANCE.debug(TAG, this.toString())
    }

    /**
     * Add [item] of type [PlayingAudioItem] to the playing audio manager and stop all the other audio items playing.
     */
    fun addPlayingAndStopOthers(item: PlayingAudioItem) {
        LPLogger.INSTANCE.debug(TAG, "addPlayingAndStopOthers: adding $item")
        // Stopping before adding keeps the new item out of stopAll(), so it ends as the only
        // entry.
        stopAll()
        addPlaying(item)
    }

    /**
     * Remove [item] of type [PlayingAudioItem] from the playing audio manager.
     */
    fun removePlaying(item: PlayingAudioItem) {
        LPLogger.INSTANCE.debug(TAG, "removePlaying: removing $item")
        playing.remove(item)
        LPLogger.INSTANCE.debug(TAG, this.toString())
    }

    /**
     * Stop all the current playing audio items.
     */
    fun stopAll() {
        playing.forEach {
            stopPlaying(it)
        }
        LPLogger.INSTANCE.debug(TAG, this.toString())
    }

    /**
     * Stop and remove [item] of type [PlayingAudioItem] from the playing audio manager.
     */
    fun stopPlaying(item: PlayingAudioItem) {
        LPLogger.INSTANCE.debug(TAG, "stopPlaying: stopping and removing $item")
        // The item is stopped before it leaves the set, even if it was never added; removing an
        // absent item does nothing.
        item.stop()
        removePlaying(item)
    }

    override fun toString(): String {
        return "Currently in list ${playing.size} items. $playing"
    }

    companion object {
        private const val TAG = "PlayingAudioManager"
    }
}
