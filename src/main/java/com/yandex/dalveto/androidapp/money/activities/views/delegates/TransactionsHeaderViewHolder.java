/*
 * Holds the views of a transactions header row. They are looked up once in the constructor, so
 * binding code can reach the receipts group and its clickable area directly; the context comes
 * from the item view.
 */
package com.yandex.dalveto.androidapp.money.activities.views.delegates;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;

public final class TransactionsHeaderViewHolder extends RecyclerView.ViewHolder {
    private final Group groupReceipts;
    private final View viewReceiptsClickableArea;

    public TransactionsHeaderViewHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.groupReceipts);
        // The view with this id must be a ConstraintLayout Group, or the cast throws.
        this.groupReceipts = (Group)view;
        view = itemView.findViewById(R.id.viewReceiptsClickableArea);
        this.viewReceiptsClickableArea = view;
    }

    public final Context getContext() {
        View itemView = this.itemView;
        Context context = itemView.getContext();
        return context;
    }

    public final Group getGroupReceipts() {
        return this.groupReceipts;
    }

    public final View getViewReceiptsClickableArea() {
        return this.viewReceiptsClickableArea;
    }
}
