/*
 * Checks and recomputes the CS fields of every module, raising diagnostics through DIA as
 * confirmation (CONFERMA) or blocking (BLOCCANTE_NO_BP) messages. QuadroCX is run first unless
 * ASSISTENZA is set and quadro is "CS". Each module then goes through row groups 2-5, 8-11, 12-16,
 * 18 and 19. Rows 12-16 also rewrite fields 004 and 008 with inserisciCampo and add each 008 into
 * a running sum, which is written to CS017008 of module 1 once every module is done. The perdite
 * array is filled by impostaPerdite before the checks on rows 2-5 read it.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.QuadroRiepilogativo;

public class QuadroCS extends QuadroRiepilogativo{
	
	/**
	 * Expected amounts found by impostaPerdite: index 0 holds the loss whose NF field 004 equals
	 * 1, index 1 holds the loss with any other value there; both are reset on every call.
	 */
	long [] perdite=new long[2];
	
	protected void liquidaComponente() {
  		double calcolato=0;
      	double somma=0;
      	String codice, riga, modulo;
      	// QuadroCX is built and run inline, so its cross-checks on CS row 1 and CN run before any
      	// per-module check below.
      	if(!(Costanti.ASSISTENZA && quadro.equals("CS"))){
    		Quadro q=new QuadroCX(doc,"CX");
        	q.liquida();
      	}
      	//quadri CS002-CS016
      	for(int indmod=1;indmod<=getNumMaxMod();indmod++){
      		// Field keys are built as quadro, a 3-digit row, a 3-digit column and this module
      		// number, matching keys like CS01700800000001 used further down.
      		modulo=Util.formNum(8, indmod);
      		//controlli su quadro... e riga
      		for(int indriga=2;indriga<=5;indriga++){
      			riga=Util.formNum(3,indriga);
      			//se questa combo quadro-riga c'è nel modello (i-esimo interessato)
          		if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
          			codice=quadro+riga+"001"+modulo;
    	        	//se CS002001... vuoto DIA di conferma
    	    		if(L(codice)==0)
    	    			DIA(Costanti.CONFERMA,"1016",codice,"");
    	    		// Only in the NAZIONALE case are fields 002 and 008 compared with the NF
    	    		// losses whose tax code equals field 001: 002 must be at least perdite[0], and
    	    		// 008 must equal perdite[1] exactly.
    	    		if(Inf.NAZIONALE){
    	    			impostaPerdite(L(codice));
    	    			codice=quadro+riga+"002"+modulo;
    	    			if(L(codice)<perdite[0])
    	    				DIA(Costanti.CONFERMA,"5718",codice,S(codice),perdite[0]);
    	    			codice=quadro+riga+"008"+modulo;
    	    			if(L(codice)!=perdite[1])
    		    			DIA(Costanti.CONFERMA,"5718",codice,S(codice),perdite[1]);
    	    		}
          		}
      		}
      		//controlli su quadro... e riga (righe 8-11)
      		for(int indriga=8;indriga<=11;indriga++){
      			riga=Util.formNum(3,indriga);
      			//se questa combo quadro-riga c'è nel modello (i-esimo interessato)
          		if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
          			codice=quadro+riga+"001"+modulo;
    	        	//se CS008001... vuoto DIA di conferma
    	    		if(L(codice)==0)
    	    			DIA(Costanti.CONFERMA,"1016",codice,"");
    	    		codice=quadro+riga+"003"+modulo;
    	        	//se CS008003... vuoto DIA di conferma
    	    		if(L(codice)==0)
    	    			DIA(Costanti.CONFERMA,"1016",codice,"");
          		}
      		}
      		//controlli su quadro... e riga
      		for(int indriga=12;indriga<=16;indriga++){
      			boolean dataMaggiore=false;
      			riga=Util.formNum(3,indriga);
      			//se questa combo quadro-riga c'è nel modello (i-esimo interessato)
          		if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
          			codice=quadro+riga+"001"+modulo;
    	        	//se CS012001... vuoto DIA di conferma
    	    		if(L(codice)==0)
    	    			DIA(Costanti.CONFERMA,"1016",codice,"");
    	    		codice=quadro+riga+"002"+modulo;
    	        	//se CS012002... vuoto DIA di conferma
    	    		if(L(codice)==0)
    	    			DIA(Costanti.CONFERMA,"1016",codice,"");
    	    		//controllo evento data
    	    		if(L(quadro+riga+"003"+modulo)==5 || L(quadro+riga+"003"+modulo)==6){
		    	    	if(L(codice)<2010)
		    	    		DIA(Costanti.CONFERMA,"5806",codice,"");
    	    		}
    	    		else{
		    	    	if(L(codice)<2008)
		    	    		DIA(Costanti.CONFERMA,"5801",codice,"");
    	    		}
    	    		codice=quadro+riga+"003"+modulo;
    	        	//se CS012003... vuoto DIA di conferma
    	    		if(L(codice)==0)
    	    			DIA(Costanti.CONFERMA,"1016",codice,"");
    	    		codice=quadro+riga+"004"+modulo;
    	    		// Field 004 is derived from category 003 and year 002; for example category 5
    	    		// gives 1, category 2 with year 2009 gives 5, category 2 with year 2012 gives
    	    		// 10, and year 2008 keeps the entered value but flags it outside 3-10. Any
    	    		// category outside 1-6 also keeps the entered value.
    	    		calcolato=L(quadro+riga+"004"+modulo);
    	        	if(L(quadro+riga+"003"+modulo)==5 || L(quadro+riga+"003"+modulo)==6) 
    	    			calcolato=1;
    	    		else {
    	    			if(L(quadro+riga+"003"+modulo)==1 || 
    	    					L(quadro+riga+"003"+modulo)==2 || 
    	    					L(quadro+riga+"003"+modulo)==3 || 
    	    					L(quadro+riga+"003"+modulo)==4){
				    	    	if(L(quadro+riga+"002"+modulo)==2008) {
				    	    		if(calcolato<3 || calcolato>10)
						    			DIA(Costanti.CONFERMA,"4627",codice,"");
				    	    	}
				    	    	else if(L(quadro+riga+"002"+modulo)==2009 ||
				    	    			L(quadro+riga+"002"+modulo)==2010)
				    	    		calcolato=5;
				    	    	else calcolato=10;//altri anni
    	    			}
    	    		}
					inserisciCampo(codice, calcolato);
					controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
					if(L(codice)==0)
						DIA(Costanti.CONFERMA, "1016", codice, "");
					//Controlli su CS012005, CS012006 e CS012007	
					if(!Util.isData1minoreUgualeData2(S("B63"),"31122010")){
						dataMaggiore=true;
					}
					codice=quadro+riga+"005"+modulo;
					if(L(codice)==0)
    	    			DIA(Costanti.CONFERMA, "1016", codice, "");
					// For categories 1-4 the expected 005 shifts by one with the B63 date, e.g.
					// year 2009 expects 3 after the cutoff and 2 otherwise. Years not listed, such
					// as 2011 before the cutoff, are not checked.
					if(L(quadro+riga+"003"+modulo)>4){
						//per le categorie oltre la 4 CS012005 deve valere 1
						if(L(codice)!=1)
    				    	DIA(Costanti.CONFERMA, "4635", codice, "");
					}
					//altrimenti CS012005 dipende dall'anno in CS012002 e dalla data in B63
		    		else if(dataMaggiore){
		    			if(L(quadro+riga+"002"+modulo)==2008 && L(codice)!=4)
				    		DIA(Costanti.CONFERMA, "4637", codice, "");
		    			if(L(quadro+riga+"002"+modulo)==2009 && L(codice)!=3)
				    		DIA(Costanti.CONFERMA, "4638", codice, "");
		    			if(L(quadro+riga+"002"+modulo)==2010 && L(codice)!=2)
				    		DIA(Costanti.CONFERMA, "4639", codice, "");
		    			if(L(quadro+riga+"002"+modulo)==2011 && L(codice)!=1)
				    		DIA(Costanti.CONFERMA, "4643", codice, "");
		    		}	
		    		else{
		    			if(L(quadro+riga+"002"+modulo)==2008 && L(codice)!=3)
				    		DIA(Costanti.CONFERMA, "4640", codice, "");
		    			if(L(quadro+riga+"002"+modulo)==2009 && L(codice)!=2)
				    		DIA(Costanti.CONFERMA, "4641", codice, "");
		    			if(L(quadro+riga+"002"+modulo)==2010 && L(codice)!=1)
				    		DIA(Costanti.CONFERMA, "4644", codice, "");
		    		}
		    		codice=quadro+riga+"006"+modulo;
	        		//se CS012006... vuoto DIA di conferma
    	    		if(L(codice)==0)
    	    			DIA(Costanti.CONFERMA,"1016",codice,"");
    	    		//con CS012003=1 CS012006 <= 181818
    	    		if(L(quadro+riga+"003"+modulo)==1 && L(quadro+riga+"006"+modulo)>181818)
    	    			DIA(Costanti.CONFERMA,"5787",quadro+riga+"006"+modulo,"");
    	    		//con CS012003=2 o CS012003=3 CS012006 <= 109091
    	    		else if((L(quadro+riga+"003"+modulo)==2||L(quadro+riga+"003"+modulo)==3) && L(quadro+riga+"006"+modulo)>109091)
    	    			DIA(Costanti.CONFERMA,"5788",quadro+riga+"006"+modulo,"");
    	    		//con CS012003=4 CS012006 <= 54545
    	    		else if((L(quadro+riga+"003"+modulo)==4) && L(quadro+riga+"006"+modulo)>54545)
    	    			DIA(Costanti.CONFERMA,"5789",quadro+riga+"006"+modulo,"");
    	    		codice=quadro+riga+"007"+modulo;
    	    		if(L(quadro+riga+"003"+modulo)==1||
    	    				L(quadro+riga+"003"+modulo)==2||
    	    				L(quadro+riga+"003"+modulo)==3||
    	    				L(quadro+riga+"003"+modulo)==4) {
    	    			// Field 007 may not exceed 55% of 006 for categories 1-4 or 20% for 5-6,
    	    			// rounded; with 006 = 100000 the limits are 55000 and 20000.
    	    			calcolato=Math.round(D(quadro+riga+"006"+modulo)*0.55);
    	    			if(L(codice)>calcolato)
    					 //se CS012007... maggiore del calcolato DIA di conferma
    	    				DIA(Costanti.CONFERMA,"4630",codice,"");
    	    		}
    	    		if(L(quadro+riga+"003"+modulo)==5||
    	    				L(quadro+riga+"003"+modulo)==6){
    	    			calcolato=Math.round(D(quadro+riga+"006"+modulo)*0.20);
    	    			if(L(codice)>calcolato)
    					 //se CS012007... maggiore del calcolato DIA di conferma
    	    				DIA(Costanti.CONFERMA,"4631",codice,"");
    	    		}
    	    		codice=quadro+riga+"008"+modulo;
    	    		//CS012008 = CS012007/CS012004 arrotondato
    	    		calcolato=Math.round(D(quadro+riga+"007"+modulo)/D(quadro+riga+"004"+modulo));
    					inserisciCampo(codice, calcolato);
    					controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
    					//accumula il totale riportato in CS017008
    		    		somma+=D("CS"+Util.formNum(3, indriga)+"008"+Util.formNum(8, indmod));
          		}
      		}
      		//se ho compilato il quadro 018
      		if(doc.dich.esisteQuadroRigaModello(quadro+"018"+modulo)){
      			codice=quadro+"018001"+modulo;
    	        	//se CS018001... vuoto DIA bloccante
    	    		if(L(codice)==0)
    	    			DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
        		codice=quadro+"018004"+modulo;
    	        	//se CS018004... vuoto DIA bloccante
    	    		if(L(codice)==0)
    	    			if(doc.esisteCampo(quadro+"018001"+modulo))
    	    				DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
    	    	//se CS018004... non e' 5 o  non 10  DIA bloccante
    	    	if(L(codice)!=5 && L(codice)!=10)
    	    		DIA(Costanti.BLOCCANTE_NO_BP,"1012",codice,"");
    	    	codice=quadro+"018005"+modulo;
    	    	if(L(codice)==0)
    	    		if(doc.esisteCampo(quadro+"018001"+modulo))
    	    			DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
    	    	codice=quadro+"018006"+modulo;
				if(D(codice)==0)
	    	    	if(doc.esisteCampo(quadro+"018001"+modulo))
	    	    		DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
				//controllo limite 80000
				if(D(codice)>80000)
	    	    	DIA(Costanti.BLOCCANTE_NO_BP,"4642",codice,"");
    	    		codice=quadro+"018007"+modulo;
    	    	//CS018007 = CS018006/CS018004 arrotondato
					calcolato=Math.round(D(quadro+"018006"+modulo)/D(quadro+"018004"+modulo));
					inserisciCampo(codice, calcolato);
					controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
				}
			codice=quadro+"019002"+modulo;
				// Row 19 is checked in every module, even without row 18: 002 may not exceed 001
				// when 001 is positive.
				if(L(quadro+"019001"+modulo)>0 && L(codice)>L(quadro+"019001"+modulo))
		            DIA(Costanti.CONFERMA,"5803",codice,"");
      	}
  		// The sum covers rows 12-16 of all modules and is stored once, in module 1.
  		inserisciCampo("CS01700800000001", somma);
		//Controlla uguaglianza fra CS017008 e la somma delle righe 12-16
		controllaUguaglianza("CS01700800000001", somma, Costanti.BLOCCANTE_NO_BP);
  	}

	public QuadroCS(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "CS", quadroDaLiquidare);
	}
	
	/**
	 * Scans rows 1-6 of each NF module for a negative amount (field 002) whose tax code (field
	 * 001) equals the argument, storing its absolute value in perdite[0] when field 004 is 1, else
	 * in perdite[1]; a later match overwrites an earlier one. Row 1 is not reread inside the loop:
	 * it uses the B2 code and module-1 fields read before the loop, e.g. a B2 match with amount
	 * -1500 and flag 1 gives perdite[0] = 1500.
	 */
	private void impostaPerdite(long codiceFiscale){
		long codiceFiscaleSocietàNF=L("B2");
		long importo=L("NF00100200000001");
		long perditeIllimitate=L("NF00100400000001");
		perdite[0]=0;
		perdite[1]=0;
		for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("NF");indmod++){
			String modulo=Util.formNum(8, indmod);
			for(int indriga=1;indriga<=6;indriga++){
				String riga=Util.formNum(3, indriga);
				if(indriga!=1){
					codiceFiscaleSocietàNF=L("NF"+riga+"001"+modulo);
					importo=L("NF"+riga+"002"+modulo);
					perditeIllimitate=L("NF"+riga+"004"+modulo);
				}
				if(codiceFiscaleSocietàNF==codiceFiscale && importo<0) 
					if(perditeIllimitate==1) perdite[0]=Math.abs(importo);
					else perdite[1]=Math.abs(importo);
			}
		}
	}
}
