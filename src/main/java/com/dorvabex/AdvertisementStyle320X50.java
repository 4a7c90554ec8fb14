/*
 * Builds a full-width banner whose height is the screen width divided by 6.4, and runs it through
 * a main-thread Handler. Message 10007 starts a fetch for a page of ads, and 10001 turns the
 * returned JSON into the ad list. Message 110 shows the ad at index and schedules the next step 15
 * s later. The constructor starts MyService, posts a state request and queues the first 110 after
 * 3 s. The close button sets mClosed, and the next 110 then drops the list, which ends rotation.
 */
package com.dorvabex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvabex.Thread.AdvertisementClickThread;
import com.dorvabex.Thread.AdvertisementShowThread;
import com.dorvabex.Thread.AdvertisementStateThread;
import com.dorvabex.Thread.DemoThread;
import com.dorvabex.bean.Advertisement;
import com.dorvabex.util.AsynImageLoader;
import com.dorvabex.util.AsynImageLoaderlay;

import java.util.List;
import java.util.Timer;

@SuppressLint("NewApi")
public class AdvertisementStyle320X50 extends RelativeLayout {
	private LinearLayout rel;

	Timer timer = new Timer();
	private Context mContext;
	private ImageView img;
	private TextView title;
	private TextView intro;
	/**
	 * Current page of ads. It is null until the first non-empty page is parsed, and it is set back
	 * to null after the banner is closed.
	 */
	private List<Advertisement> adv = null;
	private TextView tvbtn;
	/**
	 * Position in adv of the ad on show. Only the 15 s rotation moves it forward, and each new
	 * page resets it to 0.
	 */
	int index = 0;
	/**
	 * Page size sent with each fetch. Offset goes up by 10 to match, so pages are asked for at
	 * offsets 0, 10, 20 and so on.
	 */
	private int max = 10;
	private int offset = 0;
	private int imgtype = 3;
	/**
	 * The close button sets this, and nothing clears it, so a closed banner stays closed.
	 */
	private boolean mClosed = false;
	String mkeywords;
	String mcategories;
	/** The 110 or 10007 held back while the banner was off screen; onAttachedToWindow sends it. */
	private int parked;

	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Off screen, rotation and paging stop at their next step until the banner is attached.
			if ((msg.what == 10007 || msg.what == 110 && adv != null) && getWindowToken() == null) {
				// Only one step is kept, so a later message replaces an earlier one.
				parked = msg.what;
				return;
			}

			switch (msg.what) {
			case 110:
				if (!mClosed) {
					if (adv != null) {
						tvbtn.setVisibility(View.VISIBLE);

						// Type 1 shows the logo, title and description over the background image.
						// Any other type shows only the background image.
						if (adv.get(index).getType() == 1) {
							img.setVisibility(View.VISIBLE);
							title.setVisibility(View.VISIBLE);
							intro.setVisibility(View.VISIBLE);
							new AsynImageLoader(img, adv.get(index)
									.getAdvertisementLogourl()).execute();
							new AsynImageLoaderlay(rel, adv.get(index)
									.getAdvertisementImgUrl()).execute();

							title.setText(adv.get(index).getTitle());
							intro.setText(adv.get(index).getDescription());
						} else {
							img.setVisibility(View.GONE);
							title.setVisibility(View.GONE);
							intro.setVisibility(View.GONE);
							new AsynImageLoaderlay(rel, adv.get(index)
									.getAdvertisementImgUrl()).execute();
						}
						Animation alphaAnimation = new AlphaAnimation(0.1f,
								1.0f);

						alphaAnimation.setDuration(1000);
						// An image-only ad fades in 1 s later, without holding up the main thread.
						alphaAnimation.setStartOffset(adv.get(index).getType() == 1 ? 0 : 1000);

						rel.startAnimation(alphaAnimation);
						Log.e("Advertisement===", "SUCCESS");

						// Reports this view of the ad, keyed by its aid and the device id.
						new AdvertisementShowThread(mContext, mHandler, adv
								.get(index).getAid() + "", Glob.DEVICE_ID)
								.start();
						// With 10 ads, indexes 0 to 9 each stay up for 15 s. After index 9, the
						// next page is requested with offset raised by 10.
						if (index != adv.size() - 1) {
							mHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									index++;
									Message mesasge = new Message();
									mesasge.what = 110;
									mHandler.sendMessage(mesasge);
								}
							}, 15000);
						} else {
							// last ad shown: request the next page
							mHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									offset = offset + 10;
									Message mss = new Message();
									mss.what = 10007;
									mHandler.sendMessage(mss);
								}
							}, 15000);
						}

					}

				} else {
					adv = null;
				}
				break;
			case 10001: {

				// msg.obj must hold the JSON text of one page, since it is cast to String.
				List<Advertisement> advc = Advertisement.createByJson((String) msg.obj);
				// An empty page means the list has run out, so offset goes back to 0 and paging
				// starts over; an empty first page (no ads at all) is asked for again after 15 s.
				if (!advc.isEmpty()) {
					adv = advc;
					index = 0;
					Message mesasge = new Message();
					mesasge.what = 110;
					mHandler.sendMessage(mesasge);
				} else {
					long delay = offset == 0 ? 15000 : 0;
					offset = 0;
					Message mss = new Message();
					mss.what = 10007;
					mHandler.sendMessageDelayed(mss, delay);
				}
			}
				break;
			case 10007:
				// Fetches up to max ads starting at offset. It sends the device and system details
				// from Glob plus the keywords and categories given to the constructor.
				new DemoThread(mContext, mHandler, max, offset, imgtype,
						Glob.DEVICE_ID, Glob.SYSTEM_NAME, Glob.SYSTEM_VERSION,
						Glob.MANUFACTURER, Glob.PRODUCT_MODEL, mkeywords, mcategories)
						.start();
				break;
			default:
				break;
			}

		}

	};
	private int width;
	private int height;

	public AdvertisementStyle320X50(final Context context, String keywords,
			String categories) {
		super(context);
		mkeywords = keywords;
		mcategories = categories;

		// MyService fills Glob.DEVICE_ID and the request URLs in Glob.
		context.startService(new Intent(context, MyService.class));
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				new AdvertisementStateThread(context, mHandler).start();
			}
		}, 3000);
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		// Display width sets every size here: banner height and logo side are both width / 6.4.
		// For example, a 720 px wide screen gives 112 px, the 320x50 ratio.
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();

		rel = new LinearLayout(context);
		rel.setOrientation(LinearLayout.HORIZONTAL);

		android.widget.LinearLayout.LayoutParams relp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, (int) (width / 6.4));

		img = new ImageView(context);
		img.setPadding(10, 10, 10, 10);
		android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) (width / 6.4), (int) (width / 6.4));
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		rel.addView(img, params);

		LinearLayout lay = new LinearLayout(context);
		lay.setPadding(10, 0, 0, 0);
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setGravity(Gravity.CENTER_VERTICAL);
		android.widget.LinearLayout.LayoutParams layp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);

		title = new TextView(context);
		title.setSingleLine();
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		title.setTextColor(Color.WHITE);
		title.setGravity(Gravity.CENTER_VERTICAL);
		android.widget.RelativeLayout.LayoutParams paramt = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lay.addView(title, paramt);

		intro = new TextView(context);

		intro.setMaxEms(18);

		intro.setEllipsize(TextUtils.TruncateAt.END);
		intro.setSingleLine();
		intro.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		intro.setTextColor(Color.WHITE);
		intro.setGravity(Gravity.CENTER_VERTICAL);

		android.widget.RelativeLayout.LayoutParams paramn = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		lay.addView(intro, paramn);

		rel.addView(lay, layp);

		// Close button, hidden until the first ad is shown.
		tvbtn = new TextView(context);
		tvbtn.setGravity(Gravity.RIGHT | Gravity.TOP);
		tvbtn.setText("x ");
		tvbtn.setTextColor(Color.WHITE);
		tvbtn.setVisibility(View.GONE);

		android.widget.RelativeLayout.LayoutParams paramss = new RelativeLayout.LayoutParams(
				45, 45);

		rel.addView(tvbtn, paramss);

		this.addView(rel, relp);
		tvbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rotation is not cancelled here. The pending 110 sees mClosed and clears adv,
				// which ends rotation and makes later banner clicks return early.
				mClosed = true;
				rel.setVisibility(View.GONE);
			}
		});

		rel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// nothing to open until ads have been loaded
				if (adv == null) {
					return;
				}
				// Counts the click, then opens the current ad's URL as a browsable VIEW intent.
				new AdvertisementClickThread(context, mHandler, adv.get(index)
						.getAid() + "", Glob.DEVICE_ID).start();
				Intent intent = new Intent("android.intent.action.VIEW",
						Uri.parse(adv.get(index).getAdvertisementUrl()));
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				context.startActivity(intent);
			}
		});

		// If no page has been parsed by then, this 110 finds adv null and does nothing.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// show the first ad once the view is set up
				Message mesasge = new Message();
				mesasge.what = 110;
				mHandler.sendMessage(mesasge);
			}
		}, 3000);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Replays the one step held back while detached, so rotation or paging resumes where it
		// stopped.
		if (parked != 0) {
			mHandler.sendEmptyMessage(parked);
			parked = 0;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		timer.cancel();
	}

}
