package zallavo.IDAC.structRSC;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;

import java.util.Map;

import zallavo.IDAC.StampaPDF;

/**
 * Stampa PDF della dichiarazione Redditi SC (ExecStampaRSC19/20/21): descrizioni dei campi in RSCnn_descrizioni.
 */
public class StampaPDFRSC extends StampaPDF {

	@Override
	protected String getTitolo() {
		return "Dichiarazione Modello Redditi SC";
	}

	@Override
	protected Map<?, ?> caricaDescrizioni(String nomeRisorsa) {
		// The SC descriptions are read through the v4 resources, one table for each supply code,
		// such as RSC21_descrizioni.
		return new UtilizzaRisorsa(nomeRisorsa).getMap();
	}
}
