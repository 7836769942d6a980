/*
 * Checks the PN section of the return against amounts derived from other sections, such as RA–RT,
 * RN, RS and CE, with the rules picked by B17. liquidaComponente presets and recomputes PN fields,
 * and calls DIA whenever a declared amount exceeds its derived cap or differs from its expected
 * value. When the ASSISTENZA flag is set, it first runs liquidaCoerenzaQuadri, which cross-checks
 * RS totals against RG and RF and runs the operativity section. Only when soggettoOperativo is
 * false does that method also cap the RF and RG loss columns. The soggettoOperativo flag comes
 * from the constructor and is also handed on to SezioneControlloPerditeRS6RS13.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2013.SezioneOperativita;

public class QuadroPN extends Quadro{

/**
 * Set only by the constructor; decides whether the RF/RG loss-cap checks in liquidaCoerenzaQuadri
 * run and is forwarded to SezioneControlloPerditeRS6RS13.
 */
private boolean soggettoOperativo = false;

    protected void liquidaComponente() {

	String mod1="00000001";
	String nMod="";
	int indmod;
	// Number of RS modules, used later to sum columns across every RS module.
	int indmodRS = doc.dich.maxModuliDaQuadro("RS");

//Liquidazione componente perdite
	
	long comodo;	
	// Cross-section checks run before any PN value is computed here, and only when the ASSISTENZA
	// flag is set.
	if(((InfUnico)d.getInf()).ASSISTENZA)
	this.liquidaCoerenzaQuadri();
	comodo=0;
	long REDDITO_PN=0;
	long REDDITO_RN=0;
	long A=0;
	long B=0;
	long C=0;
	String codice;
	long calcolato;

	// PN006002 and PN007002 start at zero; they are recomputed near the end of this method.
	inserisciCampo("PN006002"+mod1+"", 0.0);
	inserisciCampo("PN007002"+mod1+"", 0.0);
	
	//controllo stato compilato per un soggetto DISALLINEATO contabilmente al R.E.bloccante
	if (doc.dich.esisteCampo("PN001002"+mod1+"")){

		// PN001004 is read here before it is recomputed below, so this uses the amount already on
		// the form; a present PN001002 with no positive PN001004 gives blocking code 5310.
		if (!(L("PN001004"+mod1+"")>0))
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5310", "PN001002"+mod1+"", S("PN001002"+mod1+""),"");
		}


/*Risultato di esercizio netto per trasferimento di residenza*/
codice = "PN001003"+mod1+"";

// Cap for PN001003: the positive parts of several section results minus RN013004, floored at zero,
// then limited by RS084004. Example: 100+0+300+0+50−200 = 250, and with RS084004 = 180 the cap is
// 180.
calcolato = L("RC010001"+mod1+"")+L("RD016001"+mod1+"")+L("RF051001"+mod1+"")+L("RG032001"+mod1+"")+L("RH014002"+mod1+"")-L("RN013004"+mod1+"");
if (calcolato<0) calcolato = 0;
calcolato=Math.min(L("RS084004"+mod1+""), calcolato);

if (L(codice) >  calcolato){
	DIA(((InfUnico)d.getInf()).CONFERMA, "1027", codice,S(codice),calcolato);
}



	// Negative RE, RG and RH results are floored at zero so that a loss in one section cannot
	// lower REDDITO_PN.
	long redditoRE = L("RE023001"+mod1+"");
	if (redditoRE<0) redditoRE=0;
	long redditoRG = L("RG032001"+mod1+"");
	if (redditoRG<0) redditoRG=0;
	long redditoRH = L("RH016001"+mod1+"");
	if (redditoRH<0) redditoRH=0;
	long redditoRT = 0;
	// RT036001 is summed over every RT module without flooring; the other terms use module 1 only.
	for(indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RT");indmod++) 
		redditoRT = redditoRT + L("RT036001"+Util.formNum(8, indmod));
	  
	REDDITO_PN = L("RA052009"+mod1+"")+L("RA052010"+mod1+"") + L("RB035009"+mod1+"") + L("RC010001"+mod1+"") + L("RD016001"+mod1+"") + redditoRE + L("RF051001"+mod1+"") + redditoRG + redditoRH
				+ L("RL003002"+mod1+"") +  L("RL004002"+mod1+"") + L("RL021001"+mod1+"") +
				redditoRT + L("RT043001"+mod1+"");
				
	
	 // The RN carry-overs for RE, RG and RH are floored at zero like the results above; their
	 // negative parts are used later in C.
	 long riportoRE = L("RN005001"+mod1+"");
	 if (riportoRE<0) riportoRE=0;
	 long riportoRG = L("RN007001"+mod1+"");
	 if (riportoRG<0) riportoRG=0;
	 long riportoRH = L("RN008001"+mod1+"");
	 if (riportoRH<0) riportoRH=0;

	 REDDITO_RN = L("RN001001"+mod1+"")+L("RN002001"+mod1+"")+L("RN003001"+mod1+"") + 
			 	  L("RN004001"+mod1+"")+riportoRE+L("RN006001"+mod1+"")+riportoRG+riportoRH+
	  		 	  L("RN009001"+mod1+"")+L("RN010001"+mod1+"")+L("RN011001"+mod1+"");
	 
	// B17 picks the formula: 2 ignores REDDITO_RN, 3 subtracts it, and 0 or 1 force zero. Example
	// for 3: 1000 − 400 + 50 − 100 − 0 = 550. Any other B17 value leaves comodo at its earlier
	// zero.
	if(S("B17").equals("2")){ //soggetto forfettario	 
		comodo = REDDITO_PN + L("PN001001"+mod1+"")-L("PN001002"+mod1+"")-L("PN001003"+mod1+"");
	}
	if(S("B17").equals("3")){ //soggetto ordinario
		comodo = REDDITO_PN - REDDITO_RN + L("PN001001"+mod1+"")-L("PN001002"+mod1+"")-L("PN001003"+mod1+"");
	}
	if(S("B17").equals("0") || S("B17").equals("1")){ 
		comodo=0;
	}
	if (comodo<0) comodo = 0;
		 
	
	// The derived PN001004 is passed to inserisciCampo and then compared back, giving code 1018 if
	// the stored value differs.
	inserisciCampo("PN001004"+mod1+"", comodo);

	 if(L("PN001004"+mod1+"") != comodo)
		 DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "PN001004"+mod1+"",S("PN001004"+mod1+""),comodo);

				// PN002001 is limited by PN001004 for everyone; when B17 is 2 it is also limited
				// by RS032001, and when B17 is 3 by RS032001 − RN015001 floored at zero.
				if (L("PN002001"+mod1+"")> L("PN001004"+mod1+""))
					DIA(((InfUnico)d.getInf()).CONFERMA, "1027", "PN002001"+mod1+"",S("PN002001"+mod1+""),S("PN001004"+mod1+""));

				if (S("B17").equals("2"))
					if (L("PN002001"+mod1+"")> L("RS032001"+mod1+""))
						DIA(((InfUnico)d.getInf()).CONFERMA, "1027", "PN002001"+mod1+"",S("PN002001"+mod1+""),S("RS032001"+mod1+""));

				comodo = L("RS032001"+mod1+"")-L("RN015001"+mod1+"");
				if (comodo<0) comodo=0;
				if (S("B17").equals("3"))
					if (L("PN002001"+mod1+"")>comodo)
						DIA(((InfUnico)d.getInf()).CONFERMA, "1027", "PN002001"+mod1+"",S("PN002001"+mod1+""),comodo);


codice = "PN003001"+mod1+"";
// Example: PN001004 = 500 and PN002001 = 700 give max(0, −200) = 0.
comodo = Math.max(0, L("PN001004"+mod1+"")-L("PN002001"+mod1+""));
inserisciCampo(codice, comodo);
controllaUguaglianza(codice, comodo, (((InfUnico)d.getInf()).BLOCCANTE_NO_BP));


   // A adds the magnitudes of negative RE021001, RF049001 and RG029001, plus RF046001 and
   // RG026001. RH adds RH009001 when it is non-zero, otherwise RH008001 − RH007002 floored at
   // zero.
   A =  (L("RE021001"+mod1+"")<0?Math.abs(L("RE021001"+mod1+"")):0) + (L("RF049001"+mod1+"")<0?Math.abs(L("RF049001"+mod1+"")):0) + (L("RG029001"+mod1+"")<0?Math.abs(L("RG029001"+mod1+"")):0) + 
                L("RF046001"+mod1+"") +  L("RG026001"+mod1+"");
	if (L("RH009001"+mod1+"")==0)
		A = A +  Math.max(0, L("RH008001"+mod1+"")-L("RH007002"+mod1+""));
	else A = A + L("RH009001"+mod1+"");
				 
   // B is, for each of RC, RD, RF and RG, column 4 minus columns 1 to 3, plus RH010001.
   B = L("RC009004"+mod1+"")-L("RC009001"+mod1+"")-L("RC009002"+mod1+"")-L("RC009003"+mod1+"") +
   			 L("RD015004"+mod1+"")-L("RD015001"+mod1+"")-L("RD015002"+mod1+"")-L("RD015003"+mod1+"") +
   			 L("RF050004"+mod1+"")-L("RF050001"+mod1+"")-L("RF050002"+mod1+"")-L("RF050003"+mod1+"") +
   			 L("RG031004"+mod1+"")-L("RG031001"+mod1+"")-L("RG031002"+mod1+"")-L("RG031003"+mod1+"") +
   			 L("RH010001"+mod1+"");

   // C is RN013002 plus the magnitudes of whichever of RN005001, RN007001 and RN008001 are
   // negative.
   C =  L("RN013002"+mod1+"") +  ((L("RN005001"+mod1+"")<0)?Math.abs(L("RN005001"+mod1+"")):0) + ((L("RN007001"+mod1+"")<0)?Math.abs(L("RN007001"+mod1+"")):0) +
		 ((L("RN008001"+mod1+"")<0)?Math.abs(L("RN008001"+mod1+"")):0);
	

   // Cap for PN004001 when B17 is 2 is A − B; when B17 is 3 it is A − B − C, both floored at zero.
   // Example: A = 900, B = 200, C = 300 gives 700 and 400.
   comodo = Math.max(0, A-B );
   if(S("B17").equals("2")){ //soggetto forfettario 

		if (L("PN004001"+mod1+"")>comodo)
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN004001"+mod1+"",S("PN004001"+mod1+""),comodo);
   }
 
   comodo = Math.max(0, A-B-C );
   if(S("B17").equals("3")){ //soggetto ordinario
		
		if (L("PN004001"+mod1+"")>comodo)
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN004001"+mod1+"",S("PN004001"+mod1+""),comodo);

   }
   
	// When B17 is 0 or 1, PN004001 is expected to be zero, and a non-zero value gives code 1018.
	if(S("B17").equals("0") || S("B17").equals("1")){ //reddito nullo.
		inserisciCampo("PN004001"+mod1+"", 0.0);
		if(L("PN004001"+mod1+"") != 0)
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "PN004001"+mod1+"",S("PN004001"+mod1+""),0);
	}
	
	
//controllo PN005002

	long comodo1 = 0;

	comodo = 0;
	// Both sums accumulate over every RS module.
	for (indmod=1;indmod<=indmodRS;indmod++){
		nMod=Util.formNum(8, indmod);

		// Columns 11 and 12 feed the B17 = 2 cap; columns 8 and 9 feed the B17 = 3 cap.
		comodo += L("RS058011"+nMod+"")+L("RS058012"+nMod+"")+L("RS059011"+nMod+"")+L("RS059012"+nMod+"")+L("RS060011"+nMod+"")+L("RS060012"+nMod+"");

                comodo1 += L("RS058008"+nMod+"")+L("RS058009"+nMod+"")+L("RS059008"+nMod+"")+L("RS059009"+nMod+"")+L("RS060008"+nMod+"")+L("RS060009"+nMod+"");

	}
   
   // Forfettario cap: columns 11 and 12 of all modules plus CE026001.
   if(S("B17").equals("2")){
        comodo=comodo+L("CE026001"+mod1+"");
	if (L("PN005002"+mod1+"")>comodo)
    	    DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN005002"+mod1+"",S("PN005002"+mod1+""),comodo);
   }
	
   if(S("B17").equals("3")){
    	// The B17 = 3 cap adds CE026001 and subtracts RN024001, floored at zero.
    	comodo1 = comodo1+L("CE026001"+mod1+"")-L("RN024001"+mod1+"");
    	if (comodo1<0) comodo1=0;
	if (L("PN005002"+mod1+"")>comodo1)
    	DIA(((InfUnico)d.getInf()).CONFERMA,"1027","PN005002"+mod1+"",S("PN005002"+mod1+""),comodo1);
   }

	if(S("B17").equals("0") || S("B17").equals("1")){ //perdita nulla.
		inserisciCampo("PN005002"+mod1+"", 0.0);
		if(L("PN005002"+mod1+"") != 0)
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "PN005002"+mod1+"",S("PN005002"+mod1+""),0);
	}
	
       
	//controllo PN006001
	if (doc.dich.esisteCampo("PN006001"+mod1+"") && !S("B17").equals("3"))
		DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5311", "PN006001"+mod1+"", S("PN006001"+mod1+""),"");
	
	// PN006002 is expected to be PN006001 − RN023001 floored at zero only when B17 is 3, and zero
	// otherwise; PN006001 filled in for any other B17 value already gave blocking code 5311.
	comodo=0;

	if(S("B17").equals("3")){

 		comodo = L("PN006001"+mod1+"")-L("RN023001"+mod1+"");

	}

	if (comodo<0) comodo=0;                
	inserisciCampo("PN006002"+mod1+"",comodo);
	if(L("PN006002"+mod1+"") != comodo)
		DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "PN006002"+mod1+"",S("PN006002"+mod1+""),comodo);


	//controllo PN007001
	if (doc.dich.esisteCampo("PN007001"+mod1+"") && !S("B17").equals("3"))
		DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5311", "PN007001"+mod1+"", S("PN007001"+mod1+""),"");

	// Same rule as PN006002, using PN007001 and RN025001.
	comodo=0;

	if(S("B17").equals("3")){

 		comodo = L("PN007001"+mod1+"")-L("RN025001"+mod1+"");

	}

	if (comodo<0) comodo=0;                
	inserisciCampo("PN007002"+mod1+"",comodo);
	if(L("PN007002"+mod1+"") != comodo)
		DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "PN007002"+mod1+"",S("PN007002"+mod1+""),comodo);

   
	// Shared cap for PN008002; when B17 is 3, RN026002 is subtracted and the result is floored at
	// zero.
	comodo= L("RE024001"+mod1+"")+L("RH017001"+mod1+"")+
   	L("RL003003"+mod1+"")+ L("RL004005"+mod1+"") +  L("RL022001"+mod1+"") +
   	L("RT048001"+mod1+"")+ L("RF052003"+mod1+"") + L("RG033003"+mod1+"") + L("RS013002"+mod1+"");
    
	//controllo stato compilato per un soggetto forfettario preassuntiva 3
	if (S("B17").equals("2")){
		if (L("PN008002"+mod1+"")> comodo)
			DIA(((InfUnico)d.getInf()).CONFERMA, "1027", "PN008002"+mod1+"",S("PN008002"+mod1+""),comodo);
				}
	if (S("B17").equals("3")){
    		comodo=comodo-L("RN026002"+mod1+"");
		if (comodo<0) comodo=0;
			if (L("PN008002"+mod1+"")> comodo)
				DIA(((InfUnico)d.getInf()).CONFERMA, "1027", "PN008002"+mod1+"",S("PN008002"+mod1+""),comodo);
	}

	/*Risultato di gestione da periodi di imposta secondo reddito di impresa*/
	comodo = 0;

	if(S("B17").equals("3")){ //soggetto non forfettario

		// Only when B17 is 3; this expected value is not floored, so it may be negative.
		comodo = L("PN009001"+mod1+"")-L("RN033005"+mod1+"");
		
		if(L("PN009002"+mod1+"")!= comodo)
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "PN009002"+mod1+"",S("PN009002"+mod1+""),comodo);
	}

	/*Risultato di esercizio netto per trasferimento di residenza*/
	codice = "PN010001"+mod1+"";
		
		// Recomputes the PN001003 cap from above, limits it by somma, and expects PN010001 to be
		// RS084003 minus that. Example: cap 180, somma 150, RS084003 400 gives 250, and a mismatch
		// is blocking.
		calcolato = L("RC010001"+mod1+"")+L("RD016001"+mod1+"")+L("RF051001"+mod1+"")+L("RG032001"+mod1+"")+L("RH014002"+mod1+"")-L("RN013004"+mod1+"");
		if (calcolato<0) calcolato = 0;
		calcolato=Math.min(L("RS084004"+mod1+""), calcolato);
		
		long somma = REDDITO_PN + L("PN001001"+mod1+"")+L("RN012001"+mod1+"")-
		L("PN001002"+mod1+"")-L("RN013003"+mod1+"");
	    	calcolato = Math.min(somma, calcolato);
		calcolato = L("RS084003"+mod1+"") -calcolato;
	
		if(L(codice) != calcolato)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

	//Riserva speciale disponibile (1) di cui utilizzabile in diminuzione del reddito
	
	comodo=L("PN011001"+mod1+"")-L("PN012001"+mod1+"");
	
	if (comodo<0) comodo=0;
	//controllo stato compilato per un soggetto forfettario preassuntiva 3
	if (S("B17").equals("2"))
		if (L("PN013001"+mod1+"")> comodo) DIA(((InfUnico)d.getInf()).CONFERMA, "1027", "PN013001"+mod1+"",S("PN013001"+mod1+""),comodo);

	//controllo stato compilato per un soggetto non forfettario preassuntiva 3
	if (S("B17").equals("3")){
		// When B17 is 3, PN013001 is expected to equal RN032001 instead.
		comodo=L("RN032001"+mod1+"");
		inserisciCampo("PN013001"+mod1+"",comodo);

		
		if (L("PN013001"+mod1+"") !=(comodo))
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "PN013001"+mod1+"",S("PN013001"+mod1+""),comodo);

		}

	/*Riserva speciale residua*/
	comodo = 0;
	//controllo stato compilato per un soggetto ordinario preassuntiva 3
	if ((S("B17").equals("3")) && doc.dich.esisteCampo("PN014001"+mod1+""))
			DIA(((InfUnico)d.getInf()).CONFERMA,"5311","PN014001"+mod1+"",S("PN014001"+mod1+""),comodo);
		else
			comodo = L("PN011001"+mod1+"")-(L("PN012001"+mod1+"")+L("PN013001"+mod1+""));

	// For all other cases the residual reserve is PN011001 − PN012001 − PN013001, floored at zero.
	if (comodo<0) comodo=0;

	if (L("PN014001"+mod1+"")!= comodo)
		DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "PN014001"+mod1+"",S("PN014001"+mod1+""),comodo);
	
}



/*********************************************************************************************
	CONTROLLI DI COERENZA TRA I QUADRI APPLICATI SOLO  IN CASO DI ASSISTENZA
*********************************************************************************************/



	public void liquidaCoerenzaQuadri(){

		// Module 1 suffix; quadro names the section passed to SezioneOperativita.
		String mod1 = "00000001";
		String quadro = "RN";
		int indmod;
		int indmodRS;
		int indmodRU;
		int indmodRB; 
		String nMod="";
		String nRiga="";
		long comodo=0;
		// The RF totals are doubles and the RG totals are longs; they are compared against
		// module-1 RG and RF fields after the RS loop.
		double mioRF0502=0;
		double mioRF0601=0;
		double mioRF2702=0;
		double mioRF2801=0;
		long mioRG0602=0;
		long mioRG0701=0;
		double sommaRU;
		
		indmodRS = doc.dich.maxModuliDaQuadro("RS");
		indmodRU = doc.dich.maxModuliDaQuadro("RU");
		indmodRB = doc.dich.maxModuliDaQuadro("RB");
	
		for (indmod=1;indmod<=indmodRS;indmod++){																								 	
			nMod=Util.formNum(8, indmod);
			// Each RS module is routed by its RS001001 value, so modules marked RG and RF feed
			// separate totals.
			if (S("RS001001"+nMod+"").equals("RG")){
				mioRG0602 =mioRG0602+L("RS018001"+nMod+"");
				mioRG0701 =mioRG0701+L("RS020001"+nMod+"");
			}
			if (S("RS001001"+nMod+"").equals("RF")){
				mioRF0502=mioRF0502+L("RS018001"+nMod+"")+L("RS018002"+nMod+"");
				mioRF0601=mioRF0601+L("RS020001"+nMod+"");
				mioRF2702=mioRF2702+L("RS017001"+nMod+"")+L("RS017002"+nMod+"");
				mioRF2801=mioRF2801+L("RS019001"+nMod+"");
			}

		}		
			// RG006002, RG007001, RF005002 and RF006001 may not be below their RS totals, whereas
			// RF027002 and RF028001 must match exactly.
			if (L("RG00600200000001")<mioRG0602)
				DIA(((InfUnico)d.getInf()).CONFERMA,"5262","RG00600200000001",S("RG00600200000001"),mioRG0602);
			if (L("RG00700100000001")<mioRG0701)
				DIA(((InfUnico)d.getInf()).CONFERMA,"5262","RG00700100000001",S("RG00700100000001"),mioRG0701);
			if (L("RF00500200000001")<mioRF0502)
				DIA(((InfUnico)d.getInf()).CONFERMA,"5263","RF00500200000001",S("RF00500200000001"),mioRF0502);
			if (L("RF00600100000001")<mioRF0601)
				DIA(((InfUnico)d.getInf()).CONFERMA,"5263","RF00600100000001",S("RF00600100000001"),mioRF0601);
			if (L("RF02700200000001")!=mioRF2702)
				DIA(((InfUnico)d.getInf()).CONFERMA,"5263","RF02700200000001",S("RF02700200000001"),mioRF2702);
			if (L("RF02800100000001")!=mioRF2801)
				DIA(((InfUnico)d.getInf()).CONFERMA,"5263","RF02800100000001",S("RF02800100000001"),mioRF2801);
				
		
                //controllo sulla sezione operatività
                //attivazione della sezione sulla base del codice attivita
                boolean obbligo_operativita = false;

                // Operativity becomes mandatory when RF or RG exists and B65 lies between 30 and
                // 43 inclusive.
                if ( (doc.esisteQuadro("RF") || doc.esisteQuadro("RG")) 
                        && (  (I("B65")>29) && (I("B65")<44) )  ) obbligo_operativita = true;

                Sezione sez = new SezioneOperativita(this.d,this.doc,quadro,48,obbligo_operativita,false);
        	sez.liquida();
	
	// The block closes before the EC checks, so everything from the EC comparison onward runs
	// whatever soggettoOperativo is.
	if (!soggettoOperativo){
	
	
	//controllo del reddito quadro RF
	if (doc.dich.esisteQuadro("RF")){

		double percentuale = 0.80;
	
			// The share becomes 1.0 only when B66 is 3; otherwise it stays 0.80.
			if(I("B66")==3){
			percentuale = 1.0;
		}
	
				// Cap for RF050001 is the smaller of RF049001 times the share and RF049001 minus
				// the larger of RS057001 and RF044001. Example: 1000, 0.80, 300 and 100 give
				// min(800, 700) = 700. A negative RF049001 makes the cap zero.
				comodo = Math.min(Math.round(L("RF049001"+mod1+"")*percentuale),L("RF049001"+mod1+"")- Math.max(L("RS057001"+mod1+""),L("RF044001"+mod1+"")));
				if(L("RF049001"+mod1+"")<0) comodo=0;
				if(L("RF050001"+mod1+"")>comodo) {
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", "RF050001"+mod1+"", S("RF050001"+mod1+""),comodo);
				}
				
				// Each following column is capped by what the earlier columns left; the cap is
				// zeroed only when RF049001 minus the columns already used is negative.
				comodo = L("RF049001"+mod1+"")-Math.max(L("RS057001"+mod1+""),L("RF044001"+mod1+""))-L("RF050001"+mod1+"");
				if(L("RF049001"+mod1+"")-L("RF050001"+mod1+"")<0) comodo=0;
				if(L("RF050002"+mod1+"")>comodo) {
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", "RF050002"+mod1+"", S("RF050002"+mod1+""),comodo);
	
				}
				comodo = L("RF049001"+mod1+"") - Math.max(L("RS057001"+mod1+""),L("RF044001"+mod1+"")) - L("RF050001"+mod1+"") - L("RF050002"+mod1+"");
				if(L("RF049001"+mod1+"")-L("RF050001"+mod1+"")-L("RF050002"+mod1+"")<0) comodo=0;
				if(L("RF050003"+mod1+"")>comodo) {
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", "RF050003"+mod1+"", S("RF050003"+mod1+""),comodo);
	
				}
	}
	
	
	
	//controllo sul reddito quadro RG
		if (doc.dich.esisteQuadro("RG")){
	
			double percentuale = 0.80;
			
			if(I("B66")==3){
				percentuale = 1.0;
			}
	
	
			// Same cascade as RF, using RG030001, RG025001 and columns 1 to 3 of RG031.
			comodo = Math.min(Math.round(L("RG030001"+mod1+"")*percentuale),L("RG030001"+mod1+"")-Math.max(L("RS057001"+mod1+""),L("RG025001"+mod1+"")));
	
	
			if(L("RG030001"+mod1+"")<0) comodo=0;
				if(L("RG031001"+mod1+"")>comodo) {
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", "RG031001"+mod1+"", S("RG031001"+mod1+""),comodo);
	
				}
	
	
				comodo = L("RG030001"+mod1+"")-Math.max(L("RS057001"+mod1+""),L("RG025001"+mod1+""))-L("RG031001"+mod1+"");
				if(L("RG030001"+mod1+"")-L("RG031001"+mod1+"")<0) comodo=0;
				if(L("RG031002"+mod1+"")>comodo) {
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", "RG031002"+mod1+"", S("RG031002"+mod1+""),comodo);
	
				}
	
				comodo = L("RG030001"+mod1+"")-Math.max(L("RS057001"+mod1+""),L("RG025001"+mod1+""))-L("RG031001"+mod1+"")-L("RG031002"+mod1+"");
				if(L("RG030001"+mod1+"")-L("RG031001"+mod1+"")-L("RG031002"+mod1+"")<0) comodo=0;
				if(L("RG031003"+mod1+"")>comodo) {
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", "RG031003"+mod1+"", S("RG031003"+mod1+""),comodo);
	
				}
	
	
	}
}
	
	//controllo dei valori del quadro EC riportati nel quadro RF
	
	if(L("RF014001"+mod1+"") != L("EC007002"+mod1+""))
		DIA(16, "5264", "RF014001"+mod1+"", S("RF014001"+mod1+""), L("EC007002"+mod1));
	if(L("RF014002"+mod1+"") != L("EC012002"+mod1+""))
		DIA(16, "5264", "RF014002"+mod1+"", S("RF014002"+mod1+""), L("EC012002"+mod1));
	if(L("RF014003"+mod1+"") != L("EC018002"+mod1+""))
		DIA(16, "5264", "RF014003"+mod1+"", S("RF014003"+mod1+""), L("EC018002"+mod1));
	if(L("RF014004"+mod1+"") != L("EC019002"+mod1+""))
		DIA(16, "5264", "RF014004"+mod1+"", S("RF014004"+mod1+""), L("EC019002"+mod1));


	
	sommaRU=0;
	
	// Columns 1 to 5 of RU057, plus RU064006 and RU111006, summed over every RU module; the total
	// must equal RQ005001, or blocking code 5251 is raised.
	for (indmod=1;indmod<=indmodRU;indmod++){
		nMod=Util.formNum(8, indmod);
		sommaRU = sommaRU+
		L("RU057001"+nMod+"")+L("RU057002"+nMod+"")+L("RU057003"+nMod+"")+L("RU057004"+nMod+"")+L("RU057005"+nMod+"")+
		L("RU064006"+nMod+"")+L("RU111006"+nMod+"");

	}
	
	if (L("RQ005001"+mod1+"")!= sommaRU)
		DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5251","RQ005001"+mod1+"",S("RQ005001"+mod1+""),sommaRU);


	// Passes the RB section, this quadro's numMaxMod and the CONFERMA level.
	RicercaCanoniConvenzionali RicercaCanoniConv = new RicercaCanoniConvenzionali(this.d, this.doc, "RB", this.numMaxMod,1,34,36,50, ((InfUnico)d.getInf()).CONFERMA);
        RicercaCanoniConv.liquida();


	//controllo della colonna 6 del quadro RB: ammessa solo per i soggetti della lettera c)
	//	quindi tutti i soggetti che non appartengono a questa categoria non possono compilarla

	boolean soggettiLetteraC=false;
	
	// Only B65 values from 7 to 21, 51 or 55 may fill column 6 of RB.
	if ((L("B65") >=7 && L("B65") <=21) || (L("B65")==51) || (L("B65")==55))
		soggettiLetteraC=true;

	// Every RB module and rows 1 to 34 are scanned; any non-zero column 6 outside those B65 values
	// gives code 5277.
	for(indmod=1;indmod<=indmodRB;indmod++){
		nMod=Util.formNum(8, indmod);
		for (int indriga=1; indriga<=34; indriga++){
			nRiga=Util.formNum(3, indriga);
			if ((D("RB"+nRiga+"006"+nMod+"") != 0.0) && (!soggettiLetteraC))
				DIA(((InfUnico)d.getInf()).CONFERMA, "5277", "RB"+nRiga+"006"+nMod, "");
		}
	}

	// Run last, with the same soggettoOperativo flag that gated the RF/RG checks.
	SezioneControlloPerditeRS6RS13 sezRS6RS13 = new SezioneControlloPerditeRS6RS13(this.d,this.doc,"RS",this.soggettoOperativo);
        sezRS6RS13.liquida();

	}                    


	/**
	 * Fixes the section code to PN and stores soggettoOperativo for liquidaCoerenzaQuadri.
	 */
	public QuadroPN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,boolean soggettoOperativo){
	super(d, doc, "PN", quadroDaLiquidare);
	this.soggettoOperativo = soggettoOperativo;
	}

	}
