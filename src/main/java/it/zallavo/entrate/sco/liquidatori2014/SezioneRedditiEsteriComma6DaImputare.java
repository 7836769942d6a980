package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Validates the rows of a foreign-income section. When built with a table of excesses (CNM), every
 * valid row is also recorded in that table.
 */
public class SezioneRedditiEsteriComma6DaImputare extends Sezione {
	private  int rc=0;
	private  String codice_fiscale="";
	/**
	 * Column codes of the row fields; the consolidato_nazionale constructor shifts each of them by
	 * one and puts the fiscal code in column "001".
	 */
	private  String anno="001";
	private  String stato_estero="002";
	private  String nazionale="003";
	private  String estera="004";
	
	// true se e' presente la tabella delle eccedenze (consolidato nazionale)
	private boolean CNM = false;
	TabellaCreditiEsteriComma6 tabellaEccedenze;

	@Override
	protected void liquidaComponente() {

		/**
		 * scorre su tutti i modelli (della scheda) ammissibili
		 */
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			/**
			 * scorre su tutti i righi (del quadro) ammissibili
			 */
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				/**
				 * se esiste il campo iniziale della sezione
				 */
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					boolean OK = true;
					String codice = "";
					
					/**
					 * controllo del codice fiscale SOLO SE non è stato vuotato
					 * il compo codice_fiscale
					 */
					if (!codice_fiscale.equals("")) {
						codice = quadro + riga + codice_fiscale + modello;

						// The fiscal code is checked only when the column layout includes it, that
						// is when codice_fiscale is not empty.
						if (L(codice) == 0) {
							DIA(rc, "1016", codice, "");
							OK = false;
						}
					}
					
					/**
					 * controllo del campo anno
					 */
					codice = quadro + riga + anno + modello;
					// The upper limit of the year is exclusive. With CNM a year equal to
					// ANNO_RIFERIMENTO is already rejected; otherwise the limit is
					// ANNO_PRESENTAZIONE + 1. Years below 2004 are always rejected.
					int anno_max = d.getInf().getAnnoRiferimento();
					if (!CNM) // se il modello non è il CNM
						anno_max = d.getInf().getAnnoPresentazione() + 1;

					/**
					 * controllo dell'anno
					 */
					if (L(codice) == 0) {
						DIA(rc, "1016", codice, "");
						OK = false;
					} else if (L(codice) < 2004) {
						DIA(d.getInf().BLOCCANTE_NO_BP,
								"1012", codice,
								S(codice));
						OK = false;
					} else if (L(codice) >= anno_max) {
						DIA(d.getInf().BLOCCANTE_NO_BP,
								"1012", codice,
								S(codice));
						OK = false;
					}

					// Without CNM the section also requires quadro CE in the declaration. This
					// diagnostic uses the year field code still held in codice.
					if (!CNM && !doc.dich.esisteQuadro("CE")) {
						DIA(d.getInf().CONFERMA,
								"1633", codice, "");
						OK = false;
					}

					codice = quadro + riga + stato_estero + modello;

					if (L(codice) == 0) {
						DIA(rc, "1016", codice, "");
						OK = false;
					}
					codice = quadro + riga + nazionale + modello;

					/**
					 * controllo che almeno uno tra nazionale ed estera sia
					 * valorizzato
					 */
					if (L(codice) == 0
							&& L(quadro + riga + estera + modello) == 0) {
						DIA(rc, "1632", codice,
								S(codice));
						OK = false;
					}

					// se modello Consolidato Nazionale
					if (CNM && OK) {
						inserisciEccedenza(riga, modello);
					}
				}
			}
		}
	}

	/**
	 * Keys the excess by fiscal code, foreign state and year. A duplicate year for the same pair
	 * gives 1617 and is not inserted, so the first row wins.
	 */
	private void inserisciEccedenza(String riga, String modello) {
		// With no fiscal code column, the value of field "B2" is the first key instead.
		String CF_key = S("B2");
		if (!codice_fiscale.equals(""))
			CF_key = S(quadro + riga + codice_fiscale + modello);// key 'hash di
																	// indicizzazione'.
		String stato_key = S(quadro + riga + stato_estero + modello);

		/*
		 * l'anno dichiarato e' usato come chiave nella tabella
		 */
		String codice = quadro + riga + anno + modello;
		String anno_key = S(codice);// Key indicizzazione.
		boolean cancella = false;

		/*
		 * --------------- CONTROLLI ------------------------
		 */

		// anno gia' presente nella tabella per lo stesso CF e stato estero
		if (tabellaEccedenze.esisteAnno(CF_key, stato_key, anno_key)) {
			DIA(rc, "1617", codice, S(codice));
			cancella = true;
		}

		/*
		 * --------------- FINE CONTROLLI ------------------------
		 */
		if (!cancella) {
			// preparo i valori e inserisco un record.
			long[] valori = tabellaEccedenze.inizializzaValori();

			valori[TabellaCreditiEsteriComma6.NAZ_PREC] = L(quadro + riga
					+ nazionale + modello);
			valori[TabellaCreditiEsteriComma6.EST_PREC] = L(quadro + riga
					+ estera + modello);

			tabellaEccedenze.inserisciCrediti(CF_key, stato_key, anno_key,
					valori);

		}
	}

	/**
	 * 
	 * @param d
	 *            diagnostica
	 * @param doc
	 *            lista dei campi
	 * @param quadro
	 *            nome del quadro in questione
	 * @param numMaxMod
	 *            numero massimo di modelli nel quadro
	 * @param primaRiga
	 *            prima riga del quadro
	 * @param ultimaRiga
	 *            ultima riga del quadro
	 */
	public SezioneRedditiEsteriComma6DaImputare(Trace d,
			ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga) {
		// Defaults to diagnostic level 16 and no table, which leaves CNM false.
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga,
				16, null);
	}

	public SezioneRedditiEsteriComma6DaImputare(Trace d,
			ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, int rc,
			TabellaCreditiEsteriComma6 tabellaEccedenze) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, rc,
				tabellaEccedenze, false);
	}

	/**
	 * 
	 * @param tabellaEccedenze
	 *            tabella delle eccedenze; se non nulla, oltre ai controlli
	 *            vengono inserite le eccedenze (vedi inserisciEccedenza)
	 * @param consolidato_nazionale
	 *            se true i campi del rigo partono dal codice fiscale
	 *            (colonna 001)
	 */
	public SezioneRedditiEsteriComma6DaImputare(Trace d,
			ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, int rc,
			TabellaCreditiEsteriComma6 tabellaEccedenze,
			boolean consolidato_nazionale) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

		this.rc = rc;
		this.tabellaEccedenze = tabellaEccedenze;
		// CNM follows the presence of the table, not the consolidato_nazionale flag, so these two
		// options are independent.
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

}
