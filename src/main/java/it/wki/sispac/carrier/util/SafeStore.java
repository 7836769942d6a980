/*
 * Decrypts a classpath resource named by a CarrierKeys. The constructor combines a control string,
 * taken from the argument or from the CEHCTRL environment variable, with a slice of a decoded hash
 * resource to build a password and a check hash. decryptResource then derives a key from that
 * password, with the algorithms CarrierKeys gives, and decrypts the store resource into memory.
 * The source, password and checkHash fields are all set during construction, and decryptResource
 * relies on them.
 */
package it.wki.sispac.carrier.util;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class SafeStore {
	private CarrierKeys source;
	private String checkHash;
	private String password;
	
	public static void main(String[] args) {
		
	}
	
	private void initialize(CarrierKeys carrierKey, String checkHashSource) throws IOException, CommandFailure {
		String chash = checkHashSource;
		if(chash == null) {
			chash = System.getenv("CEHCTRL");
		}
		if(chash == null || chash.isEmpty()) 
			throw new CommandFailure(500L, "Hash di controllo per le chiamate con chiave/certificato non valorizzato!");
		// The code point of the first character is used as an offset into the decoded hash
		// resource. For example, a control string starting with "A" (65) takes characters 65 to
		// 170.
		int R = chash.codePointAt(0);
		source = carrierKey;
		try (
	    	InputStream is = this.getClass().getClassLoader().getResourceAsStream(carrierKey.getHashResource());
		) {
			String enc = new String(BPCrypt.decode(
					new String(readAll(new DataInputStream(is)))));
			// The slice length is 16 + 32 + 90 - 32 = 106 characters, so the decoded text must
			// hold at least R + 106 characters or substring throws.
			String cry = enc.substring(R, R + 16 + 32 + 90 - 32);
			String r = BPCrypt.digest(chash);
			// The check hash is the digest from index 16 onward plus the last 32 characters of the
			// slice (106 - 74). The password is the first 16 digest characters plus the first 74
			// slice characters, 90 in all. The digest must be at least 16 characters long.
			checkHash = r.substring(16) + cry.substring(74);
			password = r.substring(0, 16) + cry.substring(0, 74);
		}
		return;
	}
	
	public SafeStore(CarrierKeys carrierKey, String checkHashSource) throws IOException, CommandFailure {
		initialize(carrierKey, checkHashSource);
	}
	
	public SafeStore(CarrierKeys carrierKey) throws IOException, CommandFailure {
		initialize(carrierKey, null);
	}

	public final String getCheckHash() {
		return checkHash;
	}
	
	public final ByteArrayInputStream decryptResource() throws CommandFailure, KeyStoreException, CertificateException, UnrecoverableKeyException, KeyManagementException {
	
		InputStream is = this.getClass().getClassLoader().getResourceAsStream(source.getStoreResource());;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ByteArrayOutputStream bos1 = new ByteArrayOutputStream();
		try {
		    bos.write(readAll(new DataInputStream(is)));
		        
		    byte[] data = BPCrypt.decode(
		    			new String(bos.toByteArray()));
		    
			// salt (16 byte) + iv (16 byte) + dati cifrati
			byte[] salt  = new byte[16];
			byte[] iv = new byte[16];
				
			// The decoded data is laid out as 16 bytes of salt, then a 16-byte IV, then the
			// ciphertext. Data shorter than 32 bytes makes the array size negative.
			System.arraycopy(data, 0, salt, 0, 16);
			System.arraycopy(data, 16, iv, 0, 16);

			byte[] data1 = new byte[data.length - 32];
			System.arraycopy(data, 32, data1, 0, data.length - 32);			
				
			SecretKeyFactory factory = SecretKeyFactory.getInstance(source.getKeyFactoryAlgorithm());
			// The key is derived with 1000 iterations and a 128-bit length. Its raw bytes are then
			// rewrapped under the key algorithm from CarrierKeys so that Cipher accepts it.
			SecretKey tmp = factory.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1000, 128));
			SecretKey secret = new SecretKeySpec(tmp.getEncoded(), source.getKeyAlgorithm());			
			
			Cipher c = Cipher.getInstance(source.getCipherTransformation());
			c.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(iv));
		    
		    byte[] r = c.doFinal(data1);
		    // The last six bytes of the plaintext are dropped. A plaintext shorter than six bytes
		    // makes write throw IndexOutOfBoundsException.
		    bos1.write(r, 0, r.length-6);
			return new ByteArrayInputStream(bos1.toByteArray());
		       
		} catch(NoSuchAlgorithmException e) {
		    throw new CommandFailure(500L, e.getMessage());
		} catch(FileNotFoundException e1) {
			throw new CommandFailure(500L, e1.getMessage());
		} catch(IOException e2) {
			throw new CommandFailure(500L, e2.getMessage());
		} catch (NoSuchPaddingException e3) {
			throw new CommandFailure(500L, e3.getMessage());
		} catch (InvalidKeyException e4) {
			throw new CommandFailure(500L, e4.getMessage());
		} catch (InvalidKeySpecException e5) {
			throw new CommandFailure(500L, e5.getMessage());
		} catch (IllegalBlockSizeException e6) {
			throw new CommandFailure(500L, e6.getMessage());
		} catch (BadPaddingException e7) {
			throw new CommandFailure(500L, e7.getMessage());
		} catch (InvalidAlgorithmParameterException e8) {
			throw new CommandFailure(500L, e8.getMessage());
		}
	}

	private static byte[] readAll(java.io.InputStream is) throws IOException {
		byte[] buf = new byte[1024];
		int len;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Stops when read returns -1. With a non-empty buffer, read never returns 0, so the loop
		// cannot spin without making progress.
		while((len = is.read(buf, 0, buf.length)) >=0) {
		    bos.write(buf, 0, len);
		}		        
		return bos.toByteArray();
	}	
}
