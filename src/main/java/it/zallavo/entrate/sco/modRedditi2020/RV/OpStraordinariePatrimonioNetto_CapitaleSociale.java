/*
 * Checks one module of a section on extraordinary equity operations: three dates on the first row,
 * a capital increase, a new capital amount and a participation quota. Each field code is the
 * quadro, a three-digit row, a three-digit column and an eight-digit module number; the
 * constructor builds the prefixes and liquidaComponente appends the module. The checks run only
 * when the section exists or for module 1. A missing date raises 1016, dates out of order raise
 * 3507 or 3508, and amount rules raise 3509 or 3510.
 */
package it.zallavo.entrate.sco.modRedditi2020.RV;

import it.zallavo.entrate.dic.common.v4.DataTalvalix;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinariePatrimonioNetto_CapitaleSociale extends Sezione {

	long modulo_corrente;
	
	String codice_fiscale;
	
	/**
	 * Date prefixes for columns 001, 002 and 003 of the first row; for quadro "RV" and primaRiga
	 * 5, data1 is "RV005001".
	 */
	String data1,data2,data3;
	String aumentoCapitale;
	String nuovoCapitale;
	String quotaPartecipazione;
	/**
	 * Fixed at row 010, column 001, so it does not move with primaRiga.
	 */
	String utilizzo;
	boolean esisteSezione;
	
	public OpStraordinariePatrimonioNetto_CapitaleSociale(Trace d,ContenutoDocumento doc, String quadro, long numMod,int primaRiga, boolean esisteSezione) {
		super(d,doc,quadro,numMod,primaRiga);
		modulo_corrente=numMod;
		data1=quadro + Util.formNum(3,primaRiga)+"001";
		data2=quadro + Util.formNum(3,primaRiga)+"002";	
		data3=quadro + Util.formNum(3,primaRiga)+"003";	
		aumentoCapitale=quadro + Util.formNum(3,primaRiga+2)+"001";
		nuovoCapitale=quadro + Util.formNum(3,primaRiga+3)+"001";
		quotaPartecipazione=quadro + Util.formNum(3,primaRiga+4)+"001";
		utilizzo=quadro + "010001";     
		this.esisteSezione=esisteSezione;
	}

	@Override
	protected void liquidaComponente() {
		String modulo=Util.formNum(8,modulo_corrente);
		
		// Module 1 is always checked, even when esisteSezione is false.
		if (esisteSezione || modulo_corrente==1) {
			
			String codace=data1+modulo;
			if(!doc.dich.esisteCampo(codace))
				DIA(d.getInf().CONFERMA, "1016" , codace , "");
			
			codace=data2+modulo;
			
			// The order of the dates is compared only when both dates are present; a missing
			// second date raises 1016 instead.
			if(!doc.dich.esisteCampo(codace))
				DIA(d.getInf().CONFERMA, "1016" , codace , "");
			else{ if(doc.dich.esisteCampo(data1+modulo))
					if(!Util.isData1minoreUgualeData2(S(data1+modulo),S(data2+modulo))) 							
						DIA(d.getInf().CONFERMA, "3507" , codace , S(codace));
			}
			
			
			codace=data3+modulo;
			if(!doc.dich.esisteCampo(codace))
				DIA(d.getInf().CONFERMA, "1016" , codace , "");
			else {if(doc.dich.esisteCampo(data2+modulo))
				if(!Util.isData1minoreUgualeData2(S(data2+modulo),S(data3+modulo))) 							
					DIA(d.getInf().CONFERMA, "3508" , codace , S(codace));
			}
		
			
			codace=nuovoCapitale+modulo;

			// Raises 3509 when the new capital is smaller than the capital increase, and passes
			// the increase along as the comparison value.
			if(L(codace)<L(aumentoCapitale+modulo))
				DIA(d.getInf().CONFERMA, "3509" , codace , S(codace), L(aumentoCapitale+modulo));

			codace=quotaPartecipazione+modulo;
			// A participation quota may be filled in only when the utilizzo field of the same
			// module equals 2.
			if(L(utilizzo+modulo)!= 2 && doc.dich.esisteCampo(codace))
				DIA(d.getInf().CONFERMA, "3510" , codace , S(codace));
			
			
		}
	}
	
	/**
	 * Counts the days from data1 to data2, reading the year from characters 4 to 8 of each date,
	 * by summing the getGiuliano difference within each calendar year and adding one day at each
	 * year boundary. For example, "30122019" to "02012020" gives 1 + 1 for 2019 and 1 for 2020, so
	 * 3.
	 */
	private static int calcolaGiorni(String data1, String data2) {  
 		int anno_inizio=0;
 		int anno_fine=0;
 		
 		anno_inizio = Integer.parseInt(data1.substring(4, 8));
 	
 		anno_fine = Integer.parseInt(data2.substring(4, 8));
 	
 		int giorni=0; 		
 		String dataComodoInizio="";
 		String dataComodoFine="";
 		
 		for (int i = anno_inizio; i <= anno_fine; i++) {
	
 			if(i==anno_inizio){
 				dataComodoInizio=data1;
 			}else{
				dataComodoInizio="0101"+Util.formNum(4,i);
 			}
 			
 			if(i==anno_fine){
 				dataComodoFine=data2;
			}else{
				dataComodoFine="3112"+Util.formNum(4,i);
			}	

 			DataTalvalix dataInizio = new DataTalvalix(dataComodoInizio);
 			DataTalvalix dataFine = new DataTalvalix(dataComodoFine);	

 			giorni=giorni+(dataFine.getGiuliano()-dataInizio.getGiuliano());

 			if (i!=anno_fine) {
 				giorni=giorni+1;
 			}		 			
 		}
 		
 		
 		
		return giorni;
		 
 	}
	
}
