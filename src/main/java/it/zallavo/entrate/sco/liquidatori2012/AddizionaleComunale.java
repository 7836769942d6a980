/*
 * Computes one row's municipal surcharge amount from taxable income and checks declared values
 * against it. The constructors store incomes and field codes. liquidaComponente then derives the
 * age and asks determinaAliquotaESoglia for a rate and an exemption threshold. It applies the
 * declared rate, computes the amount (with per-municipality formulas and calcolaImpostaScaglioni
 * for banded rates), applies acconto caps, stores the amount with inserisciCampo and calls DIA
 * when the figures disagree. State is shared through fields: reddito_imponibile can be lowered by
 * determinaAliquotaESoglia and by the E204 branch, and calcolaImpostaScaglioni reads that lowered
 * value and saldo. So eta must be set before the rate lookup, and the lookup must run before the
 * amount is computed.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2013.AliquoteBean;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Each instance is built for one row, with quadro, row number and column. Income amounts are
 * whole-unit longs. The String code fields are passed to L, F and S, and some are cut by prefix to
 * build other field codes.
 */
public class AddizionaleComunale extends Riga {
	/**
	 * reddito_complessivo is compared by exact equality with sums of the single income kinds to
	 * tell when a taxpayer has only pension, employment or similar income.
	 */
	long 	reddito_complessivo;
	long 	oneri_deducibili;
	/**
	 * reddito_imponibile is not final: several municipality rules reduce it in place, and every
	 * later step, including the 1% saldo check, sees the reduced figure.
	 */
	long 	reddito_imponibile;
	long 	reddito_terreni;
	long 	reddito_fabbricati;
	long 	reddito_pensione;
	long 	reddito_pensione_dipendente;
	long 	reddito_lavoro_autonomo;
	long 	reddito_impresa;
	long 	redditi_diversi;
	/**
	 * deduzione_fabbricati is added to the income sums in several equality tests, so that income
	 * from the main home does not break the "only this kind of income" condition.
	 */
	long 	deduzione_fabbricati;
	/**
	 * n_figli is only read by the rules that raise the threshold by 10000 for each child above a
	 * minimum count.
	 */
	int 	n_figli;
	/**
	 * casella_esenzione is 0 when no box is ticked; 1, 2 and 4 select different municipal rules,
	 * and a nonzero value is also formatted into the field code used for message 1654.
	 */
	int 	casella_esenzione;
	/**
	 * An empty string means no declared threshold. Otherwise its first two characters decide
	 * whether it belongs to quadro RV, and its first five characters are reused as the prefix of
	 * the exemption box field code.
	 */
	String 	codice_soglia_esenzione_dichiarata;
	String 	codice_aliquota_agevolata_dichiarata;
	/**
	 * codice_no_acconto stays null unless the first constructor is used, and null switches off
	 * both acconto adjustments near the end of liquidaComponente.
	 */
	String 	codice_no_acconto;
	String 	codice_acconto_inferiore;
	
	/**
	 * Every special case is chosen by exact equals on codice_catastale, so it must be non-null; an
	 * empty value leaves rate and threshold at zero.
	 */
	String 	codice_catastale;

	/**
	 * eta stays 0 when the birth date is not 8 characters long or gives an implausible age, so no
	 * age-based rule (over 65, over 75, up to 30) applies then.
	 */
	int		eta;
	String	colonna;
	/**
	 * With saldo true the saldo rate and threshold are used at full value; with false the acconto
	 * values are used and results are scaled by 0.3.
	 */
	boolean saldo;
	String codice_aliquota;  // aliquota dichiarata, confrontata con quella calcolata

	// data di nascita, usata per calcolare l'età
	String data_Nascita;
	
	// imponibile a cedolare secca, concorre al superamento della soglia di esenzione
	long imponibile_cedolare;
	
	
	/**
	 * The form with the acconto codes sets the two extra code fields after delegating, because the
	 * delegated constructor does not receive them.
	 */
	public AddizionaleComunale(Trace d, ContenutoDocumento doc, 
			                   String quadro, int indriga, int _nColonna, long _reddito_complessivo,
						       long _oneri_deducibili, 
						       long _reddito_imponibile, 
						       long _reddito_terreni, long _reddito_fabbricati, 
						       long _reddito_pensione, long _reddito_pensione_dipendente,
						       long _deduzione_fabbricati, long _redditi_diversi,
						       String _codice_catastale, String _data_nascita,
						       int _casella_esenzione, 
						       String _codice_soglia_esenzione_dichiarata,
						       String _codice_aliquota_agevolata_dichiarata,
						       String _codice_no_acconto,
						       String _codice_acconto_inferiore,
						       boolean _saldo,
						       String _codice_aliquota,
						       int _n_figli,
						       long _imponibile_cedolare) {
		// The two zeros fill reddito_lavoro_autonomo and reddito_impresa. Rules such as G843,
		// H143, D462 and D875 therefore see no self-employment or business income when this
		// constructor is used.
		this(d, doc, quadro, indriga, _nColonna,  _reddito_complessivo, _oneri_deducibili, _reddito_imponibile, 
			 _reddito_terreni,_reddito_fabbricati, _reddito_pensione, _reddito_pensione_dipendente, _deduzione_fabbricati, _redditi_diversi,
			 0, 0, 	   _codice_catastale, _data_nascita, _casella_esenzione, _codice_soglia_esenzione_dichiarata, 
			 _codice_aliquota_agevolata_dichiarata, 
			 _saldo,
			 _codice_aliquota,
			 _n_figli,
			 _imponibile_cedolare);
		codice_no_acconto         = _codice_no_acconto;
		codice_acconto_inferiore  = _codice_acconto_inferiore; 
	}
	
	
	/**
	 * This full constructor leaves codice_no_acconto and codice_acconto_inferiore null, so the
	 * acconto zeroing and capping are skipped for rows built only through it.
	 */
	public AddizionaleComunale(Trace d, ContenutoDocumento doc, 
			                   String quadro, int indriga, int _nColonna, long _reddito_complessivo,
						       long _oneri_deducibili, long _reddito_imponibile, 
						       long _reddito_terreni, long _reddito_fabbricati, 
						       long _reddito_pensione, long _reddito_pensione_dipendente,
						       long _deduzione_fabbricati, long _redditi_diversi,
						       long _reddito_lavoro_autonomo, long _reddito_impresa,
						       String _codice_catastale, String _data_nascita,
							   int _casella_esenzione, 
							   String _codice_soglia_esenzione_dichiarata,
							   String _codice_aliquota_agevolata_dichiarata,
							   boolean _saldo, 
							   String _codice_aliquota,
							   int _n_figli,
							   long _imponibile_cedolare) {
		super(d, doc, quadro, indriga);
		// colonna is stored already formatted because liquidaComponente concatenates it directly
		// into the row's field code.
		colonna = Util.formNum(3, _nColonna);
		reddito_complessivo = _reddito_complessivo;
		oneri_deducibili    = _oneri_deducibili;
		reddito_imponibile  = _reddito_imponibile;
		reddito_terreni     = _reddito_terreni;
		reddito_fabbricati  = _reddito_fabbricati;
		reddito_pensione    = _reddito_pensione;
		reddito_pensione_dipendente = _reddito_pensione_dipendente;
		redditi_diversi             = _redditi_diversi;
		reddito_lavoro_autonomo     = _reddito_lavoro_autonomo;
		reddito_impresa             = _reddito_impresa;
		deduzione_fabbricati        = _deduzione_fabbricati;
		codice_catastale            = _codice_catastale;
		casella_esenzione      		= _casella_esenzione;
		codice_soglia_esenzione_dichiarata 		= _codice_soglia_esenzione_dichiarata;
		codice_aliquota_agevolata_dichiarata 	= _codice_aliquota_agevolata_dichiarata;
		data_Nascita                = _data_nascita;
		saldo						= _saldo;
		codice_aliquota             = _codice_aliquota;
		n_figli                     = _n_figli;
		imponibile_cedolare			= _imponibile_cedolare;
	} 
	
	/**
	 * The order of steps matters. The threshold and rate come first, then the declared rate, then
	 * the amount, then the caps, then storing and the comparisons. The 1% check runs last and
	 * reuses calcolato without touching the stored value.
	 */
	@Override
	protected void liquidaComponente() {
		
		// Only the last four characters of an 8-character birth date are read as a year and
		// subtracted from the reference year, so day and month are ignored; a null date would
		// throw here.
		if ( data_Nascita.length() == 8 )
			eta = d.getInf().ANNO_RIFERIMENTO - Util.valoreInt(data_Nascita.substring(4, 8));
		// An age above 150 comes from a year that is missing or unreadable, and resetting it to 0
		// keeps every age-based threshold from applying.
		if ( eta > 150 )
			eta = 0;
		
		// determinaAliquotaESoglia must follow the age calculation because it reads eta; it may
		// also lower reddito_imponibile as a side effect.
		double[] valori = determinaAliquotaESoglia();
		
		double 	 aliquota = valori[0];
		double	 soglia_esenzione = valori[1];
		
		// aliquota_massima is the ceiling for the declared rate in the 1027 check: 1 for saldo, 2
		// for acconto.
		int aliquota_massima = 1;
		if (!saldo) aliquota_massima = 2;
		// With an empty codice_aliquota the computed rate is kept as is and no declared-rate check
		// runs.
		if (codice_aliquota.length() != 0) {  
			String codice = codice_aliquota; 
			
			if ( D(codice) > aliquota_massima ) {
				DIA(d.getInf().CONFERMA, "1027", codice, S(codice), aliquota_massima);
			}
			
			// Code 4539 is raised only when both the declared and the computed rate are nonzero
			// and they differ; a zero on either side skips the comparison.
			if ((D(codice_aliquota)!= 0.0)  && (aliquota != -1) && (aliquota != 0) && (D(codice) != aliquota))
				DIA(4, "4539", codice, S(codice), aliquota);
			
			// Outside quadro PL the declared rate always replaces the computed one, even when it
			// is zero; in PL a zero declared rate leaves the computed rate in place.
			if (!quadro.equals("PL"))
				aliquota = D(codice_aliquota);
			else {
				if (D(codice_aliquota)!= 0.0)
					aliquota = D(codice_aliquota);                     
			}
		}
		
		// The field code is built from quadro, the 3-digit row number, the formatted column and a
		// fixed suffix; the same code is used for storing and for both comparisons.
		String codice = quadro + Util.formNum(3, nRiga) + colonna + "00000001";
		float moltiplicatore = 1;
		long calcolato = 0;
		// The generic formula and the hand-written bands apply moltiplicatore themselves, while
		// calcolaImpostaScaglioni applies its own 0.3 from saldo.
		if (!saldo) moltiplicatore = (float) 0.30;
		
		// Casi particolari
		//
		// E204: reddito imponibile ridotto di 5000 
		if (codice_catastale.equals("E204")) {
			// The E204 reduction comes after the threshold was chosen but before the threshold
			// test, and it is clamped so that income below 5000 becomes 0 instead of negative.
			reddito_imponibile -= 5000;
			if (reddito_imponibile < 0)
				reddito_imponibile = 0;
		}
		
		// Il superamento della soglia considera anche l'imponibile a cedolare;
		// l'imposta si calcola sul solo reddito imponibile.
		if (reddito_imponibile + imponibile_cedolare > soglia_esenzione)
			calcolato = Math.round(reddito_imponibile * aliquota/100 * moltiplicatore);
		
		// F592: soglia di esenzione = 13.000
		//          fino a 13.000                                     0
		//          fino a 16.000     0,7% x redd. imp.
		//          fino a 30.000     112 + 0,8% x (redd. - 16.000)  
		//          oltre 30.000      0,8% x redd. imp. 
		if (codice_catastale.equals("F592")) {
			
			// F592 replaces the generic result in full. Example at saldo with imponibile 20000:
			// the third band gives 112 + 4000 × 0.8% = 144, and the acconto gives round(144 × 0.3)
			// = 43.
			if (reddito_imponibile + imponibile_cedolare <= 13000)
					calcolato = 0;
			else if (reddito_imponibile <= 16000)
				calcolato = Math.round (reddito_imponibile * 0.7/100 * moltiplicatore);
			else if (reddito_imponibile <= 30000)
				calcolato = Math.round ((112 + (reddito_imponibile-16000)*0.8/100) * moltiplicatore);
			else
				calcolato = Math.round (reddito_imponibile * 0.8/100  * moltiplicatore);
		}

		// I726: soglia di esenzione = 12.000
		//          fino a 12.000                                     0
		//          fino a 18.000              0,6% x redd. imp.
		//          oltre 18.000     108 + 0,7% x (redd. - 18.000)
		if (codice_catastale.equals("I726")) {
			
			// I726 starts its own if/else chain with G282, E879 and L058, so only one of those
			// four overrides can apply. Example: 25000 gives 108 + 7000 × 0.7% = 157 at saldo.
			if (reddito_imponibile + imponibile_cedolare <=12000)
					calcolato = 0;
			else if (reddito_imponibile <= 18000)
				calcolato = Math.round (reddito_imponibile * 0.6/100 * moltiplicatore);
			else 
				calcolato = Math.round ((108 + (reddito_imponibile-18000)*0.7/100) * moltiplicatore);
		}
		else
		// G282: 
		//      < = 10.000                                    0,2% x redd imp.
		//      > 10.000 
		//      <= 25.000                 20 +  0,4% x (redd. imp. - 10.000)
		//      > 25.000                 80 +  0,6% x (redd. imp. - 25.000)
		if (codice_catastale.equals("G282")) {
			// G282 has no exemption test, so even a small income is taxed. Example: 30000 gives 80
			// + 5000 × 0.6% = 110.
			if (reddito_imponibile <= 10000)
				calcolato = Math.round (reddito_imponibile * 0.2/100 * moltiplicatore);
			else
				if (reddito_imponibile <= 25000)
					calcolato = Math.round ((20 + (reddito_imponibile-10000)*0.4/100) * moltiplicatore);
				else
					calcolato = Math.round ((80 + (reddito_imponibile-25000)*0.6/100) * moltiplicatore);
		}
		else
		// E879: 0,2% fino a 15.000 - 0,4% oltre 15.000 
		if (codice_catastale.equals("E879"))
			calcolato = calcolaImpostaScaglioni(new float [ ] {15000}                                , new float [ ] {0.2f,0.4f});
		else
		// L058: esenzione fino a 15.000, poi 0,1% - 0,2% - 0,3% con scaglioni a 28.000 e 55.000
		if (codice_catastale.equals("L058")) {
			
			// After the exemption the bands start from zero, so income just above 15000 is taxed
			// at 0.1% on the whole amount. Example: 20000 falls in the first band and gives 20 at
			// saldo.
			if(reddito_imponibile + imponibile_cedolare <= 15000)
				calcolato = 0;
			else
				calcolato = calcolaImpostaScaglioni(new float [ ] {28000,55000}                             , new float [ ] {0.1f,0.2f,0.3f});
		}

		// Aliquote a scaglioni applicate al solo acconto
		if (!saldo) {
			
			// B345: 0,55% fino a 15.000 - 0,65% fino a 28.000 - 0,70% fino a 55.000 - 0,75% fino a 75.000 - 0,80% oltre 75.000
			if (codice_catastale.equals("B345"))
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000, 28000,55000,75000}	, new float [ ] {0.55f,0.65f,0.70f,0.75f,0.80f});
			else
			// A024: esenzione fino a 15.000 - 0,4% fino a 28.000 - 0,6% fino a 55.000 - 0,8% oltre 55.000 
			if (codice_catastale.equals("A024")) {
				
				// Every override in this acconto-only block replaces the generic result.
				// calcolaImpostaScaglioni already multiplies by 0.3, so moltiplicatore is not
				// applied again here. Example for A024 with 60000: 112 + 162 + 40 = 314, round(314
				// × 0.3) = 94.
				if(reddito_imponibile + imponibile_cedolare <= 15000)
					calcolato = 0;
				else
					calcolato = calcolaImpostaScaglioni(new float [ ] {28000,55000}                             , new float [ ] {0.4f, 0.6f, 0.8f});
			}
			else
			// B512: 0,45% fino a 15.000 - 0,55% fino a 28.000 - 0,65% fino a 55.000 - 0,70% fino a 75.000 - 0,80% oltre 75.000
			if (codice_catastale.equals("B512")) 
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000, 28000,55000,75000}	, new float [ ] {0.45f,0.55f,0.65f,0.70f,0.80f});
			else
			// B805: 0,4% fino a 28.000 - 0,6% oltre 28.000
			if (codice_catastale.equals("B805"))
				calcolato = calcolaImpostaScaglioni(new float [ ] {28000}						, new float [ ] {0.4f,0.6f});
			else
			// C055: 0,10% fino a 15.000 - 0,20% fino a 28.000 - 0,30% fino a 55.000 - 0,40% fino a 75.000 - 0,50% oltre 75.000 
			if (codice_catastale.equals("C055"))
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000, 28000,55000,75000}                , new float [ ] {0.1f,0.2f,0.3f,0.4f,0.5f});
			else
			// C166: 0,35% fino a 15.000 - 0,40% fino a 28.000 - 0,65% fino a 55.000 - 0,75% fino a 75.000 - 0,80% oltre 75.000 
			if (codice_catastale.equals("C166")) { 
				// C166 has no exemption test of its own, so the banded amount replaces the generic
				// result even when the generic threshold test gave zero.
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000, 28000,55000,75000}, new float [ ] {0.35f,0.40f,0.65f,0.75f,0.80f});
			}
			else
			// D548: 0,60% fino a 15.000 - 0,70% fino a 55.000 - 0,80% oltre 55.000
			if (codice_catastale.equals("D548"))
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000, 55000}           , new float [ ] {0.6f,0.7f,0.8f});
			else
			// D966: 0,3% fino a 15.000 - 0,4% fino a 28.000 - 0,5% fino a 55.000 - 0,7% fino a 75.000 - 0,8% oltre 75.000
			if (codice_catastale.equals("D966"))
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000,28000,55000,75000}, new float [ ] {0.3f,0.4f,0.5f,0.7f,0.8f});
			else
			// F266: 0,20% fino a 15.000 - 0,40% fino a 28.000 - 0,50% fino a 55.000 - 0,60% fino a 75.000 - 0,70% oltre 75.000 
			if (codice_catastale.equals("F266"))
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000, 28000,55000,75000}       , new float [ ] {0.20f,0.40f,0.50f,0.60f,0.70f});
			else
			// F783: 0,40% fino a 15.000 - 0,50% fino a 28.000 - 0,70% fino a 55.000 - 0,75% fino a 75.000 - 0,80% oltre 75.000 
			if (codice_catastale.equals("F783"))
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000, 28000,55000,75000}       , new float [ ] {0.40f,0.50f,0.70f,0.75f,0.80f});
			else
			// H240: 0,3% fino a 15.000 - 0,4% fino a 28.000 - 0,5% fino a 55.000 - 0,7% fino a 75.000 - 0,8% oltre 75.000 
			if (codice_catastale.equals("H240"))
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000,28000,55000,75000}, new float [ ] {0.3f,0.4f,0.5f,0.7f,0.8f});
			else
			// H831: 0,2% fino a 15.000 - 0,3% fino a 28.000 - 0,4% fino a 55.000 - 0,6% fino a 75.000 - 0,8% oltre 75.000
			if (codice_catastale.equals("H831"))
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000, 28000,55000,75000}, new float [ ] {0.2f,0.3f,0.4f,0.6f,0.8f});
			else
			// I197: 0,2% fino a 15.000 - 0,4% fino a 28.000 - 0,5% fino a 55.000 - 0,6% fino a 75.000 - 0,8% oltre 75.000 
			if (codice_catastale.equals("I197"))
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000, 28000,55000,75000}, new float [ ] {0.2f,0.4f,0.5f,0.6f,0.8f});
			else
			// I236: 0,40% fino a 15.000 - 0,50% fino a 28.000 - 0,55% fino a 55.000 - 0,70% fino a 75.000 - 0,80% oltre 75.000
			if (codice_catastale.equals("I236"))
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000, 28000,55000,75000}    , new float [ ] {0.4f,0.5f,0.55f,0.70f,0.80f});
			else
			// I894: 0,2% fino a 15.000 - 0,3% fino a 28.000 - 0,4% fino a 55.000 - 0,6% fino a 75.000 - 0,8% oltre 75.000
			if (codice_catastale.equals("I894"))
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000, 28000,55000,75000}    , new float [ ] {0.2f,0.3f,0.4f,0.6f,0.8f});
			else
			// A773: 0,4% fino a 15.000 - 0,5% fino a 28.000 - 0,6% fino a 55.000 - 0,7% fino a 75.000 - 0,8% oltre 75.000
			if (codice_catastale.equals("A773"))
				calcolato = calcolaImpostaScaglioni(new float [ ] {15000, 28000,55000,75000}    , new float [ ] {0.4f,0.5f,0.6f,0.7f,0.8f});
			else
			// M105: esenzione sotto 15.000 - 0,1% fino a 15.000 - 0,3% fino a 28.000 - 0,5% fino a 55.000 - 0,7% fino a 75.000 - 0,8% oltre 75.000
			if (codice_catastale.equals("M105")) {
				// The comparison is strict, so exactly 15000 is taxed at the first band rate
				// instead of being exempt.
				if(reddito_imponibile + imponibile_cedolare < 15000)
					calcolato = 0;
				else
					calcolato = calcolaImpostaScaglioni(new float [ ] {15000, 28000,55000,75000}    , new float [ ] {0.1f,0.3f,0.5f,0.7f,0.8f});
			}
			else
			// D312: esenzione sotto 10.000 - 0,5% fino a 28.000 - 0,6% fino a 55.000 - 0,7% fino a 75.000 - 0,8% oltre 75.000
			if (codice_catastale.equals("D312")) {
				// The exemption here is strictly below 10000, and the first two band rates are
				// equal. Example: acconto with 12000 gives 12000 × 0.5% = 60 and round(60 × 0.3) =
				// 18.
				if(reddito_imponibile + imponibile_cedolare < 10000)
					calcolato = 0;
				else
					calcolato = calcolaImpostaScaglioni(new float [ ] {15000,28000,55000,75000}, new float [ ] {0.5f,0.5f,0.6f,0.7f,0.8f});
			}
			else
			// L210: esenzione fino a 10.000
			if (codice_catastale.equals("L210")) {
				// The exemption includes 10000 itself, and the last two band rates are equal, so
				// income above 55000 is taxed at 0.8% throughout.
				if(reddito_imponibile + imponibile_cedolare <= 10000)
					calcolato = 0;
				else
					calcolato = calcolaImpostaScaglioni(new float [ ] {15000,28000,55000,75000}, new float [ ] {0.3f,0.4f,0.6f,0.8f,0.8f});															
			}
			else
			// H978: esenzione fino a 12.000
			if (codice_catastale.equals("H978")) {
				// Above the 12000 exemption the bands run from zero; the top three band rates are
				// equal, so income over 28000 pays 0.4% on each further unit.
				if(reddito_imponibile + imponibile_cedolare <= 12000)
					calcolato = 0;
				else
					calcolato = calcolaImpostaScaglioni(new float [ ] {15000,28000,55000,75000}, 
							                               new float [ ] {0.2f,0.3f,0.4f,0.4f,0.4f});
			}
		}

		// The D980 minimum runs after every formula, for saldo and acconto alike: a computed 19
		// becomes 0, while 20 stays.
		if (codice_catastale.equals("D980")) { 
			// importo inferiore a 20 non dovuto
			if (calcolato < 20)
				calcolato = 0;
		}

		// The null check tells rows built with the acconto codes apart from the others; without it
		// L would be called with null.
		if (codice_no_acconto != null) {
			// When L of the no-acconto code equals 1, the acconto is cancelled and stored as 0.
			if (L(codice_no_acconto) == 1) 
				calcolato = 0;
			// A positive lower acconto caps the result. Example: computed 150 with L 100 stores
			// 100; L 0 or below leaves 150.
			if (L(codice_acconto_inferiore) > 0)
				calcolato = Math.min(calcolato, L(codice_acconto_inferiore));
		}    	

		// inserisciCampo receives the final amount under the row field code, and the comparison
		// below then reads L(codice) with that code.
		inserisciCampo(codice, calcolato);

		// A difference of one unit is allowed for rounding: declared 101 against computed 100
		// passes, while 102 against 100 calls DIA with 1018.
		if ( Math.abs( (L(codice) - calcolato)) > 1 ) 
			DIA(4, "1018", codice, S(codice), calcolato);


		// Aggiorniamo le esenzioni
		String codice_casella = "";
		// is730 decides which field code is used in message 1654: a code derived from the declared
		// threshold, or this row's own column 001.
		boolean is730 = true;
		if (!codice_soglia_esenzione_dichiarata.equals("")) {
			// Only the first two characters are tested, so a declared code shorter than two
			// characters would throw here.
			if (codice_soglia_esenzione_dichiarata.substring(0,2).equals("RV"))
				is730 = false; // esenzione dichiarata nel quadro RV
		}

		if(is730) {
			if(!codice_soglia_esenzione_dichiarata.equals("")) {
				// The declared code's first five characters are kept and the box number replaces
				// the column, so the box field sits in the same quadro and row as the declared
				// threshold.
				codice_casella = codice_soglia_esenzione_dichiarata.substring(0,5) + Util.formNum(3, casella_esenzione) + "00000001";
			}
		}
		else {
			// For quadro RV the box is taken as column 001 of the current row, whatever the
			// declared threshold code says.
			codice_casella = quadro + Util.formNum(3, nRiga) + "001" + "00000001";
		}

		// A nonzero box is accepted only for the listed codes, and the empty statement does
		// nothing for them. With any other code DIA is called with 1654, using codice_casella,
		// which is empty when no threshold code was declared.
		if (casella_esenzione != 0 ) {
			// comuni per i quali la casella di esenzione è ammessa
			if (
					    (codice_catastale.equals("A146")
						 || codice_catastale.equals("B073") 
						 || codice_catastale.equals("B311") 
						 || codice_catastale.equals("B938") 
						 || codice_catastale.equals("B939")  
						 || codice_catastale.equals("B977") 
						 || codice_catastale.equals("C129") 
						 || codice_catastale.equals("C247")     
						 || codice_catastale.equals("C512") 
						 || codice_catastale.equals("C538") 
						 || codice_catastale.equals("C695") 
						 || codice_catastale.equals("C950") 
						 || codice_catastale.equals("D561") 
						 || codice_catastale.equals("D810")
						 || codice_catastale.equals("E506") 
						 || codice_catastale.equals("E554")
						 || codice_catastale.equals("E635") 
						 || codice_catastale.equals("G264") 
						 || codice_catastale.equals("G630") 
						 || codice_catastale.equals("E680")
						 || codice_catastale.equals("H288")  
						 || codice_catastale.equals("L752")
					  )
					)
				;
			else			
				DIA(4, "1654", codice_casella, S(codice_casella));
		}

		// The saldo ceiling is 1% of reddito_imponibile after any reductions. Example: 25000 gives
		// 250, and a declared 252 calls DIA with 1027 while 251 does not. calcolato is reused here
		// after it has been stored.
		if (saldo) {
    		calcolato = Math.round (reddito_imponibile * 0.01);
			if ( F(codice) > (calcolato + 1) ) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
			}
		}
	}

	/**
	 * Returns {rate, threshold}. It starts from the saldo or acconto values of the bean for the
	 * code, applies at most one municipality rule from the main chain plus the acconto-only rules
	 * and the declared reduced rate, and turns -1 into 0. It also writes reddito_imponibile for
	 * E680, L191 and I586.
	 */
	private double[] determinaAliquotaESoglia() {
		double 	 aliquota = 0;
		long	 soglia_esenzione = 0;
		long 	 limite_reddito = 0;

		// With an empty code getAliquota is not called, and rate and threshold stay 0, so no tax
		// is computed unless a declared rate replaces the rate later.
		if (codice_catastale.length() != 0) {
			AliquoteBean aliqBean = getAliquota(codice_catastale);
			if (saldo) {
				aliquota = aliqBean.aliquote;
				soglia_esenzione = aliqBean.esenzione;
			}
			else {
				aliquota = aliqBean.aliquotaAcconto;
				soglia_esenzione = aliqBean.esenzioneAcconto;
			}
		}


		// A bean rate of -1 skips every override, including the declared reduced rate, and ends as
		// 0 at the bottom.
		if (aliquota != -1) {

			// A bean threshold of -1 returns at once with threshold 0, so none of the municipality
			// rules or the declared reduced rate run.
			if (soglia_esenzione == -1) {
				return new double [] {aliquota, 0};
			}
			
			// Rules that set only aliquota keep the bean threshold, and liquidaComponente applies
			// the single rate to the whole imponibile, not band by band.
			if (codice_catastale.equals("M286")) {
				aliquota = 0.3;
			}
			else
			if (codice_catastale.equals("M287")) 
				aliquota = 0;
			else
			if (codice_catastale.equals("A704")) {
				// The whole income is taxed at one rate: 12000 gives 0.2%, while 15000 gives 0.4%
				// on all 15000, that is 60 at saldo.
				if (reddito_imponibile <= 12000)
					aliquota = 0.2;
				else
					aliquota = 0.4;
			}
			else
			if (codice_catastale.equals("F708")) {
				if (reddito_imponibile <= 20000)
					aliquota = 0.6;
				else
					aliquota = 0.65;
			}
			else
			if (codice_catastale.equals("A222")) {
				// solo redditi da lavoro dipendente o pensione
				if (reddito_complessivo == reddito_pensione_dipendente) {
					// The banded rate applies only when all income is employment or pension
					// income; otherwise the bean rate stays. Example: 11000 gives 0.27%.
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
			else
			if (codice_catastale.equals("A820")) {
				// Esenzione fino a 15.000; aliquota 0,3 - 0,4 - 0,6
				if (reddito_complessivo + imponibile_cedolare <= 15000)
					aliquota = 0;
				else if (reddito_complessivo <= 32600)
					aliquota = 0.3;
				else if (reddito_complessivo <= 100000)
					aliquota = 0.4;
				else
					aliquota = 0.6;    
			}      
			else
			if (codice_catastale.equals("C261")) {
				// Esenzione fino a 8.000; aliquota 0,2 - 0,3 - 0,4 
				if (reddito_complessivo + imponibile_cedolare <= 8000)
					aliquota = 0;
				else if (reddito_complessivo <= 13000) 
					aliquota = 0.2;
				else if (reddito_complessivo <= 18000)
					aliquota = 0.3;
				else
					aliquota = 0.4;    
			}      
			else
			if (codice_catastale.equals("B251")) {
				// Esenzione fino a 10.000; aliquota 0,3 fino a 15.000   
				if (reddito_imponibile + imponibile_cedolare <= 10000)
					aliquota = 0;
				else
				if (reddito_imponibile <= 15000)
					aliquota = 0.3;
			}
			else
			if (codice_catastale.equals("B354")) {
				// The boundary value 15000 itself takes the lower rate.
				if (reddito_imponibile <= 15000)
					aliquota = 0.5;
				else
					aliquota = 0.7;
			}
			else
			if (codice_catastale.equals("D550")) {
				// The comparison is strict, so exactly 10000 already takes 0.4%.
				if (reddito_imponibile < 10000)
					aliquota = 0.2;
				else
					aliquota = 0.4;
			}
			else
			if (codice_catastale.equals("D773")) {
				if (reddito_imponibile <= 12000)
					aliquota = 0.2;
				else
					aliquota = 0.4;
			}
			else
			if (codice_catastale.equals("C113")) {
				// Esenzione fino a 7.500; aliquota 0,4 - 0,6 
				if (reddito_imponibile + imponibile_cedolare <= 7500)
					aliquota = 0;
				else {
					// The rate bands apply only above the 7500 exemption, which counts income
					// taxed at the flat rate (cedolare); the bands themselves use
					// reddito_imponibile alone.
					if (reddito_imponibile <= 15000)
						aliquota = 0.4;
					else
						aliquota = 0.6;
				}
			}
			else
			if (codice_catastale.equals("I577")) {
				// Esenzione fino a 15.000; aliquota 0,2 - 0,4  
				if (reddito_imponibile + imponibile_cedolare <= 15000)
					aliquota = 0;
				else { 
					if (reddito_imponibile <= 26000)
						aliquota = 0.2;
					else
						aliquota = 0.4;
				}
			}
			else
			if (codice_catastale.equals("H835")) { 
				// With 20000 the rate is 0.15% on the whole income, and with 20001 it is 0.2%.
				if (reddito_imponibile <= 10000)
					aliquota = 0.05;
				else
					if    (reddito_imponibile <= 20000)
						aliquota = 0.15;
					else 
						aliquota = 0.2;
			}
			else
			if (codice_catastale.equals("C227")) {
				// Esenzione fino a 9.000
				if (reddito_imponibile + imponibile_cedolare <= 9000)
					aliquota = 0;
				else 
					if (reddito_imponibile <= 15000)
						aliquota = 0.75;
					else
						aliquota = 0.8;
			}
			else
			if (codice_catastale.equals("L736")) {
				// Esenzione fino a 15.000
				if (reddito_imponibile + imponibile_cedolare <= 15000)
					aliquota = 0;
				else
					if (reddito_imponibile <= 50000)
						aliquota = 0.19;
					else
						aliquota = 0.2;
			}
			else
			if (codice_catastale.equals("C351")) {
				// lo 0,2% fino a 15.000 euro
				// lo 0,6% fino a 50.000 euro
				// lo 0,8% sopra 50.000 euro
				if (reddito_imponibile <= 15000)
					aliquota = 0.2;
				else
					if (reddito_imponibile <= 50000)
						aliquota = 0.6;
					else
						aliquota = 0.8;
			}
			else
			if (codice_catastale.equals("C500")) {
				if (reddito_imponibile <= 10000)
					aliquota = 0.25;
				else
					if (reddito_imponibile <= 30000)
						aliquota = 0.5;
					else
						aliquota = 0.6;
			}
			else
			if (codice_catastale.equals("C511")) {
				// fino a 10.000        aliquota 0,2
				// da 10.000 a 30.000   aliquota 0,4 
				// oltre 30.000         aliquota 0,8
				if (reddito_imponibile <= 10000)
					aliquota = 0.2;
				else
					if (reddito_imponibile <= 30000)
						aliquota = 0.4;
					else
						aliquota = 0.8;
			}
			else
			if (codice_catastale.equals("C814")) {
				// fino a 10500      aliquota 0,5 
				// oltre 10500       aliquota 0,75 
				if (reddito_imponibile <= 10500)
					aliquota = 0.5;
				else
					aliquota = 0.75;
			}
			else 
			if (codice_catastale.equals("B025")) {
				if (reddito_imponibile <= 10000)
					aliquota = 0.2;
				else 
					aliquota = 0.4;
			}
			else
			if (codice_catastale.equals("D197")) {
				// Above 5668 the bean rate is kept unchanged.
				if (reddito_imponibile <= 5668)
					aliquota = 0.4;
			}
			else
			if (codice_catastale.equals("F087")) {
				if (reddito_imponibile <= 15000)
					aliquota = 0.4;
				else 
					aliquota = 0.5;
			}
			else
			if (codice_catastale.equals("F112")) {
				if (reddito_imponibile <= 29000)
					aliquota = 0.4;
				else if (reddito_imponibile <= 60000)
					aliquota = 0.6;
				else
					aliquota = 0.8;
			}
			else
			if (codice_catastale.equals("F240")) {
				// 0,34% fino a 15000 - 0,38% fino a 20000 - 0,40% fino a 25000 - 0,42% oltre
				if (reddito_imponibile <= 15000)
					aliquota = 0.34;
				else if (reddito_imponibile <= 20000)
					aliquota = 0.38;
				else if (reddito_imponibile <= 25000)
					aliquota = 0.4;
				else
					aliquota = 0.42;
			}
			else
			if (codice_catastale.equals("I792")) {
				// 0,2% fino a 20.000; 0,25% fino a 40.000; 0,3% fino a 70.000; 0,4% oltre 70.000
				if (reddito_imponibile <= 20000)
					aliquota = 0.2;
				else if (reddito_imponibile <= 40000)
					aliquota = 0.25;
				else if (reddito_imponibile <= 70000)
					aliquota = 0.3;
				else
					aliquota = 0.4;
			}
			else
			if (codice_catastale.equals("F357")) {
				if (reddito_imponibile <= 15000)
					aliquota = 0.4;
				else 
					aliquota = 0.6;
			}
			else
			if (codice_catastale.equals("G628")) {
				// Esenzione fino a 14.000; aliquota tra 0,5 e 0,8 
				if (reddito_imponibile + imponibile_cedolare <= 14000)
					aliquota = 0;
				else { 
					// Above the exemption each step raises the single rate for all income.
					// Example: 55000 gives 0.65% on the whole 55000.
					if (reddito_imponibile <= 20000)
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
				}
			}
			else
			if (codice_catastale.equals("G823")) {
				if (reddito_imponibile <= 7500) 
					aliquota = 0.1;
				else
					aliquota = 0.4; 
			}
			else
			if (codice_catastale.equals("H769")) {
				if (reddito_imponibile <= 9000)
					aliquota = 0.5;
				else
					aliquota = 0.8;
			}
			else
			if (codice_catastale.equals("I046")) {
				if (reddito_imponibile <= 15000)
					aliquota = 0.4;                                              
				else
					aliquota = 0.6;
			}
			else
			if (codice_catastale.equals("I128")) {
				// fino a 10.000       0,4
				// da 10.000 a 15.000  0,45
				// oltre 15.000        0,5
				if (reddito_imponibile <= 10000)
					aliquota = 0.4;
				else if (reddito_imponibile <= 15000)
					aliquota = 0.45;
				else
					aliquota = 0.5;
			}
			else
			if (codice_catastale.equals("I177")) {
				// 0,1 fino a 20.000 - 0,2 fino a 25.000 - 0,3 fino a 40.000 - 0,4 oltre 40.000
				// Fino a 10.000 si applica la soglia dichiarata, se non inferiore al reddito imponibile
				
				if (reddito_imponibile + imponibile_cedolare <= 10000)  { 
					// When income is low, a declared threshold replaces the bean threshold only if
					// reddito_imponibile does not exceed L of that code. The rate is 0.1 either
					// way.
					if (!codice_soglia_esenzione_dichiarata.equals("") && reddito_imponibile <= L(codice_soglia_esenzione_dichiarata))
						soglia_esenzione = L(codice_soglia_esenzione_dichiarata);
					aliquota = 0.1;
				}
				else
				if (reddito_imponibile <= 20000)
					aliquota = 0.1;
				else 
					if (reddito_imponibile <= 25000)
						aliquota = 0.2;
					else
						if (reddito_imponibile <= 40000)
							aliquota = 0.3;
						else
							aliquota = 0.4;
			}
			else
			if (codice_catastale.equals("I942")) { 
				// si applica se il reddito da lavoro dipendente o pensione supera l'80% del complessivo
				double comodo = 0;
				// The zero check avoids dividing by zero; comodo then stays 0 and the rule is
				// skipped.
				if (reddito_complessivo != 0)
					comodo = reddito_pensione_dipendente / (double)reddito_complessivo;
				// The share must be strictly above 0.8. Example: 17000 out of 20000 is 0.85, and
				// 20000 lies between 16000 and 22300, so the rate is 0.4; above 25500 the bean
				// rate stays.
				if (comodo > 0.8) { 
					if (reddito_complessivo + imponibile_cedolare <=16000)
						aliquota = 0;
					else {
						if (reddito_complessivo <=22300)
							aliquota = 0.4;
						else
							if (reddito_complessivo <=25500)
								aliquota = 0.5;
					}
				}
			}
			else
			if (codice_catastale.equals("H621")) {
				// The 0.6% rate needs only pension or employment income, with reddito_complessivo
				// at most 25000.
				if (reddito_complessivo == reddito_pensione_dipendente && reddito_complessivo <= 25000) 
					aliquota = 0.6;
			}
			else 
			if (codice_catastale.equals("F035")) {
				// fino a 14.350           0
				// fino a 18.150           0,5
				// oltre 18.150            0,6
				if (reddito_imponibile + imponibile_cedolare <= 14350)
					aliquota = 0;
				else if (reddito_imponibile <= 18150)
					aliquota = 0.5;
				else
					aliquota = 0.6;
			}
			else if (codice_catastale.equals("H621")) {
				limite_reddito = 25000;
				if (reddito_complessivo == reddito_pensione_dipendente + deduzione_fabbricati && reddito_complessivo - deduzione_fabbricati <= limite_reddito)
					aliquota = 0.6;
			}
			else if (  codice_catastale.equals("D297")
					|| codice_catastale.equals("D593")
					|| codice_catastale.equals("E027")
					|| codice_catastale.equals("E224")
					|| codice_catastale.equals("G542")
					|| codice_catastale.equals("M289")
					|| codice_catastale.equals("H501")
					|| codice_catastale.equals("H841")
					|| codice_catastale.equals("I902")
					|| codice_catastale.equals("I917")
					|| codice_catastale.equals("G448")
					|| codice_catastale.equals("G615")
								) {
				// redditi di terreni fino a 186, abitazione principale e lavoro dipendente o pensione entro il limite

				if (  codice_catastale.equals("D297")
						||codice_catastale.equals("E224")
						||codice_catastale.equals("H501")
				   ) 
					limite_reddito = 8186; 
				else
					if (codice_catastale.equals("E027")) 
						limite_reddito = 10000; 
					else
						if (codice_catastale.equals("G542"))
							limite_reddito = 10186;
						else
							limite_reddito = 7687;

				// Setting the threshold equal to reddito_imponibile means the test in
				// liquidaComponente exceeds it only when imponibile_cedolare is positive, so the
				// income is exempt otherwise. The limits are 8186, 10000, 10186, or 7687 for the
				// rest.
				if ( reddito_complessivo == reddito_terreni + reddito_fabbricati + reddito_pensione_dipendente
					 && reddito_terreni <= 186
					 && reddito_fabbricati == deduzione_fabbricati
					 && reddito_pensione_dipendente <= limite_reddito)
					soglia_esenzione = reddito_imponibile;

			}
			else if (  codice_catastale.equals("A773")
					|| codice_catastale.equals("A508")
					|| codice_catastale.equals("L774")
					|| codice_catastale.equals("I435")
					|| codice_catastale.equals("B704")
					|| codice_catastale.equals("G838")
					|| codice_catastale.equals("I622")
					|| codice_catastale.equals("L245")) {
				// solo redditi da pensione entro il limite
				limite_reddito = 7500;
				// The default limit is 7500, and each listed code replaces it; here A773 gets
				// 12000.
				if (codice_catastale.equals("A508"))
					limite_reddito = 6720;
				else if (codice_catastale.equals("B704"))
					limite_reddito = 8000;
				else if (codice_catastale.equals("I435"))
					limite_reddito = 9500;
				else if (codice_catastale.equals("L774") || codice_catastale.equals("G838"))
					limite_reddito = 10000;
				else if (codice_catastale.equals("B907") || codice_catastale.equals("A773"))
					limite_reddito = 12000;
				else if (codice_catastale.equals("I622"))
					limite_reddito = 12500;
				// Only pension income qualifies, and the limit is compared with the taxable
				// income, inclusive.
				if (reddito_complessivo == reddito_pensione && reddito_imponibile <= limite_reddito)
					soglia_esenzione = reddito_imponibile;
			}
			else
			if (codice_catastale.equals("F238")
				|| codice_catastale.equals("G991") 
				|| codice_catastale.equals("C959")
				|| codice_catastale.equals("I300")) {
				limite_reddito = 7500;
				if (codice_catastale.equals("G991")
					||codice_catastale.equals("C959"))
					limite_reddito = 8000;
				else
				if (codice_catastale.equals("I300"))
					limite_reddito = 12000;         

				// This group uses a strict comparison, so income exactly at the limit is not
				// exempt.
				if (reddito_complessivo == reddito_pensione && reddito_imponibile < limite_reddito)
					soglia_esenzione = reddito_imponibile;
			}
			else
			if (codice_catastale.equals("E333")) {
				// Pension income plus the main-home deduction qualifies up to a pension of 10000,
				// checked on reddito_pensione rather than on the taxable income.
				if (reddito_complessivo == reddito_pensione + deduzione_fabbricati && reddito_pensione <= 10000)
					soglia_esenzione = reddito_imponibile;
			}
			else
			if (codice_catastale.equals("F238")) {
				if (reddito_complessivo == reddito_pensione + deduzione_fabbricati && reddito_imponibile <= 7500)
					soglia_esenzione = reddito_imponibile;
			}
			else
			if (codice_catastale.equals("G838")) {
				if ( (reddito_complessivo == reddito_pensione + reddito_terreni + deduzione_fabbricati
						 ||(reddito_complessivo == reddito_pensione + reddito_terreni + reddito_fabbricati 
								 && casella_esenzione == 4))
					 && reddito_complessivo <= 10000)
					soglia_esenzione = reddito_complessivo;
			}
			else
			if (codice_catastale.equals("I622")) {
				if (reddito_complessivo == reddito_pensione + reddito_terreni + deduzione_fabbricati
					&& reddito_terreni <= 186
					&& reddito_pensione > 4000) 
					soglia_esenzione = reddito_complessivo;
			}
			else
			if (codice_catastale.equals("L339")) {
				// Two ways qualify: over 65 with pension and main home only, pension up to 20000;
				// or employment or pension income plus main home with box 2 or 4, at any amount.
				if ((eta > 65 && reddito_complessivo == reddito_pensione + deduzione_fabbricati && reddito_pensione <= 20000) ||
						(reddito_complessivo == reddito_pensione_dipendente + deduzione_fabbricati && (casella_esenzione == 2 || casella_esenzione == 4) )) 
					soglia_esenzione = reddito_imponibile;
			}
			else 
			if (codice_catastale.equals("E431")
				|| codice_catastale.equals("A591")) {
				limite_reddito = 10000;
				if (codice_catastale.equals("E431"))
					limite_reddito = 8000;                 
				// The threshold becomes the limit itself, not the income. Example: E431 with 7000
				// gets threshold 8000 and is taxed only if 7000 plus the cedolare income exceeds
				// 8000.
				if (reddito_complessivo == reddito_pensione_dipendente
					&& reddito_imponibile < limite_reddito)
					soglia_esenzione = limite_reddito;
			}
			else
			if (codice_catastale.equals("A348")
					|| codice_catastale.equals("A773")
		 			|| codice_catastale.equals("A805")
		 			|| codice_catastale.equals("B497")
		 			|| codice_catastale.equals("C726")
		 			|| codice_catastale.equals("C770")
		 			|| codice_catastale.equals("D412")
		 			|| codice_catastale.equals("E116")
		 			|| codice_catastale.equals("E810")
		 			|| codice_catastale.equals("E830")
					|| codice_catastale.equals("F080")
		 			|| codice_catastale.equals("F370")
		 			|| codice_catastale.equals("F966")
		 			|| codice_catastale.equals("G555")
		 			|| codice_catastale.equals("G776")
		 			|| codice_catastale.equals("I382")
		 			|| codice_catastale.equals("I422")
		 			|| codice_catastale.equals("B939")
			) { // solo redditi da lavoro dipendente o pensione entro il limite
				// The default limit is 7500. The chain below sets each listed code's own limit,
				// and codes it does not name keep 7500.
				limite_reddito = 7500;
				if (codice_catastale.equals("E116") || codice_catastale.equals("F966"))
					limite_reddito = 8000;
				else if (codice_catastale.equals("A805")
						|| codice_catastale.equals("B497")
						|| codice_catastale.equals("D412"))
					limite_reddito = 10000;
				else if (codice_catastale.equals("B939"))
					limite_reddito = 12000;
				else if (codice_catastale.equals("C726")
						|| codice_catastale.equals("E830")
						|| codice_catastale.equals("F080")
						|| codice_catastale.equals("G776"))
					limite_reddito = 12500;
				else if (codice_catastale.equals("I382"))
					limite_reddito = 13000;
				else if (codice_catastale.equals("I422"))
					limite_reddito = 15000;
				else if (codice_catastale.equals("G555"))
					limite_reddito = 15050;
				// Unlike the strict test in the M260 group, here income equal to the limit still
				// qualifies.
				if (reddito_complessivo == reddito_pensione_dipendente 
					&& reddito_imponibile <= limite_reddito)
					soglia_esenzione = limite_reddito;
			}
			else 
			if (       codice_catastale.equals("M260")
					|| codice_catastale.equals("A211")
					|| codice_catastale.equals("I059")) {
				// M260 uses 5000, I059 uses 10000 and A211 uses 7500, and the test below is
				// strict.
				if (codice_catastale.equals("M260"))
					limite_reddito = 5000;               
				else
					if (codice_catastale.equals("I059"))
						limite_reddito = 10000;
					else
						limite_reddito = 7500;
				if (reddito_complessivo == reddito_pensione_dipendente && reddito_complessivo < limite_reddito) 
					soglia_esenzione = limite_reddito;
			}
			else
			if (       codice_catastale.equals("A068")
					|| codice_catastale.equals("A717")
					|| codice_catastale.equals("C208")
				    || codice_catastale.equals("C990")
					|| codice_catastale.equals("H325")
					|| codice_catastale.equals("H629")
					|| codice_catastale.equals("H342")
					|| codice_catastale.equals("H883")
					|| codice_catastale.equals("D613")
					|| codice_catastale.equals("D749")
					|| codice_catastale.equals("B011")
					|| codice_catastale.equals("B907")
					|| codice_catastale.equals("G587")
					|| codice_catastale.equals("L876")
					|| codice_catastale.equals("L199")
					|| codice_catastale.equals("G420")
				) {
				// The default limit is 7500, with per-code replacements from 6000 (A068) to 15000
				// (C208).
				limite_reddito = 7500;
				if (codice_catastale.equals("F966")) {
					limite_reddito = 8000;
				}
				else if (codice_catastale.equals("A068"))
					limite_reddito = 6000;
				else if (codice_catastale.equals("L199"))
					limite_reddito = 6300;
				else if (codice_catastale.equals("G420") || codice_catastale.equals("C990"))
					limite_reddito = 9000;
				else
					if (codice_catastale.equals("B011")
							|| codice_catastale.equals("G587")
							|| codice_catastale.equals("H629")
				    ) 
						limite_reddito = 10000;
					else 
						if (codice_catastale.equals("H325")
								|| codice_catastale.equals("D749")
								|| codice_catastale.equals("F165"))
							limite_reddito = 10000;
						else
							if (codice_catastale.equals("D613")
									|| codice_catastale.equals("H342")
									|| codice_catastale.equals("H883"))
								limite_reddito = 10000;
							else
								if (codice_catastale.equals("B907"))
									limite_reddito = 12000;
								else
									if (codice_catastale.equals("C208"))
										limite_reddito = 15000;
				// Here the limit is compared with reddito_complessivo, not with the taxable
				// income.
				if (reddito_complessivo == reddito_pensione_dipendente 
						&& reddito_complessivo <= limite_reddito)
					soglia_esenzione = limite_reddito;
			}
			else
			if (codice_catastale.equals("C137")
					|| codice_catastale.equals("I820")
					|| codice_catastale.equals("M098")) {
				limite_reddito = 7500;
				if (codice_catastale.equals("I820"))
					limite_reddito = 10000;            
				// Pension income only, up to 10000 for I820 and 7500 for the others; the threshold
				// becomes the taxable income.
				if (reddito_complessivo == reddito_pensione && reddito_complessivo <= limite_reddito) 
					soglia_esenzione = reddito_imponibile;
			}
			else
			if (codice_catastale.equals("G843")) {
				// 10.000 per redditi da lavoro dipendente o pensione, 6.000 per lavoro autonomo
				if (reddito_complessivo == reddito_pensione_dipendente) 
					soglia_esenzione = 10000;
				// This test runs after the one above, so it wins when both hold. Example: with all
				// incomes 0 both match and the threshold is 6000.
				if (reddito_complessivo == reddito_lavoro_autonomo) 
					soglia_esenzione = 6000;
			}
			else
			if (codice_catastale.equals("I907")
					|| codice_catastale.equals("E451")) {
				limite_reddito = 7500;
				if (codice_catastale.equals("E451"))
					limite_reddito = 12000;              
				// Only pension or employment income plus the main-home deduction qualifies, and
				// the limit is compared with the pension and employment income alone.
				if (reddito_complessivo == reddito_pensione_dipendente + deduzione_fabbricati
						&& reddito_pensione_dipendente <= limite_reddito) 
					soglia_esenzione = limite_reddito;
			}
			else
			if (codice_catastale.equals("F165")) {
				limite_reddito = 10000;
				if (reddito_complessivo == reddito_pensione_dipendente + deduzione_fabbricati && reddito_imponibile <= limite_reddito)
					soglia_esenzione = limite_reddito;
			}
			else
			if (codice_catastale.equals("E878")) {
				if (reddito_complessivo == reddito_pensione) 
					soglia_esenzione = reddito_imponibile;
			}
			else
			if (codice_catastale.equals("A132")) {
				// A132 counts age 65, while L109 and D976 require strictly more than 65.
				if (eta >= 65) 
					soglia_esenzione = 8000;
			}
			else
			if (codice_catastale.equals("L109")) {
				if (eta > 65) 
					soglia_esenzione = 9500;
			}
			else
			if (codice_catastale.equals("D976")) {
				if (eta > 65) 
					soglia_esenzione = 9000;
			}
			else
			if (codice_catastale.equals("H534")) {
				if (reddito_complessivo == reddito_pensione) {
					// Pension-only income takes 7750 above 75 and 7500 otherwise; mixed pension
					// and employment income takes 8000.
					if (eta > 75)
						soglia_esenzione = 7750;
					else
						soglia_esenzione = 7500;
				}
				else 
					if (reddito_complessivo == reddito_pensione_dipendente)
						soglia_esenzione = 8000;
			}
			else
			if (codice_catastale.equals("A772")) {
				// reddito_complessivo without the main-home deduction must be strictly below 7500
				// here, while G780 below accepts exactly 10000.
				if (reddito_complessivo - deduzione_fabbricati < 7500)
					soglia_esenzione = 7500;
			}
			else
			if (codice_catastale.equals("G780")) {
				if (reddito_complessivo - deduzione_fabbricati <= 10000)
					soglia_esenzione = 10000;
			}
			else
			if (codice_catastale.equals("B149")) {
				if (reddito_complessivo == reddito_pensione + deduzione_fabbricati && reddito_imponibile < 10330) 
					soglia_esenzione = 10330;
			}
			else
			if (codice_catastale.equals("D875")) {
				// terreni fino a 500, solo abitazione principale, altri redditi entro il limite
				limite_reddito = 10000;
				// There is no equality test on reddito_complessivo: other kinds of income, such as
				// redditi_diversi, do not block the exemption.
				if (   reddito_terreni <= 500 
					&& reddito_fabbricati == deduzione_fabbricati 
					&& reddito_pensione_dipendente 
					 + reddito_lavoro_autonomo 
					 + reddito_impresa <= limite_reddito) 
					soglia_esenzione = reddito_imponibile;
			}
			else
			if (codice_catastale.equals("F901")) {
				if (reddito_imponibile <= 8000)
					soglia_esenzione = 8000;
				// The pension test runs second and wins. Example: imponibile 6000 with pension
				// 5000 ends at 7500, not 8000.
				if (reddito_pensione > 0 && reddito_pensione <= 7500) 
					soglia_esenzione = 7500;
			}
			else
			if (codice_catastale.equals("A568")) {
				limite_reddito = 10000;
				if (eta > 65
					&& reddito_complessivo == reddito_pensione
					&& reddito_complessivo <= limite_reddito) 
					soglia_esenzione = reddito_imponibile;
			}
			else
			if (codice_catastale.equals("A616")) {
				if (reddito_complessivo == reddito_pensione_dipendente && reddito_complessivo < 10000)
					soglia_esenzione = 10000;
				if (reddito_complessivo == redditi_diversi && reddito_complessivo < 4000)
					soglia_esenzione = 4000;
			}
			else
			if (codice_catastale.equals("B777")) {
				if (reddito_complessivo - deduzione_fabbricati < 10000)
					soglia_esenzione = 10000;
			}
			else
			if (codice_catastale.equals("C394")) {
				if (eta > 75)
					soglia_esenzione = 7750;
			}
			else
			if (codice_catastale.equals("C948")) {
				// Later tests override earlier ones: box 2 always sets the threshold to the
				// taxable income, even after an age-based threshold.
				if (eta >= 65 
						&& reddito_complessivo == reddito_pensione + deduzione_fabbricati)
					soglia_esenzione = 12000;
				if (eta <= 30 && reddito_complessivo < 13000)
					soglia_esenzione = 13000;
				if (casella_esenzione == 2) 
					soglia_esenzione = reddito_imponibile;
			}
			else
			if (codice_catastale.equals("A650")
					|| codice_catastale.equals("F861")
					|| codice_catastale.equals("H608")
					|| codice_catastale.equals("H924")
					|| codice_catastale.equals("M172")) {
				// soglia crescente di 10.000 per ogni figlio oltre il numero minimo
				soglia_esenzione = 50000;
				// Example: F861 with 5 children gives 40000 + 2 × 10000 = 60000. With imponibile
				// 45000 the threshold becomes 45000, so it is exempt unless there is cedolare
				// income. With 2 children delta is −1 and the threshold is 0.
				int figli = 4;
				if (codice_catastale.equals("A650")) {
					soglia_esenzione = 35000;
					figli = 3;
				}
				else
					if (codice_catastale.equals("F861")) {
						soglia_esenzione = 40000;
						figli = 3;
					}
				int delta = n_figli - figli;
				soglia_esenzione += delta * 10000;
				if(delta < 0)
					soglia_esenzione = 0;
				if (reddito_imponibile <= soglia_esenzione) 
					soglia_esenzione = reddito_imponibile;
			}
			else
			if (codice_catastale.equals("H706")) {
				// Only income in (7500, 13000] gets 0.5%; outside that range the bean rate is
				// kept.
				if (reddito_imponibile > 7500 && reddito_imponibile <= 13000) {
					aliquota = 0.5;
				}
			}
			else 
			if (codice_catastale.equals("M212")) {
				if (reddito_complessivo == reddito_pensione_dipendente) {
					// Pension and employment income together, with a nonzero employment part,
					// gives 8000; pension alone gives 15000.
					if (reddito_pensione_dipendente - reddito_pensione != 0)
						soglia_esenzione = 8000;
					else
						soglia_esenzione = 15000;
				}
			}
			else
			if (codice_catastale.equals("H143")) {
				limite_reddito = 10500;
				if (reddito_complessivo == reddito_pensione_dipendente + reddito_lavoro_autonomo && reddito_imponibile <= limite_reddito)
					soglia_esenzione = reddito_imponibile;
			}
			else
			if (codice_catastale.equals("D462")) {
				limite_reddito = 8000;
				if (reddito_complessivo == reddito_pensione_dipendente + reddito_lavoro_autonomo && reddito_imponibile < limite_reddito)
					soglia_esenzione = reddito_imponibile;
			}
			else
			if (codice_catastale.equals("D959")) {
				if (reddito_complessivo == reddito_pensione && reddito_complessivo < 10000)
					soglia_esenzione = 10000;
				// This branch compares the income with employment income alone (pension and
				// employment minus pension), strictly below 7500.
				if (reddito_complessivo == reddito_pensione_dipendente - reddito_pensione && reddito_complessivo < 7500)
					soglia_esenzione = 7500;
			}
			else
			if (codice_catastale.equals("B977")
					|| codice_catastale.equals("C512")
					|| codice_catastale.equals("C538")
					|| codice_catastale.equals("C695")
					|| codice_catastale.equals("D810")
					|| codice_catastale.equals("M208")
					|| codice_catastale.equals("E506")
					|| codice_catastale.equals("G630")
					|| codice_catastale.equals("G264")) {
				// con la casella 1 vale la soglia dichiarata
				if (casella_esenzione == 1 && !codice_soglia_esenzione_dichiarata.equals(""))
					soglia_esenzione = L(codice_soglia_esenzione_dichiarata);
			}
			else
			if (codice_catastale.equals("A146")
					|| codice_catastale.equals("B938")
					|| codice_catastale.equals("B311")
					|| codice_catastale.equals("E635")
					|| codice_catastale.equals("G217")
					|| codice_catastale.equals("H288")
					|| codice_catastale.equals("E554")
					|| codice_catastale.equals("C950")
					|| codice_catastale.equals("L752")) {
				// C950 qualifies only from age 65, and every other listed code qualifies at any
				// age, always with box 2 or 4.
				boolean agevolazione = true;
				if (codice_catastale.equals("C950") && eta < 65) 
					agevolazione = false;
				if ((casella_esenzione == 2 || casella_esenzione == 4) && agevolazione)
					soglia_esenzione = reddito_imponibile;
			}
			else
			if ((codice_catastale.equals("B073")
					|| codice_catastale.equals("B107")
					|| codice_catastale.equals("B939")
					|| codice_catastale.equals("C129")
					|| codice_catastale.equals("C247"))
					&& casella_esenzione == 1) {
				// The limit is 50000, or 12000 for B939, or 10000 for C129 and C247; the declared
				// threshold replaces the bean one only up to that income.
				limite_reddito = 50000;
				if (codice_catastale.equals("B939"))
					limite_reddito = 12000;
				else
					if (codice_catastale.equals("C129")
							|| codice_catastale.equals("C247"))
						limite_reddito = 10000;
				
				if (!codice_soglia_esenzione_dichiarata.equals("") && reddito_imponibile <= limite_reddito)
					soglia_esenzione = L(codice_soglia_esenzione_dichiarata);

				// For B073 and B107 the children rule runs after the declared threshold and
				// overwrites it, with base 50000 and four children.
				if (codice_catastale.equals("B073") || codice_catastale.equals("B107")) {
					// soglia crescente di 10.000 per ogni figlio oltre il quarto
					soglia_esenzione = 50000;
					int figli = 4;		
					int delta = n_figli - figli;
					soglia_esenzione += delta * 10000;
					if(delta < 0)
						soglia_esenzione = 0;
					if (reddito_imponibile <= soglia_esenzione) 
						soglia_esenzione = reddito_imponibile;
				}
			}
			else
			if (codice_catastale.equals("D561") && casella_esenzione == 4) {
				// With box 4 and income up to 8000 the threshold is 8000.
				limite_reddito = 8000;
				if (reddito_imponibile <= limite_reddito)
					soglia_esenzione = limite_reddito;
			}
			else
			if (codice_catastale.equals("E680")) {
				// solo pensione: imponibile ridotto di 7.000
				if (reddito_complessivo == reddito_pensione) {
					// The reduction is written to the field, so liquidaComponente computes the tax
					// and the 1% check on the reduced income, clamped at 0.
					reddito_imponibile -= 7000;
					if (reddito_imponibile < 0)
						reddito_imponibile = 0;
				}
			}
			else
			if (codice_catastale.equals("L191")) {
				if (reddito_imponibile > 7500 && reddito_imponibile <= 20000) {
					// Only income in (7500, 20000] is cut by 3000. Example: 10000 becomes 7000,
					// while 20001 stays untouched.
					reddito_imponibile -= 3000;
					if (reddito_imponibile < 0)
						reddito_imponibile = 0;
				}
			}
			else
			if (codice_catastale.equals("E680")) {
				if (reddito_complessivo == reddito_pensione)
					reddito_imponibile -= 7000;
				if (reddito_imponibile < 0)
					reddito_imponibile = 0;
				if (!codice_soglia_esenzione_dichiarata.equals(""))
					soglia_esenzione = L(codice_soglia_esenzione_dichiarata);
			}
			else
			if (codice_catastale.equals("I586")) {
				// Pension-only income up to 13000 is cut by 7500 and taxed at 0.6%. Example: 12000
				// becomes 4500 and gives 27 at saldo.
				if (reddito_complessivo == reddito_pensione && reddito_complessivo <= 13000) {
					reddito_imponibile -= 7500;
					if (reddito_imponibile < 0)
						reddito_imponibile = 0;
					aliquota = 0.6;
				}
			}
			else
			if (codice_catastale.equals("A389")) {
				// Up to 12000 the threshold is 12000; from 12001 to 18000 the rate is 0.45%; above
				// that the bean values stay.
				if (reddito_imponibile <= 12000)
					soglia_esenzione = 12000;
				else if (reddito_imponibile > 12000 && reddito_imponibile <= 18000)
					aliquota = 0.45;
			}
			else
			if (codice_catastale.equals("B819")) {
				// The threshold 7999 matches the strict limit 8000 on the income, so income up to
				// 7999 is exempt when there is no cedolare income.
				if (reddito_complessivo == reddito_pensione_dipendente && reddito_pensione_dipendente < 8000) 
					soglia_esenzione = 7999;
			}
			else
			if (codice_catastale.equals("C052") && reddito_complessivo - deduzione_fabbricati < 7500) {
				soglia_esenzione = 7500;
			}
				
			// Norme solo per l'acconto
			if (!saldo) {
				// These acconto rules run after the main chain and can override what it set,
				// including for codes already handled above.
				if (codice_catastale.equals("B120")) {
					limite_reddito = 10000;
					if (reddito_complessivo == reddito_pensione_dipendente 
						&& reddito_complessivo <= limite_reddito)
						soglia_esenzione = limite_reddito;
				}
				else
				if (codice_catastale.equals("M211")) {
					limite_reddito = 10750;
					if (reddito_complessivo == reddito_pensione_dipendente && reddito_imponibile <= limite_reddito)
						soglia_esenzione = limite_reddito;
				}
				else
					if (codice_catastale.equals("E770")) {
						// For the acconto, E770 taxes the whole income at 0.4% up to 15000 and at
						// 0.8% above.
						if (reddito_imponibile <= 15000) 
							aliquota = 0.4;
						else
							aliquota = 0.8;
					}
					else
						if (codice_catastale.equals("E770")) {
							if (reddito_imponibile <= 13000) 
								aliquota = 0;
							else 
								if (reddito_imponibile <= 55000)
									aliquota = 0.4;
								else
									aliquota = 0.6;
						}
			}

			// aliquota agevolata dichiarata
			if (!codice_aliquota_agevolata_dichiarata.equals("") && F(codice_aliquota_agevolata_dichiarata) > 0) {
				// A positive declared reduced rate replaces any rate set above, rule-based or
				// bean; zero or an empty code keeps the computed rate.
				aliquota = F(codice_aliquota_agevolata_dichiarata);
			}

		}

		// The final mapping ensures that liquidaComponente never multiplies by a −1 rate or
		// compares with a −1 threshold.
		if (aliquota == -1) 
			aliquota = 0;
		if (soglia_esenzione == -1)
			soglia_esenzione =  0;

		return new double [] {aliquota, soglia_esenzione};
	}
	
	// Imposta a scaglioni, moltiplicata per 0,3 per l'acconto
	long calcolaImpostaScaglioni(float [ ] imponibili, float [ ] aliquote) {
		// imponibili are ascending band limits in euro. aliquote has one more entry than
		// imponibili and holds percentages. The result is multiplied by 0.3 only for the acconto.
		float calcolato = 0;

		// imposta[i] holds the cumulative tax up to limit i, each band rounded on its own. The
		// last slot is left unused.
		float [] imposta = new float [imponibili.length + 1];

		// Example with {28000, 55000} and {0.4, 0.6, 0.8}: imposta[0] = 112, and imposta[1] = 112
		// + 162 = 274.
		for (int i = 0; i < imponibili.length; i++) 
			imposta[i] = (i == 0 ? 0 : imposta[i - 1]) + Math.round( (imponibili[i] - (i == 0 ? 0 : imponibili[i - 1])) * aliquote[i] / 100 );

		// Example with {15000} and {0.2, 0.4}: imponibile 20000 gives 30 + 5000 × 0.4% = 50, and
		// for the acconto round(50 × 0.3) = 15.
		if (reddito_imponibile <= (imponibili[0]))
			calcolato = (reddito_imponibile * aliquote[0] / 100 );
		else if (reddito_imponibile > (imponibili[imponibili.length - 1])) 
				calcolato = imposta[imponibili.length - 1] + (reddito_imponibile - imponibili[imponibili.length - 1]) * aliquote[imponibili.length] / 100;
		 else 
			for (int i = 1; i < imponibili.length; i++)
				if (reddito_imponibile > imponibili[i-1] && reddito_imponibile <= imponibili[i]) 
					calcolato = imposta[i - 1] + (reddito_imponibile - imponibili[i - 1]) * aliquote[i] / 100;

		// The 0.3 is applied after the bands are summed and rounded only once at the end; with
		// saldo the float total is just rounded to a long.
		return Math.round (calcolato * (saldo ? 1 : 0.3));		
		}
}
