/*
 * Publishes a post, optionally with a picture, and reports the outcome to the handler. When a path
 * is given, the picture is decoded at reduced size, scaled to 720 pixels wide, and turned upright
 * from its EXIF orientation. It is then compressed to PNG and sent as Base64 in the "image"
 * parameter beside the token and text. The reply is 212 on server code 0 and 412 otherwise, with
 * arg1 100001 passed on for that code.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.portal.bean.RequestResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 发帖时提交发布图片 
 *
 */
public class PostImageThread extends BaseRequestThread {

    private String tokenId;
    private String content;
    private String imagePath;
    /**
     * Holds the Base64 text of the last picture sent; it stays null when no path was given.
     */
    private String imageBase64;

    public PostImageThread(Activity activity, Handler handler,
                           String tokenId, String content, String path) {
        super(activity, handler);

        this.tokenId = tokenId;
        this.content = content;
        this.imagePath = path;
    }

    /**
     * Maps the file's EXIF orientation to clockwise degrees: 90, 180 or 270 for the three rotate
     * tags. It returns 0 when the file cannot be read, the tag is missing, or the tag holds any
     * other value, such as a mirror flag.
     */
    private int readExifRotation(String path) {
        int rotation = 0;

        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            DebugLog.log("Elnodor", "cannot read exif", e);
        }

        // Read rotation
        if (exif != null) {
            final int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                }
            }
        }

        return rotation;
    }

    private static final int IMG_SIZE_720 = 720;

    private Bitmap decodeScaledBitmap(String filePath) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, option);

        final int width = option.outWidth;
        final int height = option.outHeight;

        final int sampleSize;

        // The sample size is the width divided by 720, rounded down: 2000 wide gives 2, and 1000
        // wide gives 1.
        if (IMG_SIZE_720 < width) {
            sampleSize = option.outWidth / IMG_SIZE_720;
        } else {
            sampleSize = 1;
        }

        // A size of 1 becomes 2, so every picture is at least halved on decode: 1000 wide decodes
        // at 500, and 600 wide decodes at 300.
        option.inSampleSize = sampleSize == 1 ? sampleSize + 1 : sampleSize;

        option.inJustDecodeBounds = false;

        // On out of memory, retry twice with a larger sample size
        Bitmap b;
        try {
            b = BitmapFactory.decodeFile(filePath, option);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            option.inSampleSize += 1;
            try {
                b = BitmapFactory.decodeFile(filePath, option);
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
                option.inSampleSize += 1;
                b = BitmapFactory.decodeFile(filePath, option);
            }
        }

        // A file that is not a picture decodes to null.
        if (b == null) {
            return null;
        }

        // The output is always 720 wide, scaled up if decoding left it narrower, and the height
        // keeps the source's proportion: 3000 by 4000 gives 720 by 960. When the bounds could not
        // be read, 1280 is used as the height.
        Bitmap newBitmap = Bitmap.createScaledBitmap(b, IMG_SIZE_720,
                0 < width && 0 < height ? IMG_SIZE_720 * height / width : 1280, false);

        // Already at that size, the decoded bitmap itself comes back and must stay usable.
        if (newBitmap != b) {
            b.recycle();
        }

        return newBitmap;
    }

    @Override
    public void run() {
        if (handler != null) {
            if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
                Bitmap bitmap = decodeScaledBitmap(imagePath);
                if (bitmap == null) {
                    // An unreadable picture fails the post rather than going out without it.
                    handler.sendEmptyMessage(412);
                    return;
                }

                // Rotation is read from the original file, since a decoded Bitmap carries no EXIF
                // data.
                int rotation = readExifRotation(imagePath);
                if (0 != rotation) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // The unrotated bitmap is recycled once the rotated copy exists.
                    bitmap.recycle();
                    bitmap = rotatedBitmap;
                }

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                imageBase64 = Base64.encodeToString(outputStream.toByteArray(),
                        Base64.DEFAULT);
                params.put("image", imageBase64);

                bitmap.recycle();
            }

            params.put("tokenId", tokenId);
            params.put("content", content);

            String reqJson = requester.httpPost(ApiEndpoints.POST_IMAGE,
                    AdNewsJsonBuilder.mapToJson(params));

            // Both a null and an empty response send a plain 412.
            if (!TextUtils.isEmpty(reqJson)) {
                RequestResult result = BeanJsonParser.parseRequestResult(reqJson);

                // Sends 212 on code 0, 412 with arg1 100001 on that code and a plain 412 on any
                // other.
                switch (result.getCode()) {
                    case 0:
                        handler.sendEmptyMessage(212);
                        break;
                    case 100001:
                        Message fromServer = handler.obtainMessage();
                        fromServer.what = 412;
                        fromServer.arg1 = 100001;
                        fromServer.sendToTarget();
                        break;
                    default:
                        handler.sendEmptyMessage(412);
                        break;
                }

            } else {
                handler.sendEmptyMessage(412);
            }
        }

        // Aborting runs after every path except the early return for an unreadable picture.
        requester.abort();
    }
}
