/*
 * For every module of quadro NF, checks that each filled row from 13 to 16 carries column 001 and
 * at least one of columns 002 and 003, raising confirmation message 1016 for each gap.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Quadro NF, sezione III - controlli e selezioni
 */

public class SezioneIIIQuadroNF extends Sezione {

	public SezioneIIIQuadroNF(ContenutoDocumento doc) {
		super(doc, "NF");
	}
	                     
         protected void liquidaComponente() {
                 for ( int indmod = 1; indmod <= this.getNumMaxMod(); indmod++)
                 { 
                     String modulo=Util.formNum(8, indmod);
                                      
                     for ( int indriga = 13; indriga <=16; indriga++) {
                         String riga=Util.formNum(3,indriga);
                         // Rows absent from the module are skipped, so blank rows never trigger
                         // 1016.
                         if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) 
                         {   
                             // Field codes join the quadro, a three-digit row, a three-digit
                             // column and an eight-digit module number.
                             String codice = quadro+Util.formNum(3,indriga)+Util.formNum(3,"001")+Util.formNum(8,indmod);
                             if (!doc.dich.esisteCampo(codice)){  
                                 DIA(Costanti.CONFERMA,"1016",codice, "");
                             }
                             String valFiscale = quadro+Util.formNum(3,indriga)+Util.formNum(3,"002")+Util.formNum(8,indmod);
                             String valCivile = quadro+Util.formNum(3,indriga)+Util.formNum(3,"003")+Util.formNum(8,indmod);
                             // The message points at column 002 even when both values are missing;
                             // for example, row 014 with neither value flags the 014002 field.
                             if (!doc.dich.esisteCampo(valFiscale) && !doc.dich.esisteCampo(valCivile)) {
                                 DIA(Costanti.CONFERMA,"1016",valFiscale, "");
                             }
                                 
                         }
                     }
                 }
         }
}
