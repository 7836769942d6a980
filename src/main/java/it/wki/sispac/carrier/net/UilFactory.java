/*
 * Creates the PS client port from a WSDL fetched from a fixed address, with 10000 ms connect and
 * request timeouts. It also derives a five-character uppercase hex code from a fiscal code via
 * MD5. It does not extend AbstractServiceFactory, so no JVM-wide timeouts are set.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.uil.PS;
import it.wki.sispac.carrier.external.uil.PSSoap;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public class UilFactory {
	
	private static final Logger log = Logger.getLogger(UilFactory.class.getName());

	private static UilFactory instance = null;
	
	/**
	 * A malformed spec is logged and yields null instead of an exception.
	 */
	private static URL parseUrl(String spec) {
		URL url = null;
		try {
			url = new URL(spec);
		} catch (MalformedURLException e) {
			log.warning(e.getMessage());
		}
		return url;
	}
	
	private UilFactory() {}
	
	/**
	 * Restituisce l'istanza singola della classe di fabbricazione del servizio UIL.
	 */
	public static UilFactory getInstance() {
		if (instance == null) {
			instance = new UilFactory();
		}
		return instance;
	}
	
	public final PSSoap getPsSoap() {
		final String pWsdl = "http://www.registry-lookup.example/PS.asmx?WSDL"; 
		final int pTimeout = 10000;
		PS s = new PS(
				parseUrl(pWsdl),
				new QName("http://tempuri.org/", "PS"));
		PSSoap soap = s.getPSSoap();
		((BindingProvider)soap).getRequestContext().put("com.sun.xml.ws.connect.timeout", pTimeout);
		((BindingProvider)soap).getRequestContext().put("com.sun.xml.ws.request.timeout", pTimeout);
		return soap;
	}
	
	/**
	 * Hashes characters 0 to 2 and 8 to 10 of the fiscal code, e.g. "AAABBB00C11D222E" hashes
	 * "AAAC11", and returns hex digits 10 to 14 of the digest, uppercased.
	 */
	public static String computeUilCode(String cf) throws CommandFailure {
		if (cf == null) {
			throw new CommandFailure(500L, "Codice fiscale del servizio UIL non impostato!");
		}
		// Only the length is checked, and characters past index 10 are never read.
		if (cf.length() < 16) {
			throw new CommandFailure(500L, "Errata dimensione del codice fiscale!");
		}
		// Get an instance of the Message Digest algorithm from the JCA
		MessageDigest md;
		
		// Build the string to hash from parts of the fiscal code
		String hashString = cf.substring(0, 3) + cf.substring(8, 11);
		String ModPassword = null;
		byte[] digest = null;
		
		try {
			md = MessageDigest.getInstance("MD5");
			digest = md.digest(hashString.getBytes("UTF-8"));
			// Convert the digest to String format
			BigInteger number = new BigInteger(1, digest);
			ModPassword = number.toString(16);
			// BigInteger drops leading zeros, so padding to 32 digits keeps substring(10, 15)
			// aligned with the digest's positions.
			while (ModPassword.length() < 32) {
				ModPassword = "0" + ModPassword;
			}
			String newHash = ModPassword.substring(10, 15);
			return newHash.toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			// MD5 and UTF-8 are required on every Java platform, so neither failure branch is
			// expected in practice.
			log.fine(e.getMessage());
			throw new CommandFailure(500L, e.getMessage());
		} catch (UnsupportedEncodingException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
	}

}
