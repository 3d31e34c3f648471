/*
 * Navigation action that carries an array of StatusModel items and a selected position to the
 * destination of action_savedFragment_to_viewStatusFragment. getArguments packs both into a new
 * Bundle under the keys mylist and pos, and the destination must read them back with those same
 * keys. equals, hashCode and toString let actions be compared and printed as values.
 */
package app.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ralleren.statusdownload.R;
import com.ralleren.statusdownload.models.StatusModel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ViewStatusAction implements NavDirections {
    public final StatusModel[] mylist;
    public final int pos;

    public ViewStatusAction(StatusModel[] mylist, int pos) {
        // A null array is rejected with NullPointerException. pos is not checked against the array
        // length.
        Intrinsics.checkNotNullParameter(mylist, "mylist");
        this.mylist = mylist;
        this.pos = pos;
    }

    @Override
    public int getActionId() {
        return R.id.action_savedFragment_to_viewStatusFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // putParcelableArray requires StatusModel to be Parcelable. A new Bundle is built on every
        // call.
        bundle.putParcelableArray("mylist", this.mylist);
        bundle.putInt("pos", this.pos);
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewStatusAction)) {
            return false;
        }
        ViewStatusAction viewStatusAction = (ViewStatusAction) obj;
        return Intrinsics.areEqual(this.mylist, viewStatusAction.mylist) && this.pos == viewStatusAction.pos;
    }

    public int hashCode() {
        // Example: if Arrays.hashCode(mylist) is 7 and pos is 3, the result is 7 * 31 + 3 = 220.
        return (Arrays.hashCode(this.mylist) * 31) + this.pos;
    }

    public String toString() {
        // Produces text such as ActionSavedFragmentToViewStatusFragment(mylist=[...], pos=3),
        // where each element is printed with its own toString.
        StringBuilder builder = new StringBuilder("ActionSavedFragmentToViewStatusFragment(mylist=");
        builder.append(Arrays.toString(this.mylist));
        builder.append(", pos=");
        builder.append(this.pos);
        builder.append(')');
        return builder.toString();
    }
}
