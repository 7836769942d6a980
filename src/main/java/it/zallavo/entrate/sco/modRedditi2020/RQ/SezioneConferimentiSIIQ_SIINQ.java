/*
 * Checks and totals a two-row block that may span several modules. In each module, rows primaRiga
 * and primaRiga+1 must have columns 001 and 002 together, and their column 002 values are summed.
 * The sum goes into column 001 of row primaRiga+2 in module 1, and 20% of it into column 002.
 * Column 001 of row primaRiga+3 is then checked against the tax, taken whole or split into 2 to 5
 * instalments. imponibileImpostaSO is empty here and runs once per module before the row checks.
 */
package it.zallavo.entrate.sco.modRedditi2020.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneConferimentiSIIQ_SIINQ extends Sezione {
	long numMaxMod;

	public SezioneConferimentiSIIQ_SIINQ(final Trace d, final ContenutoDocumento doc, final long numMaxMod, final int primaRiga) {
		super(d, doc, "RQ", numMaxMod, primaRiga);
	}

	@Override
	protected void liquidaComponente() {
		
		final String totaleImponibile = this.quadro + Util.formNum(3, this.primaRiga + 2) + "001" + "00000001";
		final String totaleImposta = this.quadro + Util.formNum(3, this.primaRiga + 2) + "002" + "00000001";
		final String primaRata = this.quadro + Util.formNum(3, this.primaRiga + 3) + "001" + "00000001";

		long calcolato = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			final String modulo = Util.formNum(8, m);
			
			imponibileImpostaSO(modulo);
			
			for (int r = this.primaRiga; r <= this.primaRiga+1; r++) {
				final String riga = Util.formNum(3, r);
				String codice = this.quadro + riga + "001" + modulo;
				
				// The presence test runs in both directions: 002 without 001 flags column 001, and
				// the next test flags 002 when only 001 is present.
				if(this.doc.esisteCampo(this.quadro + riga + "002" + modulo) && !this.doc.esisteCampo(codice)) {
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				
				codice = this.quadro + riga + "002" + modulo;
				
				if(this.doc.esisteCampo(this.quadro + riga + "001" + modulo) && !this.doc.esisteCampo(codice)) {
					this.DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				// At this point codice points at column 002, so the running total adds column 002
				// values.
				calcolato += L(codice);
			}
		}
		inserisciCampo(totaleImponibile, calcolato);
		controllaUguaglianza(totaleImponibile, calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		// For example, 1000 gives 200.
		calcolato = Math.round(L(totaleImponibile) * 0.2);
		inserisciCampo(totaleImposta, calcolato);
		controllaMoltiplicazione(totaleImposta, calcolato,d.getInf().BLOCCANTE_NO_BP);

		calcolato = L(primaRata);
		
		// A zero first instalment skips the check.
		if (calcolato != 0) {
			final long totale = L(totaleImposta);
			final long rata2 = Math.round(totale / (double) 2);
			final long rata3 = Math.round(totale / (double) 3);
			final long rata4 = Math.round(totale / (double) 4);
			final long rata5 = Math.round(totale / (double) 5);
			// Tolerance is 1. With a total of 200, accepted values are within 1 of 200, 100, 67
			// (66.67 rounded), 50 or 40. A value of 80 raises "1018" with CONFERMA severity.
			if ((Math.abs(calcolato - totale) > 1 &&
					Math.abs(calcolato - rata2) > 1 &&
					Math.abs(calcolato - rata3) > 1 &&
					Math.abs(calcolato - rata4) > 1 &&
					Math.abs(calcolato - rata5) > 1))
				this.DIA(d.getInf().CONFERMA, "1018", primaRata, S(primaRata), "");
		}

	}
	
	protected void imponibileImpostaSO(String modulo) {
	}
}
