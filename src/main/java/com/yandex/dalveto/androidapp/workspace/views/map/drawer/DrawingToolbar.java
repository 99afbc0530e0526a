/*
 * Vertical toolbar view that inflates its layout, shows toolbar items in a RecyclerView through
 * ToolbarItemAdapter and forwards each Command the adapter emits to a replaceable listener set
 * with setOnCommandListener.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItemAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawingToolbar extends LinearLayout {
    private final ToolbarItemAdapter adapter;
    private Function1<? super Command, Unit> onCommandListener;

    public DrawingToolbar(Context context) {
        this(context, null);
    }

    public DrawingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The callback reads the field at call time, so a listener set later takes effect without
        // rebuilding the adapter.
        this.adapter = new ToolbarItemAdapter(new Function1<Command, Unit>() {
            @Override
            public Unit invoke(Command command) {
                DrawingToolbar.this.onCommandListener.invoke(command);
                return Unit.INSTANCE;
            }
        });
        // no-op until a listener is set
        this.onCommandListener = new Function1<Command, Unit>() {
            @Override
            public Unit invoke(Command it) {
                return Unit.INSTANCE;
            }
        };
        LayoutInflater.from(context).inflate(R.layout.workspace_drawing_toolbar, this);
        // -1 and -2 are LayoutParams.MATCH_PARENT and WRAP_CONTENT: full width, with the height
        // wrapping the content.
        setLayoutParams(new LayoutParams(-1, -2));
        setOrientation(LinearLayout.VERTICAL);
        // Clipping is turned off on this layout so children may draw outside its bounds, while the
        // tool list itself clips to its outline.
        setClipChildren(false);
        setClipToPadding(false);
        RecyclerView tools = (RecyclerView) findViewById(R.id.tools);
        tools.setClipToOutline(true);
        RecyclerView tools2 = (RecyclerView) findViewById(R.id.tools);
        tools2.setAdapter(this.adapter);
    }

    public final void setItems(List<? extends ToolbarItem> items) {
        this.adapter.setItems(items);
    }

    /**
     * The listener must not be null, because the adapter callback invokes it without a check.
     */
    public final void setOnCommandListener(Function1<? super Command, Unit> listener) {
        this.onCommandListener = listener;
    }
}
