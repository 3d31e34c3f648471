package app.adapter;

import android.media.MediaPlayer;

/**
 * Stops the player as soon as it is prepared.
 */
public final class StopOnPreparedListener implements MediaPlayer.OnPreparedListener {

    public static final StopOnPreparedListener instance = new StopOnPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer player) {
        // After stop(), the player must be prepared again before it can start.
        player.stop();
    }
}
