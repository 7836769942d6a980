/*
 * Runs consistency checks on two consecutive rows of the RS section and inserts no values. Column
 * 001/002 of each row, and column 003/004 of the second row, are passed to the inherited check as
 * pairs. Each pair is passed in both orders, so the check runs symmetrically.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneMinusvalenzeEDifferenzeNegative extends Sezione {

	public SezioneMinusvalenzeEDifferenzeNegative(Trace d, ContenutoDocumento doc, String quadro, int primaRiga) {
		super(d, doc, quadro, primaRiga);
	}

	@Override
	protected void liquidaComponente() {
		double calcolato = 0;
		// Field keys are built as "RS", then the row code from getRiga, then a three-digit column,
		// then "00000001". The second row code comes from primaRiga + 1.
		String codiceRiga = getRiga(primaRiga);
		String codiceRiga2 = getRiga(primaRiga+1);

		controllaCampoObbligatorioSePresente("RS" + codiceRiga + "001" + "00000001",
				"RS" + codiceRiga + "002" + "00000001");
		
		controllaCampoObbligatorioSePresente("RS" + codiceRiga + "002" + "00000001",
				"RS" + codiceRiga + "001" + "00000001");
		
		
		controllaCampoObbligatorioSePresente("RS" + codiceRiga2 + "001" + "00000001",
				"RS" + codiceRiga2 + "002" + "00000001");
		
		controllaCampoObbligatorioSePresente("RS" + codiceRiga2 + "002" + "00000001",
				"RS" + codiceRiga2 + "001" + "00000001");
		
		// Only the second row has the 003/004 pair, so the first row is checked on two columns and
		// the second on four.
		controllaCampoObbligatorioSePresente("RS" + codiceRiga2 + "003" + "00000001",
				"RS" + codiceRiga2 + "004" + "00000001");

		controllaCampoObbligatorioSePresente("RS" + codiceRiga2 + "004" + "00000001",
				"RS" + codiceRiga2 + "003" + "00000001");		
		
	}
}
