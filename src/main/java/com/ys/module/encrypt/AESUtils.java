package com.ys.module.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of request strings, written as upper-case hex.
 */
public class AESUtils {
    /** 16-byte AES-128 key shared with the server. */
    private static final byte[] KEY = "selviro-walkfit!".getBytes(StandardCharsets.UTF_8);

    /** Joins the url and its query parts as "url?part1&part2". */
    public static String encryptFirsth(String url, String part1, String part2) {
        return url + "?" + part1 + "&" + part2;
    }

    public static byte[] encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String parseByte2HexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }
}
