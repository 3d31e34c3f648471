package app.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.ralleren.statusdownload.fragments.SettingsFragment;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the in-app review flow on each click, building a fresh review manager every time.
 */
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
        Context requireContext = settingsFragment.requireContext();
        PackageManager packageManager = requireContext.getPackageManager();
        int dialogWrapperFlag = PlayCoreDialogWrapperActivity.f;
        // Names the same PlayCoreDialogWrapperActivity that ReviewFlowListener later starts, under
        // this package.
        d.c.b.b.a.D(packageManager, new ComponentName(requireContext.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
        // Prefers the application context when one exists, falling back to the fragment's context.
        Context applicationContext = requireContext.getApplicationContext();
        if (applicationContext != null) {
            requireContext = applicationContext;
        }
        d.c.b.c.a.g.c_2 reviewManager = new d.c.b.c.a.g.c_2(new d.c.b.c.a.g.h(requireContext));
        Intrinsics.checkNotNullExpressionValue(reviewManager, "create(requireContext())");
        d.c.b.c.a.g.h reviewService = reviewManager.a;
        d.c.b.c.a.e.f_2 logger = d.c.b.c.a.g.h.a;
        logger.b(4, "requestInAppReview (%s)", new Object[]{reviewService.c});
        d.c.b.c.a.i.r requestReviewFlow;
        // When reviewService.b is null, no request is sent. The task then comes from d.c.b.b.a.f
        // and still reaches ReviewFlowListener.
        if (reviewService.b == null) {
            logger.b(6, "Play Store app is either not installed or not the official version", new Object[0]);
            requestReviewFlow = d.c.b.b.a.f(new d.c.b.c.a.g.e_2());
        } else {
            d.c.b.c.a.i.n taskSource = new d.c.b.c.a.i.n<>();
            reviewService.b.a(new d.c.b.c.a.g.f_2(reviewService, taskSource, taskSource));
            requestReviewFlow = taskSource.a;
        }
        Intrinsics.checkNotNullExpressionValue(requestReviewFlow, "reviewManager.requestReviewFlow()");
        // ReviewFlowListener uses request.h() to decide whether to open the dialog or just log.
        ReviewFlowListener listener = new ReviewFlowListener(reviewManager, settingsFragment);
        Executor executor = d.c.b.c.a.i.e_2.a;
        requestReviewFlow.b.a(new d.c.b.c.a.i.g_2<>(executor, listener));
        requestReviewFlow.e();
    }
}
