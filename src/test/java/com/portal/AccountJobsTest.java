/*
 * Robolectric tests drive the app as a user would: each starts MainActivity, clicks views, fills
 * fields and follows the started intents, while the backend server records users, topics and
 * requests for the assertions. setUp restarts that server from its seed data, resets the database
 * and registers MediaScanner. Helpers carry the navigation: next() checks and starts the last
 * requested activity, answer() replies to a pending request, and returnTo() hands a finished
 * child's result back. ShowApp.idle lets background work and delayed messages run before anything
 * is asserted.
 */
package com.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.portal.activity.MainActivity;
import com.portal.bean.Post;
import com.portal.activity.PostDetailsActivity;
import com.portal.activity.ReleaseCommentActivity;
import com.portal.activity.ReleasePostActivity;
import com.portal.activity.UserInfoActivity;
import com.portal.activity.UserLoginActivity;
import com.portal.activity.UserRegisterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.BackendServer;
import unnamed.AdNewsJsonBuilder;
import unnamed.ApiEndpoints;
import unnamed.EnterpriseCircleFragment;
import unnamed.HttpUtil;
import unnamed.Md5Util;
import unnamed.UserStore;

/** Accounts and the enterprise circle (BBS), each job run from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	/**
	 * Restarted in setUp; tests read its users, topics and request log.
	 */
	private BackendServer server;
	private PortalApplacation app;

	@Before
	public void setUp() throws Exception {
		BackendServer.stop(); // each test starts from the seed
		server = BackendServer.start();
		TestSupport.resetDatabase();
		app = (PortalApplacation) RuntimeEnvironment.getApplication();
		// Camera requests reach the media store authority, and MediaScanner answers them.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
	}

	// ---- jobs --------------------------------------------------------------------------------------

	@Test
	public void registerWithAGalleryAvatarThenIsLoggedIn() throws Exception {
		// While logged out, the user centre leads to the login screen, and from there to
		// registration.
		UserLoginActivity login = next(click(start(), R.id.tv_menu_user_center), UserLoginActivity.class);
		UserRegisterActivity register = next(click(login, R.id.register_button), UserRegisterActivity.class);
		// A time-based name, so it is new to the server.
		String name = unique("reg");
		fillRegister(register, name, "secret1", "secret1", "新会员", "new@example.com", "13912345678");

		click(register, R.id.avatar);
		// The gallery path needs two answers in order: first the picked image file, then the
		// cropped 320 by 320 bitmap in the data extra.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.open_gallery).performClick();
		answer(register, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("picked.jpg"))));
		answer(register, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)));
		click(register, R.id.edit_button);
		ShowApp.idle(2000);

		// The registration result goes back to the login screen, which then finishes with the new
		// user logged in.
		returnTo(register, login);
		ShowApp.idle(2000);
		assertTrue(login.isFinishing());
		assertEquals("新会员", app.getSessionUser().getNickName());
		Map<String, Object> user = serverUser(name);
		// The server stores the MD5 of the password, so the app hashes it before sending.
		assertEquals(Md5Util.md5("secret1"), user.get("password"));
		// The avatar was uploaded, and its URL points into the server's upload path.
		assertTrue(((String) user.get("iconUrl")).contains("/upload/"));
	}

	@Test
	public void logInFromTheUserCentreKeepsTheSessionOverARestart() {
		MainActivity main = start();
		UserLoginActivity login = next(click(main, R.id.tv_menu_user_center), UserLoginActivity.class);
		// A wrong password keeps the login screen open and shows an error toast.
		logIn(login, "admin", "654321");
		assertEquals("用户名或密码错误，请重新输入！", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());

		logIn(login, "admin", "123456");
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// After login, no password is left in the default preferences.
		assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("password", "")); // no password kept
		// With a session, the user centre now opens the user page instead of login.
		next(click(main, R.id.tv_menu_user_center), UserInfoActivity.class);

		app.setUser(null); // the process ends; the stored session stays
		MainActivity again = start();
		click(again, R.id.ll_btn_third);
		ShowApp.idle(1000);
		next(click(again, R.id.tv_menu_user_center), UserInfoActivity.class);
	}

	@Test
	public void anExpiredLoginIsAskedAgainAndThenOpensTheUserPage() {
		MainActivity main = start();
		logIn(next(click(main, R.id.tv_menu_user_center), UserLoginActivity.class), "admin", "123456");
		// Putting the expiry in the past makes the next user-centre click treat the session as
		// expired.
		app.getSessionUser().setExpireTime(System.currentTimeMillis() - 1);

		click(main, R.id.tv_menu_user_center);
		// An expired local session starts login for a result with request code 300, while having
		// no session at all gives a plain start (code -1, see
		// aStoredSessionIsRestoredOnlyUntilItsExpiry).
		assertEquals(300, shadowOf(main).peekNextStartedActivityForResult().requestCode);
		UserLoginActivity login = next(main, UserLoginActivity.class);
		logIn(login, "admin", "123456");
		// Passing the login result back lets the main screen go on to the user page.
		returnTo(login, main);
		next(main, UserInfoActivity.class);
	}

	@Test
	public void theUserPageShowsEditsAndLogsOut() throws Exception {
		// A fresh account on the server, so the edits below leave admin unchanged.
		String name = registered();
		MainActivity main = start();
		logIn(next(click(main, R.id.tv_menu_user_center), UserLoginActivity.class), name, "123456");
		UserInfoActivity info = next(click(main, R.id.tv_menu_user_center), UserInfoActivity.class);
		assertEquals(name, text(info, R.id.username_edit));
		assertEquals("13800000001", text(info, R.id.mobile_edit));

		click(info, R.id.edit_button);
		// The same button enters editing here and saves on the next press.
		assertEquals("完成", text(info, R.id.edit_button));
		type(info, R.id.nickname_edit, "改名");
		type(info, R.id.email_edit, "x@example.com");
		type(info, R.id.mobile_edit, "13512345678");
		type(info, R.id.password_edit, "newpass");
		type(info, R.id.confirm_password_edit, "newpass");
		click(info, R.id.avatar);
		// Camera path: the app asks for ACTION_IMAGE_CAPTURE with an output Uri, the test writes a
		// JPEG there and answers the capture, then answers the crop with a 150 by 150 bitmap.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.open_camera).performClick();
		Intent capture = shadowOf(app).peekNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		write((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		answer(info, Activity.RESULT_OK, null);
		answer(info, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		// Pressing 完成 sends the update; once it succeeds the button reads 编辑 again.
		click(info, R.id.edit_button);
		ShowApp.idle(2000);

		assertEquals("编辑", text(info, R.id.edit_button));
		Map<String, Object> user = serverUser(name);
		assertEquals("改名", user.get("nickName"));
		assertEquals("x@example.com", user.get("email"));
		assertEquals("13512345678", user.get("mobileNumber"));
		// The new password reaches the server hashed.
		assertEquals(Md5Util.md5("newpass"), user.get("password"));
		assertTrue(((String) user.get("iconUrl")).contains("/upload/"));

		click(info, R.id.logout_button);
		// Logout asks for confirmation, and the positive button sends the logout request.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShowApp.idle(1500);
		assertTrue(info.isFinishing());
		assertNull(app.getSessionUser());
		// Both the in-memory session and the stored one are gone.
		assertNull(UserStore.loadUser(app));
		assertTrue(server.requests().contains("/discuss/userLogOut"));
	}

	@Test
	public void theCircleTabListsTheTopicsWithAuthorTextPictureAndCounts() {
		MainActivity main = start();
		// Seed topics: the welcome topic has one reply and no picture, and the photo topic has a
		// picture.
		ListView list = circle(main);
		View welcome = row(list, "欢迎来到企业圈！大家可以在这里交流产品使用心得。");
		assertEquals("管理员", ((TextView) welcome.findViewById(R.id.post_nickname)).getText().toString());
		assertEquals("评论(1)", ((TextView) welcome.findViewById(R.id.post_count_comment)).getText().toString());
		assertEquals(View.GONE, welcome.findViewById(R.id.post_picture).getVisibility());
		// Rows without a picture hide the picture view, and rows with one show it.
		assertEquals(View.VISIBLE, row(list, "新品发布会现场照片分享。").findViewById(R.id.post_picture).getVisibility());
	}

	@Test
	public void publishingATopicWithAPictureShowsItInTheListOnReturn() throws Exception {
		MainActivity main = start();
		logIn(next(click(main, R.id.tv_menu_user_center), UserLoginActivity.class), "admin", "123456");
		ListView list = circle(main);
		// Publishing starts ReleasePostActivity for a result with request code 301; returning that
		// result makes the list show the new topic.
		click(main, R.id.publishButton);
		assertEquals(301, shadowOf(main).peekNextStartedActivityForResult().requestCode);
		ReleasePostActivity post = next(main, ReleasePostActivity.class);

		click(post, R.id.add_pic_camera_img);
		// captured() reads the output Uri from the still-pending camera intent, so the file must
		// be written before answer() consumes that intent.
		write(captured());
		answer(post, Activity.RESULT_OK, null);
		ShowApp.idle(1000);
		// The picture is previewed before the post is sent.
		assertNotNull(((ImageView) post.findViewById(R.id.release_post_preview_image)).getDrawable());
		type(post, R.id.release_post_content, "新话题");
		click(post, R.id.top_menu_ok);
		ShowApp.idle(3000);
		assertEquals("信息发布成功！", ShadowToast.getTextOfLatestToast());

		returnTo(post, main);
		ShowApp.idle(2000);
		// After returning, the new topic is first in the list and its picture is shown.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("新话题", ((TextView) row.findViewById(R.id.post_content)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.post_picture).getVisibility());
	}

	@Test
	public void aTopicOpensWithItsReplies() {
		PostDetailsActivity details = details(start(), "欢迎来到企业圈！大家可以在这里交流产品使用心得。");
		assertEquals("欢迎来到企业圈！大家可以在这里交流产品使用心得。", text(details, R.id.txtPostContent));
		// The reply list holds the seed reply.
		assertTrue(replies(details).contains("有问题可以随时留言。"));
	}

	@Test
	public void aReplyAppearsInTheTopicOnReturn() {
		MainActivity main = start();
		logIn(next(click(main, R.id.tv_menu_user_center), UserLoginActivity.class), "admin", "123456");
		PostDetailsActivity details = details(main, "新品发布会现场照片分享。");
		click(details, R.id.txtComment);
		ReleaseCommentActivity comment = next(details, ReleaseCommentActivity.class);
		// An empty reply is refused before any request is made.
		click(comment, R.id.txtConfirm);
		assertEquals("请先输入内容！", ShadowToast.getTextOfLatestToast());

		String reply = unique("回复");
		type(comment, R.id.etPostContent, reply);
		click(comment, R.id.txtConfirm);
		ShowApp.idle(1500);
		assertEquals("评论发布成功！", ShadowToast.getTextOfLatestToast());
		returnTo(comment, details);
		ShowApp.idle(1500);
		assertTrue(replies(details).contains(reply));
	}

	@Test
	public void sharingATopicHandsItsTextToTheSharePanelButForwardsNothing() {
		MainActivity main = start();
		logIn(next(click(main, R.id.tv_menu_user_center), UserLoginActivity.class), "admin", "123456");
		PostDetailsActivity details = details(main, "新品发布会现场照片分享。");
		// The share button opens the platform panel; the test finds a platform cell by its
		// Platform tag and taps it.
		click(details, R.id.txtShare);
		ShowApp.idle(300);
		AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
		findTagged(panel.getWindow().getDecorView()).performClick();
		// The tapped platform starts a chooser, and the send intent inside it carries the topic
		// text as its subject.
		Intent chooser = shadowOf(app).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("新品发布会现场照片分享。", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// Sharing does not call the forward endpoint.
		assertFalse(server.requests().contains("/discuss/forwardTopic"));
	}

	// ---- input checks and session rules ------------------------------------------------------------

	@Test
	public void theRegisterAndLoginFormsCheckEachFieldInTurn() {
		// A password of a single space counts as empty.
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		logIn(login, "admin", " ");
		assertEquals("请输入您的用户名或密码！", ShadowToast.getTextOfLatestToast());

		UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
		// Columns: username, password, confirmation, nickname, email, mobile, expected toast.
		// Checks run one after another (username, nickname, password, match, length of at least 6,
		// email format, mobile present, mobile format, then the server's duplicate check), so each
		// row passes the earlier checks and fails the next. An empty email passes; a blank mobile
		// counts as missing.
		String[][] cases = {
				{ "", "", "", "", "", "", "请输入注册用户名！" },
				{ "bob", "", "", "", "", "", "请输入注册昵称！" },
				{ "bob", "secret1", "", "鲍勃", "", "", "请输入注册密码！" },
				{ "bob", "secret1", "secret2", "鲍勃", "", "", "两次密码输入不一致，请重新输入！" },
				{ "bob", "12345", "12345", "鲍勃", "", "", "请输入6位以上的密码！" },
				{ "bob", "123456", "123456", "鲍勃", "bob@", "", "请输入正确格式的邮箱！" },
				{ "bob", "123456", "123456", "鲍勃", "", " ", "请输入注册手机号！" },
				{ "bob", "123456", "123456", "鲍勃", "bob@example.com", "13012345678", "请输入正确格式的手机号！" },
				{ "admin", "123456", "123456", "鲍勃", "", "13912345678", "该用户名已被注册" } };
		for (String[] c : cases) {
			fillRegister(register, c[0], c[1], c[2], c[3], c[4], c[5]);
			click(register, R.id.edit_button);
			ShowApp.idle(800);
			assertEquals(c[0] + "/" + c[1], c[6], ShadowToast.getTextOfLatestToast());
		}
		// Only the last row reaches the server; every other row is stopped by a local check.
		assertEquals(1, server.requests().stream().filter(r -> r.equals("/discuss/userRegist")).count());
		// A failed registration keeps the form open.
		assertFalse(register.isFinishing());
	}

	@Test
	public void theUserPageAsksToLogInAgainWhenTheServerEndedTheSessionAndChecksEdits() {
		logIn(Robolectric.buildActivity(UserLoginActivity.class).setup().get(), "admin", "123456");
		// Only the server ends the session, so the local session still looks valid; the page asks
		// anyway, and the expired answer leads to a toast and a login with request code 400.
		server.expireSessions();
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		ShowApp.idle(1500);
		assertEquals("用户会话已过期，请重新登录！", ShadowToast.getTextOfLatestToast());
		assertEquals(400, shadowOf(info).peekNextStartedActivityForResult().requestCode);
		UserLoginActivity login = next(info, UserLoginActivity.class);
		logIn(login, "admin", "123456");
		returnTo(login, info);
		ShowApp.idle(1500);
		// After the login result, the page reloads and shows admin again.
		assertEquals("admin", text(info, R.id.username_edit));

		click(info, R.id.edit_button);
		// Edit checks, one per row: blank nickname, passwords that differ, bad email, empty
		// mobile, 10-digit mobile. An empty password pair and an empty email are accepted.
		String[][] cases = {
				{ " ", "", "", "", "13800000000", "请输入更改昵称！" },
				{ "管理员", "abc", "abd", "", "13800000000", "两次密码输入不一致，请重新输入！" },
				{ "管理员", "", "", "a@b", "13800000000", "请输入正确格式的邮箱！" },
				{ "管理员", "", "", "", "", "请输入注册手机号！" },
				{ "管理员", "", "", "", "1381234567", "请输入正确格式的手机号！" } };
		for (String[] c : cases) {
			type(info, R.id.nickname_edit, c[0]);
			type(info, R.id.password_edit, c[1]);
			type(info, R.id.confirm_password_edit, c[2]);
			type(info, R.id.email_edit, c[3]);
			type(info, R.id.mobile_edit, c[4]);
			click(info, R.id.edit_button);
			assertEquals(c[5], ShadowToast.getTextOfLatestToast());
		}
		// None of these rows reached the server.
		assertFalse(server.requests().contains("/discuss/userUpdate"));

		type(info, R.id.mobile_edit, "13800000000");
		// With the server stopped, the update fails and the handler shows the save-failure toast.
		BackendServer.stop();
		click(info, R.id.edit_button);
		ShowApp.idle(1500);
		assertEquals("个人信息修改失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theUserPageOpenedOfflineEditsAndSendsOnceTheNetworkIsBack() {
		logIn(Robolectric.buildActivity(UserLoginActivity.class).setup().get(), "admin", "123456");
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		// With no active network, the page opens without a request, so no progress bar is shown.
		shadowOf(network).setActiveNetworkInfo(null);
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertEquals(View.GONE, info.findViewById(R.id.progress_bar).getVisibility());
		click(info, R.id.edit_button);
		assertEquals("完成", text(info, R.id.edit_button));
		type(info, R.id.nickname_edit, "离线改名");
		type(info, R.id.mobile_edit, "13800000000");
		// Saving while offline sends nothing and leaves the page editing, so the next press can
		// still send.
		click(info, R.id.edit_button);
		assertEquals(View.GONE, info.findViewById(R.id.progress_bar).getVisibility());

		shadowOf(network).setActiveNetworkInfo(online);
		// Once online, the same button press sends the update.
		click(info, R.id.edit_button);
		ShowApp.idle(1500);
		assertEquals("编辑", text(info, R.id.edit_button));
		assertEquals("离线改名", serverUser("admin").get("nickName"));
	}

	@Test
	public void aStoredSessionIsRestoredOnlyUntilItsExpiry() {
		logIn(Robolectric.buildActivity(UserLoginActivity.class).setup().get(), "admin", "123456");
		app.setUser(null); // the process ends
		// Putting the stored expiry in the past means the next start restores no session.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("expireTime", System.currentTimeMillis() - 1).commit();
		MainActivity main = start();
		circle(main);
		assertNull(app.getSessionUser());
		click(main, R.id.tv_menu_user_center);
		// With no session at all, login is a plain start, so the request code is -1.
		assertEquals(-1, shadowOf(main).peekNextStartedActivityForResult().requestCode);
		next(main, UserLoginActivity.class);
	}

	@Test
	public void publishingNeedsALoginAndAnEndedSessionAsksForItAgain() {
		MainActivity main = start();
		circle(main);
		// Without a login, publish goes to the login screen.
		next(click(main, R.id.publishButton), UserLoginActivity.class);

		// A login on a separate login screen sets the app-wide session that main then uses.
		logIn(Robolectric.buildActivity(UserLoginActivity.class).setup().get(), "admin", "123456");
		ReleasePostActivity post = next(click(main, R.id.publishButton), ReleasePostActivity.class);
		click(post, R.id.top_menu_ok);
		assertEquals("请先输入内容！", ShadowToast.getTextOfLatestToast());
		click(post, R.id.add_pic_album_img);
		// A picked file that is not an image type is refused; a readable-looking image path that
		// can't be loaded gives a different toast.
		answer(post, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/notes.txt")));
		assertEquals("不支持改格式的图片！", ShadowToast.getTextOfLatestToast());
		click(post, R.id.add_pic_album_img);
		answer(post, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/photo.jpg")));
		assertEquals("获取图片失败，请重新选择！", ShadowToast.getTextOfLatestToast());
		// Ending the session on the server makes the post fail with the expired answer; the post
		// screen asks for login with request code 300 and keeps the typed text, so a second press
		// publishes it.
		server.expireSessions();
		type(post, R.id.release_post_content, "过期后发布");
		click(post, R.id.top_menu_ok);
		ShowApp.idle(1500);
		assertTrue(ShadowToast.showedToast("用户会话已过期，请重新登录！"));
		assertEquals(300, shadowOf(post).peekNextStartedActivityForResult().requestCode);
		UserLoginActivity login = next(post, UserLoginActivity.class);
		logIn(login, "admin", "123456");
		returnTo(login, post);
		click(post, R.id.top_menu_ok);
		ShowApp.idle(1500);
		assertEquals("信息发布成功！", ShadowToast.getTextOfLatestToast());
		// The server keeps the post at index 2, after the seed topics.
		assertEquals("过期后发布", server.topics().get(2).get("content"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded and drawn as on a device
	public void aBigSquarePhotoIsPreviewedSmallAndPostedButAFileThatIsNoPictureFailsThePost() throws Exception {
		MainActivity main = start();
		logIn(next(click(main, R.id.tv_menu_user_center), UserLoginActivity.class), "admin", "123456");
		circle(main);
		ReleasePostActivity post = next(click(main, R.id.publishButton), ReleasePostActivity.class);
		click(post, R.id.add_pic_camera_img);
		write(captured(), 1440, 1440);
		answer(post, Activity.RESULT_OK, null);
		ShowApp.idle(1000);
		// A 1440 by 1440 photo is kept scaled down, to less than 1440 pixels wide.
		assertTrue(ReleasePostActivity.getBitmap(post).getWidth() < 1440);
		type(post, R.id.release_post_content, "方图");
		click(post, R.id.top_menu_ok);
		ShowApp.idle(3000);
		assertEquals("信息发布成功！", ShadowToast.getTextOfLatestToast());

		post = next(click(main, R.id.publishButton), ReleasePostActivity.class);
		click(post, R.id.add_pic_camera_img);
		// Overwrites the camera output with text, so the picture can't be decoded and the post
		// fails.
		try (FileOutputStream out = new FileOutputStream(captured().getPath())) {
			out.write("不是图片".getBytes("UTF-8"));
		}
		answer(post, Activity.RESULT_OK, null);
		type(post, R.id.release_post_content, "坏图");
		click(post, R.id.top_menu_ok);
		ShowApp.idle(1500);
		assertEquals("信息发布失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void topicsAndRepliesThatSpellNullShowAsWritten() throws Exception {
		// Content is sent directly through HttpUtil with admin's token, so topic and reply texts
		// contain the word null.
		String token = token();
		send(ApiEndpoints.POST_IMAGE, "tokenId", token, "content", "返回值为null怎么办？");
		send(ApiEndpoints.REPLY, "tokenId", token, "content", "先判断是否为null。", "replyTopicId", "1");
		MainActivity main = start();
		row(circle(main), "返回值为null怎么办？");
		assertTrue(replies(details(main, "欢迎来到企业圈！大家可以在这里交流产品使用心得。")).contains("先判断是否为null。"));
	}

	@Test
	public void aReplyAfterTheSessionEndedAsksForTheLoginAgain() {
		MainActivity main = start();
		logIn(next(click(main, R.id.tv_menu_user_center), UserLoginActivity.class), "admin", "123456");
		PostDetailsActivity details = details(main, "新品发布会现场照片分享。");
		ReleaseCommentActivity comment = next(click(details, R.id.txtComment), ReleaseCommentActivity.class);
		server.expireSessions();
		type(comment, R.id.etPostContent, "晚了");
		click(comment, R.id.txtConfirm);
		ShowApp.idle(1500);
		assertEquals("用户会话已过期，请重新登录！", ShadowToast.getTextOfLatestToast());
		assertEquals(300, shadowOf(comment).peekNextStartedActivityForResult().requestCode);
		UserLoginActivity login = next(comment, UserLoginActivity.class);
		logIn(login, "admin", "123456");
		returnTo(login, comment);
		click(comment, R.id.txtConfirm);
		ShowApp.idle(1500);
		assertEquals("评论发布成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theTopicListComesInPagesOf20AndRefreshShowsNewTopics() throws Exception {
		String token = token();
		// 25 new topics on top of the seed ones; the first page holds 20.
		for (int i = 0; i < 25; i++) {
			send(ApiEndpoints.POST_IMAGE, "tokenId", token, "content", "话题" + i);
		}
		MainActivity main = start();
		ListView list = circle(main);
		assertEquals(20, list.getCount());
		list.setSelection(19);
		ShowApp.idle(300);
		((EnterpriseCircleFragment) ReflectionHelpers.getField(main, "thirdFragment")).onScrollStateChanged(list, 0);
		ShowApp.idle(1500);
		assertEquals(27, list.getCount());

		send(ApiEndpoints.POST_IMAGE, "tokenId", token, "content", "刚发的");
		click(main, R.id.refreshButton);
		ShowApp.idle(1500);
		// Refresh reloads from the top, so the newest topic comes first.
		assertEquals("刚发的", ((Post) list.getAdapter().getItem(0)).getContent());
	}

	@Test
	public void theRepliesComeInPagesOf20() throws Exception {
		String token = token();
		for (int i = 0; i < 25; i++) {
			send(ApiEndpoints.REPLY, "tokenId", token, "content", "回复" + i, "replyTopicId", "1");
		}
		PostDetailsActivity details = details(start(), "欢迎来到企业圈！大家可以在这里交流产品使用心得。");
		ListView list = (ListView) details.findViewById(R.id.mlvReplyList);
		assertEquals(20, list.getCount());
		details.onScrollStateChanged(list, 0);
		ShowApp.idle(1500);
		// The second page brings the rest: 25 new replies plus 1 seed reply gives 26.
		assertEquals(26, list.getCount());
		assertTrue(replies(details).contains("有问题可以随时留言。"));
	}

	// ---- helpers -----------------------------------------------------------------------------------

	private MainActivity start() {
		// Clears the intents started on the way in, so next() sees only those the test causes.
		MainActivity main = (MainActivity) TestSupport.startAsReturningUser();
		shadowOf(app).clearNextStartedActivities();
		return main;
	}

	/**
	 * Returns the activity, so a click can be passed straight to next().
	 */
	private static <T extends Activity> T click(T activity, int id) {
		activity.findViewById(id).performClick();
		return activity;
	}

	/** Starts the activity that was asked for (it must be of the given class) and lets it load. */
	private <T extends Activity> T next(Activity from, Class<T> type) {
		// Only peeks, so the intent stays queued for ShowApp.follow.
		Intent intent = shadowOf(app).peekNextStartedActivity();
		assertNotNull(type.getSimpleName() + " was not started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return type.cast(ShowApp.follow(from));
	}

	/** Answers the request the activity made last, as the picked app would. */
	private void answer(Activity activity, int resultCode, Intent data) {
		// Takes the next started intent as the request being answered, so answers must come in the
		// order the requests were made.
		shadowOf(activity).receiveResult(shadowOf(app).getNextStartedActivity(), resultCode, data);
		ShowApp.idle(300);
	}

	/** Hands the finished child's result back to the activity that started it. */
	private static void returnTo(Activity child, Activity parent) {
		// Only a finished child has a final result to pass back.
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private static void logIn(UserLoginActivity login, String name, String password) {
		type(login, R.id.et_username, name);
		type(login, R.id.et_password, password);
		click(login, R.id.login_button);
		// Waits for the login request and its answer.
		ShowApp.idle(1500);
	}

	private static void fillRegister(Activity a, String name, String pw, String again, String nick, String email, String mobile) {
		type(a, R.id.username_edit, name);
		type(a, R.id.password_edit, pw);
		type(a, R.id.confirm_password_edit, again);
		type(a, R.id.nickname_edit, nick);
		type(a, R.id.email_edit, email);
		type(a, R.id.mobile_edit, mobile);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String unique(String prefix) {
		// Up to nine digits from the nanosecond clock keep names short and different between
		// calls.
		return prefix + System.nanoTime() % 1000000000L;
	}

	private ListView circle(MainActivity main) {
		click(main, R.id.ll_btn_third);
		ShowApp.idle(1500);
		ListView list = (ListView) main.findViewById(R.id.listView);
		// An empty list means the topics did not load.
		assertTrue(list.getCount() > 0);
		return list;
	}

	private static View row(ListView list, String content) {
		for (int i = 0; i < list.getCount(); i++) {
			// Each row is built fresh with a null convertView, so rows off screen are checked too.
			View row = list.getAdapter().getView(i, null, list);
			if (content.equals(((TextView) row.findViewById(R.id.post_content)).getText().toString())) {
				return row;
			}
		}
		throw new AssertionError("no topic " + content);
	}

	private PostDetailsActivity details(MainActivity main, String content) {
		ListView list = circle(main);
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (content.equals(((TextView) row.findViewById(R.id.post_content)).getText().toString())) {
				// The position also serves as the row id here.
				list.performItemClick(row, i, i);
				return next(main, PostDetailsActivity.class);
			}
		}
		throw new AssertionError("no topic " + content);
	}

	private static String replies(PostDetailsActivity details) {
		ListView list = (ListView) details.findViewById(R.id.mlvReplyList);
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			all.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.comment_content)).getText()).append('\n');
		}
		return all.toString();
	}

	/**
	 * Depth-first search for the first view whose tag is a ShareSDK Platform; null if none is
	 * found.
	 */
	private static View findTagged(View view) {
		if (view.getTag() instanceof cn.sharesdk.framework.Platform) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findTagged(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private File image(String name) throws Exception {
		File file = new File(app.getCacheDir(), name);
		write(Uri.fromFile(file));
		return file;
	}

	private static void write(Uri uri) throws Exception {
		// Writes an 800 by 600 picture unless a size is given.
		write(uri, 800, 600);
	}

	private static void write(Uri uri, int width, int height) throws Exception {
		try (FileOutputStream out = new FileOutputStream(uri.getPath())) {
			// A real JPEG, so the app's decoding works on it.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/** Where the camera was asked to save its picture. */
	private Uri captured() {
		// Must be called while the camera intent is still queued; after answer() it is gone.
		return (Uri) shadowOf(app).peekNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
	}

	private Map<String, Object> serverUser(String name) {
		for (Map<String, Object> user : server.users()) {
			if (name.equals(user.get("username"))) {
				return user;
			}
		}
		throw new AssertionError("no user " + name);
	}

	/** A user registered on the server beforehand, with the password 123456. */
	private String registered() {
		String name = unique("u");
		// The password is hashed before sending, as the app does.
		send(ApiEndpoints.REGISTER, "username", name, "password", Md5Util.md5("123456"), "nickName", "会员", "mobileNumber", "13800000001");
		return name;
	}

	private String token() throws Exception {
		String body = send(ApiEndpoints.LOGIN, "username", "admin", "password", Md5Util.md5("123456"));
		// The login answer holds data as a JSON string, so it is parsed twice to reach tokenId.
		return new JSONObject(new JSONObject(body).getString("data")).getString("tokenId");
	}

	/** A request as the app sends them (its base params aside). */
	private static String send(String url, String... keysAndValues) {
		HashMap<String, String> p = new HashMap<String, String>();
		// Arguments come as key, value pairs; an odd count throws at the last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			p.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return new HttpUtil().httpPost(url, AdNewsJsonBuilder.mapToJson(p));
	}

	/**
	 * The device's media store, as far as a camera request needs it: for an app targeting API 19 the
	 * platform has it scan the file: EXTRA_OUTPUT and sends the Uri it answers (here the file's own).
	 */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle answer = new Bundle();
			// Answers every call with the file's own Uri, built from arg as a path.
			answer.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return answer;
		}

		@Override
		public boolean onCreate() {
			// True marks the provider as loaded.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
