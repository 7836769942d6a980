/*
 * For every module up to getNumMaxMod, checks rows 14 to 18 of quadro NI. Each present row with
 * column 001 empty (L equal to 0) gets DIA code 1016 at CONFERMA severity. Nothing is computed or
 * written.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneIIIQuadroNI extends Sezione {

	
	
	@Override
	protected void liquidaComponente(){
		for (int indmod = 1;indmod <= getNumMaxMod();indmod++) {
			final String modulo = Util.formNum(8,indmod);
			for (int indriga = primaRiga;indriga <= ultimaRiga;indriga++) {
				final String riga = Util.formNum(3,indriga);

				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					
					
					String codice = quadro+riga+"001"+modulo;
					if (L(codice) == 0) {
						DIA(d.getInf().CONFERMA,"1016",codice,"");
					}
					

				}
			}
		}
	}


	

	public SezioneIIIQuadroNI(Trace d, ContenutoDocumento doc, long numMaxmod) {
		super(d, doc, "NI", numMaxmod, 14, 18);
		
	} 


}
