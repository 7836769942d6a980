/*
 * Checks the RF section of a declaration, one module at a time, by recomputing dependent fields
 * from values read through D, L and S and comparing them with the filed ones. liquidaComponente
 * runs liquidaCalcolati, then the parent liquidation, then inizializzaVariabili, then walks
 * modules 1 to getNumMaxMod(), and ends with postliquida. Each check first sets the shared
 * codiceCampo and calcolato fields and then calls a controlla* helper with a result code and a
 * severity from d.getInf(). The field name must therefore be assigned before every call.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRFGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRF extends QuadroRFGenerale {
	public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// Runs after the parent's calculated values, so every caller of liquidaCalcolati sees
		// inizializzaVariabili run last.
		inizializzaVariabili();
	}
	
	@Override
	protected void liquidaComponente() {
		// The order matters: calculated values first, then the parent's checks, then
		// inizializzaVariabili once more, so the per-module checks below start from the state that
		// call leaves.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();

		String mod = null;
		// mod is the suffix that Util.formNum(8, m) returns, appended to each field code, so every
		// field below is read and checked per module.
		for (int m=1; m<=getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// Example: RF118001=100, RF118002=50, RF118003=30 and RF118004=20 give min(150, 50) =
			// 50 here, RF118006 = 150 - 50 = 100 and RF121006 = max(0, 50 - 150) = 0; at most one
			// of the two differences is positive.
			codiceCampo = "RF118005" + mod;
			calcolato = round(sePositivo(min(
					D("RF118001" + mod)+D("RF118002" + mod),
					D("RF118003" + mod)+D("RF118004" + mod))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7131", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RF118006" + mod;
			calcolato = round(sePositivo(
					D("RF118001" + mod)+D("RF118002" + mod)-
					D("RF118003" + mod)-D("RF118004" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7132", d.getInf().BLOCCANTE_NO_BP);
			
			// RF119001 to RF119004 must be absent.
			codiceCampo = "RF119001" + mod;
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RF119002" + mod;
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RF119003" + mod;
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RF119004" + mod;
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RF119005" + mod;
			// RF119005 must be absent only when B62 equals 01/01/2019, and even then only at
			// CONFERMA severity.
			if (data1UgualeAData2(S("B62"), "01/01/2019")) {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}
			
			codiceCampo = "RF119007" + mod;
			// RF119006 counts at 30% and the total is capped by RF118006. Example: RF119001=10,
			// RF119006=100 and RF118006=25 give min(10 + 30, 25) = 25.
			calcolato = round(sePositivo(min(
					D("RF119001" + mod)+D("RF119002" + mod)+
					D("RF119003" + mod)+D("RF119004" + mod)+
					D("RF119005" + mod)+D("RF119006" + mod)*0.3,
					D("RF118006" + mod))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7133", d.getInf().BLOCCANTE_NO_BP, true);
					
			codiceCampo = "RF120001" + mod;
			calcolato = round(sePositivo(
					D("RF120004" + mod)+D("RF120005" + mod)+
					D("RF120006" + mod)+D("RF120007" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7134", d.getInf().CONFERMA);
			
			codiceCampo = "RF120002" + mod;
			// RF120002 may not exceed the amount by which the RF119 items exceed RF119007.
			calcolato = round(sePositivo(
					D("RF119001" + mod)+D("RF119002" + mod)+
					D("RF119003" + mod)+D("RF119004" + mod)+
					D("RF119005" + mod)+D("RF119006" + mod)*0.3-
					D("RF119007" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7135", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RF120003" + mod;
			// RF120003 to RF120007 follow one pattern: both branches compute the same amount, and
			// only the check differs, controllaUguaglianzaEIns when RF120002 is absent and an
			// upper bound otherwise.
			if (checkAssente(D("RF120002" + mod))) {
				calcolato = round(sePositivo(D("RF119006" + mod)*0.3- 
						D("RF119007" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7136", d.getInf().BLOCCANTE_NO_BP, true);
			} else {
				calcolato = round(sePositivo(D("RF119006" + mod)*0.3- 
						D("RF119007" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7137", d.getInf().BLOCCANTE_NO_BP);
			}
				
			codiceCampo = "RF120004" + mod;
			if (checkAssente(D("RF120002" + mod))) {
				// RF119007 is absorbed in turn by 0.3*RF119006, RF119001, RF119002 and the next
				// items, and each RF120 field is what remains of its own item. Example:
				// RF119006=100, RF119001=10, RF119002=50 and RF119007=60 give RF120003 = max(0, 30
				// - 60) = 0, RF120004 = 50 - (60 - 30 - 10) = 30, and RF120005 = RF119003 because
				// nothing is left to absorb.
				calcolato = round(sePositivo(D("RF119002"  + mod) - 
						sePositivo(D("RF119007"  + mod) -
								D("RF119006"  + mod)*0.3 -
								D("RF119001"  + mod))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7138", d.getInf().BLOCCANTE_NO_BP, true);
			} else {
				calcolato = round(sePositivo(D("RF119002"  + mod) - 
						sePositivo(D("RF119007"  + mod) -
								D("RF119006"  + mod)*0.3 -
								D("RF119001"  + mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7139", d.getInf().BLOCCANTE_NO_BP);
			}
				
			codiceCampo = "RF120005" + mod;
			if (checkAssente(D("RF120002" + mod))) {
				// This is the same scheme, with RF119002 added to the items absorbed before
				// RF119003.
				calcolato = round(sePositivo(D("RF119003"  + mod) - 
						sePositivo(D("RF119007"  + mod) -
								D("RF119006"  + mod)*0.3 -
								D("RF119001"  + mod) -
								D("RF119002"  + mod))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7140", d.getInf().BLOCCANTE_NO_BP, true);
			} else {
				calcolato = round(sePositivo(D("RF119003"  + mod) - 
						sePositivo(D("RF119007"  + mod) -
								D("RF119006"  + mod)*0.3 -
								D("RF119001"  + mod) -
								D("RF119002"  + mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7141", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RF120006" + mod;
			if (checkAssente(D("RF120002" + mod))) {
				// RF119003 also joins the absorbed items here, and RF119004 joins them for
				// RF120007 below.
				calcolato = round(sePositivo(D("RF119004"  + mod) - 
						sePositivo(D("RF119007"  + mod) -
								D("RF119006" + mod)*0.3 -
								D("RF119001"  + mod) -
								D("RF119002"  + mod) -
								D("RF119003"  + mod))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7142", d.getInf().BLOCCANTE_NO_BP, true);
			} else {
				calcolato = round(sePositivo(D("RF119004"  + mod) - 
						sePositivo(D("RF119007"  + mod) -
								D("RF119006"  + mod)*0.3 -
								D("RF119001"  + mod) -
								D("RF119002"  + mod) -
								D("RF119003"  + mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7143", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RF120007" + mod;
			if (checkAssente(D("RF120002" + mod))) {
				calcolato = round(sePositivo(D("RF119005"  + mod) - 
						sePositivo(D("RF119007"  + mod) -
								D("RF119006" + mod)*0.3 -
								D("RF119001"  + mod) -
								D("RF119002"  + mod) -
								D("RF119003"  + mod) -
								D("RF119004"  + mod))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7144", d.getInf().BLOCCANTE_NO_BP, true);
			} else {
				calcolato = round(sePositivo(D("RF119005"  + mod) - 
						sePositivo(D("RF119007"  + mod) -
								D("RF119006"  + mod)*0.3 -
								D("RF119001"  + mod) -
								D("RF119002"  + mod) -
								D("RF119003"  + mod) -
								D("RF119004"  + mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7145", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RF121003" + mod;
			// RF121003 gets two checks: it must equal RF118006 - RF119007 and be at least RF121001
			// + RF121002. calcolato is overwritten between the two checks, so they must stay in
			// this order.
			calcolato = round(sePositivo(
					D("RF118006" + mod)-D("RF119007" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7146", d.getInf().BLOCCANTE_NO_BP);
			
			calcolato = round(sePositivo(
					D("RF121001" + mod)+D("RF121002" + mod)));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7147", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RF121006" + mod;
			// This mirrors RF118006: it is the excess of RF118003 + RF118004 over RF118001 +
			// RF118002, and it is then bounded below by RF121004 + RF121005.
			calcolato = round(sePositivo(
					D("RF118003" + mod)+D("RF118004" + mod)-
					D("RF118002" + mod)-D("RF118001" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7148", d.getInf().BLOCCANTE_NO_BP);
			
			calcolato = round(sePositivo(
					D("RF121004" + mod)+D("RF121005" + mod)));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7149", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RF122003" + mod;
			calcolato = round(sePositivo(min(
					D("RF122001" + mod),D("RF122002" + mod))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7150", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RF122004" + mod;
			// When B18 is present, RF122004 only has RF122001 - RF122003 as an upper bound; when
			// B18 is absent, the two must match.
			if (checkPresente(L("B18"))) {
				calcolato = round(sePositivo(D("RF122001" + mod)-
						D("RF122003" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7151", d.getInf().BLOCCANTE_NO_BP);
			} else {
				calcolato = round(sePositivo(D("RF122001" + mod)-
						D("RF122003" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7152", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RF140001" + mod;
			// Each odd RF140 field is checked as a DA value against 2011, and only when its even
			// partner holds a value. All eight pairs report code 7153.
			if (checkPresente(D("RF140002" + mod))) {
				calcolato = 2011;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7153", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RF140003" + mod;
			if (checkPresente(D("RF140004" + mod))) {
				calcolato = 2011;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7153", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RF140005" + mod;
			if (checkPresente(D("RF140006" + mod))) {
				calcolato = 2011;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7153", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RF140007" + mod;
			if (checkPresente(D("RF140008" + mod))) {
				calcolato = 2011;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7153", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RF140009" + mod;
			if (checkPresente(D("RF140010" + mod))) {
				calcolato = 2011;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7153", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RF140011" + mod;
			if (checkPresente(D("RF140012" + mod))) {
				calcolato = 2011;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7153", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RF140013" + mod;
			if (checkPresente(D("RF140014" + mod))) {
				calcolato = 2011;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7153", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RF140015" + mod;
			if (checkPresente(D("RF140016" + mod))) {
				calcolato = 2011;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7153", d.getInf().BLOCCANTE_NO_BP);
			}
			
		}

		// Runs once, after all modules have been checked.
		super.postliquida();
	}
}
