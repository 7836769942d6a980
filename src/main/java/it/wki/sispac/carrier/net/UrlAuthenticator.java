/*
 * Supplies a fixed username and password to java.net whenever it is asked for credentials.
 */
package it.wki.sispac.carrier.net;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Simple authenticator for {@code java.net} services.
 */
public final class UrlAuthenticator extends Authenticator {

	private String username = null;

	private char[] password = null;

	/**
	 * Public constructor.
	 * 
	 * @param username
	 * @param password
	 */
	public UrlAuthenticator(String username, String password) {
		this.username = username;
		// A null password stays null; otherwise it is kept as a char array, the form
		// PasswordAuthentication takes.
		if (password != null) {
			this.password = password.toCharArray();
		}
	}

	@Override
	protected final PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(username, password);
	}

}
