package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe per la liquidazione di una riga di elementi conoscitivi.
 *
 */
public class RigaElementiConoscitivi extends Riga {
	/**
	 * indica l' ultima colonna per i campi importo
	 */
	protected int ultima_colonna;
	/**
	 * @param d oggetto Trace
	 * @param doc documento da liquidare
	 * @param quadro codice quadro al quale appartiene la riga
	 * @param _nRiga numero di riga
	 * @param _ultima_colonna ultima colonna del quadro nella dichiarazione.
	 */
	public RigaElementiConoscitivi(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, int _ultima_colonna) {
		super(d, doc, quadro, _nRiga);

		this.ultima_colonna = _ultima_colonna;
	}

	protected void liquidaComponente() {
		String codice;
		long importo_totale = 0L;

		if (doc.esisteQuadroRiga(quadro, riga)) {
			// la colonna 001 con il codice e' obbligatoria
			codice = quadro+riga+"001"+"00000001";
			// A value of 0 is treated the same as a missing code, so a code of zero also triggers
			// message 1016.
			if (L(codice) == 0L) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

			// ogni colonna dispari non deve superare la colonna pari che la precede
			// la colonna 001 non va considerata nel ciclo perche contiene il codice
			for (int i = 1; 2*i+1 <= ultima_colonna; i++) {
				// Only module 00000001 is read.
				codice = quadro+Util.formNum(3, nRiga) + Util.formNum(3, 2*i+1)+"00000001";
				importo_totale = L(quadro+Util.formNum(3, nRiga) + Util.formNum(3, 2*i)+"00000001");
				controllaMinoreUguale(codice, importo_totale, d.getInf().BLOCCANTE_NO_BP, "4279");
			}
		}
	}
}
