package zallavo.IDAC.structRSP;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;

import java.util.Map;

import zallavo.IDAC.StampaPDF;

/**
 * Stampa PDF della dichiarazione Redditi SP (ExecStampaRSP19): descrizioni dei campi in RSPnn_descrizioni.
 */
public class StampaPDFRSP extends StampaPDF {

	@Override
	protected String getTitolo() {
		return "Dichiarazione Modello Redditi SP";
	}

	@Override
	protected Map<?, ?> caricaDescrizioni(String nomeRisorsa) {
		// The SP descriptions are read through the v4 resources. The name is the supply code plus
		// "_descrizioni".
		return new UtilizzaRisorsa(nomeRisorsa).getMap();
	}
}
