/*
 * Fills the RX carry-forward amounts from other quadri, choosing the source by the InfUnico
 * taxpayer flags. It also sets box B11 before running CaselleQuadriCompilati.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRXPrepara;
import it.zallavo.entrate.sco.modUNICOSC2016.CaselleQuadriCompilati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXPreparaGenerale extends QuadroRXPrepara {
	
	public QuadroRXPreparaGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 27, new int[]{1}, 41);
	}

	protected void impostaRiporti() {

		// Only slots 1, 2, 3, 5, 19, 20, 21 and 27 are set here; every other slot keeps the value
		// it already had.
		riporti[1] = getRiporto1();
		riporti[2] = L("RK02700100000001");
		riporti[3] = getRiporto3();
	    
		riporti[5] = L("RM00500600000001");

	    riporti[19] = L("RQ04302300000001");

	    riporti[20] = L("RQ04801200000001");

	    riporti[21] = L("RQ04900700000001");
	   
	    riporti[27] = L("RQ06201800000001");
	    		
		}

	/**
	 * B11 becomes 0 when quadro VA is absent. With VA present, a 0 is turned into 1 and any other
	 * value is left unchanged.
	 */
	protected void liquidaIntegrativa() {
		// Se NON c'è il quadro VA compilato, in VR va messo un
		// crocettamento di default
		if (!doc.dich.esisteQuadro("VA"))
			this.inserisciCampo("B11", "0");
		
		//resettiamo quel crocettamento errato
		else if(L("B11")==0)
			this.inserisciCampo("B11", "1");
			
		Sezione sez = new CaselleQuadriCompilati(d, doc);
		sez.liquida();		
	}
	
private long getRiporto1() {
		
	long riporto	=0;
			
	// Trust (TRUST 2) is tested before transparency. The consolidated branch is reached only with
	// CONSOLIDATO set and the other two off; it uses the GN row for a participant and the GC row
	// when quadro GC exists.
	if (!((InfUnico) d.getInf()).TRASPARENZA && !((InfUnico) d.getInf()).CONSOLIDATO &&  ((InfUnico) d.getInf()).TRUST !=2) //non trasparenza ne' trust
		riporto = L("RN02400100000001") - L("RN02500100000001") - L("RQ00700100000001");
	else {
		      if(((InfUnico) d.getInf()).TRUST==2)//trust
	                riporto = L("PN01400100000001") - L("RQ00700100000001");
	          else
                  if(((InfUnico) d.getInf()).TRASPARENZA)//trasparenza
	                riporto = L("TN00900100000001") - L("RQ00700100000001");
                  else { //soggetti consolidati
                        if (!doc.dich.esisteQuadro("GC"))//societa' partecipante
                             riporto = L("GN01100100000001") - L("RQ00700100000001");
                        else//societa' controllante
                             riporto = L("GC01100100000001") - L("RQ00700100000001");
                  }
		}
	
	// Negative results are floored at zero. For example, RN024 = 1000, RN025 = 200 and RQ007 = 900
	// give -100, so 0 is returned.
	if (riporto < 0) {
			riporto = 0;
       }
	
	return 	riporto;

  }	

		
	private long getRiporto3(){

		long comodo=0;
		
		for (int mm=1;mm<=doc.dich.maxModuliDaQuadro("RI");mm++){ 
		   String nMod=Util.formNum(8,mm);
		   
		   comodo += L("RI002021"+nMod);

		   comodo += L("RI003021"+nMod); 
		}

	    // Column 021 of RI rows 002 and 003 has been summed over every RI module, and the absolute
	    // value is returned. Module sums of -500 + 200 and -100 total -400, returned as 400.
	    comodo=Math.abs(comodo);
		return comodo; 
	}

}
