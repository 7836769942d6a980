/*
 * Prepares RX data for this return: one hook adds two RI fields over each RI module into a local
 * total, and the amendment step sets B11 from the presence of VA before liquidating the
 * CaselleQuadriCompilati section. It reuses the settings QuadroRXGenerale gives its parent.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRXPrepara;
import it.zallavo.entrate.sco.modRedditiNC2020.CaselleQuadriCompilati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXPreparaGenerale extends QuadroRXPrepara {
	
	@Override
	protected void impostaRiporti() {

		// The total starts at zero, so a return with no RI modules leaves it zero.
		long comodo = 0;

		for (int mm = 1; mm <= doc.dich.maxModuliDaQuadro("RI"); mm++) {
			String nMod13 = Util.formNum(8, mm);
			// RI002022  RI003022
			comodo = comodo + L("RI002022" + nMod13);
			comodo = comodo + L("RI003022" + nMod13);
		}
		comodo = Math.abs(comodo);
	}

	protected void liquidaIntegrativa() {
		// campo B11: 0 senza quadro VA, altrimenti 1 se non valorizzato
		if (!doc.dich.esisteQuadro("VA")) 
			inserisciCampo("B11", "0");
		else if (L("B11") == 0) 
			inserisciCampo("B11", "1");

		Sezione sez = new CaselleQuadriCompilati(this.d, this.doc);
		sez.liquida(); 		
	}

	public QuadroRXPreparaGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 16, new int[] {1}, 21, 23);
	}
}
