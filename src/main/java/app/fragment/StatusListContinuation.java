/*
 * Resumption state for StatusFragment.getList. On resume, invokeSuspend stores the delivered value
 * and re-enters getList with this same object so it can continue where it paused.
 */
package app.fragment;

import com.ralleren.statusdownload.fragments.StatusFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ralleren.statusdownload.fragments.StatusFragment", f = "StatusFragment.kt", l = {195}, m = "getList")
public final class StatusListContinuation extends ContinuationImpl {
    public Object savedState;
    public Object result;
    // label records the suspension step reached, and result holds the value delivered on resume.
    public int label;
    public final StatusFragment fragment;

    public StatusListContinuation(StatusFragment statusFragment, Continuation<? super StatusListContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = statusFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, so getList reuses this object instead of
        // starting over. The low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return StatusFragment.getList(this.fragment, null, this);
    }
}
