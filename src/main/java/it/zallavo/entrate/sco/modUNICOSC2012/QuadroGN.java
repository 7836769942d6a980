/*
 * Liquidates quadro GN, the income of a consolidated return. It writes the taxable income, loss,
 * minimum income and net fields, then cross-checks losses, exempt income, credits, withholdings
 * and advance payments against the RF fields. Computed fields are written with inserisciCampo and
 * checked by controllaUguaglianza or by comparison with L. preliquidaComponente zeroes those
 * fields and deletes quadri RN, TN and PN before liquidation. coerenzaQuadri runs last, after
 * every GN field has been written.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroGN
		extends QuadroLiquidazione
{
	/**
	 * Costruttore
	 * Passa al costruttore della super classe i vari parametri
	 * @param input					struttura per gestire l'inserimento dei diagnostici
	 * @param documento				documento di input
	 * @param quadro_da_liquidare	quadro che si vuole liquidare
	 */
	public QuadroGN(Trace		input,
					ContenutoDocumento	documento,
					String		quadro_da_liquidare)
	{
		super(input, documento, "GN", quadro_da_liquidare);
	}

	@Override
	protected void setIsAggiungibile()
	{
		// se è un consolidato o esiste GN 
		if ((((InfUnico)d.getInf()).CONSOLIDATO) || (doc.esisteQuadro("GN")))
		{
			isAggiungibile = true;
		}
	}

	protected void determinaREDDITO_IMP()
	{
		// Example: GN001002 of 1000, GN002001 of 0, GN003001 of 200 and GN004003 of 300 give 900.
		// Three more fields are copied as they are.
		REDDITO_IMP = L("GN00100200000001") -
					  L("GN00200100000001") +
					  L("GN00300100000001") -
					  L("GN00400300000001");
		PERDITE_NON_COMPENSATE = L("GN00500100000001");
		PROVENTI_ESENTI = L("GN00500200000001");
		REDDITO_MINIMO = L("GN00600100000001");
	}
	
	/**
	 * Liquidazione del quadro
	 */
	@Override
	protected void liquidaComponente()
	{
		double	imposta = 0;
		String	codice = "";

		// GN belongs only to a consolidated return, and a quadro RT in the same return is rejected
		// with 5072.
		if (!((InfUnico)d.getInf()).CONSOLIDATO)
		{
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5073", "GN", "", "");
		}

		if (doc.dich.esisteQuadro("RT"))
		{
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5072", "GN", "", "");
		}

		// These calls come before REDDITO and PERDITA are used below.
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();

		codice = "GN00000200000001";
		if (!doc.dich.esisteCampo(codice))
		{
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
		}

		controllaLiberalita("GN00100100000001");
		codice = "GN00100200000001";
		// Example: a REDDITO of 1000 with 150 in GN001001 gives 850, and a GN001001 of 1200 gives
		// 0.
		imposta = REDDITO - L("GN00100100000001");
		if (imposta < 0)
		{
			imposta = 0;
		}
		inserisciCampo(codice, imposta);
		controllaUguaglianza(codice, imposta, ((InfUnico)d.getInf()).CONFERMA);

		codice = "GN00200100000001";
		inserisciCampo(codice, PERDITA);
		controllaUguaglianza(codice, PERDITA, ((InfUnico)d.getInf()).CONFERMA);

		controllaCreditoFondi("GN00300100000001");

		codice = "GN00600100000001";
		imposta = calcolaRedditoMinimo();
		inserisciCampo(codice,imposta);
		// A minimum-income mismatch is blocking, unlike the CONFERMA checks around it.
		controllaUguaglianza(codice, imposta, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

		codice = "GN00400200000001";
		// The loss checks take eight-character codes made of quadro, row and column, without the
		// "00000001" suffix.
		controllaPerditePrecedenti("GN004001", "GN004002", "GN001002", "GN002001", "GN003001", "GN006001");
		controllaPerditeScomputabili("GN004003", "GN004001", "GN004002",
									 "RF059001", "RF072001",
									 "GN001002", "GN002001", "GN003001", "GN006001");

		codice = "GN00500100000001";
		controllaPerditeNonCompensate(codice, "RF059001", "RF072001", "GN001002", "GN003001", "GN006001");

		// controllo sui proventi esenti
		codice = "GN00500200000001";
		// Exempt income needs a loss in GN002001 or GN005001; with neither, 5008 is reported.
		if ((doc.dich.esisteCampo(codice)) &&
			(!doc.dich.esisteCampo("GN00200100000001")) &&
			(!doc.dich.esisteCampo("GN00500100000001")))
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "5008", codice, S(codice), "");
		}
		// Example: 300 of exempt income against 100 + 150 = 250 gives 4063.
		if (D(codice) > (D("GN00200100000001") + D("GN00500100000001")))
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "4063", codice, S(codice),
				L("GN00200100000001")+L("GN00500100000001"));
		}

		// [0] reddito imponibile, [1] perdita
		long[] i = impostaREDDITO_IMP_PERD();

		// perdita da riportare
		codice = "GN00500300000001";
		imposta = i[1];
		// The loss carried forward may not exceed i[1]; if it does, 5621 is reported.
		if (L(codice) > imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "5621", codice, S(codice), imposta);
		}
		// The QuadroGN override ignores this argument and checks PERDITE_ESERCIZIO instead.
		controllaPerditaRiportabile(L(codice));

		codice = "GN00600200000001";
		imposta = i[0];
		inserisciCampo(codice, imposta);
		controllaUguaglianza(codice, imposta, ((InfUnico)d.getInf()).CONFERMA);

		// The ACE check follows the write of GN006002 so that it sees the new taxable income.
		controllaACE("GN006002", "GN006003", "GN006004");
		controllaEccedenza("GN00700100000001");
		controllaProspettoEccedenze(7);

		// eccedenze trasferite al consolidato
		Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(d, doc, quadro, getNumMaxMod(), 12, 14);
		sez.liquida();

		// spese per risparmio energetico
		Riga riga = new RigaSpeseRisparmioEnergetico(d, doc, quadro, 16, getNumMaxMod());
		riga.liquida();

		imposta = calcolaCreditiImpostaEstere();
		codice = "GN01700100000001";
		// Foreign tax credits in GN017001 below the amount from calcolaCreditiImpostaEstere give
		// 5469.
		if (L(codice) < imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "5469", codice, S(codice), imposta);
		}

		controllaCreditiAbruzzo("GN01800100000001");

		controllaAltriCrediti("GN01800200000001");
		controllaRitenute("GN01900100000001");
		controllaAccontiVersati("GN02100200000001");
		controllaAccontiCeduti("GN02100300000001");

		codice = "GN02100400000001";
		// Same rule as GC021004: column 1 plus column 2 minus column 3, never below 0.
		imposta = Math.max(0,
						   L("GN02100100000001") +
						   L("GN02100200000001") -
						   L("GN02100300000001"));
		inserisciCampo(codice, imposta);
		if (L(codice) != imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "5412", codice, S(codice), imposta);
		}

		controllaACE("GN006002", "GN022001");

		codice = "GN03600100000001";
		// GN036001 and GN036002 are copies of RF121002 and RF120002, with different diagnostics
		// (5412 and 5618) on mismatch.
		imposta = L("RF12100200000001");
		inserisciCampo(codice, imposta);
		if (L(codice) != imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "5412", codice, S(codice), imposta);
		}

		codice = "GN03600200000001";
		imposta = L("RF12000200000001");
		inserisciCampo(codice, imposta);
		if (L(codice) != imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "5618", codice, S(codice), imposta);
		}

		coerenzaQuadri();
	}

	/**
	 * Inizializza il quadro prima della liquidazione:
	 * azzera i campi calcolati ed elimina i quadri RN, TN e PN.
	 */
	protected void preliquidaComponente()
	{
		// Each field written during liquidation starts at zero, so a value left from an earlier
		// run cannot survive.
		inserisciCampo("GN00100200000001", 0.0);
		// perdita imponibile
		inserisciCampo("GN00200100000001", 0.0);
		inserisciCampo("GN00500100000001", 0.0);
		inserisciCampo("GN00600400000001", 0.0);
		inserisciCampo("GN01100100000001", 0.0);
		inserisciCampo("GN02100400000001", 0.0);
		inserisciCampo("GN03600100000001", 0.0);
		inserisciCampo("GN03600200000001", 0.0);
		// RN, TN and PN are removed from doc.dich before GN is liquidated.
		doc.dich.eliminaQuadro("RN");
		doc.dich.eliminaQuadro("TN");
		doc.dich.eliminaQuadro("PN");
	}

	protected void controllaPerditaRiportabile(long imposta)
	{
		// The diagnostic code is 5463 under ASSISTENZA and 5464 otherwise; either is reported when
		// the PERDITE_ESERCIZIO field is nonzero.
		String cod_diag = "5464";
		if (((InfUnico)d.getInf()).ASSISTENZA)
		{
			cod_diag = "5463";
		}
		if (L(PERDITE_ESERCIZIO) != 0)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, cod_diag, PERDITE_ESERCIZIO, S(PERDITE_ESERCIZIO));
		}
	}
}
