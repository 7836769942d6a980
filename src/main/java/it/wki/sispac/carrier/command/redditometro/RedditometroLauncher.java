package it.wki.sispac.carrier.command.redditometro;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.Logger;

/**
 * Classe che si occupa di avviare il motore del redditometro.
 */
public class RedditometroLauncher {

	// Logger
	private static final Logger logger = Logger.getLogger(RedditometroLauncher.class.getName());
	
	// Attributi istanza
	private String folder = null;
	private String inputFile = null;
	private String outputFile = null;
	private File jarFile = null;

	//
	// Costruttore
	//

	public RedditometroLauncher(String folder, String inputFile,
			String outputFile) {

		// The folder is later placed between "cs/" and the jar name when the jar path is built, so
		// it picks which copy of incomeevaluator.jar runs.
		this.folder = folder;
		this.inputFile = inputFile;
		this.outputFile = outputFile;
	}

	//
	// Avvio funzione del redditometro
	//

	/**
	 * Prepara l'esecuzione del redditometro individuandone la posizione del Jar
	 */
	public final Boolean prepareJar() {
		// The path is resolved only once. After a successful call, later calls return true without
		// checking the file again, even if it has since been removed.
		if (jarFile == null) {
			// Il jar viene cercato a partire dalla posizione della classe del launcher
			File myFile = new File(this.getClass().getProtectionDomain()
					.getCodeSource().getLocation().getPath().toString());
			StringBuilder sb = new StringBuilder(myFile.getParent().toString());
			sb.append("/../../cs/");
			sb.append(this.folder);
			sb.append("/incomeevaluator.jar");
			jarFile = new File(sb.toString());
			
			try {
				logger.fine("Il path del jar e' '" + jarFile.getCanonicalPath() + "'.");
			} catch (IOException e) {
				// jarFile is already assigned at this point, so a later call skips the lookup and
				// returns true.
				return false;
			}
			
			logger.fine("Il file XML di output e' '" + outputFile + "'.");
			
			if (!jarFile.exists()) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Esegue la funzione del redditometro.
	 */
	public final void runEngine() throws CommandFailure {
		
		// A missing jar makes this method return without a CommandFailure: TalvalixCommand checks
		// prepareJar itself before calling it and fails with 500.
		if (!prepareJar()) {
			return;
		}
		
		try {
			// Trasformo il File del jar in un array di URL e creo un nuovo ClassLoader
			URL[] urls = { jarFile.toURL() };
			ClassLoader cl = new URLClassLoader(urls);
			Class engine = Class.forName("it.talvalix.inceval.taxfw.xml.BatchIncomeEvalXmlEngine", true, cl);
			
			// Otteniamo tutti i metodi di cui è composta la Class
			Method[] m = engine.getDeclaredMethods();
			// Every declared method named "main" is invoked, so each overload with that name runs
			// in turn.
			for (Method aMethod : m) {
				// Cerco il metodo principale
				if (aMethod.getName().equals("main")) {
					// Imposto il metodo come raggiungibile
					aMethod.setAccessible(true);
					
					// Creo l'array di parametri
					String[] commandParameters = new String[2];
					commandParameters[0] = inputFile;
					commandParameters[1] = outputFile;
					
					logger.info("Avvio metodo classe Redditometro Talvalix.");
					
					// Setto e avvio il SecurityManager
					ExitBlockingSecurityManager sm = new ExitBlockingSecurityManager(this);
					// The exit-blocking manager must be installed before main is invoked.
					// Otherwise a System.exit inside the engine would terminate the whole JVM.
					System.setSecurityManager(sm);
					
					// Invoco il metodo del jar in cui è inserito il main, passandogli i parametri, comprendendo la chiamata di System.exit
					aMethod.invoke(null, new Object[] { commandParameters });
				}
			}
		} catch (MalformedURLException e) {
			throw new CommandFailure(500L, "Percorso file controllo redditometro errato!");
		} catch (ClassNotFoundException e) {
			throw new CommandFailure(500L, "Classe redditometro non trovata!");
		} catch (IllegalArgumentException e) {
			throw new CommandFailure(500L, "Parametri del metodo di avvio redditometro errati!");
		} catch (IllegalAccessException e) {
			throw new CommandFailure(500L, "Errore durante l'avvio del metodo del redditometro!");
		} catch (InvocationTargetException e) {
			// The blocked System.exit arrives here as a SecurityException wrapped by invoke. Any
			// other exception thrown by main also ends here; TalvalixCommand then fails with 500 when
			// the engine wrote no output file.
			logger.fine("Eccezione fake di invocazione.");
			// Questa eccezione si genera quando la chiamata al metodo redditometro termina con System.exit
			return;
		} finally {
			// The JVM-wide security manager is always removed on every exit path, so exit checks
			// never outlive this run.
			System.setSecurityManager(null);
		}
	}
}
