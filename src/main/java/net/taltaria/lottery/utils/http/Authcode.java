package net.taltaria.lottery.utils.http;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The request encoding the server speaks: the "authcode" scheme (md5-derived keys, a random 4-character
 * key prefix, a 10-digit expiry header and a 16-character checksum, an RC4-style stream, base64 without '=').
 */
public class Authcode {

    private static final int CKEY_LENGTH = 4;

    public static String Encode(String source, String key) {
        try {
            String k = md5(key);
            String keya = md5(k.substring(0, 16));
            String keyb = md5(k.substring(16, 32));
            String keyc = md5(String.valueOf(System.nanoTime())).substring(32 - CKEY_LENGTH);
            String cryptkey = keya + md5(keya + keyc);
            byte[] data = ("0000000000" + md5(source + keyb).substring(0, 16) + source).getBytes("UTF-8");
            byte[] result = rc4(data, cryptkey.getBytes("UTF-8"));
            return keyc + Base64.encodeToString(result, Base64.NO_WRAP).replace("=", "");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] rc4(byte[] data, byte[] key) {
        int[] box = new int[256];
        int[] rndkey = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
            rndkey[i] = key[i % key.length] & 0xff;
        }
        for (int j = 0, i = 0; i < 256; i++) {
            j = (j + box[i] + rndkey[i]) % 256;
            int tmp = box[i];
            box[i] = box[j];
            box[j] = tmp;
        }
        byte[] out = new byte[data.length];
        for (int a = 0, j = 0, i = 0; i < data.length; i++) {
            a = (a + 1) % 256;
            j = (j + box[a]) % 256;
            int tmp = box[a];
            box[a] = box[j];
            box[j] = tmp;
            out[i] = (byte) ((data[i] & 0xff) ^ box[(box[a] + box[j]) % 256]);
        }
        return out;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
