/*
 * Liquidates quadro DC for one module by splitting each row into INPS, INPDAP and INAIL column
 * groups and handing each group that holds data to its own section object. liquidaComponente first
 * builds the column code lists. It then computes, once per module, the esistenzaTuttiCampi result
 * on row 001 for each group. Finally it walks rows 1 up to the module's maximum row and merges
 * every section's return code into one result. The inherited cfDip is reset from the module's
 * DA001001 field before any section is built, so every section receives that module's value.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S15;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceDatiINPDAP;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroDC extends Quadri77S {

	public QuadroDC(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore, String cfDip, int numMaxRighi) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli,  codErrore,cfDip,numMaxRighi);
	}

	
	
	
	

	//DC

	/*****************************************************************/
	/*																 */
	/*   Liquidazione del quadro DC relativo al modulo del singolo   */
	/*   sostituto.                                                  */
	/*																 */
	/*****************************************************************/

	public int liquidaComponente (String modulo){
		//Parametri
		
		int			rc;							//RC

		String		riga; 				//Riga
		String		quadro;

		//Indici
		int indriga;
		rc = 0;
		quadro = "DC";
		riga   = "";
		
		// The row bound is the declaration's maximum row for DC in this module, and this local
		// value, not the inherited one, is what each section receives; the cast requires dich to
		// be a Dichiarazione77S15.
		int numMaxRighi = ((Dichiarazione77S15) dich).maxRigaDaQuadroModulo(quadro, modulo); 
		
		// Fields are addressed as quadro, then row, then column, then module, so this reads DA row
		// 001 column 001 of the same module.
		cfDip = S("DA001001"+modulo);
		
		// colINPSnocococo holds columns 001-008 and decides whether an INPS section runs on a row;
		// colINPS extends the list to 014 and is used only for the row-001 test.
		String[] colINPSnocococo = new String[8];  
		String[] colINPS = new String[14];
		for(int i=1; i<=8; i++) {
			colINPSnocococo[i-1] = Util.formNum(3, i);
			colINPS[i-1] = Util.formNum(3, i);
		}
		for(int i=9; i<=14; i++) {
			 
			colINPS[i-1] = Util.formNum(3, i);
		}
		
		// The six named CodiceDatiINPDAP codes fill slots 0-5, then columns 020..032 fill slots
		// 6-18 (i-14 maps 20 to 6 and 32 to 18), so all 19 slots are set.
		String[] colINPDAP = new String[19];
		colINPDAP[0] = CodiceDatiINPDAP.cf_amministrazione.value();
		colINPDAP[1] = CodiceDatiINPDAP.progressivoAzienda.value();
		colINPDAP[2] = CodiceDatiINPDAP.codiceIdentificativo.value(); 
		colINPDAP[3] = CodiceDatiINPDAP.gestionePensionistica.value();
		colINPDAP[4] = CodiceDatiINPDAP.gestionePrevidenziale.value();
		colINPDAP[5] = CodiceDatiINPDAP.gestionePrevidenziale_codice.value();
		for(int i=20; i<=32; i++) {
			colINPDAP[i-14] = Util.formNum(3, i);
		}
		
		
		// INAIL uses columns 033..038 in slots 0-5.
		String[] colINAIL = new String[6];
		for(int i=33; i<=38; i++) {
			colINAIL[i-33] = Util.formNum(3, i);
		}
				
		// These flags are evaluated with the row fixed at 001 and passed unchanged to every
		// section of the same kind, whatever row that section handles.
		boolean mancaRigo1INPS =   dich.esistenzaTuttiCampi(quadro, "001", colINPS, modulo, false);
		boolean mancaRigo1INPDAP = dich.esistenzaTuttiCampi(quadro, "001", colINPDAP, modulo, false);		
		boolean mancaRigo1INAIL =  dich.esistenzaTuttiCampi(quadro, "001", colINAIL, modulo, false);
		
		// A row can start anywhere from zero to three sections; each one runs only if at least one
		// column of its group is present in that row.
		for (indriga = 1; indriga <= numMaxRighi; indriga++) {
			riga = Util.formNum(3, indriga);

			/* Liquida la riga */				
			//SEZIONE INPS
			if (dich.esisteAlmenoUnCampo(quadro, riga, colINPSnocococo, modulo)) {
				// A new section object is built for every row that needs one, carrying the shared
				// context plus this group's row-001 flag.
				SezioneDCInps sezDCInps = new SezioneDCInps(codFiscDichiarante, codGravDatiIncoerenti,
						dich, recordA, recordB, codGravConferma, d, assistenza,controlli,codErrore,cfDip,numMaxRighi, mancaRigo1INPS);
				// Each section's result is combined into rc through Util.aggRc, so the returned
				// code accounts for every section on every row.
				rc = Util.aggRc(rc, sezDCInps.liquidaComponente(modulo, riga));
			}					
			
			//SEZIONE INPDAP
			if (dich.esisteAlmenoUnCampo(quadro, riga, colINPDAP, modulo)) {	
			
				SezioneDCInpdap sezDCInpdap = new SezioneDCInpdap(codFiscDichiarante, codGravDatiIncoerenti,
						dich, recordA, recordB, codGravConferma, d, assistenza,controlli,codErrore,cfDip,numMaxRighi, mancaRigo1INPDAP);
				rc = Util.aggRc(rc, sezDCInpdap.liquidaComponente(modulo, riga));			
			}
			
			
			//SEZIONE INAIL
			if (dich.esisteAlmenoUnCampo(quadro, riga, colINAIL, modulo)) {
				SezioneDCInail sezDCInail = new SezioneDCInail(codFiscDichiarante, codGravDatiIncoerenti,
						dich, recordA, recordB, codGravConferma, d, assistenza,controlli,codErrore,cfDip,numMaxRighi, mancaRigo1INAIL);
				rc = Util.aggRc(rc, sezDCInail.liquidaComponente(modulo, riga));		
			}
		}

		return rc;
	}
}
