/*
 * Keeps the session and input that a command is built with, and exposes each through two getters
 * that return the same field: getSession and getSession2 for the session, getInput and getInput2
 * for the input. The static helpers close streams after a null check and log any IOException as a
 * warning instead of throwing it.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.AbstractCarrierUtil;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

public abstract class AbstractCarrierCommand2 extends AbstractCarrierUtil implements CarrierCommand {

	private static final Logger logger = Logger.getLogger(AbstractCarrierCommand2.class.getName());
	
	private CarrierInput input = null;
	private CarrierSession session = null;
	
	public AbstractCarrierCommand2(CarrierSession session, CarrierInput input) {
		this.input = input;
		this.session = session;
		
	}
	
	protected final CarrierSession getSession() {
		return session;
	}

	protected final CarrierSession getSession2() {
		return session;
	}
	
	public final CarrierInput getInput2() {
		return input;
	}

	public final CarrierInput getInput() {
		return input;
	}
	
	/**
	 * A null stream is ignored, flush runs before close, and an IOException from either call is
	 * only logged.
	 */
	public static void closeStream(OutputStream os) {
		if (os != null) {
			try {
				os.flush();
				os.close();
			} catch (IOException ioe) {
				logger.warning(ioe.getMessage());
			}
		}
	}
	
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ioe) {
				logger.warning(ioe.getMessage());
			}
		}
	}
	
}
