/*
 * Loads a feed on the background thread. It reads the "uri" entry of the first ResultMap argument,
 * and FeedParser fills an item list plus a header item. It returns that list together with the
 * parsed total result count.
 */
package net.weldalia.android.nicovideo.task;

import java.util.ArrayList;

import net.weldalia.android.listitem.ListItemNico;
import net.weldalia.android.nicovideo.FeedParser;
import net.weldalia.android.nicovideo.ItemField;
import net.weldalia.reporting.Reporter;
import net.weldalia.reporting.ReporterFactory;

/**
 *  一覧読み込み用タスク
 */
public final class NicoListTask extends BaseTask {

	private Reporter log = ReporterFactory.reporterFor(this);

	public NicoListTask(TaskListener listener) {
		this.listener = listener;
	}
	
	@Override
	protected final ResultMap computeResult(ResultMap... r) {

		log.write("doInBackground", "call");

		final String method = "doInBackground";
    	
		ListItemNico item = new ListItemNico();
		ArrayList feed = new ArrayList();
		
    	// execute must receive at least one ResultMap whose "uri" value is a String; otherwise
    	// this line throws.
    	String uri = (String)r[0].get("uri");

		log.write(method, "call NicoParser");
		FeedParser ndp = new FeedParser();
		ndp.loadFeed(feed, item, uri);
		log.write(method, "rturn NicoParser");

		String t = item.get(ItemField.TOTAL_RESULTS);
		int total = 0;
		if (t != null) {
			// A missing TOTAL_RESULTS leaves total at 0. A value such as "120" gives 120, and
			// non-numeric text throws NumberFormatException.
			total = Integer.parseInt(t);
		}
		
    	ResultMap rtn = new ResultMap();
    	rtn.put("list", feed);
    	// The count is stored as an Integer under the key "total", and the items are under
    	// "list".
    	rtn.put("total", total);
    	
    	return rtn;
	}
}
