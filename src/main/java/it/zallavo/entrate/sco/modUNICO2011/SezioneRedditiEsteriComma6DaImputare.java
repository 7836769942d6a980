/*
 * Checks foreign-credit rows for every module and every row in range, and, when a credits table is
 * given, records each row that passes into it. An existing row needs a year, a state and, in the
 * consolidated layout, a codice_fiscale, plus a nonzero nazionale or estera; missing data is
 * reported at the rc severity. The constructor chooses the columns and whether recording is on.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneRedditiEsteriComma6DaImputare extends Sezione {

	private int rc = 0;

	protected void liquidaComponente() {
		//per tutti i moduli, per tutte le righe
		String codice;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					boolean OK = true;
					if (!codice_fiscale.equals("")) {
						codice = quadro + riga + codice_fiscale + modello;
						if (L(codice) == 0) {
							DIA(rc, "1016", codice, "");
							OK = false;
						}
					}
					codice = quadro + riga + anno + modello;
					// anno_max is an exclusive bound: ANNO_RIFERIMENTO when recording, otherwise
					// ANNO_PRESENTAZIONE + 1.
					int anno_max = Costanti.ANNO_RIFERIMENTO;
					if (!CNM) {
						anno_max = Costanti.ANNO_PRESENTAZIONE + 1;
					}
					if (L(codice) == 0) {
						DIA(rc, "1016", codice, "");
						OK = false;
					} else if (L(codice) < 2004) {
						DIA(Costanti.BLOCCANTE_NO_BP, "1012", codice, S(codice));
						OK = false;
					} else if (L(codice) >= anno_max) {
						DIA(Costanti.BLOCCANTE_NO_BP, "1012", codice, S(codice));
						OK = false;
					} 
					// Without a table, quadro CE must exist (1633).
					if (!CNM) {
						if (!doc.dich.esisteQuadro("CE")) {
							DIA(Costanti.CONFERMA, "1633", codice, "");
							OK = false;
						}
					}
					codice = quadro + riga + stato_estero + modello;
					if (L(codice) == 0) {
						DIA(rc, "1016", codice, "");
						OK = false;
					}
					codice = quadro + riga + nazionale + modello;
					// A zero nazionale is an error only when estera is also zero (1632).
					if (L(codice) == 0) {
						if (L(quadro + riga + estera + modello) == 0) {
							DIA(rc, "1632", codice, S(codice));
							OK = false;
						}
					}
					
					// Only rows that passed every check above are stored.
					if (CNM && OK) {
						inserisciEccedenza(riga, modello);
					}
				}
			}
		}
	}
	
// stato di partenza
	private String stato_estero = "001";
// anno del credito
	private String anno = "002";
// imposte nazionali
	private String nazionale = "003";
// imposte estere
	private String estera = "004";
	
	private String codice_fiscale = "";
	
	/**
	 * This is true exactly when a table was passed in; it switches the year bound, the CE check
	 * and recording.
	 */
	private boolean CNM = false;

	private void inserisciEccedenza (String riga, String modello) {
		long valori[] = tabellaEccedenze.inizializzaValori();
		// Rows without a codice_fiscale column all share the key S("B2").
		String CF_key = S("B2");
		if (!codice_fiscale.equals("")) {
			CF_key = S(quadro + riga + codice_fiscale + modello);
		}
		String stato_key = S(quadro + riga + stato_estero + modello);
		String codice = quadro + riga + anno + modello;
		String anno_key = S(codice);
		// A repeated key triple is reported (1617) and not stored, so the first row with that
		// triple wins.
		if (tabellaEccedenze.esisteAnno(CF_key, stato_key, anno_key)) {
			DIA(rc, "1617", codice, S(codice));
		} else {
			valori[TabellaCreditiEsteriComma6.NAZ_PREC] = L(quadro + riga + nazionale + modello);
			valori[TabellaCreditiEsteriComma6.EST_PREC] = L(quadro + riga + estera + modello);
			tabellaEccedenze.inserisciCrediti (CF_key, stato_key, anno_key, valori);
		}
	}

	TabellaCreditiEsteriComma6 tabellaEccedenze;

	public SezioneRedditiEsteriComma6DaImputare(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		this(doc, quadro, numMaxMod, primaRiga, ultimaRiga, Costanti.BLOCCANTE_NO_BP, null);
	}
	
	public SezioneRedditiEsteriComma6DaImputare(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc, TabellaCreditiEsteriComma6 tabellaEccedenze) {
		this(doc, quadro, numMaxMod, primaRiga, ultimaRiga, rc, tabellaEccedenze, false);
	}
					
	public SezioneRedditiEsteriComma6DaImputare(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc, TabellaCreditiEsteriComma6 tabellaEccedenze, boolean consolidato_nazionale) {
		super(doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
		this.tabellaEccedenze = tabellaEccedenze;
		if (tabellaEccedenze != null) {
			CNM = true;
		}
		// The constructor body runs after the field initializers, so these values replace the
		// defaults; anno is 002 in both layouts.
		if (consolidato_nazionale) {
// codice fiscale
			codice_fiscale = "001";
// anno del credito
			anno = "002";
// stato di partenza
			stato_estero = "003";
// imposte nazionali
			nazionale = "004";
// imposte estere
			estera = "005";
		}
	}
}
