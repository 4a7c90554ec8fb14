/*
 * Shows posts as list rows with the author, text, source, forward and reply counts, an optional
 * picture and an avatar, and opens PostDetailsActivity for a tapped row. setPosts replaces and
 * addPosts appends, both keeping only Post elements. getView binds each row through PostViewHolder
 * and loads images with the image loader from BaseListAdapter. onItemClick runs only when this
 * adapter is set as the list's item click listener.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.portal.activity.PostDetailsActivity;
import com.portal.R;
import com.portal.bean.Post;

import java.util.ArrayList;
import java.util.List;

public class PostAdapter extends BaseListAdapter implements AdapterView.OnItemClickListener {

    private Resources resources;
    private ArrayList<Post> posts;

    public PostAdapter(FragmentActivity activity) {
        super(activity);
        // Kept for the formatted source and count strings built in getView.
        resources = activity.getResources();
        posts = new ArrayList<Post>();
    }

    public Post getPost(int position) {
        // Returns null when the list is empty; otherwise the position must be in range.
        return posts != null && posts.size() != 0 ? posts.get(position) : null;
    }

    public void setPosts(List<?> posts) {
        this.posts.clear();
        // Non-Post elements are skipped, and a null argument throws when iterated.
        for (Object objs : posts) {
            if (objs instanceof Post) {
                this.posts.add((Post) objs);
            }
        }
        notifyDataSetChanged();
    }

    public void addPosts(List<?> posts) {
        for (Object objs : posts) {
            if (objs instanceof Post) {
                this.posts.add((Post) objs);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return posts == null ? 0 : posts.size();
    }

    @Override
    public Object getItem(int position) {
        return getPost(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PostViewHolder holder;
        if (convertView == null) {
            holder = new PostViewHolder();
            convertView = inflater.inflate(R.layout.component_for_post_item, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.post_avatar);
            holder.nickName = (TextView) convertView.findViewById(R.id.post_nickname);
            holder.content = (TextView) convertView.findViewById(R.id.post_content);
            holder.picture = (ImageView) convertView.findViewById(R.id.post_picture);

            holder.fromView = (TextView) convertView.findViewById(R.id.post_from);
            holder.forwardCount = (TextView) convertView.findViewById(R.id.post_count_forward);
            holder.replyCount = (TextView) convertView.findViewById(R.id.post_count_comment);

            convertView.setTag(holder);
        } else {
            holder = (PostViewHolder) convertView.getTag();
        }

        Post post = getPost(position);
        if (post != null) {
            holder.nickName.setText(post.getUser().getNickName());
            holder.content.setText(post.getContent());

            // Each line comes from a format string resource; the counts are turned into strings
            // with + "" before being passed as format arguments.
            holder.fromView.setText(resources.getString(R.string.from_wandoujia, post.getFrom()));
            holder.forwardCount.setText(resources.getString(R.string.format_fw_count, post.getFwCount() + ""));
            holder.replyCount.setText(resources.getString(R.string.format_reply_count, post.getReplyCount() + ""));

            // The picture view is hidden when the post has no picture URL, so a recycled row never
            // keeps an earlier post's picture visible.
            if (!TextUtils.isEmpty(post.getPicUrl())) {
                holder.picture.setVisibility(View.VISIBLE);
                imageLoader.display(post.getPicUrl(), holder.picture);
            } else {
                holder.picture.setVisibility(View.GONE);
            }
            // The avatar falls back to the default user icon when the user has no icon URL;
            // getUser must not return null here.
            if (!TextUtils.isEmpty(post.getUser().getIconUrl())) {
                imageLoader.display(post.getUser().getIconUrl(), holder.avatar);
            } else {
                holder.avatar.setImageResource(R.drawable.ic_user_default);
            }
        }

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        Intent intent=new Intent(activity, PostDetailsActivity.class);
        // Both the whole post and its id are sent as extras, so Post must be Parcelable or
        // Serializable.
        intent.putExtra("post",getPost(position));
        intent.putExtra("postId",getPost(position).getId());
        activity.startActivity(intent);

    }
}
