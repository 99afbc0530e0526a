/*
 * Feeds the drawing toolbar's RecyclerView from a list of ToolbarItems. IconItems get view type 0
 * and every other item gets 1. Both types inflate the same row layout but get different view
 * holders, and each holder receives the command listener. setItems swaps the whole list and
 * redraws every row.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.items.ColorItem;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.items.ColorItemViewHolder;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.items.IconItem;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.items.IconItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ToolbarItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * These constants match the literals 0 and 1 used by getItemViewType and onCreateViewHolder.
     */
    private static final int COLOR = 1;
    private static final int ICON = 0;
    private final Function1<Command, Unit> commandListener;
    private final List<ToolbarItem> items;

    public ToolbarItemAdapter(Function1<? super Command, Unit> commandListener) {

        super();
        // The cast narrows the listener's wildcard type so it can be handed to the view holders.
        this.commandListener = (Function1<Command, Unit>) commandListener;
        // The adapter owns this list. setItems copies into it, so later changes to the caller's
        // list do not reach the toolbar.
        this.items = (List) (new ArrayList());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ToolbarItem item = (ToolbarItem) this.items.get(position);
        // Any item that is not an IconItem is given the colour type 1.
        return item instanceof IconItem ? 0 : 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolbarItem item = (ToolbarItem) this.items.get(position);
        // The holder is cast to match the item's type. This works because onCreateViewHolder built
        // it from the same type decision. An item of neither type is left unbound.
        if (item instanceof IconItem) {
            ((IconItemViewHolder) holder).bind((IconItem) item);
        } else if (item instanceof ColorItem) {
            ((ColorItemViewHolder) holder).bind((ColorItem) item);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workspace_drawing_toolbar_item, parent, false);
        RecyclerView.ViewHolder viewHolder;
        // Any non-zero type builds a colour holder, the same fallback getItemViewType uses.
        if (viewType != 0) {
            Function1<Command, Unit> listener = this.commandListener;
            viewHolder = (RecyclerView.ViewHolder) (new ColorItemViewHolder(view, listener));
        } else {
            Function1<Command, Unit> listener = this.commandListener;
            viewHolder = (RecyclerView.ViewHolder) (new IconItemViewHolder(view, listener));
        }

        return viewHolder;
    }

    /**
     * Replaces the toolbar items with {@code newItems} and refreshes the toolbar.
     *
     * @param newItems the new toolbar items
     * @see androidx.recyclerview.widget.RecyclerView.Adapter#notifyDataSetChanged()
     */
    public final void setItems(List<? extends ToolbarItem> newItems) {
        // Clearing first means an empty newItems leaves the toolbar empty rather than keeping the
        // old items.
        this.items.clear();
        this.items.addAll(newItems);
        // A full refresh rebinds every row, because no per-item change is tracked.
        this.notifyDataSetChanged();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
