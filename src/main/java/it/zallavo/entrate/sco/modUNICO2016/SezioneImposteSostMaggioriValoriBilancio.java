/*
 * Derives and checks four consecutive RQ rows starting at primaRiga, all in module 1. On row
 * primaRiga, 003 = 001+002, and 005 is the bracket tax on (003+004) minus the bracket tax on 004.
 * On row primaRiga+1, 003 = 001+002 and 005 is the bracket tax on 003 alone. Row primaRiga+2
 * column 005 adds the two 005 values, and row primaRiga+3 column 001 is 30% of that sum. Each step
 * reads fields written by the steps before it, so their order must be kept.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImposteSostMaggioriValoriBilancio extends Sezione{
	
	protected void liquidaComponente() {
		double calcolato=0;
		String r = Util.formNum(3, primaRiga);
		
        //RQ011000300000001 = RQ011000200000001+RQ011000100000001
		String codice = quadro + r + "003" + "00000001";

		calcolato = L(quadro + r + "001" + "00000001") + L(quadro + r + "002" + "00000001");
		inserisciCampo(codice, calcolato);

		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	       // Colonna 005 = imposta a scaglioni su (003 + 004) meno imposta a scaglioni su 004
			codice = quadro + r + "005"  + "00000001";
	
		  // 003 is read back after inserisciCampo, so it holds 001+002. Example: 003=2,000,000 and
		  // 004=4,000,000 give a tax of 740,000 on 6,000,000 and 480,000 on 4,000,000, so
		  // 005=260,000. This is 003 taxed at the rates that apply above 004.
		  long IS = determinaImposta(L(quadro + r + "003" + "00000001")+L(quadro + r + "004" + "00000001"));
		  long IP = determinaImposta(L(quadro + r + "004" + "00000001"));

		  calcolato = IS - IP ;
		  inserisciCampo(codice, calcolato);
		  // The tax columns use CONFERMA, while the sums in column 003 use BLOCCANTE_NO_BP.
		  controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		  
		  	String r1 = Util.formNum(3, primaRiga+1);
			String codice1 = quadro + r1 + "003" + "00000001";
			double calcolato1 = L(quadro + r1 + "001" + "00000001") + L(quadro + r1 + "002" + "00000001");
			inserisciCampo(codice1, calcolato1);
			controllaUguaglianza(codice1, calcolato1, d.getInf().BLOCCANTE_NO_BP);
		     
		     codice = quadro + r1 + "005"  + "00000001";
			  calcolato = determinaImposta(L(quadro + r1 + "003" + "00000001"));
		
		   inserisciCampo(codice, calcolato);
		   controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		   
		   
		   String r2 = Util.formNum(3, primaRiga+2);
		   codice = quadro + r2 + "005"+ "00000001";
		   // Reads back the two 005 values stored above, so the rows must be handled in this
		   // order.
		   calcolato = L(quadro + Util.formNum(3, primaRiga) + "005" + "00000001")+
				         L(quadro + Util.formNum(3, primaRiga+1) + "005" + "00000001");
		    
         	inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
            
            String r3 = Util.formNum(3, primaRiga+3);
            codice = quadro + r3 + "001"+ "00000001";
        	   // Example: 005=1000 on row primaRiga+2 gives 300 in column 001 of row primaRiga+3.
        	   calcolato = Math.round(L(quadro + Util.formNum(3, primaRiga+2) + "005" + "00000001")*0.30);
        		inserisciCampo(codice, calcolato);
        			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
					}

	
	public SezioneImposteSostMaggioriValoriBilancio(Trace d,ContenutoDocumento doc, int primaRiga) {
		super(d, doc, "RQ", primaRiga);
	}

	/**
	 * Applies 12% below 5,000,000, 14% on the next 5,000,000 and 16% on the rest, rounding the
	 * double result. Example: 12,000,000 gives 600,000+700,000+320,000 = 1,620,000.
	 */
	long determinaImposta(long imponibile) {
		double imposta=0;
		
		if (imponibile < 5000000) {
			imposta = imponibile *0.12;
		} else if (imponibile < 10000000) {
			imposta = 5000000 * 0.12 + (imponibile - 5000000) * 0.14;
		} else {
			imposta = 5000000 * 0.12 + 5000000 * 0.14 + (imponibile - 10000000) * 0.16;
		}
		return  Math.round(imposta);
	}
}
