/*
 * Handles a tap on the advert banner by reading the advert at the fragment's current index through
 * ADBannerFragment's static accessors. An advert with a non-empty URL is opened through an
 * ACTION_VIEW intent, and a toast is shown if starting it throws. Any other advert sends the whole
 * advert list, converted to News items, to NewsDetailsActivity along with the current index and
 * the advert ids.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.portal.activity.NewsDetailsActivity;
import com.portal.bean.Advert;
import com.portal.bean.News;
import com.portal.fragment.ADBannerFragment;

import java.util.ArrayList;

public class AdBannerClickListener implements View.OnClickListener{
	final ADBannerFragment f;
	public AdBannerClickListener(ADBannerFragment f) {
		super();
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		//索引超出广告列表时不处理
		if(ADBannerFragment.getAdverts(f) != null&&ADBannerFragment.getAdverts(f).size()>ADBannerFragment.getIndex(f)){
			Advert a = ADBannerFragment.getAdverts(f).get(ADBannerFragment.getIndex(f));
			if(a != null && a.getUrl() != null && !TextUtils.isEmpty(a.getUrl())){
				try {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(a.getUrl()));
					f.getActivity().startActivity(i);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(f.getActivity(), "手机中没有安装可调用的浏览器", Toast.LENGTH_SHORT).show();
				}
			}else{
				News n = null;
				ArrayList<News> list = new ArrayList<News>();
				// Every advert becomes a News entry in list order, not just the tapped one, so the
				// index passed below still points at the tapped advert's entry.
				for(Advert ad : ADBannerFragment.getAdverts(f)){
					n = new News();
					n.setId(ad.getNewsId());
					n.setName(ad.getName());
					n.setPicUrl(ad.getPicUrl());

					list.add(n);
				}
				// adIds holds the advert ids in the same order as list, so position i in both
				// arrays refers to the same advert. The loop runs backwards but still fills every
				// index.
				long[] adIds = new long[ADBannerFragment.getAdverts(f).size()];
				for(int i=ADBannerFragment.getAdverts(f).size()-1;i>=0;i--){
					adIds[i] = ADBannerFragment.getAdverts(f).get(i).getId();
				}
				Intent i = new Intent(f.getActivity(),NewsDetailsActivity.class);
				Bundle b = new Bundle();
				b.putParcelableArrayList("list", list);
				b.putInt("index", ADBannerFragment.getIndex(f));
				b.putString("entryFlag", "advertList");
				b.putParcelable("menu", null);
				b.putLongArray("adIds", adIds);
				i.putExtras(b);
				f.getActivity().startActivity(i);
			}
		}
	}
}
