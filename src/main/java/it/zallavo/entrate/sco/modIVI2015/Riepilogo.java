/*
 * Recounts the existing PR rows over the same 100 by 25 grid used by QuadroIVI, then calls DIA
 * with 1012 and the count if position 17 of the B record holds different text, or if rows exist
 * while B15 is filled in.
 */
package it.zallavo.entrate.sco.modIVI2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class Riepilogo extends Quadro {

	public Riepilogo(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare) {
		super(d, doc, "TT", quadroDaLiquidare);
	}

	protected void preliquidaComponente() {

	}

	protected void liquidaComponente() {
		int count=0;
		for(int i=1;i<=100;i++){
			String modulo=Util.formNum(8, i);
			for(int j=1;j<=25;j++){
				String riga=Util.formNum(3, j);		
				if(doc.dich.esisteQuadroRigaModello("PR", riga, modulo)){
					count++;
				}		
			}
		}
		if(!doc.recB.prendiValore(17).equals(""+count))
			DIA(16, "1012", restituisciCodiceCampo("B17"), S("B17"),count);
		if(count >0 && (doc.esisteCampo("B15") || doc.esisteCampo("B15")))
			DIA(16, "1012", restituisciCodiceCampo("B17"), S("B17"),count);
	}
}
