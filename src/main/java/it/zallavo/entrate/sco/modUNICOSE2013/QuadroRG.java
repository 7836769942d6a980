/*
 * Checks and recomputes the rows of the RG section in a single pass of liquidaComponente, starting
 * from the activity-type boxes and revenue rows and ending with the final income in RG32. Each row
 * works on fields named by sixteen-character codes and writes derived totals with inserisciCampo.
 * Any broken rule is reported through DIA with a level (mostly an InfUnico constant), a message
 * code, the field and the values involved. Later rows use totals written by earlier ones: RG11 and
 * RG23 feed RG24, which feeds RG27, then RG30, RG31 and RG32, so the steps must keep their order.
 * The two constructor values kept as fields steer the rest: rcAppo goes to ParametriStudiCause,
 * and soggettoOperativo picks the floor used in the RG31 limits.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2012.SezCodAtt;

public class QuadroRG extends Quadro {

	/**
	 * When true, the RG31 limits use only the RG25 column 1 minimum as their floor; when false,
	 * they use the larger of that and RS057 column 1.
	 */
	private boolean soggettoOperativo = false;
    /**
     * Passed unchanged to ParametriStudiCause, its only use in this class.
     */
    int rcAppo;
	
	@Override
	protected void liquidaComponente() {
		long mioRG0201, mioRG0202, mioRG1101, mioRG0602, mioRG0701;
		double comodo = 0;
		// Same field later read as ricaviForfetarioArt145; both names appear in the RG4 bands and
		// in the threshold check.
		double RG4 = D("RG00400200000001");

        String codice;
        long calcolato;

	    int indmod = 0;
	    long appo = 0;
	    String nMod = "";
	    int numMaxModRS;
	   
	    // Upper bound of the RS module loop that totals RG6 and RG7.
	    numMaxModRS = doc.dich.maxModuliDaQuadro("RS");

		// The computed rows RG11, RG23, RG24, RG27 columns 1 and 2, RG30 and RG32 are set to zero
		// first; each is written again further down, except RG27 column 1 when there is no minimum
		// income.
		inserisciCampo("RG01100100000001",0);
		inserisciCampo("RG02300100000001",0);
		inserisciCampo("RG02400100000001",0);
		inserisciCampo("RG02700100000001",0);
		inserisciCampo("RG02700200000001",0);
		inserisciCampo("RG03000100000001",0);
		inserisciCampo("RG03200100000001",0);

		// Caselle del tipo di attivita': al massimo una barrata
		appo = L("RG00000100000001") + L("RG00000200000001") + L("RG00000300000001");
		// Each box counts 1 when ticked, so a sum of 2 or 3 means more than one is ticked; message
		// 1502 is raised on the first box.
		if(appo > 1) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "1502", "RG00000100000001", "", "");
		};

		// Sezione codice attivita' e parametri
		SezCodAtt sez = new SezCodAtt(d,doc,getQuadro());
		// The activity-code section and the parameters run with the same trace, document and
		// section name before any row check.
		sez.liquida();

		ParametriStudiCause par = new ParametriStudiCause(d,doc,getQuadro(),1,"B15","B16","B180",rcAppo);
		par.liquida();
		
		// Rigo RG2, colonna 1
		mioRG0201 = Math.max(0, L("RG00200300000001"));

		if(L("RG00200100000001") > mioRG0201) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG00200100000001", S("RG00200100000001"), mioRG0201);
		};

		// Rigo RG2, colonna 2: richiede una delle caselle del tipo di attivita'
		if(doc.dich.esisteCampo("RG00200200000001") && L("RG00000100000001") == 0 && L("RG00000200000001") == 0 && L("RG00000300000001") == 0) {
			// Column 2 present with none of the three boxes ticked gives message 1300 and skips
			// the column 2 upper-bound check.
			DIA(((InfUnico) d.getInf()).CONFERMA, "1300", "RG00200200000001", "", "");
		} else {
			mioRG0202 = L("RG00200300000001");

			if(L("RG00200200000001") > mioRG0202) {
				DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG00200200000001", S("RG00200200000001"), mioRG0202);
			};
		}

		// Rigo RG4: la colonna 2 richiede la colonna 1
		if(doc.dich.esisteCampo("RG00400200000001") && L("RG00400100000001") == 0) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RG00400100000001", "", "");
		};

		// Rigo RG5
		codice = "RG00500100000001";
		// RG5 column 1 may not exceed column 3, as for RG2.
		calcolato = L("RG00500300000001");

		if(L(codice) > calcolato) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
		};

		// Righi RG6 e RG7: totali dai moduli RS riferiti al quadro RG
		mioRG0602 = 0;
		mioRG0701 = 0;

		// Only RS modules whose RS001001 field holds "RG" count; their RS018 and RS020 column 1
		// values add up to the RG6 column 2 and RG7 column 1 minimums. With no RS modules, both
		// totals stay 0.
		for(indmod=1;indmod<=numMaxModRS;indmod++) {
			nMod = Util.formNum(8, indmod);
			if(S("RS001001" + nMod).equals("RG")) {
				mioRG0602 += L("RS018001" + nMod);
				mioRG0701 += L("RS020001" + nMod);
			};	

		}	

		// Rigo RG6, colonna 2 non inferiore al calcolato
		if(L("RG00600200000001")<mioRG0602){
			// In assistance mode the shortfall is reported on the checked column with level 4 and
			// message 5262; otherwise message 5203 is raised on RG6 column 1, not column 2.
			if(((InfUnico) d.getInf()).ASSISTENZA)
				DIA(4, "5262", "RG00600200000001", S("RG00600200000001"), mioRG0602);
			else
				DIA(((InfUnico) d.getInf()).CONFERMA, "5203", "RG00600100000001", S("RG00600100000001"), mioRG0602);
		};

		// Rigo RG7, colonna 1 non inferiore al calcolato
		if(L("RG00700100000001")<mioRG0701){
			if(((InfUnico) d.getInf()).ASSISTENZA)
				DIA(4, "5262", "RG00700100000001", S("RG00700100000001"), mioRG0701);
			else
				DIA(((InfUnico) d.getInf()).CONFERMA, "5203", "RG00700100000001", S("RG00700100000001"), mioRG0701);
		};

		// RG6 column 1 may not exceed column 2.
		if(L("RG00600100000001")>L("RG00600200000001")){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5273", "RG00600100000001", S("RG00600100000001"), L("RG00600200000001"));
		};


		// Rigo RG10
		codice = "RG01000500000001";
		calcolato = (L("RG01000100000001") + L("RG01000200000001")+ L("RG01000300000001")+ L("RG01000400000001"));

		// Column 5 must be at least the sum of columns 1 to 4; e.g. 100, 200, 0 and 50 need at
		// least 350.
		if(L(codice) < calcolato) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1403", codice, S(codice), calcolato);
		};


		// Rigo RG11
		mioRG1101 = L("RG00200300000001") + L("RG00300100000001") + L("RG00400200000001") + L("RG00500300000001") + L("RG00600200000001") + L("RG00700100000001") + L("RG00800100000001") + L("RG00900100000001") + L("RG01000500000001");

		// RG11 is the sum of RG2 col 3, RG3, RG4 col 2, RG5 col 3, RG6 col 2, RG7, RG8, RG9 and
		// RG10 col 5; RG24 below reads this written total.
		inserisciCampo("RG01100100000001", mioRG1101);

		if(L("RG01100100000001") != mioRG1101) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RG01100100000001", S("RG01100100000001"), mioRG1101);
		};

		// Soglie dei ricavi del rigo RG4 (solo in assistenza)
		if(((InfUnico) d.getInf()).ASSISTENZA && (
				(L("RG00400100000001") == 1 && RG4> 309874) || 
				(L("RG00400100000001") == 2 && RG4> 516456))) {

			// Raised only in assistance mode, as a warning, when RG4 column 2 exceeds the
			// threshold for column 1 value 1 or 2; other column 1 values are not checked.
			DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI, "1027", "RG00400100000001", S("RG00400100000001"), "");

		};

		{

			// Controlli sulla colonna 1 del rigo RG21
			double calcolatoA=0, calcolatoB=0, valoreCalcolato=0;

			codice = "RG02100100000001";
			boolean presenzaCasella1 =	L("RG00000100000001") == 1;
			boolean presenzaCasella2 =	L("RG00000200000001") == 1;
			boolean presenzaCasella3 =	L("RG00000300000001") == 1  ;
			double ricaviForfetarioArt145 = D("RG00400200000001");
			int casellaRicaviForf =	I("RG00400100000001");

			// Quota dai ricavi del rigo RG2, colonna 2, secondo la casella barrata
			double ricaviForfetario =	D("RG00200200000001");
			// Box 1 takes 75%, box 2 91% and box 3 97% of RG2 column 2, rounded; e.g. 10000 with
			// box 1 gives 7500. The first ticked box wins, and with no box ticked calcolatoA stays
			// 0.
			if(presenzaCasella1 ==	true) {

				calcolatoA = Math.round(ricaviForfetario * 0.75);

			} else if (presenzaCasella2 ==	true) {

				calcolatoA = Math.round(ricaviForfetario * 0.91);

			} else if (presenzaCasella3 ==	true) {

				calcolatoA = Math.round(ricaviForfetario * 0.97);

			}

			// Quota dai ricavi del rigo RG4, a scaglioni secondo la colonna 1
			if (casellaRicaviForf == 1 && ricaviForfetarioArt145 <= 15493.71) {

				// RG4 and ricaviForfetarioArt145 hold the same field, so this is 85% of it up to
				// the first band limit.
				calcolatoB = Math.round(0.85 * RG4);

			} else if (casellaRicaviForf == 1 && ricaviForfetarioArt145 > 15493.71 && ricaviForfetarioArt145 <= 400000) {

				// The constant is about 0.85 × 15493.71, so the two bands meet; e.g. 20000 gives
				// 13169.65 + 0.75 × 4506.29 = 16549.37, rounded to 16549. Above 400000, calcolatoB
				// stays 0.
				calcolatoB = Math.round(13169.65 + 0.75 * (ricaviForfetarioArt145 - 15493.71));

			} else if (casellaRicaviForf == 2 && ricaviForfetarioArt145 <= 25822.84) {

				calcolatoB = Math.round(0.9 * ricaviForfetarioArt145);

			} else if (casellaRicaviForf == 2 && ricaviForfetarioArt145 > 25822.84 && ricaviForfetarioArt145 <= 700000) {

				// Likewise 23240.56 is about 0.9 × 25822.84; above 700000, or with column 1 other
				// than 1 or 2, calcolatoB stays 0.
				calcolatoB = Math.round(23240.56 + 0.85 * (ricaviForfetarioArt145 - 25822.84));

			}
			// With only RG2 revenue, the expected column 1 is calcolatoA and a gap above 1 is
			// reported. With both revenue fields at zero no branch runs, and column 1 is left
			// unchecked.
			if(ricaviForfetario > 0 && ricaviForfetarioArt145 == 0) {
				valoreCalcolato = calcolatoA;
				
				inserisciCampo(codice, valoreCalcolato);
				if( Math.abs( D(codice) - valoreCalcolato) > 1) {
					DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), valoreCalcolato);
				}
			} else if (ricaviForfetario == 0 && ricaviForfetarioArt145 > 0) {
				valoreCalcolato = calcolatoB;
				
				inserisciCampo(codice, valoreCalcolato);
				if( Math.abs( D(codice) - valoreCalcolato) > 1) {
					DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), valoreCalcolato);
				}
			} else if (presenzaCasella2 ==	true && ricaviForfetarioArt145 > 0) {
				// Both revenue fields with box 2: the two quotas are added, e.g. 9100 + 9000 =
				// 18100.
				valoreCalcolato = calcolatoA + calcolatoB;
				
				inserisciCampo(codice, valoreCalcolato);
				if( Math.abs( D(codice) - valoreCalcolato) > 1) {
					DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), valoreCalcolato);
				}
			} else if ((presenzaCasella1 ==	true || presenzaCasella3 ==	true) && ricaviForfetarioArt145 > 0) {
				// With box 1 or 3 and both fields, only a range is checked, with a tolerance of 2,
				// from the smaller quota to their sum; e.g. quotas 7500 and 8500 allow 7498 to
				// 16002.
				double minimo = Math.min(calcolatoA, calcolatoB);
				double massimo = calcolatoA + calcolatoB;
				if(D(codice) > massimo + 2) {
					DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), massimo);
				}
				if(D(codice) < minimo - 2) {
					DIA(((InfUnico) d.getInf()).CONFERMA, "5254", codice, S(codice), minimo);
				}
			}



		}

		// Rigo RG21
		codice = "RG02100600000001";
		// Column 6 must be at least the sum of columns 1 to 5.
		calcolato = L("RG02100100000001") + L("RG02100200000001")+ L("RG02100300000001")+ L("RG02100400000001")+ L("RG02100500000001");

		if(L(codice) < calcolato) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1405", codice, S(codice), calcolato);
		};

		// Rigo RG23
		calcolato = L("RG01200100000001") + L("RG01300100000001")+ L("RG01400100000001")+ L("RG01500100000001")+ L("RG01600100000001") + L("RG01700100000001") + L("RG01800100000001") + L("RG01900100000001") + L("RG02000100000001") + L("RG02100600000001") + L("RG02200100000001");

		// Total of RG12 to RG20, RG21 column 6 and RG22; RG24 reads it back.
		inserisciCampo("RG02300100000001", calcolato);

		if(L("RG02300100000001") != calcolato) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RG02300100000001", S("RG02300100000001"), calcolato);
		};

		// Rigo RG24
		calcolato = L("RG01100100000001") - L("RG02300100000001");

		// RG11 minus RG23, both as written above.
		inserisciCampo("RG02400100000001", calcolato);

		if(L("RG02400100000001") != calcolato) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RG02400100000001", S("RG02400100000001"), calcolato);
		};

		// Rigo RG25
		if(L("RG02500100000001") > L("RG02500200000001")) {
			// RG25 column 1 may not exceed column 2.
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RG02500100000001", S("RG02500100000001"), L("RG02500200000001"));
		};

		long redditoMinimo = L("RG02500100000001");

		// Business income before the minimum: RG24 plus RG25 column 2 minus RG26.
		long redditoImpresa = L("RG02400100000001") + L("RG02500200000001") - L("RG02600100000001");

		// With a minimum income in RG25, RG27 col. 1 holds the amount by which the minimum exceeds
		// the business income, 0 when it does not. Col. 2 is then the larger of the two.
		if(redditoMinimo != 0) {
			// Rigo RG27
			// Esiste il reddito minimo (rigo RG25)
			codice = "RG02700100000001";
			// Reduces to the larger of the two minus redditoImpresa; e.g. minimum 5000 with
			// business income 3000 gives 2000, and with business income 8000 gives 0.
			calcolato = L("RG02600100000001") - L("RG02400100000001") - L("RG02500200000001") + Math.max(redditoMinimo,redditoImpresa);
			inserisciCampo(codice, calcolato);

			if(L(codice) != calcolato) {
				DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), calcolato);
			};
			calcolato = Math.max(redditoMinimo,redditoImpresa);
		} else {
			// Without a minimum, column 2 is the business income itself and may be negative.
			calcolato = redditoImpresa;	
		}

		codice = "RG02700200000001";
		inserisciCampo(codice, calcolato);
		if(L(codice) != calcolato) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice), calcolato);
		};


		// Rigo RG28
		long limite_reddito = Math.max(0, L("RG02700200000001") - L("RG02500100000001"));

		// limite_reddito is RG27 column 2 less the RG25 minimum, floored at 0, and RG28 may not
		// exceed it.
		if(limite_reddito == 0 && L("RG02800100000001") > 0) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG02800100000001", S("RG02800100000001"), limite_reddito);
		};
		if(L("RG02800100000001") > limite_reddito) {
	    	DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG02800100000001", S("RG02800100000001"), limite_reddito);
	    };
		
	    // Rigo RG29
	    if(L("RG02700200000001") < 0 && L("RG02900100000001") > Math.abs(L("RG02700200000001"))) {
	    	// With a loss in RG27 column 2, RG29 may not exceed its size; with a positive RG27
	    	// column 1, it may not exceed that either.
	    	DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG02900100000001", S("RG02900100000001"), Math.abs(L("RG02700200000001")));
	    };
	    if(L("RG02700100000001") > 0 && L("RG02900100000001") > L("RG02700100000001")) {
	    	DIA(((InfUnico) d.getInf()).CONFERMA, "1027", "RG02900100000001", S("RG02900100000001"), L("RG02700100000001"));
	    };
	    
	    // Rigo RG30
	    if (L("RG02500100000001") == 0) {
	    	// Without a minimum, this is RG27 column 2 plus RG29 minus RG28; with one, that value
	    	// is raised to the minimum, e.g. minimum 5000 and 6000 + 0 − 2000 = 4000 give 5000.
	    	calcolato = L("RG02700200000001") + L("RG02900100000001") - L("RG02800100000001");
		} else {
			calcolato = Math.max(L("RG02500100000001"), L("RG02700200000001") + L("RG02900100000001") - L("RG02800100000001"));
		}

	    inserisciCampo("RG03000100000001", calcolato);
	    if(L("RG03000100000001") != calcolato) {
	    	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RG03000100000001", S("RG03000100000001"), calcolato);
	    };

	    // Rigo RG31
	    double percentuale = 0.8;
	    // B66 equal to 3 lets RG31 column 1 reach the whole of RG30 instead of 80%.
	    if( I("B66") == 3 ) {
	    	percentuale = 1;
	    }
	    // Colonna 1
	    if(L("RG03000100000001") <= 0) {
	    	// With no positive RG30, the mere presence of column 1 is reported.
	    	if(doc.dich.esisteCampo("RG03100100000001"))
		    	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5334", "RG03100100000001", S("RG03100100000001"), "");
	    } else {
	    	if( !soggettoOperativo) {
				comodo = Math.max(L("RS05700100000001"), L("RG02500100000001"));
			} else {
				comodo = L("RG02500100000001");
			};
			// Cap for column 1: the smaller of the rounded share of RG30 and RG30 less the floor,
			// never below 0; e.g. RG30 10000, floor 3000 and 80% give min(8000, 7000) = 7000.
			comodo = Math.min(Math.round(L("RG03000100000001") * percentuale), L("RG03000100000001") - comodo);

			if( comodo < 0) {
				comodo = 0;
			};
			
		    if(L("RG03100100000001") > comodo) {
		    	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RG03100100000001", S("RG03100100000001"), comodo);
		    };
	    }	
	    
	    // Colonna 2
	    if(L("RG03000100000001") - L("RG03100100000001") <= 0) {
	    	if(doc.dich.esisteCampo("RG03100200000001"))
		    	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5335", "RG03100200000001", S("RG03100200000001"), "");
	    } else {
	    	if( !soggettoOperativo ) {
				comodo = Math.max(L("RS05700100000001"), L("RG02500100000001"));
			} else {
				comodo = L("RG02500100000001");
			};
			// Column 2 may use what RG30 leaves after the floor and column 1, e.g. 10000 − 3000 −
			// 7000 = 0.
			comodo = L("RG03000100000001") - comodo - L("RG03100100000001");
			if( comodo < 0) {
				comodo = 0;
			};
			
		    if(L("RG03100200000001") > comodo) {
		    	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RG03100200000001", S("RG03100200000001"), comodo);
		    };
	    }	
	    
	    // Colonna 3
	    if(L("RG03000100000001") - L("RG03100100000001") - L("RG03100200000001") <= 0) {
	    	// Column 3 is reported when columns 1 and 2 already use up RG30.
	    	if(doc.dich.esisteCampo("RG03100300000001"))
		    	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5336", "RG03100300000001", S("RG03100300000001"), "");
	    } else {
	    	if( !soggettoOperativo ) {
				comodo = Math.max(L("RS05700100000001"), L("RG02500100000001"));
			} else {
				comodo = L("RG02500100000001");
			};
			// Column 3 gets what remains after the floor and columns 1 and 2.
			comodo = L("RG03000100000001") - comodo - L("RG03100100000001") - L("RG03100200000001");
			if( comodo < 0) {
				comodo = 0;
			};
			
		    if(L("RG03100300000001") > comodo) {
		    	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027", "RG03100300000001", S("RG03100300000001"), comodo);
		    };
	    }	
	    
	    // Colonna 4
	    // Controllo del totale

	    comodo = L("RG03100100000001") + L("RG03100200000001") + L("RG03100300000001");
	    
	    // Column 4 must be at least the sum of columns 1 to 3; comodo is reused here as that sum.
	    if( L("RG03100400000001") < comodo  ) {
	    	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5337", "RG03100400000001", S("RG03100400000001"), comodo);
	    }
	    
	    // Rigo RG32
	    if (L("RG03100100000001") < 0) {
			// With a negative RG31 column 1, RG32 equals RG30; otherwise it is RG30 less RG31
			// column 4.
			calcolato = L("RG03000100000001");
	    } else {
	    	calcolato = L("RG03000100000001") - L("RG03100400000001");
	    }
	    inserisciCampo("RG03200100000001", calcolato);
	    if( L("RG03200100000001") != calcolato) {
	    	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", "RG03200100000001", S("RG03200100000001"), calcolato);
	    };
	}

	/**
	 * Registers the section as "RG" with the parent and keeps the two values that
	 * liquidaComponente uses.
	 */
	public QuadroRG(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo, int rcAppo) {
		super(d, doc, "RG", quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;
		this.rcAppo = rcAppo;
	}

}
