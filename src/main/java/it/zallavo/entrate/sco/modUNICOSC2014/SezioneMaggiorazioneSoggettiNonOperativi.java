/*
 * Checks and recomputes the RQ section on module 00000001. It validates the presence of row 1, the
 * loss rows and the start-up row, then derives rows 6, 7, 10, 9 and 16 in that order, because each
 * reads fields written by the earlier ones. Rows 12 and 13 are cross-checked against totals taken
 * from every RU and RV module. Finally the row 17 balance goes to SezioneImpostaDebitoCredito and
 * the following row to SezioneProspettoInteressi, with violations reported through DIA as CONFERMA
 * or BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.sco.modUNICO2016.SezioneProspettoInteressi;

/**
 * Classe di liquidazione del modulo RQ di UNICO 2014 SC (Maggiorazione
 * soggetti non operativi).
 */
public class SezioneMaggiorazioneSoggettiNonOperativi extends Sezione {
	int rc = 0;

	protected void liquidaComponente() {
		String riga = Util.formNum(3, primaRiga);
		String codice = null;
		long calcolato = 0;
		Sezione sez = null;

		codice = quadro + riga + "001" + "00000001";
		QuadroPN qr = new QuadroPN(d,doc,"PN");
		// Row 1 must be present when RS100001 exists or isSoggettoOperativo returns false; the
		// QuadroPN instance serves only this test.
		if ((doc.esisteCampo("RS10000100000001") || !qr.isSoggettoOperativo()) && !doc.esisteCampo(codice))
			DIA(((InfUnico) d.getInf()).CONFERMA, "5611", codice, "");
		qr = null;

		// Righe 1, 2 e 3
		controllaPerditePrecedenti(quadro + riga + "002", quadro + riga + "003", quadro + riga + "001");

		// Riga 4
		codice = quadro + riga + "004" + "00000001";
		// Row 4 is capped by the smaller of RS173004 and the positive part of RQ062001 − RQ062002
		// − RQ062003.
		controllaSTARTUP(codice, 
			L("RS17300400000001"), 
			getValoreSePositivo (L("RQ06200100000001") - L("RQ06200200000001") - L("RQ06200300000001")), 
			"5625", 
			((InfUnico) d.getInf()).CONFERMA);

		// riga 5
		codice = quadro + riga + "005" + "00000001";
		// Row 5 may not exceed the positive part of the smaller of rows 1−2−3−4 and RS115002. For
		// example, 1000 − 200 − 100 − 0 = 700 against RS115002 = 500 caps it at 500.
		calcolato = getValoreSePositivo(Math.min(
			L(quadro + riga + "001" + "00000001") - 
			L(quadro + riga + "002" + "00000001") - 
			L(quadro + riga + "003" + "00000001") -
			L(quadro + riga + "004" + "00000001"), 
			L("RS11500200000001")));
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5610", codice, S(codice), calcolato);
		
		// riga 6
		codice = quadro + riga + "006" + "00000001";
		// Row 6 is what remains after rows 2 to 5, floored at zero, and it is written rather than
		// only checked.
		calcolato = L(quadro + riga + "001" + "00000001") - 
				L(quadro + riga + "002" + "00000001") - 
				L(quadro + riga + "003" + "00000001") -
				L(quadro + riga + "004" + "00000001") - 
				L(quadro + riga + "005" + "00000001");
		if (calcolato < 0)
			calcolato = 0;
		this.inserisciCampo(codice, calcolato);
		this.controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		// riga 7
		codice = quadro + riga + "007" + "00000001";
		// For example, row 6 = 10000 gives row 7 = 1050.
		calcolato = Math.round(D(quadro + riga + "006" + "00000001") * 0.105);
		this.inserisciCampo(codice, calcolato);
		this.controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		// riga 8
		codice = quadro + riga + "008" + "00000001";
		calcolato = L(quadro + riga + "007" + "00000001");
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4284", codice, S(codice), calcolato);

		// riga 10
		codice = quadro + riga + "010" + "00000001";
		// Row 10 is computed before row 9 because row 9 is bounded by it.
		calcolato = getValoreSePositivo(
			L(quadro + riga + "007" + "00000001") - 
			L(quadro + riga + "008" + "00000001"));
		this.inserisciCampo(codice, calcolato);
		this.controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// riga 9
		codice = quadro + riga + "009" + "00000001";
		// Row 9 is written only when TR004001 is 2, as the smaller of TR004003 and row 10;
		// otherwise the stored value is left as it is.
		if (L("TR00400100000001") == 2) {
			calcolato = Math.min(L("TR00400300000001"), L(quadro + riga + "010" + "00000001"));
			this.inserisciCampo(codice, calcolato);
			this.controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		}

		// riga 12: somma dei crediti indicati nei moduli RU
		codice = quadro + riga + "012" + "00000001";
		double credito = 0.0;
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		// credito totals the listed RU columns over every RU module. With no RU modules it stays
		// 0.0, so any positive row 12 triggers code 5474.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			credito = credito + D("RU007004" + modulo) + 
				D("RU007005" + modulo) + 
				D("RU048001" + modulo) +
				D("RU048002" + modulo) + 
				D("RU048003" + modulo) + 
				D("RU048004" + modulo) + 
				D("RU048005" + modulo) + 
				D("RU048006" + modulo)
				+ D("RU049001" + modulo) + 
				D("RU049002" + modulo) + 
				D("RU049003" + modulo) + 
				D("RU049004" + modulo) + 
				D("RU049005" + modulo) + 
				D("RU049006" + modulo) + 
				D("RU404004" + modulo)
				+ D("RU404005" + modulo);
		}
		if (D(quadro + riga + "010" + "00000001") < 0 && D(codice) > 0)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5479", codice.substring(0, 8), S(codice));
		if (D(codice) > credito)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5474", codice.substring(0, 8), S(codice), credito);
		// The second cap on row 12 is row 10 less rows 9 and 11, floored at zero.
		calcolato = L(quadro + riga + "010" + "00000001") 
				- L(quadro + riga + "009" + "00000001")
				- L(quadro + riga + "011" + "00000001");
		if (calcolato < 0)
			calcolato = 0;
		if (L(quadro + riga + "009" + "00000001") >= 0 && D(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5480", codice.substring(0, 8), S(codice), calcolato);

		// riga 13: somma dei campi RV066007 di tutti i moduli RV
		codice = quadro + riga + "013" + "00000001";

		calcolato = 0;
		// Row 13 must be at least the sum of RV066007 over all RV modules.
		numMaxMod = doc.dich.maxModuliDaQuadro("RV");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum(8, indmod);
			calcolato += D("RV066007" + modello);
		}
		if (L(codice) < calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5630", codice.substring(0, 8), S(codice), calcolato);

		// riga 16
		codice = quadro + riga + "016" + "00000001";
		// Like row 9, row 16 is written only when TR005001 is 2, bounded by TR005003 and the net
		// of rows 9 to 15.
		if (L("TR00500100000001") == 2) {
			calcolato = getValoreSePositivo(
				Math.min(L("TR00500300000001"), 
					L(quadro + riga + "010" + "00000001") - 
					L(quadro + riga + "009" + "00000001") - 
					L(quadro + riga + "011" + "00000001") - 
					L(quadro + riga + "012" + "00000001") -
					L(quadro + riga + "013" + "00000001") + 
					L(quadro + riga + "014" + "00000001") - 
					L(quadro + riga + "015" + "00000001")));
			this.inserisciCampo(codice, calcolato);
			this.controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		}

		// riga 17
		calcolato = L(quadro + riga + "010" + "00000001") 
		 			 - L(quadro + riga + "009" + "00000001") 
					 - L(quadro + riga + "011" + "00000001")
					 - L(quadro + riga + "012" + "00000001") 
					 - L(quadro + riga + "013" + "00000001")
					 + L(quadro + riga + "014" + "00000001") 
					 - L(quadro + riga + "015" + "00000001")
					 - L(quadro + riga + "016" + "00000001");

		// The row 17 balance can be negative and is passed unfloored, together with the codes of
		// rows 17 and 18.
		sez = new SezioneImpostaDebitoCredito(d, doc, quadro, quadro + riga + "017" + "00000001",
				quadro + riga + "018" + "00000001", calcolato);
		sez.liquida();

		// Interest is handled for a single module, starting at the row after primaRiga.
		sez = new SezioneProspettoInteressi(d, doc, quadro, 1L, primaRiga + 1);
		sez.liquida();
	}

	/**
	 * Costruttore parametrico. Inizializza gli attributi della classe.
	 * 
	 * @param d
	 *            classe Trace
	 * @param doc
	 *            Documento Dichiarativo Completo
	 * @param primaRiga
	 *            indice della riga da cui iniziare ad analizzare i campi del
	 *            modulo, se zero vi sono più righe a video della stessa sezione
	 */
	public SezioneMaggiorazioneSoggettiNonOperativi(Trace d, ContenutoDocumento doc, int primaRiga, int rc) {
		super(d, doc, "RQ", primaRiga);
		this.rc = rc;
	}


	/**
	 * Controlla i dati presenti nei campi relativi alle perdite.
	 */
	private void controllaPerditePrecedenti(String perdite_limitate, String perdite_piene, String reddito) {
		double percentuale = 0.0;
		// The arguments are codes without the module suffix. The cap is 100% of the income when
		// B66 is 3 and 80% otherwise; for example, income 1000 gives 800, so a limited loss of 900
		// raises 4190.
		if (I("B66") == 3)
			percentuale = 1.0;
		else
			percentuale = 0.8;
		long limite = Math.round(L(reddito + "00000001") * percentuale);
		if (limite < 0)
			limite = 0;
		String codice = perdite_limitate + "00000001";
		if (L(codice) > limite)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);

		codice = perdite_piene + "00000001";
		// Full losses are capped by income minus limited losses. A positive value against a zero
		// cap raises 4476 instead of 4190.
		limite = L(reddito + "00000001") - L(perdite_limitate + "00000001");
		if (limite < 0)
			limite = 0;
		if (L(codice) > 0 && limite == 0)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4476", codice, S(codice), limite);
		else if (L(codice) > limite)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
	}
	
	protected void controllaSTARTUP(String startUp, 
			long minoreParam1, 
			long minoreParam2, 
			String codErrore, 
			int tipoErrore) {
		long calcolato = 0;

		// Raises codErrore with tipoErrore when startUp exceeds the smaller of the two bounds; it
		// only checks and never writes.
		calcolato = Math.min(minoreParam1, minoreParam2);
		if (L(startUp) > calcolato)
			DIA(tipoErrore, codErrore, startUp, S(startUp), calcolato);
	}
}
