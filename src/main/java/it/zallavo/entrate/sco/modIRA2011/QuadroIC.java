/*
 * Recomputes and checks the IC section. Two component lists and a variations list are liquidated
 * first. Then each derived subtotal (rows 17, 20, 26, 56, 61 and 72) is computed, stored with
 * inserisciCampo and read back with L, and a stored value that differs from the computed one is
 * reported with blocking code 1018. Confirmable diagnostics flag breaches such as deductions above
 * a ceiling set by the tax-period dates, and liquidaComponente ends by calling liquidaCongruenza
 * for cross-checks against IS fields.
 */
package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;

public class QuadroIC extends QuadroIRA {

	public QuadroIC(ContenutoDocumento doc, String quadro_da_liquidare) {
		super(doc, "IC", quadro_da_liquidare, 7350L);
	}

	@Override
	protected void liquidaComponente() {
		String compOperaz = null;
		long calc = 0;
		int i;

		// Componenti positivi e negativi delle imprese
		ListaComponenti positiviImprese = new ListaComponenti(doc, quadro, 1, 6, false, true);
		// Each list is liquidated at once so that getValore() is ready for the production sum,
		// where the rows 7-14 total is subtracted from the rows 1-6 total.
		positiviImprese.liquidaComponente();
		ListaComponenti negativiImprese = new ListaComponenti(doc, quadro, 7, 14, false, false);
		negativiImprese.liquidaComponente();

		compOperaz = "IC01700100000001";
		calc = L("IC01500100000001") - L("IC01600100000001");
		inserisciCampo(compOperaz, calc);
		// Later sums use this read-back value, not calc, so a stored value that differs from calc
		// still drives the totals.
		long margineInteresse = L(compOperaz);
		if (margineInteresse != calc)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018" , compOperaz, S(compOperaz), calc);

		compOperaz = "IC02000100000001";
		calc = L("IC01800100000001") - L("IC01900100000001");
		inserisciCampo(compOperaz, calc);
		long commissioniNette = L(compOperaz);
		if (commissioniNette != calc)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018" , compOperaz, S(compOperaz), calc);


		// Sezione I
		compOperaz = "IC02600100000001";
		long margineIntermediazioneCalcolato = margineInteresse + commissioniNette;
		// Adds rows 21-25 (column 001, module 00000001), with codes built in the same layout as
		// the literal codes. For example, IC017 = 10, IC020 = 5 and each of these rows at 1 give
		// IC026 = 20.
		for (i = 21; i < 26; i++)
			margineIntermediazioneCalcolato += L(quadro + Util.formNum(3, i) + "001" + "00000001");

		inserisciCampo(compOperaz, margineIntermediazioneCalcolato);
		if (L(compOperaz) != margineIntermediazioneCalcolato)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018" , compOperaz, S(compOperaz), margineIntermediazioneCalcolato);

		// Sezione II
		ListaVariazioni variazioniInAumento = new ListaVariazioni(doc, quadro, 41, 50, true, true,
				L("IC00000200000001"));
		variazioniInAumento.liquidaComponente();

		String codiceAltreVar = "IC05500300000001";
		// If column 003 of row 55 is below the sum of its columns 001 and 002, only confirmable
		// 4717 is raised, and column 003 is still used as it is below.
		calc = L("IC05500100000001") + L("IC05500200000001");
		long altreVariazioni = L(codiceAltreVar);
		if (altreVariazioni < calc)
			// Confermabile
			DIA(Costanti.CONFERMA,"4717" , codiceAltreVar, S(codiceAltreVar), calc);

		calc = altreVariazioni;
		for (i = 51; i < 55; i++)
			calc += L(quadro + Util.formNum(3, i) + "001" + "00000001");

		compOperaz = "IC05600100000001";
		inserisciCampo(compOperaz, calc);
		if (L(compOperaz) != calc)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018" , compOperaz, S(compOperaz), calc);

		// Sezioni III e IV
		if (doc.esisteSezione(quadro, 15, 35) || doc.esisteSezione(quadro, 36, 40)) {
			for (i = 57; i < 60; i++) {
				String codicecampo = quadro + Util.formNum(3, i) + "001" + "00000001";
				if (L(codicecampo) != 0)
					DIA(Costanti.CONFERMA,"4605" , codicecampo, S(codicecampo));
			}
		}

		// Produzioni imprese
		long produzioneImprese = positiviImprese.getValore() - negativiImprese.getValore();

		// Produzioni banche e societa' finanziarie
		long produzioneBanche = margineIntermediazioneCalcolato - L("IC02700100000001")
				- L("IC02800100000001") - L("IC02900100000001");

		// Produzioni Banca d'italia
		long produzioneBancaItalia = 0;
		for (i = 30; i < 36; i++)
			produzioneBancaItalia += L(quadro + Util.formNum(3, i) + "001" + "00000001");

		// Produzioni assicuratrici
		long produzioneAssicurazioni = L("IC03600100000001") + L("IC03700100000001")
				+ L("IC03900100000001") - L("IC03800100000001") - L("IC04000100000001");

		// Produzioni forfetizzate
		long produzioneForfetario = L("IC05700100000001") + L("IC05800100000001")
				+ L("IC05900100000001");

		// The five group results and the rows 41-50 variations are added, and IC056 is subtracted.
		// For example, groups totalling 1000, variations of 50, IC056 of 30, and zero IC060 and
		// IC000 column 003 give 1020.
		long produzioneLordaCalcolata = produzioneImprese
				+ produzioneBanche
				+ produzioneBancaItalia
				+ produzioneAssicurazioni
				+ produzioneForfetario
				+ variazioniInAumento.getValore() - L("IC05600100000001") + L("IC06000100000001")
				+ L("IC00000300000001");

		String codiceProduzioneLorda = "IC06100100000001";
		inserisciCampo(codiceProduzioneLorda, produzioneLordaCalcolata);
		if (L(codiceProduzioneLorda) != produzioneLordaCalcolata)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018" , codiceProduzioneLorda, S(codiceProduzioneLorda),
					produzioneLordaCalcolata);

		// deduzioni
		String codiceUlterioreDeduzioneGEIE = "IC06600100000001";
		String codiceUlterioreDeduzione = "IC06600200000001";

		long ulterioreDeduzione = L(codiceUlterioreDeduzione);
		long ulterioreDeduzioneGEIE = L(codiceUlterioreDeduzioneGEIE);
		boolean presenzaGEIE = L("IC06500100000001") != 0 ? true : false;

		String inizioPeriodoImposta = doc.prendiValoreCampo("B49");
		String finePeriodoImposta = doc.prendiValoreCampo("B50");
		// The limit date is the first four characters of the start date followed by the next year,
		// so 01012011 gives 01012012. A start value shorter than four characters, or with a
		// non-numeric tail, throws.
		int annoSuccessivo = Integer.parseInt(inizioPeriodoImposta.substring(4)) + 1;
		String limiteFineImposta = inizioPeriodoImposta.substring(0, 4) + Util.formNum(4, annoSuccessivo);
		long maxDeduzioni = 0;

		// A period ending after the limit date gets twice limiteUlterioreDeduzione as its ceiling.
		if (Util.isData1minoreUgualeData2(finePeriodoImposta, limiteFineImposta))
			maxDeduzioni = limiteUlterioreDeduzione;
		else
			maxDeduzioni = 2 * limiteUlterioreDeduzione;

		// When row 65 is non-zero, both row-66 columns are checked as one sum (4711). Otherwise a
		// positive column 001 (4712) and a column 002 above the ceiling (4713) are flagged
		// separately.
		if (presenzaGEIE) {
			long totDeduzioni = ulterioreDeduzione + ulterioreDeduzioneGEIE;
			if (totDeduzioni > maxDeduzioni)
				// Confermabile
				DIA(Costanti.CONFERMA,"4711" , "IC066   00000001", String.valueOf(totDeduzioni), maxDeduzioni);
		} else {
			if (ulterioreDeduzioneGEIE > 0)
				// Confermabile
				DIA(Costanti.CONFERMA,"4712" , codiceUlterioreDeduzioneGEIE, "", "");

			if (ulterioreDeduzione > maxDeduzioni)
				// Confermabile
				DIA(Costanti.CONFERMA,"4713" , codiceUlterioreDeduzione, S(codiceUlterioreDeduzione), maxDeduzioni);

		}
		// Only column 002 of row 66 is deducted here. For example, IC061 of 1000 against
		// deductions totalling 1200 gives -200, which the floor below turns into 0.
		long produzioneNettaCalc = L(codiceProduzioneLorda) - L("IC06200100000001")
				- L("IC06300100000001") - L("IC06400100000001") - ulterioreDeduzione
				- L("IC06700100000001") - L("IC06800100000001") - L("IC06900100000001")
				- L("IC07000100000001") - L("IC07100100000001");

		if (produzioneNettaCalc < 0)
			produzioneNettaCalc = 0;

		String codiceProduzioneNetta = "IC07200300000001";
		inserisciCampo(codiceProduzioneNetta, produzioneNettaCalc);
		// This read-back value must also equal row 72 columns 001 plus 002, otherwise confirmable
		// 4710 is raised.
		long produzioneNetta = L(codiceProduzioneNetta);
		if (produzioneNetta != produzioneNettaCalc)
			DIA(Costanti.BLOCCANTE_NO_BP,"1018" , codiceProduzioneNetta, S(codiceProduzioneNetta), produzioneNettaCalc);

		// Controlli specifici
		if (produzioneNetta != L("IC07200100000001") + L("IC07200200000001"))
			DIA(Costanti.CONFERMA,"4710" , codiceProduzioneNetta, "", "");

		// The cross-checks run with severity 4 when Costanti.ASSISTENZA is true, and with CONFERMA
		// otherwise.
		liquidaCongruenza(Costanti.ASSISTENZA ? 4 : Costanti.CONFERMA);
	}

	@Override
	protected void liquidaCongruenza(int rc) {
		// evalRecuperoDeduzioni is inherited, and every check here reports with the caller's
		// severity rc.
		String codiceRecuperoDeduzioni = quadro + "000" + "003" + "00000001";
		long recuperoDeduzioni = evalRecuperoDeduzioni();
		if (L(codiceRecuperoDeduzioni) != recuperoDeduzioni)
			DIA(rc ,"4612" , codiceRecuperoDeduzioni, S(codiceRecuperoDeduzioni), recuperoDeduzioni);

		long totaleDeduzioniIS = L("IS00100200000001") + L("IS00200200000001") + L("IS00300200000001")
				+ L("IS00400200000001");

		String codiceDeduzioniArt11 = "IC06200100000001";
		if (L(codiceDeduzioniArt11) > totaleDeduzioniIS)
			DIA(rc,"4668" , codiceDeduzioniArt11, S(codiceDeduzioniArt11), totaleDeduzioniIS);

		if (L(codiceDeduzioniArt11) + L("IC06700100000001") > L("IS00800100000001"))
			DIA(rc,"4698" , quadro, "");

		String codiceTotaleProduzioneEstero = "IC06400100000001";
		// IS rows 9-13 are tested through their sum, so values that cancel out to zero also raise
		// 4646 when IC064 is non-zero.
		if (L(codiceTotaleProduzioneEstero) != 0
				&& (L("IS00900100000001") + L("IS01000100000001") + L("IS01100100000001") + L("IS01200100000001") + L("IS01300100000001")) == 0)
			DIA(rc, "4646" , codiceTotaleProduzioneEstero, S(codiceTotaleProduzioneEstero));

		String codiceAltreDeduzioniLavoroDip = "IC06700100000001";
		long altreDeduzioniLavoroDip = L(codiceAltreDeduzioniLavoroDip);
		if (altreDeduzioniLavoroDip > L("IS00500200000001")) {
			DIA(rc, "4650" , codiceAltreDeduzioniLavoroDip, S(codiceAltreDeduzioniLavoroDip), "");
		}

	}

	@Override
	public long evalProduzioneNegativa() {
		// Only a negative result is kept: 100 - 150 gives -50, while 200 - 50 gives 0.
		long calcolato = L("IC06100100000001") - L("IC06200100000001") - L("IC06300100000001")
				- L("IC06400100000001");
		if (calcolato > 0)
			calcolato = 0;
		return calcolato;
	}

	@Override
	public long evalProduzioneNetta() {
		return L("IC07200300000001");
	}

	@Override
	public long evalProduzioneGEIE() {
		// The result is floored at zero: 300 - 100 gives 200, and 100 - 300 gives 0.
		long retValue = L("IC06500100000001") - L("IC06600100000001");
		return (retValue > 0) ? retValue : 0;
	}

	@Override
	public long evalProduzioneGEIENegativa() {
		long retValue = L("IC06500100000001");
		return (retValue < 0) ? retValue : 0;
	}

	@Override
	protected void ripulisciCalcolati() {

		// Zeroes the fields this class writes, plus rows 6, 14 and 50, which are the last rows of
		// the three list ranges.
		inserisciCampo("IC00600100000001", "0");
		inserisciCampo("IC01400100000001", "0");
		inserisciCampo("IC01700100000001", "0");
		inserisciCampo("IC02000100000001", "0");
		inserisciCampo("IC02600100000001", "0");
		inserisciCampo("IC05000100000001", "0");
		inserisciCampo("IC05600100000001", "0");
		inserisciCampo("IC06100100000001", "0");
		inserisciCampo("IC07200300000001", "0");

	}

}
