/*
 * Encrypts and decrypts hex-string data with single DES, triple DES and AES, requesting ECB mode
 * without cipher padding. Hex is converted to bytes and back through Util.hexStringToByteArray and
 * Util.bytesToHexString. Because there is no padding, the data must be a whole number of cipher
 * blocks; otherwise doFinal throws, and failures caught inside the try blocks leave the result
 * null. The decrypt methods first strip spaces from key and data, and after decryption drop
 * trailing 0xFF bytes with removePadding. Those decrypt methods call a private instance method and
 * so need a DESUtil instance, while the encrypt methods are static.
 */
package tw.com.melvono.singularsdk.lib2.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密/解密處理
 *
 */
public class DESUtil {
	/**
	 * Gates the debug text built in encryptionTriDes; false by default.
	 */
	private static boolean IS_DEBUG = false;
	
	/**
	 * usage:使用 DES 加密
	 *
	 */
	public static String encryptionDes(String des_key, String unenc_data) {
        String encryString = null;
        byte[] byEncryData = null;
        SecureRandom sr = null;
        byte[] rawKey;
        byte[] des_data;
        DESKeySpec dks;
        Cipher cipher;
        SecretKeyFactory keyFactory;
        SecretKey key;

        // DESKeySpec uses the first 8 key bytes and throws InvalidKeyException when there are
        // fewer, which is caught and yields null; a null key throws NullPointerException before
        // the try.
        rawKey = Util.hexStringToByteArray(des_key);

        if (rawKey != null) {
            try {
                sr = new SecureRandom();
                des_data = Util.hexStringToByteArray(unenc_data);
                // 從原始密鑰數據創建DESKeySpec對象
                dks = new DESKeySpec(rawKey);

                // 創建一個密鑰工廠，然後用它把DESKeySpec轉換成SecretKey對象
                keyFactory = SecretKeyFactory.getInstance("DES");
                key = keyFactory.generateSecret(dks);

                // Cipher對像實際完成加密操作
                cipher = Cipher.getInstance("DES/ECB/NoPadding");

                // 用密鑰初始化Cipher對象
                cipher.init(Cipher.ENCRYPT_MODE, key, sr);

                // With NoPadding the input must be a multiple of 8 bytes (16 hex digits); any
                // other length throws IllegalBlockSizeException, which is swallowed, so null is
                // returned.
                byEncryData = cipher.doFinal(des_data);// 刷新至密文
                encryString = Util.bytesToHexString(byEncryData);
            } catch (Exception e) {
            }
        }

        return encryString;
    }

	/**
	 * usage:使用 DES 解密
	 *
	 */
	public String decryptionDes(String des_key, String enc_data){
        String decryString = null;
        byte[] orig = null;
        SecureRandom sr = null;
        byte[] rawKey;
        DESKeySpec dks;
        SecretKeyFactory keyFactory;
        SecretKey key;
       
        // Spaces are stripped so keys and data such as "01 23 45 67 ..." are accepted here, unlike
        // encryptionDes, which parses its strings unchanged.
        des_key = des_key.replace(" ", ""); 
        enc_data = enc_data.replace(" ", ""); 
        
        rawKey =  Util.hexStringToByteArray(des_key);

        if (rawKey != null) {
            try {
            	sr = new SecureRandom();
                // 從原始密鑰數據創建DESKeySpec對象
                dks = new DESKeySpec(rawKey);

                // 創建一個密鑰工廠，然後用它把DESKeySpec轉換成SecretKey對象
                keyFactory = SecretKeyFactory.getInstance("DES");
                key = keyFactory.generateSecret(dks);
                
                // Cipher對像實際完成解密操作
                Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
               
                // 用密鑰初始化Cipher對象
                cipher.init(Cipher.DECRYPT_MODE, key, sr);

                // 解密資料
                orig = cipher.doFinal(Util.hexStringToByteArray(enc_data));
                // Trailing 0xFF bytes are removed before hex encoding, so the returned hex can be
                // shorter than the ciphertext.
                orig = removePadding(orig);
                decryString = Util.bytesToHexString(orig);
            } catch (Exception e) {
            }
        }

        return decryString;    
    }
	
	/**
	 * usage:使用 TripleDES 加密
	 *
	 */
	public static String encryptionTriDes(String des_key, String unenc_data) {
		String encryString = null;
		if (IS_DEBUG)
			new StringBuilder("unenc_data=").append(unenc_data);

		byte[] byEncryData = null;
		byte[] tmpKey;
		byte[] rawKey;
		byte[] des_data;
		Cipher cipher;
		SecretKeySpec spec;

		// This conversion and the length check below sit outside the try, so a null or odd-length
		// key throws to the caller instead of returning null.
		rawKey = Util.hexStringToByteArray(des_key);

		// 16-byte key is expanded to 24 bytes (K1 K2 K1)
		if (rawKey.length == 16) {
			tmpKey = rawKey;
			rawKey = new byte[24];
			// The first 16 bytes are copied, then bytes 0–7 again into positions 16–23, e.g. key
			// bytes 00..0F become 00..0F followed by 00..07.
			System.arraycopy(tmpKey, 0, rawKey, 0, 16);
			System.arraycopy(tmpKey, 0, rawKey, 16, 8);
		}

		try {
			// 轉換成Cipher可用的Key
			spec = new SecretKeySpec(rawKey, "DESede");
			des_data = Util.hexStringToByteArray(unenc_data);

			// Cipher對像實際完成加密操作
			cipher = Cipher.getInstance("DESede/ECB/NoPadding");

			// 用密鑰初始化Cipher對象
			cipher.init(Cipher.ENCRYPT_MODE, spec);

			// Same block rule as DES: the data must be a multiple of 8 bytes, or the swallowed
			// exception leaves null.
			byEncryData = cipher.doFinal(des_data);
			encryString = Util.bytesToHexString(byEncryData);
		} catch (Exception e) {
		}
		return encryString;
	}


	/**
	 * usage:使用 TripleDES 解密
	 *
	 */
	public String decryptionTriDes(String des_key, String enc_data){
        String decryString = null;
        byte[] orig = null;
        byte[] tmpKey;
        byte[] rawKey;
        SecretKeySpec spec;
        Cipher cipher;
        
        des_key  = des_key.replace(" ", ""); 
        enc_data = enc_data.replace(" ", ""); 
        
        rawKey =  Util.hexStringToByteArray(des_key);
        
        // 16-byte key is expanded to 24 bytes (K1 K2 K1)
        if (rawKey.length == 16) {
       	 tmpKey = rawKey;
       	 rawKey = new byte[24];
       	 System.arraycopy(tmpKey, 0, rawKey, 0, 16); //將來源陣列中的資料拷貝至目的陣列指定位置中
       	 System.arraycopy(tmpKey, 0, rawKey, 16, 8);
        }

        try {
            // 轉換成Cipher可用的Key
            spec = new SecretKeySpec(rawKey, "DESede");

            // Cipher對像實際完成解密操作
            cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            
            // 用密鑰初始化Cipher對象
            cipher.init(Cipher.DECRYPT_MODE, spec);

            // 解密資料
            orig = cipher.doFinal(Util.hexStringToByteArray(enc_data));
            // Trailing 0xFF bytes are stripped from the plaintext before it is hex-encoded.
            orig = removePadding(orig);
            decryString = Util.bytesToHexString(orig);
        } catch (Exception e) {
        }

        return decryString;
	}
	
	
	/**
	 * usage:使用 AES 解密 
	 *
	 */
	public String decryptionAES(String des_key, String enc_data){
  	
        String decryString = null;
        String KEY_ALGORITHM = "AES";
        String CIPHER_MODE = "AES/ECB/NoPadding ";
        byte[] orig = null;
        byte[] rawKey;
        SecretKeySpec skeySpec = null;
        Cipher cipher;
        
        des_key = des_key.replace(" ", ""); 
        enc_data = enc_data.replace(" ", ""); 
        
        rawKey =  Util.hexStringToByteArray(des_key);

        if (rawKey != null) {
        	// The key bytes are wrapped as-is; AES accepts keys of 16, 24 or 32 bytes.
        	skeySpec = new SecretKeySpec(rawKey, KEY_ALGORITHM);
        	
            try {
				cipher = Cipher.getInstance(CIPHER_MODE);
			} catch (NoSuchAlgorithmException | NoSuchPaddingException e1) {
				cipher = null;
			}
            
            try {
				// A rejected key is swallowed here; the cipher is then uninitialised, so doFinal
				// below throws and the catch there leaves the result null.
				cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			} catch (InvalidKeyException e) {
			}
            
            byte[] buf = Util.hexStringToByteArray(enc_data);
            
            try {
            	// AES blocks are 16 bytes, so without padding the data must be a multiple of 32
            	// hex digits.
            	byte[] originalBytes = cipher.doFinal(buf);
            	originalBytes = removePadding(originalBytes);
                decryString = Util.bytesToHexString(originalBytes);
			} catch (Exception e) {
				// Unlike the other methods, this failure is printed to standard output before null
				// is returned.
				System.out.println(e.toString());
			}
        }

        return decryString;
    }
	
	/**
	 * Remove padding for encryption methods.
	 * @param originalBytes
	 * @return Origal data without padding of 'FF'
	 */
	private byte[] removePadding(byte[] originalBytes){
		// Walks back from the end while bytes equal 0xFF, e.g. [12 34 FF FF] leaves frontCount 2.
		// An all-0xFF array trims to empty, and data that genuinely ends in FF loses those bytes
		// too.
		int frontCount=originalBytes.length;
		while(frontCount>0 && (byte)0xFF == originalBytes[frontCount-1]){
			frontCount--;
		}
		// The input array is returned unchanged when nothing was trimmed; otherwise a shorter copy
		// is returned.
		if(frontCount!=originalBytes.length){
			byte[] trimBytes = new byte[frontCount]; 	
			System.arraycopy(originalBytes, 0, trimBytes, 0, frontCount);
			originalBytes=trimBytes;
		}
		return originalBytes;
	}
}
