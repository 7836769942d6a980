/*
 * Builds the SdI file transmission port for a chosen environment and attaches an HTTPS client
 * certificate to it. createInstance must run first: it stores the decrypted access token, and
 * getInstance fails until it has. The certificate comes from two classpath resources. Both are
 * decoded with BPCrypt, then the certificate bytes are decrypted again with a key derived from the
 * password. The resulting keystore feeds an SSLContext whose socket factory is placed in the
 * port's request context.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.sdicoop.SdITrasmissioneFile;
import it.wki.sispac.carrier.external.sdicoop.SdITrasmissioneFileService;
import it.wki.sispac.carrier.util.BPCrypt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Classe di abilitazione per i servizi della SDICOOP.
 *
 */
public class SdiCoopFactory extends AbstractServiceFactory {
	
	static final Logger log = Logger.getLogger(SdiCoopFactory.class.getName());

	private static SdiCoopFactory instance = null;
	
	/**
	 * Holds the decrypted access token. Its first 15 characters go into the key derivation and the
	 * rest into the keystore password, so it needs at least 15 characters.
	 */
	private String secret = "";
	
	private SdiCoopFactory( String accessToken) {
		this.secret = BPCrypt.decrypt(accessToken);
	}
	
	/**
	 * Never creates the instance; it throws code 500 until createInstance has been called.
	 */
	public static SdiCoopFactory getInstance() throws CommandFailure {
		if (instance != null) {
			return instance;
		} else {
			throw new CommandFailure(500L, "Impossibile istanziare la classe SdiCoopFactory, parametri errati!");
		}
	}
	
	/**
	 * Only the first token counts; a later call with a different token returns the existing
	 * instance unchanged.
	 */
	public static SdiCoopFactory createInstance(String accessToken) {
		if (instance == null) {
			instance = new SdiCoopFactory( accessToken);
		}
		return instance;
	}
	
	/**
	 * Every checked failure while decrypting or loading the certificate becomes a CommandFailure
	 * with code 500.
	 */
	public final SdITrasmissioneFile getSdiTrasmissioneFilePort( SdiCoopEnvironment env) throws CommandFailure {
		final URL url = env.getUrl();
		
		SdITrasmissioneFileService sdicoop;
		SdITrasmissioneFile sdiPort;
		sdicoop = new it.wki.sispac.carrier.external.sdicoop.SdITrasmissioneFileService(
				SdiCoopFactory.class.getClassLoader().getResource("wsdl/SdITrasmissioneFileService.wsdl"), 
				new QName("http://ivaservizi.telrelio.gov.it/docs/wsdl/trasmissionefile/v2.0", "SdITrasmissioneFile_service"));
		sdiPort = sdicoop.getSdITrasmissioneFilePort();
		
		BindingProvider bindingProvider2 = (BindingProvider) sdiPort;
		this.applyDefaultTimeout(bindingProvider2);
		// If env.getUrl() logged a malformed address and returned null, url.toString() inside
		// setEndpoint throws NullPointerException.
		this.setEndpoint(bindingProvider2, url);
		
		// Decifra il certificato client dalle risorse e lo imposta come SSLSocketFactory del binding
		String fp = "wemxKl27aZWqnq8SahUK6YhqwPNn4zpGn=axOSIDm6dcOivnjXiAIJAC33s4h/nGWOYJjfHWnBwy63PUWy4fX7o2IJskMxwyo5U8we9Uscbgqc43IfD1Rsu2u8JG";
		// The decoded string is cut at fixed offsets (0, 21, 42, 60, 63, 80, 86, 93) into two
		// resource names, algorithm names and a keystore type, so its layout and these offsets
		// must change together.
		fp = BPCrypt.decrypt(fp);
		// getResourceAsStream yields null when a resource is missing.
		InputStream keypassstream = this.getClass().getClassLoader().getResourceAsStream(fp.substring(0,21));
		InputStream certificate = this.getClass().getClassLoader().getResourceAsStream(fp.substring(21, 42));
		ByteArrayOutputStream cosa = new ByteArrayOutputStream();  
	    DataInputStream dis = new DataInputStream(certificate);
	    ByteArrayOutputStream dos = new ByteArrayOutputStream();
	    try {
	    	cosa.write(SdiCoopFactory.readAllBytes(dis));
	    	// The decoded bytes are laid out as 16 salt bytes, 16 IV bytes, then the encrypted
	    	// keystore. With fewer than 32 bytes the array size below goes negative.
	    	byte[] sap = BPCrypt.decryptBytes(new String(cosa.toByteArray()));
	    	byte[] certS = new byte[16];
	    	byte[] certG = new byte[16];
	    	System.arraycopy(sap, 0, certS, 0, 16);
	    	System.arraycopy(sap, 16, certG, 0, 16);
	    	byte[] certF = new byte[sap.length-32];
	    	System.arraycopy(sap, 32, certF, 0, sap.length-32);
	    	Cipher ci = null;
	    	DataInputStream din = new DataInputStream(keypassstream);
	    	// The password resource must decode to at least 106 characters, since characters 31 to
	    	// 105 feed the derived key and 13 to 30 feed the keystore password.
	    	String keypass = new String(BPCrypt.decryptBytes(new String(SdiCoopFactory.readAllBytes(din))));
	        SecretKeyFactory factory = null;
	        SecretKey tmp = null;
	        SecretKeySpec secret = null;
	    	factory = SecretKeyFactory.getInstance(fp.substring(42,60));  
	        // The derivation password is the token's first 15 characters plus keypass characters
	        // 31 to 105, salted with the first 16 bytes, with 1000 iterations and a 128-bit
	        // result.
	        KeySpec spec = new PBEKeySpec(this.secret.substring(0, 15).concat(keypass.substring(31, 106)).toCharArray(), certS, 1000, 128);  
	    	tmp = factory.generateSecret(spec);  
	    	// The derived bytes are rewrapped under the name in slice 60 to 63. That slice is the
	    	// start of the transformation in slice 60 to 80, so the cipher accepts the key.
	    	secret = new SecretKeySpec(tmp.getEncoded(), fp.substring(60,63)); 
	    	ci = Cipher.getInstance(fp.substring(60,80));
	    	ci.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(certG));
    		byte[] certOutput = ci.doFinal(certF);
	    	// The last 6 decrypted bytes are dropped, e.g. 2006 decrypted bytes leave a 2000-byte
	    	// keystore.
	    	dos.write(certOutput, 0, certOutput.length-6);
	    	// The same password, the token from index 15 on plus keypass characters 13 to 30,
	    	// opens the keystore and its key entries.
	    	String keycrypt = this.secret.substring(15).concat(keypass.substring(13, 31));
		 	SSLContext sslContext = null;
	    	KeyManagerFactory kmf = null;
	    	KeyStore ks = null;
		 	sslContext = SSLContext.getInstance(fp.substring(86,93)); 
		 	kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());  
		 	ks = KeyStore.getInstance(fp.substring(80,86));  
		 	ks.load(new ByteArrayInputStream(dos.toByteArray()), keycrypt.toCharArray());
		    kmf.init(ks, keycrypt.toCharArray());  
		    // Null trust managers and a null random source leave server validation and randomness
		    // to the JVM defaults. The next line hands the socket factory to the port under the
		    // JDK-internal JAX-WS property key.
		    sslContext.init(kmf.getKeyManagers(), null, null);  
		    ((BindingProvider) sdiPort).getRequestContext().put("com.sun.xml.internal.ws.transport.https.client.SSLSocketFactory", sslContext.getSocketFactory());
	    } catch (NoSuchAlgorithmException e) {
	    	// Only the message is passed on; the original exception is not attached as a cause.
	    	throw new CommandFailure(500L, e.getMessage());
	    } catch (KeyStoreException e) {
	    	throw new CommandFailure(500L, e.getMessage());
		} catch (CertificateException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (FileNotFoundException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (IOException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (UnrecoverableKeyException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (KeyManagementException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (NoSuchPaddingException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (InvalidKeyException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (InvalidKeySpecException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (IllegalBlockSizeException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (BadPaddingException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (InvalidAlgorithmParameterException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
	    
		return sdiPort;
	}
	
    /**
     * A null or non-positive timeout leaves the port untouched. Otherwise the value becomes both
     * the connect and request timeout and the JVM-wide defaults. An argument that is not a
     * BindingProvider throws ClassCastException.
     */
    public final void applyTimeout(Object ports, Integer timeout) {
    	if ( timeout == null) {
    		return;
    	}
    	if (timeout <= 0) {
    		// do not apply any timeout
    		return;
    	}
    	
    	BindingProvider port = (BindingProvider)ports;
    	this.applyTimeout(port, timeout.intValue());
    	
    }
    
    /**
     * read returns -1 only at end of stream, so the loop copies every byte. The stream is not
     * closed here.
     */
    private static byte[] readAllBytes(InputStream inputStream) throws IOException {
        final int bufLen = 1024;
        byte[] buf = new byte[bufLen];
        int readLen;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        while ((readLen = inputStream.read(buf, 0, bufLen)) >= 0)
            outputStream.write(buf, 0, readLen);

        return outputStream.toByteArray();
    }

}
