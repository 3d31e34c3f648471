/*
 * Carries a list of statuses and a chosen index as navigation directions to the status viewer.
 * getArguments packs both into a Bundle under the keys "mylist" and "pos", and getActionId names
 * the navigation action that reads them. equals, hashCode and toString treat the two fields as the
 * value.
 */
package app.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ralleren.statusdownload.R;
import com.ralleren.statusdownload.models.StatusModel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ActionStatusFragmentToViewStatusFragment implements NavDirections {
    public final int position;
    public final StatusModel[] statuses;

    public ActionStatusFragmentToViewStatusFragment(StatusModel[] statuses, int position) {
        Intrinsics.checkNotNullParameter(statuses, "mylist");
        this.statuses = statuses;
        this.position = position;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The array is stored as a Parcelable array, so StatusModel must be Parcelable, and the
        // receiving screen must read it back under the same key.
        bundle.putParcelableArray("mylist", this.statuses);
        bundle.putInt("pos", this.position);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_statusFragment_to_viewStatusFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionStatusFragmentToViewStatusFragment)) {
            return false;
        }
        ActionStatusFragmentToViewStatusFragment actionStatusFragmentToViewStatusFragment = (ActionStatusFragmentToViewStatusFragment) obj;
        // Intrinsics.areEqual on arrays falls back to array equals, which compares references. Two
        // directions holding different arrays with the same contents are therefore unequal.
        return Intrinsics.areEqual(this.statuses, actionStatusFragmentToViewStatusFragment.statuses) && this.position == actionStatusFragmentToViewStatusFragment.position;
    }

    @Override
    public int hashCode() {
        // Example: if the array hashes to 10 and position is 3, the result is 10 * 31 + 3 = 313.
        return (Arrays.hashCode(this.statuses) * 31) + this.position;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionStatusFragmentToViewStatusFragment(mylist=");
        builder.append(Arrays.toString(this.statuses));
        builder.append(", pos=");
        builder.append(this.position);
        builder.append(')');
        return builder.toString();
    }
}
