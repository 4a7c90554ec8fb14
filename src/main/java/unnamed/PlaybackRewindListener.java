package unnamed;

import android.media.MediaPlayer;

import com.portal.zxing.CaptureActivity;

/**
 * 播放完成处理类，这里主要是用来处理在播放完成后把播放位置设为初始状态
 */
public class PlaybackRewindListener implements MediaPlayer.OnCompletionListener {

	/**
	 * Each completion rewinds the player to 0 ms, so the next start() plays from the beginning.
	 */
	final CaptureActivity activity;
    public PlaybackRewindListener(CaptureActivity captureActivity)
    {
        activity = captureActivity;
    }

	/**
	 * 方法，当进度条处于播放完成时的响应方法
	 * 
	 * @param mediaPlayer 播放器mediaPlayer
	 */
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// Rewind to the start once playback has completed.
		mediaPlayer.seekTo(0);
	}

}
