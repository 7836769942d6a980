package it.zallavo.entrate.sco.modRedditi2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Preparation of quadro RX for the 2021 models: the 2020 one plus the row of the withholdings
 * carried over (rigaRitenute, whose column 3 each model computes in impostaRiportoRitenute and
 * QuadroRX 2021 then checks), filled before the sections are worked out.
 */
public abstract class QuadroRXPrepara extends it.zallavo.entrate.sco.modRedditi2020.QuadroRXPrepara {

	protected int rigaRitenute;

	protected abstract void impostaRiportoRitenute();

	@Override
	protected void liquidaComponente() {
		if (rigaRitenute > 0)
			impostaRiportoRitenute();
		super.liquidaComponente();
	}

	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI,
			int[] righi_limite12, int[] righi_no_compensazione, int primaRigaSezII, int ultimaRigaSezII,
			int rigaRitenute) {
		super(d, doc, quadroDaLiquidare, ultimaRigaSezI, righi_limite12, righi_no_compensazione, primaRigaSezII,
				ultimaRigaSezII);
		this.rigaRitenute = rigaRitenute;
	}
}
