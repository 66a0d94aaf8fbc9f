/*
 * Tests CipherUtils against the JDK. Its MD5 hex helper must match the known digest of "abc", and
 * decrypt must undo an AES/CFB/NoPadding encryption made here with the same hex key and IV. Empty
 * text and a two-byte key, too short for AES, both come back as null.
 */
package q40

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class CipherUtilsTest {
    private val key = "000102030405060708090a0b0c0d0e0f"
    private val iv = "f0e0d0c0b0a090807060504030201000"

    @Test
    fun md5HexAndAesCfbDecrypt() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CipherUtils.md5HexUtf8("abc"))
        val cipher = Cipher.getInstance("AES/CFB/NoPadding")
        // CFB without padding keeps the ciphertext as long as the plaintext, so the 12-byte text
        // needs no block alignment.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(CommonUtils.hexToBytes(key), "AES"), IvParameterSpec(CommonUtils.hexToBytes(iv)))
        val plain = "driver track".toByteArray()
        assertArrayEquals(plain, CipherUtils.decrypt(cipher.doFinal(plain), key, iv))
    }

    @Test
    fun emptyInputAndABadKeyGiveNull() {
        assertNull(CipherUtils.md5HexUtf8(""))
        assertNull(CipherUtils.decrypt(byteArrayOf(1), "0a0b", iv))
    }
}
