package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaDebitoCredito;

/**
 * <h1>SezioneMaggiorazioneSoggettiNonOperativi</h1> La classe <code>SezioneMaggiorazioneSoggettiNonOperativi</code>
 * contiene i metodi per la liquidazione della sezione del Quadro RQ relativa
 * alla maggiorazione per i soggetti non operativi del modello UNICO Società
 * di capitali 2012.
 */
public class SezioneMaggiorazioneSoggettiNonOperativi extends Sezione {

	/**
	 * <h1>rc</h1> Valore ricevuto dal costruttore.
	 */
	int rc = 0;

	/**
	 * <h1>preliquidaComponente</h1> Il metodo <code>preliquidaComponente</code>
	 * azzera i campi RQ064 004, 005, 006, 013 e 014.
	 */
	protected void preliquidaComponente() {
		inserisciCampo("RQ06400400000001", 0.0);
		inserisciCampo("RQ06400500000001", 0.0);
		inserisciCampo("RQ06400600000001", 0.0);
		inserisciCampo("RQ06401300000001", 0.0);
		inserisciCampo("RQ06401400000001", 0.0);
	}

	/**
	 * <h1>liquidaComponente</h1> Il metodo <code>liquidaComponente</code>
	 * esegue i controlli sui campi del rigo e ne calcola i valori.
	 * 
	 * Di seguito si sintetizza la procedura:
	 * 
	 * 1. Verifica la presenza del campo 001 in base al soggetto operativo
	 * (determinato anche tramite <code>QuadroPN</code>).
	 * 
	 * 2. Invoca il metodo <code>controllaPerditePrecedenti</code> sui campi
	 * 002, 003 e 001.
	 * 
	 * 3. Controlla il campo 004, calcola i campi 005 e 006 e controlla il
	 * campo 009 rispetto ai crediti del quadro RU.
	 * 
	 * 4. Invoca la classe <code>SezioneImpostaDebitoCredito</code> sui campi
	 * 013 e 014.
	 */
	protected void liquidaComponente() {

		String codice = quadro
				+ Util.formNum(3, primaRiga)
				+ "001"
				+ "00000001";
		// Il campo 001 e' richiesto se il periodo inizia dopo il 17/09/2011
		// e il soggetto risulta operativo

		QuadroPN qr = new QuadroPN(d, doc, "PN");
		// Field 001 is required only when DATA_INIZIO is after 17092011 and the subject is
		// operative, either because RS100 001 is present or because QuadroPN reports it; otherwise
		// its absence is not flagged.
		if (!Util.isData1minoreUgualeData2(((InfUnico) d.getInf()).DATA_INIZIO,
				"17092011")
				&& (doc.esisteCampo("RS10000100000001") || qr
						.isSoggettoOperativo())) {
			if (!doc.esisteCampo(codice))
				DIA(((InfUnico) d.getInf()).CONFERMA, "5611", codice, "");
		}
		qr = null;

		// Controllo delle perdite pregresse rispetto al reddito del rigo
		controllaPerditePrecedenti(quadro + Util.formNum(3, primaRiga)
				+ "002", quadro + Util.formNum(3, primaRiga)
				+ "003", quadro + Util.formNum(3, primaRiga)
				+ "001");

		codice = quadro + Util.formNum(3, primaRiga) + "004"
				+ "00000001";
		// The maximum allowed for 004 is the row income net of both loss fields, capped by RS113
		// 010 and floored at zero. For example, 1000 - 200 - 100 = 700 against RS113 010 = 500
		// gives 500.
		long calcolato = Math
				.min(
						(L(quadro + Util.formNum(3, primaRiga) + "001"
								+ "00000001")
								- L(quadro + Util.formNum(3, primaRiga) + "002"
										+ "00000001") - L(quadro
								+ Util.formNum(3, primaRiga) + "003"
								+ "00000001")),
						L("RS11301000000001"));
		if (calcolato < 0)
			calcolato = 0;
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5610", codice, S(codice), calcolato);

		codice = quadro + Util.formNum(3, primaRiga) + "005"
				+ "00000001";
		// Field 005 is the income left after losses and 004, never negative. It is written into
		// the document before the check so that 006 below reads the recalculated value.
		calcolato = (L(quadro + Util.formNum(3, primaRiga) + "001"
				+ "00000001")
				- L(quadro + Util.formNum(3, primaRiga) + "002"
						+ "00000001")
				- L(quadro + Util.formNum(3, primaRiga) + "003"
						+ "00000001") - L(quadro
				+ Util.formNum(3, primaRiga) + "004"
				+ "00000001"));
		if (calcolato < 0)
			calcolato = 0;

		inserisciCampo(codice, calcolato);

		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		codice = quadro + Util.formNum(3, primaRiga) + "006"
				+ "00000001";
		// Maggiorazione del 10,5% sul campo 005
		calcolato = Math.round(D(quadro + Util.formNum(3, primaRiga) + "005"
				+ "00000001") * 0.105);

		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato,
				((InfUnico) d.getInf()).CONFERMA);

		double credito = 0;
		codice = quadro + Util.formNum(3, primaRiga) + "009"
				+ "00000001";

		// Somma dei crediti del quadro RU su tutti i moduli
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		String mioModello;
		// Module numbers run from 1 to the highest RU module, padded to 8 digits, so every RU
		// module contributes to the credit total used by the 5474 check.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			mioModello = Util.formNum(8, indmod);
			credito = credito + D("RU053004" + mioModello)
					+ D("RU053005" + mioModello)
					+ D("RU093001" + mioModello)
					+ D("RU093002" + mioModello)
					+ D("RU093003" + mioModello)
					+ D("RU093004" + mioModello)
					+ D("RU093005" + mioModello)
					+ D("RU094001" + mioModello)
					+ D("RU094002" + mioModello)
					+ D("RU094003" + mioModello)
					+ D("RU094004" + mioModello)
					+ D("RU094005" + mioModello)
					+ D("RU111004" + mioModello)
					+ D("RU111005" + mioModello);
		}
		// Diagnostic 5479 is raised when 009 is positive while 006 is negative, and it reports the
		// row prefix (the first 8 characters) rather than the full field code.
		if (D(quadro + Util.formNum(3, primaRiga) + "006"
				+ "00000001") < 0
				&& D(codice) > 0)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5479", codice.substring(0, 8), S(codice));

		calcolato = L(quadro + Util.formNum(3, primaRiga) + "006"
				+ "00000001")
				- L(quadro + Util.formNum(3, primaRiga) + "007"
						+ "00000001")
				- L(quadro + Util.formNum(3, primaRiga) + "008"
						+ "00000001");
		if (calcolato < 0)
			calcolato = 0;
		// The cap for 009 is 006 minus 007 and 008, floored at zero.
		if (L(quadro + Util.formNum(3, primaRiga) + "009"
				+ "00000001") >= 0
				&& D(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5480", codice.substring(0, 8), S(codice), calcolato);

		if (D(codice) > credito)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5474", codice.substring(0, 8), S(codice), credito);

		// This residual is not floored, so a negative value reaches SezioneImpostaDebitoCredito,
		// which splits it between 013 and 014.
		calcolato = L(quadro + Util.formNum(3, primaRiga) + "006"
				+ "00000001")
				- L(quadro + Util.formNum(3, primaRiga) + "007"
						+ "00000001")
				- L(quadro + Util.formNum(3, primaRiga) + "008"
						+ "00000001")
				- L(quadro + Util.formNum(3, primaRiga) + "009"
						+ "00000001")
				- L(quadro + Util.formNum(3, primaRiga) + "012"
						+ "00000001");

		// Imposta/Debito/Credito
		SezioneImpostaDebitoCredito sez = new SezioneImpostaDebitoCredito(d,
				doc, quadro, quadro + Util.formNum(3, primaRiga) + "013"
						+ "00000001", quadro
						+ Util.formNum(3, primaRiga) + "014"
						+ "00000001", calcolato);
		sez.liquida();

	}

	/**
	 * Costruttore
	 * 
	 * @param d
	 * @param doc
	 * @param primaRiga
	 * @param rc
	 */
	public SezioneMaggiorazioneSoggettiNonOperativi(Trace d,
			ContenutoDocumento doc, int primaRiga, int rc) {
		super(d, doc, "RQ", primaRiga);
		this.rc = rc;
	}

	/**
	 * <h1>controllaPerditePrecedenti</h1> Il metodo
	 * <code>controllaPerditePrecedenti</code> verifica che le perdite
	 * limitate non superino la quota del reddito utilizzabile e che le
	 * perdite piene non superino il reddito residuo.
	 * 
	 * @param perdite_limitate
	 * @param perdite_piene
	 * @param reddito
	 */
	private void controllaPerditePrecedenti(String perdite_limitate,
			String perdite_piene, String reddito) {
		// Perdite limitate utilizzabili fino all'80% del reddito,
		// al 100% se B66 vale 3
		double percentuale = 0.80;
		// When B66 is 3, the limited losses may use the whole income instead of 80%. For example,
		// an income of 1000 allows 800 normally and 1000 when B66 is 3.
		if (I("B66") == 3)
			percentuale = 1;

		long limite = Math.round(L(reddito
				+ "00000001")
				* percentuale);
		String codice = perdite_limitate
				+ "00000001";
		if (L(codice) > limite)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);

		codice = perdite_piene + "00000001";
		limite = L(reddito + "00000001")
				- L(perdite_limitate
						+ "00000001");
		// When the limited losses already consume the whole income, any full loss gives 4476
		// instead of the generic 4190.
		if (L(codice) > 0 && limite == 0)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4476", codice, S(codice), limite);
		else if (L(codice) > limite)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
	}

}
