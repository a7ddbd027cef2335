/*
 * Turns the JSON of one catalog entry into a BookCatalog and its sub-entries into child
 * BookCatalog objects, so a whole catalog tree is built from the root object in a single call.
 */
package com.example.examda.module.eBook.entitys;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

//电子书目录: a chapter of the catalog with its sub-chapters
public class BookCatalog {
	private String id;
	private String bookId;
	private String name;
	private int isFree;
	/**
	 * Never null: it starts empty and the parser only adds to it.
	 */
	private List<BookCatalog> subset = new ArrayList<BookCatalog>();

	/**
	 * One catalog entry of the catalog list: "catalogId", "bookId", "title", "isFree" and the
	 * sub-chapters in "subset".
	 */
	public static BookCatalog getBookCatalog(JSONObject json) {
		BookCatalog catalog = new BookCatalog();
		catalog.setId(json.optString("catalogId"));
		catalog.setBookId(json.optString("bookId"));
		// Set directly because the class has no setter for name.
		catalog.name = json.optString("title");
		// optString and optInt give an empty string or 0 when a key is missing, so missing fields
		// never throw.
		catalog.setIsFree(json.optInt("isFree"));
		// When "subset" is missing or is not an array, the entry keeps its empty list.
		JSONArray children = json.optJSONArray("subset");
		if (children != null) {
			for (int i = 0; i < children.length(); i++) {
				JSONObject child = children.optJSONObject(i);
				// Elements that are not JSON objects are skipped.
				if (child != null) {
					// The recursion builds sub-chapters to any depth.
					catalog.subset.add(getBookCatalog(child));
				}
			}
		}
		return catalog;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getName() {
		return name;
	}

	public int getIsFree() {
		return isFree;
	}

	public void setIsFree(int isFree) {
		this.isFree = isFree;
	}

	public List<BookCatalog> getSubset() {
		return subset;
	}
}
