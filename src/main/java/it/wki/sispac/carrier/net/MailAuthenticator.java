package it.wki.sispac.carrier.net;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Simple authenticator for {@code javax.mail} services.
 * 
 * NB: if used with no parameters, user "nobody" with no password is used.
 */
public final class MailAuthenticator extends Authenticator {

	private String username = null;

	private String password = null;

	/**
	 * Public constructor to be used with no parameters: user "nobody", no password.
	 */
	public MailAuthenticator() {
		this.username = "nobody";
		this.password = null;
	}

	/**
	 * Public constructor to be used with username and password.
	 * 
	 * @param username
	 * @param password
	 */
	public MailAuthenticator(String username, String password) {
		this.username = username;
		this.password = password;
	}

	@Override
	protected final PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(username, password);
	}

	public final String getUsername() {
		return username;
	}

	/**
	 * Returns the password as a plain String, which may be null for the no-argument constructor.
	 */
	public final String getPassword() {
		return password;
	}
}
