package it.zallavo.entrate.sfe.logging.v2;

import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.util.logging.syso.SystemRedirectLogger;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

/**
 * Oggetto che si occupa di redirigere i 'PrintStream' al logger (o sysout).
 */
public class PrintStreamRedirectLogger extends PrintStream {

	/**
	 * Oggetto 'Logger'.
	 */
	Object logger = null;
	
	/**
	 * Flag esistenza 'Logger'.
	 */
	boolean existsLogger = false;

	/**
	 * Costruttore.
	 * 
	 * @param out
	 *            output
	 */
	public PrintStreamRedirectLogger(final OutputStream out) {
		// Whether a logger exists is decided once here, and output falls back to the wrapped
		// stream when it does not.
		super(out);
		try {
			final Object logger = getLogger();
			if(logger != null) {
				existsLogger = true;
			}
		}catch(Exception e) {
			existsLogger = false;
		}
	}
	
	/**
	 * Stampa l'oggetto.
	 * 
	 * @param object
	 *            oggetto
	 */
	private void printLogger(Object object) {
		// Null values print nothing, unlike the standard PrintStream, which prints "null".
		if(object == null) {
			return;
		}
		if(existsLogger) {
			final Object logger = getLogger();
			if(logger != null) {
				Method info = null;
				try {
					// The method is looked up by reflection because the logger is held as a plain
					// Object.
					info = logger.getClass().getDeclaredMethod("info", String.class);
				}catch(Exception e) {
					// metodo non dichiarato nella classe: viene cercato nella superclasse
				}
				try {
					if(info == null) {
						// If info is declared on neither the class nor its direct superclass, info
						// is null here and the invoke below fails, so the value is printed to the
						// stream instead.
						info = logger.getClass().getSuperclass().getDeclaredMethod("info", String.class);
					}
					info.invoke(logger, String.valueOf(object));
				}catch(Exception e) {
					// Printing to the stream with a newline keeps each message on its own line
					// when the logger call fails.
					super.print(String.valueOf(object));
					super.println();
				}
			}else {
				// The logger can disappear after construction, and in that case the value goes to
				// the wrapped stream without a newline.
				super.print(String.valueOf(object));
			}
		}else {
			super.print(String.valueOf(object));
		}
	}

	/**
	 * Stampa l'oggetto e va a capo se non esiste il 'Logger'.
	 * 
	 * @param object
	 *            oggetto
	 */
	private void printlnLogger(Object object) {
		printLogger(object);
		if(!existsLogger && object != null) {
			super.println();
		}
	}

	/**
	 * Ottiene il 'Logger'
	 * 
	 * @return oggetto 'Logger'
	 */
	private Object getLogger() {
		// Each call asks the logging framework again, so a logger registered later is found on the
		// next write.
		try {
			return Logger.getInstance(SystemRedirectLogger.class);
		} catch (Exception e) {
			// This message goes to System.out, which may be this same stream when it is installed
			// as the system output.
			System.out.println("No logger defined or found. Falling back to syso");
		}
		return null;
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void print(final boolean value) {
		// print and println both go through printLogger, so the logger receives each value as one
		// message; without a logger, println then adds the line separator.
		printLogger(value);
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void print(final char value) {
		printLogger(value);
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void print(final int value) {
		printLogger(value);
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void print(long value) {
		printLogger(value);
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void print(float value) {
		printLogger(value);
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void print(double value) {
		printLogger(value);
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void print(char value[]) {
		// A null array becomes null, so nothing is printed instead of throwing
		// NullPointerException.
		printLogger(value == null ? null : String.valueOf(value));
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void print(String value) {
		printLogger(value);
	}

	/**
	 * Stampa l'oggetto.
	 * 
	 * @param obj
	 *            oggetto
	 */
	@Override
	public void print(Object obj) {
		printLogger(obj);
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void println(final boolean value) {
		printlnLogger(value);
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void println(final char value) {
		printlnLogger(value);
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void println(final int value) {
		printlnLogger(value);
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void println(long value) {
		printlnLogger(value);
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void println(float value) {
		printlnLogger(value);
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void println(double value) {
		printlnLogger(value);
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void println(char value[]) {
		printlnLogger(value == null ? null : String.valueOf(value));
	}

	/**
	 * Stampa la stringa.
	 * 
	 * @param value
	 *            stringa
	 */
	@Override
	public void println(String value) {
		printlnLogger(value);
	}

	/**
	 * Stampa l'oggetto.
	 * 
	 * @param obj
	 *            oggetto
	 */
	@Override
	public void println(Object obj) {
		printlnLogger(obj);
	}

}
