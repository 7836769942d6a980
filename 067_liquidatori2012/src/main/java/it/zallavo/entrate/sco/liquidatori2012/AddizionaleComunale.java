/*
 * Computes the amount for one row of a return: the rate and exemption threshold that apply to the
 * row's codice_catastale, the resulting amount in balance or advance form, the field that stores
 * it, and the DIA diagnostics that compare it with declared values. A constructor captures every
 * income figure and declared field code. liquidaComponente then derives the age, calls
 * determinaAliquotaESoglia, lets a declared rate replace the computed one, and applies per-code
 * formulas, several of them through calcolaImpostaScaglioni. determinaAliquotaESoglia starts from
 * the AliquoteBean returned by getAliquota and adjusts the rate or threshold in the branch of a
 * long chain picked by codice_catastale. Some branches write the rate field with inserisciCampo
 * and some lower reddito_imponibile, which liquidaComponente then taxes, so the lookup must run
 * before the amount is computed. The saldo flag selects the balance figures throughout; when it is
 * false, the advance figures and a 30% share are used instead.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2013.AliquoteBean;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Holds one row's income figures and declared field codes, all set once by a constructor;
 * liquidaComponente is the Riga hook that turns them into the computed amount, its stored field
 * and its diagnostics.
 */
public class AddizionaleComunale extends Riga {
    long reddito_complessivo;
    long oneri_deducibili;
    /**
     * Taxable base of every rate and bracket calculation; determinaAliquotaESoglia lowers it in
     * place for E680, L191 and I586, so liquidaComponente taxes the reduced figure and the 1% cap
     * at its end checks against it too.
     */
    long reddito_imponibile;
    long reddito_terreni;
    long reddito_fabbricati;
    long reddito_pensione;
    /**
     * Many exemption tests compare reddito_complessivo with this value, so equality there means
     * every income euro falls in this category; D959 instead subtracts reddito_pensione from it.
     */
    long reddito_pensione_dipendente;
    long reddito_lavoro_autonomo;
    long reddito_impresa;
    long redditi_diversi;
    /**
     * Added to pension amounts in several equality tests (E333, B149, C948, I907 among them) and
     * subtracted from reddito_complessivo for A772, G780, B777 and C052, so those tests hold when
     * reddito_complessivo also contains this amount.
     */
    long deduzione_fabbricati;

    /**
     * Read only by the child-based thresholds, which compare it with a base count of three or
     * four: each child above the base adds 10000 to the threshold, and any shortfall sets the
     * threshold to 0.
     */
    int n_figli;

    /**
     * Compared with 1, 2 and 4 by the code-specific exemption branches, formatted into
     * codice_casella for the 730 path, and any non-zero value outside the listed codes triggers
     * DIA 1654.
     */
    int casella_esenzione;
    /**
     * Field code of the declared exemption threshold; the empty string means none was given, a
     * leading "RV" selects the non-730 path for codice_casella, and its first five characters
     * prefix the 730 casella code.
     */
    String codice_soglia_esenzione_dichiarata;
    String codice_aliquota_agevolata_dichiarata;
    /**
     * Stays null when the second constructor builds the object; liquidaComponente applies the
     * zeroing and capping driven by this code and codice_acconto_inferiore only when it is
     * non-null.
     */
    String codice_no_acconto;
    String codice_acconto_inferiore;
    String codice_catastale;
    /**
     * Derived in liquidaComponente before determinaAliquotaESoglia runs, which reads it for the
     * age-based thresholds (A132, L109, D976, H534, L339, A568, C394, C948, C950).
     */
    int eta;
    /**
     * Column part of every field code built for the amount, set once in the constructor from
     * _nColonna.
     */
    String colonna;
    /**
     * True selects the balance rate, threshold and full amount; false selects the advance rate,
     * threshold, a 30% share and the advance-only per-code tables.
     */
    boolean saldo;
    /**
     * Field code of the declared rate; bracket branches in determinaAliquotaESoglia write the
     * computed rate into this field, and its value there feeds the declared-rate checks.
     */
    String codice_aliquota;

    String data_Nascita;
    /**
     * Added to reddito_imponibile only in threshold comparisons, never multiplied by a rate, so it
     * can push an income over an exemption limit without being taxed itself.
     */
    long imponibile_cedolare;

    /**
     * Variant without self-employment and business income: it passes 0 for both, so the D875 and
     * H143/D462 sums and the G843 equality see zero there, and it is the only constructor that
     * sets the advance codes.
     */
    public AddizionaleComunale(Trace d, ContenutoDocumento doc, String quadro,
                               int indriga, int _nColonna, long _reddito_complessivo,
                               long _oneri_deducibili, long _reddito_imponibile, 
                               long _reddito_terreni, long _reddito_fabbricati, 
                               long _reddito_pensione, long _reddito_pensione_dipendente, 
                               long _deduzione_fabbricati, long _redditi_diversi,
                               String _codice_catastale, String _data_nascita,
                               int _casella_esenzione, String _codice_soglia_esenzione_dichiarata,
                               String _codice_aliquota_agevolata_dichiarata, String _codice_no_acconto,
                               String _codice_acconto_inferiore, boolean _saldo, 
                               String _codice_aliquota, int _n_figli, long _imponibile_cedolare) {
        this(d, doc, quadro, indriga, _nColonna, _reddito_complessivo,
                _oneri_deducibili, _reddito_imponibile, _reddito_terreni,
                _reddito_fabbricati, _reddito_pensione,
                _reddito_pensione_dipendente, _deduzione_fabbricati, 
                _redditi_diversi, 0, 0, _codice_catastale, _data_nascita, 
                _casella_esenzione, 
                _codice_soglia_esenzione_dichiarata,
                _codice_aliquota_agevolata_dichiarata,  _saldo, 
                _codice_aliquota, _n_figli, _imponibile_cedolare);
        // Assigned after delegation because the delegated constructor has no parameters for these
        // two codes and leaves them null.
        codice_no_acconto = _codice_no_acconto;
        codice_acconto_inferiore = _codice_acconto_inferiore;
    }

    /**
     * Full constructor; it only stores values, and all computation waits for liquidaComponente, so
     * the fields must be final before that call.
     */
    public AddizionaleComunale(Trace d, ContenutoDocumento doc, String quadro,
                               int indriga, int _nColonna, long _reddito_complessivo,
                               long _oneri_deducibili, long _reddito_imponibile, 
                               long _reddito_terreni, long _reddito_fabbricati, 
                               long _reddito_pensione, long _reddito_pensione_dipendente, 
                               long _deduzione_fabbricati, long _redditi_diversi,
                               long _reddito_lavoro_autonomo, long _reddito_impresa,
                               String _codice_catastale,String _data_nascita,
                               int _casella_esenzione, String _codice_soglia_esenzione_dichiarata,
                               String _codice_aliquota_agevolata_dichiarata, boolean _saldo, 
                               String _codice_aliquota, int _n_figli, long _imponibile_cedolare) {
        // Riga receives the trace, the document, the quadro and the row index, which later field
        // codes read back as quadro and nRiga.
        super(d, doc, quadro, indriga);
        // Formatted once here because every field code for the amount appends colonna after quadro
        // and the row number.
        colonna = Util.formNum(3, _nColonna);
        reddito_complessivo = _reddito_complessivo;
        oneri_deducibili = _oneri_deducibili;
        reddito_imponibile = _reddito_imponibile;
        reddito_terreni = _reddito_terreni;
        reddito_fabbricati = _reddito_fabbricati;
        reddito_pensione = _reddito_pensione;
        reddito_pensione_dipendente = _reddito_pensione_dipendente;
        redditi_diversi = _redditi_diversi;
        reddito_lavoro_autonomo = _reddito_lavoro_autonomo;
        reddito_impresa = _reddito_impresa;
        deduzione_fabbricati = _deduzione_fabbricati;
        codice_catastale = _codice_catastale;
        casella_esenzione = _casella_esenzione;
        codice_soglia_esenzione_dichiarata = _codice_soglia_esenzione_dichiarata;
        codice_aliquota_agevolata_dichiarata = _codice_aliquota_agevolata_dichiarata;
        data_Nascita = _data_nascita;
        saldo = _saldo;
        codice_aliquota = _codice_aliquota;
        n_figli = _n_figli;
        imponibile_cedolare = _imponibile_cedolare;
	}


	/**
	 * Computes and stores the row's amount. In order it derives the age, fetches the rate and
	 * threshold, reconciles them with the declared rate, applies the threshold and the per-code
	 * formulas (later ones override earlier ones), zeroes small amounts, applies the advance
	 * codes, writes the field, then raises DIA diagnostics for mismatches, for unexpected
	 * exemption boxes and for amounts above 1% of the taxable base.
	 */
	@Override
    protected void liquidaComponente() {
        //calcolo Eta
        if (data_Nascita.length()==8) {
        	// Only an eight-character date is used: characters 4 to 7 are read as the birth year
        	// and subtracted from d.getInf().ANNO_RIFERIMENTO; any other length leaves eta at its
        	// previous value, 0 for a new object.
        	eta = d.getInf().ANNO_RIFERIMENTO - Util.valoreInt(data_Nascita.substring(4,8));
        }
        // An age above 150 is treated as 0, so no age-based threshold (eta > 65, eta >= 65, eta >
        // 75) applies to that row.
        if( eta > 150 ){
        	eta = 0;
        }
        
        // Must come before the amount calculation, because this call may also lower
        // reddito_imponibile and write codice_aliquota, both of which are read below.
        double[] valori = determinaAliquotaESoglia();
        double aliquota =valori[0];
        double soglia_esenzione = valori[1];
        
        // Upper bound for the declared rate in the 1027 check: 1 for the balance, 2 for the
        // advance.
        int aliquota_massima = 1;
        if(!saldo){
        	aliquota_massima = 2;
        }
        // An empty codice_aliquota skips every declared-rate check and leaves the computed rate in
        // use.
        if (codice_aliquota.length()!=0) {
			String codice = codice_aliquota;
			//aliquota dichiarata superiore al massimo consentito
			if ( D(codice) > aliquota_massima)
			{
				// Raises DIA 1027 with the first argument taken from d.getInf().CONFERMA when
				// D(codice) exceeds aliquota_massima, and passes the bound as the expected value.
				DIA(d.getInf().CONFERMA, "1027", 
						codice, S(codice), aliquota_massima);
			}
			// DIA 4539 fires only when D(codice_aliquota) is non-zero and the computed rate is
			// neither 0 nor -1 yet differs from it; the computed rate is passed along so the two
			// can be compared.
			if (D(codice_aliquota) != 0 && aliquota != -1 && aliquota != 0 && D(codice) != aliquota)
			{
				//warning la dichiarata è una agevolazione differente rispetto al quadro calcoli
				DIA(4, "4539", 
						codice, S(codice), aliquota);
			}
			// Outside quadro PL the value of D(codice_aliquota) replaces the computed rate even
			// when it is 0; in PL a zero keeps the computed rate.
			if(!quadro.equals("PL"))
			{
				aliquota = D(codice_aliquota);
			}
			else
			{
				//nel caso di quadro PL metto priorita alla dichiarata, se valorizzata
				if( D(codice_aliquota) != 0)
				{
					aliquota = D(codice_aliquota);
				}
			}
		}
        // Field code of the amount: quadro, the formatted row number, colonna and the fixed suffix
        // "00000001".
        String codice=quadro + Util.formNum(3, nRiga) + colonna +
                "00000001";


        // Advance amounts are 30% of the full figure: for example, 20000 at a rate of 0.8 gives
        // 160 for the balance and round(48.0) = 48 for the advance.
        float moltiplicatore = 1f;
        long calcolato =0;
        if(!saldo){
        	moltiplicatore = 0.3f;
        }
      
        // The threshold test adds imponibile_cedolare but the product uses reddito_imponibile
        // alone; with 9000 taxable, 2000 cedolare and a 10000 threshold, 11000 exceeds it and 9000
        // times the rate is charged. When a branch sets the threshold equal to reddito_imponibile,
        // the strict comparison exempts the row unless imponibile_cedolare is positive.
        if((reddito_imponibile + imponibile_cedolare) >soglia_esenzione){
        	calcolato = Math.round(reddito_imponibile*aliquota/100*moltiplicatore);
        }  
        if (codice_catastale.equals("F592")){
        	if( reddito_imponibile + imponibile_cedolare <=13000){
	            calcolato = 0;
	        } else if( reddito_imponibile <=16000){
	            // 0.7% of the whole base between 13000 (with cedolare) and 16000; for example
	            // 12000 taxable plus 2000 cedolare passes the 13000 test and gives round(84.0 ×
	            // moltiplicatore).
	            calcolato = Math.round((reddito_imponibile*0.7/100)* moltiplicatore);
	        } else if( reddito_imponibile <=30000){
	            // 112 is 16000 at 0.7%, so above 16000 only the excess is charged at 0.8%: 20000
	            // gives 112 + 32 = 144 for the balance.
	            calcolato = Math.round(( 112 +(reddito_imponibile-16000)*0.8/100)*moltiplicatore);
	        } else {
	            calcolato =Math.round((reddito_imponibile*0.8/100)* moltiplicatore);
	        }
        }
        // I726 zeroes up to 12000 including cedolare, then charges 0.6% up to 18000 and, above
        // that, 108 (18000 at 0.6%) plus 0.7% of the excess.
        if (codice_catastale.equals("I726")){
            if( reddito_imponibile + imponibile_cedolare <=12000){
                calcolato = 0;
            } else if (reddito_imponibile <=18000){
                calcolato = Math.round((reddito_imponibile*0.6/100)* moltiplicatore);
            } else {
                calcolato = Math.round(( 108 + (reddito_imponibile-18000)*0.7/100)* moltiplicatore);
            }
        } else if (codice_catastale.equals("G282")) {
            // G282 has no exemption band: every taxable euro is charged, 0.2% to 10000, then 20
            // plus 0.4% of the excess to 25000, then 80 (20 + 15000 at 0.4%) plus 0.6% above.
            if(reddito_imponibile <=10000){
                calcolato = Math.round( (reddito_imponibile*0.2/100)* moltiplicatore);
            } else if (reddito_imponibile <=25000) {
                calcolato = Math.round( (20 +(reddito_imponibile-10000)*0.4/100)* moltiplicatore);
            } else {
                calcolato =  Math.round( (80 + (reddito_imponibile-25000)*0.6/100)* moltiplicatore);
            }
        } else if (codice_catastale.equals("E879")) {
            // calcolaImpostaScaglioni applies the 30% advance share itself, so these calls don't
            // use moltiplicatore; for 20000 it gives round(15000 × 0.2%) = 30 plus 5000 × 0.4% =
            // 20, so 50.
            calcolato = calcolaImpostaScaglioni(new float[] { 15000 },
                    new float[] { 0.2f, 0.4f });
        } else if (codice_catastale.equals("L058")) {
            // Above 15000 including cedolare the bands start from 0 on reddito_imponibile: 30000
            // gives 28 for the first 28000 plus 2000 × 0.2% = 4, so 32.
            if(reddito_imponibile + imponibile_cedolare <= 15000){
                calcolato = 0;
            } else{
                calcolato = calcolaImpostaScaglioni(new float[] { 28000, 55000 },
                        new float[] { 0.1f, 0.2f, 0.3f });
            }
        } else if (codice_catastale.equals("C261")) {
            // C261 zeroes up to 8000 including cedolare; above that every band is charged from the
            // first euro of reddito_imponibile.
            if(reddito_imponibile + imponibile_cedolare <= 8000){
                calcolato = 0;
            } else{
                calcolato = calcolaImpostaScaglioni(new float[] { 13000, 18000 },
                        new float[] { 0.2f, 0.3f, 0.4f });
            }
        }
        if (!saldo){
            if (codice_catastale.equals("B345")) {
                // Four limits with five rates: the last rate applies to income above 75000, which
                // is why aliquote always holds one element more than imponibili.
                calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 },
                        new float[] { 0.55f, 0.65f, 0.7f, 0.75f, 0.8f });
            } else if (codice_catastale.equals("A024")) {
                if(reddito_imponibile + imponibile_cedolare <= 15000){
                    calcolato = 0;
                } else{
                    calcolato = calcolaImpostaScaglioni(new float[] { 28000, 55000 },
                            new float[] { 0.4f, 0.6f, 0.8f });
                }
            } else if (codice_catastale.equals("B512")) {
                calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 },
                        new float[] { 0.45f, 0.55f, 0.65f, 0.7f, 0.8f });
            } else if (codice_catastale.equals("B805")) {
                // With income 40000 in the advance: 112 for the first 28000, plus 12000 × 0.6% =
                // 72, gives 184, and 30% of that rounds to 55.
                calcolato = calcolaImpostaScaglioni(new float[] { 28000 },  
                new float[] { 0.4f,0.6f});
            } else if (codice_catastale.equals("C055")) {
                calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 }, 
                new float[] { 0.1f,0.2f,0.3f,0.4f,0.5f});
            } else if (codice_catastale.equals("C166")) {
                calcolato = calcolaImpostaScaglioni(new float[] {15000, 28000, 55000, 75000 }, 
                new float[] { 0.35f,0.4f,0.65f, 0.75f, 0.8f});
            } else if (codice_catastale.equals("D548")) {
                calcolato = calcolaImpostaScaglioni(new float[] {15000, 55000}, 
                new float[] { 0.6f,0.7f,0.8f});
            } else if (codice_catastale.equals("D966")) {
                calcolato = calcolaImpostaScaglioni(new float[] {15000, 28000, 55000, 75000}, 
                new float[] { 0.3f,0.4f, 0.5f, 0.7f, 0.8f});
            } else if (codice_catastale.equals("F266")) {
                calcolato = calcolaImpostaScaglioni(new float[] {15000, 28000, 55000, 75000 }, 
                new float[] { 0.2f,0.4f,0.5f,0.6f,0.7f});
            } else if (codice_catastale.equals("F783")) {
                calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 }, 
                new float[] { 0.4f,0.5f,0.7f, 0.75f, 0.8f});
            } else if (codice_catastale.equals("H240")) {
                calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 }, 
                new float[] { 0.3f,0.4f, 0.5f, 0.7f, 0.8f});
            } else if (codice_catastale.equals("H831")) {
                calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 }, 
                new float[] { 0.2f,0.3f, 0.4f, 0.6f, 0.8f});
            } else if (codice_catastale.equals("I197")) {
                calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 }, 
                new float[] { 0.2f,0.4f,0.5f , 0.6f, 0.8f});
            } else if (codice_catastale.equals("I236")) {
                calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 }, 
                new float[] { 0.4f,0.5f,0.55f, 0.7f, 0.8f});
            } else if (codice_catastale.equals("I894")) {
                calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 }, 
                new float[] { 0.2f,0.3f,0.4f , 0.6f, 0.8f});
            } else if (codice_catastale.equals("A773")) {
                calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 }, 
                new float[] { 0.4f,0.5f, 0.6f, 0.7f, 0.8f});
            } else if (codice_catastale.equals("M105")) {
                // The exemption here is strict (below 15000), unlike the <= tests of the other
                // codes, so income of exactly 15000 goes to the bands.
                if(reddito_imponibile + imponibile_cedolare < 15000){
                    calcolato = 0;
                } else{
                    calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 }, 
                        new float[] { 0.1f,0.3f, 0.5f, 0.7f, 0.8f});
                }
            } else if (codice_catastale.equals("D312")) {
                if(reddito_imponibile + imponibile_cedolare < 10000){
                    calcolato = 0;
                } else{
                    // Below 10000 including cedolare the amount is 0; from 10000 the first band
                    // charges 0.5% from the first euro, so 10000 yields round(50 × 0.3) = 15 in
                    // the advance.
                    calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 }, 
                    new float[] { 0.5f,0.5f, 0.6f, 0.7f, 0.8f});
                }
            } else if (codice_catastale.equals("L210")) {
                if(reddito_imponibile + imponibile_cedolare <= 10000){
                    calcolato = 0;
                } else{
                    // Above 10000 including cedolare the bands apply, and the last two both use
                    // 0.8%.
                    calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 }, 
                        new float[] { 0.3f,0.4f, 0.6f, 0.8f, 0.8f});
                }
            } else if (codice_catastale.equals("H978")) {
                if(reddito_imponibile + imponibile_cedolare <= 12000){
                    calcolato = 0;
                } else{
                    // H978 repeats 0.4% for the last three bands, so income above 28000 is charged
                    // at a flat 0.4% on the excess.
                    calcolato = calcolaImpostaScaglioni(new float[] { 15000, 28000, 55000, 75000 }, 
                        new float[] { 0.2f,0.3f, 0.4f, 0.4f, 0.4f});
                }
            }
        }
        
        
        // gestione importi irrisori
        if(codice_catastale.equals("D980")){
        	// Tested after the 30% share, so in the advance a full amount up to 66 can drop below
        	// 20 and be zeroed.
        	if (calcolato<20){
                calcolato = 0;
            }
        }
        // L(codice_no_acconto) equal to 1 zeroes the amount; a positive
        // L(codice_acconto_inferiore) then caps it, so the cap can only lower the figure, never
        // raise it.
        if (codice_no_acconto != null) {
            if (L(codice_no_acconto) == 1) {
                calcolato = 0;
            }
            if (L(codice_acconto_inferiore) > 0) {
                calcolato = Math.min(calcolato, L(codice_acconto_inferiore));
        	}
      	}

        // The computed amount is stored under the field code built above, whatever the declared
        // value.
        inserisciCampo(codice, calcolato);

        // A gap of up to 1 between L(codice) and the computed amount is accepted, which absorbs
        // rounding; anything larger raises DIA 1018.
        if (Math.abs(L(codice) - calcolato) > 1) {
            DIA(4, "1018", codice, S(codice), calcolato);
        }
        // codice_casella stays empty when the 730 path has no declared threshold code, and DIA
        // 1654 below is then raised against the empty code.
        String codice_casella = "";
        boolean is730 = true;
        // Only a non-empty declared code starting with "RV" selects the non-730 path; an empty
        // code stays on the 730 path.
        if(!codice_soglia_esenzione_dichiarata.equals("") && codice_soglia_esenzione_dichiarata.substring(0, 2).equals("RV")){
        	is730 = false;
        }
        if(is730){
        	if(!codice_soglia_esenzione_dichiarata.equals("")){
        		// The first five characters of the declared code plus the formatted
        		// casella_esenzione give the field of the exemption box.
        		codice_casella =codice_soglia_esenzione_dichiarata.substring(0, 5) + Util.formNum(3, casella_esenzione) +
        				"00000001";
        	}
        }
        else{
	        // On the non-730 path the exemption box is always column 001 of the current quadro
	        // row.
	        codice_casella=quadro + Util.formNum(3, nRiga) + "001" +
	                "00000001";
        }
        
        //Nel caso in cui sia stata valorizzata la casella per la presenza dell'esenzione inserisco una warning di controllo perche' non di tutti i comuni e' valorizzata.
        if ((casella_esenzione != 0 && !codice_catastale.equals("A146") && !codice_catastale.equals("B073") 
        		&& !codice_catastale.equals("B311") && !codice_catastale.equals("B938")
        		&& !codice_catastale.equals("B939") && !codice_catastale.equals("B977")
        		&& !codice_catastale.equals("C129") && !codice_catastale.equals("C247")
        		&& !codice_catastale.equals("C512") && !codice_catastale.equals("C538")
        		&& !codice_catastale.equals("C695") && !codice_catastale.equals("C950")
        		&& !codice_catastale.equals("D561") && !codice_catastale.equals("D810")
        		&& !codice_catastale.equals("E506") && !codice_catastale.equals("E554")
        		&& !codice_catastale.equals("E635")
        		&& !codice_catastale.equals("G264") && !codice_catastale.equals("G630") 
        		&& !codice_catastale.equals("E680") && !codice_catastale.equals("H288") 
        		&& !codice_catastale.equals("L752"))){
        				// The excluded codes include those whose branch in
        				// determinaAliquotaESoglia reads casella_esenzione (A146 and D561, for
        				// example), so a non-zero box elsewhere is flagged for checking.
        				DIA(4, "1654", codice_casella, S(codice_casella)); 
        }
        
        if(saldo){	
        	// calcolato is reused as the cap here after the amount has already been stored, so
        	// changing it no longer affects the field; 25000 taxable gives a cap of 250.
        	calcolato =  Math.round(reddito_imponibile * 0.01);  //1% come tetto massimo
	        // Only the balance is checked, with a margin of one: with a cap of 250, F(codice) of
	        // 251 passes and 252 raises the blocking DIA 1027.
	        if (F(codice) > calcolato +1)
	            DIA(d.getInf().BLOCCANTE_NO_BP, "1027",
	                    codice, S(codice),calcolato);
        }
	}	


	/**
	 * Returns {rate, threshold}. It starts from the AliquoteBean for codice_catastale, with the
	 * balance or advance fields chosen by saldo, and -1 in either field marks a missing value. One
	 * branch of the code chain may replace the rate, set the threshold, write codice_aliquota or
	 * lower reddito_imponibile; an advance-only block and a positive declared reduced rate follow.
	 * Both values leave as 0 instead of -1, and a -1 threshold returns at once with only the table
	 * rate.
	 */
	private double[] determinaAliquotaESoglia() {
		double aliquota = 0;
        long soglia_esenzione = 0;
        long limite_reddito = 0;
        
        // With an empty codice_catastale both values stay 0 and no lookup happens; the per-code
        // branches below then match nothing.
        if (codice_catastale.length()!=0) {
        	AliquoteBean aliqBean = getAliquota(codice_catastale);
        	// The balance uses aliquote and esenzione; the advance uses aliquotaAcconto and
        	// esenzioneAcconto.
        	if( saldo) {
        		aliquota = aliqBean.aliquote;
        		soglia_esenzione = aliqBean.esenzione;
        	} else {
        		aliquota = aliqBean.aliquotaAcconto; 
        		soglia_esenzione = aliqBean.esenzioneAcconto;
        	}
        } 
        // A -1 table rate skips every override, including the declared reduced rate, and leaves
        // through the final conversion to 0.
        if (aliquota != -1) {
            if( soglia_esenzione== -1){
            	// A -1 threshold returns here with threshold 0, so none of the per-code overrides
            	// or the declared reduced rate applies to that code.
            	return new double[] {aliquota, 0};
            } else if (codice_catastale.equals("M286")) {
                // M286 and M287 get fixed rates regardless of income, and the rate field is
                // written so the declared-rate checks later compare against it.
                aliquota = 0.3;
                inserisciCampo(codice_aliquota,Util.format(aliquota));

            } else if (codice_catastale.equals("M287")) {
                aliquota = 0;
                inserisciCampo(codice_aliquota,Util.format(aliquota));

            } else if (codice_catastale.equals("A704")) {
                // A704 switches rate at 12000 of taxable income: 12000 gets 0.2, 12001 gets 0.4.
                if(reddito_imponibile <= 12000){
                    aliquota = 0.2;
                } else {
                    aliquota = 0.4;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));

            } else if (codice_catastale.equals("F708")) {
                if(reddito_imponibile <= 20000){
                    aliquota = 0.6;
                } else {
                    aliquota = 0.65;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));

            } else if (codice_catastale.equals("A222")) {
                // Only when every euro of reddito_complessivo is pension or employee income;
                // otherwise the table rate stays and the rate field isn't written.
                if(reddito_complessivo == reddito_pensione_dipendente){
                    if(reddito_imponibile <= 10000){
                        aliquota = 0.18;
                    } else if (reddito_imponibile <= 12000){
                        aliquota = 0.27;
                    } else if (reddito_imponibile <= 14000){
                        aliquota = 0.36;
                    } else {
                        aliquota = 0.45;
                    }
                    inserisciCampo(codice_aliquota,Util.format(aliquota));
                }

            } else if (codice_catastale.equals("A820")) {
                // A820 bands on reddito_complessivo rather than taxable income; the 0 band also
                // counts cedolare, so 14000 plus 2000 cedolare already falls in the 0.3 band.
                if(reddito_complessivo + imponibile_cedolare <= 15000){
                    aliquota = 0;
                } else if(reddito_complessivo <= 32600){
                    aliquota = 0.3;
                } else if(reddito_complessivo <= 100000){
                    aliquota = 0.4;
                } else {
                    aliquota = 0.6;
                }

                inserisciCampo(codice_aliquota,Util.format(aliquota));

            } else if (codice_catastale.equals("B251")) {
                // B251 sets 0 up to 10000 with cedolare and 0.3 up to 15000; above 15000 the table
                // rate is kept but is still written to the field.
                if(reddito_imponibile + imponibile_cedolare <= 10000){
                    aliquota = 0;
                } else if(reddito_imponibile <= 15000){
                    aliquota = 0.3;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));

            } else if (codice_catastale.equals("B354")) {
                if(reddito_imponibile <= 15000 ){
                    aliquota = 0.5;
                } else{
                    aliquota = 0.7;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));

            } else if (codice_catastale.equals("D550")) {
                if(reddito_imponibile < 10000 ){
                    aliquota = 0.2;
                } else{
                    aliquota = 0.4;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("D773")) {
                if(reddito_imponibile <= 12000 ){
                    aliquota = 0.2;
                } else{
                    aliquota = 0.4;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("C113")) {
                if(reddito_imponibile + imponibile_cedolare <= 7500){
                    aliquota = 0;
                } else if(reddito_imponibile <= 15000){
                    aliquota = 0.4;
                } else {
                    aliquota = 0.6;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("I577")) {
                if(reddito_imponibile + imponibile_cedolare <= 15000){
                    aliquota = 0;
                } else if(reddito_imponibile <= 26000){
                    aliquota = 0.2;
                } else {
                    aliquota = 0.4;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));

            } else if (codice_catastale.equals("H835")) {
                if(reddito_imponibile <= 10000 ){
                    aliquota = 0.05;
                } else if(reddito_imponibile <= 20000){
                    aliquota = 0.15;
                } else {
                    aliquota = 0.2;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("C227")) {
                if(reddito_imponibile + imponibile_cedolare <= 9000){
                    aliquota = 0;
                } else if(reddito_imponibile <= 15000){
                    aliquota = 0.75;
                } else {
                    aliquota = 0.8;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("L736")) {
                if(reddito_imponibile + imponibile_cedolare <= 15000){
                    aliquota = 0;
                } else if(reddito_imponibile <= 50000){
                    aliquota = 0.19;
                } else {
                    aliquota = 0.2;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("C351")) {
                if(reddito_imponibile <= 15000 ){
                    aliquota = 0.2;
                } else if(reddito_imponibile <= 50000){
                    aliquota = 0.6;
                } else {
                    aliquota = 0.8;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("C500")) {
                if(reddito_imponibile <= 10000){
                    aliquota = 0.25;
                } else if(reddito_imponibile <= 30000){
                    aliquota = 0.5;
                } else {
                    aliquota = 0.6;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("C511")) {
                if(reddito_imponibile <= 10000 ){
                    aliquota = 0.2;
                } else if(reddito_imponibile <= 30000){
                    aliquota = 0.4;
                } else {
                    aliquota = 0.8;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("C814")) {
                if(reddito_imponibile <= 10500 ){
                    aliquota = 0.5;
                } else{
                    aliquota = 0.75;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("B025")) {
                if(reddito_imponibile <= 10000 ){
                    aliquota = 0.2;
                } else{
                    aliquota = 0.4;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("D197")) {
                // D197 lowers the rate to 0.4 only up to 5668; above it the table rate is written
                // unchanged.
                if(reddito_imponibile <= 5668 ){
                    aliquota = 0.4;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("F087")) {
                if(reddito_imponibile <= 15000 ){
                    aliquota = 0.4;
                } else{
                    aliquota = 0.5;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));

            } else if (codice_catastale.equals("F112")) {
                if(reddito_imponibile <= 29000 ){
                    aliquota = 0.4;
                } else if(reddito_imponibile <= 60000){
                    aliquota = 0.6;
                } else {
                    aliquota = 0.8;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("F240")) {
                if(reddito_imponibile <= 15000 ){
                    aliquota = 0.34;
                } else if(reddito_imponibile <= 20000){
                    aliquota = 0.38;
                } else if(reddito_imponibile <= 25000){
                    aliquota = 0.4;
                } else {
                    aliquota = 0.42;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("I792")) {
                if(reddito_imponibile <= 20000 ){
                    aliquota = 0.2;
                } else if(reddito_imponibile <= 40000){
                    aliquota = 0.25;
                } else if(reddito_imponibile <= 70000){
                    aliquota = 0.3;
                } else {
                    aliquota = 0.4;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));

            } else if (codice_catastale.equals("F357")) {
                if(reddito_imponibile <= 15000 ){
                    aliquota = 0.4;
                } else{
                    aliquota = 0.6;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("G628")) {
                // G628 has seven bands, with the zero band counting cedolare; for example 25000
                // taxable gives 0.525.
                if(reddito_imponibile + imponibile_cedolare <= 14000)
                {
                    aliquota = 0;
                } else if (reddito_imponibile <= 20000)
                {
                    aliquota = 0.50;
                }
                else if (reddito_imponibile <= 29000)
                {
                    aliquota = 0.525;
                }
                else if (reddito_imponibile <= 50000)
                {
                    aliquota = 0.575;
                }
                else if (reddito_imponibile <= 60000)
                {
                    aliquota = 0.65;
                }
                else if (reddito_imponibile <= 70000)
                {
                    aliquota = 0.725;
                }
                else
                {
                    aliquota = 0.8;
                }
                inserisciCampo(codice_aliquota, Util.format(aliquota));
            } else if (codice_catastale.equals("G823")) {
                if(reddito_imponibile <= 7500 ){
                    aliquota = 0.1;
                } else{
                    aliquota = 0.4;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("H769")) {
                if(reddito_imponibile <= 9000  ){
                    aliquota = 0.5;
                } else{
                    aliquota = 0.8;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("I046")) {
                if(reddito_imponibile <= 15000 ){
                    aliquota = 0.4;
                } else{
                    aliquota = 0.6;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("I128")) {
                if(reddito_imponibile <= 10000 ){
                    aliquota = 0.4;
                } else if(reddito_imponibile <= 15000){
                    aliquota = 0.45;
                } else {
                    aliquota = 0.5;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("I177")) {
                if(reddito_imponibile + imponibile_cedolare <= 10000){
                    // Within the lowest band, a declared threshold at or above the taxable income
                    // becomes the threshold, which makes the strict test in liquidaComponente
                    // exempt the row unless cedolare is positive.
                    if(!codice_soglia_esenzione_dichiarata.equals("") &&
                            reddito_imponibile <= L(codice_soglia_esenzione_dichiarata)){
                        soglia_esenzione = L(codice_soglia_esenzione_dichiarata);
                    }
                    aliquota = 0.1;
                } else if(reddito_imponibile <= 20000){
                    aliquota = 0.1;
                } else if(reddito_imponibile <= 25000){
                    aliquota = 0.2;
                } else if(reddito_imponibile <= 40000){
                    aliquota = 0.3;
                } else {
                    aliquota = 0.4;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("I942")) {
                double comodo = 0;
                if (reddito_complessivo !=0){
                    // Share of pension or employee income in the total; a zero total leaves the
                    // share at 0 and avoids dividing by zero.
                    comodo = (double) reddito_pensione_dipendente/reddito_complessivo;
                }
                // Only a share above 0.8 changes the rate: 18000 of 20000 gives 0.9 and, at 20000
                // total, a rate of 0.4; above 25500 the table rate stays.
                if(comodo > 0.8){
                    if(reddito_complessivo + imponibile_cedolare <= 16000){
                        aliquota = 0;
                    } else if(reddito_complessivo <= 22300){
                        aliquota = 0.4;
                    } else if(reddito_complessivo <= 25500){
                        aliquota = 0.5;
                    }
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("H621")) {
                // H621 sets 0.6 only for pension or employee income up to 25000; any other case
                // writes the table rate.
                if(reddito_complessivo == reddito_pensione_dipendente){
                    if(reddito_complessivo <= 25000){
                        aliquota = 0.6;
                    }
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("F035")) {
                if(reddito_imponibile + imponibile_cedolare <=  14350){
                    aliquota = 0;
                } else if(reddito_imponibile <=  18150){
                    aliquota = 0.5;
                } else {
                    aliquota = 0.6;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("H621")) {
                limite_reddito = 25000;
                if(reddito_complessivo ==
                    reddito_pensione_dipendente+
                        deduzione_fabbricati &&
                    reddito_complessivo - deduzione_fabbricati <=
                        limite_reddito){
                    aliquota = 0.6;
                }
                inserisciCampo(codice_aliquota,Util.format(aliquota));
            } else if (codice_catastale.equals("D297") || codice_catastale.equals("D593") ||
            		codice_catastale.equals("E027") || codice_catastale.equals("E224") ||
            		codice_catastale.equals("G542")|| codice_catastale.equals("M289") ||
            		codice_catastale.equals("H501") || codice_catastale.equals("H841")||
            		codice_catastale.equals("I902") || codice_catastale.equals("I917") ||
            		codice_catastale.equals("G448") || codice_catastale.equals("G615")) {
                // Default income limit for this group; the next two tests raise it for specific
                // codes.
                limite_reddito = 7000;
                if (codice_catastale.equals("D297")|| codice_catastale.equals("E224")||
                		codice_catastale.equals("H501")) {
                    limite_reddito = 8000;
                }
                else if (codice_catastale.equals("E027")|| codice_catastale.equals("G542")) {
                    limite_reddito = 10000;
                }
                // All of these must hold: income only from land, buildings and pension or employee
                // work; land at most 186; buildings fully offset by deduzione_fabbricati; pension
                // or employee income within the limit. Then the threshold equals the taxable
                // income.
                if(reddito_complessivo == reddito_terreni +
                        reddito_fabbricati +
                        reddito_pensione_dipendente &&

                        reddito_terreni <=186 &&
                        reddito_fabbricati ==
                                deduzione_fabbricati&&

                        reddito_pensione_dipendente <=
                                limite_reddito){
                    soglia_esenzione = reddito_imponibile;
                }
            } else if (codice_catastale.equals("A773") ||  codice_catastale.equals("A508")||
            		codice_catastale.equals("L774") || codice_catastale.equals("I435")||
            		codice_catastale.equals("B704") || codice_catastale.equals("G838")||
            		codice_catastale.equals("I622") || codice_catastale.equals("L245")) {
                // Default limit for this group, replaced below for the codes that have their own
                // value.
                limite_reddito = 7500;
                if(codice_catastale.equals("A508")) {
                	limite_reddito = 6720;
                }
                else if(codice_catastale.equals("B704"))
                {
                	limite_reddito = 8000;
                }
                else if(codice_catastale.equals("I435"))
                {
                	limite_reddito = 9500;
                }
                else if(codice_catastale.equals("L774")||codice_catastale.equals("G838"))
                {
                	limite_reddito = 10000;
                }
                else if(codice_catastale.equals("B907")||codice_catastale.equals("A773"))
                {
                	limite_reddito = 12000;
                }
                else if(codice_catastale.equals("I622"))
                {
                	limite_reddito = 12500;
                }
                // Pension-only income at or below the limit sets the threshold to the taxable
                // income, which liquidaComponente's strict test then exempts.
                if(reddito_complessivo == reddito_pensione &&
                        reddito_imponibile <= limite_reddito){
                    soglia_esenzione = reddito_imponibile;
                }

            } else if (codice_catastale.equals("F238") || codice_catastale.equals("G991") || 
            		codice_catastale.equals("C959") || codice_catastale.equals("I300")) {
                // Same pension-only test as the previous group, but strictly below the limit.
                limite_reddito = 7500;
                if (codice_catastale.equals("G991") || codice_catastale.equals("C959")){
                	limite_reddito = 8000;
                }
                else if (codice_catastale.equals("I300"))
                {
                	limite_reddito = 12000;
                }
                if(reddito_complessivo == reddito_pensione &&
                        reddito_imponibile < limite_reddito){
                    soglia_esenzione = reddito_imponibile;
                }

            } else if (codice_catastale.equals("E333")) {
                // Pension plus deducted building income must make up the whole total, with pension
                // at most 10000.
                if(reddito_complessivo == reddito_pensione +
                        deduzione_fabbricati &&

                        reddito_pensione <= 10000){
                    soglia_esenzione = reddito_imponibile;
                }

            } else if (codice_catastale.equals("F238")) {
                if(reddito_complessivo == reddito_pensione +
                        deduzione_fabbricati &&

                        reddito_imponibile <= 7500){
                    soglia_esenzione = reddito_imponibile;
                }

            } else if (codice_catastale.equals("E431") || codice_catastale.equals("A591")) {
                limite_reddito = 10000;
                if(codice_catastale.equals("E431")) {
                	limite_reddito = 8000;
                }
                // Here the threshold becomes the limit itself, not the income, so for E431 an
                // income of 7000 plus up to 1000 cedolare still stays exempt.
                if(reddito_complessivo == reddito_pensione_dipendente &&
                        reddito_imponibile < limite_reddito){
                    soglia_esenzione = limite_reddito;
                }

            } else if (codice_catastale.equals("G838")) {
                if(reddito_complessivo ==
                        reddito_pensione +
                                reddito_terreni +
                                deduzione_fabbricati
                        || reddito_complessivo ==
                        reddito_pensione +
                                reddito_terreni +
                                reddito_fabbricati && casella_esenzione==4) {

                    if (reddito_complessivo <= 10000) {
                         soglia_esenzione = reddito_complessivo;
                     }
                 }
             } else if (codice_catastale.equals("I622")) {
                 if(reddito_complessivo ==
                         reddito_pensione +
                                 reddito_terreni +
                                 deduzione_fabbricati &&

                         reddito_terreni <= 186 &&
                         reddito_pensione > 4000){
                     soglia_esenzione = reddito_complessivo;
                 }

             } else if (codice_catastale.equals("L339")) {
                 // && binds tighter than ||, so this is true either for an age above 65 with
                 // pension plus building deduction equal to the total and pension at most 20000,
                 // or for pension/employee plus building deduction equal to the total with box 2
                 // or 4 (any age).
                 if(eta > 65 &&
                         reddito_complessivo ==
                                 reddito_pensione +
                                         deduzione_fabbricati &&

                         reddito_pensione <= 20000 ||
                         reddito_complessivo ==
                         reddito_pensione_dipendente +
                                 deduzione_fabbricati &&
                         (casella_esenzione==2||
                            casella_esenzione==4)){
                     soglia_esenzione = reddito_imponibile;
                 }

             } else if (codice_catastale.equals("A348") || 
            		 codice_catastale.equals("A773") ||
                     codice_catastale.equals("A805") || codice_catastale.equals("B497") ||
                     codice_catastale.equals("C726") || codice_catastale.equals("C770") ||
                     codice_catastale.equals("D412") || codice_catastale.equals("E116") ||
                     codice_catastale.equals("E810") || codice_catastale.equals("E830") ||
                     codice_catastale.equals("F080") || 
                     codice_catastale.equals("F370") ||codice_catastale.equals("F966") ||
                 	 codice_catastale.equals("G555") || codice_catastale.equals("G776") ||
                 	 codice_catastale.equals("I382") || codice_catastale.equals("I422")||
                 	 codice_catastale.equals("B939") ) {
                 // Default limit for this group; the chain below replaces it for the listed codes.
                 limite_reddito = 7500;
                 if( codice_catastale.equals("A805") || codice_catastale.equals("B497") ||
                		 codice_catastale.equals("D412"))
                 {
                	 limite_reddito = 10000;
                 }
                 else if(codice_catastale.equals("F966") || codice_catastale.equals("E116"))
                 {
                	 limite_reddito = 8000;
                 }
                 else if(codice_catastale.equals("C726") || codice_catastale.equals("E830")||
                		 codice_catastale.equals("F080") || codice_catastale.equals("G776"))
                 {
                	 limite_reddito = 12500;
                 }
                 else if(codice_catastale.equals("B939")) {
                	 limite_reddito = 12000;
                 }
                 else if(codice_catastale.equals("I382")) {
                	 limite_reddito = 13000;
                 }
                 else if(codice_catastale.equals("I422")) {
                	 limite_reddito = 15000;
                 }
                 else if(codice_catastale.equals("G555")) {
                	 limite_reddito = 15050;
                 }
                 // The threshold becomes the limit, so for A805 an employee-only income of 9000
                 // leaves the row exempt up to 1000 of cedolare.
                 if(reddito_complessivo ==reddito_pensione_dipendente &&
                         reddito_imponibile <= limite_reddito){
                     soglia_esenzione = limite_reddito;
                 }
            } else if (codice_catastale.equals("M260") || codice_catastale.equals("A211") ||
            	 codice_catastale.equals("I059")) {
                 // M260 uses 5000 and I059 10000, while A211 keeps 7500; the test below is strict
                 // and runs on the total income.
                 limite_reddito = 7500;
                 if(codice_catastale.equals("M260")){
                	 limite_reddito = 5000;
                 }
                 else if (codice_catastale.equals("I059")){
                	 limite_reddito = 10000;
                 }
                 if(reddito_complessivo ==
                         reddito_pensione_dipendente &&

                         reddito_complessivo < limite_reddito){
                     soglia_esenzione = limite_reddito;
                 }
             } else if (codice_catastale.equals("C208") ||  codice_catastale.equals("A068") ||
            		 codice_catastale.equals("A717") || codice_catastale.equals("C990") ||
            		 codice_catastale.equals("H325") || codice_catastale.equals("H629") ||
            		 codice_catastale.equals("H342") || codice_catastale.equals("H883") ||
            		 codice_catastale.equals("B907") || codice_catastale.equals("D613") ||
            		 codice_catastale.equals("D749") || codice_catastale.equals("B011") ||
            		 codice_catastale.equals("G587") || codice_catastale.equals("L876") ||
            		 codice_catastale.equals("L199") || codice_catastale.equals("G420")) {
                 // Default limit for this group; each code with its own value overrides it in the
                 // chain below.
                 limite_reddito = 7500;
                 if( codice_catastale.equals("C208")) {
                	 limite_reddito = 15000;
                 }
                 else if (codice_catastale.equals("A068")) {
                	 limite_reddito = 6000;
                 }
                 else if (codice_catastale.equals("B907")) {
                	 limite_reddito = 12000;
                 }
                 else if (codice_catastale.equals("L199")) {
                	 limite_reddito = 6300;
                 }
                 else if (codice_catastale.equals("G420") || codice_catastale.equals("C990")){
                 	 limite_reddito = 9000;
                 }
                 else if (codice_catastale.equals("B011") || codice_catastale.equals("G587") ||
                		 codice_catastale.equals("H629")) {
                	 limite_reddito = 10000;
                 }
                 else if(codice_catastale.equals("H325") || codice_catastale.equals("D749")||
                		 codice_catastale.equals("F165") )
                 {
                	 limite_reddito = 10000;
                 }
                 else if (codice_catastale.equals("D613") || codice_catastale.equals("H342") ||
                		 codice_catastale.equals("H883")) {
                	 limite_reddito = 10000;
                 }
                 // Inclusive test on the total income; the threshold becomes the limit.
                 if(reddito_complessivo ==
                         reddito_pensione_dipendente &&

                         reddito_complessivo <= limite_reddito){
                     soglia_esenzione = limite_reddito;
                 }
             } else if (codice_catastale.equals("I820") ) {
                 // I820 is the only code in this branch, so its limit is always 10000.
                 limite_reddito = 7500;
                 if(codice_catastale.equals("I820")) {
                	 limite_reddito = 10000;
                 }
                 if(reddito_complessivo == reddito_pensione &&
                         reddito_complessivo <= limite_reddito){
                     soglia_esenzione = reddito_imponibile;
                 }
             } else if (codice_catastale.equals("C137")|| codice_catastale.equals("M098") ) {
                 // C137 and M098 keep the 7500 default with an inclusive pension-only test.
                 limite_reddito = 7500;
                 if(reddito_complessivo == reddito_pensione &&
                         reddito_complessivo <= limite_reddito){
                     soglia_esenzione = reddito_imponibile;
                 }
             } else if( codice_catastale.equals("G843")){	
            	 // Both tests can run; when both match, the second one (6000) wins.
            	 if(reddito_complessivo == reddito_pensione_dipendente){
            		 soglia_esenzione = 10000;
            	 }
            	 if(reddito_complessivo == reddito_lavoro_autonomo){
            		 soglia_esenzione = 6000;
            	 }
             } 
             else if(codice_catastale.equals("I907") || codice_catastale.equals("E451")) {
        		 limite_reddito = 7500;
        		 if(codice_catastale.equals("E451")){
        			 limite_reddito = 12000;
        		 }
                 // E451 uses 12000, I907 7500; pension or employee income plus the building
                 // deduction must make up the total.
                 if(reddito_complessivo == reddito_pensione_dipendente +
                         deduzione_fabbricati &&
                         reddito_pensione_dipendente <=
                                 limite_reddito){
                     soglia_esenzione = limite_reddito;
                 }
            } else if(codice_catastale.equals("F165") ) {
                 limite_reddito = 10000;
                 // Like the previous branch, but the limit is checked against the taxable income.
                 if(reddito_complessivo == reddito_pensione_dipendente +
                         deduzione_fabbricati &&
                         reddito_imponibile <=
                                 limite_reddito){
                     soglia_esenzione = limite_reddito;
                }
             } else if(codice_catastale.equals("E878") ) {
                 // E878 exempts any pension-only income, with no upper limit.
                 if( reddito_complessivo == reddito_pensione){
                     soglia_esenzione = reddito_imponibile;
                 }

             } else if(codice_catastale.equals("A132") ) {
                 // A132 includes age 65 itself; L109 and D976 below require more than 65.
                 if( eta >= 65){
                     soglia_esenzione = 8000;
                 }
             } else if(codice_catastale.equals("L109") ) {
                 if( eta > 65){
                     soglia_esenzione = 9500;
                 }
             } else if(codice_catastale.equals("D976") ) {
                 if( eta > 65){
                     soglia_esenzione = 9000;
                 }
             } else if(codice_catastale.equals("H534") ) {
                 // Pension-only income gets 7750 above age 75 and 7500 otherwise; employee-type
                 // income that isn't pension-only gets 8000.
                 if( reddito_complessivo == reddito_pensione){

                     if( eta > 75){
                         soglia_esenzione = 7750;
                     } else{
                         soglia_esenzione = 7500;
                     }

                 } else if ( reddito_complessivo == reddito_pensione_dipendente){
                     soglia_esenzione = 8000;
                 }

             } else if(codice_catastale.equals("A772") ) {
                 // Total income less the building deduction must be strictly below 7500.
                 if( reddito_complessivo - deduzione_fabbricati < 7500) {
                     soglia_esenzione = 7500;
                 }
             } else if(codice_catastale.equals("G780") ) {
                 if( reddito_complessivo - deduzione_fabbricati <= 10000) {
                     soglia_esenzione = 10000;
                 }
             } else if(codice_catastale.equals("B149") ) {
                 if( reddito_complessivo == reddito_pensione +
                         deduzione_fabbricati &&

                         reddito_imponibile < 10330) {
                     soglia_esenzione = 10330;
                 }
             } else if(codice_catastale.equals("D875") ) {
                 limite_reddito = 10000;

                 // Land at most 500, buildings fully offset, and pension/employee plus
                 // self-employment plus business income at most 10000; then the whole taxable
                 // income is the threshold.
                 if( reddito_terreni <= 500 &&
                         reddito_fabbricati ==
                                 deduzione_fabbricati &&

                         reddito_pensione_dipendente +
                                 reddito_lavoro_autonomo +
                                 reddito_impresa
                                 <= limite_reddito){
                     soglia_esenzione = reddito_imponibile;
                 }

             } else if(codice_catastale.equals("F901") ) {
                 // The second test runs after the first and can lower the threshold: a taxable
                 // income of 7000 with a pension of 7000 ends at 7500, not 8000.
                 if( reddito_imponibile <= 8000) {
                     soglia_esenzione = 8000;
                 }
             	if( reddito_pensione>0 && reddito_pensione <= 7500) {
                     soglia_esenzione = 7500;
                 }
             } else if(codice_catastale.equals("A568") ) {
                 limite_reddito = 10000;

                 // Both age above 65 and pension-only income are needed before the 10000 limit is
                 // checked.
                 if((eta > 65) &&
                         reddito_complessivo == reddito_pensione) {

                     if( reddito_complessivo <= limite_reddito) {
                         soglia_esenzione = reddito_imponibile;
                     }
                 }

             } else if(codice_catastale.equals("A616") ) {
                 // Two independent tests; for a total that equals both categories, the
                 // redditi_diversi test runs last and wins.
                 if( reddito_complessivo == reddito_pensione_dipendente &&

                         reddito_complessivo < 10000){
                     soglia_esenzione = 10000;
                 }
                 if( reddito_complessivo == redditi_diversi &&

                         reddito_complessivo < 4000){
                     soglia_esenzione = 4000;
                 }
             } else if(codice_catastale.equals("B777") ) {
                 if(reddito_complessivo - deduzione_fabbricati < 10000) {
                     soglia_esenzione = 10000;
                 }
             } else if(codice_catastale.equals("C394") ) {
                 if(eta > 75) {
                     soglia_esenzione = 7750;
                 }
             } else if(codice_catastale.equals("C948") ) {
                 // Three tests in sequence with the later ones overriding: box 2 always wins, then
                 // age 30 or under below 13000, then age 65 or over with pension income.
                 if(eta >= 65 && reddito_complessivo ==
                         reddito_pensione +
                                 deduzione_fabbricati) {
                     soglia_esenzione = 12000;
                 }

                 if(eta <= 30 && reddito_complessivo < 13000 ) {

                     soglia_esenzione = 13000;
                 }
                 if(casella_esenzione == 2) {

                     soglia_esenzione = reddito_imponibile;
                 }
             } else if(codice_catastale.equals("A650") ||codice_catastale.equals("F861") ||
                    codice_catastale.equals("H608") ||codice_catastale.equals("H924") ||
                    codice_catastale.equals("M172")) {

                 // Base threshold 50000 with four children, lowered below to 35000 and 40000 with
                 // three children for A650 and F861.
                 soglia_esenzione=50000;

                 int figli=4;

                 if(codice_catastale.equals("A650") ){
                     soglia_esenzione=35000;
                     figli=3;
                 } else if (codice_catastale.equals("F861")){
                     soglia_esenzione=40000;
                     figli=3;
                 }

                 int delta = n_figli - figli;

                 // Example for A650 with five children: delta 2, so 35000 + 20000 = 55000; with
                 // two children delta is -1 and the threshold becomes 0.
                 soglia_esenzione += (delta * 10000);

                 if (delta < 0){
                     soglia_esenzione = 0 ;
                 }
                 // An income within the threshold makes the threshold equal to the income, which
                 // the strict test in liquidaComponente then exempts unless cedolare is positive.
                 if( reddito_imponibile <= soglia_esenzione){
                     soglia_esenzione=reddito_imponibile;
                 }
             } else if(codice_catastale.equals("H706") ) {
                 // H706 changes the rate, not the threshold, for 7501 to 13000 and doesn't write
                 // the rate field.
                 if(reddito_imponibile > 7500 &&
                         reddito_imponibile <= 13000) {
                     aliquota = 0.5;
                 }
             } else if(codice_catastale.equals("M212") ) {
                 if( reddito_complessivo == reddito_pensione_dipendente ){

                     // 15000 when the whole employee-type income is pension, 8000 otherwise.
                     if(reddito_pensione_dipendente ==
                             reddito_pensione){
                         soglia_esenzione = 15000;
                     } else{
                         soglia_esenzione = 8000;
                     }

                 }
             } else if(codice_catastale.equals("H143") ) {
                 limite_reddito = 10500;
                 // Pension/employee plus self-employment must equal the total, with taxable income
                 // at most 10500.
                 if( reddito_complessivo == reddito_pensione_dipendente +
                         reddito_lavoro_autonomo&&
                         reddito_imponibile <=
                                 limite_reddito){
                     soglia_esenzione = reddito_imponibile;
                 }
             } else if(codice_catastale.equals("D462") ) {
                 limite_reddito = 8000;
                 // Same shape as H143 but strictly below 8000.
                 if( reddito_complessivo == reddito_pensione_dipendente +
                         reddito_lavoro_autonomo&&
                         reddito_imponibile < limite_reddito){
                     soglia_esenzione = reddito_imponibile;
                 }
             } else if(codice_catastale.equals("D959") ) {
                 if( reddito_complessivo == reddito_pensione &&

                         reddito_complessivo<10000){
                     soglia_esenzione = 10000;
                 }
                 // This second test compares the total with pension/employee income minus pension;
                 // when it matches, 7500 overrides the first result.
                 if( reddito_complessivo == reddito_pensione_dipendente -
                         reddito_pensione &&

                         reddito_complessivo<7500){
                     soglia_esenzione = 7500;
                 }
             } else if(codice_catastale.equals("G478") ) {
                 // G478 checks only the total income and has no condition on its composition.
                 if(reddito_complessivo <=12500) {
                     soglia_esenzione =12500;
                 }
             } else if(codice_catastale.equals("B977")|| codice_catastale.equals("C512")||
            		 codice_catastale.equals("C538")|| codice_catastale.equals("C695")||
            		 codice_catastale.equals("D810")|| codice_catastale.equals("M208") ||
            		 codice_catastale.equals("E506")|| codice_catastale.equals("G630") ||
            		 codice_catastale.equals("G264") ) {
                 // With box 1 and a declared threshold code, L(codice_soglia_esenzione_dichiarata)
                 // becomes the threshold directly.
                 if((casella_esenzione == 1) &&
                         !codice_soglia_esenzione_dichiarata.equals("")) {
                     soglia_esenzione =
                             L(codice_soglia_esenzione_dichiarata);
                 }
             } else if(codice_catastale.equals("A146")|| codice_catastale.equals("B938")|| 
            		 codice_catastale.equals("B311")|| codice_catastale.equals("E635")|| 
            		 codice_catastale.equals("G217")|| codice_catastale.equals("H288") ||
            		 codice_catastale.equals("E554")|| codice_catastale.equals("C950") ||
            		 codice_catastale.equals("L752")) {
            	boolean agevolazione = true;
            	if((codice_catastale.equals("C950")) && (eta < 65)){	
            		agevolazione = false;
            	}
            	// Box 2 or 4 exempts the whole taxable income; for C950 only from age 65 upward.
            	if((casella_esenzione ==2|| casella_esenzione ==4) && agevolazione){
                	soglia_esenzione = reddito_imponibile;
                 }
            } else if(codice_catastale.equals("B073")|| codice_catastale.equals("B107")||
                    codice_catastale.equals("C129")|| codice_catastale.equals("C247")||  
            		codice_catastale.equals("B939")) {
            	// Only box 1 activates this group; the limit decides whether a declared threshold
            	// is taken.
            	if(casella_esenzione ==1){
	        		limite_reddito= 50000;
	        		if(codice_catastale.equals("B939")){	
	        			limite_reddito= 12000;
	                }
	        		else if (codice_catastale.equals("C129")|| codice_catastale.equals("C247")){
	        			limite_reddito= 10000;
	                }
	                if(!codice_soglia_esenzione_dichiarata.equals("") &&
	                        reddito_imponibile <= limite_reddito) {
	                    soglia_esenzione =
	                            L(codice_soglia_esenzione_dichiarata);
	                }
	                // For B073 and B107 the child rule then replaces any declared threshold, with
	                // 50000 for four children and 10000 per child more or less, and 0 below four.
	                if(codice_catastale.equals("B073")|| codice_catastale.equals("B107")) {

	                    soglia_esenzione = 50000;

	                    int figli=4;
	
	                    int delta = n_figli - figli;
	
	                    soglia_esenzione += (delta * 10000);
	
	                    if (delta < 0){
	                        soglia_esenzione = 0 ;
	                    }
	                    if( reddito_imponibile <= soglia_esenzione){
	                        soglia_esenzione=reddito_imponibile;
	                    }
	                }
            	}
             } else if(codice_catastale.equals("D561"))  {
                 // D561 needs box 4; taxable income up to 8000 then sets the threshold to 8000.
                 if(casella_esenzione==4) {
                	 limite_reddito = 8000; 
                     if( reddito_imponibile <= limite_reddito) {
                         soglia_esenzione = limite_reddito;
                     }
                 }
             } else if( codice_catastale.equals("E680")) {
                 if( reddito_complessivo == reddito_pensione){
                     // This changes the field itself, so liquidaComponente taxes the reduced base
                     // and checks its 1% cap against it: a pension-only 9000 becomes 2000, and
                     // 5000 becomes 0 through the floor.
                     reddito_imponibile -= 7000;
                     if(reddito_imponibile < 0){
                         reddito_imponibile = 0;

                     }
                 }

             } else if( codice_catastale.equals("L191")) {
                 if(  reddito_imponibile > 7500 &&
                         reddito_imponibile <=  20000){
                     // Taxable income from 7501 to 20000 is reduced by 3000, so 10000 is taxed as
                     // 7000.
                     reddito_imponibile -= 3000;
                     if(reddito_imponibile < 0){
                         reddito_imponibile = 0;
                     }
                 }

             } else if( codice_catastale.equals("E680")) {
                 if(  reddito_complessivo == reddito_pensione){
                     reddito_imponibile -= 7000;

                 }
                 if(reddito_imponibile < 0){
                     reddito_imponibile = 0;

                 }

                 if(!codice_soglia_esenzione_dichiarata.equals("") ){
                      soglia_esenzione = L(codice_soglia_esenzione_dichiarata);
                 }

             } else if(codice_catastale.equals("I586") ) {
                 if(  reddito_complessivo == reddito_pensione &&
                         reddito_complessivo <= 13000){
                     // Pension-only income up to 13000 loses 7500 of taxable base and gets rate
                     // 0.6: 12000 becomes 4500 and, for the balance, 4500 × 0.6% = 27.
                     reddito_imponibile -= 7500;
                     if(reddito_imponibile < 0){
                         reddito_imponibile = 0;

                     }
                     aliquota = 0.6;
                 }
             } else if(codice_catastale.equals("A389") ) {
                 // Up to 12000 the row is exempt via the threshold; from 12001 to 18000 the rate
                 // is 0.45; above that the table rate stays.
                 if(  reddito_imponibile <= 12000){
                     soglia_esenzione= 12000;
                 } else if(  reddito_imponibile > 12000 &&
                         reddito_imponibile <= 18000){
                     aliquota = 0.45;
                 }
             } else if(codice_catastale.equals("B819") ) {
                 if(  reddito_complessivo == reddito_pensione_dipendente &&
                         reddito_pensione_dipendente < 8000){
                     // Employee-type income below 8000 gets the threshold 7999.
                     soglia_esenzione= 7999;
                 }
             } else if(codice_catastale.equals("C052") ) {
                 // Total income less the building deduction strictly below 7500 sets the threshold
                 // to 7500.
                 if(  reddito_complessivo - deduzione_fabbricati < 7500){
                     soglia_esenzione= 7500;
                 }
             }

            // Runs after the main chain and only for the advance, so these codes keep their table
            // values for the balance.
            if (!saldo){
                 if(codice_catastale.equals("B120") ) {
                     limite_reddito = 10000;
                     // Employee-type income up to 10000 sets the threshold to 10000.
                     if(reddito_complessivo == reddito_pensione_dipendente &&
                             reddito_complessivo <= limite_reddito){
                         soglia_esenzione = limite_reddito;
                     }
                 } else if(codice_catastale.equals("M211") ) {
                 // Here the limit is checked against the taxable income rather than the total.
                 limite_reddito = 10750;
                 if(reddito_complessivo == reddito_pensione_dipendente &&
                		 reddito_imponibile <= limite_reddito){
                     soglia_esenzione = limite_reddito;
                 }
                 } else if(codice_catastale.equals("E770") ) {
                     // In the advance E770 gets 0.4 up to 15000 and 0.8 above, without writing the
                     // rate field.
                     if(reddito_imponibile <= 15000){
                         aliquota = 0.4;
                     } else{
                         aliquota = 0.8;
                     }
                 } else if(codice_catastale.equals("E770")) {
                     if(reddito_imponibile <= 13000){
                         aliquota = 0;
                     } else if (reddito_imponibile <= 55000){
                         aliquota = 0.4;
                     } else {
                         aliquota = 0.6;
                     }
                 }
            }

            // A positive declared reduced rate replaces every rate chosen above, including one
            // already written with inserisciCampo, while the threshold is kept.
            if (!codice_aliquota_agevolata_dichiarata.equals("") &&
             F(codice_aliquota_agevolata_dichiarata) > 0 ) {
                aliquota =
                        F(codice_aliquota_agevolata_dichiarata);
            }

        }


        // Turns the table's -1 markers into 0 so liquidaComponente always receives numeric values.
        if (aliquota == -1) {
            aliquota = 0;
        }
        if (soglia_esenzione == -1) {
            soglia_esenzione = 0;
        }
        
        // The threshold is a long but travels in the double array; liquidaComponente reads index 0
        // as the rate and index 1 as the threshold.
        return new double[]{ aliquota, soglia_esenzione};
	}
	
	

    /**
     * Progressive bracket amount on reddito_imponibile, with the 30% advance share applied when
     * saldo is false. imponibili holds ascending limits and aliquote their percentage rates;
     * aliquote needs at least imponibili.length + 1 elements, because the last one taxes income
     * above the top limit, and imponibili needs at least one limit, since element 0 is always
     * read.
     */
    long calcolaImpostaScaglioni(float[] imponibili, float[] aliquote) {
        /*
         * imponibili deve avere lunghezza inferiore (minima) ad aliquote
         * */
        float calcolato = 0;

        // imposta[i] will hold the total amount due for income up to limit i.
        float[] imposta = new float[imponibili.length + 1];

        for (int i = 0; i < imponibili.length; i++) {
            if (i > 0) {
                // Each full band is rounded before being added to the running total: for limits
                // 28000 and 55000 at 0.1 and 0.2, imposta[0] = 28 and imposta[1] = 28 + 54 = 82.
                imposta[i] = Math.round((imponibili[i] - imponibili[i - 1]) *
                        aliquote[i] / 100)
                        + imposta[i - 1];
            } else {
                // The first band is taxed from zero, so imposta[0] is simply the first limit times
                // the first rate.
                imposta[i] = Math.round(imponibili[i] * aliquote[i] / 100);
            }
        }

        // Income up to and including the first limit uses the first rate only. Income between
        // later limits is handled by the loop below, which starts at i=1.
        if (reddito_imponibile <= imponibili[0]) {
            calcolato = reddito_imponibile * aliquote[0] / 100;
        } else if (reddito_imponibile > imponibili[imponibili.length - 1]) {
            // Above the top limit: the total for all full bands plus the excess at the last rate,
            // for example 20000 with limit 15000 gives 30 + 5000 × 0.4% = 50.
            calcolato =
                    imposta[imponibili.length - 1] + (reddito_imponibile -
                    imponibili[imponibili.length - 1]) *
                    aliquote[imponibili.length] / 100;
        } else {
            // Finds the band whose lower limit is exceeded and whose upper limit isn't; 30000
            // between 28000 and 55000 gives 28 + 2000 × 0.2% = 32.
            for (int i = 1; i < imponibili.length; i++) {
                if (reddito_imponibile > imponibili[i - 1] &&
                    reddito_imponibile <= imponibili[i]) {
                    calcolato = imposta[i - 1] + (reddito_imponibile -
                            imponibili[i - 1]) *
                            aliquote[i] / 100;
                }
            }
        }
        // The advance share is rounded here and rounded again on return, so 184 becomes 55.
        if(!saldo){
            calcolato = Math.round(calcolato * 0.3);
        }
        // Math.round on a float returns an int, widened here to the long callers expect.
        return Math.round(calcolato);
    }
}
