/*
 * Builds the summary of foreign-income credits. It adds up per-module fields into four totals
 * (comma 1 credit, comma 6 credit, credit used, credit to carry forward), writes them into four
 * consecutive rows starting at primaRiga, and checks the declared values against them. When
 * effettuaControlloNetta is set, liquidaComponente first runs inizializzaTabella, aggiornaTabella
 * and controllaTabella in that order. These share the per-year table totali, and the later two
 * only act on years the first one has already stored. The accumulator fields only ever grow, so
 * running impostaCalcolati a second time would double them.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;
import java.util.Hashtable;

public class SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo extends Sezione {
	protected long			creditoComma1			= 0;
	protected long			creditoComma6			= 0;
	protected long			creditoUtilizzato		= 0;
	protected long			credito					= 0;
	protected long			totImpostaEstera		= 0;

	protected String		credito_comma1;
	protected String		credito_comma6;
	protected String		credito_utilizzato;
	protected String		credito_da_riportare;

	protected boolean		effettuaControlloNetta;

	/**
	 * Tabella per anno
	 *   il campo { 0 } e` la colonna 007 dei righi da 1 a 3
	 *   il campo { 1 } e` la colonna 008 dei righi da 1 a 3
	 *   il campo { 2 } e` la colonna 004 dei righi da 4 a 5
	 *   il campo { 3 } e` la somma delle colonne 008 dei righi da 6 a 8
	 *   il campo { 4 } e` la somma delle colonne 008 dei righi KE in assistenza, altrimenti vale come il campo { 3 }
	 *   i campi { 5, 6 } sono le colonne 005 e 006 dei righi da 1 a 3
	 */
	
	protected Hashtable<String, long[]> totali = new Hashtable<String, long[]>();
	/**
	 * Scratch array shared by the three table methods. In aggiornaTabella and controllaTabella it
	 * points at the array already stored in totali, so writes through it change the table
	 * directly.
	 */
	protected long[] valori = new long[7];

	public SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, boolean effettuaControlloNetta) {
		super(d, doc, quadro, numMaxMod, primaRiga);

		// The four summary row codes are built from primaRiga through primaRiga + 3, in the order
		// comma 1, comma 6, used, carry forward.
		credito_comma1 = Util.formNum(3, primaRiga);
		credito_comma6 = Util.formNum(3, primaRiga + 1);
		credito_utilizzato = Util.formNum(3, primaRiga + 2);
		credito_da_riportare = Util.formNum(3, primaRiga + 3);
		this.effettuaControlloNetta = effettuaControlloNetta;
	}

	public SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga) {
		this(d, doc, quadro, numMaxMod, primaRiga, false);
	}

	/**
	 * Raccoglie per anno i valori dei righi da 1 a 3
	 */
	protected void inizializzaTabella() {
		String modello, riga, anno;
		for (int i = 1; i <= getNumMaxMod(); i++) {
			modello = Util.formNum(8, i);
			for (int indriga = 1; indriga <= 3; indriga++) {
				riga = Util.formNum(3, indriga);
				// A fresh array for every row, so each year stored in totali keeps its own array
				// rather than all years sharing one.
				valori = new long[7];

				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					anno = S(quadro + riga + "002" + modello);
					// The first row found for a year wins; later rows 1 to 3 with the same year,
					// in any module, are ignored.
					if (!totali.containsKey(anno)) {
						valori[0] = L(quadro + riga + "007" + modello);
						valori[1] = L(quadro + riga + "008" + modello);
						valori[5] = L(quadro + riga + "005" + modello);
						valori[6] = L(quadro + riga + "006" + modello);
						totali.put(anno, valori);
					}
				}
			}
		}
	}

	/**
	 * Aggiunge alla tabella i valori dei righi da 4 a 8, segnalando le differenze
	 * sulle colonne 005 e 007 dei righi da 6 a 8
	 */
	protected void aggiornaTabella() {
		String modello, riga, anno, codice;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modello = Util.formNum(8, indmod);
			for (int indriga = 4; indriga <= 5; indriga++) {
				riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					// Rows 4 and 5 take their year from column 001, while rows 1 to 3 and 6 to 8
					// use column 002; years missing from rows 1 to 3 are skipped, and the last
					// matching row's column 004 overwrites field 2.
					anno = S(quadro + riga + "001" + modello);
					if (totali.containsKey(anno)) {
						valori = totali.get(anno);
						valori[2] = L(quadro + riga + "004" + modello);
						totali.put(anno, valori);
					}
				}
			}
			for (int indriga = 6; indriga <= 8; indriga++) {
				riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					anno = S(quadro + riga + "002" + modello);
					if (totali.containsKey(anno)) {
						valori = totali.get(anno);
						codice = quadro + riga + "005" + modello;
						// Column 005 is compared with field 5 (column 005 of rows 1 to 3) and
						// column 007 with field 6 (column 006 of rows 1 to 3); any mismatch raises
						// 1631 at CONFERMA level.
						if (L(codice) != valori[5])
							DIA(d.getInf().CONFERMA, "1631", codice, S(codice));
						codice = quadro + riga + "007" + modello;
						if (L(codice) != valori[6])
							DIA(d.getInf().CONFERMA, "1631", codice, S(codice));

						// Field 3 adds up column 008 over every row 6 to 8 of that year across
						// modules; in assistance field 4 sums the matching KE row instead,
						// otherwise it copies the running field 3.
						valori[3] += L(quadro + riga + "008" + modello);
						if (d.getInf().ASSISTENZA)
							valori[4] += L("KE" + riga + "008" + modello);
						else
							valori[4] = valori[3];

						totali.put(anno, valori);
					}
				}
			}
		}
	}

	/**
	 * Per ciascun anno confronta il credito dichiarato con l'eccedenza disponibile
	 * e, in assistenza, il campo { 3 } con l'eccedenza utilizzabile
	 */
	protected void controllaTabella() {
		long creditoCalc = 0;
		long creditoDic = 0;
		long eccedenzaUtilizzabile = 0;
		String codice, diagn, diagn1 = "1847";
		Enumeration<String> lista = totali.keys();
		while (lista.hasMoreElements()) {
			String key = lista.nextElement();
			valori = totali.get(key);

			// Negative sums are clamped to zero before they enter the credit and usable-excess
			// formulas.
			if (valori[4] < 0)
				valori[4] = 0;
			if (valori[3] < 0)
				valori[3] = 0;

			// Both totals add column 008 of rows 1 to 3 and column 004 of rows 4 and 5; they
			// differ only in using field 4 or field 3. E.g. fields 0..4 = 1000, 300, 200, 600, 600
			// give 1100 for both, above 1000, so diagnostic diagn is raised.
			creditoCalc = valori[1]  + valori[2] + valori[4];
			creditoDic  = valori[1]  + valori[2] + valori[3];
			
			// calcola quanta eccedenza puo` essere stata effettivamente utilizzata in quest'anno
			eccedenzaUtilizzabile = valori[0] - valori[1] - valori[2];

			if (eccedenzaUtilizzabile < 0)
				eccedenzaUtilizzabile = 0;

			// si effettua il controllo possibile considerando anche i crediti di questo anno
			eccedenzaUtilizzabile = Math.min(eccedenzaUtilizzabile, valori[4]);

			// The diagnostic codes depend on the year key and the mode; any year other than the
			// three listed falls to the last branch. The reference field is in RN under
			// assistance, otherwise in CE.
			if (d.getInf().ASSISTENZA) {
				codice = "RN00100100000001";

				if (key.equals("2004")) {
					diagn = "1848";
					diagn1 = "1849";
				} else if (key.equals("2005")) {
					diagn = "1850";
					diagn1 = "1851";
				} else if (key.equals("2006")) {
					diagn = "1852";
					diagn1 = "1853";
				} else {
					diagn = "1854";
					diagn1 = "1847";
				}

			} else {
				codice = "CE00600800000001";

				if (key.equals("2004"))
					diagn = "1855";
				else if (key.equals("2005"))
					diagn = "1856";
				else if (key.equals("2006"))
					diagn = "1858";
				else
					diagn = "1857";
			}
			
			if (creditoCalc > valori[0]) {
				if (creditoDic > valori[0]) {
					DIA(d.getInf().CONFERMA, diagn, codice, Util.format(creditoDic), valori[0]);
				}
			}
				
			// Only under assistance: warns when field 3 is more than 10 away from the usable
			// excess in either direction, e.g. 600 against 400.
			if (d.getInf().ASSISTENZA && Math.abs(valori[3] - eccedenzaUtilizzabile) > 10)
				DIA(d.getInf().WARNING_CONTROLLI, diagn1, codice, Util.format(valori[3]), eccedenzaUtilizzabile);

		}
	}

	/**
	 * Adds over all modules: column 004 of rows 1 to 3 into the foreign tax, column 004 of rows 4
	 * and 5 into the comma 1 credit, columns 004 of rows 9 and 10 plus 003 of rows 16 and 22 into
	 * the comma 6 credit, and column 017 of rows 6 to 8 into the credit used.
	 */
	protected void impostaCalcolati() {
		String modello;
		for (int i = 1; i <= getNumMaxMod(); i++) {
			modello = Util.formNum(8, i);
			totImpostaEstera += L(quadro + "001004" + modello) + L(quadro + "002004" + modello)
					+ L(quadro + "003004" + modello);

			creditoComma1 += L(quadro + "004004" + modello) + L(quadro + "005004" + modello);

			creditoComma6 += 	L(quadro + "009004" + modello) +
								L(quadro + "010004" + modello) +
								L(quadro + "016003" + modello) +
								L(quadro + "022003" + modello);

			creditoUtilizzato += L(quadro + "006017" + modello) + L(quadro + "007017" + modello)
					+ L(quadro + "008017" + modello);
		}
	}

	@Override
	protected void liquidaComponente() {
		String codice;

		if (effettuaControlloNetta) {
			inizializzaTabella();
			aggiornaTabella();
			controllaTabella();
		}

		impostaCalcolati();

		// Each summary value lives in column 001 of module 00000001.
		codice = quadro + credito_comma1 + "001" + "00000001";
		inserisciCampo(codice, creditoComma1);
		controllaUguaglianza(codice, creditoComma1, d.getInf().CONFERMA);
		// A blocking diagnostic (1648) is raised when the comma 1 credit now in the field exceeds
		// the foreign tax summed from rows 1 to 3.
		if (L(codice) > totImpostaEstera)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1648", codice, S(codice), totImpostaEstera);

		codice = quadro + credito_comma6 + "001" + "00000001";
		inserisciCampo(codice, creditoComma6);
		controllaUguaglianza(codice, creditoComma6, d.getInf().CONFERMA);

		codice = quadro + credito_utilizzato + "001" + "00000001";
		inserisciCampo(codice, creditoUtilizzato);
		controllaUguaglianza(codice, creditoUtilizzato, d.getInf().CONFERMA);

		codice = quadro + credito_da_riportare + "001" + "00000001";
		// Computed from the three summary fields as they now read, not from the accumulators, and
		// floored at zero, e.g. 500 + 300 - 1000 = -200 gives 0.
		credito = 	L(quadro + credito_comma1 + "001" +  "00000001") +
					L(quadro + credito_comma6 + "001" +  "00000001") -
					L(quadro + credito_utilizzato + "001" +  "00000001");
		
		if(credito < 0)
			credito = 0;
		
		inserisciCampo(codice, credito);
		controllaUguaglianza(codice, credito, d.getInf().CONFERMA);
	}
}
