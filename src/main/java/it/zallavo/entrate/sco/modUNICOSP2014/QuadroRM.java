/*
 * Checks and recomputes quadro RM module by module. Rows 001–006 and 009–010 get presence and
 * consistency checks. Rows 015–016 and 019–020 get computed columns that are compared with the
 * declared ones. Every field key is the quadro code, a three-character row, a three-character
 * column and the module suffix. The only state kept across modules is the RM017 running total,
 * which is written once, after the module loop, into module 00000001.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class QuadroRM extends Quadro {

	
	protected void liquidaComponente() {

		// variabili di supporto
		double RMimposcalc = 0;
		// Running total over all modules, unlike the other support variables, which are
		// overwritten for each row.
		double RM017003calc = 0;
		double impSostDovuta = 0;
		double impostaDaVersare = 0;
		//
		String modulo, riga;
		int indmod, indRiga;

		// INIZIO  Righe con VALORI_MODULI

		for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {

			// Module suffix built by Util.formNum with width 8, to match the literal suffix
			// 00000001 used for RM017 below.
			modulo = Util.formNum(8, indmod);

			for (indRiga = 1; indRiga <= 6; indRiga++) {  // Righe con VALORI_MODULI
  
				riga = Util.formNum(3, indRiga); 	
 
				// caricamento forzoso colonna 001 o procedure standard
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

					// Campo 1 colonna 1
					if (!doc.esisteCampo(quadro + riga + "001" + modulo))	
						DIA(((InfUnico) d.getInf()).CONFERMA,"1016", quadro + riga + "001" + modulo, "", "");

					// Campo 2 colonna 1
					if (L(quadro + riga + "002" + modulo) == 0 && 
							(S(quadro + riga + "001" + modulo).equals("C") || 
									S(quadro + riga + "001" + modulo).equals("D") ||
									S(quadro + riga + "001" + modulo).equals("E") ||
									S(quadro + riga + "001" + modulo).equals("F") ))	
						DIA(((InfUnico) d.getInf()).CONFERMA,"5128", quadro + riga + "002" + modulo, "", "");

					// Campo 3 colonna 1
					if (L(quadro + riga + "003" + modulo) == 0)	
						DIA(((InfUnico) d.getInf()).CONFERMA,"1016", quadro + riga + "003" + modulo, "", "");
				}

				// Runs for rows 001–006 even when the row is not declared in the module: column
				// 004 may not exceed column 003, otherwise DIA code 4373 is raised on column 004.
				if (L(quadro + riga + "004" + modulo) > L(quadro + riga + "003" + modulo))      
					DIA(((InfUnico) d.getInf()).CONFERMA,"4373", quadro + riga + "004" + modulo, "", "");
     
			} // FINE ciclo righe da 1 a 6

			// Columns 001 and 002 of row 007 must be both zero or both non-zero; these two checks
			// raise code 5129 on whichever one is zero.
			if (L("RM007001" + modulo) == 0 && L("RM007002" + modulo) != 0) 
				DIA(((InfUnico) d.getInf()).CONFERMA,"5129", "RM007001" + modulo, "", "");

			if (L("RM007001" + modulo) != 0 && L("RM007002" + modulo) == 0) 
				DIA(((InfUnico) d.getInf()).CONFERMA,"5129", "RM007002" + modulo, "", "");
	    
			if (doc.esisteCampo("RM007001" + modulo)) {
				// Accepted range is 1974 to 2012 inclusive, checked only when column 001 exists,
				// and raised with BLOCCANTE_NO_BP rather than CONFERMA.
				if (L("RM007001" + modulo) > 2012 || L("RM007001" + modulo) < 1974)
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1012", "RM007001" + modulo, "", "");
			}

			for (indRiga = 9; indRiga < 11; indRiga++) {  // Altre detrazioni

				riga = Util.formNum(3, indRiga);
   
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
       
					// Campo 1 colonna 1
					if (!doc.esisteCampo(quadro + riga + "001" + modulo))	
						DIA(((InfUnico) d.getInf()).CONFERMA,"1016", quadro + riga + "001" + modulo, "", "");
       
					// Campo 3 colonna 1
					if (L(quadro + riga + "003" + modulo) == 0)	
						DIA(((InfUnico) d.getInf()).CONFERMA,"1016", quadro + riga + "003" + modulo, "", "");
       
					// Campo 4 colonna 1
					if (D(quadro + riga + "004" + modulo) == 0)	
						DIA(((InfUnico) d.getInf()).CONFERMA,"1016", quadro + riga + "004" + modulo, "", "");
				}
			} // FINE ciclo righe 9 e 10

			// INIZIO  righe RM015 e RM016 con VALORI_MODULI
   
			for (indRiga = 15; indRiga < 17; indRiga++) { // Detrazioni credito d'imposta 

				riga = Util.formNum(3, indRiga);

				// Called for both rows of every module before the existence check, so
				// inserisciCampo gets 0.0 for column 003 even when the row is not declared.
				inserisciCampo(quadro + riga + "003" + modulo, 0.0);

				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

					// Campo 1 colonna 1
					if (L(quadro + riga + "001" + modulo) == 0)	
						DIA(((InfUnico) d.getInf()).CONFERMA,"1016", quadro + riga + "001" + modulo, "", "");

					// Campo 2 colonna 1
					if (D(quadro + riga + "002" + modulo) == 0)	
						DIA(((InfUnico) d.getInf()).CONFERMA,"1016", quadro + riga + "002" + modulo, "", "");
					
					// Campo 3
					RMimposcalc = Math.round(L(quadro + riga + "001" + modulo) * D(quadro + riga + "002" + modulo) / 100);
					// Expected column 003 is column 001 times the column 002 percentage, rounded:
					// 10000 at 12.5 gives 1250, so a declared 1251 passes the 1-unit tolerance
					// below, while 1252 raises code 1018.
					inserisciCampo(quadro + riga + "003" + modulo, RMimposcalc);
		     
					if (Math.abs(L(quadro + riga + "003" + modulo) - RMimposcalc) > 1)
						DIA(((InfUnico) d.getInf()).CONFERMA,"1018", quadro + riga + "003" + modulo , S(quadro + riga + "003" + modulo), RMimposcalc);
				} 
			}  // FINE ciclo Righe

			// INIZIO  riga RM017 con VALORI_MODULI
   
			// Campo 3 del rigo RM017
			RM017003calc = RM017003calc + L(quadro + "015003" + modulo) + L(quadro + "016003" + modulo);

			// FINE riga RM017

         
			// INIZIO  righe RM019 e RM020 con VALORI_MODULI

			for (indRiga = 19; indRiga <= 20; indRiga++) { // Ammontare agevolazioni

				riga = Util.formNum(3, indRiga);
   
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

					// Campo 1 colonna 1
					if (!doc.esisteCampo(quadro + riga + "001" + modulo))	
						DIA(((InfUnico) d.getInf()).CONFERMA,"1016", quadro + riga + "001" + modulo, "", "");
     
					// Campo SI COLONNA 2
					impSostDovuta = Math.round(L("RM" + riga + "001" + modulo) * 0.04);
					// Column 002 is 4% of column 001, rounded: 12345 gives 493.8, stored as 494,
					// and controllaMoltiplicazione then checks it under CONFERMA.
					inserisciCampo("RM" + riga + "002" + modulo, impSostDovuta);
					controllaMoltiplicazione("RM" + riga + "002" + modulo, impSostDovuta, ((InfUnico) d.getInf()).CONFERMA);
     
					// Campo SI COLONNA 4
					impostaDaVersare = L("RM" + riga + "002" + modulo) - L("RM" + riga + "003" + modulo);
     
					// If column 003 exceeds column 002, code 5207 is raised on column 003 and
					// column 004 is not set. Otherwise, for example, 494 − 300 puts 194 in column
					// 004.
					if (impostaDaVersare < 0) 
						DIA(((InfUnico) d.getInf()).CONFERMA,"5207", quadro + riga + "003" + modulo ,"","");
					else {
						inserisciCampo(quadro + riga + "004" + modulo, impostaDaVersare);
						controllaUguaglianza(quadro + riga + "004" + modulo, impostaDaVersare, d.getInf().CONFERMA);
					}
				}
			} // FINE ciclo Righe
   
		} // fine modulo

		// INIZIO Riga con VALORI_DICHIARAZIONE - RM017 - PARTE DICHIARATA
   
		// Calcolo del campo 3 del rigo RM017
		inserisciCampo(quadro + "017003" + "00000001", RM017003calc);
		// Exact comparison with no tolerance, raised with BLOCCANTE_NO_BP. For example, modules
		// with 100 + 50 and 20 + 0 in rows 015/016 give 170.
		if (L(quadro + "017003" + "00000001") != RM017003calc)	
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018", quadro + "017003" + "00000001", S(quadro + "017003" + "00000001"), RM017003calc);

		// FINE Riga RM017
   
	}
	
	// COSTRUTTORE
	public QuadroRM(Trace d,
					ContenutoDocumento doc,
					String quadroDaLiquidare) {
		
		super(	d,
				doc,
				"RM",
				quadroDaLiquidare);
	}
}
