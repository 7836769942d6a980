/*
 * Checks and fills a section of the RQ form: across every module it requires each of the three
 * detail rows to have both columns 001 and 002 filled once either is present, and sums column 002.
 * The sum goes into the fourth row, whose 20% share goes in the next column; the fifth row is then
 * accepted as that share or as a fraction of it.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneConferimentiSIIQ_SIINQ extends Sezione {

	long numMaxMod;

	/**
	 * Metodo di controllo 
	 *  
	 **/

	protected void liquidaComponente() {
		String codice;
		String riga;
		String modulo;
		long importo_inserito;
		long importo_calcolato;
		long importo_calcolato2;
		long importo_calcolato3;
		long importo_calcolato4;
		long importo_calcolato5;
		importo_calcolato = 0;

		for (int m = 1; m <= getNumMaxMod(); m++) {
			modulo = Util.formNum(8, m);
			for (int r = primaRiga; r <= primaRiga+2; r++) {
				riga = Util.formNum(3, r);
				
				codice = quadro + riga + "001" + modulo;
				// Each column of a pair is flagged with 1016 when only its partner is present.
				if (doc.esisteCampo(quadro + riga + "002" + modulo)&&(!doc.esisteCampo(codice)))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
				codice = quadro + riga + "002" + modulo;
				if (doc.esisteCampo(quadro + riga + "001" + modulo)&&(!doc.esisteCampo(codice)))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
				// Only column 002 is added up; column 001 is checked for presence alone.
				importo_calcolato += L(codice);
			}
		}
		
		//calcolo diff capienza
		riga = Util.formNum(3, primaRiga+3);
		codice = quadro + riga + "001" + "00000001";
		inserisciCampo(codice, importo_calcolato);
		controllaUguaglianza(codice,importo_calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		//calcolo 20%
		codice = quadro + riga + "002" + "00000001";
		// For example, a total of 1000 gives 200.
		importo_calcolato = Math.round(0.20 * L(quadro + riga + "001" + "00000001"));
		inserisciCampo(codice, importo_calcolato);
		controllaMoltiplicazione(codice, importo_calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		//calcolo computo
		riga = Util.formNum(3,primaRiga+4);
		codice = quadro + riga + "001" + "00000001";
		importo_inserito = L(codice);
		importo_calcolato = L(quadro + Util.formNum(3, primaRiga+3) + "002" + "00000001");
		// These are integer divisions, so they truncate: with a share of 200, the third is 66.
		importo_calcolato2 = Math.round(importo_calcolato / 2);
		importo_calcolato3 = Math.round(importo_calcolato / 3);
		importo_calcolato4 = Math.round(importo_calcolato / 4);
		importo_calcolato5 = Math.round(importo_calcolato / 5);
		// With a share of 200, any value within 1 of 200, 100, 66, 50 or 40 passes. A value of
		// zero always skips the warning.
		if ((importo_inserito != 0)&&
			(Math.abs(importo_inserito - importo_calcolato) > 1)&&
			(Math.abs(importo_inserito - importo_calcolato2) > 1)&&
			(Math.abs(importo_inserito - importo_calcolato3) > 1)&&
			(Math.abs(importo_inserito - importo_calcolato4) > 1)&&
			(Math.abs(importo_inserito - importo_calcolato5) > 1))
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), "");
	}

	public SezioneConferimentiSIIQ_SIINQ(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga) {
		// The form section is fixed to "RQ", whatever the caller uses.
		super(d, doc, "RQ", numMaxMod, primaRiga);
	 }
}
