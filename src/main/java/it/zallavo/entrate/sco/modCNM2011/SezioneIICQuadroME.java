/*
 * Handles quadro ME section II module by module: inserisci writes two derived fields, and
 * controlla checks the same two equalities and adds a confirmation when the section's rows are
 * filled but the key field reads zero. Both methods use the same source fields, so a change to one
 * mapping must be made in both.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.modUNICO2011.SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti;
import it.zallavo.entrate.sco.modUNICO2011.TabellaCreditiEsteriComma6;

public class SezioneIICQuadroME extends SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti {
	
	/**
	 * Inserimento dei campi calcolati
	 */
	protected void inserisci() {
			
		String modello;
		String codice;
		
		for(int indmod = 1; indmod<=getNumMaxMod(); indmod++) {
			
			modello=Util.formNum(8,indmod);

			// Column 005 of rows 033 and 034 takes the values of columns 004 and 005 of row 031 in
			// the same module.
			codice = quadro+"033005"+modello;
				inserisciCampo(codice,L(quadro+"031004"+modello));
			
			codice = quadro+"034005"+modello;
				inserisciCampo(codice,L(quadro+"031005"+modello));
		}
	}
	
	
	protected void controlla() {
		
		String codice;
		String modello;
		
		for(int indmod = 1; indmod<=getNumMaxMod(); indmod++) {
			
			modello=Util.formNum(8,indmod);

			codice=codice_fiscale[0]+modello;
				// Message 5739 fires only when three things hold: some row from 032 to 037 exists
				// in this module, the codice_fiscale[0] field reads zero, and the column-002 field
				// built from its first five characters is absent.
				if( (doc.dich.esisteQuadroRigaModello(quadro,"032",modello) ||
					 doc.dich.esisteQuadroRigaModello(quadro,"033",modello) ||
					 doc.dich.esisteQuadroRigaModello(quadro,"034",modello) ||
					 doc.dich.esisteQuadroRigaModello(quadro,"035",modello) ||
					 doc.dich.esisteQuadroRigaModello(quadro,"036",modello) ||
					 doc.dich.esisteQuadroRigaModello(quadro,"037",modello)) &&
					 L(codice)==0
					  && !doc.dich.esisteCampo(codice_fiscale[0].substring(0,5)+"002"+modello) ) {
						
						DIA(Costanti.CONFERMA,"5739",codice,"");
				}
				
			codice = quadro+"033005"+modello;
				controllaUguaglianza(codice,L(quadro+"031004"+modello),Costanti.CONFERMA);
			
			codice = quadro+"034005"+modello;
				controllaUguaglianza(codice,L(quadro+"031005"+modello),Costanti.CONFERMA);
			}	
		}

		
		public SezioneIICQuadroME(ContenutoDocumento doc, String quadro, long numMaxMod) {
			// A single start row, 32, and code ME027001 are passed together with a new credit
			// table.
			super(doc, quadro, numMaxMod, new int[] { 32 },	new String[] { "ME027001"}, new TabellaCreditiEsteriComma6());
		}
	
}
