/*
 * Redditi PF 2021 built on the 2020 PF model: only the RX preparation and the liquidator are
 * swapped for their 2021 versions, and the model name is forced to RPF21.
 */
package it.zallavo.entrate.sco.modRPF;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.sco.modRPF2021.LiquidatoreRPF;
import it.zallavo.entrate.sco.modRPF2021.QuadroRXPrepara;

/**
 * Redditi PF 2021: the 2020 model with the 2021 liquidator and RX preparation, under the model
 * name RPF21.
 */
public class ModelloRPF21 extends ModelloRPF20 {

	@Override
	public int liquidaRXPrepara(boolean isa) {
		// The constants are set before the 2021 RX preparation is built, so it reads this
		// declaration's values.
		this.impostaCostanti(true, isa);
		new QuadroRXPrepara(d, new ContenutoDocumento(recordB, dich), "RX").liquida();
		return 0;
	}

	@Override
	public void impostaCostanti(boolean assistenza, boolean isa) {
		super.impostaCostanti(assistenza, isa);
		// This runs after the parent's impostaCostanti, so RPF21 overrides whatever model name the
		// parent wrote.
		d.getInf().setNomeModello("RPF21");
	}

	@Override
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore,
			String cf_fornitore, int prog_invio, int num_invio) {
		return new LiquidatoreRPF(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}
}
