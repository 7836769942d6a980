/*
 * Computes building income figures for one section of a declaration. liquidaSezioneFabbricati
 * walks every row of the section across all modules and groups rows into buildings: a row without
 * its continuation field starts a new building. calcolaRiga adds each row's rendita and canone
 * into per-building totals, split by the cedolare code and the usage code of the row.
 * calcolaFabbricato turns those totals into taxable amounts. liquidaFabbricato then adds them,
 * rounded, to long running sums that the getTotale getters return. Per-building state must be
 * cleared by azzeraVariabiliFabbricato before a building's rows, and calcolaFabbricato must run
 * only once after them, because it adds with += into its outputs.
 */
package it.zallavo.entrate.dic.calcolo2026;

import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class DatiFabbricati
{
	/**
	 * Every value is read from this document through keys built as quadro + row + field code +
	 * module.
	 */
	protected ContenutoDocumento documento;
	
	String mod1 = "00000001";
	/**
	 * Key prefix for every read except calcolaLimiteSpesa, which always reads from "RB".
	 */
	protected String quadro;
	
	/**
	 * Field codes appended to the row part of each key. An empty s_Immobili_storici or s_Spese
	 * turns off the historical-building check or the expense deduction; the shorter constructors
	 * pass "" for both.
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
	 * Running sums over all buildings, grown by liquidaFabbricato; azzeraVariabiliFabbricato
	 * leaves them untouched, so they keep growing across buildings and calls.
	 */
	long cedolare_ordinaria = 0;
	long cedolare_agevolata = 0;
	long cedolare_26 = 0;
	long tassazione_ordinaria = 0;
	long abitazione_principale_IMU = 0;
	long immobili_non_locati = 0;
	long abitazione_principale_NO_IMU = 0;
	/**
	 * Grows by 3 for each building made of a single row and by 5 for any other building.
	 */
	long tolleranza_totale = 0;
	  
	/**
	 * Per-building results, filled by calcolaRiga and calcolaFabbricato and cleared by
	 * azzeraVariabiliFabbricato.
	 */
	double Imponibile_Fabbricato_Tassazione_Ordinaria = 0;
	double ImponibileFabbricatoCedolareAliquotaOrdinaria = 0;
	double ImponibileFabbricatoCedolareAliquotaAgevolata = 0;
	double ImponibileFabbricatoCedolareAliquota26 = 0;
	double Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione = 0;
	double Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria = 0;
	double Reddito_Fabbricato_Non_Assoggettato_aTassazione = 0;
	
	/**
	 * primaRiga and ultimaRiga are the inclusive row bounds scanned in every module;
	 * ultimaRigaFabbricato and ultimoModelloFabbricato hold the last position passed to
	 * calcolaRiga.
	 */
	int primaRiga;
	int ultimaRiga;
	int ultimaRigaFabbricato;
	int ultimoModelloFabbricato;
	/**
	 * Applied as rivalutazione/100, so every rendita except usage 16 and 17 is multiplied by 1.05.
	 */
	double rivalutazione = 105.0;
 
	  
	// tipo di calcolo per le righe in tassazione ordinaria:
	// 1: tassazione ordinaria sul canone (utilizzo 4)
	// 3: tassazione ordinaria sul max tra canone e rendita (utilizzo 3)
	// 4: rendita o canone agevolati al 70% (utilizzo 8 e 14)
	int flagTipoCalcolo;
	/**
	 * Updated for rows without cedolare with usage 11 or 12; calcolaFabbricato only tests whether
	 * it is nonzero or equal to 2.
	 */
	int flagTipoCalcoloAbPrinc;
	
	/**
	 * Holds the EsenzioneIMU value of the first row in the building with usage 1, 5, 6, 11 or 12;
	 * ab_principale latches so that later rows do not overwrite it.
	 */
	int mem_casi_particolari_IMU = 0;
	boolean ab_principale = false;

	/**
	 * When true, rows without cedolare whose usage falls in no listed group still add their
	 * rendita to the ordinary totals.
	 */
	boolean ires;
  
  /**
   * Totals for rows without cedolare and usage 3, 4, 8 or 14; the Agevolata pair holds 70% of the
   * amounts for usage 8 and 14.
   */
  double TotaleRenditaTassazioneOrdinaria = 0;
  double TotaleCanoneTassazioneOrdinaria = 0;
  double TotaleRenditaTassazioneOrdinariaAgevolata = 0;
  double TotaleCanoneTassazioneOrdinariaAgevolata = 0;
  
  /**
   * Same split for rows without cedolare and usage 11 or 12; only the usage 12 amounts are cut to
   * 70% in the Agevolata pair.
   */
  double TotaleRenditaAbPrincTassazioneOrdinaria = 0;
  double TotaleCanoneAbPrincTassazioneOrdinaria = 0;
  double TotaleRenditaAbPrincTassazioneOrdinariaAgevolata = 0;
  double TotaleCanoneAbPrincTassazioneOrdinariaAgevolata = 0;
  /**
   * Rendita of rows with usage 4, casi particolari 4 or 7, no cedolare and a canone that is zero
   * after expenses.
   */
  double TotaleCanoneEquoCanoneZero = 0;
  
  /**
   * Totals for rows with a nonzero cedolare code, split by usage code and by whether that code is
   * 3.
   */
  double TotaleRenditaCedolareOrdinaria = 0;
  double TotaleCanoneCedolareOrdinaria = 0;
  double TotaleRenditaCedolareAgevolata = 0;
  double TotaleCanoneCedolareAgevolata = 0;
  
  double TotaleRenditaAbPrincCedolare_CanoneLibero = 0;
  double TotaleCanoneAbPrincCedolare_CanoneLibero = 0;
  double TotaleRenditaAbPrincCedolare_CanoneConcordato = 0;
  double TotaleCanoneAbPrincCedolare_CanoneConcordato = 0;
  double TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato = 0;
  double TotaleRenditaCedolare26 = 0;
  double TotaleCanoneCedolare26 = 0;
  double TotaleRenditaAbPrincCedolare26_CanoneLibero = 0;
  double TotaleCanoneAbPrincCedolare26_CanoneLibero = 0;


	/**
	 * Stores the references as given; nothing is read from the document until a calcola method
	 * runs.
	 */
	public DatiFabbricati(ContenutoDocumento cdoc,String q,
			String simmobili_storici, 
			String srendita, String sUtilizzo, 
			String sGiorni, String sPercentuale, String sCanone,
			String sspese, String scasiParticolari,
			String sRCont, String sEsenzioneIMU,
			String sCedolareSecca,
			String simponibile,
			String Immobili_non_locati,
			int primaRiga, int ultimaRiga, boolean ires)
	{
		documento = cdoc;
 
		quadro=q;
		s_Immobili_storici=simmobili_storici;
		s_Rendita=srendita;
		s_Utilizzo=sUtilizzo;
		s_Giorni=sGiorni;
		s_Percentuale=sPercentuale;
		s_Canone=sCanone;
		s_Spese=sspese;
		s_CasiPart=scasiParticolari;
		s_Continuazione=sRCont;
		s_EsenzioneIMU=sEsenzioneIMU;
		s_CedolareSecca=sCedolareSecca;
		s_Imponibile=simponibile;
		s_ImmobiliNonLocati=Immobili_non_locati;
		this.primaRiga=primaRiga;
		this.ultimaRiga=ultimaRiga;
		this.ires=ires;
	}

	public DatiFabbricati(ContenutoDocumento cdoc,
			String quadro  , 
			String srendita, String sUtilizzo, 
			String sGiorni, String sPercentuale, String sCanone,
			String scasiParticolari,
			String sRCont, String sEsenzioneIMU,
			String sCedolareSecca, 
			int primaRiga, int ultimaRiga, boolean ires)

	{
			// Passes "" for the historical, expense, imponibile and non-let field codes, which
			// turns off the historical check and the expense deduction.
			this(cdoc,quadro,"",srendita,sUtilizzo,sGiorni,sPercentuale,sCanone,"",scasiParticolari,sRCont,sEsenzioneIMU,sCedolareSecca,"","",primaRiga,ultimaRiga, ires);
		}
	
	public DatiFabbricati(ContenutoDocumento cdoc,
			String quadro  , 
			String srendita, String sUtilizzo, 
			String sGiorni, String sPercentuale, String sCanone,
			String scasiParticolari,
			String sRCont, String sEsenzioneIMU,
			String sCedolareSecca, 
			int primaRiga, int ultimaRiga)
	{
		// Same as the constructor above, with ires set to false.
		this(cdoc,quadro,"",srendita,sUtilizzo,sGiorni,sPercentuale,sCanone,"",scasiParticolari,sRCont,sEsenzioneIMU,sCedolareSecca,"","",primaRiga,ultimaRiga,false);
	}
 
	
	/**
	 * Processes one row: it returns {rendita, canone} for the row and also adds them into the
	 * per-building totals and flags. For example, rendita 1000 for 365 days at percentage 50 gives
	 * 1000*365/365*50/100*105/100 = 525; usage 2 on a non-historical building then raises it to
	 * 700.
	 */
	public double [] calcolaRiga( int indriga, int indmod )
	{
		double rendita=0, canone=0;

		double renditaUtilizzoAgevolato=0;
		double canoneUtilizzoAgevolato=0;

		String modello=Util.formNum( 8,indmod);
		String riga=Util.formNum(3,indriga);

		// Immobili Storici
		boolean isImmobiliStorici=false; 
		if (!s_Immobili_storici.equals(""))
		{
			if ( documento.L( quadro+riga+s_Immobili_storici+modello)!=0)
				isImmobiliStorici=true;
		}

		// Only the first matching row of a building fixes mem_casi_particolari_IMU, until
		// azzeraVariabiliFabbricato clears ab_principale.
		if ( ( documento.L( quadro+riga+s_Utilizzo+modello) == 1 ||
				documento.L( quadro+riga+s_Utilizzo+modello) == 5 ||
				documento.L( quadro+riga+s_Utilizzo+modello) == 6 ||
				documento.L( quadro+riga+s_Utilizzo+modello) == 11 || 
				documento.L( quadro+riga+s_Utilizzo+modello) == 12 ) && !ab_principale)
		{
			mem_casi_particolari_IMU=documento.I(quadro+riga+s_EsenzioneIMU+modello);
			ab_principale=true;
		}

		// Kept so that liquidaFabbricato can tell a single-row building from a longer one.
		ultimaRigaFabbricato=indriga;
		ultimoModelloFabbricato=indmod;

		rendita = documento.D(quadro+riga+s_Rendita+modello) * documento.D(quadro+riga+s_Giorni+modello)/365;

		rendita=rendita * documento.D( quadro+riga+s_Percentuale+modello)/100
		* rivalutazione/100;

		// maggiorazione rendita 4/3 e aliquota 7/10
		if (documento.D(quadro+riga+s_Utilizzo+modello)==2 && !isImmobiliStorici)
		{
			rendita*=4.0/3.0;
		}
		else
		{
			if (documento.D(quadro+riga+s_Utilizzo+modello)==9 && documento.D(quadro+riga+s_CasiPart+modello) ==1)
			{
				rendita=0;
			}
			else
			{
				if (documento.D(quadro+riga+s_Utilizzo+modello)==15)
				{
					rendita=rendita*0.70;  
				}
				else
				{
					if (documento.D(quadro+riga+s_Utilizzo+modello)==16 || documento.D(quadro+riga+s_Utilizzo+modello)==17)
					{
						rendita=documento.D(quadro+riga+s_Rendita+modello);
					}
				}
			}  
		}

		// Abitazione Principale
		if(documento.L(quadro + riga + s_Utilizzo + modello) == 1 ||
				documento.L(quadro + riga + s_Utilizzo + modello) == 5)
		{
			// Usage 6 splits the rendita in half between two results. For usage 2, 9, 10 and 15,
			// any EsenzioneIMU value other than 0, 1 or 3 adds nothing here; with value 3 a
			// rendita of 700 puts 350 in each result.
			if(documento.L(quadro + riga + s_EsenzioneIMU + modello) == 0)
				Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += rendita;
			else
				Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += rendita;
		} 
		else if(documento.L(quadro + riga + s_Utilizzo + modello) == 6)
		{
			if(documento.L(quadro + riga + s_EsenzioneIMU + modello) == 0)
			{
				Imponibile_Fabbricato_Tassazione_Ordinaria += rendita / 2;
				Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += rendita / 2;
			}
			else
			{
				Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita / 2;
				Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += rendita / 2;
			}
		}
		else if(documento.L(quadro + riga + s_Utilizzo + modello) == 2 ||
				documento.L(quadro + riga + s_Utilizzo + modello) == 9 ||
				documento.L(quadro + riga + s_Utilizzo + modello) == 10 ||
				documento.L(quadro + riga + s_Utilizzo + modello) == 15)
		{
			if(documento.L(quadro + riga + s_EsenzioneIMU + modello) == 0)
				Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita;
			else if(documento.L(quadro + riga + s_EsenzioneIMU + modello) == 1)
				Imponibile_Fabbricato_Tassazione_Ordinaria += rendita;
			else if(documento.L(quadro + riga + s_EsenzioneIMU + modello) == 3)
			{
				Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita / 2;
				Imponibile_Fabbricato_Tassazione_Ordinaria += rendita / 2;
			}
		}
		else if(documento.L(quadro + riga + s_Utilizzo + modello) == 16)
			Imponibile_Fabbricato_Tassazione_Ordinaria += rendita;
		else if(documento.L(quadro + riga + s_Utilizzo + modello) == 17)
			Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita;

		double percentualeCanone= documento.D(quadro+riga+s_Percentuale+modello)/100;
		
		// Casi particolari 5 and 8 take the whole canone regardless of percentage: canone 6000 at
		// 50% gives 3000, or 6000 with case 5.
		int casiParticolari=documento.I(quadro+riga+s_CasiPart+modello);
		if(casiParticolari==5 || casiParticolari==8)
		percentualeCanone=1.0;
		
		canone= documento.D(quadro+riga+s_Canone+modello) * percentualeCanone;

		// The expense deduction comes after the percentage is applied, and the result is clamped
		// at zero so that expenses can never make the canone negative.
		canone-= calcolaLimiteSpesa(riga, modello);

		if(canone < 0)
		canone = 0;
		
		// Checked after the clamp, so a canone fully absorbed by expenses also counts as zero
		// here.
		if (documento.D(quadro+riga+s_Utilizzo+modello)==4 &&
		(casiParticolari==4 || casiParticolari==7) && 
		documento.I(quadro+riga+s_CedolareSecca+modello) ==0 && canone == 0)
		TotaleCanoneEquoCanoneZero += rendita;
			
		
			// Usage 12 is reduced here too, although only the no-cedolare branch reads the reduced
			// values; the cedolare branch computes its own 70% for usage 12.
			if (documento.D(quadro+riga+s_Utilizzo+modello)==8 || documento.D(quadro+riga+s_Utilizzo+modello)==12 || documento.D(quadro+riga+s_Utilizzo+modello)==14)
			{
				renditaUtilizzoAgevolato=rendita*.7;
				canoneUtilizzoAgevolato=canone*.7;
			}
			else
			{
				renditaUtilizzoAgevolato=rendita;
				canoneUtilizzoAgevolato=canone;
			}

			// A cedolare value of 0 means ordinary taxation; any other value takes the cedolare
			// branch below.
			if (documento.I(quadro+riga+s_CedolareSecca+modello)==0)
			{
				if (documento.D(quadro+riga+s_Utilizzo+modello)==3 || 
					documento.D(quadro+riga+s_Utilizzo+modello)==4 || 
					documento.D(quadro+riga+s_Utilizzo+modello)==8 ||
					documento.D(quadro+riga+s_Utilizzo+modello)==14)
				{
					TotaleRenditaTassazioneOrdinaria+=rendita;
					TotaleCanoneTassazioneOrdinaria+=canone;
					TotaleRenditaTassazioneOrdinariaAgevolata+=renditaUtilizzoAgevolato;
					TotaleCanoneTassazioneOrdinariaAgevolata+=canoneUtilizzoAgevolato;
				}
				else if (documento.D(quadro+riga+s_Utilizzo+modello)==11 || documento.D(quadro+riga+s_Utilizzo+modello)==12)
				{
					TotaleRenditaAbPrincTassazioneOrdinaria+=rendita;
					TotaleCanoneAbPrincTassazioneOrdinaria+=canone;
					TotaleRenditaAbPrincTassazioneOrdinariaAgevolata+=renditaUtilizzoAgevolato;
					TotaleCanoneAbPrincTassazioneOrdinariaAgevolata+=canoneUtilizzoAgevolato;
				}
				else
				{
					// Altri casi
					impostaVariabiliAltriCasi(rendita, renditaUtilizzoAgevolato);
				}
			}
			else
			{
				int codiceCedolare=documento.I(quadro+riga+s_CedolareSecca+modello);
				
					// Usage 8 always goes to the reduced-rate totals whatever the cedolare code;
					// for usage 11 and for the fallback, code 3 routes to the 26 totals.
					if (documento.D(quadro+riga+s_Utilizzo+modello)==8)
					{
						TotaleRenditaCedolareAgevolata+=rendita;
						TotaleCanoneCedolareAgevolata+=canone;
					}
					else if (documento.D(quadro+riga+s_Utilizzo+modello)==11)
					{
						if (codiceCedolare==3)
						{
							TotaleRenditaAbPrincCedolare26_CanoneLibero += rendita;
							TotaleCanoneAbPrincCedolare26_CanoneLibero += canone;
						}
						else
						{
							TotaleRenditaAbPrincCedolare_CanoneLibero += rendita;
							TotaleCanoneAbPrincCedolare_CanoneLibero += canone;
						}
					}
					else if (documento.D(quadro+riga+s_Utilizzo+modello)==12)
					{
						TotaleRenditaAbPrincCedolare_CanoneConcordato += rendita;
						TotaleCanoneAbPrincCedolare_CanoneConcordato += canone;
						TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato += rendita * 0.7;
					} 
					else
					{
						if (codiceCedolare==3)
						{
							TotaleRenditaCedolare26 += rendita;
							TotaleCanoneCedolare26 += canone;
						}
						else
						{
							TotaleRenditaCedolareOrdinaria += rendita;
							TotaleCanoneCedolareOrdinaria += canone;
						}
					}
			}

			// Possibili casi tassazione ordinaria in modalità ordinaria
			if (documento.I(quadro+riga+s_CedolareSecca+modello)==0)
			{
			if (documento.D(quadro+riga+s_Utilizzo+modello)==4)
				flagTipoCalcolo=Util.aggRc(flagTipoCalcolo,1);

			if (documento.D(quadro+riga+s_Utilizzo+modello)==3)
				flagTipoCalcolo=Util.aggRc(flagTipoCalcolo,3);

			if (documento.D(quadro+riga+s_Utilizzo+modello)==8 || documento.D(quadro+riga+s_Utilizzo+modello)==14)
				flagTipoCalcolo=Util.aggRc(flagTipoCalcolo,4);

			if (documento.D(quadro+riga+s_Utilizzo+modello)==11)
				flagTipoCalcoloAbPrinc=Util.aggRc(flagTipoCalcoloAbPrinc,1);

			if (documento.D(quadro+riga+s_Utilizzo+modello)==12)
				flagTipoCalcoloAbPrinc=Util.aggRc(flagTipoCalcoloAbPrinc,2);

			}
						
			// The returned pair is after all adjustments; the caller in this class ignores it and
			// relies on the updated fields.
			return new double [] {rendita,canone};
	}

	// spese deducibili dal canone: al massimo il 15% del canone del quadro RB
	private double calcolaLimiteSpesa(String riga, String modello) {
		// An empty field code disables the deduction, so canone stays unchanged.
		if (s_Spese.equals(""))
			return 0;

		double limiteSpesa = 0;
		// Uses the raw RB canone, not the percentage-scaled one. For example, canone 10000 gives
		// round(1500)+1 = 1501; expenses of 2000 deduct 1501, expenses of 800 deduct 800.
		limiteSpesa = Math.round(0.15 * documento.D("RB" + riga + s_Canone + modello)) + 1;
		limiteSpesa = Math.min(limiteSpesa, documento.D("RB" + riga + s_Spese + modello));

		return limiteSpesa;
	}

	private void impostaVariabiliAltriCasi(double rendita, double renditaUtilizzoAgevolato)
	{
		// Only rendita is added; the canone totals are untouched, so for these rows the
		// rendita-versus-canone comparisons see rendita alone.
		if(ires)
		{
			TotaleRenditaTassazioneOrdinaria += rendita;
			TotaleRenditaTassazioneOrdinariaAgevolata += renditaUtilizzoAgevolato;
		}
	}
	
	/**
	 * Each pair is compared with the rendita winning ties: if rendita >= canone, the rendita goes
	 * to a principal-home result chosen by mem_casi_particolari_IMU; otherwise the canone goes to
	 * a taxable result. For example, rendita 800 against canone 1200 on a free-rent pair adds 1200
	 * to the ordinary cedolare amount.
	 */
	public void calcolaFabbricato()
	{
		ImponibileFabbricatoCedolareAliquotaOrdinaria=Math.max(TotaleRenditaCedolareOrdinaria, TotaleCanoneCedolareOrdinaria); 
		ImponibileFabbricatoCedolareAliquotaAgevolata=Math.max(TotaleRenditaCedolareAgevolata, TotaleCanoneCedolareAgevolata); 
		ImponibileFabbricatoCedolareAliquota26=Math.max(TotaleRenditaCedolare26, TotaleCanoneCedolare26); 
			
		if(TotaleRenditaAbPrincCedolare_CanoneLibero >= TotaleCanoneAbPrincCedolare_CanoneLibero)
		{
			if(mem_casi_particolari_IMU == 0)
				Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += TotaleRenditaAbPrincCedolare_CanoneLibero;
			else
				Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += TotaleRenditaAbPrincCedolare_CanoneLibero;
		}
		else
		{
			ImponibileFabbricatoCedolareAliquotaOrdinaria += TotaleCanoneAbPrincCedolare_CanoneLibero;
		}

		if(TotaleRenditaAbPrincCedolare26_CanoneLibero >= TotaleCanoneAbPrincCedolare26_CanoneLibero)
		{
			if(mem_casi_particolari_IMU == 0)
				Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += TotaleRenditaAbPrincCedolare26_CanoneLibero;
			else
				Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += TotaleRenditaAbPrincCedolare26_CanoneLibero;
		}
		else
		{
			ImponibileFabbricatoCedolareAliquota26 += TotaleCanoneAbPrincCedolare26_CanoneLibero;
		}

		if(TotaleRenditaAbPrincCedolare_CanoneConcordato >= TotaleCanoneAbPrincCedolare_CanoneConcordato)
		{
			if(mem_casi_particolari_IMU == 0)
			{
				// The comparison uses the full rendita, but only its 70% share is added.
				Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato;
			}
			else
			{
				Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato;
			}
		}
		else
		{
			ImponibileFabbricatoCedolareAliquotaAgevolata += TotaleCanoneAbPrincCedolare_CanoneConcordato;
		}
 
		if(flagTipoCalcoloAbPrinc != 0)
		{
			if(TotaleRenditaAbPrincTassazioneOrdinaria >= TotaleCanoneAbPrincTassazioneOrdinaria)
			{ 
			  if( mem_casi_particolari_IMU == 0) 
				  Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += TotaleRenditaAbPrincTassazioneOrdinariaAgevolata; 
			  else
				  Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += TotaleRenditaAbPrincTassazioneOrdinariaAgevolata;
			}
			else
			{
				// When rendita loses, flag value 2 takes the reduced canone and any other nonzero
				// value takes the full canone.
				if(flagTipoCalcoloAbPrinc == 2)
					{ 
					Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleCanoneAbPrincTassazioneOrdinariaAgevolata;
					}
					else
					{ 
					Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleCanoneAbPrincTassazioneOrdinaria;
					}	
			}	
		}
					
		////////////////////////////////////////////////////
		// C O N T R O L L O    C A N O N E = 0
		// se il canone in tassazione ordinaria è zero e ci sono righe a canone zero
		// (utilizzo 4, casi particolari 4 o 7, senza cedolare) e nessun altro reddito,
		// l'imponibile è la rendita di quelle righe.
		
		if(TotaleCanoneTassazioneOrdinaria == 0 && flagTipoCalcolo <= 1)
		{
			if(TotaleCanoneEquoCanoneZero > 0 && 
			Imponibile_Fabbricato_Tassazione_Ordinaria == 0 && 
			Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione == 0 && 
			Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria == 0 && 
			Reddito_Fabbricato_Non_Assoggettato_aTassazione == 0)
			{
			Imponibile_Fabbricato_Tassazione_Ordinaria = TotaleCanoneEquoCanoneZero; 
			}
			}
		else if(flagTipoCalcolo == 4)
			{
			// The full totals decide which side wins, but the reduced amount is added. For
			// example, rendita 1000 against canone 1200 adds the reduced canone, 840 if all of it
			// came from usage 8 or 14.
			if(TotaleRenditaTassazioneOrdinaria >= TotaleCanoneTassazioneOrdinaria)
				Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleRenditaTassazioneOrdinariaAgevolata;
			else
				Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleCanoneTassazioneOrdinariaAgevolata;
			}
				
			// C O N D I Z I O N E   D E L   T I P O   C A L C O L O   = 3
			else if(flagTipoCalcolo == 3)
			{
			// For example, rendita 900 against canone 600 adds 900.
			Imponibile_Fabbricato_Tassazione_Ordinaria += Math.max(TotaleRenditaTassazioneOrdinaria,TotaleCanoneTassazioneOrdinaria);
			}
			// C O N D I Z I O N E   D E L   T I P O   C A L C O L O   = 1
			else if(flagTipoCalcolo == 1)
			{
			Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleCanoneTassazioneOrdinaria;
			}
		}

// inizializzo le variabili relative al fabbricato
	public void azzeraVariabiliFabbricato()
	{
		mem_casi_particolari_IMU=0;
		ab_principale=false;
		ultimaRigaFabbricato=0;
		ultimoModelloFabbricato=0;
		flagTipoCalcolo=0;
		flagTipoCalcoloAbPrinc=0;
		TotaleRenditaTassazioneOrdinaria=0;
		TotaleCanoneTassazioneOrdinaria=0;
		TotaleRenditaTassazioneOrdinariaAgevolata=0;
		TotaleCanoneTassazioneOrdinariaAgevolata=0;
		TotaleRenditaAbPrincTassazioneOrdinaria=0;
		TotaleCanoneAbPrincTassazioneOrdinaria=0;
		TotaleRenditaAbPrincTassazioneOrdinariaAgevolata=0;
		TotaleCanoneAbPrincTassazioneOrdinariaAgevolata=0;  
		TotaleCanoneEquoCanoneZero=0;
		TotaleRenditaCedolareOrdinaria=0;
		TotaleCanoneCedolareOrdinaria=0; 
		TotaleRenditaCedolareAgevolata=0;
		TotaleCanoneCedolareAgevolata=0;   
		TotaleRenditaAbPrincCedolare_CanoneLibero = 0;
		TotaleCanoneAbPrincCedolare_CanoneLibero = 0;
		TotaleRenditaAbPrincCedolare_CanoneConcordato = 0;
		TotaleCanoneAbPrincCedolare_CanoneConcordato = 0;
		TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato = 0;   
		TotaleRenditaCedolare26 = 0;
		TotaleCanoneCedolare26 = 0;
		TotaleRenditaAbPrincCedolare26_CanoneLibero = 0;
		TotaleCanoneAbPrincCedolare26_CanoneLibero = 0;   
		Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione=0;
		Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria=0;
		Reddito_Fabbricato_Non_Assoggettato_aTassazione=0;
		Imponibile_Fabbricato_Tassazione_Ordinaria=0;
		ImponibileFabbricatoCedolareAliquotaOrdinaria=0;
		ImponibileFabbricatoCedolareAliquotaAgevolata=0;
		ImponibileFabbricatoCedolareAliquota26=0;
	}
		
	/**
	 * The values returned by these getters are meaningful only after calcolaFabbricato for the
	 * current building and before the next reset.
	 */
	public double getImponibile_Fabbricato_Tassazione_Ordinaria()
	{
		return Imponibile_Fabbricato_Tassazione_Ordinaria;
	}
	
	public double getImponibileFabbricatoCedolareAliquotaAgevolata()
	{
		return ImponibileFabbricatoCedolareAliquotaAgevolata;
	}
	
	public double getImponibileFabbricatoCedolareAliquotaOrdinaria()
	{
		return ImponibileFabbricatoCedolareAliquotaOrdinaria;
	}
	
	
	public double getImponibileFabbricatoCedolareAliquota26()
	{
		return ImponibileFabbricatoCedolareAliquota26;
	}

	public double getReddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione()
	{
		return Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione;
	}

	public double getReddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria()
	{
		return Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria;  
	}
	
	public double getReddito_Fabbricato_Non_Assoggettato_aTassazione()
	{
		return Reddito_Fabbricato_Non_Assoggettato_aTassazione;
	}
	
	/**
	 * Returns 0 after a reset until calcolaRiga runs again.
	 */
	public int getUltimaRigaFabbricato()
	{
		return ultimaRigaFabbricato;
	}
		
	public int getUltimoModelloFabbricato()
	{
		return ultimoModelloFabbricato;
	}	
	 
	/**
	 * Scans module by module and then row by row, so a building can continue across modules. A row
	 * with no continuation field first settles the previous building, if one was started, and then
	 * resets the state; rows whose usage value is not positive still open a building but add
	 * nothing to it.
	 */
	public void liquidaSezioneFabbricati()
	{  
		int primaRigaFabbricato = 0;
		int primoModelloFabbricato = 0;
		
		for(int indmod=1; indmod<=documento.dich.maxModuliDaQuadro(quadro);   indmod++)
		{
			String mioModello=Util.formNum(8, indmod);
			
			for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++ )
			{
				String miaRiga=Util.formNum(3,indriga);

				if (documento.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello))
				{ 
					if (!documento.dich.esisteCampo(quadro+miaRiga+s_Continuazione+mioModello))
					{
						if(primaRigaFabbricato != 0)
							liquidaFabbricato(primaRigaFabbricato, primoModelloFabbricato);

						primaRigaFabbricato = indriga;
						primoModelloFabbricato = indmod;
						azzeraVariabiliFabbricato();
					}
					
					if(documento.L(quadro+miaRiga+s_Utilizzo+mioModello) > 0)
					{
						calcolaRiga(indriga, indmod);
					}
				}
			}
		}
		// The last building is settled here because no later row closes it.
		liquidaFabbricato(primaRigaFabbricato, primoModelloFabbricato); 
	}
	
	/**
	 * Counts rows with a positive usage value and a zero continuation value; it reads only the
	 * document and leaves every field unchanged.
	 */
	public int calcolaNumeroFabbricati()
	{
		int totale = 0;
		
		for(int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modello = Util.formNum(8, indmod);

			for(int indriga = primaRiga; indriga <= ultimaRiga; indriga++)
			{
				String riga = Util.formNum(3, indriga);
				if(documento.L(quadro+riga+s_Utilizzo+modello) > 0 && 
				documento.L(quadro+riga+s_Continuazione+modello) == 0)
				totale++;
			}
		}
		return totale;
	}
	
	/**
	 * Each building's amounts are rounded with Math.round before being added, so a total is the
	 * sum of rounded per-building amounts and not the rounding of one overall sum.
	 */
	private void liquidaFabbricato(int primaRigaFabbricato, int primoModelloFabbricato)
	{
		calcolaFabbricato();

		cedolare_ordinaria += Math.round(getImponibileFabbricatoCedolareAliquotaOrdinaria());
		cedolare_agevolata += Math.round(getImponibileFabbricatoCedolareAliquotaAgevolata());
		cedolare_26			+= Math.round(getImponibileFabbricatoCedolareAliquota26());
		tassazione_ordinaria += Math.round(getImponibile_Fabbricato_Tassazione_Ordinaria());
		abitazione_principale_IMU += Math.round(getReddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione());
		immobili_non_locati += Math.round(getReddito_Fabbricato_Non_Assoggettato_aTassazione());
		abitazione_principale_NO_IMU += Math.round(getReddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria());
		
		int tolleranza = 5;
		// A building counts as a single row only when its opening position equals the last row
		// passed to calcolaRiga; otherwise the tolerance stays at 5.
		if(primoModelloFabbricato == ultimoModelloFabbricato && 
		    primaRigaFabbricato == ultimaRigaFabbricato) tolleranza = 3;
	 	
		tolleranza_totale += tolleranza;
	}
	
	
	/**
	 * These totals cover every building settled since construction, including earlier calls to
	 * liquidaSezioneFabbricati.
	 */
	public long getTotaleRedditoCedolareOrdinaria()
	{
		return cedolare_ordinaria;
	}
	
	public long getTotaleRedditoCedolare26()
	{
		return cedolare_26;
	}
	
	public long getTotaleRedditoCedolareAgevolata()
	{
		return cedolare_agevolata;
	}
	
	public long getTotaleRedditoTassazioneOrdinaria()
	{
		return tassazione_ordinaria;
	}
	
	public long getTotaleRedditoAbitazionePrincipaleIMU()
	{
		return abitazione_principale_IMU;
	}
	
	public long getTotaleRedditoImmobiliNonLocati()
	{
		return immobili_non_locati;
	}
	
	public long getTotaleRedditoAbitazionePrincipaleNO_IMU()
	{
		return abitazione_principale_NO_IMU;
	}
}
