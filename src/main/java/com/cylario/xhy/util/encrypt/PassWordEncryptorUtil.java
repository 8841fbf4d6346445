/*
 * Turns plain text into stored password strings. encodeWithSeq runs the text through the steps
 * named in passwordSeq; each step is a SubBase64 call whose output is hex-encoded and fed to the
 * next step. encode cuts that result to 32 characters, while md5Password instead produces a salted
 * MD5 hash with its salt attached.
 */
package com.cylario.xhy.util.encrypt;

import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

import org.apache.shiro.codec.Hex;
import org.apache.shiro.crypto.SecureRandomNumberGenerator;
import org.apache.shiro.crypto.hash.Md5Hash;

/**
 * Utility to encode the plain texts to cipher by the encrypting sequence
 */
public class PassWordEncryptorUtil {

	// encrypt sequence seperated by ','
	private static String passwordSeq = "base64.hash,base64.encrypt";
	/**
	 * encode the original by the passwordSeq
	 *
	 * @param original
	 * @return the encoded text
	 */
	public static String encodeWithSeq(String original) {
		String seq = passwordSeq;
		if (seq != null) {
			String oneSeq;
			String current = original;
			// Each comma-separated token has the form prefix.method. With the fixed sequence, the
			// text is first hashed, then Base64-encoded, and it is hex-encoded after each step.
			StringTokenizer stok = new StringTokenizer(seq, ",");
			while (stok.hasMoreTokens()) {
				oneSeq = stok.nextToken();
				// A token with no dot, or one starting with a dot, aborts the whole encoding with
				// IllegalArgumentException.
				if (oneSeq.indexOf(".") > 0) {
					String method = oneSeq.substring(oneSeq.indexOf(".") + 1);
					try {
						SubBase64 oneEncryptor = new SubBase64();
						if (method.equals("encrypt")) {// $NON-NLS-1$
							current = new String(Hex.encode(oneEncryptor
									.encrypt(current.getBytes("UTF-8"))));// $NON-NLS-1$

						} else if (method.equals("hash")) {// $NON-NLS-1$
							current = new String(Hex.encode(oneEncryptor
									.hash(current.getBytes("UTF-8"))));// $NON-NLS-1$
						}
						else
							System.out.println("");
					} catch (UnsupportedEncodingException | NestedException e) {
						// A failing step is skipped and current keeps the previous step's output,
						// as it also does for an unknown method name.
						System.out.println("");
					}

				} else {
					throw new IllegalArgumentException(oneSeq + " is not a valid encryption configuration");
				}
			}
			return current;
		} else {
			return original;
		}
	}

	/**
	 * The salted hash of the password, followed by ":" and the salt, so that it can be checked
	 * later.
	 */
	public static String md5Password(String username,String password)
	{
		SecureRandomNumberGenerator secureRandomNumberGenerator = new SecureRandomNumberGenerator();
		// A fresh random salt per call means the same password hashes differently each time, so
		// checking it needs the salt stored after the colon.
		String salt = secureRandomNumberGenerator.nextBytes().toHex();
		int hashIterations = 2;
		// The salt fed to MD5 is the username followed by the hex salt, hashed over 2 iterations.
		Md5Hash password_cipherText = new Md5Hash(password, username+salt,
				hashIterations);
        return  password_cipherText.toString() + ":" + salt;
	}


	public static String encode(String orig) {
		String encodePwd =   encodeWithSeq(orig);

		// Output of 32 characters or fewer is returned whole; only longer output is cut to its
		// first 32 characters.
		int passwordLength = Math.min(32, encodePwd.length());

		if (encodePwd.length() > passwordLength) {
			encodePwd = encodePwd.substring(0, passwordLength);
		}
		return encodePwd;
	}

	public static void main(String[] args) {
		System.out.println(encodeWithSeq("4255") + "<br>");
		System.out.println(encodeWithSeq("1") + "<br>");
		String encodePwd =   encodeWithSeq("1");
		int passwordLength = Math.min(32, encodePwd.length());

		if (encodePwd.length() > passwordLength) {
			encodePwd = encodePwd.substring(0, passwordLength);
		}
		System.out.println(encodePwd);
       System.out.println(md5Password("admin","login"));
	}

}
