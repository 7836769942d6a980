/*
 * Checked exception carrying a numeric status code and detail text that commands throw to report
 * an outcome.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;

public class CommandFailure extends Exception {

	private long code = 0;
	private String detail = null;

	public CommandFailure(long code) {
		this(code, null);
	}

	public CommandFailure(long code, String detail) {
		this.code = code;
		// A missing detail is filled from CarrierUtils.describeCode, and getMessage returns that
		// detail instead of the superclass message.
		if (detail == null) {
			this.detail = CarrierUtils.describeCode(code);
		} else {
			this.detail = detail;
		}
	}

	public final long getCode() {
		return code;
	}

	public final String getDetail() {
		return detail;
	}

	@Override
	public String getMessage() {

		return detail;
	}
}
