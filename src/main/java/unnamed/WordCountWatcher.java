/*
 * Only afterTextChanged is used; it runs after every edit, so the label always shows the full
 * current length.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.portal.activity.ReleasePostActivity;

/**
 * Shows how many characters the new post has.
 */
public class WordCountWatcher implements TextWatcher {

	final ReleasePostActivity activity;

	public WordCountWatcher(ReleasePostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// length counts UTF-16 units, so a character outside the Basic Multilingual Plane, such as
		// an emoji, counts as 2.
		ReleasePostActivity.getWordCountView(activity).setText("已输入" + s.length() + "字");
	}
}
