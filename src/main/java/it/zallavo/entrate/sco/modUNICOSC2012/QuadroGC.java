/*
 * Checks quadro GC, the consolidated counterpart of GN, by its row codes. Each check calls DIA
 * with 5465 when a GC field holds less than the GN field with the same row and column. The only
 * value it derives is GC021004. Rows 12 to 14, row 16 and rows 38 to 40 are handed to
 * SezioneEccedenzeTrasferiteConsolidato, RigaSpeseRisparmioEnergetico and OpStraordinarieGC
 * through their liquida calls. preliquidaComponente zeroes GC021004, and the loss-carryforward
 * hook does nothing.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroGC
		extends QuadroLiquidazione
{
	/**
	 * Costruttore
	 * Passa al costruttore della super classe i vari parametri.
	 * @param input					struttura per gestire l'inserimento dei diagnostici
	 * @param documento				documento di input
	 * @param quadro_da_liquidare	quadro che si vuole liquidare
	 */
	public QuadroGC(Trace		input,
					ContenutoDocumento	documento,
					String		quadro_da_liquidare)
	{
		super(input, documento, "GC", quadro_da_liquidare);
	}

	protected void determinaREDDITO_IMP()
	{
		// GC sets no taxable income of its own, so REDDITO_IMP is always 0 here.
		REDDITO_IMP = 0;
	}
		
	/**
	 * Liquidazione del quadro
	 */
	@Override
	protected void liquidaComponente()
	{
		long		imposta = 0;
		String		codice = "";
		Sezione		sezione;
		Riga		riga;

		// The quadro is expected only when CONSOLIDATO is set; otherwise DIA gets 5073 as
		// BLOCCANTE_NO_BP.
		if (!((InfUnico)d.getInf()).CONSOLIDATO)
		{
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5073", "GC", "", "");
		}

		codice = "GC00000200000001";
		// Field GC000002 must be present in doc.dich; when it is absent, 1016 is reported as
		// BLOCCANTE_NO_BP.
		if (!doc.dich.esisteCampo(codice))
		{
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
		}

		// i campi del GC non possono essere inferiori ai corrispondenti del GN
		codice = "GC00100100000001";
		imposta = L("GN00100100000001");
		if (L(codice) < imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "5465", codice, S(codice), imposta);
		}
		codice = "GC00300100000001";
		imposta = L("GN00300100000001");
		if (L(codice) < imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "5465", codice, S(codice), imposta);
		}
		codice = "GC00600100000001";
		imposta = L("GN00600100000001");
		if (L(codice) < imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "5465", codice, S(codice), imposta);
		}

		// The excess schedule at row 7 is checked before rows 7 to 11 are compared with GN.
		controllaProspettoEccedenze(7);

		for (int i = 7; i <= 11; i++)
		{
			codice = "GC" + Util.formNum(3, i) + "001" + "00000001";
			imposta = L("GN" + Util.formNum(3, i) + "001" + "00000001");
			if (L(codice) < imposta)
			{
				DIA(((InfUnico)d.getInf()).CONFERMA, "5465", codice, S(codice), imposta);
			}
		}

		// The severity given to the transferred-excess section is CONFERMA, replaced by the
		// literal 4 when ASSISTENZA is set.
		int rc = ((InfUnico)d.getInf()).CONFERMA;
		if (((InfUnico)d.getInf()).ASSISTENZA)
		{
			rc = 4;
		}
		// eccedenze trasferite al consolidato
		sezione = new SezioneEccedenzeTrasferiteConsolidato(d, doc, quadro, getNumMaxMod(), 12, 14, rc);
		sezione.liquida();

		// righe da 15 a 20, esclusa la 16 liquidata a parte
		for (int i = 15; i <= 20; i++)
		{
			if (i != 16)
			{
				codice = "GC" + Util.formNum(3, i) + "001" + "00000001";
				imposta = L("GN" + Util.formNum(3, i) + "001" + "00000001");
				if (L(codice) < imposta)
				{
					DIA(((InfUnico)d.getInf()).CONFERMA, "5465", codice, S(codice), imposta);
				}
			}
		}

		// Row 18 also has a column 2 that must be at least the GN value.
		codice = "GC01800200000001";
		imposta = L("GN01800200000001");
		if (L(codice) < imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "5465", codice, S(codice), imposta);
		}
		// spese per risparmio energetico
		riga = new RigaSpeseRisparmioEnergetico(d, doc, quadro, 16, getNumMaxMod());
		riga.liquida();

		// This compares columns 1 to 3 of row 21 with GN before column 4 is derived from them.
		for (int i = 1; i <= 3; i++)
		{
			codice = "GC" + "021" + Util.formNum(3, i) + "00000001";
			imposta = L("GN" + "021" + Util.formNum(3, i) + "00000001");
			if (L(codice) < imposta)
			{
				DIA(((InfUnico)d.getInf()).CONFERMA, "5465", codice, S(codice), imposta);
			}
		}

		codice = "GC02100400000001";
		// Example: 500 + 200 - 800 = -100 becomes 0, and a stored value other than this
		// calculation gets 5412.
		imposta = Math.max(0, L("GC02100100000001") +
						   L("GC02100200000001") -
						   L("GC02100300000001"));
		inserisciCampo(codice, imposta);
		if (L(codice) != imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "5412", codice, S(codice), imposta);
		}

		codice = "GC02200100000001";
		imposta = L("GN02200100000001");
		if (L(codice) < imposta)
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "5465", codice, S(codice), imposta);
		}

		for (int i = 1; i <= 2; i++)
		{
			codice = "GC" + "035" + Util.formNum(3, i) + "00000001";
			imposta = L("GN" + "035" + Util.formNum(3, i) + "00000001");
			if (L(codice) < imposta)
			{
				DIA(((InfUnico)d.getInf()).CONFERMA, "5465", codice, S(codice), imposta);
			}
		}

		for (int i = 1; i <= 2; i++)
		{
			codice = "GC" + "036" + Util.formNum(3, i) + "00000001";
			imposta = L("GN" + "036" + Util.formNum(3, i) + "00000001");
			if (L(codice) < imposta)
			{
				DIA(((InfUnico)d.getInf()).CONFERMA, "5465", codice, S(codice), imposta);
			}
		}

		for (int i = 1; i <= 2; i++)
		{
			codice = "GC" + "037" + Util.formNum(3, i) + "00000001";
			imposta = L("GN" + "037" + Util.formNum(3, i) + "00000001");
			if (L(codice) < imposta)
			{
				DIA(((InfUnico)d.getInf()).CONFERMA, "5465", codice, S(codice), imposta);
			}
		}

		// operazioni straordinarie
		sezione = new OpStraordinarieGC(d, doc, "GC", 38, 40);
		sezione.liquida();
	}

	/**
	 * Does nothing, so a call on a QuadroGC skips the loss-carryforward check that QuadroGN
	 * performs.
	 */
	protected void controllaPerditaRiportabile(long imposta)
	{
	}

	protected void preliquidaComponente()
	{
		// Resets the only field this class derives before liquidaComponente recomputes it.
		inserisciCampo("GC02100400000001", 0.0);
	}
}
