package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroROGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controllo quadro RO
 */
public class QuadroRO extends QuadroROGenerale {

	public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Stores the flag on this class as well as passing it to the parent.
		this.usaWarning = usaWarning;
	}

	/**
	 * programma di preliquidazione
	 */
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * programma di liquidazione campi calcolati
	 */
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();

		inizializzaVariabili();
	}

	/**
	 * programma di liquidazione
	 */
	protected void liquidaComponente() {
		liquidaCalcolati();
		super.liquidaComponente();

		inizializzaVariabili();
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			// codice modulo
			mod = Util.formNum(8, m);
			rigaI = 1;
			// Each module has 13 operation rows, and each row with any data must carry both tax
			// codes.
			while (rigaI<=13) {
				riga = getRiga (rigaI);
				// Codice Fiscale della societa che ha posto in essere l'operazione
				codiceCampo = "RO" + riga + "A02" + mod;
				if (isPresenteDatoNelRigo("RO" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);
				}
				codiceCampo = "RO" + riga + "B02" + mod;
				// Codice Fiscale della societa istante optante
				if (isPresenteDatoNelRigo("RO" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);
				}
				// tipo dell'operazione deve essere indicato per ogni rigo
				codiceCampo = "RO" + riga + "008" + mod;
				if (isPresenteDatoNelRigo("RO" + riga, mod)) {
					// The operation type in column 8 is required only when column 7 of the same
					// row is empty, so filling either column is enough.
					if (checkAssente(S("RO" + riga + "007" + mod))) {
						controllaPresenza(false, codiceCampo, "N1", d.getInf().CONFERMA);
					}
				}
				rigaI++;
			}
		}
		
		super.postliquida();
	}
}
