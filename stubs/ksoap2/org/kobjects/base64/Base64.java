// Stand-in for ksoap2's org.kobjects.base64.Base64, written for this project: hands on to java.util.Base64.
package org.kobjects.base64;

public final class Base64 {
    private Base64() {
    }

    /** Standard base64 without line breaks; null gives null (written as xsi:nil). */
    public static String encode(byte[] data) {
        return data == null ? null : java.util.Base64.getEncoder().encodeToString(data);
    }

    /** Lenient decoding: line breaks and other non-alphabet characters are ignored. */
    public static byte[] decode(String text) {
        return text == null ? null : java.util.Base64.getMimeDecoder().decode(text);
    }
}
