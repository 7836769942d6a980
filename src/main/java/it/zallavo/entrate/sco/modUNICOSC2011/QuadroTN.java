package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class QuadroTN extends QuadroLiquidazione {
	/**
	 * <p>
	 * Determina valore REDDITO_IMP
	 */
	@Override
	protected void determinaREDDITO_IMP() {
		long A =   L("TN00100200000001")
				 - L("TN00300100000001");
		// The taxable income is never below the minimum income in TN004001.
		REDDITO_IMP = Math.max(A, L("TN00400100000001"));
	}

	/**
	 * <p> Preliquidazione del modello </p>
	 */
	protected void preliquidaComponente() {		
    	// azzera i campi calcolati del quadro TN
		inserisciCampo("TN00100200000001", 0.0);
		inserisciCampo("TN00200200000001", 0.0);
		inserisciCampo("TN00400100000001", 0.0);
		inserisciCampo("TN00400200000001", 0.0);
		inserisciCampo("TN00400300000001", 0.0);
		inserisciCampo("TN00400400000001", 0.0);
		inserisciCampo("TN00900100000001", 0.0);
		inserisciCampo("TN01600300000001", 0.0);
		inserisciCampo("TN01600400000001", 0.0);

		// azzera quadri complementari derivati da TN
		doc.dich.eliminaQuadro("RN");
		doc.dich.eliminaQuadro("PN"); 
		doc.dich.eliminaQuadro("GN");
		doc.dich.eliminaQuadro("GC");
	}

	// ==============
	// liquidazione
	// ==============
 
	/**
	 * <p> Liquidazione del riquadro componente </p>
	 */
	protected void liquidaComponente() {
		String codice;
		double calcolato = 0;
		
		// TN is reported as blocking whenever the transparency option is not set.
		if (!Inf.TRASPARENZA) DIA(Costanti.BLOCCANTE_NO_BP, "5074", "TN", "", "");
		
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();
		
		// campo obbligatorio
		codice = "TN00000100000001";
		if (L(codice) == 0) {
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, ""); 
		}
		
    	// Verifica liberalita'
    	controllaLiberalita("TN00100100000001");
		
    	// reddito al netto delle liberalita'
		codice = "TN00100200000001";
		calcolato  = REDDITO - L("TN00100100000001");
		// Income net of donations is floored at zero.
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
		
		// perdita d'esercizio
		codice = "TN00200200000001";
		calcolato = 0;
		// This must follow impostaREDDITO_PERDITA, which supplies PERDITA used inside.
		calcolato = determinaPerditaEsercizio();
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	
		codice = "TN00200100000001";
		if (L(codice) > L("TN00200200000001")) {
			DIA(Costanti.CONFERMA, "4063", codice, S(codice), L("TN00200200000001"));
		}
		
		codice = "TN00200300000001";
		if (L(codice) == 0 && L("TN00200200000001") != 0) {
			DIA(Costanti.CONFERMA, "1016", codice, S(codice), "");
		}
		if (L(codice) != 0 && L("TN00200200000001") == 0) {
			DIA(Costanti.CONFERMA, "5046", codice, S(codice), "");
		}
		codice = "TN00200400000001";
		if (L("TN00200300000001") > 0) {
			// The loss used cannot exceed either the year's loss or TN002003; if TN002003 is zero,
			// TN002004 must be zero as well.
			calcolato = Math.min(L("TN00200200000001"), L("TN00200300000001"));
			if (L(codice) > calcolato) {
				DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);
			}
		}
		else {
			if (L(codice) != 0) DIA(Costanti.CONFERMA, "1018", codice, S(codice));
		}
		
		// The carried-forward loss is the year's loss minus the part already used.
		controllaPerditaRiportabile(L("TN00200200000001") - L("TN00200400000001"));

		// TN003001 non superiore a TN001002
		codice = "TN00300100000001";
		if (D(codice) > D("TN00100200000001")) {
			DIA(Costanti.CONFERMA, "4483", codice, S(codice), "");
		}
		
		// reddito minimo
		codice = "TN00400100000001";
		calcolato = calcolaRedditoMinimo();
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

		// reddito imponibile
		codice = "TN00400200000001";
		// REDDITO_IMP reads TN001002 and TN004001, so those fields must be stored first.
		determinaREDDITO_IMP();
		calcolato = REDDITO_IMP;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		int rcAppo = Costanti.CONFERMA;
		// In assistance mode the member-allocation section reports at level 4 instead of CONFERMA.
		if (Costanti.ASSISTENZA) rcAppo = 4;
		Sezione imputazioneSoci = new SezioneImputazioneSoci(doc, quadro, getNumMaxMod(), 30, 33, rcAppo);
		imputazioneSoci.liquida();
		
		controllaEccedenza("TN00500100000001");
		controllaProspettoEccedenze(5);

		Riga spese = new RigaSpeseRisparmioEnergetico(doc, quadro, 11, getNumMaxMod());
		spese.liquida();

		// Crediti d'imposta esteri
		codice = "TN01200100000001";
		calcolato = calcolaCreditiImpostaEstere();
		if (L(codice) < calcolato) {
			DIA(Costanti.CONFERMA, "5469", codice, S(codice), calcolato);
		}
		
		// fondi comuni
		controllaCreditoFondi("TN01300100000001");
		// Crediti d'imposta Abruzzo
		controllaCreditiAbruzzo("TN01400100000001");
		// altri crediti
		controllaAltriCrediti("TN01400200000001");
		// Ritenute alla fonte
		controllaRitenute("TN01500100000001");
		// Acconti versati
		controllaAccontiVersati("TN01600200000001");
		// acconti ceduti
		controllaAccontiCeduti("TN01600300000001");
		// TN016004 = TN016001 + TN016002 - TN016003
		codice = "TN01600400000001";
		// The net balance is floored at zero and stored before comparison, so the comparison
		// always matches the value just stored.
		calcolato = Math.max(0, L("TN01600100000001") + L("TN01600200000001") - L("TN01600300000001"));
		inserisciCampo(codice, calcolato);	
		if (L(codice) != calcolato)
			DIA(Costanti.CONFERMA, "5412", codice, S(codice), calcolato);
		
		coerenzaQuadri();
	} // chiude liquidaComponente
	
	/**
	 * <p> Costruttore </p>
	 */
	public QuadroTN(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "TN", quadroDaLiquidare);
	}
	
	/**
	 * <p>
	 * Imposta isAggiungible
	 */
	protected void setIsAggiungibile() {
		if (Inf.TRASPARENZA || doc.esisteQuadro("TN")) isAggiungibile = true;
	}
	
	/**
	 * <p> Determinazione perdita "nuova" in trasparenza </p>
	 */
	protected long determinaPerditaEsercizio() {
		long perdita_esercizio = 0;
		
		// in entrambi i casi imposta perdita pregressa a assorbimento da RF
		PERDITE_NON_COMPENSATE = L("RF05900100000001") - L("RF07200100000001");
			
		if (isSoggettoOperativo()) {
			inserisciCampo("MN00000000000001", "X");
			// senza quadro RF si imputa l'intera perdita
			if (!doc.esisteQuadro("RF")) perdita_esercizio = PERDITA;
			else {
				if (L(REDDITO_MINIMO_PARTECIPAZIONE) == 0)
					perdita_esercizio = Math.max(0, PERDITA - L("TN00200100000001")); 
				else
					perdita_esercizio = Math.max(0, PERDITE_NON_COMPENSATE - L("TN00200100000001")); 
			}
		}// chiude if isSoggettoOperativo
		else { // not isSoggettoOperativo
			inserisciCampo("MN00000000000001", " ");
			// For a non-operating entity, a loss is attributed only when minimum taxable income is
			// negative, there is no minimum participation income, and there is a loss.
			if (L(REDDITO_IMPONIBILE_MINIMO) < 0 && L(REDDITO_MINIMO_PARTECIPAZIONE) == 0 && PERDITA > 0) {
				// la perdita imputabile non supera il valore assoluto di RF083001
				long A = Math.max(0, PERDITA - L("TN00200100000001"));
				long B = Math.abs(L("RF08300100000001"));
				// The attributed loss is capped at the absolute value of RF083001. For example,
				// with a loss of 500, 100 already used, and RF083001 at -300, the result is 300.
				perdita_esercizio = Math.min(A, B);
			}
		}
			
		return perdita_esercizio;	
	} // chiude determinaPerditaEsercizio
}
