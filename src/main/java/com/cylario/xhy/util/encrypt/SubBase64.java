/*
 * A Base64 encryptor: encrypt encodes without line breaks, setKey is ignored, and hash comes from
 * AbstractEncryptor.
 */
package com.cylario.xhy.util.encrypt;

import android.util.Base64;

/**
 * Base64 Encryptor
 */
public class SubBase64 extends AbstractEncryptor {


	@Override
	public byte[] encrypt(byte[] inBuffer) throws IllegalArgumentException {
		// NO_WRAP keeps the output on one line, so no newlines reach the hex text built from it.
		return Base64.encode(inBuffer, android.util.Base64.NO_WRAP);
	}

	@Override
	public byte[] decrypt(byte[] bdata) throws IllegalArgumentException {
		byte[] mmmm = Base64.decode(Base64.encodeToString(bdata,android.util.Base64.NO_WRAP),android.util.Base64.DEFAULT);
		return mmmm;
	}

	@Override
	public void setKey(String newKey) {

	}

}
