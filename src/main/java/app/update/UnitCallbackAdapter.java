package app.update;

/**
 * Listener that discards the function it is created with.
 */
public final class UnitCallbackAdapter implements c.r.w.c_2.b_2 {

    /**
     * The callback is not stored, so it is never invoked.
     */
    public UnitCallbackAdapter(e.h.a.a callback) {
    }

}
