/*
 * Checks the SS frame of one module against totals held in a shared TabellaRiassuntivi15, keyed by
 * substitute tax code and field code. For each of the 23 SS fields picked by the loop, it reads
 * the stored values, marks them as found in SS and writes them back. It then asks the inherited
 * restituisciLimitiTroncamento whether the declared amount lies within the band given by the
 * stored amount and its counts of positive and negative terms. A value outside the band gives 1018
 * at confirmation severity.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi15;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
* <h1>QuadroSS</h1>
* La classe QuadroSS si occupa di liquidare il quadro SS
* del modello 770.
*
*/

public class QuadroSS extends Quadri770
{
	private TabellaRiassuntivi15 riassuntivi;
	
	public QuadroSS(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore, TabellaRiassuntivi15 riassuntivi)
	{
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		this.riassuntivi = riassuntivi;
	}
	
	public int liquidaComponente(String modulo)
	{
		int rc = 0;
		String codice_campo = "";
		rc = Util.aggRc(rc, confrontaCF("SS", modulo, "", "001001"));
		String CFSostituto = S("SS001001"+modulo);
		// A code of "0" is turned into an empty string, so such a declaration uses the same table
		// key as a blank code.
		if (CFSostituto.equals("0")) CFSostituto = "";
		rc = Util.aggRc(rc, confrontaCF("SS", modulo, "", "001001"));
System.out.println(dich);
		for (int indrig = 2; indrig <= 10; indrig++)
		{
			for (int indcol = 1; indcol <= 7; indcol++)
			{
				codice_campo = "";
				// Each condition caps the columns of a row: 2, 4, 7, 1, 2, 2, 1, 2 and 2 for rows
				// 002–010; other combinations leave codice_campo empty and are skipped.
				if ((indrig == 2 && indcol <= 2) ||
						(indrig == 3 && indcol <= 4) ||
						(indrig == 4 && indcol <= 7) ||
						(indrig == 5 && indcol <= 1) ||
						(indrig == 6 && indcol <= 2) ||
						(indrig == 7 && indcol <= 2) ||
						(indrig == 8 && indcol <= 1) ||
						(indrig == 9 && indcol <= 2) ||
						(indrig == 10 && indcol <= 2)
						)
				{
					codice_campo = "SS"+Util.formNum(3, indrig)+Util.formNum(3, indcol);
				}
				if (codice_campo.length()!=0) 
				{
					// The table key has no module, while the declared value is read with the
					// module appended.
					double[] valori = riassuntivi.leggiValori(CFSostituto, codice_campo);
					valori[TabellaRiassuntivi15.TROVATO_SS] = 1;
					riassuntivi.inserisciValori(CFSostituto, codice_campo, valori);
					
					double[] limiti = restituisciLimitiTroncamento(D(codice_campo+modulo), valori[TabellaRiassuntivi15.IMPORTO], valori[TabellaRiassuntivi15.POSITIVI], valori[TabellaRiassuntivi15.NEGATIVI]);
					if (limiti != null) {
						if (limiti[0] == limiti[1])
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
