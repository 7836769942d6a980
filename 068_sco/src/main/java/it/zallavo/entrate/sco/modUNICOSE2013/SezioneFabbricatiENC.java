/*
 * Liquidates the buildings section of a return for a non-commercial entity, on top of the
 * inherited SezioneFabbricati flow. It first clears the computed taxable column of every row in
 * quadroB. The overridden hooks check declared expenses against the entity's legal-nature code,
 * cap deductible expenses at 15% of the rent, and fill in each building's taxable amount. A
 * building with no ordinary-taxation rent copies its row values from the ZB quadro. Otherwise the
 * larger of rendita and rent goes on the building's first row and zero on the others, and each
 * written field is then compared with the declared one within a tolerance.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.SezioneFabbricati;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneFabbricatiENC extends SezioneFabbricati {
	/**
	 * Legal-nature code; its numeric value decides in controlliParticolari whether expenses may be
	 * declared at all.
	 */
	private String s_Natura_Giuridica;
	/**
	 * Column code of the expenses field, joined to quadro, row and model to build field keys.
	 */
	private String s_Spese;

	/**
	 * Stores the column codes used to build field keys; the cedolare secca and unlet-property
	 * columns are set to empty strings for this form.
	 */
	public SezioneFabbricatiENC(Trace d, ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, String s_Rendita, String s_Utilizzo,
			String s_Giorni, String s_Percentuale,String s_Canone, String s_Spese,
			String s_CasiPart, String s_Continuazione,
			String s_Imponibile, String s_Cod_Comune, String s_IMU, String s_Natura_Giuridica) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.s_Rendita = s_Rendita;
		this.s_Utilizzo = s_Utilizzo;
		this.s_Giorni = s_Giorni;
		this.s_Percentuale = s_Percentuale;
		this.s_Canone = s_Canone;
		this.s_Spese = s_Spese;
		this.s_CasiPart = s_CasiPart;
		this.s_Continuazione = s_Continuazione;
		this.s_Imponibile = s_Imponibile;
		this.s_Cod_Comune = s_Cod_Comune;
		this.s_IMU = s_IMU;
		this.s_Natura_Giuridica = s_Natura_Giuridica;
		s_CedolareSecca = "";
		s_ImmobiliNonLocati = "";

	}

	/**
	 * Removes the taxable field of each row from primaRiga to ultimaRiga in quadroB before the
	 * section is liquidated.
	 */
	@Override
	protected void preliquidaComponente() {
		int indriga;
		for (indriga = primaRiga; indriga <= ultimaRiga; indriga++)
			doc.dich.eliminaQuadroRigaColonna(new StringBuilder(String.valueOf(quadroB)).append(Util.formNum(3, indriga))
					.append(s_Imponibile).toString());
	}

	/**
	 * Legal-nature codes 7 to 21, and 51, 54 and 56, mark the subjects allowed to declare
	 * expenses; for any other code a non-zero expenses field raises diagnostic 5277. For example,
	 * code 30 with expenses of 200 is flagged, while code 12 is not.
	 */
	@Override
	protected void controlliParticolari(String miaRiga, String mioModello) {
		boolean soggettiLetteraC = false;
		
		if ((L(s_Natura_Giuridica) >= 7) && (L(s_Natura_Giuridica) <= 21))
			soggettiLetteraC = true;
		if ((L(s_Natura_Giuridica) == 51) || (L(s_Natura_Giuridica) == 54) || (L(s_Natura_Giuridica) == 56))
			soggettiLetteraC = true;
		if ((D(quadro + miaRiga	+ s_Spese + mioModello) != 0.0) && (!soggettiLetteraC))
			DIA(((InfUnico) d.getInf()).CONFERMA, "5277", quadro + miaRiga + s_Spese + mioModello, "");
	}

	/**
	 * The limit is 15% of the RB rent, rounded, plus one unit: a rent of 1000 gives 150 + 1 = 151.
	 * Expenses above it raise diagnostic 1027, and the smaller of limit and declared expenses is
	 * returned, so 180 declared returns 151 and 120 returns 120.
	 */
	@Override
	protected double calcolaLimiteSpesa(String miaRiga, String mioModello) {
		double limiteSpesa =0.0;
		limiteSpesa= Math.round( 0.15 * D("RB" + miaRiga + s_Canone + mioModello))+1;
		if (D("RB" + miaRiga + s_Spese + mioModello) > limiteSpesa)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1027",quadro + miaRiga + s_Spese + mioModello,
				S("RB" + miaRiga + s_Spese + mioModello),limiteSpesa);
		
		 limiteSpesa = Math.min(limiteSpesa,(D("RB" + miaRiga + s_Spese + mioModello)));
		return limiteSpesa;
	}

	/**
	 * A zero ordinary-taxation rent total sends the building to the no-rent path; otherwise the
	 * rendita and rent totals, including the usage-8 ones, go to liquidaCanone. The last row and
	 * last model come from inherited fields, not from the parameters.
	 */
	@Override
	protected void liquidaFabbricato(int primaRigaFabbricato, int primoModelloFabbricato) {
		if (TotaleCanoneTassazioneOrdinaria == 0)
			liquidaSenzaCanone(primaRigaFabbricato, primoModelloFabbricato,	ultimaRigaFabbricato, ultimoModelloFabbricato);
		else {
			liquidaCanone(
				TotaleRenditaTassazioneOrdinaria, TotaleCanoneTassazioneOrdinaria,
				TotaleRenditaTassazioneOrdinariaAgevolata, TotaleCanoneTassazioneOrdinariaAgevolata,
				flagTipoCalcolo,primaRigaFabbricato, primoModelloFabbricato, ultimaRigaFabbricato, ultimoModelloFabbricato);
		}
	}
	/**
	 * Chooses the taxable base, writes it over the building's rows and checks it; returns true
	 * when the base is the rendita.
	 */
	private boolean liquidaCanone(
		double TotaleRendita, double TotaleCanone, double TotaleRenditaUtilizzo8, double TotaleCanoneUtilizzo8, int flagTipoCalcolo, 
		int primaRigaFabbricato, int primoModelloFabbricato, int ultimaRigaFabbricato, int ultimoModelloFabbricato)
	{
		int tolleranza = 0, indriga;
		double maggioreRenditaCanone = 0, imponibile = 0, calcolato = 0;
		String modello = "", riga = "", codice = "";
		long tot_dichiarato;
		boolean tassazioneInBaseAllaRendita = false;
		
		// A rendita equal to the rent counts as taxation on the rendita. On that branch the
		// usage-8 rendita total is used; when flagTipoCalcolo is not 4 it equals the full rendita total.
		if (TotaleRendita >= TotaleCanone) {
			tassazioneInBaseAllaRendita = true;
			maggioreRenditaCanone = TotaleRenditaUtilizzo8;
		} else {
			if (flagTipoCalcolo == 4) maggioreRenditaCanone = TotaleCanoneUtilizzo8;
			else maggioreRenditaCanone = TotaleCanone;
		}
		// Flags 2, 3 and 4 take the chosen value as is, while flag 1 prefers any positive rent
		// even when the rendita is higher; any other flag leaves the base at 0. For example, with
		// rendita 1500 and rent 1200, flag 2 takes the usage-8 rendita, while flag 1 takes 1200
		// and clears tassazioneInBaseAllaRendita.
		if (flagTipoCalcolo == 4) imponibile =	maggioreRenditaCanone;
		if (flagTipoCalcolo == 3) imponibile =	maggioreRenditaCanone;
		if (flagTipoCalcolo == 2) imponibile =	maggioreRenditaCanone;
		if (flagTipoCalcolo == 1) {
			if (TotaleCanone > 0.0) {
				imponibile = TotaleCanone;
				tassazioneInBaseAllaRendita = false;
			} else {
				imponibile = maggioreRenditaCanone;
			}
		}
		// With a rent, each written field is checked against the declared one; without one, the
		// declared values are summed into tot_dichiarato for the single check after the loops.
		tot_dichiarato = 0;
		// Building within one model: the rounded base goes on its first row, with tolerance 3 if
		// the building spans one row and 5 if more; every further row gets 0 with tolerance 0.
		if (primoModelloFabbricato == ultimoModelloFabbricato) {
			modello = Util.formNum(8, primoModelloFabbricato);
			for (indriga = primaRigaFabbricato; indriga <= ultimaRigaFabbricato; indriga++) {
				riga = Util.formNum(3,	indriga);
				if (primaRigaFabbricato == ultimaRigaFabbricato)
					tolleranza = 3;
				else
					tolleranza = 5;
				codice = quadroB + riga	+ s_Imponibile + modello;
				if (indriga == primaRigaFabbricato)	calcolato = Math.round(imponibile);
				else {
					calcolato = 0;
					tolleranza = 0;
				}
				inserisciCampo(codice, calcolato);
				if (TotaleCanone > 0.0)	controllaMoltiplicazione(codice,calcolato, d.getInf().CONFERMA,	tolleranza);
				else tot_dichiarato += L(codice);
			}
		} else	{
			// Building across models: in the first model the rows run from the building's first
			// row to ultimaRiga, and in the last model from primaRiga to the building's last row.
			// Only the first row carries the base, with tolerance 5.
			modello = Util.formNum(8, primoModelloFabbricato);
			for (indriga = primaRigaFabbricato;	indriga <= ultimaRiga; indriga++) {
				riga = Util.formNum(3, indriga);
				codice = quadroB + riga	+ s_Imponibile + modello;
				if (indriga == primaRigaFabbricato) {
					calcolato = Math.round(imponibile);
					tolleranza = 5;
				} else {
					calcolato = 0;
					tolleranza = 0;
				}
				inserisciCampo(codice, calcolato);
				if (TotaleCanone > 0.0)
					controllaMoltiplicazione(codice, calcolato,
						d.getInf().CONFERMA, tolleranza);
				else tot_dichiarato += L(codice);
			}
			modello = Util.formNum(8, ultimoModelloFabbricato);
			for (indriga = primaRiga; indriga <= ultimaRigaFabbricato; indriga++)
			{
				riga = Util.formNum(3, indriga);
				codice = quadroB + riga	+ s_Imponibile + modello;
				calcolato = 0;
				tolleranza = 0;
				inserisciCampo(codice, calcolato);
				if (TotaleCanone > 0.0)
					controllaMoltiplicazione(codice, calcolato,
						d.getInf().CONFERMA, tolleranza);
				else
					tot_dichiarato += L(codice);
			}
		}
		// In RB with no rent, a declared total more than 10 units from the rounded base raises
		// diagnostic 1018: 1011 against 1000 is flagged, 1010 is not.
		if (quadro.equals("RB"))
		{
			codice = quadro	+ Util.formNum(3, primaRigaFabbricato) + s_Imponibile + Util.formNum(8, primoModelloFabbricato);
			calcolato = Math.round(imponibile);
			if ((TotaleCanone == 0.0) && (Math.abs(tot_dichiarato - calcolato) > 10))
				DIA(d.getInf().CONFERMA, "1018", codice, Util.format(tot_dichiarato), calcolato);
		} else {
			codice = quadro	+ Util.formNum(3, primaRigaFabbricato) + s_Imponibile + Util.formNum(8, primoModelloFabbricato);
			calcolato = Math.round(imponibile);
		}
		return tassazioneInBaseAllaRendita;
	}
	
	/**
	 * Copies each row's taxable value from the matching ZB field into quadroB and checks it with
	 * tolerance 3; both paths return true.
	 */
	private boolean liquidaSenzaCanone(int primaRigaFabbricato, int primoModelloFabbricato,
								int ultimaRigaFabbricato, int ultimoModelloFabbricato) {
		int tolleranza = 3;
		int _primaRigaFabbricato, _ultimaRigaFabbricato;
		double calcolato = 0;
		String modello = "", riga = "", codice = "";
		
		if (primoModelloFabbricato == ultimoModelloFabbricato) {
			modello = Util.formNum(8, primoModelloFabbricato);
			for (int indriga = primaRigaFabbricato; indriga <= ultimaRigaFabbricato; indriga++) {
				riga = Util.formNum(3, indriga);
				codice = quadroB + riga	+ s_Imponibile + modello;
				calcolato = D("ZB" + riga + s_Imponibile + modello);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);
			}
			return true;
		}
		// The first model starts at the building's first row and later ones at primaRiga; the last
		// model ends at the building's last row and earlier ones at ultimaRiga. With primaRiga 1
		// and ultimaRiga 6, a building from model 1 row 5 to model 3 row 2 covers rows 5–6, 1–6
		// and 1–2.
		for (int m = primoModelloFabbricato; m <= ultimoModelloFabbricato; m++) {
			modello = Util.formNum(8, m);
			_primaRigaFabbricato = primaRigaFabbricato;
			_ultimaRigaFabbricato = ultimaRiga;
			if (m != primoModelloFabbricato)	_primaRigaFabbricato = primaRiga;
			if (m == ultimoModelloFabbricato)	_ultimaRigaFabbricato = ultimaRigaFabbricato;
			for (int indriga = _primaRigaFabbricato; indriga <= _ultimaRigaFabbricato; indriga++) {
				riga = Util.formNum(3, indriga);
				codice = quadroB + riga	+ s_Imponibile + modello;
				calcolato = D("ZB" + riga + s_Imponibile + modello);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);
			}
		}
		return true;
	}
}
