package com.yandex.mapkit.mapview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.ScreenRect;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.GestureFocusPointMode;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.map.PointOfView;
import com.yandex.mapkit.map.SizeChangedListener;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.mapkit.map.internal.MapWindowBinding;
import com.yandex.runtime.view.GraphicsAPIType;
import com.yandex.runtime.view.PlatformGLSurfaceTextureView;

/**
 * Renders a map into a SurfaceTexture.
 * <p>
 * The class should be used as follows:
 * <ul>
 *  <li> Create an instance of the MapTexture class passing it a context </li>
 *  <li> Obtain a MapWindow instance using the MapTexture instance </li>
 *  <li> In the activity's onStart() and onStop() methods call the corresponding MapTexture methods </li>
 *  <li> Optionally add a listener for the MapWindow size change </li>
 * </ul>
 */
public class MapTexture {

    /**
     * Owns rendering: lifecycle, texture and touch calls go to this view. It is assigned only in
     * the constructors.
     */
    private PlatformGLSurfaceTextureView platformGLView;
    /**
     * Window created over platformGLView, which map state calls delegate to. Both fields are set
     * together and never replaced.
     */
    private MapWindowBinding mapWindow;

    /**
     * Creates an interactive map.
     */
    public MapTexture(Context context) {
        // Leaves sizing to the view's two-argument constructor and keeps the map interactive.
        this(context, false);
    }

    /**
     * Creates an interactive map of the given size.
     */
    public MapTexture(Context context, int width, int height) {
        // Same as the four-argument form with touches enabled.
        this(context, width, height, false);
    }

    /**
     * @param context Context the object is created in.
     * @param noninteractive If set to true the user cannot control the map with touches.
     */
    public MapTexture(Context context, int width, int height, boolean noninteractive) {
        // MapKit must be initialized before getInstance() is called below. The view is built next
        // because createMapWindow needs it.
        MapKitFactory.initialize(context);
        platformGLView = new PlatformGLSurfaceTextureView(context, width, height, noninteractive);
        // The cast requires the factory to return a MapWindowBinding. Any other MapWindow type
        // fails here with ClassCastException.
        mapWindow = (MapWindowBinding)MapKitFactory.getInstance()
                .createMapWindow(platformGLView);
    }

    /**
     * @param context Context the object is created in.
     * @param noninteractive If set to true the user cannot control the map with touches.
     */
    public MapTexture(Context context, boolean noninteractive) {
        // Same order as the sized constructor: initialize, build the view, then create the window
        // over it.
        MapKitFactory.initialize(context);
        platformGLView = new PlatformGLSurfaceTextureView(context,noninteractive);
        mapWindow = (MapWindowBinding)MapKitFactory.getInstance()
                .createMapWindow(platformGLView);
    }

    /**
     * Allows to attach a listener for a map size change.
     * @param listener Listener to notify about size changes.
     */
    public void addSizeChangedListener(SizeChangedListener listener) {
        mapWindow.addSizeChangedListener(listener);
    }

    /**
     * Retrieves the vertical field of view angle.
     *
     * @return Vertical field of view angle.
     */
    public double getFieldOfViewY() {
        return mapWindow.getFieldOfViewY();
    }

    /**
     * Retrieves the focus point position in the window coordinate system.
     *
     * @return X- and Y-coordinates of the focus point.
     */
    public ScreenPoint getFocusPoint() {
        return mapWindow.getFocusPoint();
    }

    public ScreenRect getFocusRect() {
        return mapWindow.getFocusRect();
    }

    public VisibleRegion getFocusRegion() {
        return mapWindow.getFocusRegion();
    }

    /**
    * Returns focus point that is used for gestures.
    *
    * @return Current focus point.
    */
    public ScreenPoint getGestureFocusPoint() {
        return mapWindow.getGestureFocusPoint();
    }

    /**
     * Returns current focus point mode for gestures.
     *
     * @return Current GestureFocusPointMode mode.
     */
    public GestureFocusPointMode getGestureFocusPointMode() {
        return mapWindow.getGestureFocusPointMode();
    }

    /**
     * Always OpenGL, since rendering goes through a PlatformGLSurfaceTextureView.
     */
    public GraphicsAPIType getGraphicsAPI() {
        return GraphicsAPIType.OPEN_GL;
    }

    public Map getMap() {
        return mapWindow.getMap();
    }

    /**
     * Retrieves the current point of view.
     */
    public PointOfView getPointOfView() {
        return mapWindow.getPointOfView();
    }

    /**
     * Returns the scale factor of the map window.
     *
     * @return Current scale factor.
     */
    public float getScaleFactor() {
        return mapWindow.getScaleFactor();
    }

    /**
     * @return Map height.
     */
    public int height() {
        return mapWindow.height();
    }

    /**
     * @return Indicates if it is possible to use the MapTexture instance.
     */
    public boolean isValid() {
        return mapWindow.isValid();
    }

    /**
     * Forwards a memory warning to the rendering view.
     */
    public void onMemoryWarning() {
        platformGLView.onMemoryWarning();
    }

    /**
     * Starts active rendering.
     * <br> The function should be called from the onStart() method of the activity the MapTexture instance is created in.
     */
    public void onStart() {
        // start() precedes resume(). onStop() undoes them in reverse order, pause() then stop().
        platformGLView.start();
        platformGLView.resume();
    }

    /**
     * Stops active rendering.
     * <br> The function should be called from the onStop() method of the activity the MapTexture instance was created in.
     */
    public void onStop() {
        // Reverse of onStart(): rendering is paused before the view is stopped.
        platformGLView.pause();
        platformGLView.stop();
    }


    /**
     * Forwards only the new size. No texture is passed, so one must already be attached with
     * setTexture().
     */
    public void onTextureSizeChanged(int width, int height) {
        platformGLView.onSizeChanged(width,height);
    }

    /**
     * Passes a touch event to the map.
     * @param event Touch event to process.
     * @return Whether the event was handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return platformGLView.onTouchEvent(event);
    }

    /**
     * Deletes a listener attached with addSizeChangedListener().
     */
    public void removeSizeChangedListener(SizeChangedListener listener) {
        mapWindow.removeSizeChangedListener(listener);
    }

    /**
     * Notifies the rendering view that its texture was destroyed.
     */
    public void removeTexture() {
        // Pairs with setTexture() and tells the view its texture is gone.
        platformGLView.onTextureDestroyed();
    }

    /**
     * Searches for the geo coordinates that correspond to the screen coordinates specified.
     *
     * @param screen Screen coordinates; the y-axis points downwards.
     *
     * @return Geographic coordinates.
     */
    public Point screenToWorld(ScreenPoint screen) {
        return mapWindow.screenToWorld(screen);
    }

    /**
     * Sets the vertical field of view angle.
     * @param value Vertical field of view angle.
     */
    public void setFieldOfViewY(double value) {
        mapWindow.setFieldOfViewY(value);
    }

    /**
     * Sets the focus point position to the window coordinates specified.
     *
     * @param value X- and Y-coordinates of the focus point.
     */
    public void setFocusPoint(ScreenPoint value) {
        mapWindow.setFocusPoint(value);
    }

    public void setFocusRect(ScreenRect value) {
        mapWindow.setFocusRect(value);
    }

    /**
     * Sets focus point that is used for gestures.
     *
     * @param value Focus point to be set.
     */
    public void setGestureFocusPoint(ScreenPoint value) {
        mapWindow.setGestureFocusPoint(value);
    }

    /**
     * Sets the focus point mode for gestures.
     *
     * @param value Focus point mode for gestures to be set.
     */
    public void setGestureFocusPointMode(GestureFocusPointMode value) {
        mapWindow.setGestureFocusPointMode(value);
    }

    /**
     * @param value Maximum number of frames per second.
     */
    public void setMaxFps(float value) {
        mapWindow.setMaxFps(value);
    }

    /**
     * Changes the same flag the constructors pass to the view. It lives on the view, not on the
     * window.
     */
    public void setNoninteractive(boolean value) {
        platformGLView.setNoninteractive(value);
    }

    /**
     * Sets the current point of view.
     */
    public void setPointOfView(PointOfView value) {
        mapWindow.setPointOfView(value);
    }

    /**
     * Sets the scale factor for the map window.
     *
     * @param value Scale factor to be set.
     */
    public void setScaleFactor(float value) {
        mapWindow.setScaleFactor(value);
    }

    /**
     * Attaches a surface texture of the given size to the rendering view.
     */
    public void setTexture(SurfaceTexture surfaceTexture, int width, int height) {
        // The size is passed with the texture so the view gets both in one call. Later size
        // changes go through onTextureSizeChanged().
        platformGLView.setTexture(surfaceTexture,width,height);
    }

    /**
     * Starts capturing performance metrics.
     */
    public void startPerformanceMetricsCapture() {
        mapWindow.startPerformanceMetricsCapture();
    }

    /**
     * Stops capturing performance metrics.
     * @return Metrics captured since the respective
     * <code>startPerformanceMetricsCapture</code> call.
     */
    public String stopPerformanceMetricsCapture() {
        return mapWindow.stopPerformanceMetricsCapture();
    }

    /**
     * @return Map width.
     */
    public int width() {
        return mapWindow.width();
    }

    /**
     * Searches for the screen coordinates that correspond to the specified geo coordinates.
     *
     * @param world Geographic coordinates.
     * @return Screen coordinates; the y-axis points downwards.
     */
    public ScreenPoint worldToScreen(Point world) {
        return mapWindow.worldToScreen(world);
    }

    /**
     * Exposes the same window the delegating methods use, so state set through either path is
     * shared.
     */
    public MapWindow getMapWindow() {
        return mapWindow;
    }

}
