/*
 * Checks the leasing rows of a quadro against yearly limits that depend on the taxpayer's age when
 * each contract was signed. For every module that holds the row, it requires the signing-date and
 * year fields. It splits the fee and buy-out amounts into two totals: contracts signed before the
 * 35th birthday and all others. After the loop, the younger totals are compared with the maximum
 * limits and the older totals with whatever remains of the minimum limits. Each result is reported
 * on the module-1 field of its column.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

@SuppressWarnings("serial")
public class CanoniLeasing extends Liquidatore {

	/**
	 * Number of years added to the birth year to get the cutoff date.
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
	
	private String quadro;
	private int riga;
	/**
	 * Expected to start with four characters of day and month followed by the year, since the code
	 * below splits it at index 4.
	 */
	private String dataNascita;
	
		/**
	 * @param d Trace.
	 * @param doc Documento
	 * @param quadro Quadro da liquidare
	 * @param riga Riga del quadro da liquidare
	 * @param dataNascita Data di nascita del soggetto
	 */
	
	public CanoniLeasing(Trace d, ContenutoDocumento doc, String quadro, int riga, String dataNascita) {
		super(d, doc);
		this.quadro = quadro;
		this.riga = riga;
		this.dataNascita = dataNascita;
	}

	@Override
	protected void liquidaComponente() {

		String rigaLeasing = Util.formNum(3, riga);
		
		long totaleCanoneMinore35Anni = 0;
		long totaleRiscattoMinore35Anni = 0;
		long totaleCanoneNonInferiore35Anni = 0;
		long totaleRiscattoNonInferiore35Anni = 0;
		
		for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++)
		{
			String moduloCorrente = Util.formNum(8, indmod);
			if (doc.dich.esisteQuadroRigaModello(quadro + rigaLeasing + moduloCorrente))
			{
				String codice = quadro + rigaLeasing + Util.formNum(3, COL_DATA_STIPULA) + moduloCorrente;
				// When the date field is missing, this module's amounts are added to neither
				// total.
				if ( ! doc.esisteCampo(codice) )
					DIA(d.getInf().CONFERMA, "1016", codice, "", "");
				else
				{
					String dataStipula = S(codice);
					// il 29 febbraio viene trattato come 28 febbraio
					dataStipula = dataStipula.substring(0, 4).replace("2902", "2802") + dataStipula.substring(4);
					// The cutoff keeps the day and month of the birth date, with 29 February moved
					// to 28, and sets the year to birth year plus 35.
					String dataRiferimentoSoggetto = dataNascita.substring(0, 4).replace("2902", "2802") + (Util.valoreInt(dataNascita.substring(4)) + LIMITE_ETA);
					long importoCanone = L(quadro + rigaLeasing + Util.formNum(3, COL_CANONE) + moduloCorrente); 
					long importoRiscatto = L(quadro + rigaLeasing + Util.formNum(3, COL_RISCATTO) + moduloCorrente);
					if (Util.isData1MinoreData2(dataStipula, dataRiferimentoSoggetto)){
						totaleCanoneMinore35Anni += importoCanone;
						totaleRiscattoMinore35Anni += importoRiscatto;
					} else {
						totaleCanoneNonInferiore35Anni += importoCanone;
						totaleRiscattoNonInferiore35Anni += importoRiscatto;
					}
				}
				codice = quadro + rigaLeasing + Util.formNum(3, COL_ANNO) + moduloCorrente;
				if ( ! doc.esisteCampo(codice))
					DIA(d.getInf().CONFERMA, "1016", codice, "", "");
			}
		}
		
		// The limit checks always report on module 1, whichever module raised the totals.
		String codice = quadro + rigaLeasing + Util.formNum(3, COL_CANONE) + "00000001";
		if (totaleCanoneMinore35Anni > LIMITE_CANONE_MAX )
			DIA(d.getInf().CONFERMA, "1860", codice, String.valueOf(totaleCanoneMinore35Anni), (long) LIMITE_CANONE_MAX);
		
		// Example: younger fees of 1500 leave 4000 - 1500 = 2500 for older fees, so an older total
		// of 3000 triggers 1862. Younger fees of 5000 leave 0, so any positive older total
		// triggers it.
		long capienzaCanoneNonInferiore35Anni = Math.max(LIMITE_CANONE_MIN - totaleCanoneMinore35Anni, 0);
		if (totaleCanoneNonInferiore35Anni > capienzaCanoneNonInferiore35Anni)
			DIA(d.getInf().CONFERMA, "1862", codice, String.valueOf(totaleCanoneNonInferiore35Anni), capienzaCanoneNonInferiore35Anni);

		codice = quadro + rigaLeasing + Util.formNum(3, COL_RISCATTO) + "00000001";
		if (totaleRiscattoMinore35Anni > LIMITE_RISCATTO_MAX)
			DIA(d.getInf().CONFERMA, "1861", codice, String.valueOf(totaleRiscattoMinore35Anni), (long) LIMITE_RISCATTO_MAX);
		
		// The buy-out limits follow the same rule: younger 4000 leaves 6000, and younger 12000
		// leaves 0.
		long capienzaRiscattoNonInferiore35Anni = Math.max(LIMITE_RISCATTO_MIN - totaleRiscattoMinore35Anni, 0);
		if (totaleRiscattoNonInferiore35Anni > capienzaRiscattoNonInferiore35Anni)
			DIA(d.getInf().CONFERMA, "1863", codice, String.valueOf(totaleRiscattoNonInferiore35Anni), capienzaRiscattoNonInferiore35Anni);
	}

}
