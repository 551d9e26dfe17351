/*
 * Test screen that shows a satellite map, tracks the device location and lets the user draw a
 * shape by tapping. initView finds the views, configures the map, builds the location client,
 * registers this activity as its listener and starts it. Each location fix is stored and fed to
 * the map's my-location layer, and the location button recenters the map on the latest fix. Taps
 * outside the current shape append a point to latLngs, and marker drags replace a point. Both then
 * clear every overlay and redraw all markers plus a line or polygon from latLngs.
 */
package mobile.junong.admin.test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import alnolin.lib.onecode.base.BaseActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobile.junong.admin.R;

public class MapActivity extends BaseActivity implements BDLocationListener, BaiduMap.OnMapClickListener, BaiduMap.OnMarkerDragListener {
    /**
     * Bundle key under which each marker keeps the point it was drawn at, so a finished drag can
     * find that point in latLngs.
     */
    private static final String OldLatLng = "latLng";
    @Override
    public int getLayoutId() {
        return R.layout.act_map;
    }

    MapView mMapView;//百度地图
    BaiduMap mBaidumap;
    LocationClient mLocationClient;
    BitmapDescriptor icon_marka;
    TextView tv_location;
    /**
     * Latest fix from onReceiveLocation; null until the first callback, and while null,
     * recentering does nothing.
     */
    BDLocation mbdLocation;
    TextView tv_clear;

    @Override
    public void initView() {
        mMapView = (MapView) findViewById(R.id.baidu_map);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
        mBaidumap = mMapView.getMap();
        initmap();
        // The location client must exist before initlinstener and startLoaction, because both call
        // methods on mLocationClient.
        iniloaction();
        initlinstener();
        startLoaction();
        // Unless a fix has already arrived, mbdLocation is still null and this has no effect;
        // onResume tries again.
        setMylocation();
        // Brings the location button above the map view, which would otherwise cover it.
        tv_location.bringToFront();
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMylocation();
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the list first makes the next tap start a new shape; clearing the map
                // removes all markers and shapes.
                latLngs.clear();
                mBaidumap.clear();
            }
        });
    }

    /**
     * 开启定位
     */
    void startLoaction() {
        // Guarded so a client that is already running is not started again.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    /**
     * 关闭定位
     */
    void stopLoaction() {
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    /**
     * 初始化定位监听
     */
    void initlinstener() {
        mLocationClient.registerLocationListener(this);
    }


    /**
     * 释放监听
     */
    void destorylin() {
        mLocationClient.unRegisterLocationListener(this);
    }

    /**
     * 初始化基础信息
     */
    void initmap() {
        icon_marka = BitmapDescriptorFactory.fromResource(R.drawable.ic_check);
        mBaidumap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        mBaidumap.setMyLocationEnabled(true);
        mBaidumap.setMaxAndMinZoomLevel(3, 15);
        mBaidumap.setMapStatus(MapStatusUpdateFactory.zoomBy(zoot));
        UiSettings mUisettings = mBaidumap.getUiSettings();
        mUisettings.setOverlookingGesturesEnabled(false);
        mUisettings.setRotateGesturesEnabled(false);
        mBaidumap.setOnMapClickListener(this);
        mMapView.showScaleControl(true);//显示比例尺
        mMapView.showZoomControls(true);//显示放大缩小按钮
        mBaidumap.setOnMarkerDragListener(this);
    }

    private static int zoot = 18;

    /**
     * 设置地图中心点
     */
    void setMylocation() {
        if (mbdLocation != null) {
            LatLng location = new LatLng(mbdLocation.getLatitude(), mbdLocation.getLongitude());
            MapStatus mMapStatus = new MapStatus.Builder().target(location).zoom(zoot).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaidumap.animateMapStatus(mMapStatusUpdate);
        }
    }

    /**
     * 初始化定位配置
     */


    void iniloaction() {
        // The application context is used, so the client does not hold a reference to this
        // activity.
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll asks for Baidu's own latitude and longitude system, the one the map draws in, so
        // fixes are plotted without conversion.
        option.setCoorType("bd09ll");
        // Asks for a fix every 1000 ms, so onReceiveLocation keeps firing while the client is
        // started.
        option.setScanSpan(1000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        double lat = bdLocation.getLatitude();
        double lnt = bdLocation.getLongitude();
        // Kept for setMylocation. The accuracy radius comes from the fix, but the heading is fixed
        // at 100 and not read from the fix.
        mbdLocation = bdLocation;
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(100).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        mBaidumap.setMyLocationData(locData);
    }

    /**
     * Vertices in tap order; they are the single source every redraw reads from.
     */
    List<LatLng> latLngs = new ArrayList<>();

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap that falls inside the current polygon adds nothing.
        if (!SpatialRelationUtil.isPolygonContainsPoint(latLngs, latLng)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(OldLatLng, latLng);
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .draggable(true)
                    .extraInfo(bundle)
                    .icon(icon_marka);
            mBaidumap.addOverlay(option);
            latLngs.add(latLng);
            // clear wipes everything, the marker just added included; writeDou and writeLine then
            // redraw all points from latLngs.
            mBaidumap.clear();
            writeDou();
            writeLine();
        }
    }


    protected void writeLine() {
        // Three or more points draw a filled polygon, exactly two draw a line, and fewer draw no
        // shape. The outline width equals the point count, so 4 points give width 4.
        if (latLngs.size() > 2) {
            OverlayOptions polygonOption = new PolygonOptions()
                    .points(latLngs)
                    .stroke(new Stroke(latLngs.size(), 0xAA00FF00))
                    .fillColor(0xAAFFFF00);
            mBaidumap.addOverlay(polygonOption);

        } else if (latLngs.size() > 1) {
            OverlayOptions overlayOptions = new PolylineOptions().width(5).color(0xAA00FF00).points(latLngs);
            mBaidumap.addOverlay(overlayOptions);
        }
    }

    protected void writeDou() {
        // Each marker stores its own position under OldLatLng; onMarkerDragEnd reads it back to
        // find which vertex moved.
        for (LatLng latLng : latLngs) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(OldLatLng, latLng);
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .draggable(true)
                    .extraInfo(bundle)
                    .icon(icon_marka);
            mBaidumap.addOverlay(option);
        }
    }

    /**
     * 地图内 Poi 单击事件回调函数
     *
     * @param mapPoi 点击的 poi 信息
     */
    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    /**
     * Marker 拖拽事件回调函数
     *
     * @param marker 拖拽的 marker
     */
    @Override
    public void onMarkerDrag(Marker marker) {


    }

    /**
     * Marker 拖拽结束事件回调函数
     *
     * @param marker 拖拽结束的 marker
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        LatLng newlatLng = marker.getPosition();
        // replaceAll swaps every entry in latLngs that equals the stored point. The redraw that
        // follows gives each marker its new position as extra info, so a later drag of the same
        // marker still matches.
        LatLng oldLatLng = marker.getExtraInfo().getParcelable(OldLatLng);
        Collections.replaceAll(latLngs, oldLatLng, newlatLng);
        mBaidumap.clear();
        writeDou();
        writeLine();
    }

    /**
     * Marker 拖拽开始事件回调函数
     *
     * @param marker 拖拽开始的 marker
     */
    @Override
    public void onMarkerDragStart(Marker marker) {
        // Only logs; no state changes until the drag ends.
        Log.i("aa", "onMarkerDragStart " + marker.getTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Recenters on return to the screen, if a fix is known by then.
        setMylocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 删除所有覆盖物并销毁地图
     */
    void mapclerr() {
        // Removes every overlay, then ends the map view's lifecycle.
        mBaidumap.clear();
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is torn down first, then the location client is stopped, then this listener is
        // unregistered.
        mapclerr();
        stopLoaction();
        destorylin();
    }
}
