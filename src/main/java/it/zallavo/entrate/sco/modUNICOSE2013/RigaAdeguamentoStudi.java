/*
 * Checks one row on module 1: columns 001 and 002 must be both zero or both nonzero. Whichever
 * column is zero while the other is not gets blocking 1016.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class RigaAdeguamentoStudi extends Riga {
	public RigaAdeguamentoStudi(Trace d, ContenutoDocumento doc, String quadro, int riga) {
		super(d, doc, quadro, riga, 1L);
	}		
	
	protected void liquidaComponente() {
		String quadroRiga = quadro + Util.formNum(3, riga);
		String codiceImponibile = quadroRiga + "001" + "00000001";
		String codiceImposta = quadroRiga + "002" + "00000001";
		
		// For example, 001 = 500 with 002 = 0 flags column 002.
		if (L(codiceImponibile) != 0 && L(codiceImposta) == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceImposta,"");
		}
		if (L(codiceImposta) != 0 && L(codiceImponibile) == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceImponibile,"");
		}
								
	} //fine comp
	
}
