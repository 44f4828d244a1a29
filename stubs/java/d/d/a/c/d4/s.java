// Stand-in for ExoPlayer's DefaultTrackSelector (not served here): it keeps the parameters set on it.
// k = getCurrentMappedTrackInfo (null before any tracks are known), u = buildUponParameters,
// h/V = setParameters. Builder: x0 = setRendererDisabled, w0 = setPreferredTextLanguage,
// t0 = setPreferredAudioLanguage, z = build.
package d.d.a.c.d4;

import android.content.Context;
import android.util.SparseBooleanArray;

public class s {

    public static class Parameters {
        public final SparseBooleanArray disabledRenderers;
        public final String textLanguage;
        public final String audioLanguage;

        Parameters(SparseBooleanArray disabledRenderers, String textLanguage, String audioLanguage) {
            this.disabledRenderers = disabledRenderers;
            this.textLanguage = textLanguage;
            this.audioLanguage = audioLanguage;
        }
    }

    public static class Builder {
        private final SparseBooleanArray disabledRenderers;
        private String textLanguage;
        private String audioLanguage;

        Builder(Parameters from) {
            disabledRenderers = from.disabledRenderers.clone();
            textLanguage = from.textLanguage;
            audioLanguage = from.audioLanguage;
        }

        public Builder x0(int rendererIndex, boolean disabled) {
            disabledRenderers.put(rendererIndex, disabled);
            return this;
        }

        public Builder w0(String language) {
            textLanguage = language;
            return this;
        }

        public Builder t0(String language) {
            audioLanguage = language;
            return this;
        }

        public Parameters z() {
            return new Parameters(disabledRenderers, textLanguage, audioLanguage);
        }
    }

    public static class MappedTrackInfo {
        public int d() {
            return 0;
        }
    }

    private Parameters parameters = new Parameters(new SparseBooleanArray(), null, null);

    public s(Context context) {
    }

    public MappedTrackInfo k() {
        return null;
    }

    public Builder u() {
        return new Builder(parameters);
    }

    public void h(Parameters parameters) {
        this.parameters = parameters;
    }

    public void V(Builder builder) {
        this.parameters = builder.z();
    }
}
