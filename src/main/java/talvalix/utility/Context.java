/*
 * Holds the per-process context of a desktop application: the working root folder, the registered
 * Application, and a properties file of settings shared by several application ids. initialize
 * registers the application, and setRootPath then looks for the root in the properties file, the
 * Windows registry, applications that share the same folder name, and finally a folder chooser,
 * before writing the result back to the properties file. Later calls such as getRootPath,
 * getResource, getIcon and makeSubFolders resolve paths against that root, so initialize should
 * run first; under Java Web Start getRootPath throws if it has not. The registry helpers wrap
 * RegUtil's open, query, set and close calls, and createShortcut asks the Web Start
 * IntegrationService for shortcuts through reflection. State lives in static caches and a lazily
 * created singleton, and several entry points synchronize on the class.
 */
package talvalix.utility;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Context {
	/**
	 * Global switch: when true, most methods log through Logger and print stack traces, and
	 * initialize first dumps every system property.
	 */
	public static boolean onDebug = false;

	/**
	 * Created on the first getInstance call; its two instance fields hold the chosen root path and
	 * the registered application.
	 */
	private static Context _ctx		= null;

	/**
	 * Filled once by getFileCfg, so the configuration file location is fixed at first use.
	 */
	private static File _fileCfg	= null;

	/**
	 * Null means not yet computed; onWindows and onPcTelreLio fill these once and reuse the
	 * result.
	 */
	private static Boolean _onWindows		= null;
	private static Boolean _onPcTelreLio = null;

	/**
	 * Loaded once by getConfigProperies; keys have the form applId + "." + key, for example
	 * "F24EP.path", so one file serves every application id.
	 */
	private static Properties _properties	= null;

	private Application _appl = null;
	private Application getAppl() { return _appl; }
	private void setAppl(Application appl) { _appl = appl;}

	/**
	 * Null until setRootPath or getRootPath assigns it; once it is non-null, setRootPath returns
	 * at once, so the root is picked at most once per process.
	 */
	private String applRootPath = null;
	private String getApplRootPath() { return this.applRootPath; }
	private void setApplRootPath(String applRootPath) { this.applRootPath = applRootPath;}


	/**
	 * Not synchronized itself; the synchronized static callers hold the class lock while calling
	 * it.
	 */
	private static Context getInstance() {
		if (_ctx == null)
			_ctx = new Context();
		return _ctx;
	}

	/**
	 * Order matters: the application must be in the catalog before setRootPath, which looks it up
	 * by id, and the root must be set before "path" is written, or getRootPath would fall back to
	 * user.dir or throw under Web Start.
	 */
	public synchronized static void initialize(Application appl) {
		if (onDebug) {
			Properties p = System.getProperties();
		    Enumeration<Object> keys = p.keys();
		    String key;
		    String value;
		    while (keys.hasMoreElements()) {
		      key = keys.nextElement().toString();
		      value = p.get(key).toString();
		      Logger.debug(key + ": " + value);
		    }

		    Logger.debug("$$$ java.library.path=" + System.getProperties().get("java.library.path"));
		    Logger.debug("$$$ java.ext.dirs=" + System.getProperties().get("java.ext.dirs"));
		}

		// Aggiunge l'applicazione all'elenco di quelle dichiarate
		Application oldAppl = CatalogoApplicazioni.getApplication(appl.applId);
		// An entry already registered under the same id is kept, so setRootPath reads the catalog
		// entry and not necessarily the appl passed in.
		if (oldAppl == null)
			CatalogoApplicazioni.addApplication(appl);

		getInstance().setRootPath(appl.applId, appl.defaultFolderName);

		// Scrive nei dati persistenti di contesto il nome della cartella dell'applicazione
		setPersistentProperty(appl.applId, "path", getRootPath(), false);
		setPersistentProperty(appl.applId, "title", appl.title, false);
		setPersistentProperty(appl.applId, "version", appl.version, false);
		// Only this last call passes true, so all four values reach the file in a single store.
		setPersistentProperty(appl.applId, "installed", "TRUE", true);

		// Memorizza l'applicazione nell'oggetto di contesto
		getInstance().setAppl(appl);
	}

	/**
	 * Convenience overload that builds the Application and delegates to initialize(Application).
	 */
	public synchronized static void initialize(String applId, String titolo, String versione, Date data,
			String defaultFolderName) {
		initialize(new Application(applId, defaultFolderName, titolo, versione, data));
	}

	/**
	 * Same as above, for Application's shorter constructor, which takes no folder name or title.
	 */
	public synchronized static void initialize(String applId, String versione, Date data) {
		initialize(new Application(applId, versione, data));
	}

	private void setRootPath(String applId, String default_Path) {
		// A root set earlier, by an earlier initialize or by getRootPath's user.dir fallback,
		// wins; a later initialize for another application keeps it.
		if (getApplRootPath() != null)
			return;

		// Skipped only when the process is neither under Web Start nor on a runtime whose name
		// starts with "Java(TM)"; the root then stays null and getRootPath falls back to user.dir.
		if (!onJws() && !onJSE())
			return;

		try {
			if (onDebug)
				Logger.debug("Impostazione root di contesto per l'applicazione '" + applId + "'.");

			// Set when the path came from a sibling application or from the user, so that the
			// found path is copied into this application's own registry value.
			boolean		alignWindowsRegistry = false;

			// Recupera le informazioni di configurazione dell'applicazione
			Application myAppl = CatalogoApplicazioni.getApplication(applId);

			// == 1 ==
			// Recupera dal file delle proprietà la path d'installazione associata all'applicazione
			setApplRootPath(getPersistentProperty(applId, "path"));

			// Second source after the properties file: this application's registry value under the
			// root handle that getRootKeyDescription labels HKEY_LOCAL_MACHINE.
			if (onWindows() && getApplRootPath() == null)
				setApplRootPath(getWindowsRegistryValue(-2147483646, myAppl.winRegPathRegKey, myAppl.winRegPathVarName));

			// Se la path NON e' stata trovata
			if (getApplRootPath() == null) {
				// == 2 - Cerca la path d'installazione nelle altre applicazioni ad essa associate (stesso nome cartella) ==
				if (onDebug)
					Logger.debug("Tentativo di recupero della cartella d'installazione '" + default_Path + "' tramite le altre applicazioni con sui viene condivisa la cartella di lavoro.");

				// Applications registered with the same default folder name; a null result means
				// the folder is not shared.
				Application suite[] = CatalogoApplicazioni.getSharing(default_Path);
				if (suite != null)
				{
					// Cerca la path d'installazione nel file di proprietà delle altre applicazioni ad essa associate
					for (int i = 0; i < suite.length; i++) {
						// Se e' la stessa applicazione di partenza allora salta..
						if (applId.equals(suite[i].applId))
							continue;

						// Properties files of all siblings are tried before any sibling registry
						// value; the first non-null path stops the search.
						setApplRootPath(getPersistentProperty(suite[i].applId, "path"));

						// Se la path e' stata trovata allora termina la ricerca
						if (getApplRootPath() != null)
							break;
					}

					if (onWindows() && getApplRootPath() == null) {
						// Cerca la path d'installazione nel registro di Windows delle altre applicazioni ad essa associate
						for (int i = 0; i < suite.length; i++) {
							// Se e' la stessa applicazione di partenza allora salta..
							if (applId.equals(suite[i].applId))
								continue;

							setApplRootPath(getWindowsRegistryValue(-2147483646, suite[i].winRegPathRegKey, suite[i].winRegPathVarName));

							// Se la path e' stata trovata allora termina la ricerca
							if (getApplRootPath() != null)
								break;
						}
					}

					// Only a path found through a sibling triggers the registry update, since this
					// application's own sources had nothing.
					if (getApplRootPath() != null)
						alignWindowsRegistry = true;
				}
				else
					if (onDebug)
						Logger.debug("La cartella d'installazione '" + default_Path + "' non è condivisa.");
			}

			// An empty string is treated like a missing path and goes to the chooser.
			if (getApplRootPath() != null && getApplRootPath().length() > 0) {
				File folder = new File(getApplRootPath());
				// A found folder must exist and be readable and writable; otherwise the path is
				// cleared below and the user is asked.
				if (folder.exists() && folder.canRead() && folder.canWrite()) {
					// Se la cartella dell'applicazione e' stata trovata
					// allora aggiorna il registro di "sistema" e termina
					if (alignWindowsRegistry)
						setWindowsRegistryValue(-2147483646, myAppl.winRegPathRegKey, myAppl.winRegPathVarName, getApplRootPath());

					// Se richiesto crea i collegamenti dell'applicazione (le informazioni
					// sono lette dal file "*.jnlp" che lancia la stessa)
					createShortcut();

					// Leaves without showing the chooser; the finally block still logs the root.
					return;
				}

				// privilegi d'accesso alla cartella non validi
				setApplRootPath(null);
			}

			// == 3 - Cerca la path d'installazione di DEFAULT tramite l'utente

			if (onWindows())
				alignWindowsRegistry = true;

			// Normalizza il nome da assegnare alla cartella d'installazione
			String defaultFolderName = default_Path == null ? "" : default_Path.trim();
			// Both separators are turned into the platform one, so "Talvalix/F24" and "Talvalix\F24"
			// give the same folder. A single trailing separator is then dropped, so that
			// lastIndexOf below finds the last name and not an empty tail.
			if (File.separator.equals("\\")  &&  defaultFolderName.indexOf("/") > -1) {
				defaultFolderName = defaultFolderName.replace('/', '\\');
			}
			if (File.separator.equals("/")  &&  defaultFolderName.indexOf("\\") > -1) {
				defaultFolderName = defaultFolderName.replace('\\', '/');
			}
			if (defaultFolderName.endsWith(File.separator)) {
				defaultFolderName = defaultFolderName.substring(0, defaultFolderName.length() - 1);
			}


			// Imposta la cartella di DEFAULT proposta all'utente
			String defaultPath = System.getProperty("user.home");
			// The look and feel is set before the chooser is built, and only on Windows; a failure
			// is ignored and the default look is kept.
			if (onWindows()) {
				try {
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				} catch(Exception ex) { }

				// On Windows the proposed root is a bare drive letter, E: or C:, chosen by
				// onPcTelreLio. Elsewhere it is the user's home.
				if (onPcTelreLio())
					defaultPath = "E:";
				else
					defaultPath = "C:";
			}

			// fld keeps only the last segment. For example "Talvalix\F24" gives "F24", and any chosen
			// folder whose name ends with it, in any case, is accepted without the warning.
			String fld = defaultFolderName;
			if (fld.lastIndexOf(File.separator) > -1)
				fld = fld.substring(fld.lastIndexOf(File.separator) + 1);

			// Example on Windows, not onPcTelreLio, with default_Path "Suite/F24":
			// defaultFolderName is "Suite\F24", fld is "F24", and the chooser opens at
			// "C:\Suite\F24\".
			File currentDir = new File(defaultPath + File.separator + defaultFolderName + File.separator);

			if (onDebug)
				Logger.debug("Cartella di DEFAULT: " + currentDir.getAbsolutePath());

			JFileChooser fc = new JFileChooser(currentDir.getAbsolutePath());
			fc.setMultiSelectionEnabled(false);
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			fc.setDialogTitle("Selezionare la cartella di lavoro");
			fc.setCurrentDirectory(currentDir);
			fc.setSelectedFile(currentDir);

			String msg;
			int returnVal;
			File folder;

			// The loop ends only with break once a usable folder is chosen, or with System.exit:
			// -1 on cancel, 0 when the user declines to choose again.
			while (true) {
				returnVal = fc.showOpenDialog(null);
				if (returnVal == JFileChooser.CANCEL_OPTION) {
					// Nessuna selezione: TERMINA IL PROGRAMMA
					System.exit(-1);
				}

				setApplRootPath(fc.getSelectedFile().getAbsolutePath());

				msg = "";
				// Case-insensitive suffix test: "D:\Data\f24" passes for fld "F24"; "D:\Data" asks
				// for confirmation, and No reopens the chooser.
				if (!getApplRootPath().toUpperCase().endsWith(fld.toUpperCase())) {
					msg = "Attenzione! Il nome consigliato per la cartella d'installazione è\n'" + defaultFolderName + "', desideri comunque utilizzare la cartella\n'" + getApplRootPath() + "' ?";
					if (JOptionPane.showConfirmDialog(null, msg, "Selezione cartella di destinazione", JOptionPane.YES_NO_OPTION) == JOptionPane.NO_OPTION)
						continue;
				}

				// Verifica che l'applicazione abbia i privilegi d'accesso in scrittura
				folder = new File(getApplRootPath());
				// mkdirs creates any missing parents, and the read and write checks then run on
				// the created folder.
				if ((folder.exists() || folder.mkdirs()) && folder.canRead() && folder.canWrite())
					break;

				msg = "Attenzione! L'applicazione non ha i privilegi necessari\n"
					+ "per scrivere sul percorso selezionato.\n\n"
					+ "Desideri selezionare una nuova cartella di lavoro?";
				// Any answer other than Yes, including closing the dialog, ends the process with
				// status 0.
				if (JOptionPane.showConfirmDialog(null, msg, "Selezione cartella di destinazione", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
					System.exit(0);
					break;
				}
			}
			folder = null;

			// On Windows this flag was set true before the chooser, so the chosen folder is always
			// written to the registry there.
			if (alignWindowsRegistry)
				setWindowsRegistryValue(-2147483646, myAppl.winRegPathRegKey, myAppl.winRegPathVarName, getApplRootPath());

			// Se richiesto crea i collegamenti dell'applicazione (le informazioni
			// sono lette dal file "*.jnlp" che lancia la stessa)
			createShortcut();
		}
		finally	{
			if (onDebug)
				Logger.debug("Context Root: [" + getApplRootPath() + "]");
		}
	}

	/**
	 * Runs only under Web Start; the JNLP classes are reached by reflection, so there is no
	 * compile-time reference to javax.jnlp, and any failure, including a missing class, is caught
	 * at the end.
	 */
	private static void createShortcut() {
		if (onDebug)
			Logger.debug("Creazione SHORTCUT");

		// Se NON si sta eseguendo tramite Java WebStart 1.6.0_18 o successivo
		if (!onJws() || getJwsVersion().compareTo("javaws-1.6.0_18") < 0)
			return;

		if (onDebug)
			Logger.debug("Creazione SHORTCUT - INIZIO");

		try {
			Class<?> sm = Class.forName("javax.jnlp.ServiceManager");
			Method lookup = sm.getMethod("lookup", new Class[]{String.class});
			Object integrationService = lookup.invoke(null, new Object[]{"javax.jnlp.IntegrationService"});

			String desktop = null;
			String subMenu = null;

			// Legge dal file *.jnlp, che ha lanciato l'applicazione, le informazioni di collegamento
			// per l'integrazione col sistema operativo (menu e desktop)

			String fileName = System.getProperty("jnlpx.origFilenameArg");
			FileInputStream fis = null;

			try {

				fis = new FileInputStream(fileName);
				// These features make the parser skip external entities and external DTDs while it
				// reads the JNLP file.
				DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
				fact.setFeature("http://xml.org/sax/features/external-general-entities", false);
				fact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				fact.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				fact.setExpandEntityReferences(false);
				DocumentBuilder docBuild = fact.newDocumentBuilder();
				Document doc = docBuild.parse(fis);
				Element root = doc.getDocumentElement();

				NodeList nList = null;

				// Any desktop element anywhere in the file is enough; "SI" is only a non-null
				// marker.
				nList = root.getElementsByTagName("desktop");
				if (nList != null && nList.getLength() > 0)
					desktop = "SI";

				nList = root.getElementsByTagName("menu");
				// Only the first menu element is read; without a submenu attribute subMenu stays
				// null and no menu shortcut is requested.
				if (nList != null && nList.getLength() > 0) {
					NamedNodeMap nMap = nList.item(0).getAttributes();
					for (int i = 0; i < nMap.getLength(); i++) {
						Node n = nMap.item(i);
						if (n.getNodeName().equals("submenu"))
							subMenu = n.getNodeValue();
					}
				}
			} catch (Exception e) {
				if (onDebug)
					e.printStackTrace();
				try { if (fis != null) fis.close(); } catch (Exception e1) {}
			}


			Boolean creaDesktopShortcut = new Boolean(false);
			Boolean creaMenuShortcut = new Boolean(false);

			// Each shortcut is requested only when the service reports that it does not yet exist,
			// so repeated launches do not ask again.
			if (desktop != null) {
				if (onDebug)
					Logger.debug("desktop=" + desktop);
				// Determina se esiste o no già un collegamento sul desktop
				Method hasDesktopShortcut = integrationService.getClass().getMethod("hasDesktopShortcut");
				Boolean rc1 = (Boolean)hasDesktopShortcut.invoke(integrationService);
				if (onDebug)
					Logger.debug("hasDesktopShortcut? " + rc1.booleanValue());
				creaDesktopShortcut = new Boolean(!rc1.booleanValue());
			}

			if (subMenu != null) {
				if (onDebug)
					Logger.debug("subMenu=" + subMenu);
				// Determina se esiste o no già un collegamento nel menù
				Method hasMenuShortcut = integrationService.getClass().getMethod("hasMenuShortcut");
				Boolean rc2 = (Boolean)hasMenuShortcut.invoke(integrationService);
				if (onDebug)
					Logger.debug("hasMenuShortcut? " + rc2.booleanValue());
				creaMenuShortcut = new Boolean(!rc2.booleanValue());
			}

			// Both flags are unboxed; a single requestShortcut call carries both flags and the
			// submenu name.
			if (creaDesktopShortcut || creaMenuShortcut) {
				Method requestShortcut = integrationService.getClass().getMethod("requestShortcut",
						new Class[]{boolean.class, boolean.class, String.class});
				requestShortcut.invoke(integrationService,
						new Object[]{creaDesktopShortcut, creaMenuShortcut, subMenu});
			}

			if (onDebug)
				Logger.debug("Creazione SHORTCUT - FINE");
		}
		catch (Throwable t) {
			if (onDebug)
				Logger.debug("Creazione SHORTCUT - ERRORE");
			if (onDebug)
				t.printStackTrace();
		}
	}

	//--------------------
	//    METODI STATICI
	//--------------------

	public synchronized static String getRootPath() {
		// Gestisce il caso in cui l'applicazione non e' gestita tramite Java WebStart
		if (getInstance().getApplRootPath() == null)
		{
			// Se la versione è eseguita con Java WebStart deve essere inizializzato l'oggetto di contesto
			if (onJws())
				throw new RuntimeException("Oggetto Context non inizializzato!");

			// Gestisce il caso in cui l'applicazione sia eseguita in locale, e quindi non tramite Java WebStart,
			getInstance().setApplRootPath(System.getProperty("user.dir"));
		}

		// Outside Web Start the first call without a root fixes it to user.dir, so a later
		// initialize cannot change it.
		return getInstance().getApplRootPath();
	}

	/**
	 * Returns the registered application; when none is registered and the outermost stack frame
	 * matches the marker below, it picks an application id from text in user.dir and initializes
	 * it.
	 */
	public static Application getMainApplication() {
		Application appl = getInstance().getAppl();
		if (appl == null) {

			// Gestisce il caso in cui si vuole la classe dentro eclipse
			StackTraceElement[] trace = new Throwable().getStackTrace();
			// The last element of the trace is the bottom frame, the thread's entry point, which
			// is upper-cased before the match.
			if (trace[trace.length - 1].getClassName().toUpperCase().indexOf(".ECLIPSE.") > -1) {
				String home = System.getProperty("user.dir").toUpperCase();;

				// Markers are tried in order on the upper-cased user.dir, and the first match
				// decides which catalog id is initialized.
				if (home.indexOf("F24EP_") > -1)
					initialize(CatalogoApplicazioni.getApplication("F24EP"));
				else
				if (home.indexOf("F24INTERMEDIARI_") > -1)
					initialize(CatalogoApplicazioni.getApplication("F24Interm"));
				else
				if (home.indexOf("_AGCM_") > -1)
					initialize(CatalogoApplicazioni.getApplication("BrowserF24_AGCM"));
				else
				if (home.indexOf("BROWSERICI_") > -1)
					initialize(CatalogoApplicazioni.getApplication("BrowserF24"));
				else
				if (home.indexOf("VISUALIZZATORE_CSSN_RC_") > -1)
					initialize(CatalogoApplicazioni.getApplication("BrowserCSSN_RC_AUTO"));
				else
				if (home.indexOf("") > -1)
					initialize(CatalogoApplicazioni.getApplication("StmAttiBollo"));
				else
					initialize(CatalogoApplicazioni.getApplication("F24OnLine"));

				appl = getInstance().getAppl();
			}
		}

		// Thrown when no application was registered and the fallback above did not register one.
		if (appl == null)
			throw new RuntimeException("Oggetto Context non inizializzato!");

		return appl;
	}

	public static boolean onJws() {
		// Web Start is detected only by this property being set.
		return System.getProperty("jnlpx.home") != null;
	}

	public static boolean onJSE() {
		// Matches runtimes whose java.runtime.name starts with "Java(TM)".
		return System.getProperty("java.runtime.name").startsWith("Java(TM)");
	}

	public synchronized static boolean onWindows() {
		// Computed once from os.name, case-insensitively, and cached in _onWindows.
		if (_onWindows == null) {
			  String os = System.getProperty("os.name");
			  if (os.toUpperCase().startsWith("WINDOWS"))
				  _onWindows = new Boolean(true);
			  else
				  _onWindows = new Boolean(false);
		}

		return _onWindows;
	}

	public synchronized static boolean onPcTelreLio() {
		if (_onPcTelreLio == null) {
			// Reads the Welcome value of the Winlogon key under the HKEY_LOCAL_MACHINE handle; off
			// Windows the read returns null, so the result is false.
			String welcome = getWindowsRegistryValue(-2147483646, "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\\Winlogon", "Welcome");
			// True only when the value starts with that exact prefix; the answer is cached for the
			// rest of the process.
			_onPcTelreLio = new Boolean(welcome != null && welcome.startsWith("KIT UFFICI DELLE ENTRATE "));
		}

		return _onPcTelreLio;
	}

	/**
	 * Restituisce la stringa identificativa della versione di Java WebStart con cui è stata lanciata l'applicazione
	 */
	public static String getJwsVersion(){
		// Outside Web Start a fixed descriptive label is returned; under Web Start a missing
		// property becomes "".
		String rc = onJws() ? System.getProperty("javawebstart.version") : "Esecuzione \"Stand-Alone\"";
		return rc == null ? "" : rc;
	}

	public synchronized static void makeSubFolders(String[] relativePaths) {
		// Does nothing until an application has been registered through initialize.
		if (getInstance().getAppl() == null)
			return;

		// The caller's array is rewritten in place; for example "data/out/" on Windows becomes
		// "\data\out" and is then created under the root.
		for (int i = 0; i < relativePaths.length; i++) {
			if (File.separator.equals("\\")  &&  relativePaths[i].indexOf("/") > -1) {
				relativePaths[i] = relativePaths[i].replace('/', '\\');
			}
			if (File.separator.equals("/")  &&  relativePaths[i].indexOf("\\") > -1) {
				relativePaths[i] = relativePaths[i].replace('\\', '/');
			}

			if (!relativePaths[i].startsWith(File.separator))
				relativePaths[i] = File.separator + relativePaths[i];
			if (relativePaths[i].endsWith(File.separator))
				relativePaths[i] = relativePaths[i].substring(0, relativePaths[i].length() - 1);

			File folder = new File(Context.getRootPath(), relativePaths[i]);
			// An existing folder is left alone; a folder that cannot be created shows an error and
			// ends the process with status 9.
			if (!folder.exists() && !folder.mkdirs()) {
				JOptionPane.showMessageDialog(null, "E' stato riscontrato un errore durante la creazione della\ncartella '" + folder.getAbsolutePath() + "'.", "Installazione cartelle d'esercizio", JOptionPane.ERROR_MESSAGE);
				System.exit(9);
			}
		}
	}

	/**
	 * Resolves the name through getResource, file under the root first and then the classpath; on
	 * any failure it prints the stack trace and returns the bundled unknown.png icon.
	 */
	public static ImageIcon getIcon(String relativePathName) {
		ImageIcon icon = null;

		try {
			URL url = getResource(relativePathName);
			if (url == null) throw new Exception("Risorsa '" + relativePathName + "' non trovato.");

			// Load an image using the toolkit
			Image img = Toolkit.getDefaultToolkit().getImage(url);
			if (img == null) throw new Exception("Immagine '" + relativePathName + "' non valida.");

			icon = new ImageIcon(img);
		}
		catch (Throwable t) {
			t.printStackTrace();
			icon = new ImageIcon(Toolkit.getDefaultToolkit().getImage(getResource("talvalix/utility/unknown.png")));
		}

		return icon;
	}


	public static ImageIcon getIcon(String relativePathName, int width, int height) {
		ImageIcon img = getIcon(relativePathName);
		// The fallback icon is scaled too, since the one-argument getIcon returns an icon in every
		// case.
		return new ImageIcon(img.getImage().getScaledInstance(width, height, Image.SCALE_FAST));
	}


	public static InputStream getResourceAsStream(String relativeFullPathName)
	{
		// Reads only from the classpath, never from the root folder; null is treated as "".
		String relativePathName = relativeFullPathName == null ? "" : relativeFullPathName;

		// Class loader resource names use '/', so backslashes are converted.
		if (relativePathName.indexOf("\\") > -1)
			relativePathName = relativePathName.replace('\\', '/');

		return Thread.currentThread().getContextClassLoader().getResourceAsStream(relativePathName);
	}

	/**
	 * A file under the root is preferred over the classpath copy; getRootPath may throw here under
	 * Web Start before initialize.
	 */
	public static URL getResource(String relativeFullPathName)
	{
		String relativePathName = relativeFullPathName == null ? "" : relativeFullPathName;

		if (File.separator.equals("\\")  &&  relativePathName.indexOf("/") > -1) {
			relativePathName = relativePathName.replace('/', '\\');
		}

		// Example on Windows: "img/logo.png" is looked up as root + "\img\logo.png"; if that file
		// is missing, the classpath is asked for "img/logo.png".
		File f = new File(getRootPath() + File.separator + relativePathName);
		if (f.exists()) {
			try {
				return f.toURI().toURL();
			}
			catch (MalformedURLException e)
			{ }
		}
		f = null;

		if (relativePathName.indexOf("\\") > -1)
			relativePathName = relativePathName.replace('\\', '/');

		return Thread.currentThread().getContextClassLoader().getResource(relativePathName);
	}

	public static void setPersistentProperty(String applId, String key, String value) {
		if (onDebug)
			Logger.debug("setPersistentProperty(\"" + applId + "\", \"" + key + "\", \"" + value + "\")");

		// The public form always writes the whole file at once.
		setPersistentProperty(applId, key, value, true);
	}

	private static void setPersistentProperty(String applId, String key, String value, boolean withSaveData) {
		// A null or empty value removes the key instead of storing an empty string.
		if (value == null || value.length() == 0)
			getConfigProperies().remove(applId + "." + key);
		else
			getConfigProperies().put(applId + "." + key, value);

		if (!withSaveData)
			return;

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(getFileCfg());
			// store rewrites the whole file with the keys of every application; an IO error is
			// printed and not passed to the caller.
			getConfigProperies().store(fos, "** Configurazione applicazioni Talvalix ***");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try { if (fos != null) fos.close(); } catch (IOException e1) { }
		}
	}


	public static String getPersistentProperty(String applId, String key) {
		// Returns null when the key is absent; reading loads the file on first use.
		String value = getConfigProperies().getProperty(applId + "." + key);

		if (onDebug)
			Logger.debug("getPersistentProperty(\"" + applId + "\", \"" + key + "\")=" + value);

		return value;
	}

	private static synchronized Properties getConfigProperies()
	{
		// Loaded once; later calls return the same object that setPersistentProperty changes.
		if (_properties != null)
			return _properties;

		_properties = new Properties();

		// A missing file gives an empty Properties, which the first saving write creates on disk.
		if (!getFileCfg().exists())
			return _properties;

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(getFileCfg());
			// A read error leaves whatever was loaded before the failure and is printed only when
			// onDebug is set.
			_properties.load(fis);
		}
		catch (IOException e)
		{
			if (onDebug)
				e.printStackTrace();
		} finally {
			try { if (fis != null) fis.close(); } catch (IOException e1) { }
		}

		return _properties;
	}


	public static String getWindowsRegistryValue(int handle, String regKey, String varName) {
		// Returns null off Windows, when the key cannot be opened, or when the value is blank;
		// otherwise the trimmed value.
		if (!onWindows())
			return null;

		if (onDebug)
			Logger.debug("getWindowsRegistryValue(" + getRootKeyDescription(handle) + ", \"" + regKey + "\", \"" + varName + "\")");

		String value = "";
		int[] retVal = null;
		int rc = 0;
		int subHandle = 0;

		// Apre la chiave regKey (KEY_ALL_ACCESS); retVal[1] = codice d'errore, retVal[0] = handle
		retVal = RegUtil.RegOpenKey(handle, regKey, 983103);
		rc = retVal[1];
		subHandle = retVal[0];

	    if (onDebug) {
			Logger.debug("RegUtil.RegOpenKey(" + getRootKeyDescription(handle) + ", \"" + regKey + "\", KEY_ALL_ACCESS)");
			Logger.debug("retVal[RegUtil.ERROR_CODE]=" + rc);
		    Logger.debug("retVal[RegUtil.NATIVE_HANDLE]=" + subHandle);
	    }

	    // The value is queried only when the open succeeded with a non-zero handle; otherwise
	    // value stays "" and becomes null below.
	    if (rc == 0 && subHandle != 0) {
			value = RegUtil.RegQueryValueEx(subHandle, varName);

			if (onDebug)
				Logger.debug("value = \"" + value + "\"");
		}

	    // Chiude la chiave aperta
	    if (subHandle != 0) {
		    rc = RegUtil.RegCloseKey(subHandle);
			if (onDebug) {
				Logger.debug("RegUtil.RegCloseKey(" + subHandle + ")");
				Logger.debug("RC=" + rc);
			}
		}

	    // Example: "  " gives null, and " C:\App " gives "C:\App".
	    if (value != null && value.trim().length() == 0)
	    	value = null;

	    return value == null ? null : value.trim();
	}


	public static void deleteWindowsRegistryValue(int handle, String regKey, String varName) {
		// Deletes one value and then the key itself once the key holds no values and no subkeys;
		// off Windows it does nothing.
		if (!onWindows())
			return;

		if (onDebug) {
			Logger.debug("Rimozione valore ed eventuale chiave del registro di Windows:");
			Logger.debug("Key={" + regKey + "}");
			Logger.debug("Name={" + varName + "}");
		}

	    // Annulla la variabile varName
		int[] retVal = null;
		int rc = 0;
		int subHandle = 0;

		// Apre la chiave regKey (KEY_ALL_ACCESS)
		retVal = RegUtil.RegOpenKey(handle, regKey, 983103);
		rc = retVal[1];
		subHandle = retVal[0];

	    if (onDebug) {
	    	Logger.debug("RegUtil.RegOpenKey(" + getRootKeyDescription(handle) + ", \"" + regKey + "\", KEY_ALL_ACCESS)");
		    Logger.debug("retVal[RegUtil.ERROR_CODE]=" + rc);
		    Logger.debug("retVal[RegUtil.NATIVE_HANDLE]=" + subHandle);
	    }

	    // Cancella la variabile varName
	    if (rc == 0 && subHandle != 0) {
			rc = RegUtil.RegDeleteValue(subHandle, varName);
			if (onDebug) {
				Logger.debug("RegUtil.RegDeleteKey(" + subHandle + ", \"" + varName + "\")");
				Logger.debug("RC=" + rc);
			}
		}

	    // Chiude la chiave aperta
	    if (subHandle != 0) {
		    rc = RegUtil.RegCloseKey(subHandle);
			if (onDebug) {
				Logger.debug("RegUtil.RegCloseKey(" + subHandle + ")");
				Logger.debug("RC=" + rc);
			}
		}

	    // Se NON ci sono valori o sottochiavi elimina la chiave principale
	    if (rc == 0 && getSubKeyCount(handle, regKey) == 0) {
		    // Annulla la chiave regKey
		    rc = RegUtil.RegDeleteKey(handle, regKey);

			if (onDebug)
				Logger.debug("RegUtil.RegDeleteKey(" + getRootKeyDescription(handle) + ", \"" + regKey + "\"); rc=" + rc);
	    }
	}

	private static int getSubKeyCount(int handle, String regKey) {
		// Returns the number of values plus subkeys, or -1 off Windows or when opening or querying
		// the key fails.
		if (!onWindows())
			return -1;

		if (onDebug)
			Logger.debug("Eseguo il conteggio delle eventuali sottochiavi di '" + regKey + "'");

	    int	count = -1;

	    int[] retVal = null;
		int rc = 0;
		int subHandle = 0;

		// Apre la chiave regKey in sola lettura dei valori
		retVal = RegUtil.RegOpenKey(handle, regKey, 1);
		rc = retVal[1];
		subHandle = retVal[0];

	    if (onDebug) {
			Logger.debug("RegUtil.RegOpenKey(" + getRootKeyDescription(handle) + ", \"" + regKey + "\", KEY_ALL_ACCESS)");
			Logger.debug("retVal[RegUtil.ERROR_CODE]=" + rc);
		    Logger.debug("retVal[RegUtil.NATIVE_HANDLE]=" + subHandle);
	    }

	    if (rc == 0) {
	    	// retVal[0] = numero sottochiavi, retVal[2] = numero valori
	    	retVal = RegUtil.RegQueryInfoKey(subHandle);
	    	rc = retVal[1];
	    	if (rc == 0)
	    		count = retVal[2] + retVal[0];

			if (onDebug) {
				Logger.debug("RegUtil.RegQueryInfoKey(" + subHandle + ")");
				Logger.debug("retVal[RegUtil.ERROR_CODE]=" + rc);
				Logger.debug("retVal[RegUtil.SUBKEYS_NUMBER]=" + retVal[0]);
				Logger.debug("retVal[RegUtil.VALUES_NUMBER]=" + retVal[2]);
			}

			// Chiude la chiave aperta
			if (subHandle != 0) {
			    RegUtil.RegCloseKey(subHandle);

				if (onDebug) {
					Logger.debug("RegUtil.RegCloseKey(" + subHandle + ")");
					Logger.debug("RC=" + rc);
				}
			}
	    }

		if (onDebug)
			Logger.debug("Numero dei valori o sottochiavi contenute = " + count);

		return count;
	}

	/**
	 * The configuration file ApplicazioniTalvalix.cfg lives in java.io.tmpdir, or in user.dir if that
	 * is blank, and is shared by every application id.
	 */
	private synchronized static File getFileCfg() {
		if (_fileCfg != null)
			return _fileCfg;

		// Crea l'oggetto del file di configurazione
		String tmpDir = System.getProperty("java.io.tmpdir");
		if (tmpDir == null || tmpDir.trim().length() == 0)
			tmpDir = System.getProperty("user.dir");

		// Every application id reads and writes this one file.
		_fileCfg = new File(tmpDir, "ApplicazioniTalvalix.cfg");

		if (onDebug)
			Logger.debug("File di configurazione applicazioni: [" + _fileCfg.getAbsolutePath() + "]");

		return _fileCfg;
	}


	public static void removeFilesIcon(String fileExtension) {
		// Expects the extension with its leading dot: ".f24" gives the type key "F24.FILE" under
		// the handle that getRootKeyDescription labels HKEY_CLASSES_ROOT.
		if (!onWindows())
			return;

		// Determina la chiave di Windows dell'estensione del file
		String regKey = fileExtension.toUpperCase().substring(1) +
						".FILE";

		// Recupera il nome del file relativo all'icona associato
		String iconFileName = getWindowsRegistryValue(Integer.MIN_VALUE, regKey + "\\DefaultIcon", "");
		// With no icon registered there is nothing to remove, and the keys are left untouched.
		if (iconFileName == null)
			return;

		// Child first: removing DefaultIcon lets the type key become empty so it can be deleted,
		// and the extension key goes last.
		deleteWindowsRegistryValue(Integer.MIN_VALUE, regKey + "\\DefaultIcon", "");
		deleteWindowsRegistryValue(Integer.MIN_VALUE, regKey, "" );
		deleteWindowsRegistryValue(Integer.MIN_VALUE, fileExtension, "");

		File icon = new File(iconFileName);
		if (icon.exists())
			icon.delete();

		icon = null;
	}

	public static void setFilesIcon(String file_Extension, String file_Description, String relative_IconPathName) {
		// Copies the icon from the classpath into the root when it is missing and registers the
		// extension, type and icon keys; every error is swallowed and logged only when onDebug is
		// set.
		if (!onWindows())
			return;

		try {
			// Normalizza i parametri
			String fileExtension = file_Extension == null ? "" : file_Extension.trim().toLowerCase();
			if (fileExtension.equals("")) throw new Exception("Parametro 'fileExtension' obbligatorio!");
			// Example: " F24 " is trimmed and lower-cased to "f24" and then gets the dot, giving
			// ".f24".
			if (fileExtension.charAt(0) != '.')
				fileExtension = "." + fileExtension;

			String fileDescription = file_Description == null ? "" : file_Description.trim();
			if (fileDescription.equals(""))
				fileDescription = "File " + fileExtension;

			String relativeIconPathName = relative_IconPathName == null ? "" : relative_IconPathName.trim();
			if (relativeIconPathName.equals(""))
				throw new Exception("Parametro 'relativeIconPathName' obbligatorio!");
			if (!relativeIconPathName.endsWith(".ico"))
				throw new Exception("Parametro 'relativeIconPathName' non è un file .ico!");
			if (File.separator.equals("\\")  &&  relativeIconPathName.indexOf("/") > -1) {
				relativeIconPathName = relativeIconPathName.replace('/', '\\');
			}
			if (File.separator.equals("/")  &&  relativeIconPathName.indexOf("\\") > -1) {
				relativeIconPathName = relativeIconPathName.replace('\\', '/');
			}

			// A leading separator is stripped so the name resolves under the root rather than as
			// an absolute path.
			if (relativeIconPathName.startsWith(File.separator))
				relativeIconPathName = relativeIconPathName.substring(File.separator.length());

			// Verifica se il file esiste altrimenti lo scrive
			File icon = new File(Context.getRootPath(), relativeIconPathName);
			if (!icon.exists()) {
				InputStream is = null;
				FileOutputStream out = null;

				try {
					is = Context.getResourceAsStream(relativeIconPathName);
					if (is == null) throw new Exception("Parametro 'relativeIconPathName' non valido o file non trovato!");

					out = new FileOutputStream(icon);

					int len = 0;
					byte[] buffer = new byte[1024 * 10];
					// Copied in 10 KB chunks until read returns -1; both streams are closed in
					// finally even when the copy fails.
					while ((len = is.read(buffer, 0, buffer.length)) != -1)
						out.write(buffer, 0, len);

					out.flush();
				}
				finally {
					if (out != null) out.close();
					if (is != null) is.close();
				}
			}
			icon = null;

			// Determina la chiave di Windows dell'estensione del file
			String regKey = fileExtension.toUpperCase().substring(1) +
							".FILE";

			// The extension key's default value names the type key, and the type key's DefaultIcon
			// holds the absolute icon path.
			setWindowsRegistryValue(Integer.MIN_VALUE, fileExtension, "", regKey);
			setWindowsRegistryValue(Integer.MIN_VALUE, regKey, "", "Modello F24 Telematico");
			setWindowsRegistryValue(Integer.MIN_VALUE, regKey + "\\DefaultIcon", "", Context.getRootPath() + File.separator + relativeIconPathName);
		}
		catch (Exception e) {
			if (onDebug) {
				Logger.debug("setWindowsIcon(\"" + file_Extension + "\", \"" + file_Description + "\", \"" + relative_IconPathName + "\");");
				e.printStackTrace();
			}
		}
	}

	public static void setWindowsRegistryValue(int handle, String subKey, String varName, String value) {
		// A null or empty value deletes the registry value, and possibly its key, instead of
		// writing an empty string.
		if (!onWindows())
			return;

		if (value == null || value.length() == 0)
			deleteWindowsRegistryValue(handle, subKey, varName);
		else {
			if (onDebug)
				Logger.debug("setWindowsRegistryValue(" + getRootKeyDescription(handle) + ", \"" + subKey + "\", \"" + varName + "\", \"" + value + "\")");

			int[] retVal = null;
			int rc = 0;
			int subHandle = 0;

			// Apre la chiave subKey (KEY_ALL_ACCESS)
			retVal = RegUtil.RegOpenKey(handle, subKey, 983103);
			rc = retVal[1];
			subHandle = retVal[0];

	        if (onDebug) {
		        Logger.debug("RegUtil.RegOpenKey(" + getRootKeyDescription(handle) + ", \"" + subKey + "\", KEY_ALL_ACCESS)");
		        Logger.debug("retVal[RegUtil.ERROR_CODE]=" + rc);
		        Logger.debug("retVal[RegUtil.NATIVE_HANDLE]=" + subHandle);
	        }

	        // A failed open is taken to mean the key is missing, so it is created and then opened
	        // again.
	        if (rc != 0) {
	        	// La chiave non esiste quindi procede con la sua creazione

	            retVal = RegUtil.RegCreateKeyEx(handle, subKey);
	            rc = retVal[1];
	            subHandle = retVal[0];

	            if (onDebug) {
		            Logger.debug("RegUtil.RegCreateKeyEx(" + getRootKeyDescription(handle) + ", \"" + subKey + "\")");
		            Logger.debug("retVal[RegUtil.ERROR_CODE]=" + rc);
		            Logger.debug("retVal[RegUtil.NATIVE_HANDLE]=" + subHandle);
	            }

	            if (rc == 0 && subHandle != 0) {
	        		// Apre la chiave subKey (KEY_ALL_ACCESS)
	        		retVal = RegUtil.RegOpenKey(handle, subKey, 983103);
	        		rc = retVal[1];
	        		subHandle = retVal[0];

		            if (onDebug) {
		        		Logger.debug("RegUtil.RegOpenKey(" + getRootKeyDescription(handle) + ", \"" + subKey + "\", KEY_ALL_ACCESS)");
		        		Logger.debug("retVal[RegUtil.ERROR_CODE]=" + rc);
		        		Logger.debug("retVal[RegUtil.NATIVE_HANDLE]=" + subHandle);
		            }
	        	}
	        }

	        // Assegna la variabile varName
	        if (rc == 0 && subHandle != 0) {
		        rc = RegUtil.RegSetValueEx(subHandle, varName, value);
				if (onDebug) {
					Logger.debug("RegUtil.RegSetValueEx(" + subHandle + ", \"" + varName + "\", \"" + value + "\")");
					Logger.debug("RC=" + rc);
				}
	        }

	        // Chiude la chiave aperta
	        if (subHandle != 0) {
		        rc = RegUtil.RegCloseKey(subHandle);
				if (onDebug) {
					Logger.debug("RegUtil.RegCloseKey(" + subHandle + ")");
					Logger.debug("RC=" + rc);
				}
		    }
		}
	}

	private static String getRootKeyDescription(int handle) {
		// Maps the three root handle constants used in this class to names for log lines; any
		// other value gives an "unknown" text.
		if (handle == Integer.MIN_VALUE)
			return "HKEY_CLASSES_ROOT";
		else if (handle == -2147483647)
			return "HKEY_CURRENT_USER";
		else if (handle == -2147483646)
			return "HKEY_LOCAL_MACHINE";
		else
			return "Handle " + handle + " sconosciuto!";
	}

}
