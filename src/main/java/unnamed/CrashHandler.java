/*
 * Catches any uncaught exception in the process and writes its stack trace to a timestamped log
 * file. It then gathers device details, opens CrashReportActivity with that data, clears the
 * account state and kills the process. init must run first: it stores the context and application
 * and installs this object as the default handler. The lazily created ExceptionInfo collects the
 * message, time, log path and device fields for the report.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.portal.PortalApplacation;
import com.portal.activity.CrashReportActivity;
import com.portal.bean.ExceptionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private Context context;
	
	private PortalApplacation app;

	private String crashDir;

	private ExceptionInfo exceptionInfo;

	/**
	 * Single shared handler, created on the first getInstance call.
	 */
	private static CrashHandler instance;

	/**
	 * Returns the full path of the written file, or null if creating or writing it fails. The
	 * message and crash time are set on exceptionInfo before either outcome.
	 */
	private String saveCrashLog(Throwable ex) {
		String crashFilePath = null;
		StringWriter stackTrace = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stackTrace);
		ex.printStackTrace(printWriter);
		exceptionInfo.setErrorMessage(ex.getMessage());
		exceptionInfo.setCrashTime(System.currentTimeMillis());
		Throwable cause = ex.getCause();
		// Walks the cause chain so each cause's trace is also written into the same log text.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		collectDeviceInfo(context);

		try {
			String crashFileName = "crash-" + System.currentTimeMillis() + ".log";
			// If the directory is blank it is rebuilt from the app storage dir. The file name is
			// "crash-" plus the current time in milliseconds, with a ".log" suffix.
			if (crashDir == null || crashDir.trim().equals("")) {
				initCrashDir();
			}
			File dir = new File(crashDir);
			if(!dir.exists()){
				dir.mkdirs();
			}
			File crashFile = new File(crashDir, crashFileName);
			FileOutputStream stream = new FileOutputStream(crashFile);

			try {
				stream.write(stackTrace.toString().getBytes("utf-8"));
				stream.flush();
			} finally {
				stream.close();
			}
			crashFilePath = crashDir + File.separator + crashFileName;
		} catch (Exception e) {
			Log.e("CrashHandler", "an error occured while writing report file...", e);
		}
		return crashFilePath;
	}

	private void initCrashDir() {
		crashDir = app.getStorageDir() + File.separator + "crashLog";
	}

	private CrashHandler() {}

	public static CrashHandler getInstance() {
		if (instance == null) { instance = new CrashHandler(); }

		return instance;
	}

	public void init(Context context) {
		this.context = context;
		// The context passed in must be the PortalApplacation itself, not an activity, or this
		// cast fails.
		this.app = (PortalApplacation)context;
		Thread.setDefaultUncaughtExceptionHandler(this);
		initCrashDir();
	}


	@Override
	public void uncaughtException(Thread thread, final Throwable ex) {

		if (exceptionInfo == null) { exceptionInfo = new ExceptionInfo(); }

		ex.printStackTrace();

		try {
			String crashLogPath = saveCrashLog(ex);
			exceptionInfo.setCrashLogPath(crashLogPath);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// NEW_TASK is needed because the stored context is the application, not an activity. The
		// report is started before the process is killed below.
		Intent intent = new Intent(context, CrashReportActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("exception", exceptionInfo);
		context.startActivity(intent);

		AccountManager.getInstance().clear();
		android.os.Process.killProcess(android.os.Process.myPid());

	}

	public void collectDeviceInfo(Context context) {
		if (exceptionInfo == null) { exceptionInfo = new ExceptionInfo(); }
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			// The OS release is recorded only when the package lookup succeeds.
			if (packInfo != null) {
				exceptionInfo.setSystem(Build.VERSION.RELEASE);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("CrashHandler", "Error while collect package info", e);
		}

		// Read the device fields of Build by reflection
		Field[] fields = Build.class.getDeclaredFields();
		// Each matching static Build field is read with get(null). A failure on one field is
		// logged and the loop moves on to the next.
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				if (field.getName().equals("MANUFACTURER")) {
					exceptionInfo.setManufacturer(field.get(null).toString());
				} else if (field.getName().equals("RADIO")) {
					exceptionInfo.setRadio(field.get(null).toString());
				} else if (field.getName().equals("MODEL")) {
					exceptionInfo.setModel(field.get(null).toString());
				}

			} catch (Exception e) {
				Log.e("CrashHandler", "Error while collect crash info", e);
			}
		}
	}
}
