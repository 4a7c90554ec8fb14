/*
 * Each reply first re-enables requests and shows state 2, then is ignored unless the activity is
 * live and getFinished() is true. A 208 carries the total and a batch of posts: the total is kept
 * from the first reply, state 3 marks an empty result, the batch replaces the adapter's posts at
 * offset 0 or is appended, and a replacement scrolls back to the top. A 408 picks state 2 or 3 by
 * whether the adapter holds posts.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles the post list replies for EnterpriseCircleFragment. total holds the result total from the
 * first reply, and offset counts the items received so far.
 */
class PostListHandler extends Handler
{
	final EnterpriseCircleFragment fragment;

	PostListHandler( EnterpriseCircleFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Set before any check so no reply, dropped or not, leaves further requests blocked.
		fragment.canRequest = true;
	    EnterpriseCircleFragment.showStateOf(fragment, 2);
	    // Replies that arrive once the activity is finishing, or before getFinished() is true, are
	    // dropped after the list has already been made visible.
	    if(fragment.activity == null || fragment.activity.isFinishing() ||!fragment.getFinished())
	      return;
	    switch (msg.what) {
	    case 208:
	      // Unchecked cast; obj must be the map built for code 208, with an Integer under total
	      // and a list under result.
	      HashMap<String, Object> map = (HashMap<String, Object>)msg.obj;
	      if (map != null)
	      {
	        // 记录结果总数
	        if ( fragment.total == -1)
	          fragment.total = ((Integer)map.get("total")).intValue();
	        // 判断是否还有新闻
	        if (fragment.total == 0) {
	          EnterpriseCircleFragment.showStateOf(fragment, 3);
	        } else if (fragment.adapter.getCount() >= fragment.total) {
	        	fragment.allLoaded = true;// 所有的项都已经加载
	        }
	        ArrayList posts = (ArrayList)map.get("result");
	        if (posts != null) {
	          if ( fragment.offset == 0) {
	        	  fragment.adapter.setPosts(posts);
	          } else {
	        	  fragment.adapter.addPosts(posts);
	          }
	          // Scrolls to the top only after a replacing batch that left posts, so a refresh
	          // opens on its first post.
	          if ( (fragment.offset == 0) && (fragment.adapter.getCount() > 0))
	            fragment.listView.setSelection(0);
	          // offset grows by the batch size, so two batches of 20 leave it at 40. Only at
	          // zero does a batch replace the list.
	          fragment.offset += posts.size();
	        }
	      }
	      break;
	    case 408:
	      // A failure keeps the list when it already has posts and shows state 3 when it is empty
	      // or has no adapter.
	      if ((fragment.adapter != null) && fragment.adapter.getCount() > 0)
	       EnterpriseCircleFragment.showStateOf(fragment, 2);
	      else
	    	  EnterpriseCircleFragment.showStateOf(fragment, 3);
	      break;
	    }
	}
}
