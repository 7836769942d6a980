package zallavo.IDAC.structIVB;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;

import java.util.Map;

import zallavo.IDAC.StampaPDF;

/**
 * Stampa PDF dell'istanza IVB 2018 (ExecStampaIVB18): descrizioni dei campi in IVB18_descrizioni.
 */
public class StampaPDFIVB18 extends StampaPDF {

	@Override
	protected String getTitolo() {
		return "Istanza IVB";
	}

	@Override
	protected Map<?, ?> caricaDescrizioni(String nomeRisorsa) {
		// The IVB descriptions are read through the v4 resources. The name is the supply code plus
		// "_descrizioni".
		return new UtilizzaRisorsa(nomeRisorsa).getMap();
	}
}
