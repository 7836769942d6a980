/*
 * Checks and computes the RN section of the return: preliquidaComponente fills the first-section
 * fields (income or loss, minimum income, transparency loss and income), and liquidaComponente
 * then checks loss offsets, credits, net tax, advances and the final debit or credit. Whenever a
 * declared value breaks a rule or differs from the computed one, DIA raises a diagnostic. Fields
 * are addressed by 16-character codes made of section letters, a three-digit row, a three-digit
 * column and an eight-digit module number. Flags on the InfUnico info object (TRUST, ASSISTENZA,
 * CONSOLIDATO, TRASPARENZA, ADDIZIONALE_IRES) choose branches and diagnostic codes. Both passes
 * first call impostaREDDITO_PERDITA and impostaTOT_REDDITO_DA_TRASPARENZA before reading the
 * inherited REDDITO and PERDITA.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class QuadroRNGenerale extends QuadroLiquidazioneG {

    /**
     *  liquidaCreditiImprese
     *  Crediti d'Imprese di cui facilitato ed autonomo      RN018
     *
     */	
    private void liquidaCreditiImprese() {
    	
        // Prefixed with "RN", these suffixes form RN01700100000001, the net tax computed in
        // liquidaComponente, and RN01800100000001, the business credit field this method fills.
        String differenza = "01700100000001";
        String creditiImpresa = "01800100000001";
        double credito = 0;
        String diagnostico5058 = "5058";
        String diagnostico5059 = "5059"; 

        // Outside ASSISTENZA mode the two excess-credit diagnostics use codes 5062 and 5063
        // instead of 5058 and 5059.
        if(!((InfUnico) d.getInf()).ASSISTENZA) {
            diagnostico5058 = "5062";
            diagnostico5059 = "5063";
        }

        // Adds the listed RU columns of every RU module. The module number from Util.formNum
        // becomes the suffix, as 00000001 does in the fixed codes.
        int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);

            credito = credito + D("RU007004" + mioModello) +
                       D("RU007005" + mioModello) +
                       D("RU048001" + mioModello) + 
                       D("RU048002" + mioModello) +
                       D("RU048003" + mioModello) +
                       D("RU048004" + mioModello) +
                       D("RU048005" + mioModello) +
                       D("RU048006" + mioModello) +
                       D("RU048007" + mioModello) +
                       D("RU049001" + mioModello) +
                       D("RU049002" + mioModello) +
                       D("RU049003" + mioModello) +
                       D("RU049004" + mioModello) +
                       D("RU049005" + mioModello) +
                       D("RU049006" + mioModello) +
                       D("RU049007" + mioModello) +
                       D("RU404004" + mioModello) +
                       D("RU404005" + mioModello) ;

        }

        // Subtracts RQ043017 and RQ062012 from the RU total and floors the result at zero, so an
        // RU total of 500 minus 700 gives 0, not -200.
        credito = credito - D("RQ04301700000001") -
                   D("RQ06201200000001");

        if (credito < 0) 
        	credito = 0;

        String codice = "RN" + creditiImpresa;

        double creditoDisponibile = 0;


        // The checks below read the field back through D(codice) rather than using credito, so
        // they judge whatever value the field holds after inserisciCampo.
        inserisciCampo(codice, credito);

        // When RN017 is not negative, the credit is compared with RN017 minus RS184002 passed
        // through getValoreSePositivo. For example, RN017 = 1000 and RS184002 = 300 give a bound
        // of 700, so 800 in RN018 raises the first diagnostic, reporting 700.
        if (D("RN" + differenza) >= 0 && 
            D(codice) > getValoreSePositivo( D("RN" + differenza) - D("RS18400200000001") )) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagnostico5058, codice.substring(0, 8), S(codice), 
                                         getValoreSePositivo( D("RN" + differenza) - D("RS18400200000001") ) );
        }

        // With a negative RN017, any positive RN018 is blocking; the next check also gives
        // CONFERMA 5065 carrying the computed credit.
        if (D("RN" + differenza) < 0 && 
            D(codice) > 0) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagnostico5059, codice.substring(0, 8), S(codice), 0L);
        }

        if (D("RN" + differenza) < 0 && 
            credito > 0) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5065", codice.substring(0, 8), Util.format(credito), 0L);
        }
        // The available credit is the smaller of RN017 and the computed credit, floored at zero,
        // and RN018 must equal it exactly (5064). For example, RN017 = 400 and credito = 650 give
        // 400, while RN017 = -50 gives 0.
        creditoDisponibile = Math.min(D("RN" + differenza), credito);

        if (creditoDisponibile < 0) 
        	creditoDisponibile = 0;

        if ( D(codice) != creditoDisponibile) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5064", codice.substring(0, 8), S(codice), creditoDisponibile);
        }


    }

	@Override
	protected void determinaREDDITO_IMP() {

		// Taxable income is RN001002 - RN002001 + RN003001 - RN004003; the other three inherited
		// values copy RN005001, RN005002 and RN006001 as read by L.
		REDDITO_IMP =	L("RN00100200000001") -
						L("RN00200100000001") + 
						L("RN00300100000001") -
						L("RN00400300000001") ;

		PERDITE_NON_COMPENSATE = L("RN00500100000001");
		PROVENTI_ESENTI        = L("RN00500200000001");
		REDDITO_MINIMO         = L("RN00600100000001");

	}

	/**
	 *  preliquida SubQuadro RN - Reddito Complessivo
	 */	
	@Override
	protected void preliquidaComponente() {
		
		// inizializza i campi di output
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
		doc.dich.eliminaQuadro("TN");
		doc.dich.eliminaQuadro("GN");
		doc.dich.eliminaQuadro("GC");

		double calcolato = 0;	
		
		String codice;
		String calcolato2;
		
		// A CONSOLIDATO or TRASPARENZA declaration always gets blocking 5071 for the whole RN
		// section.
		if (((InfUnico) d.getInf()).CONSOLIDATO || ((InfUnico) d.getInf()).TRASPARENZA)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5071" ,"RN","","");	

		//se RN001002 > 0 e se è presente RN002001 allora errore BLOCCANTE_NO_BP 5000
		
		codice = "RN00100200000001";
		calcolato2 = "RJ01500100000001";

		// Tests the declared values before any recalculation: a positive RN001002 together with an
		// existing RN002001 field is blocking 5000.
		if( L(codice) > 0 && doc.dich.esisteCampo("RN00200100000001") ){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5000", codice , S(codice),"");
		}


		// Called here before REDDITO and PERDITA are read, and again after RN001002, RN002001 and
		// RN006001 have been written.
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();

		//** CAMPO 001 di RN1 
		//** REDDITO O PERDITA D'IMPRESA IN TRASPARENZA E PROPRI 

		if (((InfUnico) d.getInf()).TRUST != 3){
  			// Outside trust type 3, RN001002 is REDDITO minus RN001001, floored at zero: REDDITO
  			// 5000 with 1200 in RN001001 gives 3800. RN002001 takes PERDITA.
  			codice = "RN00100200000001";
  			
  			//RN001002 = REDDITO - RN001001, se negativo vale 0
  				calcolato = REDDITO - L("RN00100100000001");
  		
  			if (calcolato < 0) 
  				calcolato = 0;

  		    inserisciCampo(codice, calcolato);

  			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

			//** CAMPO 002 di RN1 
			//** PERDITA DI TRASPARENZA
			codice = "RN00200100000001";
			inserisciCampo(codice, PERDITA);
			controllaUguaglianza(codice, PERDITA, ((InfUnico) d.getInf()).CONFERMA);
		}
		else {
  			if(doc.dich.esisteQuadro("RF") == false)
  			{
				//se il trust è opaco senza quadro RF
				//se RJ015001 > 0
				//  se RN001002 > RJ015001 - RN001001 allora CONFERMA 5491
				//  RN002001 = 0
				//se RJ015001 =< 0 
				//  RN001002 = 0
				//  se RN002001 > valore assoluto di RJ014001 allora CONFERMA 5491
  				if ( L(calcolato2) >0 )
  				{
  					// In this branch RN001002 is only checked against RJ015001 - RN001001 and is
  					// not written; RN002001 is forced to zero.
  					codice = "RN00100200000001";
  					if ( L(codice) > (L(calcolato2) - L("RN00100100000001")) )
  					{
  						DIA(((InfUnico) d.getInf()).CONFERMA,"5491", codice, S(codice), L(calcolato2));
  					}		
  					codice = "RN00200100000001";
  					inserisciCampo(codice, 0.0);
  					controllaUguaglianza(codice, 0.0, ((InfUnico) d.getInf()).CONFERMA);
  				}
  				else	{
  					codice = "RN00100200000001";
  					inserisciCampo(codice, 0.0);
  					controllaUguaglianza(codice, 0.0, ((InfUnico) d.getInf()).CONFERMA);

  					codice = "RN00200100000001";                          
  					if(L(codice) > Math.abs(L("RJ01400100000001")))
  					{
  						DIA(((InfUnico) d.getInf()).CONFERMA,"5491", codice, S(codice), Math.abs(L(calcolato2)));
  					}
  				}
  			}
  			else
  			{
  				//**	se il trust e' opaco con quadro RF
  				//  se RF066002 > 0
  				//    RN001002 = RF066002 - RN001001, se negativo vale 0
  				calcolato2 = "RF06600200000001";
				
  				if ( L(calcolato2) > 0 )
  				{
  					codice = "RN00100200000001" ;
  					calcolato = Math.max(0,( L(calcolato2) - L("RN00100100000001")));
  					inserisciCampo(codice, calcolato);
  					// In ASSISTENZA mode a mismatch also raises warning 1018. Diagnostic 5492
  					// fires when the field exceeds the unfloored difference.
  					if(((InfUnico) d.getInf()).ASSISTENZA)
  					{	
  						if ( L(codice) != calcolato )
  						{
  							DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI,"1018", codice,S(codice), calcolato);
  						}
  					}

  					if (L(codice) > (L(calcolato2) - L("RN00100100000001")))
  					{
  						DIA(((InfUnico) d.getInf()).CONFERMA,"5492", codice, S(codice), calcolato);
  					}
  					
  					codice = "RN00200100000001";
  					inserisciCampo(codice, 0.0);
  					controllaUguaglianza(codice, 0.0, ((InfUnico) d.getInf()).CONFERMA);
  				}
  				else
  				{
  					//  se RF066002 < o = 0
  					//    RN001002 = 0 e RN002001 = valore assoluto di RF066002
	 				codice = "RN00100200000001";
  					inserisciCampo(codice, 0.0);
  					controllaUguaglianza(codice, 0.0, ((InfUnico) d.getInf()).CONFERMA);
  					
  					codice = "RN00200100000001";
  					inserisciCampo(codice, Math.abs(L(calcolato2)));
  					if (L(codice) != Math.abs(L(calcolato2)))
  					{
  						DIA(((InfUnico) d.getInf()).CONFERMA,"1027",codice, S(codice), Math.abs(L(calcolato2)));
  					}
  				}
				
  			}
		}
		
		codice = "RN00600100000001";
  		
		//REDDITO MINIMO 
		calcolato = calcolaRedditoMinimo();	

		inserisciCampo(codice, calcolato);

		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);	

		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();
		
		//**	SEZIONE II - PERDITE NON COMPENSATE
		//**	RN005001
		codice = "RN00500100000001";
    
		// These helpers receive row-and-column codes of eight characters without the module
		// suffix.
		controllaPerditeNonCompensate(	"RN00500100000001",
										"RF060001",
										"RF073001",
										"RN001002",
										"RN003001",
										"RN006001");
		
		// impostaREDDITO_IMP_PERD returns a pair: index 0 is the income written to RN006002, index
		// 1 the loss written to RN005003.
		long[] valori = impostaREDDITO_IMP_PERD();
		long reddito = valori[0];
		long perdita = valori[1];
			
		// RN005003 Perdita Imputata per Trasparenza 
			
		codice = "RN00500300000001";
			
		calcolato = perdita;
		inserisciCampo(codice, calcolato);

		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);	
		
		// RN006002 REDDITO COMPLESSIVO DA DICHIARAZIONE DI TRASPARENZA PER PROVENTI ESENTI

		codice = "RN00600200000001";

		calcolato = reddito;
		inserisciCampo(codice, calcolato);

		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

	} //FINE PRELIQUIDAZIONE

	/**
	 * Liquida = controlla e tassa subQUADRO RN 
	 */		
	@Override
	protected void liquidaComponente() {
		//**	SEZIONE I - RIPORTO DI PERDITE
		  
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();

		String codice = "RN00100100000001";

		double rapporto = 0;
		// rapporto scales RS184001 by |RF066002| / |RF066003|; when RF066003 is zero it is 1,
		// which avoids dividing by zero. For example, 30000 and 60000 give 0.5.
		if (D("RF06600300000001") == 0.0) {
			rapporto = 1;
		} else {
			rapporto = Math.abs(D("RF06600200000001")) / Math.abs(D("RF06600300000001"));
		}
		//RN001001 non deve superare il minore tra 70000 e il 10% del reddito al netto di RS184001 in proporzione
		long redditoPositivo = getValoreSePositivo( Math.round(((REDDITO - L("RS18400100000001") * rapporto)) * 0.1) );

		// Only RS184001 is multiplied by rapporto before the subtraction. With REDDITO 900000,
		// RS184001 100000 and rapporto 0.5: (900000 - 50000) x 0.1 = 85000, so the limit is
		// min(70000, 85000) = 70000.
		long limite = Math.min(70000, redditoPositivo);

		controllaMinoreUguale(codice, limite, d.getInf().CONFERMA );

		// Trust type 3 skips the fund credit check on RN003001.
		if (((InfUnico) d.getInf()).TRUST != 3)
		
			controllaCreditoFondi("RN00300100000001");
	
		codice = "RN004001";	

		//** controllaPerditePrecedenti

		controllaPerditePrecedenti(	codice,
									"RN004002",
									"RN001002",
									"RN002001",
									"RN003001",
									"RN006001");

		codice = "RN004003";

		controllaPerditeScomputabili(	codice,
										"RN004001",
										"RN004002",
										"RF060001",
										"RF072001",
										"RN001002",
										"RN002001",
										"RN003001",
										"RN006001");

		codice = "RN00500200000001";

		// RN005002 with neither RN002001 nor RN005001 present gives 5008, and it may not exceed
		// their sum (4063).
		if( doc.dich.esisteCampo(codice) && 
			 !doc.dich.esisteCampo("RN00200100000001") && !doc.dich.esisteCampo("RN00500100000001")){
			DIA(((InfUnico) d.getInf()).CONFERMA, "5008", codice ,S(codice),"");
		}

		if (D(codice) > (D("RN00200100000001") +
						 D("RN00500100000001"))) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "4063", codice ,S(codice), 
												(L("RN00200100000001") +
												 L("RN00500100000001")));
		}

		//** RN012001 non deve superare RN003001

		codice = "RN01200100000001";

		calcolato = D("RN00300100000001");

		if(D(codice) > calcolato){
			DIA(((InfUnico) d.getInf()).CONFERMA, "5472", codice ,S(codice), calcolato);
		}

		//**	CREDITI PER IMPOSTE RELATIVE AL REDDITO PRODOTTO IN ABRUZZO

		controllaCreditiAbruzzo("RN01400100000001");

		//**	CREDITI PER IMPOSTE ESTERE

		calcolaCreditiImpostaEstere();

		//**	RN013001 = somma di RS075008, RS075009, RS076008, RS076009 su tutti i moduli RS
		//**	           + CE026001 + RF068003
		calcolato = 0.0;

		// RN013001 totals the RS075/RS076 columns 008 and 009 over all RS modules, plus CE026001
		// and RF068003. With ADDIZIONALE_IRES the total is only an upper bound; otherwise it is
		// written and must match.
		if (((InfUnico) d.getInf()).TRUST != 3) {

			codice = "RN01300100000001";

			int numMaxMod = doc.dich.maxModuliDaQuadro("RS");

			for (int indmod = 1; indmod <= numMaxMod; indmod++) {
				String mioModello = Util.formNum(8, indmod);	

				calcolato = calcolato + D("RS075008" + mioModello) +
							 D("RS075009" + mioModello) +
							 D("RS076008" + mioModello) +
							 D("RS076009" + mioModello);
			}

			calcolato = calcolato + D("CE02600100000001") +
					     D("RF06800300000001");

			//con addizionale IRES RN013001 non deve superare il calcolato, altrimenti gli e' uguale
			if(((InfUnico) d.getInf()).ADDIZIONALE_IRES){
				if (L(codice) > calcolato) {
					DIA(((InfUnico) d.getInf()).CONFERMA, "5620", codice, S(codice), calcolato);
				}
			}
			else {
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
			}

			controllaAltriCrediti("RN01400200000001");
			
		}

		// Runs for every trust type: RN014002 may not be less than RN014001 (1401).
		codice = "RN01400200000001";
		calcolato = L("RN01400100000001");
		if (L(codice) < calcolato) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "1401", codice, S(codice), calcolato);		
		}

		//** CAMPO RN016
		//**   RN016001 = RN012 + RN013 + RN014 + RN015

		codice = "RN01600100000001";
		
		calcolato =    D("RN01200100000001") + 
					   D("RN01300100000001") + 
					   D("RN01400200000001") + 
					   D("RN01500100000001");
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP); 	


		// ** RN017001
		// **   RN017001 = RN011002 - RN011001 - RN016001.

		codice = "RN01700100000001";

		// RN017 is not floored, so it can be negative; liquidaCreditiImprese, called right after,
		// reads it and relies on the sign. Example: 10000 - 2000 - 1500 = 6500.
		calcolato = D("RN01100200000001") - 
					D("RN01100100000001") - 
					D("RN01600100000001");
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP); 		


		liquidaCreditiImprese();
		
		controllaEccedenza("RN01900100000001");
		
			// A positive RN021001 is blocking for trust types other than 3. It also may not exceed
			// RN019 - RN020 floored at zero, e.g. 800 - 1000 allows 0.
			codice = "RN02100100000001";
		
			if(L(codice) > 0 && ((InfUnico) d.getInf()).TRUST != 3)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5486", codice, S(codice));
	
			calcolato = L("RN01900100000001") - L("RN02000100000001");
			if (calcolato < 0)
				calcolato = 0;
		
			if( L(codice) > calcolato ) 
				DIA(((InfUnico) d.getInf()).CONFERMA, "5494", codice, S(codice));
			
		//**	ACCONTI VERSATI

		if (((InfUnico) d.getInf()).TRUST != 3)
			controllaAccontiVersati( "RN02200200000001");
			
		//**	ACCONTI CEDUTI
		controllaAccontiCeduti("RN02200300000001");

		//**	RN022006 = acconti al netto delle cessioni, se negativo vale 0
		if (((InfUnico) d.getInf()).TRUST != 3) {

			codice = "RN02200600000001";

			// Net advances: RN022001 + RN022002 - RN022003 + RN022004 + RN022005, floored at zero,
			// e.g. 100 + 200 - 500 + 0 + 0 gives 0.
			calcolato = Math.max( 0,
								L("RN02200100000001") + 
								L("RN02200200000001") - 
								L("RN02200300000001") + 
								L("RN02200400000001") + 
								L("RN02200500000001"));

		    inserisciCampo(codice, calcolato);

			if (L(codice) != calcolato) 
				DIA(((InfUnico) d.getInf()).CONFERMA,"5412", codice, S(codice), calcolato);
			
		}
		
		//**	DETERMINAZIONE DI RN023 E RN024
		double credito = 0;
		double debito  = 0;
		
		codice = "RN02300100000001";
		
		// imposta is the balance before RN023001, passed through getValoreSePositivo. RN023001 is
		// filled only when TR003001 equals 1, capped at imposta: TR003003 = 2000 against imposta
		// 1500 gives 1500.
		double imposta = getValoreSePositivo( D("RN01700100000001") - 
											  D("RN01800100000001") - 
											  D("RN01900100000001") + 
											  D("RN02000100000001") +
											  D("RN02100100000001") - 
											  D("RN02200600000001"));
		
		if(D("TR00300100000001") == 1){
			calcolato = Math.min( D("TR00300300000001") , imposta );
		}
		else {
			calcolato = 0;
		}

			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
				
			// A positive balance goes to RN023003 as debt; the absolute value of a negative one
			// goes to RN024001 as credit; zero leaves both at 0. For example, -300 gives RN023003
			// = 0 and RN024001 = 300.
			codice = "RN02300300000001";

			//RN023003 = RN017 - RN018 - RN019 + RN020 + RN021 - RN022006 - RN023001
			calcolato =          
						D("RN01700100000001") -
						D("RN01800100000001") -
						D("RN01900100000001") + 
                		D("RN02000100000001") + 
                		D("RN02100100000001") -
				        D("RN02200600000001") - 
				        D("RN02300100000001");
			
			credito = 0;
			debito = 0;
			
			if (calcolato > 0) {
				debito = calcolato;
			} else if (calcolato < 0) {
				credito = Math.abs(calcolato);
			} else {
				credito = 0;
			}

					
			inserisciCampo(codice, debito);
			controllaUguaglianza(codice, debito, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
			
			// RN023002 non deve superare RN023003
			codice = "RN02300200000001";

			// RN023002 may not exceed RN023003 (1027).
			if( L(codice) > L("RN02300300000001"))
				DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), L("RN02300300000001"));
		

			codice = "RN02400100000001";

			inserisciCampo(codice, credito);
			controllaUguaglianza(codice, credito, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);


		// RN025001 must equal RK001001, with diagnostic 5407 in ASSISTENZA mode and 1017
		// otherwise, and may not exceed the RN024001 credit.
		String diagn = "1017";
	
		codice = "RN02500100000001";
	
		if(((InfUnico) d.getInf()).ASSISTENZA)
			diagn = "5407";
	
		calcolato = L("RK00100100000001");
		if (D(codice) != calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, diagn, codice, S(codice), calcolato);
	
		if(L(codice) > L("RN02400100000001")) 
			DIA(((InfUnico) d.getInf()).CONFERMA,"1027",codice,S(codice),L("RN02400100000001"));

	//**		COERENZA CON I QUADRI COLLEGATI
	coerenzaQuadri();

} //END -- Liquidazione

    /**
     * Empty override: nothing is done for RN after liquidation.
     */
    @Override
    public void postliquida() {
    		
	}
    

/**
 * Fixes the section code as "RN" and passes the trace, document and target section to the base
 * class.
 */
public QuadroRNGenerale( Trace d , ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
	super(d, doc, "RN", quadroDaLiquidare);

}

/**
 * Sets isAggiungibile to true when RN already exists, or when the declaration is neither
 * CONSOLIDATO nor TRASPARENZA and TRUST is not 2; otherwise the flag is left untouched.
 */
protected void setIsAggiungibile() {
	if(doc.esisteQuadro("RN")||
	  (!((InfUnico) d.getInf()).CONSOLIDATO && !((InfUnico) d.getInf()).TRASPARENZA && ((InfUnico) d.getInf()).TRUST != 2))
		isAggiungibile = true;  
}
	
}
