/*
 * Streams one video, whose URL arrives as a navigation argument, inside a fully expanded bottom
 * sheet. onViewCreated reads the argument, builds a progressive media source and an ExoPlayer,
 * starts playback and attaches the player to the view. onDestroy later releases that player
 * through the view before dropping the binding. The close button only dismisses the sheet, and
 * that dismissal leads to the cleanup.
 */
package rest.com.rest.menutools

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import rest.com.rest.databinding.FragmentRestVideoPlayerBinding

/**
 * Bottom sheet that plays the video at navArgs.videoUrl; the player is released in onDestroy.
 */
class RestVideoPlayerFragment : BottomSheetDialogFragment() {
    private var binding : FragmentRestVideoPlayerBinding? = null

    val navArgs : VideoPlayerArgs by navArgs()

    /**
     * Stays empty until onViewCreated copies navArgs.videoUrl; only this class can change it.
     */
    var videoUrl: String = ""
        private set

    private val requireBinding : FragmentRestVideoPlayerBinding
        get() = binding!!

    /**
     * Create the ExoPlayer instance to play the video.
     */
    private fun createPlayer(context: Context): ExoPlayer {
        // Prioritising time over size thresholds means buffering is governed by buffered duration
        // rather than by bytes.
        val loadControl = DefaultLoadControl.Builder().setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(true).build()
        return ExoPlayer.Builder(context).setLoadControl(loadControl).build()
    }

    private fun onCloseClicked(rootView: View) {
        this.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.apply {
            // Opens the sheet fully expanded instead of at its peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRestVideoPlayerBinding.inflate(
            inflater,
            container,
            false
        )

        return  this.requireBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the binding is dropped, because the player is reached only
        // through videoView.
        this.requireBinding.videoView.player?.apply {
            this.release()
        }

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

       videoUrl = navArgs.videoUrl

       // When no context is attached, nothing is built: there is no player, no source and no close
       // listener.
       this.context?.let { context ->
           // Setup media source.
           val videoUri = videoUrl
           val dataSourceFactory = DefaultDataSourceFactory(
               context, Util.getUserAgent(
                   context,
                   context.applicationInfo.name
               )
           )

           val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
               .createMediaSource(MediaItem.fromUri(videoUri))

           // Setup player
           val player = createPlayer(context)

           // Prepare player
           player.setMediaSource(mediaSource, true)
           // The source was set with its position reset, so prepare begins loading from the start.
           // With playWhenReady set next, playback starts on its own once enough is buffered.
           player.prepare()
           player.playWhenReady = true

           // Handle close button click
           requireBinding.videoClose.setOnClickListener { onCloseClicked(it) }

           // Setup VideoView
           this.requireBinding.videoView.player = player
       }

    }
}
