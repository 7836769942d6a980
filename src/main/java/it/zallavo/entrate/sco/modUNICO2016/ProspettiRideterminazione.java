package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * sezione due o piu' righe con "TOTALE MODULI" 3 sottorighe (e somma opzionale)
 */
public class ProspettiRideterminazione extends Sezione
{
	/**
	 * Row holding the field 004 minimum: primaRiga + 2 when the transparency part is present,
	 * otherwise primaRiga + 1.
	 */
	int rigaRilevante;

	// questo flag, se vero, indica che e' presente la parte riservata alla cessione del diritto di trasparenza. 
	boolean trasparenza;
	
	public ProspettiRideterminazione(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga)
	{
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		trasparenza = false;
		// Only a span of exactly 7 rows (last minus first equals 6) switches on the transparency
		// part and its summed row.
		if (ultimaRiga - primaRiga == 6)
			trasparenza = true;
		if (trasparenza)
			rigaRilevante = primaRiga + 2;
		else
			rigaRilevante = primaRiga + 1;
	}

	protected void liquidaComponente()
	{
		double calcolato = 0.0;
		// calcolato is declared outside the loop but is reassigned before each use, so no value
		// carries over between modules.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			String modello = Util.formNum(8, indmod);
			
			// TOTALE MODULI RIGA 1
			String codice = quadro + Util.formNum(3, primaRiga) + "001" + modello;
			// diagnostica se nessune delle rige dei prospetti e' compilata
			boolean esisteSezione = false;
			// The scan stops at the first existing row; a missing total on row primaRiga field 001
			// is flagged only when some row of this module exists.
			for (int r = primaRiga; r <= ultimaRiga && !esisteSezione; r++)
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r), modello))
					esisteSezione = true;
			if (esisteSezione && L(codice) == 0)
				DIA(d.getInf().CONFERMA, "1016", codice, "", "");
			
			// RIGA RILEVANTE: campo 004 = minimo tra i campi 002 e 003
			codice = quadro + Util.formNum(3, rigaRilevante) + "004" + modello;
			// Field 004 is both written and then checked, e.g. fields 002 = 800 and 003 = 500 give
			// 500.
			calcolato = Math.min(D(quadro + Util.formNum(3, rigaRilevante) + "002" + modello), D(quadro + Util.formNum(3, rigaRilevante) + "003" + modello));
			inserisciCampo(codice,		calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			
			// tre righe successive alla riga rilevante: campo 005 non superiore al minimo tra 003 e 004
			long totale = 0;
			// totale sums field 005 of the three rows after the relevant row, before the row
			// primaRiga + 1 field 001 is added below.
			for (int r = rigaRilevante + 1; r <= rigaRilevante + 3; r++)
			{
				String riga = Util.formNum(3, r);
				// RIGA 3 CAMPO 5
				codice = quadro + riga + "005" + modello;
				calcolato = Math.min(D(quadro + riga + "003" + modello), D(quadro + riga + "004" + modello));
				if (L(codice) > calcolato)
					DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);
				totale = totale + L(quadro + riga + "005" + modello);
			}
			
			// riga primaRiga+6: somma dei campi 005 e del campo 001 della riga primaRiga+1
			if (trasparenza)
			{
				codice = quadro + Util.formNum(3, primaRiga + 6) + "001" + modello;
				// With transparency the relevant row is primaRiga + 2, so row primaRiga + 1 is
				// outside the three summed rows and is added separately here.
				totale = totale + L(quadro + Util.formNum(3, primaRiga + 1) + "001" + modello);
				inserisciCampo(codice,	totale );
				controllaUguaglianza(codice, totale, d.getInf().CONFERMA);
			}
		}
	}
}
