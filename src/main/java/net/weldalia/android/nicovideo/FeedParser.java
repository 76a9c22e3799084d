/*
 * Fetches an RSS-style feed and turns it into ListItemNico entries: loadFeed downloads the page,
 * parseFeed walks the XML, making one item per item element and storing the channel's result count
 * in a separate summary item, and parseDescriptionHtml pulls thumbnail, counts, length and dates
 * out of each item's embedded HTML description. Element depth decides which text belongs to an
 * item and which to the channel.
 */
package net.weldalia.android.nicovideo;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import net.weldalia.android.listitem.ListItemNico;
import net.weldalia.http.PageFetcher;
import net.weldalia.reporting.Reporter;
import net.weldalia.reporting.ReporterFactory;

import org.apache.http.client.ClientProtocolException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class FeedParser {
	
	private final Reporter logger;
	
	public FeedParser() {
		logger = ReporterFactory.reporterFor(this);
	}
	
	/**
	 * Finds key after the previous marker and stores the text between the two markers in
	 * values[i]; mCounts[i-1] must already hold the previous marker's index, with -1 for the
	 * first. If the key is missing, values[i] stays null.
	 */
	private static void splitField(String source, String[] values, int[] mCounts, int i, String key) {
		mCounts[i] = source.indexOf(key, mCounts[i - 1] + 1);
		if (mCounts[i] >= 0) {
			values[i] = source.substring(mCounts[i - 1] + 1, mCounts[i]);
		}
	}
	
	/**
	 * Parses one HTML fragment and copies recognized values into item by tag and class; a fragment
	 * that fails to parse keeps whatever it stored before the error.
	 */
	private static void parseDescriptionHtml(ListItemNico item, String response) {
		XmlPullParser parser = Xml.newPullParser();
		StringReader reader = new StringReader(response);
		int eventType;
		String tag;
		try {
			parser.setInput(reader);
			for (eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					tag = parser.getName();
					if (tag.equals("p")) {
						int paramCount = parser.getAttributeCount();
						for (int i = 0; i < paramCount; i++) {
							String paramName = parser.getAttributeName(i);
							if (paramName.equals("class")) {
								if (parser.getAttributeValue(i).equals("nico-description")) {
									item.put(ItemField.DESCRIPTION, parser.nextText());
								}
							}
						}
					} else if (tag.equals("img")) {
						int paramCount = parser.getAttributeCount();
						for (int i = 0; i < paramCount; i++) {
							String paramName = parser.getAttributeName(i);
							if (paramName.equals("src")) {
								item.put(ItemField.THUMNAIL_URL, parser.getAttributeValue(i));
							}
						}
					} else if (tag.equals("strong")) {
						int paramCount = parser.getAttributeCount();
						for (int i = 0; i < paramCount; i++) {
							String paramName = parser.getAttributeName(i);
							if (paramName.equals("class")) {
								String value = parser.getAttributeValue(i);
								if (value.equals("nico-info-number")) {
									String nValue = parser.nextText();
									// The number text is stored with a points suffix appended.
									item.put(ItemField.NUMBER, nValue + " points");
								} else if (value.equals("nico-info-length")) {
									item.put(ItemField.LENGTH, parser.nextText());
								} else if (value.equals("nico-info-date")) {
									String dValue = parser.nextText();
									item.put(ItemField.DATE, dValue);
									// Expects year, month and day markers then two full-width
									// colons; for example 2010年05月12日 21：30：15 splits into 2010,
									// 05, 12, a space plus 21, and 30, and UPLOAD becomes 10/05/12
									// 21:30 with the seconds dropped.
									final int countSize = 6;
									String[] splitValues = new String[countSize];
									int[] mCounts = new int[countSize];
									mCounts[0] = -1;
									splitField(dValue, splitValues, mCounts, 1, "年");
									splitField(dValue, splitValues, mCounts, 2, "月");
									splitField(dValue, splitValues, mCounts, 3, "日");
									splitField(dValue, splitValues, mCounts, 4, "：");									
									splitField(dValue, splitValues, mCounts, 5, "：");
									// substring(2) keeps the last two year digits.
									StringBuilder dBuilder = new StringBuilder(splitValues[1].substring(2));
									dBuilder.append("/");
									dBuilder.append(splitValues[2]);
									dBuilder.append("/");
									dBuilder.append(splitValues[3]);
									StringBuilder tBuilder = new StringBuilder(String.valueOf(splitValues[4]));
									tBuilder.append(":");
									tBuilder.append(splitValues[5]);
									StringBuilder totalBuilder = new StringBuilder(dBuilder.toString());
									totalBuilder.append(tBuilder.toString());
									item.put(ItemField.UPLOAD, totalBuilder.toString());
								} else if (value.equals("nico-info-total-view")) {
									item.put(ItemField.TOTAL_VIEW, parser.nextText());
								} else if (value.equals("nico-info-total-res")) {
									item.put(ItemField.TOTAL_RES, parser.nextText());
								} else if (value.equals("nico-info-total-mylist")) {
									item.put(ItemField.TOTAL_MYLIST, parser.nextText());
								} else if (value.equals("nico-numbers-view")) {
									item.put(ItemField.NUM_VIEW, parser.nextText());
								} else if (value.equals("nico-numbers-res")) {
									item.put(ItemField.NUM_RES, parser.nextText());
								} else if (value.equals("nico-numbers-mylist")) {
									item.put(ItemField.NUM_MYLIST, parser.nextText());
								}
							}
						}						
					}
					break;
				}
			}
		} catch (XmlPullParserException e) {
			
		} catch (IOException e) {
			
		}
	}
	
	/**
	 * item receives only the channel-level total; itemList receives the per-item entries. tag
	 * holds the name of the latest start or end tag, so text is matched to the most recent tag.
	 */
	private void parseFeed(ArrayList itemList, ListItemNico item, String response) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		StringReader reader = new StringReader(response);
		int eventType;
		String tag = null;
		// Depths stay -1 until their element is seen, so the checks below use > 0 and < 0 to tell
		// whether channel or item has started.
		int channelSeq = -1;
		int itemSeq = -1;
		int seq;
		ListItemNico listItem = null;
		parser.setInput(reader);
		eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			seq = parser.getDepth();
			switch (eventType) {
			case XmlPullParser.START_TAG:
				tag = parser.getName();
				if (tag.equals("channel")) {
					channelSeq = seq;
				} else if (tag.equals("item")) {
					itemSeq = seq;
					// Each item start tag begins a fresh entry, which its end tag appends to
					// itemList.
					listItem = new ListItemNico();
				}
				break;
			case XmlPullParser.END_TAG:
				tag = parser.getName();
				if (tag.equals("item")) {
					itemList.add(listItem);
				}
				break;
			case XmlPullParser.TEXT:
				// getDepth for text equals the depth of its enclosing element, so itemSeq + 1
				// selects text of direct children of an item such as title, link and description.
				if (itemSeq > 0 && seq == itemSeq + 1) {
					if (tag.equalsIgnoreCase("title")) {
						listItem.put(ItemField.TITLE, parser.getText());
					} else if (tag.equalsIgnoreCase("link")) {
						listItem.put(ItemField.LINK, parser.getText());
					} else if (tag.equalsIgnoreCase("description")) {
						String description = parser.getText();
						description = description.trim();
						// Split drops trailing empty strings, so "<p>a</p><p>b</p>" yields "<p>a"
						// and "<p>b", and each gets </p> back. Every & becomes &amp; first so the
						// pull parser accepts bare ampersands.
						String[] descriptions = description.split("</p>");
						for (String line: descriptions) {
							line = line.replaceAll("&", "&amp;");
							line += "</p>";
							if (line != null) {
								parseDescriptionHtml(listItem, line);
							}
						}
					}
				} else if (channelSeq > 0 && itemSeq < 0) {
					if (seq == channelSeq + 1) {
						if (tag.equalsIgnoreCase("description")) {
							String desc = parser.getText();
							desc = desc.trim();
							// the total count sits between 全 and 件
							int start = desc.indexOf("全");
							int end = desc.indexOf("件");
							// start must be past the first character; the +2 and -1 drop one
							// character next to each marker, so 検索結果 全 1,234 件 gives 1,234 and
							// then 1234 once commas are removed.
							if (start > 0 && end > start) {
								start += 2;
								desc = desc.substring(start, end - 1);
								desc = desc.replace(",", "");
								logger.write("processParse", "channelDepth: " + channelSeq);
								logger.write("processParse", "entryDepth: " + itemSeq);
								logger.write("processParse", "depth: " + seq);
								logger.write("processParse", "desc:[" + desc + "]");
								item.put(ItemField.TOTAL_RESULTS, desc);
							}
						}
					}
				}
				break;
			}
			eventType = parser.next();
		}
	}
	
	/**
	 * Holds itemList's lock for the whole fetch and parse. Returns false when the fetch throws,
	 * returns null or the XML fails to parse, and true otherwise; items parsed before a parse
	 * error stay in itemList.
	 */
	public final boolean loadFeed(ArrayList itemList, ListItemNico item, String url) {
		synchronized (itemList) {
			PageFetcher fetcher = new PageFetcher();
			String response;
			try {
				logger.write("parse", "url: " + url);
				response = fetcher.fetchPage(url);
			} catch (ClientProtocolException e) {
				return false;
			} catch (IOException e) {
				return false;
			}
			if (response == null) {
				logger.write("parse", "response is null");
				return false;
			} else {
				logger.write("parse", "response is OK");
			}
			try {
				parseFeed(itemList, item, response);
			} catch (XmlPullParserException e) {
				return false;
			} catch (IOException e) {
				return false;
			}
			return true;			
		}
	}

}
