/*
 * Liquidates prospetto SS for one module by checking its declared amounts against running sums
 * kept in a caller-supplied TabellaRiassuntivi15. When the tax code in SS001001 is blank or "0",
 * every column of row 002 (1-48) and row 003 (1-9) is flagged as found in the table. Each declared
 * amount is then compared with the table's importo and its positive and negative counts, and a
 * truncation-limit result raises diagnostic 1018. The table is updated in place, and the
 * comparison uses whatever it holds at call time. The global prospSS flag is set at the end when
 * an SS quadro exists.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi15;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroSS77S extends Quadri77S{
	
	/**
	 * This summary table is shared with the caller; its entries are keyed by tax code and by a
	 * field code without the module suffix.
	 */
	protected TabellaRiassuntivi15 riassuntivi;

	public QuadroSS77S(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA,
			RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore,
			String cfDip, int numMaxRighi, TabellaRiassuntivi15 riassuntivi) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli,  codErrore,cfDip,numMaxRighi);
		
		this.riassuntivi = riassuntivi;
	}


	


	/***************************************************************/
	/*                                                             */
	/*   Liquidazione del quadro SS.                               */
	/*                                                             */
	/***************************************************************/

		public int liquidaComponente(String modulo, Globali varGlob){


		//Parametri
		int	rc	= 0;		//Risultato

		String CFSostituto, 
		codice_campo;

		String	quadro;					
		int indcol;

		quadro = "SS";


		// A value of "0" is normalized to empty below, so both "0" and a missing value take the
		// blank-tax-code path.
		CFSostituto = S(quadro+"001001"+modulo);
		//CONFRONTA C.F. CAF
		rc = Util.aggRc(rc, confrontaCF("SS", modulo, "", "001001"));

		if (CFSostituto.equals("0")) CFSostituto = "";

		/*    Controllo per detrazioni oneri in misura fissa CFSostituto es. al presente quadro */

		if(CFSostituto.equals("")) {

			// Row 002, columns 001-048: the table key is the bare field code, e.g. SS002005, while
			// the declared value is read as that code plus modulo.
			for (indcol = 1; indcol <= 48; indcol++)    {
				codice_campo = "SS002"+Util.formNum(3, indcol);
				// The entry is read, flagged TROVATO_SS = 1 and written back before the
				// comparison, so the flag is set even when no diagnostic follows.
				double[] valori = riassuntivi.leggiValori(CFSostituto, codice_campo);	
				valori[TabellaRiassuntivi15.TROVATO_SS]=1;
				riassuntivi.inserisciValori(CFSostituto, codice_campo,valori );

				// A null result means no diagnostic; otherwise the array carries the truncation
				// bounds to report.
				double[] limiti = restituisciLimitiTroncamento(D(codice_campo+modulo), 
						valori[TabellaRiassuntivi15.IMPORTO], valori[TabellaRiassuntivi15.POSITIVI], valori[TabellaRiassuntivi15.NEGATIVI]);


				/*    Scrive il limite di troncamento nel caso a diagnostico */

				if (limiti != null)
				{
					// Equal bounds are reported as a single limit, and different bounds as the
					// range limiti[0] to limiti[1].
					if (limiti[0] == limiti[1])
						rc = d.DIA(rc, this.codGravConferma, codFiscDichiarante, "1018",
								codice_campo+modulo,
								D(codice_campo+modulo), limiti[0], "", "");
					else
						rc = d.DIA(rc, this.codGravConferma, codFiscDichiarante, "1018",
								codice_campo+modulo,
								D(codice_campo+modulo), limiti[0], limiti[1], "");					
				}
			}
		}


		/*    Controllo per detrazioni oneri in misura fissa CFSostituto es. ad altro quadro */

		if(CFSostituto.equals("")) {

			// Row 003, columns 001-009, is handled exactly like row 002 and under the same
			// blank-tax-code condition.
			for (indcol = 1; indcol <= 9; indcol++)    {				
				codice_campo = "SS003"+Util.formNum(3, indcol);			
				double[] valori = riassuntivi.leggiValori(CFSostituto, codice_campo);		
				valori[TabellaRiassuntivi15.TROVATO_SS]=1;
				riassuntivi.inserisciValori(CFSostituto, codice_campo, valori);

				double[] limiti = restituisciLimitiTroncamento(D(codice_campo+modulo), 
						valori[TabellaRiassuntivi15.IMPORTO], valori[TabellaRiassuntivi15.POSITIVI], valori[TabellaRiassuntivi15.NEGATIVI]);


				/*    Scrive il limite di troncamento nel caso a diagnostico */

				if (limiti != null)
				{
					if (limiti[0] == limiti[1])
						rc = d.DIA(rc, this.codGravConferma, codFiscDichiarante, "1018",
								codice_campo+modulo,
								D(codice_campo+modulo), limiti[0], "", "");
					else
						rc = d.DIA(rc, this.codGravConferma, codFiscDichiarante, "1018",
								codice_campo+modulo,
								D(codice_campo+modulo), limiti[0], limiti[1], "");					
				}
			}
		}
		/*    Setta il flag 'prospetto SS compilato' */
		if (dich.esisteQuadro("SS"))
			varGlob.scriviImporto("prospSS", 1);

		return rc;
	}

}
