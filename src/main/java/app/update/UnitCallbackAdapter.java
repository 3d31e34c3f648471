package app.update;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Listener that discards the function it is created with.
 */
public final class UnitCallbackAdapter implements AppBarConfiguration.OnNavigateUpListener {

    /**
     * The callback is not stored, so it is never invoked.
     */
    public UnitCallbackAdapter(Function0<Boolean> callback) {
    }

    @Override
    public boolean onNavigateUp() {
        return false;
    }

}
