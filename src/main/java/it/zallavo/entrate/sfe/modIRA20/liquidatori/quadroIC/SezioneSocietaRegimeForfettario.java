/*
 * Checks the quadro IC section for companies under the flat-rate regime. If rows 15 to 36 or 37 to
 * 42 of the quadro hold data, any nonzero column-1 value in rows 59 to 61 raises confirmation
 * 4605. In every case, the sum of rows 59 to 61 is then stored in IC06200100000001 and checked
 * with controllaUguaglianza.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.CostantiIRAP;

public class SezioneSocietaRegimeForfettario extends Sezione implements CostantiIRAP {

	public SezioneSocietaRegimeForfettario(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}

	@Override
	protected void liquidaComponente() {
		if (doc.esisteSezione(quadro, 15, 36) || doc.esisteSezione(quadro, 37, 42)) {
			String codicecampo;
			// i takes 59, 60 and 61, the same rows that getTotaleProduzione sums.
			for (int i = 59; i < 62; i++) {
				codicecampo = quadro + Util.formNum(3, i) + "00100000001";
				if (L(codicecampo) != 0)
					DIA(d.getInf().CONFERMA, "4605", codicecampo, S(codicecampo));
			}
		}

		controllaValoreDellaProduzione();
	}
	
	
	private void controllaValoreDellaProduzione() {
		long produzioneForfetario = getTotaleProduzione();
		String codice = "IC06200100000001";
		inserisciCampo(codice, produzioneForfetario);
		controllaUguaglianza(codice, produzioneForfetario, 16);
		
	}
	
	public long getTotaleProduzione() {
		return L("IC05900100000001") + L("IC06000100000001") + L("IC06100100000001");
	}
}
