/*
 * Reads box B8 of the section named by quadro and records on the shared inf object whether the
 * declaration is forced; only the forced case also sets CONFERMA to 8.
 */
package it.zallavo.entrate.sco.modRedditi2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneForzaturaDic extends Sezione {

	public SezioneForzaturaDic(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}


	@Override
	protected void liquidaComponente() {
		// Any B8 value other than 1 clears the flag and leaves CONFERMA as it was.
		if (I("B8") == 1) {
			d.getInf().setDIC_FORZATA(true);
			d.getInf().CONFERMA = 8;
		} else {
			d.getInf().setDIC_FORZATA(false);
		}
	}

}
