/*
 * Runs the RG quadro checks for a document. liquidaComponente runs the activity-code and
 * study-parameter sections, per-module field rules, the income section, the RG033001 check and the
 * exemption section, in that order. preliquidaComponente resets the output fields. Each module's
 * field codes are built by appending the suffix from Util.formNum(8, m) to an RG code, and values
 * are read through L and D.
 */
package it.zallavo.entrate.sco.modUNICOSE2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2016.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICOSE2016.DeterminazioneReddito_ImpresaSemplificata_ENC;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidatore generale Quadro RG
 *
 */
public class QuadroRGGenerale extends LiquidazioneGenerale {

	public QuadroRGGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RG", quadroDaLiquidare);

	}

	public QuadroRGGenerale(Trace d, ContenutoDocumento doc,String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RG", quadroDaLiquidare);
	}

	/**
	 * Esegue i controlli e i calcoli all'interno dei singoli componenti
	 */
	protected void liquidaComponente() {
		Sezione sez;
		String codiceCampo;
		int rcAppo;

		// Severity passed to ParametriStudiCause is normally CONFERMA, but 4 when the ASSISTENZA
		// flag is set.
		rcAppo = ((InfUnico) d.getInf()).CONFERMA;
		if (((InfUnico) d.getInf()).ASSISTENZA)
			rcAppo = 4;

		codiceCampo = "";

		sez = new SezCodAtt(d, doc, getQuadro());
		sez.liquida();

		sez = new ParametriStudiCause(d, doc, getQuadro(), 1, "B15","B16", "B179", rcAppo);
		sez.liquida();

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			// RG000001 and RG000004 may coexist, while RG000002 and RG000003 must each be absent
			// whenever any other of the four fields holds a positive value.
			codiceCampo = "RG000001" + mod;
			if (L("RG000003" + mod) > 0 || L("RG000002" + mod) > 0)
				controllaAssenza(codiceCampo, d.getInf().CONFERMA);

			codiceCampo = "RG000002" + mod;
			if (L("RG000001" + mod) > 0 || L("RG000004" + mod) > 0 || L("RG000003" + mod) > 0)
				controllaAssenza(codiceCampo, d.getInf().CONFERMA);

			codiceCampo = "RG000003" + mod;
			if (L("RG000001" + mod) > 0 || L("RG000004" + mod) > 0 || L("RG000002" + mod) > 0)
				controllaAssenza(codiceCampo, d.getInf().CONFERMA);

			codiceCampo = "RG000004" + mod;
			if (L("RG000002" + mod) > 0 || L("RG000003" + mod) > 0)
				controllaAssenza(codiceCampo, d.getInf().CONFERMA);
		}

		sez = new DeterminazioneReddito_ImpresaSemplificata_ENC(d, doc);
		sez.liquida();

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			codiceCampo = "RG033001" + mod;
			// A loss in RG031001 is carried over unchanged; otherwise RG032004 is subtracted. For
			// example, 1000 and 200 give 800, while -300 gives -300 whatever RG032004 holds. Each
			// branch reports its own code, 6359 or 6360.
			if (D("RG031001" + mod) < 0) {
				calcolato = round(D("RG031001" + mod));
				controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6359", d.getInf().BLOCCANTE_NO_BP);
			} else {
				calcolato = round(D("RG031001" + mod) - D("RG032004" + mod));
				controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6360", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// Runs after RG033001 has been checked, and receives RG033001 with the other field codes
		// and the module count.
		SezioneEsenzioneUtiliPerditeSO esenzioneUtili = new SezioneEsenzioneUtiliPerditeSO(d, doc, getQuadro(), 41, 
							"RG000005", "RG000006", "FC001011", "RG033001", getNumMaxMod());
		esenzioneUtili.liquida();
	}

	/**
	 * Esegue i calcoli relativi ai valori di output
	 */
	protected void liquidaCalcolati() {
	}

	/**
	 * Resetta i campi di output del componente
	 */
	protected void preliquidaComponente() {
		// Clears this quadro's output fields for all getNumMaxMod() modules.
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

}
