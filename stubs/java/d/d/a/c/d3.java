// Stand-in for ExoPlayer's Player interface under the obfuscated name the app uses (exoplayer is not
// served here). d_2 is Player.Listener; N is its playback-state callback (2 buffering, 3 ready, 4 ended).
package d.d.a.c;

public interface d3 {

    interface d_2 {
        void N(int playbackState);
    }

    void stop();
}
