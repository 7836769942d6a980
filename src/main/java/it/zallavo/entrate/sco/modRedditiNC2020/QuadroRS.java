/*
 * Checks the RS section of a return. QuadroRS extends QuadroRSGenerale and overrides three of its
 * hooks. Once the inherited computations and a fresh inizializzaVariabili have run,
 * liquidaComponente works through a fixed sequence of field codes. For each one it sets
 * codiceCampo and, for value checks, an expected calcolato, then passes both to an inherited
 * controlla* method with a message number and a level from d.getInf(). Field codes are built as
 * "RS" + three-digit row + three-digit column + an eight-character module suffix, and repeating
 * rows are looped per module. Several blocks read fields that earlier blocks handle, so their
 * order matters.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRSGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * All state used here is inherited: codiceCampo, calcolato, riga, rigaI, SOGLIA and usaWarning.
 * Each check writes codiceCampo first, and value checks also write calcolato, before passing them
 * to the controlla call, so a new check must set both before that call.
 */
public class QuadroRS extends QuadroRSGenerale{


	/**
	 * Passes all four arguments to QuadroRSGenerale and then assigns usaWarning to the inherited
	 * field again, so the checks below that forward usaWarning read the value given here once
	 * construction ends.
	 */
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning=usaWarning;
	}
	
	/**
	 * Only delegates to the superclass step and adds no work of its own.
	 */
	@Override
	protected void preliquidaComponente(){
		super.preliquidaComponente();
	}
	
	/**
	 * Runs the inherited computed-field step first and then inizializzaVariabili, so whatever that
	 * call resets is fresh after the superclass computations.
	 */
	@Override
	protected void liquidaCalcolati(){
		super.liquidaCalcolati();
		inizializzaVariabili();
	}
	/**
	 * Entry point for every check: liquidaCalcolati (which ends in its own inizializzaVariabili)
	 * runs, then the superclass liquidaComponente, then the reset below, and only then the
	 * field-by-field checks, which finish with super.postliquida().
	 */
	@Override
	protected void liquidaComponente(){
		liquidaCalcolati(); super.liquidaComponente();
		// A second reset is needed because super.liquidaComponente runs after the one done inside
		// liquidaCalcolati.
		inizializzaVariabili();

		//ID_RSXX_1
		codiceCampo="RS01000200000001";
		// Expected bound for RS010002: RS184007 + RS184009 + RH009001, plus
		// abs(seNegativo(RG031001)), plus RG028001, through sePositivo and round. The same
		// expression is rebuilt as SEMPL in the RS011001 block, so a change here has to be
		// mirrored there.
		calcolato=round(sePositivo(
			D("RS18400700000001") + D("RS18400900000001") + D("RH00900100000001") + 
			abs(seNegativo(D("RG03100100000001"))) + 
			D("RG02800100000001"))
		);
		// Forwards usaWarning as the first argument and uses CONFERMA as the level, unlike most
		// later checks, which pass false and BLOCCANTE_NO_BP.
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6507", d.getInf().CONFERMA);
		
		//ID_RSXX_2
		codiceCampo="RS01000300000001";
		// PRF starts as abs(seNegativo(RF063001)) + RF060001 and feeds the RS010003 bound below.
		// What it ends up holding depends on isSoggettoOperativo() and on the sign of RS057001.
		double PRF = abs(seNegativo(D("RF06300100000001"))) + 
		D("RF06000100000001");
		// When isSoggettoOperativo() is false and RS057001 is above zero, PRF drops to 0, so only
		// the other terms count in the bound. When isSoggettoOperativo() is true, neither branch
		// runs and PRF keeps its starting sum.
		if(
				!isSoggettoOperativo() && 
				D("RS05700100000001") > 0
				){
			PRF = 0;
		}else if (
				!isSoggettoOperativo() && 
				D("RS05700100000001") < 0 && 
				D("RF06300100000001") < 0
				){
			// With isSoggettoOperativo() false and both RS057001 and RF063001 below zero, the
			// smaller magnitude is expected. For example, RF063001 = -800 and RS057001 = -500 give
			// min(800, 500) = 500, and controllaUguaglianza also receives PRF as an extra
			// argument.
			calcolato = round(sePositivo(min(
					abs(D("RF06300100000001")),
					abs(D("RS05700100000001")))
			));
			controllaUguaglianza(usaWarning, codiceCampo, PRF, "NP", calcolato, "6508", d.getInf().CONFERMA);
		}
		
		// Bound for RS010003: RS184006 + RS184008 + RH009002 + PRF + abs(seNegativo(RC008001)).
		// The same sum becomes ORD in the RS011001 block.
		calcolato = round(sePositivo(
			D("RS18400600000001") + D("RS18400800000001") + D("RH00900200000001") + PRF + abs(seNegativo(D("RC00800100000001"))))
		);
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6508", d.getInf().CONFERMA);
		
		//ID_RSXX_4
		codiceCampo="RS01000400000001";
		// RS010004 is tied to RS010003 through controllaMaggioreUguale, with flag false and level
		// BLOCCANTE_NO_BP.
		calcolato=round(sePositivo(D("RS01000300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6509", d.getInf().BLOCCANTE_NO_BP);
	
		
		//ID_RSXX_6
		codiceCampo="RS01100100000001";
		// PRF is rebuilt with the same formula and branches as for RS010003, so ORD below uses a
		// PRF derived in the same way. The equality check in the second branch reports under
		// RS011001 here.
		PRF = abs(seNegativo(D("RF06300100000001"))) + 
		D("RF06000100000001");
		if(
				!isSoggettoOperativo() && 
				D("RS05700100000001") > 0
				){
			PRF = 0;
		}else if (
				!isSoggettoOperativo() && 
				D("RS05700100000001") < 0 && 
				D("RF06300100000001") < 0
				){
			calcolato = round(sePositivo(min(
					abs(D("RF06300100000001")),
					abs(D("RS05700100000001")))
			));
			controllaUguaglianza(usaWarning, codiceCampo, PRF, "NP", calcolato, "6510", d.getInf().CONFERMA);
		}
		// SEMPL and ORD repeat the bounds used for RS010002 and RS010003. UTILIZZI is RH010001
		// plus four groups, each built as column 004 minus columns 003, 002 and 001 of one row.
		double SEMPL = D("RS18400700000001") + D("RS18400900000001") + D("RH00900100000001") + 
					  abs(seNegativo(D("RG03100100000001"))) + 
					  D("RG02800100000001");
		double ORD = D("RS18400600000001") + D("RS18400800000001") + D("RH00900200000001") + PRF + abs(seNegativo(D("RC00800100000001")));
		double UTILIZZI =  
				D("RH01000100000001") + 
	  		  	(D("RG03200400000001") - D("RG03200300000001") - D("RG03200200000001") - D("RG03200100000001")) +  //IGC
			 	(D("RC00900400000001") - D("RC00900300000001") - D("RC00900200000001") - D("RC00900100000001")) +  //ACE
			 	(D("RF06400400000001") - D("RF06400300000001") - D("RF06400200000001") - D("RF06400100000001")) +  //CODDS
			 	(D("RD01500400000001") - D("RD01500300000001") - D("RD01500200000001") - D("RD01500100000001"));	 //SD	
		
		// RS011001 must equal what is left of SEMPL + ORD after UTILIZZI and the amounts already
		// in RS010002 and RS010003. For example, SEMPL 10000, ORD 5000, UTILIZZI 3000, RS010002
		// 4000 and RS010003 2000 give 6000.
		calcolato = round(sePositivo(SEMPL + ORD - UTILIZZI - D("RS01000200000001") - D("RS01000300000001")));
		controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "6510", d.getInf().CONFERMA);
		
		//ID_RSXX_7
		codiceCampo="RS01100200000001";
		// RS011002 is bounded from below by RS011001, in the same way as the RS010004/RS010003
		// pair.
		calcolato=round(sePositivo(D("RS01100100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6511", d.getInf().BLOCCANTE_NO_BP);
		
		//ID_RSXX_8
		String mod=null;
		// Module loop: m runs from 1 to getNumMaxMod(), and Util.formNum(8, m) gives the suffix
		// appended to row and column. If getNumMaxMod() returns less than 1, the body never runs.
		for (int m = 1; m <= getNumMaxMod(); m++) {	
			mod=Util.formNum(8,m);
			codiceCampo="RS013001"+mod;
			// RS013001 of a module is required only when row RS013 holds data in that same module.
			if(isPresenteDatoNelRigo("RS013", mod))
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//ID_RSXX_9_10
		
		for (rigaI = 14; rigaI <= 15; rigaI++) {
			// Rows 014 and 015 are taken in turn through getRiga(rigaI). Within each row, columns
			// 001/002 and 003/004 form pairs, and each member is required whenever checkPresente
			// holds for the other.
			riga = getRiga(rigaI);
			codiceCampo="RS" + riga + "001"+"00000001";
			if(checkPresente(D("RS" + riga + "002"+"00000001")))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			
			codiceCampo="RS" + riga + "002"+"00000001";
			if(checkPresente(D("RS" + riga + "001"+"00000001")))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			
			codiceCampo="RS" + riga + "003"+"00000001";
			if(checkPresente(D("RS" + riga + "004"+"00000001")))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			
			codiceCampo="RS" + riga + "004"+"00000001";
			if(checkPresente(D("RS" + riga + "003"+"00000001")))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		 
		
		//ID_RSXX_11
		codiceCampo="RS01500100000001";
		// Row 015 gets the same four pairwise checks again outside the loop.
		if(checkPresente(D("RS01500200000001")))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		codiceCampo="RS01500200000001";
		if(checkPresente(D("RS01500100000001")))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		codiceCampo="RS01500300000001";
		if(checkPresente(D("RS01500400000001")))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		codiceCampo="RS01500400000001";
		if(checkPresente(D("RS01500300000001")))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		
		//ID_RSXX_12
		codiceCampo="RS01600200000001";
		// RS016002 is bounded by RS016001 only when RS016001 is above zero; zero or below skips
		// the check.
		if(D("RS01600100000001") > 0)
		{
			calcolato=round(sePositivo(D("RS01600100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6512", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//ID_RSXX_13
		for (int m = 1; m <= getNumMaxMod(); m++) {	
			// Per module, RS018001, RS018002 and RS020001 are each bounded through
			// controllaMinoreUguale by the same column of the row just before them: RS017001,
			// RS017002 and RS019001.
			mod=Util.formNum(8,m);
			codiceCampo="RS018001"+ mod;
			calcolato=round(sePositivo(D("RS017001"+ mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6513", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo="RS018002"+ mod;
			calcolato=round(sePositivo(D("RS017002"+ mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6514", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo="RS020001"+ mod;
			calcolato=round(sePositivo(D("RS019001"+ mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6515", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//ID_RSXX_14_1
		codiceCampo="RS03100100000001";
		// RS031001 must equal the total of column 001 over rows 027 to 030.
		calcolato=round(sePositivo(
				                  D("RS02700100000001") + D("RS02800100000001") + 
				                  D("RS02900100000001") + D("RS03000100000001")
				                 )
				        );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6516", d.getInf().BLOCCANTE_NO_BP);
		//ID_RSXX_14_2
		codiceCampo="RS03700100000001";
		// Fixed ceilings: RS037001 is compared with 30000 here and RS038001 with 1500 below.
		calcolato=30000;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6517", d.getInf().BLOCCANTE_NO_BP);
		
		//ID_RSXX_14_3
		codiceCampo="RS03800100000001";
		calcolato=1500;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6518", d.getInf().BLOCCANTE_NO_BP);
			
		//ID_RSXX_14_4
		codiceCampo="RS04300100000001";
		// RS043001 must equal the column 001 total of rows 032 to 038 and 040 to 042.
		calcolato=round(sePositivo(
				                  D("RS03200100000001") + D("RS03300100000001") + D("RS03400100000001") + 
				                  D("RS03500100000001") + D("RS03600100000001") + D("RS03700100000001") +
				                  D("RS03800100000001") + D("RS04000100000001") + D("RS04100100000001") + 
				                  D("RS04200100000001")
				               )
		                );
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6519", d.getInf().BLOCCANTE_NO_BP);
		
		//ID_RSXX_24
		codiceCampo="RS08300100000001";
		// RS083001 is required when checkPresente holds for S("B28").
		if(checkPresente(S("B28")))
			controllaPresenza(false, codiceCampo, "N1", d.getInf().CONFERMA);		
		
		//ID_RSXX_25
		codiceCampo="RS08800200000001";
		// When RS086002 exceeds RS087002, the difference is expected in RS088002 (1200 - 700 =
		// 500). When the difference is zero or negative, the same field goes through
		// controllaAssenzaEIns instead.
		if(
				D("RS08600200000001") - D("RS08700200000001") > 0)
		{
			calcolato=round(sePositivo(D("RS08600200000001") - D("RS08700200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6520", d.getInf().BLOCCANTE_NO_BP);
		}else controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				
		//ID_RSXX_26
		codiceCampo="RS08900200000001";
		// Ceilings on shares of RS091002: 0.5% for RS089002 and 5% for RS090002 below. RS091002 =
		// 200000 gives 1000 and 10000.
		calcolato=round(sePositivo(0.005 * D("RS09100200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6521", d.getInf().CONFERMA);
		
		//ID_RSXX_27
		codiceCampo="RS09000200000001";
		calcolato=round(sePositivo(0.05 * D("RS09100200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6522", d.getInf().CONFERMA);		
			
		//ID_RSXX_28_35
		for (int m = 1; m <= getNumMaxMod(); m++) {	
			mod=Util.formNum(8,m);
			// Rows 121 to 123 share one column layout and are checked in this inner loop. Rows 122
			// to 128 then get further per-row rules, still inside the module loop.
			for (rigaI=121;rigaI<=123;rigaI++){
				riga = getRiga(rigaI);
				codiceCampo="RS"+riga+"001"+mod;
				// Column 001 is required whenever the row has data in this module.
				if(isPresenteDatoNelRigo("RS"+riga,mod))
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				// When data1UgualeAData2 holds for S("B63") against the date literal, column 001
				// goes through controllaCampoDiversoDa against 2020. This runs whether or not the
				// row has data.
				if(data1UgualeAData2(S("B63"),"31/12/2019")){
					calcolato=2020;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6523", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo="RS" + riga + "004" + mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				
				// Column 004 is bounded by column 003 only when column 003 is present.
				if(checkPresente(D("RS" + riga + "003" + mod))){
					calcolato=round(sePositivo(D("RS" + riga + "003" + mod)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6524", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo="RS" + riga + "006" + mod;
				// Column 006 must equal 10 for any row with data, and it is the divisor used for
				// column 008 below.
				if(isPresenteDatoNelRigo("RS"+riga,mod)){
					calcolato=10;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6387", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo="RS" + riga + "007" + mod;
				// Column 007 follows from the value v in column 001. If data1MaggioreDiData2 holds
				// for S("B63"), controllaCampoInclusoNelRange allows 2020 - v to 2021 - v;
				// otherwise exactly 2020 - v is expected. For example, v = 2015 gives the range
				// 5..6 or the value 5. v = 2020 always expects 1, and values outside 2011 to 2020
				// leave column 007 unchecked.
				if(L("RS"+riga+"001"+mod)==2011 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6525", d.getInf().BLOCCANTE_NO_BP,9,10);
				}else if(L("RS"+riga+"001"+mod)==2011 ){
					calcolato=9;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6526", d.getInf().BLOCCANTE_NO_BP);	
				}else if(L("RS"+riga+"001"+mod)==2012 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6527", d.getInf().BLOCCANTE_NO_BP,8,9);
				}else if(L("RS"+riga+"001"+mod)==2012){
					calcolato=8;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6528", d.getInf().BLOCCANTE_NO_BP);	
				}else if(L("RS"+riga+"001"+mod)==2013 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6529", d.getInf().BLOCCANTE_NO_BP,7,8);
				}else if(L("RS"+riga+"001"+mod)==2013){
					calcolato=7;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6530", d.getInf().BLOCCANTE_NO_BP);	
				}else if(L("RS"+riga+"001"+mod)==2014 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6531", d.getInf().BLOCCANTE_NO_BP,6,7);
				}else if(L("RS"+riga+"001"+mod)==2014){
					calcolato=6;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6532", d.getInf().BLOCCANTE_NO_BP);	
				}else if(L("RS"+riga+"001"+mod)==2015 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6533", d.getInf().BLOCCANTE_NO_BP,5,6);
				}else if(L("RS"+riga+"001"+mod)==2015){
					calcolato=5;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6534", d.getInf().BLOCCANTE_NO_BP);	
				}else if(L("RS"+riga+"001"+mod)==2016 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6535", d.getInf().BLOCCANTE_NO_BP,4,5);
				}else if(L("RS"+riga+"001"+mod)==2016){
					calcolato=4;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6536", d.getInf().BLOCCANTE_NO_BP);	
				}else if(L("RS"+riga+"001"+mod)==2017 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6537", d.getInf().BLOCCANTE_NO_BP,3,4);
				}else if(L("RS"+riga+"001"+mod)==2017){
					calcolato=3;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6538", d.getInf().BLOCCANTE_NO_BP);	
				}else if(L("RS"+riga+"001"+mod)==2018 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6539", d.getInf().BLOCCANTE_NO_BP,2,3);
				}else if(L("RS"+riga+"001"+mod)==2018){
					calcolato=2;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);	
				}else if(L("RS"+riga+"001"+mod)==2019 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6541", d.getInf().BLOCCANTE_NO_BP,1,2);
				}else if(L("RS"+riga+"001"+mod)==2019 || L("RS"+riga+"001"+mod)==2020){
					calcolato=1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6542", d.getInf().BLOCCANTE_NO_BP);	
				}
				codiceCampo="RS" + riga + "008" + mod;
				// Column 008 must equal column 005 divided by column 006, checked only when column
				// 006 is present. With column 006 at 10, column 005 = 2750 gives 275.
				if(checkPresente(D("RS" + riga + "006" + mod)))
				{
					calcolato=round(sePositivo(D("RS" + riga + "005" + mod) / D("RS" + riga + "006" + mod)));					
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6543", d.getInf().BLOCCANTE_NO_BP,true);
				}
				
			}
			
			
			// Column 005 of row 122 starts from a SOGLIA of 60000. When column 003 is present,
			// that is scaled by column 004 / column 003, so 004 = 40000 and 003 = 80000 give
			// 30000. SOGLIA is an inherited field reassigned before each row's use.
			codiceCampo= "RS122005"+mod;
			SOGLIA=60000;
			if(checkPresente(D("RS122003"+mod)))
				SOGLIA=60000*(D("RS122004"+mod) / D("RS122003"+mod));
			
			// Branches are tried in order and only the first match runs. Equality cases cap a
			// share of column 004 at SOGLIA: 55% below 2014 with column 002 absent, 50% from 2018
			// with column 002 absent, and 65% from 2018 with column 002 = 4. For example, column
			// 004 = 40000 and SOGLIA 60000 give min(22000, 60000) = 22000 in the first case.
			if(isPresenteDatoNelRigo("RS122", mod) && L("RS122001"+mod)<2014 && checkAssente(D("RS122002"+mod)) && isPresenteDatoNelRigo("RS122", mod))
			{
				calcolato=round(sePositivo(min(D("RS122004"+mod)*0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6544", d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS122001"+mod)>=2018 && checkAssente(D("RS122002"+mod)))
			{
				calcolato=round(sePositivo(min(D("RS122004"+mod)*0.5, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6544", d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS122001"+mod) >= 2018 && D("RS122002"+mod) == 4) 
			{
				calcolato=round(sePositivo(min(D("RS122004"+mod)*0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6544", d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS122001"+mod) < 2014 && L("RS122001"+mod) != 2018 && D("RS122002"+mod) == 1)
			{
					// 65% also applies when column 001 is below 2014 with column 002 = 1, and from
					// 2014 to 2017 with column 002 absent, both still capped at SOGLIA.
					calcolato=round(sePositivo(min(D("RS122004"+mod)*0.65, SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6544", d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS122001"+mod)>=2014 && L("RS122001"+mod) < 2018 && checkAssente(D("RS122002"+mod)))
				{
						calcolato=round(sePositivo(min(D("RS122004"+mod)*0.65, SOGLIA)));
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6544", d.getInf().BLOCCANTE_NO_BP,true);
				}
			else if(D("RS122002"+mod) == 2) 
			{	calcolato=round(sePositivo(D("RS122004"+mod)*0.7));
				// Column 002 values of 2 or 3 give only an upper bound of 70% or 75% of column 004
				// with no SOGLIA cap, so 40000 gives 28000 or 30000.
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6544", d.getInf().BLOCCANTE_NO_BP);
			}
			else if(D("RS122002"+mod) == 3) 
			{calcolato=round(sePositivo(D("RS122004"+mod)*0.75));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6544", d.getInf().BLOCCANTE_NO_BP);
			}
				
			codiceCampo="RS122008"+mod;
			// Column 008 of row 122 is column 005 over column 006 when column 006 is present.
			if(checkPresente(D("RS122006"+mod)))
			{
				calcolato=round(sePositivo(D("RS122005"+mod) / D("RS122006"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6545", d.getInf().BLOCCANTE_NO_BP,true);
			}	
			
			
			// Row 123 uses the same 60000 base and scaling as row 122 but has no 2018 split. It
			// expects 55% below 2014 with column 002 absent, and 65% below 2014 with column 002 =
			// 1 or from 2014 with column 002 absent. Column 002 values 2 and 3 give 70% and 75%
			// upper bounds.
			codiceCampo= "RS123005"+mod;
			SOGLIA=60000;
			if(checkPresente(D("RS123003"+mod)))
				SOGLIA=60000*(D("RS123004"+mod) / D("RS123003"+mod));
			
			if(isPresenteDatoNelRigo("RS123", mod) && L("RS123001"+mod)<2014 && checkAssente(D("RS123002"+mod)) && isPresenteDatoNelRigo("RS123", mod))
			{
				calcolato=round(sePositivo(min(D("RS123004"+mod)*0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6546", d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS123001"+mod) < 2014 && D("RS123002"+mod) == 1)
			{
					calcolato=round(sePositivo(min(D("RS123004"+mod)*0.65, SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6546", d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS123001"+mod)>=2014 && checkAssente(D("RS123002"+mod)))
				{
						calcolato=round(sePositivo(min(D("RS123004"+mod)*0.65, SOGLIA)));
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6546", d.getInf().BLOCCANTE_NO_BP,true);
				}
			else if(D("RS123002"+mod) == 2) 
			{	calcolato=round(sePositivo(D("RS123004"+mod)*0.7));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6546", d.getInf().BLOCCANTE_NO_BP);
			}
			else if(D("RS123002"+mod) == 3) 
			{	calcolato=round(sePositivo(D("RS123004"+mod)*0.75));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6546", d.getInf().BLOCCANTE_NO_BP);
			}
				
			codiceCampo="RS123008"+mod;
			if(checkPresente(D("RS123006"+mod)))
			{
				calcolato=round(sePositivo(D("RS123005"+mod) / D("RS123006"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6547", d.getInf().BLOCCANTE_NO_BP,true);
			}
			
			//40-43
			codiceCampo="RS124001"+mod;
			// Row 124 repeats the row 121 to 123 layout outside the inner loop, with its own
			// column 002 rules and a SOGLIA base of 30000.
			if(isPresenteDatoNelRigo("RS124", mod))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			if(data1UgualeAData2(S("B63"),"31/12/2019")){
				calcolato=2020;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6523", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo="RS124002"+mod;
			// Allowed column 002 values depend on column 001. 2017 allows 0, 2 or 3; 2013 allows 0
			// or 1; 2018 and above allow 0, 2, 3 or 4. Any other column 001 value sends column 002
			// through controllaAssenzaEIns.
			if(L("RS124001"+mod) == 2017)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6548", d.getInf().BLOCCANTE_NO_BP,0,2,3);
			else if(L("RS124001"+mod)==2013)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6549", d.getInf().BLOCCANTE_NO_BP,0,1);
			else if(L("RS124001"+mod) >= 2018)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6550", d.getInf().BLOCCANTE_NO_BP,0,2,3,4);
			else controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
					
			codiceCampo="RS124004"+mod;
			if(isPresenteDatoNelRigo("RS124", mod))			
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
			// Column 004 is bounded by column 003 when column 003 is present, as for rows 121 to
			// 123.
			if(checkPresente(D("RS124003"+mod)))
			{
				calcolato=round(sePositivo(D("RS124003"+mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6551", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo= "RS124005"+mod;
			// Base 30000 with the same scaling, so column 004 = 10000 and column 003 = 20000 give
			// 15000.
			SOGLIA=30000;
			
			if(checkPresente(D("RS124003"+mod)))
				SOGLIA=30000*(D("RS124004"+mod) / D("RS124003"+mod)); 
			
			
			// First-match ladder for row 124. 55% applies below 2014 with column 002 absent. 65%
			// applies below 2014 with 1, from 2014 to 2017 with column 002 absent, or from 2018
			// with 4. 50% applies from 2018 with column 002 absent, and each of these is capped at
			// SOGLIA. Column 002 values 2 and 3 then give the 70% and 75% upper bounds.
			if(isPresenteDatoNelRigo("RS124", mod) && L("RS124001"+mod)<2014 && checkAssente(D("RS124002"+mod)) && isPresenteDatoNelRigo("RS124", mod))
			{
				calcolato=round(sePositivo(min(D("RS124004"+mod)*0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6552", d.getInf().BLOCCANTE_NO_BP,true);
			}	
			else if( L("RS124001"+mod) < 2014 && D("RS124002"+mod) == 1)
			{
					calcolato=round(sePositivo(min(D("RS124004"+mod)*0.65, SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6552", d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS124001"+mod) >= 2014 && L("RS124001"+mod) < 2018 && checkAssente(D("RS124002"+mod)))
				{
						calcolato=round(sePositivo(min(D("RS124004"+mod)*0.65, SOGLIA)));
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6552", d.getInf().BLOCCANTE_NO_BP,true);
				}
			
			else if(L("RS124001"+mod) >= 2018 && D("RS124002"+mod) == 4)
			{
					calcolato=round(sePositivo(min(D("RS124004"+mod)*0.65, SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6552", d.getInf().BLOCCANTE_NO_BP,true);
			}			
			else if(L("RS124001"+mod) >= 2018 && checkAssente(D("RS124002"+mod)))
			{
				calcolato=round(sePositivo(min(D("RS124004"+mod)*0.5, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6552", d.getInf().BLOCCANTE_NO_BP,true);
			}		
			else if(D("RS124002"+mod) == 2) 
			{	calcolato=round(sePositivo(D("RS124004"+mod)*0.7));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6552", d.getInf().BLOCCANTE_NO_BP);
			}
			else if(D("RS124002"+mod) == 3) 
			{	calcolato=round(sePositivo(D("RS124004"+mod)*0.75));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6552", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo="RS124006"+mod;
			// Column 006 is fixed at 10, and column 007 uses the same ladder on column 001 as rows
			// 121 to 123, from 2011 to 2020.
			if(isPresenteDatoNelRigo("RS124", mod)){
				calcolato=10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6387", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo="RS124007"+mod;
			if(L("RS124001"+mod)==2011 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6525", d.getInf().BLOCCANTE_NO_BP,9,10);
			}else if(L("RS124001"+mod)==2011 ){
				calcolato=9;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6526", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS124001"+mod)==2012 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6527", d.getInf().BLOCCANTE_NO_BP,8,9);
			}else if(L("RS124001"+mod)==2012){
				calcolato=8;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6528", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS124001"+mod)==2013 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6529", d.getInf().BLOCCANTE_NO_BP,7,8);
			}else if(L("RS124001"+mod)==2013){
				calcolato=7;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6530", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS124001"+mod)==2014 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6531", d.getInf().BLOCCANTE_NO_BP,6,7);
			}else if(L("RS124001"+mod)==2014){
				calcolato=6;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6532", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS124001"+mod)==2015 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6533", d.getInf().BLOCCANTE_NO_BP,5,6);
			}else if(L("RS124001"+mod)==2015){
				calcolato=5;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6534", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS124001"+mod)==2016 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6535", d.getInf().BLOCCANTE_NO_BP,4,5);
			}else if(L("RS124001"+mod)==2016){
				calcolato=4;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6536", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS124001"+mod)==2017 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6537", d.getInf().BLOCCANTE_NO_BP,3,4);
			}else if(L("RS124001"+mod)==2017){
				calcolato=3;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6538", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS124001"+mod)==2018 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6539", d.getInf().BLOCCANTE_NO_BP,2,3);
			}else if(L("RS124001"+mod)==2018){
				calcolato=2;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS124001"+mod)==2019 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6541", d.getInf().BLOCCANTE_NO_BP,1,2);
			}else if(L("RS124001"+mod)==2019 || L("RS124001"+mod)==2020){
				calcolato=1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6542", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo="RS124008"+mod;
			// Column 008 is column 005 / column 006 when column 006 is present.
			if(checkPresente(D("RS124006"+mod)))
			{
				calcolato=round(sePositivo(D("RS124005"+mod) / D("RS124006"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6553", d.getInf().BLOCCANTE_NO_BP,true);
			}		
			
			//44-47
			codiceCampo="RS125001"+mod;
			// Column 001 presence and the data1UgualeAData2 check against 2020 match rows 121 to
			// 124.
			if(isPresenteDatoNelRigo("RS125", mod))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			if(data1UgualeAData2(S("B63"),"31/12/2019")){
				calcolato=2020;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6523", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo="RS125002"+mod;
			// For row 125, column 002 allows 0, 2 or 3 for any column 001 from 2017 up, and 0 or 1
			// for 2013. Other values go through controllaAssenzaEIns.
			if(L("RS125001"+mod) >= 2017)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6548", d.getInf().BLOCCANTE_NO_BP,0,2,3);
			else if(L("RS125001"+mod)== 2013)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6549", d.getInf().BLOCCANTE_NO_BP,0,1);
			else controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
					
			codiceCampo="RS125004"+mod;
			if(isPresenteDatoNelRigo("RS125", mod))			
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
			if(checkPresente(D("RS125003"+mod)))
			{
				calcolato=round(sePositivo(D("RS125003"+mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6554", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo= "RS125005"+mod;
			// Base 30000, scaled by column 004 / column 003 when column 003 is present.
			SOGLIA=30000;
			
			if(checkPresente(D("RS125003"+mod)))
				SOGLIA=30000*(D("RS125004"+mod) / D("RS125003"+mod)); 

			// Equality cases, each capped at SOGLIA: 55% below 2014 with column 002 absent; 65%
			// below 2014 with column 002 = 1, or from 2014 with column 002 absent. Column 002
			// values 2 and 3 give 70% and 75% upper bounds.
			if(isPresenteDatoNelRigo("RS125", mod) && L("RS125001"+mod)<2014 && checkAssente(D("RS125002"+mod)) && isPresenteDatoNelRigo("RS125", mod))
			{
				calcolato=round(sePositivo(min(D("RS125004"+mod)*0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6555", d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS125001"+mod)<2014 && D("RS125002"+mod) == 1)
			{
					calcolato=round(sePositivo(min(D("RS125004"+mod)*0.65, SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6555", d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS125001"+mod) >= 2014 && checkAssente(D("RS125002"+mod)))
				{
						calcolato=round(sePositivo(min(D("RS125004"+mod)*0.65, SOGLIA)));
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6555", d.getInf().BLOCCANTE_NO_BP,true);
				}
			else if(D("RS125002"+mod) == 2) 
			{	calcolato=round(sePositivo(D("RS125004"+mod)*0.7));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6555", d.getInf().BLOCCANTE_NO_BP);
			}
			else if(D("RS125002"+mod) == 3) 
			{	calcolato=round(sePositivo(D("RS125004"+mod)*0.75));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6555", d.getInf().BLOCCANTE_NO_BP);
			}			
			
			codiceCampo="RS125006"+mod;
			if(isPresenteDatoNelRigo("RS125", mod)){
				calcolato=10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6387", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo="RS125007"+mod;
			// The column 007 ladder for row 125 starts at 2012, so column 001 = 2011 leaves column
			// 007 unchecked here.
			if(L("RS125001"+mod)==2012 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6527", d.getInf().BLOCCANTE_NO_BP,8,9);
			}else if(L("RS125001"+mod)==2012){
				calcolato=8;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6528", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS125001"+mod)==2013 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6529", d.getInf().BLOCCANTE_NO_BP,7,8);
			}else if(L("RS125001"+mod)==2013){
				calcolato=7;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6530", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS125001"+mod)==2014 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6531", d.getInf().BLOCCANTE_NO_BP,6,7);
			}else if(L("RS125001"+mod)==2014){
				calcolato=6;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6532", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS125001"+mod)==2015 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6533", d.getInf().BLOCCANTE_NO_BP,5,6);
			}else if(L("RS125001"+mod)==2015){
				calcolato=5;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6534", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS125001"+mod)==2016 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6535", d.getInf().BLOCCANTE_NO_BP,4,5);
			}else if(L("RS125001"+mod)==2016){
				calcolato=4;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6536", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS125001"+mod)==2017 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6537", d.getInf().BLOCCANTE_NO_BP,3,4);
			}else if(L("RS125001"+mod)==2017){
				calcolato=3;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6538", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS125001"+mod)==2018 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6539", d.getInf().BLOCCANTE_NO_BP,2,3);
			}else if(L("RS125001"+mod)==2018){
				calcolato=2;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6556", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS125001"+mod)==2019 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6541", d.getInf().BLOCCANTE_NO_BP,1,2);
			}else if(L("RS125001"+mod)==2019 || L("RS125001"+mod)==2020){
				calcolato=1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6542", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo="RS125008"+mod;
			if(checkPresente(D("RS125006"+mod)))
			{
				calcolato=round(sePositivo(D("RS125005"+mod) / D("RS125006"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6557", d.getInf().BLOCCANTE_NO_BP,true);
			}
			
			//48-51
			codiceCampo="RS126001"+mod;
			// Row 126 starts with the same column 001 presence and data1UgualeAData2 checks as the
			// rows before it.
			if(isPresenteDatoNelRigo("RS126", mod))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			if(data1UgualeAData2(S("B63"),"31/12/2019")){
				calcolato=2020;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6523", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo="RS126002"+mod;
			// Column 002 goes through controllaAssenzaEIns when column 001 is below 2017 and has
			// no further value rule here.
			if(L("RS126001"+mod)<2017)
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo="RS126004"+mod;
			if(isPresenteDatoNelRigo("RS126", mod))			
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
			if(checkPresente(D("RS126003"+mod)))
			{
				calcolato=round(sePositivo(D("RS126003"+mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6558", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo= "RS126005"+mod;
			// Row 126 returns to a base of 60000, scaled by column 004 / column 003.
			SOGLIA=60000;
			if(checkPresente(D("RS126003"+mod)))
				SOGLIA=60000*(D("RS126004"+mod) / D("RS126003"+mod)); 

			// A column 001 of 2018 or more with column 002 absent gives 50%, and this is tested
			// before the row-data condition. Any other row with data and column 002 absent gives
			// 65%, both capped at SOGLIA. For example, column 004 = 20000 with SOGLIA 60000 gives
			// 10000 at 50%. Column 002 values 2 and 3 give the 70% and 75% upper bounds.
			if(checkAssente(D("RS126002"+mod)) && L("RS126001"+mod) >= 2018)
			{
				calcolato=round(sePositivo(min(D("RS126004"+mod)*0.5, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6559", d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(isPresenteDatoNelRigo("RS126", mod) && checkAssente(D("RS126002"+mod)))
			{
				calcolato=round(sePositivo(min(D("RS126004"+mod)*0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6559", d.getInf().BLOCCANTE_NO_BP,true);
			}		
			else if(D("RS126002"+mod) == 2) 
			{calcolato=round(sePositivo(D("RS126004"+mod)*0.7));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6559", d.getInf().BLOCCANTE_NO_BP);
			}
			else if(D("RS126002"+mod) == 3) 
			{calcolato=round(sePositivo(D("RS126004"+mod)*0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6559", d.getInf().BLOCCANTE_NO_BP);
			}
				
			codiceCampo="RS126006"+mod;
			if(isPresenteDatoNelRigo("RS126", mod)){
				calcolato=10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6387", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo="RS126007"+mod;
			// Row 126's column 007 ladder covers column 001 from 2015 to 2020.
			if(L("RS126001"+mod)==2015 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6533", d.getInf().BLOCCANTE_NO_BP,5,6);
			}else if(L("RS126001"+mod)==2015){
				calcolato=5;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6534", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS126001"+mod)==2016 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6535", d.getInf().BLOCCANTE_NO_BP,4,5);
			}else if(L("RS126001"+mod)==2016){
				calcolato=4;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6536", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS126001"+mod)==2017 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6537", d.getInf().BLOCCANTE_NO_BP,3,4);
			}else if(L("RS126001"+mod)==2017){
				calcolato=3;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6538", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS126001"+mod)==2018 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6539", d.getInf().BLOCCANTE_NO_BP,2,3);
			}else if(L("RS126001"+mod)==2018){
				calcolato=2;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS126001"+mod)==2019 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6541", d.getInf().BLOCCANTE_NO_BP,1,2);
			}else if(L("RS126001"+mod)==2019 || L("RS126001"+mod)==2020){
				calcolato=1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6542", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo="RS126008"+mod;
				// Column 008 is expected as column 005 / column 006, for example 6500 / 10 = 650.
				calcolato=round(sePositivo(D("RS126005"+mod) / D("RS126006"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6560", d.getInf().BLOCCANTE_NO_BP,true);
				
			//52-55
			codiceCampo="RS127001"+mod;
			// Row 127 follows row 126 in every column, with a SOGLIA base of 30000 instead of
			// 60000.
			if(isPresenteDatoNelRigo("RS127", mod))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			if(data1UgualeAData2(S("B63"),"31/12/2019")){
				calcolato=2020;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6523", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo="RS127002"+mod;
			if(L("RS127001"+mod) < 2017)
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
					
			codiceCampo="RS127004"+mod;
			if(isPresenteDatoNelRigo("RS127", mod))			
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
			if(checkPresente(D("RS127003"+mod)))
			{
				calcolato=round(sePositivo(D("RS127003"+mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6561", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo= "RS127005"+mod;
			// With column 004 = 20000 and column 003 = 40000, SOGLIA becomes 15000, so the 50%
			// case gives min(10000, 15000) = 10000.
			SOGLIA=30000;
			if(checkPresente(D("RS127003"+mod)))
				SOGLIA=30000*(D("RS127004"+mod) / D("RS127003"+mod)); 
			
			// Same order as row 126: 50% for column 001 of 2018 or more with column 002 absent,
			// else 65% for a row with data and column 002 absent, else the 70% and 75% upper
			// bounds.
			if(L("RS127001"+mod) >= 2018 && checkAssente(D("RS127002"+mod)))
			{
				calcolato=round(sePositivo(min(D("RS127004"+mod)*0.5, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(isPresenteDatoNelRigo("RS127", mod) && checkAssente(D("RS127002"+mod)))
			{
				calcolato=round(sePositivo(min(D("RS127004"+mod)*0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP,true);
			}		
			else if(D("RS127002"+mod) == 2) 
			{calcolato=round(sePositivo(D("RS127004"+mod)*0.7));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP);
			}
			else if(D("RS127002"+mod) == 3) 
			{calcolato=round(sePositivo(D("RS127004"+mod)*0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo="RS127006"+mod;
			if(isPresenteDatoNelRigo("RS127", mod)){
				calcolato=10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6387", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo="RS127007"+mod;
			if(L("RS127001"+mod)==2015 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6533", d.getInf().BLOCCANTE_NO_BP,5,6);
			}else if(L("RS127001"+mod)==2015){
				calcolato=5;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6534", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS127001"+mod)==2016 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6535", d.getInf().BLOCCANTE_NO_BP,4,5);
			}else if(L("RS127001"+mod)==2016){
				calcolato=4;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6536", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS127001"+mod)==2017 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6537", d.getInf().BLOCCANTE_NO_BP,3,4);
			}else if(L("RS127001"+mod)==2017){
				calcolato=3;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6538", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS127001"+mod)==2018 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6539", d.getInf().BLOCCANTE_NO_BP,2,3);
			}else if(L("RS127001"+mod)==2018){
				calcolato=2;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS127001"+mod)==2019 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6541", d.getInf().BLOCCANTE_NO_BP,1,2);
			}else if(L("RS127001"+mod)==2019 || L("RS127001"+mod)==2020){
				calcolato=1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6542", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo="RS127008"+mod;
				calcolato=round(sePositivo(D("RS127005"+mod) / D("RS127006"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6563", d.getInf().BLOCCANTE_NO_BP,true);
			
			//56-57
			codiceCampo="RS128001"+mod;
			// Row 128 reverses the order for column 001. The data1UgualeAData2 check runs first,
			// and presence is checked only when that test fails.
			if(data1UgualeAData2(S("B63"),"31/12/2019")){
				calcolato=2020;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6523", d.getInf().BLOCCANTE_NO_BP);
			}else if(isPresenteDatoNelRigo("RS128", mod))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo="RS128002"+mod;
			if(L("RS128001"+mod)<2017)
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo="RS128004"+mod;
			// Column 004 is required for a row with data and goes through controllaAssenzaEIns
			// otherwise.
			if(isPresenteDatoNelRigo("RS128", mod))			
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			else{
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			if(checkPresente(D("RS128003"+mod)))
			{
				calcolato=round(sePositivo(D("RS128003"+mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6564", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo="RS128005"+mod;
			// Row 128 has no SOGLIA. With data and column 002 absent, column 005 must equal 65% of
			// column 004 (20000 gives 13000). Column 002 values 2 and 3 give 70% and 75% upper
			// bounds under their own message numbers.
			if(isPresenteDatoNelRigo("RS128", mod) && checkAssente(D("RS128002"+mod)))
			{
				calcolato=round(sePositivo(D("RS128004"+mod) * 0.65));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6565", d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(D("RS128002"+mod) == 2) 
			{calcolato=round(sePositivo(D("RS128004"+mod)*0.7));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6566", d.getInf().BLOCCANTE_NO_BP);
			}
			else if(D("RS128002"+mod) == 3) 
			{calcolato=round(sePositivo(D("RS128004"+mod)*0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6567", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo="RS128006"+mod;
			if(isPresenteDatoNelRigo("RS128", mod)){
				calcolato=10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6387", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo="RS128007"+mod;
			// Column 007 for row 128 covers column 001 from 2016 to 2020 with the same
			// range-or-exact rule.
			if(L("RS128001"+mod)==2016 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6535", d.getInf().BLOCCANTE_NO_BP,4,5);
			}else if(L("RS128001"+mod)==2016){
				calcolato=4;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6536", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS128001"+mod)==2017 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6537", d.getInf().BLOCCANTE_NO_BP,3,4);
			}else if(L("RS128001"+mod)==2017){
				calcolato=3;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6538", d.getInf().BLOCCANTE_NO_BP);	
			}if(L("RS128001"+mod)==2018 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6539", d.getInf().BLOCCANTE_NO_BP,2,3);
			}else if(L("RS128001"+mod)==2018){
				calcolato=2;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);	
			}else if(L("RS128001"+mod)==2019 && data1MaggioreDiData2(S("B63"),"31/12/2019")){
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6541", d.getInf().BLOCCANTE_NO_BP,1,2);
			}else if(L("RS128001"+mod)==2019 || L("RS128001"+mod)==2020){
				calcolato=1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6542", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo="RS128008"+mod;
			// Column 008 is column 005 / column 006, as for the other rows.
			calcolato=round(sePositivo(D("RS128005"+mod) / D("RS128006"+mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6568", d.getInf().BLOCCANTE_NO_BP,true);
			
		}
		codiceCampo="RS12900800000001";
		// RS129008 must equal the combined sum(...) results for column 008 of rows 121 to 128. It
		// is checked after the module loop has handled column 008 in every module.
		calcolato=round(sePositivo(sum("RS121008") +
							    sum("RS122008") +
								sum("RS123008") +
								sum("RS124008") +
								sum("RS125008") +
								sum("RS126008") +
								sum("RS127008") +
								sum("RS128008")
								));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6569", d.getInf().BLOCCANTE_NO_BP);
		
		//ID_RSXX_72_79 
		for (int m = 1; m <= getNumMaxMod(); m++) {	
			mod=Util.formNum(8,m);
			// Rows 160 to 162 per module: columns 001, 003 and 004 are required when the row has
			// data. Column 004 has a ceiling, and column 005 is a fixed share of column 004.
			for (rigaI=160;rigaI<=162;rigaI++){
				riga = getRiga(rigaI);
				codiceCampo="RS" + riga + "001"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod))
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				
				codiceCampo="RS" + riga+"003"+mod;
				if(isPresenteDatoNelRigo("RS" + riga, mod))
					controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
					
				codiceCampo="RS" + riga+"004"+mod;
				if(isPresenteDatoNelRigo("RS" + riga, mod))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					
				codiceCampo="RS" + riga+"004"+mod;
				calcolato=1800000;
				// The 1800000 ceiling is checked at CONFERMA for each row and module. The combined
				// sum(...) of column 004 over rows 160 to 162 is passed as an extra argument
				// beside it.
				controllaMinoreUguale(false, codiceCampo, sum("RS160004")+sum("RS161004")+sum("RS162004"), "NP", calcolato, "6570", d.getInf().CONFERMA);
					
				
				codiceCampo="RS" + riga + "005" + mod;
				// Column 005 must equal 30% of column 004, so 100000 gives 30000.
				calcolato=round(sePositivo(D("RS" + riga + "004" + mod) * 0.3));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6571", d.getInf().BLOCCANTE_NO_BP,true);
				
								
			}
					
			// Row 163 has only columns 001 and 002, and both are required when the row has data.
			codiceCampo="RS163001"+mod;
			if(isPresenteDatoNelRigo("RS163", mod))
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo="RS163002"+mod;
			if(isPresenteDatoNelRigo("RS163", mod))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}	
				
		codiceCampo="RS16400100000001";
		// RS164001 must equal the column 005 totals of rows 160 to 162 plus the column 002 total
		// of row 163. RS168003 reads it further down.
		calcolato=round(sePositivo(
									sum("RS160005") + 
									sum("RS161005") +
									sum("RS162005") +
									sum("RS163002")
									));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6572", d.getInf().BLOCCANTE_NO_BP);
				
		codiceCampo="RS16500100000001";
		// RS165001 goes through controllaAssenzaEIns when columns 002 to 004 of row 165 add up to
		// exactly 0.
		if((D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")) == 0)
			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
		
		
		//ID_RSXX_80_82
		codiceCampo="RS16800100000001";
		// Rows 167 and 168 form a cascade. RQ062006 is set against RS167001, then RS167002, then
		// RS167003 and finally RS164001, and each RS168 column expects what its source has left
		// after the earlier ones. RQ062006 = 1000 and RS167001 = 400 leave an inner difference of
		// 600 to take off RS167002.
		calcolato=round(sePositivo(
							   D("RS16700200000001") - 
							   sePositivo(
							    D("RQ06200600000001") - 
							    D("RS16700100000001")
							   )
							 ));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6573", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RS16800200000001";
		// RS168002 extends the inner subtraction by RS167002. For example, 1000 - 400 - 900 = -300
		// passes through sePositivo before being taken off RS167003.
		calcolato=round(sePositivo(D("RS16700300000001") - 
								sePositivo(
								D("RQ06200600000001")-
								D("RS16700100000001")-
								D("RS16700200000001")
								)
							   ));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6574", d.getInf().BLOCCANTE_NO_BP);
				
		codiceCampo="RS16800300000001";
		// When isSoggettoOperativo() holds and the RS071001 plus RS074001 totals are not above
		// zero, RS168003 goes through controllaAssenzaEIns. Otherwise it must equal RS164001 less
		// what RQ062006 still has after the three RS167 columns.
		if(isSoggettoOperativo() && !((sum("RS071001") + sum("RS074001")) > 0)){			
				controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);		
		}else{	
				calcolato=round(sePositivo(D("RS16400100000001")- 
										sePositivo(
										D("RQ06200600000001")-
										D("RS16700100000001")-
										D("RS16700200000001")-
										D("RS16700300000001")
										)
									   ));
			controllaUguaglianzaEIns(
			usaWarning, 
			codiceCampo, "NP", calcolato, "6575", d.getInf().BLOCCANTE_NO_BP);	
		}
	
		//ID_RSXX_83_84
		
		for (int m = 1; m <= getNumMaxMod(); m++) {	
			mod=Util.formNum(8,m);
			codiceCampo="RS171001"+mod;
			// Per module, RS171001 and RS171002 require each other. The first is tested through D
			// and the second through S.
			if(checkPresente(D("RS171002"+mod)))
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			codiceCampo="RS171002"+mod;
			if(checkPresente(S("RS171001"+mod)))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo="RS17200100000001";
		// Same zero-sum rule as row 165, applied to row 172.
		if((D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001")) == 0)
			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
		
		//ID_RSXX_85_88
		codiceCampo="RS17400200000001";
		// Three strict comparisons through controllaMaggiore, each run only when the reference
		// field is present: RS174002 against RS174001, RS174004 against RS174005, and RS175001
		// against RS175002.
		if(checkPresente(D("RS17400100000001")))			
		{
			calcolato=round(sePositivo(D("RS17400100000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "6577", d.getInf().BLOCCANTE_NO_BP);
		}
		
		
		codiceCampo="RS17400400000001";
		if(checkPresente(D("RS17400500000001")))			
		{
			calcolato=round(sePositivo(D("RS17400500000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "6578", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo="RS17500100000001";
		if(checkPresente(D("RS17500200000001")))			
		{
			calcolato=round(sePositivo(D("RS17500200000001")));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "6579", d.getInf().BLOCCANTE_NO_BP);
		}
		
		//ID_RSXX_89_92
		for (int m = 1; m <= getNumMaxMod(); m++) {	
			mod=Util.formNum(8,m);
			// Rows 180 to 183 per module: column 006 replaces columns 002 and 004. Those two are
			// required only when column 006 is absent and otherwise go through
			// controllaAssenzaEIns, and column 003 must be absent when column 006 is present.
			for (rigaI=180;rigaI<=183;rigaI++){
				riga = getRiga(rigaI);
				codiceCampo="RS" + riga + "001"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod))
					controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
				
				
				codiceCampo="RS"+ riga+"002"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod) && checkAssente(S("RS"+riga+"006"+mod)))
					controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
				else controllaAssenzaEIns(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
			
				codiceCampo="RS"+ riga+"003"+mod;
				if(checkPresente(S("RS"+riga+"006"+mod)))	
					controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				
				
				codiceCampo="RS"+ riga+"004"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod) && checkAssente(S("RS"+riga+"006"+mod)))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				else controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				
				
				codiceCampo="RS"+ riga+"005"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				
				
				if(checkAssente(S("RS"+riga+"006"+mod))){
					// When column 006 is absent, column 005 is capped by the smaller of column 004
					// and 100000 + 5000 × column 003. Column 003 = 4 and column 004 = 150000 give
					// min(150000, 120000) = 120000.
					calcolato=round(sePositivo(min(D("RS"+riga+"004"+mod),100000+5000*D("RS"+riga+"003"+mod))));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6580", d.getInf().BLOCCANTE_NO_BP);
				}

				
				codiceCampo="RS"+ riga+"006"+mod;
				// Column 006 is required for a row with data but no column 004, and otherwise goes
				// through controllaAssenzaEIns, so columns 004 and 006 exclude each other.
				if(isPresenteDatoNelRigo("RS"+riga,mod) && checkAssente(D("RS"+riga+"004"+mod)))
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				else controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			
			}
		}
		
		
		//ID_RSXX_93
		codiceCampo="RS18400600000001";
		// RS184006 has two rules chosen by isSoggettoOperativo(). The first expects RS184001 -
		// RF065001 at BLOCCANTE_NO_BP. The second expects RS184001 less the larger of RF065001 and
		// RS057001 at CONFERMA, for example 10000 - max(3000, 4500) = 5500.
		if(isSoggettoOperativo())
		{
			calcolato=round(sePositivo(D("RS18400100000001") - D("RF06500100000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6581", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo="RS18400600000001";
				
		if(!isSoggettoOperativo()){
				calcolato=round(sePositivo(D("RS18400100000001") - max(D("RF06500100000001"),D("RS05700100000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6582", d.getInf().CONFERMA);
		}
			
		codiceCampo="RS18400700000001";
		// When isSoggettoOperativo() holds, RS184007 follows the sign of RG033001. A positive
		// value is taken off RS184002, a negative one expects RS184002 unchanged, and exactly 0
		// skips the check.
		if(isSoggettoOperativo())
		{
			if(D("RG03300100000001") > 0)
			{
				calcolato=round(sePositivo(D("RS18400200000001") - D("RG03300100000001")));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6583", d.getInf().BLOCCANTE_NO_BP);
			}
			if(D("RG03300100000001") < 0)
			{
				calcolato=round(sePositivo(D("RS18400200000001")));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6584", d.getInf().BLOCCANTE_NO_BP);
			}
		}	
		
		codiceCampo="RS18400700000001";
		// Otherwise RS057001 also counts. A positive RG033001 subtracts max(RG033001, RS057001),
		// and a negative one subtracts max(0, RS057001). RS184002 = 8000 and RS057001 = -200 give
		// 8000 - 0 = 8000.
		if(!isSoggettoOperativo())
			{
			
			if(D("RG03300100000001") > 0)
			{
				calcolato=round(sePositivo(D("RS18400200000001") - max(D("RG03300100000001"),D("RS05700100000001"))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6585", d.getInf().CONFERMA);
			}
			if(D("RG03300100000001") < 0)
			{
				calcolato=round(sePositivo(D("RS18400200000001") - max(0 ,D("RS05700100000001"))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6586", d.getInf().CONFERMA);
			}
		}		
		
		codiceCampo="RS18400800000001";
		// RS184008 is capped by the smaller of what RS184003 has left after RH016001 and what
		// RH008002 has left after RH009002, each through sePositivo.
		calcolato=round(sePositivo(min(	
											sePositivo(
												D("RS18400300000001") - 
												D("RH01600100000001")
											),
											sePositivo(	 
												D("RH00800200000001") -
												D("RH00900200000001")
											)
										))
							);
	controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6587", d.getInf().BLOCCANTE_NO_BP);
						
		codiceCampo="RS18400900000001";
		// RS184009 takes the rest of RS184003 after RH016001 and RS184008, for example 10000 -
		// (2000 + 3000) = 5000. It reads the RS184008 handled just above.
		calcolato=round(sePositivo(
									D("RS18400300000001") -   
									(D("RH01600100000001") + D("RS18400800000001"))
									));	
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6588", d.getInf().BLOCCANTE_NO_BP);
				
		//ID_RSXX_94_98
		codiceCampo="RS25200200000001";
		// Fixed ceilings of 65000 for RS252002 and 50000 for RS252003. RS254001 then goes through
		// controllaAssenzaEIns with no condition.
		calcolato=65000;		
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6589", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RS25200300000001";
		calcolato=50000;		
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6590", d.getInf().BLOCCANTE_NO_BP);	
		
		codiceCampo="RS25400100000001";
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RS27000100000001";
		// RS270001 and RS270002 each become required when row 270 has data in module 00000001 or
		// the other column is present.
		if(isPresenteDatoNelRigo("RS270", ("00000001")) || checkPresente(D("RS27000200000001")))
		{
			 controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo="RS27000200000001";
		if(isPresenteDatoNelRigo("RS270", ("00000001")) || checkPresente(D("RS27000100000001")))
		{
			 controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		// For every module, columns 006 to 009 of row 270 go through controllaAssenzaEIns at
		// CONFERMA whenever RS27000500000001 is absent. That condition reads the fixed module
		// 00000001, so it gives the same result on every pass.
		for(int m = 1; m <= getNumMaxMod(); m++) {
			mod=Util.formNum(8,m);
			codiceCampo="RS270006"+ mod;
			if(checkAssente(D("RS27000500000001"))){
			 controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
			}
			
			codiceCampo="RS270007" + mod;
			if(checkAssente(D("RS27000500000001"))){
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
		    }
			
			codiceCampo="RS270008"+ mod;
			if(checkAssente(D("RS27000500000001")))
			{
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);					
			}
			
			codiceCampo="RS270009"+ mod;
			if(checkAssente(D("RS27000500000001")))
			{
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
			}
		}
		
		
		// RS290001, RS290002, RS292001 and RS292002 all go through controllaAssenzaEIns
		// unconditionally.
		codiceCampo="RS29000100000001";
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RS29000200000001";
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);					
				
		codiceCampo="RS29200100000001";
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);			
				
		codiceCampo="RS29200200000001";
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					
		codiceCampo="RS29300200000001";
		// Second cascade, shaped like rows 167/168. RQ062008 is set against RS292001 to RS292004
		// in turn and then RS290005, and each RS293 column expects what its source has left.
		// RQ062008 = 500 and RS292001 = 200 leave 300 to take off RS292002.
		calcolato=round(sePositivo(
				D("RS29200200000001") - 
				sePositivo(D("RQ06200800000001") -
				D("RS29200100000001"))
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6591", d.getInf().BLOCCANTE_NO_BP);
				
		codiceCampo="RS29300300000001";
		calcolato=round(sePositivo(
				D("RS29200300000001") - 
				sePositivo(D("RQ06200800000001") -
						D("RS29200100000001") -
						D("RS29200200000001")
				)
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6592", d.getInf().BLOCCANTE_NO_BP);					
				
		codiceCampo="RS29300400000001";
		calcolato=round(sePositivo(
				D("RS29200400000001") - 
				sePositivo(D("RQ06200800000001") -
						D("RS29200100000001") -
						D("RS29200200000001") -
						D("RS29200300000001")
				)
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6593", d.getInf().BLOCCANTE_NO_BP);
				
		codiceCampo="RS29300500000001";
		// The same isSoggettoOperativo() and RS071001/RS074001 test as for RS168003 decides
		// between controllaAssenzaEIns and the last cascade step for RS293005.
		if(isSoggettoOperativo() && !((sum("RS071001") + sum("RS074001")) > 0)){
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);		
		}else{
		
		calcolato=round(sePositivo(
				D("RS29000500000001") - 
				sePositivo(D("RQ06200800000001") -
						D("RS29200100000001") -
						D("RS29200200000001") -
						D("RS29200300000001") -
						D("RS29200400000001")
				)				
				));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6594", d.getInf().BLOCCANTE_NO_BP);		
		}	
					
		//ID_RSXX_106_110
		for(int m = 1; m <= getNumMaxMod(); m++) {
			mod=Util.formNum(8,m);				
			// Row 410 per module: column 001 is required for a row with data. For each of RE, RF,
			// RG, RD and RC that checkQuadroAssente reports, column 001 must differ from 9, 10,
			// 11, 12 or 14 respectively.
			codiceCampo = "RS410001" + mod;
			if(isPresenteDatoNelRigo("RS410", mod))
				controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
			
			if(checkQuadroAssente("RE")){
				calcolato=9;
				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "6595", d.getInf().BLOCCANTE_NO_BP);
			}
			if(checkQuadroAssente("RF")){
				calcolato=10;
				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "6596", d.getInf().BLOCCANTE_NO_BP);
		    }
			if(checkQuadroAssente("RG")){
				calcolato=11;
				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "6597", d.getInf().BLOCCANTE_NO_BP);
			}
			if(checkQuadroAssente("RD")){
				calcolato=12;
				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "6598", d.getInf().BLOCCANTE_NO_BP);
			}
			if(checkQuadroAssente("RC")){
				calcolato=14;
				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "6599", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS410002" + mod;
			if(isPresenteDatoNelRigo("RS410", mod))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RS420001" + mod;
			if(isPresenteDatoNelRigo("RS420", mod))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			
					
			// Row 420's column 001 must equal 2019 when the row has data and data1UgualeAData2
			// holds for S("B63"). In every other case, including an empty row, it is bounded by
			// 2020 through controllaMinoreUguale.
			if(isPresenteDatoNelRigo("RS420", mod) && data1UgualeAData2(S("B63"),"31/12/2019")){
				calcolato=2019;
				controllaUguaglianzaEIns(false, codiceCampo, "DA", calcolato, "6600", d.getInf().BLOCCANTE_NO_BP);
			}else{
				calcolato=2020;
				controllaMinoreUguale(false, codiceCampo, "DA", calcolato, "6601", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RS420002" + mod;
			// Column 002 has a ceiling of 3000 once checkPresente holds for column 001.
			if(checkPresente(L("RS420001"+mod))){
				calcolato=3000;
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6602", d.getInf().BLOCCANTE_NO_BP);
		    }
			
			codiceCampo = "RS420003" + mod;
			// Column 003 is half of column 002 and column 005 a tenth of column 003, so 3000 gives
			// 1500 and then 150.
			calcolato=round(sePositivo(D("RS420002" + mod) * 0.5));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6603", d.getInf().BLOCCANTE_NO_BP,true);
			
			codiceCampo = "RS420004" + mod;
			// Column 004 allows 1 to 2 when column 001 is 2019 and data1MaggioreDiData2 holds. It
			// must be exactly 1 when the row has data and data1UgualeAData2 holds, or when column
			// 001 is 2020. Any other case leaves it unchecked.
			if(L("RS420001"+mod)==2019 && data1MaggioreDiData2(S("B63"),"31/12/2019"))
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "6541", d.getInf().BLOCCANTE_NO_BP,1,2);
			else if((isPresenteDatoNelRigo("RS420", mod) && data1UgualeAData2(S("B63"),"31/12/2019")) || L("RS420001"+mod)==2020){
				calcolato=1;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "6542", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RS420005" + mod;
			calcolato=round(sePositivo(D("RS420003" + mod) / 10));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6604", d.getInf().BLOCCANTE_NO_BP,true);
			
			// Row 421 mirrors row 420 with three differences. Column 003 is required when column
			// 002 is present and goes through controllaAssenzaEIns otherwise. Column 004 is half
			// of column 002, and column 006 is a tenth of column 004.
			codiceCampo = "RS421001" + mod;
			if(isPresenteDatoNelRigo("RS421", mod))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			
			if(isPresenteDatoNelRigo("RS421", mod) && data1UgualeAData2(S("B63"),"31/12/2019")){
				calcolato=2019;
				controllaUguaglianzaEIns(false, codiceCampo, "DA", calcolato, "6600", d.getInf().BLOCCANTE_NO_BP);
			}else{
				calcolato=2020;
				controllaMinoreUguale(false, codiceCampo, "DA", calcolato, "6601", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RS421003" + mod;
			if(checkPresente(D("RS421002" +mod)))
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			else
				controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RS421004" + mod; 
			calcolato=round(sePositivo(D("RS421002" + mod) * 0.5));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6605", d.getInf().BLOCCANTE_NO_BP,true);
			
			codiceCampo = "RS421005" + mod; 
			if(L("RS421001"+mod)==2019 && data1MaggioreDiData2(S("B63"),"31/12/2019"))
				controllaCampoInclusoNelRange(false, codiceCampo, "N2", "6541", d.getInf().BLOCCANTE_NO_BP,1,2);
			else if((isPresenteDatoNelRigo("RS421", mod) && data1UgualeAData2(S("B63"),"31/12/2019")) || L("RS421001"+mod)==2020){
				calcolato=1;
				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "6542", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RS421006" + mod; 
			calcolato=round(sePositivo(D("RS421004" + mod) / 10));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6606", d.getInf().BLOCCANTE_NO_BP,true);									
		}
		
		
		codiceCampo="RS42200100000001";
		// RS422001 totals column 005 of row 420 and column 006 of row 421, for example 150 + 200 =
		// 350.
		calcolato=round(sePositivo(sum("RS420005")+sum("RS421006")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6607", d.getInf().BLOCCANTE_NO_BP);
		
		
		//ID_RSXX_111_112
		
		codiceCampo="RS44000100000001";
		// RS440001 goes through controllaAssenzaEIns when data1UgualeAData2 holds for S("B63").
		if(data1UgualeAData2(S("B63"),"31/12/2019")){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo="RS44000200000001";
		// RS440002 is 30% of RS440001 capped at 30000: 50000 gives 15000, and 200000 gives 30000.
		calcolato=round(sePositivo(min(D("RS44000100000001") * 0.3, 30000)));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6608", d.getInf().BLOCCANTE_NO_BP,true);
		
		// Closing inherited step, run only after every check above has been made.
		super.postliquida();
	}
}
