// Stand-in for the map SDK's marker (the map renderer is not part of this project): keeps what the
// code sets on it (position, z-index, visibility, alpha, scale) and hands it back; nothing is drawn.
package com.didi.map.outer.model;

import android.graphics.PointF;

public class Marker {
    public LatLng position;
    public int zIndex;
    public boolean visible = true;
    public float alpha = 1f;
    public PointF scale = new PointF(1f, 1f);
    public boolean removed;

    public Marker(LatLng position, int zIndex) {
        this.position = position;
        this.zIndex = zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setScale(PointF scale) {
        this.scale = scale;
    }

    public void remove() {
        removed = true;
    }
}
