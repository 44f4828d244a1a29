/*
 * Carries the single videoUrl argument of RestVideoPlayerFragment, which reads it through the
 * navArgs delegate. fromBundle restores it from a navigation Bundle, and equality, hash and string
 * form depend only on that field.
 */
package rest.com.rest.menutools

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of [RestVideoPlayerFragment].
 *
 * @property videoUrl
 */
class VideoPlayerArgs(
    val videoUrl : String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlayerArgs) return false
             if (videoUrl != other.videoUrl) return false
             return true
    }

    override fun hashCode(): Int {
        // Equal to videoUrl.hashCode(), which keeps it consistent with equals.
        var result = videoUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "RestVideoPlayerFragmentArgs(videoUrl=$videoUrl)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerArgs {
            val __restoredVideoUrl : String
                bundle.setClassLoader(VideoPlayerArgs::class.java.classLoader)
                // An absent key yields an empty URL, while a key mapped to null throws
                // IllegalArgumentException.
                __restoredVideoUrl = if (bundle.containsKey("videoUrl")) {
                    bundle.getString("videoUrl") ?:
                        throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            return VideoPlayerArgs(
                __restoredVideoUrl)
        }
    }
}
