/*
 * Holds one application's identity, version and date, plus the registry keys and value names for
 * its path and version. The three-argument constructor copies everything except version and date
 * from the CatalogoApplicazioni entry and throws a RuntimeException when no entry exists. The
 * other constructors build the registry keys from the id and fill in defaults.
 */
package talvalix.utility;

import java.util.Date;

public class Application {

	public String applId = "";
	public String defaultFolderName = "";
	public String winRegPathRegKey = "";
	public String winRegPathVarName = "";
	public String winRegVersionRegKey = "";
	public String winRegVersionVarName = "";
    public String title = "";
	public String version = "";
	public Date date = null;

	public Application(
		String id,
		String version,
		Date date) {
		Application appl = CatalogoApplicazioni.getApplication(id);
		// Unknown ids stop construction here; version and date are taken as given, even when null.
		if (appl == null) {
			throw new RuntimeException(
				"Applicazione Talvalix '"
				+ id
				+ "' non catalogata."
			);
		}
		this.applId = id;
		this.version = version;
		this.date = date;
		// ricava le altre proprieta' dal catalogo
		this.title = appl.title;
		this.defaultFolderName = appl.defaultFolderName;
		this.winRegPathRegKey = appl.winRegPathRegKey;
		this.winRegPathVarName = appl.winRegPathVarName;
		this.winRegVersionRegKey = appl.winRegVersionRegKey;
		this.winRegVersionVarName = appl.winRegVersionVarName;
	}

	public Application(
		String id,
		String defaultFolderName,
		String title,
		String version,
		Date date) {
		this.applId = id;
		this.defaultFolderName = defaultFolderName;
		this.title = (title==null || title.length()==0 ? "Agenzia delle Entrate - Servizi Telematici" : title);
		// The version must be exactly six characters, otherwise "000000" is used: "1.0" gives
		// "000000", while "010203" is kept.
		this.version = (version==null || version.length()!=6 ? "000000" : version);
		this.date = (date==null ? new Date(System.currentTimeMillis()) : date);
		// Both keys are the same registry path: the catalog's current-version prefix followed by
		// the id.
		this.winRegPathRegKey = CatalogoApplicazioni.getRegistryCurrentVersionPaths() + applId;
		this.winRegPathVarName = "Path";
		this.winRegVersionRegKey = CatalogoApplicazioni.getRegistryCurrentVersionPaths() + applId;
		this.winRegVersionVarName = "Versione";
	}

	public Application(
		String id,
		String defaultFolderName,
		String title) {
		this(
			id,
			defaultFolderName,
			title,
			null,
			null);
	}

	public Application(
		String id,
		String defaultFolderName) {
		// Passes null title, version and date, so all three defaults apply.
		this(
			id,
			defaultFolderName,
			null,
			null,
			null);
	}

}
