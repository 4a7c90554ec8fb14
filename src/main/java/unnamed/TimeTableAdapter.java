/*
 * Adapts a list of TimeTable entries to the rows of a list view, inflating one time_table_item
 * layout per row. setTimeTables swaps the list and asks the view to redraw. getView reuses
 * recycled rows through a TimeTableViewHolder stored in the row's tag, so the findViewById lookups
 * run only when a row is first inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.portal.R;
import com.portal.bean.TimeTable;

import java.util.List;

public class TimeTableAdapter extends BaseAdapter {
    private Context context;
    private List<TimeTable> timeTables;

    public TimeTableAdapter(Context context) {
        this.context = context;
    }

    public TimeTable getTimeTable(int position) {
        // The list is null until setTimeTables is called. It is kept by reference, not copied, so
        // later changes to it need another setTimeTables or notifyDataSetChanged call.
        return timeTables == null ? null : timeTables.get(position);
    }

    public void setTimeTables(List<TimeTable> timeTables) {
        this.timeTables = timeTables;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reporting zero rows while no list is set keeps getView from being called on a null list.
        return timeTables == null ? 0 : timeTables.size();
    }

    @Override
    public Object getItem(int position) {
        return getTimeTable(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeTableViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.time_table_item, null);
            holder = new TimeTableViewHolder(this);
            holder.trainCodeView = (TextView) convertView.findViewById(R.id.trainCode);
            holder.useDateView = (TextView) convertView.findViewById(R.id.useDate);
            holder.startStationView = (TextView) convertView.findViewById(R.id.startStation);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.startTime);
            holder.arriveStationView = (TextView) convertView.findViewById(R.id.arriveStation);
            holder.arriveTimeView = (TextView) convertView.findViewById(R.id.arriveTime);
            convertView.setTag(holder);
        } else {
            // A recycled row already holds its holder in the tag, so only the texts below need
            // updating.
            holder = (TimeTableViewHolder)convertView.getTag();
        }
        TimeTable timeTable = timeTables.get(position);
        holder.trainCodeView.setText(timeTable.getTrainCode());
        holder.useDateView.setText(timeTable.getUseDate());
        holder.startStationView.setText(timeTable.getStartStation());
        holder.startTimeView.setText(timeTable.getStartTime());
        holder.arriveStationView.setText(timeTable.getArriveStation());
        holder.arriveTimeView.setText(timeTable.getArriveTime());
        return convertView;
    }
}
