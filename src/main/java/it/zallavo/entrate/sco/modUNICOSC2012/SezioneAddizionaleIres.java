/*
 * Recomputes and cross-checks the columns of one RQ row (primaRiga, module 00000001) from RF, TN,
 * GN, PN, RS and RU figures, comparing declared values through controllaUguaglianza or
 * controllaMoltiplicazione. Later steps read columns that earlier steps passed to inserisciCampo,
 * so the steps must keep their order. The final net amount goes to a SezioneImpostaDebitoCredito,
 * which is then liquidated.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaDebitoCredito;

public class SezioneAddizionaleIres extends Sezione {

	/**
	 * The constructor sets this value, and it is the first argument given to DIA for the 5425
	 * check on column 002.
	 */
	int rc = 0;

	@Override
	protected void liquidaComponente() {
		String riga = Util.formNum(3, primaRiga);
		// A row present while ADDIZIONALE_IRES is false calls DIA with 5478, and the steps below
		// still run.
		if (!((InfUnico) d.getInf()).ADDIZIONALE_IRES && doc.dich.esisteQuadroRiga(quadro, riga))
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5478", quadro + riga, "");

		// Column 001 adds RF056, RF057, TN013, GN003 and PN006/002 and subtracts RF058, RF060 and
		// RF122. It is 0 when ADDIZIONALE_IRES is false.
		String codice = quadro + riga + "001" + "00000001";
		long calcolato = L("RF05600100000001") + L("RF05700100000001") - L("RF05800100000001") - L("RF06000100000001") + L("TN01300100000001") + L("GN00300100000001") + L("PN00600200000001") - L("RF12200100000001");
		if (!((InfUnico) d.getInf()).ADDIZIONALE_IRES)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		codice = quadro + riga + "002" + "00000001";
		calcolato = L("RF05700300000001");
		// Column 002 is only checked, not recomputed, against RF057 column 003, using rc instead
		// of CONFERMA.
		if (L(codice) > calcolato)
			DIA(rc, "5425", codice, S(codice), calcolato);

		codice = quadro + riga + "003" + "00000001";
		calcolato = 0;
		// Column 003 is 002 minus 001 only when 002 is positive, floored at 0. With 002=1000 and
		// 001=600 it is 400, while 001=1200 gives 0.
		if (L(quadro + riga + "002" + "00000001") > 0)
			calcolato = L(quadro + riga + "002" + "00000001") - L(quadro + riga + "001" + "00000001");
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		codice = quadro + riga + "005" + "00000001";
		calcolato = 0;
		// Column 005 starts from the magnitude of a negative 001. It is replaced by 003 when 002
		// is positive, then reduced by 004 and floored at 0: 001=-500, 002=0 and 004=200 give 300.
		// It is zeroed when I("B10") is 0.
		if (L(quadro + riga + "001" + "00000001") < 0)
			calcolato = Math.abs(L(quadro + riga + "001" + "00000001"));
		if (L(quadro + riga + "002" + "00000001") > 0)
			calcolato = L(quadro + riga + "003" + "00000001");
		calcolato = calcolato - L(quadro + riga + "004" + "00000001");
		if (calcolato < 0)
			calcolato = 0;
		if (I("B10") == 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		codice = quadro + riga + "006" + "00000001";
		// Column 006 is the larger of 001 and 002. The loss checks and columns 009 and 010 read
		// it, so it must be inserted first.
		calcolato = Math.max(L(quadro + riga + "001" + "00000001"), L(quadro + riga + "002" + "00000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		controllaPerditePrecedenti(quadro + riga + "007", quadro + riga + "008", quadro + riga + "006", quadro + riga + "002");

		codice = quadro + riga + "009" + "00000001";
		// Column 009 is only checked. It may not exceed 006-007-008 capped by RS113 column 010,
		// floored at 0.
		calcolato = Math.min(L(quadro + riga + "006" + "00000001") - L(quadro + riga + "007" + "00000001") - L(quadro + riga + "008" + "00000001"), L("RS11301000000001"));
		if (calcolato < 0)
			calcolato = 0;
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5610", codice, S(codice), calcolato);

		codice = quadro + riga + "010" + "00000001";
		calcolato = L(quadro + riga + "006" + "00000001") - L(quadro + riga + "007" + "00000001") - L(quadro + riga + "008" + "00000001") - L(quadro + riga + "009" + "00000001");
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		codice = quadro + riga + "011" + "00000001";
		// Column 011 is 010 times 0.105, rounded, so 10000 gives 1050.
		calcolato = Math.round(D(quadro + riga + "010" + "00000001") * 0.105);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		codice = quadro + riga + "014" + "00000001";
		double credito = 0;
		// credito totals fourteen RU columns (rows 053, 093, 094 and 111) over every RU module,
		// and it is the ceiling for column 014.
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			credito = credito + D("RU053004" + mioModello) + D("RU053005" + mioModello) + D("RU093001" + mioModello) + D("RU093002" + mioModello) + D("RU093003" + mioModello) + D("RU093004" + mioModello) + D("RU093005" + mioModello) + D("RU094001" + mioModello) + D("RU094002" + mioModello) + D("RU094003" + mioModello) + D("RU094004" + mioModello) + D("RU094005" + mioModello) + D("RU111004" + mioModello) + D("RU111005" + mioModello);
		}
		if (D(quadro + riga + "011" + "00000001") < 0 && D(codice) > 0)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5479", codice.substring(0, 8), S(codice));

		calcolato = L(quadro + riga + "011" + "00000001") - L(quadro + riga + "012" + "00000001") - L(quadro + riga + "013" + "00000001");
		if (calcolato < 0)
			calcolato = 0;
		// When 011 is non-negative, column 014 may not exceed 011 minus 012 and 013, floored at 0.
		// It may never exceed the RU total.
		if (L(quadro + riga + "011" + "00000001") >= 0 && D(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5480", codice.substring(0, 8), S(codice), calcolato);
		if (D(codice) > credito)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5474", codice.substring(0, 8), S(codice), credito);

		// The net is 011 minus 012 through 015 and 017, plus 016. It is passed with the 018 and
		// 019 codes to SezioneImpostaDebitoCredito.
		calcolato = L(quadro + riga + "011" + "00000001") - L(quadro + riga + "012" + "00000001") - L(quadro + riga + "013" + "00000001") - L(quadro + riga + "014" + "00000001") - L(quadro + riga + "015" + "00000001") + L(quadro + riga + "016" + "00000001") - L(quadro + riga + "017" + "00000001");
		Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, quadro + riga + "018" + "00000001", quadro + riga + "019" + "00000001", calcolato);
		sez.liquida();
	}

	/**
	 * @param d    contiene i diagnostici
	 * @param doc  contiene la dichiarazione
	 */
	public SezioneAddizionaleIres(Trace d, ContenutoDocumento doc, int primaRiga, int rc) {
		super(d, doc, "RQ", primaRiga);
		this.rc = rc;
	}

	/**
	 * Limited losses are capped at the smaller of two amounts: the excess of reddito over
	 * reddito_minimo, and 0.80 of reddito (all of it when I("B66") is 3). Full losses may use only
	 * what is left of the excess. With reddito 10000 and minimum 0 the limited cap is 8000, and
	 * 7000 of limited losses leaves a full-loss limit of 3000.
	 */
	private void controllaPerditePrecedenti(String perdite_limitate, String perdite_piene, String reddito, String reddito_minimo) {
		double percentuale = 0.80;
		if (I("B66") == 3)
			percentuale = 1;
		long eccedenzaReddito = Math.max(0, (L(reddito + "00000001") - L(reddito_minimo + "00000001")));
		long redditoBase = L(reddito + "00000001");
		long limite = Math.min(eccedenzaReddito, Math.round(redditoBase * percentuale));
		String codice = perdite_limitate + "00000001";
		if (L(codice) > limite)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
		codice = perdite_piene + "00000001";
		limite = eccedenzaReddito - L(perdite_limitate + "00000001");
		// A positive full-loss amount with exactly nothing left calls DIA with 4476 instead of
		// 4190. A negative remainder falls to the 4190 branch.
		if (L(codice) > 0 && limite == 0)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4476", codice, S(codice), limite);
		else if (L(codice) > limite)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
	}

}
