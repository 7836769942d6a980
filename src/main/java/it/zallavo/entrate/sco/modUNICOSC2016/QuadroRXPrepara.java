/*
 * Builds the carry-over values and the integrative-declaration steps for this form year on top of
 * the inherited `QuadroRXPrepara`. `impostaRiporti` fills chosen slots of `riporti` with amounts
 * read through `L` from other sections' fields; slots 1 and 3 come from helpers.
 * `liquidaIntegrativa` first settles field B11 from the presence of section VA, then runs the
 * signature section and the compiled-sections section in that order.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.FirmaDichiarazione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXPrepara extends  it.zallavo.entrate.sco.modUNICO2016.QuadroRXPrepara{
		
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d,doc,quadroDaLiquidare,27,new int[]{1},41);
	}

	protected void impostaRiporti() {
		riporti[1]=getRiporto1(); 
		riporti[2]=L("RK02700100000001"); 
		riporti[3]=getRiporto3();
		riporti[5]=L("RM00500600000001");
		riporti[19]=L("RQ04302500000001");
		riporti[20]=L("RQ04801300000001");
		riporti[21]=L("RQ04900700000001");
		riporti[27]=L("RQ06202200000001");
	 }
	 
	protected void liquidaIntegrativa() {
		// Without section VA, B11 is forced to 0. With VA, a zero B11 becomes 1 and any nonzero
		// value is left as it is.
		if (!doc.dich.esisteQuadro("VA")){
			inserisciCampo("B11", "0");
		} else {
			if (L("B11")==0)
				inserisciCampo("B11", "1");
		}
		
		Sezione sez = new FirmaDichiarazione(d,doc,"AN",86,85,11);
		sez.liquida();
		
		sez= new CaselleQuadriCompilati(d,doc);
		sez.liquida();
	}

	private long getRiporto1(){
		long riporto=0;
		// TRUST == 2 wins over TRASPARENZA, and the consolidated case only remains when neither
		// applies. That case reads GC when the declaration has it and GN otherwise.
		if (!((InfUnico) d.getInf()).TRASPARENZA &&  !((InfUnico) d.getInf()).CONSOLIDATO && ((InfUnico) d.getInf()).TRUST!=2)
			riporto=L("RN02400100000001")-L("RN02500100000001")-L("RQ00700100000001");
		else if (((InfUnico) d.getInf()).TRUST == 2 )
			riporto=L("PN01400100000001")-L("RQ00700100000001");
		 else if (((InfUnico) d.getInf()).TRASPARENZA)
			riporto=L("TN00900100000001")-L("RQ00700100000001");
		 else if (!doc.dich.esisteQuadro("GC"))
			riporto=L("GN01100100000001")-L("RQ00700100000001");
		else 
			riporto=L("GC01100100000001")-L("RQ00700100000001");
		
		// A negative result is floored, e.g. 1000 - 300 - 800 = -100 gives 0.
		if (riporto<0)
			riporto=0; 
		return riporto;
	}
	
	private long getRiporto3(){
		long comodo=0;
				
		// Adds columns 2 and 3 of row 2 on every RI module, whose number is zero-padded to 8
		// digits.
		for (int mm=1;mm<=doc.dich.maxModuliDaQuadro("RI");mm++){
			String nMod=Util.formNum(8, mm);
				comodo+=L("RI002022"+nMod);
				comodo+=L("RI003022"+nMod);
		  }
		// The absolute value is taken of the total, not of each term, e.g. -500 + 200 gives 300.
		comodo=Math.abs(comodo);
		return comodo;
	}	
}
