package com.bravoza.library.entity;

/**
 * A row of a list, holding its data object.
 */
public class ListItem {

	/**
	 * Any object; readers cast it back to the type that was stored.
	 */
	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
