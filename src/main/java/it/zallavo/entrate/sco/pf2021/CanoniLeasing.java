package it.zallavo.entrate.sco.pf2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controllo dei canoni di leasing e dei prezzi di riscatto.
 * 
 * a. i canoni e i riscatti relativi a contratti stipulati prima dei 35 anni non possono superare
 *    8.000 euro (canoni) e 20.000 euro (riscatto);
 * b. i canoni e i riscatti relativi agli altri contratti non possono superare 4.000 euro (canoni)
 *    e 10.000 euro (riscatto), ridotti degli importi di cui al punto a.
 */
public class CanoniLeasing extends Liquidatore {
	/**
	 * The age limit is applied by moving the birth date forward 35 years. A contract signed before
	 * that date counts toward the higher limits.
	 */
	public static final int LIMITE_ETA = 35;
	public static final int LIMITE_CANONE_MIN = 4000;
	public static final int LIMITE_CANONE_MAX = 8000;
	public static final int LIMITE_RISCATTO_MIN = 10000;
	public static final int LIMITE_RISCATTO_MAX = 20000;	
	public static final int COL_DATA_STIPULA = 1;
	public static final int COL_ANNO = 2;
	public static final int COL_CANONE = 3;
	public static final int COL_RISCATTO = 4;
	/**
	 * DATA_INF and DATA_SUP are ddMMyyyy strings bounding the accepted signing date. A date
	 * outside the range only raises message 1866; the row is still added to the totals.
	 */
	public static final String DATA_INF = "01012016";
	public static final String DATA_SUP = "31122020";
	private String quadro;	// codice testata quadro
	private int riga;		// riga del quadro
	private String dataNascita;
	
	public CanoniLeasing(Trace d, ContenutoDocumento doc, String quadro, int riga, String dataNascita) {
		super(d, doc);
		this.quadro = quadro;
		this.riga = riga;
		this.dataNascita = dataNascita;
	}

	@Override
	protected void liquidaComponente() {
		// The row number is padded to 3 digits and the module number to 8 digits. Together with
		// quadro and the column they make each field code.
		String rigaLeasing = Util.formNum(3, riga);
		
		// collezionatori
		long totaleCanoneMinore35Anni = 0;
		long totaleRiscattoMinore35Anni = 0;
		long totaleCanoneNonInferiore35Anni = 0;		
		long totaleRiscattoNonInferiore35Anni = 0;		

		// Considera tutti i moduli del quadro
		for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) {
			String moduloCorrente = Util.formNum(8, indmod);
			
			// Controlla se esiste il modello
			if (!doc.dich.esisteQuadroRigaModello(quadro + rigaLeasing + moduloCorrente))
				continue;

			// Colonna 1
			String codice = quadro + rigaLeasing + Util.formNum(3, 1) + moduloCorrente;

			// Data di Stipula
			if (!doc.esisteCampo(codice)) {
				// With no signing date the row cannot be assigned to an age band. Only the
				// missing-field message is raised and its amounts are not added.
				DIA(d.getInf().CONFERMA, "1016", codice, "", "");
			} else {
				// From here on, dates are ddMMyyyy strings. The first 4 characters are day and
				// month, and the rest is the year.
				String dataStipula = S(codice);
				if (!Util.isData1compresatraData2eData3(dataStipula, DATA_INF, DATA_SUP))
					DIA(d.getInf().CONFERMA, "1866", codice, dataStipula, "");
				// il 29 febbraio viene ricondotto al 28 febbraio per il confronto
				dataStipula = dataStipula.substring(0, 4).replace("2902", "2802") + dataStipula.substring(4); 
				
				// Determina la data di riferimento di 35 anni
				String dataRiferimentoSoggetto = dataNascita.substring(0, 4).replace("2902", "2802") +
						                         (Util.valoreInt(dataNascita.substring(4)) + LIMITE_ETA);

				// prendo importo canone colonna 3 e importo riscatto colonna 4
				long importoCanone = L(quadro + rigaLeasing + Util.formNum(3, 3) + moduloCorrente);
				long importoRiscatto = L(quadro + rigaLeasing + Util.formNum(3, 4) + moduloCorrente);
				// A contract signed exactly on the 35th birthday falls in the "not under 35" band.
				// Example: birth 15031990 gives reference 15032025.
				if (Util.isData1MinoreData2(dataStipula, dataRiferimentoSoggetto)) {
					totaleCanoneMinore35Anni += importoCanone;
					totaleRiscattoMinore35Anni += importoRiscatto;
				} else {
					totaleCanoneNonInferiore35Anni += importoCanone;
					totaleRiscattoNonInferiore35Anni += importoRiscatto;
				}
			}

			// Anno di competenza. Non utilizzato
			// Colonna 2
			codice = quadro + rigaLeasing + Util.formNum(3, 2) + moduloCorrente;			
			if (!doc.esisteCampo(codice)) { // ANNO DI COMPETENZA
				DIA(d.getInf().CONFERMA, "1016", codice, "", "");
			}
		}
		
		// verifiche
		// CANONE.
		String codice = quadro + rigaLeasing + Util.formNum(3, 3) + "00000001"; // primo modulo, colonna 3
		
		// registrazioni finali e controlli
		if (totaleCanoneMinore35Anni > LIMITE_CANONE_MAX)
			DIA(d.getInf().CONFERMA, "1860", codice, String.valueOf(totaleCanoneMinore35Anni), (long) LIMITE_CANONE_MAX);

		// The "not under 35" allowance is the 4,000 base minus what was already used under 35,
		// never below zero. Example: 3,000 used gives 1,000 left; 5,000 used gives 0.
		long capienzaCanoneNonInferiore35Anni = Math.max(LIMITE_CANONE_MIN - totaleCanoneMinore35Anni, 0);
		if (totaleCanoneNonInferiore35Anni > capienzaCanoneNonInferiore35Anni)
			DIA(d.getInf().CONFERMA, "1862", codice, String.valueOf(totaleCanoneNonInferiore35Anni), capienzaCanoneNonInferiore35Anni);
		
		// RISCATTO.
		codice = quadro + rigaLeasing + Util.formNum(3, 4) + "00000001"; // primo modulo, colonna 4
		// Same scheme as the lease payments, with 20,000 and 10,000 as the limits.
		if (totaleRiscattoMinore35Anni > LIMITE_RISCATTO_MAX)
			DIA(d.getInf().CONFERMA, "1861", codice, String.valueOf(totaleRiscattoMinore35Anni), (long) LIMITE_RISCATTO_MAX);

		// Example: 7,000 redeemed under 35 leaves 3,000 for the other contracts.
		long capienzaRiscattoNonInferiore35Anni = Math.max(LIMITE_RISCATTO_MIN - totaleRiscattoMinore35Anni, 0);
		if (totaleRiscattoNonInferiore35Anni > capienzaRiscattoNonInferiore35Anni)
			DIA(d.getInf().CONFERMA, "1863", codice, String.valueOf(totaleRiscattoNonInferiore35Anni), capienzaRiscattoNonInferiore35Anni);				
	}
	
}
