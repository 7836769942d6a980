/*
 * Checks the dates, capital figures and participation share of a net-equity section for one
 * module, using field codes built in the constructor. All three dates must be filled. The second
 * date must follow the first by exactly one day, and the third must not precede the second;
 * calcolaGiorni supplies the day count. The new capital may not be below the increase, and the
 * share is flagged unless the usage field in row 010 holds 2.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.DataTalvalix;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class OpStraordinariePatrimonioNetto_CapitaleSociale extends Sezione {
	long modulo_corrente;
	String codice_fiscale,data1,data2,data3,aumentoCapitale,nuovoCapitale,quotaPartecipazione,utilizzo;
	boolean esisteSezione;
	public OpStraordinariePatrimonioNetto_CapitaleSociale(ContenutoDocumento doc, String quadro,long numMod, int primaRiga, boolean esisteSezione) {
		super(doc, quadro, numMod, primaRiga);
		this.modulo_corrente=numMod;
		data1=quadro+Util.formNum(3,primaRiga)+"001";
		data2=quadro+Util.formNum(3,primaRiga)+"002";
		data3=quadro+Util.formNum(3,primaRiga)+"003";
		aumentoCapitale=quadro+Util.formNum(3,primaRiga+2)+"001";
		nuovoCapitale=quadro+Util.formNum(3,primaRiga+3)+"001";
		quotaPartecipazione=quadro+Util.formNum(3,primaRiga+4)+"001";
		// Usage is always read from row 010, column 001, whatever primaRiga is.
		utilizzo=quadro+"010001";

		this.esisteSezione=esisteSezione;
		
	}

	protected void liquidaComponente() {
		String modulo=Util.formNum(8,modulo_corrente);
		String codice;
		
		// Module 1 is always checked; other modules are checked only when esisteSezione is set.
		if (esisteSezione||modulo_corrente==1){
			
		codice=data1+modulo;
		if (!doc.dich.esisteCampo(codice))
			DIA(Costanti.CONFERMA,"1016",codice,"");
		
		codice=data2+modulo;
		if (!doc.dich.esisteCampo(codice))
			DIA(Costanti.CONFERMA,"1016",codice,"");
		else if (doc.dich.esisteCampo(data1+modulo)){
				// Runs only when both dates are present. 4156 is raised when the second date is
				// earlier than the first, or when the two are not exactly one day apart, so
				// 31122010 followed by 01012011 passes.
				if (! (Util.isData1minoreUgualeData2(S(data1+modulo), S(data2+modulo)))||
					 	calcolaGiorni(S(data1+modulo), S(data2+modulo))!=1)
				DIA(Costanti.CONFERMA,"4156",codice,S(codice));					
			}
		
		codice=data3+modulo;
		if (!doc.dich.esisteCampo(codice))
			DIA(Costanti.CONFERMA,"1016",codice,"");
		else if (doc.dich.esisteCampo(data2+modulo))
				if (! Util.isData1minoreUgualeData2(S(data2+modulo), S(data3+modulo)) ){
				DIA(Costanti.CONFERMA,"4157",codice,S(codice));					
			}
		
		codice=nuovoCapitale+modulo;
		// With an increase of 1000 and a new capital of 800, 4158 is raised with 1000 attached.
		if (L(codice)<L(aumentoCapitale+modulo))
			DIA(Costanti.CONFERMA,"4158",codice,S(codice),L(aumentoCapitale+modulo));
		
		codice=quotaPartecipazione+modulo;
		if (L(utilizzo+modulo)!=2&&doc.dich.esisteCampo(codice))
			DIA(Costanti.CONFERMA,"4200",codice,S(codice));
		
		 
		}
		

	}
	
	/**
	 * Dates are DDMMYYYY strings, since substring(4,8) is taken as the year. Each year in the
	 * range adds the getGiuliano difference between its bounds, using 0101 and 3112 of that year
	 * for intermediate bounds, plus 1 to cross into the next year. For 31122010 to 01012011, 2010
	 * gives 0 plus 1 and 2011 gives 0, so the total is 1. If the second year is earlier, the loop
	 * does not run and 0 is returned.
	 */
	private static int calcolaGiorni(String data1,String data2){
		int anno_inizio=0,anno_fine=0;
		anno_inizio=(Integer.parseInt(data1.substring(4,8)));
		anno_fine=Integer.parseInt(data2.substring(4,8));
		int giorni=0;
		String dataComodoInizio="",dataComodoFine="";
		for (int i=anno_inizio;i<=anno_fine;i++){
			if (i==anno_inizio)		
				dataComodoInizio=data1;
			else
				dataComodoInizio="0101"+Util.formNum(4,i);
			if (i==anno_fine)
				dataComodoFine=data2;
			else
				dataComodoFine="3112"+Util.formNum(4,i);
			
		DataTalvalix dataInizio=new DataTalvalix(dataComodoInizio),dataFine=new DataTalvalix(dataComodoFine);
		
		giorni+=dataFine.getGiuliano()-dataInizio.getGiuliano();
		if (i!=anno_fine)
			giorni++;
		}
		return giorni;
		}

}
