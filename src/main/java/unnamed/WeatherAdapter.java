/*
 * Shows a list of Weather forecasts as rows built from the weather_item layout, using columnWidth
 * to size each row's date, icon and temperature columns. getView recycles rows through a
 * WeatherViewHolder in the view tag. It looks up the drawable named by each forecast and splits
 * the forecast's date string at the first 日 into a date part and a weekday part.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.portal.R;
import com.portal.bean.Weather;

import java.util.List;

public class WeatherAdapter extends BaseAdapter {
    private Context context;
    private List<Weather> weathers;
    private int columnWidth;

    public WeatherAdapter(Context context, int columnWidth) {
        this.context = context;
        this.columnWidth = columnWidth;
    }

    /**
     * Keeps the text up to and including the first 日, e.g. "5日星期一" gives "5日"; without 日, indexOf
     * returns -1 and the result is empty.
     */
    private String datePart(String date) {
        return date.substring(0, date.indexOf("日") + 1);
    }

    /**
     * Keeps the text after the first 日, e.g. "5日星期一" gives "星期一"; without 日, the whole string is
     * returned.
     */
    private String weekPart(String date) {
        return date.substring(date.indexOf("日") + 1, date.length());
    }

    public Weather getWeather(int position) {
        return weathers == null ? null : weathers.get(position);
    }

    public void setWeathers(List<Weather> weathers) {
        this.weathers = weathers;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return weathers == null ? 0 : weathers.size();
    }

    @Override
    public Object getItem(int position) {
        return getWeather(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeatherViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.weather_item, null);
            holder = new WeatherViewHolder(this);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.weatherIcon = (ImageView) convertView.findViewById(R.id.weather);
            holder.dayView = (TextView) convertView.findViewById(R.id.day);
            holder.degreeView = (TextView) convertView.findViewById(R.id.degree);
            holder.container = (LinearLayout) convertView.findViewById(R.id.container);
            convertView.setTag(holder);
        } else {
            holder = (WeatherViewHolder)convertView.getTag();
        }
        Weather weather = weathers.get(position);
        // 每列宽度设为总宽度的三分之一
        holder.dateView.setWidth(columnWidth / 3);
        holder.degreeView.setWidth(columnWidth / 3);
        ViewGroup.LayoutParams layoutParam = holder.container.getLayoutParams();
        // columnWidth / 3 uses integer division, so a columnWidth of 100 gives 33 pixels.
        layoutParam.width = columnWidth / 3;
        holder.container.setLayoutParams(layoutParam);
        String pack = context.getApplicationContext().getPackageName();
        // getIdentifier returns 0 when no drawable has that name, and a resource id of 0 clears
        // the icon background.
        int weatherIcon = context.getResources().getIdentifier(weather.getImage2(), "drawable", pack);
        holder.weatherIcon.setBackgroundResource(weatherIcon);

        // The first three rows get today, tomorrow and the day after (今天, 明天, 后天) as prefixes;
        // later rows show the bare date.
        switch (position) {
            case 0:
                holder.dateView.setText("今天(" + datePart(weather.getDate()) + ")");
                break;
            case 1:
                holder.dateView.setText("明天(" + datePart(weather.getDate()) + ")");
                break;
            case 2:
                holder.dateView.setText("后天(" + datePart(weather.getDate()) + ")");
                break;
            default:
                holder.dateView.setText(datePart(weather.getDate()));
                break;
        }
        holder.dayView.setText(weekPart(weather.getDate()));
        holder.degreeView.setText(weather.getDegree());
        return convertView;
    }
}
