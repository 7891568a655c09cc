/*
 * Hashes a string with MD5 and returns the digest as text; if MD5 is unavailable, the input string
 * itself is returned.
 */
package basecamera.module.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static String getMD5(String str) {
        String password = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            password = getString(md.digest());
        } catch (NoSuchAlgorithmException e) {
            password = str;
        }
        return password;
    }

    private static String getString(byte[] s) {
        StringBuffer fb = new StringBuffer();
        for (int i = 0; i < s.length; i++) {
            // Appends each signed byte in decimal with no separator, e.g. bytes 0x0A and 0xFF give
            // "10-1".
            fb.append(s[i]);
        }
        return fb.toString();
    }
}
