/*
 * Caches the three text views of a comment row and is stored as the row's tag.
 */
package unnamed;

import android.widget.TextView;

class CommentViewHolder {
    TextView nickName;
    TextView content;
    TextView date;
}
