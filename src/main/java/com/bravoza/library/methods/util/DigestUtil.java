/*
 * Makes a new MessageDigest on every call, so the instance holds no state and can be shared.
 */
package com.bravoza.library.methods.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a String's UTF-8 bytes, as 32 lowercase hex digits.
 */
public class DigestUtil {

	public String digest(String text) {
		try {
			// A null text throws NullPointerException here.
			byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder(hash.length * 2);
			for (byte b : hash) {
				// Each byte gives two digits, high nibble first; & 0xf drops the sign bits the
				// shift brings in, so byte -1 (0xff) gives "ff".
				hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Java requires every platform to support MD5 and UTF-8, so neither exception is
			// expected; both are wrapped as unchecked.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public String hash(String text) {
		return digest(text);
	}
}
