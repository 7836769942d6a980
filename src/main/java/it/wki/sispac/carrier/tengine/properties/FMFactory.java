/*
 * Creates objects by calling a named method on a factory instance. It is configured from a string
 * "FM;factoryClass;method[;parameterClass]" split on Configuration.TOKEN. The constructor checks
 * the type token, instantiates the factory class and loads the optional parameter class.
 * createInstance builds a fresh parameter object through its no-argument constructor, passes it to
 * the method and returns the method's result.
 */
package it.wki.sispac.carrier.tengine.properties;

import it.wki.sispac.carrier.command.CommandFailure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.StringTokenizer;

public class FMFactory implements ObjectFactoryInterface {

	private String key = null;
	private String methodName = null;
	private Class parameterClass = null;
	private Object factory = null;
	private Class factoryClass = null;
	
	public FMFactory(String key, String factoryInit) throws CommandFailure {
		this.key = key;
		// A missing class or method token makes nextToken throw NoSuchElementException instead of
		// a CommandFailure.
		StringTokenizer tokenizer = new StringTokenizer(factoryInit,Configuration.TOKEN);
		String type = tokenizer.nextToken();
		// The first token must equal the string form of InitializationType.FM.
		if (!getInitializationType().toString().equals(type))
			throw new CommandFailure(500, "Tipo di factory non corretto: ".concat(type).concat("\n").concat(factoryInit));
		String className = tokenizer.nextToken();
		try {
			factoryClass = Class.forName(className);
			factory = factoryClass.newInstance();
		} catch (ClassNotFoundException e) {
			throw new CommandFailure(500, "Classe non trovata : " + className + "\n" + e.getMessage());
		} catch (InstantiationException e) {
			throw new CommandFailure(500, "Errore nell'inizializzazione della classe : " + className + "\n" + e.getMessage());
		} catch (IllegalAccessException e) {
			throw new CommandFailure(500, "Errore nell'accesso alla classe : " + className + "\n" + e.getMessage());
		}
		methodName = tokenizer.nextToken();
		// The parameter class is optional; when it is omitted, getElementClass returns null.
		if (tokenizer.hasMoreTokens()) {
			String parameterName = tokenizer.nextToken();
			try {
				parameterClass = Class.forName(parameterName);
			} catch (ClassNotFoundException e) {
				throw new CommandFailure(500, "Classe non trovata : " + parameterName + "\n" + e.getMessage());
			}
		}
	}
	
	@Override
	public String getKey() {
		return key;
	}

	@Override
	public InitializationType getInitializationType() {
		return InitializationType.FM;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object createInstance() throws CommandFailure {
		try {
			// The method is looked up among public methods by name, with the parameter class as
			// its single parameter type. Every reflective failure is turned into CommandFailure
			// 500.
			Method m = factoryClass.getMethod(methodName, parameterClass);
			Object parameter = parameterClass.newInstance();
			return m.invoke(factory, parameter);
		} catch (SecurityException e) {
			throw new CommandFailure(500, e.getMessage());
		} catch (NoSuchMethodException e) {
			throw new CommandFailure(500, "Metodo non trovato - " + e.getMessage());
		} catch (InstantiationException e) {
			throw new CommandFailure(500, e.getMessage());
		} catch (IllegalAccessException e) {
			throw new CommandFailure(500, e.getMessage());
		} catch (IllegalArgumentException e) {
			throw new CommandFailure(500, e.getMessage());
		} catch (InvocationTargetException e) {
			throw new CommandFailure(500, e.getMessage());
		}
	}

	/**
	 * Returns the parameter class, not the method's return type; XsdInspector inspects this class
	 * for dictionary paths.
	 */
	@Override
	public Class getElementClass() {
		return parameterClass;
	}

}
