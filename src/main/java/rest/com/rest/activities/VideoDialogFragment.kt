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
import d.d.a.c.d3
import d.d.a.c.d4.s
import d.d.a.c.f2
import d.d.a.c.r2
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
    private var player: f2? = null
    private var playWhenReady = true
    private var videoUrl = ""
    private var subtitlesButton: ImageButton? = null
    private var subtitlesMenu: PopupMenu? = null
    lateinit var trackSelector: s

    private fun selectSubtitleLanguage(language: String ) {
        if(language != "None"){
            val mappedTrackInfo = trackSelector.k()
            val rendererCount = mappedTrackInfo?.d() ?: 0
            (0 until rendererCount)
                    .filter {
                        // renderer type 3: text
                        player?.b(it) == 3
                    }
                    .forEach {
                        trackSelector.h(trackSelector
                                .u()
                                .x0(it, false)
                                .w0(language)
                                .t0(language)
                                .z())
                    }
        } else disableSubtitles()
    }

    private fun disableSubtitles() {
        trackSelector.V(trackSelector
                .u()
                .x0(2, true))
    }


    /**
     * Only the URL's ending is checked, so any other ending, a query string or an empty URL is
     * treated as DASH.
     */
    private fun getMimeType(): String {
        return when {
            videoUrl.endsWith(".m3u8") -> "application/x-mpegURL"
            videoUrl.endsWith(".mp4") -> "application/mp4"
            videoUrl.endsWith(".webm") -> "application/webm"
            else ->"application/dash+xml"
        }
    }

    private fun populateSubtitleMenu(subtitlesMap: HashMap<String,String>) {
        // Numbering starts at 2 because "1. Off" takes 1. The number prefix keeps keys unique, so
        // two tracks with the same name don't overwrite each other in subtitlesMap.
        var i = 2
        player!!.O().a().forEach { group ->
            var trackIndex = 0
            // track type 3: text
            if(group.b() == 3){
                val trackGroup = group.a()
                while(trackIndex < trackGroup.g) {
                    val name = trackGroup.b(trackIndex).i
                    if(name !=null) {
                        subtitlesMenu?.menu?.add("$i. $name")
                        subtitlesMap["$i. $name"] = "${trackGroup.b(trackIndex).j}"
                    }
                    i++
                    trackIndex++
                }
            }
        }
        // subtitlesMap already holds "1. Off", so a size above 1 means at least one named track
        // was added.
        if(subtitlesMap.size > 1){
            subtitlesButton?.visibility = View.VISIBLE
        } else subtitlesButton?.visibility = View.GONE
    }

    private fun setupSubtitleMenu(subtitlesMap: HashMap<String,String>) {
        val wrapper = ContextThemeWrapper(context, R.style.popupMenuStyle)
        subtitlesMenu = subtitlesButton?.let {
            PopupMenu(wrapper, subtitlesButton!!)
                    .apply {
                        menu.add("Subtitles")
                        menu.add("1. Off")
                    }
        }
        // "None" is the value selectSubtitleLanguage sends to disableSubtitles.
        subtitlesMap["1. Off"] = "None"
        subtitlesButton?.setOnClickListener {
            subtitlesMenu?.let {
                showSubtitleMenu(it,subtitlesMap)
            }
        }
    }

    private fun initializePlayer(context: Context) {
        trackSelector = s(context)
        context.let {
            player = f2.b_2(it)
                    .i(trackSelector)
                    .a()
        }
        playerView?.player = player

        val mediaItem = r2.c_2()
                .j(videoUrl)
                .f(getMimeType())
                .a()
        player?.k(mediaItem)
        player?.y(playWhenReady)
        player?.e()

        val subtitlesMap = HashMap<String, String>()

        // Playback starts on the same path the "1. Off" entry takes.
        disableSubtitles()
        setupSubtitleMenu(subtitlesMap)

        var subtitlesLoaded = false

        // The ready state recurs after every buffering spell; subtitlesLoaded fills the menu once,
        // so items aren't added again.
        player?.B(
                object : d3.d_2 {
                    override fun N(state: Int) {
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
            playWhenReady = exoPlayer.l()
            exoPlayer.release()
        }
        player = null
    }

    private fun showSubtitleMenu(menu: PopupMenu,subtitlesMap: HashMap<String, String>) {
        menu.setOnMenuItemClickListener {
            // The "Subtitles" item is a heading; returning false leaves the click unhandled.
            // Labels not in subtitlesMap are ignored.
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

    override fun getScreen(): String {
        // Empty when the argument is missing.
        return arguments?.getString("TRACKING_VIEW_EVENT_VALUE") ?: ""
    }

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

    /**
     * A new player is built on each start and released on each stop, so none is held while the
     * fragment is stopped.
     */
    override fun onStart() {
        super.onStart()
        initializePlayer(requireContext())
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(screenTracking)
        // Read here because onViewCreated runs before onStart, which builds the media item from
        // videoUrl.
        videoUrl = arguments?.getString("VIDEO_URL") ?: ""
        playerView = view.findViewById(R.id.video_view)
        loadingSpinner = view.findViewById(R.id.video_loading_spinner)
        view.findViewById<View>(R.id.videoCloseButton).setOnClickListener { dismiss() }
        subtitlesButton = view.findViewById(R.id.exo_cc)
    }

}
