package com.yandex.dalveto.androidapp.common;

/**
 * A measured width and height in pixels; a single side gives a square.
 */
public class Size {
    private final int width;
    private final int height;

    public Size(int side) {
        this(side, side);
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
