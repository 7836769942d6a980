/*
 * Checks the AC section of a declaration for missing fields, module by module, and does nothing
 * when the section is absent. For each module up to getNumMaxMod(), it checks columns 1 to 5 of
 * row 1 and then columns 1, 2 and 12 of each present row from 2 to 6. Every missing field is
 * reported through DIA with code 1016. The constant passed to DIA is BLOCCANTE_NO_BP for column 1
 * and CONFERMA for the other columns.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroAC extends Quadro {

	protected void liquidaComponente() {
		
		if ( doc.dich.esisteQuadro(quadro) ) {

			for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
		
				// The module index is formatted to width 8 and closes every field code below, so
				// each module's fields are checked separately.
				String modulo=Util.formNum(8,indmod);

				// controllo presenza codice fiscale 
				if (!doc.dich.esisteCampo("AC001001"+modulo) || S("AC001001"+modulo).equals("00000000000")) 
					DIA(Costanti.BLOCCANTE_NO_BP,"1016","AC001001"+modulo,"");

				// controllo presenza campi anagrafici
				for ( int i = 2 ; i <= 5 ; i++ ) {
						// Columns 2 to 5 only need to exist; unlike column 1, their value is not
						// compared with anything.
						if ( !doc.dich.esisteCampo("AC00100"+i+modulo) ) DIA(Costanti.CONFERMA,"1016","AC00100"+i+modulo,"");
				}


				//---Gestione delle righe base del quadro AC

				for (int indriga = 2; indriga <= 6; indriga++) {
		
					String riga = Util.formNum(3,indriga);
		
					// Rows absent for this module are skipped, so no column check runs on them.
					if( doc.dich.esisteQuadroRigaModello("AC",riga,modulo) ) {

						// controllo presenza  presenza di diritti reali e quantita'
						if ( ! doc.dich.esisteCampo("AC",riga,"001",modulo) || S("AC"+riga+"001"+modulo).equals("00000000000") ) {
								// A missing or zero-literal column 1 is reported only when column
								// 11 is also absent, so either column meets the requirement.
								if ( ! doc.dich.esisteCampo("AC",riga,"011",modulo) ) DIA(Costanti.BLOCCANTE_NO_BP,"1016","AC"+riga+"001"+modulo,"");
						}
						if ( ! doc.dich.esisteCampo("AC",riga,"002",modulo) ) DIA(Costanti.CONFERMA,"1016","AC"+riga+"002"+modulo,"");
						if ( ! doc.dich.esisteCampo("AC",riga,"012",modulo) ) DIA(Costanti.CONFERMA,"1016","AC"+riga+"012"+modulo,"");
						
					}
	
				} //intera pagina

			}//modelli
			
		}//if esiste quadro

	}//liquida

	//---costruttore
    public QuadroAC(ContenutoDocumento doc,String quadroDaLiquidare) {
		super(doc,"AC",quadroDaLiquidare);

    }//costruttore

}//class
