/*
 * Three values for which way a page slide went, with NO_SILDE for no slide.
 */
package com.example.examda.module.own.activity;

enum SlideDirection {
		RIGHT, LEFT, NO_SILDE
	}
