/*
 * Drives the contextual action bar for multi-selecting statuses in a StatusAdapter grid. Creating
 * the mode inflates the selection menu, publishes the mode through the static
 * StatusAdapter.activeActionMode, and locks the host fragment's chips and swipe refresh. Preparing
 * it switches the adapter into selection mode and toggles the long-pressed holder's item. A menu
 * click turns adapter.selectedItems into URIs for a SEND_MULTIPLE chooser, and destroying the mode
 * clears the selection and restores the fragment controls. The host comes from
 * adapter.fromFragment: "status" means StatusFragment, and any other value means SavedFragment.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.ralleren.statusdownload.R;
import com.ralleren.statusdownload.fragments.SavedFragment;
import com.ralleren.statusdownload.fragments.StatusFragment;
import com.ralleren.statusdownload.models.StatusModel;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class StatusActionCallback implements ActionMode.Callback {


    /**
     * Adapter whose selection state, context and host tag these callbacks read and change.
     */
    public final StatusAdapter adapter;
    /**
     * Holder that was long-pressed to start the mode; onPrepareActionMode toggles its item.
     */
    public final StatusAdapter.StatusViewHolder holder;


    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        // A null item gives a null id, so neither branch runs and the click is still reported as
        // handled.
        Integer itemId = item == null ? null : (Integer) item.getItemId();

        if (itemId!=null && itemId==R.id.share) {

            StatusAdapter adapters=adapter;
            Objects.requireNonNull(adapters);


            ArrayList<Uri> imageList = new ArrayList<>();

            // URIs keep the order in which items were selected, so tapping B then A sends [B, A].
            for (StatusModel model : adapters.selectedItems) {

                Uri uri = model.uri;
                imageList.add(uri);
                Log.i("MyTag", uri.toString());
            }

            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", imageList);
            // The wildcard type lets one share mix images and videos.
            intent.setType("*/*");
            // An empty selection shows a toast instead of opening an empty chooser.
            if (!(imageList.isEmpty())){
                adapters.context.startActivity(Intent.createChooser(intent, "Share Files"));

            } else {
                Toast.makeText(adapters.context, "No item selected", Toast.LENGTH_SHORT).show();
            }

        } else if (itemId!=null && itemId==R.id.repost) {

            StatusAdapter adapters=adapter;
            Objects.requireNonNull(adapters);

            try {

                ArrayList<Uri> imageList = new ArrayList<>();
                for (StatusModel model : adapters.selectedItems) {
                    Uri uri = model.uri;
                    imageList.add(uri);
                }

                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", imageList);
                // Setting the package limits the chooser to activities of that one app.
                intent.setPackage("com.whatsapp");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the content URIs.
                intent.addFlags(1);
                intent.setType("*/*");
                if (!(imageList.isEmpty())) {
                    adapters.context.startActivity(Intent.createChooser(intent, "Share Files"));
                } else {
                    Toast.makeText(adapters.context, "No item selected", Toast.LENGTH_SHORT)
                        .show();
                }
            } catch (Exception e) {

            }


        }

        // Any item, matched or not, is reported as handled, and the mode stays open after a share
        // because finish is never called.
        return true;
    }


    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {

        // Without a mode there is no inflater, so the mode is created with no menu items.
        MenuInflater inflater = mode == null ? null : (MenuInflater) mode.getMenuInflater();
        if (inflater != null) {
            inflater.inflate(R.menu.on_select_menu, menu);
        }

        // Stored statically so that toggleSelection can retitle the bar on later taps.
        StatusAdapter.activeActionMode = mode;

        // While a selection is active, the list can't be filtered through the chips or reloaded by
        // swiping.
        if (Intrinsics.areEqual(adapter.fromFragment, "status")) {
          StatusFragment.getBinding().chipLayout.setVisibility(View.GONE);
           StatusFragment.getBinding().swipeRefreshLayout.setEnabled(false);
        } else {
           SavedFragment.getBinding().chipLayout.setVisibility(View.GONE);
          SavedFragment.getBinding().swipeRefreshLayout.setEnabled(false);
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

        // The models' selected flags are reset with the selection, so a later selection starts
        // clean and the full rebind at the end hides the checkmarks.
        adapter.selectionMode = false;
        // The flags must be reset before clear(), because this loop walks selectedItems itself.
        for (StatusModel model : adapter.selectedItems) {
            model.selected = false;
        }
       adapter.selectedItems.clear();

        // Mirrors onCreateActionMode and restores the controls on the fragment that fromFragment
        // picked.
        if (Intrinsics.areEqual(adapter.fromFragment, "status")) {
           StatusFragment.getBinding().chipLayout.setVisibility(View.VISIBLE);
          StatusFragment.getBinding().swipeRefreshLayout.setEnabled(true);

        } else {
            SavedFragment.getBinding().chipLayout.setVisibility(View.VISIBLE);
           SavedFragment.getBinding().swipeRefreshLayout.setEnabled(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Each preparation toggles the holder's item again; after the first one its item is
        // selected and the title reads "1 Selected".
        adapter.selectionMode = true;
        adapter.toggleSelection(holder);
        if (mode != null) {
            mode.setTitle(adapter.selectedItems.size() + " Selected");
        }
        return true;
    }

    public StatusActionCallback(final StatusAdapter adapter,final StatusAdapter.StatusViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }
}
