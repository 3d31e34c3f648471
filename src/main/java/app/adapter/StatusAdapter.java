/*
 * Binds a list of StatusModel items into grid cards and keeps a multi-selection alongside that
 * list. Each card shows a Glide thumbnail, a play icon for MP4 videos, and a checkmark driven by
 * the model's selected flag; clicks and long presses go to StatusClickListener and
 * ItemLongClickListener. toggleSelection flips one item's flag, keeps selectedItems in step and
 * retitles the shared action mode, which StatusActionCallback records in activeActionMode when the
 * mode is created. updateList replaces the whole list and rebinds every card.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralleren.statusdownload.R;
import com.ralleren.statusdownload.models.StatusModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {

    /**
     * Used by Glide here, and by StatusActionCallback to start share choosers and show toasts.
     */
    public final Context context;

    /**
     * Tag of the host screen: "status" selects StatusFragment in StatusActionCallback, and
     * anything else selects SavedFragment.
     */
    public final String fromFragment;

    /**
     * Static, so one mode is shared by all adapter instances.
     */
    public static ActionMode activeActionMode = null;
    /**
     * Set when StatusActionCallback prepares the mode and cleared when the mode is destroyed.
     */
    public boolean selectionMode = false;

    /**
     * Selected models in selection order; while a model is listed here, its selected flag is true.
     */
    public ArrayList<StatusModel> selectedItems = new ArrayList<>();

    /**
     * Owned by the adapter: updateList copies entries into it instead of keeping the caller's
     * list.
     */
    public final ArrayList<StatusModel> statusList;

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StatusAdapter.StatusViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The match is exact, so only "video/mp4" shows the play icon; "image/jpeg" or any other
        // type leaves it INVISIBLE, which still keeps its layout space.
        if (Intrinsics.areEqual(this.statusList.get(position).mimeType, "video/mp4")) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.INVISIBLE);
        }

        // Holders are recycled, so the checkmark is set both ways; otherwise a reused card would
        // keep another item's mark.
        if (this.statusList.get(position).selected) {
            holder.checkMark.setVisibility(View.VISIBLE);
        } else {
            holder.checkMark.setVisibility(View.GONE);
        }

        // load the thumbnail with a placeholder colour
        RequestBuilder<Drawable> request = Glide.with(this.context).load(this.statusList.get(position).uri);
        // The colour resource fills the card until the thumbnail has loaded.
        request.placeholder(R.color.purple_500);
        request.into(holder.thumbnail);

      holder.cardView.setOnClickListener(new StatusClickListener(this,holder));
      holder.cardView.setOnLongClickListener(new ItemLongClickListener(this,holder));


        // With an empty selection no checkmark shows; ending the action mode clears selectedItems
        // and the models' flags together.
        if (selectedItems.size()==0 )
        {
            holder.checkMark.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return this.statusList.size();
    }

    /**
     * The holder must be bound to a position, because an unbound holder reports -1 and get(-1)
     * throws. For example, with A and B selected, toggling C makes selectedItems [A, B, C] and the
     * title "3 Selected".
     */
    public final void toggleSelection(StatusViewHolder holder) {

        StatusModel statusModel1 = this.statusList.get(holder.getAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(statusModel1, "list[holder.adapterPosition]");
        StatusModel statusModel = statusModel1;


        if (statusModel.selected) {
            statusModel.selected = false;
            holder.checkMark.setVisibility(View.GONE);
            // remove drops the first entry equal to the model and keeps the rest in order.
            selectedItems.remove(statusModel);
        } else {
            statusModel.selected = true;
            holder.checkMark.setVisibility(View.VISIBLE);
            selectedItems.add(statusModel);
        }

        // This stays null until StatusActionCallback creates a mode, and until then no title is
        // set.
        if (activeActionMode != null) {
          activeActionMode.setTitle(selectedItems.size() + " Selected");
        }
    }


    /**
     * clear() runs first, so passing statusList itself would leave the adapter empty.
     * selectedItems is left untouched, and notifyDataSetChanged rebinds every card.
     */
    public final void updateList(ArrayList<StatusModel> myList) {
        Intrinsics.checkNotNullParameter(myList, "myList");
        this.statusList.clear();
        this.statusList.addAll(myList);
        this.notifyDataSetChanged();
    }

    public StatusAdapter(Context context, String fromFragment) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromFragment, "fromFragment");
        this.context = context;
        this.fromFragment = fromFragment;
        this.statusList = new ArrayList<>();
    }


    /**
     * Looks up the card's four views once per holder so that binding doesn't repeat findViewById;
     * each lookup throws at construction if status_item lacks that id.
     */
    public static final class StatusViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView playIcon;

        public final CardView cardView;
        public final ImageView checkMark;

        public StatusViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.imageView)");
            this.thumbnail = (ImageView) view;
            view = itemView.findViewById(R.id.playButton);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.playButton)");
            this.playIcon = (ImageView) view;
            view = itemView.findViewById(R.id.cardView);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.cardView)");
            this.cardView = (CardView) view;

            view = itemView.findViewById(R.id.checkMark);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.checkMark)");
            this.checkMark = (ImageView) view;
        }
    }


}
