/*
 * Compares the SS section of one module with totals kept in a summary table shared with other
 * code. The taxpayer code from SS001001 is the lookup key; a value of "0" is treated as empty. For
 * each row and column pair in a fixed set, the entry is read, marked as found in SS, and written
 * back. The declared amount is then checked against that entry's total, positive and negative
 * values.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi16;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

public class QuadroSS extends Quadri770{
	
	/**
	 * Entries are keyed by taxpayer code and field code without module, and this class writes to
	 * them as well as reading them.
	 */
	private TabellaRiassuntivi16 riassuntivi;
	
	public QuadroSS(String codFiscDichiarante, int codGravDatiIncoerenti, 
			Dichiarazione dich,RecordParser recordA, RecordParser recordB, int codGravConferma, 
			Trace d, boolean assistenza, boolean controlli, int codErrore,
			TabellaRiassuntivi16 riassuntivi) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich,recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		this.riassuntivi = riassuntivi;
	}
	
	public int liquidaComponente(String modulo)
			  {
			    int rc = 0;
			    
			    rc = Util.aggRc(rc, confrontaCF("SS", modulo, "", "001001"));

			    String CFSostituto = S("SS001001"+modulo);
			    if(CFSostituto.equals("0"))
			    	CFSostituto = "";

			    rc = Util.aggRc(rc, confrontaCF("SS", modulo, "", "001001"));


			    System.out.println(dich);
			    //CONTROLLO DEI VALORI PRESENTI NEL QUADRO RISPETTO AI TOTALI DEI RIASSUNTIVI
			    for(int indrig = 2; indrig <= 9; indrig++){
			    	for(int indcol = 1; indcol <= 7; indcol++){
			    		String codice_campo = "";
			    		// Accepted pairs: row 2 columns 1-2, row 3 columns 1-4, row 4 columns 1-7,
			    		// rows 6 and 7 columns 1-2, and rows 5, 8 and 9 column 1 only; for example
			    		// row 4 column 7 gives "SS004007".
			    		if((indrig == 2 && indcol <= 2) || 
			    		   (indrig == 3 && indcol <= 4) ||
			    		   (indrig == 4 && indcol <= 7) ||
			    		   (indrig == 5 && indcol == 1) ||
			    		   (indrig == 6 && indcol <= 2) ||
			    		   (indrig == 7 && indcol <= 2) ||
			    		   (indrig == 8 && indcol == 1) ||
			    		   (indrig == 9 && indcol == 1)){
			    			codice_campo = "SS" + Util.formNum(3, indrig) + Util.formNum(3, indcol);
			    		}

			    		if(codice_campo.length() != 0){
							double[] valori = riassuntivi.leggiValori(CFSostituto, codice_campo);
							// Setting TROVATO_SS before writing back records in the shared table
							// that this section holds the field.
							valori[TabellaRiassuntivi16.TROVATO_SS] = 1;
							riassuntivi.inserisciValori(CFSostituto, codice_campo, valori);

							// A non-null result means the amount falls outside the allowed bounds
							// and raises 1018 at the confirmation severity, with one bound or a
							// range as in the SQ checks.
							double[] limiti = restituisciLimitiTroncamento(D(codice_campo+modulo), valori[TabellaRiassuntivi16.IMPORTO], valori[TabellaRiassuntivi16.POSITIVI], valori[TabellaRiassuntivi16.NEGATIVI]);
							if(limiti!=null){
								if (limiti[0]==limiti[1])
									rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo+modulo, D(codice_campo+modulo), limiti[0], "", "");
								else
									rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice_campo+modulo, D(codice_campo+modulo), limiti[0], limiti[1], "");
							}
						}
			    	}
			    }

			
			    return rc;
			  }
}
