package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

public class Modello73012 extends ModelloLiquidazione implements Assistenza {
	
	/*
	 * Routine per la liquidazione del quadro E
	 */		
	private int liquidaE(String quadro) {

		int rc;

		rc=0;
		
		// Liquidazione della sezione I
		rc=Util.aggRc(rc,liquidaESezI(quadro));
		
		// Liquidazione della sezione II
		rc=Util.aggRc(rc,liquidaESezII(quadro));
	
		// Liquidazione della sezione III
		rc=Util.aggRc(rc,liquidaESezIII(quadro));
	
		// Liquidazione della sezione IV
		rc=Util.aggRc(rc,liquidaESezIV(quadro));
	
		// Liquidazione della sezione V
		rc=Util.aggRc(rc,liquidaESezV(quadro));
	
		// Liquidazione della sezione VI
		rc=Util.aggRc(rc,liquidaESezVI(quadro));
	
		// Restituisce il codice di ritorno
		return rc;
	}

	/*
	 * Routine per la liquidazione della sezione I
	 */		
	private int liquidaESezI(String quadro) {

		int rc, codice_onere, indmod, indriga, numMaxMod, i, indice;
		String miaRiga, mioModello, quadroRiga, mod1, mod2, mod3, codice, pannelloE, diagn, colonna;
		long importo;
		int[] contatore; 
		float[] cod;
		float comodo, limite, sommaE1_E3, RP11, RP12, RP22, PL137, c008001, c007001;
		
		rc=0;
		mod1="00000001";
		mod2="00000002";
		mod3="00000003";
		contatore=new int[16];
		comodo=0;
		limite=0;
		codice="";
		// Legge il numero massimo di moduli per il quadro
		numMaxMod=dich.maxModuliDaQuadro(quadro);
		RP11=0;
		RP12=0;
		RP22=0;

		
		// Determina il pannello di ingresso
		if (quadro.equals("ED")) pannelloE="XE";
		else pannelloE="YE";

		//ASSISTENZA
		if (d.getInf().ASSISTENZA) {
			// Assistance split: the total of 001001, 001002 and 002001 less 129 is reassigned,
			// filling 001001 first, then 002001, with any rest in 001002. Example: 100, 50, 200
			// gives 221, so RP11=100, then 121 is left, which is not above 200, so RP22=121 and
			// RP12=0.
			comodo=F(pannelloE+"001001"+mod1) + F(pannelloE+"001002"+mod1) + F(pannelloE+"002001"+mod1)-129;
			
			if (comodo<=0) {
				RP11=0;
				RP12=0;
				RP22=0;
			} else if (comodo>F(pannelloE+"001001"+mod1)) {
				RP11=F(pannelloE+"001001"+mod1);
				comodo=comodo-F(pannelloE+"001001"+mod1);
				if(comodo>D(pannelloE + "002001" + mod1)){
					RP22=F(pannelloE+"002001"+mod1);
					RP12=comodo-F(pannelloE+"002001"+mod1);
				} else {
					RP22=comodo;
					RP12=0;
				}
			} else {
				RP11=comodo;
				RP22=0;
				RP12=0;
			}
		}
		
		// The reduced amounts are written back into the quadro fields here, before any check below
		// reads them, so every later limit sees values already net of the 129 deduction.
		if (d.getInf().ASSISTENZA) {
			inserisciCampo(quadro+"001001"+mod1, RP11);			
			inserisciCampo(quadro+"001002"+mod1, RP12);
			inserisciCampo(quadro+"002001"+mod1, RP22);
		}
		
		// When currentSystem is 0, each of the three amounts counts only above 129 (300 counts as
		// 171, 100 as 0); otherwise they count in full.
		if (BaseTelem.currentSystem == 0) {	
			sommaE1_E3=(	(F(quadro+"001001"+mod1)>=129 ? F(quadro+"001001"+mod1)-129 : 0) +
							(F(quadro+"001002"+mod1)>=129 ? F(quadro+"001002"+mod1)-129 : 0) +
							(F(quadro+"002001"+mod1)>=129 ? F(quadro+"002001"+mod1)-129 : 0) + 
							F(quadro+"003001"+mod1)
				);										
		} else {
			sommaE1_E3=(	F(quadro+"001001"+mod1)+F(quadro+"001002"+mod1)+F(quadro+"002001"+mod1)+F(quadro+"003001"+mod1)
				);	
		}
					
		
		// The limit drops by the same 129 when any of the three amounts is present: 15494 - 129 =
		// 15365.
		if ((F(quadro+"001001"+mod1)==0)&&(F(quadro+"001002"+mod1)==0)&&(F(quadro+"002001"+mod1)==0)) {
			limite=15494;
		} else {
			limite=15365;
		}
		
		if ((F(quadro+"000000"+mod1)!=0)&&(sommaE1_E3<=limite)){
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2979",quadro+"000000","","");
		}
						
		codice=quadro+"002001";
		if (F(codice+mod1)>6197) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,F(codice+mod1),6197.0);
		}

		codice=quadro+"006000";
		if ((F(codice+mod1)==0)&&(F(quadro+"006001"+mod1)>0)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",codice+mod1,F(codice+mod1),"");                       
		}
		if ((F(codice+mod2)==0)&&(F(quadro+"006001"+mod2)>0)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",codice+mod2,F(codice+mod2),"");                       
		}
		if ((F(codice+mod3)==0)&&(F(quadro+"006001"+mod3)>0)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1016",codice+mod3,F(codice+mod3),"");                       
		}
		
		codice=quadro+"006001";
		// When present, the 006001 amount of modules 1 to 3 must be at least 15366.
		if ((F(codice+mod1)>0)&&(F(codice+mod1)<15366)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2859",codice+mod1,F(codice+mod1),15366.0);                       
		}
		if ((F(codice+mod2)>0)&&(F(codice+mod2)<15366)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2859",codice+mod2,F(codice+mod2),15366.0);                       
		}
		if ((F(codice+mod3)>0)&&(F(codice+mod3)<15366)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2859",codice+mod3,F(codice+mod3),15366.0);                       
		}
		

		codice=quadro+"007001";
		if (F(codice+mod1)>4000) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,F(codice+mod1),4000.0);
		}
	
		// Il limite del rigo 008 dipende dal rigo 007
		codice=quadro+"008001";
		c008001=F(codice+mod1);
		c007001=F(quadro+"007001"+mod1);
		// Rows 007 and 008 together may not exceed 2066. Example: 007=1500 allows at most 566 in
		// 008; 007 at 2066 or above allows none.
		if (c007001>=2066) {
			if (c008001!=0) {
				rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,c008001,0.0);
			}
		} else {
			comodo=2066-c007001;
			if (c008001>comodo) {
				rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,c008001,comodo);
			}
		}
		
		codice=quadro+"009001";
		if (F(codice+mod1)>2582) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,F(codice+mod1),2582.0);
		}
	
		codice=quadro+"010001";
		if (F(codice+mod1)>2582) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,F(codice+mod1),2582.0);
		}

		// Confronta con la somma di PL001 e PL002
		if (quadro.equals("ED")) {
			colonna="001";
		} else {
			colonna="002";
		}

		comodo=F("PL001"+colonna+mod1)+F("PL002"+colonna+mod1);
		codice=quadro+"011001";
		if ((!isAssistenza())&&(F(codice+mod1)>comodo)) {
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2860",codice+mod1,F(codice+mod1),comodo);
		}
	
		comodo=1291;
		codice=quadro+"012001";
		if (F(codice+mod1)>1291) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,F(codice+mod1),1291.0);
		}

		comodo=1549;
		codice=quadro+"014001";
		if (F(codice+mod1)>1549) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice+mod1,F(codice+mod1),1549.0);
		}

		codice=quadro+"015001"+mod1;
		if (F(codice)>2100) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice,F(codice),2100.0);
		}
		codice=quadro+"016001"+mod1;
		if (F(codice)>210) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice,F(codice),210.0);
		}
		codice=quadro+"016002"+mod1;
		if (F(codice)>210) {
			rc=d.DIA(rc,16,codFiscDichiarante,"1027",codice,F(codice),210.0);
		}

		// Controlla che nei moduli successivi al terzo
		// non vi sia una indicazione di un codice di ente
		cod=new float[35];
		for(indmod=1;indmod<=numMaxMod;indmod++) {
			mioModello=Util.formNum(8,indmod);
			// Only the first three modules may carry an amount in 006001.
			if ((F(quadro+"006001"+mioModello)>0)&&(indmod>3)) {
				rc=d.DIA(rc,16,codFiscDichiarante,"2982",quadro+"006001"+mioModello,"","");
			}
			
			
			codice=quadro+"004001"+mioModello;
			comodo=F(codice);
			if (comodo>18076) {
				rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1027",codice,comodo,18076.0);
			}


			//Per ogni riga di ogni modulo
			for(indriga=17;indriga<=19;indriga++) {
				miaRiga=Util.formNum(3,indriga);
				// Ottiene il valore del codice onere
				quadroRiga=quadro+miaRiga;
				codice_onere=I(quadroRiga+"001"+mioModello);
				importo=L(quadroRiga+"002"+mioModello);
				if(d.getInf().ASSISTENZA) {
					if((indmod==1)&&(indriga==17)) {
						if(codice_onere==29){
							// On row 017 of module 1 with code 29, the panel amount is taken net
							// of 129 with a floor of 0 (200 gives 71, 100 gives 0).
							importo=(L(pannelloE+"017002"+mod1)-129<=0 ? 0 : L(pannelloE+"017002"+mod1)-129);
						} else importo=L(pannelloE+"017002"+mod1);
						
						inserisciCampo(quadro+"017002"+mod1, importo);		
	
					} else if((codice_onere==29)&&(indmod!=1)&&(indriga==17)) {
						rc=d.DIA(rc,16,codFiscDichiarante,"1012",quadroRiga+"002"+mioModello,L(pannelloE+"017002"+mioModello),0.0);
					}
				} 
					
				if ((codice_onere!=0)&&(importo==0L)){
					rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2946",quadroRiga+"   "+mioModello,"","");
				}
	
				if ((codice_onere==0)&&(importo!=0L)){
					rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"2947",quadroRiga+"   "+mioModello,"","");
				}
				
				// Incrementa il contatore
				indice=codice_onere-19;
				if (indice>=0)contatore[indice]++;
				
				// Accumula l'importo per codice onere
				for (i=19;i<cod.length;i++) {
					if(codice_onere==i) {
						cod[i]+=importo;
					}
				}				
			}
		}
		
		// Controlla che gli importi non vi siano codici ripetuti
		for(i=0;i<contatore.length;i++){
			// A repeated code raises diagnostic 2600 plus its counter index.
			diagn=Util.formNum(4,2600+i);
			if(contatore[i]>1){
				rc=d.DIA(rc,CODWARNING,codFiscDichiarante,diagn,quadro,"","");
			}
		}
		
		if (cod[17]>1000) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2682",quadro,cod[17],1000.0);
		}
		if (cod[18]>2633) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2683",quadro,cod[17],2633.0);
		}
		if((cod[19]!=0)&&((cod[19]<52)||(cod[19]>103291))) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2861",quadro,cod[19],"");
		}
		if(cod[20]>2066){
			rc=d.DIA(rc,16,codFiscDichiarante,"2869",quadro,cod[20],2066.0);
		}
		if (cod[21]>1500) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2882",quadro,cod[21],1500.0);
		}
		if (cod[22]>1291){
			rc=d.DIA(rc,16,codFiscDichiarante,"2883",quadro,cod[22],1291.0);
		}
		if (cod[23]>2066) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2884",quadro,cod[23],2066.0);
		}
		
		if (quadro.equals("ED")) {
			colonna="001";
		} else {
			colonna="002";
		}
		
		PL137=F("PL137"+colonna+mod1);
		// Cap of 30% of PL137, rounded, with a tolerance of 1. Example: PL137=10000 flags totals
		// above 3001.
		comodo=Math.round(PL137*0.3);
		if((!isAssistenza())&&(cod[24]>comodo+1)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2885",quadro,cod[24],comodo);
		}
		
		// Codice onere 28
		comodo=Math.round(PL137*0.3);
		if (cod[28]>comodo+1) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2938",quadro,cod[28],comodo);
		}
		

		// Codice onere 27
		comodo=Math.round(PL137*0.02);
		if((!isAssistenza())&&(cod[27]>comodo+1)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2937",quadro,cod[27],comodo);
		}

		// Codice onere 28
		comodo=Math.round(PL137*0.3);
		if((!isAssistenza())&&(cod[28]>comodo+1)) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2684",quadro,cod[28],comodo);
		}
		
		// Codice onere 29
		if(cod[29]>387) {
			rc=d.DIA(rc,16,codFiscDichiarante,"2962",quadro,cod[29],387.0);
		}
		

		// Restituisce il codice di ritorno
		return rc;
	}
	
	/**
	 * True only when currentSystem is 0, which does not depend on the ASSISTENZA flag.
	 */
	private boolean isAssistenza() {
		if (BaseTelem.currentSystem==0) return true;
		return false;
	}
	
}
