/*
 * Holds one arbitrary value together with index, offset and size integers set by callers; nothing
 * here links or checks them, and offset can be written but not read back.
 */
package com.example.examda.module.newQuesBank.entitys;

public class ValueHolder {

	private Object value;
	private int index;
	private int offset;
	private int size;
	public Object getValue() {
		return value;
	}
	public void setValue(Object value) {
		this.value = value;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
}
