/*
 * Fills the carry-over values for the RX form of this model and sets field B11. impostaRiporti
 * writes eight slots of riporti: six come from module-1 fields of RK, RM and RQ, and two are
 * computed. Slots this method does not write are left untouched. liquidaIntegrativa sets B11 and
 * then runs CaselleQuadriCompilati.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2016.QuadroRXPrepara {
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare,
			27,new int[]{1},41
		);
	}

	protected void impostaRiporti(){
		riporti[1] = getRiporto1(); // riferimento a RX
		riporti[2] = L("RK02700100000001");
		riporti[3] = getRiporto3();
	
		riporti[5] = L("RM00500600000001");
	
		riporti[19] = L("RQ04302300000001");
		
		riporti[20] = L("RQ04801200000001");
	
		riporti[21] = L("RQ04900700000001");
	
		riporti[27] = L("RQ06201800000001");
	
	}

	@Override
	protected void liquidaIntegrativa(){
		// Without a VA form B11 is forced to 0; with VA, a 0 becomes 1 and any other value stays
		// as it is.
		if (!doc.dich.esisteQuadro("VA"))
			inserisciCampo("B11","0");
		else if (L("B11")==0)
			inserisciCampo("B11","1");
		
		Sezione sez = new CaselleQuadriCompilati(d,doc);
		sez.liquida();
	}

	// riporto della riga 1: imposta a debito secondo il tipo di dichiarante, al netto di RQ007, mai negativo
	private long getRiporto1(){
		long riporto = 0;
	
		// Branch order matters: TRUST equal to 2 wins over TRASPARENZA. The last two branches run
		// only when CONSOLIDATO is set without TRASPARENZA or trust code 2, and they pick GN011 or
		// GC011 by whether GC exists.
		if ( !((InfUnico)d.getInf()).TRASPARENZA && !((InfUnico)d.getInf()).CONSOLIDATO && ((InfUnico)d.getInf()).TRUST!=2)
			riporto = L("RN02400100000001") - L("RN02500100000001") - L("RQ00700100000001");
		else if ( ((InfUnico)d.getInf()).TRUST==2 )
			riporto = L("PN01400100000001") - L("RQ00700100000001");
		else if ( ((InfUnico)d.getInf()).TRASPARENZA )
			riporto = L("TN00900100000001") - L("RQ00700100000001");
		else if ( !doc.dich.esisteQuadro("GC") )
			riporto = L("GN01100100000001") - L("RQ00700100000001");
		else
			riporto = L("GC01100100000001") - L("RQ00700100000001");
		
		// Example: RN024 1000, RN025 200 and RQ007 900 give -100, which is returned as 0.
		if ( riporto < 0 )
			riporto = 0;
		
		return riporto;
	}

	private long getRiporto3(){
		String nMod;
	
		long comodo=0;
		// Sums column 21 of rows 2 and 3 over every RI module; with no modules the result is 0.
		for(int mm=1; mm<=doc.dich.maxModuliDaQuadro("RI"); mm++){
			nMod=Util.formNum(8,mm);
			comodo+= L("RI002021" + nMod);
			comodo+= L("RI003021" + nMod);
		}
	
		// The sign is dropped on the total, not on each term: -300 and 100 give 200.
		comodo = Math.abs(comodo);
	
		return comodo;
	}
}
