/*
 * Logger subclass that logs through the java.util.logging logger named syso.
 */
package it.zallavo.entrate.talvalix.util.logging.syso;

import it.zallavo.entrate.talvalix.util.logging.Logger;

public class SystemRedirectLogger extends Logger {

	@Override
	protected String getLoggerName() {
		return "syso";
	}

}
