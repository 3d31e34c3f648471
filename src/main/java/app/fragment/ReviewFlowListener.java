package app.fragment;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.ralleren.statusdownload.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion listener for the review request. Once the request holds a ReviewInfo, it launches the
 * review flow.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;
    public final SettingsFragment settingsFragment;

    public ReviewFlowListener(ReviewManager reviewManager, SettingsFragment settingsFragment) {
        this.reviewManager = reviewManager;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        ReviewManager reviewManager = this.reviewManager;
        Fragment fragment = this.settingsFragment;
        int position = SettingsFragment.startPosition;
        Intrinsics.checkNotNullParameter(reviewManager, "$reviewManager");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(request, "request");
        // The result is read only when request.isSuccessful() is true. Otherwise the value of
        // request.getException() is logged and nothing is shown.
        if (request.isSuccessful()) {
            Object result = request.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            // Opens the in-app review dialog and collects its outcome in a new task
            Task<Void> launchReviewFlow = reviewManager.launchReviewFlow((Activity) fragment.requireContext(), reviewInfo);
            Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "reviewManager.launchReviewFlow(requireContext() as Activity, reviewInfo)");
            NoOpReviewListener listener = NoOpReviewListener.INSTANCE;
            // The launch outcome goes to NoOpReviewListener, so success and failure are treated
            // alike.
            launchReviewFlow.addOnCompleteListener(listener);
            return;
        }
        Log.d("Error: ", String.valueOf(request.getException()));
    }
}
