/*
 * Checks and recomputes the RM section of a return: for each module and each of its four rows it
 * checks the entered rate against expected rates, recomputes tax and net amounts and raises
 * diagnostics through DIA. Row results add up into a total written to row 005 of module 1, and,
 * unless the filer is transparent, into a debit or credit balance. Field keys are built as quadro
 * plus a three-digit row, a three-digit column and an eight-digit module number. All input comes
 * from the inherited D, L and S readers and the InfUnico object behind d.getInf().
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class QuadroRM extends Quadro {
	protected void liquidaComponente()
	{
		double calcolato = 0;
		long impostaDovuta = 0;
		// Transparent filers are TRUST 2 or 3 or have TRASPARENZA set; for them the rate checks,
		// the computed-tax check and the row and total balances are skipped.
		boolean trasparente = (((InfUnico)d.getInf()).TRUST==2) || (((InfUnico)d.getInf()).TRUST==3) || ((InfUnico)d.getInf()).TRASPARENZA;
		double aliquota_media = 0;
		double aliquota_robin=0;
		double aliquota_banca=0;
		double aliquota_non_operativi=0;
		double ALIQUOTA_MAX = 0;
		double NON_TRASP_ALIQUOTA_MAX1=0;
		double NON_TRASP_ALIQUOTA_MAX2=0;
		double NON_TRASP_ALIQUOTA_MAX3=0;
		double NON_TRASP_ALIQUOTA_MAX4=0;
		
		
		
		
		if(D("RN00600400000001") != 0){
			aliquota_media= (D("RN00700100000001") + D("RN00800100000001") ) / D("RN00600500000001") *100;
		}
		// Overrides any computed average with 27.5 whenever RN007001 is zero, even if the division
		// above ran.
		if(D("RN00700100000001") ==0) aliquota_media= 27.5;
		if(((InfUnico)d.getInf()).CODICE_ADDIZIONALE_IRES ==1 ) aliquota_robin=10.5; else aliquota_robin=0;
		if(((InfUnico)d.getInf()).CODICE_ADDIZIONALE_IRES ==2 ) aliquota_banca=8.5; else aliquota_banca=0;
		
		// Worked example: with CODICE_ADDIZIONALE_IRES 1, robin is 10.5 and banca 0, so
		// ALIQUOTA_MAX = 27.5 + 21.00 = 48.5; with code 2 it is 27.5 + 19.00 = 46.5.
		ALIQUOTA_MAX =  27.50 + Util.valoreDouble(Util.arrotondaDecimali(
        		Util.format(aliquota_robin + aliquota_banca + 10.5),2));
		// MAX1 and MAX2 are floored at 27.00; MAX2 is MAX1's sum plus 10.5 before the floor. E.g.
		// average 24 with no surcharge gives MAX1 27 and MAX2 34.5.
		NON_TRASP_ALIQUOTA_MAX1 =  Math.max(27.00, Util.valoreDouble(Util.arrotondaDecimali(
        		Util.format(aliquota_media +aliquota_robin + aliquota_banca),2)) );
		NON_TRASP_ALIQUOTA_MAX2 =  Math.max(27.00, Util.valoreDouble(Util.arrotondaDecimali(
        		Util.format(aliquota_media +aliquota_robin + aliquota_banca + 10.5),2)));
		NON_TRASP_ALIQUOTA_MAX3 =  27.50 + Util.valoreDouble(Util.arrotondaDecimali(
        		Util.format(aliquota_robin + aliquota_banca),2)) ;
		NON_TRASP_ALIQUOTA_MAX4 =  27.50 + Util.valoreDouble(Util.arrotondaDecimali(
        		Util.format( aliquota_robin + aliquota_banca +  10.5),2)) ;

		// "Controlli sui moduli"
		for (int mm=1; mm<=getNumMaxMod(); mm++){
			String modulo = Util.formNum(8,mm);
			
			// "Calcola l'imposta dovuta e rilevo le diagnostiche sui righi"
			for (int rr=1; rr<=4; rr++){
			    // "Azzeramento di alcuni dati calcolati"
			    String nRiga = Util.formNum(3,rr);
				// Columns 004 and 006 are reset for all four rows, including rows absent from the
				// module, so stale results never reach the total.
				inserisciCampo(quadro+nRiga+"004"+modulo,0.0);
				inserisciCampo(quadro+nRiga+"006"+modulo,0.0);
			    
    			if (doc.dich.esisteQuadroRigaModello(quadro+nRiga+modulo)){
        			if (!doc.dich.esisteCampo(quadro+nRiga+"001"+modulo))
                        DIA(((InfUnico)d.getInf()).CONFERMA,"1016",quadro+nRiga+"001"+modulo,"","");
        			if (!doc.dich.esisteCampo(quadro+nRiga+"002"+modulo))
                        DIA(((InfUnico)d.getInf()).CONFERMA,"1016",quadro+nRiga+"002"+modulo,"","");
    				String codice = quadro+nRiga+"003"+modulo;
        			    // Consolidated returns only need the rate to reach ALIQUOTA_MAX; others
        			    // must match one of two exact values, chosen by whether RN007001 is
        			    // positive.
        			    if(((InfUnico)d.getInf()).CONSOLIDATO) { //RM
        			    	if (D(codice)<ALIQUOTA_MAX){
            	               DIA(((InfUnico)d.getInf()).CONFERMA,"5415",codice,S(codice),ALIQUOTA_MAX); 
    			    		}
        			    	
        			    } else {
        				    	if(!trasparente)
        				    		if(L("RN00700100000001")> 0) {
        				    			if (D(codice) != NON_TRASP_ALIQUOTA_MAX1 && D(codice) != NON_TRASP_ALIQUOTA_MAX2)
        				                DIA(usaWarning,((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),String.valueOf(NON_TRASP_ALIQUOTA_MAX1)+" o "+String.valueOf(NON_TRASP_ALIQUOTA_MAX2));
        				    		} else {	//calcolato 0
        		    					 if (D(codice) != NON_TRASP_ALIQUOTA_MAX3 && D(codice) != NON_TRASP_ALIQUOTA_MAX4) 
        		    						DIA(usaWarning,((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),String.valueOf(NON_TRASP_ALIQUOTA_MAX3)+" o "+String.valueOf(NON_TRASP_ALIQUOTA_MAX4));
        				    		}		 
            			    }
    				    codice = quadro+nRiga+"004"+modulo;
    				    // Tax is base times rate over 100, rounded to a whole unit: base 1000 at
    				    // 27.5 gives 275.
    				    calcolato = Math.round((D(quadro+nRiga+"002"+modulo)*D(quadro+nRiga+"003"+modulo)/100));// arrotondamento
    				    inserisciCampo(codice,calcolato);
    				    if (!trasparente && !doc.dich.esisteCampo(codice)) {
    				        DIA(((InfUnico)d.getInf()).CONFERMA,"1016",codice,"","");
    	                }
    				    
    				    controllaMoltiplicazione(codice,calcolato, ((InfUnico)d.getInf()).CONFERMA);
    				    String diagn="1027";
    				    if (((InfUnico)d.getInf()).ASSISTENZA) diagn="5498";
    				    // The cap on column 005 is the computed tax for non-transparent filers and
    				    // the base in column 002 for transparent ones.
    				    if(!trasparente) {
    				    	calcolato=D(quadro+nRiga+"004"+modulo);
    				    } else {
    				    	calcolato=D(quadro+nRiga+"002"+modulo);
    				    }
    				    if (D(quadro+nRiga+"005"+modulo) > calcolato){
    				        DIA(((InfUnico)d.getInf()).CONFERMA,diagn,quadro+nRiga+"005"+modulo,S(quadro+nRiga+"005"+modulo),calcolato);
    				    }
    				    codice = quadro+nRiga+"006"+modulo;
    				    if(!trasparente ) {
    						// Net tax never goes negative: 200 tax with 300 in column 005 yields
    						// 0, not -100.
    						calcolato = D(quadro+nRiga+"004"+modulo)- D(quadro+nRiga+"005"+modulo);
    				    	if (calcolato<0.0) calcolato=0;
    						inserisciCampo(quadro+nRiga+"006"+modulo,calcolato);
    						controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
    				    }
    					// Runs for every existing row, transparent or not, reading column 006 as a
    					// long.
    					impostaDovuta = impostaDovuta + L(quadro+nRiga+"006"+modulo);
        			} 
			}    			  
			        
		}
		
		String modulo = Util.formNum(8,1);
		String codice = quadro+"005001"+modulo;
		inserisciCampo(codice,impostaDovuta);
		if (D(codice) != impostaDovuta){
	     	  DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),impostaDovuta);
	       }
		if(!trasparente) {
			double credito = 0;
	    	double debito = 0;
	    	// Balance = 005001 - 005002 + 005003 - 005004, e.g. 1000 - 200 + 0 - 300 = 500.
	    	calcolato = D(quadro+"005001"+modulo) - D(quadro+"005002"+modulo) + (D(quadro+"005003"+modulo)) - D(quadro+"005004"+modulo);
	    	if(((InfUnico)d.getInf()).CONSOLIDATO) {
	    		// Consolidated returns also subtract columns 008 and 009 of RS rows 075 and 076
	    		// from every RS module.
	    		for(int m=1; m<=doc.dich.maxModuliDaQuadro("RS"); m++){
		    		calcolato = calcolato - D("RS075008" + Util.formNum(8,m)) - D("RS075009" + Util.formNum(8,m)) - D("RS076008" + Util.formNum(8,m)) - D("RS076009" + Util.formNum(8,m)); 
		    	}
	    	}
	    	// A balance of exactly zero gives credit 0 and debit 0; only one of the two can be
	    	// non-zero.
	    	if (calcolato > 0) {
	    		debito = calcolato;
	    	} else {
	    		credito = Math.abs(calcolato);
	    	}		
	    	inserisciCampo(quadro+"005005"+modulo,debito);
	    	inserisciCampo(quadro+"005006"+modulo,credito);
	    	if (D(quadro+"005005"+modulo) != debito){
	      	  DIA(usaWarning,((InfUnico)d.getInf()).CONFERMA,"1018",quadro+"005005"+modulo, S(quadro+"005005"+modulo),debito);
	        }
	        if (D(quadro+"005006"+modulo) != credito){
	      	  DIA(usaWarning,((InfUnico)d.getInf()).CONFERMA,"1018",quadro+"005006"+modulo, S(quadro+"005006"+modulo),credito);
	        }	        
		} 
		
	}

	public QuadroRM(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		// Fixes the section code to RM and passes on the section to compute; usaWarning is kept
		// for the DIA calls that take it.
		super(trace, doc, "RM", quadroDaLiquidare);
		this.usaWarning=usaWarning;
	}
}
