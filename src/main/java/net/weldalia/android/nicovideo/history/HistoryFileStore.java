/*
 * Keeps search history as plain text in an app-private file, one entry per line, with the file
 * chosen by search type. SearchHistoryPage calls load in onCreate to turn each line into a
 * StringMapItem under "text1". It calls save in onPause to write the list back. Each call reads or
 * rewrites the whole file. The page reference is kept because choosing the file name reads the
 * page's searchType field.
 */
package net.weldalia.android.nicovideo.history;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.LinkedList;
import java.util.List;

import net.weldalia.android.listitem.StringLookup;
import net.weldalia.android.listitem.StringMapItem;
import net.weldalia.android.nicovideo.IoUtils;

final class HistoryFileStore {
    private SearchHistoryPage page;

    HistoryFileStore(SearchHistoryPage page) {
        this.page = page;
    }

    /**
     * Returns null unless type is "mylist" or the page's searchType is "tag".
     */
    private String historyFileName(String type) {
        String fileName = null;
        if("mylist".equals(type)) {
            fileName = "mylist_history.txt";
        } else if("tag".equals(page.searchType)) {
            fileName = "tag_history.txt";
        }
        return fileName;
    }

    /**
     * Returns a LinkedList; SearchHistoryPage casts the result to LinkedList, so this type must
     * not change. An empty file gives an empty list.
     */
    public List load(Context context, String type) {
        List<StringMapItem> history = new LinkedList<StringMapItem>();
        String fileName = this.historyFileName(type);
        FileInputStream stream = null;
        try {
            stream = context.openFileInput(fileName);
        } catch (FileNotFoundException e) {
            // A missing file returns null, and the caller replaces null with an empty list.
            return null;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        String line;
        try {
            while((line = reader.readLine()) != null) {
                StringMapItem stringMapItem = new StringMapItem();
                stringMapItem.put("text1", line);
                history.add(stringMapItem);
            }
            return history;
        }
        catch (IOException iOException) {
            // A read error also returns null, so entries read before the error are dropped. The
            // finally block still closes the reader.
            return null;
        }
        finally {
            IoUtils.close(reader);
        }
    }

    /**
     * Items come from the list view, so the order on screen is the order written.
     */
    public void save(Context context, String type, List items) {
        String fileName = this.historyFileName(type);
        FileOutputStream stream = null;
        try {
            // MODE_PRIVATE replaces the whole file each save.
            stream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the file can't be opened, nothing is written.
            return;
        }
        // Every item must be a StringLookup with a "text1" entry.
        int count = items.size();
        StringBuilder builder = new StringBuilder();
        // 保存するのは先頭20件まで
        if(count > 20) {
            count = 20;
        }
        // With 25 items, count is capped at 20, so 20 lines are written, each ending in "\n".
        // Because each line ends in "\n", load reads back exactly 20 entries with no trailing
        // empty one.
        for(int i = 0; i < count; i++) {
            StringLookup listItem = (StringLookup) items.get(i);
            builder.append(listItem.lookup("text1"));
            builder.append("\n");
        }
        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(stream));
        try {
            bufferedWriter.write(builder.toString());
            bufferedWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(bufferedWriter);
        }
    }
}
