/*
 * Checks and totals the deductible expenses of the RP section across all modules.
 * preliquidaComponente zeroes RP015 columns 2 to 5 first. liquidaComponente then derives
 * income-based limits, validates the fixed rows and rows 008-013, tallies each expense code in the
 * per-code arrays and routes amounts into four running totals. It runs CanoniLeasing and
 * SezioneOneriDetraibiliFamiliari at fixed points, applies per-code caps through controllaLimite
 * and writes RP015 columns 2 to 7. In assistance mode it also compares RP501-RP509 with the code
 * totals.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.costanti.Anagrafica;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.pf2020.CanoniLeasing;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneOneriDetraibili extends Sezione implements Anagrafica {

	/**
	 * Indexed directly by expense code (only 8 to 99 are filled): how many rows used the code, the
	 * summed amount, and the field of the last row that used it, which controllaLimite reports
	 * against. Nothing here clears them, so they total every row this instance has scanned.
	 */
	int contaCodiceSezI[] = new int[100];
	double importoCodiceSezI[] = new double[100];
	String codiceCampoCodiceSezI[] = new String[100];

	/**
	 * Uses the literal RP prefix, not quadro, and only module 1.
	 */
	protected void preliquidaComponente( ) {
		// Azzera le colonne 2-5 del rigo RP015
		inserisciCampo( "RP01500200000001", 0.0 );
		inserisciCampo( "RP01500300000001", 0.0 );
		inserisciCampo( "RP01500400000001", 0.0 );
		inserisciCampo( "RP01500500000001", 0.0 );
	}

	protected void liquidaComponente( ) {
		long calcolato=0;

		DatiComuniIrpef dc = new DatiComuniIrpef(doc,"RN");

		// Limite per il codice 11: totale terreni piu' gli importi dei righi RH con colonna 6 compilata
		long  limite_agrari = dc.getTotaleTerreni();
		// Outside assistance mode, each of RH rows 001-004 in every module adds its column 4 to
		// the code 11 limit when column 6 is set and column 4 is positive.
		if ( (d.getInf().ASSISTENZA==false) && (doc.dich.esisteQuadro("RH")) ) {
			for( int m=1; m <= doc.dich.maxModuliDaQuadro("RH"); m++ ) {
				String modRH = Util.formNum(8, m);
				for( int r=1; r <= 4; r++ ) {
					String quadroRiga = "RH"+ Util.formNum(3, r);
					if ( L(quadroRiga+"006"+modRH) != 0 && L(quadroRiga+"004"+modRH) >  0 ) {		 
						limite_agrari += L(quadroRiga+"004"+modRH);
					}
				}
			}
		}
		
	    double redditoRiferimentoAgevolazioni = D(dc.redditoRiferimentoAgevolazioni);
		// Limiti del 30% e del 2% sul reddito di riferimento piu' RS037014
        long limite_30 = Math.round( 0.30 * (redditoRiferimentoAgevolazioni + D("RS03701400000001")));
        // Example: reference income 20000 and RS037014 0 give limite_30 6000 and limite_2 400; a
        // negative base floors both at 0.
        if ( limite_30 < 0 ) limite_30 = 0;
		long  limite_2 = Math.round( 0.02 * (redditoRiferimentoAgevolazioni + D("RS03701400000001")));
		if ( limite_2 < 0 ) limite_2 = 0;

		calcolato = 0;
		// Field codes are built as quadro, row, column and module, so the 6197 cap applies to
		// module 1 of row 002 column 1.
		String codice = quadro + "002001" + "00000001";
		// Limite di 6.197 euro
		if ( D(codice) > 6197 ) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 6197L );
		// Column 1 of row 005 without column 2 is blocking error 4911.
		if ( L(quadro + "005001" + "00000001") != 0 && L(quadro + "005002" + "00000001") == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4911", quadro + "005001", S(quadro + "005001" + "00000001"), "");

		String mod2 = "00000002";
		String mod3 = "00000003";		
		// Among modules 1-3, a nonzero column 1 of row 006 equal to a later module's value gives
		// warning 4912; module 1 is compared with 2 and 3, module 2 with 3.
		if ( L(quadro + "006001" + "00000001") != 0 && (L(quadro + "006001" + "00000001") == L(quadro + "006001" + mod2) ||
				L(quadro + "006001" + "00000001") == L(quadro + "006001" + mod3) )  )
			DIA(d.getInf().WARNING_CONTROLLI, "4912", quadro + "006001", "", "");
		if ( L(quadro + "006001" + mod2) != 0 && (L(quadro + "006001" + mod2)==L(quadro + "006001" + mod3)) )
			DIA(d.getInf().WARNING_CONTROLLI, "4912", quadro + "006001", "", "");
		int tolleranza;
		if ( L(quadro + "007001" + "00000001") > 4000 )
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "007001", 
					S(quadro + "007001" + "00000001"), 4000L);	

		// Codes 61/62, 71 and 76 go to their own totals; everything else goes to somma19.
		long somma19 = 0, somma26 = 0, somma30 = 0, somma35 = 0;

		for( int indmod=1; indmod <= getNumMaxMod(); indmod++ ) {
			String modello = Util.formNum(8, indmod);
			if (L(quadro + "004001" + modello) != 0 && L(quadro + "004002" + modello) == 0 )
				DIA(d.getInf().BLOCCANTE_NO_BP, "4911", quadro + "004001" + modello, 
						S(quadro + "004001" + modello), "");		
			// With column 1 set the cap is 4519 plus 1 of tolerance, so 4520 passes and 4521 gives
			// 4913; otherwise the cap is 18076 with no tolerance.
			tolleranza = 0;
			if ( L(quadro + "004001" + modello) != 0) {
				tolleranza= 1;
				// Con RP004001 compilato l'importo massimo di RP004002 e' 4.519 euro
				calcolato = Math.round( 4510f + 9f);
			} else calcolato = 18076;

			if ( D(quadro + "004002" + modello) > calcolato+tolleranza )
				DIA(d.getInf().CONFERMA, "4913", quadro + "004002" + modello, 
						S(quadro + "004002" + modello), calcolato );
			// Row 006 is checked only in modules 1-3: column 2 must be at least 3841 when set, and
			// columns 1 and 2 must be filled together; from module 4 on, any column 2 value is a
			// warning.
			if ( indmod <= 3 ) {
				if ( L(quadro + "006002" + modello) != 0 && L(quadro + "006002" + modello) <  3841  ) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "4001", quadro + "006002" + modello,  S(quadro + "006002" + modello), 3841L);
				if ( L(quadro + "006001" + modello) == 0 && L(quadro + "006002" + modello) != 0 ) 
					DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + "006001" + modello, "", "");
				if ( L(quadro + "006001" + modello) != 0 && L(quadro + "006002" + modello) == 0 ) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + "006002" + modello, "", "");				
			} else {
				if (D(quadro+"006002"+modello) != 0) DIA(d.getInf().WARNING_CONTROLLI, "4914", quadro+"006002"+modello, "", "");
			}

			// Row 004 uses quadro but rows 005-007 use the literal RP prefix; all four are added
			// for every module.
			somma19 += L(quadro + "004002" + modello) 
					+ L("RP005002" + modello)
					+ L("RP006002" + modello)
					+ L("RP007001" + modello);

			// Rows 008-013 are read only where they exist in this module; a code without an amount
			// is a warning, an amount without a code is blocking.
			for ( int indriga = 8; indriga <= 13; indriga++ ) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					String quadroRiga = quadro+riga;
					long codice_altri_oneri = L(quadroRiga + "001" + modello);
					long importo_altri_oneri = L(quadroRiga + "002" + modello);
					if ( codice_altri_oneri != 0 && importo_altri_oneri == 0)
						DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "002" + modello, "", "");
					if ( codice_altri_oneri == 0 && importo_altri_oneri != 0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadroRiga + "001" + modello, "", "");

					// Codes outside 8-99 are neither tallied nor capped. Codes 12, 14, 16 and 33
					// are not counted, so they never raise the 4915 repeat warning; any other code
					// seen in a second row does.
					for ( int cod = 8; cod <= 99; cod++ ) {
						if ( codice_altri_oneri == cod ) {
							if ( cod != 12 && cod != 14 && cod != 16 && cod != 33 ) contaCodiceSezI[cod] += 1;
							if ( contaCodiceSezI[cod] > 1 )
								DIA(d.getInf().WARNING_CONTROLLI, "4915", quadroRiga + "001" + modello, "", "");
							codiceCampoCodiceSezI[cod] = quadroRiga + "002" + modello;
							importoCodiceSezI[cod] += importo_altri_oneri;
							break;
						}
					}

					// These four caps apply to each row's amount, not to the code total.
					if (codice_altri_oneri == 12 && importo_altri_oneri > 800)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "002" + modello, 
								S(quadroRiga + "002" + modello), 800L);									
					if (codice_altri_oneri == 14 && importo_altri_oneri > 1550)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "002" + modello, 
								S(quadroRiga + "002" + modello), 1550L );						
					if (codice_altri_oneri == 16 && importo_altri_oneri > 210)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "002" + modello, 
								S(quadroRiga + "002" + modello), 210L);						
					if (codice_altri_oneri == 33 && importo_altri_oneri > 632)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadroRiga + "002" + modello, 
								S(quadroRiga + "002" + modello), 632L);						

					if (codice_altri_oneri == 71) {
						somma30 += importo_altri_oneri;
					} else if (codice_altri_oneri == 76) {
						somma35 += importo_altri_oneri;
					} else if (codice_altri_oneri == 61 || codice_altri_oneri == 62) {
						somma26 += importo_altri_oneri;
					} else {
						// Codice 29: franchigia di 129 euro
						if (codice_altri_oneri == 29) {
							// Example: 200 under code 29 adds 71; 100 adds 0.
							somma19 += Math.max(0, importo_altri_oneri - 129);
						} else {
							somma19 += importo_altri_oneri;
						}
					}
				}
			}
		}

		// Runs after the module scan and before columns 3 and 4 of row 014 are summed over all
		// modules into somma19.
		CanoniLeasing canoniLeasing = new CanoniLeasing (d, doc, quadro, 14, S("B34") );
		canoniLeasing.liquida();			

		somma19 += sommaCampiSuTuttiIModuli(getNumMaxMod(), quadro +"014003", quadro +"014004" );

		// Codice 8: limite di 2.066 euro al netto dell'importo del rigo 007
		long limite = 2066 - L(quadro + "007001" + "00000001");
		// Example: 3000 in row 007 gives 2066 - 3000 = -934, so code 8 is limited to 0.
		if ( limite < 0 ) limite = 0;

		// Caps are checked on each code's total across all rows and modules.
		controllaLimite(8, limite );
		controllaLimite(9, 2582 );
		controllaLimite(10, 2582 );

		if ( d.getInf().ASSISTENZA == false ) controllaLimite(11, limite_agrari );		

		// Runs after the code 11 check and before the code 15 checks.
		SezioneOneriDetraibiliFamiliari sez = new SezioneOneriDetraibiliFamiliari(d, doc, quadro);
		sez.liquida();

		controllaLimite(15, 2100 );
		// Codice 15 non ammesso oltre 40.000 euro di reddito
		if ( (d.getInf().ASSISTENZA == false ) && ( importoCodiceSezI[15] > 0 ) ) {
			if ( redditoRiferimentoAgevolazioni + L("RS03701400000001") > 40000  ) DIA(d.getInf().BLOCCANTE_NO_BP, "4921", quadro, Util.format (importoCodiceSezI[15]));
		}
		controllaLimite(17, 1000 );
		controllaLimite(18, 2633 );
		controllaLimite(20, 2066 );
		controllaLimite(21, 1500 );
		controllaLimite(22, 1300 );
		if ( d.getInf().ASSISTENZA == false ) {
			// These limits get 1 euro of tolerance: with limite_30 at 6000, a code 24 total of
			// 6001 passes and 6002 is reported.
			controllaLimite(24, Math.round(limite_30+1));
			controllaLimite(27, Math.round(limite_2+1));		
			controllaLimite(28, Math.round(limite_30+1));
		}
		controllaLimite(29, 387 );
		controllaLimite(36, 530 );
		controllaLimite(38, 750 );
		controllaLimite(39, 1291 );
		controllaLimite(40, 250  );
		controllaLimite(61, 30000  );
		controllaLimite(71, 30000);
		controllaLimite(76, 30000);

		// 4926 Se la somma degli importi dei codici 36 e 38 supera 750 euro
		if ( importoCodiceSezI[36] + importoCodiceSezI[38] > 750 )
			DIA(d.getInf().BLOCCANTE_NO_BP, "4926", quadro, Util.format(importoCodiceSezI[36] + importoCodiceSezI[38]), "" );	
		// 4927 Se la somma degli importi dei codici 36, 38 e 39 supera 1.291 euro
		if ( importoCodiceSezI[36] + importoCodiceSezI[38] + importoCodiceSezI[39] > 1291 )
			DIA(d.getInf().BLOCCANTE_NO_BP, "4927", quadro, Util.format(importoCodiceSezI[36] + importoCodiceSezI[38] + importoCodiceSezI[39]), "" );	
		// 4923 Se la somma degli importi dei codici 20 e 61 supera 30.000 euro
		if ( importoCodiceSezI[20] + importoCodiceSezI[61] > 30000 )
			DIA(d.getInf().BLOCCANTE_NO_BP, "4923", quadro, Util.format(importoCodiceSezI[20] + importoCodiceSezI[61]), "" );	
		// 4924 Se l'importo del codice 62 e' inferiore a 30 euro o superiore a 30.000 euro
		if ( (importoCodiceSezI[62] != 0) && (importoCodiceSezI[62] < 30 || importoCodiceSezI[62] > 30000 ) )
			DIA(d.getInf().BLOCCANTE_NO_BP, "4924", quadro, Util.format(importoCodiceSezI[62]), "" );	
		// Con la casella RP015001 impostata a 1 le spese dei righi RP001-RP003 devono raggiungere 15.494 euro
		codice = quadro+"015001"+"00000001";
		if (L(codice) == 1 && 
				L("RP00100100000001") + L("RP00100200000001") + L("RP00200100000001") + L("RP00300100000001") < 15494) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4931", codice, "");
		}
		codice = quadro+"015002"+"00000001";
		// When RP015001 is 0, column 2 is RP001 column 2 plus RP002 column 1 less 129 (never below
		// 0), plus RP003; otherwise RP001 column 1 is included too, and the sum is split in 4 by
		// integer division and checked with controllaMoltiplicazione.
		if (I("RP01500100000001")==0) {
			calcolato =   Math.max( L("RP00100200000001") + L("RP00200100000001") - 129, 0) + L("RP00300100000001"); 
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		} else {
			// Importo diviso in 4
			calcolato = ( Math.max( L("RP00100100000001") + L("RP00100200000001") + L("RP00200100000001") - 129, 0) + L("RP00300100000001") ) / 4;
			// Example: 10000 + 6000 + 0 - 129 = 15871, plus 0 from RP003, gives 15871 / 4 = 3967.
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		}
		codice = quadro+"015003"+"00000001";
		inserisciCampo(codice, somma19);
		controllaUguaglianza(codice, somma19, d.getInf().BLOCCANTE_NO_BP);
		codice = quadro+"015004"+"00000001";
		// Column 4 reads back columns 2 and 3 after they were written above, so those steps must
		// come first.
		calcolato = L("RP01500200000001") + L("RP01500300000001");
		inserisciCampo(codice, calcolato );
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		codice = quadro+"015005"+"00000001";
		inserisciCampo(codice, somma26);
		controllaUguaglianza(codice, somma26, d.getInf().BLOCCANTE_NO_BP);
		codice = quadro+"015006"+"00000001";
		inserisciCampo(codice, somma30);
		controllaUguaglianza(codice, somma30, d.getInf().BLOCCANTE_NO_BP);
		codice = quadro+"015007"+"00000001";
		inserisciCampo(codice, somma35);
		controllaUguaglianza(codice, somma35, d.getInf().BLOCCANTE_NO_BP);

		// 4971 Se gli importi dei righi RP501-RP509 sono inferiori a quelli dei codici 15, 24, 27, 28 e 11
		// (solo con il rigo RN061 presente)
		if ( (d.getInf().ASSISTENZA) ) {
			double RP501 = 0d, RP502 = 0d, RP503 = 0d, RP504 = 0d, RP509 = 0d;

			// Inside this branch ASSISTENZA is already true, so rcAppo is always 4.
			int rcAppo = d.getInf().BLOCCANTE_NO_BP;
			if ( (d.getInf().ASSISTENZA) ) {
				rcAppo = 4;
			}
			// Without RN row 061 the thresholds stay 0, so only negative RP501-RP509 values are
			// reported.
			if (doc.dich.esisteQuadroRiga("RN", "061")) {
				RP501 = importoCodiceSezI[15];
				RP502 = importoCodiceSezI[24];
				RP503 = importoCodiceSezI[27];
				RP504 = importoCodiceSezI[28];
				RP509 = importoCodiceSezI[11];
			}
			codice = "RP50100100000001";
			// RP501 is reported only when the XN reference income plus RS037014 is at most 40000.
			if ( L(codice) < RP501 ) {
				DatiComuniIrpef dc1 = new DatiComuniIrpef(doc, "XN");
				if ( L( dc1.redditoRiferimentoAgevolazioni )  + L("RS03701400000001") <= 40000l )
					DIA(rcAppo, "4971", codice, S(codice), RP501);
			}
			codice = "RP50200100000001";
			if ( L(codice) < RP502 ) DIA(rcAppo, "4971", codice, S(codice), RP502);
			codice = "RP50300100000001";
			if ( L(codice) < RP503 ) DIA(rcAppo, "4971", codice, S(codice), RP503);
			codice = "RP50400100000001";
			if ( L(codice) < RP504 ) DIA(rcAppo, "4971", codice, S(codice), RP504);
			codice = "RP50900100000001";
			if ( L(codice) < RP509 ) DIA(rcAppo, "4971", codice, S(codice), RP509);
		}
	}

	/**
	 * Reports 4917 on the last field that used the code; a code that never appears has total 0 and
	 * passes any non-negative limit.
	 */
	void controllaLimite (int indice, long limite) {
		if (importoCodiceSezI[indice] > limite ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4917", codiceCampoCodiceSezI[indice],
					Util.format(importoCodiceSezI[indice]), Util.format(limite));
		}
	}

	public SezioneOneriDetraibili( Trace d, ContenutoDocumento doc, String quadro, long numMaxMod) {
		super( d, doc, quadro, numMaxMod );
	}

}
