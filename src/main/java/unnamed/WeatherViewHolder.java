/*
 * Holds the views of one weather row, found once at inflation, so getView can refill a recycled
 * row quickly.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class WeatherViewHolder {
    TextView dateView;
    TextView dayView;
    ImageView weatherIcon;
    TextView degreeView;
    LinearLayout container;

    final WeatherAdapter adapter;

    WeatherViewHolder(WeatherAdapter adapter) {
        this.adapter = adapter;
    }
}
