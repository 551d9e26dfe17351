// Stand-in for the Baidu map SDK (com.baidu.mapapi): a point of interest printed on the map. The stand-in
// map prints none, so onMapPoiClick is never called.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
