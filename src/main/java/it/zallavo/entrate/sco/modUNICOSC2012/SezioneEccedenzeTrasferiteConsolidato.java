/*
 * Validates rows primaRiga..ultimaRiga of every module of a quadro holding code/amount pairs,
 * calling DIA at BLOCCANTE_NO_BP level for each gap or repeat. Column 001 must be non-zero and
 * must not repeat anywhere in the quadro, and column 002 must be non-zero. For quadro GC it then
 * checks every GN entry in the same row range against the GC amount with the matching code.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

import java.util.Hashtable;

/**
 * Gestisce la sezione eccedenze crediti trasferite al consolidato della società.
 */
public class SezioneEccedenzeTrasferiteConsolidato extends Sezione {

	/**
	 * Effettua i controlli sulla sezione
	 */
	@Override
	protected void liquidaComponente() {
		// Keyed by the string value of column 001 across all modules and rows, so a code seen
		// earlier gives 5087 on each later occurrence. Zero codes never enter it.
		Hashtable<String, String> codici = new Hashtable<String, String>();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					String codice = quadro + riga + codice_tributo + modello;
					if (L(codice) == 0) {
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "", "");
					} else if (codici.containsKey(S(codice)))
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5087", codice, S(codice));
					else
						codici.put(S(codice), codice);

					codice = quadro + riga + importo + modello;
					if (L(codice) == 0)
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "", "");
				}
			}
		}
		if (quadro.equals("GC"))
			controllaConEccedenzaGN();
	}

	/**
	 * Restituisce l'importo di eccedenza del quadro <code>GC</code> per il codice tributo indicato
	 * 
	 * @param codiceTributo
	 *            codice tributo dell'eccedenza
	 * @return L'importo di eccedenza del quadro <code>GC</code> per il codice tributo indicato, 0 se assente
	 */
	private long restituisciEccedenzaGC(String codiceTributo) {
		// Scans this section's modules and rows but reads GC codes, so it is meaningful only when
		// quadro is GC. The first matching row wins, and no match returns 0.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
					if (S("GC" + riga + codice_tributo + modello).equals(codiceTributo))
						return L("GC" + riga + importo + modello);
			}
		}
		return 0;
	}

	private void controllaConEccedenzaGN() {
		String diagn = "5470";

		// 5467 replaces 5470 only under ASSISTENZA with rc other than 4.
		if (((InfUnico) d.getInf()).ASSISTENZA && rc != 4)
			diagn = "5467";

		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("GN"); m++) {
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello("GN", riga, modello)) {
					String codice = "GN" + riga + importo + modello;
					long calcolato = restituisciEccedenzaGC(S("GN" + riga + codice_tributo + modello));
					// An absent code compares against 0, so any positive GN amount for it is
					// flagged. GN 500 against GC 300 is flagged too, and the call names GC.
					if (L(codice) > calcolato)
						DIA(rc, diagn, "GC", Util.format(calcolato), L(codice));
				}
			}
		}
	}

	String codice_tributo = "001";
	String importo = "002";
	int rc = 0;

	/**
	 * Costruisce l'oggetto <code>SezioneEccedenzeTrasferiteConsolidato</code>
	 * 
	 * @param d
	 *            contiene i diagnostici
	 * @param doc
	 *            contiene la dichiarazione
	 * @param quadro
	 * @param numMaxMod
	 */
	public SezioneEccedenzeTrasferiteConsolidato(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		// rc defaults to 0.
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 0);
	}

	public SezioneEccedenzeTrasferiteConsolidato(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
	}
}
