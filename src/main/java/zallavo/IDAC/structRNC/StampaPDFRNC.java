package zallavo.IDAC.structRNC;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;

import java.util.Map;

import zallavo.IDAC.StampaPDF;

/**
 * Stampa PDF della dichiarazione Redditi EnC (ExecStampaRNC19/20/21): descrizioni dei campi in RNCnn_descrizioni.
 */
public class StampaPDFRNC extends StampaPDF {

	@Override
	protected String getTitolo() {
		return "Dichiarazione Modello Redditi EnC";
	}

	@Override
	protected Map<?, ?> caricaDescrizioni(String nomeRisorsa) {
		// The EnC descriptions are read through the v4 resources, one table for each supply code,
		// such as RNC20_descrizioni.
		return new UtilizzaRisorsa(nomeRisorsa).getMap();
	}
}
