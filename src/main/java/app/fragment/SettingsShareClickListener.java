/*
 * Opens the system share sheet with a plain-text promotional message followed by the app's store
 * listing address.
 */
package app.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralleren.statusdownload.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsShareClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public SettingsShareClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.settingsFragment;
        int position = SettingsFragment.startPosition;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent("android.intent.action.SEND");
        // ACTION_SEND with the text/plain type lets any app that accepts shared text receive the
        // message.
        intent.setType("text/plain");
        // stringPlus joins the two strings. The message ends in two newlines, so the address
        // appears on its own line.
        intent.putExtra("android.intent.extra.TEXT", Intrinsics.stringPlus("Now save your favorite whatsapp status in your mobile\n\n", "https://play.google.com/store/apps/details?id=com.ralleren.statusdownload"));
        // The chooser titled Share app is shown on every click instead of going straight to a
        // remembered default app.
        fragment.startActivity(Intent.createChooser(intent, "Share app"));
    }
}
