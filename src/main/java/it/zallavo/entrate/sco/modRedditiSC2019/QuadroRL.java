package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2019.generale.QuadroRLGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRL extends QuadroRLGenerale{

	/**
	 * Costruttore essenziale che inizializza la classe con i parametri esterni.
	 * 
	 * @param d                 Registro diagnostici
	 * @param doc               Documento dichiarativo
	 * @param quadroDaLiquidare Sigla del quadro da trattare
	 * @param usaWarning        Indica se usare i warning
	 */
	public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	/**
	 * Permette l'acquisizione dei parametri. Inizializza le strutture dati
	 * necessarie.
	 *
	 */
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * @see it.zallavo.entrate.sco.modRedditiSC2019.generale.QuadroRLGenerale#liquidaCalcolati()
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// Working variables are reset after the parent computation so the checks below start from
		// a clean state.
		inizializzaVariabili();
	}

	/**
	 * Permette la liquidazione del quadro preso in esame.
	 *
	 */
	@Override
	protected void liquidaComponente() {
		liquidaCalcolati();
		super.liquidaComponente();
		// Reset again because super.liquidaComponente can leave working variables set.
		inizializzaVariabili();
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			
			/*
			 *1. 	Controlli di presenza
			1a.  Se il rigo RL001 è compilato deve essere valorizzato il campo RL001001
			 */

			codiceCampo = "RL001001" + mod;
			if (isPresenteDatoNelRigo("RL001", mod)) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			/*
			1b. Se il rigo RL002 è compilato deve essere valorizzato il campo RL002001
			 */
			codiceCampo = "RL002001" + mod;
			if (isPresenteDatoNelRigo("RL002", mod)) {
				controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
			}

			//1c. Il campo RL002003 non può superare il campo RL002002

			codiceCampo = "RL002003" + mod;
			// The saldo paid in RL002003 may not exceed the amount in RL002002; a negative
			// RL002002 gives a limit of zero.
			calcolato = round(sePositivo(D("RL002002" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7141", d.getInf().BLOCCANTE_NO_BP);
		}
		/*
		1d. Il campo RL003002 è la somma dei campi RL001002 e RL002002 di tutti i moduli
		 */
		codiceCampo = "RL00300200000001";
		// Totals across all modules, e.g. RL001002 of 100 and 50 plus RL002002 of 30 gives 180; a
		// negative total becomes zero.
		calcolato = round(sePositivo(sum("RL001002") + sum("RL002002")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7142", d.getInf().BLOCCANTE_NO_BP);

		// 1e ICI/IMU versata saldo 
		codiceCampo = "RL00300300000001";
		calcolato = round(sePositivo(sum("RL002003")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7143", d.getInf().BLOCCANTE_NO_BP);

		//De minimis coltivazioni 
		codiceCampo = "RL00500200000001";
		calcolato = round(sePositivo(D("RL00500100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7144", d.getInf().BLOCCANTE_NO_BP);

		//De minimis funghi 
		codiceCampo = "RL00600200000001";
		calcolato = round(sePositivo(D("RL00600100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7145", d.getInf().BLOCCANTE_NO_BP);

		//De minimis boschive 
		codiceCampo = "RL00900200000001";
		calcolato = round(sePositivo(D("RL00900100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7146", d.getInf().BLOCCANTE_NO_BP);

		//De minimis montagna
		codiceCampo = "RL01000200000001";
		calcolato = round(sePositivo(D("RL01000100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7147", d.getInf().BLOCCANTE_NO_BP);

		//De minimis altre attivita' 
		codiceCampo = "RL01100200000001";
		calcolato = round(sePositivo(D("RL01100100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7148", d.getInf().BLOCCANTE_NO_BP);

		//De minimis proventi agrituristici 
		codiceCampo = "RL01200200000001";
		calcolato = round(sePositivo(D("RL01200100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7149", d.getInf().BLOCCANTE_NO_BP);

		//De minimis sue pesche
		codiceCampo = "RL01300200000001";
		calcolato = round(sePositivo(D("RL01300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7150", d.getInf().BLOCCANTE_NO_BP);

		//De minimis valore L
		codiceCampo = "RL01400100000001";
		// Value L sums column 001 of rows 5 to 13, including rows 7 and 8, which have no column
		// 002 check above.
		calcolato = round(sePositivo(D("RL00500100000001") + D("RL00600100000001") + D("RL00700100000001")
				+ D("RL00800100000001") + D("RL00900100000001") + D("RL01000100000001") + D("RL01100100000001")
				+ D("RL01200100000001") + D("RL01300100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7151", d.getInf().BLOCCANTE_NO_BP);

		//De minimis valore M
		codiceCampo = "RL01400200000001";
		// Value M sums column 002 only of the rows checked above, so rows 7 and 8 are not
		// included.
		calcolato = round(sePositivo(D("RL00500200000001") + D("RL00600200000001") + D("RL00900200000001")
				+ D("RL01000200000001") + D("RL01100200000001") + D("RL01200200000001") + D("RL01300200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7152", d.getInf().BLOCCANTE_NO_BP);

		//De minimis valore produz netta
		codiceCampo = "RL01500100000001";
		// Net production is L minus M, floored at zero, so these two totals must be computed
		// first.
		calcolato = round(sePositivo(D("RL01400100000001") - D("RL01400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7153", d.getInf().BLOCCANTE_NO_BP);

		//Produz lorda imprese agricole
		codiceCampo = "RL01600100000001";
		calcolato = round(sePositivo(D("RL01400100000001")));
		// Unlike the other RL checks, this one reports at CONFERMA level rather than blocking.
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7154", d.getInf().CONFERMA);

		//	Termina il quadro RL.
		super.postliquida();
	}
}
