package com.cylario.xhy.util.encrypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base of the encryptors: the one-way hash is MD5; encrypt, decrypt and the key are the subclass's.
 */
public abstract class AbstractEncryptor implements Encryptor {

	public byte[] hash(byte[] inBuffer) throws NestedException {
		try {
			return MessageDigest.getInstance("MD5").digest(inBuffer);
		} catch (NoSuchAlgorithmException e) {
			throw new NestedException("MD5 is not available", e);
		}
	}
}
