package zallavo.IDAC.structIVP;

import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;

import java.util.Map;

import zallavo.IDAC.StampaPDF;

/**
 * Stampa PDF della comunicazione IVP 2018 (ExecStampaIVP18): descrizioni dei campi in IVP18_descrizioni.
 */
public class StampaPDFIVP18 extends StampaPDF {

	@Override
	protected String getTitolo() {
		return "Comunicazione liquidazioni periodiche IVA";
	}

	@Override
	protected Map<?, ?> caricaDescrizioni(String nomeRisorsa) {
		// The descriptions of the periodic VAT communication are read through the v4 resources.
		// The name is the supply code plus "_descrizioni".
		return new UtilizzaRisorsa(nomeRisorsa).getMap();
	}
}
