/*
 * Fills the riporti array used by the RX carry-over logic. Each entry is taken from fields in the
 * RN, PN, TN, GN/GC, RK, RI, RM and RQ quadri, and sums that run across modules cover every module
 * of their quadro. Several entries are floored at 0, and some entries keep only the size of a
 * negative value.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2011.QuadroRXPrepara {
	protected void impostaRiporti(){
		if (!Inf.TRASPARENZA && !Inf.CONSOLIDATO && Inf.TRUST != 2)
			riporti[1] = L("RN02400100000001")-L("RN02500100000001")-L("RQ00700100000001");
		else if(Inf.TRUST == 2)
			riporti[1] = L("PN01300100000001")-L("RQ00700100000001");
		else if(Inf.TRASPARENZA)
			riporti[1] = L("TN00900100000001")-L("RQ00700100000001");
		else if (!doc.dich.esisteQuadro("GC")) {
			riporti[1] = L("GN01100100000001")-L("RQ00700100000001");
		} else {
			riporti[1] = L("GC01100100000001")-L("RQ00700100000001");
		}
		
		if(riporti[1] < 0)
			riporti[1] = 0;
		
		riporti[rigaIVACredito] = IVA_credito;
		riporti[3] = L("RK02700100000001");

		long comodo=0;
		// Sums column 21 of RI rows 2 and 3 across RI modules. The absolute value is applied to
		// the total, not to each term, so -300 and 100 give 200.
		for(int mm=1;mm<=doc.dich.maxModuliDaQuadro("RI");mm++){
			String nMod=Util.formNum(8,mm);
			comodo+=L("RI002021"+nMod);
			comodo+=L("RI003021"+nMod);
		}
		
		comodo=Math.abs(comodo);	
		
		riporti[5] = comodo;

		riporti[7] = L("RM00500600000001");
		
		riporti[21] = L("RQ04301700000001");
		riporti[22] = L("RQ04401000000001");
		riporti[23] = L("RQ04500500000001");
		
		comodo=0;
		// Sums column 14 minus column 13 over the RQ modules, floored at 0 only after summing. A
		// negative module therefore offsets a positive one.
		for(int m=1; m <=doc.dich.maxModuliDaQuadro("RQ"); m++){
			String nMod=Util.formNum(8,m);
			comodo=comodo+L("RQ051014"+nMod)-L("RQ051013"+nMod);
			
		}
		comodo=Math.max(0,comodo);
		riporti[26] = comodo;

		
		comodo=0;
		// Only a negative value is carried, as its magnitude. Zero or a positive value gives 0.
		// The same pattern is repeated for columns 9 and 13.
		if (L("RQ05300500000001")<0)
			comodo=Math.abs(L("RQ05300500000001"));
		riporti[27]=comodo;
		
		comodo=0;
		if (L("RQ05300900000001")<0)
			comodo=Math.abs(L("RQ05300900000001"));
		riporti[28]=comodo;
		
		comodo=0;
		if (L("RQ05301300000001")<0)
			comodo=Math.abs(L("RQ05301300000001"));
		riporti[29]=comodo;
		
		
	}
	
	protected void liquidaIntegrativa(){
		Sezione sez=new CaselleQuadriCompilati(doc);
		sez.liquida();
	}
	
	public QuadroRXPrepara(ContenutoDocumento doc,String quadroDaLiquidare){
		// The superclass receives the row numbers 29, 2 and 34 along with the document and the
		// quadro to liquidate.
		super(doc,quadroDaLiquidare,29,2,34);	
	}
}
