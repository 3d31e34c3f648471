package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.ralleren.statusdownload.fragments.SettingsFragment;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion listener for the review request. Once the request holds a ReviewInfo, it opens the
 * review through PlayCoreDialogWrapperActivity.
 */
public final class ReviewFlowListener implements d.c.b.c.a.i.a {
    public final d.c.b.c.a.g.c_2 reviewManager;
    public final SettingsFragment settingsFragment;

    public ReviewFlowListener(d.c.b.c.a.g.c_2 reviewManager, SettingsFragment settingsFragment) {
        this.reviewManager = reviewManager;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void a(d.c.b.c.a.i.r request) {
        d.c.b.c.a.g.c_2 reviewManager = this.reviewManager;
        Fragment fragment = this.settingsFragment;
        int position = SettingsFragment.startPosition;
        Intrinsics.checkNotNullParameter(reviewManager, "$reviewManager");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(request, "request");
        // The result is read only when request.h() is true. Otherwise the value of request.f() is
        // logged and nothing is shown.
        if (request.h()) {
            Object result = request.g();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            // Opens the in-app review dialog and collects its outcome in a new task
            Activity activity = (Activity) fragment.requireContext();
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            // Passes the window's current system UI visibility bits along under window_flags.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            d.c.b.c.a.i.n taskSource = new d.c.b.c.a.i.n<>();
            intent.putExtra("result_receiver", new d.c.b.c.a.g.b_2(reviewManager.b, taskSource));
            activity.startActivity(intent);
            d.c.b.c.a.i.r launchReviewFlow = taskSource.a;
            Intrinsics.checkNotNullExpressionValue(launchReviewFlow, "reviewManager.launchReviewFlow(requireContext() as Activity, reviewInfo)");
            NoOpReviewListener listener = NoOpReviewListener.INSTANCE;
            Executor executor = d.c.b.c.a.i.e_2.a;
            // The launch outcome goes to NoOpReviewListener, so success and failure are treated
            // alike.
            launchReviewFlow.b.a(new d.c.b.c.a.i.g_2<>(executor, listener));
            launchReviewFlow.e();
            return;
        }
        Log.d("Error: ", String.valueOf(request.f()));
    }
}
