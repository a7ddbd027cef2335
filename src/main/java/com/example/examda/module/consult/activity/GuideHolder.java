package com.example.examda.module.consult.activity;

class GuideHolder {
	final C13_BeginGuide guide;

	GuideHolder(C13_BeginGuide paramC13_BeginGuide) {
		this.guide = paramC13_BeginGuide;
	}
}
