/*
 * Maps a VideoUri to the tab that shows it, choosing by the URI's type and then by view, sort or
 * value.
 */
package net.weldalia.android.nicovideo.history;

import net.weldalia.android.nicovideo.VideoUri;
import net.weldalia.android.nicovideo.activity.ActivityBase;

public final class PageRouter
{
	/**
	 * Falls back to HomeTab for an unknown type, and also for a null URL. In the null case
	 * the URI is replaced by the app root URI before refresh.
	 */
	public static BaseTab route( VideoUri uri, ActivityBase activity )
	{
		// Any type not matched below, including null, keeps this HomeTab.
		BaseTab tab = new HomeTab( activity );

		String serviceUrl = uri.getUrl();
		// Read before the null-URL replacement, so the view comes from the original URI.
		String view = uri.getView();

		if ( serviceUrl == null )
		{
			serviceUrl = "app://net.weldalia.android.nicovideo/";
			uri = new VideoUri( serviceUrl );
			tab = new HomeTab( activity );
		}

		else
		{
			// In every type branch the "list" view is checked first, so a feed tab wins even when
			// a value or sort is present. For example, type "tag" with view "list" and a value
			// gives TagFeedTab, not TagTab.
			String type = uri.getType();
			String value = uri.getValue();
			if ( "ranking".equals( type ) )
			{
				String sort = uri.getSort();
				if ( "list".equals( view ) )
				{
					tab = new RankingFeedTab( activity );
				}
				else if ( sort != null )
				{
					// Only ranking branches on sort; the other types branch on value.
					tab = new RankingCategoryTab( activity );
				}
				else
				{
					tab = new RankingTab( activity );
				}
			}

			else if ( "category".equals( type ) )
			{
				if ( "list".equals( view ) )
				{
					tab = new CategoryFeedTab( activity );
				}
				else if ( value != null )
				{
					tab = new CategoryTab( activity );
				}
				else
				{
					tab = new CategoryListTab( activity );
				}
			}

			else if ( "newarrival".equals( type ) )
			{
				if ( "list".equals( view ) )
				{
					tab = new NewArrivalFeedTab( activity );
				}
				else
				{
					tab = new NewArrivalListTab( activity );
				}
			}

			else if ( "recent".equals( type ) )
			{
				if ( "list".equals( view ) )
				{
					tab = new RecentFeedTab( activity );
				}
				else
				{
					tab = new RecentTab( activity );
				}
			}

			else if ( "mylist".equals( type ) )
			{
				if ( "list".equals( view ) )
				{
					tab = new MylistFeedTab( activity );
				}
				else if ( value != null )
				{
					tab = new MylistTab( activity );
				}
				else
				{
					tab = new MylistSearchTab( activity );
				}
			}

			else if ( "tag".equals( type ) )
			{
				if ( "list".equals( view ) )
				{
					tab = new TagFeedTab( activity );
				}
				else if ( value != null )
				{
					tab = new TagTab( activity );
				}
				else
				{
					tab = new TagSearchTab( activity );
				}
			}

			else if ( "watchHistory".equals( type ) )
			{
				// Watch history ignores view and value.
				tab = new WatchHistoryTab( activity );
			}
		}

		// The tab is refreshed with the URI it will show, which is the root URI in the null case.
		tab.refresh( uri );
		return tab;
	}
}
