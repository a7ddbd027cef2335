package com.example.examda.module.newQuesBank.entitys;

/**
 * 一个用于记录两个对象的类
 * 
 *
 */
public class ObjectPair {
	private Object first;
	private Object second;
	
	public Object getFirst() {
		return first;
	}
	
	public void setFirst(Object first) {
		this.first = first;
	}
	
	public Object getSecond() {
		return second;
	}
	
	public void setSecond(Object second) {
		this.second = second;
	}
}
