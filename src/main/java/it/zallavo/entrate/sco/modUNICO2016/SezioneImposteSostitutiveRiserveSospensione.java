/*
 * For three rows from primaRiga, a SommaColonne over columns 1 to 7 is run, and each row's 007 is
 * added into column 001 of row primaRiga+3. That row's 003 is the bracket tax on (001+002) minus
 * the bracket tax on 002. When USC is set, a confirmation check compares 003 with 004+005. Column
 * 001 of row primaRiga+4 is 30% of column 003, or of 005 when USC is set.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori.v4.SommaColonne;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImposteSostitutiveRiserveSospensione extends Sezione {
	boolean USC = false;
	
	protected void liquidaComponente() {
		String codice;
		double calcolato=0;
      
		  String r = Util.formNum(3, primaRiga);
        // Exactly three rows, primaRiga to primaRiga+2. Each 007 is read only after liquida() has
        // run for that row.
        for (int i = primaRiga; i <= primaRiga + 2; i++) {
        	Riga RD1 = new SommaColonne(d,doc, quadro,i,1,7,d.getInf().BLOCCANTE_NO_BP);
        	RD1.liquida();
        	calcolato = calcolato + L(quadro + Util.formNum(3, i) + "007" + "00000001");
        }
        
		 // r now moves to the totals row primaRiga+3 and is reused by the steps after it.
		 r = Util.formNum(3, primaRiga + 3);
	   	  codice = quadro + r + "001"+ "00000001" ;
	   	  inserisciCampo(codice, calcolato);
		  
		  controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		  // Colonna 003 = imposta a scaglioni su (001 + 002) meno imposta a scaglioni su 002
		  codice = quadro + r + "003" + "00000001";
	
		   // Example: 001=3,000,000 and 002=4,000,000 give a tax of 600,000+280,000=880,000 on
		   // 7,000,000 and 480,000 on 4,000,000, so 003=400,000.
		   long IS = determinaImposta(L(quadro + r + "001"+ "00000001") + L(quadro + r + "002"+ "00000001"));
		   long IP = determinaImposta(L(quadro + r + "002"+ "00000001"));
	   
		   calcolato = IS - IP ;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
			// USC comes from the constructor and is false unless the four-argument form is used.
			if (USC) {
				
				codice = quadro + r + "005"+ "00000001";
			calcolato =        L(quadro + r + "004"+ "00000001")+
			                   L(quadro + r + "005"+ "00000001");
			    // Controllo: colonna 003 = colonna 004 + colonna 005
				
				if (L(quadro + r + "003" + "00000001") != calcolato) {
					// The message carries the sum 004+005 and the difference 003−004.
					DIA(d.getInf().CONFERMA, "5898", codice, String.valueOf((long) calcolato), String.valueOf((L(quadro + r + "003"+ "00000001") - L(quadro + r + "004"+ "00000001"))));
				}
			}
			
			  // Controllo: colonna 001 della riga successiva = 30% della colonna 003 (005 se USC)
			 r = Util.formNum(3, primaRiga+4);
			 codice = quadro + r + "001"+ "00000001";
			// The 30% base column depends on USC: 003 by default, 005 when USC is set.
			String col = "003";
			if (USC)
			col = "005";
		
			// Example: a base of 400,000 gives 120,000 in column 001 of row primaRiga+4.
			calcolato = Math.round(L(quadro + Util.formNum(3, primaRiga+3) + col + "00000001") * 0.3); 
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
				}
	

	public SezioneImposteSostitutiveRiserveSospensione(Trace d, ContenutoDocumento doc, int primaRiga) {
    this(d,doc, primaRiga, false );
	}
	
	public SezioneImposteSostitutiveRiserveSospensione(Trace d,ContenutoDocumento doc, int primaRiga, boolean USC) {
		super(d,doc, "RQ", primaRiga);
		this.USC = USC;
					}

	/**
	 * Same brackets as the other bracket calculation: 5,000,000 exactly falls in the second branch
	 * and gives 600,000, so the steps join without a jump.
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
