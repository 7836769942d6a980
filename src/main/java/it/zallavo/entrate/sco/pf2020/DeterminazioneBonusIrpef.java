/*
 * Works out the income-based bonus for an employment income section and checks the three declared
 * bonus fields against it. The constructor fixes the field codes, and preliquidaComponente seeds
 * them with zero. liquidaComponente then recomputes qualifying income, gross tax and the work
 * deduction to decide whether the bonus applies and how much. Finally it turns the difference from
 * the bonus already paid into either a credit or a repayment, and reports mismatches and caps
 * through DIA.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.sco.calcolo2020.DatiDetrazioniLavoro;
import it.zallavo.entrate.sco.calcolo2020.DatiImpostaLorda;
import it.zallavo.entrate.sco.calcolo2020.DatiLavoroDipAssimilati;
import it.zallavo.entrate.sco.calcolo2019.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;


public class DeterminazioneBonusIrpef extends Riga implements RedditiLavoro {
	String quadroC;
	int riga_periodo_lavoro;
	String redditoRiferimentoAgevolazioni;
	String deduzioneAbitazione;

	long sommaRedditi;
	long perdite;
	String codiceBonusSpettante;
	String codiceBonusRiconosciutoDic;
	String codiceRestituzioneBonus;
	long importoAbbattimentoLavDipIndeter;
	long importoAbbattimentoLavDipDeter;
	long importoAbbattimentoPensione;
	long importoAbbattimentoPensioneOrfani;

	public DeterminazioneBonusIrpef(Trace d, ContenutoDocumento doc, String quadro, int riga, String q, int rig_gg,
			String reddito_ragg_bonus, String deduz_abitazione, long sr, long perdite,
			long _importoAbbattimentoLavDipIndeter, long _importoAbbattimentoLavDipDeter,
			long _importoAbbattimentoPensione, long _importoAbbattimentoPensioneOrfani) {
		super(d, doc, quadro, riga);
		quadroC = q;
		riga_periodo_lavoro = rig_gg;
		redditoRiferimentoAgevolazioni = reddito_ragg_bonus;
		deduzioneAbitazione = deduz_abitazione;
		sommaRedditi = sr;
		this.perdite = perdite;
		importoAbbattimentoLavDipIndeter = _importoAbbattimentoLavDipIndeter;
		importoAbbattimentoLavDipDeter = _importoAbbattimentoLavDipDeter;
		importoAbbattimentoPensione = _importoAbbattimentoPensione;
		importoAbbattimentoPensioneOrfani = _importoAbbattimentoPensioneOrfani;

		// With quadroC equal to "RC", the three fields sit in columns 001, 002 and 003 of one row.
		// Otherwise they occupy rows riga, riga+1 and riga+2 of one column: 001 for "CD" and 002
		// for any other value.
		if (q.equals("RC")) {
			codiceBonusSpettante = quadro + Util.formNum(3, riga) + "001"
					+ "00000001";
			codiceBonusRiconosciutoDic = quadro + Util.formNum(3, riga) + "002"
					+ "00000001";
			codiceRestituzioneBonus = quadro + Util.formNum(3, riga) + "003"
					+ "00000001";

		} else {
			String colonna = q.equals("CD") ? "001" : "002";
			codiceBonusSpettante = quadro + Util.formNum(3, riga) + colonna
					+ "00000001";
			codiceBonusRiconosciutoDic = quadro + Util.formNum(3, riga + 1)
					+ colonna + "00000001";
			codiceRestituzioneBonus = quadro + Util.formNum(3, riga + 2)
					+ colonna + "00000001";

		}
	}

	@Override
	protected void preliquidaComponente() {
		// On the not-entitled path, liquidaComponente writes only the repayment field again, so
		// these zero seeds are what the other two calculated values stay at.
		inserisciCampo(codiceBonusSpettante, 0.0);
		inserisciCampo(codiceBonusRiconosciutoDic, 0.0);
		inserisciCampo(codiceRestituzioneBonus, 0.0);
	}

	@Override
	protected void liquidaComponente() {

		DatiLavoroDipAssimilati lavoroDip = new DatiLavoroDipAssimilati(doc);

		long sommeImpostaSost = 0;
		// Adds column 003 of row 004 of quadroC over every module; the sum joins the taxable base
		// for the gross tax but not the qualifying income.
		for (int m = 1; m <= doc.getMaxModulo(quadroC); m++) {
			sommeImpostaSost += L(quadroC + "004" + "003" + Util.formNum(8, m));
		}

		long totaleRedditiBonus = lavoroDip.calcTotaleRedditiDetrazioniLavoro(
				quadroC, sommaRedditi, perdite);

		// After the abatements the income is floored at zero. A zero here rules the bonus out, and
		// makes any declared entitlement field trigger blocking 1243 at the end.
		totaleRedditiBonus -= importoAbbattimentoLavDipIndeter;
		totaleRedditiBonus -= importoAbbattimentoLavDipDeter;

		if (totaleRedditiBonus < 0)
			totaleRedditiBonus = 0;

		long imponibileImpostaLordaBonus = totaleRedditiBonus
				+ sommeImpostaSost;
		double impostaLordaBonus = new DatiImpostaLorda()
				.liquidaImpostaDaScaglioni(imponibileImpostaLordaBonus);

		DatiDetrazioniLavoro detrazioni = new DatiDetrazioniLavoro(doc, imponibileImpostaLordaBonus
				, quadroC, riga_periodo_lavoro, sommaRedditi, perdite, importoAbbattimentoLavDipIndeter,
				importoAbbattimentoLavDipDeter, importoAbbattimentoPensione,
				importoAbbattimentoPensioneOrfani);

		long[] detrazioneLavoroDip = detrazioni.calcolaDetrazioneLavoroDipendente();

		// Of the two entries returned for the employment deduction, the larger one is weighed
		// against the gross tax.
		long detrazioneRedditiBonus = (Math.max(detrazioneLavoroDip[0],
				detrazioneLavoroDip[1]));

		// The income tested against the thresholds is reference income minus the home deduction
		// plus the exempt income found in quadroC.
		long limiteRedditoBonus = L(redditoRiferimentoAgevolazioni) - L(deduzioneAbitazione)
				+ lavoroDip.calcTotaleRedditoEsente(quadroC);

		// All three conditions must hold: positive qualifying income, gross tax above the
		// deduction, and tested income not over 26600.
		boolean bonusSpettante = ((totaleRedditiBonus > 0) &&
				(impostaLordaBonus - detrazioneRedditiBonus > 0) && limiteRedditoBonus <= 26_600);

		long bonusErogato = L(quadroC + "014" + "002" + "00000001");

		if (bonusSpettante) {
			double importoBonusSpettante = 960;

			// Between 24600 and 26600 the 960 falls linearly. Tested income 25600 gives 960 × 1000
			// / 2000 = 480, and 26600 gives 0.
			if (limiteRedditoBonus > 24_600 && limiteRedditoBonus <= 26_600) {
				long diff = 26_600 - 24_600;
				importoBonusSpettante = 960d * (26_600 - limiteRedditoBonus) / diff;
			}

			// The amount is then scaled by the days in column 001 of the period row over 365 and
			// rounded. For example, 480 with 182 days gives 239.34, which becomes 239.
			importoBonusSpettante = Math
					.round(importoBonusSpettante
							* D(quadroC
									+ Util.formNum(3, riga_periodo_lavoro)
									+ "001" + "00000001") / 365.0);

			// A positive difference goes to the recognised field. Zero leaves both recognised and
			// repayment at zero. A negative difference becomes a repayment of its absolute value,
			// so entitlement 239 with 300 already paid gives 61.
			double importoBonus = importoBonusSpettante - bonusErogato;

			inserisciCampo(codiceBonusSpettante, importoBonusSpettante);
			controllaMoltiplicazione(codiceBonusSpettante, importoBonusSpettante,
					d.getInf().BLOCCANTE_NO_BP);

			if (importoBonus > 0) {
				inserisciCampo(codiceBonusRiconosciutoDic, importoBonus);
				controllaMoltiplicazione(codiceBonusRiconosciutoDic, importoBonus,
						d.getInf().BLOCCANTE_NO_BP);

				inserisciCampo(codiceRestituzioneBonus, 0.0);
				// A declared value above 1 where zero is expected yields 1300, so a difference of
				// 1 is tolerated.
				if (doc.esisteCampo(codiceRestituzioneBonus)
						&& L(codiceRestituzioneBonus) > 1)
					DIA(d.getInf().CONFERMA, "1300", codiceRestituzioneBonus,
							S(codiceRestituzioneBonus));

			} else {
				inserisciCampo(codiceBonusRiconosciutoDic, 0.0);
				if (doc.esisteCampo(codiceBonusRiconosciutoDic)
						&& L(codiceBonusRiconosciutoDic) > 1)
					DIA(d.getInf().CONFERMA, "1300", codiceBonusRiconosciutoDic,
							S(codiceBonusRiconosciutoDic));
				
				if (importoBonus == 0) {
					inserisciCampo(codiceRestituzioneBonus, 0.0);
					if (doc.esisteCampo(codiceRestituzioneBonus)
							&& L(codiceRestituzioneBonus) > 1)
						DIA(d.getInf().CONFERMA, "1300", 
								codiceRestituzioneBonus,S(codiceRestituzioneBonus));
					
				} else {
					importoBonus = Math.abs(importoBonus);
					inserisciCampo(codiceRestituzioneBonus, importoBonus);
					controllaMoltiplicazione(codiceRestituzioneBonus, importoBonus,
							d.getInf().CONFERMA);
				}
			}

		} else {
			// Without entitlement, any declared entitlement or recognised bonus is flagged with
			// 1300. The whole amount already paid is expected back as repayment, and a different
			// declared repayment gives 1018.
			if (doc.esisteCampo(codiceBonusSpettante))
				DIA(d.getInf().CONFERMA, "1300", codiceBonusSpettante,
						S(codiceBonusSpettante));

			if (doc.esisteCampo(codiceBonusRiconosciutoDic))
				DIA(d.getInf().CONFERMA, "1300", codiceBonusRiconosciutoDic,
						S(codiceBonusRiconosciutoDic));

			inserisciCampo(codiceRestituzioneBonus, bonusErogato);
			if (L(codiceRestituzioneBonus) != bonusErogato) {
				DIA(d.getInf().CONFERMA, "1018", codiceRestituzioneBonus,
						S(codiceRestituzioneBonus), bonusErogato);
			}
		}

		// The checks from here on run on every path: an entitlement or recognised bonus above 960
		// is blocking 1027.
		if (L(codiceBonusSpettante) > 960L)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceBonusSpettante,
					S(codiceBonusSpettante), 960L);

		if (doc.esisteCampo(codiceBonusSpettante)
				&& (totaleRedditiBonus == 0))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1243", codiceBonusSpettante,
					S(codiceBonusSpettante));

		if (L(codiceBonusRiconosciutoDic) > 960L)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceBonusRiconosciutoDic,
					S(codiceBonusRiconosciutoDic), 960L);
	}

}
