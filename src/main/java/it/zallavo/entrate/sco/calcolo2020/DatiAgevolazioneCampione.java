package it.zallavo.entrate.sco.calcolo2020;

import it.zallavo.entrate.dic.enums2025.CodiciCampione;
import it.zallavo.entrate.dic.enums2025.RedditiCampione;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiAgevolazioneCampione
{
	/**
	 * This is the minimum total abatement. When the 30% abatement falls below it, each income gets
	 * a share proportional to MIN_AGEV instead.
	 */
	public static final long MIN_AGEV = 26000;
	
	protected ContenutoDocumento documento;
	protected CodiciCampione[] redditiCampione;
	
	public DatiAgevolazioneCampione(ContenutoDocumento documento)
	{
		this.documento = documento; 
		// Codes are taken from RedditiCampione.values() once per instance. The constructor does
		// not check whether they are complete.
		this.redditiCampione = RedditiCampione.values();
	}

	/* Per un dato reddito campione restiutisce la somma degli importi agevolabili - CAMPIONE */	
	public long calcImportoAgevolabile(String quadroCampione, int rigoCampione, CodiciCampione reddito)
	{
		//required: quadroCampione = A, B, C
		
		int maxMod = documento.getMaxModulo(quadroCampione);
		long importoAgevolabile = 0;
		
		// Modules are numbered from 1 up to and including maxMod.
		for (int i = 1; i < maxMod + 1; i++)
		{
			// Column 1 holds the income code and column 2 the amount. Every module whose code
			// matches is added.
			if (documento.I(Codice.crea(quadroCampione, rigoCampione, 1, i)) == reddito.getCodice())
			{
				// Several modules can carry the same code. Their amounts are summed.
				importoAgevolabile += documento.L(Codice.crea(quadroCampione, rigoCampione, 2, i));
			}
		}
		
		return importoAgevolabile;
	}
	
	/* Per il reddito diverso restituisce la differenza tra la somma degli importi agevolabili (campione) e la somma degli importi con detrazione del quadro C */	
	public long calcImportoAgevolabileRedditiDiversi(String quadroCampione, int rigoCampione, long compensiAttSportive, long importoAgevAltriRedditiConDetr)
	{
		// importo agevolabile calcolato in base ai righi inseriti nel modulo di campione (= somma di RP, RF, RG, RH, RK, RT, RU, RV, RX)
		long importoAgevolabile = calcImportoAgevolabile(quadroCampione, rigoCampione, RedditiCampione.COD_DIVERSI);	
		
		// compensiAttSportive = importoAgevolabile dei redditi con codice 38 (o 23)
		// importoAgevAltriRedditiConDetr = importo agevolabile di RP, RF, RG, RH, RO, RT, RU (utile solo per il calcolo di abbattimento)
		
		return Math.max(importoAgevolabile - compensiAttSportive - importoAgevAltriRedditiConDetr, 0);
	}

	/* Calcola totale agevolabile (somma di tutti i crediti che confluiscono nella sezione campione della dichiarazione - QUADRO R e redditi assimilati a lavoro dipendente - QUADRO C): 
	 * 		VII  - RIGO A RP RF RG RH RK RT RU RV RX - Altri redditi
	 * 		IX   - RIGO C RV RX - INDENNITA' TRATTAMENTO DI FINE RAPPORTO DI LAVORO DIPENDENTE E REDDITI ASSIMILATI A LAVORO DIPENDENTE                      				   
	 */
	public long calcTotaleAgevolabile(String quadroCampione, String quadroC, int rigoCampione, int primoRigoRedditiAssimilati, int ultimoRigoRedditiAssimilati, 
													long compensiAttSportive, long importoAgevAltriRedditiConDetr, long importoAgevAttSportiveCampione)
	{
		//required: quadroCampione = A, B, C  e  quadroC = C,K  e  il caso di RP+RF+RG+RH+RT+RU+RV+RX senza detrazioni (redditi diversi)
		
		long importoAgevolabile = 0;
	
		// redditi di campione senza redditi assimilati a lavoro dip
		for (CodiciCampione reddito : redditiCampione)
		{
			// The diversi code is skipped here because it is added later through
			// calcImportoAgevolabileRedditiDiversi, net of sports and deduction-bearing amounts,
			// which are then added back separately.
			if (reddito.getCodice() != RedditiCampione.COD_DIVERSI.getCodice()) // RP,RF, RG, RH, RT, RU, RX => comprende il caso "RP+RF+RG+RH+RT+RU+RV+RX senza detrazioni"
				importoAgevolabile += calcImportoAgevolabile(quadroCampione, rigoCampione, reddito);
		}
		// A new DatiLavoroDipAssimilati is built on every call. The instance holds no state beyond
		// the document.
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati(this.documento);		
			
		// redditi di lavoro dip senza indeterminati
		importoAgevolabile += datiLavoroDipAssimilati.calcImportoAgevolabileLavDipIndeter(quadroC); // indeterminati (= LAVORO DIPENDENTE)
		importoAgevolabile += datiLavoroDipAssimilati.calcImportoAgevolabileLavDipDeter(quadroC);   // determinati   (= ASSEGNI PERCEPITI DALL'ESTERO)
			
		// redditi assimilati a lavoro dip
		// TODO il totale assimilati è considerato una sola volta, senza fare distinzione tra maternità, arretrati, ecc
		importoAgevolabile += datiLavoroDipAssimilati.calcImportoAgevolabilePensione(quadroC);
		importoAgevolabile += datiLavoroDipAssimilati.calcImportoAgevolabilePensioneOrfani(quadroC);
		importoAgevolabile += datiLavoroDipAssimilati.calcImportoAgevolabileAssegnoConiuge(quadroC, primoRigoRedditiAssimilati, ultimoRigoRedditiAssimilati);
		importoAgevolabile += datiLavoroDipAssimilati.calcImportoAgevolabileAssimilatiLavDip(quadroC, primoRigoRedditiAssimilati, ultimoRigoRedditiAssimilati);
		
		// altri redditi (codice 79)
		importoAgevolabile += calcImportoAgevolabileRedditiDiversi(quadroCampione, rigoCampione, compensiAttSportive, importoAgevAltriRedditiConDetr);
		
		// importi agevolabili dei compensi sportivi e degli altri redditi con detrazioni
		importoAgevolabile += importoAgevAttSportiveCampione;
		// This amount was subtracted from the diversi total above and is added back here, so it is
		// counted exactly once.
		importoAgevolabile += importoAgevAltriRedditiConDetr;

		return importoAgevolabile;
	}
	
	/* L'abbattimento forfettario del 30% si applica sull'importo agevolabile */
	protected long calcImportoAbbattimentoPerc(long importoAgevolabile)
	{
		// Each 30% amount is rounded on its own. A total of rounded parts can differ by a few
		// units from 30% of the rounded total.
		double importoAbbattimento = importoAgevolabile * 0.30;
		return Math.round(importoAbbattimento);
		
	}
	
	/* Calcola l'eventuale importo di abbattimento (30%) di tutti i crediti che confluiscono nella sezione capione della dichiarazione - QUADRO R e redditi assimilati a lavoro dipendente - QUADRO C */
	public long calcTotaleAbbattimento(String quadroCampione, String quadroC, int rigoCampione, int primoRigoRedditiAssimilati, int ultimoRigoRedditiAssimilati, 
													long compensiAttSportive, long importoAgevAltriRedditiConDetr, long importoAgevAttSportiveCampione)
	{
		/* Ciascun reddito concorre all'abbattimento con il proprio importo agevolabile */
		long importoAbbattimento = 0;
		
		// redditi di campione senza redditi assimilati a lavoro dip
		for (CodiciCampione reddito : redditiCampione)
		{
			// This mirrors calcTotaleAgevolabile line for line. Keep both in the same order and
			// with the same exclusions so the totals stay comparable.
			if (reddito.getCodice() != RedditiCampione.COD_DIVERSI.getCodice()) // RP,RF, RG, RH, RT, RU, RX => comprende il caso "RP+RF+RG+RH+RT+RU+RV+RX senza detrazioni"
				importoAbbattimento += calcImportoAbbattimentoPerc(calcImportoAgevolabile(quadroCampione, rigoCampione, reddito));
		}
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati(this.documento);		
				
		// redditi di lavoro dep senza indeterminati
		importoAbbattimento += calcImportoAbbattimentoPerc(datiLavoroDipAssimilati.calcImportoAgevolabileLavDipIndeter(quadroC)); // indeterminati (= LAVORO DIPENDENTE)
		importoAbbattimento += calcImportoAbbattimentoPerc(datiLavoroDipAssimilati.calcImportoAgevolabileLavDipDeter(quadroC));   // determinati   (= ASSEGNI PERCEPITI DALL'ESTERO)
				
		// redditi assimilati a lavoro dip
		// TODO il totale assimilati è considerato una sola volta, senza fare distinzione tra maternità, arretrati, ecc
		importoAbbattimento += calcImportoAbbattimentoPerc(datiLavoroDipAssimilati.calcImportoAgevolabilePensione(quadroC));
		importoAbbattimento += calcImportoAbbattimentoPerc(datiLavoroDipAssimilati.calcImportoAgevolabilePensioneOrfani(quadroC));
		importoAbbattimento += calcImportoAbbattimentoPerc(datiLavoroDipAssimilati.calcImportoAgevolabileAssegnoConiuge(quadroC, primoRigoRedditiAssimilati, ultimoRigoRedditiAssimilati));
		importoAbbattimento += calcImportoAbbattimentoPerc(datiLavoroDipAssimilati.calcImportoAgevolabileAssimilatiLavDip(quadroC, primoRigoRedditiAssimilati, ultimoRigoRedditiAssimilati));
		
		// altri redditi (codice 79)
		importoAbbattimento += calcImportoAbbattimentoPerc(calcImportoAgevolabileRedditiDiversi(quadroCampione, rigoCampione, compensiAttSportive, importoAgevAltriRedditiConDetr));
		
		// importi agevolabili dei compensi sportivi e degli altri redditi con detrazioni
		importoAbbattimento += calcImportoAbbattimentoPerc(importoAgevAttSportiveCampione);
		importoAbbattimento += calcImportoAbbattimentoPerc(importoAgevAltriRedditiConDetr);
		
		return importoAbbattimento;
	}
	
	/* Calcola l'importo di abbattimento di ciascuna tipo di reddito campione */
	public long calcImportoAbbattimento(long totaleAbbattimento, long importoAgevolabile, long totaleAgevolabile)
	{
		// A zero total abatement also guards the division below against a zero totaleAgevolabile.
		if (totaleAbbattimento == 0)
			return 0;

		// Once the minimum is reached, each income simply keeps its own 30% abatement.
		if (totaleAbbattimento >= MIN_AGEV) // se è stato raggiunto il valore minimo agevolabile => abbattimento sul reddito	
			return calcImportoAbbattimentoPerc(importoAgevolabile) ;

		// Below the minimum, MIN_AGEV is shared in proportion to each income and capped at the
		// income itself. For example, 10000 out of a total of 40000 gives 6500.
		double importoAbbattimento = ((double) MIN_AGEV * importoAgevolabile) / totaleAgevolabile; // calcola l'abbattimento	
		// Capping at importoAgevolabile stops the abatement from exceeding the income it reduces.
		return Math.min(importoAgevolabile, Math.round(importoAbbattimento));
	}

	/* Calcola l'importo di abbattimento di ciascuna tipo di reddito campione diverso da quelli di lavoro dipendente.
	 * 
	 * La segnatura è uguale a quella del metodo calcImportoAbbattimento di DatiLavoroDipAssimilati, ma in questo caso tiene conto di totaleAgevolabiletotaleAbbattimento dei redditi CAMPIONE (perché è diversa fra A e C) 
	 * 
	 * N.B. => (totale abbattimento calcolato su redditi campione e quadro C) e (totale abbattimento calcolato su redditi campione) qui coincidono.
	 * 		   por. DatiLavoroDipAssimilati.calcImportoAbbattimento(CodiciLavoroDipAssimilati reddito, CodiciLavoroDipAssimilati[] redditiAssimilati) 
	 * */
	public long calcImportoAbbattimento(String quadroCampione, int rigoCampione, CodiciCampione reddito, CodiciCampione[] redditiCampione)
	{
		// This variant works only on the campione codes passed in and ignores quadro C incomes.
		long totaleAbbattimento = calcTotaleAbbattimento(quadroCampione, rigoCampione, redditiCampione);				
		
		if (totaleAbbattimento == 0)
			return 0;

		if (totaleAbbattimento >= MIN_AGEV) // se è stato raggiunto il valore minimo agevolabile => abbattimento sul reddito	
			return calcImportoAbbattimentoPerc(quadroCampione, rigoCampione, reddito) ;

		long importoAgevolabile = calcImportoAgevolabile(quadroCampione, rigoCampione, reddito);
		// Reaching this line implies a positive abatement, so the total agevolabile is non-zero
		// here.
		double importoAbbattimento = ((double) MIN_AGEV * importoAgevolabile ) / calcTotaleAgevolabile(quadroCampione, rigoCampione, redditiCampione); // calcola l'abbattimento	
		return Math.min(importoAgevolabile, Math.round(importoAbbattimento));
	}
	
	/* Calcola il totale agevolabile per i redditi di campione (utile solo per il calcolo di abbattimento) */
	public long calcTotaleAgevolabile(String quadroCampione, int rigoCampione, CodiciCampione[] redditiCampione)
	{
		long importoAgevolabile = 0;
		
		for (CodiciCampione reddito : redditiCampione)
			importoAgevolabile += calcImportoAgevolabile(quadroCampione, rigoCampione, reddito);
		
		return importoAgevolabile;		
	}
	
	/* Calcola l'abbattimento dei redditi di campione (utile solo per il calcolo di abbattimento) */
	private long calcTotaleAbbattimento(String quadroCampione, int rigoCampione, CodiciCampione[] redditiCampione)
	{
		long importoAbbattimento = 0;
		
		for (CodiciCampione reddito : redditiCampione)
			importoAbbattimento += calcImportoAbbattimentoPerc(quadroCampione, rigoCampione, reddito);

		return importoAbbattimento;
	}
	
	/* Calcola l'importo di abbattimento (30%) per un dato tipo di reddito campione */
	private long calcImportoAbbattimentoPerc(String quadroCampione, int rigoCampione, CodiciCampione reddito)
	{
		// Equivalent to calcImportoAbbattimentoPerc(long) applied to this income's agevolabile
		// amount.
		double importoAbbattimento = calcImportoAgevolabile(quadroCampione, rigoCampione, reddito) * 0.30;
		return Math.round(importoAbbattimento);
	}
}
