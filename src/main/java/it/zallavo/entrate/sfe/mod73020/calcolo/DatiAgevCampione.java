package it.zallavo.entrate.sfe.mod73020.calcolo;

import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.sco.calcolo2020.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.enums2025.CodiciCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroContabile;

/**
 * Questa classe gestisce gli altri redditi
 * agevolabili con una soglia differenziata per reddito:
 * compensi per attività sportive dilettantistiche,
 * altri redditi con detrazione e redditi diversi.
 */
public class DatiAgevCampione extends DatiAgevolazioneCampione  implements Costanti730
{
	/**
	 * Membro private dove viene memorizzato il totale di
	 * compensi di attività sportive dilettantistiche
	 */
	private long compensiAttSportive;
	
	/**
	 * Membro private dove viene memorizzato l'importo
	 * agevolabile degli altri redditi con detrazione
	 */
	private long importoAgevAltriRedditiConDetr;
	
	/**
	 * Membro private dove viene memorizzato l'importo 
	 * agevolato per attività sportive dilettantistiche
	 */
	private long importoAgevAttSportiveCampione;

	/**
	 * Membro private che indica quale dei 2 coniugi 
	 * si considera
	 */
	private Soggetto soggetto;
	
	/**
	 * Membro private dove viene memorizzato il totale di abbattimento
	 */
	private long totaleAbbattimento;
	
	/**
	 * Membro private dove viene memorizzato il totale agevolabile
	 */
	private long totaleAgevolabile;
	
	/**
	 * Imposta il dichiarante
	 * 
	 * @param doc	contenuto del documento
	 * @param sog	soggetto di cui si richiede il reddito
	 */
	public DatiAgevCampione(ContenutoDocumento doc, Soggetto sog)
	{
		// The subject decides which quadro codes are read, so it is stored before the QUADROD,
		// QUADROC and QUADROL lookups that use it.
		super (doc);
		this.soggetto = sog;
		
		String quadroD = QuadroContabile.QUADROD.getValore (soggetto); 
		String quadroC = QuadroContabile.QUADROC.getValore (soggetto);
		String quadroL = QuadroContabile.QUADROL.getValore (soggetto);
		
		// One instance serves both the compensation total and the eligible amount, so both are
		// computed on the same data.
		DatiAttivitaSportive datiAttSportive = new DatiAttivitaSportive (doc);
		
		// Only type 11 compensation counts here; it feeds both totals below as the
		// sporting-activity share.
		compensiAttSportive = datiAttSportive.calcTotaleCompensiCampione (quadroD);
		importoAgevAltriRedditiConDetr = new DatiQuadroD (documento, quadroD).calcolaImportoAgevolabileAltriRedditiConDetr ();
		importoAgevAttSportiveCampione = datiAttSportive.calcImportoAgevolabileAttivitaSportiveCampione (quadroD);
		
		// The total reduction and the total eligible amount use the same arguments. Every
		// calcImportoAbbattimento below shares out totaleAbbattimento in proportion to a single
		// eligible amount over totaleAgevolabile, so the two must stay consistent.
		totaleAbbattimento = super.calcTotaleAbbattimento
				(quadroL, quadroC, 1,
				 6, 	
				 8, 
				 compensiAttSportive,
				 importoAgevAltriRedditiConDetr,
				 importoAgevAttSportiveCampione);
		
		totaleAgevolabile = super.calcTotaleAgevolabile
				(quadroL, quadroC, 1,
				 6, 	
				 8, 
				 compensiAttSportive,
				 importoAgevAltriRedditiConDetr,
				 importoAgevAttSportiveCampione);
	}
	
	/**
	 * Ritorna l'importo agevolabile
	 * 
	 * @param reddito	altri redditi con detrazione, attività sportive dilettantistiche, redditi diversi
	 * @return importo agevolabile
	 */
	public long calcImportoAgevolabile(CodiciCampione reddito)
	{
		// This reads only the QUADROL value of the current subject, whatever the code passed.
		return super.calcImportoAgevolabile (QuadroContabile.QUADROL.getValore (soggetto), 
				1, reddito);
	}
	
	/**
	 * Ritorna l'importo dell'abbattimento calcolato
	 * sull'importo agevolabile
	 * 
	 * @param importoAgevolabile	importo su cui calcolare l'importo di abbattimento
	 * @return import dell'abbattimento
	 */
	public long calcImportoAbbattimento(long importoAgevolabile)
	{
		// Takes a share of the total reduction equal to importoAgevolabile over totaleAgevolabile.
		return super.calcImportoAbbattimento (totaleAbbattimento, importoAgevolabile, totaleAgevolabile);
	}

	/**
	 * Ritorna l'importo dell'abbattimento degli altri redditi
	 * 
	 * @return l'importo dell'abbattimento
	 */
	public long calcImportoAbbattimentoAltriRedditi()
	{
		// The sum of the three income shares that make up the other incomes. Each share is rounded
		// separately by the base class.
		long retValue = 0;
		
		retValue += calcImportoAbbattimentoAttSportiveCampione ();
		retValue += calcImportoAbbattimentoAltriRedditiConDetr ();
		retValue += calcImportoAbbattimentoRedditiDiversi ();
		
		return retValue;
	}
	
	/**
	 * Ritorna l'importo dell'abbattimento degli altri redditi
	 * con detrazione
	 * 
	 * @return l'importo dell'abbattimento
	 */
	public long calcImportoAbbattimentoAltriRedditiConDetr()
	{
		return calcImportoAbbattimento (totaleAbbattimento, importoAgevAltriRedditiConDetr, totaleAgevolabile);
	}
	
	/**
	 * Ritorna l'importo dell'abbattimento attività sportive dilettantistiche
	 * 
	 * @return l'importo dell'abbattimento
	 */
	public long calcImportoAbbattimentoAttSportiveCampione()
	{
		return calcImportoAbbattimento (totaleAbbattimento, importoAgevAttSportiveCampione, totaleAgevolabile);
	}

	/**
	 * Ritorna l'importo dell'abbattimento dei redditi diversi
	 * 
	 * @return l'importo dell'abbattimento
	 */
	public long calcImportoAbbattimentoRedditiDiversi()
	{
		// The eligible amount for other incomes is derived from the two amounts already computed
		// in the constructor, so it is not stored separately.
		long importoAgevolabileRedditiDiversi = 
				super.calcImportoAgevolabileRedditiDiversi 
					(QuadroContabile.QUADROL.getValore (soggetto),
					 1, 
					 compensiAttSportive,
					 importoAgevAltriRedditiConDetr);
		
		return calcImportoAbbattimento (totaleAbbattimento, importoAgevolabileRedditiDiversi, totaleAgevolabile);
	}
	
	/**
	 * Ritorna l'importo dell'abbattimento degli assimilati ai dipendenti
	 * 
	 * @return l'importo dell'abbattimento
	 */
	public long calcImportoAbbattimentoAssimilatiLavDip()
	{
		// A new reader is built on each call; nothing from it is cached in this object.
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati (documento);
		String quadroC = QuadroContabile.QUADROC.getValore (soggetto);
		
		return calcImportoAbbattimento 
					(totaleAbbattimento, 
					 datiLavoroDipAssimilati.calcImportoAgevolabileAssimilatiLavDip 
					 	(quadroC, 6, 8), 
					 totaleAgevolabile);
	}
	
	/**
	 * Ritorna l'importo dell'abbattimento per il coniuge 
	 * non separato
	 * 
	 * @return l'importo dell'abbattimento
	 */
	public long calcImportoAbbattimentoAssegnoConiuge()
	{
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati (documento);
		String quadroC = QuadroContabile.QUADROC.getValore (soggetto);
		
		return calcImportoAbbattimento 
					(totaleAbbattimento, 
					 datiLavoroDipAssimilati.calcImportoAgevolabileAssegnoConiuge 
					 	(quadroC, 6, 8), 
					 totaleAgevolabile);
	}
	
	/**
	 * Ritorna l'importo dell'abbattimento per le pensioni
	 * 
	 * @return l'importo dell'abbattimento
	 */
	public long calcImportoAbbattimentoPensione()
	{
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati (documento);
		String quadroC = QuadroContabile.QUADROC.getValore (soggetto);
		
		return calcImportoAbbattimento 
				(totaleAbbattimento, 
				 datiLavoroDipAssimilati.calcImportoAgevolabilePensione (quadroC),
				 totaleAgevolabile);
	}
	
	/**
	 * Ritorna l'importo dell'abbattimento per lo stipendio
	 * del dipendente a tempo determinato
	 * 
	 * @return l'importo dell'abbattimento
	 */
	public long calcImportoAbbattimentoLavDipDeter()
	{
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati (documento);
		String quadroC = QuadroContabile.QUADROC.getValore (soggetto);
		
		return calcImportoAbbattimento 
				(totaleAbbattimento, 
				 datiLavoroDipAssimilati.calcImportoAgevolabileLavDipDeter (quadroC), 
				 totaleAgevolabile);
	}
	
	/**
	 * Ritorna l'importo dell'abbattimento per lo stipendio
	 * del dipendente a tempo indeterminato
	 * 
	 * @return l'importo dell'abbattimento
	 */
	public long calcImportoAbbattimentoLavDipIndeter()
	{
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati (documento);
		String quadroC = QuadroContabile.QUADROC.getValore (soggetto);
		
		return calcImportoAbbattimento 
				(totaleAbbattimento, 
				 datiLavoroDipAssimilati.calcImportoAgevolabileLavDipIndeter (quadroC), 
				 totaleAgevolabile);
	}

	/**
	 * Ritorna l'importo dell'abbattimento per pensioni
	 * orfani
	 * 
	 * @return l'importo dell'abbattimento
	 */
	public long calcImportoAbbattimentoPensioneOrfani()
	{
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati (documento);
		String quadroC = QuadroContabile.QUADROC.getValore (soggetto);
		
		long importoAgevolabile = datiLavoroDipAssimilati.calcImportoAgevolabilePensioneOrfani (quadroC);
		// The orphan's-deduction residue is added only when some reduction already exists. A zero
		// or negative share stays as it is.
		long importoAbbattimentoPensioneOrfani = calcImportoAbbattimento (totaleAbbattimento, importoAgevolabile, totaleAgevolabile); 
		
		// Se importoAbbattimento è positivo aggiunge il residuo della deduzione orfani
		if (importoAbbattimentoPensioneOrfani > 0)
		{
			// After this addition the value may exceed the eligible amount, so the min below caps
			// it. For example, eligible 1000, share 900 and residue 300 give min(1000, 1200) =
			// 1000.
			importoAbbattimentoPensioneOrfani += datiLavoroDipAssimilati.calcResiduoDeduzioneOrfani (quadroC);
		}
		
		// Se importoAbbattimento supera l'agevolabile,
		// l'abbattimento è limitato all'agevolabile
		return Math.min (importoAgevolabile, importoAbbattimentoPensioneOrfani);
	}
}
