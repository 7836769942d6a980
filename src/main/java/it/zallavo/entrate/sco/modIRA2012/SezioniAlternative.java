package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Gestisce Modulari alternative controllando che sia presente soltanto una sezione fra quelle
 * indicate.
 * Data una stringa di sezioni alternative, il controllo segnala errore solo se di (almeno) due
 * sezioni, poste una di seguito all'altra, sono entrambe presenti.
 * Quindi, caso particolare, se sono presenti (almeno) due sezioni ma non sono contigue,
 * non intercorre nessun errore.
 */
public class SezioniAlternative extends Liquidatore {
	private Sezione[] sezioni;
	private String codiceErrore;

	public SezioniAlternative(Trace d, ContenutoDocumento doc, Sezione[] sezioni, String codiceErrore) {
		super(d, doc);
		this.d = d;
		this.sezioni = sezioni;
		this.codiceErrore = codiceErrore;
	}

	protected void liquidaComponente() {
		super.liquidaComponente();
		boolean esisteSezione = false, esisteCurrSezione = false;
		// Only the previous section's presence is carried forward. For example, present, absent,
		// present gives no warning.
		for (int i = 0; i < sezioni.length; i++) {
			esisteCurrSezione = doc.esisteSezione(sezioni[i].getQuadro(), sezioni[i].getPrimaRiga(), sezioni[i].getUltimaRiga());
			if (esisteCurrSezione && esisteSezione) {
				// At most one warning per run. An empty array yields none.
				DIA(d.getInf().CONFERMA, codiceErrore, "", "");
				return;
			} else
				esisteSezione = esisteCurrSezione;

		}
	}
}
