/*
 * Adapts self-employment income checks for personal taxpayers, comparing ME and RE amounts,
 * storing a clamped difference in RE21 column 1 and flagging RE21 column 2 without RE0.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.DeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneReddito_LavoroAutonomo_PF extends DeterminazioneReddito_LavoroAutonomo {
	String colonna;

	public DeterminazioneReddito_LavoroAutonomo_PF(Trace d, ContenutoDocumento doc) {
		super(d, doc, 1, d.getInf().BLOCCANTE_NO_BP);
		colonna_compensi = "002";
		colonna_totale = "003";
	}

	@Override
	protected void controlliParticolari() {
		if (L("ME00600100000001") > L("RE00600100000001")) {
			DIA(d.getInf().CONFERMA, "1416", "ME00600100000001", "");
		}
		if (L("ME02000100000001") > L("RE02000100000001")) {
			DIA(d.getInf().CONFERMA, "1416", "ME02000100000001", "");
		}
		// A negative difference is stored as zero, so 300 - 500 gives 0 rather than -200.
		long calcolato = L("ME00600100000001") - L("ME02000100000001");
		if (calcolato < 0) {
			calcolato = 0;
		}
		inserisciCampo("RE02100100000001", calcolato);
		String codice = "RE02100200000001";
		// RE21 column 2 present while RE0 column 1 is absent is reported with 4403 at CONFERMA
		// level.
		if (doc.esisteCampo(codice) && (!doc.esisteCampo("RE00000100000001"))) {
			DIA(d.getInf().CONFERMA, "4403", codice, "");
		}
	}
}
