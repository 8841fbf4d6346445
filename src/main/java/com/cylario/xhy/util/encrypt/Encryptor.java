package com.cylario.xhy.util.encrypt;

public interface Encryptor
{
	public static final String ROLE="com.rizon.apollo.services.crypto.Encryptor";
     	
	/**
	 * @param inBuffer
	 * @return the encrypted data.
	 */
	public byte[] encrypt(byte[] inBuffer) throws NestedException;
	
	/**
	 * @param inBuffer
	 * @return the decrypted data.
	 */
	public byte[] decrypt(byte[] inBuffer) throws NestedException;

	/**
	 * encrypt the data in one way.
	 * @param inBuffer
	 * @return hashed data.
	 */
	public byte[] hash(byte[] inBuffer) throws NestedException;
	
	/**
	 * the encryption key.
	 * @param key
	 */
	public void setKey(String key);	
}
