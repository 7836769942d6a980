package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.sco.calcolo2017.DatiDetrazioniLavoro;
import it.zallavo.entrate.sco.calcolo2017.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DetrazioniLavoro extends Sezione {
	
	DatiDetrazioniLavoro ddl;
	boolean detrazione_altri_redditi = false;
	boolean pensione = false;
	boolean dipendente = false;
	boolean soloLSU = false;
	boolean lavoroDeterminato = false;
	boolean assegniConiuge = false;
	boolean is730 = true;
	String colonna;
	
	/**
	 * Full field codes: quadro, three-digit row, three-digit column and module 00000001.
	 * codice_casella_assimilati is set only by the constructor without a column, and it is read
	 * only when is730 is false.
	 */
	String codice_lavoro_dipendente;
	String codice_pensione;
	String codice_casella_assimilati;
	String codice_assimilati;
	
	String quadroC;
	int prima_riga_sezII;
	int ultima_riga_sezII;

	public DetrazioniLavoro(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,
			long _redditoDiRiferimento, String _quadroC, int _riga_giorni,
			int _prima_riga_sezII, int _ultima_riga_sezII, String _data_nascita,
			long _sommaRedditi, long _perdite, boolean _detrazione_altri_redditi) {
		this(d, doc, quadro, primaRiga, _redditoDiRiferimento, _quadroC, _riga_giorni,
				_prima_riga_sezII, _ultima_riga_sezII, _data_nascita,
				_sommaRedditi, _perdite, _detrazione_altri_redditi, 1);
		is730 = false;
		
		// The codes are set here, after delegation, because the two public constructors use
		// different layouts.
		codice_lavoro_dipendente = quadro+Util.formNum(3, primaRiga)+"001"+"00000001";
		codice_pensione = quadro+Util.formNum(3, primaRiga)+"002"+"00000001";
		codice_casella_assimilati = quadro+Util.formNum(3, primaRiga)+"003"+"00000001";
		codice_assimilati = quadro+Util.formNum(3, primaRiga)+"004"+"00000001";
	}
	
	public DetrazioniLavoro(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,
			long _redditoDiRiferimento, String _quadroC, int _riga_giorni,
			int _prima_riga_sezII, int _ultima_riga_sezII, String _data_nascita,
			long _sommaRedditi, boolean _detrazione_altri_redditi, int _colonna) {
		// On this path losses are passed to the calculator as 0.
		this(d, doc, quadro, primaRiga, _redditoDiRiferimento, _quadroC, _riga_giorni,
				_prima_riga_sezII, _ultima_riga_sezII, _data_nascita,
				_sommaRedditi, 0, _detrazione_altri_redditi, _colonna);
		
		// colonna was already padded to three digits by the private constructor; for example,
		// column 1 and primaRiga 10 give rows 010, 011 and 012 in column 001.
		codice_lavoro_dipendente = quadro+Util.formNum(3, primaRiga)+colonna+"00000001";
		codice_pensione = quadro+Util.formNum(3, primaRiga+1)+colonna+"00000001";
		codice_assimilati = quadro+Util.formNum(3, primaRiga+2)+colonna+"00000001";
	}

	private DetrazioniLavoro(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,
			long _redditoDiRiferimento, String _quadroC, int _riga_giorni,
			int _prima_riga_sezII, int _ultima_riga_sezII, String _data_nascita,
			long _sommaRedditi, long _perdite, boolean _detrazione_altri_redditi, int _colonna
			 ) {
		super(d, doc, quadro);
		this.primaRiga = primaRiga;
		quadroC = _quadroC;
		prima_riga_sezII = _prima_riga_sezII;
		ultima_riga_sezII = _ultima_riga_sezII;
		detrazione_altri_redditi = _detrazione_altri_redditi;
		colonna = Util.formNum(3, _colonna);
		ddl = new DatiDetrazioniLavoro(doc, d.getInf().getAnnoRiferimento(), _redditoDiRiferimento,
				_quadroC, _riga_giorni,	_prima_riga_sezII, _ultima_riga_sezII,
				_data_nascita, _sommaRedditi, _perdite, _detrazione_altri_redditi);
	}	
	
	@Override
	protected void liquidaComponente(){
		
		int casellaConiuge = 0;
		long[] detrazione_lavoro_dipendente = ddl.calcolaDetrazioneLavoroDipendente();
		long[] detrazione_pensione = ddl.calcolaDetrazionePensione();
		// Compares the larger minimum deduction against the sum of the day-prorated deductions;
		// only one of the two is kept.
		long detrazione_minima_piu_favorevole = Math.max(detrazione_lavoro_dipendente[1],
				detrazione_pensione[1] );
		long detrazione_rapportata_giorni = detrazione_lavoro_dipendente[0] + detrazione_pensione[0];
		long detrazioneLavoroDipendente = 0, detrazionePensione = 0;
		// For example, employment {500, 690} and pension {200, 713}: the larger minimum 713
		// exceeds 500+200=700, so only the pension minimum 713 is kept.
		if( detrazione_minima_piu_favorevole > detrazione_rapportata_giorni ) {
			// On a tie, the employment deduction wins and the pension deduction stays 0.
			if( detrazione_lavoro_dipendente[1] >= detrazione_pensione[1] ) {
				detrazioneLavoroDipendente = detrazione_lavoro_dipendente[1];
			}
			else detrazionePensione = detrazione_pensione[1];
		}
		else {
			detrazioneLavoroDipendente = detrazione_lavoro_dipendente[0];
			detrazionePensione = detrazione_pensione[0];
		}
		long detrazionelavDipPens = detrazioneLavoroDipendente + detrazionePensione;
		long detrazione_redditi_assimilati = ddl.calcolaDetrazioneAltriRedditi();
		long detrazione_assegni_coniuge = ddl.calcolaDetrazioneAssegniConiuge();
		// The three branches keep only the largest of the employment-plus-pension, other-income
		// and spouse-allowance deductions. Ties favour employment-plus-pension, then other income.
		if( detrazionelavDipPens >= detrazione_redditi_assimilati && 
				detrazionelavDipPens >= detrazione_assegni_coniuge ) {
			detrazione_redditi_assimilati = 0;
			detrazione_assegni_coniuge = 0;
		}
		// The three conditions exclude one another and together cover every case, so exactly one
		// branch runs and only one group keeps its value.
		if( detrazione_redditi_assimilati > detrazionelavDipPens && 
				detrazione_redditi_assimilati >= detrazione_assegni_coniuge ) {
			detrazioneLavoroDipendente = 0;
			detrazionePensione = 0;
			detrazione_assegni_coniuge = 0;
		}
		if( detrazione_assegni_coniuge > detrazionelavDipPens && 
				detrazione_assegni_coniuge > detrazione_redditi_assimilati) {
			detrazioneLavoroDipendente = 0;
			detrazionePensione = 0;
			detrazione_redditi_assimilati = 0;
			// Marks the box that tells the spouse-allowance deduction was chosen; it is checked
			// only outside the 730 form.
			casellaConiuge = 1;
		}
		
		boolean esisteSezI = false;
		DatiLavoroDipAssimilati datiLavoro = new DatiLavoroDipAssimilati(doc);
		// In the 730 mode esisteSezI stays false, but every check that reads it is also gated by
		// !is730.
		if (!is730 ) {
			esisteSezI = datiLavoro.calcTotaleRedditiSezI(quadroC) > 0;
		}
		
		// Allows a gap of one unit in the amount checks; the box check below compares exactly.
		int tolleranza = 1;

		String codice = codice_lavoro_dipendente;
		long calcolato = detrazioneLavoroDipendente;
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);
		
		if (!is730 && L(codice) >0 && !esisteSezI )
			DIA(d.getInf().BLOCCANTE_NO_BP, "1840", codice, S(codice));
		
		codice = codice_pensione;
		calcolato = detrazionePensione;
			
		inserisciCampo( codice, calcolato );
		controllaMoltiplicazione( codice, calcolato, d.getInf().CONFERMA, tolleranza);
		
		if (!is730 && L(codice) > 0 && !esisteSezI )
			DIA(d.getInf().BLOCCANTE_NO_BP, "1840", codice, S(codice));
		
		if (!is730) {
			// The Section II check uses the Section II rows of the employment income form.
			boolean esisteSezII = datiLavoro.calcTotaleRedditiSezII(quadroC, prima_riga_sezII, ultima_riga_sezII) > 0;
			
			codice = codice_casella_assimilati;
			calcolato = casellaConiuge;
			
			inserisciCampo( codice, calcolato);
			int rcAppo = d.getInf().CONFERMA;
			// Without Section II income a mismatched box is raised from a confirmation to a
			// blocking message.
			if( !esisteSezII )
				rcAppo = d.getInf().BLOCCANTE_NO_BP;
			if ( L(codice) != calcolato )
				DIA(rcAppo, "1019", codice, S(codice), calcolato);
		}
		
		codice = codice_assimilati;
		// After the selection at most one of these two addends is non-zero, so the field holds
		// whichever of them was kept.
		calcolato = detrazione_redditi_assimilati + detrazione_assegni_coniuge;
		
		inserisciCampo( codice, calcolato);
		int rcAppo = d.getInf().CONFERMA;
		// Outside the 730 form, a difference becomes blocking unless deduction on other income is
		// allowed.
		if( !is730  && !detrazione_altri_redditi )
			rcAppo = d.getInf().BLOCCANTE_NO_BP;
		
		controllaMoltiplicazione( codice, calcolato, rcAppo, tolleranza);
	}
}
