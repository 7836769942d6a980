package it.zallavo.entrate.talvalix.xml.iconverter.util;

import it.zallavo.entrate.talvalix.util.logging.Logger;

/**
 * Logger for the converter classes; every instance reports under the single name returned below.
 */
public class ConverterLogger extends Logger {

	/**
	 * Restituisce il nome del logger
	 * @return il nome del logger
	 */
	@Override
	protected String getLoggerName() {
		// Fixed name, so all converter classes share one log category.
		return "IConverter";
	}

}
