package it.zallavo.entrate.sco.modIVB18;

import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.compilazione.v4.FileTelematico;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

/**
 * Classe usata per gestire la generazione del file telematico
 * 
 */
public class FileTelematicoIVB18 extends FileTelematico {

	public FileTelematicoIVB18(Dichiarazione d,RecordParser recB,String TIPO_MODELLO, String ANNO, char [] TIPI_RECORD,String tipoFornitore,String cfFornitore,String vers_data) {
		super (d, recB, TIPO_MODELLO, ANNO, TIPI_RECORD,tipoFornitore,cfFornitore,vers_data);
	}

	/**
	 * Serve per recuperare il valore che identifica se è un modulo a persone o non
	 * 
	 * @return String
	 */
	@Override
	protected String getValoreAPersonale(){
		// Field 2 of record B tells whether the module concerns persons.
		return valoreB.prendiValore (2);
	}

	@Override
	protected void createSpecifiche(String tipoModello, String anno, char[] tipiRecord) {
		// Called by the base class to install the IVB18 record specifications.
		specifiche = new SpecificheIVB18 (tipoModello, anno, tipiRecord);
	}
}
