/*
 * Callback that receives the remaining seconds after each countdown decrement.
 */
package com.example.examda.module.own.security;

public interface CountdownListener {
	public void onTick(int secondsLeft);
}
