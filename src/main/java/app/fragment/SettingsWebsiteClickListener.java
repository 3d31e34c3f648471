/*
 * Opens a fixed web page through whichever app handles ACTION_VIEW for that address.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralleren.statusdownload.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsWebsiteClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public SettingsWebsiteClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.settingsFragment;
        int position = SettingsFragment.startPosition;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Uri parse = Uri.parse("https://sites.google.com/view/example-app");
        // startActivity throws ActivityNotFoundException when no installed app can handle the view
        // intent, and nothing here catches it.
        fragment.startActivity(new Intent("android.intent.action.VIEW", parse));
    }
}
