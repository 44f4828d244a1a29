// Stand-in for ExoPlayer's ProgressiveMediaSource (not served here); b_2 is its factory (a = createMediaSource).
package d.d.a.c.b4;

import d.d.a.c.e4.z;
import d.d.a.c.r2;

public class v0 {
    public final r2 mediaItem;

    private v0(r2 mediaItem) {
        this.mediaItem = mediaItem;
    }

    public static class b_2 {
        public b_2(z dataSourceFactory) {
        }

        public v0 a(r2 mediaItem) {
            return new v0(mediaItem);
        }
    }
}
