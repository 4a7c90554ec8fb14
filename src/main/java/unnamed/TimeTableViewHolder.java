/*
 * Caches the six text views of one timetable row so a recycled row can be refilled without
 * repeated lookups.
 */
package unnamed;

import android.widget.TextView;

class TimeTableViewHolder {
    TextView trainCodeView;
    TextView useDateView;
    TextView startStationView;
    TextView startTimeView;
    TextView arriveStationView;
    TextView arriveTimeView;
    final TimeTableAdapter adapter;

    TimeTableViewHolder(TimeTableAdapter adapter) {
        this.adapter = adapter;
    }
}
