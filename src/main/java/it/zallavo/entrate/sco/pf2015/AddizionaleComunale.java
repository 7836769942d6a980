/*
 * Computes a surcharge on taxable income for one row of a return and checks it against the figures
 * in the document. liquidaComponente drives the work: it derives the age, asks determinaImposta
 * for the amount, applies the acconto limits, stores the result with inserisciCampo under a field
 * code built from quadro, row and colonna, and calls DIA where values disagree. determinaImposta
 * loads the comune's rates and exemption threshold from TabellaAddizionali, adjusts the threshold
 * through the Casi switch and the determinaEsenzioneCaso_* helpers, then applies either banded
 * rates or a single rate, scaled to 30% for the acconto. All inputs are fields set once by the
 * constructors, except eta, which liquidaComponente must fill before determinaImposta reads it.
 */
package it.zallavo.entrate.sco.pf2015;

import it.zallavo.entrate.sco.pf2016.TabellaAddizionali;
import it.zallavo.entrate.sco.pf2017.Aliquote;
import it.zallavo.entrate.sco.pf2017.AliquoteBean;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

/**
 * d, quadro, nRiga, inserisciCampo, L, D, S and DIA are not declared here and are inherited from
 * Riga.
 */
public class AddizionaleComunale extends Riga
{
	/**
	 * Income amounts read by the Casi rules; many rules test exact equality between sums of them,
	 * so a difference of one unit changes the outcome.
	 */
	long reddito_complessivo, oneri_deducibili, reddito_imponibile, reddito_terreni, reddito_fabbricati, reddito_pensione,
	reddito_dip_sezII, 
	reddito_pensione_dipendente, reddito_lavoro_autonomo, reddito_impresa, redditi_diversi, deduzione_fabbricati;
	/**
	 * casella_esenzione is compared against 1, 2 and 3 in the box check and in cases C1, C2 and Z;
	 * n_figli drives the per-child thresholds of B1, B2 and Z.
	 */
	int n_figli, casella_esenzione;
	/**
	 * codice_no_acconto and codice_acconto_inferiore stay null when the second constructor is used
	 * directly, which turns off the acconto limits in liquidaComponente.
	 */
	String codice_soglia_esenzione_dichiarata, codice_aliquota_agevolata_dichiarata, codice_no_acconto,
	codice_acconto_inferiore, codice_catastale;
	/**
	 * Set only by liquidaComponente; remains 0 when the birth date is not 8 characters long, so
	 * age-based rules then fail.
	 */
	int eta;
	String colonna;
	/**
	 * true computes the full amount; false computes the acconto at 30% and allows a rate up to 2
	 * in codice_aliquota.
	 */
	boolean saldo;
	String codice_aliquota, data_Nascita;
	long imponibile_cedolare;
	boolean esenzione_mede;
	
	/**
	 * Variant without self-employment and business income: it passes 0 for both and additionally
	 * records the two acconto codes.
	 */
	public AddizionaleComunale(Trace d, ContenutoDocumento doc, String quadro,
			int indriga, int _nColonna,	long _reddito_complessivo, long _oneri_deducibili,
			long _reddito_imponibile, long _reddito_terreni, long _reddito_fabbricati, long _reddito_pensione,
			long _reddito_dip_sezII, long _reddito_pensione_dipendente, long _deduzione_fabbricati,
			long _redditi_diversi, String _codice_catastale, String _data_nascita, int _casella_esenzione,
			String _codice_soglia_esenzione_dichiarata, String _codice_aliquota_agevolata_dichiarata,
			String _codice_no_acconto, String _codice_acconto_inferiore,boolean _saldo,
			String _codice_aliquota, int _n_figli, long _imponibile_cedolare,
			boolean _esenzione_mede)
	{
		this(d, doc, quadro, indriga, _nColonna,	_reddito_complessivo, _oneri_deducibili,
				_reddito_imponibile, _reddito_terreni, _reddito_fabbricati, _reddito_pensione,
				_reddito_dip_sezII, _reddito_pensione_dipendente, _deduzione_fabbricati,
				_redditi_diversi, 0L, 0L, _codice_catastale, _data_nascita, _casella_esenzione,
				_codice_soglia_esenzione_dichiarata, _codice_aliquota_agevolata_dichiarata,
				_saldo, _codice_aliquota, _n_figli, _imponibile_cedolare, _esenzione_mede);
		// Assigned after delegation because the delegated constructor has no such parameters;
		// without them the acconto limits are skipped.
		codice_no_acconto=_codice_no_acconto;
		codice_acconto_inferiore=_codice_acconto_inferiore;
	}


	public AddizionaleComunale(Trace d, ContenutoDocumento doc, String quadro,
			int indriga, int _nColonna,	long _reddito_complessivo, long _oneri_deducibili,
			long _reddito_imponibile, long _reddito_terreni, long _reddito_fabbricati, long _reddito_pensione,
			long _reddito_dip_sezII, long _reddito_pensione_dipendente, long _deduzione_fabbricati,
			long _redditi_diversi, long _reddito_lavoro_autonomo, long _reddito_impresa,
			String _codice_catastale, String _data_nascita, int _casella_esenzione,
			String _codice_soglia_esenzione_dichiarata, String _codice_aliquota_agevolata_dichiarata,
			boolean _saldo, String _codice_aliquota, int _n_figli, long _imponibile_cedolare,
			boolean _esenzione_mede)
	{
		super(d,doc,quadro,indriga);
		// Three-character column segment reused in every field code this row writes or reads.
		colonna=Util.formNum(3,_nColonna);
		reddito_complessivo=_reddito_complessivo;
		oneri_deducibili=_oneri_deducibili;
		reddito_imponibile=_reddito_imponibile;
		reddito_terreni=_reddito_terreni;
		reddito_fabbricati=_reddito_fabbricati;
		reddito_pensione=_reddito_pensione;
		reddito_pensione_dipendente=_reddito_pensione_dipendente;
		reddito_dip_sezII=_reddito_dip_sezII;
		redditi_diversi=_redditi_diversi;
		reddito_lavoro_autonomo=_reddito_lavoro_autonomo;
		reddito_impresa=_reddito_impresa;
		deduzione_fabbricati=_deduzione_fabbricati;
		codice_catastale=_codice_catastale;
		casella_esenzione=_casella_esenzione;
		codice_soglia_esenzione_dichiarata=_codice_soglia_esenzione_dichiarata;
		codice_aliquota_agevolata_dichiarata=_codice_aliquota_agevolata_dichiarata;
		data_Nascita=_data_nascita;
		saldo=_saldo;
		codice_aliquota=_codice_aliquota;
		n_figli=_n_figli;
		imponibile_cedolare=_imponibile_cedolare;
		esenzione_mede=_esenzione_mede;
	}


	/**
	 * Entry point: computes the amount, applies the acconto limits, writes it to this row's field
	 * and runs the consistency checks.
	 */
	@Override
	protected void liquidaComponente()
	{
		// Determinazione età 
		if (data_Nascita.length() == 8)
		{
			// The year is taken from characters 4 to 7 of the 8-character date, and the age is the
			// reference year minus that year.
			eta = (d.getInf().getAnnoRiferimento() - Util.valoreInt(data_Nascita.substring(4, 8)));
		}
		// Ages above 150 are reset to 0, so an implausible year cannot satisfy the age tests (eta
		// > 65, > 70, > 75) used by the threshold rules.
		if (eta> 150)
		{
			eta = 0;
		}
		long calcolato=determinaImposta(); 
		// Limits apply only to the acconto and only when the acconto codes were supplied.
		if (!saldo && codice_no_acconto!=null)
		{
			// An L value of exactly 1 for codice_no_acconto zeroes the acconto before any cap is
			// applied.
			if (L(codice_no_acconto)== 1) calcolato= 0;
			// acconto inferiore dichiarato: si limita l'acconto a tale valore
			if (L(codice_acconto_inferiore)> 12) 
				calcolato=Math.min(calcolato,L(codice_acconto_inferiore));
		}
		String codice=quadro +Util.formNum(3,nRiga)+colonna+"00000001";
		inserisciCampo(codice,calcolato);
		// A gap of 1 between the field and the computed amount is tolerated for rounding; a gap of
		// 2 or more calls DIA with 1018.
		if (Math.abs(L(codice)-calcolato)>1L) DIA(4,"1018",codice,S(codice), calcolato);
		if (saldo)
		{
			// For the saldo the field may not exceed 1% of taxable income by more than 1: with
			// 20000 the limit is 200, so 201 passes and 202 calls DIA with 1027.
			calcolato=Math.round(reddito_imponibile*0.01);		
			if ((float)D(codice)>calcolato+1L) 
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice), calcolato);
		}
	}

	/* la tipologia 3 applica 5 scaglioni oltre la soglia di esenzione
	   negli altri casi si applica l'aliquota unica (o quella dichiarata)
	   l'acconto vale il 30% dell'imposta
	*/
	private long determinaImposta()
	{
		// With an empty codice_catastale these defaults stay: tipologia 0, rate 0 and threshold 0,
		// so the result is 0 unless codice_aliquota supplies a rate.
		long calcolato=0L;  
		int tipologia=0;
		double aliquota=0.0; 
		// Fixed upper bounds of the first four bands; income above 75000 falls in a fifth band
		// taxed at aliquota_fascia5.
		long fascia1=15000L; 
		long fascia2=28000L;
		long fascia3=55000L;
		long fascia4=75000L;
		double aliquota_fascia1=0.0;
		double aliquota_fascia2=0.0;
		double aliquota_fascia3=0.0;
		double aliquota_fascia4=0.0;
		double aliquota_fascia5=0.0;
		double soglia_esenzione=0.0;
		String casi_particolari="";
		if (codice_catastale.length()!=0)
		{
			Aliquote aliqBean=TabellaAddizionali.getInstance().getAliquote(codice_catastale);
			tipologia=aliqBean.saldo_tipologia;
			aliquota=aliqBean.saldo_aliquota_unica;
			aliquota_fascia1=aliqBean.saldo_aliquota_fascia1;
			aliquota_fascia2=aliqBean.saldo_aliquota_fascia2;
			aliquota_fascia3=aliqBean.saldo_aliquota_fascia3;
			aliquota_fascia4=aliqBean.saldo_aliquota_fascia4;
			aliquota_fascia5=aliqBean.saldo_aliquota_fascia5;
			soglia_esenzione=aliqBean.saldo_esenzione;
			casi_particolari=aliqBean.saldo_casi_particolari;
		}
		// Tipologia -1 returns 0 at once, before the box check and before any rate validation.
		if (tipologia==-1) return 0L;		
		float moltiplicatore=1;
		// The 0.3 factor only affects the single-rate path; calcolaImpostaScaglioni applies its
		// own 30% reduction.
		if (!saldo) moltiplicatore=0.3F;
		// accerto la soglia di esenzione 
		String codice_casella="";
		boolean is730=true;
		// A code beginning with "RV" selects the non-730 path; the code must have at least 2
		// characters here and at least 5 on the 730 path.
		if (!codice_soglia_esenzione_dichiarata.equals("") && 
				codice_soglia_esenzione_dichiarata.substring(0, 2).equals("RV")) is730=false;
		if (is730)
		{
			if (!codice_soglia_esenzione_dichiarata.equals(""))
			codice_casella=codice_soglia_esenzione_dichiarata.substring(0, 5)+
			Util.formNum(3,casella_esenzione)+"00000001";
		}
		else  
			codice_casella=quadro + Util.formNum(3, nRiga) + "001" + "00000001";
		// A ticked exemption box calls DIA with 1654 unless the comune's special case or
		// codice_catastale accepts that box value; box 3 is accepted only for H769.
		if ((casella_esenzione == 1 && 
				(!casi_particolari.equals("C1") && 
						!codice_catastale.equals("B073") && !codice_catastale.equals("B939") 
						&& !codice_catastale.equals("C695") && !codice_catastale.equals("L339") 
						&& !codice_catastale.equals("L752"))) ||
			(casella_esenzione == 2 && 
					(!casi_particolari.equals("C2") && !codice_catastale.equals("E506") 
							&& !codice_catastale.equals("G535") && !codice_catastale.equals("H769"))) ||
			(casella_esenzione == 3 && !codice_catastale.equals("H769"))
			)
			DIA(4, "1654", codice_casella, S(codice_casella));
		// Emptiness is tested on the trimmed value, but valueOf uses the raw string, which must
		// match a Casi constant exactly or an IllegalArgumentException is thrown.
		if (!casi_particolari.trim().equals(""))
		{ 
			//Cerco i casi particolari di ogni singolo comune
			switch (Casi.valueOf(casi_particolari)) 
			{
			case A:
				// The threshold survives only if the whole income matches the given composition
				// and stays within it: with threshold 10000 and income plus cedolare of 10000, A
				// keeps it.
				if ((reddito_complessivo!=reddito_pensione_dipendente) || 
						reddito_imponibile + imponibile_cedolare > soglia_esenzione)
					soglia_esenzione=0.0;
				break;
			case AM:
				// The M variants use >=, so in the example above an income of exactly 10000
				// already loses the exemption.
				if ((reddito_complessivo!=reddito_pensione_dipendente) ||
						reddito_imponibile + imponibile_cedolare >= soglia_esenzione)
					soglia_esenzione=0.0;
				break;
			case A1:
				if ((reddito_complessivo!=reddito_pensione) ||
						reddito_imponibile + imponibile_cedolare > soglia_esenzione)
					soglia_esenzione=0.0;
				break;
			
			case A1M:
				if ((reddito_complessivo!=reddito_pensione) ||
						reddito_imponibile + imponibile_cedolare >= soglia_esenzione)
					soglia_esenzione=0.0;
				break;
			
			case A1B:
				if ((reddito_complessivo!=reddito_pensione+ deduzione_fabbricati) ||
						reddito_imponibile + imponibile_cedolare > soglia_esenzione)
					soglia_esenzione=0.0;
				break;
		
			case A11:
				// Also requires eta above 65, so a 65-year-old loses the threshold.
				if (eta <=65 || (reddito_complessivo!=reddito_pensione) ||
						reddito_imponibile + imponibile_cedolare > soglia_esenzione)
					soglia_esenzione=0.0;
				break;		
			case A2:
				if ((reddito_complessivo!=reddito_pensione_dipendente - reddito_pensione) ||
						reddito_imponibile + imponibile_cedolare > soglia_esenzione)
					soglia_esenzione=0.0;
				break;
			case AA:
				// Any positive pension or employment income qualifies here; the income mix is not
				// checked.
				if (reddito_pensione_dipendente + reddito_pensione<=0 ||
						reddito_imponibile + imponibile_cedolare > soglia_esenzione)
					soglia_esenzione=0.0;
				break;
			case AB:
				// Unlike the other A cases, the limit is tested on reddito_complessivo plus
				// cedolare rather than on taxable income.
				if (reddito_complessivo!=reddito_pensione_dipendente + deduzione_fabbricati ||
						reddito_complessivo + imponibile_cedolare > soglia_esenzione)
					soglia_esenzione=0.0;
				break;
			case AD:
				if (reddito_complessivo!=reddito_pensione_dipendente - reddito_dip_sezII ||
						reddito_imponibile + imponibile_cedolare > soglia_esenzione)
					soglia_esenzione=0.0;
				break;
			
			// B1 and B2 share the per-child rule in determinaEsenzioneCaso_B.
			case B1:
				soglia_esenzione=determinaEsenzioneCaso_B(soglia_esenzione);	
				break;
			case B2:
				soglia_esenzione=determinaEsenzioneCaso_B(soglia_esenzione);
				break;
			case C1:
				soglia_esenzione=determinaEsenzioneCaso_C1(is730, soglia_esenzione);
				break;
			// For box 2 or 3 the threshold becomes the taxpayer's own income, so the final
			// "greater than" test fails and the amount is 0.
			case C2:
				if (casella_esenzione==2 || casella_esenzione==3)
					soglia_esenzione=reddito_imponibile + imponibile_cedolare;	
				else break;
				break;				
			// Qualifying land income of up to 186 raises the threshold by 186, e.g. 7500 becomes
			// 7686; any failed condition zeroes it.
			case D:
				if ((reddito_complessivo != reddito_terreni+ reddito_fabbricati + 
						reddito_pensione_dipendente) ||
						(reddito_terreni > 186L) || 
						(reddito_fabbricati != deduzione_fabbricati) ||
						(reddito_pensione_dipendente > soglia_esenzione))
					soglia_esenzione=0.0;
				else soglia_esenzione+=186.0;
				break;
			case D1:
				if ((reddito_complessivo != reddito_terreni + reddito_pensione) || 
						(reddito_terreni > 186L) ||
						(reddito_pensione > soglia_esenzione) )
					soglia_esenzione=0.0;
				else soglia_esenzione+=186.0;
				break;
			case D2:
				if ((reddito_complessivo != reddito_terreni + reddito_fabbricati + reddito_pensione) ||
						(reddito_terreni > 186L) || 
						(reddito_fabbricati != deduzione_fabbricati) ||
						(reddito_pensione > soglia_esenzione))
					soglia_esenzione=0.0;
				else soglia_esenzione+=186.0;
				break;
			case D3:
				if ((reddito_complessivo != reddito_terreni+ reddito_fabbricati + 
						reddito_pensione_dipendente + reddito_lavoro_autonomo) || 
						(reddito_terreni >186L) || 
						(reddito_fabbricati != deduzione_fabbricati) ||
						(reddito_pensione_dipendente >soglia_esenzione))
					soglia_esenzione=0.0;
				else soglia_esenzione+=186.0;
				break;
			case E:
				soglia_esenzione=determinaEsenzioneCaso_E(soglia_esenzione);
				break;		
			// Two independent exemptions: 10000 for employment income and the table threshold for
			// redditi_diversi; if both apply the threshold becomes 0, otherwise it takes the one
			// that applied.
			case F:
				long esenzione_dip=0L;
				long esenzione_aut=0L;
				if (reddito_complessivo == reddito_pensione_dipendente - reddito_dip_sezII 
						&& reddito_imponibile + imponibile_cedolare < 10000L)
					esenzione_dip=10000L;
			if (reddito_complessivo == redditi_diversi &&
						reddito_imponibile + imponibile_cedolare < soglia_esenzione)
					esenzione_aut=Math.round(soglia_esenzione);
				if (esenzione_dip>0 && esenzione_aut>0) soglia_esenzione=0.0; 
				else soglia_esenzione=esenzione_aut + esenzione_dip;
				break;
				
			// Z and Z1 both use determinaEsenzioneCaso_Z, which picks its rule by
			// codice_catastale.
			case Z: 
				soglia_esenzione=determinaEsenzioneCaso_Z(soglia_esenzione, aliquota, moltiplicatore);
		        break;
			case Z1: 
		         soglia_esenzione=determinaEsenzioneCaso_Z(soglia_esenzione, aliquota, moltiplicatore);
		         break;
		      }          
		}
		// Banded tax only when income exceeds the threshold; below it the single-rate path also
		// yields 0, because the same comparison guards it.
		if (tipologia==3 && (reddito_imponibile + imponibile_cedolare > soglia_esenzione))
		{
			return calcolaImpostaScaglioni(new double[] {fascia1,fascia2,fascia3,fascia4}, 
						    new double[] {aliquota_fascia1,aliquota_fascia2,aliquota_fascia3,aliquota_fascia4,aliquota_fascia5});
		}
		// A positive D value of the reduced-rate field replaces the table rate.
		if (!codice_aliquota_agevolata_dichiarata.equals(""))
			if ((float)D(codice_aliquota_agevolata_dichiarata) > 0)
				aliquota=(float)D(codice_aliquota_agevolata_dichiarata);
		// aliquota massima dichiarabile: 1 per il saldo, 2 per l'acconto
		int aliquota_massima=1;
		if (!saldo) aliquota_massima=2;
		String codice;
		// For quadro PL the table or reduced rate is kept and codice_aliquota is not checked.
		if (codice_aliquota.length()!=0 && !quadro.equals("PL"))
		{ 
			codice=codice_aliquota;
			if (D(codice)>aliquota_massima)
				DIA(d.getInf().CONFERMA,"1027",codice,S(codice),aliquota_massima);
			// DIA 4539 is called when the value differs from a non-zero table rate; the value is
			// then used as the rate regardless.
			if (D(codice_aliquota)!= 0 && aliquota!=-1 &&  
					aliquota!=0.0 && D(codice)!=aliquota) 
				DIA(4,"4539",codice,S(codice),aliquota);
			if (!quadro.equals("PL")) aliquota=D(codice_aliquota);
		}
		codice=quadro + Util.formNum(3, nRiga) + colonna + "00000001";
		// The threshold test includes cedolare, but the amount is computed on reddito_imponibile
		// alone: 20000 at 0.8 gives 160, or 48 for the acconto.
		if (reddito_imponibile + imponibile_cedolare > soglia_esenzione)
			calcolato=Math.round((reddito_imponibile)*aliquota/100.0*moltiplicatore);
			return calcolato; 
	}
		
	
	
	/**
	 * Adds 10000 per child beyond 4 (3 for F861): with threshold 20000, 5 children give 30000, 4
	 * give 20000, 3 give 0.
	 */
	private double determinaEsenzioneCaso_B(double soglia_esenzione)
	{
		int figli=4;
		if (codice_catastale.equals("F861")) figli=3;
		int delta = n_figli - figli;
		double esenzione=soglia_esenzione+delta*10000;
		if (delta<0) esenzione=0.0;
		return esenzione;	
	}	
	
	/**
	 * On the 730 path the threshold is capped by the L value of the declared threshold field; on
	 * the RV path it applies only when box 1 is ticked.
	 */
	private double determinaEsenzioneCaso_C1(boolean is730, double soglia_esenzione)
	{
		if (is730) return Math.min(Math.round(soglia_esenzione),L(codice_soglia_esenzione_dichiarata));
		//Se quadro RV
		//Guarda la casella della soglia di esenzione, se è 1 prende il valore impostato nel caso particolare
		if (casella_esenzione!=1) return 0.0;
		else return soglia_esenzione;
	}
	
	/**
	 * The threshold applies only above 65 (70 for G264); otherwise it is 0.
	 */
	private double determinaEsenzioneCaso_E(double soglia_esenzione)
	{
		double esenzione = 0.0;
		int limite_eta = 65;
		if (codice_catastale.equals("G264")) limite_eta = 70;
		if (eta > limite_eta) esenzione = soglia_esenzione;
		return esenzione;
	}
	
	/**
	 * Each listed codice_catastale has its own rule; a code not listed returns 0, so the table
	 * threshold is dropped.
	 */
	private double determinaEsenzioneCaso_Z(double soglia_esenzione, double aliquota, float moltiplicatore)
	{
		double esenzione = 0.0;
		long imponibile = reddito_imponibile + imponibile_cedolare;
		boolean esisteDipendente;
		// 35000 plus 10000 per child beyond 3: 4 children give 45000, 2 give 0.
		if (codice_catastale.equals("A650"))
		{
			int figli = 3;
			int delta = n_figli - figli;
			esenzione = 35000 + delta * 10000;
			if (delta < 0) // Calcola le varie soglie in funzione al numero di figli a carico
				esenzione = 0;
		}
		else if (codice_catastale.equals("B073"))
		{
			double esenzione_C1 = 0.0, esenzione_figli = 0.0;
			// Takes the larger of the box-1 threshold of 50000 and the per-child threshold built
			// as in determinaEsenzioneCaso_B.
			if (casella_esenzione == 1 && imponibile<= 50000)
				esenzione_C1 = 50000.0;
			int figli = 4;
			int delta = n_figli - figli;
			esenzione_figli = soglia_esenzione+delta*10000;
			if (delta<0) esenzione_figli = 0.0;
			esenzione = Math.max(esenzione_C1,esenzione_figli);
		}
		else if (codice_catastale.equals("B939"))
			{
			if (reddito_complessivo == reddito_pensione && reddito_complessivo + imponibile_cedolare <= 12000) return 12000.0;
			double comodo = 0.0;
			// Share of pension and employment in total income, left at 0 when total income is 0 to
			// avoid dividing by zero: 10000 of 12000 gives 0.83, which passes the 0.8 test.
			if (reddito_complessivo != 0) comodo = (double)reddito_pensione_dipendente / reddito_complessivo;
			if (reddito_complessivo + imponibile_cedolare <= 12000 && comodo >= 0.8) return 12000.0;
			}
		else if (codice_catastale.equals("C394"))
			{
			
			// Only above age 75 with income up to 7750; otherwise the table threshold is kept.
			if (imponibile <= 7750 && eta > 75) return 7750.0;
			esenzione = soglia_esenzione;
			}
		else if (codice_catastale.equals("C635"))
			{

			// The two pension-only rules need the pension to equal 7535 or 7785 exactly; any other
			// amount gives 0.
			if (reddito_complessivo == reddito_pensione_dipendente && reddito_pensione_dipendente <= 8030)return 8030.0;
			if (reddito_complessivo == reddito_pensione && eta<=75 && reddito_pensione == 7535)return 7535.0;
			if (reddito_complessivo == reddito_pensione && eta>75 && reddito_pensione == 7785)return 7785.0;
			}
		else if (codice_catastale.equals("C695"))
			{

			if (casella_esenzione==1 && imponibile <= 10000)
				return 10000.0;

			esenzione = soglia_esenzione;
			}
		else if (codice_catastale.equals("E506"))
			{

			// Boxes 2 and 3 give 28000 when income is at most 28000; otherwise the table threshold
			// is kept.
			if ((casella_esenzione==2 || casella_esenzione==3) && imponibile <= 28000) return 28000.0;
			esenzione = soglia_esenzione;
			}
		else if (codice_catastale.equals("F080"))
			{
			// Depends only on the esenzione_mede flag passed to the constructor.
			if(esenzione_mede && imponibile <= 10000) esenzione = 10000.0;
			}
		else if (codice_catastale.equals("G838"))
			{
			if (reddito_complessivo == reddito_pensione+reddito_terreni+reddito_fabbricati && reddito_complessivo + imponibile_cedolare <= 10000)
				esenzione = 10000.0;
			}
		else if (codice_catastale.equals("H010"))
			{

			double comodo = 0.0;
			if (reddito_complessivo != 0L) comodo = (double)reddito_pensione_dipendente/reddito_complessivo;
			if (imponibile <= 15000 && comodo>= 0.7) return 15000.0;

			}
		else if (codice_catastale.equals("H534"))
			{
			// Employment income counts as present when reddito_pensione_dipendente exceeds
			// reddito_pensione; these amounts are returned without an income limit, which the
			// caller's comparison then applies.
			esisteDipendente = (reddito_pensione_dipendente - reddito_pensione) > 0;
			if (reddito_complessivo == reddito_pensione)
				{
				if (eta > 75) esenzione = 7750.0;
					else esenzione = 7500.0;
				}
			else if (reddito_complessivo == reddito_pensione_dipendente && esisteDipendente) esenzione = 8000.0;
			}
		else if (codice_catastale.equals("I942"))
			{

			double comodo = 0.0;
			if (reddito_complessivo != 0L) comodo = (double)reddito_pensione_dipendente/reddito_complessivo;
			// The share must be strictly above 0.8, unlike the 0.8 inclusive test used for B939.
			if (comodo > 0.8 && imponibile <= 15000) esenzione = 15000.0;
			}
		else if (codice_catastale.equals("L339"))
			{
			// Either the age and income rule or box 1 with taxable income up to 19999 sets 19999.
			if (eta > 65 && reddito_complessivo == reddito_pensione+reddito_fabbricati && imponibile <= 19999)
				esenzione = 19999.0;
			if (casella_esenzione == 1 && reddito_imponibile <= 19999)
				esenzione = 19999.0;
			}
		else if (codice_catastale.equals("L752"))
			{

			// The limit uses total income plus cedolare, not taxable income.
			if (casella_esenzione==1 && reddito_complessivo + imponibile_cedolare <= 15000)
				return 15000.0;

			esenzione = soglia_esenzione;
			}
		return esenzione;
	}
	
	
	
	/**
	 * Marginal banded tax on reddito_imponibile; with rates 0.5, 0.6, 0.7, 0.8 and 0.9, the
	 * cumulative totals are 75 up to 15000 and 153 up to 28000, so 30000 yields 153 + 2000 × 0.7%
	 * = 167.
	 */
	private long calcolaImpostaScaglioni(double[] imponibili, double[] aliquote)
	{
		double calcolato = 0.0;
		double[] imposta = new double[imponibili.length+1];
		//Calculate the tax for every upper band
		for (int i=0; i<imponibili.length;i++)
			{
			if (i>0) imposta[i] = (imponibili[i] - imponibili[i-1])*aliquote[i]/100.0 + imposta[i-1];
			else imposta[i] = imponibili[i]*aliquote[i]/100.0;
			}
		//If the income is inside the first band, return the income multiplied by the first band multiplier
		if (reddito_imponibile <= imponibili[0]) calcolato = reddito_imponibile*aliquote[0]/100.0;
		else
			if (reddito_imponibile > imponibili[imponibili.length-1]) calcolato = imposta[imponibili.length-1] + (reddito_imponibile-imponibili[imponibili.length-1])*aliquote[imponibili.length]/100;
			else
			{
			// Income equal to a band's upper bound stays in that band because the upper comparison
			// is <=.
			for (int i=1;i<imponibili.length;i++)
				{
				if (reddito_imponibile > imponibili[i-1] && reddito_imponibile <= imponibili[i])
				calcolato = imposta[i-1]+(reddito_imponibile - imponibili[i-1])*aliquote[i]/100;
				}
			}
		// The acconto is rounded to 30% here (167 gives 50) and then rounded again on return.
		if (!saldo) calcolato = Math.round(calcolato*0.30);
		return Math.round(calcolato);	
	}
	
	/**
	 * Creates tabCatastali lazily on first use; the description is split on literal asterisks, so
	 * the backslash escape is required because split takes a regex.
	 */
	protected AliquoteBean getAddizionaleBean(String codcat)
	{
		if (tabCatastali==null)
			tabCatastali=new UtilizzaRisorsa("addizionali_comunali_15");
		AliquoteBean bean=new AliquoteBean(codcat,
				tabCatastali.getDescrizione(codcat).split("\\*"));
		return bean;
	}
	
	
	/**
	 * Each constant's name must match a casi_particolari value exactly for valueOf to select it.
	 */
	public enum Casi
	{
		A,AM,A1,A1M,A1B,A11,A2,AA,AB,AD,B1,B2,C1,C2,D,D1,D2,D3,E,F,Z,Z1
	}	

}
