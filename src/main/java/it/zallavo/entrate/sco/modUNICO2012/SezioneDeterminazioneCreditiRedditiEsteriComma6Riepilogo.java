/*
 * Builds a per-year table from rows 1 to 3 of every module, fills it in from rows 4 to 8, and
 * checks declared credits against it, all only when effettuaControlloNetta is set. It then sums
 * columns across modules and writes four summary fields in module 1, from row primaRiga onward.
 * The three table methods share totali and valori and must run in order, because aggiornaTabella
 * only updates years that inizializzaTabella already put in the table. Field codes are quadro +
 * three-digit row + three-digit column + eight-digit module, as in "RN00100100000001".
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

import java.util.Enumeration;
import java.util.Hashtable;

public class SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo extends Sezione {

	/**
	 * Keys each entry by the year in column 2 of rows 1 to 3; the first row seen for a year wins
	 * and later rows with the same year are ignored. Columns 7, 8, 5 and 6 go into slots 0, 1, 5
	 * and 6.
	 */
	protected void inizializzaTabella() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String riga = Util.formNum(3, indriga);
				// A new array is needed for each row because put stores the reference itself;
				// reusing one array would make every year share the same slots.
				valori = new long[7];
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					String anno = S(quadro + riga + "002" + modulo);
					if (!totali.containsKey(anno)) {
						valori[0] = L(quadro + riga + "007" + modulo);
						valori[1] = L(quadro + riga + "008" + modulo);
						valori[5] = L(quadro + riga + "005" + modulo);
						valori[6] = L(quadro + riga + "006" + modulo);
						totali.put(anno, valori);
					}
				}
			}
		}
	}

	/**
	 * Rows 4 and 5, keyed by the year in column 1, overwrite slot 2, so the last matching row
	 * wins. Rows 6 to 8, keyed by column 2, add column 8 into slot 3. Rows whose year is not in
	 * the table are skipped.
	 */
	protected void aggiornaTabella() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = 4; indriga <= 5; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					String anno = S(quadro + riga + "001" + modulo);
					if (totali.containsKey(anno)) {
						valori = totali.get(anno);
						valori[2] = L(quadro + riga + "004" + modulo);
						totali.put(anno, valori);
					}
				}
			}
			for (int indriga = 6; indriga <= 8; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					String anno = S(quadro + riga + "002" + modulo);
					if (totali.containsKey(anno)) {
						valori = totali.get(anno);
						String codice = quadro + riga + "005" + modulo;
						// Column 5 is compared with slot 5 and column 7 with slot 6, which hold
						// columns 5 and 6 of the matching row from rows 1 to 3.
						if (L(codice) != valori[5]) {
							DIA(d.getInf().CONFERMA, "1631", codice, S(codice));
						}
						codice = quadro + riga + "007" + modulo;
						if (L(codice) != valori[6]) {
							DIA(d.getInf().CONFERMA, "1631", codice, S(codice));
						}
						// in ASSISTENZA l'importo utilizzabile si prende dal quadro KE
						valori[3] = valori[3] + L(quadro + riga + "008" + modulo);
						if (d.getInf().ASSISTENZA) {
							valori[4] = valori[4] + L("KE" + riga + "008" + modulo);
						} else {
							// Outside ASSISTENZA, the usable amount is the declared running total,
							// so creditoCalc and creditoDic come out equal.
							valori[4] = valori[3];
						}
						totali.put(anno, valori);
					}
				}
			}
		}
	}

	/**
	 * Example with slots 0 to 4 = 1000, 300, 200, 600, 550: creditoCalc is 1050 and creditoDic is
	 * 1100, both above 1000, so the first diagnostic fires. The usable excess is min(1000-300-200,
	 * 550) = 500, and |600-500| = 100 > 10 raises the warning in ASSISTENZA.
	 */
	protected void controllaTabella() {
		long creditoCalc = 0;
		long creditoDic = 0;
		long eccedenzaUtilizzabile = 0;
		String diagn1 = "5531";
		for (Enumeration<String> lista = totali.keys(); lista.hasMoreElements();) {
			String key = lista.nextElement();
			valori = totali.get(key);
			if (valori[4] < 0) {
				valori[4] = 0;
			}
			if (valori[3] < 0) {
				valori[3] = 0;
			}

			creditoCalc = valori[1] + valori[2] + valori[4];	// eccedenze K1 (+K2) +KE
			creditoDic = valori[1] + valori[2] + valori[3]; // ritenute nettate in dich

			eccedenzaUtilizzabile = valori[0] - valori[1] - valori[2];	// credito_avuto/decaduto - ecced r31/32
			if (eccedenzaUtilizzabile < 0) {
				eccedenzaUtilizzabile = 0;
			}
			eccedenzaUtilizzabile = Math.min(eccedenzaUtilizzabile, valori[4]);

			String codice = "", diagn = "";
			// The year key selects the diagnostic codes, and the mode selects the field they are
			// reported against.
			if(d.getInf().ASSISTENZA)
			{
				codice = "RN00100100000001";
				if (key.equals("2004")) {
					diagn = "5526";
					diagn1 = "5529";
				}
				else if (key.equals("2005")) {
					diagn = "5527";
					diagn1 = "5530";
				}
				else if (key.equals("2006")) {
					diagn = "5555";
					diagn1 = "5556";
				}
				else {
					diagn = "5528";
					diagn1 = "5531";
				}
			}
			else
			{
				codice = "CE00600800000001";
				if (key.equals("2004"))
					diagn = "5523";
				else if (key.equals("2005"))
					diagn = "5524";
				else if (key.equals("2006"))	
					diagn = "5554";						
				else
					diagn = "5525";
			}
			// The diagnostic fires only when both the calculated and the declared totals exceed
			// slot 0.
			if (creditoCalc > valori[0] && creditoDic > valori[0]) {
				DIA(d.getInf().CONFERMA, diagn, codice, Util.format(creditoDic), valori[0]);
			}
			if (d.getInf().ASSISTENZA && Math.abs(valori[3] - eccedenzaUtilizzabile) > 10) {
				DIA(d.getInf().WARNING_CONTROLLI, diagn1, codice, Util.format(valori[3]), eccedenzaUtilizzabile);
			}
		}
	}

	/**
	 * Accumulates onto the fields without resetting them, so a second call would add the module
	 * sums again.
	 */
	protected void impostaCalcolati() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			// somma in colonna 4 delle righe da 1 a 3
			// righe 9 + 10 colonna 4 + righe 16 + 22 colonna 3
			// righe 6 + 7 + 8 colonna 17
			totImpostaEstera = totImpostaEstera + L(quadro + "001004" + modulo) + L(quadro + "002004" + modulo) + L(quadro + "003004" + modulo);
			creditoComma1 = creditoComma1 + L(quadro + "004004" + modulo) + L(quadro + "005004" + modulo);
			creditoComma6 = creditoComma6 + L(quadro + "009004" + modulo) + L(quadro + "010004" + modulo) + L(quadro + "016003" + modulo) + L(quadro + "022003" + modulo);
			creditoUtilizzato = creditoUtilizzato + L(quadro + "006017" + modulo) + L(quadro + "007017" + modulo) + L(quadro + "008017" + modulo);
		}
	}

	@Override
	protected void liquidaComponente() {
		// Writes rows primaRiga to primaRiga+3, column 1, module 1. Each written value is compared
		// with the declared one, and the row-1 credit is also capped at the total foreign tax.
		if (effettuaControlloNetta) {
			inizializzaTabella();
			aggiornaTabella();
			controllaTabella();
		}
		impostaCalcolati();

		String codice = quadro + credito_comma1 + "001" + "00000001";
		inserisciCampo(codice, creditoComma1);
		controllaUguaglianza(codice, creditoComma1, d.getInf().CONFERMA);
		if (L(codice) > totImpostaEstera) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1648", codice, S(codice), totImpostaEstera);
		}

		codice = quadro + credito_comma6 + "001" + "00000001";
		inserisciCampo(codice, creditoComma6);
		controllaUguaglianza(codice, creditoComma6, d.getInf().CONFERMA);

		codice = quadro + credito_utilizzato + "001" + "00000001";
		inserisciCampo(codice, creditoUtilizzato);
		controllaUguaglianza(codice, creditoUtilizzato, d.getInf().CONFERMA);

		codice = quadro + credito_da_riportare + "001" + "00000001";
		// Reads the three fields back from the document instead of using the computed totals. For
		// example, 800 + 400 - 1500 gives -100, which becomes 0.
		credito = L(quadro + credito_comma1 + "001" + "00000001") + L(quadro + credito_comma6 + "001" + "00000001")
				- L(quadro + credito_utilizzato + "001" + "00000001");
		if (credito < 0) {
			credito = 0;
		}
		inserisciCampo(codice, credito);
		controllaUguaglianza(codice, credito, d.getInf().CONFERMA);
	}

	protected long creditoComma1 = 0l;

	protected long creditoComma6 = 0l;

	protected long creditoUtilizzato = 0l;

	protected long credito = 0l;

	protected long totImpostaEstera = 0l;

	protected String credito_comma1, credito_comma6, credito_utilizzato, credito_da_riportare;

	/**
	 * Maps year to seven slots: 0 and 1 are columns 7 and 8 of rows 1 to 3, 2 comes from rows 4
	 * and 5, 3 is the declared sum, 4 is the usable sum, and 5 and 6 are the reference columns.
	 */
	protected Hashtable<String, long[]> totali = new Hashtable<String, long[]>();

	protected long[] valori = new long[7];

	protected boolean effettuaControlloNetta;

	/**
	 * Defaults to skipping the per-year table checks.
	 */
	public SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga) {
		this(d, doc, quadro, numMaxMod, primaRiga, false);
	}

	public SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, boolean effettuaControlloNetta) {
		super(d, doc, quadro, numMaxMod, primaRiga);
		// The four output rows follow on from primaRiga: primaRiga 9 gives rows 9, 10, 11 and 12.
		credito_comma1 = Util.formNum(3, primaRiga);
		credito_comma6 = Util.formNum(3, primaRiga + 1);
		credito_utilizzato = Util.formNum(3, primaRiga + 2);
		credito_da_riportare = Util.formNum(3, primaRiga + 3);
		this.effettuaControlloNetta = effettuaControlloNetta;
	}
}
