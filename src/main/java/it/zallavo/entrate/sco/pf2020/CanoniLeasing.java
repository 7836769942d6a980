/*
 * Checks the leasing rows of one section against age-dependent caps. For every module that has the
 * row, it validates the contract date field. It then splits the rent and buyout amounts into two
 * totals, by whether the contract date falls before the person's 35th birthday. After the loop it
 * compares the four totals with the limits and reports each excess through DIA against the first
 * module's field.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;


public class CanoniLeasing extends Liquidatore {

	
	public static final int       LIMITE_ETA        = 35;
	/**
	 * Rent caps: the younger total alone may reach LIMITE_CANONE_MAX, while the older total only
	 * gets what is left of LIMITE_CANONE_MIN after the younger one is taken out.
	 */
	public static final int       LIMITE_CANONE_MIN = 4000;
	public static final int       LIMITE_CANONE_MAX = 8000;
	public static final int       LIMITE_RISCATTO_MIN = 10000;
	public static final int       LIMITE_RISCATTO_MAX = 20000;

	/**
	 * Column numbers, formatted to three digits inside field codes built as quadro + three-digit
	 * row + column + eight-digit module.
	 */
	public static final int       COL_DATA_STIPULA = 1;
	public static final int       COL_ANNO          = 2;
	public static final int       COL_CANONE        = 3;
	public static final int       COL_RISCATTO      = 4;

	public static final String    DATA_INF          = "01012016";
	public static final String    DATA_SUP         = "31122019";

	private String                quadro;
	private int                   riga;
	private String                dataNascita;

	public CanoniLeasing(Trace d, ContenutoDocumento doc, String q, int r, String dn) {
		super(d, doc);
		quadro = q;
		riga = r;
		dataNascita = dn;
	}
	
	@Override
	protected void liquidaComponente() {

		String rigaLeasing = Util.formNum(3, riga);

		long totaleCanoneMinore35Anni = 0, 
				totaleRiscattoMinore35Anni = 0,
				totaleCanoneNonInferiore35Anni = 0, 
				totaleRiscattoNonInferiore35Anni = 0; 

		// Modules without this row are skipped entirely, so they add nothing to any total.
		for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) {
			String moduloCorrente = Util.formNum(8, indmod);

			if (doc.dich.esisteQuadroRigaModello(quadro + rigaLeasing + moduloCorrente)) {

				String codice = quadro + rigaLeasing + Util.formNum(3, COL_DATA_STIPULA) + moduloCorrente;

				// A missing contract date gives 1016 and leaves this module's amounts out of both
				// totals, but the year column below is still checked.
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().CONFERMA, "1016", codice, "", "");
				else {

					String dataStipula = S(codice);

					// An out-of-range date is flagged with 1866, but its amounts are still added
					// to a total.
					if (!Util.isData1compresatraData2eData3(dataStipula, DATA_INF, DATA_SUP))
						DIA(d.getInf().CONFERMA, "1866", codice, dataStipula, "");

					// il 29 febbraio viene trattato come 28 febbraio per il confronto tra le date
					dataStipula = dataStipula.substring(0, 4).replace("2902", "2802")
							+ dataStipula.substring(4);
					// The first four characters are day and month and the rest is the year, so
					// this builds the 35th birthday. Birth 15061990 gives 15062025, and a contract
					// on 10032019 falls before it, so it goes into the younger totals. Mapping 29
					// February to 28 February on both sides keeps the shifted date valid when the
					// birth year plus 35 is not a leap year.
					String dataRiferimentoSoggetto = dataNascita.substring(0, 4).replace("2902", "2802")
							+ (Util.valoreInt(dataNascita.substring(4)) + LIMITE_ETA);

					long importoCanone = L(quadro + rigaLeasing + Util.formNum(3, COL_CANONE) + moduloCorrente);
					long importoRiscatto = L(quadro + rigaLeasing + Util.formNum(3, COL_RISCATTO) + moduloCorrente);

					if (Util.isData1MinoreData2(dataStipula, dataRiferimentoSoggetto)) {
						totaleCanoneMinore35Anni += importoCanone;
						totaleRiscattoMinore35Anni += importoRiscatto;

					} else {
						totaleCanoneNonInferiore35Anni += importoCanone;
						totaleRiscattoNonInferiore35Anni += importoRiscatto;
					}
				}

				codice = quadro + rigaLeasing + Util.formNum(3, COL_ANNO) + moduloCorrente;

				if (!doc.esisteCampo(codice))
					DIA(d.getInf().CONFERMA, "1016", codice, "", "");
			}
		}

		// Excess diagnostics always point at the field of module 00000001, even when the amounts
		// came from later modules.
		String codice = quadro + rigaLeasing + Util.formNum(3, COL_CANONE) + "00000001";

		if (totaleCanoneMinore35Anni > LIMITE_CANONE_MAX)
			DIA(d.getInf().CONFERMA, "1860", codice, String.valueOf(totaleCanoneMinore35Anni),
					(long) LIMITE_CANONE_MAX);

		// Example: 3000 of younger rent leaves room of 1000, so older rent of 1500 gives 1862.
		// Younger rent above 4000 leaves room of 0, so any older rent is flagged.
		long capienzaCanoneNonInferiore35Anni = Math.max(LIMITE_CANONE_MIN - totaleCanoneMinore35Anni, 0);

		if (totaleCanoneNonInferiore35Anni > capienzaCanoneNonInferiore35Anni)
			DIA(d.getInf().CONFERMA, "1862", codice, String.valueOf(totaleCanoneNonInferiore35Anni),
					capienzaCanoneNonInferiore35Anni);

		codice = quadro + rigaLeasing + Util.formNum(3, COL_RISCATTO) + "00000001";

		if (totaleRiscattoMinore35Anni > LIMITE_RISCATTO_MAX)
			DIA(d.getInf().CONFERMA, "1861", codice, String.valueOf(totaleRiscattoMinore35Anni),
					(long) LIMITE_RISCATTO_MAX);

		// Buyouts follow the same scheme: the younger total is capped at 20000, and the older
		// total is limited to what remains of 10000.
		long capienzaRiscattoNonInferiore35Anni = Math.max(LIMITE_RISCATTO_MIN - totaleRiscattoMinore35Anni, 0);

		if (totaleRiscattoNonInferiore35Anni > capienzaRiscattoNonInferiore35Anni)
			DIA(d.getInf().CONFERMA, "1863", codice, String.valueOf(totaleRiscattoNonInferiore35Anni),
					capienzaRiscattoNonInferiore35Anni);
	}
}
