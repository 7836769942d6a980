/*
 * Runs the RZ checks of a declaration, module by module, and then a few checks on module 1 only.
 * Field codes are the section, a three-digit row, a three-digit column and an eight-digit module
 * number, such as RZ001001 followed by 00000001. Each module checks the MZ flag and the RZ001
 * columns. Rows 002–010 each get column 003 computed, and rows 011–027 are handed to
 * RigaVersamentiSostituti. Module 1 then gets year checks on rows 028–029 and bound checks from
 * limitiSommaDecimali on rows 028 and 031. When ASSISTENZA is set, the shared CONFERMA value is
 * changed at the start and again at the end.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori2025.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class QuadroRZ extends Quadro {

	@Override
	protected void liquidaComponente() {
		String mod1="00000001";
		
		// In assistance mode, an MZ value of 1 in module 1 sets CONFERMA to 4, so every later
		// diagnostic in this run that passes CONFERMA uses 4. At the end it is overwritten with
		// 16.
		if (((InfUnico)d.getInf()).ASSISTENZA) {
			if (L("MZ000000"+mod1)==1) {
				((InfUnico)d.getInf()).CONFERMA = 4;
			}	
		}
		
		String nMod="";
		String nRiga="";
		String codice ="";
		double[] limiti = new double[2];
		
		int numMaxMod = doc.dich.maxModuliDaQuadro("RZ");

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			nMod =  Util.formNum(8,indmod);
			
			codice ="MZ000000"+nMod;
			// Only module 1 may carry a nonzero MZ value. Any later module that has one raises
			// blocking diagnostic 1052.
			if (indmod!=1 && L(codice)!=0) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1052",codice,"","");
			}	
			
			codice ="RZ001001"+nMod;
			// Raises 5278 when the trimmed RZ001001 is purely numeric and its long value equals
			// field B2.
			if (Util.isNumericoAssoluto(S(codice).trim()) && L(codice)==L("B2")) {
				DIA(((InfUnico)d.getInf()).CONFERMA,"5278",codice, S(codice),"");
			}	
				
			codice = quadro+"001002"+nMod;
			// The code is built from the inherited quadro prefix. Column 002 with a value above
			// zero, but with no column 001 field in that row, raises 5305.
			if (!doc.dich.esisteCampo(quadro+"001001"+nMod)&& I(codice)>0) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5305",codice, S(codice));
			} 
			
			// Covers rows 002 to 010, because rr stops before 11. In a row that exists, a zero in
			// column 001 or in column 002 raises 1016 on that column.
			for (int rr = 2; rr < 11; rr++) {
				nRiga = Util.formNum(3,rr);
				if (doc.dich.esisteQuadroRigaModello("RZ",nRiga,nMod)) {
					if (D("RZ"+nRiga+"001"+nMod)==0) {
						DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016","RZ"+nRiga+"001"+nMod,"","");
					}
					if (D("RZ"+nRiga+"002"+nMod)==0) {
						DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016","RZ"+nRiga+"002"+nMod,"","");
					}
				}
				
				// colonna 003 = colonna 001 * colonna 002 / 100, arrotondata a 2 decimali
				double op = Util.arrotondaDecimali(D("RZ"+nRiga+"001"+nMod)*D("RZ"+nRiga+"002"+nMod)/100.0,2);
				// Example: column 001 = 1000 and column 002 = 20 give op = 1000 × 20 / 100 =
				// 200.00. The value is written with inserisciCampo before the check, and a gap of
				// more than 1 raises 1018.
				codice = "RZ"+nRiga+"003"+nMod;
				inserisciCampo(codice, op);
				if (Math.abs(D(codice)-op)>1) {
					DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice,S(codice),op);
				}
			}
			
			Riga r;
			// Covers rows 011 to 027 inclusive. Column 010 is range-checked with
			// controllaCampoCompresoTra, and each row that exists is then handed to its own
			// RigaVersamentiSostituti.
			for (int indriga = 11; indriga <=27; indriga++) {
				String riga =  Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,nMod)) {
					codice = "RZ"+riga+"010"+nMod;
					controllaCampoCompresoTra(codice, 1023, 1924, d.getInf().BLOCCANTE_NO_BP);

					r = new RigaVersamentiSostituti(d, doc,"RZ", indriga, indmod,1,"U61");
					r.liquida();
				}
			}

		}

		// In module 1, this block and the next three apply the same rule to columns 001 and 003 of
		// rows 028 and 029. A nonzero value must equal the reference year or the presentation
		// year, or 1012 is raised.
		codice = "RZ028001"+mod1;
		if (L(codice)!=0 && L(codice)!=d.getInf().getAnnoRiferimento() && L(codice)!=d.getInf().getAnnoPresentazione()) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice, S(codice));
		}	
		
		codice = "RZ028003"+mod1;
		if (L(codice)!=0 && L(codice)!=d.getInf().getAnnoRiferimento() && L(codice)!=d.getInf().getAnnoPresentazione()) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice, S(codice));
		}	
		
		codice = "RZ029001"+mod1;
		if (L(codice)!=0 && L(codice)!=d.getInf().getAnnoRiferimento() && L(codice)!=d.getInf().getAnnoPresentazione()) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice, S(codice));
		}	
		
		codice = "RZ029003"+mod1;
		if (L(codice)!=0 && L(codice)!=d.getInf().getAnnoRiferimento() && L(codice)!=d.getInf().getAnnoPresentazione()) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice, S(codice));
		}	
		
		codice = "RZ028002"+mod1;
		// Only index 1 of the array returned by limitiSommaDecimali is used here, as the upper
		// bound. RZ028002 is checked against RZ031004 minus RZ028004, and the next block checks
		// RZ028004 the other way round.
		limiti=limitiSommaDecimali(mod1,"RZ031004-RZ028004");
		if (D(codice)>limiti[1]){
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),String.valueOf(limiti[1]));
		}
		
		codice = "RZ028004"+mod1;
		limiti=limitiSommaDecimali(mod1,"RZ031004-RZ028002");
		if (D(codice)>limiti[1]){
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),String.valueOf(limiti[1]));
		}
		
		codice = "RZ031005"+mod1;
		// RZ031005 and RZ031006 are each bounded by the same expression, with the other one
		// subtracted. Index 0 is the lower limit and index 1 the upper. A value outside either
		// limit raises blocking 1018 with both bounds.
		limiti=limitiSommaDecimali(mod1,"RZ031001-RZ031002+RZ031003-RZ031004-RZ031006");
		if (D(codice)<limiti[0]||D(codice)>limiti[1]) {
		   	DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),String.valueOf(limiti[0]),String.valueOf(limiti[1]),"" );
		}

		codice = "RZ031006"+mod1;
		limiti=limitiSommaDecimali(mod1,"RZ031001-RZ031002+RZ031003-RZ031004-RZ031005");
		if (D(codice)<limiti[0]||D(codice)>limiti[1]) {
		   	DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),String.valueOf(limiti[0]),String.valueOf(limiti[1]),"" );
		}
		
		// The MZ field of module 1 is set to "0" only when d.restituisciRC() returns 0 after all
		// the checks above.
		if (d.restituisciRC()==0)
			inserisciCampo("MZ000000"+mod1,"0");
		
		if (((InfUnico)d.getInf()).ASSISTENZA) {
			((InfUnico)d.getInf()).CONFERMA = 16;
		}	
		

	}

	public QuadroRZ(Trace d,ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RZ", quadroDaLiquidare);
	}
	
	/**
	 * Raises the given diagnostic when campo1 is greater than campo2. yesCalc decides whether
	 * campo2's value goes into the message. rc is never changed, so the method always returns 0.
	 */
	public int campoNonSuperiore(String campo1, String campo2, String diagnostico, boolean yesCalc) {
		
		int rc = 0;
		
			if (D(campo1) > D(campo2)) {
			    if (yesCalc){
			    	DIA(((InfUnico)d.getInf()).CONFERMA,diagnostico,campo1,S(campo1),S(campo2));
			    } else {
			    	DIA(((InfUnico)d.getInf()).CONFERMA,diagnostico,campo1,S(campo1),"");
			    }
			}
			
		
			return (rc);
		
	}
	
}
