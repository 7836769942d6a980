/*
 * Fills the riporti array of the shared RX preparation step with the amounts specific to this
 * model. It also runs CaselleQuadriCompilati for the integrative case. This method sets only slots
 * 1, 2, 3, 5, 19, 20, 21 and 27.
 */
package it.zallavo.entrate.sco.modUNICOSC2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2012.QuadroRXPrepara
{
	 public QuadroRXPrepara(Trace d,ContenutoDocumento doc,String quadroDaLiquidare){
	    super(d,doc,quadroDaLiquidare,27,2,41);
	}

    @Override
    protected void impostaRiporti() {
    	riporti[1]=getRiporto1();

    	// perdita creata nell'esercizio
    	riporti[2]=L("RK02700100000001");

    	riporti[3]=getRiporto3();

    	riporti[5]=L("RM00500600000001");

    	riporti[19]=L("RQ04301900000001");
    	riporti[20]=L("RQ04801200000001");
    	riporti[21]=L("RQ04900700000001");
    	riporti[27]=L("RQ06201400000001");
	}

	 @Override
	 protected void liquidaIntegrativa() {
	    	Sezione sez=new CaselleQuadriCompilati(d, doc);
	    	sez.liquida();
	}
	 /**
	  * Picks one source from the InfUnico flags in order. TRUST == 2 wins over TRASPARENZA, and
	  * the consolidated branches are reached only when neither applies; there, the presence of GC
	  * decides which one is used. Example: 1000 - 300 - 900 = -200 is clamped to 0.
	  */
	 private long getRiporto1() {
	    	long riporto=0L;
	    	// Entro nel primo "cassetto" se SINGOLO e SOGGETTO OPERATIVO
	    	if(!((InfUnico)d.getInf()).TRASPARENZA &&
	    			!((InfUnico)d.getInf()).CONSOLIDATO &&
	    			((InfUnico)d.getInf()).TRUST!=2) {
	    		//SINGOLO
	    		riporto =L("RN02400100000001")-L("RN02500100000001")-L("RQ00700100000001");
	    	}else if(((InfUnico)d.getInf()).TRUST==2){
	    		//TRUST
	    		riporto =L("PN01400100000001")-L("RQ00700100000001");
	    	}else if (((InfUnico)d.getInf()).TRASPARENZA){
	    		//TRASPARENZA
	    		riporto =L("TN00900100000001")-L("RQ00700100000001");
	    	}else if (! doc.dich.esisteQuadro("GC") ){
	    		//CONSOLIDATO POSIZIONE SINGOLA
	    		riporto =L("GN01100100000001")-L("RQ00700100000001");
	    	}else {
	    		//CONSOLIDATO POSIZIONE DI CAPOGRUPPO
	    		riporto =L("GC01100100000001")-L("RQ00700100000001");
	    	}

	    	if (riporto<0L)
	    		riporto=0L;

	    	return riporto;
	 }

	 /**
	  * Sums two fields over every RI module and takes the absolute value of the total, not of each
	  * term. Example: -500 + 100 + 200 = -200 gives 200. With no RI modules the loop is skipped
	  * and 0 is returned.
	  */
	 private long getRiporto3(){
	         long comodo=0L;
	         for (int mm=1 ; mm<=doc.dich.maxModuliDaQuadro("RI"); mm++)
	         {
	                 String nMod=Util.formNum(8,mm);

	                 comodo+=L("RI002021"+nMod);
	                 comodo+=L("RI003021"+nMod);
	         }

	         // si riporta il valore assoluto della somma
	         comodo = Math.abs(comodo);

	         return comodo;
	 }
}
