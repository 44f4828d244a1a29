package sdk.mobile.messaging.commands.session;

import com.evdedex.infra.utils.PlayingAudioManager;

/**
 * Session-wide state that must not outlive the app's time in the foreground: the SDK's one
 * playing-audio manager, whose voice messages stop when the app moves to the background.
 */
public final class SessionCleaner {

    public static final SessionCleaner INSTANCE = new SessionCleaner();

    private final PlayingAudioManager playingAudio = new PlayingAudioManager();

    private SessionCleaner() {
    }

    public PlayingAudioManager getPlayingAudioManager() {
        return playingAudio;
    }

    public void clean() {
        playingAudio.stopAll();
    }
}
