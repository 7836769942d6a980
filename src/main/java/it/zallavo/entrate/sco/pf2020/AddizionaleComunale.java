/*
 * Computes a municipal surcharge for one declaration row, as either the balance (saldo) or the 30%
 * advance, and checks it against the declared fields. liquidaComponente derives the age, asks
 * determinaImposta for the amount, adjusts an advance, writes the result field and raises
 * diagnostics. determinaImposta loads the municipality's rates and exemption threshold from
 * TabellaAddizionali by cadastral code and lets a special-case rule named by the table replace
 * that threshold. It then applies a single rate or progressive brackets, and for quadro RV also
 * writes the rate and bracket-flag fields through impostaAliquotaEScaglioni. Every method reads
 * the income fields the constructors fill once.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Holds one row's incomes and declared field codes; all computation starts in the
 * liquidaComponente override.
 */
public class AddizionaleComunale extends Riga {
	
	/*
	 * Imposta saldo
	 * Acconto
	 */
	
	long reddito_complessivo;
	long oneri_deducibili;
	long reddito_imponibile;
	long reddito_terreni;
	long reddito_fabbricati;
	long reddito_pensione;
	/**
	 * Subtracted from reddito_pensione_dipendente by rules AD, F and FF to isolate the remaining
	 * employment or pension income.
	 */
	long reddito_dip_sezII;
	long reddito_pensione_dipendente;
	long reddito_lavoro_autonomo;
	long reddito_impresa;
	long redditi_diversi;
	/**
	 * Rules D, D2, D3, L339 and the Z cases compare this with the building income, for example
	 * requiring reddito_fabbricati to equal it exactly.
	 */
	long deduzione_fabbricati;
	
	int n_figli;
	/**
	 * Values 1, 2 and 3 select exemption boxes tested in determinaImposta; on quadro PL the value
	 * also becomes the column of the exemption field code.
	 */
	int casella_esenzione;
	String codice_soglia_esenzione_dichiarata;
	String codice_aliquota_agevolata_dichiarata;
	/**
	 * Only the first constructor sets this; the second leaves it null, which switches off the
	 * advance adjustments in liquidaComponente.
	 */
	String codice_no_acconto;
	String codice_acconto_inferiore;
	String codice_catastale;
	/**
	 * Stays 0 until liquidaComponente derives it; rules E, EP, H534 and L339 compare it with their
	 * age limits.
	 */
	int eta;
	/**
	 * Column number zero-padded to three digits by Util.formNum, used to build the result field
	 * code.
	 */
	String colonna;
	boolean saldo;
	String codice_aliquota;
	String data_Nascita;
	
	/**
	 * Added to reddito_imponibile in the exemption threshold tests, but left out of the base the
	 * rates are applied to.
	 */
	long imponibile_cedolare;
	
	/**
	 * Each constant names a special-case threshold rule, matched by Casi.valueOf against the
	 * table's casi_particolari string; G, G1 and G2 have no case in the switch and leave the
	 * threshold unchanged.
	 */
	public enum Casi { A,A1,A2,A1B,A1M,AA,AA1,AB,ACM,AD,AM,B1,B2,C1,C2,D,D1,D2,D3,D4,E,EP,F,FF,G,G1,G2,Z,Z1 };
	
	/**
	 * Variant that also takes the no-advance and reduced-advance field codes; self-employment and
	 * business income are passed as 0.
	 */
	public AddizionaleComunale(Trace d,ContenutoDocumento doc,String quadro,int indriga,int _nColonna,long _reddito_complessivo,long _oneri_deducibili,long _reddito_imponibile,long _reddito_terreni,
			long _reddito_fabbricati,long _reddito_pensione,long _reddito_dip_sezII,long _reddito_pensione_dipendente,
			long _deduzione_fabbricati,long _redditi_diversi,String _codice_catastale,String _data_nascita,int _casella_esenzione,String _codice_soglia_esenzione_dichiarata,String _codice_aliquota_agevolata_dichiarata,String _codice_no_acconto,String _codice_acconto_inferiore,boolean _saldo,String _codice_aliquota,int _n_figli,long _imponibile_cedolare) {
		// Chains to the full constructor first, so the two advance codes are assigned only after
		// every other field is set.
		this(d,doc,quadro,indriga,_nColonna,_reddito_complessivo,_oneri_deducibili,_reddito_imponibile,_reddito_terreni,_reddito_fabbricati,_reddito_pensione,_reddito_dip_sezII,_reddito_pensione_dipendente,_deduzione_fabbricati,_redditi_diversi,0,0,_codice_catastale,_data_nascita,_casella_esenzione,_codice_soglia_esenzione_dichiarata,_codice_aliquota_agevolata_dichiarata,_saldo,_codice_aliquota,_n_figli,_imponibile_cedolare);
		codice_no_acconto=_codice_no_acconto;
		codice_acconto_inferiore=_codice_acconto_inferiore;
	}
		
	
	/**
	 * Stores the inputs without checks; codice_catastale, codice_soglia_esenzione_dichiarata,
	 * codice_aliquota_agevolata_dichiarata and data_Nascita must be non-null, since later code
	 * calls methods on them.
	 */
	public AddizionaleComunale(Trace d,ContenutoDocumento doc,String quadro,int indriga,int _nColonna,long _reddito_complessivo,long _oneri_deducibili,long _reddito_imponibile,long _reddito_terreni,
			long _reddito_fabbricati,long _reddito_pensione,long _reddito_dip_sezII,long _reddito_pensione_dipendente,
			long _deduzione_fabbricati,long _redditi_diversi,long _reddito_lavoro_autonomo,long _reddito_impresa,String _codice_catastale,String _data_nascita,int _casella_esenzione,String _codice_soglia_esenzione_dichiarata,String _codice_aliquota_agevolata_dichiarata,boolean _saldo,String _codice_aliquota,int _n_figli,long _imponibile_cedolare) {
		super(d,doc,quadro,indriga);
		colonna=Util.formNum(3, _nColonna);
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
	}
	
	@Override
	protected void liquidaComponente() {
		
		// Age is computed only when the birth date has exactly 8 characters, reading characters 4
		// to 8 as the year; otherwise eta stays 0, and any result above 150 is also reset to 0.
		if(data_Nascita.length()==8)
			eta=d.getInf().getAnnoRiferimento()-Util.valoreInt(data_Nascita.substring(4,8));
		/* Età non plausibile: viene posta a zero */
		if(eta>150)
			eta=0;
		
		// The amount already carries the 0.3 factor when saldo is false.
		long calcolato=determinaImposta();
		/* Acconto */
		if(!saldo&&codice_no_acconto!=null) {
			// For an advance, L of the no-advance code equal to 1 zeroes the amount, and L of the
			// reduced-advance code above 12 caps it at that value, e.g. 300 calculated and 200
			// declared gives 200.
			if(L(codice_no_acconto)==1)
				calcolato=0;
			if(L(codice_acconto_inferiore)>12)
				calcolato=Math.min(calcolato,L(codice_acconto_inferiore));
		}
		// Field code is quadro, three-digit row, three-digit column and the fixed suffix, e.g.
		// quadro RV, row 2, column 3 gives RV002003 followed by 00000001.
		String codice=quadro+Util.formNum(3, nRiga)+colonna+"00000001";
		inserisciCampo(codice,calcolato);
		// A difference of 1 is tolerated so rounding differences raise no diagnostic 1018.
		if(Math.abs(L(codice)-calcolato)>1)
			DIA(4,"1018",codice,S(codice),calcolato);
		if(saldo) {
			// For the balance only, the value under the field code must not exceed 1% of the
			// taxable income by more than 1: with 20000 taxable the limit is 200, so 202 raises
			// 1027.
			calcolato=Math.round(reddito_imponibile*0.01);
			if(D(codice)>calcolato+1)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);
		}
	}
	
	/**
	 * Returns the amount rounded to a long, already scaled to 30% when saldo is false; a tipologia
	 * of -1 yields 0.
	 */
	private long determinaImposta() {
		long calcolato=0;
		int tipologia=0;
		double aliquota=0.00f;
		// Bracket limits for tipologia 3, in the same units as the incomes; each fascia rate
		// applies above the previous limit, the fifth above 75000.
		long fascia1=15000;
		long fascia2=28000;
		long fascia3=55000;
		long fascia4=75000;
		double aliquota_fascia1=0.00f;
		double  aliquota_fascia2=0.00f;
		double aliquota_fascia3=0.00f;
		double aliquota_fascia4=0.00f;
		double aliquota_fascia5=0.00f;
		double soglia_esenzione=0.00f;
		String casi_particolari="";
		// With an empty cadastral code nothing is loaded, so tipologia 0 and a zero rate give 0
		// unless a reduced rate is declared.
		if(codice_catastale.length()!=0){
			Aliquote aliqBean = TabellaAddizionali.getInstance().getAliquote(codice_catastale);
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
		
		if(tipologia!=-1){
			double moltiplicatore=1;
			// Advance amounts are 30% of the yearly tax.
			if(!saldo)
				moltiplicatore=0.3;
			String codice_casella="";
			boolean is730=true;
			// Quadro PL builds the exemption field code from the declared soglia code plus the box
			// number; other quadri use column 001 of the current row.
			if(!quadro.equals("PL"))
				is730=false;
			if(is730){
				if(!codice_soglia_esenzione_dichiarata.equals(""))
					codice_casella=codice_soglia_esenzione_dichiarata.substring(0, 5)+Util.formNum(3, casella_esenzione)+"00000001";
			}		
			else
				codice_casella=quadro+Util.formNum(3, nRiga)+"001"+"00000001";
			// Raises 1654 when an exemption box is ticked for a municipality outside that box's
			// list of cadastral codes, unless the table rule is C1 for box 1 or C2 for box 2; box
			// 3 has no such rule exception.
			if(((casella_esenzione==1&&!casi_particolari.equals("C1"))&&(!codice_catastale.equals("A650")&&!codice_catastale.equals("B073")&&!codice_catastale.equals("B107")&&!codice_catastale.equals("C695")&&!codice_catastale.equals("L339")&&!codice_catastale.equals("L752")))||((casella_esenzione==2&&!casi_particolari.equals("C2"))&&(!codice_catastale.equals("B073")&&!codice_catastale.equals("B390")&&!codice_catastale.equals("E506")&&!codice_catastale.equals("G535")&&!codice_catastale.equals("H288")))||(casella_esenzione==3&&(!codice_catastale.equals("B390")&&!codice_catastale.equals("E506")&&!codice_catastale.equals("G535")&&!codice_catastale.equals("L606")&&!codice_catastale.equals("M417"))))
				DIA(4,"1654",codice_casella,S(codice_casella));
			// A blank rule skips the switch; any non-blank string must match a Casi constant
			// exactly, or valueOf throws IllegalArgumentException.
			if(!casi_particolari.trim().equals(""))
				switch(Casi.valueOf(casi_particolari)){
				case A: 
					// Rule A keeps the table threshold only for pure employment or pension income
					// within it: with threshold 10000, complessivo equal to pensione_dipendente
					// and 9000 taxable plus cedolare, it stays 10000; either condition failing
					// sets it to 0.
					if((reddito_complessivo!=reddito_pensione_dipendente)||(reddito_imponibile+imponibile_cedolare>soglia_esenzione))
						soglia_esenzione=0;break;
				case A1: 
					if((reddito_complessivo!=reddito_pensione)||(reddito_imponibile+imponibile_cedolare>soglia_esenzione))
						soglia_esenzione=0;break;
				case A1B:
					if((reddito_complessivo!=reddito_pensione+deduzione_fabbricati)||(reddito_pensione>soglia_esenzione)||(reddito_imponibile+imponibile_cedolare>soglia_esenzione))
						soglia_esenzione=0;break;
				case A1M:
					if((reddito_complessivo!=reddito_pensione)||(reddito_imponibile+imponibile_cedolare>=soglia_esenzione))
						soglia_esenzione=0;break;
				case A2:
					if((reddito_complessivo!=reddito_pensione_dipendente-reddito_pensione)||(reddito_imponibile+imponibile_cedolare>soglia_esenzione))
						soglia_esenzione=0;break;
				case AA:
					if(reddito_pensione_dipendente<=0||reddito_imponibile+imponibile_cedolare>soglia_esenzione)
						soglia_esenzione=0;break;
				case AA1:
					if(reddito_pensione<=0||reddito_imponibile+imponibile_cedolare>soglia_esenzione)
						soglia_esenzione=0;break;
				case AB:
					if((reddito_complessivo!=reddito_pensione_dipendente+deduzione_fabbricati)||(reddito_complessivo+imponibile_cedolare>soglia_esenzione))
						soglia_esenzione=0;break;
				case ACM:
					if((reddito_complessivo!=reddito_pensione_dipendente)||(reddito_complessivo+imponibile_cedolare>=soglia_esenzione))
						soglia_esenzione=0;break;
				case AD:
					if((reddito_complessivo!=reddito_pensione_dipendente-reddito_dip_sezII)||(reddito_imponibile+imponibile_cedolare>soglia_esenzione))
						soglia_esenzione=0;break;
				case AM:
					if((reddito_complessivo!=reddito_pensione_dipendente)||(reddito_imponibile+imponibile_cedolare>=soglia_esenzione))
						soglia_esenzione=0;break;
				case B1: soglia_esenzione=determinaEsenzioneCaso_B(soglia_esenzione);break;
				case B2: soglia_esenzione=determinaEsenzioneCaso_B(soglia_esenzione);break;
				case C1: soglia_esenzione=determinaEsenzioneCaso_C1(is730,soglia_esenzione);break;
				// C2 grants a full exemption for boxes 2 and 3 by making the threshold equal to
				// the taxable amount, so the strict greater-than tests below both fail and the
				// result is 0.
				case C2: if(casella_esenzione!=2&&casella_esenzione!=3)
							 break;
						 soglia_esenzione=reddito_imponibile+imponibile_cedolare;break;
				// D-rules allow land income up to 186 on top of the threshold: with threshold
				// 8000, land 100 and the other checks met, the threshold becomes 8186.
				case D: if((reddito_complessivo!=(reddito_terreni+reddito_fabbricati+reddito_pensione_dipendente))||(reddito_terreni>186)||(reddito_fabbricati!=deduzione_fabbricati)||(reddito_pensione_dipendente>soglia_esenzione))
							soglia_esenzione=0;
						else soglia_esenzione+=186;break;
				case D1:if((reddito_complessivo!=(reddito_terreni+reddito_pensione))||(reddito_terreni>186)||(reddito_pensione>soglia_esenzione))
							soglia_esenzione=0;
						else soglia_esenzione+=186;break;
				case D2:if((reddito_complessivo!=(reddito_terreni+reddito_fabbricati+reddito_pensione))||(reddito_terreni>186)||(reddito_fabbricati!=deduzione_fabbricati)||(reddito_pensione>soglia_esenzione))
							soglia_esenzione=0;
						else soglia_esenzione+=186;break;
				case D3: if((reddito_complessivo!=(reddito_terreni+reddito_fabbricati+reddito_pensione_dipendente+reddito_lavoro_autonomo))||(reddito_terreni>186)||(reddito_fabbricati!=deduzione_fabbricati)||(reddito_pensione_dipendente+reddito_lavoro_autonomo>soglia_esenzione))
							soglia_esenzione=0;
						else soglia_esenzione+=186;break;
				// D4 keeps the table threshold without an amount test, provided total income is
				// only employment, pension and self-employment income.
				case D4:if((reddito_complessivo!=(reddito_pensione_dipendente+reddito_lavoro_autonomo))) 
							soglia_esenzione=0; break;
				case E: soglia_esenzione=determinaEsenzioneCaso_E(soglia_esenzione);break;
				case EP: soglia_esenzione=determinaEsenzioneCaso_EP(soglia_esenzione);break;
				// F grants 10000 for employment income only, or the table threshold for other
				// income only; when both hold the threshold becomes 0, otherwise it becomes the
				// sum, which is the single non-zero grant.
				case F: long esenzione_dip=0;
						long esenzione_aut=0;
						if(reddito_complessivo==reddito_pensione_dipendente-reddito_dip_sezII&&(reddito_imponibile+imponibile_cedolare<10000))
							esenzione_dip=10000;
						if(reddito_complessivo==redditi_diversi+reddito_dip_sezII && (reddito_imponibile+imponibile_cedolare<soglia_esenzione))
							esenzione_aut=Math.round(soglia_esenzione);
						if(esenzione_dip>0&&esenzione_aut>0)
							soglia_esenzione=0;
						else
							soglia_esenzione=esenzione_aut+esenzione_dip;break;
				// FF zeroes the threshold when both kinds of income are positive, otherwise takes
				// the larger grant.
				case FF: esenzione_dip=0;
						 esenzione_aut=0;
						 if(reddito_complessivo==reddito_pensione_dipendente-reddito_dip_sezII+reddito_terreni+reddito_fabbricati && (reddito_imponibile+imponibile_cedolare<10000))
								esenzione_dip=10000;
						 if(reddito_complessivo==reddito_dip_sezII+reddito_lavoro_autonomo+redditi_diversi+reddito_terreni+reddito_fabbricati && (reddito_imponibile+imponibile_cedolare<soglia_esenzione))
								esenzione_aut=Math.round(soglia_esenzione);
						 if(reddito_pensione_dipendente-reddito_dip_sezII>0&&reddito_dip_sezII+reddito_lavoro_autonomo+redditi_diversi>0)
								soglia_esenzione=0;
						 else
								soglia_esenzione=Math.max(esenzione_aut,esenzione_dip);break;
				case Z: soglia_esenzione=determinaEsenzioneCaso_Z(soglia_esenzione);break;
				case Z1: soglia_esenzione=determinaEsenzioneCaso_Z(soglia_esenzione);break;
				default : break;
				}
			if(quadro.equals("RV"))
				impostaAliquotaEScaglioni(tipologia,aliquota);
			// The bracket route is taken only above the threshold; tipologia 3 at or below it
			// falls to the flat branch, which then yields 0 as well.
			if(tipologia==3&&reddito_imponibile+imponibile_cedolare>soglia_esenzione) {
				return calcolaImpostaScaglioni(new double[]{fascia1,fascia2,fascia3,fascia4},new double[]{aliquota_fascia1,aliquota_fascia2,aliquota_fascia3,aliquota_fascia4,aliquota_fascia5});
			}	
			else { 
				// A declared reduced rate overrides the table's single rate only when its value is
				// positive.
				if(!codice_aliquota_agevolata_dichiarata.equals(""))
					if(D(codice_aliquota_agevolata_dichiarata)>0)
					aliquota=D(codice_aliquota_agevolata_dichiarata);
				// Flat rate in percent: 20000 taxable at 0.8 gives 160 for the balance and
				// round(48.0) = 48 for the advance.
				if(reddito_imponibile+imponibile_cedolare>soglia_esenzione)
					calcolato=Math.round((reddito_imponibile*aliquota/100*moltiplicatore));
			}			
		}
				
		return calcolato;
	}

	/**
	 * Writes and checks two fields: the bracket flag in the column before codice_aliquota, and the
	 * rate in codice_aliquota itself.
	 */
	private void impostaAliquotaEScaglioni(int tipologia, double aliquota) {
		int scaglioni;
		// Characters 5 to 8 of codice_aliquota hold a column number; the flag goes one column
		// lower, e.g. 012 becomes 011, keeping the first five characters and the suffix.
		String codice=codice_aliquota.substring(0, 5)+Util.formNum(3, Integer.parseInt(codice_aliquota.substring(5,8))-1)+"00000001";
		scaglioni=0;
		// Flag is 1 only for bracket taxation with positive taxable income, else 0.
		if(tipologia==3&&reddito_imponibile>0)
			scaglioni=1;
		inserisciCampo(codice,scaglioni);
		if(D(codice)!=scaglioni)
			DIA(4,"1012",codice,S(codice),scaglioni);
		codice=codice_aliquota;
		// The rate field is first reset to 0.0, so for tipologia 1 or 3, or tipologia 2 with no
		// taxable income, it remains 0.
		inserisciCampo(codice_aliquota,0.0);
		// Municipality D975 gets rate 0.1 when all income is pension of at most 8000 and taxable
		// plus cedolare is also at most 8000.
		if(codice_catastale.equals("D975")&&reddito_complessivo==reddito_pensione&&reddito_pensione<=8000&&reddito_imponibile+imponibile_cedolare<=8000)
			aliquota=0.1;
		if(tipologia==0||(tipologia==2&&reddito_imponibile>0)) 
			inserisciCampo(codice_aliquota,String.valueOf(aliquota).replace('.', ','));
		int aliquota_massima=1;
		// Rates above 1 raise 1027 at CONFERMA level.
		if(D(codice)>aliquota_massima)
			DIA(d.getInf().CONFERMA,"1027",codice,S(codice),aliquota_massima);
		// The mismatch check 1839 is skipped when the field is 0 or the rate is 0 or -1.
		if(D(codice_aliquota)!=0&&aliquota!=-1&&aliquota!=0)
			if(D(codice)!=aliquota)
				DIA(4,"1839",codice,S(codice),aliquota);
	}


	/**
	 * Ignores the table threshold: children above a base count of 4 (3 for F861) earn 10000 each
	 * over a base of 50000 (40000): 5 children gives 60000, 4 gives 50000, 3 gives 0.
	 */
	private double determinaEsenzioneCaso_B(double soglia_esenzione) {
		double esenzione;
		int figli;
		long soglia;
		figli=4;
		soglia=50000;
		if(codice_catastale.equals("F861")){
			figli=3;
			soglia=40000;
		}
		int delta=n_figli-figli;
		esenzione=soglia+(delta*10000);
		if(delta<0)
			esenzione=0;
		return esenzione;
	}


	/**
	 * On quadro PL a zero declared value gives no exemption; otherwise the table threshold wins
	 * when positive, else the declared value. Other quadri use the table threshold only with box
	 * 1.
	 */
	private double determinaEsenzioneCaso_C1(boolean is730,double soglia_esenzione) {
		if(is730)
		{
			if(L(codice_soglia_esenzione_dichiarata)==0)
				return 0;
			else
				if(soglia_esenzione>0)
 					return Math.round((soglia_esenzione));
				else 
					return L(codice_soglia_esenzione_dichiarata);
		}
		else
		{
			if(casella_esenzione==1)
				return soglia_esenzione;
			else
				return 0;
		}	
	}


	/**
	 * Age must exceed the limit strictly, so a 65-year-old gets 0 unless the code is G264, whose
	 * limit is 70.
	 */
	private double determinaEsenzioneCaso_E(double soglia_esenzione) {
		double esenzione;
		int limite_eta;
		esenzione=0;
		limite_eta=65;
		if(codice_catastale.equals("G264"))
			limite_eta=70;
		if(eta>limite_eta) 
			esenzione=soglia_esenzione;
		return esenzione;
	}


	private double determinaEsenzioneCaso_EP(double soglia_esenzione) {
		double esenzione;
		int limite_eta;
		esenzione=0;
		limite_eta=65;
		// Requires pension as the only income, at most the threshold, and age over 65.
		if(reddito_complessivo==reddito_pensione&&reddito_pensione<=soglia_esenzione&&eta>limite_eta) 
			esenzione=soglia_esenzione;
		return esenzione;
	}


	/**
	 * Per-municipality rules; unmatched codes, and branches whose conditions fail without an else,
	 * return 0 rather than the table threshold.
	 */
	private double determinaEsenzioneCaso_Z(double soglia_esenzione) {
		double esenzione;
		esenzione=0;
		if(codice_catastale.equals("A535")) { 
			if((reddito_complessivo==reddito_pensione_dipendente-reddito_pensione)&&reddito_imponibile<8000)
				return 8000;
			else
				if((reddito_complessivo==reddito_lavoro_autonomo+reddito_impresa)&&reddito_imponibile<4000)
					return 4000;
		}
		else
			if(codice_catastale.equals("A650")) { 
				// Within the threshold the table value is kept; above it, box 1 applies the child
				// rule with base 3 children and 35000, e.g. 4 children gives 45000.
				if(reddito_imponibile+imponibile_cedolare<=soglia_esenzione)
					esenzione=soglia_esenzione;
				else if(casella_esenzione==1) {
					int figli;
					long soglia;
					figli=3;
					soglia=35000;
					int delta=n_figli-figli;
					esenzione=soglia+(delta*10000);
					if(delta<0)
						esenzione=0;
				}
					
			}
			else
				if(codice_catastale.equals("B073")||codice_catastale.equals("B107")) {
					// For B073 box 2 returns the taxable amount itself, which makes the row fully
					// exempt.
					if(codice_catastale.equals("B073")&&casella_esenzione==2)
						return reddito_imponibile+imponibile_cedolare;
					if(casella_esenzione==1&&reddito_imponibile+imponibile_cedolare<=50000) {
						int figli;
						figli=4;
						int delta=n_figli-figli;
						esenzione=50000+(delta*10000);
						if(delta<0)
							esenzione=0;
						return esenzione;
					}
				}
				else if(codice_catastale.equals("B149")) {
					if((reddito_complessivo==reddito_pensione+deduzione_fabbricati)&&reddito_imponibile+imponibile_cedolare<=10329)
						return 10329;
				}
				else if(codice_catastale.equals("B303")||codice_catastale.equals("B647")||codice_catastale.equals("G254")||codice_catastale.equals("M327")) {
					if((reddito_complessivo==reddito_pensione_dipendente+deduzione_fabbricati)&&reddito_imponibile+imponibile_cedolare<=12000)
						return 12000;
					else esenzione=soglia_esenzione;
				}
				else if(codice_catastale.equals("B390")) {
					if((casella_esenzione==2||casella_esenzione==3)&&reddito_imponibile+imponibile_cedolare<=11000)
						return 11000;
					else esenzione=soglia_esenzione;
				}
				else if(codice_catastale.equals("B939")) {
					if(reddito_pensione>0&&reddito_complessivo+imponibile_cedolare<=12000)
						return 12000;
					double comodo=0;
					// Guards the ratio so zero total income leaves comodo at 0 instead of Infinity
					// or NaN, which could pass the 0.8 test.
					if(reddito_complessivo!=0)
						comodo=(double)reddito_pensione_dipendente/reddito_complessivo;
					if(reddito_complessivo+imponibile_cedolare<=12000&&comodo>=0.8)
						return 12000;
				}
				else if(codice_catastale.equals("C113")) {
					if((reddito_complessivo==reddito_pensione_dipendente)&&(reddito_imponibile+imponibile_cedolare<=11000))
						return 11000;
					else esenzione=soglia_esenzione;
				}
				else if(codice_catastale.equals("C695")) {
					if(casella_esenzione==1&&reddito_imponibile+imponibile_cedolare<=10000)
						return 10000;
					else esenzione=soglia_esenzione;
				}
				else if(codice_catastale.equals("D297")) {
					// D297 exempts up to 8186 when land income is at most 186 and the rest at most
					// 8000.
					long limiteReddito = reddito_imponibile-reddito_terreni;
					if(reddito_imponibile<=8186&&(limiteReddito<=8000)&&reddito_terreni<=186)
						esenzione=8186;
					else esenzione=soglia_esenzione;
				}
				else if(codice_catastale.equals("D412")) {
					if((reddito_complessivo==reddito_terreni+reddito_fabbricati+reddito_pensione_dipendente)&&reddito_imponibile+imponibile_cedolare<=10000)
						return 10000;
					else esenzione=soglia_esenzione;
				}
				else if(codice_catastale.equals("E506")) {
					if((casella_esenzione==2||casella_esenzione==3)&&reddito_imponibile+imponibile_cedolare<=28000)
						return 28000;
					else esenzione=soglia_esenzione;
				}
				else if(codice_catastale.equals("E957")) {
					esenzione=soglia_esenzione;
				}
				else if(codice_catastale.equals("F686")) {
					if(reddito_complessivo==reddito_pensione_dipendente&&reddito_imponibile+imponibile_cedolare<=13000)
						return 13000;
					if(reddito_complessivo>reddito_pensione_dipendente&&reddito_imponibile+imponibile_cedolare<=12000)
						return 12000;
				}
				else if(codice_catastale.equals("F930")) {
					if(reddito_pensione>0&&reddito_imponibile+imponibile_cedolare<=12000)
						return 12000;
					else esenzione=soglia_esenzione;
				}
				else if(codice_catastale.equals("G478")) {
					if(reddito_complessivo<=12500)
						return 12500;
				}
				else if(codice_catastale.equals("G535")) {
					if((casella_esenzione==2||casella_esenzione==3)&&reddito_imponibile+imponibile_cedolare<=15000)
						return 15000;
					else esenzione=soglia_esenzione;
				}
				else if(codice_catastale.equals("G702")) {
					if((reddito_complessivo==reddito_pensione_dipendente+deduzione_fabbricati)&&reddito_imponibile+imponibile_cedolare<=14000)
						return 14000;
					else esenzione=soglia_esenzione;
				}
				else if(codice_catastale.equals("H010")) {
					double comodo=0;
					if(reddito_complessivo!=0)
						comodo=(double)reddito_pensione_dipendente/reddito_complessivo;
					if(reddito_imponibile+imponibile_cedolare<=15000&&comodo>=0.7)
						return 15000;
				}
				else if(codice_catastale.equals("H534")) {
					boolean esisteDipendente=((reddito_pensione_dipendente-reddito_pensione)>0);
					// H534 sets 7500 for pension-only income, 7750 above age 75, and 8000 for
					// employment plus pension income with some employment.
					if(reddito_complessivo==reddito_pensione) {
						if(eta>75)
							esenzione=7750;
						else esenzione=7500;
					}
					else if(reddito_complessivo==reddito_pensione_dipendente&&esisteDipendente) 
						esenzione=8000;
				}
				else if(codice_catastale.equals("H996")) { 
					double comodo=0;
					if(reddito_complessivo!=0)
						comodo=((double)(reddito_pensione_dipendente-reddito_pensione)/reddito_complessivo);
					// Both tests run in turn, so when both hold the second result, 12000, replaces
					// 8000.
					if(comodo>=0.9&&reddito_imponibile+imponibile_cedolare<=8000)
						esenzione=8000;
					if(reddito_complessivo!=0)
						comodo=(double)reddito_pensione/reddito_complessivo;
					if(comodo>=0.9&&reddito_complessivo+imponibile_cedolare<=12000)
						esenzione=12000;
				}
				else if(codice_catastale.equals("I046")||codice_catastale.equals("I232")) {
					if((reddito_complessivo==reddito_pensione_dipendente+deduzione_fabbricati)&&reddito_imponibile+imponibile_cedolare<=11000)
						return 11000;
					else esenzione=soglia_esenzione;
				}
				else if(codice_catastale.equals("I177")) {
					if(reddito_complessivo==reddito_pensione_dipendente&&reddito_imponibile+imponibile_cedolare<=13000)
						return 13000;
					else esenzione=soglia_esenzione;
				}
				else if(codice_catastale.equals("I942")) {
					double comodo=0;
					if(reddito_complessivo!=0)
						comodo=(double)reddito_pensione_dipendente/reddito_complessivo;
					if(comodo>0.8&&reddito_imponibile+imponibile_cedolare<=15000)
						esenzione=15000;
				}
				else if(codice_catastale.equals("L339")) {
					// The box-1 test runs after the age test and can also set 20000, using taxable
					// income without cedolare.
					if(eta>65&&(reddito_complessivo==reddito_pensione+reddito_fabbricati)&&(reddito_fabbricati==deduzione_fabbricati)&&reddito_imponibile+imponibile_cedolare<=20000)
						esenzione=20000;
					if(casella_esenzione==1&&reddito_imponibile<=20000)
						esenzione=20000;
				}
				else if(codice_catastale.equals("L606")) {
					// Box 3 under 12000 returns at once; the income-mix test only sets a value
					// that is returned at the end.
					if((reddito_complessivo==reddito_pensione_dipendente+reddito_fabbricati)&&reddito_imponibile+imponibile_cedolare<12000)
						esenzione=12000;
					if(casella_esenzione==3&&reddito_imponibile+imponibile_cedolare<12000)
						return 12000;
				}
				else if(codice_catastale.equals("L752")) {
					if(casella_esenzione==1&&reddito_complessivo+imponibile_cedolare<=15000)
						return 15000;
					else esenzione=soglia_esenzione;
				}
		return esenzione;
	}


	/**
	 * Progressive calculation: imposta[i] accumulates the tax up to limit i, then the taxable
	 * income's band adds its share; the extra array slot stays unused.
	 */
	private long calcolaImpostaScaglioni(double[] imponibili, double[] aliquote) {
		double calcolato=0d;
		double[] imposta=new double[imponibili.length+1];
		for(int i=0;i<imponibili.length;i++) {
			if(i>0)
				imposta[i]=(imponibili[i]-imponibili[i-1])*aliquote[i]/100+imposta[i-1];
			else imposta[i]=imponibili[i]*aliquote[i]/100;
		}
		// Trace with limits 15000/28000/55000/75000 and rates 1..5 percent: cumulative 150, 410,
		// 1220, 2020; 30000 falls in band 2 giving 410 + 2000*3/100 = 470, and 80000 gives 2020 +
		// 5000*5/100 = 2270.
		if(reddito_imponibile<=imponibili[0])
			calcolato=(double)reddito_imponibile*aliquote[0]/100;
		else if(reddito_imponibile>imponibili[imponibili.length-1])
					calcolato=imposta[imponibili.length-1]+(reddito_imponibile-imponibili[imponibili.length-1])*aliquote[imponibili.length]/100;
			 else
				for(int i=1;i<imponibili.length;i++) {
					// Each band is open below and closed above, so exactly 28000 uses band 1.
					if(reddito_imponibile>imponibili[i-1]&&reddito_imponibile<=imponibili[i])
						calcolato=imposta[i-1]+(reddito_imponibile-imponibili[i-1])*aliquote[i]/100;
				}
		// For the advance the 30% factor is applied here rather than through moltiplicatore; 470
		// becomes 141.
		if(!saldo)
			calcolato=Math.round(calcolato*(0.3));
		return Math.round(calcolato);
	}

}
