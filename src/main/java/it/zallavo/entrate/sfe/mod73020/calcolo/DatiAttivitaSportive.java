package it.zallavo.entrate.sfe.mod73020.calcolo;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.sco.calcolo2020.DatiAddizionaleRegionale;
import it.zallavo.entrate.sco.calcolo2020.DatiFamiliariAcarico;
import it.zallavo.entrate.sco.pf2020.Aliquote;
import it.zallavo.entrate.sco.pf2020.TabellaAddizionali;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe per la gestione delle attività sportive dilettantistiche
 */
public class DatiAttivitaSportive extends DatiContabili 
{
	/**
	 * Soglia al di sotto della quale le attività sportive
	 * sono completamente agevolate scalando la soglia dal
	 * totale dei compensi 
	 */
	public static final long SOGLIA = 30658;
	
	/**
	 * Imposta il contenuto del documento
	 * 
	 * @param documento	contenuto del documento
	 */
	public DatiAttivitaSportive (ContenutoDocumento documento)
	{
		// The document is kept in DatiContabili and is used by every cell read in this class.
		super(documento);
	}
	
	/**
	 * Calcola il totale dei compensi per attività sportive dilettantistiche
	 * sommando i compensi con tipo reddito 7 e 11
	 * 
	 * @param quadroAltriRedd codice del quadro degli altri redditi
	 * @return il totale dei compensi
	 */
	public long calcTotaleCompensi (String quadroAltriRedd)
	{
		long retValue = 0;
		
		// Modules are numbered from 1 up to the maximum present. Only types 7 and 11 in row 4,
		// column 3 are counted; the amount is in column 4.
		int numMaxMod = documento.dich.maxModuliDaQuadro (quadroAltriRedd);
		
		for (int indmod = 1; indmod <= numMaxMod; indmod ++)
		{
			int tipoReddito = I (quadroAltriRedd, 4, 3, indmod);
			
			if ((tipoReddito == 7) ||
				(tipoReddito == 11))
			{
				retValue += L (quadroAltriRedd, 4, 4, indmod);
			}
		}
		
		return retValue;
		
	}

	/**
	 * Calcola il totale dei compensi per attività sportive dilettantistiche
	 * assegnate al campione, cioè solo quelli con tipo reddito 11
	 * 
	 * @param quadroAltriRedd codice del quadro degli altri redditi
	 * @return l'importo assegnato al campione
	 */
	public long calcTotaleCompensiCampione (String quadroAltriRedd)
	{
		// This is the same loop as calcTotaleCompensi but restricted to type 11, so the result
		// never exceeds that total.
		long retValue = 0;
		
		int numMaxMod = documento.dich.maxModuliDaQuadro (quadroAltriRedd);
		
		for (int indmod = 1; indmod <= numMaxMod; indmod ++)
		{
			int tipoReddito = I (quadroAltriRedd, 4, 3, indmod);
			
			if (tipoReddito == 11)
			{
				retValue += L (quadroAltriRedd, 4, 4, indmod);
			}
		}
		
		return retValue;
		
	}

	/**
	 * Calcola il totale dei compensi per attività sportive dilettantistiche
	 * agevolabili
	 * 
	 * @param quadroAltriRedd codice del quadro degli altri redditi
	 * @return l'importo agevolato
	 */
	public long calcImportoAgevolabileAttivitaSportiveCampione (String quadroAltriRedd)
	{
		long retValue = 0;
		
		long totaleAttivitaCampione = calcTotaleCompensiCampione (quadroAltriRedd);
		// The total is a double so that the division below is not integer division. With no
		// compensation, 0/0.0 is NaN and Math.round(NaN) is 0, so the result is 0.
		double totaleAttivita = calcTotaleCompensi (quadroAltriRedd);
		
		// The threshold is shared out in proportion to type 11 compensation. For example, type 11
		// = 20000 and total = 40000 give 0.5 * 30658 = 15329, so 20000 - 15329 = 4671 is eligible.
		long quotaCampione = Math.round (totaleAttivitaCampione / totaleAttivita * SOGLIA);
		
		retValue = totaleAttivitaCampione - quotaCampione; 
		
		// A share of the threshold larger than the compensation yields 0, never a negative amount.
		return Math.max (retValue, 0);
	}

	/**
	 * Calcola l'importo dei compensi per attività sportive dilettantistiche
	 * assoggettati a ritenuta lordi (sia con che senza campione)
	 * 
	 * @param quadroAltriRedd codice del quadro degli altri redditi
	 * @return l'importo imponibile lordo
	 */
	public long calcCompensiAssoggettatiRitenuta (String quadroAltriRedd)
	{
		long retValue = 0;

		// Up to 10000 nothing is subject to withholding.
		final long SOGLIA0 = 10000;
		
		long totaleCompensi = calcTotaleCompensi (quadroAltriRedd);
		
		// Between the two thresholds, only the part above 10000 is subject. For example, 20000
		// gives 10000, and 30658 gives 20658.
		if ((totaleCompensi > SOGLIA0) &&
		    (totaleCompensi <= SOGLIA))
		{
			retValue = totaleCompensi - SOGLIA0;
		}

		// Oltre la soglia la quota assoggettata a ritenuta è fissa
		if (totaleCompensi > SOGLIA)
		{
			// Above 30658 the amount is always 20658, while the excess goes to
			// calcCompensiImponibile.
			retValue = SOGLIA - SOGLIA0;
		}
		
		return retValue;
	}

	/**
	 * Calcola l'importo dei compensi per attività sportive dilettantistiche
	 * eccedenti la soglia di 30.658
	 * 
	 * @param quadroAltriRedd codice del quadro degli altri redditi
	 * @return l'importo imponibile eccedente
	 */
	public long calcCompensiImponibile (String quadroAltriRedd)
	{
		// Only the part above the threshold is taxable. For example, 40000 gives 9342, and 25000
		// gives 0.
		long retValue = calcTotaleCompensi (quadroAltriRedd) - SOGLIA;
		
		if (retValue < 0)
		{
			retValue = 0;
		}
		
		return retValue;
	}

	/**
	 * Calcola l'importo delle ritenute per attività sportive
	 * dilettantistiche (tipo reddito 7 e 11)
	 * 
	 * @param quadroAltriRedd codice del quadro degli altri redditi
	 * @return l'importo delle ritenute
	 */
	public long calcTotaleRitenute (String quadroAltriRedd)
	{
		long retValue = 0;
		
		int numMaxMod = documento.dich.maxModuliDaQuadro (quadroAltriRedd);
		
		for (int indmod = 1; indmod <= numMaxMod; indmod ++)
		{
			int tipoReddito = I (quadroAltriRedd, 4, 3, indmod);
			
			if ((tipoReddito == 7) ||
				(tipoReddito == 11))
			{
				// Withholdings are in column 6 of the same rows counted in calcTotaleCompensi.
				retValue += L (quadroAltriRedd, 4, 6, indmod);
			}
		}
		
		return retValue;
	}
	

	/**
	 * Calcola l'importo delle ritenute a titolo d'imposta sui
	 * compensi per attività sportive dilettantistiche
	 * 
	 * @param quadroAltriRedd codice del quadro degli altri redditi
	 * @return l'importo delle ritenute
	 */
	public long calcRitenuteATitoloImposta (String quadroAltriRedd)
	{
		final double ALIQUOTA_RITENUTA = 0.23;
		
		// For example, 20658 * 0.23 = 4751.34, which rounds to 4751.
		return Math.round (calcCompensiAssoggettatiRitenuta (quadroAltriRedd) * ALIQUOTA_RITENUTA);
	}

	/**
	 * Calcola l'importo delle ritenute a titolo di acconto
	 * sui compensi per attività sportive dilettantistiche
	 * 
	 * @param quadroAltriRedd codice del quadro degli altri redditi
	 * @return l'importo delle ritenute
	 */
	public long calcRitenuteATitoloAcconto (String quadroAltriRedd)
	{
		// Any withholding beyond the final-tax withholding counts as an advance, with a floor of
		// 0.
		long retValue = calcTotaleRitenute (quadroAltriRedd) - calcRitenuteATitoloImposta (quadroAltriRedd);
		
		if (retValue < 0)
		{
			retValue = 0;
		}
		
		return retValue;
	}

	/**
	 * Ritorna l'importo totale dell'addizionale regionale trattenuta
	 * 
	 * @param quadroAcconti	nome del quadroAcconti
	 * @return l'importo dell'addizionale regionale trattenuta
	 */
	public long calcTotaleRitenuteAddReg (String quadroAcconti)
	{
		return L (quadroAcconti, 2, 5);
	}

	/**
	 * Ritorna l'importo totale dell'addizionale comunale trattenuta
	 * 
	 * @param quadroAcconti	nome del quadroAcconti
	 * @return l'importo dell'addizionale comunale trattenuta
	 */
	public long calcTotaleRitenuteAddCom (String quadroAcconti)
	{
		return L (quadroAcconti, 2, 6);
	}

	/**
	 * Calcola l'importo dell'addizionale regionale a titolo d'imposta
	 * 
	 * @param quadroAltriRedd	contiene gli altri redditi
	 * @param quadrofamiliari	contiene i familiari a carico
	 * @param quadroC	contiene i lavoratori dipendenti e assimilati
	 * @param isDichiarante	indica se si sta calcolando per il dichiarante o per il coniuge
	 * @param annoImposta	anno d'imposta
	 * @param eta	età del contribuente
	 * @return	l'importo dell'addizionale regionale a titolo d'imposta
	 */
	public long calcRitenuteAddRegATitoloImposta (String quadroAltriRedd, String quadrofamiliari, String quadroC, boolean isDichiarante, int annoImposta, int eta)
	{
		// Casi particolari del dichiarante
		int casiPart = documento.I ("B31");
		// La provincia di residenza è in B29
		String provResidenza = documento.S ("B29").trim ();
		// Cedolare secca per il contribuente
		long cedolareSecca = L ("PL", 6, 1);
		// Determina l'imponibile per agevolazioni (quadro PL) su
		// cui eseguire il calcolo dell'addizionale regionale
		long imponibilePerAgevolazioni = L ("PL", 71, 1);
		
		// The spouse's data come from the B100/B102 fields and from column 2 of PL instead of
		// column 1.
		if (!isDichiarante)
		{
			// Casi particolari del coniuge
			casiPart = documento.I ("B102");
			// La provincia di residenza è in B100
			provResidenza = documento.S ("B100").trim ();
			// Cedolare secca per il coniuge
			cedolareSecca = L ("PL", 6, 2);
			// Determina l'imponibile per agevolazioni (quadro PL) su
			// cui eseguire il calcolo dell'addizionale regionale
			imponibilePerAgevolazioni = L ("PL", 71, 2);
		}
		
		String regione = ComuniProvincia.getRegDaProv (provResidenza);
		
		long compensiAssoggettatiRitenuta = new DatiAttivitaSportive (documento).calcCompensiAssoggettatiRitenuta (quadroAltriRedd); 
		
		// Regione non soggetta ad addizionale
		if (regione.equals ("03"))
		{
			return 0;
		}
		
		// Regione soggetta ad addizionale solo se
		// imponibile per agevolazioni + compensi assoggettati a ritenuta > 20000
		if (regione.equals ("18"))
		{
			// For this region the sum of taxable income for benefits and the amount subject to
			// withholding must exceed 20000. Exactly 20000 still gives 0.
			long limite = imponibilePerAgevolazioni + compensiAssoggettatiRitenuta;
			if (limite <= 20000)
			{
				return 0;
			}
		}
		
		DatiAddizionaleRegionale ac = new DatiAddizionaleRegionale
			(calcCompensiAssoggettatiRitenuta (quadroAltriRedd), 
			 provResidenza, 
			 new DatiFamiliariAcarico (documento, quadrofamiliari, true), 
			 cedolareSecca, 
			 casiPart, 
			 imponibilePerAgevolazioni, 
			 calcTotaleCompensi (quadroAltriRedd), 
			 imponibilePerAgevolazioni,
			 eta, annoImposta, 
			 documento);
		
		return ac.calcolaAddizionaleRegionale ();
	}

	
	/**
	 * Calcola l'importo dell'addizionale regionale a titolo di acconto
	 * 
	 * @param quadroAcconti	nome del quadroAcconti
	 * @param quadrofamiliari	contiene i familiari a carico
	 * @param quadroAltriRedd	contiene gli altri redditi
	 * @param quadroC	contiene i lavoratori dipendenti e assimilati
	 * @param isDichiarante	indica se si sta calcolando per il dichiarante o per il coniuge
	 * @param annoImposta	anno d'imposta
	 * @param eta	età del contribuente
	 * @return l'importo dell'addizionale regionale a titolo di acconto
	 */
	public long calcRitenuteAddRegATitoloAcconto (String quadroAcconti, String quadrofamiliari, String quadroAltriRedd, String quadroC, boolean isDichiarante, int annoImposta, int eta)
	{
		long retValue = calcTotaleRitenuteAddReg (quadroAcconti) 
				- calcRitenuteAddRegATitoloImposta 
					(quadroAltriRedd, quadrofamiliari, quadroC, isDichiarante, annoImposta, eta);
		
		// As with the other advance payments, the result has a floor of 0.
		if (retValue < 0)
		{
			retValue = 0;
		}
		
		return retValue;
	}

	
	/**
	 * Calcola l'importo dell'addizionale comunale a titolo di acconto
	 * 
	 * @param quadroAltriRedd	contiene gli altri redditi
	 * @param quadroAcconti	nome del quadroAcconti
	 * @param isDichiarante	indica se si sta calcolando per il dichiarante o per il coniuge
	 * @param codice_catastale_saldo	è il codice catastale del saldo
	 * @return l'importo dell'addizionale comunale a titolo di acconto
	 */
	public long calcRitenuteAddComATitoloAcconto (String quadroAltriRedd, String quadroAcconti, boolean isDichiarante, String codice_catastale_saldo)
	{
		// Cedolare secca per il contribuente
		long cedolareSecca = L ("PL", 6, 1);
		// Imponibile per addizionali per il contribuente
		long imponibileAddizionali = L ("PL", 71, 1);
		long B2 = 0;
		long B3 = 0;
		
		if (!isDichiarante)
		{
			// Cedolare secca per il coniuge
			cedolareSecca = L ("PL", 6, 2);
			// Imponibile per addizionali per il coniuge
			imponibileAddizionali = L ("PL", 71, 2);
		}

		// Importo totale dei compensi posseduti
		long C1 = calcTotaleCompensi (quadroAltriRedd);
		// Compensi assoggettati a ritenuta
		long C3 = calcCompensiAssoggettatiRitenuta (quadroAltriRedd);
		// Ritenute trattenute per addizionale comunale
		long B1 = calcTotaleRitenuteAddCom (quadroAcconti);

		// With an empty cadastral code, no rate is read and the method returns 0.
		if (codice_catastale_saldo.length () != 0)
		{
			// Prendo i parametri dal comune selezionato
			Aliquote aliqBean = TabellaAddizionali.getInstance ().getAliquote(codice_catastale_saldo);
			
			int tipologia = aliqBean.saldo_tipologia;
			double aliquota_fascia1 = aliqBean.saldo_aliquota_fascia1;
			double aliquota_fascia2 = aliqBean.saldo_aliquota_fascia2;
			double aliquota_fascia3 = aliqBean.saldo_aliquota_fascia3;
			double aliquota_fascia4 = aliqBean.saldo_aliquota_fascia4;
			double aliquota_fascia5 = aliqBean.saldo_aliquota_fascia5;
			int soglia_esenzione = aliqBean.saldo_esenzione;
			String casi_particolari = aliqBean.saldo_casi_particolari;

			// Tipologia = 3 aliquote a scaglioni
			if (tipologia == 3) 
			{
				// There are four upper band limits, so five rates are needed; the fifth applies
				// above 75000.
				double[] imponibili = {15000,28000,55000,75000};
				
				double[] aliquote =   {
						aliquota_fascia1, 
						aliquota_fascia2,
						aliquota_fascia3, 
						aliquota_fascia4, 
						aliquota_fascia5
						};

				// Only C3, the amount subject to withholding, is taxed; C1 is used only for the
				// exemption check.
				B2 = calcolaImpostaScaglioni (C3, imponibili,aliquote);
			}
			// Tipologia = 2 aliquota unica
			else if (tipologia == 2)
			{
				// The rate is a percentage. For example, 20000 at 0.8 gives 160.
				B2 =Math.round(C3*aliqBean.saldo_aliquota_unica/100.0);
			}

			// Senza casi particolari (o con caso Z1) si applica la soglia di esenzione
			if ((casi_particolari.trim ().length () == 0) || (casi_particolari.trim ().equals ("Z1")))
			{
				// Only compensation above 10000 counts toward the exemption threshold. Both this
				// amount and the income plus the cedolare secca must be within the threshold for
				// B2 to be set to 0.
				long RedditoSpecie = C1 - 10000;
				if (RedditoSpecie < 0)
				{
					RedditoSpecie = 0;
				}	
				
				if(RedditoSpecie <= soglia_esenzione && (imponibileAddizionali + cedolareSecca) <= soglia_esenzione)
				{
					B2 = 0;
				}
			}
			// Formula:"B1-B2"
			B3 = B1 - B2;
			// An advance payment cannot be negative. When B2 exceeds B1, the result is 0.
			if (B3 < 0)
			{
				B3 = 0;
			}
		}

		return B3;
	}
		

	/**
	 * Calcola l'imposta applicando le aliquote per scaglioni di imponibile
	 */
	public long calcolaImpostaScaglioni(long reddito_imponibile,double[] imponibili, double[] aliquote){
		// aliquote must have one element more than imponibili. The last slot of imposta is never
		// filled.
		double calcolato = 0;
		
		double[] imposta = new double[imponibili.length+1];
		// imposta[i] is the cumulative tax up to limit i. For example, with rates 1 and 2:
		// imposta[0] = 150 and imposta[1] = 150 + 13000 * 2% = 410.
		for (int i = 0; i < imponibili.length;i++)
		{
			if(i > 0)
			{
				imposta[i] = ((imponibili[i]-imponibili[i-1]) * aliquote[i]/100) + imposta[i-1];
			}
			else
			{
				imposta[i] = (imponibili[i] * aliquote[i]/100);
			}
		}

		if(reddito_imponibile <= imponibili[0])
		{
			calcolato = (reddito_imponibile * aliquote[0]/100);
		}
		else if (reddito_imponibile > imponibili[imponibili.length-1])
		{
			calcolato = imposta[imponibili.length-1] + (reddito_imponibile - imponibili[imponibili.length-1]) * aliquote[imponibili.length]/100;
		}
		else
		{
			for(int i=1;i < imponibili.length;i++){
				// An amount exactly on a limit falls in the lower band. For example, 30000 gives
				// 410 + 2000 * 3% = 470.
				if (reddito_imponibile > imponibili[i-1] && reddito_imponibile <= imponibili[i])
				{
					calcolato = imposta[i-1] + (reddito_imponibile - imponibili[i-1]) * aliquote[i]/100;
				}
			}
		}

		return Math.round(calcolato);
	}	
}
