package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe per la liquidazione dei righi del quadro RS relativi all' ammortamento
 * dei terreni.
 * I campi presenti nei due righi non sono legati tra loro quindi vengono
 * associati tra loro secondo l' ordine nel rigo.
 *
 */
public class SezioneAmmortamentoTerreni extends Sezione {
	protected void liquidaComponente() {
		String numero;
		String importo;
		String riga;

		// This covers exactly two rows, primaRiga and the one after it, in module 1 only.
		for (int indriga = primaRiga; indriga <= primaRiga+1; indriga++) {
			riga = Util.formNum(3, indriga);

			// The pairs are columns 001 and 002, then 003 and 004; each number needs its amount
			// and each amount needs its number.
			for (int ind = 0; ind <= 1; ind++) {
				// numero
				numero = quadro + riga + Util.formNum(3, ind*2+1) + "00000001";
				// importo
				importo = quadro + riga + Util.formNum(3, ind*2+2) + "00000001";

				if ((doc.dich.esisteCampo(numero)) && (!doc.dich.esisteCampo(importo))) DIA(d.getInf().CONFERMA, "1016", importo, "");
				if ((doc.dich.esisteCampo(importo)) && (!doc.dich.esisteCampo(numero))) DIA(d.getInf().CONFERMA, "1016", numero, "");
			}
		}

	}

	public SezioneAmmortamentoTerreni(Trace d, ContenutoDocumento doc, int primaRiga) {
		super(d, doc, "RS", primaRiga);
	}
}
