package it.zallavo.entrate.sfe.mod73021.calcolo.quadri;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.sco.calcolo2021.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.enums2025.CodiciCampione;
import it.zallavo.entrate.dic.enums2025.RedditiCampione;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Lavoro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroContabile;

/**
 * 
 * Classe che contiene il calcolo dell'importo agevolabile.
 * 
 * 
 *
 */
public class DatiAgevCampione extends DatiAgevolazioneCampione implements Lavoro {
	
	/**
	 * Selects which quadro codes (declarant or spouse) every calculation in this instance reads.
	 */
	private Soggetto soggetto;

	private long importoAgevAltriRedditiConDetr;

	private long importoAgevAttSportiveCampione;

	private long compensiAttSportive;

	private long totaleAbbattimento;
	
	private long totaleAgevolabile;
	
	/** Primo rigo in cui indicare i dati del campione */
	public static final int RIGO_CAMPIONE = 1;

	/**
	 * Costruttore della classe.
	 * 
	 * @param documento contiene la dichiarazione e il calcolo.
	 * @param soggetto COn se coniuge.
	 */
	public DatiAgevCampione(ContenutoDocumento documento, Soggetto soggetto) {
		super(documento);
		this.soggetto = soggetto;

		//I dati contabili
		String quadroD = QuadroContabile.QUADROD.getValore(soggetto);
		// Quadro codes are resolved per soggetto, so the same class serves both declarant and
		// spouse.
		String quadroC = QuadroContabile.QUADROC.getValore(soggetto);
		String quadroL = QuadroContabile.QUADROL.getValore(soggetto);
		
		DatiAttivitaSportive datiAttSportive = new DatiAttivitaSportive(documento);
		// Sports compensation must be computed before the totals below, which take it as input.
		this.compensiAttSportive = datiAttSportive.calcTotaleCompensiCampione(quadroD);
		
		//Quadro D
		DatiQuadroD datiQuadroD = new DatiQuadroD(documento, quadroD); 
		//Calcolo l'agevolabile per gli altri redditi con detrazioni
		this.importoAgevAltriRedditiConDetr = datiQuadroD.calcolaImportoAgevolabileAltriRedditiConDetr();
		// Both agevolabile amounts feed totaleAbbattimento and totaleAgevolabile, so they are set
		// before those two totals.
		this.importoAgevAttSportiveCampione = datiAttSportive.calcImportoAgevolabileAttivitaSportiveCampione(quadroD);
		
		//calcolo l'abbattimento totale
		this.totaleAbbattimento = calcTotaleAbbattimento(quadroL, quadroC, RIGO_CAMPIONE, PRIMO_RIGO_ALTRI_REDD, ULTIMO_RIGO_ALTRI_REDD, compensiAttSportive, importoAgevAltriRedditiConDetr, importoAgevAttSportiveCampione);
		
		//calcolo l'agevolabile totale
		this.totaleAgevolabile = calcTotaleAgevolabile(quadroL, quadroC, RIGO_CAMPIONE, PRIMO_RIGO_ALTRI_REDD, ULTIMO_RIGO_ALTRI_REDD, compensiAttSportive, importoAgevAltriRedditiConDetr, importoAgevAttSportiveCampione);
		
	}

	/**
	 * Calcola l'importo agevolabile in fase di presentazione.
	 * 
	 * @param reddito il tipo di reddito considerato
	 * @return importo agevolabile
	 */
	public long calcImportoAgevolabile(CodiciCampione reddito) {
		return(super.calcImportoAgevolabile(QuadroContabile.QUADROL.getValore(soggetto), RIGO_CAMPIONE, reddito));
	}
	

	/**
	 * Calcola l'importo di abbattimento in fase di presentazione.
	 * 
	 * @param importoAgevolabile
	 * @return abbattimento
	 */
	public long calcImportoAbbattimento(long importoAgevolabile) {
		// Abatement is split in proportion: an amount's share is taken against totaleAgevolabile,
		// using the totals fixed in the constructor.
		return (super.calcImportoAbbattimento(totaleAbbattimento, importoAgevolabile, totaleAgevolabile));
	}
	
	
	/**
	 * Calcola l'abbattimento per tutti i redditi collegati alle lettere riportate 
	 * sul modello730 dalla D alla F.
	 * 
	 * @return l'abbattimento in fase di presentazione.
	 */
	public long calcImportoAbbattimentoAltriRedditi() {
		// Sum of the three shares for sports activities, other income with deductions and
		// miscellaneous income.
		long retValue = 0;
		retValue += calcImportoAbbattimentoAttSportiveCampione();
		retValue += calcImportoAbbattimentoAltriRedditiConDetr();
		retValue += calcImportoAbbattimentoRedditiDiversi();
		return retValue;
	}

	/**
	 * Calcola l'abbattimento per redditi quadro lettera D - R.
	 * 
	 * @return l'abbattimento in fase di presentazione.
	 */
	public long calcImportoAbbattimentoAltriRedditiConDetr() {
		return( calcImportoAbbattimento(totaleAbbattimento, importoAgevAltriRedditiConDetr, totaleAgevolabile) );
	}

	/**
	 * Calcola l'abbattimento per redditi quadro lettera E - R.
	 * 
	 * @return l'abbattimento in fase di presentazione.
	 */
	public long calcImportoAbbattimentoAttSportiveCampione() {
		return( calcImportoAbbattimento(totaleAbbattimento, importoAgevAttSportiveCampione, totaleAgevolabile) ); 
	}

	/**
	 * Calcola l'abbattimento per redditi quadro lettera F - R.
	 * 
	 * @return l'abbattimento in fase di presentazione.
	 */
	public long calcImportoAbbattimentoRedditiDiversi() {
		// Miscellaneous agevolabile is derived from quadro L after excluding sports compensation
		// and other income with deductions.
		long importoAgevolabileRedditiDiversi = calcImportoAgevolabileRedditiDiversi(QuadroContabile.QUADROL.getValore(soggetto), RIGO_CAMPIONE, compensiAttSportive, importoAgevAltriRedditiConDetr);
		return( calcImportoAbbattimento(totaleAbbattimento, importoAgevolabileRedditiDiversi, totaleAgevolabile) );
	}

	/**
	 * @return abbattimento per redditi di lavoro assimilati a quelli dipendenti
	 */
	public long calcImportoAbbattimentoAssimilatiLavDip() {
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati(documento);
		String quadroC = QuadroContabile.QUADROC.getValore(soggetto);
		return( calcImportoAbbattimento(totaleAbbattimento, datiLavoroDipAssimilati.calcImportoAgevolabileAssimilatiLavDip(quadroC, PRIMO_RIGO_ALTRI_REDD, ULTIMO_RIGO_ALTRI_REDD), totaleAgevolabile) );
	}


	/**
	 * @return abbattimento per gli assegni al coniuge
	 */
	public long calcImportoAbbattimentoAssegnoConiuge() {
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati(documento);
		String quadroC = QuadroContabile.QUADROC.getValore(soggetto);
		return( calcImportoAbbattimento(totaleAbbattimento, datiLavoroDipAssimilati.calcImportoAgevolabileAssegnoConiuge(quadroC, PRIMO_RIGO_ALTRI_REDD, ULTIMO_RIGO_ALTRI_REDD), totaleAgevolabile) );
	}


	/**
	 * @return abbattimento per le pensioni 
	 */
	public long calcImportoAbbattimentoPensione() {
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati(documento);
		String quadroC = QuadroContabile.QUADROC.getValore(soggetto);
		return( calcImportoAbbattimento(totaleAbbattimento, datiLavoroDipAssimilati.calcImportoAgevolabilePensione(quadroC), totaleAgevolabile) );
	}


	/**
	 * @return abbattimento per il lavoro dipendente a tempo determinato 
	 */
	public long calcImportoAbbattimentoLavDipDeter() {
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati(documento);
		String quadroC = QuadroContabile.QUADROC.getValore(soggetto);
		return( calcImportoAbbattimento(totaleAbbattimento, datiLavoroDipAssimilati.calcImportoAgevolabileLavDipDeter(quadroC), totaleAgevolabile) );
	}


	/**
	 * @return abbattimento per il lavoro dipendente a tempo indeterminato 
	 */
	public long calcImportoAbbattimentoLavDipIndeter() {
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati(documento);
		String quadroC = QuadroContabile.QUADROC.getValore(soggetto);
		return( calcImportoAbbattimento(totaleAbbattimento, datiLavoroDipAssimilati.calcImportoAgevolabileLavDipIndeter(quadroC), totaleAgevolabile) );
	}
	
	
	/**
	 * @return abbattimento per la pensione degli orfani
	 */
	public long calcImportoAbbattimentoPensioneOrfani() {
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati(documento);
		String quadroC = QuadroContabile.QUADROC.getValore(soggetto);
		long importoAgevolabile = datiLavoroDipAssimilati.calcImportoAgevolabilePensioneOrfani(quadroC);
		long importoAbbattimentoPensioneOrfani = calcImportoAbbattimento(totaleAbbattimento, importoAgevolabile, totaleAgevolabile);
		// The residual orphan deduction is added only when some abatement exists, and the result
		// is capped at the agevolabile amount, so it never exceeds the income it abates.
		if (importoAbbattimentoPensioneOrfani > 0) {
			importoAbbattimentoPensioneOrfani += datiLavoroDipAssimilati.calcResiduoDeduzioneOrfani(quadroC);
		}
		return Math.min(importoAgevolabile, importoAbbattimentoPensioneOrfani);
	}

	/**
	 * @return il totale dei reditti percepiti dai soggetti diversi dal dichiarante
	 */
	public long calcTotaleRedditiCampioneNetto() {
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati(documento);
		String quadroC = QuadroContabile.QUADROC.getValore(soggetto);
		String quadroL = QuadroContabile.QUADROL.getValore(soggetto);
		//calcolo il totale lordo dei redditi campione
		//redditi su quadro L + redditi lav. dip e assimilati nel qudraro C + redditi soggetti a tassazione ordinaria quadro c
		long totaleRedditiCampione = 0;
		// Moduli are numbered from 1 to the maximum inclusive; for each, column 2 of rows 1 and 2
		// of quadro L is added to the gross total.
		int maxMod = this.documento.getMaxModulo(quadroL);
		for (int i = 1; i<maxMod+1; i++) {
			totaleRedditiCampione += documento.L(Codice.crea(quadroL, 1, 2, i));
			totaleRedditiCampione += documento.L(Codice.crea(quadroL, 2, 2, i));
		}
		totaleRedditiCampione += datiLavoroDipAssimilati.calcolaRedditiCampione(quadroC, PRIMO_RIGO_ALTRI_REDD, ULTIMO_RIGO_ALTRI_REDD);
		// This local total shadows the field of the same name; it sums each category's share to be
		// subtracted from the gross income.
		long totaleAbbattimento = 0;
		totaleAbbattimento += calcImportoAbbattimento(calcImportoAgevolabile(RedditiCampione.COD_DOMINICALI));
		totaleAbbattimento += calcImportoAbbattimento(calcImportoAgevolabile(RedditiCampione.COD_AGRARI));
		totaleAbbattimento += calcImportoAbbattimento(calcImportoAgevolabile(RedditiCampione.COD_FABBRICATI));
		totaleAbbattimento += calcImportoAbbattimentoLavDipIndeter();
		totaleAbbattimento += calcImportoAbbattimentoLavDipDeter();
		totaleAbbattimento += calcImportoAbbattimentoPensione();
		totaleAbbattimento += calcImportoAbbattimentoPensioneOrfani();
		totaleAbbattimento += calcImportoAbbattimentoAssegnoConiuge();
		totaleAbbattimento += calcImportoAbbattimentoAssimilatiLavDip();
		totaleAbbattimento += calcImportoAbbattimentoAttSportiveCampione();
		totaleAbbattimento += calcImportoAbbattimentoAltriRedditiConDetr();
		totaleAbbattimento += calcImportoAbbattimentoRedditiDiversi();
		long retValue= totaleRedditiCampione - totaleAbbattimento;
		// The net is floored at zero when the abatements exceed the gross campione income.
		if (retValue < 0) {
			retValue = 0;
		}
		return retValue;
	}
	
}
