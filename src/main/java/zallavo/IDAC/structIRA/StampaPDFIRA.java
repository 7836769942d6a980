package zallavo.IDAC.structIRA;

import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsa;

import java.util.Map;

import zallavo.IDAC.StampaPDF;

/**
 * Stampa PDF della dichiarazione IRAP (ExecStampaIRA19): descrizioni dei campi nelle tabelle v5 (IRA19_descrizioni).
 */
public class StampaPDFIRA extends StampaPDF {

	@Override
	protected String getTitolo() {
		return "Dichiarazione Modello IRAP";
	}

	@Override
	protected Map<?, ?> caricaDescrizioni(String nomeRisorsa) {
		// Unlike most models, the IRAP descriptions come from the v5 resources. The name passed in
		// is the supply code plus "_descrizioni".
		return new UtilizzaRisorsa(nomeRisorsa).getMap();
	}
}
