package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

class SearchFragmentHandler extends Handler {
	final SearchFragment fragment;

	SearchFragmentHandler(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// A reply to an earlier search, whose handler the fragment has replaced, is dropped.
		if (fragment.handler != this)
			return;
		// Any other reply, errors included, re-enables requests before the checks below run.
		fragment.canRequest = true;
		fragment.showState(2);
		if ((fragment.activity == null) || (fragment.activity.isFinishing()))
			return;
		if(!fragment.getFinished())
			return;
		switch (msg.what) {
		case 204:
			HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
			if (map != null) {
				// total is read only from the first reply after a reset, and later pages keep it.
				if (fragment.total == -1)
					fragment.total = ((Integer) map.get("total"))
							.intValue();
				// allLoaded is judged on the items of this query received before this page, so it
				// turns true one reply after the count reaches total.
				if (fragment.total == 0)
					fragment.showState(3);
				else if (fragment.offset >= fragment.total)
					fragment.allLoaded = true;
				ArrayList news = (ArrayList) map
						.get("result");
				if (news != null) {
					if (fragment.offset == 0)
						fragment.adapter.setNews(news);
					else
						fragment.adapter.addNews(news);
					fragment.offset += news.size();
				}
			}
			fragment.listView.onRefreshComplete();
			break;
		case 404:
			if ((fragment.adapter != null) && (fragment.adapter.getCount() > 0))
				fragment.showState(2);
			else
				fragment.showState(3);
			break;
		}
	}
}
