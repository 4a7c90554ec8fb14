/*
 * Lets the user write a text post, optionally attach a photo taken with the camera or picked from
 * the gallery, and send both. Each picture button starts an outside activity; onActivityResult
 * turns its result into a file path in imagePath and hands that path to ImageDecodeTask on a
 * background thread. Confirm trims the text, rejects empty text, shows the progress bar and starts
 * PostImageThread with the session user's token, the text and imagePath. The static accessors let
 * helper classes read and set this activity's private views and bitmap. The cached bitmap is
 * recycled in onDestroy.
 */
package com.portal.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.asy.image.ImageCache;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.bean.User;

import java.io.File;
import java.io.IOException;

import unnamed.ImageDecodeTask;
import unnamed.PostImageThread;
import unnamed.ReleasePostHandler;
import unnamed.ReleasePostImageHandler;
import unnamed.WordCountWatcher;

public class ReleasePostActivity extends BaseActivity{
	//相机拍摄的图片临时文件
	private File cameraFile;
	//用户选取的图片临时文件
	private File galleryTempFile;
	//当前用户bean类
	private User user;
	//界面控件
	private TextView titleView,confirmButton,cancelButton;
	private EditText contentEditText;
	private ImageView previewImage,cameraButton,galleryButton;
	private TextView wordCountView;
	private ProgressBar progressBar;
	//路径
	private String imageDir,imagePath;
	//用户输入的内容
	private String content;
	//缓存使用到的Bitmap
	private Bitmap bitmap;
	//显示弹出窗
	private AlertDialog alertDialog = null;

	/**
	 * Passed to PostImageThread, so the submit thread reports back to this activity through it.
	 */
	private Handler handler = new ReleasePostHandler(this);
	public static Bitmap setBitmap(ReleasePostActivity activity,Bitmap bitmap){
		activity.bitmap = bitmap;
		return bitmap;
	}
	public static ProgressBar getProgressBar(ReleasePostActivity activity){
		return activity.progressBar;
	}
	//判断所选文件是否为支持的图片格式
	public static boolean isImageUri(Context activity,String imageUri){
		Cursor cursor = activity.getContentResolver().query(Uri.parse(imageUri), null, null, null, null);
		if(cursor != null){
			cursor.moveToFirst();
			imageUri = cursor.getString(1);
			cursor.close();
		}
		imageUri = imageUri.toLowerCase();
		return imageUri.endsWith(".jpg") || imageUri.endsWith(".gif") || imageUri.endsWith("png") || imageUri.endsWith(".jpeg");
	}
	public static TextView getWordCountView(ReleasePostActivity activity){
		return activity.wordCountView;
	}
	public static Bitmap getBitmap(ReleasePostActivity activity){
		return activity.bitmap;
	}
	public static ImageView getPreviewImage(ReleasePostActivity activity){
		return activity.previewImage;
	}
	//初始化各参数
	private void initPaths(){
		// The returned directory is created if it is absent; its absolute path is where the camera
		// and gallery temp files are placed.
		File file = ImageCache.a(activity,"upload");
		if(!file.exists())
			file.mkdirs();
		imageDir =  file.getAbsolutePath();
		user = ((PortalApplacation)getApplication()).getSessionUser();
	}
	//查找各控件
	private void findViews(){
		cancelButton = (TextView)findViewById(R.id.top_menu_back);
		titleView = (TextView)findViewById(R.id.top_menu_title);
		confirmButton = (TextView)findViewById(R.id.top_menu_ok);
		previewImage = (ImageView)findViewById(R.id.release_post_preview_image);
		contentEditText = (EditText)findViewById(R.id.release_post_content);
		cameraButton = (ImageView)findViewById(R.id.add_pic_camera_img);
		galleryButton = (ImageView)findViewById(R.id.add_pic_album_img);
		wordCountView = (TextView)findViewById(R.id.word_count_text);
		progressBar = (ProgressBar)findViewById(R.id.misc_progress);
	}
	//设置监听器
	private void setListeners(){
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
		contentEditText.addTextChangedListener(new WordCountWatcher(this));
	}
	//发表信息
	private void submitPost(){
		progressBar.setVisibility(View.VISIBLE);
		 // imagePath stays null when no picture was chosen and is passed on as it is.
		 new PostImageThread(this,handler,user.getTokenId(),content,imagePath).start();
	}
	private void initViews(){
		cancelButton.setText("取消");
		titleView.setText("发布信息");
		confirmButton.setText("确认发布");
		contentEditText.setHint("在此输入您要发布的信息");
		cameraButton.setVisibility(View.VISIBLE);
		galleryButton.setVisibility(View.VISIBLE);
	}
	//相机拍摄返回  	调用相册返回
	protected void onActivityResult(int requestCode,int resultCode,Intent intent){
		// Cancelled or failed results skip all handling and go straight to super.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case 1:
				// If the field is null here, the same fixed file name that onClick gives the
				// camera is rebuilt, so the path still points at the photo.
				if(cameraFile == null)
					cameraFile = new File(imageDir, "updateTemp.jpg");
				imagePath = cameraFile.getAbsolutePath();
				compressImage(cameraFile.getAbsolutePath());
				break;
			case 2:
				Uri imageUri = intent.getData();
				// The format is checked first, so an unsupported file shows a message and nothing
				// is decoded.
				if(!isImageUri(this, imageUri.toString())){
					showToast("不支持改格式的图片！");
					break;
				}
				Cursor cursor = getContentResolver().query(imageUri, null, null, null, null);
				if(cursor == null){
					showToast("获取图片失败，请重新选择！");
					break;
				}
				cursor.moveToFirst();
				// Column 1 is taken as the file path, as in isImageUri; this path replaces any
				// earlier camera path.
				imagePath = cursor.getString(1);
				cursor.close();
				compressImage(imagePath);
				break;
				case 300://重新获取当前用户
					user = ((PortalApplacation)getApplication()).getSessionUser();
					break;
			default: 
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	//点击事件
	public void onClick(View v){
		super.onClick(v);
		switch (v.getId()) {
		case R.id.add_pic_camera_img:
			// Any old photo is deleted so the camera writes a fresh file at the same fixed path.
			cameraFile = new File(imageDir,"updateTemp.jpg");
			if(cameraFile.exists())
				cameraFile.delete();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
			startActivityForResult(intent,1);
			break;
		case R.id.add_pic_album_img:
			galleryTempFile = new File(imageDir,"temp.jpg");
			// The temp file is only recreated, empty, when it already existed. The image that is
			// actually used comes from the returned URI in onActivityResult.
			if(galleryTempFile.exists()){
				galleryTempFile.delete();
				try {
					galleryTempFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			Intent choicelIntent = new Intent(Intent.ACTION_GET_CONTENT);
			choicelIntent.setType("image/*");
			choicelIntent.putExtra("outputFormat", "JPEG");
			choicelIntent.putExtra("output", Uri.fromFile(galleryTempFile));
			startActivityForResult(Intent.createChooser(choicelIntent, "选择图片"),2);
			break;
		case R.id.top_menu_back:
			finish();
			break;
		case R.id.top_menu_ok:
			// Trimming makes text of only spaces count as empty, so it is rejected.
			content = contentEditText.getText().toString().trim();
			if(TextUtils.isEmpty(content)){
				showToast("请先输入内容！");
				break;
			}
			submitPost();
			break;
		default:
			break;
		}
	}
	private void compressImage(String path){
		// Decoding runs on a new thread, and its result goes to ReleasePostImageHandler, so the UI
		// thread is not blocked.
		new Thread(new ImageDecodeTask(this,path,new ReleasePostImageHandler(this))).start();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.release_post_activity);
		// findViews must come before setListeners and initViews, which use the found views.
		findViews();
		initPaths();
		setListeners();
		initViews();
	}
	@Override
	protected void onDestroy(){
		// Recycles the decoded preview and drops the reference so its memory is freed when the
		// screen closes.
		if(bitmap != null){
			bitmap.recycle();
			bitmap = null;
		}
		super.onDestroy();
	}
}
