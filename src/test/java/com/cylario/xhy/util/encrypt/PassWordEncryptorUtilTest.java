package com.cylario.xhy.util.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.apache.shiro.crypto.hash.Md5Hash;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password encoding that the login, register and password change send. */
@RunWith(RobolectricTestRunner.class)
public class PassWordEncryptorUtilTest {

    @Test
    public void encodeHashesThenBase64sAndCutsTo32HexChars() {
        // md5("1") = c4ca4238a0b923820dcc509a6f75849b, base64 of that hex text begins "YzRjYTQyMzhhMGI5",
        // whose bytes in hex are the 32 characters sent
        assertEquals("597a526a595451794d7a68684d474935", PassWordEncryptorUtil.encode("1"));
        assertNotEquals(PassWordEncryptorUtil.encode("1"), PassWordEncryptorUtil.encode("2"));
    }

    @Test
    public void aPasswordHashKeepsTheSaltItWasMadeWith() {
        String[] hashAndSalt = PassWordEncryptorUtil.md5Password("admin", "login").split(":");
        assertEquals(hashAndSalt[0], new Md5Hash("login", "admin" + hashAndSalt[1], 2).toString());
    }
}
