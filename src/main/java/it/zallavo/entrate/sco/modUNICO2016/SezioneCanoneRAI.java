/*
 * Checks the RS rows of this section in two ways. It hands the rule that columns 2 to 6 must all
 * be present to ColonneSezioneTuttePresenti with blocking severity. It also adds two checks driven
 * by the value of the field named by casella: in assistance mode a value of 1 or 2 requires at
 * least one of the first two rows, and a value of 2 requires column 008 on each row present.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori2025.ColonneSezioneTuttePresenti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCanoneRAI extends ColonneSezioneTuttePresenti {

	/**
	 * Field code, not a value; it is read through I() at each check.
	 */
	private String casella;

	@Override
	protected void liquidaComponente() {
		getRiga(primaRiga);
		// The error needs both the first row and the row after it to be missing, and it is
		// reported on column 002 of module 1 of the first row.
		if (d.getInf().ASSISTENZA && (I(casella) == 1 || I(casella) == 2)
				&& !doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, primaRiga))
				&& !doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, primaRiga + 1)))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
					quadro + Util.formNum(3, primaRiga) + "002" + "00000001", "", "");

		super.liquidaComponente();

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (!doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
					continue;

				String codice = quadro + riga + "008" + modulo;
				if (!doc.esisteCampo(codice) && I(casella) == 2) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
			}
		}
	}

	public SezioneCanoneRAI(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga,
			String casella) {
		super(d, doc, "RS", numMaxMod, primaRiga, ultimaRiga, new int[] { 2, 3, 4, 5, 6 },
				d.getInf().BLOCCANTE_NO_BP);
		this.casella = casella;
	}

}
