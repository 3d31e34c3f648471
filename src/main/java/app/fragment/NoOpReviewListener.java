package app.fragment;

import com.ralleren.statusdownload.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared listener that ignores the task's outcome; only a null task throws.
 */
public final class NoOpReviewListener implements d.c.b.c.a.i.a {
    public static final NoOpReviewListener INSTANCE = new NoOpReviewListener();

    @Override
    public final void a(d.c.b.c.a.i.r task) {
        int position = SettingsFragment.startPosition;
        Intrinsics.checkNotNullParameter(task, "it");
    }
}
