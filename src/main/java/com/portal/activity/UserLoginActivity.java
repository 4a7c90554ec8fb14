/*
 * Signs a user in either from typed credentials or straight after registration returns a username
 * and an MD5 password. Both paths meet in performLogin, which saves the credentials through
 * UserStore, shows the spinner and starts LoginThread, whose results go to LoginHandler.
 * autoLoginAllowed starts true and is cleared only on the post-registration path;
 * getAutoLoginAllowed exposes it.
 */
package com.portal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.portal.R;
import unnamed.LoginHandler;
import unnamed.LoginThread;
import unnamed.Md5Util;
import unnamed.UserStore;

public class UserLoginActivity extends BaseActivity {

    private TextView titleView;
    private EditText usernameEdit;
    private EditText passwordEdit;
    private Button loginButton;
    private Button registerButton;
    private ProgressBar progressBar;

    private String username;
    private String password;
    private String encryptedPassword;

    /**
     * Cleared only when login follows registration; onCreate sets it back to true.
     */
    private boolean autoLoginAllowed = true;

    private Handler handler = new LoginHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        autoLoginAllowed = true;
        bindViews();
        bindClickListeners();
        showLoginTitle();
        applyThemeColor();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.title_right_text);
        usernameEdit = (EditText) findViewById(2131165288);
        passwordEdit = (EditText) findViewById(2131165289);
        loginButton = (Button) findViewById(R.id.login_button);
        registerButton = (Button) findViewById(R.id.register_button);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    private void bindClickListeners() {
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    private void showLoginTitle() {
        titleView.setText("会员登录");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 100 is the one the register button uses. The returned password is already a
        // digest, so it is used as is without hashing again.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && null != intent) {
            username = intent.getStringExtra("username");
            encryptedPassword = intent.getStringExtra("passwordMd5");
            usernameEdit.setText(username);
            autoLoginAllowed = false;
            performLogin();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void performLogin() {
        // Credentials are saved before the login thread starts, so they are stored whether or not
        // that login succeeds.
        UserStore.saveCredentials(activity, username, encryptedPassword);
        progressBar.setVisibility(View.VISIBLE);
        new LoginThread(activity, handler, username, encryptedPassword).start();
    }

    public static ProgressBar getProgressBar(UserLoginActivity activity) {
        return activity.progressBar;
    }

    public static boolean getAutoLoginAllowed(UserLoginActivity activity) {
        return activity.autoLoginAllowed;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case 2131165210:
                finish();
                break;
            case R.id.login_button:
                username = usernameEdit.getText().toString().trim();
                password = passwordEdit.getText().toString().trim();
                // Both values are trimmed and must be non-empty; only the MD5 digest of the
                // password is passed on.
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    encryptedPassword = Md5Util.md5(password);
                    performLogin();
                } else {
                    showToast("请输入您的用户名或密码！");
                }
                break;
            case R.id.register_button:
                Intent intent = new Intent(activity, UserRegisterActivity.class);
                // Launched for a result so that a successful registration can log in at once
                // through onActivityResult.
                activity.startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }
}
