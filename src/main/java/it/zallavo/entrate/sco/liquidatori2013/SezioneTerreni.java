/*
 * Computes landholding income for one section of a tax return and writes per-parcel dominical,
 * agrarian and non-taxable amounts to an output section whose prefix the constructor picks. Input
 * is read by keys built from section, row, column and module. preliquidaComponente clears the
 * three output columns for each row in range. liquidaComponente walks every module and row, runs
 * controlliRiga on balance runs, opens a new parcel at each row without column 008, and passes
 * each row with a nonzero title to liquidaRiga. liquidaRiga adds into per-parcel fields, and
 * liquidaTerreno must write them out before the next parcel resets them; for section RA,
 * controllaMoltiplicazione also sums differences between written and declared amounts.
 */
package it.zallavo.entrate.sco.liquidatori2013;

import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class SezioneTerreni extends Sezione {

	/**
	 * Kind codes passed to controllaMoltiplicazione to choose which tolerance sum a difference is
	 * added to.
	 */
	protected int DOMINICALE = 0;
	int AGRARIO = 1;
	int DOMINICALE_NON_IMPONIBILE = 2;

	/**
	 * Prefix of the output section that receives columns 010, 011 and 012; the constructor chooses
	 * it from quadro and isSaldo.
	 */
	protected String quadroA;
	
	/**
	 * Input column codes: 008 marks a row that continues the previous parcel and 009 is the IMU
	 * exemption, while 010 to 012 name the output income columns under quadroA.
	 */
	protected String s_Continuazione = "008";
	protected String s_EsenzioneIMU ="009";
	protected String s_RedditoDominicaleImponibile = "010";
	protected String s_RedditoAgrarioImponibile = "011";
	protected String s_RedditoDominicaleNonImponibile = "012";
	
	/**
	 * For RA the constructor moves this to 013; on an RA balance run the output prefix equals the
	 * input section, so 010 there is the output dominical column.
	 */
	protected String s_ColtivatoreDiretto = "010";
	/**
	 * Revaluation percentages: 180 scales dominical income by 1.8 and 170 scales agrarian income
	 * by 1.7, while RA sets both to 100, which leaves amounts unchanged. aliquotaRivalutazione
	 * stays 1.00 on balance runs; on other runs liquidaRiga sets it again for every row.
	 */
	double rivalutazioneDominicale = 180;
	double rivalutazioneAgrario = 170;
	double aliquotaRivalutazione = 1.00;
	
	/**
	 * Per-parcel accumulators filled by liquidaRiga, cleared by azzeraVariabiliTerreno when a new
	 * parcel opens, and rounded into the output by liquidaTerreno.
	 */
	protected double AgrarioTassazioneOrdinaria = 0;
	protected double DominicaleTassazioneOrdinaria = 0;
	protected double DominicaleNonAssoggettatoATassazione = 0;
	/**
	 * Rounded taxable dominical amount for the parcel being written; liquidaTerreno zeroes it
	 * after the parcel's first row.
	 */
	protected long redditoDominicaleImponibile = 0;
	/**
	 * Running sums of the absolute differences found by controllaMoltiplicazione, one per kind,
	 * published at the end of liquidaComponente.
	 */
	double tolleranzaTotale = 0;
	double tolleranzaTotaleDominicaleNonImponibile=0;
	protected double tolleranzaTotaleAgrario = 0;
	
	/**
	 * Bounds of the open parcel. primaRigaTerreno 0 means no parcel has been opened yet, and
	 * liquidaRiga moves the last row and module forward.
	 */
	int primaRigaTerreno = 0;
	int primoModelloTerreno = 0;
	int ultimaRigaTerreno = 1;
	int ultimoModelloTerreno = 1;
	/**
	 * Title 2 and 3 totals for the open parcel: dominical with reductions, dominical without them,
	 * and rent. liquidaTerreno compares them using the 80% rule.
	 */
	double totaleDominicale = 0;
	double totaleDominicaleNonAgevolato = 0;
	/**
	 * Days summed over the parcel's rows; a total above 365 raises 1251.
	 */
	double giorni = 0;
	double totaleCanone = 0;
	boolean titolo2 = false;
	boolean casiParticolari = false;	
	/**
	 * Counts of the parcel's rows with title 5 and title 10; more than one raises 1256 or 1257.
	 */
	int ctrTitolo5 = 0;
	int ctrTitolo10 = 0;
	boolean isSaldo;
	
	/**
	 * Last dominical result: index 0 holds the amount after special-case reductions and index 1
	 * the full prorated amount. Title 4 zeroes it, and titles 5 and 10 leave it as the previous
	 * row set it.
	 */
	protected double[] dominicale = { 0, 0 };
	protected double agrario = 0;







	/**
	 * Acts only on section RA. It rounds the computed amount, takes its distance from the amount
	 * read under the same key, adds that to the sum chosen by tipo, and raises 1018 when it
	 * exceeds tolleranza. Example: computed 180.4 rounds to 180; a read value of 183 gives 3,
	 * which is above the 2 used for a one-row parcel. With tolleranza 0, any difference is
	 * flagged.
	 */
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza,
			int tipo) {
		if (quadro.equals("RA")) {
			calcolato = Math.round(calcolato);
			double differenza = Math.abs(L(codice_campo) - calcolato);
			
			if (tipo == DOMINICALE) {
				tolleranzaTotale += differenza;				
			} else
				if (tipo == AGRARIO) {
					tolleranzaTotaleAgrario += differenza;					
				} else
					if (tipo == DOMINICALE_NON_IMPONIBILE) {
						tolleranzaTotaleDominicaleNonImponibile += differenza;					
					}
			
			
			if (differenza > tolleranza) {
				DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
			}
		}
	}

	/**
	 * The ifs run in order and later ones override earlier ones: prorate by days and percentage,
	 * zero titles 2, 3 and 10 and special cases 1, 2, 5 and 6, take the full amount for case 3,
	 * revalue unless case 4, then take the unrevalued full amount for titles 5 and 6. Example:
	 * agrarian 200 over 365 days at 50% gives 100, and 100 × 170 / 100 gives 170.
	 */
	private double liquidaAgrario(double d_dominicale, double d_titolo, double d_agrario, double d_giorni,
			double d_perc, double d_canone, double d_casipart) {
		double agrario = 0;

		// Calcolo reddito agrario
		agrario = d_agrario * d_giorni / 365 * d_perc / 100;
		if (d_titolo == 2 || d_titolo == 3 || d_titolo == 10)
			agrario = 0;
		if (d_casipart == 1 || d_casipart == 2 || d_casipart == 5 || d_casipart == 6)
			agrario = 0;
		// Case 3 ignores days and percentage but is still revalued by the next step.
		if (d_casipart == 3)
			agrario = d_agrario;
		if (d_casipart != 4)
			agrario = agrario * rivalutazioneAgrario / 100;
		// Placed last so that titles 5 and 6 override every earlier step, revaluation included.
		if (d_titolo == 5 || d_titolo == 6)
			agrario = d_agrario;
		return agrario;
	}

	/**
	 * Returns [reduced, full]. Special cases 4, 5 and 6 skip revaluation and leave index 0 at 0;
	 * cases 0 and 3 take the prorated amount, case 1 keeps 30% of it, and case 2 gives 0. Example:
	 * dominical 100, 365 days, 100%, case 1 gives a full amount of 180 and a reduced amount of 54.
	 */
	private double[] liquidaDominicale_1_7(double d_dominicale, double d_titolo, double d_agrario, double d_giorni,
			double d_perc, double d_canone, double d_casipart) {
		double dominicale[] = { 0, 0 };
		if (d_casipart != 4 && d_casipart != 5 && d_casipart != 6 )
			d_dominicale = d_dominicale * rivalutazioneDominicale / 100;
		if ((d_casipart == 0) || (d_casipart == 3)) {
			dominicale[0] = d_dominicale * d_giorni / 365 * d_perc / 100;
		} else if (d_casipart == 1) {
			dominicale[0] = d_dominicale * d_giorni / 365 * d_perc / 100 * 0.3;
		} else if (d_casipart == 2)
			dominicale[0] = 0;
		dominicale[1] = d_dominicale * d_giorni / 365 * d_perc / 100;
		return dominicale;
	}

	/**
	 * Same shape as for titles 1 and 7, but here cases 4, 5 and 6 mirror 0, 1 and 2 on the
	 * unrevalued amount, and case 3 matches no branch, so index 0 stays 0. Example: case 5 with
	 * 100, 365 days and 100% gives 30 reduced and 100 full.
	 */
	private double[] liquidaDominicale_2_3(double d_dominicale, double d_titolo, double d_agrario, double d_giorni,
			double d_perc, double d_canone, double d_casipart) {
		
		
		if (d_casipart != 4 && d_casipart != 5 && d_casipart != 6 )
			d_dominicale = d_dominicale * rivalutazioneDominicale / 100;
		double dominicale[] = { 0, 0 };
		if ((d_casipart == 0) || (d_casipart == 4)) {
			dominicale[0] = d_dominicale * d_giorni / 365 * d_perc / 100;
		} else if ((d_casipart == 1) || (d_casipart == 5)) {
			dominicale[0] = d_dominicale * d_giorni / 365 * d_perc / 100 * 0.3;
		} else if ((d_casipart == 2) || (d_casipart == 6))
			dominicale[0] = 0;
		dominicale[1] = d_dominicale * d_giorni / 365 * d_perc / 100;
		return dominicale;
	}

	
	


	/**
	 * Defaults to a balance run.
	 */
	public SezioneTerreni(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) 
	{
		this(d,doc,quadro,numMaxMod,primaRiga,ultimaRiga, true);
	}

	/**
	 * Chooses quadroA. RA keeps its own prefix on balance runs and uses XA otherwise; AD maps to
	 * XA on balance runs and WA otherwise, and any other section maps to YA or KA.
	 */
	public SezioneTerreni(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, boolean isSaldo) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

		this.isSaldo = isSaldo;		
		if (quadro.equals("RA")) {
			// RA amounts are used without revaluation.
			rivalutazioneAgrario = 100;
			rivalutazioneDominicale = 100;
			
			// cambio i codici dei campi
			quadroA = quadro;
			if (isSaldo) 
				;
			else
				quadroA = "XA";			
			s_ColtivatoreDiretto = "013";
		}
		else {
			if (isSaldo) {
				
				if ( quadro.equals("AD"))
					quadroA = "XA";
				else
					quadroA = "YA";				
			}
			else {
				if ( quadro.equals("AD")) 
					quadroA = "WA";
				else
					quadroA = "KA";
			}
		}
	}

	/**
	 * Clears the three output columns for every row in range under quadroA; these keys carry no
	 * module part.
	 */
	@Override
	protected void preliquidaComponente() {
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			this.doc.dich.eliminaQuadroRigaColonna(quadroA + Util.formNum(3, indriga) + s_RedditoDominicaleImponibile);
			this.doc.dich.eliminaQuadroRigaColonna(
					quadroA + Util.formNum(3, indriga) + s_RedditoDominicaleNonImponibile);
			this.doc.dich.eliminaQuadroRigaColonna(quadroA + Util.formNum(3, indriga) + s_RedditoAgrarioImponibile);
		}
	}

	@Override
	protected void liquidaComponente() {

		String rigaPrecedente = "";
		String modelloPrecedente = "";

		doc.dich.eliminaQuadro("ZA");
		
		// Controllo quadro D
		if ((D(quadro + "001008" + "00000001") > 0) && isSaldo) {			
			// A continuation mark on row 1 of module 1 has no preceding parcel; it is flagged only
			// on balance runs.
			DIA(d.getInf().WARNING_CONTROLLI, "1218", quadro + "001008" + "00000001", "");
		}

		// Rows are scanned module by module, so a parcel can run past the last row of one module
		// into the next.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (this.doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
					// riga esistente

					if (d.getInf().ASSISTENZA
							&& (D(quadro + riga + "008" + modello) == 1)) {
						// quest'appezzamento e' stato continuato
						// devo esistere la riga precedente
						if (indriga == 1) {
							// Se la continuazione e' nella prima riga, cerco l'appezzamento
							// nell'ultima riga del modello D precedente
							rigaPrecedente = Util.formNum(3, ultimaRiga);
							// On row 1, the preceding row is the last row of the previous module.
							modelloPrecedente = Util.formNum(8, indmod - 1);
						} else {
							rigaPrecedente = Util.formNum(3, indriga - 1);
							modelloPrecedente = modello;
						}
						// controllo che nella riga precedente esista un campo
						if (!doc.dich.esisteQuadroRigaModello(quadro + rigaPrecedente + modelloPrecedente) && isSaldo) {
							// riga precedente non esistente
							DIA(d.getInf().WARNING_CONTROLLI, "1217",
									quadro + riga + "008" + modello, "");
						}
						
					}
					
					if (isSaldo) { 
						controlliRiga(riga, modello);
					}

					// controllo se esiste un nuovo terreno (appezzamento)
					if (!doc.dich.esisteCampo(quadro + riga + "008" + modello)) {

						// A row without column 008 opens a new parcel, so the parcel still open
						// must be written out before the totals below are reset.
						if (primaRigaTerreno != 0) {
							// devo liquidare il terreno

							liquidaTerreno(totaleDominicale, totaleCanone, totaleDominicaleNonAgevolato, titolo2,
									casiParticolari, primaRigaTerreno, primoModelloTerreno, ultimaRigaTerreno,
									ultimoModelloTerreno);
							
							if (giorni > 365 && isSaldo) {
								DIA(d.getInf().WARNING_CONTROLLI, "1251",
										quadro + Util.formNum(3, primaRigaTerreno) + "004" + Util.formNum(8, primoModelloTerreno),
										"");
							}

							if (ctrTitolo5 > 1) {
								// Se Titolo di godimento=5 su piu' righe, segnala
								DIA(d.getInf().CONFERMA, "1256",
										quadro + Util.formNum(3, primaRigaTerreno) + "002" + Util.formNum(8, primoModelloTerreno),
										"");
							}

							if (ctrTitolo10 > 1) {
								// Se Titolo di godimento=10 su piu' righe,
								// segnala
								DIA(d.getInf().CONFERMA, "1257",
										quadro + Util.formNum(3, primaRigaTerreno) + "002" + Util.formNum(8, primoModelloTerreno),
										"");
							}

						}

						// Resets for the parcel that starts at this row; liquidaRiga sets the last
						// row and module again.
						giorni = 0;
						primaRigaTerreno = indriga;
						primoModelloTerreno = indmod;
						ultimaRigaTerreno = 0;
						ultimoModelloTerreno = 0;
						totaleDominicale = 0;
						totaleDominicaleNonAgevolato = 0;
						totaleCanone = 0;
						titolo2 = false;
						casiParticolari = false;
						ctrTitolo10 = 0;
						ctrTitolo5 = 0;

						// Azzero i totali dominicali/agrari di quel particolare terreno
						azzeraVariabiliTerreno();

					}

					// Only rows with a title above 0 are computed and move the parcel's last row;
					// on balance runs, controlliRiga reports title 0 as 1016.
					if (D(quadro + riga + "002" + modello) > 0) {
						// liquida riga
						liquidaRiga(indriga, indmod);
					}

				}
			}
		}
		// The last parcel has no following row to close it, so it is written here and given the
		// same checks as in the loop.
		liquidaTerreno(totaleDominicale, totaleCanone, totaleDominicaleNonAgevolato, titolo2, casiParticolari,
				primaRigaTerreno, primoModelloTerreno, ultimaRigaTerreno, ultimoModelloTerreno);
		
		if (giorni > 365 && isSaldo) {
			DIA(d.getInf().WARNING_CONTROLLI, "1251",
					quadro + Util.formNum(3, primaRigaTerreno) + "004" + Util.formNum(8, primoModelloTerreno),
					"");
		}
		if (ctrTitolo5 > 1) {
			// Se Titolo di godimento=5 su piu' righe, segnala
			DIA(d.getInf().CONFERMA, "1256",
					quadro + Util.formNum(3, primaRigaTerreno) + "002" + Util.formNum(8, primoModelloTerreno),
					"");
			
		}
		if (ctrTitolo10 > 1) {
			// Se Titolo di godimento=10 su piu' righe, segnala
			DIA(d.getInf().CONFERMA, "1257",
					quadro + Util.formNum(3, primaRigaTerreno) + "002" + Util.formNum(8, primoModelloTerreno),
					"");
									
		}

		// Publishes the three tolerance sums in the computed-values store under these names.
		getCalcolati().inserisci("tolleranzaTotale", tolleranzaTotale);
		getCalcolati().inserisci("tolleranzaTotaleAgrario", tolleranzaTotaleAgrario);
		getCalcolati().inserisci("tolleranzaTotaleDominicaleNonImponibile", tolleranzaTotaleDominicaleNonImponibile);
		
	}

	/**
	 * Adds the ordinary-tax dominical part (title 5, plus titles 1, 6, 7, 8 and 9 when the first
	 * row has an IMU exemption) to the title 2 and 3 amount chosen in liquidaTerreno, then rounds.
	 * Example: 120.4 + 300.3 rounds to 421.
	 */
	protected void setRedditoDominicaleImponibile(double imponibile) {
		redditoDominicaleImponibile = Math.round(DominicaleTassazioneOrdinaria + imponibile);
	}

	/**
	 * True for titles 2 and 3, the rows whose dominical amount and rent feed the 80% comparison.
	 */
	protected boolean verificaCondizione(double d_titolo) {
		if (d_titolo == 2 || d_titolo == 3)
			return true;
		else
			return false;

	}

	/**
	 * With title 2 and no special case, rent is used if it is below 80% of the dominical total,
	 * otherwise the dominical total. With special cases, rent is compared with the unreduced total
	 * instead, and the result is capped at the reduced total. Example: dominical 1000 with rent
	 * 700 (below 800) gives 700; rent 900 gives 1000. Without title 2, the rent total, built only
	 * from title 3 rows, is used.
	 */
	protected void liquidaTerreno(double totaleDominicale, double totaleCanone, 
			// il totale dominicale con le sole agevolazioni che non
			// riguardano l'abitazione principale
			double totaleDominicaleNonAgevolato,
			
			boolean titolo2, boolean casiParticolari, int primaRigaTerreno, int primoModelloTerreno,
			int ultimaRigaTerreno, int ultimoModelloTerreno) {

		double imponibile = 0;

		if (titolo2 && !casiParticolari) {
			if (totaleCanone < 0.8 * totaleDominicale)
				imponibile = totaleCanone;
			else
				imponibile = totaleDominicale;
		}
		
		if (titolo2 && casiParticolari) {
			if (totaleCanone < 0.8 * totaleDominicaleNonAgevolato)
				imponibile = totaleCanone;
			else
				imponibile = totaleDominicaleNonAgevolato;
			
			// limita l'imponibile da tassare al totale dominicale
			
			imponibile = Math.round(Math.min(totaleDominicale, imponibile));
		}
		if (!titolo2)
			imponibile = totaleCanone;
		setRedditoDominicaleImponibile(imponibile);



		// inserisco in tutti i rigo del terreno liquidato l'importo
		long redditoDominicaleNonImponibile = Math.round(DominicaleNonAssoggettatoATassazione);
		long agrarioImponibile = Math.round(AgrarioTassazioneOrdinaria);
		// Tolerance is 4 on a parcel's first row, 2 when the parcel is a single row, and 0 on
		// later rows.
		int tolleranza = 4;
		
		// terreno su una sola riga: tolleranza ridotta
		if (primoModelloTerreno==ultimoModelloTerreno && primaRigaTerreno==ultimaRigaTerreno)
			tolleranza = 2;


		// The parcel's first module starts at primaRigaTerreno and later modules at primaRiga; its
		// last module ends at ultimaRigaTerreno and earlier modules at ultimaRiga. Example: with
		// rows 1 to 4 and a parcel from row 3 of module 1 to row 2 of module 2, rows 3, 4, 1 and 2
		// are visited.
		for (int m = primoModelloTerreno; m <= ultimoModelloTerreno; m++) {
			String modello = Util.formNum(8, m);
			int _primaRigaTerreno = primaRigaTerreno;
			int _ultimaRigaTerreno = ultimaRiga;

			if (m != primoModelloTerreno)
				_primaRigaTerreno = primaRiga;
			if (m == ultimoModelloTerreno)
				_ultimaRigaTerreno = ultimaRigaTerreno;

			for (int indriga = _primaRigaTerreno; indriga <= _ultimaRigaTerreno; indriga++) {
				String riga = Util.formNum(3, indriga);

				// Only the first visited row gets the amounts; the assignments below zero them, so
				// every later row gets 0 with tolerance 0. This also clears the field
				// redditoDominicaleImponibile.
				inserisciImporti(riga, modello, tolleranza, redditoDominicaleImponibile, redditoDominicaleNonImponibile, agrarioImponibile);

				// gli importi vanno solo sulla prima riga del terreno
				redditoDominicaleImponibile = 0;
				redditoDominicaleNonImponibile = 0;
				agrarioImponibile = 0;
				tolleranza = 0;
			}
		}
	}

	/**
	 * Azzera le variabili membro utilizzate per la liquidazione di ciascun
	 * terreno. Tali variabili cumulano i redditi dominicali/agrari del canone
	 * all'interno di un terreno (appezzamento). Una volta terminata la
	 * liquidazione del terreno, viene scritta la/e riga/righe RA di output, e
	 * le variabili azzerate
	 */
	private void azzeraVariabiliTerreno() {
		AgrarioTassazioneOrdinaria = 0;
		DominicaleTassazioneOrdinaria = 0;
		DominicaleNonAssoggettatoATassazione = 0;
	}

	/**
	 * Writes each output column for one row and checks it at once, so each difference goes into
	 * its own kind's sum.
	 */
	protected void inserisciImporti(String riga, String modello, int tolleranza, long reddito_dominicale_imponibile,
			long reddito_dominicale_non_imponibile, long reddito_agrario) {
		String codice;

		codice = quadroA + riga + s_RedditoDominicaleImponibile + modello;
		inserisciCampo(codice, reddito_dominicale_imponibile);
		controllaMoltiplicazione(codice, reddito_dominicale_imponibile, d.getInf().CONFERMA, tolleranza, DOMINICALE);		

		codice = quadroA + riga + s_RedditoAgrarioImponibile + modello;		
		inserisciCampo(codice, reddito_agrario);
		controllaMoltiplicazione(codice, reddito_agrario, d.getInf().CONFERMA, tolleranza, AGRARIO);

		codice = quadroA + riga + s_RedditoDominicaleNonImponibile + modello;
		inserisciCampo(codice, reddito_dominicale_non_imponibile);
		controllaMoltiplicazione(codice, reddito_dominicale_non_imponibile, d.getInf().CONFERMA, tolleranza, DOMINICALE_NON_IMPONIBILE);
	}

	/**
	 * Balance-run checks on one row's input columns: 001 dominical, 002 title, 003 agrarian, 004
	 * days, 005 percentage, 006 rent and 007 special case. Each check raises its message
	 * independently, so one row can collect several.
	 */
	protected void controlliRiga(String riga, String modello) {
		// Only title 10 may have neither dominical nor agrarian income.
		if ((D(quadro + riga + "001" + modello) == 0) && (D(quadro + riga + "003" + modello) == 0) && D(quadro + riga + "002" + modello) != 10) {
			DIA(d.getInf().WARNING_CONTROLLI, "1252",
					quadro + riga + "001" + modello, "");
		}
		
		// liquidaAgrario zeroes agrarian income for title 10, so a declared value asks for
		// confirmation.
		if ((D(quadro + riga + "003" + modello) != 0) && (D(quadro + riga + "002" + modello) == 10)) {			
			DIA(d.getInf().CONFERMA, "1250",
					quadro + riga + "003" + modello, "");
		}
		
		
			// controllo che se titolo == 2, in questo caso occorre verificare che
			// canone > 0

			if ((D(quadro + riga + "002" + modello) == 2) && (D(quadro + riga + "006" + modello) == 0)) {
				DIA(d.getInf().WARNING_CONTROLLI, "1253",
						quadro + riga + "006" + modello, "");
			}


			if ((D(quadro + riga + "002" + modello) != 2) && (D(quadro + riga + "006" + modello) > 0)) {
				// SE NON TITOLO 2 -> DEVE ESSERE NULLO CANONE
				DIA(d.getInf().CONFERMA, "1254", quadro + riga + "006" + modello, "");
			}

			// Allowed special cases depend on the title: titles 1 and 6 allow up to 3, titles 2
			// and 3 allow anything but 3, and titles 5 and 10 allow none.
			if (((D(quadro + riga + "002" + modello) == 1) || (D(quadro + riga + "002" + modello) == 6))
					&& (D(quadro + riga + "007" + modello) > 3)) {
				// SE TITOLO =1 o 6 -> SE CASI PARTICOLARI > 3 SEGNALARE
				DIA(d.getInf().CONFERMA, "1255", quadro + riga + "007" + modello, "");
			}

			if ((((D(quadro + riga + "002" + modello) == 2) || (D(quadro + riga + "002" + modello) == 3)))
					&& (D(quadro + riga + "007" + modello) == 3)) {
				// SE TITOLO =2 o 3 -> SE CASI PARTICOLARI = 3 SEGNALARE
				DIA(d.getInf().CONFERMA, "1255", quadro + riga + "007" + modello, "");
			}

			if ((((D(quadro + riga + "002" + modello) == 5) || (D(quadro + riga + "002" + modello) == 10)))
					&& (D(quadro + riga + "007" + modello) != 0)) {
				// SE TITOLO =5 o 10 -> SE CASI PARTICOLARI != 0 SEGNALARE
				DIA(d.getInf().CONFERMA, "1255", quadro + riga + "007" + modello, "");
			}

			// Controllo campo fondamentale
			// N.B. il campo giorni e' fondamentale a meno che il titolo non sia 5
			// o 10
			if (D(quadro + riga + "002" + modello) == 0) {
				// A title of 0 blocks; days and percentage are required except with titles 5 and
				// 10, and must be empty with those titles (1665, 1666).
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
						quadro + riga + "002" + modello, "");
			}
			if (D(quadro + riga + "004" + modello) == 0 && D(quadro + riga + "002" + modello) != 5
					&& D(quadro + riga + "002" + modello) != 10) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
						quadro + riga + "004" + modello, "");
			}
			if (D(quadro + riga + "004" + modello) > 0 && (D(quadro + riga + "002" + modello) == 5 || D(quadro + riga + "002" + modello) == 10)) {
				
				DIA(d.getInf().BLOCCANTE_NO_BP, "1665",
						quadro + riga + "004" + modello, "");
			}
			
			// Controllo campo fondamentale
			// N.B. il campo percentuale e' fondamentale a meno che il titolo non sia 5
			// o 10			
			if (D(quadro + riga + "005" + modello) == 0 && D(quadro + riga + "002" + modello) != 5
					&& D(quadro + riga + "002" + modello) != 10) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
						quadro + riga + "005" + modello, "");
			}
			if (D(quadro + riga + "005" + modello) > 0 && (D(quadro + riga + "002" + modello) == 5 || D(quadro + riga + "002" + modello) == 10)) {				
				DIA(d.getInf().BLOCCANTE_NO_BP, "1666",
						quadro + riga + "005" + modello, "");
			}
			
			
			// liquidaRiga reads the exemption and coltivatore diretto columns only from the
			// parcel's first row, so declaring them on a continuation row is blocked.
			if (L(quadro + riga + s_EsenzioneIMU + modello)> 0 && L(quadro + riga + s_Continuazione + modello) == 1) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1199",quadro + riga +  s_EsenzioneIMU + modello, "");
			}
			
			if (L(quadro + riga + s_ColtivatoreDiretto + modello) > 0 && L(quadro + riga + s_Continuazione + modello) == 1) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1199",quadro + riga +  s_ColtivatoreDiretto + modello, "");
			}

			
		}
	

	/**
	 * Must run after liquidaComponente has set the parcel's first row, because the exemption and
	 * coltivatore diretto flags are read through primaRigaTerreno and primoModelloTerreno.
	 */
	protected void liquidaRiga(int indriga, int indmod) {

		double canone;
		ultimaRigaTerreno = indriga;
		ultimoModelloTerreno = indmod;
		String riga = Util.formNum(3, indriga);
		String modello = Util.formNum(8, indmod);
		double d_dominicale = D(quadro + riga + "001" + modello);
		double d_titolo = D(quadro + riga + "002" + modello);
		double d_agrario = D(quadro + riga + "003" + modello);
		double d_giorni = D(quadro + riga + "004" + modello);
		double d_perc = D(quadro + riga + "005" + modello);
		double d_canone = D(quadro + riga + "006" + modello);
		double d_casipart = D(quadro + riga + "007" + modello);

		canone = 0;
		// Non-balance runs add 5% for a coltivatore diretto and 15% otherwise; balance runs keep
		// the field's 1.00. The same value also scales agrarian income below.
		if (!isSaldo) {
			if (D(quadro + Util.formNum(3, primaRigaTerreno)+ s_ColtivatoreDiretto + Util.formNum(8, primoModelloTerreno))==1)
				aliquotaRivalutazione = 1.05;
			else
				aliquotaRivalutazione = 1.15;
		}

		// Liquida reddito dominicale
		if (d_titolo == 1 || d_titolo == 7 || d_titolo == 8 || d_titolo == 9 || d_titolo == 6) {
			// Titolo 1 o 7 o 8 o 9 o 6
			dominicale = liquidaDominicale_1_7(d_dominicale, d_titolo, d_agrario, d_giorni, d_perc, d_canone,
					d_casipart);
			
			// With no IMU exemption on the parcel's first row, the reduced amount goes untaxed and
			// without the aliquota; otherwise it is taxed after applying the aliquota.
			if (L(quadro + Util.formNum(3, primaRigaTerreno)+ s_EsenzioneIMU + Util.formNum(8, primoModelloTerreno))==0 )
				DominicaleNonAssoggettatoATassazione += dominicale[0];
			else
				DominicaleTassazioneOrdinaria += dominicale[0] * aliquotaRivalutazione;
			
		} else if (d_titolo == 2 || d_titolo == 3) {
			// Titles 2 and 3 reach taxation only through the parcel totals below and
			// liquidaTerreno.
			dominicale = liquidaDominicale_2_3(d_dominicale, d_titolo, d_agrario, d_giorni, d_perc, d_canone,
					d_casipart);
		} else if (d_titolo == 4) {
			dominicale[0] = 0;
			dominicale[1] = 0;
		} else if (d_titolo == 5) {
			
			// Title 5 takes the declared dominical amount as is, without days, percentage or
			// revaluation.
			DominicaleTassazioneOrdinaria += d_dominicale  * aliquotaRivalutazione;
			
		} else if (d_titolo == 10) {
			
			DominicaleNonAssoggettatoATassazione += d_dominicale;
		}

		// Calcolo il canone quindi il dominicale imponibile
		if (d_titolo == 2) {
			// Rent is scaled by the ownership percentage. Example: rent 1000 at 50% gives 500.
			canone = d_canone * d_perc / 100;
		}

		if (d_titolo == 3) {
			// Title 3 uses its reduced dominical amount as rent, so a parcel without title 2 is
			// taxed on exactly this amount.
			canone = dominicale[0] * aliquotaRivalutazione;
		}

		// Calcolo totale dominicale su cui calcolare il 80%

		if (verificaCondizione(d_titolo)) {
			// A single title 2 row puts the whole parcel under the 80% rule, and special cases 1,
			// 2, 5 and 6 switch the comparison to the unreduced total.
			if (d_titolo == 2) {
				titolo2 = true;
				}
			if (d_casipart == 1 || d_casipart == 2 || d_casipart == 5 || d_casipart == 6) {
				casiParticolari = true;
			}
			// il totale dominicale con l'aliquota di rivalutazione
			totaleDominicale += dominicale[0] * aliquotaRivalutazione;

			// il totale dominicale senza le agevolazioni dei casi particolari
			totaleDominicaleNonAgevolato += dominicale[1] * aliquotaRivalutazione;
			
			totaleCanone  += canone;

		}

		// Each row's agrarian amount is scaled by the aliquota, written to the row's output column
		// and summed; liquidaTerreno later writes that column again for every row of the parcel.
		agrario = liquidaAgrario(d_dominicale, d_titolo, d_agrario, d_giorni, d_perc, d_canone, d_casipart);
		
		agrario *= aliquotaRivalutazione;
		
		inserisciCampo(quadroA + riga + s_RedditoAgrarioImponibile + modello, agrario);
		AgrarioTassazioneOrdinaria += agrario;
		// Days from every computed row, whatever its title, count toward the 365-day check.
		giorni += D(quadro + riga + "004" + modello);

		if (d_titolo == 5)
			ctrTitolo5++;
		else if (d_titolo == 10)
			ctrTitolo10++;
	}
}
