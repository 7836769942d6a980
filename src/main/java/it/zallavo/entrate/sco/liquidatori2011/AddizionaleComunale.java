/*
 * Computes the amount for one row and column of a ContenutoDocumento as a percentage of
 * reddito_imponibile, writes it under a built field code and compares it with L of that code,
 * calling DIA with a numeric code when they diverge. The constructors copy the income figures,
 * codice_catastale and the declared codes into fields. liquidaComponente then calls
 * determinaAliquotaESoglia, which starts from the rate and threshold returned by getAliquota and
 * applies long per-code overrides. Both methods can lower the reddito_imponibile field in place,
 * so liquidaComponente must run at most once per instance. When saldo is false the acconto values
 * from the bean are used and the result is scaled to 30 percent.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2013.AliquoteBean;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Income fields are taken as given; eta and colonna are the only values derived at construction.
 */
public class AddizionaleComunale extends Riga {

	long reddito_complessivo;
	long oneri_deducibili;
	/**
	 * Mutable: the E204, L191, L833, E680 and I586 rules subtract from it in place, and every
	 * later test and formula sees the reduced value.
	 */
	long reddito_imponibile;
	long reddito_terreni;
	long reddito_fabbricati;
	long reddito_pensione;
	long reddito_pensione_dipendente;
	long reddito_lavoro_autonomo;
	long reddito_impresa;
	long redditi_diversi;
	long deduzione_fabbricati;
	int n_figli;
	/**
	 * A value of 3 suppresses the write and comparison of the computed field; 1 lets some codes
	 * take the declared threshold; any non-zero value for a code outside the accepted list leads
	 * to DIA 1654.
	 */
	int casella_esenzione;
	/**
	 * When non-empty it must have at least two characters, and at least five unless it starts with
	 * RV, because liquidaComponente takes those substrings of it.
	 */
	String codice_soglia_esenzione_dichiarata;
	String codice_aliquota_agevolata_dichiarata;
	/**
	 * Stays null when the second constructor is called directly, which disables both acconto
	 * adjustments in liquidaComponente.
	 */
	String codice_no_acconto;
	String codice_acconto_inferiore;
	String codice_catastale;
	/**
	 * Stays 0 when the birth date is not eight characters or the age exceeds 150, so every age
	 * test here (>=65, >65, >75) is false for it.
	 */
	int eta;
	/**
	 * Result of formNum(3, column number), spliced into the field code in liquidaComponente.
	 */
	String colonna;
	/**
	 * True selects the bean's saldo values and the full amount plus the 1 percent check; false
	 * selects the acconto values and a 0.3 multiplier.
	 */
	boolean saldo;
	/**
	 * Empty from the first constructor; when non-empty, D of it replaces the computed rate.
	 */
	String codice_aliquota;

	/**
	 * Delegates with zero reddito_lavoro_autonomo and reddito_impresa and an empty
	 * codice_aliquota, then stores the two acconto codes, which only this constructor accepts.
	 */
	public AddizionaleComunale(ContenutoDocumento _doc,
							   String _quadro,
							   int _nRiga,
							   int _nColonna,
							   long _reddito_complessivo,
							   long _oneri_deducibili,
							   long _reddito_imponibile,
							   long _reddito_terreni,
							   long _reddito_fabbricati,
							   long _reddito_pensione,
							   long _reddito_pensione_dipendente,
							   long _deduzione_fabbricati,
							   long _redditi_diversi,
							   String _codice_catastale,
							   String _data_nascita,
							   int _casella_esenzione,
							   String _codice_soglia_esenzione_dichiarata,
							   String _codice_aliquota_agevolata_dichiarata,
							   String _codice_no_acconto,
							   String _codice_acconto_inferiore,
							   boolean _saldo,
							   int _n_figli) {
		this(_doc,_quadro,_nRiga,_nColonna,_reddito_complessivo,_oneri_deducibili,
				_reddito_imponibile,_reddito_terreni,_reddito_fabbricati,_reddito_pensione,
				_reddito_pensione_dipendente,_deduzione_fabbricati, _redditi_diversi, 0, 0,
				_codice_catastale,_data_nascita,_casella_esenzione,_codice_soglia_esenzione_dichiarata,
				_codice_aliquota_agevolata_dichiarata, _saldo,"",_n_figli);
		// Assigned after delegation because the main constructor has no parameters for these two
		// codes.
		codice_no_acconto 		 = _codice_no_acconto;
		codice_acconto_inferiore = _codice_acconto_inferiore;
	}

	/**
	 * Stores each figure unchanged; codice_no_acconto and codice_acconto_inferiore stay null on
	 * this path.
	 */
	public AddizionaleComunale(ContenutoDocumento _doc,
							   String _quadro,
							   int _nRiga,
							   int _nColonna,
							   long _reddito_complessivo,
							   long _oneri_deducibili,
							   long _reddito_imponibile,
							   long _reddito_terreni,
							   long _reddito_fabbricati,
							   long _reddito_pensione,
							   long _reddito_pensione_dipendente,
							   long _deduzione_fabbricati,
							   long _redditi_diversi,
							   long _reddito_lavoro_autonomo,
							   long _reddito_impresa,
							   String _codice_catastale,
							   String _data_nascita,
							   int _casella_esenzione,
							   String _codice_soglia_esenzione_dichiarata,
							   String _codice_aliquota_agevolata_dichiarata,
							   boolean _saldo,
							   String _codice_aliquota,
							   int _n_figli) {

		super(_doc, _quadro, _nRiga);
		colonna 				   = Util.formNum(3,_nColonna);
		reddito_complessivo			   = _reddito_complessivo;
		oneri_deducibili 			   = _oneri_deducibili;
		reddito_imponibile			   = _reddito_imponibile;
		reddito_terreni 			   = _reddito_terreni;
		reddito_fabbricati  		   = _reddito_fabbricati;
		reddito_pensione				   = _reddito_pensione;
		reddito_pensione_dipendente = _reddito_pensione_dipendente;
		redditi_diversi				= _redditi_diversi;
		reddito_lavoro_autonomo		= _reddito_lavoro_autonomo;
		reddito_impresa				= _reddito_impresa;
		deduzione_fabbricati		   = _deduzione_fabbricati;
		codice_catastale  			   = _codice_catastale;
		casella_esenzione 			   = _casella_esenzione;
		codice_soglia_esenzione_dichiarata = _codice_soglia_esenzione_dichiarata;
		codice_aliquota_agevolata_dichiarata = _codice_aliquota_agevolata_dichiarata;
		// The last four of eight characters are taken as the birth year and subtracted from
		// Costanti.ANNO_RIFERIMENTO; any other length leaves eta at its default 0.
		if (_data_nascita.length() == 8) {
			eta 					   = Costanti.ANNO_RIFERIMENTO - Util.valoreInt(_data_nascita.substring(4,8));
		}
		// An implausible age, such as one from a year far in the past, is reset to 0 so it cannot
		// trigger the age-based thresholds.
		if (eta > 150)
			eta = 0;
		saldo						   = _saldo;
		codice_aliquota				   = _codice_aliquota;
		n_figli					   = _n_figli;

	}

	/**
	 * Order matters: rate and threshold are chosen first (which may already lower
	 * reddito_imponibile), then the E204 reduction, the generic formula, the per-code bracket
	 * overrides, the acconto adjustments, the write, and last the 1 percent check. A second call
	 * would subtract the reductions again.
	 */
	protected void liquidaComponente() {

		// valori[0] is the rate in percent and valori[1] the threshold; neither is -1 here because
		// determinaAliquotaESoglia maps -1 to 0.
		double valori[]          = determinaAliquotaESoglia();
		double aliquota          = valori[0];
		double soglia_esenzione  = valori[1];
		// Highest value accepted for D(codice_aliquota): 1 at saldo, 2 at acconto; anything above
		// calls DIA with Costanti.CONFERMA and 1027.
		int aliquota_massima     = 1;
        if (!saldo)
        	aliquota_massima 	 = 2;

        if (codice_aliquota.length() != 0) {
        	String codice = codice_aliquota;
			if (D(codice) > aliquota_massima)
				DIA(Costanti.CONFERMA,"1027",codice,S(codice),aliquota_massima);
		    // DIA 4539 is called only when the given and the computed rates are both non-zero and
		    // differ; the given rate then replaces the computed one in every case.
		    if ((D(codice_aliquota) != 0) && (aliquota != -1) && (aliquota != 0) && (D(codice) != aliquota))
		    	DIA(4,"4539",codice,S(codice),aliquota);
		    aliquota = D(codice_aliquota);
        }

	    // Same code is used for the write, the comparison and the final 1 percent check.
	    String codice = quadro + Util.formNum(3,nRiga) + colonna + "00000001";
	    float moltiplicatore = 1;
	    long calcolato = 0;

	    // Example: base 20000 at rate 0.8 gives 160 at saldo and round(160 × 0.3) = 48 at acconto.
	    if (!saldo)
	    	moltiplicatore = 0.3F;

		// Runs after the rate and threshold were chosen, so only the threshold test, the formulas
		// and the 1 percent check see the base lowered by 5000, floored at 0.
		if(codice_catastale.equals("E204")) {
		    reddito_imponibile -= 5000;
		    if (reddito_imponibile < 0)
		    	reddito_imponibile = 0;
		}

	    // The threshold is a cutoff, not an allowance: at or below it the amount stays 0, above it
	    // the whole base is taxed. Setting the threshold equal to the base elsewhere therefore
	    // exempts the row; threshold 10000 and base 10001 at 0.5 give round(50.005) = 50.
	    if (reddito_imponibile > soglia_esenzione)
	    	calcolato = Math.round(reddito_imponibile * aliquota/100 * moltiplicatore);

		// F592 replaces the result with its own brackets and ignores rate and threshold; 112 is
		// 0.7 percent of 16000, so a base of 20000 yields 112 + 32 = 144 at saldo.
		if(codice_catastale.equals("F592")) {
		    if (reddito_imponibile <= 13000)
		    	calcolato = 0;
		    else if (reddito_imponibile <= 16000)
				calcolato =  Math.round(reddito_imponibile * 0.7/100 * moltiplicatore);
		    else if (reddito_imponibile <= 30000)
				calcolato =  Math.round((112 + (reddito_imponibile - 16000)*0.8/100) * moltiplicatore);
		    else
				calcolato =  Math.round(reddito_imponibile * 0.8/100 * moltiplicatore);
		}

		// I726 likewise overrides: 108 is 0.6 percent of 18000, so a base of 20000 yields 108 + 14
		// = 122.
		if (codice_catastale.equals("I726")) {
		    if (reddito_imponibile <= 12000)
		    	calcolato = 0;
		    else if (reddito_imponibile <= 18000)
				calcolato =  Math.round(reddito_imponibile * 0.6/100 * moltiplicatore);
		    else
				calcolato =  Math.round((108 + (reddito_imponibile - 18000)*0.7/100) * moltiplicatore);
		}
		else if (codice_catastale.equals("G282")) {
			// G282: 20 is 0.2 percent of 10000 and 80 is 20 plus 0.4 percent of 15000; a base of
			// 30000 yields 80 + 30 = 110.
			if (reddito_imponibile <= 10000)
				calcolato =  Math.round(reddito_imponibile * 0.2/100 * moltiplicatore);
			else if (reddito_imponibile <= 25000)
				calcolato =  Math.round((20 + (reddito_imponibile - 10000)*0.4/100) * moltiplicatore);
			else
				calcolato =  Math.round((80 + (reddito_imponibile - 25000)*0.6/100) * moltiplicatore);
		}
		// Applies at saldo too. An L value of 1 zeroes the amount; a positive
		// L(codice_acconto_inferiore) caps it, so 48 with a cap of 30 becomes 30.
		if (codice_no_acconto != null) {
		    if (L(codice_no_acconto) == 1)
		    	calcolato = 0;
		    if (L(codice_acconto_inferiore) > 0)
				calcolato = Math.min(calcolato,L(codice_acconto_inferiore));
		}
		// Otherwise a gap greater than 1 between L(codice) and calcolato calls DIA 1018, so one
		// unit of rounding difference passes.
		if (casella_esenzione != 3) {
		    inserisciCampo(codice,calcolato);
			if (Math.abs(L(codice) - calcolato) > 1)
			    DIA(4,"1018",codice,S(codice),calcolato);
		}
		// Field reported with DIA 1654; stays empty when the declared threshold code is empty.
		String codice_casella = "";
        boolean is730         = true;
        // An RV prefix selects the fixed field made of quadro, row and column 001; any other
        // non-empty value keeps its first five characters and appends formNum(3,
        // casella_esenzione).
        if (!codice_soglia_esenzione_dichiarata.equals("") &&
            codice_soglia_esenzione_dichiarata.substring(0,2).equals("RV"))
        	is730 = false;

        if (is730) {
        	if (!codice_soglia_esenzione_dichiarata.equals(""))
        		codice_casella = codice_soglia_esenzione_dichiarata.substring(0,5) +
					 			 Util.formNum(3,casella_esenzione) + "00000001";
        }
        else
  		   codice_casella = quadro + Util.formNum(3,nRiga) + "001"
	                      + "00000001";
  	    // The 22 codes listed are exactly those that determinaAliquotaESoglia lets use a declared
  	    // threshold: its two exclusion lists plus E680.
  	    if (( casella_esenzione != 0)
		    && (!(codice_catastale.equals("A146") ||
		    	  codice_catastale.equals("B073") ||
		    	  codice_catastale.equals("B311") ||
		    	  codice_catastale.equals("B938") ||
		    	  codice_catastale.equals("B939") ||
		    	  codice_catastale.equals("B977") ||
		    	  codice_catastale.equals("C129") ||
		    	  codice_catastale.equals("C247") ||
		    	  codice_catastale.equals("C512") ||
		    	  codice_catastale.equals("C538") ||
		    	  codice_catastale.equals("C695") ||
		    	  codice_catastale.equals("C950") ||
		    	  codice_catastale.equals("D561") ||
		    	  codice_catastale.equals("D810") ||
		    	  codice_catastale.equals("E506") ||
		    	  codice_catastale.equals("E554") ||
		    	  codice_catastale.equals("E635") ||
		    	  codice_catastale.equals("G264") ||
		    	  codice_catastale.equals("G630") ||
		    	  codice_catastale.equals("E680") ||
		    	  codice_catastale.equals("H288") ||
		    	  codice_catastale.equals("L752"))))
  	    	DIA(4,"1654",codice_casella,S(codice_casella));

	    // At saldo the amount is recomputed as a flat 1 percent of the possibly reduced base, used
	    // only for this check; for a base of 20000, F(codice) above 201 calls DIA with
	    // BLOCCANTE_NO_BP and 1027.
	    if (saldo) {
	    	calcolato = Math.round(reddito_imponibile * 0.01);
			if (F(codice) > calcolato + 1)
			    DIA(Costanti.BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);
	    }
	}

	// restituisce {aliquota, soglia di esenzione} del comune
	private double[] determinaAliquotaESoglia() {
		// Side effect: for L191, L833, E680 and I586 this lowers the reddito_imponibile field,
		// which liquidaComponente uses afterwards.
		double 	   aliquota         = 0;
		long	   soglia_esenzione = 0;
		long       limite_reddito   = 0;

		// With an empty codice_catastale getAliquota is skipped and both values stay 0; no
		// per-code rule matches, but a declared rate can still apply.
		if (codice_catastale.length() != 0) {
			AliquoteBean aliqBean     = getAliquota(codice_catastale);
			// The bean threshold is held in a long, so any fractional part would be dropped.
			if (saldo) {
				aliquota = aliqBean.aliquote;
				soglia_esenzione = aliqBean.esenzione;
			} else{
				aliquota = aliqBean.aliquotaAcconto;
				soglia_esenzione = aliqBean.esenzioneAcconto;
			}
		}
		// A bean rate of -1 skips every override, including the declared rate, and the final step
		// turns it into 0.
		if (aliquota != -1.0) {
		    // A bean threshold of -1 returns at once with the bean rate and threshold 0, bypassing
		    // every per-code rule, the declared rate and the in-place base reductions.
		    if (soglia_esenzione == -1)
		    	return new double[] {aliquota,0};
			// First chain: at most one branch runs. Brackets replace the bean rate only inside
			// their ranges, so where a code has no bracket for the current income (B251 above
			// 15000, D197 above 5668) the bean rate stays. A820 and I942 bracket on
			// reddito_complessivo, most others on reddito_imponibile.
			if (codice_catastale.equals("M286"))
				aliquota = 0.3;
			else if (codice_catastale.equals("M287"))
				aliquota = 0;
		    else if (codice_catastale.equals("A704"))
			    if (reddito_imponibile <= 12000)
				    aliquota = 0.2;
			    else
				    aliquota = 0.4;
		    else if (codice_catastale.equals("F708"))
			    if (reddito_imponibile <= 20000)
				    aliquota = 0.6;
			    else
				    aliquota = 0.65;
		    else if (codice_catastale.equals("A222")) {
			    // Applies only when reddito_complessivo equals reddito_pensione_dipendente;
			    // otherwise the bean rate is kept.
			    if (reddito_complessivo == reddito_pensione_dipendente) {
				    if (reddito_imponibile <= 10000)
					     aliquota = 0.18;
				    else if (reddito_imponibile <= 12000)
					     aliquota = 0.27;
				    else if (reddito_imponibile <= 14000)
					     aliquota = 0.36;
				    else
					     aliquota = 0.45;
			    }
		    }
		    else if (codice_catastale.equals("A820"))
			   if (reddito_complessivo <= 15000)
				   aliquota = 0;
			   else if (reddito_complessivo <= 32600)
				   aliquota = 0.3;
			   else if (reddito_complessivo <= 100000)
				   aliquota = 0.4;
			   else
				   aliquota = 0.6;
		    else if (codice_catastale.equals("B251")) {
			     if (reddito_imponibile <= 10000)
				     aliquota = 0;
			     else if (reddito_imponibile <= 15000)
				      aliquota = 0.3;
		    }
		    else if (codice_catastale.equals("B354"))
			     if (reddito_imponibile <= 15000)
				     aliquota = 0.5;
			     else
				     aliquota = 0.7;
		    else if (codice_catastale.equals("C113"))
			     if (reddito_imponibile <= 7500)
				     aliquota = 0;
			     else if (reddito_imponibile <= 15000)
				     aliquota = 0.4;
			     else
				     aliquota = 0.6;
		    else if (codice_catastale.equals("C227"))
			     if (reddito_imponibile <= 9000)
				     aliquota = 0;
			     else if (reddito_imponibile <= 15000)
				     aliquota = 0.75;
			     else
				     aliquota = 0.8;
		    else if (codice_catastale.equals("C351"))
			     if (reddito_imponibile <= 15000)
				     aliquota = 0.2;
			     else if (reddito_imponibile <= 50000)
				     aliquota = 0.6;
			     else
				     aliquota = 0.8;
		    else if (codice_catastale.equals("C500"))
			     if (reddito_imponibile <= 10000)
				     aliquota = 0.25;
			     else if (reddito_imponibile <= 30000)
				     aliquota = 0.5;
			     else
				     aliquota = 0.6;
		    else if (codice_catastale.equals("C511"))
			     if (reddito_imponibile <= 10000)
				     aliquota = 0.2;
			     else if (reddito_imponibile <= 30000)
				     aliquota = 0.4;
			     else
				     aliquota = 0.8;
		    else if (codice_catastale.equals("C814"))
			     if (reddito_imponibile <= 10500)
				     aliquota = 0.5;
			     else
				     aliquota = 0.75;
		    else if (codice_catastale.equals("D197")) {
			     if (reddito_imponibile <= 5668)
				     aliquota = 0.4;
		    }
		    else if (codice_catastale.equals("F087"))
			     if (reddito_imponibile <= 15000)
				     aliquota = 0.4;
			     else
				     aliquota = 0.5;
		    else if (codice_catastale.equals("F112"))
			     if (reddito_imponibile <= 1000)
				     aliquota = 0;
			     else if (reddito_imponibile <= 29000)
				     aliquota = 0.4;
			     else if (reddito_imponibile <= 60000)
				     aliquota = 0.6;
				else
				    aliquota = 0.8;
		    else if (codice_catastale.equals("F240"))
			     if (reddito_imponibile <= 15000)
			         aliquota = 0.34;
			     else if (reddito_imponibile <= 20000)
			   	     aliquota = 0.38;
			     else if (reddito_imponibile <= 25000)
			   	     aliquota = 0.4;
			     else
				     aliquota = 0.42;
		    else if (codice_catastale.equals("F357"))
			     if (reddito_imponibile <= 15000)
				     aliquota = 0.4;
			     else
				     aliquota = 0.6;
		    else if (codice_catastale.equals("G628"))
			     if (reddito_imponibile <= 14000)
				     aliquota = 0;
			     else if (reddito_imponibile <= 20000)
				     aliquota = 0.5;
			     else if (reddito_imponibile <= 29000)
				     aliquota = 0.525;
			     else if (reddito_imponibile <= 50000)
				     aliquota = 0.575;
			     else if (reddito_imponibile <= 60000)
				     aliquota = 0.65;
			     else if (reddito_imponibile <= 70000)
			    	 aliquota = 0.725;
			     else
				     aliquota = 0.8;
		    else if (codice_catastale.equals("G823"))
			     if (reddito_imponibile <= 7500)
				     aliquota = 0.1;
			     else
				     aliquota = 0.4;
		    else if (codice_catastale.equals("H769"))
			     if (reddito_imponibile <= 9000)
				     aliquota = 0.5;
			     else
				     aliquota = 0.8;
		    else if (codice_catastale.equals("I046"))
			     if (reddito_imponibile <= 15000)
				     aliquota = 0.4;
			     else
				     aliquota = 0.6;
		    else if (codice_catastale.equals("I128"))
			     if (reddito_imponibile <= 10000)
				     aliquota = 0.4;
			     else if (reddito_imponibile <= 15000)
				     aliquota = 0.45;
			     else
				     aliquota = 0.5;
		    else if (codice_catastale.equals("I177")) {
			     if (reddito_imponibile <= 10000) {
			    	 // Up to 10000, a non-empty declared threshold is used when the base does not
			    	 // exceed L of it; the rate is 0.1 either way.
			    	 if (!(codice_soglia_esenzione_dichiarata.equals("") ||
			    		   reddito_imponibile > L(codice_soglia_esenzione_dichiarata)))
                         soglia_esenzione = L(codice_soglia_esenzione_dichiarata);
				     aliquota = 0.1;
			     } else if (reddito_imponibile <= 20000)
				     aliquota = 0.1;
			     else if (reddito_imponibile <= 25000)
				     aliquota = 0.2;
			     else if (reddito_imponibile <= 40000)
				     aliquota = 0.3;
			     else
				     aliquota = 0.4;
		    } else if (codice_catastale.equals("I942")) {
			     // Share of reddito_pensione_dipendente in reddito_complessivo; a zero total
			     // leaves it 0. 18000 of 20000 is 0.9, giving rate 0.4; above 25500 the bean rate
			     // stays.
			     double comodo = 0;
			     if (reddito_complessivo != 0)
			   	     comodo = (double) reddito_pensione_dipendente / reddito_complessivo;
			     if (comodo > 0.8) {
			   	     if (reddito_complessivo <= 16000)
		   	    	     aliquota = 0;
			   	     else if (reddito_complessivo <= 22300)
				    	 aliquota = 0.4;
			   	     else if (reddito_complessivo <= 25500)
			   		     aliquota = 0.5;
			     }
		    } else if (codice_catastale.equals("H621")) {
			    if (reddito_complessivo == reddito_pensione_dipendente)
			   	    if (reddito_complessivo <= 25000)
		   	    	    aliquota = 0.6;
		    }
		    else if (codice_catastale.equals("F035"))
			    if (reddito_imponibile <= 14150)
			   	  	aliquota = 0;
			    else if (reddito_imponibile <= 18000)
				  	aliquota = 0.5;
			    else
		          	aliquota = 0.6;

		    else if (codice_catastale.equals("D297") ||
		    		 codice_catastale.equals("D593") ||
		    		 codice_catastale.equals("E027") ||
		    		 codice_catastale.equals("E224") ||
		    		 codice_catastale.equals("G542") ||
		    		 codice_catastale.equals("M289") ||
		    		 codice_catastale.equals("H841") ||
		    		 codice_catastale.equals("I902") ||
		    		 codice_catastale.equals("I917") ||
		    		 codice_catastale.equals("G448") ||
		    		 codice_catastale.equals("G615")) {
				// Default limit 7500; D297 and E224 get 8000, E027 and G542 10000.
				limite_reddito = 7500;
				if (codice_catastale.equals("E620"))
		    		limite_reddito = 5000;
				else if (codice_catastale.equals("D297") ||
			    		 codice_catastale.equals("E224"))
					limite_reddito = 8000;
				else if (codice_catastale.equals("E027") ||
						 codice_catastale.equals("G542"))
					limite_reddito = 10000;
				// Needs the total to equal exactly terreni, fabbricati and pensione_dipendente,
				// terreni at most 186, fabbricati fully offset by deduzione_fabbricati and
				// pensione_dipendente within the limit; the base then becomes its own threshold
				// and the amount is 0.
				if (reddito_complessivo == reddito_terreni + reddito_fabbricati + reddito_pensione_dipendente
					&& reddito_terreni <= 186
					&& reddito_fabbricati == deduzione_fabbricati
					&& reddito_pensione_dipendente <= limite_reddito)
					soglia_esenzione = reddito_imponibile;
			}
		    else if (codice_catastale.equals("A773") ||
		    		 codice_catastale.equals("A508") ||
		    		 codice_catastale.equals("L774") ||
		    		 codice_catastale.equals("I435") ||
		    		 codice_catastale.equals("B704") ||
		    		 codice_catastale.equals("G838") ||
		    		 codice_catastale.equals("I622") ||
		    		 codice_catastale.equals("L245")) {
				// A508 6720, B704 8000, I435 9500, L774 and G838 10000, A773 12000, I622 12500,
				// the rest 7500.
				limite_reddito = 7500;
				if (codice_catastale.equals("A508"))
					limite_reddito = 6720;
				else if (codice_catastale.equals("B704"))
					limite_reddito = 8000;
				else if (codice_catastale.equals("I435"))
					limite_reddito = 9500;
				else if (codice_catastale.equals("L774") ||
						 codice_catastale.equals("G838"))
					limite_reddito = 10000;
				else if (codice_catastale.equals("B907") ||
						 codice_catastale.equals("A773"))
					limite_reddito = 12000;
				else if (codice_catastale.equals("I622"))
					limite_reddito = 12500;
				// Applies only when reddito_complessivo equals reddito_pensione and the base is at
				// or under the limit.
				if (reddito_complessivo == reddito_pensione && reddito_imponibile <= limite_reddito)
					soglia_esenzione = reddito_imponibile;
		    }
		    else if (codice_catastale.equals("F238") ||
		    		 codice_catastale.equals("G991") ||
		    		 codice_catastale.equals("I300") ||
		    		 codice_catastale.equals("M098")) {
				limite_reddito = 7500;
				if (codice_catastale.equals("G991"))
					limite_reddito = 8000;
				else if (codice_catastale.equals("M098"))
					limite_reddito = 10000;
				else if (codice_catastale.equals("I300"))
					limite_reddito = 12000;
				// Unlike the previous group the comparison is strict: a base equal to the limit is
				// not exempt.
				if (reddito_complessivo == reddito_pensione && reddito_imponibile < limite_reddito)
					soglia_esenzione = reddito_imponibile;
		    }
		    else if (codice_catastale.equals("E333")) {
				if (reddito_complessivo == reddito_pensione + deduzione_fabbricati
						&& reddito_pensione <= 10000)
					soglia_esenzione = reddito_imponibile;
		    }
		    else if (codice_catastale.equals("E431") ||
		    		 codice_catastale.equals("A591") ||
		    		 codice_catastale.equals("B162")) {
				// Here the threshold becomes the limit rather than the base, with the same effect
				// since the base is below it; E431 8000, B162 12500, A591 10000.
				limite_reddito = 10000;
				if (codice_catastale.equals("E431"))
					limite_reddito = 8000;
				else if (codice_catastale.equals("B162"))
					limite_reddito = 12500;
				if (reddito_complessivo == reddito_pensione_dipendente
						&& reddito_imponibile < limite_reddito)
					soglia_esenzione = limite_reddito;
		    }
		    else if (codice_catastale.equals("E116") ||
		    		 codice_catastale.equals("F966") ||
		    		 codice_catastale.equals("G555") ||
		    		 codice_catastale.equals("B939")) {
				// E116 and F966 8000, B939 12000, G555 15050; a base equal to the limit still
				// qualifies.
				limite_reddito = 7500;
				if (codice_catastale.equals("E116") ||
					codice_catastale.equals("F966"))
					limite_reddito = 8000;
				else if (codice_catastale.equals("B939"))
					limite_reddito = 12000;
				else if (codice_catastale.equals("G555"))
					limite_reddito = 15050;
				if (reddito_complessivo == reddito_pensione_dipendente
						&& reddito_imponibile <= limite_reddito)
					soglia_esenzione = limite_reddito;
		    }
		    else if (codice_catastale.equals("M260") ||
		    		 codice_catastale.equals("A211")) {
				// M260 5000, A211 7500; the test is on reddito_complessivo and strict.
				limite_reddito = 7500;
				if (codice_catastale.equals("M260"))
					limite_reddito = 5000;
				if (reddito_complessivo == reddito_pensione_dipendente
						&& reddito_complessivo < limite_reddito)
					soglia_esenzione = limite_reddito;
		    }
		    else if (codice_catastale.equals("A068") ||
		    		 codice_catastale.equals("H325") ||
		    		 codice_catastale.equals("H629") ||
		    		 codice_catastale.equals("D749") ||
		    		 codice_catastale.equals("B011") ||
		    		 codice_catastale.equals("B907") ||
		    		 codice_catastale.equals("G587") ||
		    		 codice_catastale.equals("G420")) {
				// A068 6000, G420 9000, B011, G587, H629, H325 and D749 10000, B907 12000; tested
				// on reddito_complessivo, inclusive.
				limite_reddito = 7500;
				if (codice_catastale.equals("F966"))
					limite_reddito = 8000;
				else if (codice_catastale.equals("A068"))
					limite_reddito = 6000;
				else if (codice_catastale.equals("G420"))
					limite_reddito = 9000;
				else if (codice_catastale.equals("B011") ||
						 codice_catastale.equals("G587") ||
						 codice_catastale.equals("H629"))
					limite_reddito = 10000;
				else if (codice_catastale.equals("H325") ||
						 codice_catastale.equals("D749") ||
						 codice_catastale.equals("F165"))
					limite_reddito = 10000;
				else if (codice_catastale.equals("B907"))
					limite_reddito = 12000;
				if (reddito_complessivo == reddito_pensione_dipendente
						&& reddito_complessivo <= limite_reddito)
					soglia_esenzione = limite_reddito;
		    }
		    else if (codice_catastale.equals("C137") ||
		    		 codice_catastale.equals("I820") ||
		    		 codice_catastale.equals("M098")) {
				// C137 7500, I820 10000; the base becomes its own threshold.
				limite_reddito = 7500;
				if (codice_catastale.equals("I820"))
					limite_reddito = 10000;
				if (reddito_complessivo == reddito_pensione
						&& reddito_complessivo <= limite_reddito)
					soglia_esenzione = reddito_imponibile;
		    }
		    else if (codice_catastale.equals("G843")) {
				// Two independent tests; when both hold the second, 6000, wins.
				if (reddito_complessivo == reddito_pensione_dipendente)
					soglia_esenzione = 10000;
				if (reddito_complessivo == reddito_lavoro_autonomo)
					soglia_esenzione = 6000;
		    }
		    else if (codice_catastale.equals("I907") ||
		    		 codice_catastale.equals("E451")) {
				limite_reddito = 7500;
				if (codice_catastale.equals("E451"))
					limite_reddito = 12000;
				// E451 12000, I907 7500; the total may include deduzione_fabbricati on top of
				// reddito_pensione_dipendente.
				if (reddito_complessivo == reddito_pensione_dipendente + deduzione_fabbricati
						&& reddito_pensione_dipendente <= limite_reddito)
					soglia_esenzione = limite_reddito;
		    }
		    else if (codice_catastale.equals("F165")) {
				limite_reddito = 10000;
				if (reddito_complessivo == reddito_pensione_dipendente + deduzione_fabbricati
						&& reddito_imponibile <= limite_reddito)
					soglia_esenzione = limite_reddito;
		    }
		    else if (codice_catastale.equals("E878")) {
				// The second test runs after the first, so when reddito_complessivo equals
				// reddito_pensione the base itself ends as threshold.
				if (reddito_complessivo == reddito_pensione_dipendente + deduzione_fabbricati
						&& reddito_complessivo <= 15000)
					soglia_esenzione = 15000;
				if (reddito_complessivo == reddito_pensione)
					soglia_esenzione = reddito_imponibile;
		    }
		    else if (codice_catastale.equals("A132")) {
				// A132 includes 65, while L109, D976, E928 and C394 below require more than 65; an
				// eta of 0 never qualifies.
				if (eta >= 65)
					soglia_esenzione = 8000;
		    }
		    else if (codice_catastale.equals("L109")) {
				if (eta > 65)
					soglia_esenzione = 9500;
		    }
		    else if (codice_catastale.equals("D976")) {
				if (eta > 65)
					soglia_esenzione = 9000;
		    }
		    else if (codice_catastale.equals("E928")) {
				if (eta > 65)
					soglia_esenzione = 12500;
		    }
		    else if (codice_catastale.equals("H534")) {
				// When reddito_complessivo equals reddito_pensione, eta above 75 gets 7750 instead
				// of 7500.
				if (reddito_complessivo == reddito_pensione) {
					if (eta > 75)
						soglia_esenzione = 7750;
					else
						soglia_esenzione = 7500;
				}
				else if (reddito_complessivo == reddito_pensione_dipendente)
					soglia_esenzione = 8000;
		    }
		    else if (codice_catastale.equals("A772")) {
				// A772, G780 and B777 test reddito_complessivo net of deduzione_fabbricati, yet
				// liquidaComponente compares the threshold with the base.
				if (reddito_complessivo - deduzione_fabbricati < 7500)
					soglia_esenzione = 7500;
		    }
		    else if (codice_catastale.equals("G780")) {
				if (reddito_complessivo - deduzione_fabbricati <= 10000)
					soglia_esenzione = 10000;
		    }
		    else if (codice_catastale.equals("B149")) {
				if (reddito_complessivo == reddito_pensione + deduzione_fabbricati
						&& reddito_imponibile < 10330)
					soglia_esenzione = 10330;
		    }
		    else if (codice_catastale.equals("D875")) {
				limite_reddito = 10000;
				// Needs terreni at most 500, fabbricati fully offset, and the sum of the three
				// other incomes within 10000.
				if (reddito_terreni <= 500
						&& reddito_fabbricati == deduzione_fabbricati
						&& reddito_pensione_dipendente + reddito_lavoro_autonomo + reddito_impresa <= limite_reddito)
					soglia_esenzione = reddito_imponibile;
		    }
		    else if (codice_catastale.equals("F901")) {
				if (reddito_imponibile <= 8000)
					soglia_esenzione = 8000;
				// Overrides the previous test, so a reddito_pensione between 1 and 7500 gives 7500
				// even when the base is at most 8000.
				if (reddito_pensione > 0 && reddito_pensione <= 7500)
					soglia_esenzione = 7500;
		    }
		    else if (codice_catastale.equals("A568")) {
				limite_reddito = 10000;
				// Requires eta above 65 as well, so an unknown age never qualifies.
				if (eta > 65 && reddito_complessivo == reddito_pensione
						&& reddito_complessivo <= limite_reddito)
					soglia_esenzione = reddito_imponibile;
		    }
		    else if (codice_catastale.equals("A616")) {
				if (reddito_complessivo == reddito_pensione_dipendente
						&& reddito_complessivo < 10000)
					soglia_esenzione = 10000;
				// Runs after the first test; if both hold, 4000 wins.
				if (reddito_complessivo == redditi_diversi
						&& reddito_complessivo < 4000)
					soglia_esenzione = 4000;
		    }
		    else if (codice_catastale.equals("B777")) {
				if (reddito_complessivo - deduzione_fabbricati < 10000)
					soglia_esenzione = 10000;
		    }
		    else if (codice_catastale.equals("C394")) {
				if (eta > 65)
					soglia_esenzione = 7750;
		    }
		    else if (codice_catastale.equals("A650") ||
		    		 codice_catastale.equals("F861") ||
		    		 codice_catastale.equals("H608") ||
		    		 codice_catastale.equals("H924") ||
		    		 codice_catastale.equals("M172")) {
				// soglia di esenzione che cresce con i figli oltre il numero minimo
				soglia_esenzione = 50000;
				// H608, H924 and M172 use 50000 with a minimum of 4 children. Each child above the
				// minimum adds 10000; fewer than the minimum gives 0. A650 with 5 children gets
				// 35000 + 2 × 10000 = 55000: a base of 40000 then becomes its own threshold and is
				// exempt, while 60000 is taxed in full.
				int figli = 4;
				if (codice_catastale.equals("A650")) {
					soglia_esenzione = 35000;
					figli = 3;
				}
				else if (codice_catastale.equals("F861")) {
					soglia_esenzione = 40000;
					figli = 3;
				}
				int delta = n_figli - figli;
				soglia_esenzione += delta * 10000;
				if (delta < 0)
					soglia_esenzione = 0;
				if (reddito_imponibile <= soglia_esenzione)
					soglia_esenzione = reddito_imponibile;
		    }
		    else if (codice_catastale.equals("H706")) {
				// Only the rate changes, and only for a base in (7500, 13000].
				if (reddito_imponibile > 7500 && reddito_imponibile <= 13000)
					aliquota = 0.5;
		    }
		    else if (codice_catastale.equals("M212")
		    		 && reddito_complessivo == reddito_pensione_dipendente) {
				// Entered only when reddito_complessivo equals reddito_pensione_dipendente: 15000
				// when that equals reddito_pensione too, otherwise 8000.
				if (reddito_pensione_dipendente - reddito_pensione != 0)
					soglia_esenzione = 8000;
				else
					soglia_esenzione = 15000;
		    }

		    // Second chain, run after the first rather than instead of it, so a code matched in
		    // both (B939) can have its threshold replaced here; H143 exempts a base within 10500
		    // when the total is reddito_pensione_dipendente plus reddito_lavoro_autonomo.
		    if (codice_catastale.equals("H143")) {
		    	limite_reddito = 10500;
				if (reddito_complessivo == reddito_pensione_dipendente + reddito_lavoro_autonomo
						&& reddito_imponibile <= limite_reddito)
				    soglia_esenzione = reddito_imponibile;
		    }
			else if (!(codice_catastale.equals("B977") ||
					   codice_catastale.equals("C512") ||
					   codice_catastale.equals("C538") ||
					   codice_catastale.equals("C695") ||
					   codice_catastale.equals("D810") ||
					   codice_catastale.equals("E506") ||
            		   codice_catastale.equals("G630") ||
                       codice_catastale.equals("A146") ||
				   	   codice_catastale.equals("B311") ||
				   	   codice_catastale.equals("B938") ||
	           		   codice_catastale.equals("E554") ||
	           		   codice_catastale.equals("E635") ||
	           		   codice_catastale.equals("G264") ||
	           		   codice_catastale.equals("H288") ||
				   	   codice_catastale.equals("L752"))) {
			    // Codes outside the 15 listed above get here; those 15 instead take a non-empty
			    // declared threshold whenever casella_esenzione is 1, with no income limit. The
			    // six codes in this test take the declared-threshold branch only when
			    // casella_esenzione is 1; otherwise they fall into the per-code rules.
			    if (!((codice_catastale.equals("D561") ||
			    	   codice_catastale.equals("B073") ||
			    	   codice_catastale.equals("B939") ||
			    	   codice_catastale.equals("C129") ||
			    	   codice_catastale.equals("C247") ||
			    	   codice_catastale.equals("C950")) &&
			    	  (casella_esenzione == 1))) {
			    	if (codice_catastale.equals("L191")) {
					    if (reddito_imponibile > 7500 &&
					        reddito_imponibile <= 20000) {
						    // A base in (7500, 20000] loses 3000 in the field itself, so 12000
						    // becomes 9000 for liquidaComponente too.
						    reddito_imponibile -= 3000;
						    if (reddito_imponibile < 0)
						    	reddito_imponibile = 0;
					    }
			    	}
			    	else if (codice_catastale.equals("L833")) {
					    if (reddito_imponibile <= 50000) {
						    // A base up to 50000 loses 13000, floored at 0: 10000 becomes 0 and
						    // 30000 becomes 17000.
						    reddito_imponibile -= 13000;
						    if (reddito_imponibile < 0)
						    	reddito_imponibile = 0;
					    }
			    	}
			    	else if (codice_catastale.equals("E680")) {
			    		// Only the 7000 reduction depends on the kind of income. The clamp and the
			    		// declared threshold always apply to E680.
			    		if (reddito_complessivo == reddito_pensione)
			    			reddito_imponibile -= 7000;
					    if (reddito_imponibile < 0)
					    	reddito_imponibile = 0;
					    if (!codice_soglia_esenzione_dichiarata.equals(""))
                            soglia_esenzione = L(codice_soglia_esenzione_dichiarata);

			    	}
			    	else if (codice_catastale.equals("I586")) {
			    		if (reddito_complessivo == reddito_pensione)
			    			if (reddito_complessivo <= 13000) {
					    		// When reddito_complessivo equals reddito_pensione and is at most
					    		// 13000, the base loses 7500 (floor 0) and the rate becomes 0.6:
					    		// 12000 leaves 4500.
					    		reddito_imponibile -= 7500;
					    		if (reddito_imponibile < 0)
					    			reddito_imponibile = 0;
					    		aliquota = 0.6;
			    			}
			    	}
			    	else if (codice_catastale.equals("A389")) {
			    		// A base up to 12000 becomes exempt through a 12000 threshold; (12000,
			    		// 18000] only changes the rate.
			    		if (reddito_imponibile <= 12000)
			    			soglia_esenzione = 12000;
			    		else if (reddito_imponibile > 12000 && reddito_imponibile <= 18000)
			    			aliquota = 0.45;
			    	}
			    	else if (codice_catastale.equals("B819")) {
			    		// Threshold 7999 when reddito_complessivo equals a
			    		// reddito_pensione_dipendente below 8000.
			    		if (reddito_complessivo == reddito_pensione_dipendente)
			    			if (reddito_pensione_dipendente < 8000)
			    				soglia_esenzione = 7999;
			    	}
				} else {
					// Income limits for accepting the declared threshold: B939 12000, D561 8000,
					// C129, C247 and C950 10000, B073 50000.
					limite_reddito = 50000;
					if (codice_catastale.equals("B939"))
						limite_reddito = 12000;
					else if (codice_catastale.equals("D561"))
						limite_reddito = 8000;
					else if (codice_catastale.equals("C129") ||
							 codice_catastale.equals("C247") ||
							 codice_catastale.equals("C950"))
						limite_reddito = 10000;
					// Taken only when the declared code is non-empty and the base is within the
					// limit.
					if (!(codice_soglia_esenzione_dichiarata.equals("") ||
						 (reddito_imponibile > limite_reddito)))
                        soglia_esenzione = L(codice_soglia_esenzione_dichiarata);
				    // B073 then discards that value for the children rule with a minimum of 4 and
				    // 50000, as in the children group above.
				    if (codice_catastale.equals("B073")) {
			    		soglia_esenzione = 50000;
			    		int figli = 4;
			    		int delta = n_figli - figli;
			    		soglia_esenzione += delta * 10000;
			    		if (delta < 0)
			    			soglia_esenzione = 0;
						if (reddito_imponibile <= soglia_esenzione)
		                    soglia_esenzione = reddito_imponibile;
				    }
				}
		    }
		    else if (casella_esenzione == 1 && !codice_soglia_esenzione_dichiarata.equals(""))
		    	soglia_esenzione = L(codice_soglia_esenzione_dichiarata);
		    // Acconto only: the total is matched against reddito_pensione, but the limit is tested
		    // on reddito_pensione_dipendente.
		    if (!saldo) {
		    	if (codice_catastale.equals("H501"))	{
					limite_reddito = 8000;
					if (reddito_complessivo == reddito_terreni + reddito_fabbricati + reddito_pensione
							&& reddito_terreni <= 186
							&& reddito_fabbricati == deduzione_fabbricati
							&& reddito_pensione_dipendente <= limite_reddito)
					    soglia_esenzione = reddito_imponibile;
		    	}
            }
		    // A positive declared rate, F of the code, overrides every rate chosen above.
		    if (!(codice_aliquota_agevolata_dichiarata.equals("") ||
		    	   (F(codice_aliquota_agevolata_dichiarata) <= 0)))
				   aliquota = F(codice_aliquota_agevolata_dichiarata);
		}
		// With the -1 rate mapped to 0, the amount is 0 unless a code-specific formula in
		// liquidaComponente or codice_aliquota applies.
		if (aliquota == -1)
			aliquota = 0;
		if (soglia_esenzione == -1)
		    soglia_esenzione = 0;
		return new double[] {aliquota,soglia_esenzione};
	}
}
