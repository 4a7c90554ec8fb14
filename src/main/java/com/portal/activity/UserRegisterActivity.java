/*
 * Collects a new account's details and an optional avatar, validates them and starts
 * RegisterThread, whose outcome comes back through RegisterHandler. Static getters expose the
 * username and MD5 password along with the file and dialog state used by the avatar listeners.
 * Avatar handling follows the same path as the profile screen: camera or gallery, a 1:1 crop at
 * 320 by 320, then the crop saved as temp.jpg in the upload directory, whose path goes with the
 * request.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.portal.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.FormValidator;
import unnamed.Md5Util;
import unnamed.RegisterCameraClickListener;
import unnamed.RegisterGalleryClickListener;
import unnamed.RegisterHandler;
import unnamed.RegisterThread;

public class UserRegisterActivity extends BaseActivity {

    private TextView cancelText;
    private TextView submitText;
    private EditText usernameEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private EditText nickNameEdit;
    private EditText emailEdit;
    private EditText mobileEdit;
    private ProgressBar progressBar;

    private ImageView avatarView;

    private String username;
    private String password;
    private String confirmPassword;
    private String nickName;
    private String mobile;
    private String email;

    /**
     * MD5 digest of the password. It is set only after every check passes and is readable through
     * getEncryptedPassword.
     */
    private String encryptedPassword;
    /**
     * Image path sent with the registration. It is null when no avatar was chosen, the gallery URI
     * path after a pick, and the temp.jpg path after a saved crop.
     */
    private String imagePath;
    private String imageDir;
    private File tempFile;
    /**
     * Camera output file, set from outside through setCameraFile. It falls back to updateTemp.jpg
     * when still null at capture time.
     */
    private File cameraFile;
    private Bitmap avatarBitmap;
    private AlertDialog avatarDialog = null;

    private Handler handler = new RegisterHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        // The upload directory is created on demand, and its absolute path is reused for the
        // camera and crop files.
        File dir = ImageCache.a(activity, "upload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        imageDir = dir.getAbsolutePath();
        bindViews();
        bindClickListeners();
        applyThemeColor();
    }

    private void bindViews() {
        cancelText = (TextView) findViewById(R.id.cancel_text);
        submitText = (TextView) findViewById(R.id.edit_button);
        usernameEdit = (EditText) findViewById(R.id.username_edit);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password_edit);
        nickNameEdit = (EditText) findViewById(R.id.nickname_edit);
        emailEdit = (EditText) findViewById(R.id.email_edit);
        mobileEdit = (EditText) findViewById(R.id.mobile_edit);
        avatarView = (ImageView) findViewById(R.id.avatar);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    private void bindClickListeners() {
        cancelText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    /**
     * Reads and trims every field, then checks them in order and stops at the first failure with a
     * toast. Only when all checks pass does it hash the password, show the spinner and start the
     * thread.
     */
    private void submitRegister() {
        username = usernameEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        nickName = nickNameEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();
        email = emailEdit.getText().toString().trim();
        mobile = mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            showToast("请输入注册用户名！");
        } else if (TextUtils.isEmpty(nickName)) {
            showToast("请输入注册昵称！");
        } else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            showToast("请输入注册密码！");
        } else if (!password.equals(confirmPassword)) {
            showToast("两次密码输入不一致，请重新输入！");
        } else if (password.length() < 6) {
            showToast("请输入6位以上的密码！");
        } else if (!TextUtils.isEmpty(email) && !FormValidator.isEmail(email)) {
            showToast("请输入正确格式的邮箱！");
        } else if (TextUtils.isEmpty(mobile)) {
            showToast("请输入注册手机号！");
        } else if (!TextUtils.isEmpty(mobile) && !FormValidator.isMobile(mobile)) {
            showToast("请输入正确格式的手机号！");
        } else {
            encryptedPassword = Md5Util.md5(password);
            progressBar.setVisibility(View.VISIBLE);
            // imagePath may be null, in which case the registration carries no avatar path.
            new RegisterThread(activity, handler, username, encryptedPassword, nickName, email, mobile, imagePath).start();
        }
    }

    public static ProgressBar getProgressBar(UserRegisterActivity activity) {
        return activity.progressBar;
    }

    public static AlertDialog getAvatarDialog(UserRegisterActivity activity) {
        return activity.avatarDialog;
    }

    /**
     * These static accessors let code outside this class read and set the private camera,
     * temp-file and directory state used in the avatar flow.
     */
    public static File getCameraFile(UserRegisterActivity activity) {
        return activity.cameraFile;
    }

    public static File setCameraFile(UserRegisterActivity activity, File file) {
        activity.cameraFile = file;
        return file;
    }

    public static File setTempFile(UserRegisterActivity activity, File file) {
        activity.tempFile = file;
        return file;
    }

    public static File getTempFile(UserRegisterActivity activity) {
        return activity.tempFile;
    }

    public static String getImageDir(UserRegisterActivity activity) {
        return activity.imageDir;
    }

    /**
     * Holds the trimmed username from the last submit attempt, even if that attempt failed
     * validation.
     */
    public static String getUsername(UserRegisterActivity activity) {
        return activity.username;
    }

    public static String getEncryptedPassword(UserRegisterActivity activity) {
        return activity.encryptedPassword;
    }

    /**
     * Requests a 1:1 crop scaled to 320 by 320, with the bitmap returned in the extras and
     * delivered as request 3.
     */
    public void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Writes the "data" bitmap as a JPEG at quality 100 to temp.jpg, replacing any old file. A
     * failed write deletes the partial file, and imagePath moves to temp.jpg only if the file
     * exists afterwards.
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
                tempFile.delete();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                    }
                }
            }
            if (tempFile != null && tempFile.exists()) {
                imagePath = imageDir + "/temp.jpg";
            }
            // The preview is set whether or not the write succeeded.
            avatarView.setImageDrawable(drawable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1: camera capture, 2: gallery pick, 3: cropped image
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        if (cameraFile == null) {
                            cameraFile = new File(imageDir, "updateTemp.jpg");
                        }
                        startCrop(Uri.fromFile(cameraFile));
                        break;
                    case 2:
                        startCrop(data.getData());
                        // The gallery URI path is recorded at once. If the crop is then cancelled,
                        // that path stays; a saved crop later replaces it with temp.jpg.
                        imagePath = data.getData().getPath();
                        break;
                    case 3:
                        // A crop result with no intent is skipped, so the preview and path stay as
                        // they were.
                        if (data != null)
                            saveCroppedImage(data);
                        break;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs before the default back handling, so the screen closes with no result set.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.cancel_text:
                finish();
                break;
            case R.id.edit_button:
                // Hides the keyboard and then submits. Unlike the profile screen, no flag gates
                // this, so each tap that passes validation starts its own thread.
                InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                submitRegister();
                break;
            case R.id.avatar:
                final View layout = LayoutInflater.from(this).inflate(R.layout.dialog_portrait, null);
                LinearLayout cameraLayout = (LinearLayout) layout.findViewById(R.id.open_camera);
                LinearLayout galleryLayout = (LinearLayout) layout.findViewById(R.id.open_gallery);
                cameraLayout.setOnClickListener(new RegisterCameraClickListener(this));
                galleryLayout.setOnClickListener(new RegisterGalleryClickListener(this));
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
        // Recycles the cropped bitmap so its pixel memory is freed when the screen is destroyed.
        if (avatarBitmap != null) {
            avatarBitmap.recycle();
            avatarBitmap = null;
        }
    }
}
