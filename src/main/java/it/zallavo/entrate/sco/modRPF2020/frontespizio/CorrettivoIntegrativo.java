/*
 * Blocks the return with 4116 on B21 when the caller marks it corrective but DatiFrontespizio does
 * not find a corrective/integrative return in the document. It blocks with 4117 on B22 when the
 * caller marks it integrative but the document is not integrative.
 */
package it.zallavo.entrate.sco.modRPF2020.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class CorrettivoIntegrativo extends Frontespizio implements Costanti {
	/**
	 * Both flags start false and are set only by the constructor.
	 */
	boolean isCorrettivo = false;
	boolean isIntegrativo = false;
	public CorrettivoIntegrativo(Trace d, ContenutoDocumento doc, String quadrodaLiquidare, boolean isCorrettivo, boolean isIntegrativo) {
		super(d, doc, quadrodaLiquidare);
		this.isCorrettivo=isCorrettivo;
		this.isIntegrativo=isIntegrativo;
	}

	@Override
	protected void liquidaComponente() {
		if (isCorrettivo && !DatiFrontespizio.isCorrettivaIntegrativa(doc)) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"4116","XXB21","");
		}

		if (isIntegrativo && !DatiFrontespizio.isIntegrativa(doc)) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"4117","XXB22","");
		}

	}



	
}
