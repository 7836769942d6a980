package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * Liquidates quadro RP: row 031 columns 2 to 4 are the sums of rows 001 to 030 over every module.
 */
public class QuadroRP extends Quadro {

	
	protected void liquidaComponente() {
	
		// INIZIO  Righe con VALORI_MODULI  
		
		// VARIABILI che contengono le sommatorie delle righe di ciascuna colonna  
		long RP31col2 = 0;
		long RP31col3 = 0;          
		long RP31col4 = 0;          

		// VARIABILI DI SUPPORTO
		String modulo, riga;
		int indmod, indRiga;
		
		// The totals start at 0 so that, with no modules, row 031 still ends up explicitly 0.
		inserisciCampo("RP03100200000001", 0.0);
		inserisciCampo("RP03100300000001", 0.0);
		inserisciCampo("RP03100400000001", 0.0);

		for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {

			modulo = Util.formNum(8, indmod);
			
			// Row 031 is outside this range, so the totals never include themselves.
			for (indRiga = 1; indRiga <= 30; indRiga++) { 
  
				riga = Util.formNum(3, indRiga);

		   		// SOMMATORIE COLONNE 2, 3 e 4
			   	RP31col2 = RP31col2 + L(quadro + riga + "002" + modulo);								
		   		RP31col3 = RP31col3 + L(quadro + riga + "003" + modulo);								
		   		RP31col4 = RP31col4 + L(quadro + riga + "004" + modulo);								
			}
		} // FINE ciclo moduli
   
		// Valori dichiarati vengono forzati a somme Colonne calcolate   
 	
		// Forzo valore colonna 2 a somma calcolata
		inserisciCampo("RP03100200000001", RP31col2);
		// Riporto a S se PostProcessing
		if (L("RP03100200000001") != RP31col2)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",
					"RP03100200000001", S("RP03100200000001"),
					RP31col2);

		// Forzo valore colonna 3 a somma calcolata
		inserisciCampo("RP03100300000001", RP31col3);
		// Riporto a S se PostProcessing
		if (L("RP03100300000001") != RP31col3)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",
					"RP03100300000001", S("RP03100300000001"),
					RP31col3);

		// Forzo valore colonna 4 a somma calcolata
		inserisciCampo("RP03100400000001", RP31col4);
		// Riporto a S se PostProcessing
		if (L("RP03100400000001") != RP31col4)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",
					"RP03100400000001", S("RP03100400000001"),
					RP31col4);

		// FINE Riga RP031
	}
	
	// COSTRUTTORE
	public QuadroRP(Trace d,
					ContenutoDocumento doc,
					String quadroDaLiquidare) {
	
		super(	d,
				doc,
				"RP",
				quadroDaLiquidare);
	}

}
