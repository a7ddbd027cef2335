package com.bravoza.library.methods.validation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a mainland resident identity card number: 15 digits, or 17 digits and a check
 * character (digit or X) computed by ISO 7064 MOD 11-2.
 */
public class IdCardValidator {

	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	/** "" when the number is valid, otherwise the reason to show. */
	public String validate(String idNo) {
		if (idNo == null || !(idNo.matches("\\d{15}") || idNo.matches("\\d{17}[\\dXx]"))) {
			return "身份证号码应为15位数字或18位（末位可为X）";
		}
		// A 15-digit number holds a two-digit year, read as 19xx: characters 7 to 12 as yyMMdd.
		String birth = idNo.length() == 15 ? "19" + idNo.substring(6, 12) : idNo.substring(6, 14);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Strict, so 19990230 fails to parse instead of rolling into March.
		format.setLenient(false);
		try {
			Date date = format.parse(birth);
			// Both are 8-digit Strings, so text order is date order.
			if (date.after(new Date()) || birth.compareTo("19000101") < 0) {
				return "身份证号码中的出生日期无效";
			}
		} catch (ParseException e) {
			return "身份证号码中的出生日期无效";
		}
		if (idNo.length() == 18) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				// The first 17 characters are digits by the check above.
				sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
			}
			// E.g. a sum of 189 leaves 2, which requires 'X'; a lowercase x is accepted.
			if (CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(idNo.charAt(17))) {
				return "身份证号码校验位不正确";
			}
		}
		return "";
	}
}
