/*
 * Specializes FileTelematico for the 2021 VAT return. It maps model codes to names, picks a
 * record-B field and creates the model by reflection. It also derives the diagnostics year from
 * its own package name.
 */
package it.zallavo.entrate.sco.modIVA2021;

import it.zallavo.entrate.dic.common.v5.Modello;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.dic.compilazione.v5.DiagnosticaDocumento;
import it.zallavo.entrate.dic.compilazione.v5.FileTelematico;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;

public class FileTelematicoIVA21 extends FileTelematico
{

	public FileTelematicoIVA21(Dichiarazione dich, RecordParser recordB,
			String tipoModello, String anno, char[] tipiRecord,
			String tipoFornitore, String cfFornitore, String vers_data)
			throws Exception
	{
		super(dich, recordB, tipoModello, anno, tipiRecord, tipoFornitore,
				cfFornitore, vers_data);
	}

	int NON_AUTENTICA_STUDI = 18;
	int ERRORE_CONTROLLI_STUDI = 20;

	@Override
	protected String getModello(String mod)
	{
		// Any code other than the four listed yields an empty string.
		if (mod.equals("UNI"))
			return "UNICOPF";
		if (mod.equals("U50"))
			return "UNICOSP";
		if (mod.equals("U60"))
			return "UNICOSC";
		if (mod.equals("U61"))
			return "UNICOSE";
		return "";
	}

	@Override
	public String getValoreAPersonale()
	{
		// Field 67 is trimmed and parsed as an int, so a non-numeric value throws
		// NumberFormatException. Values 7 and 2 select field 66; anything else selects field 2.
		if (Integer.parseInt(valoreB.prendiValore(67).trim()) != 7
				&& Integer.parseInt(valoreB.prendiValore(67).trim()) != 2)
			return valoreB.prendiValore(2);
		else
			return valoreB.prendiValore(66);
	}
	@Override
	protected Modello getModInstance()
	{
		Modello retModello = null;
		String modName = specifiche.getTIPO_MODELLO() + specifiche.getANNO();

		try
		{
			// The class name is fixed; modName serves only the error message. On failure the trace
			// is printed and null is returned.
			retModello = (Modello) Class.forName(
					"it.zallavo.entrate.sco.modIVA.ModelloIVA21").newInstance();
		}
		catch (Exception e)
		{
			System.out.println("Controller: eccezione nella creazione del modello "
					+ modName + " (metodo 'getModInstance')");
			e.printStackTrace();
		}

		return retModello;
	}

	@Override
	protected DiagnosticaDocumento getDiagnosticaDocumento()
	{
		// l'anno viene ricavato dal nome del package (es. "modIVA2021")
		String className = this.getClass().getName();
		// Characters 29 to 32 of "it.zallavo.entrate.sco.modIVA2021.FileTelematicoIVA21" are
		// "2021". A subclass in a package of a different length would shift this, since getClass
		// returns the runtime class.
		return new DiagnosticaDocumento(Integer.parseInt(className.substring(29, 33)));
	}
}
