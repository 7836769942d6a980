/*
 * Computes the municipal income-tax surcharge for one return row and checks it against the
 * declared values. The constructors capture the incomes, the declared field codes and the
 * balance/advance flag. liquidaComponente derives the age, calls determinaImposta, applies the
 * advance rules, passes the result to inserisciCampo and raises diagnostics when the declared
 * amount differs. determinaImposta reads the rates for the cadastral code, adjusts the exemption
 * threshold through the special case named in the table, then applies a flat or a bracketed rate.
 * eta is set in liquidaComponente before determinaImposta reads it, so that order of calls is
 * required.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * One instance covers one row and column; the fields are set by the constructors and read by the
 * calculation methods.
 */
public class AddizionaleComunale extends Riga{

	/**
	 * The special cases compare these amounts for exact equality, so most exemptions hold only
	 * when reddito_complessivo equals the exact sum of the listed parts.
	 */
	long reddito_complessivo;
	long oneri_deducibili;
	long reddito_imponibile;
	long reddito_terreni;
	long reddito_fabbricati;
	long reddito_pensione;
	long reddito_dip_sezII;
	long reddito_pensione_dipendente;
	long reddito_lavoro_autonomo;
	long reddito_impresa;
	long redditi_diversi;
	long deduzione_fabbricati ;

	/**
	 * Compared against a base of 3 or 4 in cases B and Z; each child above the base raises the
	 * exemption by 10000.
	 */
	int n_figli;
	/**
	 * Values 1, 2 and 3 select the fixed-exemption rules and diagnostic 1654 in determinaImposta.
	 */
	int casella_esenzione;
	/**
	 * Field code; L() reads its value, and in the 730 path its first five characters are the
	 * prefix of the exemption box code.
	 */
	String codice_soglia_esenzione_dichiarata;
	String codice_aliquota_agevolata_dichiarata;
	/**
	 * Only the first constructor sets this and the next field; otherwise they stay null and
	 * liquidaComponente skips the advance adjustments.
	 */
	String codice_no_acconto;
	String codice_acconto_inferiore;
	String codice_catastale;
	/**
	 * Stays 0 unless data_Nascita has exactly 8 characters, and 0 fails every age test in cases E,
	 * EP and Z.
	 */
	int    eta;
	String colonna ;
	/**
	 * True for the balance; false for the advance, which determinaImposta and
	 * calcolaImpostaScaglioni reduce to 30%.
	 */
	boolean       saldo;
	String        codice_aliquota;
	String        data_Nascita;
	/**
	 * Added to reddito_imponibile in most threshold comparisons, but never included in the amount
	 * that is taxed.
	 */
	long imponibile_cedolare;

	/**
	 * The constants must match the table's casi_particolari strings exactly, because Casi.valueOf
	 * throws IllegalArgumentException for any other name.
	 */
	public enum Casi { A,
		A1,
		A2,
		A1B,
		A1M,
		AA,
		AA1,
		AB,
		ACM,
		AD,
		AM,
		B1,
		B2,
		C1,
		C2,
		D,
		D1,
		D2,
		D3,
		D4,
		E,
		EP,
		F,
		FF,
		G,
		G1,
		G2,
		Z,
		Z1
	}

	/**
	 * Variant that includes the advance codes: it delegates with zero self-employment and business
	 * income, then sets the two advance code fields.
	 */
	public AddizionaleComunale( Trace d ,ContenutoDocumento doc, String quadro, int indriga,int _nColonna,
			long _reddito_complessivo,
			long _oneri_deducibili,
			long _reddito_imponibile,
			long _reddito_terreni,
			long _reddito_fabbricati,
			long _reddito_pensione,
			long _reddito_dip_sezII,
			long _reddito_pensione_dipendente,
			long _deduzione_fabbricati,
			long _redditi_diversi,
			String    _codice_catastale,
			String    _data_nascita,
			int       _casella_esenzione,
			String    _codice_soglia_esenzione_dichiarata,
			String 	  _codice_aliquota_agevolata_dichiarata,
			String	  _codice_no_acconto,
			String	  _codice_acconto_inferiore,
			boolean   _saldo,
			String    _codice_aliquota,
			int			n_figli,
			long		imponibile_cedolare
			) {
		this(d,doc,quadro, indriga,
				_nColonna,
				_reddito_complessivo,
				_oneri_deducibili,
				_reddito_imponibile,
				_reddito_terreni,
				_reddito_fabbricati,
				_reddito_pensione,
				_reddito_dip_sezII,
				_reddito_pensione_dipendente,
				_deduzione_fabbricati,
				_redditi_diversi,
				0,
				0,
				_codice_catastale,
				_data_nascita,
				_casella_esenzione,
				_codice_soglia_esenzione_dichiarata,
				_codice_aliquota_agevolata_dichiarata,
				_saldo,
				_codice_aliquota,
				n_figli,
				imponibile_cedolare);
		codice_no_acconto = _codice_no_acconto;
		codice_acconto_inferiore	= _codice_acconto_inferiore;		
	}

	/**
	 * Full constructor. Riga receives the trace, document, section and row index, and this class
	 * keeps the rest.
	 */
	public AddizionaleComunale( Trace d,ContenutoDocumento doc, String quadro, int indriga,int _nColonna,
			long _reddito_complessivo,
			long _oneri_deducibili,
			long _reddito_imponibile,
			long _reddito_terreni,
			long _reddito_fabbricati,
			long _reddito_pensione,
			long _reddito_dip_sezII,
			long _reddito_pensione_dipendente,
			long _deduzione_fabbricati,
			long _redditi_diversi,
			long _reddito_lavoro_autonomo,
			long _reddito_impresa,
			String    _codice_catastale,
			String    _data_nascita,
			int       _casella_esenzione,
			String    _codice_soglia_esenzione_dichiarata,
			String 	  _codice_aliquota_agevolata_dichiarata,
			boolean   _saldo,
			String    _codice_aliquota,
			int			_n_figli,
			long		_imponibile_cedolare
			) {
		super (d,doc, quadro,indriga);		
		// Formats the column number to width 3 for the field codes built in liquidaComponente.
		colonna = Util.formNum(3,_nColonna);

		reddito_complessivo			=_reddito_complessivo;
		oneri_deducibili			=_oneri_deducibili;
		reddito_imponibile			=_reddito_imponibile;
		reddito_terreni				=_reddito_terreni;
		reddito_fabbricati			=_reddito_fabbricati;
		reddito_pensione			=_reddito_pensione;
		reddito_pensione_dipendente	=_reddito_pensione_dipendente;
		reddito_dip_sezII			=_reddito_dip_sezII;
		redditi_diversi				=_redditi_diversi;
		reddito_lavoro_autonomo		=_reddito_lavoro_autonomo;
		reddito_impresa     		=_reddito_impresa;
		deduzione_fabbricati		=_deduzione_fabbricati;
		codice_catastale			=_codice_catastale;
		casella_esenzione			=_casella_esenzione;	
		codice_soglia_esenzione_dichiarata = _codice_soglia_esenzione_dichiarata;
		codice_aliquota_agevolata_dichiarata = _codice_aliquota_agevolata_dichiarata;
		data_Nascita  				= _data_nascita;
		saldo						= _saldo;
		codice_aliquota				= _codice_aliquota;
		n_figli						= _n_figli;
		imponibile_cedolare			= _imponibile_cedolare;
	}

	/**
	 * Must run the age step before determinaImposta, because cases E, EP and Z read eta.
	 */
	protected void liquidaComponente() {	
		long calcolato = 0;
		String codice;

		// The last four characters are read as the birth year, and age is the reference year minus
		// that year.
		if (data_Nascita.length() == 8) {
			eta = d.getInf().getAnnoRiferimento() - 
					Util.valoreInt(data_Nascita.substring(4,8));
		}
		// An implausible age is treated as unknown (0), so no age-based exemption applies.
		if (eta > 150)
			eta = 0;

		calcolato = determinaImposta();

		// Applies only to the advance when the advance codes were given. A flag value of 1 zeroes
		// the amount, and a declared lower advance above 12 caps it, e.g. computed 90 with
		// declared 60 gives 60.
		if( !saldo && codice_no_acconto != null) {
			if (L(codice_no_acconto) == 1)
				calcolato = 0;
			if( L(codice_acconto_inferiore) > 12 )
				calcolato = Math.min(calcolato, L(codice_acconto_inferiore));
		}

		// Field code = section + three-digit row + column + fixed suffix.
		codice = quadro + Util.formNum(3,nRiga) + colonna + "00000001";
		inserisciCampo(codice, calcolato);
		// A gap of 1 is tolerated for rounding; anything larger raises diagnostic 1018 against the
		// declared value.
		if( Math.abs(L(codice) - calcolato) > 1)  {
			DIA(4,"1018", codice, S(codice), calcolato);
		}	

		// On the balance, the declared amount may not exceed 1% of taxable income plus 1. For
		// example, taxable 20000 allows at most 201, so a declared 202 raises blocking diagnostic
		// 1027.
		if (saldo){
			calcolato = Math.round(reddito_imponibile*(0.01));
			if( D(codice) > calcolato + 1) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
			}
		}
	}

	/**
	 * Returns the surcharge in whole units, or 0 when tipologia is -1 or income does not exceed
	 * the exemption threshold.
	 */
	private long determinaImposta() {
		long calcolato = 0;
		int tipologia = 0;
		double aliquota = 0;
		// Upper bounds of the first four brackets; income above the last bound is taxed at
		// aliquota_fascia5.
		long fascia1 = 15000;
		long fascia2 = 28000;
		long fascia3 = 55000;
		long fascia4 = 75000;
		double aliquota_fascia1 = 0;
		double aliquota_fascia2 = 0;
		double aliquota_fascia3 = 0;
		double aliquota_fascia4 = 0;
		double aliquota_fascia5 = 0;
		double soglia_esenzione = 0;
		String casi_particolari = "";

		// With an empty code every rate stays 0 and tipologia stays 0, so only a declared reduced
		// rate can give a non-zero result.
		if( codice_catastale.length() != 0  ) {
			Aliquote aliqBean = TabellaAddizionali.getInstance().getAliquote(codice_catastale);
			tipologia      = aliqBean.saldo_tipologia;
			aliquota       = aliqBean.saldo_aliquota_unica;
			aliquota_fascia1 = aliqBean.saldo_aliquota_fascia1;
			aliquota_fascia2 = aliqBean.saldo_aliquota_fascia2;
			aliquota_fascia3 = aliqBean.saldo_aliquota_fascia3;
			aliquota_fascia4 = aliqBean.saldo_aliquota_fascia4;
			aliquota_fascia5 = aliqBean.saldo_aliquota_fascia5;
			soglia_esenzione        = aliqBean.saldo_esenzione;
			casi_particolari= aliqBean.saldo_casi_particolari;   
		}

		// A tipologia of -1 from the table skips everything and returns 0.
		if( tipologia != -1 ) {
			double moltiplicatore = 1;
			// The advance is 30% of the full-year amount.
			if( saldo == false ) {
				moltiplicatore = 0.3;
			}
			String codice_casella = "";
			// Only section "PL" takes the 730 path.
			boolean is730 = true;
			if( quadro.equals("PL") == false)
				is730 = false;

			//nel 730 il codice della casella deriva dalla soglia di esenzione dichiarata
			if( is730 ) {
				// If no threshold code is declared, codice_casella stays empty.
				if(codice_soglia_esenzione_dichiarata.equals("") == false)
					codice_casella = codice_soglia_esenzione_dichiarata.substring(0,5) + Util.formNum(3, casella_esenzione) + "00000001";
			}
			else {
				// codice_casella is where diagnostic 1654 is attached when box 1, 2 or 3 is ticked
				// but neither the table's special case nor the listed municipality codes allow
				// that box.
				codice_casella = quadro + Util.formNum(3,nRiga) + "001" + "00000001";
			}
			//determinazione condizione esenzione fissa in base alle caselle
			if( (casella_esenzione == 1 && casi_particolari.equals("C1") == false
					&& codice_catastale.equals("A650") == false
					&& codice_catastale.equals("B073") == false
					&& codice_catastale.equals("B107") == false &&
					codice_catastale.equals("B939") == false &&
					codice_catastale.equals("C695") == false &&
					codice_catastale.equals("L339") == false &&
					codice_catastale.equals("L752") == false) ||
					(casella_esenzione == 2 && casi_particolari.equals("C2") == false
					&& codice_catastale.equals("E506") == false  &&
					codice_catastale.equals("G535") == false &&
					codice_catastale.equals("H769") == false) ||
					(casella_esenzione == 3 && 
					codice_catastale.equals("H769") == false)
					)
				DIA(4,"1654", codice_casella, S(codice_casella));
			//casi particolari
			if(casi_particolari.trim().equals("") ==  false) {
				
				// The special case comes from the rate table, not from the return.
				Casi scelta = Casi.valueOf(casi_particolari);
				
				// Each case keeps, replaces or zeroes soglia_esenzione. A zero threshold means any
				// positive taxable income is taxed.
				switch (scelta) {
				// The threshold is kept only if total income is entirely
				// reddito_pensione_dipendente and taxable plus cedolare fits. With threshold
				// 10000, taxable 9000 and cedolare 500, 9500 ≤ 10000, so no tax is due.
				case A:
					if(!(reddito_complessivo == reddito_pensione_dipendente &&
							reddito_imponibile + imponibile_cedolare <= soglia_esenzione))
						soglia_esenzione = 0;
					break;
				case A1:
					if(!(reddito_complessivo == reddito_pensione &&
							reddito_imponibile + imponibile_cedolare <= soglia_esenzione))
						soglia_esenzione = 0;
					break;
				case A2:
					if(!(reddito_complessivo == reddito_pensione_dipendente - reddito_pensione &&
							reddito_imponibile + imponibile_cedolare <= soglia_esenzione))
						soglia_esenzione = 0;
					break;
				case A1B:
					if(!(reddito_complessivo == (reddito_pensione + deduzione_fabbricati) &&
							reddito_imponibile + imponibile_cedolare <= soglia_esenzione))
						soglia_esenzione = 0;
					break;
				// A1M, ACM and AM use a strict limit, so income exactly at the threshold is taxed.
				case A1M:
					if(!(reddito_complessivo == reddito_pensione &&
							reddito_imponibile + imponibile_cedolare < soglia_esenzione))
						soglia_esenzione = 0;
					break;
				// AA and AA1 only require that the income type is present, not that it makes up
				// all income.
				case AA:
					if(!(reddito_pensione_dipendente > 0 &&
							reddito_imponibile + imponibile_cedolare <= soglia_esenzione))
						soglia_esenzione = 0;
					break;
				case AA1:
					if(!(reddito_pensione > 0 &&
							reddito_imponibile + imponibile_cedolare <= soglia_esenzione))
						soglia_esenzione = 0;
					break;
				// AB and ACM test reddito_complessivo rather than reddito_imponibile against the
				// threshold.
				case AB:
					if(!(reddito_complessivo == (reddito_pensione_dipendente +
							deduzione_fabbricati) &&
							reddito_complessivo + imponibile_cedolare <= soglia_esenzione))
						soglia_esenzione = 0;
					break;
				case ACM:
					if(!(reddito_complessivo == reddito_pensione_dipendente &&
							reddito_complessivo + imponibile_cedolare < soglia_esenzione))
						soglia_esenzione = 0;
					break;
				case AD:
					if(!(reddito_complessivo == reddito_pensione_dipendente - reddito_dip_sezII &&
							reddito_imponibile + imponibile_cedolare <= soglia_esenzione))
						soglia_esenzione = 0;
					break;
				case AM:
					if(!(reddito_complessivo == reddito_pensione_dipendente && 
							reddito_imponibile + imponibile_cedolare < soglia_esenzione))
						soglia_esenzione = 0;
					break;
				case B1://Stessa esenzione di B2
					soglia_esenzione = determinaEsenzioneCaso_B(soglia_esenzione);
					break;
				case B2://Stessa esenzione di B1
					soglia_esenzione = determinaEsenzioneCaso_B(soglia_esenzione);
					break;
				case C1:
					soglia_esenzione = determinaEsenzioneCaso_C1(is730, soglia_esenzione);
					break;
				// Setting the threshold to the income itself makes the later strict greater-than
				// test fail, so box 2 or 3 yields zero tax.
				case C2:
					if(casella_esenzione == 2 || casella_esenzione == 3) {
						soglia_esenzione = reddito_imponibile + imponibile_cedolare;
					}
					break;
				// When land income is at most 186, buildings are fully deducted and employment
				// fits, the threshold grows by 186. For example, 8000 becomes 8186.
				case D:
					if(!(reddito_complessivo == reddito_terreni + reddito_fabbricati + reddito_pensione_dipendente &&
							reddito_terreni <= 186 && 
							reddito_fabbricati == deduzione_fabbricati &&
							reddito_pensione_dipendente <= soglia_esenzione))
						soglia_esenzione = 0;
					else
						soglia_esenzione += 186;
					break;
				case D1:
					if(!(reddito_complessivo == reddito_terreni + reddito_pensione && 
							reddito_terreni <= 186 &&
							reddito_pensione <= soglia_esenzione))
						soglia_esenzione = 0;
					else
						soglia_esenzione += 186;
					break;
				case D2:
					if(!(reddito_complessivo == reddito_terreni + reddito_fabbricati + reddito_pensione &&
							reddito_terreni <= 186 && 
							reddito_fabbricati == deduzione_fabbricati &&
							reddito_pensione <= soglia_esenzione))
						soglia_esenzione = 0;
					else
						soglia_esenzione += 186;
					break;
				case D3:
					if(!(reddito_complessivo == reddito_terreni + reddito_fabbricati + reddito_pensione_dipendente + reddito_lavoro_autonomo &&
							reddito_terreni <= 186 && 
							reddito_fabbricati == deduzione_fabbricati &&
							reddito_pensione_dipendente <= soglia_esenzione))
						soglia_esenzione = 0;
					else
						soglia_esenzione += 186;
					break;
				// D4 checks only how income is composed, with no amount limit.
				case D4:
					if(!(reddito_complessivo == reddito_terreni + reddito_fabbricati + reddito_pensione_dipendente + reddito_lavoro_autonomo))
						soglia_esenzione = 0;
					break;
				case E:
					soglia_esenzione = determinaEsenzioneCaso_E(soglia_esenzione);
					break;
				case EP:
					soglia_esenzione = determinaEsenzioneCaso_EP(soglia_esenzione);
					break;
				// Either route can qualify on its own. If both qualify, the threshold becomes 0.
				// With threshold 8000 and only the second route qualifying, it stays 8000.
				case F: {
					long esenzione_dip=0;
					long esenzione_aut=0;
					if(reddito_complessivo == reddito_pensione_dipendente - reddito_dip_sezII &&
							reddito_imponibile + imponibile_cedolare < 10000)
						esenzione_dip = 10000;				
					if(reddito_complessivo == redditi_diversi &&
							reddito_imponibile + imponibile_cedolare < soglia_esenzione)
						esenzione_aut = Math.round(soglia_esenzione);
					if(esenzione_dip > 0 && esenzione_aut > 0) {
						soglia_esenzione = 0;
					}
					else {
						soglia_esenzione = esenzione_aut + esenzione_dip;
					}
					break;
				}
				// Same rule as F, with land and building income added to both income compositions.
				case FF: {
					long esenzione_dip=0;
					long esenzione_aut=0;
					if(reddito_complessivo == reddito_pensione_dipendente - reddito_dip_sezII + reddito_terreni + reddito_fabbricati &&
							reddito_imponibile + imponibile_cedolare < 10000)
						esenzione_dip = 10000;				
					if(reddito_complessivo == reddito_dip_sezII + reddito_lavoro_autonomo + redditi_diversi + reddito_terreni + reddito_fabbricati &&
							reddito_imponibile + imponibile_cedolare < soglia_esenzione)
						esenzione_aut = Math.round(soglia_esenzione);
					if(esenzione_dip > 0 && esenzione_aut > 0) {
						soglia_esenzione = 0;
					}
					else {
						soglia_esenzione = esenzione_aut + esenzione_dip;
					}
					break;
				}
				// Both constants use the per-municipality rules in determinaEsenzioneCaso_Z.
				case Z:
				case Z1:
					soglia_esenzione = determinaEsenzioneCaso_Z(soglia_esenzione, aliquota, moltiplicatore);
					break;
				}
			}

			// Rate and bracket fields are set and checked only for section "RV".
			if (quadro.equals("RV"))
				impostaAliquotaEScaglioni(tipologia, aliquota, soglia_esenzione);

			// Brackets apply only for tipologia 3 above the threshold, and the whole
			// reddito_imponibile enters them.
			if( tipologia == 3 && reddito_imponibile+imponibile_cedolare > soglia_esenzione) {
				//calcolo con scaglioni di aliquota

				return calcolaImpostaScaglioni(
						new double[] { fascia1, fascia2, fascia3, fascia4 }, new double[] {
								aliquota_fascia1, aliquota_fascia2, aliquota_fascia3, aliquota_fascia4,
								aliquota_fascia5 });
			}
			else {
				// A positive declared reduced rate replaces the table rate.
				if( codice_aliquota_agevolata_dichiarata.equals("")== false &&
						D(codice_aliquota_agevolata_dichiarata) > 0) {
					aliquota = D(codice_aliquota_agevolata_dichiarata);
				}
				if( reddito_imponibile + imponibile_cedolare > soglia_esenzione) {
					// Flat rate: 20000 at 0.8 gives 160 on the balance and
					// round(20000*0.8/100*0.3) = 48 on the advance.
					calcolato = Math.round(reddito_imponibile*aliquota/100*moltiplicatore);
				}
			}
		}
		return calcolato;
	}

	/**
	 * The bracket-flag field sits one column before the rate field: prefix plus (column − 1), e.g.
	 * column 004 gives 003. codice_aliquota needs at least 8 characters, with digits at positions
	 * 5 to 7.
	 */
	private void impostaAliquotaEScaglioni(int tipologia, double aliquota, double soglia_esenzione) {
		String codice = codice_aliquota.substring(0,5) + Util.formNum(3, (Integer.parseInt(codice_aliquota.substring(5,8))-1)) + "00000001";
		int scaglioni = 0;
		// The flag is 1 only for bracketed rates with positive taxable income.
		if( tipologia == 3 && reddito_imponibile > 0)
			scaglioni = 1;
		inserisciCampo(codice, scaglioni);
		// A mismatch is reported (diagnostic 1012) only when income exceeds the threshold.
		if( reddito_imponibile + imponibile_cedolare > soglia_esenzione ) {
			if ( D(codice) != scaglioni )
				DIA(4, "1012",codice,S(codice), scaglioni);
		}

		//imposto aliquote
		codice = codice_aliquota;
		// The rate field is first set to 0, then overwritten with the comma-decimal rate only for
		// tipologia 0, or for tipologia 2 with positive income.
		inserisciCampo(codice_aliquota, 0.0);
		if(tipologia == 0 || (tipologia == 2 && reddito_imponibile > 0)) {
			inserisciCampo(codice_aliquota, String.valueOf(aliquota).replace('.',','));
		}
		// A rate above 1 raises diagnostic 1027 at confirmation level.
		int aliquota_massima = 1;
		if( D(codice) > aliquota_massima )
			DIA(d.getInf().CONFERMA, "1027", codice, S(codice), aliquota_massima);
		// Diagnostic 1839 is raised only when both the stored rate and the table rate are non-zero
		// and they differ; a table value of -1 skips it.
		if (D(codice_aliquota) != 0)
			if(aliquota != -1 && aliquota != 0 && D(codice) != aliquota)
				DIA(4, "1839",codice,S(codice), aliquota);
	}


	/**
	 * Base of 4 children (3 for F861). Each extra child adds 10000, and fewer than the base gives
	 * 0. For example, 6 children with threshold 20000 gives 40000.
	 */
	private double determinaEsenzioneCaso_B(double soglia_esenzione) {
		double esenzione;
		int figli = 4;
		if(codice_catastale.equals("F861"))
			figli = 3;
		int delta = n_figli -  figli;
		esenzione = soglia_esenzione + delta * 10000;
		if(delta < 0)
			esenzione = 0;
		return esenzione;
	}

	/**
	 * In the 730 path, a declared threshold of 0 gives 0; otherwise a positive table threshold
	 * wins over the declared one. Elsewhere only box 1 keeps the table threshold.
	 */
	private double determinaEsenzioneCaso_C1(boolean is730, double soglia_esenzione) {
		double esenzione;
		//se è il 730, in questo caso la soglia è nelle caselle del quadro_PL
		if( is730 ) {
			if(L(codice_soglia_esenzione_dichiarata) == 0)
				esenzione = 0;
			else {
				if(soglia_esenzione > 0)
					esenzione = Math.round(soglia_esenzione);
				else
					esenzione = L(codice_soglia_esenzione_dichiarata);
			}
		}
		else {
			if( casella_esenzione != 1 )
				esenzione = 0;
			else
				esenzione = soglia_esenzione;
		}
		return esenzione;
	}

	/**
	 * Age must be strictly above 65 (70 for G264); otherwise the threshold is 0.
	 */
	private double determinaEsenzioneCaso_E(double soglia_esenzione) {
		double esenzione = 0;
		int limite_eta = 65;
		if( codice_catastale.equals("G264") ) {
			limite_eta = 70;
		}
		if( eta > limite_eta ) {
			esenzione = soglia_esenzione;	
		}	
		return esenzione;
	}

	/**
	 * Requires income made up only of pension, below the threshold, and age over 65.
	 */
	private double determinaEsenzioneCaso_EP(double soglia_esenzione) {
		double esenzione = 0;
		int limite_eta = 65;
		if( reddito_complessivo == reddito_pensione && reddito_pensione < soglia_esenzione && eta > limite_eta) {
			esenzione = soglia_esenzione;					
		}	
		return esenzione;
	}

	/**
	 * Each listed municipality code has its own fixed rule, and any unlisted code yields 0.
	 */
	private double determinaEsenzioneCaso_Z(double soglia_esenzione, double aliquota, double moltiplicatore) {
		double esenzione = 0;
		// Exemption of 8000 for employment-only income under 8000, or 4000 for self-employment
		// plus business income under 4000.
		if( codice_catastale.equals( "A535" ) ){
			if( reddito_complessivo == reddito_pensione_dipendente - reddito_pensione && 
					reddito_imponibile < 8000 ) {
				esenzione = 8000;
			}	
			else if( reddito_complessivo == reddito_lavoro_autonomo + reddito_impresa && 
					reddito_imponibile < 4000 ) {
				esenzione = 4000;
			}	
		}
		else if( codice_catastale.equals( "A650" )){
			// Within the table threshold, that threshold is kept. Otherwise box 1 gives 35000 plus
			// 10000 per child above 3, e.g. 5 children gives 55000.
			if( reddito_imponibile+imponibile_cedolare <= soglia_esenzione ) {
				esenzione = soglia_esenzione;
			}
			else {
				if(casella_esenzione == 1) {
					//valore fisso di figli
					int figli = 3;
					int delta = n_figli - figli;
					esenzione = 35000 + delta * 10000;
					if(delta < 0)
						esenzione = 0;						
				}
			}
		}
		else if( codice_catastale.equals( "B073") || codice_catastale.equals("B107")) {
			// Takes the larger of the box-1 exemption and the child-based one.
			double esenzione_C1 = 0;
			double esenzione_figli = 0;
			if( casella_esenzione == 1 &&
					reddito_imponibile + imponibile_cedolare <= 50000) {
				esenzione_C1 = 50000;
			}
			int figli = 4;
			int delta = n_figli - figli;
			esenzione_figli = soglia_esenzione + delta * 10000;
			if(delta < 0)
				esenzione_figli = 0;
			esenzione = Math.max(esenzione_C1, esenzione_figli);
		}
		else if (codice_catastale.equals( "B939")) {
			// Pension income with a total of up to 12000 qualifies, as does income that is at
			// least 80% employment and pension.
			if( reddito_pensione > 0 && reddito_complessivo + imponibile_cedolare <= 12000 ) {
				esenzione = 12000;
			}
			else {
				double comodo = 0;
				if( reddito_complessivo != 0 ) {
					// The ratio stays 0 when total income is 0, which avoids division by zero.
					comodo = (double) reddito_pensione_dipendente/reddito_complessivo;
				}
				if( reddito_complessivo + imponibile_cedolare <= 12000 && comodo >= 0.8) {
					esenzione = 12000;
				}
			}			
		}
		else if (codice_catastale.equals( "C394")) {
			// Box 1 always gives 10000, whatever the income.
			if( casella_esenzione == 1 ) {
				esenzione = 10000;
			}
			else if(reddito_imponibile + imponibile_cedolare <= 7750 && eta > 75) {
				esenzione = 7750;
			}
			else {
				esenzione = soglia_esenzione;
			}			
		}
		else if (codice_catastale.equals( "C695")) {
			if( casella_esenzione == 1 && reddito_imponibile + imponibile_cedolare <= 10000) {
				esenzione = 10000;
			}
			else {
				esenzione = soglia_esenzione;
			}
		}
		else if( codice_catastale.equals( "D297")) {
			// Example: taxable 8100 with land 150 gives 7950 ≤ 8000, so the exemption is 8186.
			long limiteReddito = reddito_imponibile - reddito_terreni;
			if( reddito_imponibile <= 8186 && 
					limiteReddito <= 8000 &&
					reddito_terreni <= 186 ) {
				esenzione = 8186;
			}
			else {
				esenzione = soglia_esenzione;
			}
		}
		else if( codice_catastale.equals( "E506")) {
			if((casella_esenzione == 2 || casella_esenzione == 3) &&
					reddito_imponibile + imponibile_cedolare <= 28000) {
				esenzione = 28000;
			}
			else {
				esenzione = soglia_esenzione;
			}
		}
		else if(codice_catastale.equals("G535")){
			if((casella_esenzione == 2 || casella_esenzione == 3) && 
					reddito_imponibile + imponibile_cedolare <= 15000) {
				esenzione = 15000;
			}
			else
				esenzione = soglia_esenzione;
		}
		else if(codice_catastale.equals("H010")) {
			double comodo = 0;
			if(reddito_complessivo != 0)
				comodo = (double) reddito_pensione_dipendente/reddito_complessivo;
			if (reddito_imponibile + imponibile_cedolare <= 15000 &&
					comodo >= 0.7)
				esenzione = 15000;
		}
		else if(codice_catastale.equals("H534")) {
			// Pension-only income gives 7750 over age 75, else 7500; employment income including a
			// non-pension part gives 8000.
			boolean esisteDipendente = reddito_pensione_dipendente - reddito_pensione > 0;
			if( reddito_complessivo == reddito_pensione ) {
				if( eta > 75 )
					esenzione = 7750;
				else
					esenzione = 7500;
			}
			else if( reddito_complessivo == reddito_pensione_dipendente && esisteDipendente ) {
				esenzione = 8000;
			}
		}
		else if( codice_catastale.equals("L339") ){
			if( eta > 65 && 
					reddito_complessivo == reddito_pensione + reddito_fabbricati &&
					reddito_fabbricati == deduzione_fabbricati &&
					reddito_imponibile + imponibile_cedolare <= 20000 ) {
				esenzione = 20000;
			}
			else if( casella_esenzione == 1 && reddito_imponibile <= 20000 ) {
				esenzione = 20000;
			}
		}
		else if( codice_catastale.equals("L752")) {
			if(casella_esenzione == 1 && reddito_complessivo + imponibile_cedolare <= 15000) {
				esenzione = 15000;
			}
			else
				esenzione = soglia_esenzione;
		}
		else if(codice_catastale.equals("L606")) {
			// Either condition alone sets 12000.
			if( reddito_complessivo == reddito_pensione_dipendente + reddito_fabbricati&&
					reddito_imponibile + imponibile_cedolare < 12000) {
				esenzione = 12000;
			}
			if( casella_esenzione == 3 && reddito_imponibile + imponibile_cedolare < 12000 ) {
				esenzione = 12000;
			}
		}
		else if(codice_catastale.equals("H996")) {
			// The second test runs after the first, so 12000 replaces 8000 when both hold.
			double comodo = 0;
			if( reddito_complessivo != 0 )
				comodo = (double) (reddito_pensione_dipendente - reddito_pensione)/reddito_complessivo;
			if( comodo >= 0.9 &&
					reddito_imponibile + imponibile_cedolare <= 8000) {
				esenzione = 8000;
			}
			if( reddito_complessivo != 0 )
				comodo = (double) reddito_pensione/reddito_complessivo;
			if( comodo >= 0.9 &&
					reddito_complessivo + imponibile_cedolare <= 12000) {
				esenzione = 12000;
			}
		}
		else if(codice_catastale.equals("I942")) {
			double comodo = 0;
			if( reddito_complessivo != 0)
				comodo = (double) reddito_pensione_dipendente/reddito_complessivo;
			// The share must be strictly above 0.8.
			if(comodo > 0.8 &&
					reddito_imponibile + imponibile_cedolare <= 15000)
				esenzione = 15000;
		}
		return esenzione;
	}

	/**
	 * imposta[i] accumulates the tax up to each bound. With rates 0.5/0.6/0.7/0.8/0.9 the
	 * cumulative values are 75, 153, 342 and 502. Taxable 30000 falls between 28000 and 55000,
	 * giving 153 + 2000*0.7/100 = 167.
	 */
	private long calcolaImpostaScaglioni(double[] imponibili, double[] aliquote) {
		double calcolato = 0;
		double imposta[] =  new double[imponibili.length+1];
		//Punto1: calcolo di ogni fascia il totale imposta e lo memorizzo   
		for(int i=0; i<imponibili.length;i++) {
			if( i > 0 )
				imposta[i] = (imponibili[i]-imponibili[i-1])*aliquote[i]/100 + imposta[i-1];
			else //i=0
				imposta[i] = imponibili[i]*aliquote[i]/100;
		}
		//se rientra nella prima soglia
		if(reddito_imponibile <= imponibili[0]) {
			calcolato =  reddito_imponibile*aliquote[0]/100;
		}
		//se il redddito imponibile è maggiore dell'ultima soglia
		else if( reddito_imponibile > imponibili[imponibili.length-1] ){
			calcolato = imposta[imponibili.length-1] + 
					(reddito_imponibile - imponibili[imponibili.length-1])*aliquote[imponibili.length]/100;
		}
		else {
			for(int i=1; i<imponibili.length; i++) {
				if(reddito_imponibile > imponibili[i-1] && reddito_imponibile <= imponibili[i]) {
					calcolato = imposta[i-1] + (reddito_imponibile - imponibili[i-1])*aliquote[i]/100;
				}
			}
		}	
		// The advance is rounded at 30%, then rounded again on return, e.g. 167 gives 50.
		if ( !saldo )
			calcolato = Math.round(calcolato*0.3);			
		return Math.round(calcolato);
	}

	/**
	 * The resource table is created on the first call and reused; the description found for codcat
	 * is split on '*' into the values passed to AliquoteBean.
	 */
	protected AliquoteBean getAddizionaleBean(String codcat) {
		if (tabCatastali == null)
			tabCatastali = new UtilizzaRisorsa("addizionali_comunali_17");
		return new AliquoteBean(codcat,
				tabCatastali.getDescrizione(codcat).split("\\*"));
	}
}
