/*
 * Validates the withholding-agent fields of the frontespizio. liquida reads fields by numeric
 * index and calls DIA with a diagnostic code and the index to flag. The checks run only when the
 * value at 147 is 0 or the value at 146 is not "A". When the value at 171 is 5, the address fields
 * are cleared instead of checked.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexSoggettoAss;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexSostituto;

public class Sostituto extends ControlloFrontespizio
implements Costanti730, IndexCasella, IndexSostituto, IndexSoggettoAss {

	public Sostituto(Trace d, ContenutoDocumento doc) {
		this(d, new DatiFrontespizio(doc));
	}

	public Sostituto(Trace d, DatiFrontespizio doc) {
		super(d, doc);
	}

	@Override
	public void liquida() {
		if (dati.I(147) == 0 || !dati.S(146).equals("A")) {
			int index = 63;
			String cfSost = dati.S(index);
			boolean isSostitutoPf = false;
			// An empty value at 63 raises 1014. A filled value that fails controlloCFlegacy raises
			// 1013. The isCFPFlegacy result is used only to choose which field the 2861 diagnostic
			// points at.
			if (Util.isNonValorizzato(cfSost)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1014", index, "", "");
			}
			else {
				if (!Util.controlloCFlegacy(cfSost)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1013", index, "", "");
				}
				if (Util.isCFPFlegacy(cfSost)) {
					isSostitutoPf = true;
				}
			}
			int indexCognome = 64;
			int indexNome = 65;
			int indexDenom = 66;
			int indexSede = 78;
			boolean noCognome = Util.isNonValorizzato(dati.S(indexCognome));
			boolean noNome = Util.isNonValorizzato(dati.S(indexNome));
			boolean noDenominazione = Util.isNonValorizzato(dati.S(indexDenom));
			// All three empty raises 2861. Surname together with denomination raises 2854, and
			// name together with denomination raises 2855, so all three filled raises both.
			// Without a denomination, filling only one of surname and name raises 1016 on the
			// empty one.
			if (noCognome && noNome && noDenominazione) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2861", isSostitutoPf ? indexCognome : indexDenom, "", "");
			}
			if (!noCognome && !noDenominazione) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2854", indexCognome, "", "");
			}
			if (!noNome && !noDenominazione) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2855", indexNome, "", "");
			}
			if (noDenominazione) {
				if (noCognome && !noNome) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", indexCognome, "", "");
				}
				if (noNome && !noCognome) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", indexNome, "", "");
				}
			}
			// controllo del codice della sede
			String sede = dati.S(indexSede);
			// "0" and "000" are blocking (1012), while any other non-empty, non-numeric value only
			// asks for confirmation (1011). An empty value passes both checks.
			if (sede.equals("0") || sede.equals("000")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", indexSede, sede, "");
			}
			if (sede.length()!=0 && !Util.isNumericoAssoluto(sede)) {
				DIA(d.getInf().CONFERMA, "1011", indexSede, sede, "");
			}
			if(dati.I(171) != 5) {
				index = 67;
				controllaPresenzaCampo(index);
				index = 68;
				controllaPresenzaCampo(index);
				index = 71;
				controllaPresenzaCampo(index);
				index = 73;
				String cap = dati.S(index);
				if (cap.equals("0") || cap.equals("00000")) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", index, cap, "");
				}
				if (cap.length()!=0 && !Util.isNumericoAssoluto(cap)) {
					DIA(d.getInf().CONFERMA, "1011", index, cap, "");
				}
			}
			else {
				// con casella 171 pari a 5 si svuotano i campi dell'indirizzo
				for (int i=67; i<indexSede; i++)
					inserisciValore("", i);
			}
		}
	}
}
