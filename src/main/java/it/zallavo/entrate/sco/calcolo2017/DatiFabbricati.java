/*
 * Computes a section's building income from a ContenutoDocumento, reading each field through a key
 * made of the section code, a row code, a field suffix and a module code. liquidaSezioneFabbricati
 * walks every module and row of the section. A row with no continuation field starts a new
 * building (fabbricato), and every row with a use code goes to calcolaRiga, which adds its
 * revalued rendita and net canone into per-building totals. At each building boundary,
 * liquidaFabbricato calls calcolaFabbricato to turn those totals into the building's results and
 * rounds them into section totals. azzeraVariabiliFabbricato then clears the per-building state.
 */
package it.zallavo.entrate.sco.calcolo2017;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Instances keep state: the section totals only grow and nothing shown resets them, so running
 * liquidaSezioneFabbricati twice on one instance would double them.
 */
public class DatiFabbricati {

	protected ContenutoDocumento documento;
	String mod1 = "00000001";
	protected String quadro;

	/**
	 * Field suffixes used to build document keys; an empty string disables the feature that reads
	 * that field, as s_Immobili_storici and s_Spese show.
	 */
	String s_Immobili_storici;
	String s_Rendita;
	String s_Utilizzo;
	String s_Giorni;
	String s_Percentuale;
	String s_Canone;
	String s_Spese;
	String s_CasiPart;
	String s_Continuazione;
	String s_EsenzioneIMU;
	String s_CedolareSecca;
	String s_Imponibile;
	String s_ImmobiliNonLocati;
	
	/**
	 * Section totals, summed over buildings as rounded values by liquidaFabbricato;
	 * azzeraVariabiliFabbricato does not touch them.
	 */
	long cedolare_ordinaria = 0;
	long cedolare_agevolata = 0;
	long tassazione_ordinaria = 0;
	long abitazione_principale_IMU = 0;
	long immobili_non_locati = 0;
	long abitazione_principale_NO_IMU = 0;
	/**
	 * Adds 3 for each building made of one row and 5 for each building spanning several rows.
	 */
	long tolleranza_totale = 0 ;
	
	/**
	 * Per-building results, built up by calcolaRiga and calcolaFabbricato and read through the
	 * getters before the next reset.
	 */
	double Imponibile_Fabbricato_Tassazione_Ordinaria = 0;
	double ImponibileFabbricatoCedolareAliquotaOrdinaria = 0;
	double ImponibileFabbricatoCedolareAliquotaAgevolata = 0;
	double Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione = 0;
	double Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria = 0;
	double Reddito_Fabbricato_Non_Assoggettato_aTassazione = 0;

	int primaRiga; // indice prima riga immobili
	int ultimaRiga; // indice ultima riga immobili
	int ultimaRigaFabbricato; // ultima riga del fabbricato corrente
	int ultimoModelloFabbricato; // ultimo modello del fabbricato corrente
	/**
	 * Revaluation percentage applied to every rendita: a value of 105 multiplies it by 1.05.
	 */
	double rivalutazione = 105.0;
	/**
	 * Codes built with Util.aggRc from the use codes of the rows taxed without cedolare secca;
	 * calcolaFabbricato branches on their final values.
	 */
	int flagTipoCalcolo;
	int flagTipoCalcoloAbPrinc;
	/**
	 * IMU exemption code of the building's first row whose use is 1, 5, 6, 11 or 12; it decides
	 * where calcolaFabbricato puts the abitazione principale rendita.
	 */
	int mem_casi_particolari_IMU=0;
	/**
	 * Guards mem_casi_particolari_IMU, so that only the first qualifying row of a building sets
	 * it; reset per building.
	 */
	boolean ab_principale = false;
	/**
	 * When true, rows with a use outside the explicitly handled codes and no cedolare secca still
	 * add their rendita to the ordinary-taxation totals.
	 */
	boolean ires;

	/**
	 * Per-building rendita and canone accumulators, split by regime (ordinary, abitazione
	 * principale, cedolare secca) and by the reduced agevolato variant.
	 */
	double TotaleRenditaTassazioneOrdinaria = 0;
	double TotaleCanoneTassazioneOrdinaria = 0;
	double TotaleRenditaTassazioneOrdinariaAgevolata = 0;
	double TotaleCanoneTassazioneOrdinariaAgevolata = 0;
	double TotaleRenditaAbPrincTassazioneOrdinaria = 0;
	double TotaleCanoneAbPrincTassazioneOrdinaria = 0;
	double TotaleRenditaAbPrincTassazioneOrdinariaAgevolata = 0;
	double TotaleCanoneAbPrincTassazioneOrdinariaAgevolata = 0;
	double TotaleCanoneEquoCanoneZero = 0;
	double TotaleRenditaCedolareOrdinaria = 0;
	double TotaleCanoneCedolareOrdinaria = 0;
	double TotaleRenditaCedolareAgevolata = 0;
	double TotaleCanoneCedolareAgevolata = 0;
	double TotaleRenditaAbPrincCedolare_CanoneLibero = 0;
	double TotaleCanoneAbPrincCedolare_CanoneLibero = 0;
	double TotaleRenditaAbPrincCedolare_CanoneConcordato = 0;
	double TotaleCanoneAbPrincCedolare_CanoneConcordato = 0;
	double TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato = 0;
	
	/**
	 * Only stores its arguments; s_Immobili_storici and s_Spese must not be null, because
	 * calcolaRiga and calcolaLimiteSpesa call equals on them.
	 */
	public DatiFabbricati(ContenutoDocumento documento, String quadro, String s_Immobili_storici, String s_Rendita, String s_Utilizzo, String s_Giorni,
			String s_Percentuale, String s_Canone, String s_Spese, String s_CasiPart,
			String s_Continuazione, String s_EsenzioneIMU, String s_CedolareSecca, String s_Imponibile,String s_ImmobiliNonLocati, 
			int primaRiga, int ultimaRiga,boolean ires) {

		this.documento = documento;
		this.quadro = quadro;
	
		this.s_Immobili_storici = s_Immobili_storici;
		this.s_Rendita= s_Rendita;
		this.s_Utilizzo= s_Utilizzo;
		this.s_Giorni= s_Giorni;
		this.s_Percentuale= s_Percentuale;
		this.s_Canone= s_Canone;
		this.s_Spese= s_Spese;
		this.s_CasiPart= s_CasiPart;
		this.s_Continuazione= s_Continuazione;
		this.s_EsenzioneIMU= s_EsenzioneIMU;
		this.s_CedolareSecca= s_CedolareSecca;
		this.s_Imponibile= s_Imponibile;
		this.s_ImmobiliNonLocati = s_ImmobiliNonLocati;
		
		this.primaRiga = primaRiga;
		this.ultimaRiga = ultimaRiga;
		this.ires=ires;
	}

	/**
	 * Passes empty suffixes for immobili storici, spese, imponibile and immobili non locati, which
	 * turns off the historic-building check and the expense deduction.
	 */
	public DatiFabbricati(ContenutoDocumento documento, String quadro, String s_Rendita, String s_Utilizzo, String s_Giorni,
			String s_Percentuale, String s_Canone, String s_CasiPart,String s_Continuazione, 
			String s_EsenzioneIMU, String s_CedolareSecca,
			int primaRiga, int ultimaRiga,boolean ires) {			
		this(documento, quadro,
				"", s_Rendita, s_Utilizzo, s_Giorni, s_Percentuale, s_Canone, "", s_CasiPart,
				s_Continuazione, s_EsenzioneIMU, s_CedolareSecca, 
				"","",
				primaRiga, ultimaRiga,ires);
	}
	
	/**
	 * Same as the previous constructor, with ires fixed to false.
	 */
	public DatiFabbricati(ContenutoDocumento documento, String quadro, String s_Rendita, String s_Utilizzo, String s_Giorni,
			String s_Percentuale, String s_Canone, String s_CasiPart,String s_Continuazione,
			String s_EsenzioneIMU, String s_CedolareSecca,  int primaRiga, int ultimaRiga) {			
		this(documento, quadro,
				"", s_Rendita, s_Utilizzo, s_Giorni, s_Percentuale, s_Canone, "", s_CasiPart,
				s_Continuazione, s_EsenzioneIMU, s_CedolareSecca, 
				"","",
				primaRiga, ultimaRiga,false);
	}

	/**
	 * Adds one row's rendita and canone to the current building's accumulators and returns both
	 * values; the row's use code (s_Utilizzo) picks every bucket.
	 */
	public double[] calcolaRiga(int indriga, int indmod) {
		double rendita = 0;
		double canone = 0;
		double renditaUtilizzoAgevolato = 0;
		double canoneUtilizzoAgevolato = 0;
		String modello = Util.formNum(8, indmod);
		String riga = Util.formNum(3, indriga);
		boolean isImmobiliStorici = false;
		
		// With an empty suffix the document is never queried and the row counts as non-historic.
		if (!s_Immobili_storici.equals("")
				&& documento.L(quadro + riga + s_Immobili_storici + modello) != 0) {
			isImmobiliStorici = true;
		}

		if ((documento.L(quadro + riga + s_Utilizzo + modello) == 1 ||
				documento.L(quadro + riga + s_Utilizzo + modello) == 5 ||
				documento.L(quadro + riga + s_Utilizzo + modello) == 6 ||
				documento.L(quadro + riga + s_Utilizzo + modello) == 11 ||
				documento.L(quadro + riga + s_Utilizzo + modello) == 12) && ab_principale==false) {
			// Done before the rendita steps, so a later row of the same building cannot replace
			// the exemption code.
			this.mem_casi_particolari_IMU=documento.I(quadro + riga + s_EsenzioneIMU + modello);
			ab_principale=true;
		}

		// Records the last row processed, which liquidaFabbricato uses to tell single-row
		// buildings apart.
		ultimaRigaFabbricato = indriga;
		ultimoModelloFabbricato = indmod;
		// Example: rendita 1000, 365 days, share 50 gives 1000 * 365/365 * 50/100 * 105/100 = 525.
		rendita = documento.D(quadro + riga + s_Rendita + modello) * documento.D(quadro + riga + s_Giorni + modello) / 365
				* documento.D(quadro + riga + s_Percentuale + modello) / 100 * rivalutazione / 100;
		// Use 2 on a non-historic building raises the rendita by a third: 525 becomes 700.
		if (documento.D(quadro + riga + s_Utilizzo + modello) == 2 && isImmobiliStorici==false) {
			rendita = rendita * 4 / 3;

		} else {
			// Use 9 with special case 1 zeroes the rendita, and use 15 keeps 70% of it (525
			// becomes 367.5).
			if (documento.D(quadro + riga + s_Utilizzo + modello) == 9
					&& documento.D(quadro + riga + s_CasiPart + modello) == 1) {
				rendita = 0;
			} else if (documento.D(quadro + riga + s_Utilizzo + modello) == 15) {
				rendita = rendita * 0.7;
			} else if (documento.D(quadro + riga + s_Utilizzo + modello) == 16 || documento.D(quadro + riga + s_Utilizzo + modello) == 17) {
				// rendita non ragguagliata
				rendita = documento.D(quadro + riga + s_Rendita + modello);
			}
		} 
		// START RENDITA
		if (documento.L(quadro + riga + s_Utilizzo + modello) == 1 || documento.L(quadro + riga + s_Utilizzo + modello) == 5) {
			// ABITAZIONE PRINCIPALE
			if (documento.L(quadro + riga + s_EsenzioneIMU + modello) == 0) {
				 // Uses 1 and 5 go to abitazione principale: taxed ordinarily when the exemption
				 // code is 0, otherwise put in the non-taxed total.
				 Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += rendita;
			} else
				 Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += rendita;
		} else if (documento.L(quadro + riga + s_Utilizzo + modello) == 6) {
			// rendita ripartita a metà
			if (documento.L(quadro + riga + s_EsenzioneIMU + modello) == 0) {
				 	// Use 6 sends half the rendita to abitazione principale and half to the
				 	// general totals; with rendita 700, each gets 350.
				 	Imponibile_Fabbricato_Tassazione_Ordinaria += rendita/2;
				    Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += rendita/2;
				} else {
					Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita/2;
					Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += rendita/2;
			}	
        } else if (documento.L(quadro + riga + s_Utilizzo + modello) == 2 ||
        		documento.L(quadro + riga + s_Utilizzo + modello) == 9||
        		documento.L(quadro + riga + s_Utilizzo + modello) == 10||
        		documento.L(quadro + riga + s_Utilizzo + modello) == 15) {
        	// Exemption code 0 puts the rendita in the non-taxed total, 1 in the ordinary taxable
        	// one, and 3 splits it in half; any other code adds nothing.
        	if (documento.L(quadro + riga + s_EsenzioneIMU + modello) == 0) {
        		Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita;
        	} else if (documento.L(quadro + riga + s_EsenzioneIMU + modello) == 1) {
        		Imponibile_Fabbricato_Tassazione_Ordinaria += rendita;
        	} else if (documento.L(quadro + riga + s_EsenzioneIMU + modello) == 3) {
        		Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita/2;
        		Imponibile_Fabbricato_Tassazione_Ordinaria += rendita/2;
        	}
        } else if (documento.L(quadro + riga + s_Utilizzo + modello) == 16) {
        	// Uses 16 and 17 carry the unadjusted rendita set above, all taxable for 16 and all
        	// non-taxed for 17.
        	Imponibile_Fabbricato_Tassazione_Ordinaria += rendita;
        } else if (documento.L(quadro + riga + s_Utilizzo + modello) == 17) {
        	Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita;
        } 

		// START CANONE
		double percentualeCanone = documento.D(quadro + riga + s_Percentuale + modello) /100;
		// Special case 5 counts the whole canone whatever the ownership share.
		if(documento.D(quadro + riga + s_CasiPart + modello) == 5){
			percentualeCanone = 1;
        }
		canone = documento.D(quadro + riga + s_Canone + modello) * percentualeCanone;
		// Subtracts the deductible expenses; example: canone 10000 at 50% gives 5000, minus a
		// limit of 800, leaving 4200.
		canone -= calcolaLimiteSpesa(riga, modello);
		// Expenses larger than the canone are clamped so the canone cannot go negative.
		if (canone < 0) {
			canone = 0;
		}
		if(documento.D(quadro + riga + s_Utilizzo + modello) == 4 &&
				documento.D(quadro + riga + s_CasiPart + modello) == 4 && 
				documento.I(quadro + riga + s_CedolareSecca + modello)==0 && 
				canone==0){
			// Collects the rendita of use-4 rows with special case 4, no cedolare and zero canone;
			// calcolaFabbricato may use it as the taxable amount.
			TotaleCanoneEquoCanoneZero += rendita;
		}
		
		if (documento.D(quadro + riga + s_Utilizzo + modello) == 8 ||
				documento.D(quadro + riga + s_Utilizzo + modello) == 12 ||
				documento.D(quadro + riga + s_Utilizzo + modello) == 14 ) {
			// Uses 8, 12 and 14 get a 30% reduction: a rendita of 525 becomes 367.5 and a canone
			// of 4200 becomes 2940.
			renditaUtilizzoAgevolato = rendita * (1 - 0.3);
			canoneUtilizzoAgevolato = canone * (1 - 0.3);
		}
		else {
			renditaUtilizzoAgevolato = rendita;
			canoneUtilizzoAgevolato = canone;
		}
		
		// Without cedolare secca, uses 3, 4, 8 and 14 feed the ordinary totals, 11 and 12 the
		// abitazione principale ones, and all other uses go to impostaVariabiliAltriCasi.
		if (documento.I(quadro + riga + s_CedolareSecca + modello) == 0) {
			// SENZA CEDOLARE SECCA
			if (documento.D(quadro + riga + s_Utilizzo + modello) == 3 ||
					documento.D(quadro + riga + s_Utilizzo + modello) == 4 ||
					documento.D(quadro + riga + s_Utilizzo + modello) == 8  ||
					documento.D(quadro + riga + s_Utilizzo + modello) == 14) {
				TotaleRenditaTassazioneOrdinaria += rendita;
		        TotaleCanoneTassazioneOrdinaria += canone;
		        TotaleRenditaTassazioneOrdinariaAgevolata += renditaUtilizzoAgevolato;
		        TotaleCanoneTassazioneOrdinariaAgevolata += canoneUtilizzoAgevolato;
			} else if (documento.D(quadro + riga + s_Utilizzo + modello) == 11 || 
					documento.D(quadro + riga + s_Utilizzo + modello) == 12) { // abitazione principale locata
				TotaleRenditaAbPrincTassazioneOrdinaria += rendita;
		        TotaleCanoneAbPrincTassazioneOrdinaria += canone;
		        TotaleRenditaAbPrincTassazioneOrdinariaAgevolata += renditaUtilizzoAgevolato;
		        TotaleCanoneAbPrincTassazioneOrdinariaAgevolata += canoneUtilizzoAgevolato;
			}  else {
				impostaVariabiliAltriCasi(rendita, renditaUtilizzoAgevolato);
			}
		} else if(documento.D(quadro + riga + s_Utilizzo + modello) == 8){
			// With cedolare secca, use 8 goes to the reduced rate, 11 to abitazione principale at
			// free rent, 12 to abitazione principale at agreed rent, and anything else to the
			// ordinary rate.
			TotaleRenditaCedolareAgevolata += rendita;
			TotaleCanoneCedolareAgevolata += canone;
			}
				else if(documento.D(quadro + riga + s_Utilizzo + modello) == 11){ 
					TotaleRenditaAbPrincCedolare_CanoneLibero += rendita;
					TotaleCanoneAbPrincCedolare_CanoneLibero += canone;
					}
				else if(documento.D(quadro + riga + s_Utilizzo + modello) == 12){ 
	                TotaleRenditaAbPrincCedolare_CanoneConcordato += rendita;
	                TotaleCanoneAbPrincCedolare_CanoneConcordato += canone;
	                // Also keeps 70% of the rendita, which calcolaFabbricato uses when the rendita
	                // exceeds the agreed canone.
	                TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato += rendita*0.7;
					} else {
						TotaleRenditaCedolareOrdinaria += rendita;
						TotaleCanoneCedolareOrdinaria += canone;
					}
		

		// AGGIORNAMENTO FLAG TIPO CALCOLO (solo senza cedolare secca)
		if (documento.I(quadro + riga + s_CedolareSecca + modello) == 0) {
			if (documento.D(quadro + riga + s_Utilizzo + modello) == 4) {
				// Updated only for rows without cedolare secca; rows taxed with cedolare secca
				// never change the flags.
				flagTipoCalcolo = Util.aggRc(flagTipoCalcolo, 1);
			}
			if (documento.D(quadro + riga + s_Utilizzo + modello) == 3) {
				flagTipoCalcolo = Util.aggRc(flagTipoCalcolo, 3);
			}
			if (documento.D(quadro + riga + s_Utilizzo + modello) == 8 || documento.D(quadro + riga + s_Utilizzo + modello) == 14) {
				flagTipoCalcolo = Util.aggRc(flagTipoCalcolo, 4);
			}
			if (documento.D(quadro + riga + s_Utilizzo + modello) == 11) {
				flagTipoCalcoloAbPrinc = Util.aggRc(flagTipoCalcoloAbPrinc, 1);
			}
			if (documento.D(quadro + riga + s_Utilizzo + modello) == 12) {
				flagTipoCalcoloAbPrinc = Util.aggRc(flagTipoCalcoloAbPrinc, 2);
			}
		}

		// liquidaSezioneFabbricati ignores this array; the accumulators changed above carry the
		// effect.
		return new double[] { rendita, canone };
	}

	/**
	 * Returns the expense amount to subtract from the canone, or 0 when no expense suffix is
	 * configured.
	 */
	private double calcolaLimiteSpesa(String riga, String modello) {
		if(s_Spese.equals("")){
			return 0;
		}
		double limiteSpesa = 0;
		// Reads the canone and expense fields under the RB prefix; example: canone 10000 gives
		// round(1500) + 1 = 1501, and expenses of 800 cap the result at 800.
		limiteSpesa = Math.round(0.15 * documento.D("RB" + riga + s_Canone + modello)) + 1;
		limiteSpesa = Math.min(limiteSpesa, documento.D("RB" + riga + s_Spese + modello));
		return limiteSpesa;
	}
	
	/**
	 * Counts the rendita only when ires is set; the canone is not added in this case.
	 */
	private void impostaVariabiliAltriCasi(double rendita, double renditaUtilizzoAgevolato) {
		if (ires) {
			TotaleRenditaTassazioneOrdinaria += rendita;
			TotaleRenditaTassazioneOrdinariaAgevolata += renditaUtilizzoAgevolato;
		}
	}
	
	/**
	 * Turns the building's accumulators into its results; several results use +=, so it must run
	 * exactly once per building, between the last calcolaRiga and the reset.
	 */
	public void calcolaFabbricato() {
		// Cedolare secca income is the larger of rendita and canone; for example, rendita 600 and
		// canone 900 give 900.
		ImponibileFabbricatoCedolareAliquotaOrdinaria = Math.max(TotaleRenditaCedolareOrdinaria, TotaleCanoneCedolareOrdinaria);
		ImponibileFabbricatoCedolareAliquotaAgevolata = Math.max(TotaleRenditaCedolareAgevolata, TotaleCanoneCedolareAgevolata);
		
		// At free rent the abitazione principale keeps the rendita when it is at least the canone;
		// otherwise the canone is taxed at the ordinary cedolare rate.
		if (TotaleRenditaAbPrincCedolare_CanoneLibero >= TotaleCanoneAbPrincCedolare_CanoneLibero) {
			if (this.mem_casi_particolari_IMU==0) {
				this.Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += TotaleRenditaAbPrincCedolare_CanoneLibero;
			} else {
				this.Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += TotaleRenditaAbPrincCedolare_CanoneLibero;
			}
		} else {
			ImponibileFabbricatoCedolareAliquotaOrdinaria += TotaleCanoneAbPrincCedolare_CanoneLibero;
		}
		// At agreed rent the rendita reduced to 70% is kept; example: rendita 1000 and canone 800
		// add 700 to the abitazione principale.
		if (TotaleRenditaAbPrincCedolare_CanoneConcordato >= TotaleCanoneAbPrincCedolare_CanoneConcordato) {
			if (this.mem_casi_particolari_IMU == 0) {
			this.Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato;
			} else {
				this.Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato; 
			}
		} else {
			ImponibileFabbricatoCedolareAliquotaAgevolata += TotaleCanoneAbPrincCedolare_CanoneConcordato;
		}

		// When the rendita wins, its reduced value always goes to abitazione principale; when the
		// canone wins, flag value 2 uses the reduced canone and any other nonzero value uses the
		// full canone.
		if (flagTipoCalcoloAbPrinc != 0) {
			if (TotaleRenditaAbPrincTassazioneOrdinaria >= TotaleCanoneAbPrincTassazioneOrdinaria) {
				if (this.mem_casi_particolari_IMU == 0)
					this.Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += TotaleRenditaAbPrincTassazioneOrdinariaAgevolata; 
				else this.Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += TotaleRenditaAbPrincTassazioneOrdinariaAgevolata; 
			} else if (flagTipoCalcoloAbPrinc == 2) {
				this.Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleCanoneAbPrincTassazioneOrdinariaAgevolata;
			} else
				this.Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleCanoneAbPrincTassazioneOrdinaria;
		}

		// With no canone and a flag of at most 1, the equo canone rendita becomes taxable, but
		// only if the building has no other income of any kind.
		if (TotaleCanoneTassazioneOrdinaria==0 && flagTipoCalcolo <= 1) {
			if (TotaleCanoneEquoCanoneZero > 0 && 
					Imponibile_Fabbricato_Tassazione_Ordinaria == 0 && 
					Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione == 0 && 
					Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria == 0  
					&& Reddito_Fabbricato_Non_Assoggettato_aTassazione == 0) {
				Imponibile_Fabbricato_Tassazione_Ordinaria = TotaleCanoneEquoCanoneZero;
			}
		} else if (flagTipoCalcolo == 4) {
			// Flag 4 compares the full totals but adds the reduced value of the larger one:
			// rendita 1000 against canone 1200 adds 840.
			if (TotaleRenditaTassazioneOrdinaria >= TotaleCanoneTassazioneOrdinaria) {
				this.Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleRenditaTassazioneOrdinariaAgevolata;
			} else {
				this.Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleCanoneTassazioneOrdinariaAgevolata;
			}
		} else if (flagTipoCalcolo == 3) {
			// Flag 3 adds the larger of the full rendita and canone; flag values other than those
			// tested add nothing here.
			Imponibile_Fabbricato_Tassazione_Ordinaria += Math.max(TotaleRenditaTassazioneOrdinaria, TotaleCanoneTassazioneOrdinaria);
		} else if (flagTipoCalcolo == 1) {
			// Flag 1 taxes the canone alone, even when it is below the rendita.
			Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleCanoneTassazioneOrdinaria;
		}
	}

	/**
	 * Clears everything tied to one building, but not the section totals or tolleranza_totale.
	 */
	public void azzeraVariabiliFabbricato() {
		mem_casi_particolari_IMU=0;
		ab_principale = false;
		ultimaRigaFabbricato = 0;
        ultimoModelloFabbricato = 0;
		flagTipoCalcolo = 0; 
		flagTipoCalcoloAbPrinc = 0;
		TotaleRenditaTassazioneOrdinaria = 0;
	    TotaleCanoneTassazioneOrdinaria = 0;
	    TotaleRenditaTassazioneOrdinariaAgevolata = 0;
	    TotaleCanoneTassazioneOrdinariaAgevolata = 0;
	    TotaleRenditaAbPrincTassazioneOrdinaria = 0;
	    TotaleCanoneAbPrincTassazioneOrdinaria = 0;
	    TotaleRenditaAbPrincTassazioneOrdinariaAgevolata = 0;
	    TotaleCanoneAbPrincTassazioneOrdinariaAgevolata = 0;
	    TotaleCanoneEquoCanoneZero = 0;
	    TotaleRenditaCedolareOrdinaria = 0;
	    TotaleCanoneCedolareOrdinaria = 0;
	    TotaleRenditaCedolareAgevolata = 0;
	    TotaleCanoneCedolareAgevolata = 0;
	    TotaleRenditaAbPrincCedolare_CanoneLibero = 0;
	    TotaleCanoneAbPrincCedolare_CanoneLibero = 0;
	    TotaleRenditaAbPrincCedolare_CanoneConcordato = 0;
	    TotaleCanoneAbPrincCedolare_CanoneConcordato = 0;
	    TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato = 0;
	    Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione = 0;
		Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria = 0;
		Reddito_Fabbricato_Non_Assoggettato_aTassazione = 0;
		Imponibile_Fabbricato_Tassazione_Ordinaria = 0;
		ImponibileFabbricatoCedolareAliquotaOrdinaria = 0;
		ImponibileFabbricatoCedolareAliquotaAgevolata = 0;
	}

	public double getImponibile_Fabbricato_Tassazione_Ordinaria() {
		return Imponibile_Fabbricato_Tassazione_Ordinaria;
	}

	public double getImponibileFabbricatoCedolareAliquotaAgevolata() {
		return ImponibileFabbricatoCedolareAliquotaAgevolata;
	}

	public double getImponibileFabbricatoCedolareAliquotaOrdinaria() {
		return ImponibileFabbricatoCedolareAliquotaOrdinaria;
	}

	public double getReddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione() {
		return this.Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione;
	}

	public double getReddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria() {
		return this.Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria;
	}

	public double getReddito_Fabbricato_Non_Assoggettato_aTassazione() {
		return this.Reddito_Fabbricato_Non_Assoggettato_aTassazione;
	}

	public int getUltimaRigaFabbricato() {
		return ultimaRigaFabbricato;
	}
	
	public int getUltimoModelloFabbricato() {
		return ultimoModelloFabbricato;
	}
		
	public void liquidaSezioneFabbricati() {
	int primaRigaFabbricato = 0;
	int primoModelloFabbricato = 0;
	
		// The row range is repeated in every module, so a building can carry on across modules
		// through continuation rows.
		for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro(quadro); indmod++) {
			// ciclo su tutti i moduli del quadro
			String mioModello = Util.formNum(8, indmod);

			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				// ciclo su tutte le righe
				String miaRiga = Util.formNum(3, indriga);
				// esiste quadro, riga, modello?
				if (documento.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello)) {
					// esiste riga continuazione?
					if (!documento.dich.esisteCampo(quadro + miaRiga + s_Continuazione + mioModello)) {
						// Row index 0 stands for "no building open yet", so primaRiga must be at
						// least 1 for the first boundary to settle correctly.
						if(primaRigaFabbricato != 0)
							liquidaFabbricato(primaRigaFabbricato, primoModelloFabbricato);
						
						// The previous building must be settled before the reset, because the
						// reset clears the results liquidaFabbricato reads.
						primaRigaFabbricato = indriga;
						primoModelloFabbricato = indmod;
						azzeraVariabiliFabbricato();
					}
					// tipo utilizzo presente
					if (documento.L(quadro + miaRiga + s_Utilizzo + mioModello) > 0) {
						// Rows without a use code still count as building boundaries but add no
						// amounts.
						calcolaRiga(indriga, indmod);
					}
				}
			}
		}
		// Settles the last open building, which no following boundary row would close.
		liquidaFabbricato(primaRigaFabbricato, primoModelloFabbricato);
	}

	/**
	 * Counts rows with a use code whose continuation field reads as 0, looking at the same module
	 * and row range as liquidaSezioneFabbricati.
	 */
	public int calcolaNumeroFabbricati() {
		int totale = 0;
	for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro(quadro); indmod++) {
		String modello = Util.formNum(8, indmod);
		for (int indriga = this.primaRiga; indriga <= this.ultimaRiga; indriga++) {
			String riga = Util.formNum(3, indriga);
			if ((documento.L(quadro + riga + s_Utilizzo + modello) > 0) &&
					(documento.L(quadro + riga + s_Continuazione + modello) == 0)) {
				totale++;
			}
		}	
	}
	return totale;
	}
	
	/**
	 * Finalizes one building and adds its rounded results to the section totals; a reset must
	 * follow before the next building's rows.
	 */
	private void liquidaFabbricato(int primaRigaFabbricato, int primoModelloFabbricato) {
		calcolaFabbricato();
		// Each result is rounded on its own before being added, so the section totals are sums of
		// per-building rounded values.
		cedolare_ordinaria += Math.round(getImponibileFabbricatoCedolareAliquotaOrdinaria());
		cedolare_agevolata += Math.round(getImponibileFabbricatoCedolareAliquotaAgevolata());
		tassazione_ordinaria += Math.round(getImponibile_Fabbricato_Tassazione_Ordinaria());
		abitazione_principale_IMU += Math.round(getReddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione());
		immobili_non_locati += Math.round(getReddito_Fabbricato_Non_Assoggettato_aTassazione());
		abitazione_principale_NO_IMU += Math.round(getReddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria());
		int tolleranza = 5;
		// A building counts as single-row when its first row and module match the last row and
		// module processed by calcolaRiga.
		if (primoModelloFabbricato == ultimoModelloFabbricato && primaRigaFabbricato == ultimaRigaFabbricato) {
			tolleranza = 3;
		}
		tolleranza_totale += tolleranza;
	}
	
	public long getTotaleRedditoCedolareOrdinaria() {
	    return cedolare_ordinaria;
	}

	public long getTotaleRedditoCedolareAgevolata() {
	    return cedolare_agevolata;
	}

	public long getTotaleRedditoTassazioneOrdinaria() {
		return tassazione_ordinaria;
	}
	
	public long getTotaleRedditoAbitazionePrincipaleIMU() {
		return abitazione_principale_IMU;
	}
	
	public long getTotaleRedditoImmobiliNonLocati() {
		return immobili_non_locati;
	}
	
	public long getTotaleRedditoAbitazionePrincipaleNO_IMU() {
		return abitazione_principale_NO_IMU;
	}

}
