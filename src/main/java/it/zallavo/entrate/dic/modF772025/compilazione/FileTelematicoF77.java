/*
 * Specializes the generic telematic file for the 2025 F77 model. The constructor passes every
 * argument to the base class, and the overrides supply the F77 specifications, the value taken
 * from the B record, the diagnostics container for the year and the package prefix for models.
 */
package it.zallavo.entrate.dic.modF772025.compilazione;

import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.compilazione.v4.FileTelematico;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * modello F77
 */
public class FileTelematicoF77 extends FileTelematico {

	public FileTelematicoF77(Dichiarazione dich, RecordParser recordB,
			String tipoModello, String anno, char[] tipiRecord,
			String tipoFornitore, String cfFornitore, String vers_data) throws Exception {
		super(dich, recordB, tipoModello, anno, tipiRecord, tipoFornitore,
				cfFornitore, vers_data);
	}

	@Override
	protected void createSpecifiche(String tipoModello, String anno, char[] tipiRecord) {
		specifiche = new SpecificheF7725(tipoModello, anno, tipiRecord);
	}

	@Override
	protected String getValoreAPersonale() {
		return valoreB.prendiValore(2);
	}

	@Override
	protected DiagnosticaDocumento getDiagnosticaDocumento() {
		// The year comes from characters 29 to 32 of the runtime class name. For
		// it.zallavo.entrate.dic.modF772025.compilazione.FileTelematicoF77 that gives "2025",
		// parsed as 2025.
		String className = getClass().getName();
		// anno ricavato dal nome del package: it.zallavo.entrate.dic.modF77<anno>.compilazione
		return new DiagnosticaDocumento(Integer.parseInt(className.substring(29, 33)));
	}

	@Override
	protected String getModelloDefaultPackage() {
		return "it.zallavo.entrate.dic.mod";
	}

}
