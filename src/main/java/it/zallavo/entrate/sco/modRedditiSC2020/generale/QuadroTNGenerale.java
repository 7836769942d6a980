/*
 * Runs the liquidation and checks of quadro TN on top of QuadroLiquidazioneG. Preliquidation
 * clears the output fields and removes quadri RN (only when B20 is zero), PN, GN and GC.
 * liquidaComponente raises 5074 when the TRASPARENZA flag is off, then sets the income and
 * transparency totals. postliquida checks TN against RS and TR, then liquidates the credits
 * section (rows 18–21) and the partner imputation section (rows 30–33), and last runs RS's own
 * postliquidation if RS exists. Helpers compute the startup and ACE residues and the loss of the
 * year from fields read by code through L and D.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRS;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneImputazioneSoci;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidazione e controlli del quadro TN
 */

public class QuadroTNGenerale extends QuadroLiquidazioneG {

	@Override
	protected void determinaREDDITO_IMP() {
	    // TN001 col 2 minus TN003 col 3, raised to at least TN004 col 1; e.g. 1000 − 300 = 700
	    // against 900 gives 900.
	    long reddito = L("TN00100200000001") - L("TN00300300000001");
	    REDDITO_IMP = Math.max(reddito, L("TN00400100000001"));
	}

	@Override

	protected void preliquidaComponente()
	{

		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
		
		
		if (I("B20") == 0) {
			doc.dich.eliminaQuadro("RN");
		}

		doc.dich.eliminaQuadro("PN");
		
		doc.dich.eliminaQuadro("GN");
		doc.dich.eliminaQuadro("GC");
	}
	
	protected void liquidaCalcolati() {
		
	}
	
	/**
	 * Scans the odd column indexes 1, 3, …, 35 of row RF031 and returns true on the first column,
	 * as coded by getColonna, whose value is 34; it returns false when none matches.
	 */
	private boolean esisteCodice34inRF31() {
		
		String colonna = "";
		
		for (int i = 1; i < 37; i+=2) {
			
			colonna = getColonna(i);
			
			if (L("RF031" + colonna + "00000001") == 34) {
				return true;
			}
		
		}
	
		return false;
	}

	protected void liquidaComponente()
	{
		double calcolato=0;

		if (!((InfRedditi) d.getInf()).TRASPARENZA)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5074", "TN", "", "");

		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();
	}

	
	public void postliquida()
	{
		coerenzaQuadri();

		codiceCampo = "TN00200400000001";
		// With TN002 col 3 non-negative, col 4 may not exceed the positive part of the smaller of
		// col 2 and col 3, each increased by RS184 col 5; e.g. col 2 = 500, col 3 = 800, RS184 =
		// 100 gives a bound of 600.
		if (D("TN00200300000001")>=0.0)
		{
			calcolato=round(sePositivo(min(D("TN00200200000001")+D("RS18400500000001"),D("TN00200300000001")+D("RS18400500000001"))));

			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,null,d.getInf().CONFERMA);
		}

		// A negative col 3 switches to an equality check: col 4 must equal the positive part of
		// RS184 col 5 alone.
		if (D("TN00200300000001")<0.0)
		{
			calcolato=round(sePositivo(D("RS18400500000001")));

			controllaUguaglianzaEIns(false, codiceCampo,"NP",calcolato,null,d.getInf().CONFERMA);
		}

		// Controlli di congruità sui dati di Input.

		
		codiceCampo = "TN011012";
		controlloSpesaVeicoliElettrici("TN","TN011010", codiceCampo);

		
		codiceCampo = "TN01700300000001";
		// TN017 col 3 must equal the positive part of the smaller of TR002 col 2 and TN004 col 6,
		// e.g. 300 and 200 give 200.
		calcolato=round(sePositivo(min(D("TR00200200000001"),D("TN00400600000001"))));

		controllaUguaglianzaEIns(false, codiceCampo,"NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

		//  Liquidazione della sezione del quadro TN.
		
		Sezione sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, getQuadro(), getNumMaxMod(), 18, 21, ((InfRedditi) d.getInf()).DATA_FINE);
		sez.liquida();

		// Partner imputation uses CONFERMA as its error level, replaced by 4 when the ASSISTENZA
		// flag is set.
		int rcAppo = ((InfRedditi) d.getInf()).CONFERMA;
		if (((InfRedditi) d.getInf()).ASSISTENZA)
			rcAppo = 4;
		
		SezioneImputazioneSoci imputazioneSoci = new SezioneImputazioneSoci(d, doc, quadro, getNumMaxMod(), 
				30, 33, rcAppo);
		imputazioneSoci.liquida();

		//Viene liquidato il quadro RS se c'è.
		if(doc.esisteQuadro("RS")) {
			QuadroRS q = new QuadroRS(d, doc, "RS", false);
			q.postliquida();
		}
	}

	protected void controllaAltriDatiStartUP_TN(String codiceCampo, String redditoImponibile, int  tipoErrore) {


		// Controllo congruità "altri dati startUP"

		long agev_deducibile = getValoreSePositivo(Math.min(L("RS17300400000001"), L(redditoImponibile) 
												-L("RS18400100000001")));
	
		// The deductible startup amount is the smaller of RS173 col 4 and the taxable income minus
		// RS184 col 1, kept only if positive; the residue is RS173 col 4 minus it, e.g. 1000,
		// income 800 and RS184 200 give deductible 600 and residue 400.
		long calcolato = getValoreSePositivo(L("RS17300400000001") - agev_deducibile);
		
		controllaUguaglianzaEIns(codiceCampo, calcolato, tipoErrore);

	}
	
	protected void controllaACEImputabileTN(String codiceCampo, String reddito_imponibile, String StartUp) {
		
		/*
		 * ACE deducibile: minore tra il reddito imponibile al netto di startUP e RS184
		 * e l'importo di RS113 colonna 12.
		 */

		long ace_deducibile = getValoreSePositivo(Math.min(
				L(reddito_imponibile + "00000001") - L(StartUp + "00000001") - L("RS18400100000001"),
				L("RS11301200000001")));

		String codice = codiceCampo + "00000001";
		long calcolato = 0;
		
		// When RS113 col 11 exists and exceeds the deductible ACE, the residue is col 12 minus col
		// 11; otherwise it is col 12 minus the deductible ACE, e.g. col 12 = 500, deductible 300
		// and no col 11 give 200.
		if (doc.dich.esisteCampo("RS11301100000001") && (L("RS11301100000001")  > ace_deducibile)) {

			if (L("RS11301100000001") > ace_deducibile)	calcolato = L("RS11301200000001") - L("RS11301100000001");
		}

		else
			calcolato = L("RS11301200000001") - ace_deducibile;

		calcolato = getValoreSePositivo(calcolato);

		controllaUguaglianzaEIns(codice, calcolato, ((InfRedditi) d.getInf()).CONFERMA);
		
	}
	
	private void calcolaPerditeDaAttribuire(String codice) {
		
	}
	
	
	public QuadroTNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d,doc,"TN",quadroDaLiquidare);
	}

	protected void setIsAggiungibile()
	{
		// isAggiungibile is set only to true here, when TRASPARENZA is on or TN already exists;
		// otherwise it keeps its prior value.
		if (((InfRedditi) d.getInf()).TRASPARENZA || doc.esisteQuadro("TN"))
			isAggiungibile = true;
	}
	
	
	protected long determinaPerditaEsercizio() {
		
		String codiceCampo = "";
		long perdita_esercizio = 0;
		
		// Stored in the shared PERDITE_NON_COMPENSATE field before either branch reads it: RF060
		// col 1 minus RF072 col 1.
		PERDITE_NON_COMPENSATE = L("RF06000100000001") - L("RF07200100000001");
		
		// For an operating subject MN is set to X. Without RF the loss is the whole PERDITA. With
		// RF it is PERDITA, when the participation minimum field is zero, or else the
		// uncompensated losses, each less TN002 col 1 and floored at 0, e.g. 1000 − 1200 gives 0.
		if (isSoggettoOperativo()) {
			
			inserisciCampo("MN00000000000001", "X");
			
			if (!doc.esisteQuadro("RF")) {
				perdita_esercizio = PERDITA;
			} else {

				if (L(REDDITO_MINIMO_PARTECIPAZIONE) == 0) {
					perdita_esercizio = Math.max(0, PERDITA - L("TN00200100000001"));
				} else {
					perdita_esercizio = Math.max(0, PERDITE_NON_COMPENSATE - L("TN00200100000001"));
				}

			}

		} else {
			
			inserisciCampo("MN00000000000001", " ");
		
			// A non-operating subject has a loss only if the minimum taxable income is negative,
			// the participation field is zero and PERDITA is positive. The loss net of TN002 col 1
			// is then capped at |RS125 col 1|, e.g. PERDITA 1000, TN002 300 and RS125 −500 give
			// 500.
			if ((L(REDDITO_IMPONIBILE_MINIMO) < 0) && (L(REDDITO_MINIMO_PARTECIPAZIONE) == 0) && (PERDITA > 0)) {
														
				long perditaResidua = Math.max(0, PERDITA - L("TN00200100000001"));
 				
				long limite = Math.abs(L("RS12500100000001"));
				
				perdita_esercizio = Math.min(perditaResidua, limite);
			
			} else {
				
				// Otherwise the loss stays 0, TN002 col 2 is set to 0.0, and cols 2 and 3 are both
				// checked for absence at BLOCCANTE_NO_BP level.
				codiceCampo = "TN00200200000001";
				
				inserisciCampo(codiceCampo, 0.0);

				controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);

				
				codiceCampo = "TN00200300000001";
				
				controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);
	
								
			}
		}
		
		return perdita_esercizio;
	}


}
