// Stands in for hutool-crypto 5.8's cn.hutool.crypto.CipherWrapper: a JCE Cipher held with its parameters.
package cn.hutool.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public class CipherWrapper {
    private final Cipher cipher;

    public CipherWrapper(String algorithm) {
        try {
            this.cipher = Cipher.getInstance(algorithm);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public CipherWrapper(Cipher cipher) {
        this.cipher = cipher;
    }

    public Cipher getCipher() {
        return cipher;
    }
}
