/*
 * Exercises the tools screens against the local backend server. It covers navigation from the
 * drawer and the tools list, weather and train queries through the UI, QR decoding from synthetic
 * camera frames, and the company map's marker, location and routes. Weather and train parsing is
 * also tested directly on fixed XML, and empty inputs must show their message without starting a
 * query. Each test starts the server and resets the database first, and reaches its screens
 * through helpers that follow the started intent with ShowApp.follow.
 */
package com.portal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.portal.activity.MMapActivity;
import com.portal.activity.MainActivity;
import com.portal.activity.ToolsActivity;
import com.portal.activity.TrainQueryResultActivity;
import com.portal.activity.WeatherActivity;
import com.portal.bean.TimeTable;
import com.portal.bean.Weather;
import com.portal.zxing.CaptureActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;
import unnamed.CameraController;
import unnamed.WeatherAdapter;
import unnamed.WeatherLoader;

/** Issue 7: the tools screen, weather, train timetable, QR capture and the company map. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ToolJobsTest {
	/**
	 * The company name and address the map is expected to show, as delivered by the backend.
	 */
	private static final String COMPANY = "示例科技有限公司", ADDRESS = "北京市海淀区中关村大街1号";

	@Before
	public void setUp() throws Exception {
		BackendServer.start();
		TestSupport.resetDatabase();
	}

	@Test
	public void theDrawersToolsEntryOpensTheToolsWhoseEntriesOpenWeatherTrainAndCapture() {
		Activity tools = fromDrawer(R.id.tv_menu_tools);
		assertEquals(ToolsActivity.class, tools.getClass());
		assertEquals("小工具", text(tools, R.id.top_menu_text));
		int[] entries = { R.id.tool_one, R.id.tool_two, R.id.tool_capture };
		Class<?>[] screens = { WeatherActivity.class, TrainQueryResultActivity.class, CaptureActivity.class };
		for (int i = 0; i < entries.length; i++) {
			tools.findViewById(entries[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each check sees only what
			// the click just started; the tools screen itself is never left.
			assertEquals(screens[i].getName(),
					shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void weatherOpensOnBeijingThenShowsTheTypedCity() {
		Activity weather = tool(R.id.tool_one);
		assertEquals("北京天气", text(weather, R.id.weathername));
		ListView list = (ListView) weather.findViewById(R.id.listweather);
		// Five rows come from the served forecast; in the first row, the first text carries the
		// today prefix and the third holds the temperature range.
		assertEquals(5, list.getAdapter().getCount());
		List<String> today = TestSupport.texts(list.getChildAt(0));
		assertTrue(today.get(0), today.get(0).startsWith("今天("));
		assertEquals("-3℃/8℃", today.get(2));
		assertTrue(list.getChildAt(0).findViewById(R.id.weather).getBackground() != null);

		((EditText) weather.findViewById(R.id.citystr)).setText("上海");
		weather.findViewById(R.id.searchBtn).performClick();
		// The new city is fetched in the background. The idle lets the reply arrive and refill the
		// same ListView, so its first row is read again.
		ShowApp.idle(2000);
		assertEquals("上海天气", text(weather, R.id.weathername));
		assertEquals("8℃/14℃", TestSupport.texts(list.getChildAt(0)).get(2));
		assertEquals(View.GONE, weather.findViewById(R.id.loading_progress).getVisibility());
	}

	@Test
	public void trainTimetableByTrainNumberAndByStations() {
		Activity train = tool(R.id.tool_two);
		// Each result row gives six texts in this order: train code, travel time, departure
		// station, departure time, arrival station and arrival time. The station query below gives
		// two rows, so twelve texts.
		assertEquals(Arrays.asList("G1", "4:48", "北京南", "09:00", "上海虹桥", "13:48"), trainQuery(train, "G1", "", ""));
		assertEquals(Arrays.asList("G79", "7:59", "北京西", "10:00", "广州南", "17:59", "Z97", "18:28", "北京西", "20:00", "广州", "14:28"),
				trainQuery(train, "", "北京", "广州"));
		assertEquals(View.GONE, train.findViewById(R.id.query_progress_tip).getVisibility());
	}

	@Test
	public void captureDecodesAPreviewFrameBeepsCopiesTogglesTheTorchAndGoesBack() throws Exception {
		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// The device's sound: the beep can be prepared, and each player made is kept.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		CaptureActivity capture = (CaptureActivity) tool(R.id.tool_capture);
		capture.findViewById(R.id.capture_copy).performClick();
		assertEquals("没有内容要复制", ShadowToast.getTextOfLatestToast());

		// The camera: the preview surface comes up, then it hands frames (an empty one, then a QR code).
		capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.preview_view)).getHolder());
		// The camera is a private field of the CameraController singleton; it is read by
		// reflection so its shadow can be driven.
		Field field = CameraController.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(CameraController.getInstance());
		shadowOf(camera).invokePreviewCallback(frame(null));
		ShowApp.idle(500);
		assertEquals("", text(capture, R.id.capture_result));
		shadowOf(camera).invokePreviewCallback(frame("http://localhost:18080/portal/news/3101.html"));
		// Decoding may take several passes of the looper, so this polls up to 50 times, 100 ms of
		// looper time each, until a result appears.
		for (int i = 0; i < 50 && text(capture, R.id.capture_result).isEmpty(); i++)
			ShowApp.idle(100);
		assertEquals("http://localhost:18080/portal/news/3101.html", text(capture, R.id.capture_result));
		// The newest player is the beep, which must have started.
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());

		capture.findViewById(R.id.capture_copy).performClick();
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		assertEquals("http://localhost:18080/portal/news/3101.html",
				((ClipboardManager) capture.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

		capture.findViewById(R.id.capture_torch).performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		// The torch icon and its label both toggle the flash: the first click turns it on, the
		// second turns it off.
		capture.findViewById(R.id.capture_torch_text).performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

		capture.findViewById(R.id.capture_back).performClick();
		assertTrue(capture.isFinishing());
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void theMapFromTheDrawerShowsTheCompanyLocatesMeAndRoutesThere() {
		LocationClient.setPosition(39.9087, 116.3975, 30);
		MMapActivity map = (MMapActivity) fromDrawer(R.id.tv_menu_map);
		assertEquals(COMPANY, text(map, R.id.end_edit));
		MapView view = (MapView) map.findViewById(R.id.map_view);
		// The centre of the map view, where the company marker sits when the map opens.
		int cx = view.getWidth() / 2, cy = view.getHeight() / 2;

		// The map is centred on the company's marker: a tap on it shows its name and address above it.
		tap(view, cx, cy - 4);
		LinearLayout popup = (LinearLayout) LayoutInflater.from(map).inflate(R.layout.company_name_address, null);
		((TextView) popup.findViewById(R.id.title)).setText(COMPANY);
		((TextView) popup.findViewById(R.id.address)).setText(ADDRESS);
		// The expected popup is rendered with the activity's own layoutToBitmap, from the same
		// layout and texts.
		Bitmap expected = MMapActivity.layoutToBitmap(popup);
		int w = expected.getWidth(), h = expected.getHeight();
		// The popup is centred on cx with its bottom edge 25 px above cy. For example, with cx 180
		// a 200x60 popup is compared over the region whose top-left is (80, cy-85).
		assertArrayEquals(pixels(expected), pixels(Bitmap.createBitmap(draw(view), cx - w / 2, cy - 25 - h, w, h)));

		map.findViewById(R.id.locate_button).performClick();
		// The half-second idle lets the location reply recentre the map before the pixel is read.
		ShowApp.idle(500);
		assertEquals(0xFF1565C0, draw(view).getPixel(cx, cy)); // my position's dot, now in the middle

		int[] modes = { R.id.bus_button, R.id.drive_button, R.id.walk_button };
		Class<?>[] routes = { TransitOverlay.class, RouteOverlay.class, RouteOverlay.class };
		Overlay previous = null;
		// Bus gives a TransitOverlay, driving and walking a RouteOverlay. The route is the last
		// overlay, and assertNotSame shows each mode added a new one, which the class check alone
		// cannot tell for walking after driving.
		for (int i = 0; i < modes.length; i++) {
			map.findViewById(modes[i]).performClick();
			ShowApp.idle(500);
			List<Overlay> overlays = view.getOverlays();
			Overlay route = overlays.get(overlays.size() - 1);
			assertEquals(routes[i], route.getClass());
			assertNotSame(previous, route);
			assertFalse(MMapActivity.getProgressDialog(map).isShowing());
			previous = route;
		}
	}

	@Test
	public void aRouteGivesItsMessageWithoutALocationOrBeforeTheCompanyIsKnown() {
		BackendServer.stop(); // the company info does not come
		LocationClient.setPosition(0, 0, 0); // no fix
		MMapActivity map = Robolectric.buildActivity(MMapActivity.class).setup().get();
		ShowApp.idle(2000);
		// Counting toasts before the click shows that the click produced exactly one.
		int toasts = ShadowToast.shownToastCount();
		map.findViewById(R.id.walk_button).performClick();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("未获取到您当前位置,请确认GPS导航服务是否打开", ShadowToast.getTextOfLatestToast());
		assertFalse(MMapActivity.getProgressDialog(map).isShowing());

		LocationClient.setPosition(39.9087, 116.3975, 30);
		map.findViewById(R.id.locate_button).performClick();
		ShowApp.idle(500);
		// With a fix but no company position, the route search gives its no-result message and
		// still closes its dialog.
		map.findViewById(R.id.walk_button).performClick();
		ShowApp.idle(500);
		assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
		assertFalse(MMapActivity.getProgressDialog(map).isShowing());
	}

	@Test
	public void theWeatherStringsBecomeOneRowADayWithTheIconsAsDrawableNames() {
		WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
		WeatherLoader loader = new WeatherLoader(activity);
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<ArrayOfString xmlns=\"http://WebXml.com.cn/\">"
				+ "<string>重庆</string><string>5月3日星期二</string><string>8℃/13℃</string><string>微风</string>"
				+ "<string>2</string><string>7</string><string>5月4日星期三</string><string>9℃/14℃</string></ArrayOfString>";
		// Calls handleMessage directly with the parsed list, so neither the network nor the looper
		// is involved.
		loader.handleMessage(Message.obtain(loader, 2, WeatherActivity.parseStringList(xml)));
		WeatherAdapter adapter = WeatherActivity.getAdapter(activity);
		// The strings are the city, then five per day: date, temperatures, wind and two icon
		// numbers. Here 1 + 5 + 2 strings give one full day.
		assertEquals(1, adapter.getCount()); // the last day is cut short: dropped
		Weather day = adapter.getWeather(0);
		// Icon numbers become drawable names with an a_ prefix, so 2 becomes a_2.
		assertEquals(Arrays.asList("5月3日星期二", "8℃/13℃", "微风", "a_2", "a_7"),
				Arrays.asList(day.getDate(), day.getDegree(), day.getWind(), day.getImage1(), day.getImage2()));
		assertEquals("重庆天气", text(activity, R.id.weathername));

		// A response with no strings is reported as no weather found for the city.
		loader.handleMessage(Message.obtain(loader, 2, WeatherActivity.parseStringList("<ArrayOfString/>")));
		assertEquals("没有查询到该城市的天气", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theTrainDataSetBecomesTimeTableRows() {
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<DataSet xmlns=\"http://WebXml.com.cn/\">"
				+ "<xs:schema id=\"getStationAndTime\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"><xs:element name=\"TimeTable\"/></xs:schema>"
				+ "<diffgr:diffgram xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\"><getStationAndTime xmlns=\"\">"
				+ "<TimeTable diffgr:id=\"TimeTable1\"><TrainCode>T1</TrainCode><FirstStation>A</FirstStation><LastStation>D</LastStation>"
				+ "<StartStation>B</StartStation><StartTime>08:00</StartTime><ArriveStation>C</ArriveStation>"
				+ "<ArriveTime>09:30</ArriveTime><KM>120</KM><UseDate>1:30</UseDate></TimeTable>"
				+ "<TimeTable diffgr:id=\"TimeTable2\"><TrainCode>T2</TrainCode><Note>x</Note></TimeTable>"
				+ "</getStationAndTime></diffgr:diffgram></DataSet>";
		// Each TimeTable element becomes a row whose fields are filled from child elements of the
		// same name; the schema part adds no row.
		ArrayList<TimeTable> rows = TrainQueryResultActivity.parseXml(xml, TimeTable.class);
		assertEquals(2, rows.size());
		TimeTable t = rows.get(0);
		assertEquals(Arrays.asList("T1", "A", "D", "B", "08:00", "C", "09:30", "120", "1:30"),
				Arrays.asList(t.getTrainCode(), t.getFirstStation(), t.getLastStation(), t.getStartStation(),
						t.getStartTime(), t.getArriveStation(), t.getArriveTime(), t.getKM(), t.getUseDate()));
		assertEquals("T2", rows.get(1).getTrainCode());
		// The second row has only a code: fields without an element stay null, and the Note
		// element matches no field.
		assertNull(rows.get(1).getStartStation());
	}

	@Test
	public void anEmptyCityOrDestinationGetsItsMessageAndNoQuery() {
		Activity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
		ShowApp.idle(2000);
		// An empty city only shows a toast; the progress view never appears.
		weather.findViewById(R.id.searchBtn).performClick();
		assertEquals("请输入城市名称", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, weather.findViewById(R.id.loading_progress).getVisibility());

		Activity train = Robolectric.buildActivity(TrainQueryResultActivity.class).setup().get();
		train.findViewById(R.id.query_button).performClick();
		assertEquals("您没有输入终点站", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, train.findViewById(R.id.query_progress_tip).getVisibility());
		// An empty origin is Beijing.
		assertEquals("北京西", trainQuery(train, "", "", "石家庄").get(2));
	}

	/** Opens a drawer entry of the main screen and follows it. */
	private static Activity fromDrawer(int entry) {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(entry).performClick();
		return ShowApp.follow(main);
	}

	/** Opens an entry of the tools screen and follows it. */
	private static Activity tool(int entry) {
		Activity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
		tools.findViewById(entry).performClick();
		return ShowApp.follow(tools);
	}

	private static String text(Activity activity, int id) {
		// Throws a ClassCastException if the id does not name a TextView.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Types the query, taps 查询 and gives the texts of the rows shown. */
	private static List<String> trainQuery(Activity train, String number, String from, String to) {
		((EditText) train.findViewById(R.id.query_train_number_text)).setText(number);
		((EditText) train.findViewById(R.id.query_from_station_text)).setText(from);
		((EditText) train.findViewById(R.id.query_end_station_text)).setText(to);
		train.findViewById(R.id.query_button).performClick();
		// Two seconds of idle let the query return and the list fill.
		ShowApp.idle(2000);
		return TestSupport.texts(train.findViewById(R.id.query_result_list));
	}

	/** A 640x480 NV21 preview frame: light grey, with the QR code of text (if any) in the middle. */
	private static byte[] frame(String text) throws Exception {
		// NV21 is a full-size luma plane followed by interleaved chroma at quarter resolution, so
		// 640*480*3/2 = 460800 bytes.
		byte[] nv21 = new byte[640 * 480 * 3 / 2];
		Arrays.fill(nv21, (byte) 200);
		if (text != null) {
			BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
			for (int y = 0; y < 300; y++)
				for (int x = 0; x < 300; x++)
					if (code.get(x, y))
						nv21[(y + 90) * 640 + x + 170] = 10;
		}
		return nv21;
	}

	private static void tap(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Both events share the down time t, with the up 50 ms later at the same point, so the
		// view sees one short tap.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static int[] pixels(Bitmap bitmap) {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		// The stride equals the width, so the pixels come out row by row and two arrays can be
		// compared exactly.
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return pixels;
	}

	private static Bitmap draw(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws the view at its laid-out size, so the bitmap shows what the view currently draws.
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
