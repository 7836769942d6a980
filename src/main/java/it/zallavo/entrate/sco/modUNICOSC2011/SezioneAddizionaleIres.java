/*
 * Works out this RQ row in field order. The base in field 001 is summed from fields of the RF, RN,
 * TN, GN and PN quadri. Fields 003, 005, 006, 008 and 009 are each derived from earlier ones,
 * inserted and checked, so the statements must keep this order. Field 012 is checked against the
 * summed RU credits and against the residual tax. The net of fields 009 to 015 then goes to
 * SezioneImpostaDebitoCredito for fields 016 and 017. When Inf.ADDIZIONALE_IRES is off, an
 * existing row is blocked and the base is forced to zero.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImpostaDebitoCredito;

public class SezioneAddizionaleIres extends Sezione {

	@Override
	protected void liquidaComponente() {
		String riga = Util.formNum(3, primaRiga);
		if (!Inf.ADDIZIONALE_IRES && doc.dich.esisteQuadroRiga(quadro, riga)) DIA(Costanti.BLOCCANTE_NO_BP, "5478", quadro + riga, "");
		String codice = quadro + riga + "001" + "00000001";
		long calcolato = L("RF05600100000001") + L("RF05700100000001")
				- L("RF05800100000001") - L("RF06000100000001")
				+ L("RN00300100000001") + L("TN01300100000001")
				+ L("GN00300100000001") + L("PN00600200000001");
		if (!Inf.ADDIZIONALE_IRES) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
		codice = quadro + riga + "002" + "00000001";
		calcolato = L("RF05700300000001");
		// The severity of this diagnostic comes from the rc passed to the constructor.
		if (L(codice) > calcolato) DIA(rc, "5425", codice, S(codice), calcolato);
		codice = quadro + riga + "003" + "00000001";
		calcolato = 0;
		// This applies only when field 002 is positive. For example, field 002 = 800 and field 001
		// = 500 give 300, while a field 001 above 800 clamps to 0.
		if (L(quadro + riga + "002" + "00000001") > 0) calcolato = L(quadro + riga + "002" + "00000001") - L(quadro + riga + "001" + "00000001");
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		codice = quadro + riga + "005" + "00000001";
		calcolato = 0;
		// A negative base contributes its absolute value, but a positive field 002 replaces that
		// with field 003. Field 004 is then subtracted, the result is floored at 0, and it is
		// zeroed when I("B10") is 0.
		if (L(quadro + riga + "001" + "00000001") < 0) calcolato = Math.abs(L(quadro + riga + "001" + "00000001"));
		if (L(quadro + riga + "002" + "00000001") > 0) calcolato = L(quadro + riga + "003" + "00000001");
		calcolato = calcolato - L(quadro + riga + "004" + "00000001");
		if (calcolato < 0) calcolato = 0;
		if (I("B10") == 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
		codice = quadro + riga + "006" + "00000001";
		calcolato = Math.max(L(quadro + riga + "001" + "00000001"), L(quadro + riga + "002" + "00000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
		codice = quadro + riga + "007" + "00000001";
		calcolato = L(quadro + riga + "006" + "00000001") - L(quadro + riga + "002" + "00000001");
		if (L(codice) > calcolato) DIA(Costanti.CONFERMA, "4483", codice, S(codice), calcolato);
		codice = quadro + riga + "008" + "00000001";
		calcolato = L(quadro + riga + "006" + "00000001") - L(quadro + riga + "007" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
		codice = quadro + riga + "009" + "00000001";
		// The result is rounded to a whole unit: for example, field 008 = 10000 gives 650.
		calcolato = Math.round(D(quadro + riga + "008" + "00000001") * 0.065);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		codice = quadro + riga + "012" + "00000001";
		double credito = 0;
		String mioModello;
		// Sums the listed RU fields over every RU module to form the ceiling that diagnostic 5474
		// applies to field 012.
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			mioModello = Util.formNum(8, indmod);
			credito += D("RU053001" + mioModello) + D("RU053002" + mioModello) + D("RU053003" + mioModello) + D("RU053004" + mioModello) + D("RU053005" + mioModello)
					+ D("RU054001" + mioModello) + D("RU054002" + mioModello) + D("RU054003" + mioModello) + D("RU054004" + mioModello) + D("RU054005" + mioModello)
					+ D("RU064004" + mioModello) + D("RU064005" + mioModello) + D("RU083001" + mioModello) + D("RU093001" + mioModello) + D("RU093002" + mioModello)
					+ D("RU093003" + mioModello) + D("RU093004" + mioModello) + D("RU094001" + mioModello) + D("RU094002" + mioModello) + D("RU094003" + mioModello)
					+ D("RU094004" + mioModello) + D("RU111004" + mioModello) + D("RU111005" + mioModello);
		}
		// Diagnostics on field 012 are reported against its first eight characters, which are the
		// quadro, row and field without the module.
		if (D(quadro + riga + "009" + "00000001") < 0 && D(codice) > 0) DIA(Costanti.CONFERMA, "5479", codice.substring(0, 8), S(codice));
		// Diagnostica 5480
		calcolato = L(quadro + riga + "009" + "00000001") - L(quadro + riga + "010" + "00000001") - L(quadro + riga + "011" + "00000001");
		if (calcolato < 0) calcolato = 0;
		if (L(quadro + riga + "009" + "00000001") >= 0 && D(codice) > calcolato)
			DIA(Costanti.CONFERMA, "5480", codice.substring(0, 8), S(codice), calcolato);
		// Diagnostica 5474
		if (D(codice) > credito) DIA(Costanti.CONFERMA, "5474", codice.substring(0, 8), S(codice), credito);
		calcolato = L(quadro + riga + "009" + "00000001") - L(quadro + riga + "010" + "00000001") - L(quadro + riga + "011" + "00000001")
				- L(quadro + riga + "012" + "00000001") - L(quadro + riga + "013" + "00000001") + L(quadro + riga + "014" + "00000001")
				- L(quadro + riga + "015" + "00000001");
		Sezione sez = new SezioneImpostaDebitoCredito(doc, quadro, quadro + riga + "016" + "00000001", quadro + riga + "017" + "00000001", calcolato);
		sez.liquida();
	}

	/**
	 * Severity used for diagnostic 5425.
	 */
	int rc = 0;

	public SezioneAddizionaleIres(ContenutoDocumento doc, int primaRiga, int rc) {
		super(doc, "RQ", primaRiga);
		this.rc = rc;
	}
}
