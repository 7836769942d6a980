/*
 * Computes the tax detractions for employment, pension, dependent spouse and other income from a
 * reference income. It uses banded formulas in which each sliding band scales a base amount by a
 * quotient truncated to four decimals. Employment and pension amounts are also prorated by the
 * days read from the document row chosen by quadroC and riga_giorni, and DatiLavoroDipAssimilati
 * decides whether each detraction applies. Methods returning long[] put the prorated amount in
 * slot 0, and a fixed amount, set only in the lowest band, in slot 1. Reference incomes above
 * 55000 get zero throughout.
 */
package it.zallavo.entrate.sco.calcolo2017;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiDetrazioniLavoro {
	protected ContenutoDocumento documento;
	int anno_riferimento;
	double redditoDiRiferimento;
	String quadroC;
	private int riga_giorni;
	private int prima_riga_sezII;
	private int ultima_riga_sezII;
	String data_nascita;
	long sommaRedditi;
	long perdite;
	boolean detrazione_altri_redditi;
	
	/**
	 * Suffix appended to every document key read here.
	 */
	String mod1 = "00000001";

	public DatiDetrazioniLavoro(ContenutoDocumento doc, long _redditoDiRiferimento, String _quadroC, int _riga_giorni, long _sommaRedditi) {
		this(doc, _redditoDiRiferimento, _quadroC, _riga_giorni, _sommaRedditi, 0);
	}

	/**
	 * The shorter constructors leave anno_riferimento at 0, the row range at 0 and data_nascita
	 * empty. As a result, the pension age stays 0 and the under-75 bands are used.
	 */
	public DatiDetrazioniLavoro(ContenutoDocumento doc, long _redditoDiRiferimento, String _quadroC, int _riga_giorni, long _sommaRedditi, long _perdite) {
		this(doc, 0, _redditoDiRiferimento, _quadroC, _riga_giorni, 0, 0, "",_sommaRedditi, _perdite, false);
	}

	public DatiDetrazioniLavoro(ContenutoDocumento documento, int _anno_riferimento, long _redditoDiRiferimento, String _quadroC, int riga_giorni, int prima_riga_sezII, int ultima_riga_sezII, String _data_nascita, long _sommaRedditi, long _perdite, boolean _detrazione_altri_redditi) {
		this.documento=documento;
		this.anno_riferimento = _anno_riferimento;
		this.redditoDiRiferimento = _redditoDiRiferimento;
		this.quadroC=_quadroC;
		this.riga_giorni=riga_giorni;
		this.prima_riga_sezII = prima_riga_sezII;
		this.ultima_riga_sezII = ultima_riga_sezII;
		this.data_nascita = _data_nascita;
		this.sommaRedditi = _sommaRedditi;
		this.perdite = _perdite;
		this.detrazione_altri_redditi = _detrazione_altri_redditi;
	}
		
	public long calcolaDetrazioneAltriRedditi() {
		if(!detrazione_altri_redditi) {
			return 0;
		}
		double quoziente = 0d;
		long detrazione = 0;
		
		if(redditoDiRiferimento<=4800) {
			detrazione=1104;
		} else if(redditoDiRiferimento<=55000) {
			// The quotient is truncated, not rounded, to four decimals before multiplying. Income
			// 30000 gives 25000/50200 = 0.498007..., cut to 0.4980, and 1104*0.4980 = 549.79,
			// which rounds to 550.
			quoziente=(double)(55000-redditoDiRiferimento)/50200d;
			quoziente= Math.floor(quoziente*1e4)/1e4;
			detrazione=Math.round((double)1104*quoziente);
		}
		return detrazione;
	}

	public long calcolaDetrazioneAssegniConiuge() {
		DatiLavoroDipAssimilati datiLavoro = new DatiLavoroDipAssimilati(documento);
		if (!datiLavoro.presenzaAssegniConiuge(quadroC, prima_riga_sezII, ultima_riga_sezII)) {
			return 0;
		}
		long detrazione = 0;
		double quoziente = 0d;

		// Three bands: a fixed 1783 up to 7750; then 1255 plus a share of 528 that falls to zero
		// at 15000; then a share of 1255 that falls to zero at 55000.
		if(redditoDiRiferimento<=7750) {
			detrazione=1783;
		} else if(redditoDiRiferimento<=15000) {
			quoziente=(double)(15000-redditoDiRiferimento)/7250d;
			quoziente=Math.floor(quoziente*1e4)/1e4;
			detrazione=Math.round((double)1255+(double)528*quoziente);
		} else if(redditoDiRiferimento<=55000) {
			quoziente=(double)(55000-redditoDiRiferimento)/40000d;
			quoziente=Math.floor(quoziente*1e4)/1e4;
			detrazione=Math.round((double)1255*quoziente);
		}
		return detrazione;
	}
	
	public long[] calcolaDetrazioneLavoroDipendente() {		
		// Days worked are read from column 001 of the row. Zero days or zero qualifying income
		// returns two zeros.
		double giorni = documento.I(quadroC+Util.formNum(3, riga_giorni)+"001"+mod1);
		DatiLavoroDipAssimilati datiLavoro = new DatiLavoroDipAssimilati(documento);
		long redditiDetrazioneLavoroDipendente= datiLavoro.calcTotaleRedditiDetrazioniLavoro(quadroC, sommaRedditi, perdite);
		if (redditiDetrazioneLavoroDipendente==0 || giorni==0) {
			return new long[2];
		}
		
		double quoziente=0d;
		long[] detrazione=new long[2];
		if(redditoDiRiferimento<=8000) {
			detrazione[0]=Math.round((double)1880*(giorni/365));
			// Slot 1 depends on presenzaTempoDeterminato and is set only in this band.
			if(datiLavoro.presenzaTempoDeterminato(quadroC)) {
				detrazione[1]= 1380L;
			}else {
				detrazione[1]= 690L;
			}
		} else if(redditoDiRiferimento<=28000) {
			// At 20000 the quotient is 8000/20000 = 0.4, giving 978+902*0.4 = 1338.8, which a full
			// year of 365 days rounds to 1339.
			quoziente= (double)(28000-redditoDiRiferimento)/20000d;
			quoziente=Math.floor(quoziente*1e4)/1e4;
			detrazione[0]=Math.round(((double)978+(double)902*quoziente)*(giorni/365));
		} else if(redditoDiRiferimento<=55000) {
			quoziente= (double)(55000-redditoDiRiferimento)/27000d;
			quoziente=Math.floor(quoziente*1e4)/1e4;
			detrazione[0]=Math.round((double)978*quoziente*(giorni/365));
		}
		return detrazione;		
	}
	
	public long[] calcolaDetrazionePensione() {
		// Pension days come from column 002 of the same row.
		double giorni = documento.I(quadroC+Util.formNum(3, riga_giorni)+"002"+ mod1); 
		
		int eta=0;
		// The last four characters of an eight-character birth date are read as the year. Any
		// other length, or an age over 150, leaves eta at 0.
		if (data_nascita.length()==8) { 
			eta=anno_riferimento-Util.valoreInt(data_nascita.substring(4, 8));
		}
		if (eta>150) {
			eta=0;
		}
		
		DatiLavoroDipAssimilati datiLavoro = new DatiLavoroDipAssimilati(documento);
		long redditiDetrazionePensione = datiLavoro.calcTotaleRedditiDetrazioniPensione(quadroC);
		if (redditiDetrazionePensione==0 || giorni==0) {
			return new long[2];
		}
		
		//DETRAZIONE PERSONE DI ETA' INFERIORE A 75 ANNI
		double quoziente=0d;
		long[] detrazione=new long[2]; 
		// Under 75 the pension bands match those of calcolaDetrazioneAssegniConiuge; from 75 the
		// base amounts are higher and the first band ends at 8000.
		if (eta<75) {
			if(redditoDiRiferimento<=7750) {
				detrazione[0]=Math.round((double)1783*(giorni/365));
				detrazione[1]=690L;
			} else if(redditoDiRiferimento<=15000) {
				quoziente=(double)(15000-redditoDiRiferimento)/7250d;
				quoziente=Math.floor(quoziente*1e4)/1e4;
				detrazione[0]=Math.round(((double)1255+(double)528*quoziente)*(giorni/365));
			} else if(redditoDiRiferimento<=55000) {
				quoziente=(double)(55000-redditoDiRiferimento)/40000d;
				quoziente=Math.floor(quoziente*1e4)/1e4;
				detrazione[0]=Math.round((double)1255*quoziente*(giorni/365));
			}
		// DETRAZIONE PERSONE DI ETA' PARI O SUPERIORE A 75 ANNI
		} else { 
			if(redditoDiRiferimento<=8000) {
				detrazione[0]=Math.round((double)1880*(giorni/365));
				detrazione[1]=713L;
			} else if(redditoDiRiferimento<=15000) {
				quoziente=(double)(15000-redditoDiRiferimento)/7000d;
				quoziente=Math.floor(quoziente*1e4)/1e4;
				detrazione[0]=Math.round(((double)1297+(double)583*quoziente)*(giorni/365));
			} else if(redditoDiRiferimento<=55000) {
				quoziente= (double)(55000-redditoDiRiferimento)/40000d;
				quoziente=Math.floor(quoziente*1e4)/1e4;
				detrazione[0]=Math.round((double)1297*quoziente*(giorni/365));
			}
		}
		
		return detrazione;
	}
}
