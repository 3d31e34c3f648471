/*
 * Tests the Settings tab and the app-level actions of MainActivity. These are the how-to-use
 * bottom sheet, opened from a settings row or from the toolbar menu, sharing the app, the privacy
 * page and the version text. They also cover the in-app review request and the update check.
 * Update checks run against the real Play Core client, which fails and logs under Robolectric. A
 * FakeAppUpdateManager is then put into main.appUpdateManager to drive the update flow.
 */
package com.ralleren.statusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.ralleren.statusdownload.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /**
     * Launches the app, switches to the Settings tab and settles, so the row views can be found on
     * the returned activity.
     */
    private static Activity settingsTab() throws Exception {
        Activity main = AppHost.launch();
        MainActivity.binding.bottomNavigation.setSelectedItemId(R.id.settingsFragment);
        AppHost.settle();
        return main;
    }

    /**
     * The started activity is a chooser; this returns the intent it wraps.
     */
    private static Intent chosen(Activity main) {
        return shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void settingsRowsOpenTheSheetShareTheAppOpenThePrivacyPageAndShowTheVersion() throws Exception {
        Activity main = settingsTab();
        assertEquals("Version 1.0", ((TextView) main.findViewById(R.id.versionTV)).getText().toString());

        // The row opens a BottomSheetDialog, and its cancel view dismisses it.
        main.findViewById(R.id.howToUse).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        sheet.findViewById(R.id.cancel).performClick();
        assertFalse(sheet.isShowing());

        main.findViewById(R.id.share).performClick();
        Intent invitation = chosen(main);
        assertEquals(Intent.ACTION_SEND, invitation.getAction());
        // Only the end of the shared text is checked, so any wording before the store link may
        // change.
        assertTrue(invitation.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.ralleren.statusdownload"));

        main.findViewById(R.id.privacy).performClick();
        // The privacy row starts its ACTION_VIEW intent directly, not through a chooser.
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse("https://sites.google.com/view/example-app"), privacy.getData());
    }

    @Test
    public void rateRequestsTheReviewFlowFromPlayCoreAndLogsAFailedRequest() throws Exception {
        Activity main = settingsTab();

        // The click goes through Play Core's review service, which cannot bind under Robolectric.
        // Each click logs one request and one bind failure, so both counts are exactly 1.
        main.findViewById(R.id.rate).performClick();
        AppHost.settle();

        assertEquals(1, logged("PlayCore", "ReviewService : requestInAppReview (com.ralleren.statusdownload)"));
        assertEquals(1, logged("Error: ", "Failed to bind to the service."));
    }

    @Test
    public void toolbarMenuOpensTheHowToUseSheetExpanded() throws Exception {
        Activity main = AppHost.launch();

        // clickMenuItem returns true only when the activity handles the item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.howToUse));

        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The view two parents up from cancel must carry a BottomSheetBehavior, or
        // BottomSheetBehavior.from throws. This also pins the sheet's layout nesting.
        View container = (View) sheet.findViewById(R.id.cancel).getParent().getParent();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(container).getState());
        sheet.findViewById(R.id.cancel).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void updateCheckFailsWithoutThePlayStoreAndChecksAgainOnAnUnsuccessfulFlow() throws Exception {
        MainActivity main = (MainActivity) AppHost.launch();
        // Launching alone runs one update check, which fails and logs once.
        assertEquals(1, logged("MainActivity", "Failed to check for update: "));

        // With request code 123, RESULT_CANCELED does not check again and the count stays 1.
        // RESULT_FIRST_USER checks again, taking the count to 2.
        shadowOf(main).callOnActivityResult(123, Activity.RESULT_CANCELED, null);
        AppHost.settle();
        assertEquals(1, logged("MainActivity", "Failed to check for update: "));
        shadowOf(main).callOnActivityResult(123, Activity.RESULT_FIRST_USER, null);
        AppHost.settle();
        assertEquals(2, logged("MainActivity", "Failed to check for update: "));
    }

    @Test
    public void anAvailableUpdateStartsTheUpdateFlowOnTheCheckAndNoUpdateStartsNothing() throws Exception {
        MainActivity main = (MainActivity) AppHost.launch();
        // The fake replaces the manager after launch, so only checks made from here on answer from
        // it.
        FakeAppUpdateManager playStore = new FakeAppUpdateManager(main);
        main.appUpdateManager = playStore;

        playStore.setUpdateNotAvailable();
        main.startUpdateCheck();
        AppHost.settle();
        // With no update available, the check starts no flow and leaves no update type in
        // progress.
        assertFalse(playStore.isImmediateFlowVisible());
        assertNull(playStore.getTypeForUpdateInProgress());

        playStore.setUpdateAvailable(2);
        // onResume with an available update (version code 2) does not start the flow. Only
        // startUpdateCheck does, and it starts an IMMEDIATE update.
        main.onResume();
        AppHost.settle();
        assertFalse(playStore.isImmediateFlowVisible());
        main.startUpdateCheck();
        AppHost.settle();
        assertTrue(playStore.isImmediateFlowVisible());
        assertEquals(AppUpdateType.IMMEDIATE, (int) playStore.getTypeForUpdateInProgress());
    }
}
