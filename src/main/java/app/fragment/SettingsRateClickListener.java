/*
 * Starts the in-app review sequence from a click. It creates a ReviewManager for the fragment's
 * context, asks it for review info asynchronously, and attaches a ReviewFlowListener that launches
 * the review flow once the request completes. This method itself shows nothing.
 */
package app.fragment;

import android.view.View;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.ralleren.statusdownload.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsRateClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public SettingsRateClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.settingsFragment;
        int position = SettingsFragment.startPosition;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // A new ReviewManager is created on every click. requireContext() throws
        // IllegalStateException if the fragment is not attached.
        ReviewManager reviewManager = ReviewManagerFactory.create(settingsFragment.requireContext());
        Intrinsics.checkNotNullExpressionValue(reviewManager, "create(requireContext())");
        // Returns right away with a pending task; the ReviewInfo becomes available only to the
        // completion listener.
        Task<ReviewInfo> requestReviewFlow = reviewManager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(requestReviewFlow, "reviewManager.requestReviewFlow()");
        // ReviewFlowListener uses request.isSuccessful() to decide whether to open the dialog or just
        // log.
        ReviewFlowListener listener = new ReviewFlowListener(reviewManager, settingsFragment);
        // The listener keeps this manager so the review flow is launched from the same instance
        // that produced the ReviewInfo.
        requestReviewFlow.addOnCompleteListener(listener);
    }
}
