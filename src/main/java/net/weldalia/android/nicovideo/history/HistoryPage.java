package net.weldalia.android.nicovideo.history;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import net.weldalia.android.nicovideo.activity.ActivityBase;
import net.weldalia.android.nicovideo.provider.HistoryDatabase;
import net.weldalia.android.nicovideo.view.CursorListView;

/**
 * Lists watch-history rows; playAction is the default click action.
 */
public final class HistoryPage extends ListPageBase {
    private final HistoryDatabase database;

    public HistoryPage(ActivityBase activity, BaseTab tab) {
        super(activity, tab);

        database = new HistoryDatabase(activity);
        PlayMenuItem playAction = new PlayMenuItem(new HistoryPlayAction());
        SendIntentMenuItem sendAction = new SendIntentMenuItem(
                new HistoryBrowserAction());
        DeleteMenuItem deleteAction = new DeleteMenuItem(
                new HistoryDeleteAction());

        actions.add(playAction);
        actions.add(sendAction);
        actions.add(deleteAction);

        // Item actions run in a different order from the context menu: send first, then play.
        itemActions.add(sendAction);
        itemActions.add(playAction);

        // The same playAction instance sits in both lists, so default click and menu entry
        // behave alike.
        defaultAction = playAction;

        labelProvider = new CallModeLabelProvider();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        ActivityBase activity = this.activity;

        // Cursor-backed Android lists require a column named _id; rowid supplies it.
        Cursor cursor = HistoryDatabase
                .query("select rowid as _id, video_id, watch_time, title from history_watch");

        // The activity manages the cursor's lifecycle and closes it when the activity is
        // destroyed.
        activity.startManagingCursor(cursor);
        activity.setTitle(tab.getTitle(getUrl()));

        // Columns map in order to text1 and text2: title first, then video_id.
        String[] titleColumnName = { "title", "video_id" };

        CursorListView listView = new CursorListView(this.activity, cursor, this, this.activity,
                "list", titleColumnName, new int[] { android.R.id.text1,
                        android.R.id.text2 });
        content = listView;

        View root = listView.getRoot();
        activity.setContentView(root);
    }
}
