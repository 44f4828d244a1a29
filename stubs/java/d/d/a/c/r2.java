// Stand-in for ExoPlayer's MediaItem (not served here): c = fromUri; c_2 is its builder (j = setUri,
// f = setMimeType, a = build).
package d.d.a.c;

public class r2 {

    public final String uri;
    public final String mimeType;

    private r2(String uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public static r2 c(String uri) {
        return new r2(uri, null);
    }

    public static class c_2 {
        private String uri;
        private String mimeType;

        public c_2 j(String uri) {
            this.uri = uri;
            return this;
        }

        public c_2 f(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public r2 a() {
            return new r2(uri, mimeType);
        }
    }
}
