/*
 * A PrintStream that can send each print and println of a value to a static info(String) method
 * found by reflection, and writes the text to the wrapped stream when it cannot. printLogger does
 * the routing. printlnLogger adds a line break only for text that went to the stream, because a
 * logger call already produces one record per message.
 */
package it.zallavo.entrate.dic.logging.v5;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

public class PrintStreamRedirectLogger extends PrintStream { 

	Class<?> loggerClass = null;
	/**
	 * Becomes true only when the two-argument constructor receives a logger class; the
	 * one-argument constructor leaves it false, so text is written to the wrapped stream.
	 */
	boolean existsLogger = false;
	
	public PrintStreamRedirectLogger(OutputStream out) {
		this(out, null);
	}

	public PrintStreamRedirectLogger(OutputStream out, Class<?> loggerClass) {
		super(out);
		try {
			if(loggerClass!=null) {
				this.loggerClass = loggerClass;
			} else {
				this.loggerClass = LiquidazioneLogger.class;
			}
			if(loggerClass!=null) {
				existsLogger = true;
			}
		} catch(Exception e) {
			existsLogger = false;
		}
	}

	private void printLogger(Object object) {
		// A null value prints nothing at all, not even the text null.
		if (object == null) return;
		if(existsLogger && loggerClass!=null) {
		      Method info = null;
			try {
				// The lookup tries the class and then its direct superclass. The null target means
				// the method must be static. Any failure, a missing method included, writes the
				// text and a line break to the stream instead.
				info = loggerClass.getDeclaredMethod("info", String.class);
			} catch(Exception e) {}
		      try {
			      if(info==null) {
						info = loggerClass.getSuperclass().getDeclaredMethod("info", String.class);
			      }
		    	  info.invoke(null, String.valueOf(object));
		      } catch (Exception e) {
		    	  super.print(String.valueOf(object));
		    	  super.println();
		      }
		} else {
			// Without a logger, the text is written here with no line break; println adds it afterwards.
			super.print(String.valueOf(object));
		}
	}

	private void printlnLogger(Object object) {
		printLogger(object);
		if (object != null && !existsLogger) {
			super.println();
		}
	}

	@Override 
	public void print(boolean b) {
		printLogger(b);
	}

	@Override 
	public void print(char c) {
		printLogger(c);
	}

	@Override 
	public void print(int i) {
		printLogger(i);
	}

	@Override 
	public void print(long l) {
		printLogger(l);
	}

	@Override 
	public void print(float f) {
		printLogger(f);
	}

	@Override 
	public void print(double d) {
		printLogger(d);
	}

	@Override 
	public void print(char[] s) {
		printLogger(s);
	}

	@Override 
	public void print(String s) {
		printLogger(s);
	}

	@Override 
	public void print(Object obj) {
		printLogger(obj);
	}

	@Override 
	public void println(boolean x) {
		printlnLogger(x);
	}

	@Override 
	public void println(char x) {
		printlnLogger(x);
	}

	@Override 
	public void println(int x) {
		printlnLogger(x);
	}

	@Override 
	public void println(long x) {
		printlnLogger(x);
	}

	@Override 
	public void println(float x) {
		printlnLogger(x);
	}

	@Override 
	public void println(double x) {
		printlnLogger(x);
	}

	@Override 
	public void println(char[] x) {
		printlnLogger(x);
	}

	@Override 
	public void println(String x) {
		printlnLogger(x);
	}

	@Override 
	public void println(Object x) {
		printlnLogger(x);
	}
}
