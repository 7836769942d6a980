/*
 * Computes land incomes from a section whose rows are grouped into lands: a present row without
 * field 008 starts a new land, and the rows after it belong to that land. liquidaSezioneTerreni
 * drives the scan, and calcolaRiga adds each row's revalued, prorated amounts into per-land
 * accumulators. liquidaTerreno then uses calcolaTerreno to turn those accumulators into rounded
 * taxable and non-taxable figures, adds them to section totals and adds to a tolerance counter.
 * The accumulators are shared instance state, so azzeraVariabiliTerreno must run between lands,
 * and calcolaTerreno must run only after all rows of one land are added.
 */
package it.zallavo.entrate.sco.calcolo2020;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiTerreni
{
	/**
	 * Field codes read by calcolaNumeroTerreni; 002 is also the field calcolaRiga reads as
	 * d_titolo.
	 */
	String TITOLO = "002";
	String CONTINUAZIONE = "008";
	protected ContenutoDocumento documento;

	String mod1 = "00000001";
	protected String quadro = "";
	/**
	 * These are field codes, not values. They are spliced into keys to read the IAP field of each
	 * row and the exemption field of the first row of each land.
	 */
	String s_IAP = "";
	String s_EsenzioneIMU = "";
	int primaRiga;
	int ultimaRiga;

	/**
	 * Section-wide sums that liquidaTerreno grows for each land and azzeraVariabiliTerreno never
	 * resets.
	 */
	long redditoDominicaleImponibileTotale = 0;
	long redditoDominicaleNonImponibileTotale = 0;
	long redditoAgrarioImponibileTotale = 0;
	long redditoAgrarioNonImponibileTotale = 0;
	int tolleranza_totale = 0;

	/**
	 * Results of the latest calcolaTerreno or calcolaTerrenoEnc call, so they describe one land
	 * only.
	 */
	long redditoDominicaleImponibile;
	long redditoDominicaleNonImponibile;
	long agrarioImponibile;
	long agrarioNonImponibile;

	/**
	 * titolo2 is set when any row of the current land has title 2. casiParticolari is set when a
	 * title 2 or 3 row has case 2 or 6. Together they choose the branch taken in calcolaTerreno.
	 */
	boolean titolo2 = false;
	boolean casiParticolari = false;

	/**
	 * Row and module of the last row passed to calcolaRiga; liquidaTerreno compares them with the
	 * first row of the land.
	 */
	int ultimaRigaTerreno, ultimoModelloTerreno;

	public DatiTerreni(ContenutoDocumento documento, String quadro, String s_IAP, String s_EsenzioneIMU, int primaRiga, int ultimaRiga)
	{
		super();
		this.documento = documento;
		this.quadro = quadro;
		this.s_IAP = s_IAP;
		this.s_EsenzioneIMU = s_EsenzioneIMU;
		this.primaRiga = primaRiga;
		this.ultimaRiga = ultimaRiga;
	}

	/**
	 * The rules apply in order, so later ones win. The amount is first prorated by days/365 and by
	 * percentage, then zeroed for title 2 or 3 or for case 2 or 6. Case 3 then restores the full
	 * revalued amount, and title 5 or 6 uses the raw, unrevalued agrario.
	 */
	private double liquidaAgrario(double agrario_r, double d_titolo, double d_agrario, double d_giorni, double d_perc
			,double d_casipart) {
		double agrario = agrario_r * d_giorni / 365.0 * d_perc / 100.0;
		if (d_titolo == 2.0 ||
				d_titolo == 3.0)
			agrario = 0.0;
		if (d_casipart == 2.0
				|| d_casipart == 6.0)
			agrario = 0.0;
		if (d_casipart == 3.0)
			agrario = agrario_r;
		if (d_titolo == 5.0
				|| d_titolo == 6.0)
			agrario =d_agrario;
		return agrario;
	}
	/**
	 * Slot 1 holds the prorated amount. Slot 0 starts equal to it and is zeroed for case 2 or 6,
	 * or for title 7 and above with case 4. For example, 234 revalued with 365 days and 50% gives
	 * 117.
	 */
	private double[] liquidaDominicale(double dominicale_r, double d_titolo,double d_giorni, double d_perc,double d_casipart)
	{
		double dominicale[] = new double[] {0.0, 0.0};

		dominicale[1] = dominicale_r * d_giorni / 365.0 * d_perc / 100.0;
		dominicale[0] = dominicale[1] ;
		if (d_casipart == 2.0
				|| d_casipart == 6.0)
			dominicale[0] = 0.0;

		if (d_titolo >= 7.0 &&  d_casipart == 4.0 )
			dominicale[0] = 0.0;

		return dominicale;
	}
	/**
	 * Adds one row into the current land's accumulators. esenzioneIMU comes from the land's first
	 * row and IAP from this row. Calling it twice for the same row counts that row twice.
	 */
	public void calcolaRiga(int indriga, int indmod, long esenzioneIMU, long IAP)
	{
		String dtdquadro;
		String riga;
		String modello;
		double dominicale[] = new double[] {0.0, 0.0};
		double canone = 0.0;

		double agrario = 0.0;
		double aliquota_ulteriore_rivalutazione ;

		ultimaRigaTerreno = indriga;
		ultimoModelloTerreno = indmod;

		dtdquadro = quadro;

		riga = Util.formNum(3, indriga);

		modello = Util.formNum(8, indmod);

		double d_dominicale	 = documento. D(dtdquadro + riga + "001" + modello); //001 Reddito dominicale in euro
		double  d_titolo = documento. D(dtdquadro + riga + "002" + modello); //002 Titolo di detenzione
		double  d_agrario = documento. D(dtdquadro + riga + "003" + modello); //003 Reddito agrario
		double  d_giorni = documento. D(dtdquadro + riga + "004" + modello); //004 Giorni possesso
		double  d_perc = documento. D(dtdquadro + riga + "005" + modello); //005 Percentuale di possesso
		double  d_canone = documento. D(dtdquadro + riga + "006" + modello); //006 Canone
		double  d_casipart = documento. D(dtdquadro + riga + "007" + modello); //007 Cas.particolari

		// The dominicale factor is 1 for case 4 or 6 and 1.8 otherwise, times a further 1.3 when
		// this row's IAP field is zero. Example: 100 with case 0 and no IAP gives 100*1.8*1.3 =
		// 234.
		double rivalutazione  = 1;
		if (d_casipart==4.0 || d_casipart==6.0)
				rivalutazione = 1;
		else
			rivalutazione = 1.8;
		double aliquota_rivalutazione[] = new double[] {1.3, 1};

		int indiceIAP = (documento. D(dtdquadro + riga + s_IAP + modello) == 0)? 0: 1;
		aliquota_ulteriore_rivalutazione = aliquota_rivalutazione[indiceIAP];

		double dominicale_r = d_dominicale * rivalutazione * aliquota_ulteriore_rivalutazione;

		// Titles 1 and 6 to 9 go straight into the ordinary or the non-taxed dominicale sum,
		// depending on exemption and IAP. Titles 2 and 3 instead feed the rent comparison in
		// calcolaTerreno.
		if (d_titolo == 1.0 || d_titolo == 6.0 || d_titolo == 7.0
				|| d_titolo == 8.0 || d_titolo == 9.0) {
			dominicale = liquidaDominicale(dominicale_r,
					d_titolo,d_giorni,  d_perc,d_casipart);

			if (esenzioneIMU != 0 && IAP == 0)
				DominicaleTassazioneOrdinaria += dominicale[0];
			else
				DominicaleNonAssoggettatoATassazione += dominicale[0];
		}
		else if (d_titolo == 2.0 || d_titolo == 3.0) {
			dominicale = liquidaDominicale(dominicale_r,
					d_titolo,d_giorni,  d_perc,d_casipart);

			// Title 2 uses the declared rent scaled by the ownership percentage; title 3 uses slot
			// 0 of its dominicale as its rent value.
			if (d_titolo == 2.0) canone = d_canone * d_perc / 100.0;
			else canone  = dominicale[0];
			if (d_titolo == 2.0) titolo2 = true;
			if (d_casipart == 2.0 || d_casipart == 6.0) {
				casiParticolari = true;
			}
			// Rows with IAP go to separate totals, which calcolaTerreno tests the same way but
			// apart from the others.
			if (IAP != 0)
			{
				totaleDominicaleNonAssoggettatoATassazione += dominicale[0];
				totaleDominicaleNonAgevolatoNonAssoggettatoATassazione += dominicale[1];
				totaleCanoneNonAssoggettatoATassazione += canone;
			}
			else
			{
				totaleDominicale += dominicale[0];
				totaleDominicaleNonAgevolato += dominicale[1];
				totaleCanone  += canone;
			}
		}
		else if (d_titolo == 4.0) {
			// esente
			dominicale[0] = 0.0;
			dominicale[1] = 0.0;
		}
		else if (d_titolo == 5.0) {
			// Titles 5 and 10 add the raw declared dominicale, with no revaluation or proration.
			DominicaleTassazioneOrdinaria = DominicaleTassazioneOrdinaria
					+ d_dominicale;
		}
		else if (d_titolo == 10.0)
		{
			DominicaleNonAssoggettatoATassazione = DominicaleNonAssoggettatoATassazione
					+ d_dominicale;
		}

		// The agrario factor is 1 for case 4 or 6 and 1.7 otherwise, times the same IAP factor.
		// Title 4 has no special handling here, so its agrario is still counted.
		if (d_casipart == 4.0
				|| d_casipart == 6.0)
			rivalutazione = 1;
		else
			rivalutazione = 1.7;

		double agrario_r = d_agrario * rivalutazione * aliquota_ulteriore_rivalutazione;

		agrario = liquidaAgrario(agrario_r,d_titolo,d_agrario,d_giorni,  d_perc,d_casipart);

		if ( IAP != 0)
			AgrarioNonAssoggettatoATassazione += agrario;
		else AgrarioTassazioneOrdinaria += agrario;

		// Title 10 also adds its raw agrario to the non-taxed sum, on top of the amount
		// liquidaAgrario returned for it.
		if (d_titolo == 10.0)
				AgrarioNonAssoggettatoATassazione += d_agrario;
	}

	/**
	 * Per-land accumulators that calcolaRiga fills and azzeraVariabiliTerreno clears.
	 */
	double AgrarioTassazioneOrdinaria = 0.0;
	double AgrarioNonAssoggettatoATassazione = 0.0;
	double DominicaleTassazioneOrdinaria = 0.0;
	double DominicaleNonAssoggettatoATassazione = 0.0;
	double totaleDominicale = 0.0;
	double totaleDominicaleNonAgevolato = 0.0;
	double totaleCanone = 0.0;
	double totaleDominicaleNonAssoggettatoATassazione = 0.0;
	double totaleDominicaleNonAgevolatoNonAssoggettatoATassazione = 0.0;
	double totaleCanoneNonAssoggettatoATassazione = 0.0;

	public void azzeraVariabiliTerreno()
	{
		AgrarioTassazioneOrdinaria = 0.0;
		AgrarioNonAssoggettatoATassazione = 0.0;
		DominicaleTassazioneOrdinaria = 0.0;
		DominicaleNonAssoggettatoATassazione = 0.0;
		totaleDominicale = 0.0;
		totaleDominicaleNonAgevolato = 0.0;
		totaleCanone = 0.0;
		totaleDominicaleNonAssoggettatoATassazione = 0.0;
		totaleDominicaleNonAgevolatoNonAssoggettatoATassazione = 0.0;
		totaleCanoneNonAssoggettatoATassazione = 0.0;
		ultimaRigaTerreno = 0;
		ultimoModelloTerreno = 0;
		titolo2 = false;
		casiParticolari = false;
	}

	/**
	 * Same 80% rent test as calcolaTerreno, but the result is added to the non-taxed dominicale
	 * sum. It ignores the IAP rent totals, sets the non-taxable dominicale to zero and leaves
	 * agrarioNonImponibile unchanged.
	 */
	public void calcolaTerrenoEnc()
	{
		double imponibile = 0.0;

		if (titolo2) {
			if (!casiParticolari) {
				if (totaleCanone < 0.80 * totaleDominicale) {
					imponibile = totaleCanone;
				} else {
					imponibile = totaleDominicale;
				}
			} else {
				// With special cases, a rent at or above the reduced dominicale total yields that
				// total. Otherwise the result of the 80% test is used, capped at totaleDominicale
				// and rounded.
				if (totaleCanone >= totaleDominicale) {
					imponibile = totaleDominicale;
				} else {
					if (totaleCanone < 0.80 * totaleDominicaleNonAgevolato) {
						imponibile = totaleCanone;
					} else {
						imponibile = totaleDominicaleNonAgevolato;
					}
					imponibile = Math.round(Math.min(totaleDominicale, imponibile));
				}
			}
			redditoDominicaleImponibile = Math.round(DominicaleNonAssoggettatoATassazione + imponibile);
		} else {
			imponibile = totaleCanone;
			redditoDominicaleImponibile = Math.round(DominicaleNonAssoggettatoATassazione + imponibile);
		}

		redditoDominicaleNonImponibile = 0;
		agrarioImponibile = Math.round(AgrarioTassazioneOrdinaria);
	}

	/**
	 * Title 2 rule: the rent is taxed when it is below 80% of the dominicale, otherwise the
	 * dominicale is taxed. Example: with dominicale 100, a rent of 70 gives 70 and a rent of 90
	 * gives 100.
	 */
	public void calcolaTerreno()
	{
		double imponibile = 0.0;
		double imponibileNonAssoggettatoATassazione = 0.0;

		if (titolo2) {
			if (!casiParticolari) {
				if (totaleCanone < 0.80 * totaleDominicale) {
					imponibile = totaleCanone;
				} else {
					imponibile = totaleDominicale;
				}

				if (totaleCanoneNonAssoggettatoATassazione < 0.80 * totaleDominicaleNonAssoggettatoATassazione) {
					imponibileNonAssoggettatoATassazione = totaleCanoneNonAssoggettatoATassazione;
				} else {
					imponibileNonAssoggettatoATassazione = totaleDominicaleNonAssoggettatoATassazione;
				}
			} else {
				// With special cases the test uses the unreduced totals from slot 1, and the
				// result is capped at the reduced total. Example: NonAgevolato 200, rent 150 and
				// reduced total 100 give 150 < 160, so 150, capped to 100.
				if (totaleCanone < 0.80 * totaleDominicaleNonAgevolato) {
					imponibile = totaleCanone;
				} else {
					imponibile = totaleDominicaleNonAgevolato;
				}
				imponibile = Math.round(Math.min(totaleDominicale, imponibile));

				if (totaleCanoneNonAssoggettatoATassazione < 0.80 * totaleDominicaleNonAgevolatoNonAssoggettatoATassazione) {
					imponibileNonAssoggettatoATassazione = totaleCanoneNonAssoggettatoATassazione;
				} else {
					imponibileNonAssoggettatoATassazione = totaleDominicaleNonAgevolatoNonAssoggettatoATassazione;
				}
				imponibileNonAssoggettatoATassazione = Math.round(Math.min(totaleDominicaleNonAssoggettatoATassazione, imponibileNonAssoggettatoATassazione));
			}
		} else {
			// Without title 2, only title 3 rents are present, each equal to its reduced
			// dominicale.
			imponibile = totaleCanone;
			imponibileNonAssoggettatoATassazione = totaleCanoneNonAssoggettatoATassazione;
		}

		redditoDominicaleImponibile = Math.round(DominicaleTassazioneOrdinaria + imponibile);
		redditoDominicaleNonImponibile = Math.round(DominicaleNonAssoggettatoATassazione + imponibileNonAssoggettatoATassazione);
		agrarioImponibile = Math.round(AgrarioTassazioneOrdinaria);
		agrarioNonImponibile = Math.round(AgrarioNonAssoggettatoATassazione);
	}

	public int getUltimaRigaTerreno()
	{
		return ultimaRigaTerreno;
	}

	public int getUltimoModelloTerreno()
	{
		return ultimoModelloTerreno;
	}
	public long getRedditoDominicaleImponibile()
	{
		return redditoDominicaleImponibile;
	}

	public long getRedditoDominicaleNonImponibile()
	{
		return redditoDominicaleNonImponibile;
	}

	public long getAgrarioImponibile()
	{
		return agrarioImponibile;
	}

	public long getAgrarioNonImponibile()
	{
		return agrarioNonImponibile;
	}

	/**
	 * Scans every module and every row in the range. A present row without field 008 closes the
	 * previous land and opens a new one after the accumulators are reset. A row whose title is not
	 * positive can still open a land but adds nothing to it.
	 */
	public void liquidaSezioneTerreni()
	{
		int primaRigaTerreno = 0;
		int primoModelloTerreno = 0;
		for ( int indmod = 1; indmod <= documento. dich.maxModuliDaQuadro(quadro);
			  indmod++)
		{
			String mioModello = Util.formNum(8, indmod);

			for ( int indriga = primaRiga; indriga <= ultimaRiga; indriga++)
			{
				// PRE Controlla quadro.riga.modello
				String miaRiga = Util.formNum(3, indriga);
				if ( documento.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello) )
				{
					if ( !documento. dich.esisteCampo(quadro + miaRiga + "008" + mioModello))
					{
						if ( primaRigaTerreno != 0)
						{
							//  liquida terreno precedente
							liquidaTerreno(primaRigaTerreno, primoModelloTerreno);
						}

						primaRigaTerreno = indriga;
						primoModelloTerreno = indmod;
						azzeraVariabiliTerreno();
					}

					if ( documento. L(quadro + miaRiga + "002" + mioModello) > 0 )
					{
						calcolaRiga(indriga, indmod,
								documento. L(quadro +
										Util.formNum(3, primaRigaTerreno) + s_EsenzioneIMU +
										Util.formNum(8, primoModelloTerreno)),
								documento. L(quadro + miaRiga + s_IAP +
										mioModello));
					}
				}
			}
		}
		// Closes the last open land, which no later header row inside the loop can close.
		liquidaTerreno(primaRigaTerreno, primoModelloTerreno);
	}

	protected void liquidaTerreno(int primaRigaTerreno, int primoModelloTerreno)
	{
		calcolaTerreno();
		redditoDominicaleImponibileTotale += getRedditoDominicaleImponibile();
		redditoDominicaleNonImponibileTotale += getRedditoDominicaleNonImponibile();
		redditoAgrarioImponibileTotale += getAgrarioImponibile();
		redditoAgrarioNonImponibileTotale += getAgrarioNonImponibile();

		// The tolerance is 2 for a land made of a single row and 4 when continuation rows follow
		// it.
		int tolleranza = 4;
		if ( primoModelloTerreno == ultimoModelloTerreno &&
				primaRigaTerreno == ultimaRigaTerreno )
			tolleranza = 2;
		tolleranza_totale += tolleranza;
	}

	/**
	 * Counts rows with a positive title and a zero continuation field. Unlike
	 * liquidaSezioneTerreni, it tests the value of field 008 rather than whether the field exists.
	 */
	public int calcolaNumeroTerreni()
	{
		int totale = 0;
		for ( int indmod = 1; indmod <= documento. dich.maxModuliDaQuadro(quadro);
			  indmod++)
		{

			String modello = Util.formNum(8, indmod);

			for ( int indriga = primaRiga; indriga <= ultimaRiga; indriga++)
			{
				String riga = Util.formNum(3, indriga);

				if ( documento. L(quadro + riga + TITOLO + modello) > 0 )
				{
					if ( documento. L(quadro + riga + CONTINUAZIONE + modello) == 0)
						totale = totale + 1;
				}

			}
		}
		return totale;
	}

	/**
	 * @return the redditoDominicaleImponibileTotale
	 */
	public long getTotaleRedditoDominicaleImponibile()
	{
		return redditoDominicaleImponibileTotale;
	}

	/**
	 * @return the redditoDominicaleNonImponibileTotale
	 */
	public long getTotaleRedditoDominicaleNonImponibile()
	{
		return redditoDominicaleNonImponibileTotale;
	}

	/**
	 * @return the redditoAgrarioImponibileTotale
	 */
	public long getTotaleRedditoAgrarioImponibile()
	{
		return redditoAgrarioImponibileTotale;
	}

	/**
	 * @return the redditoAgrarioNonImponibileTotale
	 */
	public long getTotaleRedditoAgrarioNonImponibile()
	{
		return redditoAgrarioNonImponibileTotale;
	}
}
