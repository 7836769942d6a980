/*
 * Checks the land rows of a return section and writes the computed income of each land holding
 * back onto its rows. preliquidaComponente first removes the three income columns from every row
 * in the range. liquidaComponente then walks the models and their rows in order and runs
 * controlliRiga on each row. It groups consecutive rows into holdings: a row without the
 * continuation field opens a new holding and closes the one before it. On quadro RA, each titled
 * row is passed to DatiTerreni, and each closed holding goes through liquidaTerreno. The open
 * holding's first row and model, its days and its title counters are fields shared across that
 * loop.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.sco.calcolo2017.DatiTerreni;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneTerreni extends Sezione {

	/**
	 * When true, the limit on total days per holding becomes 729 instead of 365.
	 */
	protected boolean ires = false;

	/**
	 * Selects which tolerance total controllaMoltiplicazione adds to.
	 */
	protected int DOMINICALE = 0;
	protected int AGRARIO = 1;
	int DOMINICALE_NON_IMPONIBILE = 2;

	/**
	 * Column codes go between quadro plus the three-digit row and the eight-digit model, e.g.
	 * quadro + "001" + "008" + "00000001".
	 */
	protected String s_Continuazione = "008";
	protected String s_EsenzioneIMU = "009";

	protected String s_IAP = "010";

	protected String s_RedditoDominicaleImponibile = "011";
	protected String s_RedditoAgrarioImponibile = "012";

	protected String s_RedditoDominicaleNonImponibile = "013";

	/**
	 * Running sums of absolute differences between declared and computed amounts;
	 * liquidaComponente publishes them at the end.
	 */
	double tolleranzaTotale = 0;
	double tolleranzaTotaleDominicaleNonImponibile = 0;

	protected double tolleranzaTotaleAgrario = 0;

	/**
	 * Zero means no holding is open yet, so the close step is skipped on the first row.
	 */
	int primaRigaTerreno = 0;
	int primoModelloTerreno = 0;

	/**
	 * Days summed over the rows of the open holding.
	 */
	double giorni = 0;

	/**
	 * Count the holding's rows whose title (column 002) is 5 or 10.
	 */
	int ctrTitolo5 = 0;
	int ctrTitolo10 = 0;

	/**
	 * Only acts on RA. Rounds the computed amount, adds its absolute difference from
	 * L(codice_campo) to the total chosen by tipo, and raises 1018 past the tolerance. Example:
	 * 103 against 100.4 rounds to 100, difference 3; with tolerance 2 this warns, with 4 it does
	 * not.
	 */
	protected void controllaMoltiplicazione(String codice_campo, double calcolato,
			int rcErrore, int tolleranza, int tipo) {
		// solo su RA
		if (quadro.equals("RA")) {
			calcolato = Math.round(calcolato);
			double differenza = Math.abs(L(codice_campo) - calcolato);

			if (tipo == DOMINICALE)
				tolleranzaTotale += differenza;
			else if (tipo == AGRARIO)
				tolleranzaTotaleAgrario += differenza;
			else if (tipo == DOMINICALE_NON_IMPONIBILE)
				tolleranzaTotaleDominicaleNonImponibile += differenza;

			if (differenza > tolleranza) {
				DIA(rcErrore, "1018", codice_campo, S(codice_campo),
						calcolato);
			}
		}
	}

	public SezioneTerreni(Trace d, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

	@Override
	protected void preliquidaComponente() {
		// Clears the income columns 011, 013 and 012 on each row in the range, so that only
		// amounts written during liquidation remain.
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga)
					+ s_RedditoDominicaleImponibile);

			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga)
					+ s_RedditoDominicaleNonImponibile);

			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga)
					+ s_RedditoAgrarioImponibile);
		}
	}

	@Override
	protected void liquidaComponente() {
		// raggruppa le righe in terreni (una riga senza continuazione apre un
		// nuovo terreno) e liquida ciascun terreno alla chiusura

		int TOT_GIORNI = 365;
		if (ires)
			TOT_GIORNI = 729;

		String rigaPrecedente = "";
		String modelloPrecedente = "";

		DatiTerreni terreni = new DatiTerreni(doc, quadro, s_IAP,
				s_EsenzioneIMU, primaRiga, ultimaRiga);

		// The first row of the first model has nothing to continue from, so a continuation value
		// there is a warning.
		if (D(quadro + "001" + "008" + "00000001") > 0) {
			DIA(d.getInf().WARNING_CONTROLLI, "1218", quadro + "001"
					+ "008" + "00000001", "");
		}

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);

				if (!doc.dich.esisteQuadroRigaModello(quadro + riga + modello))
					continue;

				// INIZIO CONTROLLO SE IL TERRENO E' UNA PROSECUZIONE
				if (d.getInf().ASSISTENZA
						&& D(quadro + riga + "008" + modello) == 1) {

					// On row 1, the predecessor is the last row of the previous model, e.g. row
					// 001 of model 2 follows row ultimaRiga of model 1.
					if (indriga == 1) {
						rigaPrecedente = Util.formNum(3, ultimaRiga);
						modelloPrecedente = Util.formNum(8, indmod - 1);
					} else {
						rigaPrecedente = Util.formNum(3, indriga - 1);
						modelloPrecedente = modello;
					}

					// Warning 1217 when the row being continued does not exist.
					if (!doc.dich.esisteQuadroRigaModello(quadro
							+ rigaPrecedente + modelloPrecedente))
						DIA(d.getInf().WARNING_CONTROLLI, "1217", quadro
								+ riga + "008" + modello, "");
				}
				// FINE CONTROLLO SE TERRENO E' UNA PROSECUZIONE

				// CONTROLLI SULLA RIGA
				controlliRiga(riga, modello);

				// DA QUI SI FA LA LIQUIDAZIONE DEL TERRENO
				// se non presente la continuazione inizia un nuovo terreno:
				// si chiude il precedente e si azzerano i dati
				if (!doc.dich.esisteCampo(quadro + riga + "008"
						+ modello)) {

					// Closes the previous holding. On RA it is liquidated, then it is checked for
					// days over the limit and for more than one row with title 5 or with title 10.
					if (primaRigaTerreno != 0) {
						// solo su RA
						if (quadro.equals("RA"))
							liquidaTerreno(terreni, primaRigaTerreno,
									primoModelloTerreno);
						if (giorni > TOT_GIORNI)
							DIA(d.getInf().WARNING_CONTROLLI, "1251", quadro
									+ Util.formNum(3, primaRigaTerreno)
									+ "004" + Util.formNum(8, primoModelloTerreno),
									"");
						if (ctrTitolo5 > 1)
							DIA(d.getInf().CONFERMA, "1256", quadro
									+ Util.formNum(3, primaRigaTerreno)
									+ "002" + Util.formNum(8, primoModelloTerreno),
									"");
						if (ctrTitolo10 > 1)
							DIA(d.getInf().CONFERMA, "1257", quadro
									+ Util.formNum(3, primaRigaTerreno)
									+ "002" + Util.formNum(8, primoModelloTerreno),
									"");
					}
					// Resets the shared holding state before the current row is added to it.
					giorni = 0;
					primaRigaTerreno = indriga;
					primoModelloTerreno = indmod;

					ctrTitolo10 = 0;
					ctrTitolo5 = 0;

					terreni.azzeraVariabiliTerreno();
				}

				// se il titolo e' presente
				if (D(quadro + riga + "002" + modello) > 0) {

					// solo su RA
					if (quadro.equals("RA"))
						terreni.calcolaRiga(
								indriga,
								indmod,
								L(quadro
										+ Util.formNum(3, primaRigaTerreno)
										+ s_EsenzioneIMU
										+ Util.formNum(8, primoModelloTerreno)));
				}

				// Runs after a possible reset, so the first row of a new holding is counted in
				// that holding.
				giorni += D(quadro + riga + "004" + modello);

				if (D(quadro + riga + "002" + modello) == 5)
					ctrTitolo5 += 1;
				else if (D(quadro + riga + "002" + modello) == 10)
					ctrTitolo10 += 1;
			}
		}
		// ultimo terreno
		// solo su RA
		if (quadro.equals("RA"))
			liquidaTerreno(terreni, primaRigaTerreno, primoModelloTerreno);

		// The last holding has no following row to close it, so the same closing steps run once
		// after the loop.
		if (giorni > TOT_GIORNI)
			DIA(d.getInf().WARNING_CONTROLLI, "1251",
					quadro + Util.formNum(3, primaRigaTerreno) + "004"
							+ Util.formNum(8, primoModelloTerreno), "");
		if (ctrTitolo5 > 1)
			DIA(d.getInf().CONFERMA, "1256",
					quadro + Util.formNum(3, primaRigaTerreno) + "002"
							+ Util.formNum(8, primoModelloTerreno), "");
		if (ctrTitolo10 > 1)
			DIA(d.getInf().CONFERMA, "1257",
					quadro + Util.formNum(3, primaRigaTerreno) + "002"
							+ Util.formNum(8, primoModelloTerreno), "");

		// Publishes the accumulated differences under fixed keys.
		getCalcolati().inserisci("tolleranzaTotale", tolleranzaTotale);
		getCalcolati().inserisci("tolleranzaTotaleAgrario",
				tolleranzaTotaleAgrario);
		getCalcolati().inserisci("tolleranzaTotaleDominicaleNonImponibile",
				tolleranzaTotaleDominicaleNonImponibile);
	}

	/**
	 * Point where the holding's totals are computed inside DatiTerreni before liquidaTerreno reads
	 * them.
	 */
	protected void calcolaTerreno(DatiTerreni terreni) {

		terreni.calcolaTerreno();
	}

	/**
	 * Writes the holding's totals onto its first row with tolerance 4, or 2 if the holding is a
	 * single row. Every following row gets zero amounts with tolerance 0, so any declared amount
	 * there raises 1018.
	 */
	protected void liquidaTerreno(DatiTerreni terreni, int primaRigaTerreno,
			int primoModelloTerreno) {

		calcolaTerreno(terreni);
		int ultimaRigaTerreno = terreni.getUltimaRigaTerreno();
		int ultimoModelloTerreno = terreni.getUltimoModelloTerreno();
		long redditoDominicaleImponibile = terreni
				.getRedditoDominicaleImponibile();
		long redditoDominicaleNonImponibile = terreni
				.getRedditoDominicaleNonImponibile();
		long agrarioImponibile = terreni.getAgrarioImponibile();
		String riga;
		String modello;
		int tolleranza = 4;

		// terreno su una sola riga: tolleranza ridotta
		if (primoModelloTerreno == ultimoModelloTerreno
				&& primaRigaTerreno == ultimaRigaTerreno)
			tolleranza = 2;

		int _primaRigaTerreno, _ultimaRigaTerreno;
		// The first model starts at the holding's first row and the others at primaRiga. The last
		// model ends at the holding's last row and the others at ultimaRiga. Example: rows 1–6,
		// holding from row 5 of model 1 to row 2 of model 2, gives rows 5–6 then 1–2.
		for (int m = primoModelloTerreno; m <= ultimoModelloTerreno; m++) {
			modello = Util.formNum(8, m);

			_primaRigaTerreno = primaRigaTerreno;
			_ultimaRigaTerreno = ultimaRiga;
			if (m != primoModelloTerreno)
				_primaRigaTerreno = primaRiga;
			if (m == ultimoModelloTerreno)
				_ultimaRigaTerreno = ultimaRigaTerreno;

			for (int indriga = _primaRigaTerreno; indriga <= _ultimaRigaTerreno; indriga++) {
				riga = Util.formNum(3, indriga);

				inserisciImporti(riga, modello, tolleranza,
						redditoDominicaleImponibile,
						redditoDominicaleNonImponibile, agrarioImponibile);

				// DOPO IL PRIMO RIGO COSTRUISCO QUELLO AZZERATO
				redditoDominicaleImponibile = 0;
				redditoDominicaleNonImponibile = 0;
				agrarioImponibile = 0;
				tolleranza = 0;
			}
		}
	}

	/**
	 * For each of the columns 011, 012 and 013, writes the value and then compares it with the
	 * declared amount.
	 */
	protected void inserisciImporti(String riga, String modello,
			int tolleranza,
			long reddito_dominicale_imponibile,
			long reddito_dominicale_non_imponibile, long reddito_agrario) {
		String codice = quadro + riga + s_RedditoDominicaleImponibile
				+ modello;

		inserisciCampo(codice, reddito_dominicale_imponibile);
		controllaMoltiplicazione(codice, reddito_dominicale_imponibile,
				d.getInf().CONFERMA, tolleranza, DOMINICALE);

		codice = quadro + riga + s_RedditoAgrarioImponibile + modello;

		inserisciCampo(codice, reddito_agrario);

		controllaMoltiplicazione(codice, reddito_agrario, d.getInf().CONFERMA,
				tolleranza, AGRARIO);

		codice = quadro + riga + s_RedditoDominicaleNonImponibile + modello;

		inserisciCampo(codice, reddito_dominicale_non_imponibile);

		controllaMoltiplicazione(codice, reddito_dominicale_non_imponibile,
				d.getInf().CONFERMA, tolleranza, DOMINICALE_NON_IMPONIBILE);
	}

	/**
	 * Row checks on title (002), days (004), column 005, column 006 and column 007. Titles 5 and
	 * 10 must leave 004 and 005 empty, and every other title requires them.
	 */
	protected void controlliRiga(String riga, String modello) {

		// No data in 001 or 003 is flagged, unless the title is 10.
		if (D(quadro + riga + "001" + modello) == 0
				&& D(quadro + riga + "003" + modello) == 0
				&& D(quadro + riga + "002" + modello) != 10)
			DIA(4, "1252", quadro + riga + "001" + modello,
					"");

		if (D(quadro + riga + "003" + modello) != 0
				&& D(quadro + riga + "002" + modello) == 10)
			DIA(d.getInf().CONFERMA, "1250", quadro + riga + "003" + modello,
					"");

		if (D(quadro + riga + "002" + modello) == 2
				&& D(quadro + riga + "006" + modello) == 0)
			DIA(d.getInf().WARNING_CONTROLLI, "1253", quadro + riga + "006"
					+ modello, "");

		if (D(quadro + riga + "002" + modello) != 2
				&& D(quadro + riga + "006" + modello) > 0)
			DIA(d.getInf().CONFERMA, "1254", quadro + riga + "006" + modello,
					"");

		if ((D(quadro + riga + "002" + modello) == 1 || D(quadro + riga + "002"
				+ modello) == 6)
				&& D(quadro + riga + "007" + modello) > 3)
			DIA(d.getInf().CONFERMA, "1255", quadro + riga + "007" + modello,
					"");

		if ((D(quadro + riga + "002" + modello) == 2 || D(quadro + riga + "002"
				+ modello) == 3)
				&& D(quadro + riga + "007" + modello) == 3)
			DIA(d.getInf().CONFERMA, "1255", quadro + riga + "007" + modello,
					"");

		// TITOLO 5 E TITOLO 10
		if ((D(quadro + riga + "002" + modello) == 5 || D(quadro + riga + "002"
				+ modello) == 10)
				&& D(quadro + riga + "007" + modello) != 0)
			DIA(d.getInf().CONFERMA, "1255", quadro + riga + "007" + modello,
					"");

		// TITOLO
		if (D(quadro + riga + "002" + modello) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002"
					+ modello, "");

		// GIORNI POSSESSO
		if (D(quadro + riga + "004" + modello) == 0
				&& D(quadro + riga + "002" + modello) != 5
				&& D(quadro + riga + "002" + modello) != 10)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "004"
					+ modello, "");

		if (D(quadro + riga + "004" + modello) > 0
				&& (D(quadro + riga + "002" + modello) == 5 || D(quadro + riga
						+ "002" + modello) == 10))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1665", quadro + riga + "004"
					+ modello, "");

		if (D(quadro + riga + "005" + modello) == 0
				&& D(quadro + riga + "002" + modello) != 5
				&& D(quadro + riga + "002" + modello) != 10)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "005"
					+ modello, "");

		if (D(quadro + riga + "005" + modello) > 0
				&& (D(quadro + riga + "002" + modello) == 5 || D(quadro + riga
						+ "002" + modello) == 10))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1666", quadro + riga + "005"
					+ modello, "");

		// ESENZIONE IMU non ammessa sui righi di continuazione
		if (L(quadro + riga + s_EsenzioneIMU + modello) > 0
				&& L(quadro + riga + s_Continuazione + modello) == 1)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1199", quadro + riga
					+ s_EsenzioneIMU + modello, "");

	}

}
