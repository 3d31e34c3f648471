package app.adapter;

import android.media.MediaPlayer;

/**
 * Starts the player in a loop as soon as it is prepared.
 */
public final class LoopPlayerOnPreparedListener implements MediaPlayer.OnPreparedListener {

    public static final LoopPlayerOnPreparedListener instance = new LoopPlayerOnPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer player) {
        player.start();
        // Looping is set right after start, so playback restarts each time it reaches the end.
        player.setLooping(true);
    }
}
