/*
 * Names four raw resource identifiers as int constants, declared out of value order.
 */
package com.example.examda;

public final class R$raw {

	public final static int xnsdkconfig = 0x7f050003;
	public final static int xnemoji = 0x7f050002;
	public final static int beep = 0x7f050000;
	public final static int emoji = 0x7f050001;

}
