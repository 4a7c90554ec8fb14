/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lower-case hex characters.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5(String source) {

        String result = source;
        try {

            MessageDigest md = MessageDigest.getInstance("MD5");
            // Bytes come from the platform default charset. On any failure the catch returns
            // source unchanged, so a null input returns null.
            md.update(source.getBytes());
            result = bytesToHex(md.digest());

        } catch (Exception e) {
            result = source;
        }

        return result;

    }

    public static String bytesToHex(byte[] bytes) {

        StringBuffer md5str = new StringBuffer();
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Maps signed bytes to 0–255 and pads to two digits: byte -1 becomes 255, "ff", and
            // byte 10 becomes "0a".
            if (digital < 0)
                digital += 256;
            if (digital < 16)
                md5str.append("0");
            md5str.append(Integer.toHexString(digital).toLowerCase());
        }

        return md5str.toString();

    }

}
