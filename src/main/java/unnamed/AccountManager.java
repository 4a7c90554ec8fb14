/*
 * A lazily made singleton that holds the application object and clears its user. logout only
 * finishes the given screen and leaves the session as it is.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.portal.PortalApplacation;

/**
 * 会话管理: ends the app's session when the user quits (the confirmation on the main screen,
 * LogoutClickListener) or the app crashes (CrashHandler). The session is the signed-in user that
 * the application holds in memory; the login stored by UserStore stays, so a later start restores
 * it while it is valid.
 */
public class AccountManager {

	private static AccountManager instance;
	private PortalApplacation application;

	public static synchronized AccountManager getInstance() {
		if (instance == null) {
			instance = new AccountManager();
		}
		return instance;
	}

	/** The application hands itself over when it starts. */
	public void init(PortalApplacation application) {
		// Must run before clearSession or clear, which read application.
		this.application = application;
	}

	public void clearSession() {
		application.setUser(null);
	}

	/** 退出: closes the screen on which the quit was confirmed. */
	public void logout(Context context) {
		((Activity) context).finish();
	}

	/** Before a crashed process ends. */
	public void clear() {
		clearSession();
	}
}
