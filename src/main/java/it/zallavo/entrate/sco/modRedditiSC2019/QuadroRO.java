/*
 * Checks the RO section of a document once the superclass's calculated and component stages have
 * run. For each module from 1 to getNumMaxMod and each of rows 1 to 13, a row holding data must
 * have fields A02 and B02, and field 008 when 007 is absent. The pass then ends with postliquida.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2019.generale.QuadroROGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRO extends QuadroROGenerale {

	public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {
		// liquidaCalcolati, which itself calls the superclass version and then
		// inizializzaVariabili, runs before the superclass component stage, and
		// inizializzaVariabili runs again before the row checks.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();

	    String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// rigaI and riga are inherited fields, not loop locals; getRiga turns rigaI into the
			// row label, and mod is appended so each module's fields are checked on their own.
			for (rigaI=1; rigaI <= 13; rigaI++) {//comprende un range di righe continue
				riga = getRiga(rigaI);
				codiceCampo = "RO"+riga+"A02"+mod; 
				if (isPresenteDatoNelRigo("RO"+riga, mod))
					controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);
				codiceCampo = "RO"+riga+"B02"+mod; 
				if (isPresenteDatoNelRigo("RO"+riga, mod))
					controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);
				// campo 008 richiesto se il rigo è compilato e il campo 007 è assente
				codiceCampo = "RO"+riga+"008"+mod;
				if (isPresenteDatoNelRigo("RO"+riga, mod) && checkAssente(S("RO"+riga+"007"+mod)))
					controllaPresenza(false, codiceCampo, "N1", d.getInf().CONFERMA);
			}
		}

		super.postliquida();
	}

}
