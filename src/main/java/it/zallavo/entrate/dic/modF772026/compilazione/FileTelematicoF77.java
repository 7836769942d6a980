package it.zallavo.entrate.dic.modF772026.compilazione;

import it.zallavo.entrate.dic.compilazione.v5.DiagnosticaDocumento;
import it.zallavo.entrate.dic.compilazione.v5.FileTelematico;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

/**
 * File telematico del modello F77
 */
public class FileTelematicoF77 extends FileTelematico
{
	/**
	 * Costruttore di new file telematico
	 * 
	 * @param dich         Dichiarazione
	 * @param recordB      RecordB
	 * @param tipoModello  Tipo modello
	 * @param anno         Anno
	 * @param tipiRecord   Tipi record
	 * @param tipoFornitore Tipo fornitore
	 * @param cfFornitore Codice fiscale fornitore
	 * @param vers_data    Numero versione
	 * @throws Exception   Eccezione generica
	 */
	public FileTelematicoF77(Dichiarazione dich,RecordParser recordB,String tipoModello,String anno,char[] tipiRecord,String tipoFornitore,String cfFornitore,String vers_data) throws Exception
	{
		// All construction is delegated to FileTelematico. This class only supplies the
		// F77-specific hooks.
		super(dich,recordB,tipoModello,anno,tipiRecord,tipoFornitore,cfFornitore,vers_data);
	}

	@Override
	protected void createSpecifiche(String tipoModello,String anno,char[] tipiRecord)
	{
		// Uses the 2026 F77 specifications.
		this.specifiche = new SpecificheF7726(tipoModello,anno,tipiRecord);
	}

	@Override
	protected String getValoreAPersonale()
	{
		// The "a personale" value is taken from field 2 of record B.
		return this.valoreB.prendiValore(2);
	}

	@Override
	protected DiagnosticaDocumento getDiagnosticaDocumento()
	{
		// Characters 29–33 of the class name are the year digits after
		// "it.zallavo.entrate.dic.modF77", for example 2026. Renaming or moving the package breaks
		// this parse.
		String className = getClass().getName();
		return new DiagnosticaDocumento(Integer.parseInt(className.substring(29,33)));
	}

	@Override
	protected String getModelloDefaultPackage()
	{
		// Base prefix that the model package names, such as modF772026, start with.
		return "it.zallavo.entrate.dic.mod";
	}
}
