/*
 * Receives map search callbacks for the map activity. A reverse address lookup stores the city
 * name on the activity, dropping its trailing 市. Driving, transit and walking route results each
 * close the progress dialog. They then either toast that nothing was found, or replace the map's
 * overlays with the my-location overlay plus a route overlay from the first plan, and frame the
 * route from its start point. The remaining callbacks do nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.portal.activity.MMapActivity;
import com.umeng.socom.Log;

public class MapSearchListener implements MKSearchListener {

	final MMapActivity activity;

	public MapSearchListener(MMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo result, int iError) {
		// A nonzero error or missing result keeps the previously stored city and only toasts that
		// no company location was provided.
		if (iError != 0 || result == null) {
			Toast.makeText(activity, "未提供当前公司的位置信息", Toast.LENGTH_LONG).show();
			return;
		}

		MMapActivity.setCity(activity, result.addressComponents.city);
		Log.e("cityName", MMapActivity.getCity(activity));
		// Cuts at the last 市: 上海市 becomes 上海. Empty names and names without that character are
		// kept as they are.
		if (!TextUtils.isEmpty(MMapActivity.getCity(activity)) && MMapActivity.getCity(activity).lastIndexOf("市") != -1) {
			MMapActivity.setCity(activity, MMapActivity.getCity(activity).substring(0, MMapActivity.getCity(activity).lastIndexOf("市")));
		}
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError) {
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		// The dialog is closed before the error check, so it goes away whether or not a route was
		// found.
		if (MMapActivity.getProgressDialog(activity).isShowing()) {
			MMapActivity.getProgressDialog(activity).dismiss();
		}

		if (error != 0 || res == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		RouteOverlay routeOverlay = new RouteOverlay(activity, MMapActivity.getMapView(activity));
		// Only route 0 of plan 0 is drawn; any other plans or routes in the result are ignored.
		routeOverlay.setData(res.getPlan(0).getRoute(0));
		// Clearing removes earlier routes together with all other overlays, so the my-location
		// overlay is added back first, ahead of the new route.
		MMapActivity.getMapView(activity).getOverlays().clear();
		MMapActivity.getMapView(activity).getOverlays().add(MMapActivity.getMyLocationOverlay(activity));
		MMapActivity.getMapView(activity).getOverlays().add(routeOverlay);
		MMapActivity.getMapView(activity).refresh();
		// 使地图适应路线显示
		MMapActivity.getMapView(activity).getController().zoomToSpan(routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
		// After zooming to the route's span, the map centers on the result's start point.
		MMapActivity.getMapView(activity).getController().animateTo(res.getStart().pt);
	}

	@Override
	public void onGetPoiDetailSearchResult(int type, int iError) {
	}

	@Override
	public void onGetPoiResult(MKPoiResult res, int type, int iError) {
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int iError) {
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
		if (MMapActivity.getProgressDialog(activity).isShowing()) {
			MMapActivity.getProgressDialog(activity).dismiss();
		}

		if (error != 0 || res == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		TransitOverlay routeOverlay = new TransitOverlay(activity, MMapActivity.getMapView(activity));
		// A transit overlay takes the whole first plan, not one route of it as in the driving and
		// walking cases.
		routeOverlay.setData(res.getPlan(0));
		MMapActivity.getMapView(activity).getOverlays().clear();
		MMapActivity.getMapView(activity).getOverlays().add(MMapActivity.getMyLocationOverlay(activity));
		MMapActivity.getMapView(activity).getOverlays().add(routeOverlay);
		MMapActivity.getMapView(activity).refresh();
		// 使地图适应路线显示
		MMapActivity.getMapView(activity).getController().zoomToSpan(routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
		MMapActivity.getMapView(activity).getController().animateTo(res.getStart().pt);
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
		// Walking results go through the same steps as driving ones: close the dialog, check the
		// error, redraw the overlays, then frame the route.
		if (MMapActivity.getProgressDialog(activity).isShowing()) {
			MMapActivity.getProgressDialog(activity).dismiss();
		}

		if (error != 0 || res == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		RouteOverlay routeOverlay = new RouteOverlay(activity, MMapActivity.getMapView(activity));
		routeOverlay.setData(res.getPlan(0).getRoute(0));
		MMapActivity.getMapView(activity).getOverlays().clear();
		MMapActivity.getMapView(activity).getOverlays().add(MMapActivity.getMyLocationOverlay(activity));
		MMapActivity.getMapView(activity).getOverlays().add(routeOverlay);
		MMapActivity.getMapView(activity).refresh();
		// 使地图适应路线显示
		MMapActivity.getMapView(activity).getController().zoomToSpan(routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
		MMapActivity.getMapView(activity).getController().animateTo(res.getStart().pt);
	}

}
