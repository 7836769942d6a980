/*
 * Checks the RO frame of every module. Rows 001–009 need column 002 and rows 010–018 need column
 * 001. Column 017 of rows 010–018 is flagged when RL007A0100000001 is zero. getNumRighiRO counts
 * the present rows 010–018 over all modules.
 */
package it.zallavo.entrate.sco.modRSP2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRO extends Quadro {

	public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
		super(d, doc, "RO", quadroDaLiquidare);
		// rc is the severity passed with diagnostic 5411. Field initializers run before this
		// constructor body, so the constructor argument replaces the default 0.
		this.rc=rc;
	}
	
	int rc=0;

	@Override
	protected void liquidaComponente() {
		String modulo = "00000001";
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8, indmod);
			for (int indRiga = 1; indRiga < 10; indRiga++) {
				String rigaCorrente = Util.formNum(3, indRiga);
				
				if(doc.dich.esisteQuadroRigaModello(quadro, rigaCorrente, modulo) && !doc.esisteCampo(quadro+rigaCorrente+"002"+modulo))
					DIA(4,"1016", quadro+rigaCorrente+"002"+modulo,"","");
	
			}
	
			for (int indRiga = 10; indRiga <19; indRiga++) {
				String rigaCorrente = Util.formNum(3, indRiga);
				
				if (doc.dich.esisteQuadroRigaModello(quadro, rigaCorrente, modulo)) {
					if (!doc.esisteCampo(quadro + rigaCorrente + "001" + modulo))
						DIA(((InfRedditi) d.getInf()).CONFERMA,"1016", quadro + rigaCorrente + "001" + modulo,"","");
					if (doc.esisteCampo(quadro + rigaCorrente + "017" + modulo) && L("RL007A0100000001")==0) 
						DIA(rc,"5411", quadro + rigaCorrente + "017" + modulo,S(quadro + rigaCorrente + "017" + modulo),"");
				}

			}
		}
	}

	public int getNumRighiRO() {
		int numR=0;
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String modulo=Util.formNum(8, indmod);
			// This uses the same row range, 010–018, as the second check loop and counts one per
			// present row per module, so two modules each holding rows 010 and 011 give 4.
			for (int indRiga=10; indRiga<19; indRiga++) {
				String rigaCorrente = Util.formNum(3,indRiga);
				if (doc.dich.esisteQuadroRigaModello(quadro, rigaCorrente, modulo)) {
					numR++;					
				}
			}
		}
		return numR;
	}
}
