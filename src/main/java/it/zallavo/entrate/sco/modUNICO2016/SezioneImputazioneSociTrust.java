/*
 * Splits an income amount, and optionally a loss amount, across the rows of a table spread over
 * several modules, then checks that the split adds back up to each amount. A first pass counts the
 * rows present in all modules. A second pass writes each present row's share: the row's percentage
 * from column 003 when that is non-zero, or an equal share otherwise. The values read from
 * colReddito and colPerdita are added into fields. Last, each amount is compared with its sum,
 * within a tolerance of one unit for each row whose share is non-zero in the expected direction.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImputazioneSociTrust extends Sezione {
	int rc;
	/**
	 * Field prefixes without the module part; null or "" turns off the income or the loss part.
	 */
	String codice_reddito, codice_perdita;
	String colReddito = null;
	String colPerdita = null;
	/**
	 * Running sums and tolerance counters are fields that start at zero at construction and are
	 * only ever added to in liquidaComponente.
	 */
	double sommaValoriImputatiReddito = 0;
	double sommaValoriImputatiPerdita = 0;
	int tolleranza=0;
	int tolleranzaPerdita=0;
	
	protected void liquidaComponente() {
	// num_righi is the divisor for equal shares. It is used only inside a present row, so it is at
	// least 1 there.
	int num_righi = 0;
	
	// Conteggio le righe presenti
	for (int m = 1; m <= getNumMaxMod(); m++) {
		for (int r = primaRiga; r <= ultimaRiga; r++) {	 	  	 
		 if(doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r), Util.formNum(8, m))) {
			num_righi++;
		 }
			 
		}
	  }
	
	double calcolato = 0;
	
	for (int m = 1; m <= getNumMaxMod(); m++) {
	  String modello = Util.formNum(8, m);
  
	  for (int r = primaRiga; r <= ultimaRiga; r++) {
		 String riga = Util.formNum(3, r);
	 
	  	 if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {

		//Controllo: almeno una tra le colonne 001 e 002 deve essere presente
		   if (codice_reddito != null && !codice_reddito.equals("")) {
	      
			// Error 1016 is attached to 001 and is raised only when both 001 and 002 are missing.
			String codice = quadro + riga + "001" + modello;
			if(!doc.dich.esisteCampo(codice)) {
				if(!doc.dich.esisteCampo(quadro + riga + "002" + modello)) { 
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice,"");
				}
			}
		   
		//Controllo: colonna 004 = reddito * percentuale (colonna 003) / 100, altrimenti reddito ripartito in parti uguali
			
			codice = quadro + riga + "004" + modello;
			calcolato = 0;
			
			// Example: an income of 10,000 with 003=25 gives 2,500; with 003=0 and 4 rows it also
			// gives 2,500.
			if (D(quadro + riga + "003" + modello)!=0) {
			  calcolato =
					  (D(codice_reddito + "00000001") * D(quadro + riga + "003" + modello)/100);
			} else {
				
			  calcolato =
					  (D(codice_reddito + "00000001") / num_righi);
			}
			
		inserisciCampo(codice, calcolato);
		// rc is passed as the severity of the check.
		controllaMoltiplicazione(codice, calcolato, rc);
				
		// Each row with a positive stored 004 widens the tolerance by one unit.
		if  (L(quadro + riga + "004" + modello)>0) tolleranza++;
		
		// Valori imputati generale tabella
		 sommaValoriImputatiReddito+=D(quadro + riga + colReddito + modello);
	  }
	
		// Imputazione della perdita nella colonna colPerdita
	 
		if(codice_perdita!=null && !codice_perdita.equals("")) {
			// The loss share goes into the column colPerdita, using the same percentage or
			// equal-share rule as the income.
			String codice = quadro + riga +  colPerdita + modello;
			calcolato = 0;
			
			if (D(quadro + riga + "003" + modello)!=0) {
				 	calcolato =
					  (D(codice_perdita + "00000001") * D(quadro + riga + "003" + modello)/100);
			} else {
				
			  calcolato =
					  (D(codice_perdita + "00000001") / num_righi);
			}
			
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, rc);
		 	// For losses, the tolerance counts rows whose stored value is negative.
		 	if  (L(codice)<0) tolleranzaPerdita++;
			sommaValoriImputatiPerdita+=D(quadro + riga + colPerdita + modello);
	}		
	
	}
   }
  }
       	
			// Controllo: importo complessivo = somma dei valori imputati, entro la tolleranza
			String codiceCampo=null;
			
			if (codice_reddito != null && !codice_reddito.equals("")) {
	   	      codiceCampo = codice_reddito + "00000001" ;
	   	   		// Example: an amount of 10,000, a sum of 9,998 and a tolerance of 3 give an
	   	   		// allowed range of 9,997 to 10,003, so no message is raised.
	   	   		if (D(codiceCampo)>sommaValoriImputatiReddito+tolleranza || D(codiceCampo)<sommaValoriImputatiReddito-tolleranza) {
	   	   			// The message field is built from the fixed prefix PN027 and colReddito,
	   	   			// whatever quadro is.
	   	   			DIA( false, d.getInf().CONFERMA, "5997", "PN027"+colReddito+"00000001" , S(codiceCampo),sommaValoriImputatiReddito);
	   	   		}
			}
			
			if (codice_perdita != null && !codice_perdita.equals("")) {
				 codiceCampo = codice_perdita + "00000001" ;
				if (D(codiceCampo)>sommaValoriImputatiPerdita+tolleranzaPerdita || D(codiceCampo)<sommaValoriImputatiPerdita-tolleranzaPerdita) {
		   			DIA( false, d.getInf().CONFERMA, "5997", "PN027"+colPerdita+"00000001" , S(codiceCampo),sommaValoriImputatiPerdita);
		   		 }
			}
		
	}
	
	public SezioneImputazioneSociTrust(Trace d,ContenutoDocumento doc,
			String quadro, long numMaxmod, int primaRiga, int ultimaRiga, String codice_importo, String colReddito, int rc) {
		// Passes "" for codice_perdita and colPerdita, so only the income part runs.
		this(d,doc, quadro, numMaxmod, primaRiga, ultimaRiga, codice_importo, "",  colReddito, "", rc);
	}
	
	public SezioneImputazioneSociTrust(Trace d,ContenutoDocumento doc,
			String quadro, long numMaxmod, int primaRiga, int ultimaRiga, String codice_reddito,String codice_perdita, String colReddito,String colPerdita,  int rc) {	
		// Unlike the other sections, ultimaRiga is given explicitly by the caller.
		super(d,doc, quadro, numMaxmod, primaRiga, ultimaRiga);
		this.colReddito = colReddito;
		this.colPerdita = colPerdita;
		this.codice_reddito = codice_reddito;
		this.codice_perdita = codice_perdita;
		this.rc = rc;
	}

	
	
	
}
