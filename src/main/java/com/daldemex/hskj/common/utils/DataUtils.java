package com.daldemex.hskj.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DataUtils {

    /**
     * RealmConfiguration's encryptionKey takes 64 bytes: the SHA-512 digest of the given string.
     */
    public static byte[] getRealmKey(String key) {
        try {
            return MessageDigest.getInstance("SHA-512").digest(key.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
