/*
 * Five operation kinds, each carrying a fixed integer code from 1 to 5.
 */
package com.example.examda.module.own.base;

public enum OperateTypeEnum {
	BINDTEL(1),BINDEMAIL(2),MODIFYTEL(3),MODIFYEMAIL(4),MODIFYPWD(5);
	public int TYPEVALUE;

	private OperateTypeEnum(int x) {
		this.TYPEVALUE = x;
	}
}
