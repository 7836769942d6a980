/*
 * For each module, checks that rows of quadro RO which are present carry column 002, and raises
 * DIA code 1016 on that field otherwise.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class QuadroRO extends Quadro {

	
	protected void liquidaComponente() {

		// variabili di supporto
		String modulo, riga;
		int indmod, indRiga;

		// INIZIO  Righe con VALORI_MODULI
		for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {

			modulo = Util.formNum(8, indmod);

			// The exclusive bound covers rows 001 to 009; a missing column 002 is reported with
			// the literal severity 4 instead of an InfUnico constant.
			for (indRiga = 1; indRiga < 10; indRiga++) { 

				riga = Util.formNum(3, indRiga); 	

				// caricamento forzoso colonna 002 o procedure standard
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {	
					// Campo 2 colonna 001
					if (!doc.esisteCampo(quadro + riga + "002" + modulo))	
						DIA(4,"1016",
								quadro + riga + "002" + modulo, "", "");	
				}
			}
		}
	}   
	
	// COSTRUTTORE
	public QuadroRO(Trace d,
					ContenutoDocumento doc,
					String quadroDaLiquidare) {
		
		super(	d,
				doc,
				"RO",
				quadroDaLiquidare);
	}
}
