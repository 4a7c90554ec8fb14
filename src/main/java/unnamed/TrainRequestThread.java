/*
 * Runs on its own thread. It reads the helper and the query inputs from the activity, gets the XML
 * answer, parses it into TimeTable objects and hands the list to the helper's showResult.
 */
package unnamed;

import com.portal.activity.TrainQueryResultActivity;
import com.portal.bean.TimeTable;

import java.util.ArrayList;

/**
 * Runs one timetable query: data set 10 by train number, 20 by from/to station.
 */
public class TrainRequestThread extends Thread {

	final TrainQueryResultActivity activity;
	private final int dataSet;

	public TrainRequestThread(TrainQueryResultActivity activity, int dataSet) {
		this.activity = activity;
		this.dataSet = dataSet;
	}

	@Override
	public void run() {
		QueryHelper helper = TrainQueryResultActivity.getQueryHelper(activity);
		// Any value other than 10 takes the station branch, so 20 and any unknown value both query
		// by stations.
		String xml = dataSet == 10
				? helper.queryByTrainCode(TrainQueryResultActivity.getTrainNumber(activity))
				: helper.queryByStations(TrainQueryResultActivity.getFromCity(activity), TrainQueryResultActivity.getEndCity(activity));
		// A null answer is passed on as a null list rather than parsed, so showResult gets null
		// for a failed request.
		ArrayList<TimeTable> timeTables = xml == null ? null : TrainQueryResultActivity.parseXml(xml, TimeTable.class);
		helper.showResult(timeTables);
	}
}
