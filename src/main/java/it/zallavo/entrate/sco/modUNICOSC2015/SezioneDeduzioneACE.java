/*
 * Computes and checks one block of deduction rows in the given quadro, starting at primaRiga.
 * Field codes are built as quadro + three-digit row + three-digit column + eight-digit module.
 * liquidaComponente reads values with L, D and S, writes derived columns with inserisciCampo, and
 * raises diagnostics through DIA and the controlla* checks. The first row runs from a base
 * (columns 001 to 004) through a prorated amount and a 3% amount to a total (012) and a residual
 * (013). Rows two and three then rebuild a total from the first row's 007 plus the attributed
 * amounts. Later steps read columns written by earlier ones, so the order of steps matters.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

import java.util.GregorianCalendar;

public class SezioneDeduzioneACE extends Sezione{
	/**
	 * usaWarning is kept for the checks on columns 010 and 013 and on the later rows, where it is
	 * passed to DIA and controllaUguaglianza.
	 */
	public SezioneDeduzioneACE( Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, boolean usaWarning ){
		super( d, doc, quadro, numMaxMod, primaRiga );
		this.usaWarning = usaWarning ;
	}
	protected void liquidaComponente(){
		String riga=	Util.formNum( 3, primaRiga );

		// Column 004 is 001 minus 002 minus 003, e.g. 5000 - 1000 - 500 = 3500; it can come out
		// negative, which the 005 check below tests for.
		String codice = quadro + riga + "004" + "00000001" ;
		long calcolato = 
			L( quadro+riga+"001"+"00000001" ) 
			- L( quadro+riga+"002"+"00000001" )
			- L( quadro+riga+"003"+"00000001" );
		inserisciCampo( codice, calcolato );
		
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );

		codice = quadro + riga + "005" + "00000001" ;
		// A positive 005 next to a negative 004 is flagged with 5624.
		if( L( codice ) > 0 &&
			 L( quadro + riga + "004" + "00000001" ) < 0 )
				DIA( d.getInf().BLOCCANTE_NO_BP, "5624",
					 codice, S( codice )
				   );


		codice = quadro + riga + "006" + "00000001" ;
		double giorni = Util.countDays(	((InfUnico)d.getInf()).DATA_INIZIO, ((InfUnico)d.getInf()).DATA_FINE );


		GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
		boolean annoBisestile = cal.isLeapYear( ((InfUnico)d.getInf()).ANNO_MODELLO - 1 );
		// If the period contains 29 February of the year before ANNO_MODELLO and counts 366 days,
		// it is cut to 365, so that a full leap year gives a ratio of exactly 1 in the proration
		// below.
		if ( annoBisestile &&
				 Util.isData1compresatraData2eData3( "2902" + String.valueOf(((InfUnico)d.getInf()).ANNO_MODELLO -1 ),
						                              ((InfUnico)d.getInf()).DATA_INIZIO, ((InfUnico)d.getInf()).DATA_FINE )
		   && giorni == 366 ){
			giorni = 365 ;
		}
		
		calcolato = 0;
		// Column 006 stays 0 unless 005 is positive; otherwise it is the smaller of 004 and 005,
		// prorated by giorni/365. E.g. 004 = 3500, 005 = 800 and giorni = 182 give round(800 * 182
		// / 365) = round(398.9) = 399.
		if( L( quadro+riga+"005"+"00000001" ) > 0 )
			calcolato = Math.round( 
								Math.min( L( quadro+riga+"004"+"00000001"), 
											 L( quadro+riga+"005"+"00000001" ) ) * giorni / 365d
							);
		inserisciCampo( codice, calcolato );
		
		controllaMoltiplicazione( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );

		codice = quadro + riga + "007" + "00000001" ;
		// Column 007 is 3% of 006, floored at 0: 399 * 0.03 = 11.97, which rounds to 12.
		calcolato = Math.round( D( quadro + riga + "006" + "00000001" )*.03 );
		if(calcolato<0)
			calcolato=0;
		inserisciCampo( codice, calcolato );
		
		controllaMoltiplicazione( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );

		long totale_attribuiti=0;
		String modulo;
		// In every module, columns 008 and 009 must appear together, and 1016 flags the missing
		// one; each 009 present is summed into totale_attribuiti, which feeds 012 and the later
		// rows.
		for( int indmod = 1; indmod <= getNumMaxMod(); indmod++ ){

			modulo = Util.formNum(8,indmod);

			if(doc.esisteCampo( quadro + riga + "009" + modulo ) ){
				codice = quadro + riga + "008" + modulo;
				if( !doc.esisteCampo( codice ) ){
					DIA( d.getInf().BLOCCANTE_NO_BP, "1016", codice, "" );
				}
				totale_attribuiti+=L( quadro + riga + "009" + modulo );
			}

			if(doc.esisteCampo( quadro + riga + "008" + modulo ) ){
				codice = quadro + riga + "009" + modulo;
				if( !doc.esisteCampo( codice ) ){
					DIA( d.getInf().BLOCCANTE_NO_BP, "1016", codice, "" );
				}
			}
		}

		codice = quadro + riga + "010" + "00000001" ;

		calcolato=0;
		String modello;

		// This local numMaxMod counts RV modules, not this quadro's. Column 010 is expected to
		// reach the sum of RV067 column 001 across them, or 5630 is raised using the usaWarning
		// choice.
		int numMaxMod /* numero max modelli */ = doc.dich.maxModuliDaQuadro("RV");
		for(int indmod = 1; indmod <= numMaxMod; indmod++){
			modello = Util.formNum(8,indmod);
			calcolato += D("RV067001"+modello);
		}

		if(L(codice)<calcolato){
			DIA( usaWarning, ((InfUnico)d.getInf()).CONFERMA, "5630", codice.substring(0,8), S(codice), calcolato );
		}

		codice = quadro + riga + "011" + "00000001" ;

		// Column 011 is checked against 012 as read here, before 012 is recalculated below.
		calcolato = L(quadro + riga + "012" + "00000001");
		if(L(codice)>calcolato){
			DIA( ((InfUnico)d.getInf()).CONFERMA, "5632", codice.substring(0,8), S(codice), calcolato );
		}

		codice = quadro + riga + "012" + "00000001" ;
		// Column 012 totals 007, the attributed amounts and 010, e.g. 12 + 300 + 50 = 362.
		calcolato = 
			L( quadro+riga+"007"+"00000001" )
			+ totale_attribuiti
			+ L( quadro+riga+"010"+"00000001" );

		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );

		codice = quadro + riga + "013" + "00000001" ;

		calcolato = 0;
		long calcolato2 = 0;

		// Unless TRUST is 3, each existing RN, TN, GN or PN contributes the positive part of
		// min(012, its income minus losses minus RS184), and TN, GN and PN each add one further
		// column; 013 is 012 minus that sum. E.g. 012 = 362 with only RN present, RN 002 = 300,
		// 003 = 100 and RS184 = 0: min(362, 200) = 200, so 013 = 162.
		if (((InfUnico)d.getInf()).TRUST != 3){// se non Trustee
			if( doc.esisteQuadro( "RN" ) ) calcolato2 = getValoreSePositivo( Math.min(
						L(quadro + riga + "012" + "00000001")
						, 
						L("RN00600200000001") - L("RN00600300000001") - L("RS18400100000001")) );

			// The TN share is capped on its own, like the RN, GN and PN shares.
			if( doc.esisteQuadro( "TN" ) ) calcolato2 += getValoreSePositivo( Math.min(
						L(quadro + riga + "012" + "00000001")
						, 
						L("TN00400200000001") - L("TN00400300000001") - L("RS18400100000001")) ) + L("TN01700100000001");

			if( doc.esisteQuadro( "GN" ) ) calcolato2 += getValoreSePositivo( Math.min(
						L(quadro + riga + "012" + "00000001")
						, 
						L("GN00600200000001") - L("GN00600300000001") - L("RS18400100000001")) ) + L("GN02200100000001");

			if( doc.esisteQuadro( "PN" ) ) calcolato2 += getValoreSePositivo( Math.min(
						L(quadro + riga + "012" + "00000001")
						, 
						L("PN00100200000001") - L("PN00300300000001") - L("PN00400100000001") - L("RS18400100000001")) ) + L("PN01000100000001");

			calcolato=
				L(quadro + riga + "012" + "00000001") - calcolato2;

		}else{// è Trustee.
			// For TRUST 3, the PN net amount joins the RN net under a single cap, and PN column
			// 010 is added inside the positive part before it is subtracted from 012.
			if( doc.esisteQuadro( "PN" ) ) calcolato2= L("PN00100200000001") - L("PN00300300000001") - L("PN00400100000001")- L("RS18400100000001");

			calcolato=	
				L(quadro + riga + "012" + "00000001")
				-
				getValoreSePositivo( Math.min(
						L(quadro + riga + "012" + "00000001")
						, 
						(L("RN00600200000001") - L("RN00600300000001")- L("RS18400100000001") + calcolato2)
				) + L("PN01000100000001") );
		}

		// With TRASPARENZA the result may not exceed column 011; the floor after it keeps 013 from
		// going negative.
		if(((InfUnico)d.getInf()).TRASPARENZA && calcolato>L(quadro + riga + "011" + "00000001")){
			calcolato = L(quadro + riga + "011" + "00000001");
		}

		if(calcolato<0)
			calcolato=0;

		inserisciCampo( codice, calcolato );

		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP, usaWarning );

		// Second row: column 002 is expected to equal its 001 plus the first row's 007 plus
		// totale_attribuiti.
		riga=	Util.formNum( 3, primaRiga+1 );

		codice = quadro + riga + "002" + "00000001";
		calcolato =
			L( quadro+riga+"001"+"00000001" ) 
			+ L( quadro+Util.formNum( 3, primaRiga )+"007"+"00000001" )
			+ totale_attribuiti;

		// With ADDIZIONALE_IRES the value is written and checked. Otherwise the declared 002 is
		// only bounded: 5632 when it is below 001, and 1027 when it is above the computed total.
		if(((InfUnico)d.getInf()).ADDIZIONALE_IRES){
			inserisciCampo( codice, calcolato );

			controllaUguaglianza( codice, calcolato, d.getInf().CONFERMA );
		}else{

			if(L(codice)<L(quadro+riga+"001"+"00000001")){
					DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5632",
						 codice, S(codice), L(quadro+riga+"001"+"00000001")
					   );
			}

			if(L(codice)>calcolato){
					DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027",
						 codice, S(codice), calcolato
					   );
			}
		}

		codice = quadro + riga + "003" + "00000001";

		// Here column 003 is 002 less whatever the RQ043 net (column 006 minus 007 minus 008) can
		// absorb, never below 0. Without ADDIZIONALE_IRES, only a 003 below 002 is flagged, with
		// 5633.
		if(((InfUnico)d.getInf()).ADDIZIONALE_IRES) {
			calcolato = getValoreSePositivo(						
					L(quadro+riga+"002"+"00000001") - 
					Math.min(L(quadro+riga+"002"+"00000001"), 
							 (L("RQ04300600000001")-L("RQ04300700000001")-L("RQ04300800000001"))));

			inserisciCampo( codice, calcolato );

			controllaUguaglianza( codice, calcolato, d.getInf().CONFERMA, usaWarning );
		} else {

			if(L(codice)<L(quadro+riga+"002"+"00000001")){
					DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5633",
						 codice, S(codice), L(quadro+riga+"001"+"00000001")
					   );
			}
		}

		riga=	Util.formNum( 3, primaRiga+2 );

		codice = quadro + riga + "002" + "00000001";
		calcolato =
			L( quadro+riga+"001"+"00000001" ) 
			+ L( quadro+Util.formNum( 3, primaRiga )+"007"+"00000001" )
			+ totale_attribuiti;

		QuadroPN qr = new QuadroPN(d, doc, "PN", true);

		// The third row's total is written when RS100 exists or when QuadroPN reports
		// isSoggettoOperativo as false; otherwise only the same two bounds as the second row
		// apply.
		if(doc.esisteCampo("RS10000100000001") || !qr.isSoggettoOperativo()){
			inserisciCampo( codice, calcolato );

			controllaUguaglianza( codice, calcolato, d.getInf().CONFERMA, usaWarning );
		}else{

			if(L(codice)<L(quadro+riga+"001"+"00000001")){
					DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5632",
						 codice, S(codice), L(quadro+riga+"001"+"00000001")
					   );
			}

			if(L(codice)>calcolato){
					DIA( ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027",
						 codice, S(codice), calcolato
					   );
			}
		}

		qr = null;

		codice = quadro + riga + "003" + "00000001";
			// Column 003 is computed in every case: 002 less the part absorbed by RQ062 (001 minus
			// 002 minus 003, floored at 0). E.g. 002 = 400 with an RQ062 net of 150 gives 250.
			calcolato = getValoreSePositivo(						
						L(quadro+riga+"002"+"00000001") - 
						Math.min(L(quadro+riga+"002"+"00000001"), 
								 Math.max(0, 
										  (L("RQ06200100000001")-L("RQ06200200000001")-L("RQ06200300000001")
										   )
										 )
								)
						);

		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().CONFERMA, usaWarning );
	}
}
