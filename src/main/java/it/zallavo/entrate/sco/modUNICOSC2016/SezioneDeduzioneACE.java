/*
 * Fills in and checks a three-row section of one quadro starting at primaRiga, addressing each
 * field as quadro plus a three-digit row, a three-digit column and an eight-digit module number.
 * The first row derives columns 004, 006, 007, 012 and 013 in that order, each step reading values
 * written by the one before. The second and third rows rebuild a new amount from the first row's
 * column 007 plus the attributed total, then derive a residue after amounts taken from quadro RQ.
 * Flags on the InfUnico document info (TRUST, TRASPARENZA, ADDIZIONALE_IRES) decide which steps
 * write values and which only check bounds.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.GregorianCalendar;

public class SezioneDeduzioneACE extends Sezione {

  /**
   * usaWarning is not declared here, so it is inherited from Sezione; it is later passed to the
   * diagnostics for columns 010 and 013 and for the residue checks.
   */
  public SezioneDeduzioneACE( Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, boolean usaWarning ) {
    super( d, doc, quadro, numMaxMod, primaRiga );
    this.usaWarning = usaWarning;
  }


  protected void liquidaComponente() {

		/* Dichiarazione variabili */		
		String 	riga;
		String	codice;
		long		calcolato;
		long		calcolato2;
		
		// Row numbers are padded to three digits, so primaRiga 60 gives "060". The same padding is
		// reused below for primaRiga + 1 and primaRiga + 2.
		riga = Util.formNum( 3, primaRiga );
		codice = quadro + riga + "004" + "00000001";

		// 1) Calcolo del nuovo ammontare dell'eccedenza
		calcolato = L(quadro + riga + "001" + "00000001") -
								L(quadro + riga + "002" + "00000001") -
								L(quadro + riga + "003" + "00000001");
		// Column 004 is written before column 005 is checked, because the check at the next step
		// reads 004.
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );

		/* 2) L'ammontare dell'agevolazione utilizzato nel corso del periodo d'imposta non può
		*    superare l'ammontare dell'eccedenza risultante alla fine nel periodo d'imposta
		*    precedente			*/
		codice = quadro + riga + "005" + "00000001";
		if ( L(codice) > 0 && L(quadro + riga + "004" + "00000001") < 0 )
      DIA( d.getInf().BLOCCANTE_NO_BP, "5624", codice, S(codice) );
			 		
		codice = quadro + riga + "006" + "00000001";
		// The period's day count scales the base in column 006. The adjustment below only applies
		// when the count is exactly 366.
		double giorni = Util.countDays( ((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE );
			
		/* Se l'anno precedente a quello del modello è bisestile e il periodo comprende
		 	 il 29 febbraio, un periodo di 366 gg vale come 365 gg */
		GregorianCalendar cal = ( GregorianCalendar )GregorianCalendar.getInstance();				
		// The calendar instance is used only for isLeapYear, so its own date and time zone play no
		// part.
		boolean annoBisestile = cal.isLeapYear( ((InfUnico) d.getInf()).ANNO_MODELLO - 1 );
			
		// The date string is built as "2902" followed by the year before ANNO_MODELLO. Turning 366
		// into 365 keeps the ratio giorni / 365 at 1 for a full leap-year period.
		if ( annoBisestile &&
				 Util.isData1compresatraData2eData3( "2902" + (((InfUnico) d.getInf()).ANNO_MODELLO-1), ((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE ) &&
				 giorni == 366 )
				giorni = 365;
			
		calcolato = 0;
		// Worked example: 004 = 10000, 005 = 8000 and giorni = 183 give min 8000 × 183 / 365 =
		// 4010.96, which rounds to 4011. When 005 is not positive, 006 stays 0.
		if ( L(quadro + riga + "005" + "00000001") > 0 ) 
			calcolato = Math.round( Math.min( L(quadro + riga + "004" + "00000001"),
							                 							  L(quadro + riga + "005" + "00000001") ) * giorni / 365 );
		
		inserisciCampo( codice, calcolato );
		controllaMoltiplicazione( codice, (double) calcolato, d.getInf().BLOCCANTE_NO_BP );
			
		codice = quadro + riga + "007" + "00000001";
		// 3% of column 006: 4011 × 0.03 = 120.33, which rounds to 120. A negative 004 can make 006
		// negative, and that case is floored to 0 on the next line.
		calcolato = Math.round( D(quadro + riga + "006" + "00000001") * 0.03 );
		if ( calcolato < 0 ) calcolato = 0;	

		inserisciCampo( codice, calcolato );
		controllaMoltiplicazione( codice, (double) calcolato, d.getInf().BLOCCANTE_NO_BP );
		
		/* Attribuzione all'impresa aderente al gruppo, da parte del soggetto controllante,
			 di parte dell'agevolazione tra quelli del rigo calcolato al punto 7 */		
		
		// Si calcola già adesso il totale degli importi attribuiti (colonna 009), che verrà usato nei successivi calcoli
		long totale_attribuiti = 0;
		// A single pass over the modules both totals column 009 and requires that columns 008 and
		// 009 appear together in every module. The total is used again for columns 012 and 002.
		for ( int indmod = 1; indmod <= getNumMaxMod(); indmod++ )
		{
			String modulo = Util.formNum(8,indmod);					
			if ( doc.esisteCampo( quadro + riga + "009" + modulo ) )
			{
				codice = quadro + riga + "008" + modulo;
				if ( !doc.esisteCampo( codice ) )
					DIA( d.getInf().BLOCCANTE_NO_BP, "1016", codice, "" );
					
				totale_attribuiti += L(quadro + riga + "009" + modulo);
			}
			
			// Controlli obbligatorietà
			if ( doc.esisteCampo( quadro + riga + "008" + modulo ) )
			{
				codice = quadro + riga + "009" + modulo;
				if ( !doc.esisteCampo( codice ) )
					DIA( d.getInf().BLOCCANTE_NO_BP, "1016", codice, "" );					
			}
		}
		
		/* Eccedenza ACE ricevuta per adesione al consolidato.
			 L'ammontare non può essere inferiore alla somma degli importi indicati nei righi RV67.1
			 del consolidato nazionale. */
		codice = quadro + riga + "010" + "00000001";
		calcolato = 0;
		// This local count shadows the constructor argument and is the number of RV modules, so
		// the loop sums RV067001 over every RV module.
		int numMaxMod = doc.dich.maxModuliDaQuadro( "RV" );
		for ( int indmod = 1; indmod <= numMaxMod; indmod++ )
		{
			String modello = Util.formNum(8,indmod);
			calcolato += D("RV067001"+modello);
		}
		
		// The declared column 010 may not be below the RV total. usaWarning is passed along to
		// select how this diagnostic is raised.
		if ( L(codice) < calcolato )
			DIA( usaWarning, ((InfUnico) d.getInf()).CONFERMA, "5630", codice.substring(0,8), S(codice), calcolato );
		
		/* Eccedenza ACE ceduta per adesione al consolidato.
	  	 L'ammontare deve essere pari o inferiore all'importo della colonna 012. */
		codice = quadro + riga + "011" + "00000001";
		calcolato = L(quadro + riga + "012" + "00000001");
		if ( L(codice) > calcolato )
			DIA( ((InfUnico) d.getInf()).CONFERMA, "5632", codice.substring(0,8), S(codice), calcolato );
		
		/* 12) Totale: colonna 007 più gli importi attribuiti e la colonna 010	*/
		codice = quadro + riga + "012" + "00000001";
		// Column 012 must be computed after column 007 and the 009 total, and before column 013,
		// which subtracts usage from it.
		calcolato = L(quadro + riga + "007" + "00000001") +
				 				totale_attribuiti +
				 				L(quadro + riga + "010" + "00000001"); 
								
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );
		
		/* 13) Eccedenza residua: colonna 012 al netto di quanto utilizzato nei quadri RN, TN, GN e PN */
		codice = quadro + riga + "013" + "00000001";
		calcolato = 0;
		calcolato2 = 0;
		
		// Each of the RN, TN, GN and PN terms is capped against column 012 on its own, so their
		// sum can be larger than 012. The difference at the end of this branch can then be
		// negative, and it is floored to 0 further down.
		if ( ((InfUnico) d.getInf()).TRUST != 3 )
		{		
			if ( doc.esisteQuadro( "RN" ) )
				calcolato2 += getValoreSePositivo( Math.min( L(quadro + riga + "012" + "00000001"),
				  										  L("RN00600200000001") - L("RN00600300000001") -
				  										  L("RS18400100000001") ) );
			
			if ( doc.esisteQuadro( "TN" ) )
		 		calcolato2 += L("TN01700100000001") +
		 									  getValoreSePositivo( 
		 									 			Math.min( L(quadro + riga + "012" + "00000001"),
		 									 			  		  L("TN00400200000001") - L("TN00400300000001") -
				  								  								L("RS18400100000001") ) );
	 			
			if ( doc.esisteQuadro( "GN" ) )		
				calcolato2 += L("GN02200100000001") +
											getValoreSePositivo( Math.min( L(quadro + riga + "012" + "00000001"), 
			  									   			  L("GN00600200000001") - L("GN00600300000001") - 
			  									   			  L("RS18400100000001") ) ); 	

			if ( doc.esisteQuadro( "PN" ) )		
				calcolato2 += L("PN01000100000001") +
											getValoreSePositivo ( Math.min( L(quadro + riga + "012" + "00000001"),
			                      					  			 L("PN00100200000001") - L("PN00300300000001") - L("PN00400100000001") - 
					             								 L("RS18400100000001") ) );
					             								
			calcolato = L(quadro + riga + "012" + "00000001") - calcolato2;
		}
		else
		{
			if ( doc.esisteQuadro( "PN" ) )		
				calcolato2 = L("PN00100200000001") - L("PN00300300000001") - L("PN00400100000001") -
			             		 L("RS18400100000001");
			
			// With TRUST 3, the PN net amount is added to the RN net amount inside a single cap
			// against column 012. PN010 is added to the result, which then passes through
			// getValoreSePositivo before being subtracted from 012.
			calcolato = L(quadro + riga + "012" + "00000001") - getValoreSePositivo ( Math.min( L(quadro + riga + "012" + "00000001"), 
		  						L("RN00600200000001") - L("RN00600300000001") - L("RS18400100000001") + calcolato2 ) +
		 						L("PN01000100000001") );
		}
		
    // Under TRASPARENZA the residue is also capped at the declared column 011.
    if ( ((InfUnico) d.getInf()).TRASPARENZA && calcolato > L(quadro + riga + "011" + "00000001") )
      calcolato = L(quadro + riga + "011" + "00000001");
			
		if ( calcolato < 0 )
			calcolato = 0;
		
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP, usaWarning );
		
		// Rigo successivo: nuovo ammontare dell'eccedenza ACE
		riga = Util.formNum( 3, primaRiga + 1 );			

		// The second row's column 002 is its own column 001 plus the first row's column 007 plus
		// the 009 total, for example 500 + 120 + 300 = 920.
		codice = quadro + riga + "002" + "00000001";
		calcolato = L(quadro + riga + "001" + "00000001" ) +
								L(quadro + Util.formNum(3,primaRiga) + "007" + "00000001" ) +
								totale_attribuiti;
					
    // Only with ADDIZIONALE_IRES is the value written. Otherwise the declared amount must lie
    // between column 001 and the computed value.
    if ( ((InfUnico) d.getInf()).ADDIZIONALE_IRES )
    {
      inserisciCampo( codice, calcolato );
      controllaUguaglianza( codice, calcolato, d.getInf().CONFERMA );
    }
    else
    {
      if ( L(codice) < L(quadro + riga + "001" + "00000001" ) )
        DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5632", codice, S(codice), L(quadro + riga + "001" + "00000001" ) );

      if ( L(codice) > calcolato )
        DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato );
    }
				 
    // Eccedenza residua dopo l'utilizzo nel quadro RQ (rigo RQ43)
		codice = quadro + riga + "003" + "00000001";
    if ( ((InfUnico) d.getInf()).ADDIZIONALE_IRES )
    {
      // The residue is 002 minus the lesser of 002 and the RQ043 net amount. For example, 002 =
      // 5000 with an RQ net of 3000 gives 2000, and an RQ net of 7000 gives 0.
      calcolato = getValoreSePositivo( L(quadro + riga + "002" + "00000001")-
                                       Math.min( L(quadro + riga + "002" + "00000001"),
                                                 L("RQ04300600000001") -
                                                 L("RQ04300700000001") -
                                                 L("RQ04300800000001") ) );

      inserisciCampo( codice, calcolato );
      controllaUguaglianza( codice, calcolato, d.getInf().CONFERMA, usaWarning );
    }
    else
      if ( L(codice) < L(quadro + riga + "002" + "00000001") )
        DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5633", codice, S(codice), L(quadro + riga + "001" + "00000001") );


		// Terzo rigo della sezione: nuovo ammontare dell'eccedenza ACE
		riga = Util.formNum( 3, primaRiga + 2 );			
		codice = quadro + riga + "002" + "00000001";
		calcolato = L(quadro + riga + "001" + "00000001" ) +
								L(quadro + Util.formNum(3,primaRiga) + "007" + "00000001" ) +
								totale_attribuiti;

    // A QuadroPN over "PN" is built only to ask isSoggettoOperativo. When that holds and RS100001
    // is absent, the third row's 002 is only bounds-checked; otherwise it is written.
    QuadroPN qr = new QuadroPN( d, doc, "PN", true );
    if ( !doc.esisteCampo("RS10000100000001") && qr.isSoggettoOperativo() )
    {
      if ( L(codice) < L(quadro + riga + "001" + "00000001" ) )
        DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5632", codice, S(codice), L(quadro + riga + "001" + "00000001" ) );

      if ( L(codice) > calcolato )
        DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato );
    }
    else
    {
      inserisciCampo( codice, calcolato );
      controllaUguaglianza( codice, calcolato, d.getInf().CONFERMA, usaWarning );
    }
    qr = null;

		codice = quadro + riga + "003" + "00000001";
		// Math.max floors the RQ062 net amount at 0, so a negative RQ result cannot raise the
		// residue above 002. For example, 002 = 920 with an RQ net of -50 gives 920.
		calcolato = getValoreSePositivo( L(quadro + riga + "002" + "00000001")-
                                     Math.min( L(quadro + riga + "002" + "00000001"),
									            								 Math.max( 0, L("RQ06200100000001") -
									                    								 L("RQ06200200000001") -
									                    								 L("RQ06200300000001") ) ) );
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().CONFERMA, usaWarning );
		
	}
}
