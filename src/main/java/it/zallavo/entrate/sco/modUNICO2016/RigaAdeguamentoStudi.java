/*
 * Validates one row of module 1 of the given quadro by pairing column 1 with column 2; it only
 * raises diagnostics and writes no field.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Imponibile and imposta on the row must be both filled or both empty; whichever is missing gets
 * diagnostic 1016.
 */
public class RigaAdeguamentoStudi extends Riga {

	public RigaAdeguamentoStudi(Trace d, ContenutoDocumento doc, String quadro, int riga) {
		super(d, doc, quadro, riga,1L);

	}

	@Override
	protected void liquidaComponente() {

		String quadroRiga=quadro+Util.formNum(3, riga);

		String codiceImponibile=quadroRiga+"001"+"00000001";
		String codiceImposta=quadroRiga+"002"+"00000001";

		// A zero counts as empty, so imponibile 500 with imposta 0 flags the imposta field.
		if(L(codiceImponibile)!=0 && L(codiceImposta)==0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceImposta, "");
		}

		if(L(codiceImposta)!=0 && L(codiceImponibile)==0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceImponibile, "");
		}

	}
}
