/*
 * Checks balance-sheet totals in quadro RS, module 00000001. RS101 must match the sum of RS092 to
 * RS100, and RS110 must match the sum of RS102 to RS109. The allowed tolerance grows with the
 * number of positive addends. RS112 column 001 must not exceed its column 002. Both totals are
 * inserted before they are compared, and every check uses CONFERMA.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneDatiDiBilancio extends Sezione {

	public SezioneDatiDiBilancio (Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}
	
	/**
	 * numero di addendi positivi 
	 * @param modulo suffisso del modulo
	 * @param arrayCodCampi codici dei campi senza modulo
	 * @return numero di campi con valore maggiore di zero
	 */
	protected int getNumAddendi (String modulo, String... arrayCodCampi){
		// The module suffix is appended to each code before reading; zero and negative values are
		// not counted, so values 5, 0, -2 and 7 give 2.
		int numAddendi = 0;
		for (String codCampo: arrayCodCampi) if (L(codCampo + modulo) > 0) numAddendi++;
		return numAddendi;
	}

	protected void liquidaComponente() {
		String codiceCampo = "RS101001" + "00000001";
		String[] arrayCodCampi;
		double calcolato = 0;
		int numAddendi = 0;

		// controllo somma immobilizzazioni
		arrayCodCampi = new String[] {"RS092001", "RS093001", "RS094001", "RS095001", "RS096001", 
								"RS097001", "RS098001", "RS099001", "RS100001",};

		// sommaCampi gets the same suffix and array, so the sum and the count cover the same nine
		// fields.
		calcolato = sommaCampi("00000001", arrayCodCampi);
		numAddendi = getNumAddendi("00000001", arrayCodCampi);
		inserisciCampo(codiceCampo, calcolato);
		// The count of positive addends is passed as the tolerance argument.
		controllaUguaglianzaConTolleranza(codiceCampo, calcolato, numAddendi, d.getInf().CONFERMA);
		
		// controllo totale attivita circolante
		codiceCampo = "RS110001" + "00000001";
		numAddendi = 0;

		arrayCodCampi = new String[] {"RS102001", "RS103001", "RS104001", "RS105001", "RS106001",
				"RS107001", "RS108001", "RS109001", };

		calcolato = sommaCampi("00000001", arrayCodCampi);
		numAddendi = getNumAddendi("00000001", arrayCodCampi);
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianzaConTolleranza(codiceCampo, calcolato, numAddendi, d.getInf().CONFERMA);
		
		// controllo supero limite perdite
		codiceCampo = "RS112001" + "00000001";
		// Column 002 of the same row is the upper bound for column 001.
		controllaMinoreUguale(codiceCampo, D("RS112002" +  "00000001"), d.getInf().CONFERMA);
	}
}
