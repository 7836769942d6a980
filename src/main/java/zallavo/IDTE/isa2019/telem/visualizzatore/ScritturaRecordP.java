package zallavo.IDTE.isa2019.telem.visualizzatore;

import it.mef.talvalix.isa.a2019.lib.costanti.Costanti;

/**
 * Definisce la modalita di scrittura della sola parte specifica al record
 * Implementa il metodo astratto scriviParteSpecifica
 *
 */
public class ScritturaRecordP extends ScritturaRecord{


	@Override
	protected void scriviParteSpecifica(StringBuffer output, String record) {
		output.append(ACCAPO);
		// The numbering continues after the head fields, so surname, name, name of the entity and
		// version get numbers 12 to 15.
		int index = 0;
		index = aggiungiCampiTesta(output, record, index);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_COGNOME, ++index);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_NOME, ++index);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_DENOM, ++index);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_VERSIONE, ++index);
	}
	


}
