/*
 * Computes ACE deduction fields over a row range of module 1. preliquidaComponente zeroes columns
 * 004 and 005 of the first row. liquidaComponente sums column 002 across modules, derives total
 * returns and net ACE on the first row, and handles the increase on the last row. That last step
 * depends on whether RQ062001 is nonzero.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneDeduzioneACE extends Sezione {
	public SezioneDeduzioneACE(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

	/**
	 * Runs before liquidaComponente, so both computed fields exist even when nothing is declared.
	 */
	protected void preliquidaComponente() {
		String quadroRiga = quadro + Util.formNum(3, primaRiga);
		inserisciCampo(quadroRiga + "004" + "00000001",0d);
		inserisciCampo(quadroRiga + "005" + "00000001",0d);
	}
	
	protected void liquidaComponente() {
		long totale_attribuiti = 0;
		String quadroRiga=quadro + Util.formNum(3, primaRiga);
		// In each module, a column 002 without 001, or 001 without 002, raises blocking 1016. Only
		// column 002 values are added to totale_attribuiti.
		for ( int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			if (doc.esisteCampo(quadroRiga + "002" + modulo)) {
				String codice = quadroRiga + "001" + modulo;
				if ( ! doc.esisteCampo(codice) ) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
				}
				totale_attribuiti += L(quadroRiga + "002" + modulo);
			}
			if (doc.esisteCampo(quadroRiga + "001" + modulo)) {
				String codice = quadroRiga + "002" + modulo;
				if ( ! doc.esisteCampo(codice) ) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
				}
			}
		}
//		Totale rendimenti
		String codice = quadroRiga + "004" + "00000001";
		// Total returns are the attributed sum plus column 003; for example, 700 + 300 = 1000.
		long calcolato = totale_attribuiti + L(quadroRiga + "003" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// The field is read back after insertion, so later steps use the stored value.
		long rendimentiTotali = L(codice);
		
//		Calcolo ace netta
		codice = quadroRiga + "005" + "00000001";
		// comodo is the smaller of the total and the sum of the RN, RH and PN fields, floored at
		// 0, and net ACE is the total minus comodo, floored at 0. For example, a total of 1000
		// with a sum of 600 gives 400; a sum of 1500 gives 0; a negative sum gives 1000.
		long comodo = Math.min(rendimentiTotali,
				(L("RN00300100000001") + 
				L("RN00400100000001") +
				L("RN00600100000001") +
				L("RN00700100000001") +
				L("RH01400200000001") +
				L("PN00100300000001") +
				L("PN01000100000001")));
		if (comodo<0) comodo = 0;
		calcolato = rendimentiTotali - comodo;
		if (calcolato<0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

//		Riga di maggiorazione
		long redditoRQ = L("RQ06200100000001");
		String quadroRigaMaggiorazione=quadro + Util.formNum(3, ultimaRiga);
		codice = quadroRigaMaggiorazione + "002" + "00000001";
		String codiceEccedenza = quadroRigaMaggiorazione + "003" + "00000001";
		long eccedenzaPregressa = L(quadroRigaMaggiorazione + "001" + "00000001");
		calcolato = totale_attribuiti + eccedenzaPregressa;
		// With a nonzero RQ income, last-row column 002 becomes the attributed sum plus the
		// previous excess (column 001). Column 003 keeps what exceeds RQ; for example, 500 against
		// RQ 200 leaves 300.
		if (redditoRQ != 0) {
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			rendimentiTotali = L(codice);
			comodo = Math.min(rendimentiTotali, redditoRQ);
			if (comodo<0) comodo = 0;
			calcolato = rendimentiTotali - comodo;
			if (calcolato<0) calcolato = 0;
			inserisciCampo(codiceEccedenza, calcolato);
			controllaUguaglianza(codiceEccedenza, calcolato, d.getInf().BLOCCANTE_NO_BP);
		} else {
			// With no RQ income nothing is computed. Column 002 must lie between the previous
			// excess and calcolato. Column 003 may not exceed the previous excess plus
			// rendimentiTotali, which here still holds first-row column 004.
			controllaMaggioreUguale(codice, eccedenzaPregressa, d.getInf().BLOCCANTE_NO_BP);
			controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			controllaMinoreUguale(codiceEccedenza, eccedenzaPregressa + rendimentiTotali, d.getInf().BLOCCANTE_NO_BP);
		}
	}
//	fine liquida
}
