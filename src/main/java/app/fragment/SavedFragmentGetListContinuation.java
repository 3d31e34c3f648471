/*
 * Holds the suspended state of SavedFragment.getList between resumptions: result keeps the value
 * it resumes with, and state tracks where the call left off.
 */
package app.fragment;

import com.ralleren.statusdownload.fragments.SavedFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ralleren.statusdownload.fragments.SavedFragment", f = "SavedFragment.kt", l = {130}, m = "getList")
public final class SavedFragmentGetListContinuation extends ContinuationImpl {
    public Object pendingArg;

    public Object result;

    public int state;
    public final SavedFragment fragment;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so getList can reuse this
        // continuation instead of treating the call as a fresh start.
        this.state |= Integer.MIN_VALUE;
        return SavedFragment.getList(this.fragment, null, this);
    }

    public SavedFragmentGetListContinuation(SavedFragment savedFragment, Continuation<? super SavedFragmentGetListContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = savedFragment;
    }
}
