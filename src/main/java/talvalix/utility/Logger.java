/*
 * Forwards log messages by reflection to a logger object supplied at run time, using its info,
 * warn, debug, error and error-with-Throwable methods that take Object or, failing that, String.
 * Until a logger is set, or after a forwarded call throws, messages go to print streams with a
 * level prefix, defaulting to System.out and System.err. All state lives in one shared instance;
 * setLog4j updates it under that instance's lock, while the logging methods read it without
 * locking.
 */
package talvalix.utility;

import java.io.PrintStream;
import java.lang.reflect.Method;

public class Logger {
    private Method info = null;
    private Method debug = null;
    private Method warn = null;
    private Method error = null;
    private Method error2 = null;
    private Object log4j = null;
    private PrintStream out = null;
    private PrintStream err = null;
    private static Logger instance = new Logger();
    
	public static void setLog4j(Object log4j){
		synchronized (instance) {
			if (log4j==null) {
				instance.log4j = null;
				instance.info = null; 
				instance.warn = null;
	            instance.debug = null;
				instance.error = null;
				instance.error2 = null;
				return;
			}
			
			try {
				// All five Object-parameter methods must resolve; if any lookup throws, every
				// handle is looked up again with String parameters.
				instance.info = log4j.getClass().getMethod("info",
						new Class[] { Object.class });
				instance.warn = log4j.getClass().getMethod("warn",
						new Class[] { Object.class });
				instance.debug = log4j.getClass().getMethod("debug",
						new Class[] { Object.class });
				instance.error = log4j.getClass().getMethod("error",
						new Class[] { Object.class });
				instance.error2 = log4j.getClass().getMethod("error",
						new Class[] { Object.class, Throwable.class });
				// The target is stored only after all five handles in this set were found.
				instance.log4j = log4j;
			} catch (Exception err) {
				// Fall back to loggers whose methods take String (e.g. SLF4J)
				try {
					instance.info = log4j.getClass().getMethod("info",
							new Class[] { String.class });
					instance.warn = log4j.getClass().getMethod("warn",
							new Class[] { String.class });
		            instance.debug = log4j.getClass().getMethod("debug",
		                    new Class[] { String.class });
					instance.error = log4j.getClass().getMethod("error",
							new Class[] { String.class });
					instance.error2 = log4j.getClass().getMethod("error",
							new Class[] { String.class, Throwable.class });
					instance.log4j = log4j;
				} catch (Exception err2) {
					// Neither signature set matched, so the failure is reported and setLog4j(null)
					// clears every handle; the recursive call re-enters the same monitor, which
					// Java allows.
					error("Impostazione SLF4J printer.",err2);
					setLog4j(null);
				}//try-catch
			} //try-catch
		}//synchronized
	}
	
	/**
	 * Passing null here makes the next stream write fall back to System.out.
	 */
	public static void setOut(PrintStream out){
		instance.out = out;
	}
	
	public static void setErr(PrintStream err){
		instance.err = err;
	}

	public static void info(Object s){
		try {
			if (instance.info!=null){
				// With String-based handles a non-String message makes invoke throw, which clears
				// forwarding for all later calls and prints this message to the stream instead.
				instance.info.invoke(instance.log4j, s);
				return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			setLog4j(null);
		} 
		if (instance.out == null) instance.out = System.out;
		// s must be non-null, since toString is called on it.
		instance.out.println(s.toString());
	}

	public static void warn(Object s){
		try {
			if (instance.warn!=null){
				instance.warn.invoke(instance.log4j, s);
				return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			setLog4j(null);
		} 
		if (instance.out == null) instance.out = System.out;
		instance.out.println("ATTENZIONE - "+ s.toString());
	}

    public static void debug(Object s){
        try {
            if (instance.debug!=null){
                instance.debug.invoke(instance.log4j, s);
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            setLog4j(null);
        } 
        if (instance.out == null) instance.out = System.out;
        instance.out.println("DEBUG - "+ s.toString());
    }

    public static void error(Object s){
		try {
			if (instance.error!=null){
				instance.error.invoke(instance.log4j, s);
				return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			setLog4j(null);
		} 
		if (instance.err == null) instance.err = System.err;
		// Errors go to the error stream, not the output stream.
		instance.err.println("ERRORE - "+ s.toString());
	}
    
    public static void error(Object s, Throwable t){
		try {
			if (instance.error2!=null){
				instance.error2.invoke(instance.log4j, s, t);
				return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			setLog4j(null);
		}
		if (instance.err == null) instance.err = System.err;
		instance.err.println("ERRORE - "+ s.toString());
		// The trace follows the message on the same stream, so t must be non-null.
		t.printStackTrace(instance.err);
	}
}
