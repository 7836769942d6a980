package zallavo.IDAC.structIVA;

import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsa;

import java.util.Map;

import zallavo.IDAC.StampaPDF;

/**
 * Stampa PDF della dichiarazione IVA (ExecStampaIVA21): descrizioni dei campi nelle tabelle v5 (IVA21_descrizioni).
 */
public class StampaPDFIVA extends StampaPDF {

	@Override
	protected String getTitolo() {
		return "Dichiarazione Modello IVA";
	}

	@Override
	protected Map<?, ?> caricaDescrizioni(String nomeRisorsa) {
		// The IVA descriptions are read through the v5 resources. The name is the supply code plus
		// "_descrizioni".
		return new UtilizzaRisorsa(nomeRisorsa).getMap();
	}
}
