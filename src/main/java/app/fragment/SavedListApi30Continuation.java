/*
 * Resumption state for SavedFragment.getListFromApi30. When the paused call resumes, invokeSuspend
 * stores the delivered value and re-enters that method with this same object so it can continue
 * where it stopped.
 */
package app.fragment;

import com.ralleren.statusdownload.fragments.SavedFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ralleren.statusdownload.fragments.SavedFragment", f = "SavedFragment.kt", l = {165}, m = "getListFromApi30")
public final class SavedListApi30Continuation extends ContinuationImpl {
    public Object savedState;
    public Object result;
    // label records which suspension step was reached, and result holds the value delivered on
    // resume.
    public int label;
    public final SavedFragment fragment;

    public SavedListApi30Continuation(SavedFragment savedFragment, Continuation<? super SavedListApi30Continuation> continuation) {
        super((Continuation) continuation);
        this.fragment = savedFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so getListFromApi30 reuses this object
        // instead of starting over. The low bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return SavedFragment.getListFromApi30(this.fragment, null, this);
    }
}
