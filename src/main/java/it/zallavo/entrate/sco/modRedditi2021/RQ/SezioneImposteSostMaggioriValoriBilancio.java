/*
 * Computes a bracketed tax on two RQ rows, sums their taxes on a third row and takes 30% of that
 * sum on a fourth, all in module 00000001. The first row taxes its amount stacked on top of column
 * 004, so only the increase in bracketed tax is charged. The second row taxes its amount alone.
 */
package it.zallavo.entrate.sco.modRedditi2021.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImposteSostMaggioriValoriBilancio extends Sezione {

	@Override
	protected void liquidaComponente() {
		double calcolato = 0;
		String riga = Util.formNum(3, this.primaRiga);
		String codice = quadro + riga + "003" + "00000001";

		calcolato = L(this.quadro + riga + "001" + "00000001")
				+ L(this.quadro + riga + "002" + "00000001");

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + riga + "005" + "00000001";
		// Marginal tax: with 003 at 2000000 and 004 at 4000000, the tax on 6000000 is 740000 and
		// on 4000000 is 480000, so column 005 gets 260000.
		long imposta1 = determinaImposta(L(this.quadro + riga + "003" + "00000001")
				+ L(this.quadro + riga + "004" + "00000001"));
		long imposta2 = determinaImposta(L(this.quadro + riga + "004" + "00000001"));
		calcolato = imposta1 - imposta2;

		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		riga = Util.formNum(3, this.primaRiga + 1);
		codice = quadro + riga + "003" + "00000001";
		calcolato = L(this.quadro + riga + "001" + "00000001")
				+ L(this.quadro + riga + "002" + "00000001");

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		codice = quadro + riga + "005" + "00000001";
		calcolato = determinaImposta(L(this.quadro + riga + "003" + "00000001"));

		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

		riga = Util.formNum(3, this.primaRiga + 2);
		// Somma delle imposte delle due righe precedenti
		codice = quadro + riga + "005" + "00000001";
		// Reads column 005 of the two rows above, so it must run after they are computed.
		calcolato = L(this.quadro + Util.formNum(3, this.primaRiga) + "005" + "00000001")
				+ L(this.quadro + Util.formNum(3, this.primaRiga + 1) + "005" + "00000001");

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		riga = Util.formNum(3, this.primaRiga + 3);
		codice = quadro + riga + "001" + "00000001";
		calcolato = Math.round(L(this.quadro + Util.formNum(3, this.primaRiga + 2) + "005" + "00000001") * 0.3);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
	}

	public SezioneImposteSostMaggioriValoriBilancio(Trace d, ContenutoDocumento doc, int primaRiga) {
		super(d, doc, "RQ", primaRiga);
	}

	// Imposta a scaglioni: 12% fino a 5 milioni, 14% fino a 10 milioni, 16% oltre
	long determinaImposta(long imponibile) {
		double imposta;

		// The brackets join without gaps: exactly 5000000 falls in the second branch and gives
		// 600000, the same as 12% of it. 12000000 gives 1300000 + 320000 = 1620000.
		if (imponibile < 5000000)
			imposta = imponibile * 0.12;
		else if (imponibile < 10000000)
			imposta = 600000 + (imponibile - 5000000) * 0.14;
		else
			imposta = 1300000 + (imponibile - 10000000) * 0.16;
		return Math.round(imposta);
	}
}
