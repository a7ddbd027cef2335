/*
 * Question type codes 1 to 8 plus 11; QuesTypeNames maps the same integers to display strings.
 */
package com.example.examda.module.newQuesBank.base;

/**
 * 试题题型枚举类
 */
public enum QuesTypeEnum {
	SINGLECHOICE(1), MULTIPLECHOICE(2), NONEORIENTCHOICE(3), JUDGEMENTQUES(4), DECLARECUSTOMCODE(
			5), FILLBLANK(6), SIMPLEREPLY(7), TREATISEQUES(8),JUDGESINGLE(11);

	public int TYPEVALUE = 0;

	private QuesTypeEnum(int typeValue) {
		this.TYPEVALUE = typeValue;
	}
}
