/*
 * Adapts the inherited telematic file builder to IVT/2016: the constructor hands every argument to
 * FileTelematico, and the overrides supply the model-name mapping, the system code, the personal
 * value read from record B and a ModelloIVT16 created by reflection.
 */
package it.zallavo.entrate.sco.modIVT2016;

import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.compilazione.v4.FileTelematico;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

public class FileTelematicoIVT16 extends FileTelematico {
	public FileTelematicoIVT16(Dichiarazione dich, RecordParser recordB, 
						   String tipoModello, String anno, char[] tipiRecord,
						   String tipoFornitore,
						   String cfFornitore, String vers_data) throws Exception {
		super(dich, recordB, tipoModello, anno, tipiRecord, tipoFornitore, cfFornitore, vers_data);
	}

	int NON_AUTENTICA_STUDI = 18;
	int ERRORE_CONTROLLI_STUDI = 20;

	/**
	 * Any code other than these four, including a different letter case, yields an empty string,
	 * and a null code throws NullPointerException.
	 */
	protected String getModello(String mod) {
	    if (mod.equals("UNI")) return "UNICOPF";
	    if (mod.equals("U50")) return "UNICOSP";
	    if (mod.equals("U60")) return "UNICOSC";
	    if (mod.equals("U61")) return "UNICOSE";
	    return "";
	}

	protected void impostaInf() {
		inf.currentSystem = 6;
	}

	/**
	 * If field 101 parses to 7 or 2, field 98 is returned, otherwise field 2; a blank or
	 * non-numeric field 101 throws NumberFormatException.
	 */
	public String getValoreAPersonale() {
		if ((Integer.parseInt(valoreB.prendiValore(101).trim()) == 7) || (Integer.parseInt(valoreB.prendiValore(101).trim()) == 2))
			return valoreB.prendiValore(98);
		else
			return valoreB.prendiValore(2);
	}
	
	protected Modello getModInstance() {
		Modello retModello = null;
		String modName = specifiche.getTIPO_MODELLO()+specifiche.getANNO();
		// If creation fails, the trace is printed and null is returned; modName only labels that
		// message.
		try {
			// Creo un'istanza del Modello ModelloIVT16.
			retModello = (Modello) Class.forName("it.zallavo.entrate.sco.modIVT.ModelloIVT16").newInstance();
		}
		catch (Exception e) {
			System.out.println("Controller: eccezione nella creazione del modello "+modName+" (metodo 'getModInstance')");
			e.printStackTrace();
		}

		return retModello;
	}
}
