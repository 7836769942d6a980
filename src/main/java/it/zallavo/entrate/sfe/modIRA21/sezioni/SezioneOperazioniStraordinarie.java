/*
 * Checks a section that pairs section codes with activity codes and totals credits received across
 * every module. For each module, it checks five column pairs in row 036 for consistency and for a
 * known activity code. It then sums column 002 over the detail rows primaRiga to ultimaRiga-1. The
 * sum is written to the last row, column 001, module 1, and 1018 is raised on mismatch.
 */
package it.zallavo.entrate.sfe.modIRA21.sezioni;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.utility.Utility;

public class SezioneOperazioniStraordinarie extends Sezione {

	public SezioneOperazioniStraordinarie(Trace trace, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(trace, doc, quadro, primaRiga, ultimaRiga);
	}

	@Override
	protected void liquidaComponente() {
	       super.liquidaComponente();
	        String quadroRiga,codiceSezione, codiceAtt, codiceFiscale, creditoRicevuto,totaleCreditoRicevuto;
	        int maxModuli;
	        int i=0;
			int j=0;
			int k=0;
	        long totaleCreditiSezX = 0;
	        String modulo="";
	   		maxModuli=doc.dich.maxModuliDaQuadro(quadro);
	   		for(j=1; j<(maxModuli+1); j++){
	   			modulo=Util.formNum(8,j);
	   			// i takes the values 1, 3, 5, 7 and 9, so each step checks columns i and i+1. For
	   			// example, i=3 pairs 003 with 004, and the last pair is 009 with 010.
	   			for(i=1;i<11;i=i+2){
	   				quadroRiga= quadro + "036";
	   	            codiceSezione= quadroRiga + Util.formNum(3,i) + modulo;
	   	            codiceAtt= quadroRiga + Util.formNum(3,i + 1) + modulo;
	       	        // Both values in a pair must be zero or both nonzero; the zero side is the one
	       	        // flagged with 1016.
	       	        if (L(codiceSezione) == 0 && L(codiceAtt) != 0) {
	       	        	Utility.stampaErrore(1016,new Exception().getStackTrace()[0]);
	       	    		DIA(d.getInf().CONFERMA,"1016",codiceSezione,"");
	       	        }
	       	        if (L(codiceAtt) == 0 && L(codiceSezione) != 0) {
	       	        	Utility.stampaErrore(1016,new Exception().getStackTrace()[0]);
	       	    		DIA(d.getInf().CONFERMA,"1016",codiceAtt,"");       	        	
	       	        }
	    			// Only an activity code that is present is checked against Util.esisteCodAtt;
	    			// an unknown code is flagged with BLOCCANTE_NO_BP.
	    			if (doc.esisteCampo(codiceAtt) && ! Util.esisteCodAtt(S(codiceAtt))){
	    				Utility.stampaErrore(1012,new Exception().getStackTrace()[0]);
	    				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceAtt, "");
	    			}       	        	       	        	
	    		}
	   			// Detail rows exclude ultimaRiga, which receives the total. A present row with a
	   			// missing fiscal code or credit column is flagged, but its credit is still added.
	   			for(k = primaRiga; k<ultimaRiga;k++){
					codiceFiscale=quadro+Util.formNum(3,k)+Util.formNum(3,1)+modulo;
					creditoRicevuto=quadro+Util.formNum(3,k)+Util.formNum(3,2)+modulo;
					if(doc.dich.esisteQuadroRigaModello(quadro+Util.formNum(3,k)+modulo)){
						if(!doc.dich.esisteCampo(codiceFiscale)){
							Utility.stampaErrore(1016,new Exception().getStackTrace()[0]);
			                DIA(d.getInf().CONFERMA,"1016",codiceFiscale,"");
						}
						if(!doc.dich.esisteCampo(creditoRicevuto)){
							Utility.stampaErrore(1016,new Exception().getStackTrace()[0]);
			                DIA(d.getInf().CONFERMA,"1016",creditoRicevuto,"");
						}
						totaleCreditiSezX += L(creditoRicevuto);
					}
	    		} 
	   		}

	        // The total always goes to module 00000001, whatever number of modules was summed.
	        totaleCreditoRicevuto=quadro+Util.formNum(3, ultimaRiga)+"001"+"00000001";
	        inserisciCampo(totaleCreditoRicevuto, totaleCreditiSezX);
	        if (totaleCreditiSezX != L(totaleCreditoRicevuto)){
	        	Utility.stampaErrore(1018,new Exception().getStackTrace()[0]);
	        	DIA(d.getInf().CONFERMA, "1018", totaleCreditoRicevuto, S(totaleCreditoRicevuto), totaleCreditiSezX);
	        }
	   		
	}
	
}
