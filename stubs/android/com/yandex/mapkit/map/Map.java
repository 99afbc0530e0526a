// Stand-in for MapKit's map (the maker's SDK is not used; no map is rendered here): keeps the camera position and
// map type, projects between geographic and screen coordinates (Web Mercator, 256-pixel tiles), holds the map
// objects and calls the camera listeners back; a tap goes to the topmost placemark there, else to the input listeners.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.indoor.IndoorStateListener;
import com.yandex.mapkit.mapview.MapView;

import java.util.ArrayList;
import java.util.List;

public class Map {
    private static final double TILE_SIZE = 256;
    private static final double MAX_LATITUDE = 85.0511287798;

    private final MapView view;
    private final MapObjectCollection mapObjects;
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final List<InputListener> inputListeners = new ArrayList<>();
    private final List<IndoorStateListener> indoorStateListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 1, 0, 0);
    private MapType mapType = MapType.VECTOR_MAP;
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean indoorEnabled;

    public Map(MapView view) {
        this.view = view;
        this.mapObjects = new MapObjectCollection(this, null);
    }

    /** A map lives as long as its view. */
    public boolean isValid() {
        return true;
    }

    void redraw() {
        view.invalidate();
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Sets the camera (zoom kept within 0..21) and tells the camera listeners. */
    public void move(CameraPosition position) {
        float zoom = Math.max(0f, Math.min(21f, position.getZoom()));
        cameraPosition = new CameraPosition(position.getTarget(), zoom, position.getAzimuth(), position.getTilt());
        redraw();
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, cameraPosition, CameraUpdateReason.APPLICATION, true);
        }
    }

    /** Nothing is drawn, so the camera is set at once and the callback follows. */
    public void move(CameraPosition position, Animation animation, Callback callback) {
        move(position);
        if (callback != null) {
            callback.onTaskFinished();
        }
    }

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public void removeCameraListener(CameraListener listener) {
        cameraListeners.remove(listener);
    }

    public void addInputListener(InputListener listener) {
        inputListeners.add(listener);
    }

    public void addIndoorStateListener(IndoorStateListener listener) {
        indoorStateListeners.add(listener);
    }

    public void removeIndoorStateListener(IndoorStateListener listener) {
        indoorStateListeners.remove(listener);
    }

    public MapType getMapType() {
        return mapType;
    }

    public void setMapType(MapType mapType) {
        this.mapType = mapType;
        redraw();
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    /** No indoor plans exist without map data, so the indoor listeners are kept but never called. */
    public void setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
    }

    /** The corners of the view for the given camera position. */
    public VisibleRegion visibleRegion(CameraPosition position) {
        float width = view.getWidth();
        float height = view.getHeight();
        return new VisibleRegion(toWorld(position, 0, 0), toWorld(position, width, 0),
                toWorld(position, 0, height), toWorld(position, width, height));
    }

    /** A tap at the screen point: the placemarks there are told first, the topmost first, then the input listeners. */
    public void tap(ScreenPoint screenPoint) {
        Point point = screenToWorld(screenPoint);
        if (!mapObjects.tap(screenPoint, 24 * view.getResources().getDisplayMetrics().density, point)) {
            for (InputListener listener : new ArrayList<>(inputListeners)) {
                listener.onMapTap(this, point);
            }
        }
    }

    public ScreenPoint worldToScreen(Point point) {
        CameraPosition position = cameraPosition;
        double size = worldSize(position);
        double dx = (point.getLongitude() - position.getTarget().getLongitude()) / 360 * size;
        double dy = (mercatorY(point.getLatitude()) - mercatorY(position.getTarget().getLatitude())) * size;
        double angle = Math.toRadians(-position.getAzimuth());
        double x = dx * Math.cos(angle) - dy * Math.sin(angle);
        double y = dx * Math.sin(angle) + dy * Math.cos(angle);
        return new ScreenPoint((float) (view.getWidth() / 2.0 + x), (float) (view.getHeight() / 2.0 + y));
    }

    public Point screenToWorld(ScreenPoint screenPoint) {
        return toWorld(cameraPosition, screenPoint.getX(), screenPoint.getY());
    }

    private Point toWorld(CameraPosition position, float screenX, float screenY) {
        double size = worldSize(position);
        double x = screenX - view.getWidth() / 2.0;
        double y = screenY - view.getHeight() / 2.0;
        double angle = Math.toRadians(position.getAzimuth());
        double dx = x * Math.cos(angle) - y * Math.sin(angle);
        double dy = x * Math.sin(angle) + y * Math.cos(angle);
        double longitude = position.getTarget().getLongitude() + dx / size * 360;
        double mercator = mercatorY(position.getTarget().getLatitude()) + dy / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercator))));
        return new Point(latitude, longitude);
    }

    private double worldSize(CameraPosition position) {
        return TILE_SIZE * view.getResources().getDisplayMetrics().density * Math.pow(2, position.getZoom());
    }

    /** Latitude as a fraction of the map's height from the top (0) to the bottom (1). */
    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }
}
