// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatus): the camera (centre, zoom, overlook).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Builder.build stores an unset zoom as -1, which newMapStatus reads as keeping the current zoom;
 * unset overlook and rotate become 0.
 */
public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final float overlook;
    public final float rotate;

    MapStatus(LatLng target, float zoom, float overlook, float rotate) {
        this.target = target;
        this.zoom = zoom;
        this.overlook = overlook;
        this.rotate = rotate;
    }

    public static final class Builder {
        private LatLng target;
        private Float zoom;
        private Float overlook;
        private Float rotate;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom == null ? -1 : zoom, overlook == null ? 0 : overlook, rotate == null ? 0 : rotate);
        }

        MapStatus applyTo(MapStatus current) {
            return new MapStatus(target != null ? target : current.target,
                    zoom != null ? zoom : current.zoom,
                    overlook != null ? overlook : current.overlook,
                    rotate != null ? rotate : current.rotate);
        }
    }
}
