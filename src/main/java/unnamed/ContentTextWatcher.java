/*
 * Counts what has been typed into the comment box and shows the count in the screen's status view;
 * only afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.portal.activity.ReleaseCommentActivity;

/**
 * Shows how many characters the comment has.
 */
public class ContentTextWatcher implements TextWatcher {

	final ReleaseCommentActivity activity;

	public ContentTextWatcher(ReleaseCommentActivity activity) {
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
		// Runs after every edit, deletions included, so the shown count always matches the current
		// text; e.g. typing five characters then deleting one shows 4.
		ReleaseCommentActivity.getStatusView(activity).setText("已输入" + s.length() + "字");
	}
}
