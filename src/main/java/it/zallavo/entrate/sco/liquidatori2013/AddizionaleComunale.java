/*
 * Computes a tax on reddito_imponibile using rates and an exemption threshold looked up by
 * codice_catastale, for the saldo or, at 30%, for the acconto, and checks the result against the
 * declared value. liquidaComponente is the entry point: it derives the age, calls
 * determinaImposta, caps acconto amounts, stores the result under a row/column code and raises
 * diagnostics through DIA. determinaImposta loads the table row through getAddizionaleBean and
 * adjusts the threshold for the row's special case through the determinaEsenzioneCaso_ helpers. It
 * then applies either progressive brackets or a single rate. A constructor fills every input field
 * once, and liquidaComponente sets eta before determinaImposta reads it.
 */
package it.zallavo.entrate.sco.liquidatori2013;

import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2014.AliquoteBean;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

public class AddizionaleComunale extends Riga{

	/**
	 * Amounts used in the threshold tests and the tax base; reddito_lavoro_autonomo and
	 * reddito_impresa are 0 when the shorter constructor is used.
	 */
	long reddito_complessivo,oneri_deducibili,reddito_imponibile,reddito_terreni,reddito_fabbricati,reddito_pensione,reddito_pensione_dipendente,reddito_lavoro_autonomo,reddito_impresa,redditi_diversi,deduzione_fabbricati;
	int n_figli;
	int casella_esenzione;
	/**
	 * The declared codes are read back as field codes, and determinaImposta calls substring on
	 * codice_soglia_esenzione_dichiarata, so a non-empty value needs at least five characters.
	 */
	String codice_soglia_esenzione_dichiarata,codice_aliquota_agevolata_dichiarata,codice_no_acconto,codice_acconto_inferiore,codice_catastale;
	/**
	 * Set only in liquidaComponente, and 0 when the birth date is unusable; read by cases A11, E
	 * and Z.
	 */
	int eta;
	String colonna;
	boolean saldo;
	String codice_aliquota,data_Nascita;
	long imponibile_cedolare;

	/**
	 * Special-case codes from the table; the table string must match a constant name exactly or
	 * Casi.valueOf throws.
	 */
	public enum Casi
	{A,AM,AC,ACM,A1,A1M,A11,B,C1,C2,D,D1,E,F,Z};

	public AddizionaleComunale(Trace d,ContenutoDocumento doc,String quadro,int indriga,int _nColonna,long _reddito_complessivo,
			long _oneri_deducibili,long _reddito_imponibile,long _reddito_terreni,long _reddito_fabbricati,long _reddito_pensione,
			long _reddito_pensione_dipendente,long _deduzione_fabbricati,long _redditi_diversi,String _codice_catastale,String _data_nascita,int _casella_esenzione,
			String _codice_soglia_esenzione_dichiarata,String _codice_aliquota_agevolata_dichiarata,String _codice_no_acconto,String _codice_acconto_inferiore,
			boolean _saldo,String _codice_aliquota,int _n_figli, long _imponibile_cedolare)
	{
		// Delegates with 0 for reddito_lavoro_autonomo and reddito_impresa, then sets the two
		// acconto codes that the other constructor leaves null.
		this(d,doc,quadro,indriga,_nColonna,_reddito_complessivo,_oneri_deducibili,_reddito_imponibile,_reddito_terreni,_reddito_fabbricati,_reddito_pensione,_reddito_pensione_dipendente,_deduzione_fabbricati,_redditi_diversi,
				0L,0L,_codice_catastale,_data_nascita,_casella_esenzione,_codice_soglia_esenzione_dichiarata,_codice_aliquota_agevolata_dichiarata,_saldo,_codice_aliquota,_n_figli, _imponibile_cedolare);
		codice_no_acconto = _codice_no_acconto;
		codice_acconto_inferiore = _codice_acconto_inferiore;
		
	}
	public AddizionaleComunale(Trace d,ContenutoDocumento doc,String quadro,int indriga,int _nColonna,long _reddito_complessivo,
			long _oneri_deducibili,long _reddito_imponibile,long _reddito_terreni,long _reddito_fabbricati,long _reddito_pensione,
			long _reddito_pensione_dipendente,long _deduzione_fabbricati,long _redditi_diversi,long _reddito_lavoro_autonomo,long _reddito_impresa,
			String _codice_catastale,String _data_nascita,int _casella_esenzione,String _codice_soglia_esenzione_dichiarata,String _codice_aliquota_agevolata_dichiarata,
			boolean _saldo,String _codice_aliquota,int _n_figli, long _imponibile_cedolare)
	{
		super(d,doc,quadro,indriga);
		// Column part of the field code built in liquidaComponente, padded to three digits.
		colonna = Util.formNum(3,_nColonna);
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

	@Override
	protected void liquidaComponente()
	{

		// Only an eight-character date is used, and characters 4 to 7 are taken as the birth year;
		// otherwise eta keeps its current value.
		if (data_Nascita.length() == 8){
			eta = d.getInf().ANNO_RIFERIMENTO - Util.valoreInt(data_Nascita.substring(4, 8));
		}
		// A year more than 150 before the reference year is treated as unknown, so age-based
		// exemptions do not apply.
		if (eta > 150){
			eta = 0;
		}

		long calcolato = determinaImposta();

		// These caps apply to the acconto only, and only when the shorter constructor supplied the
		// codes; with the other constructor codice_no_acconto is null and the check is skipped.
		if (!saldo && codice_no_acconto != null)
		{
			if (L(codice_no_acconto) == 1L)
			{
				calcolato = 0L;
			}
			// A declared amount above 12 caps the acconto. For example, computed 48 and declared
			// 30 gives 30.
			if (L(codice_acconto_inferiore) > 12L){
				calcolato = Math.min(calcolato, L(codice_acconto_inferiore));
			}
		}
		// Field code of this row's result: quadro, three-digit row, three-digit column, then the
		// fixed suffix.
		String codice = this.quadro + Util.formNum(3, this.nRiga) + this.colonna + "00000001";

		inserisciCampo(codice, calcolato);

		// A difference of 1 is tolerated to absorb rounding between declared and computed amounts.
		if (Math.abs(L(codice) - calcolato) > 1L){
			DIA(4,"1018",codice,S(codice),calcolato);
		}
		if (this.saldo)
		{
			// The saldo is also checked against 1% of reddito_imponibile, for example 20000 gives
			// a ceiling of 200; a declared value above 201 raises the blocking diagnostic.
			calcolato = Math.round(this.reddito_imponibile * 0.01D);
			if (F(codice) > calcolato +1){
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);
			}
		}
	}

	private long determinaImposta()
	{
		// With an empty codice_catastale no table row is read, so tipologia stays 0 and aliquota
		// 0, and tax comes out only if a declared codice_aliquota supplies a rate.
		long calcolato = 0L;
		int tipologia = 0;
		double aliquota = 0.0;
		// limiti degli scaglioni di reddito
		long fascia1 = 15000L;
		long fascia2 = 28000L;
		long fascia3 = 55000L;
		long fascia4 = 75000L;
		double aliquota_fascia1 = 0.0;
		double aliquota_fascia2 = 0.0;
		double aliquota_fascia3 = 0.0;
		double aliquota_fascia4 = 0.0;
		double aliquota_fascia5 = 0.0;
		double soglia_esenzione = 0.0;
		String casi_particolari = "";

		if (codice_catastale.length() != 0)
		{
			AliquoteBean aliqBean = getAddizionaleBean(codice_catastale);
			if (saldo)
			{
				tipologia = aliqBean.saldo_tipologia;
				aliquota = aliqBean.saldo_aliquota_unica;
				aliquota_fascia1 = aliqBean.saldo_aliquota_fascia1;
				aliquota_fascia2 = aliqBean.saldo_aliquota_fascia2;
				aliquota_fascia3 = aliqBean.saldo_aliquota_fascia3;
				aliquota_fascia4 = aliqBean.saldo_aliquota_fascia4;
				aliquota_fascia5 = aliqBean.saldo_aliquota_fascia5;
				soglia_esenzione = aliqBean.saldo_esenzione;
				casi_particolari = aliqBean.saldo_casi_particolari;
			}
			else
			{
				tipologia = aliqBean.acconto_tipologia;
				aliquota = aliqBean.acconto_aliquota_unica;
				aliquota_fascia1 = aliqBean.acconto_aliquota_fascia1;
				aliquota_fascia2 = aliqBean.acconto_aliquota_fascia2;
				aliquota_fascia3 = aliqBean.acconto_aliquota_fascia3;
				aliquota_fascia4 = aliqBean.acconto_aliquota_fascia4;
				aliquota_fascia5 = aliqBean.acconto_aliquota_fascia5;
				soglia_esenzione = aliqBean.acconto_esenzione;
				casi_particolari = aliqBean.acconto_casi_particolari;
			}
		}

		// A tipologia of -1 from the table skips every check and returns 0.
		if (tipologia != -1)
		{
			// l'acconto vale il 30% dell'imposta
			float moltiplicatore = 1.0F;
			if (!saldo){
				moltiplicatore = 0.3F;
			}
			String codice_casella = "";
			boolean is730 = true;
			// A declared threshold code starting with RV selects the non-730 path, which changes
			// the diagnostic field and case C1.
			if (!codice_soglia_esenzione_dichiarata.equals("") && codice_soglia_esenzione_dichiarata.substring(0, 2).equals("RV")){
				is730 = false;
			}
			if (is730)
			{
				if (!codice_soglia_esenzione_dichiarata.equals("")){
					// Field named in diagnostic 1654: the first five characters of the declared
					// code plus the exemption box number.
					codice_casella = codice_soglia_esenzione_dichiarata.substring(0, 5) + Util.formNum(3, casella_esenzione) + "00000001";
				}
			}
			else
			{
				codice_casella = quadro + Util.formNum(3, nRiga) + "001" + "00000001";
			}

			// Because && binds tighter than ||, this reads as box 1 outside case C1 and outside
			// its listed codes, or box 2 outside case C2 and outside its listed codes. The listed
			// codes include the Z branches that handle those boxes themselves.
			if (casella_esenzione == 1 && !casi_particolari.equals("C1") && !codice_catastale.equals("B073")
					&& !codice_catastale.equals("B777") && !codice_catastale.equals("C695")
					&& !codice_catastale.equals("L752") && !codice_catastale.equals("L339")
					|| casella_esenzione == 2 && !casi_particolari.equals("C2") && !codice_catastale.equals("E506")
					&& !codice_catastale.equals("E554") && !codice_catastale.equals("H769")
					&& !codice_catastale.equals("G535"))
			{
				DIA(4,"1654",codice_casella,S(codice_casella));
			}

			// Each case either keeps soglia_esenzione, replaces it or sets it to 0; a value of 0
			// means any positive income is taxed.
			if (!casi_particolari.trim().equals(""))
			{
				switch (Casi.valueOf(casi_particolari))
				{
					case A:
						// Case A keeps the threshold only for income made up entirely of
						// reddito_pensione_dipendente with imponibile plus cedolare not above it.
						// The M variants use a strict test, the C variants test
						// reddito_complessivo, and the A1 variants require pension only.
						if (reddito_complessivo == reddito_pensione_dipendente && reddito_imponibile + imponibile_cedolare <= soglia_esenzione){
							break;
						}
						soglia_esenzione = 0.0;
						break;
					case AM:
						if (reddito_complessivo == reddito_pensione_dipendente && reddito_imponibile + imponibile_cedolare < soglia_esenzione){
							break;
						}
						soglia_esenzione = 0.0;
						break;
					case AC:
						if (reddito_complessivo == reddito_pensione_dipendente && reddito_complessivo + imponibile_cedolare <= soglia_esenzione){
							break;
						}
						soglia_esenzione = 0.0;
						break;
					case ACM:
						if (reddito_complessivo == reddito_pensione_dipendente && reddito_complessivo + imponibile_cedolare < soglia_esenzione){
							break;
						}
						soglia_esenzione = 0.0;
						break;
					case A1:
						if (reddito_complessivo == reddito_pensione && reddito_imponibile + imponibile_cedolare <= soglia_esenzione){
							break;
						}
						soglia_esenzione = 0.0;
						break;
					case A1M:
						if (reddito_complessivo == reddito_pensione && reddito_imponibile + imponibile_cedolare < soglia_esenzione){
							break;
						}
						soglia_esenzione = 0.0;
						break;
					case A11:
						// A11 adds an age above 65, so a taxpayer aged exactly 65 loses the
						// threshold.
						if (eta > 65 && reddito_complessivo == reddito_pensione && reddito_imponibile + imponibile_cedolare <= soglia_esenzione){
							break;
						}
						soglia_esenzione = 0.0;
						break;
					case B:
						soglia_esenzione = determinaEsenzioneCaso_B(soglia_esenzione);
						break;
					case C1:
						soglia_esenzione = determinaEsenzioneCaso_C1(is730, soglia_esenzione);
						break;
					case C2:
						if (casella_esenzione == 2){
							// Setting the threshold equal to the income makes the later
							// greater-than test fail, so box 2 exempts fully.
							soglia_esenzione = reddito_imponibile + imponibile_cedolare;
						}
						break;
					case D:
						// Land income up to 186 is tolerated: for example, threshold 8000, land
						// 150 and pension or employment 7000 gives a threshold of 8186.
						if (reddito_complessivo == reddito_terreni + reddito_pensione_dipendente
								&& reddito_terreni <= 186L && reddito_pensione_dipendente <= soglia_esenzione){
							soglia_esenzione += 186.0;
							break;
						}
						soglia_esenzione = 0.0;
						break;
					case D1:
						if (reddito_complessivo == reddito_terreni + reddito_pensione && reddito_terreni <= 186L
								&& reddito_pensione <= soglia_esenzione){
							soglia_esenzione += 186.0;
							break;
						}
						soglia_esenzione = 0.0;
						break;
					case E:
						soglia_esenzione = determinaEsenzioneCaso_E(soglia_esenzione);
						break;
					case F:
					{
						long esenzione_dip = 0L;
						long esenzione_aut = 0L;
						// A fixed 10000 exemption for employment or pension income and the table
						// threshold for redditi_diversi income. Both are positive only when
						// reddito_complessivo equals both amounts, and that case falls back to 0.
						if (reddito_complessivo == reddito_pensione_dipendente && reddito_imponibile + imponibile_cedolare < 10000L){
							esenzione_dip = 10000L;
						}
						if (reddito_complessivo == redditi_diversi && reddito_imponibile + imponibile_cedolare < soglia_esenzione){
							esenzione_aut = Math.round(soglia_esenzione);
						}
						if (esenzione_dip > 0L && esenzione_aut > 0L){
							soglia_esenzione = 0.0;
							break;
						}
						soglia_esenzione = esenzione_aut + esenzione_dip;
						break;
					}
					case Z:
						// Z receives the table rate, because the agevolata and declared overrides
						// are applied later.
						soglia_esenzione = determinaEsenzioneCaso_Z(soglia_esenzione, aliquota, moltiplicatore);
						break;
					default:
						break;
				}
			}

			// The progressive path returns here, so it ignores the agevolata and declared rates
			// and skips the codice_aliquota diagnostics. Its bracket test also uses
			// reddito_imponibile without imponibile_cedolare.
			if (tipologia == 3 && reddito_imponibile + imponibile_cedolare > soglia_esenzione)
			{
				return calcolaImpostaScaglioni(new double[]{fascia1, fascia2, fascia3, fascia4},
						new double[]{aliquota_fascia1, aliquota_fascia2, aliquota_fascia3, aliquota_fascia4, aliquota_fascia5});
			}
			if (!codice_aliquota_agevolata_dichiarata.equals("") && F(codice_aliquota_agevolata_dichiarata) > 0.0F){
				aliquota = F(codice_aliquota_agevolata_dichiarata);
			}
			// Upper bound for a declared rate: 1 for the saldo, 2 for the acconto.
			int aliquota_massima = 1;
			if (!saldo){
				aliquota_massima = 2;
			}
			if (codice_aliquota.length() != 0 && !quadro.equals("PL"))
			{
				String codice = codice_aliquota;
				if (D(codice) > aliquota_massima){
					DIA(d.getInf().CONFERMA,"1027",codice,S(codice),aliquota_massima);
				}
				// Diagnostic 4539 fires only when both the declared and the table rate are
				// meaningful, meaning the declared rate is non-zero and the table rate is neither
				// -1 nor 0, and the two differ.
				if (D(codice_aliquota) != 0.0 && aliquota != -1.0 && aliquota != 0.0 && D(codice) != aliquota){
					DIA(4,"4539",codice,S(codice),aliquota);
				}
				if (!quadro.equals("PL")){
					// A declared rate overrides both the table and the agevolata rate, even when
					// it is 0.
					aliquota = D(codice_aliquota);
				}
			}
			new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, nRiga)).append(colonna).append("00000001").toString();
			// The threshold test includes imponibile_cedolare but the base does not. For example,
			// imponibile 20000 at rate 0.8 gives 160 for the saldo and 48 for the acconto; the
			// float 0.3F is widened to double and rounding absorbs its error.
			if (reddito_imponibile + imponibile_cedolare > soglia_esenzione){
				calcolato = Math.round(reddito_imponibile * aliquota / 100.0 * moltiplicatore);
			}
		}
		return calcolato;
	}

	/**
	 * Threshold rises by 10000 for each child above 4 (3 for F861). For example, base 10000 with 5
	 * children gives 20000, with exactly 4 it stays 10000, and with fewer it is 0.
	 */
	private double determinaEsenzioneCaso_B(double soglia_esenzione)
	{
		int figli = 4;
		if (codice_catastale.equals("F861")){
			figli = 3;
		}
		int delta = n_figli - figli;
		double esenzione = soglia_esenzione + delta * 10000;
		if (delta < 0){
			esenzione = 0.0;
		}
		return esenzione;
	}

	/**
	 * On the 730 path the threshold is the smaller of the rounded table value and L of the
	 * declared code. Otherwise it applies only when box 1 is ticked.
	 */
	private double determinaEsenzioneCaso_C1(boolean is730, double soglia_esenzione)
	{
		if (is730){
			return Math.min(Math.round(soglia_esenzione), L(codice_soglia_esenzione_dichiarata));
		}
		if (casella_esenzione != 1){
			return 0.0;
		}
		return soglia_esenzione;
	}

	/**
	 * Threshold applies only above age 65 (75 for G264), so 0 is returned at or below the limit.
	 */
	private double determinaEsenzioneCaso_E(double soglia_esenzione)
	{
		double esenzione = 0.0;
		int limite_eta = 65;
		if (codice_catastale.equals("G264")){
			limite_eta = 75;
		}
		if (eta > limite_eta){
			esenzione = soglia_esenzione;
		}
		return esenzione;
	}

	// soglie di esenzione specifiche per singolo comune
	private double determinaEsenzioneCaso_Z(double soglia_esenzione, double aliquota, float moltiplicatore)
	{
		// Codes without a branch here return 0, removing the exemption.
		double esenzione = 0.0;
		if (codice_catastale.equals("A650"))
		{
			if (reddito_complessivo + imponibile_cedolare <= soglia_esenzione){
				return soglia_esenzione;
			}
			int figli = 3;
			int delta = n_figli - figli;
			// The children rule replaces the table threshold with 35000 plus 10000 per child above
			// 3. For example, 4 children gives 45000 and 2 children gives 0.
			esenzione = 35000 + delta * 10000;
			if (delta < 0){
				esenzione = 0.0;
			}
		}
		else if (codice_catastale.equals("B073"))
		{
			double esenzione_C1 = 0.0;
			double esenzione_figli = 0.0;
			if (casella_esenzione == 1 && reddito_imponibile + imponibile_cedolare <= 50000L){
				esenzione_C1 = 50000.0;
			}
			int figli = 4;
			int delta = n_figli - figli;
			esenzione_figli = soglia_esenzione + delta * 10000;
			if (delta < 0){
				esenzione_figli = 0.0;
			}
			// The larger of the box-1 exemption and the children rule is used.
			esenzione = Math.max(esenzione_C1, esenzione_figli);
		}
		else if (codice_catastale.equals("B939"))
		{
			if (reddito_complessivo == reddito_pensione && reddito_complessivo + imponibile_cedolare <= soglia_esenzione){
				return soglia_esenzione;
			}
			if (casella_esenzione == 1 && reddito_imponibile + imponibile_cedolare <= 12000L){
				return 12000.0;
			}
		}
		else if (codice_catastale.equals("C394"))
		{
			if (reddito_imponibile + imponibile_cedolare <= 7750L && eta > 75){
				return 7750.0;
			}
			esenzione = soglia_esenzione;
		}
		else if (codice_catastale.equals("C695"))
		{
			if (casella_esenzione == 1 && reddito_imponibile + imponibile_cedolare <= 10000L){
				return 10000.0;
			}
			esenzione = soglia_esenzione;
		}
		else if (codice_catastale.equals("D959"))
		{
			// Pension-only income gets 10000 whatever the table says. Income made up entirely of
			// pension-or-employment income keeps the table threshold, and anything else gets 0.
			if (reddito_complessivo == reddito_pensione){
				return 10000.0;
			}
			if (reddito_complessivo == reddito_pensione_dipendente){
				esenzione = soglia_esenzione;
			}
		}
		else if (codice_catastale.equals("D980"))
		{
			// Tax under 20 is waived by setting the threshold to the income. For example,
			// imponibile 2000 at 0.8 for the saldo gives 16, which is exempt.
			if (Math.round(reddito_imponibile * aliquota / 100.0 * moltiplicatore) < 20L){
				esenzione = reddito_imponibile + imponibile_cedolare;
			}
		}
		else if (codice_catastale.equals("E506"))
		{
			if (casella_esenzione == 2 && reddito_imponibile + imponibile_cedolare <= 28000L){
				return 28000.0;
			}
			esenzione = soglia_esenzione;
		}
		else if (codice_catastale.equals("E554"))
		{
			if (casella_esenzione == 2){
				return reddito_imponibile + imponibile_cedolare;
			}
			esenzione = soglia_esenzione;
		}
		else if (codice_catastale.equals("G478"))
		{
			if (reddito_complessivo + imponibile_cedolare <= soglia_esenzione){
				esenzione = soglia_esenzione;
			}
		}
		else if (codice_catastale.equals("G838"))
		{
			if (reddito_complessivo == reddito_pensione + reddito_terreni && imponibile_cedolare == 0L
					&& reddito_complessivo <= soglia_esenzione){
				esenzione = soglia_esenzione;
			}
		}
		else if (codice_catastale.equals("H143"))
		{
			if (reddito_complessivo == reddito_pensione_dipendente + reddito_lavoro_autonomo
					&& reddito_imponibile + imponibile_cedolare <= soglia_esenzione){
				esenzione = soglia_esenzione;
			}
		}
		else if (codice_catastale.equals("H534"))
		{
			if (reddito_complessivo == reddito_pensione)
			{
				if (eta > 75){
					esenzione = 7750.0;
				} else {
					esenzione = 7500.0;
				}
			}
			else if (reddito_complessivo == reddito_pensione_dipendente)
			{
				esenzione = 8000.0;
			}
		}
		else if (codice_catastale.equals("H769"))
		{
			if (casella_esenzione == 2){
				// Income up to 10633 is fully exempt with box 2; above that the threshold is lower
				// than the income, so the whole income is taxed.
				esenzione = Math.min(10633L, reddito_imponibile + imponibile_cedolare);
			}
		}
		else if (codice_catastale.equals("I942"))
		{
			// quota del reddito complessivo costituita da lavoro dipendente o pensione
			double comodo = 0.0;
			if (reddito_complessivo != 0L){
				// Guarded so that zero total income leaves the share at 0 instead of dividing by
				// zero.
				comodo = (double) reddito_pensione_dipendente / reddito_complessivo;
			}
			if (comodo > 0.8 && reddito_imponibile + imponibile_cedolare <= soglia_esenzione){
				esenzione = soglia_esenzione;
			}
		}
		else if (codice_catastale.equals("L339"))
		{
			// Unlike most branches, these tests ignore imponibile_cedolare.
			if (eta > 65 && reddito_complessivo == reddito_pensione && reddito_imponibile <= soglia_esenzione){
				esenzione = soglia_esenzione;
			}
			if (casella_esenzione == 1 && reddito_imponibile <= soglia_esenzione){
				esenzione = soglia_esenzione;
			}
		}
		else if (codice_catastale.equals("L752"))
		{
			if (casella_esenzione == 1 && reddito_complessivo + imponibile_cedolare <= 15000L){
				return 15000.0;
			}
			esenzione = soglia_esenzione;
		}
		else if (codice_catastale.equals("G535"))
		{
			if (casella_esenzione == 2 && reddito_complessivo + imponibile_cedolare <= 15000L){
				return 15000.0;
			}
			esenzione = soglia_esenzione;
		}
		return esenzione;
	}

	// imposta progressiva: imponibili sono i limiti degli scaglioni, aliquote ha un elemento in piu' per l'ultimo scaglione
	private long calcolaImpostaScaglioni(double[] imponibili, double[] aliquote)
	{
		// imposta[i] holds the cumulative tax up to limit i, and aliquote[i] is the rate of the
		// bracket ending at that limit. For example, with rates 0.5 and 0.6, imposta[0] is 75 and
		// imposta[1] is 153; income 20000 gives 75 plus 5000 times 0.6%, which is 105.
		double calcolato = 0.0;
		double[] imposta = new double[imponibili.length + 1];
		for (int i = 0; i < imponibili.length; i++)
		{
			if (i > 0){
				imposta[i] = (imponibili[i] - imponibili[i - 1]) * aliquote[i] / 100.0 + imposta[i - 1];
			} else {
				imposta[i] = imponibili[i] * aliquote[i] / 100.0;
			}
		}
		if (reddito_imponibile <= imponibili[0])
		{
			calcolato = reddito_imponibile * aliquote[0] / 100.0;
		}
		else if (!(reddito_imponibile > imponibili[imponibili.length - 1]))
		{
			for (int i = 1; i < imponibili.length; i++)
			{
				if (reddito_imponibile > imponibili[i - 1] && reddito_imponibile <= imponibili[i]){
					calcolato = imposta[i - 1] + (reddito_imponibile - imponibili[i - 1]) * aliquote[i] / 100.0;
				}
			}
		}
		else
		{
			calcolato = imposta[imponibili.length - 1]
					+ (reddito_imponibile - imponibili[imponibili.length - 1]) * aliquote[imponibili.length] / 100.0;
		}
		if (!saldo){
			// The acconto is rounded here and again on return. For example, 105 becomes
			// round(31.5), which is 32.
			calcolato = Math.round(calcolato * 0.3);
		}
		return Math.round(calcolato);
	}

	protected AliquoteBean getAddizionaleBean(String codcat)
	{
		// The resource table is created on the first call if still null and then reused. Its
		// description for the code is split on '*' to build the rate bean.
		if (tabCatastali == null){
			tabCatastali = new UtilizzaRisorsa("addizionali_comunali_13");
		}
		return new AliquoteBean(codcat, tabCatastali.getDescrizione(codcat).split("\\*"));
	}

}
