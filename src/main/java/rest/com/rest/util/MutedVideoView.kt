package rest.com.rest.util

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView for silent clips: it takes no audio focus, so other audio keeps playing.
 */
class MutedVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VideoView(context, attrs) {
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
    }
}
