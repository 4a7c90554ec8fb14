/*
 * Offers suggestions from recent search queries: the constructor registers AUTHORITY with
 * DATABASE_MODE_QUERIES, so the framework stores past queries and serves them back.
 */
package com.portal.provider;

import android.content.SearchRecentSuggestionsProvider;

public class SearchSuggestionProvider extends SearchRecentSuggestionsProvider {
	public final static String AUTHORITY = "com.elnodor.portal.CQKDAKEAFMO.provider.SearchSuggestionProvider";
	public final static int MODE = DATABASE_MODE_QUERIES;

	public SearchSuggestionProvider() {
		setupSuggestions(AUTHORITY, MODE);
	}
}
