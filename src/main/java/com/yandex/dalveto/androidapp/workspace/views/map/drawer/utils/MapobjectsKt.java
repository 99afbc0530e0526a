/*
 * Attaches app data to MapKit map objects through extension-style properties: each getter or
 * setter passes the object and a fixed KProperty to a static delegate, and the delegate keeps the
 * value in the Bundle that getUserBundle stores in the object's userData. setView renders an
 * Android View on a placemark and records the view, its ViewProvider and the IconStyle in that
 * Bundle. updateView reads those three back, lets the caller change the view and applies it again,
 * so setView must run on a placemark before updateView.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils;

import android.view.View;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.ui_view.ViewProvider;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MapobjectsKt {
    /**
     * Property references in a fixed order: 0 userId, 1 userPriority, 2 userFloorId, 3
     * userPreDragGeometry, 4 userIconStyle, 5 userViewProvider, 6 userView. Each accessor below
     * indexes this array directly, so reordering it would hand a delegate the wrong property.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(MapobjectsKt.class, "userId", "getUserId(Lcom/yandex/mapkit/map/MapObject;)Ljava/lang/String;", 1)), Reflection.property1(new PropertyReference1Impl(MapobjectsKt.class, "userPriority", "getUserPriority(Lcom/yandex/mapkit/map/MapObject;)I", 1)), Reflection.property1(new PropertyReference1Impl(MapobjectsKt.class, "userFloorId", "getUserFloorId(Lcom/yandex/mapkit/map/MapObjectCollection;)Ljava/lang/String;", 1)), Reflection.property1(new PropertyReference1Impl(MapobjectsKt.class, "userPreDragGeometry", "getUserPreDragGeometry(Lcom/yandex/mapkit/map/PlacemarkMapObject;)Lcom/yandex/mapkit/geometry/Point;", 1)), Reflection.property1(new PropertyReference1Impl(MapobjectsKt.class, "userIconStyle", "getUserIconStyle(Lcom/yandex/mapkit/map/PlacemarkMapObject;)Lcom/yandex/mapkit/map/IconStyle;", 1)), Reflection.property1(new PropertyReference1Impl(MapobjectsKt.class, "userViewProvider", "getUserViewProvider(Lcom/yandex/mapkit/map/PlacemarkMapObject;)Lcom/yandex/runtime/ui_view/ViewProvider;", 1)), Reflection.property1(new PropertyReference1Impl(MapobjectsKt.class, "userView", "getUserView(Lcom/yandex/mapkit/map/PlacemarkMapObject;)Landroid/view/View;", 1))};
    /**
     * userId and userFloorId use MapObjectVar, and their setters do no null check, so they accept
     * null.
     */
    private static final MapObjectVar userId$delegate = new MapObjectVar(String.class);
    /**
     * Priority is stored as an Integer. This delegate gets 0 as its second argument, while the
     * other MapObjectNotNullVar delegates below get null.
     */
    private static final MapObjectNotNullVar userPriority$delegate = new MapObjectNotNullVar(Integer.class, (Object) 0);
    private static final MapObjectVar userFloorId$delegate = new MapObjectVar(String.class);
    private static final MapObjectNotNullVar userPreDragGeometry$delegate = new MapObjectNotNullVar(Point.class, (Object) null);
    private static final MapObjectNotNullVar userIconStyle$delegate = new MapObjectNotNullVar(IconStyle.class, (Object) null);
    private static final MapObjectNotNullVar userViewProvider$delegate = new MapObjectNotNullVar(ViewProvider.class, (Object) null);
    private static final MapObjectNotNullVar userView$delegate = new MapObjectNotNullVar(View.class, (Object) null);

    /**
     * Returns the Bundle kept in userData. When userData is null it creates an empty Bundle and
     * stores it, so later calls on the same object get that same instance. If other code put a
     * non-Bundle into userData, the cast throws ClassCastException.
     */
    static final Bundle getUserBundle(MapObject $this$getUserBundle) {
        Object userData = $this$getUserBundle.getUserData();
        if (userData == null) {
            Bundle bundle = new Bundle();
            $this$getUserBundle.setUserData(bundle);
            userData = bundle;
        }
        return (Bundle) userData;
    }

    public static final <T extends View> T getView(PlacemarkMapObject $this$getView, Class<? extends T> clazz) {
        Intrinsics.checkNotNullParameter($this$getView, "$this$getView");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // Class.cast throws ClassCastException when the stored view is not an instance of clazz.
        // It returns null when the stored view is null, and the check below turns that case into
        // IllegalArgumentException.
        T showAs = clazz.cast(getUserView($this$getView));
        if (showAs != null) {
            return (T) showAs;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    public static final void setView(PlacemarkMapObject $this$setView, View view, IconStyle iconStyle) {
        Intrinsics.checkNotNullParameter($this$setView, "$this$setView");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(iconStyle, "iconStyle");
        // The placemark is rendered from a new provider that wraps the view. The view, provider
        // and style are then saved so that updateView can render again without the caller passing
        // them.
        ViewProvider provider = new ViewProvider(view);
        $this$setView.setView(provider, iconStyle);
        setUserView($this$setView, view);
        setUserViewProvider($this$setView, provider);
        setUserIconStyle($this$setView, iconStyle);
    }

    public static final <T extends View> void updateView(PlacemarkMapObject $this$updateView, Class<? extends T> clazz, Function1<? super T, Unit> block) {
        Intrinsics.checkNotNullParameter($this$updateView, "$this$updateView");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(block, "block");
        // The view, provider and style all come from what setView stored. A null stored view makes
        // getView throw before the block runs.
        T view = getView($this$updateView, clazz);
        ViewProvider viewProvider = getUserViewProvider($this$updateView);
        IconStyle iconStyle = getUserIconStyle($this$updateView);
        block.invoke(view);
        // snapshot runs after the block so the provider captures the changed view. setView is then
        // called again with the saved IconStyle, so the placemark shows the new image and keeps
        // its style.
        viewProvider.snapshot();
        $this$updateView.setView(viewProvider, iconStyle);
    }

    public static final String getUserFloorId(MapObjectCollection userFloorId) {
        Intrinsics.checkNotNullParameter(userFloorId, "$this$userFloorId");
        // The floor id lives in the collection's own Bundle, not in the Bundles of the objects it
        // holds.
        return (String) userFloorId$delegate.getValue(userFloorId, $$delegatedProperties[2]);
    }

    public static final IconStyle getUserIconStyle(PlacemarkMapObject userIconStyle) {
        Intrinsics.checkNotNullParameter(userIconStyle, "$this$userIconStyle");
        return (IconStyle) userIconStyle$delegate.getValue(userIconStyle, $$delegatedProperties[4]);
    }

    public static final String getUserId(MapObject userId) {
        Intrinsics.checkNotNullParameter(userId, "$this$userId");
        return (String) userId$delegate.getValue(userId, $$delegatedProperties[0]);
    }

    public static final Point getUserPreDragGeometry(PlacemarkMapObject userPreDragGeometry) {
        Intrinsics.checkNotNullParameter(userPreDragGeometry, "$this$userPreDragGeometry");
        return (Point) userPreDragGeometry$delegate.getValue(userPreDragGeometry, $$delegatedProperties[3]);
    }

    public static final int getUserPriority(MapObject userPriority) {
        Intrinsics.checkNotNullParameter(userPriority, "$this$userPriority");
        // The boxed Integer from the delegate is unboxed through Number, so the getter returns a
        // primitive int.
        return ((Number) userPriority$delegate.getValue(userPriority, $$delegatedProperties[1])).intValue();
    }

    public static final View getUserView(PlacemarkMapObject userView) {
        Intrinsics.checkNotNullParameter(userView, "$this$userView");
        return (View) userView$delegate.getValue(userView, $$delegatedProperties[6]);
    }

    public static final ViewProvider getUserViewProvider(PlacemarkMapObject userViewProvider) {
        Intrinsics.checkNotNullParameter(userViewProvider, "$this$userViewProvider");
        return (ViewProvider) userViewProvider$delegate.getValue(userViewProvider, $$delegatedProperties[5]);
    }

    public static final void setUserFloorId(MapObjectCollection userFloorId, String str) {
        Intrinsics.checkNotNullParameter(userFloorId, "$this$userFloorId");
        userFloorId$delegate.setValue(userFloorId, $$delegatedProperties[2], str);
    }

    public static final void setUserIconStyle(PlacemarkMapObject userIconStyle, IconStyle iconStyle) {
        Intrinsics.checkNotNullParameter(userIconStyle, "$this$userIconStyle");
        // Each of the four PlacemarkMapObject setters rejects a null value before the delegate is
        // touched, unlike setUserId and setUserFloorId.
        Intrinsics.checkNotNullParameter(iconStyle, "<set-?>");
        userIconStyle$delegate.setValue(userIconStyle, $$delegatedProperties[4], iconStyle);
    }

    public static final void setUserId(MapObject userId, String str) {
        Intrinsics.checkNotNullParameter(userId, "$this$userId");
        userId$delegate.setValue(userId, $$delegatedProperties[0], str);
    }

    public static final void setUserPreDragGeometry(PlacemarkMapObject userPreDragGeometry, Point point) {
        Intrinsics.checkNotNullParameter(userPreDragGeometry, "$this$userPreDragGeometry");
        Intrinsics.checkNotNullParameter(point, "<set-?>");
        userPreDragGeometry$delegate.setValue(userPreDragGeometry, $$delegatedProperties[3], point);
    }

    public static final void setUserPriority(MapObject userPriority, int i) {
        Intrinsics.checkNotNullParameter(userPriority, "$this$userPriority");
        // The int is boxed to an Integer on its way into the delegate.
        userPriority$delegate.setValue(userPriority, $$delegatedProperties[1], i);
    }

    public static final void setUserView(PlacemarkMapObject userView, View view) {
        Intrinsics.checkNotNullParameter(userView, "$this$userView");
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        userView$delegate.setValue(userView, $$delegatedProperties[6], view);
    }

    public static final void setUserViewProvider(PlacemarkMapObject userViewProvider, ViewProvider viewProvider) {
        Intrinsics.checkNotNullParameter(userViewProvider, "$this$userViewProvider");
        Intrinsics.checkNotNullParameter(viewProvider, "<set-?>");
        userViewProvider$delegate.setValue(userViewProvider, $$delegatedProperties[5], viewProvider);
    }
}
