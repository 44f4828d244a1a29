// Stand-in for ExoPlayer's DefaultLoadControl (not served here); a is its builder (d = setTargetBufferBytes,
// c = setPrioritizeTimeOverSizeThresholds, b = build).
package d.d.a.c;

public class z1 {

    public static class a {
        public a d(int targetBufferBytes) {
            return this;
        }

        public a c(boolean prioritizeTime) {
            return this;
        }

        public z1 b() {
            return new z1();
        }
    }
}
