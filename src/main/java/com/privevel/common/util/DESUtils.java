package com.privevel.common.util;

import com.privevel.common.properties.XMLProperties;

import java.nio.charset.Charset;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES cipher of the export files (bean "DESUtils"). The key is the setting avp.des_key;
 * the cipher text is Base64.
 */
public class DESUtils {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	private byte[] key;

	public void setSysConfig(XMLProperties sysConfig) {
		this.key = sysConfig.getProperty("avp.des_key").getBytes(UTF8);
	}

	public String encrypt(String text) {
		try {
			return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(UTF8)));
		} catch (Exception e) {
			throw new IllegalStateException("DES encryption failed: " + e.getMessage(), e);
		}
	}

	/** the plain text; IllegalArgumentException when the text is not of this cipher and key */
	public String decrypt(String text) {
		try {
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text.trim())), UTF8);
		} catch (Exception e) {
			throw new IllegalArgumentException("the text is not encrypted with this key: " + e.getMessage(), e);
		}
	}

	private Cipher cipher(int mode) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
		return cipher;
	}
}
