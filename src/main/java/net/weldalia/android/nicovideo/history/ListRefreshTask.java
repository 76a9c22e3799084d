/*
 * Message callback that calls refresh on the host ListController's content, which must hold a
 * MovieListView by then.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.task.MessagePoster;
import net.weldalia.android.nicovideo.view.MovieListView;

final class ListRefreshTask extends MessagePoster {
	private ListController host;

	ListRefreshTask(ListController host) {
		this.host = host;
	}

	@Override
	public void onMessage() {
		((MovieListView)host.content).refresh();
	}
}
