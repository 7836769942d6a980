/*
 * Recomputes each RQ-coded field from other RQ, RS, RN, RU, RV, GN, TN and TR codes, then passes
 * the result to a controlla* call with an error code and a severity from d.getInf(). QuadroRQ
 * extends QuadroRQGenerale and overrides three phases: preliquidaComponente only delegates,
 * liquidaCalcolati adds a variable reset, and liquidaComponente runs the whole check sequence and
 * closes with super.postliquida(). Every step first sets the shared codiceCampo and calcolato
 * fields and then hands them to a check. The step order follows the dependency chain, because many
 * formulas read codes handled in earlier steps. The RQ043 and RQ062 blocks follow the same scheme
 * with different rates and sources, as do the RQ044 to RQ047 and RQ063 to RQ066 blocks.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRQGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Per-field check rules for the RQ section, layered on the generic RQ behaviour of
 * QuadroRQGenerale, whose shared fields (codiceCampo, calcolato, A, riga, rigaI, usaWarning) every
 * step reads or writes.
 */
public class QuadroRQ extends QuadroRQGenerale {

	/**
	 * Passes all arguments to the superclass and also stores usaWarning here, which many checks
	 * below pass as their first argument.
	 */
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		// The superclass pass runs first and inizializzaVariabili runs after it, so any variables
		// it resets are fresh once this override returns.
		super.liquidaCalcolati();
		inizializzaVariabili();
		
	}

	@Override
	protected void liquidaComponente() {
		// liquidaCalcolati runs before the superclass component pass, so inizializzaVariabili runs
		// here and again two lines below, just before the field checks start.
		liquidaCalcolati();
		
		super.liquidaComponente();
		inizializzaVariabili();
		
/**<00>*/	codiceCampo = "RQ04300300000001"; 
			// RQ043003 is the plain sum of RQ043001 and RQ043002, with no sePositivo wrapper, so a
			// negative total reaches the check unchanged; unlike the other fields here it is
			// checked with type "NU".
			calcolato = round(D("RQ04300100000001")+D("RQ04300200000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7262", d.getInf().BLOCCANTE_NO_BP);	
			
/**<01>*/	codiceCampo = "RQ04300400000001";    double PERCENTUALE = 0.80;
	        if (D("B66")==3.0 || (checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001")))) PERCENTUALE = 1.0;
			calcolato = round(sePositivo(D("RQ04300300000001")*PERCENTUALE));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7263", d.getInf().CONFERMA);	

/**<02>*/	codiceCampo = "RQ04300500000001";
			// RQ043005 is what RQ043003 leaves after RQ043004, so it depends on the entered
			// RQ043004 and not on the bound from the previous step.
			calcolato = round(sePositivo(D("RQ04300300000001")-D("RQ04300400000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7264", d.getInf().CONFERMA);

/**<03>*/	codiceCampo = "RQ04300600000001";
	        // RQ043006 takes the smaller of the RS164/RS168 sum and the part of RQ043003 left
	        // after fields 004 and 005. For example, sources of 3000 and a remainder of 2000 give
	        // 2000.
	        calcolato = round(sePositivo(min(D("RS16400100000001")+D("RS1680A100000001")+D("RS1680A200000001")+D("RS1680A300000001"),sePositivo(D("RQ04300300000001")-D("RQ04300400000001")-D("RQ04300500000001")))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7265", d.getInf().CONFERMA);

/**<04>*/	codiceCampo = "RQ04300700000001";
			// Each of fields 006, 007 and 008 deducts every earlier field from RQ043003 before
			// taking its min. RQ043007 is capped by RS114005 and RQ043008 by the RS294 and RS290
			// sum, so together they cannot use more than the remainder.
			calcolato = round(sePositivo(min(D("RS11400500000001"),sePositivo(D("RQ04300300000001")-D("RQ04300400000001")-D("RQ04300500000001")-D("RQ04300600000001")))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7266", d.getInf().CONFERMA);

/**<05>*/	codiceCampo = "RQ04300800000001";
			calcolato = round(sePositivo(min(D("RS29400100000001")+D("RS29400200000001")+D("RS29400300000001")+D("RS29400400000001")+D("RS29000500000001"),sePositivo(D("RQ04300300000001")-D("RQ04300400000001")-D("RQ04300500000001")-D("RQ04300600000001")-D("RQ04300700000001")))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7267", d.getInf().CONFERMA);	

/**<06>*/	codiceCampo = "RQ04300900000001";
	        // RQ043009 is the remainder after fields 004 to 008, with RS176001 added back.
	        calcolato = round(sePositivo(sePositivo(D("RQ04300300000001")-D("RQ04300400000001")-D("RQ04300500000001")-D("RQ04300600000001")-D("RQ04300700000001")-D("RQ04300800000001")+D("RS17600100000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7268", d.getInf().BLOCCANTE_NO_BP);

			
/**<07>*/	codiceCampo = "RQ04301000000001";
			// A rate of 0.035 applied to RQ043009 plus RS176002. For example, 100000 gives 3500,
			// plus RS176002, before rounding. The trailing true selects the
			// controllaUguaglianzaEIns overload taken by most rate-based fields here.
			calcolato = round(sePositivo((D("RQ04300900000001"))*(0.035)+D("RS17600200000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7269", d.getInf().BLOCCANTE_NO_BP, true);		
			
/**<08>*/	codiceCampo = "RQ04301100000001";
			// RQ043011 is bounded by the smaller of two amounts: RQ043013 minus RQ043012, and the
			// RS171 column-002 total plus RS172002 to RS172004, minus RN010001.
			calcolato = round(sePositivo(min(sePositivo(D("RQ04301300000001")-D("RQ04301200000001")),sePositivo(sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")-D("RN01000100000001")))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7270", d.getInf().BLOCCANTE_NO_BP);
		
/**<09>*/	codiceCampo = "RQ04301200000001";	A = sum("RS156002")-D("GN01500200000001")-D("TN01000200000001");
	
			// When B18 or B19 is present the bound is 26% of A. For example, A = 50000 gives
			// 13000. The else branch uses RS156003 minus RN010002 only when both B18 and B19 are
			// absent; in any other case no check is made.
			if (checkPresente(L("B18")) || checkPresente(L("B19"))) {
						calcolato = round(sePositivo(A*0.26));
						controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7271", d.getInf().BLOCCANTE_NO_BP);
				} else {
					if (checkAssente(L("B18")) && checkAssente(L("B19"))) {
						calcolato = round(sePositivo(D("RS15600300000001")-D("RN01000200000001")));
						controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7271", d.getInf().BLOCCANTE_NO_BP);
					} 
				}
			
/**<10>*/	codiceCampo = "RQ04301300000001";
			// RQ043013 gets two bounds: the first check uses RQ043010, the second the sum of
			// RQ043011 and RQ043012.
			calcolato = round(sePositivo(D("RQ04301000000001")));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7272", d.getInf().CONFERMA);
			calcolato = round(sePositivo((D("RQ04301100000001"))+(D("RQ04301200000001"))));
			controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7273", d.getInf().CONFERMA);
			// This extra check runs only when RQ043014 is positive; its calculation removes
			// RN011002, RN010001, RQ043014 and RQ043011, together with the matching RQ062 fields,
			// from the RS171/RS172 total, with RS184004 added back.
			if (D("RQ04301400000001")>0) {
				calcolato = round(sePositivo(sePositivo(sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")-(D("RN01100200000001")+D("RN01000100000001")-D("RS18400400000001")+D("RQ04301400000001")+D("RQ04301100000001")+D("RQ06201400000001")+D("RQ06201100000001")))));	
				// This overload also receives the RS173001 to RS173003 sum as an extra value ahead
				// of the type.
				controllaMinoreUguale(usaWarning, codiceCampo, D("RS17300100000001")+D("RS17300200000001")+D("RS17300300000001"),"NP", calcolato, "7274", d.getInf().CONFERMA);
			}
			
/**<11>*/	codiceCampo = "RQ04301400000001";
			// RQ043014 is RQ043010 minus RQ043013, so it is positive only when the entered
			// RQ043013 is below RQ043010, which is also when the check at RQ043013 above runs its
			// third branch.
			calcolato = round(sePositivo(D("RQ04301000000001")-D("RQ04301300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7275", d.getInf().BLOCCANTE_NO_BP);

/**<11>*/	codiceCampo = "RQ04301600000001";
			// The bound adds the RU007 column-004 and column-005 totals to RU404004 and RU404005.
			calcolato = round(sePositivo(sum("RU007004")+sum("RU007005")+D("RU40400400000001")+D("RU40400500000001")));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7276", d.getInf().BLOCCANTE_NO_BP);

/**<11>*/	codiceCampo = "RQ04301600000001";
			// When RQ043014 is not positive, RQ043016 is checked with controllaAssenzaEIns instead
			// of against RQ043014 minus RQ043015.
			if (D("RQ04301400000001")>0) {
				calcolato = round(sePositivo(D("RQ04301400000001")-D("RQ04301500000001")));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7277", d.getInf().CONFERMA);
			} else {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}
			
/**<11>*/	codiceCampo = "RQ04301700000001";
			// The bound is the sum of RV066 column 007 across all modules.
			calcolato = round(sePositivo(sum("RV066007")));
			controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7278", d.getInf().CONFERMA);
				
/**<12>*/	codiceCampo = "RQ04400500000001";
			// RQ044005 is the smaller of the two pairs (fields 001+002 and 003+004), and RQ044006
			// below is the positive difference between them. For example, 7000 against 4000 gives
			// 4000 here and 3000 below.
			calcolato = round(sePositivo(min(D("RQ04400100000001")+D("RQ04400200000001"),D("RQ04400300000001")+D("RQ04400400000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7279", d.getInf().BLOCCANTE_NO_BP);
			
/**<13>*/	codiceCampo = "RQ04400600000001";
			calcolato = round(sePositivo (D("RQ04400100000001")+D("RQ04400200000001")-D("RQ04400300000001")-D("RQ04400400000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7280", d.getInf().BLOCCANTE_NO_BP);
			
/**<14>*/	codiceCampo = "RQ04500100000001";
			// Fields RQ045001 to RQ045004 are all checked with controllaAssenzaEIns, yet their
			// values are still read by the formulas that follow.
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
/**<15>*/	codiceCampo = "RQ04500200000001";
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
/**<16>*/	codiceCampo = "RQ04500300000001";
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
/**<17>*/	codiceCampo = "RQ04500400000001";
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
/**<18>*/	codiceCampo = "RQ04500700000001";
			// Only RQ045006 is scaled by 0.30; fields 001 to 005 are summed at full value. For
			// example, fields 001 to 005 totalling 1000 with RQ045006 = 2000 give 1600, capped by
			// RQ044006.
			calcolato = round(sePositivo(min(D("RQ04500100000001")+D("RQ04500200000001")+D("RQ04500300000001")+D("RQ04500400000001")+D("RQ04500500000001")+D("RQ04500600000001")*0.30,D("RQ04400600000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7281", d.getInf().BLOCCANTE_NO_BP, true);	
			
/**<19>*/	codiceCampo = "RQ04600100000001";
			// RQ046001 is the part of 30% of RQ045006 that RQ045007 does not absorb. For example,
			// 600 against 1600 gives -1000 before sePositivo.
			calcolato = round(sePositivo((D("RQ04500600000001"))*0.30-D("RQ04500700000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7282", d.getInf().BLOCCANTE_NO_BP, true);			
			
/**<20>*/	codiceCampo = "RQ04600200000001";
			// RQ045007 is consumed in order: first 30% of RQ045006, then field 001, 002, 003, 004
			// and 005. Each RQ046 field is its RQ045 field minus what RQ045007 leaves after the
			// earlier ones. For example, with RQ045007 = 1600, 600 from field 006 and field 001 =
			// 300, 700 remains, so a field 002 of 500 gives -200 before sePositivo.
			calcolato = round(sePositivo (D("RQ04500200000001")+(-sePositivo(D("RQ04500700000001")-D("RQ04500600000001")*0.30-D("RQ04500100000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7283", d.getInf().BLOCCANTE_NO_BP, true);			
			
/**<21>*/	codiceCampo = "RQ04600300000001";
			// Same cascade one step further: field 002 is also deducted before comparing with
			// field 003.
			calcolato = round(sePositivo (D("RQ04500300000001")-sePositivo(D("RQ04500700000001")-D("RQ04500600000001")*0.30-D("RQ04500100000001")-D("RQ04500200000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7284", d.getInf().BLOCCANTE_NO_BP, true);		
			
/**<22>*/	codiceCampo = "RQ04600400000001";
			calcolato = round(sePositivo (D("RQ04500400000001")-sePositivo(D("RQ04500700000001")-D("RQ04500600000001")*0.30-D("RQ04500100000001")-D("RQ04500200000001")-D("RQ04500300000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7285", d.getInf().BLOCCANTE_NO_BP, true);		
			
/**<23>*/	codiceCampo = "RQ04600500000001";
			calcolato = round(sePositivo(D("RQ04500500000001")-sePositivo(D("RQ04500700000001")-D("RQ04500600000001")*0.30-D("RQ04500100000001")-D("RQ04500200000001")-D("RQ04500300000001")-D("RQ04500400000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7286", d.getInf().BLOCCANTE_NO_BP, true);		

/**<24>*/	codiceCampo = "RQ04700100000001";
			// RQ047001 is what RQ044006 has left after RQ045007.
			calcolato = round(sePositivo(D("RQ04400600000001")-D("RQ04500700000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7287", d.getInf().BLOCCANTE_NO_BP);
			
/**<25>*/	codiceCampo = "RQ04700200000001";
			// RQ047002 is the reverse of RQ044006: fields 003+004 minus fields 001+002.
			calcolato = round(sePositivo(D("RQ04400300000001")+D("RQ04400400000001")-D("RQ04400200000001")-D("RQ04400100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7288", d.getInf().BLOCCANTE_NO_BP);

/**<26>*/	codiceCampo = "RQ0470A300000001";
			// RQ047A03 is bounded by the smaller of RQ047A01 and RQ047A02, and RQ047A04 is
			// RQ047A01 minus RQ047A03.
			calcolato = round(sePositivo(min(D("RQ0470A100000001"),D("RQ0470A200000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7289", d.getInf().BLOCCANTE_NO_BP);			

/**<27>*/	codiceCampo = "RQ0470A400000001";
			calcolato = round(sePositivo(D("RQ0470A100000001")-D("RQ0470A300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7290", d.getInf().BLOCCANTE_NO_BP);		
			
/**<28>*/	codiceCampo = "RQ04800200000001";
			// Runs only when isPresenteDatoNelRigo reports data for row RQ048; RQ048002 is then
			// compared with RQ048003 through controllaMaggiore.
			if (isPresenteDatoNelRigo("RQ048","00000001")) {
				calcolato = round(sePositivo(D("RQ04800300000001")));
				controllaMaggiore(false, codiceCampo,  "NP", calcolato, "7291", d.getInf().BLOCCANTE_NO_BP);
			}
			
/**<29>*/	codiceCampo = "RQ04800400000001";
			// The guard keeps the divisor RQ048002 minus RQ048003 positive. Otherwise RQ048004
			// goes to controllaAssenzaEIns with type "PC".
			if (D("RQ04800200000001")-D("RQ04800300000001")>0) {
				// By precedence this computes 19 minus (RQ048001 divided by the difference, times
				// 100), rounded with round3. For example, 500 over a difference of 10000 gives 5,
				// so the result is 14.
				calcolato = round3(sePositivo(sePositivo(19.0-D("RQ04800100000001")/(D("RQ04800200000001")-D("RQ04800300000001"))*100.0)));
				controllaUguaglianzaEIns(false, codiceCampo,  "PC", calcolato, "7292", d.getInf().BLOCCANTE_NO_BP, true);
			} else controllaAssenzaEIns(false, codiceCampo,  "PC", d.getInf().BLOCCANTE_NO_BP);
			
			
/**<30>*/	codiceCampo = "RQ04800500000001";
			// RQ048005 applies the RQ048004 percentage to the same difference. For example, 10000
			// at 14 gives 1400.
			calcolato = round(sePositivo((D("RQ04800200000001")-D("RQ04800300000001"))*D("RQ04800400000001")/100.0));
			controllaUguaglianzaEIns(false, codiceCampo,  "NP", calcolato, "7293", d.getInf().BLOCCANTE_NO_BP, true);
			
/**<31>*/	codiceCampo = "RQ04800700000001";
			// For example, RQ048006 = 1000000 gives 5150.
			calcolato = round(sePositivo(D("RQ04800600000001")*0.00515));
			controllaUguaglianzaEIns(false, codiceCampo,  "NP", calcolato, "7294", d.getInf().BLOCCANTE_NO_BP, true);
			
/**<32>*/	codiceCampo = "RQ04800800000001";
			// Three-way min: RQ048005, RQ048007 and 4% of the RQ048 difference. For example, 1400,
			// 5150 and 400 give 400.
			calcolato = round(sePositivo(min(D("RQ04800500000001"),D("RQ04800700000001"),(D("RQ04800200000001")-D("RQ04800300000001"))*0.04)));
			controllaUguaglianzaEIns(false, codiceCampo,  "NP", calcolato, "7295", d.getInf().BLOCCANTE_NO_BP, true);
			
/**<27>*/	codiceCampo = "RQ04800900000001";
			// The bound is the sum of RV066 column 004 across all modules.
			calcolato = round(sePositivo(sum("RV066004")));
			controllaMaggioreUguale(usaWarning, codiceCampo,  "NP", calcolato, "7296", d.getInf().CONFERMA);
			
/**<33>*/	codiceCampo = "RQ04801200000001";
			// Both RQ048012 and RQ048013 use the same balance (008 minus 009 plus 010 minus 011).
			// Field 012 receives it through sePositivo, while field 013 receives it through
			// seNegativo and abs.
			calcolato = round(sePositivo(sePositivo(D("RQ04800800000001")-D("RQ04800900000001")+D("RQ04801000000001")-D("RQ04801100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo,  "NP", calcolato, "7297", d.getInf().BLOCCANTE_NO_BP);			
			
/**<34>*/	codiceCampo = "RQ04801300000001";
			calcolato = round(sePositivo(abs(seNegativo(D("RQ04800800000001")-D("RQ04800900000001")+D("RQ04801000000001")-D("RQ04801100000001")))));
			controllaUguaglianzaEIns(false, codiceCampo,  "NP", calcolato, "7298", d.getInf().BLOCCANTE_NO_BP);				
			
/**<35>*/	codiceCampo = "RQ04801500000001";
			// RQ048015 is checked against RQ048014 only when RQ048014 is positive.
			if (D("RQ04801400000001")>0) {
				calcolato = round(sePositivo(D("RQ04801400000001")));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7299", d.getInf().BLOCCANTE_NO_BP);
			}	
			
			
			
/**<36>*/	codiceCampo = "RQ06200100000001";
			// RQ062001 goes to controllaPresenza when isSoggettoOperativo() is false and RS125001
			// is positive, or when RS100001 is present. No other case checks it.
			if((!isSoggettoOperativo() && D("RS12500100000001")> 0) || checkPresente(D("RS10000100000001"))) controllaPresenza(usaWarning, codiceCampo,  "NU", d.getInf().CONFERMA);	

/**<36>*/	codiceCampo = "RQ06200300000001";
			calcolato = round(D("RQ06200100000001")+D("RQ06200200000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7300", d.getInf().BLOCCANTE_NO_BP);

/**<37>*/	codiceCampo = "RQ06200400000001";
			// The rate is reset to 0.80 and recomputed with the same rule as for RQ043004.
			PERCENTUALE = 0.80;
	        if (D("B66")==3.0 || (checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001")))) PERCENTUALE = 1.0;
			calcolato = round(sePositivo(D("RQ06200300000001")*PERCENTUALE));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7301", d.getInf().CONFERMA);	

/**<38>*/	codiceCampo = "RQ06200500000001";
			calcolato = round(sePositivo(D("RQ06200300000001")-D("RQ06200400000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7302", d.getInf().CONFERMA);			
			
/**<39>*/	codiceCampo = "RQ06200600000001";
	        // Mirrors RQ043006, but draws on RS167001 to RS167003 in place of the RS168 fields and
	        // on RQ062 remainders.
	        calcolato = round(sePositivo(min(D("RS16400100000001")+D("RS16700100000001")+D("RS16700200000001")+D("RS16700300000001"), 
	        								sePositivo(D("RQ06200300000001")-D("RQ06200400000001")-D("RQ06200500000001")))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7303", d.getInf().CONFERMA);	
			
/**<40>*/	codiceCampo = "RQ06200700000001";
			// Mirrors RQ043007, capped by RS114002 in place of RS114005.
			calcolato = round(sePositivo(min(D("RS11400200000001"),
											sePositivo(D("RQ06200300000001")-D("RQ06200400000001")-D("RQ06200500000001")-D("RQ06200600000001")))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7304", d.getInf().CONFERMA);	

/**<41>*/	codiceCampo = "RQ06200800000001";
			// Mirrors RQ043008, with RS292001 to RS292004 in the sum; RS290005 is shared with
			// RQ043008.
			calcolato = round(sePositivo(min(D("RS29200100000001")+D("RS29200200000001")+D("RS29200300000001")+D("RS29200400000001")+D("RS29000500000001"),
									sePositivo(D("RQ06200300000001")-D("RQ06200400000001")-D("RQ06200500000001")-D("RQ06200600000001")-D("RQ06200700000001")))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7305", d.getInf().BLOCCANTE_NO_BP);	

/**<42>*/	codiceCampo = "RQ06200900000001";
			calcolato = round(sePositivo(sePositivo(D("RQ06200300000001")-D("RQ06200400000001")-D("RQ06200500000001")-D("RQ06200600000001")-D("RQ06200700000001")-D("RQ06200800000001")+D("RS17500100000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7306", d.getInf().BLOCCANTE_NO_BP);					
			
/**<43>*/	codiceCampo = "RQ06201000000001";
			// Rate 0.105 in place of 0.035. For example, 100000 gives 10500, plus RS175002.
			calcolato = round(sePositivo((D("RQ06200900000001")*0.105)+D("RS17500200000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP, true);	
			
/**<44>*/	codiceCampo = "RQ06201100000001";
			// Unlike RQ043011, this bound also deducts RQ043011, so the RS171/RS172 total is not
			// counted twice between the two blocks.
			calcolato = round(sePositivo(min(sePositivo(D("RQ06201300000001")-D("RQ06201200000001")),
										sePositivo(sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")-D("RN01000100000001")-D("RQ04301100000001")))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7308", d.getInf().BLOCCANTE_NO_BP);				
/**<45>*/	codiceCampo = "RQ06201200000001";	A = sum("RS156002")-D("GN01500200000001")-D("TN01000200000001");
	
			if (checkPresente(L("B18")) || checkPresente(L("B19"))) {
						// The 26% of A and the RS156003 branch both deduct RQ043012. For example,
						// A = 50000 with RQ043012 = 13000 gives 0.
						calcolato = round(sePositivo(A*0.26-D("RQ04301200000001")));
						controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7309", d.getInf().BLOCCANTE_NO_BP);
				} else {
					if (checkAssente(L("B18")) && checkAssente(L("B19"))) {
						calcolato = round(sePositivo(D("RS15600300000001")-D("RN01000200000001")-D("RQ04301200000001")));
						controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7309", d.getInf().BLOCCANTE_NO_BP);
					}
				}			

/**<46>*/	codiceCampo = "RQ06201300000001";
			calcolato = round(sePositivo(D("RQ06201000000001")));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7310", d.getInf().CONFERMA);
			calcolato = round(sePositivo((D("RQ06201100000001"))+(D("RQ06201200000001"))));
			controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7311", d.getInf().CONFERMA);
			if (D("RQ06201400000001")>0) {
				// Same formula as the RQ043013 extra check, with the RQ062 and RQ043 fields
				// swapped; the deducted set is identical.
				calcolato = round(sePositivo(sePositivo(sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")-(D("RN01100200000001")+D("RN01000100000001")-D("RS18400400000001")+D("RQ06201400000001")+D("RQ06201100000001")+D("RQ04301400000001")+D("RQ04301100000001")))));	
				controllaMinoreUguale(usaWarning, codiceCampo, D("RS17300100000001")+D("RS17300200000001")+D("RS17300300000001"), "NP", calcolato, "7312", d.getInf().CONFERMA);
			}
			
/**<47>*/	codiceCampo = "RQ06201400000001";
			calcolato = round(sePositivo(D("RQ06201000000001")-D("RQ06201300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7313", d.getInf().BLOCCANTE_NO_BP);		

/**<48>*/	codiceCampo = "RQ06201600000001";
			// Same RU-based bound and error code 7276 as used in the RQ043 block.
			calcolato = round(sePositivo(sum("RU007004")+sum("RU007005")+D("RU40400400000001")+D("RU40400500000001")));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7276", d.getInf().BLOCCANTE_NO_BP);	
			
			codiceCampo = "RQ06201600000001";
			// As in the RQ043 block, a non-positive RQ062014 leads to an absence check in place of
			// the RQ062015 comparison.
			if (D("RQ06201400000001")>0) {
			calcolato = round(sePositivo(D("RQ06201400000001")-D("RQ06201500000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7314", d.getInf().CONFERMA); } else controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);			

/**<45>*/	codiceCampo = "RQ06201700000001";
			// The bound is the sum of RV066 column 006.
			calcolato = round(sePositivo(sum("RV066006")));
			controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7315", d.getInf().CONFERMA);	

/**<49>*/	codiceCampo = "RQ06300500000001";
			// Mirrors RQ044005 and RQ044006 for row RQ063.
			calcolato = round(sePositivo(min(D("RQ06300100000001")+D("RQ06300200000001"),D("RQ06300300000001")+D("RQ06300400000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7316", d.getInf().BLOCCANTE_NO_BP);		

/**<50>*/	codiceCampo = "RQ06300600000001";
			calcolato = round(sePositivo(D("RQ06300100000001")+D("RQ06300200000001")-D("RQ06300300000001")-D("RQ06300400000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7317", d.getInf().BLOCCANTE_NO_BP);

/**<51>*/	codiceCampo = "RQ06400100000001";
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

/**<52>*/	codiceCampo = "RQ06400200000001";
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

/**<53>*/	codiceCampo = "RQ06400300000001";
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

/**<54>*/	codiceCampo = "RQ06400400000001";
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

/**<55>*/	codiceCampo = "RQ06400700000001";
			// Same 30% weighting and cascade as RQ045007 and RQ046, applied to rows RQ064 and
			// RQ065 with capping by RQ063006.
			calcolato = round(sePositivo(min(D("RQ06400100000001")+D("RQ06400200000001")+D("RQ06400300000001")+D("RQ06400400000001")+D("RQ06400500000001")+D("RQ06400600000001")*0.30,D("RQ06300600000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7318", d.getInf().BLOCCANTE_NO_BP, true);	

/**<56>*/	codiceCampo = "RQ06500100000001";
			calcolato = round(sePositivo((D("RQ06400600000001"))*0.30-D("RQ06400700000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7319", d.getInf().BLOCCANTE_NO_BP, true);			

/**<57>*/	codiceCampo = "RQ06500200000001";
			calcolato = round(sePositivo (D("RQ06400200000001")+(-sePositivo(D("RQ06400700000001")-D("RQ06400600000001")*0.30-D("RQ06400100000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP, true);			
			
/**<58>*/	codiceCampo = "RQ06500300000001";
			calcolato = round(sePositivo (D("RQ06400300000001")-sePositivo(D("RQ06400700000001")-D("RQ06400600000001")*0.30-D("RQ06400100000001")-D("RQ06400200000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7321", d.getInf().BLOCCANTE_NO_BP, true);		
			
/**<59>*/	codiceCampo = "RQ06500400000001";
			calcolato = round(sePositivo (D("RQ06400400000001")-sePositivo(D("RQ06400700000001")-D("RQ06400600000001")*0.30-D("RQ06400100000001")-D("RQ06400200000001")-D("RQ06400300000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7322", d.getInf().BLOCCANTE_NO_BP, true);		
			
/**<60>*/	codiceCampo = "RQ06500500000001";
			calcolato = round(sePositivo(D("RQ06400500000001")-sePositivo(D("RQ06400700000001")-D("RQ06400600000001")*0.30-D("RQ06400100000001")-D("RQ06400200000001")-D("RQ06400300000001")-D("RQ06400400000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7323", d.getInf().BLOCCANTE_NO_BP, true);
			
/**<61>*/	codiceCampo = "RQ06600100000001";
			// Mirrors RQ047001 and RQ047002 for rows RQ063 and RQ066.
			calcolato = round(sePositivo(D("RQ06300600000001")-D("RQ06400700000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7324", d.getInf().BLOCCANTE_NO_BP);		
			
/**<62>*/	codiceCampo = "RQ06600200000001";
			calcolato = round(sePositivo(D("RQ06300300000001")+D("RQ06300400000001")-D("RQ06300200000001")-D("RQ06300100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7325", d.getInf().BLOCCANTE_NO_BP);			
			
/**<63>*/	codiceCampo = "RQ0660A300000001";
			// Mirrors RQ047A03 and RQ047A04 for row RQ066A.
			calcolato = round(sePositivo(min(D("RQ0660A100000001"),D("RQ0660A200000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7326", d.getInf().BLOCCANTE_NO_BP);		

/**<64>*/	codiceCampo = "RQ0660A400000001";
			calcolato = round(sePositivo(D("RQ0660A100000001")-D("RQ0660A300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7327", d.getInf().BLOCCANTE_NO_BP);				
			
/**<61>*/	String mod=null;
			for (int m=1; m<=getNumMaxMod(); m++) {
				mod = Util.formNum(8,m);
				// rigaI walks rows 67 and 68; getRiga converts it into the row part of the code
				// stored in riga.
				for (rigaI=67; rigaI<=68; rigaI++) {
					riga = getRiga(rigaI);
			        codiceCampo = "RQ"+riga+"003"+mod; 
					// Field 003 must be present whenever the row has data for this module.
					if (isPresenteDatoNelRigo("RQ"+riga,mod)) {
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);		
					}
					
					codiceCampo = "RQ"+riga+"004"+mod; 
					// Each of fields 004, 005 and 006 is required only when the row has data and
					// the other two are both absent.
					if (isPresenteDatoNelRigo("RQ"+riga,mod) && (checkAssente(D("RQ"+riga+"005"+mod))) && (checkAssente(D("RQ"+riga+"006"+mod)))) {
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}

					codiceCampo = "RQ"+riga+"005"+mod; 
					if (isPresenteDatoNelRigo("RQ"+riga,mod) && (checkAssente(D("RQ"+riga+"004"+mod))) && (checkAssente(D("RQ"+riga+"006"+mod)))) {
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
					
					codiceCampo = "RQ"+riga+"006"+mod; 
					if (isPresenteDatoNelRigo("RQ"+riga,mod) && (checkAssente(D("RQ"+riga+"004"+mod))) && (checkAssente(D("RQ"+riga+"005"+mod)))) {
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}				
					
					codiceCampo = "RQ"+riga+"007"+mod;
					// RQ06x007 is the smaller of field 003 and the sum of fields 004 to 006. For
					// example, 5000 against 3000 gives 3000.
					calcolato = round(sePositivo(min(D("RQ"+riga+"003"+mod),D("RQ"+riga+"004"+mod)+D("RQ"+riga+"005"+mod)+D("RQ"+riga+"006"+mod))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7328", d.getInf().BLOCCANTE_NO_BP);

					codiceCampo = "RQ"+riga+"008"+mod; 
					// Field 008 is bounded by field 007, and field 009 takes 16% of field 008. For
					// example, 3000 gives 480.
					calcolato = round(sePositivo(D("RQ"+riga+"007"+mod)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7329", d.getInf().BLOCCANTE_NO_BP);

					codiceCampo = "RQ"+riga+"009"+mod;
					calcolato = round(sePositivo(D("RQ"+riga+"008"+mod)*0.16));	
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7330", d.getInf().BLOCCANTE_NO_BP, true);
				}
			}	
			
/**<62>*/	codiceCampo = "RQ06900100000001";						
			// RQ069001 totals field 009 of rows 067 and 068 across all modules, so it depends on
			// the loop above.
			calcolato = round(sePositivo(sum("RQ067009")+sum("RQ068009")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7331", d.getInf().BLOCCANTE_NO_BP);
	
/**<63>*/	codiceCampo = "RQ07000200000001"; 
			// For example, RQ070001 = 5000 gives 1000.
			calcolato = round(sePositivo((D("RQ07000100000001"))*20.0/100.0));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7332", d.getInf().BLOCCANTE_NO_BP, true);		

/**<65>*/	codiceCampo = "RQ08000100000001";
			// RQ080001 and RQ080002 each go to controllaPresenza when the other is present.
			if (checkPresente(D("RQ08000200000001"))) controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
/**<65>*/	codiceCampo = "RQ08000200000001";
			if (checkPresente(D("RQ08000100000001"))) controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);			
			
/**<66>*/	codiceCampo = "RQ08600200000001";
			// Rows RQ086 to RQ091 apply fixed rates of 12% or 10% to their field 001. For example,
			// 10000 gives 1200 or 1000; RQ092001 then sums the six results.
			calcolato = round(sePositivo(D("RQ08600100000001")*0.12));
			controllaUguaglianzaEIns(false, codiceCampo,  "NP", calcolato, "7333", d.getInf().BLOCCANTE_NO_BP, true);

/**<67>*/	codiceCampo = "RQ08700200000001";
			calcolato = round(sePositivo(D("RQ08700100000001")*0.10));
			controllaUguaglianzaEIns(false, codiceCampo,  "NP", calcolato, "7334", d.getInf().BLOCCANTE_NO_BP, true);

			
/**<68>*/	codiceCampo = "RQ08800200000001";
			calcolato = round(sePositivo(D("RQ08800100000001")*0.10));
			controllaUguaglianzaEIns(false, codiceCampo,  "NP", calcolato, "7335", d.getInf().BLOCCANTE_NO_BP, true);

/**<69>*/	codiceCampo = "RQ08900200000001";
			calcolato = round(sePositivo(D("RQ08900100000001")*0.12));
			controllaUguaglianzaEIns(false, codiceCampo,  "NP", calcolato, "7336", d.getInf().BLOCCANTE_NO_BP, true);

/**<70>*/	codiceCampo = "RQ09000200000001";
			calcolato = round(sePositivo(D("RQ09000100000001")*0.10));
			controllaUguaglianzaEIns(false, codiceCampo,  "NP", calcolato, "7337", d.getInf().BLOCCANTE_NO_BP, true);

	
/**<71>*/	codiceCampo = "RQ09100200000001";
			calcolato = round(sePositivo(D("RQ09100100000001")*0.10));
			controllaUguaglianzaEIns(false, codiceCampo,  "NP", calcolato, "7338", d.getInf().BLOCCANTE_NO_BP, true);			
			
/**<72>*/	codiceCampo = "RQ09200100000001";
			calcolato = round(sePositivo(D("RQ08600200000001")+D("RQ08700200000001")+D("RQ08800200000001")+D("RQ08900200000001")+D("RQ09000200000001")+D("RQ09100200000001")));
			controllaUguaglianzaEIns(false, codiceCampo,  "NP", calcolato, "7339", d.getInf().BLOCCANTE_NO_BP);			
			
/**<73>*/	codiceCampo = "RQ09200200000001";
            // The comparison uses <=, so exactly 3000000 takes the one-third path. For example,
            // 2400000 gives 800000 through 7340 and 6000000 gives 1000000 through 7341.
            if(D("RQ09200100000001") <= 3000000.0){              
              calcolato = round(sePositivo(D("RQ09200100000001")/3.0));
              controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7340", d.getInf().BLOCCANTE_NO_BP);
            }else{
              calcolato = round(sePositivo(D("RQ09200100000001")/6.0));
              controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7341", d.getInf().BLOCCANTE_NO_BP);
            }
            // Besides the rule above, RQ092002 is compared with RQ092001 itself through
            // controllaMinoreUguale.
            calcolato = round(sePositivo(D("RQ09200100000001")));            
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7342", d.getInf().BLOCCANTE_NO_BP);			
			
/**<74>*/	codiceCampo = "RQ09300200000001";
			// RQ093002 is 10% of RQ093001; RQ093003 then follows the same one-third or one-sixth
			// split and upper check as RQ092002.
			calcolato = round(sePositivo(D("RQ09300100000001")*0.10));
			controllaUguaglianzaEIns(false, codiceCampo,  "NP", calcolato, "7343", d.getInf().BLOCCANTE_NO_BP, true);
		
/**<75>*/	codiceCampo = "RQ09300300000001";
            if(D("RQ09300200000001") <= 3000000.0){              
              calcolato = round(sePositivo(D("RQ09300200000001")/3.0));
              controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7344", d.getInf().BLOCCANTE_NO_BP);
            }else{
              calcolato = round(sePositivo(D("RQ09300200000001")/6.0));
              controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7345", d.getInf().BLOCCANTE_NO_BP);
            }
            calcolato = round(sePositivo(D("RQ09300200000001")));            
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7346", d.getInf().BLOCCANTE_NO_BP);
		
			// postliquida runs only after every check above.
			super.postliquida();
	}
}
