/*
 * Requires columns 001 and 002 of each row, in every module of the section, to be both zero or
 * both non-zero. When only one is non-zero, the zero column is reported as missing with blocking
 * 1016.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class SezioneComuneAquila extends Sezione {
	
	public SezioneComuneAquila(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);}

	@Override
	protected void liquidaComponente() {
		
		for (int indModulo = 1; indModulo <= getNumMaxMod(); indModulo++) {
			
			String modulo = Util.formNum(8, indModulo);
			
			for (int indRiga = primaRiga; indRiga <= ultimaRiga; indRiga++) {
				String quadroRiga = quadro + Util.formNum(3, indRiga);
				String codiceImponibile = quadroRiga + "001" + modulo;
				String codiceImposta = quadroRiga + "002" + modulo;
				
				// For example, 001 = 1000 with 002 = 0 flags column 002. Both zero raises nothing,
				// so empty rows pass.
				if (L(codiceImponibile) != 0 && L(codiceImposta) == 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceImposta, "");
				
				if (L(codiceImposta) != 0 && L(codiceImponibile) == 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceImponibile, "");
			}
		}
	}
	
}
