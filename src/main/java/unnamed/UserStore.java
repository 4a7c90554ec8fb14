/*
 * Keeps the logged-in user under fixed keys in the default PrefsHelper store. saveUser and
 * clearUser write the same six keys, and loadUser treats a non-empty nickName as proof that a user
 * is stored. So after clearUser, or after saving a user with an empty nickname, loadUser returns
 * null. The login name is kept under separate keys.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.portal.bean.User;

public class UserStore {

    /**
     * Writes empty values and zeros instead of removing the keys; the empty nickName is what makes
     * loadUser report that no user is stored.
     */
    public static void clearUser(Context context) {
        PrefsHelper prefsHelper = new PrefsHelper(context);
        prefsHelper.writeString("nickName", "");
        prefsHelper.writeString("iconUrl", "");
        prefsHelper.writeString("tokenId", "");
        prefsHelper.writeInt("id", 0);
        prefsHelper.writeLong("loginTime", 0L);
        prefsHelper.writeLong("expireTime", 0L);
    }

    /**
     * Keeps the user name only. Nothing reads a stored password back, and the MD5 the login sends
     * is itself enough to log in, so none is kept and one stored earlier is blanked.
     */
    public static void saveCredentials(Context context, String username, String password) {
        PrefsHelper prefsHelper = new PrefsHelper(context);
        prefsHelper.writeString("username", username);
        prefsHelper.writeString("password", "");
    }

    /**
     * user must not be null, because each getter is called directly.
     */
    public static void saveUser(Context context, User user) {
        PrefsHelper prefsHelper = new PrefsHelper(context);
        prefsHelper.writeString("nickName", user.getNickName());
        prefsHelper.writeString("iconUrl", user.getIconUrl());
        prefsHelper.writeString("tokenId", user.getTokenId());
        prefsHelper.writeInt("id", user.getId());
        prefsHelper.writeLong("loginTime", user.getLoginTime());
        prefsHelper.writeLong("expireTime", user.getExpireTime());
    }

    /**
     * Returns null when no nickname is stored; otherwise every field is read back, and any missing
     * key yields "" or 0.
     */
    public static User loadUser(Context context) {
        User user = null;
        PrefsHelper prefsHelper = new PrefsHelper(context);
        if (!TextUtils.isEmpty(prefsHelper.readString("nickName", ""))) {
            user = new User();
            user.setNickName(prefsHelper.readString("nickName", ""));
            user.setIconUrl(prefsHelper.readString("iconUrl", ""));
            user.setTokenId(prefsHelper.readString("tokenId", ""));
            user.setId(prefsHelper.readInt("id", 0));
            user.setLoginTime(prefsHelper.readLong("loginTime", Long.valueOf(0L)));
            user.setExpireTime(prefsHelper.readLong("expireTime", Long.valueOf(0L)));
        }
        return user;
    }
}
