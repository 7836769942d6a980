/*
 * Specializes the telematic file for the 2020 IVA model. It maps model codes, picks the record-B
 * field that names the subject, creates the model by reflection and builds diagnostics keyed on a
 * year taken from its own class name.
 */
package it.zallavo.entrate.sco.modIVA2020;

import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.compilazione.v4.FileTelematico;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

public class FileTelematicoIVA20 extends FileTelematico {
	

	public FileTelematicoIVA20(Dichiarazione dich, RecordParser recordB, String tipoModello, String anno, char[] tipiRecord, String tipoFornitore, String cfFornitore, String vers_data) throws Exception  {
		super(dich, recordB, tipoModello, anno, tipiRecord, tipoFornitore, cfFornitore, vers_data) ;
	}

	int NON_AUTENTICA_STUDI = 18; 
	int ERRORE_CONTROLLI_STUDI = 20;


	@Override
	protected String getModello(String mod) {
		// The match is exact and case-sensitive, and any other code gives an empty string.
		if (mod.equals("UNI"))
			return "UNICOPF";
		else if (mod.equals("U50")) 
			return "UNICOSP";
		else if (mod.equals("U60"))
			return "UNICOSC";
		else if (mod.equals("U61"))
			return "UNICOSE";
		else return "";
	}	
	
	@Override
	public String getValoreAPersonale() {
		// Field 67 is trimmed and parsed, so a blank value throws NumberFormatException; 7 or 2
		// selects field 66, and anything else selects field 2.
		if (Integer.parseInt(valoreB.prendiValore(67).trim()) == 7 || 
				Integer.parseInt(valoreB.prendiValore(67).trim()) == 2)
			return valoreB.prendiValore(66);
		
		return valoreB.prendiValore(2);
	}
	
	@Override
	protected Modello getModInstance()  {
		Modello retModello = null;

		String modName = specifiche.getTIPO_MODELLO() + specifiche.getANNO();
		try {
			// The class is fixed, so modName appears only in the error message; on failure null is
			// returned.
			retModello = (Modello) Class.forName("it.zallavo.entrate.sco.modIVA.ModelloIVA20").newInstance();
		} catch (Exception e) {
			System.out.println("Controller: eccezione nella creazione del modello " + modName + " (metodo 'getModInstance')");
			e.printStackTrace();
		}
		return retModello;
	}
	
	@Override
	protected DiagnosticaDocumento getDiagnosticaDocumento() {
		String className = getClass().getName();
		// For it.zallavo.entrate.sco.modIVA2020.FileTelematicoIVA20, characters 29 to 32 are
		// "2020".
		return new DiagnosticaDocumento(Integer.parseInt(className.substring(29,33)));	
	}
	
}
