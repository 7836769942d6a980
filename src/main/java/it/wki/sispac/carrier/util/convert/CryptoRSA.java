/*
 * Encrypts a string field with the RSA public key of an X.509 certificate read from the
 * installation's etc directory, then returns the ciphertext as Base64. Values read back are
 * returned untouched. The certificate file name defaults to sanitelcf.cer, and the first converter
 * argument replaces it.
 */
package it.wki.sispac.carrier.util.convert;

import it.wki.sispac.carrier.config.InstallPathLocator;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.File;
import java.io.FileInputStream;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;

/**
 * Proprietà speciale usata per criptare un campo con l'algoritmo RSA
 *
 */
public class CryptoRSA extends SpecialFieldConvertAbstract {

	private static final String CONVERT_CLASS_NAME = "cryptorsa";
	private static final Logger _logger = Logger.getLogger(CONVERT_CLASS_NAME);
	 
	@Override
	public Object toPJValue(final Object obj, final Class<?> clazz, final ArrayList<String> args) throws CarrierException {		 
		return obj;
	}

	@Override
	public Object toXmlValue(final Object obj, final Class<?> clazz, final ArrayList<String> args)  throws CarrierException {
		// This checks the declared target type clazz, not the runtime class of obj.
		if (clazz != String.class){
			_logger.fine("Tipo oggetto non previsto!");
			throw new CarrierException("Tipo oggetto non previsto!");
		}
    String certificateFilename = "sanitelcf.cer";
		if (args != null && args.size() > 0) {
			certificateFilename = args.get(0);
		}
		String propValue = (String)obj;
    // Null or empty values skip encryption and are returned as they are, so no certificate is read
    // for them.
    if (!StringUtils.isEmpty(propValue)) {
      try {
		    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		    SecureRandom random = new SecureRandom();
		    java.security.KeyPairGenerator keygen = java.security.KeyPairGenerator.getInstance("RSA");
		    keygen.initialize(1024, random);
		
		    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
	      // The path is the etc directory, then the separator, then the file name; a missing or
	      // unreadable file ends in a CarrierException.
	      try (FileInputStream ins = new FileInputStream(InstallPathLocator.getInstance().getEtcPath() + File.separator + certificateFilename)) {
	  	    X509Certificate x509Certificate = (X509Certificate) certificateFactory.generateCertificate(ins);
	  	    cipher.init(Cipher.ENCRYPT_MODE, x509Certificate.getPublicKey(), random);
	  	    // Leading and trailing blanks are dropped first, and getBytes uses the platform
	  	    // default charset. With PKCS#1 v1.5 padding the plaintext may be at most the key size
	  	    // in bytes minus 11, e.g. 245 bytes for a 2048-bit key; longer input fails in doFinal.
	  	    byte[] plainTextInBytes = propValue.trim().getBytes();
	  	    byte[] cipherTextInBytes = cipher.doFinal(plainTextInBytes);
	        // stringa criptata, salvata in base 64
	  	    propValue = new String(Base64.encodeBase64(cipherTextInBytes)).replaceAll("\n", "");
	      }
      } catch (Exception e) {
	       throw new CarrierException(e);
	    }
    }
		return propValue;
	}

}
