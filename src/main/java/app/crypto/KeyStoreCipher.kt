/*
 * Encrypts and decrypts strings with AES-GCM keys held in the Android Keystore, one key per alias.
 * encrypt generates a key under the alias, saves the cipher's IV as Base64 through
 * IvPreferenceStore and returns the ciphertext. decrypt reads that IV back and pairs it with the
 * stored key. The keystore is loaded once, when the object is first used, and every call shares
 * it.
 */
package app.crypto

import prefs.IvPreferenceStore
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object KeyStoreCipher {
    private val transformation = "AES/GCM/NoPadding"
    private val keyStoreProvider = "AndroidKeyStore"
    private var keyStore: KeyStore? = null
    /**
     * This runs on first access to the object, so keyStore is non-null before any public method
     * reads it.
     */
    init { initKeyStore() }

    private fun initKeyStore() {
        keyStore = KeyStore.getInstance(keyStoreProvider).apply {
            load(null)
        }
    }

    private fun getSecretKey2(alias: String): SecretKey {
        return (keyStore!!.getEntry(alias, null) as KeyStore.SecretKeyEntry).secretKey
    }

    private fun createSecretKey(alias: String): SecretKey {
        val keyGenerator: KeyGenerator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            keyGenerator = KeyGenerator.getInstance("AES", keyStoreProvider)
            keyGenerator.init(KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .build())
        }
        else{
            // Below API level M the generator gets only a 256-bit size, with no alias or
            // block-mode spec.
            keyGenerator = KeyGenerator.getInstance("AES", keyStoreProvider)
            keyGenerator.init(256)
        }
        return keyGenerator.generateKey()
    }

    fun decrypt(context: Context, alias: String, encryptedData: ByteArray): String {
        // The IV saved by encrypt() for this alias rebuilds the GCM parameters.
        val encryptionIv = IvPreferenceStore.readIv(context, alias)
        val iv = Base64.decode(encryptionIv, Base64.DEFAULT)
        val cipher = Cipher.getInstance(transformation)
        // 128 is the GCM tag length in bits, and the IV must be the one saved by the latest
        // encrypt for this alias.
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey2(alias), GCMParameterSpec(128, iv))
        return String(cipher.doFinal(encryptedData), Charset.forName("UTF-8"))
    }

    fun encrypt(context: Context, alias: String, textToEncrypt: String): ByteArray {
        val cipher = Cipher.getInstance(transformation)
        // A new key is generated under the alias on each call, so ciphertext from an earlier call
        // under that alias no longer matches the key.
        cipher.init(Cipher.ENCRYPT_MODE, createSecretKey(alias))
        val encyptionIv = Base64.encodeToString(cipher.iv, Base64.DEFAULT)
        IvPreferenceStore.saveIv(context, alias, encyptionIv)
        return cipher.doFinal(textToEncrypt.toByteArray(Charset.forName("UTF-8")))
    }

    fun containsAlias(alias: String): Boolean {
        // getEntry returns null for an unknown alias, which gives false here.
        return keyStore!!.getEntry(alias, null) != null
    }
}
