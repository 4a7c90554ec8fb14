/*
 * Shows the signed-in user's profile, lets the user switch into an edit mode, and sends changes
 * along with an optional new avatar. onCreate prepares an upload directory, binds the views, locks
 * the fields and starts a background fetch through UserInfoThread. Results come back through the
 * handler and are applied with fillUserInfo. The ready flag allows only one network request at a
 * time: a fetch or an update clears it before starting its thread, and the code here restores it
 * only when no network is found, so otherwise it stays false until setReady is called. Picking an
 * avatar runs the camera or the gallery, then a square crop, then writes the crop to temp.jpg in
 * the upload directory, and that path goes with the next update.
 */
package com.portal.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.asy.image.ImageCache;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.portal.R;
import com.portal.bean.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AvatarCameraClickListener;
import unnamed.AvatarGalleryClickListener;
import unnamed.FormValidator;
import unnamed.HttpUtil;
import unnamed.LogoutCancelListener;
import unnamed.LogoutConfirmListener;
import unnamed.Md5Util;
import unnamed.UpdateUserThread;
import unnamed.UserInfoHandler;
import unnamed.UserInfoThread;

/**
 * Extends BaseActivity, which must supply activity, imageLoader, showToast, applyThemeColor and
 * the base onClick, since none of them is declared in this class.
 */
public class UserInfoActivity extends BaseActivity {

    private TextView backView;
    private TextView editButton;
    private EditText usernameEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private EditText nickNameEdit;
    private EditText emailEdit;
    private EditText mobileEdit;
    private ImageView avatarView;
    private Button logoutButton;
    private ProgressBar progressBar;

    /**
     * Holds 11 while the fields are read-only and 12 while editing. The edit button moves it from
     * 11 to 12, and setEditState lets outside code set it.
     */
    private int editState;
    /**
     * True when no fetch or update is in flight. It gates requestUserInfo, sendUpdate and the edit
     * button, and its default of false blocks all three until resetEditState sets it.
     */
    private boolean ready;

    /**
     * MD5 digest of the new password. It is assigned only when a new password was typed; otherwise
     * it keeps its previous value, which is null until first set.
     */
    private String encryptedPassword;
    private String newPassword;
    private String confirmPassword;
    private String nickName;
    private String mobile;
    private String email;
    /**
     * Absolute path of the upload directory; both the camera file and the cropped temp.jpg are
     * placed here.
     */
    private String imageDir;
    private File tempFile;
    /**
     * Path sent with updates. It stays null until a cropped image has been written to disk.
     */
    private String tempImagePath;
    /**
     * Camera output file, set from outside through setCameraFile. It falls back to updateTemp.jpg
     * when still null at capture time.
     */
    private File cameraFile;
    /**
     * Last cropped bitmap. It is kept so onDestroy can recycle it.
     */
    private Bitmap avatarBitmap;
    private AlertDialog avatarDialog = null;

    private Handler handler = new UserInfoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // The directory is created on demand; mkdirs also creates any missing parents.
        File dir = ImageCache.a(activity, "upload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        imageDir = dir.getAbsolutePath();
        bindViews();
        bindClickListeners();
        applyThemeColor();
        // resetEditState has to run before requestUserInfo. It is what sets ready to true, and
        // without it the fetch would return at once.
        resetEditState();
        requestUserInfo();
    }

    private void bindViews() {
        backView = (TextView) findViewById(R.id.cancel_text);
        editButton = (TextView) findViewById(R.id.edit_button);
        usernameEdit = (EditText) findViewById(R.id.username_edit);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password_edit);
        nickNameEdit = (EditText) findViewById(R.id.nickname_edit);
        emailEdit = (EditText) findViewById(R.id.email_edit);
        mobileEdit = (EditText) findViewById(R.id.mobile_edit);
        avatarView = (ImageView) findViewById(R.id.avatar);
        logoutButton = (Button) findViewById(R.id.logout_button);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    private void bindClickListeners() {
        backView.setOnClickListener(this);
        editButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    private void resetEditState() {
        // 11 marks read-only mode. The username field is disabled here and nowhere re-enabled, so
        // it stays locked even while editing.
        editState = 11;
        usernameEdit.setEnabled(false);
        setFieldsEnabled(false);
        ready = true;
    }

    /**
     * Clears ready and shows the spinner before starting the thread. That blocks a second fetch or
     * an update until ready is set true again.
     */
    private void requestUserInfo() {
        if (ready) {
            ready = false;
            progressBar.setVisibility(View.VISIBLE);
            if (HttpUtil.isNetworkAvailable(activity)) {
                new UserInfoThread(activity, handler).start();
            } else {
                // With no network, the flag and spinner are restored at once so the user can retry
                // after the Wi-Fi dialog.
                ready = true;
                progressBar.setVisibility(View.GONE);
                HttpUtil.showWifiDialog(activity);
            }
        }
    }

    /**
     * Static entry point that lets code outside this class, holding only the activity, fill in the
     * fetched user.
     */
    public static void fillUserInfo(UserInfoActivity activity, User user) {
        activity.bindUserInfo(user);
    }

    private void bindUserInfo(User user) {
        usernameEdit.setText(user.getUsername());
        nickNameEdit.setText(user.getNickName());
        // Both password boxes always start blank. Leaving them blank during an edit means the
        // password is not changed.
        passwordEdit.setText("");
        confirmPasswordEdit.setText("");
        emailEdit.setText(user.getEmail());
        mobileEdit.setText(user.getMobileNumber());
        // The avatar is loaded only for a non-empty URL, so an empty one leaves whatever image the
        // view already shows.
        if (!TextUtils.isEmpty(user.getIconUrl())) {
            imageLoader.display(user.getIconUrl(), avatarView);
        }
    }

    private void setFieldsEnabled(boolean enabled) {
        passwordEdit.setEnabled(enabled);
        confirmPasswordEdit.setEnabled(enabled);
        nickNameEdit.setEnabled(enabled);
        emailEdit.setEnabled(enabled);
        mobileEdit.setEnabled(enabled);
        // The avatar opens its picker dialog only while editing, because it is clickable only
        // then.
        avatarView.setClickable(enabled);
    }

    private void sendUpdate() {
        if (ready) {
            ready = false;
            progressBar.setVisibility(View.VISIBLE);
            if (HttpUtil.isNetworkAvailable(activity)) {
                // tempImagePath is null unless a crop was saved, and encryptedPassword may be null
                // or a digest from an earlier submit.
                new UpdateUserThread(activity, handler, encryptedPassword, nickName, email, mobile, tempImagePath).start();
            } else {
                ready = true;
                progressBar.setVisibility(View.GONE);
                HttpUtil.showWifiDialog(activity);
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: nickname, then passwords, then email,
     * then mobile. For example, nickname "a", both passwords blank, email blank and mobile valid
     * passes and sends with no new password.
     */
    private void submitUpdate() {
        newPassword = passwordEdit.getText().toString().trim();
        nickName = nickNameEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();
        email = emailEdit.getText().toString().trim();
        mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入更改昵称！");
        } else if ((TextUtils.isEmpty(newPassword) && TextUtils.isEmpty(confirmPassword)) || newPassword.equals(confirmPassword)) {
            // Email is optional: an empty value skips the format check, and only a non-empty one
            // must satisfy FormValidator.isEmail.
            if (!TextUtils.isEmpty(email) && !FormValidator.isEmail(email)) {
                showToast("请输入正确格式的邮箱！");
            } else if (TextUtils.isEmpty(mobile)) {
                showToast("请输入注册手机号！");
            } else if (!TextUtils.isEmpty(mobile) && !FormValidator.isMobile(mobile)) {
                showToast("请输入正确格式的手机号！");
            } else {
                // Hashing happens only for a non-empty password, so a blank one sends whatever
                // encryptedPassword already holds.
                if (!TextUtils.isEmpty(newPassword)) {
                    encryptedPassword = Md5Util.md5(newPassword);
                }
                sendUpdate();
            }
        } else {
            showToast("两次密码输入不一致，请重新输入！");
        }
    }

    /**
     * The static setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static int setEditState(UserInfoActivity activity, int state) {
        activity.editState = state;
        return state;
    }

    public static boolean setReady(UserInfoActivity activity, boolean ready) {
        activity.ready = ready;
        return ready;
    }

    public static TextView getEditButton(UserInfoActivity activity) {
        return activity.editButton;
    }

    public static ProgressBar getProgressBar(UserInfoActivity activity) {
        return activity.progressBar;
    }

    public static Handler getHandler(UserInfoActivity activity) {
        return activity.handler;
    }

    public static File setCameraFile(UserInfoActivity activity, File file) {
        activity.cameraFile = file;
        return file;
    }

    public static File getCameraFile(UserInfoActivity activity) {
        return activity.cameraFile;
    }

    public static File setTempFile(UserInfoActivity activity, File file) {
        activity.tempFile = file;
        return file;
    }

    public static File getTempFile(UserInfoActivity activity) {
        return activity.tempFile;
    }

    public static String getImageDir(UserInfoActivity activity) {
        return activity.imageDir;
    }

    public static AlertDialog getAvatarDialog(UserInfoActivity activity) {
        return activity.avatarDialog;
    }

    /**
     * Asks a crop activity for a 1:1 crop scaled to 150 by 150. The bitmap comes back in the
     * result extras and arrives in onActivityResult as request 3. If no activity can handle the
     * intent, the exception is caught and a toast is shown.
     */
    public void startCrop(Uri uri) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 150);
            intent.putExtra("outputY", 150);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 3);
        } catch (Exception e) {
            showToast("当前Camera软件版本不支持裁剪图片！");
        }
    }

    /**
     * Reads the "data" bitmap from the crop result and writes it as a JPEG at quality 100 to
     * temp.jpg, replacing any earlier file. The preview is updated even if the write failed.
     */
    private void saveCroppedImage(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            avatarBitmap = (Bitmap) bundle.getParcelable("data");
            BitmapDrawable drawable = new BitmapDrawable(avatarBitmap);
            FileOutputStream fos = null;
            try {
                tempFile = new File(imageDir + "/temp.jpg");
                if (tempFile.exists() && tempFile.isFile()) {
                    tempFile.delete();
                }
                fos = new FileOutputStream(tempFile);
                avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed write deletes the partial file, so the existence check below leaves
                // tempImagePath unchanged.
                tempFile.delete();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                    }
                }
            }
            // The path is recorded only when the file really exists after writing.
            if (tempFile != null && tempFile.exists()) {
                tempImagePath = imageDir + "/temp.jpg";
            }
            avatarView.setImageDrawable(drawable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1: camera capture, 2: gallery pick, 3: cropped image, 400: reload user info
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // Falls back to updateTemp.jpg in the upload directory when no camera file
                        // was set before capture.
                        if (cameraFile == null) {
                            cameraFile = new File(imageDir, "updateTemp.jpg");
                        }
                        startCrop(Uri.fromFile(cameraFile));
                        break;
                    case 2:
                        startCrop(data.getData());
                        break;
                    case 3:
                        // A crop result with no intent is skipped, leaving both the preview and
                        // the path as they were.
                        if (data != null)
                            saveCroppedImage(data);
                        break;
                    case 400:
                        // The reload goes through the same ready gate, so it does nothing while
                        // another request is running.
                        requestUserInfo();
                        break;
                }
                break;

            // Any result other than RESULT_OK, such as a cancelled pick or crop, is ignored.
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.cancel_text:
                finish();
                break;
            case R.id.edit_button:
                // Taps on the edit button are ignored while a request is in flight.
                if (ready) {
                    if (editState == 11) {
                        editState = 12;
                        editButton.setText("完成");
                        setFieldsEnabled(true);
                        nickNameEdit.requestFocus();
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(nickNameEdit,
                                0);
                        // Places the cursor after the existing nickname so typing appends to it.
                        if (!TextUtils.isEmpty(nickNameEdit.getText().toString())) {
                            nickNameEdit.setSelection(nickNameEdit.getText().toString().length());
                        }
                    } else {
                        // Hides the keyboard and then validates. editState stays 12 here, so the
                        // screen returns to 11 only through setEditState.
                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                        }
                        submitUpdate();
                    }
                }
                break;
            case R.id.logout_button:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setMessage("是否退出登录？");
                builder.setNegativeButton("取消", new LogoutCancelListener(this));
                builder.setPositiveButton("确定", new LogoutConfirmListener(this));
                // The dialog cannot be cancelled, so only the two buttons close it.
                builder.setCancelable(false);
                builder.show();
                break;
            case R.id.avatar:
                final View layout = LayoutInflater.from(this).inflate(R.layout.dialog_portrait, null);
                LinearLayout cameraLayout = (LinearLayout) layout.findViewById(R.id.open_camera);
                LinearLayout galleryLayout = (LinearLayout) layout.findViewById(R.id.open_gallery);
                cameraLayout.setOnClickListener(new AvatarCameraClickListener(this));
                galleryLayout.setOnClickListener(new AvatarGalleryClickListener(this));
                AlertDialog.Builder avatarBuilder = new AlertDialog.Builder(this);
                avatarBuilder.setTitle("上传头像");
                avatarBuilder.setView(layout);
                // The dialog is stored so getAvatarDialog can return it to code outside this
                // class.
                avatarDialog = avatarBuilder.create();
                avatarDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the cropped bitmap's pixel memory once the screen is gone.
        if (avatarBitmap != null) {
            avatarBitmap.recycle();
            avatarBitmap = null;
        }
    }
}
