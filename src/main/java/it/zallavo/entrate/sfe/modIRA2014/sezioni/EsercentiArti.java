/*
 * Adds one check before the parent's processing. When the section's rows exist and the field at
 * column 001 of primaRiga is below the field at row 000 column 002, DIA gets 4607 at
 * d.getInf().CONFERMA.
 */
package it.zallavo.entrate.sfe.modIRA2014.sezioni;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.SezioneProduzione;

public class EsercentiArti  extends SezioneProduzione {
	

	public EsercentiArti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}

	@Override
	protected void liquidaComponente() {
		String codiceCompensi = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
		long maggioriCompensi = L(quadro + "000" + "002"  + "00000001");
		if (doc.esisteSezione(quadro, primaRiga, ultimaRiga) &&  L(codiceCompensi) < maggioriCompensi) {
			DIA(d.getInf().CONFERMA ,  "4607", codiceCompensi,  S(codiceCompensi), maggioriCompensi);
		}
		// The parent's processing runs whether or not the check fired.
		super.liquidaComponente();
	}

}
