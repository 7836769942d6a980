package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Classe che gestisce la sezione di determinazione dell'imponibile della Produzione Netta IRAP
 */
public class ProduzioneNetta extends Sezione implements CostantiIRAP {
	protected int numeroSezioni;
	protected String inizioPeriodoImposta;
	protected String finePeriodoImposta; 
	protected long limiteDeduzioni;
	protected boolean deduzioniRicercatori;
	protected boolean rendimentoAumentiCapitale;

	/**
	 * Costruttore
	 */
	public ProduzioneNetta(ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, int numeroSezioni, String inizioPeriodoImposta, String finePeriodoImposta, long limiteDeduzioni, boolean deduzioniRicercatori, boolean rendimentoAumentiCapitale) {
		super(doc, quadro, primaRiga, ultimaRiga);
		this.numeroSezioni=numeroSezioni;
		this.inizioPeriodoImposta=inizioPeriodoImposta;
		this.finePeriodoImposta=finePeriodoImposta;
		this.limiteDeduzioni=limiteDeduzioni;
		this.deduzioniRicercatori=deduzioniRicercatori;
		this.rendimentoAumentiCapitale=rendimentoAumentiCapitale;
	}
	
	/**
	 * Costruttore
	 */
	public ProduzioneNetta(ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, int numeroSezioni, long limiteDeduzioni, boolean deduzioniRicercatori, boolean rendimentoAumentiCapitale) {
		this(doc, quadro, primaRiga, ultimaRiga, numeroSezioni, "01012010", "31122010", limiteDeduzioni, deduzioniRicercatori, rendimentoAumentiCapitale);
	}
	
	/**
	 * Metodo che restituisce il codice della riga 'Altre deduzioni per lavoro dipendente e ro' (o riga 'altre deduzioni', se numeroSezioni=1) 
	 * @return codice
	 */
	public String getCodiceAltreDeduzioniLavoroDip() {
		return quadro + Util.formNum(3, (primaRiga+numeroSezioni+3)) + "001" + "00000001";
	}

	/**
	 * Metodo che restituisce il codice della riga 'Totale' relativo alla sola 'Produzione netta (-)/(+)' - solo estero
	 * @return codice
	 */
	public String getCodiceTotaleProduzioneEstero() {
		return quadro + Util.formNum(3, (primaRiga+numeroSezioni)) + "002" + "00000001";
	}

	/**
	 * Metodo che restituisce il codice della riga 'Produzione Netta' relativo al totale
	 * @return codice
	 */
	public String getCodiceProduzioneNetta() {
		return quadro + Util.formNum(3, (ultimaRiga)) + "003" + "00000001";
	}

	/**
	 * Metodo che restituisce il codice della riga 'Produzione Netta' relativo all'aliquota agrarie
	 * @return codice
	 */
	public String getCodiceAliquotaAgricola() {
		return quadro + Util.formNum(3, (ultimaRiga)) + "001" + "00000001";
	}

	/**
	 * Metodo che restituisce il codice della riga 'Produzione Netta' relativo alle altre aliquote
	 * @return codice
	 */
	public String getCodiceAltreAliquote() {
		return quadro + Util.formNum(3, (ultimaRiga)) + "002" + "00000001";
	}
	
	/**
	 * Metodo che esegue il Dialogo con l'utente
	 */
	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();

		long prodItaliaCalc=0, prodItalia=0;
		long prodEstero=0, prod=0;
		long totProd=0, totProdEstero=0, totProdItalia=0;
		long produzioneNettaCalc;
		long produzioneNetta
			;
		// Rows primaRiga..rigaTotali-1 are the sections, rigaTotali is the totals row, +1 is GEIE
		// production, +2 deductions, +3 other employee deductions, +4 researchers, +5 capital
		// increase return.
		int rigaTotali=primaRiga+numeroSezioni;
		
		for (int i = primaRiga; i < rigaTotali; i++) {
			String codiceQuadroRiga=quadro+Util.formNum(3, i);
			String codiceProdItalia=codiceQuadroRiga + "003" + "00000001";
			prod= L(codiceQuadroRiga + "001" + "00000001");
			prodEstero = L(codiceQuadroRiga + "002" + "00000001");
			// Italian production is total minus foreign, e.g. 1000 - 300 = 700, and may come out
			// negative.
			prodItaliaCalc= prod-prodEstero;
			inserisciCampo(codiceProdItalia, prodItaliaCalc);
			prodItalia=L(codiceProdItalia);
			// With no foreign share, the Italian figure must equal the whole production or the row
			// is blocked.
			if (prodEstero==0 && prodItalia!=prod) {
				DIA(Costanti.BLOCCANTE_NO_BP, "4601", codiceProdItalia, S(codiceProdItalia), prod);
			}
			if (prodItalia!=prodItaliaCalc) {
				DIA(Costanti.CONFERMA, "1018", codiceProdItalia, S(codiceProdItalia), prodItaliaCalc);
			}
			// Only positive amounts feed the totals; negative Italian production is summed
			// separately by evalProduzioneNegativa.
			if (prod>0)
				totProd+=prod;
			if (prodEstero>0)
				totProdEstero+=prodEstero;
			if (prodItalia>0)
				totProdItalia+=prodItalia;
		}
		String codiceQuadroRiga=quadro + Util.formNum(3, rigaTotali);
		String codice;
		/*totali*/
		codice=codiceQuadroRiga + "001" + "00000001";
		inserisciCampo(codice, totProd);
		if (L(codice)!=totProd)
			DIA(Costanti.BLOCCANTE_NO_BP, "4602", codice, S(codice), totProd);
		codice=codiceQuadroRiga + "002" + "00000001";
		inserisciCampo(codice, totProdEstero);
		if (L(codice)!=totProdEstero)
			DIA(Costanti.CONFERMA, "1018", codice, S(codice), totProdEstero);
		codice=codiceQuadroRiga + "003" + "00000001";
		inserisciCampo(codice, totProdItalia);
		if (L(codice)!=totProdItalia)
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), totProdItalia);
		
		/*
		 * VALORI RELATIVI ALLE DEDUZIONI
		 * il rigo della produzione GEIE è subito dopo il rigo del totale della sezione
		 * il rigo deduzioni è il successivo
		 */
		String codiceUlterioreDeduzione, codiceUlterioreDeduzioneGEIE, quadroRigoDeduzioni;
		long ulterioreDeduzione, ulterioreDeduzioneGEIE;
		boolean presenzaGEIE;
		int annoSuccessivo;
		String limiteFineImposta;
		long maxDeduzioni;
		/* riga deduzioni*/
		quadroRigoDeduzioni=quadro+Util.formNum(3, rigaTotali+2);
		codiceUlterioreDeduzione=quadroRigoDeduzioni+"002"+"00000001";
		codiceUlterioreDeduzioneGEIE=quadroRigoDeduzioni+"001"+"00000001";
		ulterioreDeduzione = L(codiceUlterioreDeduzione);
		ulterioreDeduzioneGEIE = L(codiceUlterioreDeduzioneGEIE);
		presenzaGEIE=(L(quadro+Util.formNum(3, rigaTotali+1)+"001"+"00000001")!=0); 
		/* determino il limite massimo consentito per l'ulteriore deduzione */
		annoSuccessivo=Integer.parseInt(inizioPeriodoImposta.substring(4))+1;
		limiteFineImposta=inizioPeriodoImposta.substring(0,4)+Util.formNum(4, annoSuccessivo);
		// A tax period ending after that date spans more than a year and gets double the deduction
		// limit.
		maxDeduzioni=Util.isData1minoreUgualeData2(finePeriodoImposta, limiteFineImposta)? limiteDeduzioni : 2*limiteDeduzioni;
		if (presenzaGEIE) {
			long totDeduzioni;
			totDeduzioni=ulterioreDeduzione+ulterioreDeduzioneGEIE;
			if (totDeduzioni>maxDeduzioni) {
				// The field code leaves three blanks in place of a field number, since the message
				// refers to the whole deductions row.
				DIA(Costanti.CONFERMA, "4711", quadroRigoDeduzioni+"   "+"00000001", totDeduzioni+"", maxDeduzioni);
			}
		} else {
			if (ulterioreDeduzioneGEIE>0) {
				DIA(Costanti.CONFERMA, "4712", codiceUlterioreDeduzioneGEIE, "", "");
			}
			if (ulterioreDeduzione>maxDeduzioni) {
				DIA(Costanti.CONFERMA, "4713", codiceUlterioreDeduzione, S(codiceUlterioreDeduzione), maxDeduzioni);
			}
		}
		
		// codice still holds field 003 of the totals row here (total Italian production), so this
		// depends on the order of the total checks above.
		produzioneNettaCalc=L(codice)-ulterioreDeduzione-L(getCodiceAltreDeduzioniLavoroDip());
		if (deduzioniRicercatori) {
			/* il rigo di deduzioni valide solo x la produz estero italia relative ai cercatori 
			 * e' sempre preceduto dalla sezione altre deduzioni lav dipendente  */
			produzioneNettaCalc-=L(quadro+Util.formNum(3, rigaTotali+4)+ "001" + "00000001");
		}
		if (rendimentoAumentiCapitale) {
			/* rigo del rendimento con aumento di capitale */
			produzioneNettaCalc-=L(quadro+Util.formNum(3, rigaTotali+5)+ "001" + "00000001");
		}
			
		// Net production is floored at zero before being written to the field.
		if (produzioneNettaCalc<0)
			produzioneNettaCalc=0;
		codice=getCodiceProduzioneNetta();
		inserisciCampo(codice, produzioneNettaCalc);
			
		produzioneNetta = L(codice);
		if (produzioneNetta!=produzioneNettaCalc) {
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), produzioneNettaCalc);
		}
		// The net production must equal the sum of the agricultural-rate and other-rate parts; a
		// mismatch only asks for confirmation.
		if (produzioneNetta != (L(getCodiceAliquotaAgricola()) + L(getCodiceAltreAliquote())))
			DIA(Costanti.CONFERMA, "4710", codice, "", "");
	}

	/**
	 * Metodo che restituisce l'importo totale della Produzione Netta Negativa
	 * @return (long) produzioneNegativa
	 */
	public long evalProduzioneNegativa() {
		long produzioneNegativa=0, prodItalia=0;
		// Adds only negative Italian amounts (field 003), so the result is zero or negative.
		for (int i = primaRiga; i < primaRiga+numeroSezioni; i++) {
			prodItalia=L(quadro + Util.formNum(3,i) + "003" + "00000001");
			if (prodItalia<0)
				produzioneNegativa+=prodItalia;
		}
		return produzioneNegativa;
	}

	/**
	 * Metodo che restituisce la Produzione Netta dei GEIE
	 * @return (long) produzioneGEIE
	 */
	public long evalProduzioneGEIE() {
		long ulterioreDeduzioneGEIE, produzioneGEIE, retValue;
		ulterioreDeduzioneGEIE=L(quadro+Util.formNum(3, primaRiga+numeroSezioni+2)+"001"+ "00000001");
		produzioneGEIE=L(quadro+Util.formNum(3, primaRiga+numeroSezioni+1)+"001"+ "00000001");
		// GEIE production less its own deduction, floored at zero, e.g. 500 - 800 gives 0.
		retValue=produzioneGEIE-ulterioreDeduzioneGEIE;
		return retValue>0? retValue : 0;
	}

	/**
	 * Metodo che restituisce l'importo totale relativo alla Produzione Netta dei Gruppi Europei Interesse Economico Negativa
	 * @return (long) produzioneGEIE
	 */
	public long evalProduzioneGEIENegativa() {
		long retValue;
		retValue=L(quadro+Util.formNum(3, primaRiga+numeroSezioni+1)+"001"+ "00000001");
		// Returns the GEIE production only when it is negative, otherwise zero.
		return retValue<0? retValue : 0;
	}
	
	/**
	 * Metodo che restituisce il totale della Produzione Netta
	 * @return produzioneNetta
	 */
	private long evalProduzioneNetta() {
		int rigaTotali=primaRiga+numeroSezioni;
		// Same as the net production above, without the researchers and capital-increase rows and
		// without the zero floor.
		return L(quadro+Util.formNum(3, rigaTotali)+"003"+ "00000001")-
		L(quadro+Util.formNum(3, rigaTotali+2)+"002"+ "00000001")-
		L(getCodiceAltreDeduzioniLavoroDip());
	}
}
