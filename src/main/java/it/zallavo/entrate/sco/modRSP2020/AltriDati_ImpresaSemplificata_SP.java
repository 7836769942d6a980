/*
 * Cross-checks row 038 of quadro RG: when column 1 is positive, each positive column among 2 to 4
 * raises blocking diagnostic 5277 on that column. Otherwise, columns 2 to 4 summing to zero raise
 * 5278 on column 1.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class AltriDati_ImpresaSemplificata_SP extends Sezione {
	public AltriDati_ImpresaSemplificata_SP(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RG");
	}

	@Override
	protected void liquidaComponente() {
		long insussistenza = L(quadro + "038001" + "00000001");
		long art92 = L(quadro + "038002" + "00000001");
		long art93 = L(quadro + "038003" + "00000001");
		long art94 = L(quadro + "038004" + "00000001");
		// Example: column 1 = 1 and column 3 = 5 flags only column 3, while all four at zero flags
		// column 1 with 5278.
		if (insussistenza > 0) {
			if (art92 > 0) DIA(d.getInf().BLOCCANTE_NO_BP, "5277", quadro + "038002" + "00000001", "", "");
			if (art93 > 0) DIA(d.getInf().BLOCCANTE_NO_BP, "5277", quadro + "038003" + "00000001", "", "");
			if (art94 > 0) DIA(d.getInf().BLOCCANTE_NO_BP, "5277", quadro + "038004" + "00000001", "", "");
		} else if (art92 + art93 + art94 == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "5278", quadro + "038001" + "00000001", "", "");

	}
}
