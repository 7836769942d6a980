/*
 * Checks IRAP deduction fields of quadro against limits from IS fields and from the constructor's
 * arguments. DeduzioniMapping gives the field code for each deduction alias. liquidaComponente
 * runs three checks in a fixed order: deduzioniArt11comma1LetA, then deduzionedi1850EuroFinoA5Dip,
 * then the further deduction. Each check calls DIA with its own code when a value is above its
 * limit.
 */
package it.zallavo.entrate.sfe.modIRA2014.sezioni;

import it.zallavo.entrate.dic.common.v4.DataTalvalix;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sfe.modIRA2014.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA2014.DeduzioniMapping;

import java.util.Iterator;

public class DeduzioniIrap extends Sezione implements CostantiIRAP {
	
	protected DeduzioniMapping deduzioniMap;

	protected int rigaTotaleValoreDellaProduzione;
	
	protected long limiteDeduzioni;

	/**
	 * The constructor always replaces this default with its rc argument, which every check passes
	 * first to DIA.
	 */
	protected int rc = 16;
	
	public DeduzioniIrap(int rc, DeduzioniMapping deduzioniMapping, Trace d, ContenutoDocumento doc, String quadroDaLiquidare
					,  int rigaTotaleValoreDellaProduzione, long limiteDeduzioni) {
		// The parent gets rows 0 and 0, and primaRiga and ultimaRiga are not read in this class;
		// the row needed is kept in rigaTotaleValoreDellaProduzione.
		super(d, doc, quadroDaLiquidare, 0, 0);
		this.rc = rc;
		this.d = d;
		this.deduzioniMap = deduzioniMapping;
		this.rigaTotaleValoreDellaProduzione = rigaTotaleValoreDellaProduzione;
		this.limiteDeduzioni = limiteDeduzioni;
	}

	@Override
	protected void liquidaComponente() {
	  	controllaDeduzioniArt11Comma1LetA(rc);
	  	controllaDeduzioniLavoroDipendente(rc);
	  	controllaUlterioreDeduzione(rc);
	}

	protected void controllaUlterioreDeduzione(int rc) {
		String ulterioreDeduzione = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.ulterioreDeduzione);
		long totaleGeieIS = L("IS04200200000001");
		long totaleUlterioreDeduzioneIS = L("IS04200300000001");
		// The proportional check runs only when the IS GEIE total is positive, which also keeps
		// the division below from dividing by zero. The fixed limit check at the end runs in any
		// case.
		if (totaleGeieIS > 0) {
			// The base is the production total minus every mapped deduction except the further
			// one: 5000 minus 1200 gives 3800.
			long baseCalcolo = L(getCodiceTotaleProduzioneItalia()) - getTotaleDeduzioniTranneUlteriori(); 
			// The multiplication happens before the integer division, so only the final result is
			// truncated: base 1000, IS GEIE total 3 and IS further deduction 2 give (1000*2)/3 = 666.
			// A negative base gives a negative limit, clamped to 0 below.
			long limite = (baseCalcolo * totaleUlterioreDeduzioneIS) / totaleGeieIS;
			if (limite < 0) {
				limite = 0;
			}
			if (L(ulterioreDeduzione) > limite) {
				DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limite));
			}			
		}
		controllaLimiteUlterioreDeduzione(rc);
	}

	protected void controllaLimiteUlterioreDeduzione(int rc) {
		long totaleUlterioreDeduzioneIS = L("IS04200300000001");
		String ulterioreDeduzione = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.ulterioreDeduzione);
		long limite = this.limiteDeduzioni;
		// The quadro's further deduction and the IS one are checked together. With a
		// limiteDeduzioni of 1000, values of 700 and 400 make 1100, so DIA gets 1027.
		if (L(ulterioreDeduzione) + totaleUlterioreDeduzioneIS > limite) {
			DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limite));				
		}
	}

	protected void controllaDeduzioniLavoroDipendente(int rc) {
		String codiceAltreDeduzioniLavoroDip = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.deduzionedi1850EuroFinoA5Dip);
		long altreDeduzioniLavoroDip = L(codiceAltreDeduzioniLavoroDip);
		// Only the deduzionedi1850EuroFinoA5Dip field is compared with IS00500200000001, and an
		// equal value passes.
		if (altreDeduzioniLavoroDip > L("IS00500200000001")) {
			DIA(rc, "4650", codiceAltreDeduzioniLavoroDip, S(codiceAltreDeduzioniLavoroDip), "");
		}
	}


	protected void controllaDeduzioniArt11Comma1LetA(int rc) {
		String codiceCampoDeduzioniArt11 = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA);
		
		long totaleDeduzioniCalcolato = L(codiceCampoDeduzioniArt11);
		
		long totaleDeduzioniIS = evalTotaleDeduzioniIS();
		
		// Check 4700: the deduzioniArt11comma1LetA value may not exceed the sum of the four IS
		// fields from evalTotaleDeduzioniIS.
		if (totaleDeduzioniCalcolato > totaleDeduzioniIS) {
			DIA(rc,"4700",codiceCampoDeduzioniArt11,String.valueOf(totaleDeduzioniCalcolato), totaleDeduzioniIS);
		}
		
		
		String codiceAltreDeduzioniLavoroDip = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.deduzionedi1850EuroFinoA5Dip);
		long altreDeduzioniLavoroDip = L(codiceAltreDeduzioniLavoroDip);
		// Check 4698 adds the deduzionedi1850EuroFinoA5Dip value to the same deduction and
		// compares the sum with IS00800100000001. Its diagnostic names the quadro, not a single
		// field.
		if (totaleDeduzioniCalcolato + altreDeduzioniLavoroDip > L("IS00800100000001")) {
			DIA(rc, "4698", quadro, "");
		}
	}

	protected long evalTotaleDeduzioniIS() {
		return L("IS00100200000001") +
			   L("IS00200300000001") + 
			   L("IS00300200000001") +
			   L("IS00400300000001");
	}

	protected String getCodiceTotaleProduzioneItalia() {
		// The code is built from quadro, row rigaTotaleValoreDellaProduzione and column 3, each
		// passed to Util.formNum with width 3, plus the first module.
		return quadro + Util.formNum(3, rigaTotaleValoreDellaProduzione)
  		       + Util.formNum(3,  3) + "00000001";
	}

	public long getTotaleDeduzioni() {
		long totaleDeduzioni = 0;

		// The sum covers the field of every alias that is a key of righeDeduzione, and an empty
		// map gives 0.
		Iterator<DeduzioniMapping.Deduzioni> deduzioniAliases = deduzioniMap.righeDeduzione.keySet().iterator();
		
		while (deduzioniAliases.hasNext()) {
			DeduzioniMapping.Deduzioni deduzione = deduzioniAliases.next();
			String codiceCampo = deduzioniMap.getCodiceCampoDeduzione(deduzione);
			totaleDeduzioni += L(codiceCampo);
		}
		return totaleDeduzioni;
	}

	protected long getTotaleDeduzioniTranneUlteriori() {
		long totaleDeduzioni = getTotaleDeduzioni();
		// The further deduction's value is subtracted from the sum, giving the base that
		// controllaUlterioreDeduzione uses.
		totaleDeduzioni -= L(deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.ulterioreDeduzione));
		return totaleDeduzioni;
	}

	public boolean isPeriodoImpostaMaggioreDi12Mesi(String dataInizio, String dataFine) {		
		// The twelve months from the start date hold 29 February when they start by February of a
		// leap year or after February of the year before one: 1 March 2019 to 29 February 2020 has
		// 366 days.
		DataTalvalix inizio = new DataTalvalix(dataInizio);
		int giorniAnno = DataTalvalix.isBisestile(inizio.getMese() > 2 ? inizio.getAnno() + 1 : inizio.getAnno()) ? 366 : 365;
		// Only a day count strictly above 365 or 366 counts as longer than twelve months.
		return Util.countDays(dataInizio, dataFine) > giorniAnno;
	}


}
