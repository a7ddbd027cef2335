/*
 * Exam mode codes that AnswerChecker reads through TYPEVALUE; the codes are not contiguous, with 7
 * unused and VIP modes at 101–104.
 */
package com.example.examda.module.newQuesBank.base;

public enum ExamTypeEnum {

	MOCKEXAMTYPE(1),
	CHAPTEREXAMTYPE(2),
	DAILYEXAMTYPE(3),
	AFTERCLASSRECORD(4),
	EASYERROR(5),
	BATTLEWININTEGRAL(6),
	ERRORQUESDB(8),
	FAVEXAMTYPE(9),
	SPECIALEXAMTYPE(10),
	VIPEXERCISEQUES(101),
	VIPERRORQUES(102),
	VIPFAVQUES(103),
	VIPPAPER(104),
	/** 分析笔记试题练习类型 */
	NOTEANALYZE(1000);

	public int TYPEVALUE = 0;

	private ExamTypeEnum(int typeValue) {
		this.TYPEVALUE = typeValue;
	}

}
