/*
 * Checks quadro EC in module 1 only. The quadro has three sections, each ending in a total row
 * whose number comes from the constructor. Every detail row is checked for consistency between its
 * civil and fiscal columns. Each section total and the grand total below section III are
 * recomputed and compared with the declared values. When not running in assistance mode, EC filed
 * without RF raises confirmation 5518.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

/**
	Liquidatore del Documento Quadro EC
*/
public class QuadroEC extends Quadro
{
	/**
	 * Row numbers of the three section total rows. Detail rows lie strictly between them, and rows
	 * ultima_riga_sezione_III + 1 and + 2 hold the grand total and its column difference.
	 */
	int ultima_riga_sezione_I, ultima_riga_sezione_II, ultima_riga_sezione_III;

	public QuadroEC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, 
	int ultima_riga_sezione_I, int ultima_riga_sezione_II, int ultima_riga_sezione_III)
	{
		super(d, doc, "EC", quadroDaLiquidare);
		this.ultima_riga_sezione_I = ultima_riga_sezione_I;
		this.ultima_riga_sezione_II = ultima_riga_sezione_II;
		this.ultima_riga_sezione_III = ultima_riga_sezione_III;
	}
	
	protected void liquidaComponente()
	{
		long calcolato = 0;

	   if (!d.getInf().ASSISTENZA)
          {
             if ( (!doc.esisteQuadro("RF") && doc.esisteQuadro("EC")) )
                 DIA(d.getInf().CONFERMA, "5518", quadro, "", "");
          }
		
		controllaSezione(1, ultima_riga_sezione_I - 1, true);
		controllaSezione(ultima_riga_sezione_I + 1, ultima_riga_sezione_II - 1, true);
		controllaSezione(ultima_riga_sezione_II + 1,  ultima_riga_sezione_III - 1, false);

	   
		//Controlli sul totale
		for (int indcol = 1; indcol <= 4; indcol++)
		{
			String colonna = Util.formNum(3, indcol);

			// The grand total for each column is the sum of the three section total rows, so
			// controllaSezione must run first for the totals it processes to be in place.
			calcolato =	L(quadro + Util.formNum(3, ultima_riga_sezione_I) + colonna + "00000001") +
						L(quadro + Util.formNum(3, ultima_riga_sezione_II) + colonna + "00000001") +
						L(quadro + Util.formNum(3, ultima_riga_sezione_III) + colonna + "00000001");

			String codice = quadro + Util.formNum(3, ultima_riga_sezione_III + 1) + colonna + "00000001";

			inserisciCampo(codice, calcolato);

			// The grand total must match exactly, with no tolerance.
			if (L(codice) != calcolato)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		}

        //Controllo differenza tra colonna 1 e colonna 2 del totale
		String codice = quadro + Util.formNum(3, ultima_riga_sezione_III + 2) + "001" + "00000001";
		// Row III+2 column 001 must equal the grand total's column 001 minus column 002, within 1.
		// For example, with 5000 and 3000 the row accepts 1999 to 2001.
		calcolato = L(quadro + Util.formNum(3, ultima_riga_sezione_III + 1) + "001" + "00000001") -
					L(quadro + Util.formNum(3, ultima_riga_sezione_III + 1) + "002" + "00000001");
		
		inserisciCampo(codice, calcolato);

		if ((Math.abs(L(codice) - calcolato)) > 1)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);

	}

	private void controllaSezione( int primaRiga, int ultimaRiga, boolean civileMaggioreFiscale)
	{
		long calcolato1 = 0, calcolato2 = 0;

		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++)
		{
			String riga = Util.formNum(3, indriga);
			String coderr, coderr1;
			// The column named in a diagnostic defaults to 004. If both columns 003 and 004 are
			// positive, the second test sets 004 again, so column 003 is used only when it alone
			// is positive.
			String colonna = "004"; 

			//Controllo civile/fiscale
			if (L(quadro + riga + "003" + "00000001") > 0)
				colonna = "003";

			if (L(quadro + riga + "004" + "00000001") > 0)
				colonna = "004";

			if (civileMaggioreFiscale)
			{
				calcolato1 = L(quadro + riga + "003" + "00000001") - L(quadro + riga + "004" + "00000001");
				coderr = "5510";
				coderr1 = "5503";
			}
			else
			{
				calcolato1 = L(quadro + riga + "004" + "00000001") - L(quadro + riga + "003" + "00000001");
				coderr = "5521";
				coderr1 = "5514";
			}
			
			// A negative difference raises coderr and skips the column 1/2 comparison for that
			// row.
			if (calcolato1 < 0)
				DIA(d.getInf().CONFERMA, coderr, quadro + riga + colonna + "00000001", "");
			else
			{
				//Controllo differenza tra colonna 1 e colonna 2
				calcolato2 = L(quadro + riga + "001" + "00000001") - 
							L(quadro + riga + "002" + "00000001");

				// Example: with columns 003/004 of 1000/400 the difference is 600. With 800/199 in
				// columns 001/002 it is 601; the gap of 1 passes. With 800/198 the gap is 2 and
				// raises coderr1.
				if ((Math.abs(calcolato1 - calcolato2)) > 1)
					DIA(d.getInf().CONFERMA, coderr1, 
									quadro + riga + colonna + "00000001", Util.format(calcolato2), calcolato1);
			}
	 	}

		// Declared outside the column loop and never reset. Each column's allowance therefore
		// counts the nonzero values in that column plus all earlier ones: three in column 1 and
		// two in column 2 give 3, then 5.
		int tolleranza = 0;

		//Controlli sul totale
		for (int indcol = 1; indcol <= 4; indcol++)
		{
			calcolato1 = 0;
			String colonna = Util.formNum(3, indcol);

			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++)
			{
				String riga = Util.formNum(3, indriga);

				if (L(quadro + riga + colonna + "00000001") != 0)
				{
					calcolato1 += L(quadro + riga + colonna + "00000001");
										
					tolleranza++;
				}
			}

			String codice = quadro + Util.formNum(3, ultimaRiga + 1) + colonna + "00000001";

			// The computed total goes to inserisciCampo before the declared value is compared with
			// it.
			inserisciCampo(codice, calcolato1);

			if ((Math.abs(L(codice) - calcolato1)) > tolleranza)
                DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato1);
		}
	}
}
