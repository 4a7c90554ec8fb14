/*
 * Stand-in for JPush's cn.jpush.android.api.InstrumentedActivity (the JPush push SDK is served by no
 * registry). In the SDK it is the base activity that reports to JPush's statistics; with no push
 * server here it is a plain Activity.
 */
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
