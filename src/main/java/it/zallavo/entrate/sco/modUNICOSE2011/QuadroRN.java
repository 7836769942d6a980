/*
 * Computes and cross-checks the RN summary section of a tax return. Field keys are two letters, a
 * three-digit row, a three-digit column and an eight-digit module number. Each block derives an
 * expected value from fields in other sections or from RN rows filled earlier. Where the mode
 * allows, it writes that value with inserisciCampo and compares it with the declared value,
 * raising a DIA diagnostic on a mismatch. liquidaComponente drives the sequence and calls the
 * helper methods once their inputs are ready, so the order of the blocks matters. The inherited
 * numMaxMod is shared state that several steps overwrite.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.modUNICO2011.RicercaCanoniConvenzionali;

/**
 * Holds only the operating-subject flag of its own; doc, numMaxMod and the field accessors come
 * from Quadro.
 */
public class QuadroRN extends Quadro {
	
	/**
	 * Set once by the constructor. When true, RN013002 is computed, and the RS057001 floor is not
	 * applied to RN006 and RN007 or to the RF and RG bounds. It is also passed on to the loss
	 * check.
	 */
	private boolean soggettoOperativo=false;
	
	
	// La parte degli imponibili esteri computati nelle imposte sostitutive
	private void liquidaCreditiEsteri() {
		
		double comodo=0;
		String nMod="",nRiga,codice="";
		// The base given to QuadroCE is RN013 columns 002-004 plus RN014001, with gross tax from
		// RN019001 and net tax from RN021001, so this method must run after those rows are filled.
		// A negative net tax is passed as zero.
		long complessivo=L("RN01300200000001")+L("RN01300300000001")+L("RN01300400000001")+L("RN01400100000001");
		long impostaLorda=L("RN01900100000001");
		long impostaNetta=L("RN02100100000001");
		if (impostaNetta<0) impostaNetta=0;
		QuadroCE q;
		
		// QuadroCE is built from these three amounts, Inf.aliquote and two section names, and is
		// liquidated before the sum below reads CE026001.
		q=new QuadroCE(doc,"CE","UNI11_SezioneRedditiEsteri_CE",complessivo,impostaLorda,impostaNetta,Inf.aliquote,"UNI11_SezioneRedditiEsteri_CE_comma6",true);
		q.liquida();
		
		// Overwrites the inherited numMaxMod with the RS module count; the later RN025 step sets
		// it again.
		numMaxMod=doc.dich.maxModuliDaQuadro("RS");
	
		// Adds columns 011 and 012 of rows 058-060 for each RS module, so two modules contribute
		// twelve fields.
		for (int indmod=1;indmod<=numMaxMod;indmod++) {
			nMod=Util.formNum(8,indmod);
			for (int i=58;i<=60;i++) {
				nRiga=Util.formNum(3, i);
				comodo=comodo+L("RS"+nRiga+"011"+nMod)+L("RS"+nRiga+"012"+nMod);
			}
		}
		codice="RN02400100000001";

		comodo+=L("CE02600100000001");
		
		// Column 004 of row RL004 is summed from module 1 up to the RL count inclusive.
		int numMaxModRL=doc.dich.maxModuliDaQuadro("RL");
		for (int i=1; i<numMaxModRL+1;i++){			
			comodo+=L("RL004004"+Util.formNum(8, i));
		}
		
		// RF052 and RG033 column 002 are read from module 1 only, while RH019 column 001 is summed
		// over the RH modules.
		comodo+= L("RF05200200000001") + L("RG03300200000001");
		
		numMaxMod=doc.dich.maxModuliDaQuadro("RH");
		for (int i=1; i<=numMaxMod ;i++){
			nMod=Util.formNum(8,i);
			comodo+=L("RH019001"+nMod);
		}
			
		
		int indmod,indriga;
		numMaxMod=doc.dich.maxModuliDaQuadro("RS");
		for (indmod=1;indmod<=numMaxMod;indmod++) {
			nMod=Util.formNum(8,indmod);
			for (indriga=58;indriga<=60;indriga++) {
				comodo=comodo+L("RS"+ Util.formNum(8, indmod)+"011"+nMod) + L("RS"+ Util.formNum(8, indmod)+"012"+nMod);
			}
		}
		
		// With B17 equal to "3", RN024001 is flagged only when the declared value exceeds the sum.
		// With "0" or "1", the sum is written and any difference is flagged. Any other B17 value
		// skips RN024. Every case here uses the CONFERMA level.
		if (S("B17").equals("3")) {
			if (L(codice)>comodo)
				DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
		} else if (S("B17").equals("1") ||  S("B17").equals("0")) {
			inserisciCampo(codice,comodo);
			if (L(codice)!=comodo)
				DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
		}
	
    }


 	/**
 	 * Works through RN rows 001 to 039 in order. In each block codice names the target field and
 	 * comodo holds its expected value.
 	 */
 	protected void liquidaComponente() {
		double comodo=0;
		boolean trust=false;
		String mod1="00000001";
		String codice="",quadro="RN";
	
		// *** RN001-RN024 *************************************************************************
		if (Costanti.ASSISTENZA) {
			// The RN totals are reset and the cross-section checks run only in ASSISTENZA mode.
			liquidaRNAzzera();
			liquidaCoerenzaQuadri();
		}
	
		// B17 equal to "3" turns rows 001-011 from fill-and-block into a one-sided check: only a
		// declared value above the computed one is reported, as a CONFERMA.
		if (S("B17").equals("3"))
			trust=true;
		
		codice="RN001001"+mod1; 
 		comodo=L("RA052009"+mod1)+L("RA052010"+mod1);
 		if (!trust) {
 			inserisciCampo(codice,comodo);
 			if (L(codice)!=comodo)
 				DIA(Costanti.BLOCCANTE_NO_BP,"1017",codice,S(codice),comodo);
 		} else if (L(codice)>comodo)
 			DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
 			
 		
 		// * RN002-RN003-RN004
 			
 		codice="RN002001"+mod1;
 		comodo=L("RB035009"+mod1);
		if (!trust) {
 			inserisciCampo(codice,comodo);
     		if (L(codice)!=comodo)
     			DIA(Costanti.BLOCCANTE_NO_BP,"1017",codice,S(codice),comodo);
 		} else if (L(codice)>comodo)
 			DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
 		
 		
 		codice="RN003001"+mod1;
 		comodo=L("RC010001"+mod1);
 		if (!trust) {
 			inserisciCampo(codice,comodo);
     		if (L(codice)!=comodo)
     			DIA(Costanti.BLOCCANTE_NO_BP,"1017",codice,S(codice),comodo);
 		} else if (L(codice)>comodo)
 			DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
 		    	
 		codice="RN004001"+mod1;
 		comodo=L("RD016001"+mod1);
 		if (!trust) {
 			inserisciCampo(codice,comodo);
     		if (L(codice)!=comodo)
     			DIA(Costanti.BLOCCANTE_NO_BP,"1017",codice,S(codice),comodo);
 		} else if (L(codice)>comodo)
 			DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
 		
 		codice="RN005001"+mod1;
 		// Unlike its neighbours, a mismatch in RN005 is only a CONFERMA even outside trust mode.
 		comodo=L("RE023001"+mod1);
 		if (!trust) {
 			inserisciCampo(codice,comodo);
     		if (L(codice)!=comodo)
     			DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
 		} else if (L(codice)>comodo)
 			DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
 		
 		codice="RN006001"+mod1;
 		comodo=L("RF051001"+mod1);
 		// For a non-operating subject that files RF, the RF result is raised to at least RS057001.
 		// For example, RF051001 of 4000 with RS057001 of 6000 gives 6000.
 		if (!soggettoOperativo && doc.esisteQuadro("RF"))
 			comodo=Math.max(comodo,L("RS05700100000001"));
 		// Each B17 value is tested on its own: "3" checks the upper bound, "1" fills and warns,
 		// and "0" fills and blocks. Any other value leaves RN006 unchecked.
 		if (S("B17").equals("3")) {
 			if (L(codice)>comodo)
 				DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
 		}
 		if (S("B17").equals("1")) {
 			inserisciCampo(codice,comodo);
     		if (L(codice)!=comodo)
     			DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
     	}
     	
 		if (S("B17").equals("0")) {
 			inserisciCampo(codice,comodo);
     		if (L(codice)!=comodo)
     			DIA(Costanti.BLOCCANTE_NO_BP,"1017",codice,S(codice),comodo);
     	}
 		
 		
 		codice="RN007001"+mod1;
 		comodo=L("RG032001"+mod1);
 		if (!soggettoOperativo && doc.esisteQuadro("RG")) 
 			comodo=Math.max(comodo,L("RS05700100000001"));
 		if (S("B17").equals("3")) {
 			if (L(codice)>comodo)
 				DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
 		}
 		
 		// Unlike RN006, B17 "1" does not fill RN007 and only warns on a difference. B17 "0" fills
 		// it, but also only warns.
 		if (S("B17").equals("1") && L(codice) != comodo) {
 			DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
 		}
 		
 		if (S("B17").equals("0")) {
 			inserisciCampo(codice,comodo);
     		if (L(codice)!=comodo)
     			DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
     	}
 		
 		codice="RN008001"+mod1;
 		comodo=L("RH016001"+mod1);
 		if (!trust) {
 			inserisciCampo(codice,comodo);
		 	if (L(codice)!=comodo)
		 		DIA(Costanti.BLOCCANTE_NO_BP,"1017",codice,S(codice),comodo);
		} else if (L(codice)>comodo)
			DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);  
		 		
 		
 		codice="RN009001"+mod1;
 		// The RL module count is kept in numMaxModRL and reused by the RN026 sum further down.
 		int numMaxModRL=doc.dich.maxModuliDaQuadro("RL");
 		comodo=0;
 		for (int i=1; i<numMaxModRL+1;i++){			
 			comodo+=L("RL004002"+Util.formNum(8, i));
 		}	 
    	// After column 002 of RL004 is summed across the RL modules, RL003002 of module 1 is added
    	// once.
    	comodo+=L("RL003002"+mod1);
 		if (!trust) {
 			inserisciCampo(codice,comodo);
 			if (L(codice)!=comodo)
 				DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
 		} else if (L(codice)>comodo)
 			DIA(Costanti.CONFERMA,"1027",codice,S(codice),comodo);

		codice="RN010001"+mod1;
 		comodo=L("RL021001"+mod1);
 		if (!trust) {
 			inserisciCampo(codice,comodo);
 			if (L(codice)!=comodo)
 				DIA(Costanti.BLOCCANTE_NO_BP,"1017",codice,S(codice),comodo);
 		} else if (L(codice)>comodo)
 			DIA(Costanti.CONFERMA,"1027",codice,S(codice),comodo);
	
		
		codice="RN011001"+mod1;
	 	comodo=L("RT026001"+mod1)+L("RT034001"+mod1)+L("RT040001"+mod1);
	 	if (!trust) {
 			inserisciCampo(codice,comodo);
	 		if (L(codice)!=comodo)
	 			DIA(Costanti.BLOCCANTE_NO_BP,"1017",codice,S(codice),comodo);
	 	} else if (L(codice)>comodo)
 			DIA(Costanti.CONFERMA,"1027",codice,S(codice),comodo);
		
	 	
		codice="RN013001"+mod1;
		// RN013001 is RH007001 plus the largest of RS057001, RF044001 and RG025001; for example,
		// 500 + max(3000, 1200, 0) = 3500. This row is filled whatever the value of B17.
		comodo=L("RH007001"+mod1)+Math.max(Math.max(L("RS057001"+mod1),L("RF044001"+mod1)),L("RG025001"+mod1));
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
			DIA(Costanti.CONFERMA,"1017",codice,S(codice),comodo);
		
		codice="RN013002"+mod1;
		// Column 002 is nonzero only for an operating subject, where it is RG027001 plus RH014001.
		if(this.soggettoOperativo){
			comodo=L("RG027001"+mod1) + L("RH014001"+mod1);
		} else {
			comodo=0;
		}
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
			DIA(Costanti.BLOCCANTE_NO_BP,"1017",codice,S(codice),comodo);
		
		
		codice="RN013004"+mod1;
		comodo=L("RN001001"+mod1)+
			L("RN002001"+mod1)+
			L("RN003001"+mod1)+
			L("RN004001"+mod1)+
			L("RN005001"+mod1)+
			L("RN006001"+mod1)+
			L("RN007001"+mod1)+
			L("RN008001"+mod1)+
			L("RN009001"+mod1)+
			L("RN010001"+mod1)+
			L("RN011001"+mod1)+
			L("RN012001"+mod1)-
			L("RN013002"+mod1);
		// A zero RN013001 leaves the sum unchanged; otherwise RN013001 acts as a floor. In both
		// cases RN013003 is then subtracted, and the result may be negative. For example, a sum of
		// 1000 with RN013001 of 1500 and RN013003 of 200 gives 1300; with RN013001 at 0 it gives
		// 800.
		if (L("RN013001"+mod1)==0) {
			comodo-=L("RN013003"+mod1);
		} else {
			comodo=Math.max(comodo, L("RN013001"+mod1))
				-L("RN013003"+mod1);
		}
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),comodo);
						
		
		codice="RN015001"+mod1;
		// RN015001 is the lesser of RN013004 + RN014001 and RS032001, never below zero; for
		// example, 5000 + 0 against 3000 gives 3000.
		comodo=Math.min(L("RN013004"+mod1)+L("RN014001"+mod1),L("RS032001"+mod1));
		if (comodo < 0.0) comodo=0.0;
		if (!trust) {
 			inserisciCampo(codice,comodo);
	 		if (L(codice)!=comodo)
	 			DIA(Costanti.BLOCCANTE_NO_BP,"1017",codice,S(codice),comodo);
	 	} else if (L(codice)>comodo)
 			DIA(Costanti.CONFERMA,"1027",codice,S(codice),comodo);
		
		codice="RN016001"+mod1;
		long calcolato = 0;
		// RN016001 is what remains after RN015001, floored at zero, which is 2000 with the figures
		// above.
		comodo=Math.max(0,L("RN013004"+mod1)+L("RN014001"+mod1)-L("RN015001"+mod1));
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
			DIA(Costanti.CONFERMA,"1018",codice,S(codice),comodo);
		
	   // At zero or below there is nothing to split between rows 017 and 018. Column 001 of either
	   // row still found in the declaration is blocked with 5318.
	   if (L(codice)<=0) {
	    	
	    	// Azzeramento dei campi 17 e 18 rispetto al modulo 1 
	    	inserisciCampo("RN017001"+mod1,0.0);
	    	inserisciCampo("RN017003"+mod1,0.0);
	    	inserisciCampo("RN018001"+mod1,0.0);
	    	inserisciCampo("RN018002"+mod1,0.0);
	    	
	    	// Controllo di corretto azzeramento
	    	for (int r=17;r<=18;r++) {
	    		String riga=Util.formNum(3,r);
	    		if (doc.dich.esisteCampo("RN"+riga+"001"+mod1)) {
	        		DIA(Costanti.BLOCCANTE_NO_BP,"5318","RN"+riga+"001"+mod1,S("RN"+riga+"001"+mod1),"");
	        	}    		
	    	}
	    	
	    } else {
			codice="RN017001"+mod1;
			// Each share is derived from the other, each floored at zero. With RN016001 of 2000
			// and RN018001 of 500, RN017001 becomes 1500, and then RN018001 = 2000 - 1500 stays
			// 500.
			calcolato=L("RN016001"+mod1)-L("RN018001"+mod1);
			if (calcolato < 0)
				calcolato=0;
			inserisciCampo(codice,calcolato);
			if (D(codice)!=calcolato)
				DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
			codice="RN018001"+mod1;
			calcolato=L("RN016001"+mod1)-L("RN017001"+mod1);
			if (calcolato < 0)
				calcolato=0;
			inserisciCampo(codice,calcolato);
			if (D(codice)!=calcolato)
				DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
			
			//COERENZA IMPORTI DEDOTTI
			String diagnosticoCampo=codice;
			// The declared RN018001 is captured before codice is repointed to RN016001, for use in
			// the 5319 message.
			String diagnosticoDich=S(codice);
			codice="RN016001"+mod1;
			calcolato=L("RN017001"+mod1)+L("RN018001"+mod1);
			double calc=calcolato;
			// The two shares must add up to RN016001. In ASSISTENZA mode the message names
			// RN017001, shows the computed sum as the declared figure and RN016001 as the expected
			// one. Otherwise it names RN018001 with its declared value and gives the sum as
			// expected.
			if (Costanti.ASSISTENZA) {
				diagnosticoCampo="RN017001"+mod1;
				diagnosticoDich=Util.format(calcolato);
				calc=D(codice);
			}
			if (D(codice)!=calcolato)
				DIA(Costanti.BLOCCANTE_NO_BP,"5319",diagnosticoCampo,diagnosticoDich,calc);

			
		}
				    
		
		codice="RN017002"+mod1;
		// RN017002 is RN017001 at 27.5% rounded, so 10000 gives 2750. A one-unit gap is tolerated
		// for rounding.
		comodo=Math.round(D("RN017001"+mod1)*0.275);
		inserisciCampo(codice,comodo);
		if (Math.abs(D(codice)-comodo)>1)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),comodo);
				
		
		
		// RN018 columns 001 and 002 must be both zero or both nonzero; the one left at zero is
		// flagged with 1016.
		if (L("RN018001"+mod1)==0 && D("RN018002"+mod1)!=0)
			DIA(Costanti.CONFERMA,"1016","RN018001"+mod1,"","");
		if (D("RN018002"+mod1)==0 && L("RN018001"+mod1)!=0)
			DIA(Costanti.CONFERMA,"1016","RN018002"+mod1,"","");
		
		codice="RN018003"+mod1;
		// RN018002 is applied as a percentage of RN018001: 2000 at 12.5 gives 250. A one-unit
		// tolerance applies here too.
		comodo=Math.round(D("RN018001"+mod1)*(D("RN018002"+mod1)/100));
		inserisciCampo(codice,comodo);
		if (Math.abs(D(codice)-comodo)>1)
			DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,S(codice),comodo);	
		
		
		codice="RN019001"+mod1;
		comodo=L("RN017002"+mod1)+L("RN018003"+mod1);
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
			DIA(Costanti.CONFERMA,"1018",codice,S(codice),comodo);
		
		double totImposta = L("RN019001"+mod1);
		codice="RN020001"+mod1;
		// RN020001 is never filled, only capped at 30% of RN019001 rounded; for example, 2750
		// allows at most 825.
		comodo=Math.round(totImposta*0.30);
		if (L(codice)>comodo) 
			DIA(Costanti.CONFERMA,"1027",codice,S(codice),comodo);
		
		// *** Cumulo redditi/perdite ***
		codice="RN020002"+mod1;
		comodo=L("RS066006"+mod1);
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
			DIA(Costanti.CONFERMA,"1018",codice,S(codice),comodo);
		
		// *** Imposta sostitutiva dovuta sul riallineamento valori contabili e valori fiscali 
		codice="RN020003"+mod1;
		comodo=L("RS069002"+mod1);
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
			DIA(Costanti.CONFERMA,"1018",codice,S(codice),comodo);
		
		codice="RN020004"+mod1;
		// RS043001 counts at 19% rounded (1000 gives 190), and the total deduction cannot exceed
		// RN019001.
		comodo=Math.min(L("RN019001"+mod1),
				L("RN020001"+mod1)+L("RN020002"+mod1)+L("RN020003"+mod1)+Math.round(L("RS043001"+mod1)*0.19));
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
			DIA(Costanti.CONFERMA,"1018",codice,S(codice),comodo);
		
		codice="RN021001"+mod1;
		// The tax after deductions is floored at zero.
		comodo=L("RN019001"+mod1) -L("RN020004"+mod1);
		if (comodo < 0) comodo=0;
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),comodo);
		
		if (L("RN023001"+mod1)>L("RN014001"+mod1))
			DIA(Costanti.CONFERMA,"5315","RN023001"+mod1,S("RN023001"+mod1),"");

		
		// Foreign credits are worked out only at this point because liquidaCreditiEsteri reads
		// RN013, RN019 and RN021, all filled above.
		liquidaCreditiEsteri();
		
		Quadro quadroRM = new QuadroRM(doc,"RM");
		quadroRM.liquida();
						
		
		// RN025
		String riga="080";
		codice="RN025001"+mod1;
		comodo=0;
		int nRiga=0;
		
		this.numMaxMod=doc.dich.maxModuliDaQuadro("RS");
		for (int indmod=1;indmod<=this.numMaxMod;indmod++) {
			String numMod=Util.formNum(8, indmod);
			
			comodo=comodo+L("RS"+riga+"006"+numMod);
			
			// Conteggio del numero di righe presenti nei quadri RS
			if (doc.dich.esisteQuadroRigaModello("RS"+riga+numMod)){
				nRiga++;
			}
		}
		
		// The sum is capped at the tax in RN021001; for example, RS080 totals of 900 against 600
		// give 600.
		comodo=Math.min(comodo, L("RN021001"+mod1));
		inserisciCampo(codice,comodo);
		
		// The declared value is read after the fill. It is checked for equality with the computed
		// value, against RN025002, and against the row-count limit below.
		long dichiarato=L(codice);

		 if (dichiarato!=comodo)
		 	DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),comodo);
		 
		if (dichiarato > L("RN025002"+mod1)) {
			DIA(Costanti.CONFERMA,"1027",codice, S(codice),L("RN025002"+mod1));
		}
		
		comodo=16000+nRiga;
		
		// The declared value may not exceed 16000 plus the number of RS080 rows.
		if (dichiarato > comodo)
			DIA(Costanti.CONFERMA,"1027",codice, S(codice),comodo);

		codice="RN026002"+mod1;
		// RN026002 may not be below RN026001 (diagnostic 1401).
		if (L(codice)<L("RN026001"+mod1))
			DIA(Costanti.CONFERMA,"1401",codice,S(codice),L("RN026001"+mod1));
		
		comodo = 0;
		// comodo restarts from zero and reuses the RL count from the RN009 step; the module-1
		// amounts listed below are then added once.
		codice="RN026002"+mod1;
		// Quadro RL pervenuto anche su altri moduli
		for (int i=1; i<numMaxModRL+1;i++){			
			// Column 005 of row RL004 is summed over all RL modules.
			comodo+=L("RL004005"+Util.formNum(8, i));
		}
		
		// Quadro RE, RH, RL relativo al modulo
    	comodo+=L("RS087002"+mod1)
    		+L("RE024001"+mod1)
    		+L("RH017001"+mod1)
    		+L("RL003003"+mod1)
    		+L("RL022001"+mod1)
    		+L("RN026001"+mod1)
    		+L("RT045001"+mod1)
    		+L("RF052003"+mod1)
    		+L("RG033003"+mod1);  	    		 
	
		// A declared RN026002 below this total is blocked with 5266 only for B17 "0" or "1"; trust
		// mode does not check it.
		if ((S("B17").equals("0") ||
				S("B17").equals("1"))
				&& L(codice)<comodo)
    		DIA(Costanti.BLOCCANTE_NO_BP,"5266",codice,S(codice),comodo);
    	
 
 		
		codice="RN027001"+mod1;
 		comodo= L("RN023001"+mod1)+L("RN024001"+mod1)+L("RN025002"+mod1)+L("RN026002"+mod1);
		
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),comodo);
		
		
		codice="RN028001"+mod1;
		// RN028001 may end up negative, and liquidaCreditiImpresa handles that case.
		comodo=
			L("RN021001"+mod1) +
			L("RN022001"+mod1) -
			L("RN027001"+mod1);
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),comodo);
		
		// Fills RN029001 from the RU credits, using RN028001 from the previous step.
		liquidaCreditiImpresa();
		
		codice="RN032001"+mod1;
		// RN032001 is only bounded by RN030001 less RN031001, floored at zero.
		comodo=Math.max(0,L("RN030001"+mod1)-L("RN031001"+mod1));

		if (L(codice)>comodo)
			DIA(Costanti.CONFERMA,"1027",codice,S(codice),comodo);
		
		
		// RN033 - per ogni modulo viene sommato il campo RS061004
		codice="RN033004"+mod1;		
		comodo=0;
		int maxModRS=doc.dich.maxModuliDaQuadro("RS");
		for (int i=1;i<=maxModRS;i++) {
			String nRSMod = Util.formNum(8,i);
			// The condition reads RS061002 of module 1, not of the current module, so either
			// RS061004 of every module is added or none is.
			if (L("RS061002"+mod1)==1)
				comodo+=L("RS061004"+nRSMod);
		}
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
				DIA(Costanti.CONFERMA,"5274",codice,S(codice),comodo);
		
		
		codice="RN033005"+mod1;
		// RN033005 = RN033001 + RN033002 + RN033003 - RN033004, floored at zero.
		comodo=Math.max(0,L("RN033001"+mod1)+L("RN033002"+mod1)+L("RN033003"+mod1)-L("RN033004"+mod1));
		inserisciCampo(codice,comodo);
		if (L(codice)!=comodo)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),comodo);
		
		// credito/debito
		double debito=0,credito=0,eccedenze=0;
		comodo=
			L("RN028001"+mod1)-
			L("RN029001"+mod1)-
			L("RN030001"+mod1)+
			L("RN031001"+mod1)+
			L("RN032001"+mod1)-
			L("RN033005"+mod1);
		
		// A positive balance is first offset by the excess in RN034001, and the rest becomes the
		// debt in RN034002; for example, 5000 with 1200 leaves 3800. A zero or negative balance
		// becomes a credit of its absolute value in RN035001, so -700 gives 700.
		if (comodo>0) {
			eccedenze=Math.min(comodo,L("RN034001"+mod1));  
			debito=comodo-eccedenze;
			credito=0;
		} else {
			credito=Math.abs(comodo);
		    debito=0;
		}
		codice="RN034002"+mod1;
		inserisciCampo(codice,debito);
		if (L(codice)!=debito)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),debito);
		codice="RN035001"+mod1;
		inserisciCampo(codice,credito);
		if (L(codice)!=credito)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),credito);
		
		
		String dgnAppo="5286";
		if (Costanti.ASSISTENZA)
			dgnAppo="5287";
		// RN036001 is checked against the credit capped by RK001001 but is not filled; only the
		// message code depends on ASSISTENZA.
		comodo=Math.min(L("RN035001"+mod1),L("RK001001"+mod1));
		if (L("RN036001"+mod1)!=comodo)
			DIA(Costanti.BLOCCANTE_NO_BP,dgnAppo,
					"RN036001"+mod1,
					S("RN036001"+mod1),
					comodo);
		
		codice="RN037001"+mod1;
		// RN037001 is the lesser of RQ007001 and the credit left after RN036001. Like RN036001, it
		// is checked but not filled.
		comodo=Math.min(L("RQ007001"+mod1),L("RN035001"+mod1)-L("RN036001"+mod1));
		dgnAppo="5289";
		if (Costanti.ASSISTENZA)
			dgnAppo="5290";
		// RN037001 is compared with the computed credit use; the diagnostic code depends on the mode.
		if (L(codice)!=comodo)
			DIA(Costanti.BLOCCANTE_NO_BP,dgnAppo,
				codice,
				S(codice),
				comodo);
		
		// What is left after rows 036 and 037, floored at zero, goes to RN038001; for example, 700
		// - 200 - 100 = 400.
		comodo=Math.max(0,L("RN035001"+mod1)-L("RN036001"+mod1)-L("RN037001"+mod1));
		inserisciCampo(quadro+"038001"+mod1,comodo);
		
		if ( L("RN038001"+mod1)!=comodo)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018",
					"RN038001"+mod1,
					S("RN038001"+mod1),
					comodo);
				
		
		codice="RN039004"+mod1;
		// RN039004 = RN039001 + RN039002 - RN039003, floored at zero.
		comodo=L("RN039001"+mod1)+L("RN039002"+mod1)-L("RN039003"+mod1);
		if (comodo < 0.0) comodo=0.0;
		inserisciCampo(codice,comodo);  
		if (L(codice)!=comodo)
			DIA(Costanti.CONFERMA,"1018",codice,S(codice),comodo);
		
		 
  	}
	
	
   // Crediti spettanti alle imprese, ammessi in diminuzione dell'imposta sui redditi  	   
	protected void liquidaCreditiImpresa() {
  		String codice;
		double credito=0;
		// Codes 5267 and 5268 are used in ASSISTENZA mode, and 5269 and 5270 otherwise.
		String diagnostico5267="5267",diagnostico5268="5268";
		 if(!Costanti.ASSISTENZA) {
				diagnostico5267="5269";
				diagnostico5268="5270";
		 }
		int indmod;
		
			// This local numMaxMod hides the inherited field, so the count stored there by other
			// steps is left alone.
			int numMaxMod=doc.dich.maxModuliDaQuadro("RU");
			for (indmod=1;indmod<=numMaxMod;indmod++) {
				String mioModello=Util.formNum(8,indmod);
			
					// For each RU module, adds columns 001-005 of rows 053 and 054, columns
					// 001-004 of rows 093 and 094, and columns 004-005 of rows 064 and 111.
					credito=credito
					+D("RU053001"+mioModello)+D("RU053002"+mioModello)
					+D("RU053003"+mioModello)+D("RU053004"+mioModello)
					+D("RU053005"+mioModello)
					+D("RU054001"+mioModello)+D("RU054002"+mioModello)
						+D("RU054003"+mioModello)+D("RU054004"+mioModello)
					+D("RU054005"+mioModello)
					+D("RU064004"+mioModello)+D("RU064005"+mioModello)
					+D("RU093001"+mioModello)+D("RU093002"+mioModello)
					+D("RU093003"+mioModello)+D("RU093004"+mioModello)
					+D("RU094001"+mioModello)+D("RU094002"+mioModello)
					+D("RU094003"+mioModello)+D("RU094004"+mioModello)
					+D("RU111004"+mioModello)+D("RU111005"+mioModello)
					;    
					
			}
			
			codice="RN02900100000001";
			// IRES holds the key without its section prefix, and "RN" is prepended at each read.
			String IRES="02800100000001";
			double creditoDisponibile=0.0;
			
			    	
			inserisciCampo(codice,credito);
		
			 // With a non-negative RN028001, a declared credit above it is blocked. With a
			 // negative RN028001, any positive declared credit (5268) or computed credit (5271) is
			 // blocked. The messages carry only the first eight characters of the key, that is
			 // section, row and column.
			 if (D("RN"+IRES)>=0 && D(codice)>D("RN"+IRES))
				DIA(Costanti.BLOCCANTE_NO_BP,diagnostico5267,codice.substring(0,8),S(codice),L("RN"+IRES));
			 if (D("RN"+IRES)<0 && D(codice)>0)
				DIA(Costanti.BLOCCANTE_NO_BP,diagnostico5268,codice.substring(0,8),S(codice),0L);
			 if (D("RN"+IRES)<0 && credito>0)
					DIA(Costanti.BLOCCANTE_NO_BP,"5271",codice.substring(0,8),Util.format(credito),0L);
			 // The usable credit is the lesser of RN028001 and the RU total, floored at zero: 3000
			 // against 5000 gives 3000, and a negative RN028001 gives 0.
			 creditoDisponibile = Math.min(D("RN"+IRES),credito);
			 if (creditoDisponibile<0) creditoDisponibile=0;
			 if (D(codice)!=creditoDisponibile)
				DIA(Costanti.BLOCCANTE_NO_BP,"5272",codice.substring(0,8),S(codice),creditoDisponibile);
	}
	
	/**
	 * Resets RN fields before recomputation. Rows 001-011 and RN024001 are cleared only outside
	 * trust mode, matching liquidaComponente, which does not fill them when B17 is "3". Totals
	 * such as RN013, RN015-RN021, RN025 and RN027-RN039 are cleared in every mode.
	 */
	public void liquidaRNAzzera() {
		
		boolean trust=false;
		if (S("B17").equals("3"))
			trust=true;

		if (!trust) {
			inserisciCampo("RN00100100000001", 0.0);
			inserisciCampo("RN00200100000001", 0.0);
			inserisciCampo("RN00300100000001", 0.0);
			inserisciCampo("RN00400100000001", 0.0);
			inserisciCampo("RN00500100000001", 0.0);
			inserisciCampo("RN00600100000001", 0.0);
			inserisciCampo("RN00700100000001", 0.0);
			inserisciCampo("RN00800100000001", 0.0);
			inserisciCampo("RN00900100000001", 0.0);
			inserisciCampo("RN01000100000001", 0.0);
			inserisciCampo("RN01100100000001", 0.0);
			inserisciCampo("RN02400100000001", 0.0);
			}
		inserisciCampo("RN01300100000001", 0.0);
		inserisciCampo("RN01300200000001", 0.0);
		inserisciCampo("RN01300400000001", 0.0);
		inserisciCampo("RN01500100000001", 0.0);
		inserisciCampo("RN01600100000001", 0.0);
		inserisciCampo("RN01700200000001", 0.0);
		inserisciCampo("RN01800300000001", 0.0);
		inserisciCampo("RN01900100000001", 0.0);
		inserisciCampo("RN02000200000001", 0.0);
		inserisciCampo("RN02000300000001", 0.0);
		inserisciCampo("RN02000400000001", 0.0);
		inserisciCampo("RN02100100000001", 0.0);
		inserisciCampo("RN02500100000001", 0.0);
		inserisciCampo("RN02700100000001", 0.0);
		inserisciCampo("RN02800100000001", 0.0);
		inserisciCampo("RN02900100000001", 0.0);
		inserisciCampo("RN03300400000001", 0.0);
		inserisciCampo("RN03300500000001", 0.0);
		inserisciCampo("RN03400200000001", 0.0);
		inserisciCampo("RN03500100000001", 0.0);
		inserisciCampo("RN03800100000001", 0.0);
		inserisciCampo("RN03900400000001", 0.0);
	}
	
	/**
	 * Runs cross-section checks ahead of the RN computation. They cover RS against RF and RG, RS
	 * rows by subject type, the RF and RG bounds, RF014 against EC, RK, RQ and RU consistency, RB
	 * rents and losses.
	 */
	public void liquidaCoerenzaQuadri() {
		String mod1="00000001";
		String quadro="RN";
		int numMaxModRS=0,numMaxModRU=0,numMaxModRB=0;
		String codice,nRiga;
		String nMod="";
		long comodo=0,calcolato;
		double mioRF0502=0, mioRF0601=0, mioRF2702=0, mioRF2801=0,sommaRU=0;
		long mioRG0602=0, mioRG0701=0;
		
		numMaxModRS=doc.dich.maxModuliDaQuadro("RS");
		numMaxModRU=doc.dich.maxModuliDaQuadro("RU");
		numMaxModRB=doc.dich.maxModuliDaQuadro("RB");
		
		// RS modules are grouped by the section named in RS001001. RG modules add rows 018 and
		// 020, and RF modules add rows 017-020; a module naming neither is ignored.
		for (int indmod=1;indmod<=numMaxModRS;indmod++) {
			nMod=Util.formNum(8, indmod);
			if (S("RS001001"+nMod).equals("RG")) {
				mioRG0602=mioRG0602+L("RS018001"+nMod);
				mioRG0701=mioRG0701+L("RS020001"+nMod);
			}
			if (S("RS001001"+nMod).equals("RF")) {
				mioRF0502=mioRF0502+L("RS018001"+nMod)+L("RS018002"+nMod);
				mioRF0601=mioRF0601+L("RS020001"+nMod);
				mioRF2702=mioRF2702+L("RS017001"+nMod)+L("RS017002"+nMod);
				mioRF2801=mioRF2801+L("RS019001"+nMod);
			}
		}
		// RG and RF rows 005-007 must be at least the RS totals, while RF027002 and RF028001 must
		// match them exactly.
		if (L("RG00600200000001")<mioRG0602)
			DIA(Costanti.CONFERMA,"5262","RG00600200000001",S("RG00600200000001"), mioRG0602);
		if (L("RG00700100000001")<mioRG0701)
			DIA(Costanti.CONFERMA,"5262","RG00700100000001",S("RG00700100000001"), mioRG0701);
		
		if (L("RF00500200000001")<mioRF0502)
			DIA(Costanti.CONFERMA,"5263","RF00500200000001",S("RF00500200000001"), mioRF0502);
		if (L("RF00600100000001")<mioRF0601)
			DIA(Costanti.CONFERMA,"5263","RF00600100000001",S("RF00600100000001"), mioRF0601);
		if (L("RF02700200000001")!=mioRF2702)
			DIA(Costanti.CONFERMA,"5263","RF02700200000001",S("RF02700200000001"), mioRF2702);
		if (L("RF02800100000001")!=mioRF2801)
			DIA(Costanti.CONFERMA,"5263","RF02800100000001",S("RF02800100000001"), mioRF2801);
		
		// For B65 from 30 to 44 inclusive, a return with RF or RG needs at least one of rows
		// RS048-RS057 in module 1; otherwise 5562 blocks.
		if (I("B65")>29 && I("B65")<45) {
 			if (doc.dich.esisteQuadro("RF") || doc.dich.esisteQuadro("RG")) {
 				if (!(doc.dich.esisteQuadroRigaModello("RS048"+mod1)
 						|| doc.dich.esisteQuadroRigaModello("RS049"+mod1)
 						|| doc.dich.esisteQuadroRigaModello("RS050"+mod1)
 						|| doc.dich.esisteQuadroRigaModello("RS051"+mod1)
 						|| doc.dich.esisteQuadroRigaModello("RS052"+mod1)
 						|| doc.dich.esisteQuadroRigaModello("RS053"+mod1)
 						|| doc.dich.esisteQuadroRigaModello("RS054"+mod1)
 						|| doc.dich.esisteQuadroRigaModello("RS055"+mod1)
 						|| doc.dich.esisteQuadroRigaModello("RS056"+mod1)
 						|| doc.dich.esisteQuadroRigaModello("RS057"+mod1)))
 						DIA(Costanti.BLOCCANTE_NO_BP,"5562","RS"+mod1,"","");
 			}
 		}
		if (!soggettoOperativo && doc.dich.esisteQuadro("RF")) {
			// RF050002 may not exceed RF049001 less the larger of RS057001 and RF044001, floored
			// at zero; for example, 10000 - max(6000, 4000) allows 4000. The RG check below has
			// the same shape but only warns.
			comodo=L("RF04900100000001")
				-Math.max(L("RS05700100000001"),L("RF04400100000001"));
			if (comodo<0) comodo=0;
			if (L("RF05000200000001")>comodo)
				DIA(Costanti.BLOCCANTE_NO_BP,"1027","RF05000200000001",S("RF05000200000001"), comodo);
		}
		if (!soggettoOperativo && doc.dich.esisteQuadro("RG")) {
			comodo=L("RG02900100000001")
				-Math.max(L("RS05700100000001"),L("RG02400100000001"));
			if (comodo<0) comodo=0;
			if (L("RG03000200000001")>comodo)
				DIA(Costanti.CONFERMA,"1027","RG03000200000001",S("RG03000200000001"), comodo);
		}
		
	  	// RF014 columns 001-004 must equal column 002 of EC rows 007, 012, 018 and 019 in turn.
	  	if (L("RF01400100000001")!=L("EC00700200000001"))
			DIA(16,"5264","RF01400100000001",S("RF01400100000001"), L("EC00700200000001"));
		if (L("RF01400200000001")!=L("EC01200200000001"))
			DIA(16,"5264","RF01400200000001",S("RF01400200000001"), L("EC01200200000001"));
		if (L("RF01400300000001")!=L("EC01800200000001"))
			DIA(16,"5264","RF01400300000001",S("RF01400300000001"), L("EC01800200000001"));
		if (L("RF01400400000001")!=L("EC01900200000001"))
			DIA(16,"5264","RF01400400000001",S("RF01400400000001"), L("EC01900200000001"));
		
		
		// coerenza RK021 / RQ006
		codice="RK021001"+mod1;
		calcolato=L("RQ006001"+mod1);
		if (L(codice)!=calcolato)
			DIA(16,"5321",codice,S(codice),calcolato);

		// RU057 columns 001-005 plus RU064006 and RU111006 are totalled across the RU modules and
		// must equal RQ005001.
		sommaRU=0;
		// coerenza RQ005 / RU057 
		for (int indmod=1;indmod<=numMaxModRU;indmod++) {
			
			nMod=Util.formNum(8,indmod);
				sommaRU+=L("RU057001"+nMod)+L("RU057002"+nMod)+
						L("RU057003"+nMod)+L("RU057004"+nMod)+
						L("RU057005"+nMod)+L("RU064006"+nMod)+
						L("RU111006"+nMod);
		}
		if (L("RQ005001"+mod1)!=sommaRU)
			DIA(Costanti.CONFERMA,"5251","RQ005001"+mod1,S("RQ005001"+mod1),sommaRU);  
	 
		
	// The RB rent search scans every RB module.
	RicercaCanoniConvenzionali RicercaCanoniConv=new RicercaCanoniConvenzionali(doc,"RB",numMaxModRB,1,34,36,50,Costanti.CONFERMA);
				RicercaCanoniConv.liquida();
		
	    
		boolean soggettiLetteraC=false;
		// B65 from 7 to 21, or 51 or 55, sets soggettiLetteraC. For any other B65 value, a nonzero
		// column 006 in RB rows 001-034 of any module is flagged with 5277.
		if ((L("B65")>=7 && L("B65")<=21) || L("B65")==51 || L("B65")==55)
			soggettiLetteraC=true;
	    for (int indmod=1;indmod<=numMaxModRB;indmod++) {
	    	nMod=Util.formNum(8, indmod);
	    	for (int indriga=1;indriga<=34;indriga++) {
	    		nRiga=Util.formNum(3, indriga);
	    		 	if (D("RB"+nRiga+"006"+nMod)!=0 && !soggettiLetteraC)
	    			DIA(Costanti.CONFERMA,"5277","RB"+nRiga+"006"+nMod,"");
	    	}
	    }  
	    
		// Controllo con il totale perdite rispetto agli imponibili per ciascuna categoria di reddito 
		SezioneControlloPerditeRS6RS12 sezRS6RS12=new SezioneControlloPerditeRS6RS12(doc,"RS",soggettoOperativo);
		sezRS6RS12.liquida();
	   
	  
	
	}

	public QuadroRN(ContenutoDocumento doc, String quadroIn, boolean soggettoOperativo) {
		// The section code is fixed to "RN", and quadroIn is passed to Quadro unchanged.
		super(doc,"RN", quadroIn);
		
		this.soggettoOperativo = soggettoOperativo;
	}
	
}
