package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * <h1>SezioneRKUtilizzoEccedenze</h1> Liquidazione dei campi RK023-RK027 del
 * Quadro RK (modello UNICO SC 2012) relativi all'utilizzo delle eccedenze,
 * con i confronti verso i quadri RN, GN, TN e RQ.
 */
public class SezioneRKUtilizzoEccedenze extends Sezione {

	/**
	 * Regime contabile
	 */
	int rc;

	/**
	 * Controlla e calcola i campi RK023-RK027.
	 */
	protected void liquidaComponente() {
		String codice = "RK02300100000001";
		long calcolato = L("RK02100100000001")
				- L("RK02200100000001");
		if (calcolato < 0)
			calcolato = 0;
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5017", codice, S(codice), calcolato);

		// Campo di confronto del quadro riepilogativo (RN, GN o TN)
		String codiceCampoQuadroRiepilogativo;
		// The summary field depends on the regime: RN when neither consolidated nor transparent,
		// GN when consolidated (which wins if both flags are set), and TN otherwise.
		if (!((InfUnico) d.getInf()).CONSOLIDATO
				&& !((InfUnico) d.getInf()).TRASPARENZA)
			codiceCampoQuadroRiepilogativo = "RN02200100000001";
		else if (((InfUnico) d.getInf()).CONSOLIDATO)
			codiceCampoQuadroRiepilogativo = "GN02100100000001";
		else
			codiceCampoQuadroRiepilogativo = "TN01600100000001";
		calcolato = L(codiceCampoQuadroRiepilogativo);

		String diagn = "1017";
		// Without ASSISTENZA, or when rc is 4, the mismatch is reported on the RK field with 1017.
		// Otherwise it is reported on the summary field with 5405. The expected value has already
		// been read before the code is reassigned.
		if (!((InfUnico) d.getInf()).ASSISTENZA || rc == 4)
			codiceCampoQuadroRiepilogativo = codice;
		else
			diagn = "5405";
		if (L(codice) != calcolato)
			DIA(rc, diagn, codiceCampoQuadroRiepilogativo, S(codice), calcolato);

		codice = "RK02400100000001";
		calcolato = L("RK02000100000001")
				+ L("RK02100100000001")
				- L("RK02200100000001")
				- L("RK02300100000001");
		if (calcolato < 0)
			calcolato = 0;

		// Field 024 is stored before 025, 026 and 027 read it back through L.
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,
				((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		codice = "RK02500100000001";
		calcolato = L("RK02400100000001");
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5017", codice, S(codice), calcolato);

		diagn = "1017";
		codiceCampoQuadroRiepilogativo = "RN02300100000001";
		if (!((InfUnico) d.getInf()).ASSISTENZA || rc == 4)
			codiceCampoQuadroRiepilogativo = codice;
		else
			diagn = "5410";

		// The expected value is RN023 column 1, read by its own code because the code above may
		// have been reassigned. Under consolidation or transparency the expected value is zero.
		if (!((InfUnico) d.getInf()).CONSOLIDATO
				&& !((InfUnico) d.getInf()).TRASPARENZA)
			calcolato = L("RN02300100000001");
		else
			calcolato = 0;
		if (L(codice) != calcolato)
			DIA(rc, diagn, codiceCampoQuadroRiepilogativo, S(codice), calcolato);

		codice = "RK02600100000001";
		calcolato = L("RK02400100000001")
				- L("RK02500100000001");
		if (calcolato < 0)
			calcolato = 0;
		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5017", codice, S(codice), calcolato);

		calcolato = L("RQ00600100000001");

		diagn = "1017";
		// The 026 check always flags the RK field; only the code changes, to 5406, under
		// assistance with rc other than 4.
		if (((InfUnico) d.getInf()).ASSISTENZA && rc != 4)
			diagn = "5406";

		if (L(codice) != calcolato)
			DIA(rc, diagn, codice, S(codice), calcolato);

		codice = "RK02700100000001";
		// Field 027 is the remainder after 025 and 026, floored at zero, and it is stored before
		// being checked.
		calcolato = L("RK02400100000001")
				- L("RK02500100000001")
				- L("RK02600100000001");
		if (calcolato < 0)
			calcolato = 0;

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,
				((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

	}

	/**
	 * @param d
	 * @param doc
	 * @param rc
	 */
	public SezioneRKUtilizzoEccedenze(Trace d, ContenutoDocumento doc,
			int rc) {
		super(d, doc, "RK");
		this.rc = rc;
	}

}
