package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroRLGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controllo quadro RL
 */
public class QuadroRL extends QuadroRLGenerale {

	public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Stores the flag on this class as well as passing it to the parent, so the checks below
		// can read usaWarning directly.
		this.usaWarning = usaWarning;
	}

	/**
	 * programma di preliquidazione
	 */
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * programma di liquidazione campi calcolati
	 */
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();

		inizializzaVariabili();
	}

	/**
	 * programma di liquidazione
	 */
	protected void liquidaComponente() {
		// Calculated fields are settled before the parent's checks, and the working variables are
		// reset again after both, so each check block starts from a clean state.
		liquidaCalcolati();
		super.liquidaComponente();

		inizializzaVariabili();
		String mod = null;
		// One pass per module; the module number becomes an 8-digit suffix of every field code, so
		// field codes are row + column + module.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			// codice modulo
			mod = Util.formNum(8, m);

			/* crediti di imposta */
			// lettura del codice
			codiceCampo = ("RL001001" + mod);
			if (isPresenteDatoNelRigo("RL001", mod)) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			// importo credito
			codiceCampo = ("RL002001" + mod);
			if (isPresenteDatoNelRigo("RL002", mod)) {
				controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
			}
			// importo credito ceduto
			codiceCampo = ("RL002003" + mod);
			// The ceded credit in column 3 may not exceed the positive part of column 2 of the
			// same module; a negative or missing column 2 gives a ceiling of 0.
			calcolato = round(sePositivo(D("RL002002" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7169", d.getInf().BLOCCANTE_NO_BP);
		}
		// totale IRES crediti di imposta
		codiceCampo = "RL00300200000001";
		// Totals add column 2 of rows RL001 and RL002 across all modules, and the result is
		// written into the total field as well as checked.
		calcolato = round(sePositivo(sum("RL001002") + sum("RL002002")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7170", d.getInf().BLOCCANTE_NO_BP);

		// totale importo credito ceduto
		codiceCampo = "RL00300300000001";
		calcolato = round(sePositivo(sum("RL002003")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7171", d.getInf().BLOCCANTE_NO_BP);

		/* exequatur */
		// importo a seguito di accertamento con adesione
		codiceCampo = "RL00500200000001";
		calcolato = round(sePositivo(D("RL00500100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7172", d.getInf().BLOCCANTE_NO_BP);
		// importo a seguito di condono, accertamento, definizione in materia di imposte dirette
		codiceCampo = "RL00600200000001";
		calcolato = round(sePositivo(D("RL00600100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7173", d.getInf().BLOCCANTE_NO_BP);
		/* deduzioni IRAP per assunzioni agevolate nel Mezzogiorno */
		// imposta lorda
		codiceCampo = "RL00900200000001";
		calcolato = round(sePositivo(D("RL00900100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7174", d.getInf().BLOCCANTE_NO_BP);
		/* deduzioni IRAP di cui all’art. 11, commi 2, 3 e 4 */
		// imposta lorda
		codiceCampo = "RL01000200000001";
		calcolato = round(sePositivo(D("RL01000100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7175", d.getInf().BLOCCANTE_NO_BP);
		/* altre deduzioni fruite dalla societa partecipante */
		// imposta lorda
		codiceCampo = "RL01100200000001";
		calcolato = round(sePositivo(D("RL01100100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7176", d.getInf().BLOCCANTE_NO_BP);
		/* altre ritenute subite dalla societa partecipante sulla propria quota di utile a saldo */
		// imposta lorda
		codiceCampo = "RL01200200000001";
		calcolato = round(sePositivo(D("RL01200100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7177", d.getInf().BLOCCANTE_NO_BP);
		/* crediti derivanti da trattati internazionali a saldo */
		// imposta lorda
		codiceCampo = "RL01300200000001";
		calcolato = round(sePositivo(D("RL01300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7178", d.getInf().BLOCCANTE_NO_BP);

		// totali imposta linda colonna 1
		codiceCampo = "RL01400100000001";
		// Column 1 total includes rows 7 and 8, which have no column 2, so the column 2 total
		// below lists only seven rows.
		calcolato = round(sePositivo(D("RL00500100000001") + D("RL00600100000001") + D("RL00700100000001")
				+ D("RL00800100000001") + D("RL00900100000001") + D("RL01000100000001") + D("RL01100100000001")
				+ D("RL01200100000001") + D("RL01300100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7179", d.getInf().BLOCCANTE_NO_BP);
		// totali imposta linda colonna 2
		codiceCampo = "RL01400200000001";
		calcolato = round(sePositivo(D("RL00500200000001") + D("RL00600200000001") + D("RL00900200000001")
				+ D("RL01000200000001") + D("RL01100200000001") + D("RL01200200000001") + D("RL01300200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7180", d.getInf().BLOCCANTE_NO_BP);
		// saldo imposta lorda
		codiceCampo = "RL01500100000001";
		// The balance is never negative: with column 1 = 100 and column 2 = 130 the expected value
		// is 0, not -30.
		calcolato = round(sePositivo(D("RL01400100000001") - D("RL01400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7181", d.getInf().BLOCCANTE_NO_BP);

		// non superiore al totale imposta lorda colonna 1
		codiceCampo = "RL01600100000001";
		calcolato = round(sePositivo(D("RL01400100000001")));
		// Unlike the other RL checks, this one only asks for confirmation and does not block.
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7182", d.getInf().CONFERMA);

		super.postliquida();
	}
}
