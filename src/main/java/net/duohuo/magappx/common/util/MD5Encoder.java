/*
 * Hashes the text's UTF-8 bytes with MessageDigest and writes each byte as two hex digits.
 */
package net.duohuo.magappx.common.util;

import java.security.MessageDigest;

/**
 * MD5 of a text as 32 lower-case hex digits, e.g. for file names made from urls.
 */
public class MD5Encoder {

    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps a negative byte into 0..255, so -1 becomes 255 and prints "ff";
                // %02x keeps the zero of 10 as "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
