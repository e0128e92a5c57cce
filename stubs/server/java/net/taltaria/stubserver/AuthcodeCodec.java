/*
 * Stand-in server side of the request encoding the app speaks (Authcode.Encode): decodes a "code" field
 * with the key the calling code passes.
 */
package net.taltaria.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

public class AuthcodeCodec {

    /** Returns the plain text, or null when the code does not decode with the key (wrong key, checksum or expiry). */
    public static String decode(String code, String key) {
        try {
            String k = md5(key);
            String keya = md5(k.substring(0, 16));
            String keyb = md5(k.substring(16, 32));
            String keyc = code.substring(0, 4);
            String cryptkey = keya + md5(keya + keyc);
            String b64 = code.substring(4);
            while (b64.length() % 4 != 0) {
                b64 += "=";
            }
            byte[] data = rc4(Base64.getDecoder().decode(b64), cryptkey.getBytes(StandardCharsets.UTF_8));
            String s = new String(data, StandardCharsets.UTF_8);
            long expiry = Long.parseLong(s.substring(0, 10));
            String rest = s.substring(26);
            if ((expiry == 0 || expiry > System.currentTimeMillis() / 1000)
                    && s.substring(10, 26).equals(md5(rest + keyb).substring(0, 16))) {
                return rest;
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] rc4(byte[] data, byte[] key) {
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        for (int j = 0, i = 0; i < 256; i++) {
            j = (j + box[i] + (key[i % key.length] & 0xff)) % 256;
            int t = box[i]; box[i] = box[j]; box[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int a = 0, j = 0, i = 0; i < data.length; i++) {
            a = (a + 1) % 256;
            j = (j + box[a]) % 256;
            int t = box[a]; box[a] = box[j]; box[j] = t;
            out[i] = (byte) ((data[i] & 0xff) ^ box[(box[a] + box[j]) % 256]);
        }
        return out;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
