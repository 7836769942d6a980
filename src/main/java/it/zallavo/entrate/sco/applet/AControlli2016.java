/*
 * Resolves a class name under PACKAGE_MAIN by reflection and invokes one of its public methods: a
 * no-argument method whose int or String result is returned, or a one-argument method taking
 * String[] or Integer. Every exception in each method is logged and swallowed, so callers get 0,
 * "" or nothing instead of a failure.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.dic.applet.AControlli2025;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

import java.lang.reflect.Method;

/**
 * Window of the control programs of 2016: the window of the control programs, whose main classes
 * (M + supply code) stand in it.zallavo.entrate.sco.main.
 */
public abstract class AControlli2016 extends AControlli2025 {

	private static final long serialVersionUID = 1L;

	protected static final String PACKAGE_MAIN = "it.zallavo.entrate.sco.main.";

	@Override
	public int getStaticIntDaClass(String classe, String metodo) {
		try {
			// The Class object is passed as the invoke target, which Method.invoke ignores for
			// static methods; an instance method would fail here and end in the catch.
			Class<?> mainClass = Class.forName(PACKAGE_MAIN + classe);
			Method met = mainClass.getMethod(metodo);
			// The boxed result must be an Integer; any other return type throws ClassCastException
			// and yields 0.
			return ((Integer) met.invoke(mainClass)).intValue();
		} catch (Exception e) {
			// Any failure, including a missing method or an exception thrown inside it, produces
			// this same message.
			LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.");
			return 0;
		}
	}

	@Override
	public String getStaticStringDaClass(String classe, String metodo) {
		try {
			Class<?> mainClass = Class.forName(PACKAGE_MAIN + classe);
			Method met = mainClass.getMethod(metodo, new Class[]{});
			return (String) met.invoke(mainClass);
		} catch (Exception e) {
			LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.");
			return "";
		}
	}

	@Override
	public void invokeClassWithParamArrStr(String classe, String metodo, Object[] param) {
		try {
			Class<?> mainClass = Class.forName(PACKAGE_MAIN + classe);
			// param is handed to invoke as the argument array itself, so it must hold exactly one
			// element, a String[].
			Method met = mainClass.getMethod(metodo, new Class[]{java.lang.String[].class});
			met.invoke(mainClass, param);
		} catch (Exception e) {
			LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.", e);
		}
	}

	@Override
	public void invokeClassWithParamInt(String classe, String metodo, Object[] param) {
		try {
			Class<?> mainClass = Class.forName(PACKAGE_MAIN + classe);
			// The lookup is for the Integer wrapper type, so a method declared with a primitive
			// int parameter is not found.
			Method met = mainClass.getMethod(metodo, new Class[]{java.lang.Integer.class});
			met.invoke(mainClass, param);
		} catch (Exception e) {
			LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.", e);
		}
	}
}
