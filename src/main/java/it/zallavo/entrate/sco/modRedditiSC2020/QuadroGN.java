/*
 * Runs the GN-section calculations and cross-checks of the return, building on the generic
 * QuadroGNGenerale logic. liquidaComponente first calls liquidaCalcolati, which sets GN006001,
 * then the superclass pass, then a long fixed sequence of checks, and ends with
 * super.postliquida(). Each step sets the shared codiceCampo and usually calcolato before a
 * controlla* call, so each step must assign both before its call. Later steps read GN rows handled
 * earlier, such as GN001003, GN003003, GN004001 and GN006001, so reordering the blocks changes
 * which values they see. Multi-module rows GN012–GN014, GN016 and GN027–GN034 are checked in loops
 * over every module up to getNumMaxMod().
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroGNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class QuadroGN extends QuadroGNGenerale{

	/**
	 * Hands every argument to the superclass constructor and also stores usaWarning in this
	 * instance's field.
	 */
	public QuadroGN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d,doc,quadroDaLiquidare,usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// Called after the superclass pass, so the superclass calculations run before GN006001 is
		// worked out.
		inizializzaVariabili();
		
		/** GN-006001 - calcolo **/
		
		codiceCampo = "GN00600100000001";
		if (isSoggettoOperativo()) {
			// Operating subject: the smaller of RF058003 and the clipped RF063001. Example:
			// RF058003 = 40000 and RF063001 = 30000 give 30000.
			calcolato = round(sePositivo(min(D("RF05800300000001"),sePositivo(D("RF06300100000001")))));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7015", d.getInf().CONFERMA);
		} else{
			// Non-operating subject: the same minimum, raised to RS125001 when that is larger.
			// Example: min 30000 with RS125001 = 35000 gives 35000.
			calcolato = round(sePositivo(max(min(D("RF05800300000001"),sePositivo(D("RF06300100000001"))),D("RS12500100000001"))));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7016", d.getInf().CONFERMA);
		}
	}
	
	@Override
	protected void liquidaComponente() {
		// Runs before the superclass pass and before the checks below, so GN006001 is handled
		// before GN004001, GN005001 and GN006002 read it.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		
		/** GN-000002 - controlli  **/
		
		codiceCampo = "GN00000200000001";
		// The CN presence check on GN000002 applies only when B18 is present.
		if(checkPresente(L("B18"))) {
			controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
		}
		
		/** GN-001001 - calcolo **/
		
		codiceCampo = "GN00100100000001";
		// GN001001 is compared by controllaMinoreUguale against GN001002. Example: GN001002 =
		// 50000 caps GN001001 at 50000.
		calcolato = round(sePositivo(D("GN00100200000001")));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
		
		/** GN-001001 - controlli **/
		
		codiceCampo = "GN00100100000001";
		if (!isEnteNonResPost())
		{
			// limite: minore tra 100000 e il 20% della somma di RF063 e RF073
			calcolato = round(sePositivo(min(100000,sePositivo(D("RF06300100000001") + D("RF07300200000001"))*0.20)));
			controllaMinoreUguale(false,"GN00100100000001", "NP", calcolato, "7001", d.getInf().CONFERMA);
		}
		
		/** GN-001002 - controllo **/
		
		codiceCampo = "GN00100200000001";
		if(!isEnteNonResPost())
		{
			// limite: minore tra 70000 e il 10% della somma di RF063 e RF073
			calcolato = round(sePositivo(min(70000,sePositivo(D("RF06300100000001") + D("RF07300200000001"))*0.10)));
			// This overload also receives GN001002 minus GN001001. Example: RF063 + RF073 = 500000
			// gives 50000, below the 70000 cap.
			controllaMinoreUguale(false,"GN00100200000001",D("GN00100200000001") - D("GN00100100000001"),"NP",calcolato,"7002",d.getInf().CONFERMA);
		}
		else
		{
			// Entities covered by isEnteNonResPost use a flat 70000 less RN006004 instead.
			// Example: RN006004 = 20000 gives 50000.
			calcolato = round(sePositivo(70000.0 - D("RN00600400000001")));
			controllaMinoreUguale(false,"GN00100200000001",D("GN00100200000001") - D("GN00100100000001"),"NP",calcolato,"7003",d.getInf().CONFERMA);
		}
		
		/** GN-001003 - calcolo **/
		
		codiceCampo = "GN00100300000001";
		// Example: RF063 + RF073 = 500000 with GN001002 = 50000 gives 450000.
		calcolato = round(sePositivo(D("RF06300100000001") + D("RF07300200000001") - D("GN00100200000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7004", d.getInf().CONFERMA);
		
		/** GN-002001 - calcolo **/
		codiceCampo = "GN00200100000001";
		// abs followed by sePositivo keeps this row non-negative whatever sign the RF063 + RF073
		// sum has.
		calcolato = round(sePositivo(abs(seNegativo(D("RF06300100000001") + D("RF07300200000001")))));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);


		/** GN-003001 - controllo **/
		
		codiceCampo = "GN00300100000001";
		calcolato = round(sePositivo(D("RF06800200000001")));
		controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7006", d.getInf().CONFERMA);

		/** GN-003002 - controllo **/

		codiceCampo = "GN00300200000001";
		calcolato = round(sePositivo(D("RF06800800000001")));
		controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7007", d.getInf().CONFERMA);

		// GN-003003 - calcolo (colonna 1 + colonna 2)
		codiceCampo = "GN00300300000001";
		calcolato = round(sePositivo(D("GN00300100000001")+D("GN00300200000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7008", d.getInf().BLOCCANTE_NO_BP);

		//
		// GN-004001 - controllo
		codiceCampo = "GN00400100000001";
		// percentuale dell'80%, elevata al 100% se B66 = 3 o se TR001001 e' presente e TR000000 assente
		double PERCENTUALE = 0.80;
		// Since && binds tighter than ||, this reads as B66 = 3, or TR001001 present together with
		// TR000000 absent.
		if (D("B66") == 3 || checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001"))){
			PERCENTUALE = 1;
		}
		A = sePositivo(D("GN00100300000001") + D("GN00300300000001") - D("GN00600100000001"));
		B= sePositivo(D("GN00100300000001")- D("GN00200100000001")  + D("GN00300300000001"))*PERCENTUALE;
		// The bound is the smaller of two values. Example: GN001003 = 450000, GN003003 = 50000,
		// GN006001 = 50000, GN002001 = 0 and 80% give min(450000, 400000) = 400000.
		calcolato = round(sePositivo(min(A,B)));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7009", d.getInf().BLOCCANTE_NO_BP);

		//
		// GN-004002 - controllo
		codiceCampo = "GN00400200000001";
		// GN004001 is subtracted here, so this step depends on the value checked just above.
		C = D("GN00100300000001") + D("GN00300300000001") - D("GN00600100000001") - D("GN00400100000001");
		// A negative remainder means GN004002 is expected absent. Otherwise it is capped at the
		// remainder. Example: 450000 + 50000 − 50000 − 400000 = 50000.
		if (C < 0) {
			controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(C));
			controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7010", d.getInf().BLOCCANTE_NO_BP);

		}
		//
		// GN-004004 - controllo sulla somma delle colonne 1, 2 e 3
		codiceCampo = "GN00400400000001";
		calcolato = round(sePositivo(D("GN00400100000001") + D("GN00400200000001") + D("GN00400300000001")));
		// Lower bound for GN004004: the sum of columns 1 to 3. The block below adds an upper bound
		// on the same field.
		controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7011", d.getInf().BLOCCANTE_NO_BP);

		//
		// GN-004004 - controllo sul limite delle perdite scomputabili
		codiceCampo = "GN00400400000001";
		double LIM1 = sePositivo(D("GN00100300000001") - D("GN00200100000001") + D("GN00300300000001"));
		double LIM2 = sePositivo(D("GN00100300000001") + D("GN00300300000001") - D("GN00600100000001"));
		double PERDITE_SCOMP = D("GN00400100000001") + D("GN00400200000001") + D("GN00400300000001") + D("RF06000100000001")-D("RF07200100000001");
		// The three-argument min takes the smallest. Example: LIM1 = 400000, LIM2 = 450000,
		// PERDITE_SCOMP = 120000 give 120000.
		double LIMITE = min(LIM1,LIM2,PERDITE_SCOMP);
		calcolato = round(sePositivo(LIMITE));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);
				

		//
		// GN-005001 - controllo
		codiceCampo = "GN00500100000001";
		double PERDITE_RF =D("RF06000100000001") - D("RF07200100000001") ;
		A = sePositivo(D("GN00100300000001")+D("GN00300300000001") - D("GN00600100000001"));
		// Example: RF060001 − RF072001 = 500000 and a value of 450000 from the line above give
		// 50000.
		calcolato = round(sePositivo(PERDITE_RF - A));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7013", d.getInf().CONFERMA);

		//
		// GN-005002 - controllo
		codiceCampo = "GN00500200000001";
		// GN005002 is expected absent when both GN002001 and GN005001 are absent. Otherwise it is
		// capped at their sum.
		if (checkAssente(D("GN00200100000001")) && checkAssente(D("GN00500100000001"))) {
			controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("GN00200100000001")+D("GN00500100000001")));
			controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7014", d.getInf().CONFERMA);
		}

		//
		// GN-006002 - calcolo
		codiceCampo = "GN00600200000001";

		// Shared by every branch below. Example: 450000 − 0 + 50000 − 120000 = 380000.
		A = D("GN00100300000001") - D("GN00200100000001") + D("GN00300300000001") - D("GN00400400000001");
		// soggetto operativo
		if (isSoggettoOperativo()) {
			calcolato = round(sePositivo(max(A,D("GN00600100000001"))));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7017", d.getInf().CONFERMA);
		}
		// soggetto non operativo, RF058003 assente e RS125001 negativo
		if(!isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && D("RS12500100000001") < 0 && A >= 0)
		{
			calcolato = round(sePositivo(A));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7017", d.getInf().CONFERMA);		
		}	
		if(!isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && D("RS12500100000001") < 0 && A < 0)
		{
			controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().CONFERMA);		
		}
			
		// soggetto non operativo, RF058003 presente o RS125001 non negativo
		if(!isSoggettoOperativo() && (checkPresente(D("RF05800300000001")) ||  D("RS12500100000001") >= 0)) {
			calcolato = round(sePositivo(max(A,D("GN00600100000001"))));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7017", d.getInf().CONFERMA);
		}

		//
		// GN-006003 - calcolo
		codiceCampo = "GN00600300000001";
		// GN006003 to GN006006 share out GN006002, less RS184001, one row at a time. Example:
		// GN006002 = 100000 and RS184001 = 10000 leave 90000. With the RS164/RS165 sum less
		// RN006005 at 30000, GN006003 is 30000.
		calcolato = round(sePositivo(min( D("RS16400100000001") + D("RS16500400000001") + D("RS16500300000001")+ D("RS16500200000001") - D("RN00600500000001"),sePositivo(D("GN00600200000001")-D("RS18400100000001")))));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7018", d.getInf().CONFERMA);

		//
		// GN-006004 - calcolo
		codiceCampo = "GN00600400000001";
		// Uses what is left after GN006003. Continuing the example, the cap is 60000, and the
		// RS113 difference less RN006006 may lower it.
		calcolato = round(sePositivo(min( D("RS11301200000001") - D("RS11301300000001") - D("RN00600600000001"),sePositivo(D("GN00600200000001")-D("GN00600300000001")-D("RS18400100000001")))));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7019", d.getInf().CONFERMA);
		//
		// GN-006005 - calcolo
		codiceCampo = "GN00600500000001";
		// The same pattern, after GN006003 and GN006004 have been taken out.
		calcolato = round(sePositivo(min( D("RS29000100000001") + D("RS29000200000001") + D("RS29000300000001") + D("RS29000400000001") + D("RS29000500000001") - D("RN00601000000001"),sePositivo(D("GN00600200000001")-D("GN00600300000001")-D("GN00600400000001")-D("RS18400100000001")))));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7020", d.getInf().CONFERMA);
		//
		// GN-006006 - calcolo
		codiceCampo = "GN00600600000001";
		// Unlike the rows before it, this takes the larger of RS184001 + RS174004 and the
		// remaining residue plus RS174004.
		calcolato = round(sePositivo(max(D("RS18400100000001") + D("RS17400400000001"),sePositivo(D("GN00600200000001")
				- D("GN00600300000001") - D("GN00600400000001") - D("GN00600500000001")+D("RS17400400000001")))));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7021", d.getInf().BLOCCANTE_NO_BP);


		//
		// GN-007001 - controllo
		codiceCampo = "GN00700100000001";
		// This lower bound on GN007001 applies only when section RN is absent.
		if (checkQuadroAssente("RN")) {
			calcolato = round(sePositivo(sum("RV066001")));
			controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7022", d.getInf().CONFERMA);
		}

		//GN-010001 - calcolo
		codiceCampo = "GN01000100000001";
		calcolato = round(sePositivo(D("RK00100100000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7023", d.getInf().CONFERMA);

		//GN-010001 - controllo
		calcolato = round(sePositivo(D("GN00700100000001") - D("GN00800100000001")));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7024", d.getInf().CONFERMA);
		//GN-011001 - calcolo
		codiceCampo = "GN01100100000001";
		// Example: GN007001 = 50000, GN008001 = 10000, GN010001 = 15000 give 25000.
		calcolato = round(sePositivo(D("GN00700100000001")-D("GN00800100000001")-D("GN01000100000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7025", d.getInf().CONFERMA);

		// righi da GN012 a GN014: il codice di colonna 1 deve essere unico
		codiciUnici = new Hashtable<String,String>();  
		// The single codiciUnici table created just above goes to every controllaValoreUnico call
		// across all modules and rows 12 to 14.
		String mod=null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8,m);
			// Per ogni riga...
			for (rigaI = 12; rigaI <= 14; rigaI++) {
				riga = getRiga(rigaI);
				// Field codes are built from the row string from getRiga, a three-digit column and
				// the module string mod.
				codiceCampo = "GN" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("GN"+riga,mod)) controllaPresenza(false,codiceCampo, "N4", d.getInf().BLOCCANTE_NO_BP);

				if (isPresenteDatoNelRigo("GN"+riga,mod)) controllaValoreUnico(false,codiceCampo, "N4", "7026", d.getInf().BLOCCANTE_NO_BP,codiciUnici);
				codiceCampo = "GN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("GN"+riga,mod)) controllaPresenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			} 
		}


		codiceCampo = "GN01500100000001";
		// Upper bound for GN015001: the RS171002 sum plus RS172002–RS172004, less RQ062011 and
		// RQ043011.
		calcolato = round(sePositivo(sum("RS171002") + D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") -D("RQ06201100000001")-D("RQ04301100000001")));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7027", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "GN01500200000001";
		calcolato = round(sePositivo(sum("RS156002")));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7028", d.getInf().BLOCCANTE_NO_BP);

		// rigo GN016, per ogni modulo
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8,m);
			codiceCampo = "GN016001" + mod;
			// Column 1 must be present when column 5 of the same module is present.
			if (checkPresente(D("GN016005"+mod))) controllaPresenza(false,codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			codiceCampo = "GN016002" + mod;
			// The comparison of B63 with a fixed date decides whether column 2 goes through
			// controllaCampoDiversoDa with 2020.
			if (data1UgualeAData2(S("B63"),"31/12/2019")) {
				calcolato = 2020;
				controllaCampoDiversoDa(false,codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			}
			// The minimum year in column 2 depends on the code in column 1: 5 gives 2012, 6 or 7
			// gives 2015, 8 gives 2016, 9 gives 2018.
			if (D("GN016001"+mod) == 5) {
				calcolato = 2012;
				controllaMaggioreUguale(false,codiceCampo, "DA", calcolato, "7030", d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("GN016001"+mod) == 6 || D("GN016001"+mod) == 7) {
				calcolato = 2015;
				controllaMaggioreUguale(false,codiceCampo, "DA", calcolato, "7031", d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("GN016001"+mod) == 8) {
				calcolato = 2016;
				controllaMaggioreUguale(false,codiceCampo, "DA", calcolato, "7032", d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("GN016001"+mod) == 9) {
				calcolato = 2018;
				controllaMaggioreUguale(false,codiceCampo, "DA", calcolato, "7033", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "GN016003" + mod;
			// valori ammessi in colonna 3 secondo l'anno di colonna 2
			if (L("GN016002"+mod) == 2017) {
				controllaCampoInclusoNelRange(false,codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 2, 3 });
			} else
				if (L("GN016002"+mod) == 2013) {
					controllaCampoInclusoNelRange(false,codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 1 });
				} else
					if (L("GN016002"+mod) >= 2018) {
						controllaCampoInclusoNelRange(false,codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 2, 3, 4 });
					} else controllaAssenzaEIns(false,codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			codiceCampo = "GN016005" + mod;

			// Column 5 is capped by column 4 only when column 4 is present.
			if (checkPresente(D("GN016004"+mod))) {
				calcolato = round(sePositivo(D("GN016004"+mod)));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7037", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "GN016006" + mod;
			if (checkPresente(D("GN016009" + mod))) {
				controllaPresenza(false,codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "GN016007" + mod;
			// Column 7 is expected absent for years before 2017 in column 6, and limited to the
			// codes 0–6 for exactly 2017.
			if (L("GN016006"+mod) < 2017) {
				controllaAssenzaEIns(false,codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			} else
				if (L("GN016006"+mod) == 2017) {
					controllaCampoInclusoNelRange(false,codiceCampo, "N1", "7038", d.getInf().BLOCCANTE_NO_BP, new int[] { 0, 1, 2, 3, 4, 5, 6 });
				}
			codiceCampo = "GN016009" + mod;
			// Column 9 becomes required once column 6 is present, and is capped by column 8 when
			// that is present.
			if (checkPresente(L("GN016006"+mod))) {
				controllaPresenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			if (checkPresente(D("GN016008" + mod))) {
				calcolato = round(sePositivo(D("GN016008" + mod)));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7039", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "GN016010" + mod;
			if (checkPresente(D("GN016012" + mod))) {
				controllaPresenza(false,codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			// With column 12 present and B63 matching the date, column 10 must equal 2019. In
			// every other case, including column 12 absent, it is capped at 2020.
			if (checkPresente(D("GN016012" + mod)) && data1UgualeAData2(S("B63"),"31/12/2019")) {
				calcolato = 2019;
				controllaUguaglianza(false,codiceCampo, "DA", calcolato, "7040", d.getInf().BLOCCANTE_NO_BP);
			} else {
				calcolato = 2020;
				controllaMinoreUguale(false,codiceCampo, "DA", calcolato, "7041", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "GN016011" + mod;
			// Column 11 is expected absent whenever column 10 is absent.
			if (checkAssente(L("GN016010"+mod))) {
				controllaAssenzaEIns(false,codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			}

		}
		
		//
		// GN-017001 - controllo
		codiceCampo = "GN01700100000001";
		// When both RQ043015 and RQ062015 are absent, the lower bound also includes CE026001.
		if (checkAssente(D("RQ04301500000001")) && checkAssente(D("RQ06201500000001"))) {
			calcolato = round(sePositivo(D("CE02600100000001")+D("RF06800300000001")));
			controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7042", d.getInf().CONFERMA);

		} else {
			calcolato = round(sePositivo(D("RF06800300000001")));
			controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7043", d.getInf().CONFERMA);
		}

		//
		// GN-018001 - controllo
		codiceCampo = "GN01800100000001";
		// A fixed cap, independent of any other field.
		calcolato = 80000;
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7044", d.getInf().CONFERMA);
		//
		// GN-018002 - controllo
		codiceCampo = "GN01800200000001";
		calcolato = round(sePositivo(D("RF06800400000001")));
		controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7045", d.getInf().CONFERMA);
		//
		// GN-019001 - controllo
		codiceCampo = "GN01900100000001";
		calcolato = round(sePositivo(D("RF06800500000001")+sum("RS108002")));
		controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7046", d.getInf().CONFERMA);
		//
		// GN-021002 - controllo
		codiceCampo = "GN02100200000001";
		// RK017004 si considera solo se RK017002 = 1
		A = D("RK01700400000001");
		if (D("RK01700200000001") != 1) A = 0;
		// The RK018004 and RK019004 totals come from sum over those columns.
		calcolato = round(sePositivo(D("RF06800700000001") + A + sum("RK018004") + sum("RK019004")));
		controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7047", d.getInf().CONFERMA);


		//
		// GN-021003 - calcolo
		codiceCampo = "GN02100300000001";
		calcolato = round(sePositivo(sommaCondizionata(4,"RK10","RK11",2,1)));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7048", d.getInf().CONFERMA);

		//
		// GN-021005 - calcolo
		codiceCampo = "GN02100500000001";
		// Example: GN021001 = 10000, GN021002 = 5000, GN021003 = 3000, GN021004 = 1000 give 13000.
		calcolato = round(sePositivo(D("GN02100100000001")+D("GN02100200000001")-D("GN02100300000001")+D("GN02100400000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7049", d.getInf().CONFERMA);

		//
		// GN-022001 - controllo
		codiceCampo = "GN02200100000001";
		// Example: RS113012 = 50000, RS113013 = 10000, GN006004 = 20000 give 20000. RS113011 =
		// 25000 gives 5000, so the cap is 15000.
		calcolato = round(sePositivo(sePositivo(D("RS11301200000001") - D("RS11301300000001") - D("GN00600400000001"))
				- sePositivo(D("RS11301100000001") - D("GN00600400000001"))));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7050", d.getInf().CONFERMA);

		//
		// GN-022002 - controllo
		codiceCampo = "GN02200200000001";
		// The same pattern as GN022001, applied to the RS164/RS165 group and GN006003.
		A = D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001");
		calcolato = round(sePositivo(sePositivo(A - D("GN00600300000001"))
				- sePositivo(D("RS16500500000001") - D("GN00600300000001"))));
		controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7051", d.getInf().CONFERMA);

		// righi da GN027 a GN034, per ogni modulo
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8,m);
			// For rows 27–29 in each module, column 4 is capped by column 5 even when the row is
			// otherwise empty.
			for (rigaI = 27; rigaI <= 29; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "GN" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("GN"+riga,mod)) controllaPresenza(false,codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "GN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("GN"+riga,mod)) controllaPresenza(false,codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "GN" + riga + "004" + mod;
				calcolato = round(sePositivo(D("GN" + riga + "005" + mod)));
				controllaMinoreUguale(false,codiceCampo, "NP", calcolato, "7052", d.getInf().CONFERMA);
			}
			for (rigaI = 30; rigaI <= 34; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "GN" + riga + "001" + mod;
				// In rows 30–34, column 1 is required for a filled row only when section CE is
				// present. With CE absent, column 1 is expected absent.
				if (isPresenteDatoNelRigo("GN"+riga,mod) && checkQuadroPresente("CE")) controllaPresenza(false,codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "GN" + riga + "001" + mod;
				if (checkQuadroAssente("CE")) controllaAssenzaEIns(false,codiceCampo, "DA", d.getInf().CONFERMA);
				codiceCampo = "GN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("GN"+riga,mod)) controllaPresenza(false,codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				// colonne 3 e 4: almeno una delle due deve essere presente
				codiceCampo = "GN" + riga + "003" + mod;
				// The two lines together require column 3 or column 4 in every filled row.
				if (isPresenteDatoNelRigo("GN"+riga,mod) && checkAssente(D("GN" + riga + "004" + mod))) controllaPresenza(false,codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "GN" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("GN"+riga,mod) && checkAssente(D("GN" + riga + "003" + mod))) controllaPresenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		//
		// GN-036001 - calcolo
		codiceCampo = "GN03600100000001";
		calcolato = round(sePositivo(D("RF12100200000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7053", d.getInf().CONFERMA);

		//
		// GN-036002 - controllo
		codiceCampo = "GN03600200000001";
		// When RF122004 is below RF122001 − RF122003, GN036002 must lie in a range starting at
		// RF120002. Example: 10000 − 2000 − 3000 = 5000 gives the range RF120002 to RF120002 +
		// 5000.
		if (D("RF12200400000001") < D("RF12200100000001") - D("RF12200300000001")) {
			controllaCampoCompresoTra(false,codiceCampo, "NP", "7054", d.getInf().CONFERMA, D("RF12000200000001"),
					D("RF12000200000001") + D("RF12200100000001") - D("RF12200300000001") - D("RF12200400000001"));
		} else {
			// Otherwise GN036002 must match RF120002.
			calcolato = round(sePositivo(D("RF12000200000001")));
			controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7055", d.getInf().CONFERMA);
		}

		//
		// GN-036003 - calcolo
		codiceCampo = "GN03600300000001";
		calcolato = round(sePositivo(D("RF12100500000001")));
		controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7056", d.getInf().CONFERMA);

		// The superclass post-step runs once, after every GN check above has run.
		super.postliquida();
	}

}
