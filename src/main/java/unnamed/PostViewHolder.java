/*
 * Caches the views of one post row and is stored as the row's tag by PostAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class PostViewHolder {
    ImageView avatar;
    TextView nickName;
    TextView content;
    ImageView picture;
    //发布来源
    TextView fromView;
    //转发数量
    TextView forwardCount;
    //评论数目
    TextView replyCount;
}
