/*
 * Mutable holder for two values of independent types; both are null until set.
 */
package com.example.examda.module.newQuesBank.entitys;

/**
 * 一个用于记录两个对象的类
 * 
 *
 */
public class ObjectPair<A, B> {
	private A first;
	private B second;
	
	public A getFirst() {
		return first;
	}
	
	public void setFirst(A first) {
		this.first = first;
	}
	
	public B getSecond() {
		return second;
	}
	
	public void setSecond(B second) {
		this.second = second;
	}
}
