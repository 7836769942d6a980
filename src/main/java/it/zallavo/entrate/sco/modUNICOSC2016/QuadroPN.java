/*
 * Runs the PN checks on top of QuadroPNGenerale. liquidaComponente first calls liquidaCalcolati,
 * then the superclass liquidation, then its own checks on PN fields and on the recurring rows of
 * every module, then liquidaCalcolati again, and finally postliquida. Each rule sets the inherited
 * working fields codiceCampo and calcolato and passes them to a controlla method, together with a
 * message code and a level taken from d.getInf(). Most rules branch on D("B12") being 2 or 3.
 * Several rules read PN fields that earlier rules target, so the order of rules inside each method
 * matters.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroPNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroPN extends QuadroPNGenerale {

	public QuadroPN(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare,
			boolean usaWarning) {
		super(d,doc,quadroDaLiquidare,usaWarning);
		// Sets the inherited usaWarning field from the argument once the superclass constructor
		// has returned.
		this.usaWarning = usaWarning;
	}

	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * liquidaComponente calls this both before and after its own checks, so the second pass reads
	 * fields such as PN00300100000001 and PN00300200000001 that those checks target; the
	 * superclass rules run first, then inizializzaVariabili resets the working variables before
	 * the local rules.
	 */
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();		

		codiceCampo = "PN00100200000001";
		// Only B12 values 2 and 3 with a positive RF field reach a check, so with B12 == 2 and
		// RF06300100000001 at 0 or below PN00100200000001 gets no check here; example:
		// RF06300100000001 = 1000 and PN00100100000001 = 300 give a difference of 700 before
		// sePositivo and round.
		if ( D("B12")==2 && D("RF06300100000001")>0 ) {
			calcolato = round ( sePositivo(D("RF06300100000001") - D("PN00100100000001")) );
			controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7088", d.getInf().CONFERMA );
		} else
			if ( D("B12")==3 && D("RF06600100000001")>0 ) {
				calcolato = round ( sePositivo(D("RF06600100000001") - D("PN00100100000001")) );
				controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7089", d.getInf().CONFERMA );
			}

		codiceCampo = "PN00200100000001";
		// R1
		if ( D("B12")==2 && D("RF06300100000001")<0 ) {
			calcolato = round ( abs ( seNegativo(D("RF06300100000001")) ) );
			controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7090", d.getInf().CONFERMA );
		} else
			// R2
			if ( D("B12")==3 && D("RF06600100000001")<0 ) {
				calcolato = round ( abs ( seNegativo(D("RF06600100000001")) ) );
				controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7091", d.getInf().CONFERMA );
			} else {
				calcolato = 0.0;
				controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA );
			}

		// R3
		codiceCampo = "PN00300300000001";
		calcolato = round ( D("PN00300100000001") + D("PN00300200000001") );
		controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7095", d.getInf().CONFERMA );

		// R4
		codiceCampo = "PN00400100000001";
		// A weights RS18400300000001 by the ratio of abs(RF06600100000001) to
		// abs(RF06600300000001), and stays 1.0 when checkPresente rejects RF06600300000001;
		// example: 500 and 2000 give A = 0.25, so a quarter of RS18400300000001 is subtracted.
		A = 1.0;
		if ( checkPresente(D("RF06600300000001")) ) {
			A = abs ( D("RF06600100000001") ) / abs ( D("RF06600300000001") );
		}
		// Takes the smaller of two amounts: the RS164/RS165 total less RN00600500000001, and what
		// is left of PN00100200000001 after PN00300300000001 (the R3 field above) and the weighted
		// RS18400300000001.
		calcolato = round (
				min (
						sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("RN00600500000001") ),
						sePositivo(D("PN00100200000001") - D("PN00300300000001") - D("RS18400300000001")*A )
						) );
		controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7096", d.getInf().CONFERMA, true );

		// R5
		codiceCampo = "PN00400200000001";
		// A is recomputed exactly as in R4; this rule also subtracts PN00400100000001, the field
		// R4 targets, so R4 has to stay ahead of it.
		A = 1.0;
		if ( checkPresente(D("RF06600300000001")) ) {
			A = abs ( D("RF06600100000001") ) / abs ( D("RF06600300000001") );
		}
		calcolato = round (
				min (
						sePositivo(D("RS11301300000001") - D("RN00600600000001") ),
						sePositivo(D("PN00100200000001") - D("PN00300300000001") - D("PN00400100000001") - D("RS18400300000001")*A )
						) );
		controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7097", d.getInf().CONFERMA, true );

		// R6
		codiceCampo = "PN00400300000001";
		// When PN00200100000001 is present its value is passed to controllaMinoreUguale for this
		// field; otherwise the field is compared with 0.0 under message 7012.
		if ( checkPresente(D("PN00200100000001")) ) {
			calcolato = round ( D("PN00200100000001") );
			controllaMinoreUguale ( false, codiceCampo, "NP", calcolato, "7098", d.getInf().CONFERMA );
		} else {
			calcolato = 0.0;
			controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA );
		}

		// R7
		codiceCampo = "PN00400400000001";
		A = 1.0;
		if ( checkPresente(D("RF06600300000001")) ) {
			A = abs ( D("RF06600100000001") ) / abs ( D("RF06600300000001") );
		}
		// B is the larger of the PN balance and the A share of RS18400300000001, and C adds the
		// larger of the RN balance and the remaining 1 - A share; example: A = 0.25 and
		// RS18400300000001 = 4000 put 1000 into the B comparison and 3000 into the C comparison.
		B = max ( (D("PN00100200000001")
				- D("PN00200100000001") - D("PN00300300000001") - D("PN00400100000001") - D("PN00400200000001") + D("PN00400300000001")), (D("RS18400300000001")*A) );
		C = B +
				max ( (D("RN00600200000001") - D("RN00600500000001") - D("RN00600600000001")), (D("RS18400300000001")*(1-A)) )
				+ D("RS17400400000001") - D("RN00601000000001") ; 
		// VA2
		if ( D("B12")==2 ) {
			calcolato = round ( B + D("RS17400400000001")  );
			controllaUguaglianzaEIns ( false, codiceCampo, "NU", calcolato,  "7099", d.getInf().BLOCCANTE_NO_BP );
		}					
		// VA1
		if ( D("B12")==3 ) {
			calcolato = round ( C );
			controllaUguaglianzaEIns ( false, codiceCampo, "NU", calcolato,  "7099", d.getInf().BLOCCANTE_NO_BP );
		}

		// R8
		codiceCampo = "PN00600100000001";
		// R8 and R10 set their fields to 0.0 only when B12 is not 3, while R9 and R11 compute from
		// those fields only when B12 is 3, so for any B12 value exactly one rule of each pair
		// applies.
		if ( D("B12")!=3 ) {
			calcolato = 0.0;
			controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA );
		}

		// R9
		codiceCampo = "PN00600200000001";
		if ( D("B12")==3 ) {
			calcolato = round ( sePositivo(D("PN00600100000001")-D("RN00300100000001")) );
			controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7102", d.getInf().CONFERMA );
		}

		// R10
		codiceCampo = "PN00700100000001";
		if ( D("B12")!=3 ) {
			calcolato = 0.0;
			controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA );
		}							

		// R11
		codiceCampo = "PN00700200000001";
		if ( D("B12")==3 ) {
			calcolato = round ( sePositivo(D("PN00700100000001")-D("RN01400400000001")) );
			controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7104", d.getInf().CONFERMA );
		}

		// R12
		codiceCampo = "PN01000100000001";
		// B12 == 2 uses controllaUguaglianzaEIns, while B12 == 3 uses controllaMinoreUguale and
		// also subtracts RN00600600000001; R13 below follows the same pattern with
		// RN00600500000001.
		if ( D("B12")==2 ) { 
			calcolato = round ( sePositivo(D("RS11301300000001") - D("PN00400200000001")) );
			controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7106", d.getInf().CONFERMA );	
		}
		if ( D("B12")==3 ) { 
			calcolato = round ( sePositivo(D("RS11301300000001") - D("RN00600600000001") - D("PN00400200000001")) );
			controllaMinoreUguale ( false, codiceCampo, "NP", calcolato, "7107", d.getInf().CONFERMA );	
		}
		// R13
		codiceCampo = "PN01000200000001";
		if ( D("B12")==2 ) { 
			calcolato = round ( sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")
					- D("PN00400100000001")) );
			controllaUguaglianzaEIns ( false, codiceCampo, "NP", calcolato, "7108", d.getInf().CONFERMA );
		}
		if ( D("B12")==3 ) { 
			calcolato = round ( sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")
					- D("PN00400100000001") - D("RN00600500000001")) );
			controllaMinoreUguale ( false, codiceCampo, "NP", calcolato, "7109", d.getInf().CONFERMA );
		}
		// R14
		codiceCampo = "PN01000300000001";
		if ( D("B12")==2 || D("B12")==3 ) {
			// Applies when B12 is 2 or 3 and reads PN00400400000001, the field the VA1/VA2 step
			// targets, taking the smaller of TR00100400000001 and that field passed through
			// sePositivo.
			calcolato = round ( min ( D("TR00100400000001"), (sePositivo(D("PN00400400000001")))) );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "7110", d.getInf().BLOCCANTE_NO_BP );	
		}
		// R15
		codiceCampo = "PN01100100000001";
		// R15 and R16 set PN01100100000001 and PN01200100000001 to 0.0 only under B12 == 3; R17
		// and R18 read those two fields only when B12 == 2 or, for R18, any value other than 3.
		if ( D("B12")==3 ) {
			calcolato = 0.0;
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA );			
		}					
		// R16
		codiceCampo = "PN01200100000001";
		if ( D("B12")==3 ) {
			calcolato = 0.0;
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA );			
		}			
		// R17
		codiceCampo = "PN01300100000001";
		if ( D("B12")==2 ) {
			calcolato = round ( sePositivo(D("PN01100100000001") - D("PN01200100000001")) );
			controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "7111", d.getInf().CONFERMA );
		} else
			if ( D("B12")==3 ) {
				calcolato = round ( D("RN02100100000001") );
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "7112", d.getInf().CONFERMA );
			}
		// R18
		codiceCampo = "PN01400100000001";
		if ( D("B12")!=3 ) {
			// Example: PN01100100000001 = 900, PN01200100000001 = 200 and PN01300100000001 = 300
			// give 400 before sePositivo and round.
			calcolato = round ( sePositivo(D("PN01100100000001") - (D("PN01200100000001") + D("PN01300100000001"))) );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "7113", d.getInf().CONFERMA );
		} else {
			calcolato = 0.0;
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA );
		}

	}

	/**
	 * Order of work: a first liquidaCalcolati pass, then the superclass liquidation, then the
	 * checks below, then a second liquidaCalcolati pass, with postliquida called last.
	 */
	protected void liquidaComponente() {
		liquidaCalcolati();
		super.liquidaComponente();
		
		inizializzaVariabili();
		
		// VA10
		codiceCampo = "PN00100100000001";
		// Worked value: with RN00100100000001 = 10000 and RN00600400000001 = 5000 the value passed
		// to controllaMinoreUguale is 55000.
		calcolato = round ( 70000 - D("RN00100100000001") - D("RN00600400000001") );
		controllaMinoreUguale ( false, codiceCampo, "NP", calcolato, "7087", d.getInf().CONFERMA );
		// R1
		codiceCampo = "PN00300100000001";
		// PERCENTUALE is 0.8 unless B66 is 3, where it becomes 1.0; with PN00100200000001 = 10000
		// the B12 == 2 value is 8000, or 10000 when B66 is 3, and under B12 == 3 it is further
		// capped by RF06700100000001.
		double PERCENTUALE = 0.8;
		if ( D("B66")==3 )
			PERCENTUALE = 1.0;
		if ( D("B12")==2 ) {
			calcolato = round ( D("PN00100200000001") * PERCENTUALE );					
			controllaMinoreUguale ( false, codiceCampo, "NP", calcolato, "7092", d.getInf().CONFERMA );
		} else
			if ( D("B12")==3 ) {
				calcolato = round ( min ( D("PN00100200000001") * PERCENTUALE, D("RF06700100000001" ) ) );
				controllaMinoreUguale ( false, codiceCampo, "NP", calcolato, "7092", d.getInf().CONFERMA );
			} else {
				calcolato = 0.0;
				controllaUguaglianza ( false, codiceCampo, "NP", calcolato, "7092", d.getInf().CONFERMA );
			}
		// R2
		codiceCampo = "PN00300200000001";
		if ( D("B12")==2 ) {

			calcolato = round ( sePositivo ( D("PN00100200000001") -  D("PN00300100000001") ) );				
			controllaMinoreUguale ( false, codiceCampo, "NP", calcolato, "7093", d.getInf().CONFERMA );
		} else
			if ( D("B12")==3 ) {
				// Under B12 == 3 the difference is not passed through sePositivo, so it goes below
				// zero whenever PN00300100000001 exceeds the smaller of PN00100200000001 and
				// RF06700100000001.
				calcolato = round ( min ( D("PN00100200000001") , D("RF06700100000001") ) - D("PN00300100000001") );
				controllaMinoreUguale ( false, codiceCampo, "NP", calcolato, "7094", d.getInf().CONFERMA );
			} else {
				calcolato = 0.0;
				controllaUguaglianza ( false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA );
			}
		// R5
		codiceCampo = "PN00500200000001";
		if ( D("B12")==2 ) {
			// sum is given the prefixes RS075008, RS075009, RS076008 and RS076009; the B12 == 3
			// branch adds the same terms and subtracts RN01300100000001.
			calcolato = round ( sum("RS075008") + sum("RS075009") + sum("RS076008") + sum("RS076009") + D("CE02600100000001") + D("RF06800300000001") );
			controllaMinoreUguale ( false, codiceCampo, "NP", calcolato, "7100", d.getInf().CONFERMA ); 
		} else
			if ( D("B12")==3 ) {
				calcolato = round ( sum("RS075008") + sum("RS075009") + sum("RS076008") + sum("RS076009") + D("CE02600100000001") + D("RF06800300000001")
						- D("RN01300100000001") ); 

				controllaMinoreUguale ( false, codiceCampo, "NP", calcolato, "7101", d.getInf().CONFERMA ); 
			} else {
				calcolato = 0.0;
				controllaUguaglianza ( false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA );
			}		
		// VA3 R8
		codiceCampo = "PN00600300000001";
		if ( D("B12")!=3 ) {
			calcolato = 0.0;
			controllaUguaglianza ( false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA );
		}
		// VA4 R9
		codiceCampo = "PN00600400000001";
		// Evaluated only for B12 == 3, the one case where the VA3 rule above leaves
		// PN00600300000001 without a check.
		if ( D("B12")==3 ) {
			calcolato = round ( sePositivo ( D("PN00600300000001") - D("RN00300200000001")) );	
			controllaUguaglianza( false, codiceCampo, "NP", calcolato, "7103", d.getInf().CONFERMA );					
		}
		// VA5 R14
		codiceCampo = "PN00900300000001";
		if ( D("B12")==3 ) {
			calcolato = round ( sePositivo(D("PN00900100000001") - D("RN02200600000001")) );	
			controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "7105", d.getInf().CONFERMA );		
		}
		
		// RIGHI RICORRENTI
		// VA7 R16
		// VA8 R17
		// VA9 R18
		for ( int m=1; m<=getNumMaxMod(); m++ ) {
			mod = Util.formNum(8,m);
			// Rows 19 to 21: columns 001 and 004 go to controllaCampoDiversoDa against 0.0 when
			// isPresenteDatoNelRigo finds data in the row, column 002 does so when column 003 is
			// present, and column 006 is compared with column 007 of the same row.
			for ( rigaI=19; rigaI<=21; rigaI++ ) {
				riga = getRiga( rigaI );
				// PAG. 14 VERIFICA 6403,6404
				codiceCampo = "PN" + riga + "001" + mod;
				if ( isPresenteDatoNelRigo("PN"+riga,mod) ) { // SE ESISTE ALMENO UN DATO DIVERSO DA ZERO NEL RIGO
					calcolato = 0.0;
					controllaCampoDiversoDa ( false, codiceCampo, "N3", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP );
				}
				// PAG. 14 VERIFICA 6400,6401,6402
				codiceCampo = "PN" + riga + "002" + mod;
				if ( checkPresente(S("PN" + riga + "003" + mod))  ) {
					calcolato = 0.0;
					controllaCampoDiversoDa ( false, codiceCampo, "AN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP );
				}
				// PAG. 14 VERIFICA 6405,6406
				codiceCampo = "PN" + riga + "004" + mod;
				if ( isPresenteDatoNelRigo("PN"+riga,mod) ) { // SE ESISTE ALMENO UN DATO DIVERSO DA ZERO NEL RIGO
					calcolato = 0.0;
					controllaCampoDiversoDa ( false, codiceCampo, "DA", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP );
				}
				//PAG. 14 C-G006
				codiceCampo = "PN" + riga + "006" + mod;
				calcolato = round ( D("PN" + riga + "007" + mod) );
				controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "7114", d.getInf().CONFERMA );
			}
			// Rows 22 to 26: column 001 gets two checks, the second comparing it with 0.0 when
			// checkQuadroAssente("CE") holds; columns 003 and 004 are each checked only when the
			// row has data and the other column of the pair is absent.
			for ( rigaI=22; rigaI<=26; rigaI++ ) {
				riga = getRiga( rigaI );
				// PAG. 15 NP001
				codiceCampo = "PN" + riga + "001" + mod;
				if ( isPresenteDatoNelRigo("PN"+riga,mod) ) { // SE ESISTE ALMENO UN DATO DIVERSO DA ZERO NEL RIGO
					calcolato = 0.0;
					controllaCampoDiversoDa ( false, codiceCampo, "DA", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP );
				}
				// PAG. 15 NP001
				codiceCampo = "PN" + riga + "001" + mod;
				if ( checkQuadroAssente("CE") ) { // SE QUADRO CE ASSENTE
					calcolato = 0.0;
					controllaUguaglianza ( false, codiceCampo, "DA", calcolato, "7012", d.getInf().CONFERMA );
				}
				// PAG. 15 VERIFICA 6200,6201
				codiceCampo = "PN" + riga + "002" + mod;
				if ( isPresenteDatoNelRigo("PN"+riga,mod) ) { // SE ESISTE ALMENO UN DATO DIVERSO DA ZERO NEL RIGO
					calcolato = 0.0;
					controllaCampoDiversoDa ( false, codiceCampo, "N3", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP );
				}
				// PAG. 15 VERIFICA 6202
				codiceCampo = "PN" + riga + "003" + mod;
				if ( isPresenteDatoNelRigo("PN"+riga,mod) ) { // SE ESISTE ALMENO UN DATO DIVERSO DA ZERO NEL RIGO
					if ( checkAssente(D("PN" + riga + "004" + mod)) ) {
						calcolato = 0.0;
						controllaCampoDiversoDa ( false, codiceCampo, "NU", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP );
					}
				}
				// PAG. 15 VERIFICA 6204,6205
				codiceCampo = "PN" + riga + "004" + mod;
				if ( isPresenteDatoNelRigo("PN"+riga,mod) ) {
					if ( checkAssente(D("PN" + riga + "003" + mod)) ) {
						calcolato = 0.0;
						controllaCampoDiversoDa ( false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP );
					}
				}
			}
		}

		// Second pass of the computed rules, now running after the checks above, followed by
		// postliquida as the final step.
		liquidaCalcolati();
		super.postliquida();
	}	

}
