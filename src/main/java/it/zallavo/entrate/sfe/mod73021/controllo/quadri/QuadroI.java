package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class QuadroI extends ControlloQuadro implements Costanti730 {

	private Globali varGlob;
	
	public QuadroI(Trace d, ContenutoDocumento doc, Soggetto soggetto, Globali varGlob) {
		super(d, doc, QuadroContabile.QUADROI, soggetto);
		this.varGlob = varGlob;
	}

	@Override
	protected void liquidaComponente() {
		// Stays 0 unless the row 1 check fails.
		int rcQuadro = 0;
		// Columns 1 and 2 of row 1 cannot both be positive.
		if ( L( 1, 1) > 0 && L( 1, 2) > 0)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "2215", creaCodiceQuadroMod1(1, 2), "", "");
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
		}
		
		// The code already stored for this quadro is combined with rcQuadro through Util.aggRc
		// rather than overwritten.
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rcQuadro));
		
	}

}
