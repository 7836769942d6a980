package zallavo.IDAC.structRPF;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;

import java.util.Map;

import zallavo.IDAC.StampaPDF;

/**
 * Stampa PDF della dichiarazione Redditi PF (ExecStampaRPF19): descrizioni dei campi in RPFnn_descrizioni.
 */
public class StampaPDFRPF extends StampaPDF {

	@Override
	protected String getTitolo() {
		return "Dichiarazione Modello Redditi PF";
	}

	@Override
	protected Map<?, ?> caricaDescrizioni(String nomeRisorsa) {
		// The PF descriptions are read through the v4 resources. The name is the supply code plus
		// "_descrizioni".
		return new UtilizzaRisorsa(nomeRisorsa).getMap();
	}
}
