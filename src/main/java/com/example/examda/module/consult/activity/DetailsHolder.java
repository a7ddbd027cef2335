package com.example.examda.module.consult.activity;

/**
 * Only holds a reference to the details screen.
 */
class DetailsHolder {
	final C08_ExamFAQ_Details details;

	DetailsHolder(C08_ExamFAQ_Details details) {
		this.details = details;
	}
}
