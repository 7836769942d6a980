/*
 * Checks and fills the two employee-income benefits of one work-period row of folder C: the bonus
 * and the integrative treatment. liquidaComponente first works out the wedge income and tests,
 * through verificaCapienza, whether gross tax exceeds the work deduction. If that test fails and
 * row 14 column 7 is non-zero, it retries the test with a taxable adjusted by columns 8 and 9. For
 * each benefit it then decides entitlement from an income limit and prorates the full amount by a
 * day count. It then fills the due, recognized and refund fields through controllaSpettanza, or
 * the refund of the paid amount through controllaRestituzione, and ends with the caps in
 * controllaMaxImporti. Subclasses supply the six field codes, and the three code variables are
 * reassigned between the two benefits, so the bonus checks must run first.
 */
package it.zallavo.entrate.sco.pf2021;

import it.zallavo.entrate.sco.calcolo2020.DatiDetrazioniLavoro;
import it.zallavo.entrate.sco.calcolo2020.DatiImpostaLorda;
import it.zallavo.entrate.sco.calcolo2021.DatiLavoroDipAssimilati;
import it.zallavo.entrate.sco.calcolo2019.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Questa classe attua la liquidazione dei dati “Bonus Renzi/IRPEF” e
 * “Trattamento integrativo”, come specificato nel modello dichiarativo 2021.
 * 
 *
 */
public abstract class DeterminazioneCuneoFiscale extends Liquidatore implements RedditiLavoro {

	protected String quadro;										// Lavoro Dipendente (CF)
	protected String quadroC;										// Folder “C”
	protected int riga_periodo_lavoro;
	protected long redditoRiferimentoAgevolazioni;					// Calcolato
	protected long deduzioneAbitazione;
	protected long sommaRedditi;									// Calcolato
	protected long perdite;
	/**
	 * The four abatement amounts go both to the wedge-income calculation and to
	 * DatiDetrazioniLavoro inside verificaCapienza.
	 */
	protected long importoAbbattimentoLavDipDeter;
	protected long importoAbbattimentoLavDipIndeter;
	protected long importoAbbattimentoPensione;
	protected long importoAbbattimentoPensioneOrfani;
	
	/**
	 * Costruttore
	 * 
	 * @param d								Debug
	 * @param doc 							il documento XML
	 * @param quadro						il codice quadro (folder CF)
	 * @param quadroC						il codice folder C
	 * @param riga_periodo_lavoro			la riga del periodo di lavoro
	 * @param redditoRiferimentoAgevolazioni
	 * @param deduzioneAbitazione
	 * @param sommaRedditi
	 * @param perdite
	 * @param importoAbbattimentoLavDipDeter
	 * @param importoAbbattimentoLavDipIndeter
	 * @param importoAbbattimentoPensione
	 * @param importoAbbattimentoPensioneOrfani
	 */
	public DeterminazioneCuneoFiscale(Trace d, 
									  ContenutoDocumento doc, 
	                                  String quadro,
	                                  String quadroC,
	                                  int riga_periodo_lavoro,
	                                  long redditoRiferimentoAgevolazioni,
	                                  long deduzioneAbitazione,
	                                  long sommaRedditi,
	                                  long perdite,
	                                  long importoAbbattimentoLavDipDeter,
	                                  long importoAbbattimentoLavDipIndeter,
	                                  long importoAbbattimentoPensione,
	                                  long importoAbbattimentoPensioneOrfani) {
		
		super(d, doc);
		this.quadro = quadro;
		this.quadroC = quadroC;
		this.riga_periodo_lavoro = riga_periodo_lavoro;
		this.redditoRiferimentoAgevolazioni = redditoRiferimentoAgevolazioni;
		this.deduzioneAbitazione = deduzioneAbitazione;
		this.sommaRedditi = sommaRedditi;
		this.perdite = perdite;
		this.importoAbbattimentoLavDipDeter = importoAbbattimentoLavDipDeter;
		this.importoAbbattimentoLavDipIndeter = importoAbbattimentoLavDipIndeter;
		this.importoAbbattimentoPensione = importoAbbattimentoPensione;
		this.importoAbbattimentoPensioneOrfani = importoAbbattimentoPensioneOrfani;
	}

	@Override
	protected void liquidaComponente() {
		boolean verificaCapienza;
		long sommeImpostaSost;
		
		DatiLavoroDipAssimilati lavoroDip = new DatiLavoroDipAssimilati(doc);
		
		// calcolaRedditiCuneo( codiceQuadroC, sommaRedditi, fsc, ded50Deter, ded50Indeter)
		sommeImpostaSost = lavoroDip.calcTotaleImportiImpostaSostitutiva(quadroC);
		// This wedge income alone must be positive for either benefit. Adding the substitute-tax
		// totals to it gives the taxable used for the capacity test.
		long redditiCuneoFiscale = lavoroDip.calcolaRedditiCuneo(quadroC, sommaRedditi, 0L, importoAbbattimentoLavDipDeter, importoAbbattimentoLavDipIndeter);
		long imponibileImpostaLordaCuneo = redditiCuneoFiscale + sommeImpostaSost;
		// True only when gross tax on this taxable is strictly greater than the larger of the two
		// work deductions.
		verificaCapienza = verificaCapienza(imponibileImpostaLordaCuneo);
		
		// L'eventuale ripristino di altre agevolazioni a seguito di operazioni straordinarie + Tassazione separata + ISA
		if (!verificaCapienza && L(Codice.crea(quadroC, 14, 7)) != 0) {
			
			// Imponibile meno la colonna 8 e più la colonna 9 (negativi considerati 0)
			long	imponibileImpostaCuneoClausola = imponibileImpostaLordaCuneo - 
					                                 L(Codice.crea(quadroC, 14, 8)) +
					                                 L(Codice.crea(quadroC, 14, 9));
			                                         
			// A negative adjusted taxable is treated as zero, so the bracket calculation never
			// receives a negative amount.
			if (imponibileImpostaCuneoClausola < 0)
				imponibileImpostaCuneoClausola = 0;   // Scarto gli importi col segno -
			// verificaCapienza builds a fresh DatiDetrazioniLavoro on each call, so the deductions
			// are recomputed from the adjusted taxable.
			verificaCapienza = verificaCapienza(imponibileImpostaCuneoClausola);  // E qui rifaccio la verifica
		}
		
		long limiteRedditoBonus = lavoroDip.calcolaLimiteRedditoBonus(quadroC, redditoRiferimentoAgevolazioni, deduzioneAbitazione);
		long limiteRedditoCuneo = lavoroDip.calcolaLimiteRedditoCuneo(quadroC, redditoRiferimentoAgevolazioni, deduzioneAbitazione);
		// Entitlement needs positive wedge income, capacity, and a limit income of at most 26600.
		boolean bonusSpettante = (redditiCuneoFiscale > 0 && verificaCapienza && limiteRedditoBonus <= 26600);
		long bonusErogato = L(Codice.crea(quadroC, 14, 2));
		
		String codiceSpettante = getCodiceBonusSpettante();
		String codiceRiconosciuto = getCodiceBonusRiconosciuto();
		String codiceRestituzione = getCodiceBonusRestituzione();
		
		if (bonusSpettante) {
			double importoBonusSpettante = 960;
			
			// Between 24600 and 26600 the bonus falls linearly to zero. For example, a limit of
			// 25600 gives 960 * (26600 - 25600) / 2000 = 480. At 24600 or less the full 960 stays.
			if (limiteRedditoBonus > 24600 && limiteRedditoBonus <= 26600) {
				long diff = (26600 - 24600);
				importoBonusSpettante = 960.0 * (26600 - limiteRedditoBonus ) / diff;
			}
			// Prorated by the day count in column 3 of the period row over 365, then rounded. For
			// example, 480 * 182 / 365 = 239.3, which rounds to 239.
			importoBonusSpettante = Math.round(importoBonusSpettante *
			                D(Codice.crea(quadroC, riga_periodo_lavoro, 3)) / 365.0);
			
			// The sign selects the branch in controllaSpettanza: positive means still due, zero
			// means settled, negative means overpaid.
			double importoBonus = importoBonusSpettante - (double)bonusErogato;
			controllaSpettanza(importoBonusSpettante, importoBonus, codiceSpettante, codiceRiconosciuto, codiceRestituzione); 
		} else {
			controllaRestituzione(bonusErogato, codiceSpettante, codiceRiconosciuto, codiceRestituzione);
		}
		
		// This income presence test uses a different total than redditiCuneoFiscale and only feeds
		// the 1243 checks.
		boolean presenzaRedditiLavoro = lavoroDip.calcTotaleRedditiDetrazioniLavoro(quadroC, sommaRedditi, 0L) > 0;
		// The bonus fields are capped at 479, and the refund at the paid amount from row 14 column
		// 2.
		controllaMaxImporti(codiceSpettante, codiceRiconosciuto, codiceRestituzione, 479, presenzaRedditiLavoro, bonusErogato);
	
			// ###### TRATTAMENTO INTEGRATIVO
		boolean trattamentoSpettante = (redditiCuneoFiscale > 0 && verificaCapienza && limiteRedditoCuneo <= 28000);
		// The paid treatment is read from row 14 column 4, while the paid bonus came from column
		// 2.
		long trattamentoErogato = L(Codice.crea(quadroC, 14, 4));
			
		codiceSpettante = getCodiceTrattamentoSpettante();
		codiceRiconosciuto = getCodiceTrattamentoRiconosciuto();
		codiceRestituzione = getCodiceTrattamentoRestituzione();
			
		if (trattamentoSpettante) {
			double importoTrattamentoSpettante = 600;
			// Prorated on the day count in column 4 over 184. For example, 92 days gives 600 * 92
			// / 184 = 300.
			importoTrattamentoSpettante = Math.round(importoTrattamentoSpettante *
			                D(Codice.crea(quadroC, riga_periodo_lavoro, 4)) / 184.0);
				
			double importoTrattamento = importoTrattamentoSpettante - (double)trattamentoErogato;
			controllaSpettanza(importoTrattamentoSpettante, importoTrattamento, codiceSpettante, codiceRiconosciuto, codiceRestituzione); 
		} else {
			controllaRestituzione(trattamentoErogato, codiceSpettante, codiceRiconosciuto, codiceRestituzione);
		}
			
		// The treatment fields share the 600 cap with the full treatment amount.
		controllaMaxImporti(codiceSpettante, codiceRiconosciuto, codiceRestituzione, 600, presenzaRedditiLavoro, trattamentoErogato);
	}
	
	/**
	 * The six getters let each subclass choose which fields receive the bonus and treatment
	 * results; liquidaComponente only builds codes through them.
	 */
	protected abstract String getCodiceBonusRestituzione();

	protected abstract String getCodiceBonusRiconosciuto();

	protected abstract String getCodiceBonusSpettante();

	protected abstract String getCodiceTrattamentoRestituzione();
	
	protected abstract String getCodiceTrattamentoRiconosciuto();
	
	protected abstract String getCodiceTrattamentoSpettante();
	

	private void controllaMaxImporti(String codiceSpettante, String codiceRiconosciuto, String codiceRestituzione, int importoMax, boolean presenzaRedditiLavoro, long importoErogato) {
		// Blocking error 1027 when a stored amount exceeds the cap.
		if (L(codiceSpettante) > importoMax)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceSpettante, S(codiceSpettante), importoMax); 
		
		// CASO 1243
		if (doc.esisteCampo(codiceSpettante) && !presenzaRedditiLavoro)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1243", codiceSpettante, S(codiceSpettante)); 
		
		if (L(codiceRiconosciuto) > importoMax)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceRiconosciuto, S(codiceRiconosciuto), importoMax); 
		
		// CASO 1243
		if (doc.esisteCampo(codiceRiconosciuto) && !presenzaRedditiLavoro)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1243", codiceRiconosciuto, S(codiceRiconosciuto)); 
		
		// A refund larger than what was actually paid is blocked.
		if (L(codiceRestituzione) > importoErogato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceRestituzione, S(codiceRestituzione), importoErogato); 
	}

	/**
	 * Used when the benefit is not due: any due or recognized value is flagged 1300, and the whole
	 * paid amount is written as the refund.
	 */
	private void controllaRestituzione(long bonusErogato, String codiceSpettante, String codiceRiconosciuto, String codiceRestituzione) {
		// CASO 1300 [1300]
		if (doc.esisteCampo(codiceSpettante))
				DIA(d.getInf().CONFERMA, "1300", codiceSpettante, S(codiceSpettante)); 
		if (doc.esisteCampo(codiceRiconosciuto))
				DIA(d.getInf().CONFERMA, "1300", codiceRiconosciuto, S(codiceRiconosciuto)); 
		// The 1018 check below compares what the refund field holds after this insertion with the
		// paid amount.
		inserisciCampo(codiceRestituzione, bonusErogato);
			
		// CASO 1018
		if (L(codiceRestituzione) != bonusErogato)
				DIA(d.getInf().CONFERMA, "1018", codiceRestituzione, S(codiceRestituzione), bonusErogato);
	}
	
	/**
	 * Writes the due amount, then splits the difference between due and paid. A positive
	 * difference becomes the recognized amount with a zero refund. A zero difference gives zero
	 * for both. A negative one gives a zero recognized amount and a refund of its absolute value.
	 * For example, 480 due against 600 paid gives -120, so the refund is 120.
	 */
	private void controllaSpettanza(double importoBonusSpettante, double importoBonus, String codiceSpettante, String codiceRiconosciuto, String codiceRestituzione) {
		// CASO 1018 CONFERMA
		inserisciCampo(codiceSpettante, importoBonusSpettante);
		controllaMoltiplicazione(codiceSpettante, importoBonusSpettante, d.getInf().CONFERMA);
		
		if (importoBonus > 0) {
			
			inserisciCampo(codiceRiconosciuto, importoBonus);
			
			controllaMoltiplicazione(codiceRiconosciuto, importoBonus, d.getInf().CONFERMA);
			// CASO 1300 FALSA
			inserisciCampo(codiceRestituzione, 0.0);
				
			// 1300 is raised only when the stored refund exceeds 1, leaving a one-unit tolerance.
			if (doc.esisteCampo(codiceRestituzione) && L(codiceRestituzione) > 1) 
				DIA(d.getInf().CONFERMA, "1300", codiceRestituzione, S(codiceRestituzione));
		
		} else {
			
			// CASO 1300 FALSA:
			inserisciCampo(codiceRiconosciuto, 0.0);
				
			// The same one-unit tolerance applies to the recognized field.
			if (doc.esisteCampo(codiceRiconosciuto) && L(codiceRiconosciuto) > 1) 
				DIA(d.getInf().CONFERMA, "1300", codiceRiconosciuto, S(codiceRiconosciuto));
			
			if (importoBonus == 0) {
				inserisciCampo(codiceRestituzione, 0.0);
					
				if (doc.esisteCampo(codiceRestituzione) && L(codiceRestituzione) > 1) 
					DIA(d.getInf().CONFERMA, "1300", codiceRestituzione, S(codiceRestituzione));
					
			} else {
					
				// The overpaid amount is turned positive before it is stored as the refund.
				importoBonus = Math.abs(importoBonus);
				inserisciCampo(codiceRestituzione, importoBonus);
				controllaMoltiplicazione(codiceRestituzione, importoBonus, d.getInf().CONFERMA);
					
			}
		}
	}

	/**
	 * Gross tax comes from the tax brackets applied to the given taxable. Capacity means that tax
	 * stays above the work deduction computed for the same taxable.
	 */
	private boolean verificaCapienza(long imponibile) {
		
		// si determina l'imposta lorda
		double impostaLorda = new DatiImpostaLorda().liquidaImpostaDaScaglioni(imponibile);
			
		// si controlla che non ci sia capienza rispetto alle (altre) detrazioni
		DatiDetrazioniLavoro detrazioni = new DatiDetrazioniLavoro(doc, imponibile, quadroC, riga_periodo_lavoro, 
                													sommaRedditi, perdite, importoAbbattimentoLavDipIndeter, 
                													importoAbbattimentoLavDipDeter, importoAbbattimentoPensione,
                													importoAbbattimentoPensioneOrfani);
		long[] detrazioneLavoroDip = detrazioni.calcolaDetrazioneLavoroDipendente();
		// Of the two values returned by the deduction calculation, the larger one is subtracted,
		// which makes the test the stricter of the two.
		long detrazione = Math.max(detrazioneLavoroDip[0], detrazioneLavoroDip[1]);
		
		double capienzaImposta = impostaLorda - detrazione;
		return (capienzaImposta > 0); 
	}
}
