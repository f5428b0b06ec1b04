/*
 * Encrypts and decrypts strings with AES, using a key built from a seed string, and carries the
 * ciphertext as uppercase hex. The key is made again on every call by seeding a SHA1PRNG
 * SecureRandom and drawing a 128-bit key from a KeyGenerator, so decrypt must be given the same
 * seed that encrypt used. Any failure is logged and reported by returning null. The hex helpers
 * are public and also work on their own.
 */
package com.lannolix.android.util;

import android.util.Log;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Simple encryption/decryption
 */
public class SimpleCrypto {
	public static final String TAG = SimpleCrypto.class.getName();

    private static byte[] getRawKey(byte[] seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
        sr.setSeed(seed);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        return raw;
    }
    
    private static byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // The plain "AES" name leaves the mode and padding to the provider's default; encrypt and
        // decrypt use the same name, so the two sides agree.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }
    
    private static byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }
    
    public static String encrypt(String seed, String cleartext) {
    	try {
            // getBytes() without a charset uses the platform default encoding for both the seed
            // and the text; decrypt's new String(result) uses the same default.
            byte[] rawKey = getRawKey(seed.getBytes());
            byte[] result = encrypt(rawKey, cleartext.getBytes());
            return toHex(result);
		} catch (Exception e) {
			Log.e(TAG,e.getMessage(),e);
		}
    	return null;
    }

    public static String decrypt(String seed, String encrypted) {
    	try {
            byte[] rawKey = getRawKey(seed.getBytes());
            // toByte reverses the uppercase hex produced by toHex and also accepts lowercase
            // digits.
            byte[] enc = toByte(encrypted);
            byte[] result = decrypt(rawKey, enc);
            return new String(result);
        } catch (Exception e) {
        	Log.e(TAG,e.getMessage(),e);
        }
    	return null;
    }

	private static final String HEX = "0123456789ABCDEF";
	public static String toHex(String txt) {
		return toHex(txt.getBytes());
	}
	public static String fromHex(String hex) {
		return new String(toByte(hex));
	}
	public static byte[] toByte(String hexString) {
		// Each byte comes from two hex digits, so "0A1F" gives 0x0A and 0x1F, and with an odd
		// length such as "ABC" the last digit is dropped, giving one byte 0xAB. byteValue() wraps
		// values above 127, so "FF" becomes -1. A character that is not a hex digit throws
		// NumberFormatException.
		int len = hexString.length() / 2;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++) {
			result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),16).byteValue();
		}
		return result;
	}
	public static String toHex(byte[] buf) {
		if (null == buf)
			return "";
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			appendHex(result, buf[i]);
		}
		return result.toString();
	}

	private static void appendHex(StringBuffer sb, byte b) {
		// The high nibble is written first; the 0x0f mask removes sign extension, so the byte -1
		// is written as "FF".
		sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
	}
}
