/*
 * Reverses Base64 and then DES/CBC decoding in one call and turns every failure into a null
 * result, so callers only need to test for null.
 */
package com.bravoza.library.methods.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Decodes the DES-encrypted content the app receives (QR codes, book text, payment payloads):
 * Base64 text of DES/CBC/PKCS5Padding ciphertext whose IV is the 8-byte key, holding UTF-8 text.
 */
public class Decryptor {

	/** The plain text, or null when the data can't be decoded with this key. */
	public String decrypt(String data, byte[] key) {
		if (data == null || key == null) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			// The key must have at least 8 bytes: DESKeySpec and IvParameterSpec(key, 0, 8) both
			// read the first 8, and a shorter key throws and ends in null.
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
					new IvParameterSpec(key, 0, 8));
			return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
}
