/*
 * Exception carrying a numeric code and a description; when none is given the description comes
 * from ErrorCode, which yields null for unknown codes.
 */
package it.wki.sispac.carrier.multithreading;

public class CarrierMultiThreadException extends Exception {

	private static final long serialVersionUID = -2944186169073273973L;
	private long _code;
	private String _description;

	public CarrierMultiThreadException(long code) {
		this(code,null);
	}

	public CarrierMultiThreadException(long code, String description) {
		_code = code;

		if (description == null)
			_description = ErrorCode.getStatusDescription(code);
		else
			_description = description;
	}

	public long getCode() {
		return _code;
	}

	public String getDescription() {
		return _description;
	}

	/**
	 * The message is the description, so it is null for an unknown code with no description.
	 */
	@Override
	public String getMessage() {
		return _description;
	}

}
