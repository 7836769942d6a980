/*
 * Checked exception pairing a string code with a detail text; numeric codes are converted with
 * String.valueOf and the code-only constructor leaves detail null.
 */
package it.wki.sispac.carrier.command;

public final class CommandException extends Exception {
	
	private String code = null;
	private String detail = null;
	
	public CommandException(String code, String detail) {
		this.code = code;
		this.detail = detail;
	}

	public CommandException(long code, String detail) {
		this(String.valueOf(code), detail);
	}

	public final String getCode() {
		return code;
	}
	
	public final String getDetail() {
		return detail;
	}

	public CommandException(long code) {
		this(code, null);
	}

}
