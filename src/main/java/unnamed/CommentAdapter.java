/*
 * Adapts a list of Comment objects to list rows showing the author's nickname, the content and the
 * creation date. setComments replaces the list and addComments appends to it; both keep only
 * elements that are Comment instances and then notify the list. getView builds a row or reuses one
 * through a CommentViewHolder and fills it from getComment, using the inflater inherited from
 * BaseListAdapter.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.portal.R;
import com.portal.bean.Comment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseListAdapter {

    private ArrayList<Comment> comments;
    private SimpleDateFormat dateFormat;

    public CommentAdapter(FragmentActivity activity) {
        super(activity);
        comments = new ArrayList<Comment>();
        // One formatter is shared by every row, and SimpleDateFormat is not thread-safe, so it
        // should only be used from the thread that calls getView.
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    }

    public Comment getComment(int position) {
        return comments.get(position);
    }

    public void setComments(List<?> comments) {
        this.comments.clear();
        // Elements of any other type are skipped. A mixed list leaves only its comments, and an
        // empty list clears the adapter.
        for (Object objs : comments) {
            if (objs instanceof Comment) {
                this.comments.add((Comment) objs);
            }
        }
        notifyDataSetChanged();
    }

    public void addComments(List<?> comments) {
        for (Object objs : comments) {
            if (objs instanceof Comment) {
                this.comments.add((Comment) objs);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // A null convertView means there is no recycled row. The holder stored as the tag saves
        // findViewById lookups each time the row is reused.
        if (convertView == null) {
            holder = new CommentViewHolder();
            convertView = inflater.inflate(R.layout.component_for_comment_item, null);
            holder.nickName = (TextView) convertView.findViewById(R.id.comment_nickname);
            holder.content = (TextView) convertView.findViewById(R.id.comment_content);
            holder.date = (TextView) convertView.findViewById(R.id.comment_date);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        Comment comment = getComment(position);
        if (comment != null) {
            holder.nickName.setText(comment.getUser().getNickName());
            holder.content.setText(comment.getContent());
            holder.date.setText(dateFormat.format(comment.getDateCreated()));
        }

        return convertView;
    }
}
