/*
 * Checks every present row from primaRiga to ultimaRiga in each module of the section on foreign
 * incomes to be imputed, raising a diagnostic for each missing or out-of-range value. When a
 * TabellaCreditiEsteriComma6 is supplied (CNM mode), the rows that pass every check also store
 * their national and foreign amounts in that table through inserisciEccedenza. With
 * consolidato_nazionale, a fiscal-code column 001 comes first and the year, state, national and
 * foreign columns each shift one place to the right.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRedditiEsteriComma6DaImputare extends Sezione {
	/**
	 * Level used for the missing-value diagnostics (1016, 1632, 1617); the shortest constructor
	 * sets it to 16.
	 */
	private int rc = 0;

	private String codice_fiscale = "";
	private String anno = "001";
	private String stato_estero = "002";
	private String nazionale = "003";
	private String estera = "004";

	/**
	 * True only when a table was passed. It chooses the year limit, drops the need for a CE
	 * quadro, and turns on storing rows in the table.
	 */
	private boolean CNM = false;

	TabellaCreditiEsteriComma6 tabellaEccedenze;

	public SezioneRedditiEsteriComma6DaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 16, null);
	}

	public SezioneRedditiEsteriComma6DaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, int rc, TabellaCreditiEsteriComma6 tabellaEccedenze) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, rc, tabellaEccedenze, false);
	}

	public SezioneRedditiEsteriComma6DaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, int rc, TabellaCreditiEsteriComma6 tabellaEccedenze,
			boolean consolidato_nazionale) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

		this.rc = rc;
		this.tabellaEccedenze = tabellaEccedenze;
		if (tabellaEccedenze != null)
			CNM = true;

		if (consolidato_nazionale) {
			codice_fiscale = "001";
			anno = "002";
			stato_estero = "003";
			nazionale = "004";
			estera = "005";
		}
	}

	@Override
	protected void liquidaComponente() {
		String riga, modello, codice;
		boolean OK;
		int anno_max;

		for (int m = 1; m <= getNumMaxMod(); m++) {
			modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				riga = Util.formNum(3, r);

				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					OK = true;

					// The fiscal code is checked only in the consolidated layout, the one case
					// where its column is set.
					if (!codice_fiscale.equals("")) {
						codice = quadro + riga + codice_fiscale + modello;
						if (L(codice) == 0) {
							DIA(rc, "1016", codice, "");
							OK = false;
						}
					}

					codice = quadro + riga + anno + modello;
					// Accepted years run from 2006 up to one below anno_max. In CNM mode the
					// reference year itself is rejected, while otherwise the presentation year is
					// still accepted.
					anno_max = d.getInf().getAnnoRiferimento();
					if (!CNM)
						anno_max = d.getInf().getAnnoPresentazione() + 1;

					if (L(codice) == 0) {
						DIA(rc, "1016", codice, "");
						OK = false;
					} else if (L(codice) < 2006) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
						OK = false;
					} else if (L(codice) >= anno_max) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
						OK = false;
					}

					/** Senza consolidato nazionale e' richiesta la presenza del quadro CE */
					if (!CNM && !doc.dich.esisteQuadro("CE")) {
						DIA(d.getInf().CONFERMA, "1633", codice, "");
						OK = false;
					}

					codice = quadro + riga + stato_estero + modello;
					if (L(codice) == 0) {
						DIA(rc, "1016", codice, "");
						OK = false;
					}

					codice = quadro + riga + nazionale + modello;
					// Fails only when the national and the foreign amount are both zero.
					if (L(codice) == 0 && L(quadro + riga + estera + modello) == 0) {
						DIA(rc, "1632", codice, S(codice));
						OK = false;
					}

					// A row is stored only if none of the checks above cleared OK.
					if (CNM && OK) {
						inserisciEccedenza(riga, modello);
					}
				}
			}
		}
	}

	/**
	 * Metodo per l'inserimento dei valori eccedenza in tabella in caso di
	 * compilazione del quadro per CNM
	 */
	private void inserisciEccedenza(String riga, String modello) {
		// The key is the fiscal code (the B2 value when there is no such column), the first three
		// characters of the state and the year. A repeated key raises 1617 and is not stored, so
		// the first row with that key wins.
		long[] valori = tabellaEccedenze.inizializzaValori();

		String CF_key = S("B2");
		if (!codice_fiscale.equals(""))
			CF_key = S(quadro + riga + codice_fiscale + modello);

		String stato_key = S(quadro + riga + stato_estero + modello).substring(0, 3);
		
		String codice = quadro + riga + anno + modello;
		String anno_key = S(codice);
		
		if (tabellaEccedenze.esisteAnno(CF_key, stato_key, anno_key))
			DIA(rc, "1617", codice, S(codice));
		else {
			valori[TabellaCreditiEsteriComma6.NAZ_PREC] = L(quadro + riga + nazionale + modello);
			valori[TabellaCreditiEsteriComma6.EST_PREC] = L(quadro + riga + estera + modello);

			tabellaEccedenze.inserisciCrediti(CF_key, stato_key, anno_key, valori);
		}
	}

}
