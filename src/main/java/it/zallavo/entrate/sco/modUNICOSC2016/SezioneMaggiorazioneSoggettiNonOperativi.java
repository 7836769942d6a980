/*
 * Checks and derives one block of rows in quadro RQ that starts at primaRiga; every key is quadro,
 * the row text, a three-digit column and the module suffix 00000001. liquidaComponente works
 * through the columns in order. It caps the two loss columns, the start-up column and the
 * deduction column. It derives columns 006, 007, 010, 009 and 016 with inserisciCampo and compares
 * declared values through DIA and the controlla helpers. It then passes the final balance to
 * SezioneImpostaDebitoCredito and runs SezioneProspettoInteressi on the next row.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.sco.modUNICO2016.SezioneProspettoInteressi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneMaggiorazioneSoggettiNonOperativi extends Sezione {
	int rc = 0;

	@Override
	protected void liquidaComponente() {
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "001" + "00000001";
		QuadroPN qr = new QuadroPN(d, doc, "PN", true);
		// DIA 5611 fires when column 001 is absent although RS100001 exists or QuadroPN reports
		// the subject as not operating.
		if ((doc.esisteCampo("RS10000100000001") || !qr.isSoggettoOperativo()) && !doc.esisteCampo(codice))
			DIA(((InfUnico) d.getInf()).CONFERMA, "5611", codice, "");
		qr = null;
		// Columns 002 and 003 are the limited and full loss columns, both capped against the
		// income in column 001.
		controllaPerditePrecedenti(quadro + riga + "002", quadro + riga + "003", quadro + riga + "001");

		codice = quadro + riga + "004" + "00000001";
		// Column 004 may not exceed the smaller of RS173004 and RQ062001 minus RQ062002 and
		// RQ062003, the latter passed through getValoreSePositivo; a larger value goes to DIA
		// 5625.
		long minoreParam1 = L("RS17300400000001");
		long minoreParam2 = getValoreSePositivo(L("RQ06200100000001") - L("RQ06200200000001") - L("RQ06200300000001"));

		controllaSTARTUP(codice, minoreParam1, minoreParam2, "5625", ((InfUnico) d.getInf()).CONFERMA);

		codice = quadro + riga + "005" + "00000001";
		// Cap for column 005: the smaller of the income left after columns 002 to 004 and
		// RS115002. Example: 1000 - 200 - 0 - 100 = 700 and RS115002 = 500 give 500, so a declared
		// 600 triggers DIA 5610.
		long calcolato = getValoreSePositivo(
				Math.min(L(quadro + riga + "001" + "00000001") - L(quadro + riga + "002" + "00000001")
						- L(quadro + riga + "003" + "00000001") - L(quadro + riga + "004" + "00000001"),
						L("RS11500200000001")));
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5610", codice, S(codice), calcolato);

		codice = quadro + riga + "006" + "00000001";
		// Column 006 is the income net of columns 002 to 005, floored at 0, written and then
		// compared with the declared value; the figures above give 1000 - 200 - 0 - 100 - 500 =
		// 200.
		calcolato = L(quadro + riga + "001" + "00000001") - L(quadro + riga + "002" + "00000001")
				- L(quadro + riga + "003" + "00000001") - L(quadro + riga + "004" + "00000001")
				- L(quadro + riga + "005" + "00000001");
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		codice = quadro + riga + "007" + "00000001";
		// Column 007 is 10.5% of the stored column 006, rounded to the nearest unit: 200 gives 21,
		// 1000 gives 105.
		calcolato = Math.round(D(quadro + riga + "006" + "00000001") * 0.105);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, (double) calcolato, ((InfUnico) d.getInf()).CONFERMA);

		// Column 008 may not exceed column 007, otherwise DIA 4284 with column 007 as the cap.
		codice = quadro + riga + "008" + "00000001";
		calcolato = L(quadro + riga + "007" + "00000001");
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4284", codice, S(codice), calcolato);

		// Column 010 is derived before column 009 because column 009 is capped by it.
		codice = quadro + riga + "010" + "00000001";
		calcolato = getValoreSePositivo(L(quadro + riga + "007" + "00000001") - L(quadro + riga + "008" + "00000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		codice = quadro + riga + "009" + "00000001";
		// Column 009 is derived only when TR004001 equals 2, as the smaller of TR004003 and column
		// 010; otherwise the declared value is left untouched.
		if (L("TR00400100000001") == 2) {
			calcolato = Math.min(L("TR00400300000001"), L(quadro + riga + "010" + "00000001"));
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		}

		codice = quadro + riga + "012" + "00000001";

		// Upper bound for column 012: the sum of the listed RU columns over every RU module; with
		// no RU modules it stays 0.
		double credito = 0;
		String modello;
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		// somma i crediti dei campi RU di tutti i moduli
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			modello = Util.formNum(8, indmod);
			credito += D("RU007004" + modello)
					+ D("RU007005" + modello)
					+ D("RU048001" + modello) + D("RU048002" + modello)
					+ D("RU048003" + modello) + D("RU048004" + modello) + D("RU048005" + modello)
					+ D("RU048006" + modello) + D("RU049001" + modello)
					+ D("RU049002" + modello) + D("RU049003" + modello) + D("RU049004" + modello)
					+ D("RU049005" + modello) + D("RU049006" + modello) + D("RU404004" + modello)
					+ D("RU404005" + modello);
		}

		if (D(quadro + riga + "010" + "00000001") < 0 && D(codice) > 0) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "5479", codice.substring(0, 8), S(codice));
		}

		// The diagnostic gets only the first eight characters of the key, quadro, row and column
		// without the module.
		if (D(codice) > credito)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5474", codice.substring(0, 8), S(codice), credito);

		// What column 010 leaves after columns 009 and 011, floored at 0, caps column 012, checked
		// only when column 009 is not negative.
		calcolato = L(quadro + riga + "010" + "00000001") - L(quadro + riga + "009" + "00000001")
				- L(quadro + riga + "011" + "00000001");
		if (calcolato < 0)
			calcolato = 0;

		if (L(quadro + riga + "009" + "00000001") >= 0)
			if (D(codice) > calcolato)
				DIA(((InfUnico) d.getInf()).CONFERMA, "5480", codice.substring(0, 8), S(codice), calcolato);

		codice = quadro + riga + "013" + "00000001";
		calcolato = 0;
		// Column 013 must be at least the sum of RV066007 across all RV modules, otherwise DIA
		// 5630.
		numMaxMod = doc.dich.maxModuliDaQuadro("RV");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			modello = Util.formNum(8, indmod);
			calcolato += D("RV066007" + modello);
		}
		if (L(codice) < calcolato) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "5630", codice.substring(0, 8), S(codice), calcolato);
		}

		codice = quadro + riga + "016" + "00000001";
		// Column 016 is derived only when TR005001 equals 2: the smaller of TR005003 and the
		// running balance 010 - 009 - 011 - 012 - 013 + 014 - 015, through getValoreSePositivo.
		if (L("TR00500100000001") == 2) {
			calcolato = getValoreSePositivo(
					Math.min(L("TR00500300000001"),
							L(quadro + riga + "010" + "00000001") - L(quadro + riga + "009" + "00000001")
									- L(quadro + riga + "011" + "00000001") - L(quadro + riga + "012" + "00000001")
									- L(quadro + riga + "013" + "00000001") + L(quadro + riga + "014" + "00000001")
									- L(quadro + riga + "015" + "00000001")));
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		}

		// Final balance net of column 016. It is not floored and can be negative.
		// SezioneImpostaDebitoCredito receives it together with the keys of columns 017 and 018.
		calcolato = L(quadro + riga + "010" + "00000001") - L(quadro + riga + "009" + "00000001")
				- L(quadro + riga + "011" + "00000001") - L(quadro + riga + "012" + "00000001")
				- L(quadro + riga + "013" + "00000001") + L(quadro + riga + "014" + "00000001")
				- L(quadro + riga + "015" + "00000001") - L(quadro + riga + "016" + "00000001");

		Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, quadro + riga + "017" + "00000001",
				quadro + riga + "018" + "00000001", calcolato);
		sez.liquida();

		// Runs after the balance section, with 1L and the row after primaRiga.
		sez = new SezioneProspettoInteressi(d, doc, quadro, 1L, primaRiga + 1);
		sez.liquida();

	}

	/**
	 * The quadro is always RQ; rc is only stored.
	 */
	public SezioneMaggiorazioneSoggettiNonOperativi(Trace d, ContenutoDocumento doc, int primaRiga, int rc) {
		super(d, doc, "RQ", primaRiga);
		this.rc = rc;
	}

	/**
	 * Limited losses may use 80% of the income, or all of it when I("B66") equals 3; full losses
	 * may use what the limited ones leave. Example: income 1000 gives a limit of 800, and with 800
	 * limited the full losses may reach 200.
	 */
	private void controllaPerditePrecedenti(String perdite_limitate, String perdite_piene, String reddito) {
		double percentuale = 0.8;
		if (I("B66") == 3)
			percentuale = 1.0;
		long limite = Math.round(L(reddito + "00000001") * percentuale);
		// Negative income yields a limit of 0, so any positive loss exceeds it.
		if (limite < 0)
			limite = 0;
		String codice = perdite_limitate + "00000001";
		if (L(codice) > limite)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
		codice = perdite_piene + "00000001";
		limite = L(reddito + "00000001") - L(perdite_limitate + "00000001");
		if (limite < 0)
			limite = 0;
		// Full losses against a zero limit give 4476 instead of the generic 4190.
		if (L(codice) > 0 && limite == 0)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4476", codice, S(codice), limite);
		else if (L(codice) > limite)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
	}

	/**
	 * Reports codErrore with severity tipoErrore when the startUp field exceeds the smaller of the
	 * two bounds; startUp must be a full key including the module.
	 */
	protected void controllaSTARTUP(String startUp, long minoreParam1, long minoreParam2, String codErrore,
			int tipoErrore) {
		// STARTUP
		long calcolato = Math.min(minoreParam1, minoreParam2);
		if (L(startUp) > calcolato)
			DIA(tipoErrore, codErrore, startUp, S(startUp), calcolato);
	}

}
