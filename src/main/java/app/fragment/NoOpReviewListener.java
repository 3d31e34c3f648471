/*
 * Shared, stateless completion listener for the review-flow task. It only checks that the task
 * argument is non-null, so success and failure are handled the same way.
 */
package app.fragment;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.ralleren.statusdownload.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpReviewListener implements OnCompleteListener<Void> {
    public static final NoOpReviewListener INSTANCE = new NoOpReviewListener();

    @Override
    public final void onComplete(Task<Void> task) {
        int position = SettingsFragment.startPosition;
        Intrinsics.checkNotNullParameter(task, "it");
    }
}
