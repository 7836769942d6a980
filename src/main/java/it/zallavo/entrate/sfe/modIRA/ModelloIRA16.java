package it.zallavo.entrate.sfe.modIRA;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.sco.liquidatori2016.Inf;

/**
 * IRAP 2016 model checked by MIRA16: the 2015 model (the 2014 quadri, sfe.modIRA2014) with the
 * 2016 presentation year (liquidatori2016 Inf) and the IRA16 tables.
 */
public class ModelloIRA16 extends ModelloIRA15 {

	public Information newInf() {
		Inf inf = new Inf();
		// The model name is the simple class name without "Modello", so ModelloIRA16 gives "IRA16"
		// and each subclass gets its own name.
		inf.setNomeModello(this.getClass().getSimpleName().replace("Modello", ""));
		return inf;
	}
}
