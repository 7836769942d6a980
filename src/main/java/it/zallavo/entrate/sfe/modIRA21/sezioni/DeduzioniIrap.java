/*
 * Checks the IRAP deductions a quadro declares against the amounts and limits in quadro IS, and
 * raises a numbered error carrying the reference rc for each breach. A DeduzioniMapping turns each
 * kind of deduction into the quadro's own field code, so the same checks serve several quadri, and
 * the yearly limits come in through the constructor. liquidaComponente runs five independent
 * checks in a fixed order. The class also gives totals over the mapped deductions and tests
 * whether the B22–B23 period is longer than a year or exactly one year.
 */
package it.zallavo.entrate.sfe.modIRA21.sezioni;

import it.zallavo.entrate.dic.common.v5.DataTalvalix;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA21.DeduzioniMapping;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.Iterator;

public class DeduzioniIrap extends Sezione implements CostantiIRAP {
	protected DeduzioniMapping deduzioniMap;
	protected int rigaTotaleValoreDellaProduzione;
	protected long limiteDeduzioniEntro12Mesi;
	/**
	 * This value is boxed and is unboxed when it is compared for IC and IE periods over 12 months,
	 * so it must not be null in that case.
	 */
	protected Long limiteDeduzioniOltre12Mesi;
	/**
	 * This is only a default, since the constructor always overwrites it, and each check also
	 * takes rc as its own parameter.
	 */
	protected int rc = 16;

	public DeduzioniIrap(
			int rc,

			DeduzioniMapping deduzioniMapping,
			Trace d,
			ContenutoDocumento doc,
			String quadroDaLiquidare,
			int rigaTotaleValoreDellaProduzione,
			long limiteDeduzioniEntro12Mesi,
			Long limiteDeduzioniOltre12Mesi
			) {
		// Both row bounds are 0 because the checks read fixed field codes rather than looping over
		// rows.
		super(d, doc, quadroDaLiquidare, 0, 0);
		this.rc = rc;

		this.d=d;
		this.deduzioniMap = deduzioniMapping;
		this.rigaTotaleValoreDellaProduzione = rigaTotaleValoreDellaProduzione;
		this.limiteDeduzioniEntro12Mesi = limiteDeduzioniEntro12Mesi;
		this.limiteDeduzioniOltre12Mesi = limiteDeduzioniOltre12Mesi;
	}
	
	@Override
	protected void liquidaComponente() {

    	controllaDeduzioniArt11Comma1LetA(rc);
    	controllaDeduzioniLavoroDipendente(rc);
		controllaDeduzioneResiduoPers(rc);
		controllaUlterioreDeduzione(rc);
		controllaDeduzioneOccupaz(rc);
		
	}
	
	protected void controllaUlterioreDeduzione(int rc) {
		// B22 and B23 are passed as the start and end dates of the period, and the two tests
		// together split periods into shorter than, equal to and longer than a year.
		boolean periodoImpostaMaggiore12Mesi = isPeriodoImpostaMaggioreDi12Mesi(S("B22"), S("B23"));
		boolean periodoImpostaUgualeA12Mesi = isPeriodoImpostaUgualeA12Mesi(S("B22"), S("B23"));
		String ulterioreDeduzione = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.ulterioreDeduzione);
		// One unit of slack on the proportional limits, so a deduction that exceeds a computed cap
		// by at most 1 is accepted.
		int tolleranza = 1;
		// Column 2 of IS row 42 is used as the GEIE share and column 3 as the further deduction
		// already declared in IS.
		double quotaGeieIS=D("IS04200200000001");
		double totaleUlterioreDeduzioneIS=(D("IS04200300000001"));
		long limiteEntro=limiteDeduzioniEntro12Mesi;
		Long limiteOltre=limiteDeduzioniOltre12Mesi;
		
		//controllo preliminare limite globale ulteriore deduzione per periodo di imposta non superiore a 12 mesi
		if(!periodoImpostaMaggiore12Mesi 
				&& (L(ulterioreDeduzione)+totaleUlterioreDeduzioneIS)> limiteEntro
				){
			Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
    		// The value reported is the room left under the limit, so a limit of 10000 with 4000
    		// already in IS reports 6000.0.
    		DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limiteEntro-totaleUlterioreDeduzioneIS) );	
		}
		
		//primo controllo: ulteriore deduzione proporzionale alla quota GEIE
		//a = imponibile del quadro al netto delle altre deduzioni
		//limite = a/quotaGeieIS*totaleUlterioreDeduzioneIS
		if(quadro.equals("IP")){
			// a is built by subtracting in long and then widening to double, so the divisions
			// below keep their fractions. Quadri other than IP, IQ, IC and IE get only the
			// preliminary check in this method.
			double a= L("IP06600100000001") - L("IP06700100000001") - L("IP06800100000001") - L("IP06900100000001") - L("IP07000100000001") - L("IP07100100000001") - L("IP07200100000001");
			//nelle quote GEIE
			
			if (quotaGeieIS>0) {
				// With a = 100000, a GEIE share of 50000 and an IS total of 20000, the cap is
				// 40000, so a deduction above 40001 is flagged. The test quotaGeieIS > 0 keeps the
				// division defined.
				if(L(ulterioreDeduzione)>(a/(quotaGeieIS)*totaleUlterioreDeduzioneIS+tolleranza)){
					Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
		    		DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(a/quotaGeieIS*totaleUlterioreDeduzioneIS));	
				}
				//secondo controllo
				if(periodoImpostaUgualeA12Mesi) {
					//limite intero ripartito in proporzione alla quota GEIE
					if(L(ulterioreDeduzione)>(limiteEntro*(a/(a+quotaGeieIS))+tolleranza)) {
						Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
			    		// For example, with limiteEntro 30000, a 100000 and a share of 50000, the
			    		// cap is 30000*100000/150000 = 20000.
			    		DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limiteEntro*(a/(a+quotaGeieIS))));	
					}
					//controllo sulla quota GEIE
					if(totaleUlterioreDeduzioneIS>(quotaGeieIS-L(ulterioreDeduzione))) {
						// This breach is attached to the IS field, because the IS total is what
						// exceeds the share left after this quadro's deduction.
						Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
			    		DIA(rc, "1027", "IS04200300000001", S("IS04200300000001"), String.valueOf(quotaGeieIS-L(ulterioreDeduzione)));	
					}
				}
			}
		}
		// The same three checks as for IP, with the base taken as row 60 minus rows 61 to 66.
		if(quadro.equals("IQ")){
			double a= L("IQ06000100000001") - L("IQ06100100000001") - L("IQ06200100000001") - L("IQ06300100000001") - L("IQ06400100000001") - L("IQ06500100000001") - L("IQ06600100000001");
			//nelle quote GEIE
			if (quotaGeieIS>0) {
				if(L(ulterioreDeduzione)>(a/(quotaGeieIS)*totaleUlterioreDeduzioneIS+tolleranza)){
					Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
		    		DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(a/(quotaGeieIS)*totaleUlterioreDeduzioneIS));	
				}
				//secondo controllo
				if(periodoImpostaUgualeA12Mesi) {
					//limite intero ripartito in proporzione alla quota GEIE
					if(L(ulterioreDeduzione)>(limiteEntro*(a/(a+quotaGeieIS))+tolleranza)) {
						Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
			    		DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limiteEntro*(a/(a+quotaGeieIS))));	
					}
					//controllo sulla quota GEIE
					if(totaleUlterioreDeduzioneIS>(quotaGeieIS-L(ulterioreDeduzione))) {
						Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
			    		DIA(rc, "1027", "IS04200300000001", S("IS04200300000001"), String.valueOf(quotaGeieIS-L(ulterioreDeduzione)));	
					}
				}
			}
		}

		if(quadro.equals("IC")){
			// IC and IE also check periods over 12 months against limiteOltre, a case the
			// preliminary check skips. The base for IC is row 64 minus rows 65 to 74.
			if(periodoImpostaMaggiore12Mesi 
					&& (L(ulterioreDeduzione)+totaleUlterioreDeduzioneIS)> limiteOltre){
				Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
	    		DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limiteOltre));	
			}
			
			double a= L("IC06400100000001") - L("IC06500100000001") - L("IC06600100000001") - L("IC06700100000001") - L("IC06800100000001") - L("IC06900100000001") - L("IC07000100000001") - L("IC07100100000001") - L("IC07200100000001") - L("IC07300100000001") - L("IC07400100000001");
			//nelle quote GEIE
			if (quotaGeieIS>0) {
				if(L(ulterioreDeduzione)>(a/(quotaGeieIS)*totaleUlterioreDeduzioneIS+tolleranza)){
					Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
		    		DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(a/(quotaGeieIS)*totaleUlterioreDeduzioneIS));	
				}
				//secondo controllo
				if(periodoImpostaUgualeA12Mesi) {
					//limite intero ripartito in proporzione alla quota GEIE
					if(L(ulterioreDeduzione)>(limiteEntro*(a/(a+quotaGeieIS))+tolleranza)) {
						Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
			    		DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limiteEntro*(a/(a+quotaGeieIS))));	
					}
					//controllo sulla quota GEIE
					if(totaleUlterioreDeduzioneIS>(quotaGeieIS-L(ulterioreDeduzione))) {
						Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
			    		DIA(rc, "1027", "IS04200300000001", S("IS04200300000001"), String.valueOf(quotaGeieIS-L(ulterioreDeduzione)));	
					}
				}
			}
		}

		if(quadro.equals("IE")){
			if(periodoImpostaMaggiore12Mesi 
					&& (L(ulterioreDeduzione)+totaleUlterioreDeduzioneIS)> limiteOltre){
				Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
	    		DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limiteOltre));	
			}
			
			// The base for IE is row 53 minus rows 54 to 59, followed by the same GEIE checks.
			double a= L("IE05300100000001") - L("IE05400100000001") - L("IE05500100000001") - L("IE05600100000001") - L("IE05700100000001") - L("IE05800100000001") - L("IE05900100000001");
			//nelle quote GEIE
			if (quotaGeieIS>0) {
				if(L(ulterioreDeduzione)>(a/(quotaGeieIS)*totaleUlterioreDeduzioneIS+tolleranza)){
					Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
		    		DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(a/(quotaGeieIS)*totaleUlterioreDeduzioneIS));	
				}
				//secondo controllo
				if(periodoImpostaUgualeA12Mesi) {
					//limite intero ripartito in proporzione alla quota GEIE
					if(L(ulterioreDeduzione)>(limiteEntro*(a/(a+quotaGeieIS))+tolleranza)) {
						Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
			    		DIA(rc, "1027", ulterioreDeduzione, S(ulterioreDeduzione), String.valueOf(limiteEntro*(a/(a+quotaGeieIS))));	
					}
					//controllo sulla quota GEIE
					if(totaleUlterioreDeduzioneIS>(quotaGeieIS-L(ulterioreDeduzione))) {
						Utility.stampaErrore(1027, new java.lang.Exception().getStackTrace()[0]);
			    		DIA(rc, "1027", "IS04200300000001", S("IS04200300000001"), String.valueOf(quotaGeieIS-L(ulterioreDeduzione)));	
					}
				}
			}
		}
		
	}

	/**
	 * Raises 4755 when the mapped incremental-employment field exceeds IS row 6, column 2, and
	 * reports that IS amount as the cap. Equal values pass.
	 */
	protected void controllaDeduzioneOccupaz(int rc) {
		//la deduzione per incremento occupazionale non può superare il valore indicato nel quadro IS
		String codiceDeduzioneOccupaz = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.deduzioneIncrementoOccupazionale);
		long deduzioniOccupaz=L(codiceDeduzioneOccupaz);
		if(deduzioniOccupaz>L("IS00600200000001")) {
			Utility.stampaErrore(4755, new java.lang.Exception().getStackTrace()[0]);
    		DIA(rc, "4755", codiceDeduzioneOccupaz, S(codiceDeduzioneOccupaz), L("IS00600200000001"));
    		
		}


	}
	
	/**
	 * Follows the same pattern against IS row 7, column 3, and raises error 4764.
	 */
	protected void controllaDeduzioneResiduoPers(int rc) {
		String codiceDeduzioneResiduoPers = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.deduzioneCostoResiduoLavoroDipendente);
		//controllo residuo costo personale
		long deduzioniResiduoPers=L(codiceDeduzioneResiduoPers);
		if(deduzioniResiduoPers>L("IS00700300000001")) {
			Utility.stampaErrore(4764, new java.lang.Exception().getStackTrace()[0]);
    		DIA(rc, "4764", codiceDeduzioneResiduoPers, S(codiceDeduzioneResiduoPers), L("IS00700300000001"));
    		
		}


	}
	/**
	 * Follows the same pattern for the mapped DeduzioniArt11Comma4Bis field against IS row 5,
	 * column 2, and raises error 4650.
	 */
	protected void controllaDeduzioniLavoroDipendente(int rc) {
		String codiceAltreDeduzioniLavoroDip = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.DeduzioniArt11Comma4Bis);
		long altreDeduzioniLavoroDip = L(codiceAltreDeduzioniLavoroDip);
		if(altreDeduzioniLavoroDip>L("IS00500200000001")) {
			Utility.stampaErrore(4650, new java.lang.Exception().getStackTrace()[0]);
    		DIA(rc, "4650", codiceAltreDeduzioniLavoroDip, S(codiceAltreDeduzioniLavoroDip), L("IS00500200000001"));
    		
		}


	}
	/**
	 * Compares the mapped field with the IS sum from evalTotaleDeduzioniIS. Equal values pass, and
	 * a larger value raises 4700 with that sum as the reference.
	 */
	protected void controllaDeduzioniArt11Comma1LetA(int rc) {
		String codiceCampoDeduzioniArt11 = deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA);
		long totaleDeduzioniCalcolato = L(codiceCampoDeduzioniArt11);
		long totaleDeduzioniIS = evalTotaleDeduzioniIS();
		if(totaleDeduzioniCalcolato > totaleDeduzioniIS){
			Utility.stampaErrore(4700, new java.lang.Exception().getStackTrace()[0]);
    		DIA(rc, "4700", codiceCampoDeduzioniArt11, String.valueOf(totaleDeduzioniCalcolato), totaleDeduzioniIS);
    		
		}
	}
	
	/**
	 * Sums column 2 of IS rows 1 to 3 and column 3 of row 4. Because the method is protected, a
	 * subclass can change what error 4700 is checked against.
	 */
	protected long evalTotaleDeduzioniIS(){
		return L("IS00100200000001") + L("IS00200200000001") + L("IS00300200000001") + L("IS00400300000001");
	}
	
	/**
	 * Builds the column-3, module-1 key of the row given to the constructor, in the same layout as
	 * the literal codes used in this class.
	 */
	protected String getCodiceTotaleProduzioneItalia(){
		return quadro + Util.formNum(3, rigaTotaleValoreDellaProduzione ) + Util.formNum(3, 3) + "00000001";
	}

	 /**
	  * Adds the value of each deduction kind among the keys of righeDeduzione, so an empty mapping
	  * gives 0.
	  */
	 public long getTotaleDeduzioni() {
		long totaleDeduzioni = 0;
		Iterator<DeduzioniMapping.Deduzioni> deduzioniAliases = deduzioniMap.righeDeduzione.keySet().iterator();
		while (deduzioniAliases.hasNext()) {
			DeduzioniMapping.Deduzioni deduzione = deduzioniAliases.next();
			String codiceCampo = deduzioniMap.getCodiceCampoDeduzione(deduzione);
			totaleDeduzioni += L(codiceCampo);
		}
		return totaleDeduzioni;
	}
	 
	/**
	 * Subtracts the further deduction from the full total, so a total of 50000 with 8000 of
	 * further deduction gives 42000.
	 */
	protected long getTotaleDeduzioniTranneUlteriori() {
		long totaleDeduzioni = getTotaleDeduzioni();
		totaleDeduzioni -= L(deduzioniMap.getCodiceCampoDeduzione(DeduzioniMapping.Deduzioni.ulterioreDeduzione));
		return totaleDeduzioni;
	}

	public boolean isPeriodoImpostaMaggioreDi12Mesi(String dataInizio, String dataFine) {
		// The twelve months from the start date hold 29 February when they start by February of a
		// leap year or after February of the year before one: 1 March 2023 to 29 February 2024 has
		// 366 days.
		DataTalvalix inizio = new DataTalvalix(dataInizio);
		int giorniAnno = (DataTalvalix.isBisestile(inizio.getMese() > 2 ? inizio.getAnno() + 1 : inizio.getAnno())) ? 366 : 365;
		return Util.countDays(dataInizio, dataFine) > giorniAnno;
	}
	
	/**
	 * Uses the same year length as the method above, so the two methods agree on where one year
	 * ends. The second and third GEIE checks run only when this returns true.
	 */
	public boolean isPeriodoImpostaUgualeA12Mesi(String dataInizio, String dataFine) {
		DataTalvalix inizio = new DataTalvalix(dataInizio);
		int giorniAnno = (DataTalvalix.isBisestile(inizio.getMese() > 2 ? inizio.getAnno() + 1 : inizio.getAnno())) ? 366 : 365;
		return Util.countDays(dataInizio, dataFine) == giorniAnno;
	}
	

}
