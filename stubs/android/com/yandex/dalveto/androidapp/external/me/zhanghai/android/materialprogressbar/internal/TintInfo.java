// Stand-in for the tint holder of the app's own copy of MaterialProgressBar (that copy is not in the tree): a tint
// list and a tint mode, each with whether it was set, kept until the drawable they apply to is there.
package com.yandex.dalveto.androidapp.external.me.zhanghai.android.materialprogressbar.internal;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintInfo {

    private ColorStateList tint;
    private boolean hasTint;
    private PorterDuff.Mode tintMode;
    private boolean hasTintMode;

    public ColorStateList getTint() {
        return tint;
    }

    public void setTint(ColorStateList tint) {
        this.tint = tint;
    }

    public boolean hasTint() {
        return hasTint;
    }

    public void setHasTint(boolean hasTint) {
        this.hasTint = hasTint;
    }

    public PorterDuff.Mode getTintMode() {
        return tintMode;
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
    }

    public boolean hasTintMode() {
        return hasTintMode;
    }

    public void setHasTintMode(boolean hasTintMode) {
        this.hasTintMode = hasTintMode;
    }
}
