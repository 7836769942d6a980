/*
 * Validates rows primaRiga to ultimaRiga in every module. Each existing row needs a nonzero
 * tribute code in field 001 and a nonzero amount in field 002, and a code may appear only once
 * across the whole section. For quadro GC, it then checks every GN row in the same range against
 * the GC row that has the same tribute code.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

import java.util.Hashtable;

public class SezioneEccedenzeTrasferiteConsolidato extends Sezione {

	@Override
	protected void liquidaComponente() {
		// Keyed by tribute code value across all modules and rows, so a repeat in a different
		// module is also reported as 5087.
		Hashtable<String, String> codici = new Hashtable<String, String>();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			final String modello = Util.formNum(8, m);
			for (int r = this.primaRiga; r <= this.ultimaRiga; r++) {
				final String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					String codice = quadro + riga + codice_tributo + modello;
					if (L(codice) == 0) DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "", "");
					else if (codici.containsKey(S(codice))) DIA(Costanti.BLOCCANTE_NO_BP, "5087", codice, S(codice));
					else codici.put(S(codice), codice);
					codice = quadro + riga + importo + modello;
					if (L(codice) == 0) DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "", "");
				}
			}
		}
		if (quadro.equals("GC")) controllaConEccedenzaGN();
	}

	/**
	 * Returns the amount of the first GC row whose tribute code matches, or 0 when none does, so
	 * any positive GN amount with an unmatched code fails the check.
	 */
	private long restituisciEccedenzaGC(final String codiceTributo) {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			final String modello = Util.formNum(8, m);
			for (int r = this.primaRiga; r <= this.ultimaRiga; r++) {
				final String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
					if (S("GC" + riga + codice_tributo + modello).equals(codiceTributo)) return L("GC" + riga + importo + modello);
			}

		}
		return 0;
	}

	private void controllaConEccedenzaGN() {
		String diagn = "5470";
		// Uses 5467 instead of 5470 only when Costanti.ASSISTENZA is set and rc is not 4.
		if (Costanti.ASSISTENZA && rc != 4) diagn = "5467";
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("GN"); m++) {
			final String modello = Util.formNum(8, m);
			for (int r = this.primaRiga; r <= this.ultimaRiga; r++) {
				final String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello("GN", riga, modello)) {
					final String codice = "GN" + riga + importo + modello;
					final long calcolato = restituisciEccedenzaGC(S("GN" + riga + codice_tributo + modello));
					// For example, a GN amount of 500 against a GC amount of 300 reports 300 and
					// 500 on GC, with the severity taken from rc.
					if (L(codice) > calcolato) DIA(rc, diagn, "GC", Util.format(calcolato), L(codice));
				}
			}
		}
	}

	String codice_tributo = "001", importo = "002";
	int rc;

	public SezioneEccedenzeTrasferiteConsolidato(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc) {
		super(doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
	}

	public SezioneEccedenzeTrasferiteConsolidato(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		// rc defaults to 0 here.
		this(doc, quadro, numMaxMod, primaRiga, ultimaRiga, 0);
	}
}
