// Stand-in for ExoPlayer (exoplayer-core, not served here) under the obfuscated names the app uses. It keeps
// the media item, play-when-ready flag and listeners, and reports buffering then ready on prepare; it decodes
// and renders nothing, so it has no renderers and no tracks.
package d.d.a.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import d.d.a.c.b4.v0;
import d.d.a.c.d4.s;

public class f2 implements d3 {

    /** ExoPlayer.Builder: i = setTrackSelector, h = setLoadControl, a = build. */
    public static class b_2 {
        public b_2(Context context) {
        }

        public b_2 i(s trackSelector) {
            return this;
        }

        public b_2 h(z1 loadControl) {
            return this;
        }

        public f2 a() {
            return new f2();
        }
    }

    /** TracksInfo: a = the track groups. */
    public static class Tracks {
        public List<Group> a() {
            return Collections.emptyList();
        }
    }

    /** One track group: b = its track type (3 text), a = its tracks. */
    public static class Group {
        public int b() {
            return 0;
        }

        public TrackGroup a() {
            return new TrackGroup();
        }
    }

    /** A group's formats: g = their count, b(i) = one of them. */
    public static class TrackGroup {
        public final int g = 0;

        public Format b(int index) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
    }

    /** A track's format: i = label, j = language. */
    public static class Format {
        public String i;
        public String j;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<d3.d_2> listeners = new ArrayList<>();
    private Object media;
    private boolean playWhenReady;
    private boolean released;

    /** setMediaItem */
    public void k(r2 mediaItem) {
        media = mediaItem;
    }

    /** setMediaSource(source, resetPosition) */
    public void a(v0 mediaSource, boolean resetPosition) {
        media = mediaSource;
    }

    /** setPlayWhenReady */
    public void y(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** getPlayWhenReady */
    public boolean l() {
        return playWhenReady;
    }

    /** addListener */
    public void B(d3.d_2 listener) {
        listeners.add(listener);
    }

    /** prepare: with media set, buffering and then ready are reported on the main thread. */
    public void e() {
        if (media == null) {
            return;
        }
        report(2);
        report(3);
    }

    /** getRendererType: there are no renderers. */
    public int b(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    /** getCurrentTracksInfo */
    public Tracks O() {
        return new Tracks();
    }

    @Override
    public void stop() {
        playWhenReady = false;
    }

    public void release() {
        released = true;
        listeners.clear();
    }

    private void report(final int state) {
        handler.post(() -> {
            if (!released) {
                for (d3.d_2 listener : new ArrayList<>(listeners)) {
                    listener.N(state);
                }
            }
        });
    }
}
