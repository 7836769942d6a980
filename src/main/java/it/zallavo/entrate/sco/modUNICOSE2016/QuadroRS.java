/*
 * Runs the field rules of the RS section for one document. Each rule sets the shared codiceCampo
 * and calcolato fields, derives the expected value from other fields read through D, L, S and the
 * prefix-based sum, then hands both, with a message code and a severity, to an inherited controlla
 * helper. liquidaCalcolati covers the computed fields and liquidaComponente the rest;
 * liquidaComponente calls liquidaCalcolati first, then the superclass's liquidaComponente and
 * inizializzaVariabili, and ends with the superclass's postliquida. Repeated rows are walked in
 * loops over module numbers 1 to getNumMaxMod(), with mod, riga and rigaI also held in inherited
 * fields. A check reads whatever codiceCampo was last set, so several checks reuse the code set
 * just above them.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRSGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** QuadroRS di Unico SE 2016
 */

public class QuadroRS extends QuadroRSGenerale {	
	
	/**
	 * Passes all four arguments up to QuadroRSGenerale unchanged.
	 */
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		
		// Also stores the flag in the inherited usaWarning field. Many checks below pass that
		// field as their first argument instead of a literal false, so it has to be set before
		// either liquida method runs.
		this.usaWarning = usaWarning;

	}
	
	/**
     * Richiama QuadroRSGenerale.preliquidaComponente().
     */
	@Override
	protected void preliquidaComponente() {		
		super.preliquidaComponente();
		
	}
	/* ---- Campi calcolati --- */

    @Override
	protected void liquidaCalcolati() {
		// The superclass computed-field rules run before this section's own. inizializzaVariabili
		// runs next, before the first rule below sets codiceCampo.
		super.liquidaCalcolati();

        inizializzaVariabili();



        // The fixed codes have the same shape as the ones built in the loops below: RS, a
        // three-digit row, a three-digit column and the module string, here 00000001. This one is
        // checked against the sum of column 001 of rows 027 to 030.
        codiceCampo="RS03100100000001";

        calcolato = round( D("RS02700100000001")+D("RS02800100000001")+D("RS02900100000001")+D("RS03000100000001"));

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6512" , d.getInf().BLOCCANTE_NO_BP);



        // Row 043 is checked against the sum of column 001 of rows 032 to 042, eleven terms in
        // all.
        codiceCampo="RS04300100000001";

        calcolato = round( D("RS03200100000001")+D("RS03300100000001")+D("RS03400100000001")+D("RS03500100000001")+D("RS03600100000001")+D("RS03700100000001")+D("RS03800100000001")+D("RS03900100000001")+D("RS04000100000001")+D("RS04100100000001")+D("RS04200100000001"));

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6516" , d.getInf().BLOCCANTE_NO_BP);



        // sum receives the prefix RS084002 with no module part, while D reads the single
        // first-module field RS08400300000001. Their total is the expected value for column 004 of
        // row 084.
        codiceCampo="RS08400400000001";

        calcolato = round( sum("RS084002")+D("RS08400300000001"));

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6517" , d.getInf().BLOCCANTE_NO_BP);



        // This step reads RS08400400000001, the field checked by the step just above, so it comes
        // after it. The subtrahend is the total of RN01300500000001, PN00100400000001,
        // PN01000100000001 and RS08400500000001, taken away before sePositivo. usaWarning is
        // passed through here.
        codiceCampo="RS08400600000001";

        calcolato = round( sePositivo(D("RS08400400000001") - (D("RN01300500000001")+D("PN00100400000001")+D("PN01000100000001")+D("RS08400500000001"))));

        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6519" , d.getInf().BLOCCANTE_NO_BP);



        codiceCampo="RS08500300000001";

        // No sePositivo is applied, so a column 002 smaller than RQ06200700000001 gives a negative
        // expected value that goes to round as it is.
        calcolato = round( D("RS08500200000001") - (D("RQ06200700000001")));

        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6522" , d.getInf().BLOCCANTE_NO_BP);



        codiceCampo="RS08800200000001";

        // Only a positive difference of row 086 over row 087 reaches check 6523. A zero or
        // negative difference requires 0 under 6300, so the sePositivo in the first branch never
        // receives a non-positive value.
        if ( D("RS08600200000001") - D("RS08700200000001") > 0 ){
		
        calcolato = round( sePositivo(D("RS08600200000001") - D("RS08700200000001")));

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6523" , d.getInf().BLOCCANTE_NO_BP);
		} 
        else{
        
		calcolato = 0;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);
		}
        //ciclo di mod 8
		for(int m=1; m<=getNumMaxMod(); m++){
		
		// Each pass covers one module. mod is a shared field that ends every per-module code built
		// below, so everything in this loop body refers to module m until the next pass reassigns
		// it.
		mod = Util.formNum(8,m);


        // Rows 121 to 124 share one set of column rules, so their codes are built from riga as
        // given by getRiga. Rows 125 to 128 follow after this inner loop, each with its own rules.
        for(rigaI = 121; rigaI <=124; rigaI++){

        riga = this.getRiga(rigaI);


        // Column 006 depends on the year in column 001: 2008 allows 7 to 10, 2010 requires 5, and
        // any other year requires 10. Nothing is checked when the row has no data in this module.
        codiceCampo="RS"+""+riga+"006"+""+mod;

        if ( isPresenteDatoNelRigo("RS"+riga, mod) ){

        if ( L("RS"+""+riga+"001"+""+mod) == 2008 ){

        controllaCampoInclusoNelRange( false, codiceCampo , "NP" , "6527" , d.getInf().BLOCCANTE_NO_BP, new int[] { 7, 8, 9, 10 } );

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2010 ){

        calcolato = 5;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6528" , d.getInf().BLOCCANTE_NO_BP);

        }
		else{

        calcolato = 10;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6529" , d.getInf().BLOCCANTE_NO_BP);

        }

        // The same column 006 code is checked again, with column 007 of the row passed to
        // controllaMaggioreUguale as the bound, so the column 006 value is compared with column
        // 007 after the year rule.
        calcolato = round( D("RS"+""+riga+"007"+""+mod));

        controllaMaggioreUguale(false, codiceCampo, "NP" , calcolato, "6530" , d.getInf().BLOCCANTE_NO_BP);

        }

        // Column 007 depends on the year in column 001 and on whether B63 equals or falls after
        // 31/12/2015. The equal date requires one fixed value, and a later date allows a pair,
        // e.g. 2012 requires 4 or allows 4 to 5. Years 2010 and 2016 ignore B63. A year matching
        // no branch, such as 2009, gets no check on column 007.
        codiceCampo="RS"+""+riga+"007"+""+mod;

        if ( isPresenteDatoNelRigo("RS"+riga, mod) ){

        if ( L("RS"+""+riga+"001"+""+mod) == 2008 && data1UgualeAData2(S("B63"), "31/12/2015") ){

        calcolato = 8;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6531" , d.getInf().BLOCCANTE_NO_BP);

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2008 && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

        controllaCampoInclusoNelRange( false, codiceCampo , "NP" , "6532" , d.getInf().BLOCCANTE_NO_BP, new int[] { 8, 9} );

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2010 ){

        calcolato = 5;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6528" , d.getInf().BLOCCANTE_NO_BP);

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2011 && data1UgualeAData2(S("B63"), "31/12/2015") ){

        calcolato = 5;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6528" , d.getInf().BLOCCANTE_NO_BP);

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2011 && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

        controllaCampoInclusoNelRange( false, codiceCampo , "NP" , "6533" , d.getInf().BLOCCANTE_NO_BP, new int[] { 5, 6} );

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2012 && data1UgualeAData2(S("B63"), "31/12/2015") ){

        calcolato = 4;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6534" , d.getInf().BLOCCANTE_NO_BP);

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2012 && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

        controllaCampoInclusoNelRange( false, codiceCampo , "NP" , "6535" , d.getInf().BLOCCANTE_NO_BP, new int[] { 4, 5} );

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2013 && data1UgualeAData2(S("B63"), "31/12/2015") ){

        calcolato = 3;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6536" , d.getInf().BLOCCANTE_NO_BP);

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2013 && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

        controllaCampoInclusoNelRange( false, codiceCampo , "NP" , "6537" , d.getInf().BLOCCANTE_NO_BP, new int[] { 3, 4} );

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2014 && data1UgualeAData2(S("B63"), "31/12/2015") ){

        calcolato = 2;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6538" , d.getInf().BLOCCANTE_NO_BP);

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2014 && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

        controllaCampoInclusoNelRange( false, codiceCampo , "NP" , "6539" , d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3} );

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2015 && data1UgualeAData2(S("B63"), "31/12/2015") ){

        calcolato = 1;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6540" , d.getInf().BLOCCANTE_NO_BP);

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

        controllaCampoInclusoNelRange( false, codiceCampo , "NP" , "6541" , d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2} );

        }
		else if( L("RS"+""+riga+"001"+""+mod) == 2016 ){

        calcolato = 1;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6540" , d.getInf().BLOCCANTE_NO_BP);

        }

        }

        // Column 008 is column 005 divided by column 006. It is computed only when column 006 is
        // present: 12000 over 10 gives 1200 before round.
        codiceCampo="RS"+""+riga+"008"+""+mod;

        if ( checkPresente(D("RS"+""+riga+"006"+""+mod))  ){

        calcolato = round( D("RS"+""+riga+"005"+""+mod) / D("RS"+""+riga+"006"+""+mod) );

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6542" , d.getInf().BLOCCANTE_NO_BP , true);

        }

        }


        // Row 122 column 005 is capped by SOGLIA. SOGLIA starts at 60000 and, when column 003 is
        // present, is scaled by column 004 over column 003: column 004 of 50000 over column 003 of
        // 100000 gives 30000.
        codiceCampo="RS122005"+""+mod;

        // soglia rapportata a colonna 4 / colonna 3
        double  SOGLIA = 60000;

        if(checkPresente(D("RS122003"+""+mod)))
		SOGLIA = 60000*( D("RS122004"+""+mod)/D("RS122003"+""+mod) );
		// A year in column 001 before 2014 with column 002 absent uses 0.55 of column 004; every
		// other case uses 0.65. With column 004 at 50000 that is 27500 or 32500, and min then
		// takes it against SOGLIA.
		if ( L("RS122001"+""+mod) < 2014 ){

        if ( checkAssente(L("RS122002"+""+mod)) ){

			calcolato = round( min( (D("RS122004"+""+mod)*.55), SOGLIA)) ;

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6543" , d.getInf().BLOCCANTE_NO_BP, true);

        }
		else{

			calcolato = round( min( (D("RS122004"+""+mod)*.65), SOGLIA) );

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6543" , d.getInf().BLOCCANTE_NO_BP, true);

        }

        }
		else{

			calcolato = round( min( (D("RS122004"+""+mod)*.65), SOGLIA)) ;

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6543" , d.getInf().BLOCCANTE_NO_BP, true);

        }

        // Same division rule as rows 121 to 124, applied to the column 005 just checked and column
        // 006, only when column 006 is present.
        codiceCampo="RS122008"+""+mod;

        if ( checkPresente(D("RS122006"+""+mod))){

        calcolato = round( D("RS122005"+""+mod) / D("RS122006"+""+mod) );

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6544" , d.getInf().BLOCCANTE_NO_BP , true);

        }


        // Row 123 repeats the row 122 rule with its own SOGLIA1, the same 60000 base and message
        // 6545.
        codiceCampo="RS123005"+""+mod;

        double SOGLIA1 = 60000;

        if(checkPresente(D("RS123003"+""+mod))){
		
        SOGLIA1 = 60000* ( D("RS123004"+""+mod)/D("RS123003"+""+mod) );
		}
        if ( L("RS123001"+""+mod) < 2014 ){

        if ( checkAssente(L("RS123002"+""+mod)) ){

			calcolato = round( min((D("RS123004"+""+mod)*.55),SOGLIA1)) ;

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6545" , d.getInf().BLOCCANTE_NO_BP , true);

        }
		else{

			calcolato = round( min((D("RS123004"+""+mod)*.65),SOGLIA1) );

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6545" , d.getInf().BLOCCANTE_NO_BP , true);

        }

        }
		else{

			calcolato = round( min((D("RS123004"+""+mod)*.65),SOGLIA1) );

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6545" , d.getInf().BLOCCANTE_NO_BP , true);
        }

        codiceCampo="RS123008"+""+mod;

        if ( checkPresente(D("RS123006"+""+mod)) ){

        calcolato = round( D("RS123005"+""+mod) / D("RS123006"+""+mod) );

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6546" , d.getInf().BLOCCANTE_NO_BP , true);

        }


        // Row 124 follows the same pattern with a base of 30000 instead of 60000: column 004 of
        // 40000 over column 003 of 80000 gives SOGLIA2 of 15000.
        codiceCampo="RS124005"+""+mod;

        double SOGLIA2 = 30000;

        if( checkPresente(D("RS124003"+""+mod)) ){

        SOGLIA2 = 30000* (D("RS124004"+""+mod)/D("RS124003"+""+mod));
		}

        if ( L("RS124001"+""+mod) < 2014 ){

        if ( checkAssente(L("RS124002"+""+mod)) ){

			calcolato = round( min( (D("RS124004"+""+mod)*.55), SOGLIA2)) ;

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6547" , d.getInf().BLOCCANTE_NO_BP , true);

        }else{

			calcolato = round( min( (D("RS124004"+""+mod)*.65), SOGLIA2) );

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6547" , d.getInf().BLOCCANTE_NO_BP , true);

        }
		}else{

			calcolato = round( min( (D("RS124004"+""+mod)*.65) , SOGLIA2) );

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6547" , d.getInf().BLOCCANTE_NO_BP , true);

        }

        codiceCampo="RS124008"+""+mod;

        if ( checkPresente(D("RS124006"+""+mod)) ){

        calcolato = round( D("RS124005"+""+mod) / D("RS124006"+""+mod) );

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6548" , d.getInf().BLOCCANTE_NO_BP , true);

        }


        // Row 125 uses the 30000 base as well, scaled by column 004 over column 003 only when
        // column 003 is present.
        codiceCampo="RS125005"+""+mod;

        double SOGLIA4 = 30000;

        if ( checkPresente(D("RS125003"+""+mod)) ){

        SOGLIA4 = 30000 *( D("RS125004"+""+mod)/D("RS125003"+""+mod));
		}
        if ( L("RS125001"+""+mod) < 2014 ){

        if ( checkAssente(L("RS125002"+""+mod)) ){

			calcolato = round( min( (D("RS125004"+""+mod)*.55), SOGLIA4)) ;

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6550" , d.getInf().BLOCCANTE_NO_BP , true);

        }
		else{

			calcolato = round( min( (D("RS125004"+""+mod)*.65), SOGLIA4) );

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6550" , d.getInf().BLOCCANTE_NO_BP , true);

        }
		}
		else{

			calcolato = round( min( (D("RS125004"+""+mod)*.65), SOGLIA4) );

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6550" , d.getInf().BLOCCANTE_NO_BP , true);

        }

        // Column 006 of row 125 requires 10 whenever the row has data, with no year branch, unlike
        // rows 121 to 124.
        codiceCampo="RS125006"+""+mod;

        if ( isPresenteDatoNelRigo("RS125", mod) ){

        calcolato = 10;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6529" , d.getInf().BLOCCANTE_NO_BP);

        }

        codiceCampo="RS125007"+""+mod;

        if ( isPresenteDatoNelRigo("RS125", mod) ){

        // Column 007 of row 125 uses a separate if chain for each year from 2012 to 2016. Column
        // 001 holds a single year, so at most one chain fires. Years before 2012 get no check
        // here.
        if ( L("RS125001"+""+mod) == 2012 && data1UgualeAData2(S("B63"), "31/12/2015") ){

        calcolato = 4;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6551" , d.getInf().BLOCCANTE_NO_BP);

        }
		else if( L("RS125001"+""+mod) == 2012 && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

        controllaCampoInclusoNelRange( false, codiceCampo , "NP" , "6535" , d.getInf().BLOCCANTE_NO_BP, new int[] { 4, 5} );

        }
		if ( L("RS125001"+""+mod) == 2013 && data1UgualeAData2(S("B63"), "31/12/2015") ){

        calcolato = 3;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6536" , d.getInf().BLOCCANTE_NO_BP);

        }
		else if( L("RS125001"+""+mod) == 2013 && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

        controllaCampoInclusoNelRange( false, codiceCampo , "NP" , "6537" , d.getInf().BLOCCANTE_NO_BP, new int[] { 3, 4} );

        }
		if ( L("RS125001"+""+mod) == 2014 && data1UgualeAData2(S("B63"), "31/12/2015") ){

        calcolato = 2;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6538" , d.getInf().BLOCCANTE_NO_BP);

        }
		else if(  L("RS125001"+""+mod) == 2014 && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

        controllaCampoInclusoNelRange( false, codiceCampo , "NP" , "6539" , d.getInf().BLOCCANTE_NO_BP, new int[] { 2, 3} );

        }
		if ( L("RS125001"+""+mod) == 2015 && data1UgualeAData2(S("B63"), "31/12/2015") ){

        calcolato = 1;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6540" , d.getInf().BLOCCANTE_NO_BP);

        } 
		else if(  L("RS125001"+""+mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

        controllaCampoInclusoNelRange( false, codiceCampo , "NP" , "6541" , d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 } );

		}
        if(  L("RS125001"+""+mod) == 2016  ){

        calcolato = 1;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6540" , d.getInf().BLOCCANTE_NO_BP);

        }
		}
        // Same division rule for row 125, only when column 006 is present.
        codiceCampo="RS125008"+""+mod;

        if ( checkPresente(D("RS125006"+""+mod)) ){

        calcolato = round( D("RS125005"+""+mod) / D("RS125006"+""+mod) );

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6552" , d.getInf().BLOCCANTE_NO_BP , true);

        }


        // Row 126 has no year or column 002 branch. Whenever the row has data, column 005 is
        // checked against 0.65 of column 004, capped by SOGLIA5. SOGLIA5 starts at 60000 and is
        // scaled like SOGLIA.
        codiceCampo="RS126005"+""+mod;

        double SOGLIA5 = 60000;

        if ( checkPresente(D("RS126003"+""+mod)) ){

        SOGLIA5 = 60000 * ( D("RS126004"+""+mod)/D("RS126003"+""+mod) );

        }

        if ( isPresenteDatoNelRigo("RS126", mod) ){

        calcolato = round( min( (D("RS126004"+""+mod)*.65), SOGLIA5 )) ;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6554" , d.getInf().BLOCCANTE_NO_BP , true );

        }

        codiceCampo="RS126007"+""+mod;

        // Only years 2015 and 2016 are handled for column 007 of row 126; other years get no
        // check.
        if ( isPresenteDatoNelRigo("RS126", mod) ){

        if ( L("RS126001"+""+mod) == 2015 && data1UgualeAData2(S("B63"), "31/12/2015") ){

        calcolato = 1;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6540" , d.getInf().BLOCCANTE_NO_BP);

        }
		else if( L("RS126001"+""+mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

        controllaCampoInclusoNelRange( false, codiceCampo , "NP" , "6541" , d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2 } );

        }
		if( L("RS126001"+""+mod) == 2016 ){

        calcolato = 1;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6540" , d.getInf().BLOCCANTE_NO_BP);

        }
		}
        // Here column 008 is column 005 divided by a fixed 10, and it is checked in every module
        // even when the row is empty: column 005 of 3250 gives 325 before round.
        codiceCampo="RS126008"+""+mod;

        calcolato = round( D("RS126005"+""+mod)/10 );

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6555" , d.getInf().BLOCCANTE_NO_BP , true);



        codiceCampo="RS127005"+""+mod;

        // Row 127 repeats the row 126 pattern with a base of 30000, scaled only when column 003 is
        // present.
        double SOGLIA6 = 30000;

        if(checkPresente(D("RS127003"+""+mod))){
		SOGLIA6 = 30000*(D("RS127004"+""+mod)/D("RS127003"+""+mod));
		}
			
		if ( isPresenteDatoNelRigo("RS127", mod) ){

			calcolato = round( min( (D("RS127004"+""+mod)*.65), SOGLIA6) );

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6557" , d.getInf().BLOCCANTE_NO_BP , true);

		}


        // As for row 126, only years 2015 and 2016 get a column 007 check.
        codiceCampo="RS127007"+""+mod;

        if ( isPresenteDatoNelRigo("RS127", mod) ){

        if ( L("RS127001"+""+mod) == 2015 && data1UgualeAData2(S("B63"), "31/12/2015") ){

        calcolato = 1;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6540" , d.getInf().BLOCCANTE_NO_BP);

        }
		else if( L("RS127001"+""+mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

        controllaCampoInclusoNelRange( false, codiceCampo , "NP" , "6541" , d.getInf().BLOCCANTE_NO_BP, new int[] { 1, 2} );

        }
		if( L("RS127001"+""+mod) == 2016 ){

        calcolato = 1;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6540" , d.getInf().BLOCCANTE_NO_BP);

        }
		}

        codiceCampo="RS127008"+""+mod;

        // Row 127 also divides column 005 by a fixed 10 with no presence test.
        calcolato = round( D("RS127005"+""+mod) / 10 );

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6558" , d.getInf().BLOCCANTE_NO_BP , true);


        codiceCampo="RS128005"+""+mod;

        if ( isPresenteDatoNelRigo("RS128", mod) ){

			// Row 128 has no threshold cap: column 005 is 0.65 of column 004, so 20000 gives 13000
			// before round.
			calcolato = round( D("RS128004"+""+mod) * .65    );

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6560" , d.getInf().BLOCCANTE_NO_BP , true);

        }


        codiceCampo="RS128007"+""+mod;

        // Column 007 requires 1 only for a row with data when B63 is after 31/12/2015. In every
        // other case, including an empty row, it requires 0 under 6300.
        if ( isPresenteDatoNelRigo("RS128", mod)  && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

			calcolato = 1;

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6540" , d.getInf().BLOCCANTE_NO_BP);

        }
        else{
		
        	calcolato = 0;

        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);

        }


        codiceCampo="RS128008"+""+mod;

        // Fixed divisor of 10 again, with no presence test.
        calcolato = round( D("RS128005"+""+mod)/10 );

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6561" , d.getInf().BLOCCANTE_NO_BP , true);

        }

        codiceCampo="RS12900800000001";

        // Runs after the module loop and adds the column 008 totals of rows 121 to 128, each given
        // to sum by prefix.
        calcolato = round( sum("RS121008")+sum("RS122008")+sum("RS123008")+sum("RS124008")+sum("RS125008")+sum("RS126008")+sum("RS127008")+sum("RS128008"));

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6562" , d.getInf().BLOCCANTE_NO_BP);

//ciclo di modUnici

		for(int m=1; m<=getNumMaxMod(); m++){
		
		mod = Util.formNum(8,m);


        for(rigaI =160; rigaI <=162; rigaI++)
		{

        riga = this.getRiga(rigaI);

        codiceCampo="RS"+""+riga+"006"+""+mod;

        // For rows 160 to 162, column 006 follows the code in column 003: 1 gives 27 percent of
        // column 005 and 2 gives 20 percent. Any other value leaves column 006 unchecked. Column
        // 005 of 10000 gives 2700 or 2000 before round.
        if ( D("RS"+""+riga+"003"+""+mod) == 1 ){

        calcolato = round( D("RS"+""+riga+"005"+""+mod)*.27 );

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6564" , d.getInf().BLOCCANTE_NO_BP , true);

        }
		else if( D("RS"+""+riga+"003"+""+mod) == 2 ){

        calcolato = round( D("RS"+""+riga+"005"+""+mod)*.2 );

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6565" , d.getInf().BLOCCANTE_NO_BP , true);

        }

        }
 		}
        codiceCampo="RS16400100000001";

        // Adds column 006 of rows 160 to 162 and column 002 of row 163, all by prefix, after the
        // loop has checked the per-module values.
        calcolato = round( sum("RS160006")+sum("RS161006")+sum("RS162006")+sum("RS163002"));

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6566" , d.getInf().BLOCCANTE_NO_BP );



        codiceCampo="RS16500200000001";

			// RS16500200000001 is required to be 0, yet the RS166 formulas below still subtract
			// it.
			calcolato=0;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);



        // The three RS166 columns form a chain. Each one takes its RS165 column, or
        // RS16400100000001 for column 003, and subtracts what is left of the RN01300400000001,
        // PN00100300000001 and PN01000200000001 total after the RS165 columns before it have been
        // taken.
        codiceCampo="RS16600100000001";

        calcolato = round(  sePositivo( D("RS16500300000001")-sePositivo((D("RN01300400000001")+D("PN00100300000001")+D("PN01000200000001"))-D("RS16500200000001") )));

        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6567" , d.getInf().BLOCCANTE_NO_BP );



        codiceCampo="RS16600200000001";

        calcolato = round( sePositivo( D("RS16500400000001")-sePositivo((D("RN01300400000001")+D("PN00100300000001")+D("PN01000200000001"))-D("RS16500200000001")-D("RS16500300000001"))));

        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6568" , d.getInf().BLOCCANTE_NO_BP );



        codiceCampo="RS16600300000001";

        calcolato = round( sePositivo( D("RS16400100000001")-sePositivo(((D("RN01300400000001")+D("PN00100300000001")+D("PN01000200000001"))-D("RS16500200000001")-D("RS16500300000001")-D("RS16500400000001")) )));

        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6569" , d.getInf().BLOCCANTE_NO_BP );



        codiceCampo="RS16700100000001";

	// RS16700100000001 is required to be 0, and the RS168 formulas below still subtract it.
	calcolato=0;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);



        codiceCampo="RS16800100000001";

        // RS168 mirrors the RS166 chain. RQ06200600000001 is the total, and RS167 columns 001 to
        // 003 are the amounts taken before each step.
        calcolato = round( sePositivo( D("RS16700200000001") - sePositivo(D("RQ06200600000001")-D("RS16700100000001"))));

        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6570" , d.getInf().BLOCCANTE_NO_BP );



        codiceCampo="RS16800200000001";

        calcolato = round( sePositivo( D("RS16700300000001") - sePositivo((D("RQ06200600000001")-D("RS16700100000001"))-D("RS16700200000001"))));

        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6571" , d.getInf().BLOCCANTE_NO_BP );



        codiceCampo="RS16800300000001";

        // Column 003 of RS168 gets the chained formula only when isSoggettoOperativo is false or
        // column 001 of rows 071 and 074 add up to more than zero. Otherwise it must be 0 under
        // 6573. The same condition picks the rule for RS08500200000001 in liquidaComponente.
        if ( !isSoggettoOperativo() || ( sum("RS071001")+sum("RS074001") > 0 ))

        {

			calcolato = round( sePositivo( D("RS16400100000001")-sePositivo(( D("RQ06200600000001")-D("RS16700100000001")-D("RS16700200000001")-D("RS16700300000001")) )));

        	controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6572" , d.getInf().BLOCCANTE_NO_BP );

        }
        else{

			calcolato = 0;

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6573" , d.getInf().BLOCCANTE_NO_BP );

        }



        codiceCampo="RS17200200000001";

		// RS17200200000001 is required to be 0.
		calcolato=0;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);



        codiceCampo="RS17300100000001";

        // This line adds RQ06201000000001 to the base, as the next two lines do.
        calcolato = round( sePositivo( D("RS17200300000001")-sePositivo(D("RN02000400000001") + D("RQ06201000000001") - D("RS17200200000001"))));

        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6574" , d.getInf().BLOCCANTE_NO_BP );



        codiceCampo="RS17300200000001";

        // This is the second step of the RS173 chain: RS17200400000001 less what remains of
        // RN02000400000001 plus RQ06201000000001 after RS172 columns 002 and 003.
        calcolato = round( sePositivo( D("RS17200400000001")-sePositivo((D("RN02000400000001")+D("RQ06201000000001"))-D("RS17200200000001")-D("RS17200300000001"))));

        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6575" , d.getInf().BLOCCANTE_NO_BP );



        codiceCampo="RS17300300000001";

        // A holds the prefix sum of column 002 of row 171. It serves as the amount of the third
        // RS173 step, in place of a single field.
        A = sum("RS171002");

        sePositivo((A-sePositivo(D("RN02000400000001") + D("RQ06201000000001") - D("RS17200200000001") -D("RS17200300000001")-D("RS17200400000001"))));

        calcolato = round( sePositivo((A-sePositivo(D("RN02000400000001") + D("RQ06201000000001") - D("RS17200200000001") -D("RS17200300000001")-D("RS17200400000001"))) ));

        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6576" , d.getInf().BLOCCANTE_NO_BP );



		for(int m=1; m<=getNumMaxMod(); m++)
        {

		mod = Util.formNum(8,m);

        // Rows 180 to 183 get their column pairing and column 009 rules here, one module at a
        // time.
        for(rigaI = 180; rigaI <=183; rigaI++)
		{

        riga = this.getRiga(rigaI);

        codiceCampo="RS"+""+riga+"004"+""+mod;

        // Columns 004 and 006 are paired. For a row with data, column 004 must be nonzero when
        // column 006 is absent and 0 when it is present, and the next step mirrors this, so
        // exactly one of the two may be filled.
        if ( isPresenteDatoNelRigo("RS"+riga, mod) && checkAssente(S("RS"+""+riga+"006"+""+mod)) ){

			calcolato = 0;
        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP );
        }
		else{
			calcolato = 0;
        	controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo="RS"+""+riga+"006"+""+mod;

        if ( isPresenteDatoNelRigo("RS"+riga, mod) && checkAssente(D("RS" + riga + "004" + mod))){

        calcolato = 0;

        controllaCampoDiversoDa(false, codiceCampo, "CN" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP );

        }
		else{

			calcolato = 0;

        	controllaUguaglianzaEIns(false, codiceCampo, "CN" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);

        }

        codiceCampo="RS"+""+riga+"009"+""+mod;

        // Column 009 is column 008 less column 007, passed through sePositivo, and is checked in
        // every row and module.
        calcolato = round( sePositivo(D("RS"+""+riga+"008"+""+mod) - D("RS"+""+riga+"007"+""+mod ) ));

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6584" , d.getInf().BLOCCANTE_NO_BP );

        }

		}

        codiceCampo="RS18400600000001";

        // RS18400600000001 is checked one of two ways, chosen by isSoggettoOperativo. When it is
        // true, the bound is RS18400100000001 less RF06500100000001, as a blocking check. When it
        // is false, the larger of RF06500100000001 and RS05700100000001 is subtracted instead,
        // under CONFERMA.
        if ( isSoggettoOperativo() )

        {

			calcolato = round( sePositivo( D("RS18400100000001")-D("RF06500100000001")));

        	controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6594" , d.getInf().BLOCCANTE_NO_BP);

        }

		codiceCampo="RS18400600000001";

        if ( !isSoggettoOperativo() ){

			calcolato = round( sePositivo( D("RS18400100000001")-max(D("RF06500100000001"),D("RS05700100000001"))));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6595" , d.getInf().CONFERMA);

        }

		

        codiceCampo="RS18400700000001";

        // Column 007 has the same split, further branched on the sign of RG03300100000001. When
        // that field is exactly 0, neither inner branch runs and column 007 gets no check.
        if ( isSoggettoOperativo() ){

        if ( D("RG03300100000001") > 0 ){

			calcolato = round( sePositivo( D("RS18400200000001")-D("RG03300100000001")));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6596" , d.getInf().BLOCCANTE_NO_BP);

        }
        if ( D("RG03300100000001") < 0 ){

			calcolato = round( D("RS18400200000001"));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6597" , d.getInf().BLOCCANTE_NO_BP);

        }

		}

		codiceCampo="RS18400700000001";

		// For this case the positive branch subtracts the larger of RG03300100000001 and
		// RS05700100000001, and the negative branch subtracts only RS05700100000001 through max
		// with 0.
		if ( !isSoggettoOperativo() ){

        	if ( D("RG03300100000001") > 0 ){

				calcolato = round( sePositivo( D("RS18400200000001")-max(D("RG03300100000001"),D("RS05700100000001"))));

				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6598" , d.getInf().CONFERMA);

        	}
        	if ( D("RG03300100000001") < 0 ){

				calcolato = round( sePositivo( D("RS18400200000001")-max(0,D("RS05700100000001"))));

				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6599" , d.getInf().CONFERMA);

        	}

		}

		

        codiceCampo="RS18400800000001";

        // Column 008 is the smaller of two amounts: column 003 less RH01600100000001, and
        // RH00800100000001 less the result of RH00700200000001 minus column 003. Each goes through
        // sePositivo.
        calcolato = round( min( sePositivo(D("RS18400300000001")-D("RH01600100000001")) , sePositivo(D("RH00800100000001")-(D("RH00700200000001")- D("RS18400300000001") ))));

        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6600" , d.getInf().BLOCCANTE_NO_BP);

        codiceCampo="RS18400900000001";

        // This step reads column 008 from the step just above, so it comes after it. The value is
        // what remains of column 003 after RH01600100000001 and column 008.
        calcolato = round( sePositivo( D("RS18400300000001") - ( sePositivo(D("RH01600100000001")) + D("RS18400800000001"))));

        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6601" , d.getInf().BLOCCANTE_NO_BP);



        codiceCampo="RS25100300000001";

        // Column 003 of row 251 is bounded by 15 percent of RN01600100000001: 400000 gives 60000.
        calcolato = round( D("RN01600100000001")*.15);

        controllaMinoreUguale(usaWarning, codiceCampo, "NP" , calcolato, "6602" , d.getInf().BLOCCANTE_NO_BP);



        codiceCampo="RS25100400000001";

			// RS25100400000001 is required to be 0, though column 005 below still adds it.
			calcolato=0;

        controllaUguaglianzaEIns(false, codiceCampo, "NP" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);


        codiceCampo="RS25100500000001";

        // Column 005 is column 001 plus one third of columns 002 to 004, less RN02500200000001.
        // Columns 001 to 004 of 900, 300, 300 and 0 with RN02500200000001 of 100 give 900 + 200 -
        // 100 = 1000 before round.
        calcolato = round( D("RS25100100000001") + (( D("RS25100200000001")+D("RS25100300000001")+D("RS25100400000001"))*1.0/3.0)-D("RN02500200000001") );

        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP" , calcolato, "6603" , d.getInf().BLOCCANTE_NO_BP, true );

  	
	}

	@Override
	protected void liquidaComponente() {
		// The computed-field rules run before the superclass component checks.
		// inizializzaVariabili runs again before this section's own rules, and super.postliquida
		// closes the method.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();

		

		// RS00300100000001 and RS00900100000001 each depend on the other through getPerditeINC.
		// For a B63 before 01/01/2016, each must equal getPerditeINC less the other. For a B63
		// after 31/12/2015, each is bounded by that amount. isEnteNonResPost overrides both with
		// 0.
		codiceCampo = "RS00300100000001";

		if (isEnteNonResPost() ){

			calcolato = 0;

			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6505", d.getInf().CONFERMA);
		} else if (data1MinioreDiData2(S("B63"), "01/01/2016")) {

			calcolato = round(sePositivo(getPerditeINC() - D("RS00900100000001")));

			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6505", d.getInf().CONFERMA);

		} else if (data1MaggioreDiData2(S("B63"), "31/12/2015")) {

			calcolato = round(sePositivo(getPerditeINC() - D("RS00900100000001")));

			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6505", d.getInf().CONFERMA);

		}
		
        codiceCampo="RS00900100000001";

        if ( isEnteNonResPost() ){

			calcolato = 0;

			// In this branch the sum of RS00300100000001 and RS00900100000001 is passed as the
			// value compared with 0, so the pair is tested together.
			controllaUguaglianza(false, codiceCampo,  D("RS00300100000001")+D("RS00900100000001"), "NP" , calcolato, "6505" , d.getInf().CONFERMA);

		}
		else if( data1MinioreDiData2(S("B63"), "01/01/2016") ){

			calcolato = round( sePositivo(getPerditeINC() - D("RS00300100000001")));

			controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6505" , d.getInf().CONFERMA);

		}
		else if( data1MaggioreDiData2(S("B63"), "31/12/2015") ){

			calcolato = round( sePositivo(getPerditeINC() - D("RS00300100000001")));

			controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6505" , d.getInf().CONFERMA);

		}
		
        codiceCampo="RS01000100000001";

        // RS01000100000001 and RS01100100000001 exclude each other. With the partner absent and
        // isEnteNonResPost true, the field is compared with getPerditeINC, by equality or as a
        // bound depending on B63. With the partner present it must be 0. When isEnteNonResPost is
        // false and the partner is absent, no branch applies.
        if (  ( data1MinioreDiData2(S("B63"), "01/01/2016") && checkAssente(D("RS01100100000001")) && isEnteNonResPost() ) ){

		
        calcolato = round( getPerditeINC() );

        controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6505" , d.getInf().CONFERMA);

		}
		else if( ( data1MaggioreDiData2(S("B63"), "31/12/2015") && checkAssente(D("RS01100100000001")) && isEnteNonResPost() ) ){

		
        calcolato = round( getPerditeINC() );

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6505" , d.getInf().CONFERMA);

		}

		else if( checkPresente(D("RS01100100000001")) ){

		
			calcolato = 0;

        	controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6505" , d.getInf().CONFERMA);

		}
		
        codiceCampo="RS01000200000001";

        // Column 002 is checked against column 001 through controllaMaggioreUguale, with column
        // 001 as the bound.
        calcolato = round( D("RS01000100000001"));

        controllaMaggioreUguale(false, codiceCampo, "NP" , calcolato, "6506" , d.getInf().BLOCCANTE_NO_BP);



        codiceCampo="RS01100100000001";

        if ( ( data1MinioreDiData2(S("B63"), "01/01/2016") && checkAssente(D("RS01000100000001")) && isEnteNonResPost() ) ){

		
        calcolato = round( getPerditeINC() );

        controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6505" , d.getInf().CONFERMA);

		}
		else if( ( data1MaggioreDiData2(S("B63"), "31/12/2015") && checkAssente(D("RS01000100000001")) && isEnteNonResPost() )){

		
			calcolato = round( getPerditeINC());

			controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6505" , d.getInf().CONFERMA);

		}
		else if( checkPresente(D("RS01000100000001")) ){

		
			calcolato = 0;

        	controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6505" , d.getInf().CONFERMA);

		}
		
        codiceCampo="RS01100200000001";

        // Same bound for row 011: column 002 against column 001.
        calcolato = round( D("RS01100100000001") );

        controllaMaggioreUguale(false, codiceCampo, "NP" , calcolato, "6507" , d.getInf().BLOCCANTE_NO_BP);



		for(int m=1; m<=getNumMaxMod(); m++){
		
		mod = Util.formNum(8,m);



        codiceCampo="RS"+"013001"+""+mod;

        // In each module where row 013 has data, column 001 must be nonzero.
        if (isPresenteDatoNelRigo("RS013", mod) ){

			calcolato = 0;
        	controllaCampoDiversoDa(false, codiceCampo, "CN" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

		}



        codiceCampo="RS01400100000001";

        // Columns 001 and 002 of row 014 are paired: each must be nonzero when the other is
        // present. The same pairing follows for columns 003 and 004, and for both pairs of row
        // 015.
        if ( checkPresente(D("RS01400200000001")) ){

			calcolato = 0;
        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().CONFERMA);

        }



        codiceCampo="RS01400200000001";

        if ( checkPresente(D("RS01400100000001")) ){
	
			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().CONFERMA);

        }



        codiceCampo="RS01400300000001";

        if ( checkPresente(D("RS01400400000001") ) ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().CONFERMA);

        }



        codiceCampo="RS01400400000001";

        if ( checkPresente(D("RS01400300000001") ) ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().CONFERMA);

        }



        codiceCampo="RS01500100000001";

        if ( checkPresente(D("RS01500200000001")) ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().CONFERMA);

        }



        codiceCampo="RS01500200000001";

        if ( checkPresente(D("RS01500100000001"))){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().CONFERMA);

        }



        codiceCampo="RS01500300000001";

        if (checkPresente(D("RS01500400000001") )){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().CONFERMA);

        }



        codiceCampo="RS01500400000001";

        if ( checkPresente(D("RS01500300000001")) ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().CONFERMA);

        }



        codiceCampo="RS01600200000001";

        // Column 002 is bounded by column 001 only when column 001 is positive; otherwise column
        // 002 is left unchecked.
        if ( D("RS01600100000001") > 0 ){

        calcolato = round( D("RS01600100000001"));

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6508" , d.getInf().BLOCCANTE_NO_BP);
        }

		for(int m=1; m<=getNumMaxMod(); m++){

		mod = Util.formNum(8,m);

        codiceCampo="RS018001"+""+mod;


        // For every module, row 018 columns 001 and 002 are bounded by the same columns of row
        // 017, and row 020 column 001 by row 019 column 001.
        calcolato = round( D("RS017001"+""+mod));

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6509" , d.getInf().BLOCCANTE_NO_BP);



        codiceCampo="RS018002"+""+mod;

      
        calcolato = round( D("RS017002"+""+mod));

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6510" , d.getInf().BLOCCANTE_NO_BP);



        codiceCampo="RS020001"+""+mod;

       
        calcolato = round( D("RS019001"+""+mod));

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6511" , d.getInf().BLOCCANTE_NO_BP);

		}




        codiceCampo="RS03700100000001";

        // Fixed upper bounds follow: row 037 at most 30000, row 038 at most 1500 and row 039 at
        // most 2066.
        calcolato = 30000;

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6513" , d.getInf().BLOCCANTE_NO_BP);


        codiceCampo="RS03800100000001";

        calcolato = 1500;

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6514" , d.getInf().BLOCCANTE_NO_BP);

        codiceCampo="RS03900100000001";

			calcolato = 2066;
			
        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6515" , d.getInf().BLOCCANTE_NO_BP);

        codiceCampo="RS08300100000001";
        // RS08300100000001 must be nonzero whenever B28 is present.
        if ( checkPresente(D("B28") ) ){

		
			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "N1" , calcolato, "6326" , d.getInf().CONFERMA);

        }

		for(int m=1; m<=getNumMaxMod(); m++){

		mod = Util.formNum(8,m);
       
        codiceCampo="RS084001"+""+mod;

        // Columns 001 and 002 of row 084 are paired in each module. Column 001 is read as a string
        // through S when it is the partner, and column 002 through D.
        if ( checkPresente(D("RS084002"+""+mod)) ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "CN" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

 

        codiceCampo="RS084002"+""+mod;

        if ( checkPresente(S("RS084001"+""+mod)) ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

		}

       

        codiceCampo="RS08400500000001";

        // RS08400500000001 must be 0 when B17 equals 2. For any other B17, it is bounded by the
        // prefix sum of column 002 of row 084, less what remains of the RN and PN total after
        // RS08400300000001.
        if ( D("B17") == 2 ){

			calcolato = 0;

			controllaUguaglianza( usaWarning, codiceCampo, "NP" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);

		}
		else{

			calcolato = round( sePositivo(sum("RS084002")- sePositivo ((D("RN01300500000001")+D("PN00100400000001")+D("PN01000100000001"))-D("RS08400300000001") )));

			controllaMinoreUguale(usaWarning, codiceCampo, "NP" , calcolato, "6518" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        codiceCampo="RS08500200000001";

        // This is the same condition as column 003 of RS168. When it holds, column 002 of row 085
        // must equal column 001 plus the prefix sum of column 002 of row 084. Otherwise it only
        // has to lie between those two amounts.
        if ( !isSoggettoOperativo() || (sum("RS071001")+sum("RS074001") > 0 )){

        calcolato = round( D("RS08500100000001") + sum("RS084002"));
        
        controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6520" , d.getInf().BLOCCANTE_NO_BP);

        }
		else{

			controllaCampoCompresoTra( false, codiceCampo , "NP" , "6521" , d.getInf().BLOCCANTE_NO_BP, D("RS08500100000001"), D("RS08500100000001") + sum("RS084002")  );

		}

       

        codiceCampo="RS08900200000001";

        // Bounded by half a percent of RS09100200000001: 200000 gives 1000.
        calcolato = round( .005 * D("RS09100200000001"));

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6524" , d.getInf().CONFERMA);
       

        codiceCampo="RS09000200000001";

        // Bounded by 5 percent of the same field: 200000 gives 10000.
        calcolato = round( .05 * D("RS09100200000001"));

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6525" , d.getInf().CONFERMA);



//ciclo di modUnici

		for(int m=1; m<=getNumMaxMod(); m++){

		mod = Util.formNum(8,m);

		for(rigaI = 121; rigaI <=124; rigaI++){

		
        riga = this.getRiga(rigaI);

        codiceCampo="RS"+""+riga+"001"+""+mod;

        // For rows 121 to 124 in each module, column 001 must be nonzero when the row has data.
        if ( isPresenteDatoNelRigo("RS"+riga, mod) ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "DA" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        codiceCampo="RS"+""+riga+"002"+""+mod;

        // Column 002 must be 0 unless the year in column 001 is 2013. This applies whether or not
        // the row has data.
        if ( L("RS"+""+riga+"001"+""+mod) != 2013 ){

			calcolato = 0;

			controllaUguaglianza(false, codiceCampo, "CB" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);

		}
		
       

        codiceCampo="RS"+""+riga+"004"+""+mod;

        if ( isPresenteDatoNelRigo("RS"+riga, mod)  ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        // codiceCampo still holds column 004 from the step above, so this bounds column 004 by
        // column 003 whenever column 003 is present.
        if ( checkPresente(D("RS"+""+riga+"003"+""+mod) ) ){


        calcolato = round( D("RS"+""+riga+"003"+""+mod));

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6526" , d.getInf().BLOCCANTE_NO_BP);

        }

        

        }

        codiceCampo="RS125001"+""+mod;

        // Row 125 repeats the rules of rows 121 to 124: column 001 nonzero with data, and column
        // 002 only with year 2013.
        if ( isPresenteDatoNelRigo("RS125", mod) ){

			calcolato = 0;


        	controllaCampoDiversoDa(false, codiceCampo, "DA" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        codiceCampo="RS125002"+""+mod;

        if ( L("RS125001"+""+mod) != 2013 ){

			calcolato = 0;

			controllaUguaglianza(false, codiceCampo, "CB" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);

		}

       

        codiceCampo="RS125004"+""+mod;

        if ( isPresenteDatoNelRigo("RS125", mod) ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        // The code is still column 004, so column 004 is bounded by column 003 when present.
        if ( checkPresente(D("RS125003"+""+mod)) ){


        calcolato = round( D("RS125003"+""+mod) );

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6549" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        codiceCampo="RS126001"+""+mod;

        // Row 126 has no column 002 rule. Columns 001 and 004 must be nonzero with data, and
        // column 004 is bounded by column 003.
        if ( isPresenteDatoNelRigo("RS126", mod) ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "DA" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

      

        codiceCampo="RS126004"+""+mod;

        if ( isPresenteDatoNelRigo("RS126", mod) ){

			calcolato = 0;

			controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

		}

		

		// The code is still column 004 of row 126 here.
		if ( checkPresente(D("RS126003"+""+mod)) ){

        calcolato = round( D("RS126003"+""+mod));

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6553" , d.getInf().BLOCCANTE_NO_BP);

        }

        

        codiceCampo="RS127001"+""+mod;

        // Row 127 gets the same three rules as row 126.
        if ( isPresenteDatoNelRigo("RS127", mod)  ){

			calcolato = 0;
			controllaCampoDiversoDa(false, codiceCampo, "DA" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);
		}
   

        codiceCampo="RS127004"+""+mod;

        if ( isPresenteDatoNelRigo("RS127", mod)  ){

			calcolato = 0;
			controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);
		}
      
        

        if ( checkPresente(D("RS127003"+""+mod)) ){

        calcolato = round( D("RS127003"+""+mod));

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6556" , d.getInf().BLOCCANTE_NO_BP);

        }

        
        codiceCampo="RS128001"+""+mod;

        // Column 001 of row 128 must be 0 when B63 equals 31/12/2015. Otherwise it must be nonzero
        // whenever the row has data.
        if ( data1UgualeAData2(S("B63"), "31/12/2015") ){

			calcolato = 0;

			controllaUguaglianza(false, codiceCampo, "DA" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);

		}
		else if( isPresenteDatoNelRigo("RS128", mod)  ){

			calcolato = 0;

			controllaCampoDiversoDa(false, codiceCampo, "DA" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

		}
		

       

        codiceCampo="RS128004"+""+mod;

        // Column 004 must be nonzero only for a row with data and B63 after 31/12/2015; in all
        // other cases it must be 0. When column 003 is present, column 004 is also bounded by it.
        if ( isPresenteDatoNelRigo("RS128", mod)  && data1MaggioreDiData2(S("B63"), "31/12/2015") ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }
		else{

			calcolato = 0;

			controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        if ( checkPresente(D("RS128003"+""+mod)) ){

        calcolato = round( D("RS128003"+""+mod) );

        controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6559" , d.getInf().BLOCCANTE_NO_BP);

        }

        

		for(rigaI = 160; rigaI <= 162; rigaI++ ){


        riga = this.getRiga(rigaI);

        codiceCampo="RS"+""+riga+"001"+""+mod;

        // Rows 160 to 162 require columns 001, 003 and 005 to be nonzero whenever the row has
        // data.
        if ( isPresenteDatoNelRigo("RS"+riga, mod)  ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "CN" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        codiceCampo="RS"+""+riga+"003"+""+mod;

        if ( isPresenteDatoNelRigo("RS"+riga, mod)  ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "N1" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        codiceCampo="RS"+""+riga+"005"+""+mod;

        if ( isPresenteDatoNelRigo("RS"+riga, mod) ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

     

        codiceCampo="RS"+""+riga+"005"+""+mod;

        calcolato = 1800000;

        // The combined column 005 of rows 160 to 162 is passed in place of the field's own value
        // and bounded by 1800000 under CONFERMA. The same total is tested again for every row and
        // module.
        controllaMinoreUguale(false, codiceCampo, sum("RS160005")+sum("RS161005")+sum("RS162005")
		, "NP" , calcolato
		, "6563" 
		, d.getInf().CONFERMA);

        

		}

		

        codiceCampo="RS163001"+""+mod;

        // Row 163 requires columns 001 and 002 to be nonzero whenever it has data.
        if ( isPresenteDatoNelRigo("RS163", mod) ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "CN" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        codiceCampo="RS163002"+""+mod;

        if ( isPresenteDatoNelRigo("RS163", mod)  ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

       

		}

       

        codiceCampo="RS16500100000001";

        // RS16500100000001 must be 0 when columns 002 to 004 of row 165 add up to 0.
        if ( D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001") == 0 ){

			calcolato = 0;

			controllaUguaglianza(false, codiceCampo, "CB" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);

		}

       

		for(int m=1; m<=getNumMaxMod(); m++){

		mod = Util.formNum(8,m);

		

        codiceCampo="RS171001"+""+mod;

        // Columns 001 and 002 of row 171 are paired per module like those of row 084, with column
        // 001 read through S.
        if ( checkPresente(D("RS171002"+""+mod)) ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "CN" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        codiceCampo="RS171002"+""+mod;

        if ( checkPresente(S("RS171001"+""+mod)) ){

			calcolato = 0;

        	controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        codiceCampo="RS172001"+""+mod;

        // The condition reads the fixed first-module fields of row 172, so it gives the same
        // answer in every pass. Only the checked code changes with mod.
        if ( D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001") == 0 ){

			calcolato = 0;

			controllaUguaglianza(false, codiceCampo, "CB" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);

		}

       

		}

       

        codiceCampo="RS17400200000001";

        // Column 002 of row 174 is checked with column 001 as the controllaMaggiore bound when
        // column 001 is present. Column 004 against 005 and row 175 column 001 against 002 follow
        // the same form.
        if ( checkPresente(D("RS17400100000001")) ){


        calcolato = round( D("RS17400100000001"));

        controllaMaggiore(false, codiceCampo, "NP" , calcolato, "6577" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        codiceCampo="RS17400400000001";

        if ( checkPresente(D("RS17400500000001") ) ){


        calcolato = round( D("RS17400500000001"));

        controllaMaggiore(false, codiceCampo, "NP" , calcolato, "6578" , d.getInf().BLOCCANTE_NO_BP);

        }

        

        codiceCampo="RS17500100000001";

        if ( checkPresente(D("RS17500200000001") ) ){


        calcolato = round( D("RS17500200000001"));

        controllaMaggiore(false, codiceCampo, "NP" , calcolato, "6579" , d.getInf().BLOCCANTE_NO_BP);

        }

        

		for(int m=1;m <= getNumMaxMod(); m++){

		mod = Util.formNum(8, m);

		for(rigaI=180; rigaI <=183; rigaI++)
		{

        riga = this.getRiga(rigaI);

        codiceCampo="RS"+""+riga+"001"+""+mod;

        // For rows 180 to 183, column 001 must be nonzero with data. When B63 equals 31/12/2015,
        // it is also checked against 49 under CONFERMA.
        if ( isPresenteDatoNelRigo("RS"+riga, mod) ){


        calcolato = 0;

        controllaCampoDiversoDa(false, codiceCampo, "N2" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        codiceCampo="RS"+""+riga+"001"+""+mod;

        if ( data1UgualeAData2(S("B63"), "31/12/2015") ){


        calcolato = 49;

        controllaCampoDiversoDa(false, codiceCampo, "N2" , calcolato, "6580" , d.getInf().CONFERMA);

        }


		
       

        codiceCampo="RS"+""+riga+"002"+""+mod;

        // Column 002 is bounded by 4 for a row with data and column 006 absent, and must be 0
        // otherwise. A second check on the same code then requires 1 when column 001 is 48 or 49.
        if ( isPresenteDatoNelRigo("RS"+riga, mod) && checkAssente(S("RS"+""+riga+"006"+""+mod)) ){


			calcolato = 4;

        	controllaMinoreUguale(false, codiceCampo, "N2" , calcolato, "6581" , d.getInf().BLOCCANTE_NO_BP);

		}
		else{

			calcolato = 0;

        	controllaUguaglianza(false, codiceCampo, "N2" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);

        }

       

        codiceCampo="RS"+""+riga+"002"+""+mod;

        if ( D("RS"+""+riga+"001"+""+mod) == 48 || D("RS"+""+riga+"001"+""+mod) == 49 ){


			calcolato = 1;

        	controllaUguaglianza(false, codiceCampo, "N2" , calcolato, "6540" , d.getInf().CONFERMA);

        }

      

        codiceCampo="RS"+""+riga+"003"+""+mod;

        // Column 003 must be 0 whenever column 006 is present.
        if (checkPresente(S("RS"+""+riga+"006"+""+mod))  ){

			calcolato = 0;

        	controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);
        }
        

        codiceCampo="RS"+""+riga+"005"+""+mod;

        // Column 005 must be nonzero when the row has data. When column 006 is absent, it is
        // bounded by the smaller of column 004 and 100000 plus 5000 per unit of column 003: column
        // 003 of 2 and column 004 of 200000 give 110000.
        if ( isPresenteDatoNelRigo("RS"+riga, mod) ){

			calcolato = 0;

			controllaCampoDiversoDa(false, codiceCampo, "NP" , calcolato, "6326" , d.getInf().BLOCCANTE_NO_BP);

        }

        if (checkAssente(S("RS"+""+riga+"006"+""+mod))  ){

			
			calcolato = round( min( D("RS"+""+riga+"004"+""+mod), 100000+5000 *D("RS"+""+riga+"003"+""+mod)));

        	controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6582" , d.getInf().BLOCCANTE_NO_BP);

        }

       

		codiceCampo="RS"+""+riga+"007"+""+mod;

		// B is RN01900100000001 over RN01600100000001 when RN01800200000001 and RN01600100000001
		// are both present, and the fixed 0.275 otherwise. B is an inherited field, recomputed for
		// every row here and again for RS18400500000001 below.
		if ( checkPresente(D("RN01800200000001")) && checkPresente(D("RN01600100000001")) ){

			B = D("RN01900100000001")/D("RN01600100000001");

		}
		else{

			B = 0.275;

		}

		

		// B17 picks the check on column 007. Below 2, column 007 must equal column 005 times B. At
		// 3 that product is a bound, and at 2 the value must be 0. Any B17 above 3 leaves it
		// unchecked. Column 005 of 40000 with B at 0.275 gives 11000.
		if ( D("B17") < 2 ){

			calcolato = round( D("RS"+""+riga+"005"+""+mod) * B );

			controllaUguaglianza(usaWarning, codiceCampo, "NP" , calcolato, "6583" , d.getInf().BLOCCANTE_NO_BP, true );

		}
		
		if ( D("B17") == 3 ){

			calcolato = round( D("RS"+""+riga+"005"+""+mod) * B );
			controllaMinoreUguale(usaWarning, codiceCampo, "NP" , calcolato, "6583" , d.getInf().BLOCCANTE_NO_BP);

		}
		
		if ( D("B17") == 2 ){

			calcolato = 0;

			controllaUguaglianza(usaWarning, codiceCampo, "NP" , calcolato, "6583" , d.getInf().BLOCCANTE_NO_BP);

		}

		

		}

		}

//RS18400100000001

		codiceCampo="RS18400100000001";

		// RS184 columns 001 to 003 share one shape. A missing RF, RG or RH section forces 0. With
		// neither RC nor RD present, the column must equal column 004 less the other two. With
		// either present, it is bounded by that amount.
		if(checkQuadroAssente("RF")){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);
		}
		else if( checkQuadroAssente("RC") && checkQuadroAssente("RD") ){
			calcolato = round( sePositivo( D("RS18400400000001") - D("RS18400200000001") - D("RS18400300000001") ) ) ;
			controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6585" , d.getInf().BLOCCANTE_NO_BP);
		}
		else if( checkQuadroPresente("RC") || checkQuadroPresente("RD") ){
			calcolato = round( sePositivo( D("RS18400400000001") - D("RS18400200000001") - D("RS18400300000001") ) ) ;	
			controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6586" , d.getInf().BLOCCANTE_NO_BP);
		}

		//RS18400200000001

		codiceCampo="RS18400200000001";

		if(checkQuadroAssente("RG")){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);
		}
		else if( checkQuadroAssente("RC") && checkQuadroAssente("RD") ){
			calcolato = round( sePositivo( D("RS18400400000001") - D("RS18400100000001") - D("RS18400300000001") ) ); 
			controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6587" , d.getInf().BLOCCANTE_NO_BP);
		}
		else if( checkQuadroPresente("RC") || checkQuadroPresente("RD") ){
			calcolato = round( sePositivo( D("RS18400400000001") - D("RS18400100000001") - D("RS18400300000001") ) ); 
			controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6588" , d.getInf().BLOCCANTE_NO_BP);
		}

		//RS18400300000001

		codiceCampo="RS18400300000001";

		if(checkQuadroAssente("RH")){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6300" , d.getInf().BLOCCANTE_NO_BP);
		}
		else if( checkQuadroAssente("RC") && checkQuadroAssente("RD") ){
			calcolato = round( sePositivo( D("RS18400400000001") - D("RS18400100000001") - D("RS18400200000001") ) ); 
			controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6589" , d.getInf().BLOCCANTE_NO_BP);
		}
		else if( checkQuadroPresente("RC") || checkQuadroPresente("RD") ){
			calcolato = round( sePositivo( D("RS18400400000001") - D("RS18400100000001") - D("RS18400200000001") ) ); 
			controllaMinoreUguale(false, codiceCampo, "NP" , calcolato, "6590" , d.getInf().BLOCCANTE_NO_BP);
		}

		//RS18400400000001

   		codiceCampo="RS18400400000001";

    	// Column 004 is checked against sommaColonne over column 5 of rows RS180 to RS183. For a
    	// B17 of 3, it is also bounded by RN01600100000001 plus PN00300100000001 less
    	// RS17400400000001.
    	calcolato = round( sommaColonne(5, "RS180", "RS183") ); 

		controllaUguaglianza(false, codiceCampo, "NP" , calcolato, "6591" , d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RS18400400000001";
		if(D("B17") == 3){
			calcolato = round ( D("RN01600100000001") + D("PN00300100000001") - D("RS17400400000001") );
			controllaMinoreUguale(usaWarning, codiceCampo, "NP" , calcolato, "6592" , d.getInf().CONFERMA);
		}
		
		//RS18400500000001
		codiceCampo="RS18400500000001";

		// B is recomputed by the same rule as for rows 180 to 183, so its value here does not
		// depend on the last row seen in the loop.
		if( checkPresente(D("RN01800200000001")) && checkPresente(D("RN01600100000001")) ){

			B = D("RN01900100000001")/D("RN01600100000001");

		}
		else{

			B = 0.275;

		}

		// The same B17 split is applied to column 005 of RS184 using column 004: column 004 of
		// 100000 with B at 0.275 gives 27500.
		if( D("B17") < 2 ){

			calcolato = round( D("RS18400400000001") * B );

			controllaUguaglianza(usaWarning, codiceCampo, "NP" , calcolato, "6593" , d.getInf().BLOCCANTE_NO_BP, true);

		}
		
		if( D("B17") == 3 ){

			calcolato = round( D("RS18400400000001") * B );

			controllaMinoreUguale(usaWarning, codiceCampo, "NP" , calcolato, "6593" , d.getInf().BLOCCANTE_NO_BP);

		}
		
		if( D("B17") == 2 ){

			calcolato = 0;

			controllaUguaglianza(usaWarning, codiceCampo, "NP" , calcolato, "6593" , d.getInf().BLOCCANTE_NO_BP);

		}

        // Runs last, after every rule of both liquida methods has been checked.
        super.postliquida();
		
	}
	
}
