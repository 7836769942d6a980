/*
 * Checks that the declared revenue field of this production section is not below the
 * higher-revenue amount stored in row 000, then runs the standard production-section processing.
 */
package it.zallavo.entrate.sfe.modIRA2014.sezioni;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.SezioneProduzione;

public class ImpreseArt5bis extends SezioneProduzione {
	public ImpreseArt5bis(Trace d, ContenutoDocumento doc, String quadro,int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}
	
	@Override
	protected void liquidaComponente() {
		// Uses the fixed row 001, not primaRiga.
		String codiceRicaviArt85 = quadro + "001" + "001" + "00000001";
		// The higher-revenue amount sits in row 000, column 001, module 1.
		long maggioriRicavi = L(quadro + "000" + "001" + "00000001");
		long ricaviArt85 = L(codiceRicaviArt85);
		// A zero higher-revenue amount skips the check entirely.
		if (maggioriRicavi != 0 && doc.esisteSezione(quadro, primaRiga, ultimaRiga) &&  ricaviArt85 < maggioriRicavi) {
			// For example, revenue 800 against a higher amount of 1000 raises 4606 at CONFERMA
			// level, with the declared value and the higher amount.
			DIA(d.getInf().CONFERMA,  "4606", codiceRicaviArt85, S(codiceRicaviArt85), maggioriRicavi);
		}
		
		// The superclass runs after the check, whether or not a message was raised.
		super.liquidaComponente();
	}

}
