/*
 * Writes the overall expense and deduction totals of the energy-requalification section. The
 * constructor builds DatiRisparmioEnergetico and stores its spending totals in totali and the
 * deductions derived from them in detrazioni. preliquidaComponente sets two total rows to zero for
 * columns 1 to totali.length−1. liquidaComponente then writes, for each DetrazRispEnergetico, the
 * spending and deduction at that enum's index into rows primaRiga+4 and primaRiga+5, checking each
 * with BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.sco.calcolo2021.DatiRisparmioEnergetico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.enums2021.DetrazRispEnergetico;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneTotaliSpeseRiqualificazioneEnergetica extends Sezione {
	int righiISezione = 0;
	/**
	 * Both arrays are indexed by DetrazRispEnergetico.getIndice(), which is also used as the
	 * column number.
	 */
	long totali[], detrazioni[];
	
	@Override
	protected void liquidaComponente() {

		for (DetrazRispEnergetico re : DetrazRispEnergetico.values()) {
			final int indice = re.getIndice();
			
			// Spesa complessiva
			String codice = quadro+Util.formNum(3, primaRiga+4)+Util.formNum(3, indice)+"00000001";
			inserisciCampo(codice, totali[indice]);
			controllaUguaglianza(codice, totali[indice], d.getInf().BLOCCANTE_NO_BP);
			
			// Detrazioni complessive
			codice = quadro+Util.formNum(3, primaRiga+5)+Util.formNum(3, indice)+"00000001";
			inserisciCampo(codice, detrazioni[indice]);
			controllaUguaglianza(codice, detrazioni[indice], d.getInf().BLOCCANTE_NO_BP);
		}
	}

	@Override
	protected void preliquidaComponente() {
		// azzerare i righi dei totali
		for (int r=(primaRiga+righiISezione); r<=(primaRiga+righiISezione+1); ++r) {
			String nRiga = Util.formNum(3, r);
			for (int c=1; c<=totali.length-1; ++c) {
				String colonna = Util.formNum(3, c);
				String codice = quadro+nRiga+colonna+"00000001";
				inserisciCampo(codice, 0.0);
				codice = quadro+nRiga+colonna+"00000001";
				inserisciCampo(codice, 0.0);
			}
		}
	}
	
	public SezioneTotaliSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int righiISezione) {
		super(d, doc, quadro, numMaxMod, primaRiga);
		this.righiISezione = righiISezione;
		
		// calcola spese e detrazioni
		DatiRisparmioEnergetico dati = new DatiRisparmioEnergetico(doc, quadro, primaRiga, 4, d.getInf().getAnnoRiferimento(), false);
		totali = dati.calcolaOneri();
		detrazioni = dati.calcolaDetrazioni(totali);
	}
}
