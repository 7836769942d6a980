/*
 * Computes and checks the IC section row by row in code. liquidaComponente sums the component
 * lists and writes each derived total (rows 17, 20, 26, 56, 61 and 72 column 3) with
 * inserisciCampo. It then compares each stored field with the recomputed value and raises DIA code
 * 1018 on a mismatch. Next it checks the extra deduction against a cap that depends on the tax
 * period dates, and it ends by calling liquidaCongruenza for cross-checks against IS rows. The
 * eval methods return totals for callers, and ripulisciCalcolati zeroes the derived fields that
 * liquidaComponente writes.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class QuadroIC extends QuadroIRA {

	public QuadroIC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IC", quadroDaLiquidare, 7350);
	}

	@Override
	protected void liquidaComponente() {
		// IC = Margine di intermediazione, Racc. Risp., comm. e provvig. - IMPRESE DI RACCOLTA DEL RISPARMIO
		ListaComponenti positiviImprese = new ListaComponenti(d, doc, quadro, 1, 6, false, true);
		positiviImprese.liquidaComponente();
		ListaComponenti negativiImprese = new ListaComponenti(d, doc, quadro, 7, 14, false, false);
		negativiImprese.liquidaComponente();
		String codice = "IC" + "017001" + "00000001";
		// Row 17 = row 15 − row 16, e.g. 1000 and 300 give 700; the field is written and then
		// compared with calcolato, and a difference triggers DIA 1018.
		long calcolato = L("IC" + "015001" + "00000001") - L("IC" + "016001" + "00000001");
		inserisciCampo(codice, calcolato);
		long margineInteresse = L(codice);
		if (margineInteresse != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		codice = "IC" + "020001" + "00000001";
		calcolato = L("IC" + "018001" + "00000001") - L("IC" + "019001" + "00000001");
		inserisciCampo(codice, calcolato);
		long commissioniNette = L(codice);
		if (commissioniNette != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		codice = "IC" + "026001" + "00000001";
		long margineIntermediazioneCalcolato = margineInteresse + commissioniNette;
		// Adds rows 21 to 25 (the loop stops before 26), so row 26 = row 17 + row 20 + rows 21–25.
		for (int i = 21; i < 26; i++)
			margineIntermediazioneCalcolato += L(quadro + Util.formNum(3, i) + "001" + "00000001");
		inserisciCampo(codice, margineIntermediazioneCalcolato);
		if (L(codice) != margineIntermediazioneCalcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), margineIntermediazioneCalcolato);
		// Increases occupy rows 41–50, with the IC000002 value passed in; the list total is added
		// to gross production below.
		ListaVariazioni variazioniInAumento = new ListaVariazioni(d, doc, quadro, 41, 50, true, true,
				L("IC" + "000" + "002" + "00000001"), true);
		variazioniInAumento.liquidaComponente();
		String codiceAltreVar = "IC" + "055" + "003" + "00000001";
		calcolato = L("IC" + "055001" + "00000001") + L("IC" + "055" + "002" + "00000001");
		long altreVariazioni = L(codiceAltreVar);
		// Row 55 column 3 must be at least columns 1 + 2; a lower value only asks for confirmation
		// (4717) and is not recalculated.
		if (altreVariazioni < calcolato)
			DIA(d.getInf().CONFERMA, "4717", codiceAltreVar, S(codiceAltreVar), calcolato);
		String codiceVarIAS = "IC" + "054" + "002" + "00000001";
		long variazioniIAS = L(codiceVarIAS);
		calcolato = L("IC" + "054001" + "00000001");
		// Likewise row 54 column 2 must not be below column 1 (4733).
		if (variazioniIAS < calcolato)
			DIA(d.getInf().CONFERMA, "4733", codiceVarIAS, S(codiceVarIAS), calcolato);
		calcolato = altreVariazioni + variazioniIAS;
		// Row 56 totals the decreases: row 55 column 3, row 54 column 2 and column 1 of rows
		// 51–53.
		for (int i = 51; i < 54; i++)
			calcolato += L(quadro + Util.formNum(3, i) + "001" + "00000001");
		codice = "IC" + "056001" + "00000001";
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		// i righi forfetari non vanno compilati se sono presenti le sezioni 15-35 o 36-40
		if (doc.esisteSezione(quadro, 15, 35) || doc.esisteSezione(quadro, 36, 40))
			for (int i = 57; i < 60; i++) {
				// Rows 57, 58 and 59 are checked one by one, so each non-zero row raises its own
				// 4605.
				String codicecampo = quadro + Util.formNum(3, i) + "001" + "00000001";
				if (L(codicecampo) != 0)
					DIA(d.getInf().CONFERMA, "4605", codicecampo, S(codicecampo));
			}
		// CALCOLO VALORE PRODUZIONE LORDA
		// Produzione lorda Imprese raccolta risparmio
		long produzioneImprese = positiviImprese.getValore() - negativiImprese.getValore();
		// Produzione lorda Banche = Margine di interesse + Commis. nette + altri componenti
		// meno RI e costi per accantonamento fondo rischi
		long produzioneBanche = margineIntermediazioneCalcolato - L("IC" + "027001" + "00000001")
				- L("IC" + "028001" + "00000001") - L("IC" + "029001" + "00000001");
		// Produzione lorda Banca d'Italia
		long produzioneBancaItalia = 0;
		for (int i = 30; i < 36; i++)
			produzioneBancaItalia += L(quadro + Util.formNum(3, i) + "001" + "00000001");
		// Produzione lorda IMPRESE ASSICURATIVE
		long produzioneAssicurazioni = L("IC" + "036001" + "00000001") + L("IC" + "037001" + "00000001")
				+ L("IC" + "039001" + "00000001") - L("IC" + "038001" + "00000001")
				- L("IC" + "040001" + "00000001");
		// Produzione lorda IMPRESE MINIMI
		long produzioneForfetario = L("IC" + "057001" + "00000001") + L("IC" + "058001" + "00000001") + L("IC" + "059001" + "00000001"); 
		// Gross production is the five blocks plus the increase list total, minus the row 56 field
		// written above, plus row 60 and the IC000003 field, which liquidaCongruenza also checks.
		long produzioneLordaCalcolata = produzioneImprese + produzioneBanche + produzioneBancaItalia
				+ produzioneAssicurazioni + produzioneForfetario + variazioniInAumento.getValore() 
				-L("IC"+"056001"+"00000001") + L("IC"+"060001"+"00000001") + L("IC"+"000003"+"00000001");
		String codiceProduzioneLorda = "IC"+"061001"+"00000001";
		inserisciCampo(codiceProduzioneLorda, produzioneLordaCalcolata);
		if (L(codiceProduzioneLorda)!= produzioneLordaCalcolata)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceProduzioneLorda,
					S(codiceProduzioneLorda), produzioneLordaCalcolata);
		
		String codiceUlterioreDeduzioneGEIE = "IC"+"066001"+"00000001";
		String codiceUlterioreDeduzione = "IC"+"066002"+"00000001";
		long ulterioreDeduzione = L(codiceUlterioreDeduzione);
		long ulterioreDeduzioneGEIE = L(codiceUlterioreDeduzioneGEIE);
		boolean presenzaGEIE = L("IC"+"065001"+"00000001") != 0;
		String inizioPeriodoImposta = doc.prendiValoreCampo("B49");
		String finePeriodoImposta = doc.prendiValoreCampo("B50");
		// Keeps the first four characters of B49 and adds one to the number after them: B49
		// 01012012 gives 01012013. B49 needs more than four characters, all digits after the
		// fourth, or substring or parseInt throws.
		int annoSuccessivo = Integer.parseInt(inizioPeriodoImposta.substring(4))+1;
		String limiteFineImposta = inizioPeriodoImposta.substring(0, 4)+Util.formNum(4, annoSuccessivo);
		// Periods ending on or before that limit get limiteUlterioreDeduzione; later endings get
		// twice it.
		long maxDeduzioni = Util.isData1minoreUgualeData2(finePeriodoImposta, limiteFineImposta)?limiteUlterioreDeduzione:2*limiteUlterioreDeduzione;
		// With a non-zero row 65 the ordinary and GEIE deductions share one cap; the message uses
		// the row-66 code with blanks for the column and the summed amount.
		if (presenzaGEIE) {
			long totDeduzioni = ulterioreDeduzione+ulterioreDeduzioneGEIE;
			if (totDeduzioni > maxDeduzioni)
				DIA(d.getInf().CONFERMA,"4711", "IC"+"066"+"   00000001", String.valueOf(totDeduzioni), maxDeduzioni);
		}
		else {
			// Without row 65 any GEIE deduction is flagged (4712), and the ordinary one is checked
			// on its own.
			if (ulterioreDeduzioneGEIE > 0)
				DIA(d.getInf().CONFERMA,"4712", codiceUlterioreDeduzioneGEIE, "", "");
			if (ulterioreDeduzione > maxDeduzioni)
				DIA(d.getInf().CONFERMA,"4713", codiceUlterioreDeduzione, S(codiceUlterioreDeduzione), maxDeduzioni);
		}
		// RIDUZIONI CALCOLO PRODUZIONE NETTA
		long produzioneNettaCalc = L(codiceProduzioneLorda) - L("IC"+"062001"+"00000001")
				 -L("IC"+"063001"+"00000001") - L("IC"+"064001"+"00000001")
				 - ulterioreDeduzione
				 - L("IC"+"067001"+"00000001")-L("IC"+"068001"+"00000001")-L("IC"+"069001"+"00000001")
				 -L("IC"+"070001"+"00000001")
				 -L("IC"+"071001"+"00000001");
		// Net production subtracts rows 62–64, only column 2 of row 66, and rows 67–71, then
		// floors at zero: 500 − 800 stores 0.
		if (produzioneNettaCalc < 0)
			produzioneNettaCalc = 0;
		String codiceProduzioneNetta = "IC"+"072003"+"00000001";
		inserisciCampo(codiceProduzioneNetta, produzioneNettaCalc);
		long produzioneNetta = L(codiceProduzioneNetta);
		if (produzioneNetta != produzioneNettaCalc)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceProduzioneNetta, S(codiceProduzioneNetta), produzioneNettaCalc);
		// Row 72 column 3 must also equal columns 1 + 2; a mismatch only asks for confirmation
		// (4710).
		if (produzioneNetta != L("IC"+"072001"+"00000001")+L("IC"+"072002"+"00000001"))
			DIA(d.getInf().CONFERMA, "4710", codiceProduzioneNetta, "", "");
		// Congruence checks use level 4 when getInf().ASSISTENZA is set, otherwise CONFERMA.
		liquidaCongruenza(d.getInf().ASSISTENZA?4:d.getInf().CONFERMA);
	}

	// GestioneCongruenze
	@Override
	protected void liquidaCongruenza(int rc) {
		// deduzione sufficiente
		String codiceRecuperoDeduzioni = quadro +"000"+ "003"+"00000001";
		// Row 0 column 3 must match evalRecuperoDeduzioni; since it is also added into gross
		// production, a wrong value shifts row 61 too.
		long recuperoDeduzioni = evalRecuperoDeduzioni();
		if (L(codiceRecuperoDeduzioni) != recuperoDeduzioni)
			DIA(rc, "4612", codiceRecuperoDeduzioni, S(codiceRecuperoDeduzioni), recuperoDeduzioni);

		// Column 2 of IS rows 1–4, summed, caps row 62 (4668).
		long totaleDeduzioniIS = L("IS00100200000001")+L("IS00200200000001")+L("IS00300200000001")+L("IS00400200000001");
		String codiceDeduzioniArt11 = "IC" +"062001"+"00000001";
		if (L(codiceDeduzioniArt11) > totaleDeduzioniIS)
			DIA(rc, "4668", codiceDeduzioniArt11, S(codiceDeduzioniArt11), totaleDeduzioniIS);

		// Rows 62 + 67 together may not exceed IS row 8 column 1; the message is attached to the
		// whole section.
		if (L(codiceDeduzioniArt11)+L("IC"+"067001"+"00000001") > L("IS00800100000001"))
			DIA(rc, "4698", quadro, "");

		String codiceTotaleProduzioneEstero = "IC"+"064001"+"00000001";
		// A non-zero row 64 needs a non-zero sum of IS rows 9–13 column 1; values that cancel out
		// still trigger 4646.
		if (L(codiceTotaleProduzioneEstero) != 0 &&
				L("IS00900100000001")+L("IS01000100000001")+L("IS01100100000001")+
				L("IS01200100000001")+L("IS01300100000001") == 0)
				DIA(rc, "4646", codiceTotaleProduzioneEstero, S(codiceTotaleProduzioneEstero));
		
		String codiceAltreDeduzioniLavoroDip = "IC"+"067001"+"00000001";
		long altreDeduzioniLavoroDip = L(codiceAltreDeduzioniLavoroDip);
		// Row 67 may not exceed IS row 5 column 2.
		if (altreDeduzioniLavoroDip > L("IS00500200000001"))
			DIA(rc, "4650", codiceAltreDeduzioniLavoroDip, S(codiceAltreDeduzioniLavoroDip), "");
	}

	@Override
	public long evalProduzioneNegativa() {
		// Keeps only the negative part of row 61 minus rows 62–64: 100 − 150 returns −50, and a
		// positive result returns 0. Rows 66–71 are not subtracted here.
		long calcolato = L("IC"+"061001"+"00000001")
		 -L("IC"+"062001"+"00000001") -L("IC"+"063001"+"00000001") -L("IC"+"064001"+"00000001");
		if (calcolato > 0)
			calcolato = 0;
		return calcolato;
	}

	@Override
	public long evalProduzioneNetta() {
		// Reads the stored field, so it reflects the value written by liquidaComponente.
		return L("IC"+"072003"+"00000001");
	}

	@Override
	public long evalProduzioneGEIE() {
		// Row 65 minus the GEIE deduction, floored at zero: 400 − 500 returns 0.
		long retValue = L("IC"+"065001"+"00000001")-L("IC"+"066001"+"00000001");
		return retValue>0?retValue:0;
	}

	@Override
	public long evalProduzioneGEIENegativa() {
		long retValue = L("IC"+"065001"+"00000001");
		// Returns row 65 itself only when it is negative.
		return retValue<0?retValue:0;
	}
	
	@Override
	protected void ripulisciCalcolati() {
		// Zeroes the last rows of the three lists (6, 14, 50) and each row written in
		// liquidaComponente.
		inserisciCampo("IC"+"006001"+"00000001", "0");
		inserisciCampo("IC"+"014001"+"00000001", "0"); 
		inserisciCampo("IC"+"017001"+"00000001", "0");
		inserisciCampo("IC"+"020001"+"00000001", "0");
		inserisciCampo("IC"+"026001"+"00000001", "0");
		inserisciCampo("IC"+"050001"+"00000001", "0");
		inserisciCampo("IC"+"056001"+"00000001", "0");
		inserisciCampo("IC"+"061001"+"00000001", "0");
		inserisciCampo("IC"+"072003"+"00000001", "0");
	}
}
