/*
 * Builds the drawing tools for one Drawer on demand and hands out the same instance each time
 * afterwards. Each getter reads a Kotlin Lazy created in the constructor, so a tool's constructor
 * runs only on the first call to its getter, and every later call returns that cached object.
 * Every tool receives the shared drawer, and the color picker, placemark and polyline tools also
 * receive the context. The polyline and selection getters expose their tools only as Tool, while
 * the other three return their concrete classes.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

import android.content.Context;

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.tools.ColorPickerTool;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.tools.PinTextViewerTool;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.tools.PlacemarkTool;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.tools.PolylineTool;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.tools.SelectionTool;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolFactory {

    private final Context context;
    private final Drawer drawer;
    /**
     * Each delegate wraps one of the initializer classes below. LazyKt.lazy with no mode argument
     * synchronizes the first initialization, so concurrent first calls still build only one tool.
     */
    private final Lazy selectionTool$delegate;
    private final Lazy polylineTool$delegate;
    private final Lazy placemarkTool$delegate;
    private final Lazy colorPickerTool$delegate;
    private final Lazy pinTextViewerTool$delegate;

    public ToolFactory(Context context, Drawer drawer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(drawer, "drawer");
        this.context = context;
        this.drawer = drawer;
        // Only the initializers are created here, and no tool exists until its getter is first
        // called, so a tool that is never asked for is never constructed.
        selectionTool$delegate = LazyKt.lazy(new _selectionTool$2());
        polylineTool$delegate = LazyKt.lazy(new _polylineTool$2());
        placemarkTool$delegate = LazyKt.lazy(new _placemarkTool$2());
        colorPickerTool$delegate = LazyKt.lazy(new _colorPickerTool$2());
        pinTextViewerTool$delegate = LazyKt.lazy(new _pinTextViewerTool$2());
    }

    public final ColorPickerTool getColorPickerTool() {
        return (ColorPickerTool) colorPickerTool$delegate.getValue();
    }

    public final PinTextViewerTool getPinTextViewerTool() {
        return (PinTextViewerTool) pinTextViewerTool$delegate.getValue();
    }

    public final PlacemarkTool getPlacemarkTool() {
        return (PlacemarkTool) placemarkTool$delegate.getValue();
    }

    public final Tool getPolylineTool() {
        return (Tool) polylineTool$delegate.getValue();
    }

    public final Tool getSelectionTool() {
        return (Tool) selectionTool$delegate.getValue();
    }

    /**
     * Initializer for the color picker delegate; it reads the enclosing factory's context and
     * drawer at the moment of first access.
     */
    final class _colorPickerTool$2 extends Lambda<ColorPickerTool> implements Function0<ColorPickerTool> {
        @Override
        public final ColorPickerTool invoke() {
            return new ColorPickerTool(context, drawer);
        }

        _colorPickerTool$2() {
            super(0);
        }
    }


    final class _pinTextViewerTool$2 extends Lambda<PinTextViewerTool> implements Function0<PinTextViewerTool> {
        @Override
        public final PinTextViewerTool invoke() {
            return new PinTextViewerTool(drawer);
        }

        _pinTextViewerTool$2() {
            super(0);
        }
    }


    final class _placemarkTool$2 extends Lambda<PlacemarkTool> implements Function0<PlacemarkTool> {
        @Override
        public final PlacemarkTool invoke() {
            return new PlacemarkTool(context, drawer);
        }

        _placemarkTool$2() {
            super(0);
        }
    }


    final class _polylineTool$2 extends Lambda<PolylineTool> implements Function0<PolylineTool> {
        @Override
        public final PolylineTool invoke() {
            return new PolylineTool(context, drawer);
        }

        _polylineTool$2() {
            super(0);
        }
    }


    /**
     * Initializer for the selection tool; like the pin text viewer, it needs only the drawer and
     * no context.
     */
    final class _selectionTool$2 extends Lambda<SelectionTool> implements Function0<SelectionTool> {
        @Override
        public final SelectionTool invoke() {
            return new SelectionTool(drawer);
        }

        _selectionTool$2() {
            super(0);
        }
    }

}
