/*
 * Encrypts and decrypts strings with AES-GCM under one 256-bit key per alias. On the first encrypt
 * or decrypt the key is loaded, or it is generated and saved as Base64. Each encrypt draws a fresh
 * IV and puts it in front of the ciphertext, and decrypt splits it off again.
 */
package ru.brirolor.secure

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Шифр AES-GCM. Ключ [alias] создаётся при первом обращении и хранится отдельно от данных,
 * в закрытом файле приложения "<alias>_keys".
 */
class AesEncryptor(context: Context, alias: String) : SecureEncryptor {

    /**
     * A key is generated only when none is stored. It is saved with apply, so the write reaches
     * disk asynchronously. Any value encrypted under a key that is no longer stored cannot be
     * decrypted with a newly generated one.
     */
    private val key: SecretKey by lazy {
        val keys = context.getSharedPreferences("${alias}_keys", Context.MODE_PRIVATE)
        val stored = keys.getString(alias, null)
        if (stored != null) {
            SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
        } else {
            KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also {
                keys.edit().putString(alias, Base64.encodeToString(it.encoded, Base64.NO_WRAP)).apply()
            }
        }
    }

    /**
     * Base64 of a fresh 12-byte IV followed by the ciphertext and its tag.
     */
    override fun encrypt(value: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv)) }
        // A 5-byte UTF-8 value gives 12 IV bytes + 5 ciphertext bytes + 16 tag bytes = 33 bytes,
        // which are then Base64-encoded.
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    override fun decrypt(value: String): String {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
            .apply { init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE)) }
        // The first IV_SIZE bytes are the IV and the rest is ciphertext plus tag. A different key
        // or altered bytes make doFinal throw instead of returning text.
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
        const val TAG_BITS = 128
    }
}
