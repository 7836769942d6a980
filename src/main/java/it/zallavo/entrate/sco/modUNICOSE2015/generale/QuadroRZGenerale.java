/*
 * Checks and completes form RZ. For each module it checks the MZ flag, the RZ001 columns and rows
 * 2-10, where it writes column 3 as a percentage of columns 1 and 2. For rows 11-27 it checks
 * column 10 and runs RigaVersamentiSostituti. Next it checks the module-1 year fields and the
 * RZ028/RZ031 balances through limitiSommaDecimali. MZ000000 is cleared only when the return code
 * is still zero. In assistance mode, the shared CONFERMA severity is changed at the start and set
 * back at the end.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori2025.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/****************************************************************
 *	FUNZIONI SPECIFICHE DEL QUADRO RZ <br>			*
 *<br>								*
 * Classe RZ Liquidatore dei fogli RZ
 ****************************************************************/
public class QuadroRZGenerale extends Quadro {
	
	
	@Override
	protected void liquidaComponente() {
	/*******************************************************/
	/*        I N I Z I A L I Z Z A Z I O N I              */
	/*******************************************************/
	final String mod1="00000001";
	
	// In assistance mode, an MZ flag of 1 in module 1 lowers CONFERMA to 4 on the shared InfUnico
	// object for the rest of this run; 651 sets it back to 16.
	if (((InfUnico) d.getInf()).ASSISTENZA) {
		if (L("MZ000000"+mod1)==1)
			((InfUnico) d.getInf()).CONFERMA = 4;
	}
	
	
	String nMod  ="";
	String nRiga="";
	String codice="";
	double [] limiti= new double[2];
	
	/***************************************************************
	 * CONTROLLI SUI MODULI RZ                                      *
	 ****************************************************************/        
	int numMaxMod   = doc.dich.maxModuliDaQuadro("RZ");
	// Every module up to the count held in the declaration is checked; with no RZ modules the loop
	// does not run.
	for (int indmod=1; indmod<=numMaxMod; indmod++) {
		nMod = Util.formNum(8,indmod);
		codice="MZ000000"+nMod;
		// MZ000000 may be nonzero only in module 1; any other module with a value raises blocking
		// diagnostic 1052.
		if (indmod!=1 && L(codice)!=0) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1052", codice, "", "");
		}
		codice="RZ001001"+nMod;
		// Only a numeric value equal to B2 raises 5278; non-numeric content skips the comparison.
		if (Util.isNumericoAssoluto(S(codice).trim()) && L(codice)==L("B2")) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "5278", codice, S(codice), "" );
		}
		/*
		 * il campo 001002 e' ammesso solo se presente il campo 001001
		 */
		
        codice=this.quadro+"001002"+nMod; 
        	// Column 002 with a positive value requires column 001 to exist in the same module;
        	// otherwise blocking diagnostic 5305.
        	if (!doc.dich.esisteCampo(this.quadro+"001001"+nMod) && I(codice)>0) {
        		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5305", codice, S(codice) );
        	}
		
	    
		//controlli sui righi RZ002-RZ010
		for (int rr=2; rr < 11 ; rr++) {
			nRiga = Util.formNum(3, rr);
			// A present row among 2-10 must have nonzero columns 1 and 2; each zero raises its own
			// 1016.
			if (doc.dich.esisteQuadroRigaModello("RZ", nRiga,  nMod))  {
				if (D("RZ"+nRiga+"001"+nMod)==0) {
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RZ"+nRiga+"001"+nMod, "", "");
				}
				if (D("RZ"+nRiga+"002"+nMod)==0) {
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RZ"+nRiga+"002"+nMod, "", "");
				}	
			}
			// colonna 3 = colonna 1 * colonna 2 / 100
			double op=Util.arrotondaDecimali(D("RZ"+nRiga+"001"+nMod)*D("RZ"+nRiga+"002"+nMod)/100,2);
			// Column 3 is the product of columns 1 and 2 divided by 100, rounded to 2 decimals.
			// Example: 1000 and 20 give 200.00. It is written even for absent rows, where both
			// inputs read as 0.
			codice="RZ"+nRiga+"003"+nMod;
			this.inserisciCampo(codice, op);
			// A declared value up to 1 away from the computed one is accepted; 200.00 against
			// 201.50 raises 1018.
			if (Math.abs(D(codice)-op)>1) {
				DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), op );
			}
			
			
		}
		
		for (int indriga=11; indriga<=27; indriga++) {
		    String riga= Util.formNum(3,indriga);
		    
		    // Rows 11-27 are handled only when present in this module; column 010 must lie between
		    // 1023 and 1924, or a blocking diagnostic follows.
		    if (doc.dich.esisteQuadroRigaModello(this.quadro, riga,  nMod)) {
		        
		        codice= "RZ"+riga+"010"+nMod;
		        controllaCampoCompresoTra(codice, 1023., 1924., d.getInf().BLOCCANTE_NO_BP);
		        
		        // Each present row gets its own RigaVersamentiSostituti, given the row, module
		        // index and "U61".
		        Riga r=	new RigaVersamentiSostituti(d, doc, "RZ", indriga, indmod, 1, "U61");
		        r.liquida();
		    }
	
		}
	}
		
	codice="RZ028001"+mod1;
	// A nonzero year here must equal the reference year or the presentation year; the same test
	// repeats for RZ028003, RZ029001 and RZ029003.
	if (L(codice)!=0 
			&&  L(codice)!=d.getInf().getAnnoRiferimento() && L(codice)!=d.getInf().getAnnoPresentazione()) {
		DIA(((InfUnico) d.getInf()).CONFERMA, "1012" , codice, S(codice));
	}	
	
	codice="RZ028003"+mod1;
	if (L(codice)!=0 
			&&  L(codice)!=d.getInf().getAnnoRiferimento() && L(codice)!=d.getInf().getAnnoPresentazione()) {
		DIA(((InfUnico) d.getInf()).CONFERMA, "1012" , codice, S(codice));
	}

	codice="RZ029001"+mod1;
	if (L(codice)!=0 
			&&  L(codice)!=d.getInf().getAnnoRiferimento() && L(codice)!=d.getInf().getAnnoPresentazione()) {
		DIA(((InfUnico) d.getInf()).CONFERMA, "1012" , codice, S(codice));
	}

	codice="RZ029003"+mod1;
	if (L(codice)!=0 
			&&  L(codice)!=d.getInf().getAnnoRiferimento() && L(codice)!=d.getInf().getAnnoPresentazione()) {
		DIA(((InfUnico) d.getInf()).CONFERMA, "1012" , codice, S(codice));
	}


	 /************************
	  * RZ028002: max RZ031004 - RZ028004
	  */
	
	codice="RZ028002"+mod1;
	// Only the upper bound limiti[1] of RZ031004-RZ028004 is used. Example: with RZ031004=500 and
	// RZ028004=200, RZ028002 may reach 300.
	limiti = limitiSommaDecimali(mod1,"RZ031004-RZ028004");
	if (D(codice)>limiti[1]) {
		DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), String.valueOf(limiti[1]) );
	}

	 /************************
	  * RZ028004: max RZ031004 - RZ028002
	  */

	codice="RZ028004"+mod1;
	// This mirrors the previous check, so RZ028002 and RZ028004 together may not exceed RZ031004.
	limiti = limitiSommaDecimali(mod1,"RZ031004-RZ028002");
	if (D(codice)>limiti[1]) {
		DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), String.valueOf(limiti[1]) );
	}

	/**************************
	 *  RZ031005: RZ031001-RZ031002+RZ031003-RZ031004-RZ031006
	 **************************/
	codice="RZ031005"+mod1;
	 // RZ031005 must lie within both bounds of the balance expression; falling outside either one
	 // is blocking.
	 limiti = limitiSommaDecimali(mod1,"RZ031001-RZ031002+RZ031003-RZ031004-RZ031006");
	 if (D(codice)<limiti[0] || D(codice)>limiti[1]) {
		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), String.valueOf(limiti[0]),String.valueOf(limiti[1]),"" );
	 }

	
	 /**************************
	  *  RZ031006: RZ031001-RZ031002+RZ031003-RZ031004-RZ031005
	  **************************/
	 codice="RZ031006"+mod1;
	 // Solves the same balance for RZ031006, so the two columns are checked against each other.
	 limiti = limitiSommaDecimali(mod1,"RZ031001-RZ031002+RZ031003-RZ031004-RZ031005");
	 if (D(codice)<limiti[0] || D(codice)>limiti[1]) {
		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), String.valueOf(limiti[0]),String.valueOf(limiti[1]),"" );
	 }

	/*******************************************************/
	/*                  GESTIONE Macro-ID  MZ000000        */
	/*******************************************************/
	if (d.restituisciRC()==0 ) {				
			// Cleared only when no diagnostic above has left a nonzero return code on d.
			this.inserisciCampo("MZ000000"+mod1,"0");
	}
	
	// Puts CONFERMA back to 16 whether or not it was lowered at the start.
	if (((InfUnico) d.getInf()).ASSISTENZA) {
		((InfUnico) d.getInf()).CONFERMA = 16;
	}	


	
	}

	public QuadroRZGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)  {
		// "RZ" is passed as the form code, which the checks also use through this.quadro.
		super(d, doc, "RZ", quadroDaLiquidare);
		
	}
	
	
	
	

	/*************************************************
	 * Verifica che campo1 non superi campo2         *
	 *************************************************/
	public int campoNonSuperiore(String campo1, String campo2, String diagnostico, boolean yesCalc) {
		// rc is never changed, so the result is always 0, and the outcome shows only through the
		// diagnostic.
		int rc=0;
		if (D(campo1)>D(campo2)) {
			// With yesCalc the value of campo2 is shown in the diagnostic; without it that slot is
			// left empty.
			if (yesCalc) {
				DIA(((InfUnico) d.getInf()).CONFERMA, diagnostico, campo1, S(campo1), S(campo2) );
			} else {
				DIA(((InfUnico) d.getInf()).CONFERMA, diagnostico, campo1, S(campo1), "" );
			}
		}
		return(rc);
		
	}	
}
