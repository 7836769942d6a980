/*
 * Deletes five row/column entries before liquidation, then checks RS fields. Rows 070–072 need
 * column 001 in every module where they appear, row 079 column 002 is bounded by column 001, and
 * the two columns of row 110 are checked together.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRS extends Quadro {

	protected void preliquidaComponente() {

		// This overload takes an eight-character key of section, row and column, with no module
		// part.
		doc.dich.eliminaQuadroRigaColonna("RS075010");
		doc.dich.eliminaQuadroRigaColonna("RS076010");
		doc.dich.eliminaQuadroRigaColonna("RS088005");
		doc.dich.eliminaQuadroRigaColonna("RS089005");
		doc.dich.eliminaQuadroRigaColonna("RS090005");
		
	}
	
	protected void liquidaComponente() {

		double calcolato = 0;
		String codice;
		
		// le righe 70-72 presenti nel modulo devono avere la colonna 1 compilata
		for (int m=1;m<=getNumMaxMod();m++) {
			String modulo = Util.formNum(8, m);
			for (int r=70;r<=72;r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					// E.g. module 2, row 71 gives "RS07100100000002"; a zero value in column 001
					// counts as not filled.
					codice = quadro + riga + "001" + modulo;
					if (L(codice) == 0)
						DIA(((InfUnico)
								d.getInf()).CONFERMA,"1016",codice,"");
				}
			}
		}

		codice = "RS07900200000001";
		calcolato = D("RS07900100000001");
		// A negative column 001 is floored at zero, so any positive column 002 is then flagged.
		if (calcolato<0) calcolato = 0;
		if (D(codice) > calcolato)
			DIA(((InfUnico)d.getInf()).CONFERMA,"4501",codice,S(codice),calcolato);

		codice= "RS11000200000001";
		if (L(codice)==0 && L("RS11000100000001")==0) 
			DIA(((InfUnico)d.getInf()).CONFERMA,"5622",codice,"");
		// This diagnostic is attached to an MS field code rather than to the RS row.
		if (L(codice)!=0 && L("RS11000100000001")==1) 
			DIA(((InfUnico)d.getInf()).CONFERMA,"5623","MS00000000000001","");
		
	}
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RS", quadroDaLiquidare);
	}       
}
