/*
 * Checks InputValidator's format tests on sample e-mail addresses, Chinese mobile and landline
 * numbers, digit strings and names, each with accepted and rejected inputs.
 */
package com.bravoza.library.methods.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputValidatorTest {

	private final InputValidator validator = new InputValidator();

	@Test
	public void email() {
		assertTrue(validator.isEmail("a.b@mail.example.com"));
		// A domain without a dot is rejected.
		assertFalse(validator.isEmail("a.b@example"));
		assertFalse(validator.isEmail(null));
	}

	@Test
	public void mobileAndLandline() {
		assertTrue(validator.isMobile("13812345678"));
		// An 11-digit number starting 12 fails, and so does the 10-digit one below.
		assertFalse(validator.isMobile("12812345678"));
		assertFalse(validator.isMobile("1381234567"));
		assertTrue(validator.isTelephone("010-62345678"));
		assertFalse(validator.isTelephone("13812345678"));
		// isPhoneNumber takes either.
		assertTrue(validator.isPhoneNumber("13812345678"));
		// A landline with its area code and no dash also passes.
		assertTrue(validator.isPhoneNumber("02162345678"));
	}

	@Test
	public void numberAndName() {
		assertTrue(validator.isNumeric("123456"));
		assertFalse(validator.isNumeric("12a"));
		assertTrue(validator.isValid("张三"));
		// A single character is too short, and a digit among the Chinese characters also fails.
		assertFalse(validator.isValid("张"));
		assertFalse(validator.isValid("张3"));
	}
}
