/*
 * Round-trips text through DES in CBC mode and Decryptor, then checks that a wrong key or
 * non-Base64 input gives null rather than an exception.
 */
package com.bravoza.library.methods.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.Base64;

import com.bravoza.library.methods.util.DigestUtil;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecryptorTest {

	private static String encrypt(String text, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		// The same 8 key bytes serve as both the DES key and the IV, and the test hands those same
		// bytes to Decryptor.
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
				new IvParameterSpec(key));
		// NO_WRAP keeps the Base64 on a single line.
		return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	@Test
	public void decryptsWithTheDigestKeyTheAppUses() throws Exception {
		// As the scanner does: the key is the first 8 hex digits of the MD5 of a secret.
		byte[] key = new DigestUtil().digest("secret").substring(0, 8).toLowerCase().getBytes();
		String data = encrypt("{\"type\":2,\"data\":\"书\"}", key);
		assertEquals("{\"type\":2,\"data\":\"书\"}", new Decryptor().decrypt(data, key));
		// This key has the same length but other bytes, so decryption is expected to come back
		// null.
		assertNull(new Decryptor().decrypt(data, "otherkey".getBytes()));
		// Spaces and '!' are outside the Base64 alphabet.
		assertNull(new Decryptor().decrypt("not base64 data!", key));
	}
}
