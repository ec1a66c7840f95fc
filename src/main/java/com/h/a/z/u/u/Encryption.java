/*
 * Hashes strings to MD5 hex, encrypts and decrypts strings with AES in CBC mode, and wraps streams
 * for AES encryption or decryption. Ciphertext travels as Base64 text. By default, the string
 * encrypt and decrypt methods use the class IV, so text only decrypts with the same key and IV it
 * was encrypted with. When an operation fails, the exception is printed and the method returns
 * null.
 */
package com.h.a.z.u.u;

import android.annotation.SuppressLint;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Encryption {

    /**
     * Default IV for the two-argument overloads; it must stay 16 bytes, the AES block size.
     */
    private static final String iv = "ac5bad3fc12505a9";

    /**
     * @param value 要计算MD5的内容
     * @param To16  是否转16位
     * @param toUp  是否转大写
     * @return MD5值
     */
    @SuppressLint("DefaultLocale")
    public static String md5(String value, final boolean To16, final boolean toUp) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(value.getBytes("UTF-8"));
        } catch (final NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final byte[] byteArray = md5.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        // Each byte is masked to 0..255 and written as two hex digits, giving 32 characters; 0x0a
        // would print as "a", so a leading "0" is added first.
        for (int i = 0; i < byteArray.length; i++) {
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        value = md5StrBuff.toString();
        // Characters 8 through 23 of the 32-character hex string form the 16-character short form.
        if (To16)
            value = value.substring(8, 24);
        if (toUp)
            value = value.toUpperCase();
        return value;
    }

    public static String encrypt(final String content, final String key) {
        return encrypt(content, key, iv);
    }

    public static String encrypt(final String content, final String key, final String iv) {
        String headerStr = null;
        try {
            Cipher aes128 = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = aes128.getBlockSize();
            byte[] plaintext = content.getBytes();
            int plaintextLength = plaintext.length;
            // NoPadding needs whole blocks, so the length is rounded up and zero-filled; for
            // example, 20 bytes with a 16-byte block becomes 32, with 12 trailing zero bytes.
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintextPadded = new byte[plaintextLength];
            System.arraycopy(plaintext, 0, plaintextPadded, 0, plaintext.length);
            byte[] keyByte = key.getBytes();
            // The key's byte length picks the AES key size (16, 24 or 32 bytes); any other length
            // makes init throw, and null is returned.
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyByte, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            aes128.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] data = aes128.doFinal(plaintextPadded);
            headerStr = Base64.encode(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headerStr;
    }

    public static String decrypt(final String content, final String key) {
        return decrypt(content, key, iv);
    }

    public static String decrypt(final String content, final String key, final String iv) {
        String data = null;
        try {
            byte[] byteMi = Base64.decode(content);
            byte[] keyByte = key.getBytes();
            Cipher aes128 = Cipher.getInstance("AES/CBC/NoPadding");
            aes128.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyByte, "AES"), new IvParameterSpec(iv.getBytes()));
            // trim strips the zero bytes that encrypt padded on, but it also removes any leading
            // or trailing whitespace in the original text.
            data = new String(aes128.doFinal(byteMi)).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;

    }

    /**
     * The returned stream transforms src lazily as it is read. keyInputStream must hold a
     * serialized Key object, and the method returns null if setup fails.
     */
    public static InputStream enOrDecryptFile(final InputStream src, final InputStream keyInputStream, boolean en) {
        int mode = en ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
        CipherInputStream out = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            Key key = (Key) new ObjectInputStream(keyInputStream).readObject();
            cipher.init(mode, key);
            out = new CipherInputStream(src, cipher);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }
}
