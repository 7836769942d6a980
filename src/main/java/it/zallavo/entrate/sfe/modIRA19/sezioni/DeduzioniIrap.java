/*
 * Checks the IRAP deduction fields of one quadro against caps taken from IS fields and against a
 * configured limit, and sums the mapped deduction fields. DeduzioniMapping turns each Deduzioni
 * alias into a field code. liquidaComponente runs five checks, and each calls DIA with a numeric
 * code when a value exceeds its cap. Field codes follow the pattern of the literals: quadro,
 * three-digit row, three-digit column, eight-digit module.
 */
package it.zallavo.entrate.sfe.modIRA19.sezioni;

import it.zallavo.entrate.dic.common.v5.DataTalvalix;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA19.DeduzioniMapping;

import java.util.Iterator;

public class DeduzioniIrap extends Sezione implements CostantiIRAP {

	protected DeduzioniMapping deduzioniMap;
	protected int rigaTotaleValoreDellaProduzione;
	protected long limiteDeduzioni;
	/**
	 * The default of 16 is always replaced in the constructor.
	 */
	protected int rc = 16;
	
	/**
	 * Passes rows 0 and 0 to the superclass; the total production row and the limit are used only
	 * by the ulterior-deduction checks.
	 */
	public DeduzioniIrap(int rc, DeduzioniMapping deduzioniMapping, Trace d, ContenutoDocumento doc, String quadroDaLiquidare, 
			             int rigaTotaleValoreDellaProduzione, long limiteDeduzioni) {
		super(d, doc, quadroDaLiquidare, 0, 0);
		this.rc = rc;
		this.d = d;
		this.deduzioniMap = deduzioniMapping;
		this.rigaTotaleValoreDellaProduzione = rigaTotaleValoreDellaProduzione;
		this.limiteDeduzioni = limiteDeduzioni;
	}
	
	/**
	 * Each check runs even when an earlier one has fired; the order only sets the order of the DIA
	 * calls.
	 */
	protected void liquidaComponente() {

		controllaDeduzioniArt11Comma1LetA(rc);
		controllaDeduzioniLavoroDipendente(rc);
		controllaDeduzioneResiduoPers(rc);
		controllaUlterioreDeduzione(rc);
		controllaDeduzioneOccupaz(rc);
		
	}

	/**
	 * Without a GEIE total only the full-limit check runs; with one, both checks run, so DIA can
	 * be called twice with 1027.
	 */
	protected void controllaUlterioreDeduzione(int rc) {
		
		String ulterioreDeduzione = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.ulterioreDeduzione);
		
		long totaleGeieIS = L("IS04200200000001");
		L("IS04200300000001");
		long limiteDed = limiteDeduzioni;
		
		// in presenza di quote GEIE il limite viene ripartito in proporzione al valore della produzione
		if (totaleGeieIS > 0) {
			// a is the production value minus every deduction except the ulterior one. Example:
			// limit 10000, a 30000 and GEIE 10000 give 0.75 and a limit of 7500; a of -5000 gives
			// -1, so the limit is clamped to 0.
			float a = (L(getCodiceTotaleProduzioneItalia()) - getTotaleDeduzioniTranneUlteriori());
			float percDed = a / (totaleGeieIS + a);
			long limite = Math.round(limiteDed * percDed);
			if (limite < 0) limite = 0;
			if (L(ulterioreDeduzione) > limite) {
				DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limite));
			}
		}
		
		controllaLimiteUlterioreDeduzione(rc);
	}

	/**
	 * Compares the quadro's ulterior deduction plus the IS ulterior total with the whole
	 * limiteDeduzioni, not the GEIE share.
	 */
	protected void controllaLimiteUlterioreDeduzione(int rc) {
		long totaleUlterioreDeduzioneIS = L("IS04200300000001");
		String ulterioreDeduzione = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.ulterioreDeduzione);
		long limite = limiteDeduzioni;
		if (L(ulterioreDeduzione) + totaleUlterioreDeduzioneIS > limite) {
			DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limite));
		}
	}

	protected void controllaDeduzioneOccupaz(int rc) {
		String codiceDeduzioneOccupaz = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.deduzioneIncrementoOccupazionale);
		long deduzioniOccupaz = L(codiceDeduzioneOccupaz);
		
		if (deduzioniOccupaz > L("IS00600200000001") )
			DIA(rc, "4755", codiceDeduzioneOccupaz, S(codiceDeduzioneOccupaz), L("IS00600200000001"));
	}
	
	protected void controllaDeduzioneResiduoPers(int rc) {
		String codiceDeduzioneResiduoPers = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.deduzioneCostoResiduoLavoroDipendente);
		long deduzioniResiduoPers = L(codiceDeduzioneResiduoPers);
		
		if (deduzioniResiduoPers > L("IS00700300000001") )
			DIA(rc, "4764", codiceDeduzioneResiduoPers, S(codiceDeduzioneResiduoPers), L("IS00700300000001"));
	}

	protected void controllaDeduzioniLavoroDipendente(int rc) {
		String codiceAltreDeduzioniLavoroDip = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.deduzionedi1850EuroFinoA5Dip);
		long altreDeduzioniLavoroDip = L(codiceAltreDeduzioniLavoroDip);
		
		if (altreDeduzioniLavoroDip > L("IS00500200000001") )
			DIA(rc, "4650", codiceAltreDeduzioniLavoroDip, S(codiceAltreDeduzioniLavoroDip),"");
	}
	
	/**
	 * Caps the art. 11 deduction by the four IS fields of evalTotaleDeduzioniIS, then caps it
	 * together with the 1850-euro deduction by IS01000100000001; the second check runs even if the
	 * first fired.
	 */
	protected void controllaDeduzioniArt11Comma1LetA(int rc) {
		String codiceCampoDeduzioniArt11 = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA); 
		long totaleDeduzioniCalcolato = L(codiceCampoDeduzioniArt11);
		long totaleDeduzioniIS = evalTotaleDeduzioniIS();
		if (totaleDeduzioniCalcolato > totaleDeduzioniIS)
			DIA(rc, "4700", codiceCampoDeduzioniArt11, String.valueOf(totaleDeduzioniCalcolato), totaleDeduzioniIS);
		
		String codiceAltreDeduzioniLavoroDip = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.deduzionedi1850EuroFinoA5Dip);
		long altreDeduzioniLavoroDip = L(codiceAltreDeduzioniLavoroDip);
		
		if (totaleDeduzioniCalcolato + altreDeduzioniLavoroDip > L("IS01000100000001") )
			DIA(rc, "4698", quadro, "");
	}

	protected long evalTotaleDeduzioniIS() {
		return L("IS00100200000001") + L("IS00200300000001") + L("IS00300200000001") + L("IS00400300000001");
	}

	protected String getCodiceTotaleProduzioneItalia() {
		// Column 003 of the total production row, module 00000001.
		return quadro + Util.formNum(3, rigaTotaleValoreDellaProduzione) + Util.formNum(3, 3) + "00000001";
	}

	/**
	 * Sums L over every alias in righeDeduzione; key order does not change the sum, and an empty
	 * map gives 0.
	 */
	public long getTotaleDeduzioni() {
		
		long totaleDeduzioni = 0;
		Iterator<DeduzioniMapping.Deduzioni> deduzioniAliases = deduzioniMap.righeDeduzione.keySet().iterator();
		while(deduzioniAliases.hasNext()) {
			DeduzioniMapping.Deduzioni deduzione = deduzioniAliases.next();
			String codiceCampo = deduzioniMap.getCodiceCampoDeduzione(deduzione);
			totaleDeduzioni += L(codiceCampo);
		}
		return totaleDeduzioni;
	}

	/**
	 * Gives the deductions subtracted in the GEIE proportion.
	 */
	protected long getTotaleDeduzioniTranneUlteriori() {
		long totaleDeduzioni = getTotaleDeduzioni();
		
		totaleDeduzioni -= L(deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.ulterioreDeduzione));
		
		return totaleDeduzioni;
	}
	
	/**
	 * The twelve months from the start date hold 29 February when they start by February of a leap
	 * year or after February of the year before one: 1 March 2019 to 29 February 2020 has 366 days.
	 */
	public boolean isPeriodoImpostaMaggioreDi12Mesi(String dataInizio, String dataFine) {
		DataTalvalix data = new DataTalvalix(dataInizio);
		
		int giorniAnno = 365;		
		if(DataTalvalix.isBisestile(data.getMese() > 2 ? data.getAnno() + 1 : data.getAnno()))
			giorniAnno = 366;
		
		// A period of exactly giorniAnno days counts as not longer than twelve months.
		return Util.countDays(dataInizio, dataFine) > giorniAnno;
	}	
}
