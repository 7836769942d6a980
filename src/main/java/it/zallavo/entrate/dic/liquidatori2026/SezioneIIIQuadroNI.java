/*
 * Checks rows 14 to 18 of quadro NI in every module where the row exists, raising confirmation
 * 1016 when column 001 of that row is zero.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class SezioneIIIQuadroNI extends Sezione { 
	
	@Override
	protected void liquidaComponente() {
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					
					String codice = quadro + riga + "001" + modulo;
					if(L(codice) == 0) DIA(d.getInf().CONFERMA, "1016", codice, "");

				}
			}
		}
	}
	
	
	
	/**
	 * Quadro and row range are fixed here; only the module count comes from the caller.
	 */
	public SezioneIIIQuadroNI(Trace trace, ContenutoDocumento doc, long numMaxmod) {
		super(trace, doc, "NI", numMaxmod, 14, 18);
	}	

}
