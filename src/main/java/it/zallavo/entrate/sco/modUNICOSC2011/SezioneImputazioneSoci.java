/*
 * Checks and fills the rows that split income or losses among partners, then checks the totals
 * against them. liquidaComponente visits each existing row from primaRiga to ultimaRiga in every
 * module up to getNumMaxMod(). For each row it validates the fiscal code, profit percentage and
 * loss percentage columns and recomputes columns 4 to 6 from TN amounts. Local sums of income,
 * losses, unoffset losses, percentages and a row count are then compared with TN00200400000001,
 * TN00400200000001 and 100, with rc and Costanti.ASSISTENZA choosing severity, code and reported
 * field.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
* Sezione Imputazione redditi/perdite ai soci 
*/
public class SezioneImputazioneSoci extends Sezione {
	/**
	 * Set by the constructor and passed to DIA in the closing total checks; under
	 * Costanti.ASSISTENZA it also sets the 5417 severity, and a value of 16 adds 5 to code 5411.
	 */
	int rc;

	protected void liquidaComponente() {
		double partecipazione_utili=0;
			double partecipazione_perdite=0;
			long perdite=0;
		long perdite_non_compensate=0;
		long tolleranza=0;
		long redditi=0;
		String codice,riga;
	
		// controllo 5489
		codice=quadro+Util.formNum(3,primaRiga)+"000"+"00000001";
		if (L(codice)==1 && L("TN00000100000001")==1) 
			DIA(Costanti.BLOCCANTE_NO_BP,"5489",codice,S(codice));
		
		for (int m=1; m<=getNumMaxMod(); m++) {	
			String modello=Util.formNum(8,m); 
			for (int r=primaRiga; r<=ultimaRiga; r++) {
				riga=Util.formNum(3,r);
				// Rows absent from doc.dich are skipped and add nothing to the sums or to
				// tolleranza.
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modello)) {
						// legge il codice fiscale
							codice=quadro+riga+"001"+modello;
							// An absent fiscal code and one of eleven zeros both give 1016, and
							// the 5089 and 5090 checks run only otherwise.
							if (!doc.dich.esisteCampo(codice) || S(codice).equals("00000000000")) {
								DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
							}
							else {
								if (L("TN00000100000001")==1 && !Util.isNumericoAssoluto(S(codice))) 
									DIA(Costanti.BLOCCANTE_NO_BP,"5089",codice,S(codice));
								if (L("TN00000100000001")==2 && L(quadro+riga+"007"+modello)==0 && Util.isNumericoAssoluto(S(codice))) 
									DIA(Costanti.BLOCCANTE_NO_BP,"5090",codice,S(codice));
							}
						// legge la percentuale
						  codice=quadro+riga+"002"+modello;
							if (!doc.dich.esisteCampo(codice))
								DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
							else 
								if (L("TN00000100000001")==1 && D(codice)<10) 
									DIA(Costanti.BLOCCANTE_NO_BP,"5091",codice,S(codice));
						// percentuali perdite
							codice=quadro+riga+"003"+modello;
							// A zero loss percentage is reported when the row shows a negative
							// column 4 or a positive column 6.
							if (D(codice)==0 && (L(quadro+riga+"004"+modello)<0 || L(quadro+riga+"006"+modello)>0)) 
								DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
						// imputazione	
							codice=quadro+riga+"004"+modello;
							double calcolato=0;
							// A positive TN00400200000001 rewrites column 4 as that amount times
							// the column 2 percentage over 100, e.g. 10000 * 25 / 100 = 2500;
							// otherwise a positive column 4 is zeroed and reported.
							if (L("TN00400200000001")>0) {
								calcolato=D("TN00400200000001")*D(quadro+riga+"002"+modello)/100; 
								inserisciCampo(codice,calcolato);
								controllaMoltiplicazione(codice,calcolato,Costanti.CONFERMA);
							}
							else if (L(codice)>0) {
								inserisciCampo(codice,0.0);
								DIA(Costanti.BLOCCANTE_NO_BP,"5461",codice,S(codice));
							}	
							else if (Math.abs(L(codice))>L("TN00200400000001")) 
								DIA(Costanti.CONFERMA,"5462",codice,S(codice),(long) -1*L("TN00200400000001"));	
							// Column 4 is read after any rewrite: positive values go to redditi,
							// zero or negative ones add their absolute value to perdite.
							if (L(quadro+riga+"004"+modello)>0) redditi+=L(quadro+riga+"004"+modello);
							else perdite+=Math.abs(L(quadro+riga+"004"+modello));									
			 				perdite_non_compensate+=L(quadro+riga+"006"+modello);
						// riproduzioni
							codice=quadro+riga+"005"+modello;
							calcolato=D("TN00400100000001")*D(quadro+riga+"002"+modello)/100; 
							inserisciCampo(codice,calcolato);
							controllaMoltiplicazione(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
							codice=quadro+riga+"006"+modello;
							calcolato=0;
							// Column 6 stays zero unless both TN amounts are positive.
							if (D("TN00400100000001")>0 && D("TN00200400000001")>0) 
								calcolato=D("TN00200400000001")*D(quadro+riga+"003"+modello)/100; 
							inserisciCampo(codice,calcolato);
							controllaMoltiplicazione(codice,calcolato,Costanti.BLOCCANTE_NO_BP);	

			 			// tolleranza counts processed rows, allowing one unit per row in the
			 			// closing checks: with three rows, 1000 against 997 passes.
			 			tolleranza+=1;     
      			partecipazione_utili+=D(quadro+riga+"002"+modello);
							partecipazione_perdite+=D(quadro+riga+"003"+modello);	
				}						
			}
		}
		
		int diagnAssistenza=0;
		if (Costanti.ASSISTENZA && rc==16) diagnAssistenza=5;
		
		// controllo partecipazione=100%
		int rcAppo=4;
		if (Costanti.ASSISTENZA) rcAppo=rc;
		String diagnSoci="5098";
		String codiceSoci=quadro+"030002"+"<"+quadro+"031002"+","+quadro+"032002"+","+quadro+"033002";
		// Profit percentages must total 100 within one point: 99.5 passes, 98.9 is reported.
		if (Math.abs(partecipazione_utili-100) >1) DIA(rcAppo,"5417",codiceSoci,Util.format(partecipazione_utili));
		codice="TN00200400000001";
		if (Costanti.ASSISTENZA) diagnSoci=Util.format(5411+diagnAssistenza);
		String dichSoci;
		long calcSoci;
		// Outside Costanti.ASSISTENZA the TN field is reported with its value and the computed sum
		// as expected; under it the row range is reported with the roles swapped.
		if (!Costanti.ASSISTENZA) {
			codiceSoci=codice;
			dichSoci=S(codice);
			calcSoci=perdite+perdite_non_compensate;
		}
		else {
			codiceSoci=quadro+"030004"+"<"+quadro+"031004"+","+quadro+"032004"+","+quadro+"033004";
			dichSoci=Util.format(perdite+perdite_non_compensate);
			calcSoci=L(codice);
		}
		// Losses 600 plus unoffset 400 give 1000; with two rows, 998 to 1002 pass.
		if (Math.abs(L(codice) - (perdite+perdite_non_compensate)) > tolleranza) 
			DIA(rc,diagnSoci,codiceSoci,dichSoci,calcSoci); 
		if (!Costanti.ASSISTENZA) {
			codice="TN00400200000001";
			if (Costanti.ASSISTENZA) diagnSoci=Util.format(5409+diagnAssistenza);
			if (!Costanti.ASSISTENZA) {
				codiceSoci=codice;
				dichSoci=S(codice);
				calcSoci=redditi;
			}
			else {
				codiceSoci=quadro+"030004"+"<"+quadro+"031004"+","+quadro+"032004"+","+quadro+"033004";
				dichSoci=Util.format(redditi);
				calcSoci=L(codice);
			}
			if (Math.abs(L(codice) - redditi) > tolleranza) 
				DIA(rc,diagnSoci,codiceSoci,dichSoci,calcSoci); 
		}
	}

	public SezioneImputazioneSoci(ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, int rc) {
			super(doc,quadro,numMaxmod, primaRiga, ultimaRiga); 
			this.rc=rc;
	}

}
