package com.lanvovo.tompoes.util;

import java.security.MessageDigest;

import timber.log.Timber;

public final class EncodingUtils {
    private EncodingUtils(){
    }



    /**
     * Converts a byte array to a lowercase hex string
     * @param buf data as byte array
     * @return a hexstring
     */
    public static String convertToHex(byte[] buf) {
        StringBuffer result = new StringBuffer();

        int i, j, b, t;

        for (i = 0; i < buf.length; i++) {
            b = buf[i];
            // Emits high nibble first, then low; the inner loop runs twice per byte, so 0x3F gives
            // "3f".
            t = (b >>> 4) & 0x0F;

            for (j = 0;;) {
                if (0 <= t && t <= 9)
                    result.append((char) ('0' + t));
                else
                    result.append((char) ('a' + (t - 10)));

                if (j > 0)
                    break;

                t = b & 0x0F;
                j++;
            }
        }

        return result.toString();
    }

    /**
     * Returns the MD5 of a string as lowercase hex, or an empty string on error
     */
    public static String md5(String plainText) {
        String hashText = "";
        try{
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(plainText.getBytes("UTF-8"));
            byte[] digest = m.digest();
            StringBuffer hexString = new StringBuffer();
            for (byte aDigest : digest) {
                // The mask 255 stops negative bytes from sign-extending; padding keeps two digits,
                // so 0x05 gives "05".
                String strH = Integer.toHexString(aDigest & 255);
                while (strH.length() < 2) {
                    strH = "0" + strH;
                }
                hexString.append(strH);
            }
            hashText = hexString.toString();


        }catch (Exception ex){
            Timber.e(ex, "Error performing the MD5");
        }
        return hashText;
    }

    /**
     * Generate a SHA-1 hash for the input string
     * @param input the string to be hashed
     */
    public static byte[] sha1(String input) {
        return hash(input, "SHA-1");
    }
    /**
     * Generate a SHA-256 hash for the input byte array
     * @param input the byte array to be hashed
     */
    public static byte[] sha256(byte[] input) {
        return hash(input, "SHA-256");
    }

    /**
     * Generate a SHA-256 hash for the input string
     * @param input the string to be hashed
     */
    public static byte[] sha256(String input) {return hash(input, "SHA-256");}


    /**
     * Returns null instead of throwing when encoding or the algorithm fails.
     */
    public static byte[] hash(String input, String algorithm){
        byte[] result = null;
        try {
            result = hash(input.getBytes("UTF-8"), algorithm);
        }catch (Exception ex){
            Timber.e(ex, "Error generating hash "+algorithm);
        }
        return result;
    }
    public static byte[] hash(byte[] input, String algorithm) {
        byte[] result = null;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            result = md.digest(input);
        } catch (Exception ex) {
            Timber.e(ex, "Error generating hash "+algorithm);
        }
        return result;
    }


    /**
     * Generates a grouped hex fingerprint from the SHA-256 hash of the input
     */
    public static String getFingerprint(byte[] input) {
        // Uses the first 32 hex digits of the SHA-256 as eight groups of four, joined by " : "
        // with a newline after the fourth group.
        StringBuilder sb = new StringBuilder();
        String fp = getHex(sha256(input));
        for (int i = 0; i < 8; i++) {
            sb.append(fp.substring(i*4, i*4+4));
            if (i < 7) {
                if (i == 3)
                    sb.append("\n");
                else
                    sb.append(" : ");
            }
        }
        return sb.toString();
    }

    /**
     * Converts a byte array to an uppercase hex string, or null for null input
     */
    public static String getHex( byte[] raw ) {
        if(raw==null)
            return null;
        final String HEXES = "0123456789ABCDEF";
        final StringBuilder hex = new StringBuilder( 2 * raw.length );
        for ( byte b : raw ) {
            hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(HEXES.charAt((b & 0x0F)));
        }
        return hex.toString();
    }
    public final static byte[] base64Alphabet = {
            'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z',
            'a','b','c','d','e','f','g','h','i','j','k','l','m','n','o','p','q','r','s','t','u','v','w','x','y','z',
            '0','1','2','3','4','5','6','7','8','9','+','/'
    };

    /**
     * Maps each alphabet character back to its 6-bit index; characters not in the alphabet, and
     * 'A', both map to 0.
     */
    public final static byte[] base64AlphabetReverse = new byte[128];
    static{

        for(byte i = 0; i<base64Alphabet.length;i++){
            base64AlphabetReverse[base64Alphabet[i]] = i;
        }
    }


}
