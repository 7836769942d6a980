package it.mef.talvalix.isa.a2019.services;

import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;
import it.mef.talvalix.isa.a2019.services.impl.ServiceHandler;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

/**
 * Factory per le classi di implementazione dei servizi.
 */
public class ServiceFactory {
	
	/**
	 * Ottiene l'istanza dell'oggetto di un servizio <code>Object</code>. 
	 * Il servizio verrà creato instanziando l'implementazione.<br/>
	 * Verrà settato un <em>Handler</em> nella inizializzazione del servizio.
	 * 
	 * @param c rappresentazione della classe di riferimento del servizio
	 * @return oggetto istanza del servizio <code>Object</code>
	 */
	@SuppressWarnings("rawtypes")
	public static Object getServiceManaged(Class c) throws InitServiceException {
		// The implementation is created first, so a missing or non-instantiable Impl class fails
		// here, before any proxy exists.
		Object imp = getInstance(c);
		
		ServiceHandler handler = new ServiceHandler(imp);
		
		// The returned proxy implements only the interface c, so callers must cast to that
		// interface, never to the Impl class; every call goes through ServiceHandler.
		return Proxy.newProxyInstance(c.getClassLoader(), new Class[]{c}, handler);
	}
	
	/**
	 * Ottiene l'istanza dell'oggetto di un servizio <code>Object</code>. 
	 * Il servizio verrà creato instanziando l'implementazione con il costruttore che richiede
	 * l'oggetto parametro.<br/>
	 * Verrà settato un <em>Handler</em> nella inizializzazione del servizio.
	 * 
	 * @param c rappresentazione della classe di riferimento del servizio
	 * @return oggetto istanza del servizio <code>Object</code>
	 */
	@SuppressWarnings("rawtypes")
	public static Object getServiceManaged(Class c, Object conf) throws InitServiceException {
		// The configuration object is handed to the implementation's constructor as is, with no
		// check here.
		Object imp = getInstance(c, conf);
		
		ServiceHandler handler = new ServiceHandler(imp);
		
		return Proxy.newProxyInstance(c.getClassLoader(), new Class[]{c}, handler);
	}
	
	/**
	 * Ottiene l'istanza di un oggetto impletazione del servizio.
	 * @param c rappresentazione della classe del servizio
	 * @return oggetto istanza del servizio <code>Object</code>
	 * @throws InitServiceException se l'implementazione non può essere istanziata
	 */
	@SuppressWarnings("rawtypes")
	private static Object getInstance(Class c) throws InitServiceException {
		String nomeClasse = getNomeClasseImplementazione(c);
		
		try {
		    // Class.forName uses the class loader of ServiceFactory, not that of c, so the Impl
		    // must be visible from this class.
		    Class<?> clazz = Class.forName(nomeClasse);
			
		    // Requires a public no-argument constructor; any failure, including checked exceptions
		    // thrown by the constructor, ends up wrapped in InitServiceException.
		    return clazz.newInstance();
		} catch (Exception e) {
			StringBuffer message = new StringBuffer("Errore nella inizializzazione del servizio "); 
			message.append(nomeClasse);
			
			throw new InitServiceException(message.toString(), e);
		}
	}
	
	/**
	 * Ottiene l'istanza di un oggetto impletazione del servizio richiamando il costruttore
	 * parametrizzato.
	 * @param c rappresentazione della classe del servizio
	 * @return oggetto istanza del servizio <code>Object</code>
	 * @throws InitServiceException se l'implementazione non può essere istanziata
	 */
	@SuppressWarnings("rawtypes")
	private static Object getInstance(Class c, Object conf) throws InitServiceException {
		String nomeClasse = getNomeClasseImplementazione(c);
		
		try {
		    Class<?> clazz = Class.forName(nomeClasse);
		    @SuppressWarnings("unchecked")
			Constructor constructor = clazz.getConstructor(Object.class);
			
		    // Exceptions thrown inside the constructor arrive wrapped in
		    // InvocationTargetException, itself wrapped by the catch below.
		    return constructor.newInstance(conf);
		} catch (Exception e) {
			StringBuffer message = new StringBuffer("Errore nella inizializzazione del servizio "); 
			message.append(nomeClasse);
			
			throw new InitServiceException(message.toString(), e);
		}
	}
	
	/**
	 * Restituisce il nome della classe di implementazione della interfaccia.
	 * @param k Nome della classe della interfaccia del servizio
	 * @return nome classe di implementazione del servizio
	 */
	private static String getNomeClasseImplementazione(@SuppressWarnings("rawtypes") Class k) {
		StringBuffer buff = new StringBuffer();
		// Naming convention: for a.b.FooService the implementation must be
		// a.b.impl.FooServiceImpl; a class in the default package has no usable package.
		String packageName = k.getPackage().getName()+".impl.";
		
		buff.append(packageName).append(k.getSimpleName()).append("Impl");
		
		return buff.toString();
	}
}
