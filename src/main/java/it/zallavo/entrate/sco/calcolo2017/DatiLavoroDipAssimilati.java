package it.zallavo.entrate.sco.calcolo2017;

import it.zallavo.entrate.sco.calcolo2017.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * <p> Classe DatiLavoroDipAssimilati: calcolo quadro C e relativi totali pensioni </P>
 */
public class DatiLavoroDipAssimilati implements RedditiLavoro {
	
	private ContenutoDocumento documento = null;
			
	public DatiLavoroDipAssimilati(ContenutoDocumento documento) {
		this.documento = documento;
	}
	
	
	/**
	 * Calcolo del totale degli importi dei redditi (colonna 003) dei righi 1-3 nella sezione I
	 * 
	 * @param String quadroC: identificativo del quadro C corrente
	 * @return long: totale redditi della sezione I
	 */
	public long calcTotaleRedditiSezI( String quadroC) {
		int numMaxMod = this.documento.dich.maxModuliDaQuadro( quadroC );
		long retValue = 0;

		for (int indmod = 1; indmod <= numMaxMod; indmod++){
			
			for (int indriga = 1;indriga <=3; indriga++){
				// Field keys are built as quadro + 3-digit rigo + 3-digit colonna + 8-digit
				// modulo. For example, rigo 2, colonna 003 of modulo 1 is quadroC + "002" + "003"
				// + "00000001". Every module from 1 to maxModuliDaQuadro is summed.
				retValue += this.documento.L( quadroC + Util.formNum(3, indriga) + "003" + Util.formNum( 8, indmod ) );
			}	
		}
		return retValue;
	}
	
	/**
	 * Calcolo del totale degli importi dei redditi da pensioni con I001=[1] nei quadri C
	 * 
	 * @param String quadroC: identificativo del quadro C corrente
	 * @return long: totale redditi da pensioni
	 */
	public long calcTotaleRedditiPensioni( String quadroC) {
		
		int numMaxMod = this.documento.dich.maxModuliDaQuadro( quadroC);
		long retValue = 0;

		for (int indmod = 1; indmod <= numMaxMod; indmod++){
			String mioModello = Util.formNum( 8, indmod );
			
			for (int indriga = 1; indriga <= 3; indriga++){
				String miaRiga = Util.formNum(3, indriga);
				
				int tipoReddito = this.documento.I( quadroC + miaRiga + "001" + mioModello );
				if (tipoReddito == 1) {
					retValue += this.documento.L( quadroC + miaRiga + "003" + mioModello );
				}
			}
		}	
		return retValue;
	}

	/**
	 * Calcolo del totale degli importi dei redditi con I001=[3] nei quadri C
	 * 
	 * @param String quadroC : identificativo del quadro C corrente
	 * @return long: totale redditi LSU
	 */
	public long calcTotaleRedditiLsu( String quadroC ) {
		
		int numMaxMod = this.documento.dich.maxModuliDaQuadro( quadroC );
		long retValue = 0;

		for (int indmod = 1; indmod <= numMaxMod; indmod++){
			String mioModello = Util.formNum( 8, indmod );
			
			for (int indriga = 1; indriga <= 3; indriga++){
				String miaRiga = Util.formNum(3, indriga);
				int tipoReddito = this.documento.I( quadroC + miaRiga + "001" + mioModello );
				if (tipoReddito == 3) {
					retValue += this.documento.L( quadroC + miaRiga + "003" + mioModello );
				}
			}
		}
		return retValue;
	}
	
	/**
	 * Calcolo del totale degli importi dei redditi (colonna 002) nei righi indicati
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @param int: primaRiga primo rigo della parte della sezione II
	 * @param int: ultimaRiga ultimo rigo della parte della sezione II
	 * @return long: totale redditi dei righi indicati
	 */
	public long calcTotaleRedditiSezII( String quadroC, int primaRiga, int ultimaRiga) {
		
		int numMaxMod = this.documento.dich.maxModuliDaQuadro(quadroC);
		long retValue = 0;

		for (int indmod = 1; indmod <= numMaxMod; indmod++){
			
			for (int indriga = primaRiga;indriga <= ultimaRiga; indriga++){
				retValue +=  this.documento.L( quadroC + Util.formNum(3, indriga) + "002" + Util.formNum(8, indmod) );
			}
		}
		return retValue;
	}
	
	/**
	 * Calcolo del totale degli importi dei redditi da frontalieri con I001=[4] nei quadri C
	 * 
	 * @param String quadroC: identificativo del quadro C corrente
	 * @return long: totale redditi frontalieri
	 */
	public long calcTotaleRedditiFrontalieri( String quadroC) {
		
		int numMaxMod = this.documento.dich.maxModuliDaQuadro( quadroC);
		long retValue = 0;

		for (int indmod = 1; indmod <= numMaxMod; indmod++){
			String modello = Util.formNum(8, indmod);
			
			for (int indriga = 1; indriga <= 3; indriga++){
				String quadroRiga = quadroC + Util.formNum(3, indriga);
				
				// Here the type code is read with L rather than I, unlike the other type checks,
				// and compared with 4.
				if (this.documento.L(quadroRiga + "001" + modello) == 4) {
					retValue += this.documento.L(quadroRiga + "003" + modello);
				}
			}
		}
		// deduzione 7.500
		retValue -= 7500;
		if (retValue < 0)
			retValue = 0;
		
		return retValue;
	}

	/**
	 * Calcolo del totale degli importi sulla imposta sostitutiva
	 * 
	 * @param String quadroC: identificativo del quadro C corrente
	 * @return long: importo totale imposta sostitutiva
	 */
	public long calcTotaleImportiImpostaSostitutiva( String quadroC) {

		int numMaxMod = this.documento.dich.maxModuliDaQuadro( quadroC);
		long retValue = 0;

		for (int indmod = 1; indmod <= numMaxMod; indmod++){
			String modello = Util.formNum( 8, indmod );
			// Only rigo 4 is read, one value per module.
			retValue += this.documento.L( quadroC + Util.formNum(3, 4) + "003" + modello );
		}	
		return retValue;
	}
	
	/**
	 * Calcolo del totale degli importi delle ritenute sulla imposta sostitutiva
	 * 
	 * @param String quadroC: identificativo del quadro C corrente
	 * @return long: ritenute totale imposta sostitutiva
	 */
	public long calcTotaleRitenuteImpostaSostitutiva( String quadroC) {

		int numMaxMod = this.documento.dich.maxModuliDaQuadro( quadroC );
		long retValue = 0;

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum( 8, indmod );
			// Column 004 of the same rigo 4 that calcTotaleImportiImpostaSostitutiva reads in
			// column 003.
			retValue += this.documento.L( quadroC + Util.formNum(3, 4) + "004" + modello );
		}
		return retValue;
	}
	
	/**
	 * Calcolo del totale redditi pensioni del campione al netto della quota di esenzione nei quadri C
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @return long: reddito pensione
	 */
	public long calcTotaleRedditiPensioneCampione( String quadroC) {
		
		// calcolo del totale redditi da pensioni del campione
		long redditiPensione = calcTotalePensioneCampione( quadroC );
		
		// calcolo dell'eventuale quota esenzione da pensioni
		long quotaEsenzionePensione = 6700 - calcQuotaEsenzioneLavoroCampione( quadroC);
		
		// pensioni del campione al netto della quota di esenzione
		redditiPensione -= quotaEsenzionePensione;
		
		// The result is floored at zero, so an exemption share larger than the pension total never
		// produces a negative income.
		if( redditiPensione < 0) {
			redditiPensione = 0;
		}
		return redditiPensione;
	}

	/**
	 * Calcolo del totale degli importi dei redditi da lavoro del campione al netto della quota di esenzione nei quadri C
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @return long: reddito lavoro
	 */
	public long calcTotaleRedditiLavoroCampione( String quadroC) {
		
		// calcolo del totale redditi da lavoro del campione
		long redditiLavoro = calcTotaleLavoroCampione( quadroC );

		// calcolo dell'eventuale quota di esenzione da lavoro
		long quotaEsenzioneLavoro = calcQuotaEsenzioneLavoroCampione( quadroC, redditiLavoro);
		
		// lavoro del campione al netto della quota di esenzione
		redditiLavoro -= quotaEsenzioneLavoro;
		
		// As with pensions, the lavoro total minus its share of 6700 is floored at zero.
		if( redditiLavoro < 0) {
			redditiLavoro = 0;
		}
		return redditiLavoro;
	}
	
	/**
	 * Individuazione della presenza di redditi da frontalieri (I001=[4]) in tutti i quadri C
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @return boolean: presenza di redditi frontalieri
	 */
	public boolean presenzaFrontalieri( String quadroC) {
		
		int numMaxMod = this.documento.dich.maxModuliDaQuadro( quadroC);

		// controllo presenza redditi frontalieri
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum( 8, indmod );
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum( 3, indriga );
				int tipoReddito = this.documento.I( quadroC + miaRiga + "001" + mioModello );
						
				if (tipoReddito == 4) {
					return true;
				}
			}
		}		
		return false;
	}
	
	/**
	 * Calcolo del totale degli importi dei redditi da lavoro del campione lordi nei quadri C
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @return long: totale redditi lavoro campione
	 */
	public long calcTotaleLavoroCampione( String quadroC) {
		
		int numMaxMod = this.documento.dich.maxModuliDaQuadro( quadroC);
		long redditiLavoro = 0;

		// controllo presenza importi redditi del campione (lordi)
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum( 8, indmod );
			for (int indriga = 1; indriga <= 3; indriga++) {
				String quadroRiga = quadroC + Util.formNum(3, indriga);
				if (this.documento.I( quadroRiga + "001" + modello) == 5) {
					redditiLavoro += this.documento.L( quadroRiga + "003" + modello );
				}
			}
		}		
		return redditiLavoro;
	}
	
	/**
	 * Calcolo del totale degli importi delle pensioni del campione lorde nei quadri C
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @return long: totale pensioni campione
	 */
	public long calcTotalePensioneCampione( String quadroC ) {

		int numMaxMod = this.documento.dich.maxModuliDaQuadro( quadroC);
		long redditiPensione = 0;

		// controllo presenza importi pensioni del campione (lorde)
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modello = Util.formNum( 8, indmod );
			for (int indriga = 1; indriga <= 3; indriga++) {
				String quadroRiga = quadroC + Util.formNum(3, indriga);
				if (this.documento.I( quadroRiga + "001" + modello ) == 6) {
					redditiPensione += this.documento.L( quadroRiga + "003" + modello );
				}
			}
		}		
		return redditiPensione;
	}	
	
	/**
	 * Calcolo della quota di esenzione per la distribuzione pro rata
	 * degli 6700 euro di esenzione fra il lavoro e la pensione del campione 
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @param long: redditiLavoroCampione totale redditi lavoro del campione
	 * @return long: quota da esentare da lavoro
	 */
	private long calcQuotaEsenzioneLavoroCampione( String quadroC, long redditiLavoroCampione ) {
		
		long redditiPensione = calcTotalePensioneCampione( quadroC );
		// quota percentuale del lavoro
		double percEsenzioneLavoro = (double) redditiLavoroCampione / 
			( redditiLavoroCampione + redditiPensione );
		// quota da applicare
		return Math.round( percEsenzioneLavoro * 6700 );
	}
	
	/**
	 * Calcolo della quota di esenzione per la distribuzione pro rata
	 * degli 6700 euro di esenzione fra il lavoro e la pensione del campione 
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @return long: quota da esentare da lavoro
	 */
	private long calcQuotaEsenzioneLavoroCampione( String quadroC ) {
		// The lavoro total is recomputed here, so callers with the total already at hand should
		// use the two-argument overload.
		return calcQuotaEsenzioneLavoroCampione( quadroC, calcTotaleLavoroCampione( quadroC ) );
	}
	
	/**
	 * Calcolo del totale del reddito esente (rigo 14, colonna 004) nei quadri C
	 *
	 * @param String: quadroC identificativo del quadro C corrente
	 * @return long: quota di reddito esente da tassazione
	 */
	public long calcTotaleRedditoEsente( String quadroC ) {
		
		int numMaxMod = this.documento.dich.maxModuliDaQuadro( quadroC);
		long retValue = 0;
	
		for (int indmod = 1; indmod <= numMaxMod; indmod++){
			retValue += this.documento.L( quadroC + Util.formNum( 3, 14 ) + "004" + Util.formNum( 8, indmod ) );
		}	
		return retValue;
	}
	
	/**
	 * Individuazione della presenza di redditi derivanti da lavoro dipendente a tempo determinato
	 * su tutti i quadri C 
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @return boolean: true se reddito a tempo determinato
	 */
	public boolean presenzaTempoDeterminato( String quadroC ) {
		
		// Module count comes from getMaxModulo here, whereas the sums use dich.maxModuliDaQuadro.
		int numMaxMod = this.documento.getMaxModulo( quadroC );
		
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum( 8, indmod );
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum( 3, indriga );
				// This reads column 002 of righi 1-3, not the type column 001. A value of 2 in any
				// module counts as presence.
				int lavTempoDeterminato = this.documento.I( quadroC + miaRiga + "002" + mioModello );
				if (lavTempoDeterminato == 2) {
					return true;
				}
			}
		}		
		return false;
	}
	
	/**
	 * Individuazione della presenza di assegni periodici con I001=[1]
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @param int: primaRiga primo rigo della parte della sezione II
	 * @param int: ultimaRiga ultimo rigo della parte della sezione II
	 * @return boolean: true se presenza di assegni di coniuge
	 */
	public boolean presenzaAssegniConiuge( String quadroC, int primaRiga, int ultimaRiga ) {
		
		int numMaxMod = this.documento.getMaxModulo( quadroC );
		
		// controllo se sono indicati redditi derivanti da assegni periodici del coniuge
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				
				// Unlike calcTotaleRedditiSezII, only the type column 001 is checked, and the scan
				// stops at the first match.
				if (this.documento.I(quadroC + miaRiga + "001" + mioModello) == 1 ) {
					return true;
				}
			}
		}		
		return false;
	}
	
	/**
	 * Calcolo totale redditi delle detrazioni da lavoro nei quadri C
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @param long: sommaRedditi totale dei redditi imponibili
	 * @return long: totale redditi da lavoro al netto di esenzioni/quote
	 */
	public long calcTotaleRedditiDetrazioniLavoro( String quadroC, long sommaRedditi ) {
		return calcTotaleRedditiDetrazioniLavoro(quadroC, sommaRedditi, 0);
	}
	
	/**
	 * Calcolo totale redditi delle detrazioni da lavoro nei quadri C
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @param long: sommaRedditi totale dei redditi imponibili
	 * @param long: perdite
	 * @return long: totale redditi da lavoro al netto di esenzioni/quote
	 */
	public long calcTotaleRedditiDetrazioniLavoro( String quadroC, long sommaRedditi, long perdite) {
		// Lavoro already includes frontalieri net of their 7500 deduction. Campione lavoro is
		// added only when campione income of type 5 or 6 exists. LSU income is added only when
		// lsuConcorre allows it.
		long retValue = calcTotaleRedditiLavoro( quadroC ) + calcTotaleRedditiFrontalieri( quadroC );
		if( this.presenzaRedditiCampione( quadroC) ) {
			retValue += calcTotaleRedditiLavoroCampione( quadroC );
		}
		
		long totaleRedditiLsu = calcTotaleRedditiLsu( quadroC );
		// sommaRedditi is expected to already include the LSU income, since lsuConcorre subtracts
		// it again.
		if( lsuConcorre( sommaRedditi, perdite, totaleRedditiLsu ) )	
			retValue += totaleRedditiLsu; 

		return retValue;
	}
	
	/**
	 * Calcolo totale redditi delle detrazioni da pensioni nei quadri C
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @return long: totale redditi da pensioni al netto di esenzioni/quote
	 */
	public long calcTotaleRedditiDetrazioniPensione( String quadroC  ) {
		long retValue = calcTotaleRedditiPensioni( quadroC );
		if( this.presenzaRedditiCampione( quadroC) ) {
			// Campione pensions net of their share of the 6700 exemption are added only if
			// campione income is present.
			retValue += calcTotaleRedditiPensioneCampione( quadroC );
		}
		return retValue;
	}
	
	/**
	 * Calcolo del totale degli importi dei redditi con I001=[2] nei quadri C
	 * 
	 * @param String: quadroC identificativo del quadro C corrente
	 * @return long: totale redditi da lavoro
	 */
	public long calcTotaleRedditiLavoro( String quadroC ) {
		
		int numMaxMod = this.documento.dich.maxModuliDaQuadro( quadroC);
		long retValue = 0;

		for (int indmod = 1; indmod <= numMaxMod; indmod++){
			String mioModello = Util.formNum( 8, indmod );
			
			for (int indriga = 1; indriga <= 3; indriga++){
				String miaRiga = Util.formNum(3, indriga);
				int tipoReddito = this.documento.I( quadroC + miaRiga + "001" + mioModello );
					
				if (tipoReddito == 2) {
					retValue += this.documento.L( quadroC + miaRiga + "003" + mioModello );
				}
			}
		}
		return retValue;
	}
	
		
	/**
	 * Valuta la necessità di includere lo stipendio LSU nel lavoro dipendente
	 * in base alla somma dei redditi al netto del reddito LSU
	 * 
	 * @param sommaRedditi : somma dei redditi
	 * @param redditoLsu : totale redditi LSU (solo lavoro)
	 * @return boolean: vero se i redditi di LSU concorrono a detrarre tramite reddito da lav. dip.
	 */
	public boolean lsuConcorre( long sommaRedditi, long redditoLsu) {
		return lsuConcorre( sommaRedditi, 0 , redditoLsu );
	}
	
	/**
	 * Valuta la necessità di includere lo stipendio LSU nel lavoro dipendente
	 * in base alla somma dei redditi al netto del reddito LSU
	 * 
	 * @param sommaRedditi : somma dei redditi
	 * @param perdite : perdite
	 * @param redditoLsu : totale redditi LSU (solo lavoro)
	 * @return boolean: vero se i redditi di LSU concorrono a detrarre tramite reddito da lav. dip.
	 */
	public boolean lsuConcorre( long sommaRedditi, long perdite, long redditoLsu) {
		// Any positive loss makes LSU income count, whatever the other incomes are.
		if ( perdite > 0 )
			return true;
	
		// Strictly greater: other income of exactly 9296 does not let LSU income count. For
		// example, sommaRedditi 15000 with 6000 of LSU gives 9000, so the result is false.
		if( sommaRedditi - redditoLsu  > 9296 ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Valuta la necessità di includere lo stipendio LSU nel lavoro dipendente
	 * in base alla somma dei redditi al netto del reddito LSU
	 * 
	 * @param sommaRedditi : somma dei redditi
	 * @param quadroC : identificativo del quadro C corrente
	 * @return boolean: vero se i redditi di LSU concorrono a detrarre tramite reddito da lav. dip.
	 */
	public boolean lsuConcorre( long sommaRedditi, String quadroC) {
		// The loss-free overload is used, so perdite counts as zero here.
		return lsuConcorre( sommaRedditi, calcTotaleRedditiLsu( quadroC ) );
	}
	/**
	 * Presenza di qualsiasi tipo di reddito tranne le pensioni (tipo 1) e le pensioni del campione (tipo 6)
	 * 
	 * @param String quadroC: identificativo del quadro C corrente
	 * @return boolean: presenza di altri redditi che non siano pensioni
	 */
	public boolean presenzaRedditiDaLavoro ( String quadroC ) {
		
		// controllo presenza di redditi diversi da pensioni e pensioni del campione
		int numMaxMod = this.documento.getMaxModulo( quadroC );
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum( 8, indmod );
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum( 3, indriga );
				int tipoReddito = this.documento.I( quadroC + miaRiga + "001" + mioModello );
							
				// Zero or negative codes, read for empty rows, are not counted as income. Only
				// types 1 and 6 are excluded.
				if ((tipoReddito > 0) && (tipoReddito != 1) && (tipoReddito != 6)) {
					return true;
				}
			}
		}
		return false;
	}
		
	/**
	 * Presenza di qualsiasi tipo di reddito concernente il campione: tipo 5 o 6
	 * 
	 * @param String quadroC: identificativo del quadro C corrente
	 * @return boolean: vero se presenti redditi di lavoro o pensioni del campione
	 */
	public boolean presenzaRedditiCampione (String quadroC) {
		
		// controllo presenza di redditi del campione
		int numMaxMod = this.documento.getMaxModulo(quadroC);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 3; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				int tipoReddito = this.documento.I(quadroC + miaRiga + "001" + mioModello);
							
				// Type 5 is campione lavoro and type 6 is campione pensione, the same codes summed
				// by calcTotaleLavoroCampione and calcTotalePensioneCampione.
				if ((tipoReddito > 0) && ((tipoReddito == 5)|| (tipoReddito == 6))) {
					return true;
				}
			}
		}
		return false;
	}
	
}
