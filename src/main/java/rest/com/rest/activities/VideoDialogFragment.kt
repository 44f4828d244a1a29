/*
 * Plays the video named by the VIDEO_URL argument in a bottom sheet using ExoPlayer, with a popup
 * menu for choosing subtitles. Views are looked up in onViewCreated. A fresh player is built in
 * onStart and released in onStop, and playWhenReady carries over between the two. When the player
 * first becomes ready, its labelled text tracks are added to the menu and to a shared map from
 * menu label to language. Picking an item applies that language through the track selector. The
 * screen name used for tracking comes from the TRACKING_VIEW_EVENT_VALUE argument.
 */
package rest.com.rest.activities

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.PopupMenu
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import rest.com.rest.R
import rest.com.rest.analytics.ScreenTracking
import rest.com.rest.util.extensions.setOnShowCallback

class VideoDialogFragment : BottomSheetDialogFragment(),
                            ScreenTracking.ScreenProvider {

    private val screenTracking by lazy { ScreenTracking(this) }

    companion object {
        val TAG: String? = VideoDialogFragment::class.simpleName
    }

    private var playerView: PlayerView? = null
    private var loadingSpinner: View? = null
    private var player: ExoPlayer? = null
    /**
     * releasePlayer saves the player's play or pause state here, and the next player built in
     * initializePlayer starts with it.
     */
    private var playWhenReady = true
    private var videoUrl = ""
    private var subtitlesButton: ImageButton? = null
    private var subtitlesMenu: PopupMenu? = null
    /**
     * A new selector is created for each player in initializePlayer, and the subtitle methods need
     * it to have been set there first.
     */
    lateinit var trackSelector: DefaultTrackSelector

    /**
     * "None" is the value stored for the "1. Off" item. Any other value is a language code: each
     * text renderer is re-enabled and prefers that language for text and audio.
     */
    private fun selectSubtitleLanguage(language: String ) {
        if(language != "None"){
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            val rendererCount = mappedTrackInfo?.rendererCount ?: 0
            (0 until rendererCount)
                    .filter {
                        // renderer type 3: text
                        player?.getRendererType(it) == 3
                    }
                    .forEach {
                        trackSelector.setParameters(trackSelector
                                .buildUponParameters()
                                .setRendererDisabled(it, false)
                                .setPreferredTextLanguage(language)
                                .setPreferredAudioLanguage(language)
                                .build())
                    }
        } else disableSubtitles()
    }

    private fun disableSubtitles() {
        trackSelector.setParameters(trackSelector
                .buildUponParameters()
                .setRendererDisabled(2, true))
    }


    /**
     * The type is chosen by URL suffix. For example, ".../clip.mp4" gives application/mp4, and any
     * other suffix, including an empty URL, is treated as DASH.
     */
    private fun getMimeType(): String {
        return when {
            videoUrl.endsWith(".m3u8") -> "application/x-mpegURL"
            videoUrl.endsWith(".mp4") -> "application/mp4"
            videoUrl.endsWith(".webm") -> "application/webm"
            else ->"application/dash+xml"
        }
    }

    /**
     * Numbering starts at 2 because "1. Off" is already present. i also advances for unlabelled
     * tracks, so track labels English, null and French produce "2. English" and "4. French". Since
     * the map already holds "1. Off", a size above 1 means at least one labelled track was found.
     */
    private fun populateSubtitleMenu(subtitlesMap: HashMap<String,String>) {
        var i = 2
        // This is called only from the listener of the current player, while player is set.
        player!!.currentTracks.groups.forEach { group ->
            var trackIndex = 0
            // track type 3: text
            if(group.type == C.TRACK_TYPE_TEXT){
                val trackGroup = group.mediaTrackGroup
                while(trackIndex < trackGroup.length) {
                    val name = trackGroup.getFormat(trackIndex).label
                    if(name !=null) {
                        subtitlesMenu?.menu?.add("$i. $name")
                        subtitlesMap["$i. $name"] = "${trackGroup.getFormat(trackIndex).language}"
                    }
                    i++
                    trackIndex++
                }
            }
        }
        if(subtitlesMap.size > 1){
            subtitlesButton?.visibility = View.VISIBLE
        } else subtitlesButton?.visibility = View.GONE
    }

    private fun setupSubtitleMenu(subtitlesMap: HashMap<String,String>) {
        // The wrapper applies popupMenuStyle to the popup.
        val wrapper = ContextThemeWrapper(context, R.style.popupMenuStyle)
        subtitlesMenu = subtitlesButton?.let {
            PopupMenu(wrapper, subtitlesButton!!)
                    .apply {
                        // "Subtitles" serves as a heading, and showSubtitleMenu ignores clicks on
                        // it.
                        menu.add("Subtitles")
                        menu.add("1. Off")
                    }
        }
        // The click listener captures this same map, so entries that populateSubtitleMenu adds
        // later still resolve when the menu is used.
        subtitlesMap["1. Off"] = "None"
        subtitlesButton?.setOnClickListener {
            subtitlesMenu?.let {
                showSubtitleMenu(it,subtitlesMap)
            }
        }
    }

    private fun initializePlayer(context: Context) {
        trackSelector = DefaultTrackSelector(context)
        context.let {
            player = ExoPlayer.Builder(it)
                    .setTrackSelector(trackSelector)
                    .build()
        }
        playerView?.player = player

        val mediaItem = MediaItem.Builder()
                .setUri(videoUrl)
                .setMimeType(getMimeType())
                .build()
        player?.setMediaItem(mediaItem)
        player?.playWhenReady = playWhenReady
        player?.prepare()

        val subtitlesMap = HashMap<String, String>()

        // Subtitles start switched off until the user picks a language.
        disableSubtitles()
        setupSubtitleMenu(subtitlesMap)

        // The flag ensures the menu is filled only on the first ready state. Later
        // buffering-to-ready changes would otherwise add duplicate items.
        var subtitlesLoaded = false

        player?.addListener(
                object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        // playback state 2: buffering, 3: ready
                        loadingSpinner?.visibility = if (state == 2) View.VISIBLE else View.GONE
                        if(state == 3 && !subtitlesLoaded) {
                            populateSubtitleMenu(subtitlesMap)
                            subtitlesLoaded = true
                        }
                    }
        })
    }

    private fun releasePlayer() {
        player?.let { exoPlayer ->
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
        }
        player = null
    }

    private fun showSubtitleMenu(menu: PopupMenu,subtitlesMap: HashMap<String, String>) {
        menu.setOnMenuItemClickListener {
            // Returning false leaves the heading click unhandled. Any other item is handled, and a
            // label missing from the map is ignored.
            if(it.toString() == "Subtitles") {
                false
            } else {
                subtitlesMap[it.toString()]?.let {  language ->
                    selectSubtitleLanguage(language)
                }
                true
            }
        }
        menu.show()
    }

    override val screen: String
        get() = arguments?.getString("TRACKING_VIEW_EVENT_VALUE") ?: ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            BottomSheetDialog(requireContext(), theme).apply {
                setOnShowCallback()
            }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_player,container,false)
    }

    override fun onStart() {
        super.onStart()
        // Together with onStop, this gives each visible period its own player, and none is held
        // while the fragment is stopped.
        initializePlayer(requireContext())
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(screenTracking)
        // A missing argument leaves an empty URL, which getMimeType treats as DASH.
        videoUrl = arguments?.getString("VIDEO_URL") ?: ""
        playerView = view.findViewById(R.id.video_view)
        loadingSpinner = view.findViewById(R.id.video_loading_spinner)
        view.findViewById<View>(R.id.videoCloseButton).setOnClickListener { dismiss() }
        subtitlesButton = view.findViewById(R.id.exo_cc)
    }

}
