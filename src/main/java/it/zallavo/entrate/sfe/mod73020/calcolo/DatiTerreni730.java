package it.zallavo.entrate.sfe.mod73020.calcolo;

import it.zallavo.entrate.sco.calcolo2020.DatiTerreni;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;

/**
* <p>
* Gestisce le tolleranze per i terreni del quadro F
* </p>
*/
public class DatiTerreni730 extends DatiTerreni implements Costanti730 {

	
	public DatiTerreni730(final ContenutoDocumento documento, final String quadro) {
		super(
			  documento
			, quadro
			, Codice.creaColonna(10)
			, Codice.creaColonna(9)
			, 1
			, 6
		);
	}

	// calcolo solo le righe con imp. reddito vuoto
	public int calcolaTolleranzaTerreni() {
		final long numMaxMod = documento.getMaxModulo(quadro);
		int numTerreni = 0;
		int indmod;
		int indriga;
		String mioModello;
		String miaRiga;
		for (indmod = 1; indmod <= numMaxMod; indmod++) {
			mioModello = Codice.creaModulo(indmod);
			for (indriga = 1; indriga <= 6; indriga++) {
				miaRiga = Codice.creaRiga(indriga);
				if (documento.esisteQuadroRigaModello(quadro,miaRiga,mioModello) && 
					!documento.esisteCampo(quadro + miaRiga + "008" + mioModello)) {
					numTerreni++;
				}
			}
		}
		// incremento di 1 il numero di terreni se ho almeno un terreno
		if (numTerreni > 0) {
			// When there is at least one such land plot the count gets one more, e.g. 3 rows give
			// 4, and the result is capped at 25.
			numTerreni++;
		}
		numTerreni = Math.min(numTerreni,25);
		return numTerreni;
	}

}
