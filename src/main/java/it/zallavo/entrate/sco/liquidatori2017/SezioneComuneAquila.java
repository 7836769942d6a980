/*
 * Requires the imponibile field (column 001) and the imposta field (column 002) of each row to be
 * filled together, for every module up to getNumMaxMod() and every row from primaRiga to
 * ultimaRiga.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controlli unici della classe:
 * - se imponibile è compilato, obbligatoria imposta e viceversa
 */
public class SezioneComuneAquila extends Sezione {

	public SezioneComuneAquila(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

	
	/**
	 * Controlli unici della classe:
	 * - se imponibile è compilato, obbligatoria imposta e viceversa 
	 */
	@Override
	protected void liquidaComponente() {
		for(int indModulo = 1; indModulo <= getNumMaxMod(); indModulo++) {
			String modulo = Util.formNum(8, indModulo);
			for(int i = primaRiga; i <= ultimaRiga; i++) {
				String quadroRiga = quadro + Util.formNum(3, i);
				String codiceImponibile = quadroRiga + "001" + modulo;
				String codiceImposta = quadroRiga + "002" + modulo;
				// When only one of the pair is nonzero, the empty one is reported with
				// BLOCCANTE_NO_BP and code 1016; rows are not tested for existence first.
				if(L(codiceImponibile) != 0) {
					if(L(codiceImposta) == 0)	DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceImposta, "");
				}
				if(L(codiceImposta) != 0) {
					if(L(codiceImponibile) == 0)DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceImponibile, "");
				}
			}
		}
	}
	

}
