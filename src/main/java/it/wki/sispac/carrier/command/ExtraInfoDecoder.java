package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.session.CarrierSession;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

/**
 * Reads the EXTRAINFO of an ACM document, already taken out of Base64, as UTF-8 text.
 */
public class ExtraInfoDecoder {

	private static final Logger logger = Logger.getLogger(ExtraInfoDecoder.class.getName());

	private final CarrierSession session;

	public ExtraInfoDecoder(CarrierSession session) {
		this.session = session;
	}

	/**
	 * Logs only the byte count. Invalid UTF-8 sequences become replacement characters instead of
	 * raising an error.
	 */
	public final String decode(byte[] data) {
		logger.fine("[" + session.getIdentifier() + "] EXTRAINFO: " + data.length + " byte");
		return new String(data, StandardCharsets.UTF_8);
	}
}
