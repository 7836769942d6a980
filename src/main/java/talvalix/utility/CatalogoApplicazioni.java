/*
 * Builds a lazily created, process-wide catalog of Application entries keyed by application id,
 * filled once by load on the first call to any public static method. load picks the Windows
 * registry base paths from the os.version property, then registers each entry through
 * addApplication, which resolves a missing version from a persistent property or the registry and
 * normalizes it to six digits. After load, getInstance groups six already registered entries under
 * the sharing key "UnicoOnLine". All access goes through static synchronized methods sharing the
 * class lock, and load relies on the instance being assigned before it runs.
 */
package talvalix.utility;

import java.util.Hashtable;

public class CatalogoApplicazioni {

	/**
	 * Stays null until the first getInstance call and is never reset afterwards, so the catalog is
	 * built once per class loader.
	 */
	private static CatalogoApplicazioni _instance = null;

	private Hashtable<String, Application> _catalog = null;
	/**
	 * Maps a group key to an array of catalog entries; the only key ever put here is
	 * "UnicoOnLine", and its array is built in getInstance, not in load.
	 */
	private Hashtable<String, Application[]> _sharing = null;

	/**
	 * Both registry prefixes stay empty until load sets them; each ends with a backslash so a
	 * subkey name can be appended directly.
	 */
	private String registryCurrentVersionPaths = "";
	private String registryCurrentVersionUninstall = "";

	// Catalogo applicazioni
	public static final String APPLID_ENTRATEL				= "Entratel";
	public static final String APPLID_FILE_INTERNET			= "FileInternet";
	public static final String APPLID_FISCONLINE			= "FiscOnLine_prodotti";
	public static final String APPLID_F24DAUNICO			= "F24DaUnico";
	public static final String APPLID_F24ONLINE				= "F24OnLine";
	public static final String APPLID_F24INTERMEDIARI		= "F24Interm";
	public static final String APPLID_ART21ONLINE			= "Art21OnLine";
	public static final String APPLID_F24EP					= "F24EP";
	public static final String APPLID_RIVENDI				= "Rivendi";

    public static final String APPLID_PAGAMENTI_ICI         = "BrowserF24";
	public static final String APPLID_PAGAMENTI_AGCM        = "BrowserF24_AGCM";
	public static final String APPLID_PAGAMENTI_CSSN_RC     = "BrowserCSSN_RC_AUTO";

    public static final String APPLID_STAMPA_ATTI_BOLLO_AUTO= "StmAttiBollo";

	public static final String APPLID_UNICO_PF_2000 = "Fisconline-UnicoOnLinePF 2000";
	public static final String APPLID_UNICO_PF_2001 = "Fisconline-UnicoOnLinePF 2001";
	public static final String APPLID_UNICO_PF_2002 = "Fisconline-UnicoOnLinePF 2002";
	public static final String APPLID_UNICO_PF_2003 = "Fisconline-UnicoOnLinePF 2003";
	public static final String APPLID_UNICO_PF_2004 = "Fisconline-UnicoOnLinePF 2004";
	public static final String APPLID_UNICO_PF_2005 = "Fisconline-UnicoOnLinePF 2005";
	public static final String APPLID_UNICO_PF_2006 = "Fisconline-UnicoOnLinePF 2006";
	public static final String APPLID_UNICO_PF_2007 = "Fisconline-UnicoOnLinePF 2007";
	public static final String APPLID_UNICO_PF_2008 = "Fisconline-UnicoOnLinePF 2008";
	public static final String APPLID_UNICO_PF_2009 = "Fisconline-UnicoOnLinePF 2009";
	public static final String APPLID_UNICO_PF_2010 = "Fisconline-UnicoOnLinePF 2010";
	public static final String APPLID_UNICO_PF_2011 = "Fisconline-UnicoOnLinePF 2011";
	public static final String APPLID_UNICO_PF_2012 = "Fisconline-UnicoOnLinePF 2012";
	public static final String APPLID_UNICO_PF_2013 = "Fisconline-UnicoOnLinePF 2013";
	public static final String APPLID_UNICO_PF_2014 = "Fisconline-UnicoOnLinePF 2014";
	public static final String APPLID_UNICO_PF_2015 = "Fisconline-UnicoOnLinePF 2015";
	public static final String APPLID_UNICO_PF_2016 = "Fisconline-UnicoOnLinePF 2016";
	public static final String APPLID_UNICO_PF_2017 = "Fisconline-UnicoOnLinePF 2017";
	public static final String APPLID_UNICO_PF_2018 = "Fisconline-UnicoOnLinePF 2018";
	public static final String APPLID_UNICO_PF_2019 = "Fisconline-UnicoOnLinePF 2019";
	public static final String APPLID_UNICO_PF_2020 = "Fisconline-UnicoOnLinePF 2020";

	private CatalogoApplicazioni() {
		_catalog = new Hashtable<String, Application>();
		_sharing = new Hashtable<String, Application[]>();
	}

	/**
	 * The instance is assigned before load() runs, so getApplication and addApplication calls made
	 * during load return this instance instead of recursing.
	 */
	private static synchronized CatalogoApplicazioni getInstance() {
		if (_instance == null) {
			_instance = new CatalogoApplicazioni();
			_instance.load();

			// carica UnicoOnLine solo dopo il caricamento del catalogo delle applicazioni
			Application appls[] = new Application[6];
			// All six ids are registered by load, so no slot is null, and the slot order is fixed
			// by these indexes.
			appls[0] = getApplication(APPLID_FILE_INTERNET);
			appls[1] = getApplication(APPLID_FISCONLINE);
			appls[2] = getApplication(APPLID_F24ONLINE);
			appls[3] = getApplication(APPLID_F24INTERMEDIARI);
			appls[4] = getApplication(APPLID_ART21ONLINE);
			appls[5] = getApplication(APPLID_F24DAUNICO);
			// Later getSharing("UnicoOnLine") calls return this same array object, so changing its
			// slots changes what every caller sees.
			_instance.getSharing().put("UnicoOnLine", appls);
		}
		return _instance;
	}

	private Hashtable<String, Application> getCatalog() {
		return _catalog;
	}

	private Hashtable<String, Application[]> getSharing() {
		return _sharing;
	}

	private void load() {
		Application appl = null;

		String osVersion = System.getProperty("os.version");
		// A missing property becomes "0.0", which compares below "6.1" and selects the paths
		// without Wow6432Node; "6.1" or "6.2" selects Wow6432Node, while "5.1" does not.
		osVersion = (osVersion==null ? "0.0" : osVersion.toUpperCase());
		// This is a plain string comparison, so a version such as "10.0" sorts before "6.1" and
		// takes the else branch.
		if (osVersion.compareTo("6.1") >= 0) {
			// Applicazioni a 32 bit in Windows 7 64 bit
			registryCurrentVersionPaths = "SOFTWARE\\Wow6432Node\\Microsoft\\Windows\\CurrentVersion\\App Paths\\";
			registryCurrentVersionUninstall = "SOFTWARE\\Wow6432Node\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\";
		} else {
			// Applicazioni a 32 bit in Windows 32 bit ovvero
			// Applicazioni a 64 bit in Windows 64 bit (ovvero in Windows a 32 bit non possono esistere applicazioni a 64 bit)
			registryCurrentVersionPaths = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\";
			registryCurrentVersionUninstall = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\";
		}

		// Entratel is the only entry given both a path key and an uninstall key; its version is
		// read from the DisplayVersion value under the Uninstall subkey.
		appl = new Application(APPLID_ENTRATEL,APPLID_ENTRATEL,"ENTRATEL");
		appl.winRegPathRegKey = registryCurrentVersionPaths + "STelematico";
		appl.winRegVersionRegKey = registryCurrentVersionUninstall + "Entratel";
		appl.winRegVersionVarName = "DisplayVersion";
		addApplication(appl);

		appl = new Application(APPLID_FILE_INTERNET,"UnicoOnLine","File Internet");
		appl.winRegVersionRegKey = registryCurrentVersionUninstall + "FileInternet";
		appl.winRegVersionVarName = "DisplayVersion";
		addApplication(appl);

		// Only the value name is set; the registry key used for the version lookup is whatever
		// Application supplies by default.
		appl = new Application(APPLID_FISCONLINE,"UnicoOnLine","FiscOnLine_prodotti");
		appl.winRegVersionVarName = "Ver";
		addApplication(appl);

		// The loop runs from 2000 to 2020 inclusive, matching the APPLID_UNICO_PF_* constants.
		for (int anno = 2000; anno < 2021; anno++) {
			// For example, 2005 gives the id "Fisconline-UnicoOnLinePF 2005" and the name "UNICO
			// 2005 - PF".
			appl = new Application(
					"Fisconline-UnicoOnLinePF " + Integer.toString(anno),
					"UnicoOnLine",
					"UNICO "
					+ Integer.toString(anno)
					+ " - PF"
					);
			// Every year shares the same App Paths key and value name, so they differ only when a
			// persistent property exists for that year's id.
			appl.winRegPathRegKey = registryCurrentVersionPaths + "FiscOnLine_prodotti";
			appl.winRegVersionVarName = "Ver";
			addApplication(appl);
		}

		// These entries set no registry fields, so their version comes from a persistent property,
		// or from a registry lookup with Application's defaults, and otherwise becomes "000000".
		addApplication(new Application(APPLID_F24ONLINE,"UnicoOnLine","F24 On Line"));
		addApplication(new Application(APPLID_F24INTERMEDIARI,"UnicoOnLine","F24 On Line per Intermediari"));
		addApplication(new Application(APPLID_F24DAUNICO,"UnicoOnLine","F24 Da Unico"));
		addApplication(new Application(APPLID_ART21ONLINE,"UnicoOnLine","Art21 On Line"));
		addApplication(new Application(APPLID_F24EP,"F24EP","F24 Enti Pubblici"));
		addApplication(new Application(APPLID_RIVENDI,"Rivendi","Rivendi"));
		addApplication(new Application(APPLID_PAGAMENTI_ICI,"Pagamenti_F24","Visualizzatore Pagamenti F24"));
		addApplication(new Application(APPLID_STAMPA_ATTI_BOLLO_AUTO,"Stampa Atti Bollo Auto","Stampa Atti Tasse Automobilistiche"));
		addApplication(new Application(APPLID_PAGAMENTI_AGCM,"F24_AGCM","Visualizzatore Pagamenti AGCM"));
		addApplication(new Application(APPLID_PAGAMENTI_CSSN_RC,"CSSN_RC_AUTO","Visualizzatore F24 RC Auto"));
	}

	/**
	 * A first call here triggers the full catalog load, including a registry read for every entry
	 * that has no version.
	 */
	public static String getRegistryCurrentVersionPaths() {
		return getInstance().registryCurrentVersionPaths;
	}

	public static String getRegistryCurrentVersionUninstall() {
		return getInstance().registryCurrentVersionUninstall;
	}

	/**
	 * Returns null for any key other than "UnicoOnLine".
	 */
	public static synchronized Application[] getSharing(String defaultFolderName) {
		return getInstance().getSharing().get(defaultFolderName);
	}

	/**
	 * Returns null when applId was never registered; the lookup is exact and case-sensitive.
	 */
	public static synchronized Application getApplication(String applId) {
		return getInstance().getCatalog().get(applId);
	}

	/**
	 * Called from load while getInstance is still running; the class lock is re-entrant, so these
	 * nested synchronized calls do not block.
	 */
	public static synchronized void addApplication(Application appl) {
		// A version is looked up only when none was given; a stored persistent property takes
		// precedence over the registry value.
		if (appl.version.equals("") || appl.version.equals("000000")) {
			String version = Context.getPersistentProperty(appl.applId, "version");
			if (version==null) {
				// -2147483646 = HKEY_LOCAL_MACHINE
				version = Context.getWindowsRegistryValue(
						-2147483646,
						appl.winRegVersionRegKey,
						appl.winRegVersionVarName);
			}
			// An entry with no stored property and no registry value becomes "000000", which has
			// no dots and so passes the split below unchanged.
			if (version==null) {
				version = "000000";
			}
			// Normalizza version nel formato a 6 cifre (2 per sezione)
			version = version.trim();
			// Example: "3.12.7" becomes "031207". Each of the first three parts keeps only its
			// last two digits, so "123" becomes "23". With fewer than three parts the string is
			// kept as it is.
			String vtok[] = version.split("[.]");
			if (vtok.length >= 3) {
				// Prefixing "00" gives each part at least two characters, so substring never gets
				// a negative start; "7" becomes "007" and yields "07".
				vtok[0] = "00"+vtok[0];
				vtok[1] = "00"+vtok[1];
				vtok[2] = "00"+vtok[2];
				version = vtok[0].substring(vtok[0].length() - 2)
						+ vtok[1].substring(vtok[1].length() - 2)
						+ vtok[2].substring(vtok[2].length() - 2);
			}
			appl.version = version;
		}
		// A repeated applId replaces the earlier entry.
		getInstance().getCatalog().put(appl.applId,appl);
	}

}
