package app.ads;

/**
 * Marks the interstitial cooldown as over when run.
 */
public final class DelayedAdReset implements Runnable {

    /**
     * Shared instance. InterstitialLoader posts it 25000 ms after clearing the cooldown flag.
     */
    public static final DelayedAdReset instance = new DelayedAdReset();

    @Override
    public final void run() {
        AdState.isCooldownOver = true;
    }
}
