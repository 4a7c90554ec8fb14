/*
 * Button handler of the push dialog that opens the pushed item. Type "news" starts
 * PushNewsDetailsActivity with the id as the long extra "newsId". Any other type, null included,
 * starts MainActivity with no extras.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.portal.activity.MainActivity;
import com.portal.activity.PushNewsDetailsActivity;

final class PushNewsClickListener implements DialogInterface.OnClickListener {
    final long newsId;
    final String pushType;
    final Context context;

    PushNewsClickListener(Context context, String pushType, long newsId) {
        this.context = context;
        this.pushType = pushType;
        this.newsId = newsId;
    }

    private void launchTargetActivity(Context context, String pushType, long newsId) {
        Intent intent;
        if ("news".equals(pushType)) {
            intent = new Intent(context, PushNewsDetailsActivity.class);
            intent.putExtra("newsId", newsId);
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        // Needed because the context may not be an Activity, as with the system-alert dialog, and
        // starting an activity from such a context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.launchTargetActivity(this.context, this.pushType, this.newsId);
    }
}
