/*
 * A CookieStore that holds its cookies in a list and mirrors the whole list as one JSON array
 * string under a single SharedPreferences key. Construction loads that array and drops cookies
 * already expired; each change writes the full list back. Public methods lock on the store, and
 * getCookies hands out a copy, so callers can iterate while others add.
 */
package com.bravoza.library.methods.networking;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieIdentityComparator;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The cookie store shared by every HTTP client and copied into the WebViews. Cookies are kept in
 * SharedPreferences, so a session survives a restart of the app.
 */
public class NetworkService implements CookieStore {

	private static final String PREFS = "bravoza_cookies";
	private static final String KEY = "cookies";

	private final SharedPreferences preferences;
	private final List<Cookie> cookies = new ArrayList<Cookie>();
	private final CookieIdentityComparator comparator = new CookieIdentityComparator();

	public NetworkService(Context context) {
		preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		load();
	}

	/** Adds a cookie, replacing one of the same name, domain and path; an expired one only removes it. */
	@Override
	public synchronized void addCookie(Cookie cookie) {
		if (cookie == null) {
			return;
		}
		for (Iterator<Cookie> it = cookies.iterator(); it.hasNext();) {
			// The comparator matches on name, domain and path, so any stored cookie with the same
			// identity is removed.
			if (comparator.compare(cookie, it.next()) == 0) {
				it.remove();
			}
		}
		// An already-expired cookie only deletes its stored match, which is how a server removes a
		// cookie.
		if (!cookie.isExpired(new Date())) {
			cookies.add(cookie);
		}
		// Saved even when nothing was replaced or added.
		save();
	}

	@Override
	public synchronized List<Cookie> getCookies() {
		return new ArrayList<Cookie>(cookies);
	}

	@Override
	public synchronized boolean clearExpired(Date date) {
		boolean removed = false;
		for (Iterator<Cookie> it = cookies.iterator(); it.hasNext();) {
			if (it.next().isExpired(date)) {
				it.remove();
				removed = true;
			}
		}
		if (removed) {
			save();
		}
		return removed;
	}

	@Override
	public synchronized void clear() {
		cookies.clear();
		save();
	}

	private void load() {
		String text = preferences.getString(KEY, null);
		if (text == null) {
			return;
		}
		try {
			JSONArray array = new JSONArray(text);
			Date now = new Date();
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				// Only name is required; a missing name throws and fails the whole load. Fields
				// left out by save() come back as null through the optString defaults.
				BasicClientCookie cookie = new BasicClientCookie(json.getString("name"), json.optString("value", null));
				cookie.setDomain(json.optString("domain", null));
				cookie.setPath(json.optString("path", null));
				cookie.setVersion(json.optInt("version"));
				cookie.setSecure(json.optBoolean("secure"));
				// Without an expiry the cookie never expires and lasts until clear().
				if (json.has("expiry")) {
					cookie.setExpiryDate(new Date(json.getLong("expiry")));
				}
				if (!cookie.isExpired(now)) {
					cookies.add(cookie);
				}
			}
		} catch (JSONException e) {
			// One bad entry discards all, including ones already added; the stored text stays
			// until the next save() overwrites it.
			cookies.clear();
		}
	}

	private void save() {
		JSONArray array = new JSONArray();
		try {
			for (Cookie cookie : cookies) {
				JSONObject json = new JSONObject();
				json.put("name", cookie.getName());
				// A null value, domain or path removes the key rather than storing it, which
				// load() reads back as null.
				json.put("value", cookie.getValue());
				json.put("domain", cookie.getDomain());
				json.put("path", cookie.getPath());
				json.put("version", cookie.getVersion());
				json.put("secure", cookie.isSecure());
				if (cookie.getExpiryDate() != null) {
					// Milliseconds since the epoch, as load() rebuilds with new Date(long).
					json.put("expiry", cookie.getExpiryDate().getTime());
				}
				array.put(json);
			}
		} catch (JSONException e) {
			// On failure the earlier saved text is kept unchanged.
			return;
		}
		// commit() writes synchronously, on the caller's thread while the lock is held.
		preferences.edit().putString(KEY, array.toString()).commit();
	}
}
