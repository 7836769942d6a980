/*
 * Prepares the RX quadro for this model on top of QuadroRXPrepara, with fixed parameters from the
 * constructor. liquidaIntegrativa sets the B11 flag from whether VA exists, then runs
 * CaselleQuadriCompilati. Two private helpers compute carry-over amounts from values read through
 * L.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRXPrepara;
import it.zallavo.entrate.sco.modRedditiSC2020.CaselleQuadriCompilati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXPreparaGenerale extends QuadroRXPrepara {

	public QuadroRXPreparaGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 34, new int[]{1}, 40, 42);
	}

	@Override
	protected void impostaRiporti() {

	}

	protected void liquidaIntegrativa() {
		// B11 is forced to 0 without VA, and with VA only a zero becomes 1.
		if ( ! doc.dich.esisteQuadro("VA") ) inserisciCampo("B11", "0");
		else if ( L("B11") == 0 ) inserisciCampo("B11", "1");

		Sezione sez = new CaselleQuadriCompilati(d, doc);
		sez.liquida();

	}

	// Riporto scelto in base a trasparenza, trust e consolidato, al netto di RQ007
	private long getRiporto1() {
		long riporto = 0L;
		// TRUST 2 wins over transparency, and the last two branches run only under consolidation,
		// picking GN011 or GC011. Example: RN024 1000, RN025 300 and RQ007 100 give 600.
		if ( ! ((InfRedditi) d.getInf()).TRASPARENZA && ! ((InfRedditi) d.getInf()).CONSOLIDATO
				&& ((InfRedditi) d.getInf()).TRUST != 2 ) {
			riporto = L("RN02400100000001") - L("RN02500100000001") - L("RQ00700100000001");
		} else if ( ((InfRedditi) d.getInf()).TRUST == 2 ) {
			riporto = L("PN01400100000001") - L("RQ00700100000001");
		} else if ( ((InfRedditi) d.getInf()).TRASPARENZA ) {
			riporto = L("TN00900100000001") - L("RQ00700100000001");
		} else if ( ! doc.dich.esisteQuadro("GC") ) {
			riporto = L("GN01100100000001") - L("RQ00700100000001");
		} else {
			riporto = L("GC01100100000001") - L("RQ00700100000001");
		}
		return riporto;
	}

	// Somma in valore assoluto dei righi RI002 e RI003 di tutti i moduli RI
	private long getRiporto3() {
		long comodo = 0L;
		for ( int mm = 1; mm <= doc.dich.maxModuliDaQuadro("RI"); mm++ ) {
			String nMod = Util.formNum(8, mm);
			comodo += L("RI002021" + nMod);
			comodo += L("RI003021" + nMod);
		}
		// The absolute value is taken of the total, not of each line, so RI002 500 and RI003 -800
		// give 300.
		comodo = Math.abs(comodo);
		return comodo;
	}

}
