package com.privevel.avp.common;

import com.privevel.common.properties.XMLProperties;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5 padding) of short texts that travel in URLs, e.g. the chart labels of the
 * chart iframe. The text is UTF-8; the result is the random IV followed by the cipher text, in
 * URL-safe Base64 without padding. The key is the setting avp.aes_key of sysconfig.xml
 * (16, 24 or 32 characters). null and "" are returned as they are.
 */
public class AES {

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	private static final int IV_LENGTH = 16;

	private static SecretKeySpec key;

	public static String encrypt(String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		try {
			byte[] iv = new byte[IV_LENGTH];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, getKey(), new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(text.getBytes(UTF_8));
			byte[] out = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
			System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
			return Base64.getUrlEncoder().withoutPadding().encodeToString(out);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("AES encryption failed", e);
		}
	}

	/**
	 * @throws IllegalArgumentException if the text was not made by encrypt with this key
	 */
	public static String decrypt(String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		try {
			byte[] in = Base64.getUrlDecoder().decode(text.trim());
			if (in.length <= IV_LENGTH) {
				throw new IllegalArgumentException("not an AES text: " + text);
			}
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, getKey(), new IvParameterSpec(in, 0, IV_LENGTH));
			return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), UTF_8);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException("not an AES text: " + text, e);
		}
	}

	private static synchronized SecretKeySpec getKey() {
		if (key == null) {
			String setting;
			try {
				setting = new XMLProperties("sysconfig.xml").getProperty("avp.aes_key");
			} catch (IOException e) {
				throw new IllegalStateException("the AES key cannot be read", e);
			}
			if (setting == null) {
				throw new IllegalStateException("the setting avp.aes_key is missing in sysconfig.xml");
			}
			key = new SecretKeySpec(setting.getBytes(UTF_8), "AES");
		}
		return key;
	}
}
