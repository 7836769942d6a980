/*
 * Shared liquidation logic for IRAP production quadri: a subclass constructor assigns the six
 * SezioneProduzione fields and produzioneNetta, and liquidaComponente dereferences all of them, so
 * none may stay null. After the inherited liquidation it checks each section's production value
 * against its riporto row in the net production section, then checks the riporti total, then runs
 * liquidaCongruenza, which compares deductions and foreign production with fields of quadro IS.
 * preliquidaComponente resets the computed fields through the subclass's ripulisciCalcolati.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public abstract class QuadroIRA extends Quadro implements CostantiIRAP {
	
	// Costanti
	public static final int numeroSezioni = 6;

	// Attributi 
	protected long limiteUlterioreDeduzione;
	protected SezioneProduzione sezioneI;
	protected SezioneProduzione sezioneII;
	protected SezioneProduzione impreseForfetario;
	protected SezioneProduzione produttoriAgricoliMod1;
	protected SezioneProduzione produttoriAgricoliMod2;
	protected SezioneProduzione esercentiArti;
	protected ProduzioneNetta produzioneNetta;
		
	// Classi interne
	protected class ImpreseArt5bis extends SezioneProduzione {
		
		public ImpreseArt5bis(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
			super(d, doc, quadro, primaRiga, ultimaRiga);
		}
		
		protected void liquidaComponente() {
			String codiceRicaviArt85 = quadro + "001" + "001" + "00000001";
			long maggioriRicavi = L(quadro + "000" + "001" + "00000001");
			long ricaviArt85 = L(codiceRicaviArt85);
			// The check runs only when the maggiori ricavi field is nonzero and the section has
			// data; with ricavi on row 1 at 800 and maggiori ricavi at 1000 it raises 4606, and
			// the base liquidation follows in every case.
			if (maggioriRicavi != 0 && doc.esisteSezione(quadro, primaRiga, ultimaRiga)) {
				if (ricaviArt85 < maggioriRicavi)
					DIA(d.getInf().CONFERMA, "4606", codiceRicaviArt85, S(codiceRicaviArt85), maggioriRicavi);
			}
			super.liquidaComponente(); 
		}
		
	} // fine ImpreseArt5bis
	
	protected class EsercentiArti extends SezioneProduzione {
		
		public EsercentiArti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
			super(d, doc, quadro, primaRiga, ultimaRiga);
		}
		
		protected void liquidaComponente() {
			// Unlike ImpreseArt5bis there is no nonzero guard on maggioriCompensi, and the
			// compensi row is primaRiga, 50 in IQ, giving IQ05000100000001.
			String codiceCompensi = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
			long maggioriCompensi = L(quadro + "000" + "002" + "00000001");
			if (doc.esisteSezione(quadro, primaRiga, ultimaRiga)) {
				if (L(codiceCompensi) < maggioriCompensi)
					DIA(d.getInf().CONFERMA, "4607", codiceCompensi, S(codiceCompensi), maggioriCompensi);
			}
			super.liquidaComponente();
		}
		
	} // fine EsercentiArti
	
	// Costruttore
	public QuadroIRA(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare, 
									 long limiteUlterioreDeduzione) {
		super(d, doc, quadro, quadroDaLiquidare);
		this.limiteUlterioreDeduzione = limiteUlterioreDeduzione;
		this.d = d;
	}
  
	// Metodi
	// Ripristina "0" in tutti i codici delle indicative calcolate
  protected abstract void ripulisciCalcolati();
  
  protected void preliquidaComponente() {
  	ripulisciCalcolati(); // ripristino indicative calcolate
  }
	
	protected void liquidaComponente() {
		super.liquidaComponente();
		
		int primaRiga = produzioneNetta.getPrimaRiga();
		String codiceValoreProduzione[] = {
			sezioneI.getCodiceValoreProduzione(),
			sezioneII.getCodiceValoreProduzione(),
			impreseForfetario.getCodiceValoreProduzione(),
			produttoriAgricoliMod1.getCodiceValoreProduzione(),
			produttoriAgricoliMod2.getCodiceValoreProduzione(),
			esercentiArti.getCodiceValoreProduzione()
			};
		long recuperoDeduzioniExtr = L(quadro + "000" + "003" + "00000001");
		// A negative recupero skips the per-row checks but still takes part in the totals check
		// below.
		boolean verificaRiporto = recuperoDeduzioniExtr >= 0;
		long totRiporti = 0;
		long totSezioni = 0;
		// With primaRiga 54 the loop reads rows 54 to 59, and i - primaRiga gives array indexes 0
		// to 5, so row order and array order must match.
		for (int i = primaRiga; i < primaRiga + numeroSezioni; i++) {
			String codice = quadro + Util.formNum(3, i) + "001" + "00000001";
			long valoreProdRiporto = L(codice);
			long valueProdSezione = L(codiceValoreProduzione[i-primaRiga]);
			totRiporti += valoreProdRiporto;
			totSezioni += valueProdSezione;
			if (verificaRiporto) {
				if (valoreProdRiporto < valueProdSezione) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4603", codice, S(codice), valueProdSezione);
				} // end if
			} // end if
		} // end for
		
		// Example: sections totalling 1000 and a recupero of 200 require riporti totalling 1200,
		// otherwise 4604 is raised.
		if (totRiporti != totSezioni + recuperoDeduzioniExtr)
			DIA(d.getInf().CONFERMA, "4604", quadro + Util.formNum(3, primaRiga) + "001" + "00000001", 
					 String.valueOf(totRiporti),
					 totSezioni + L(quadro + "000" + "003" + "00000001")
					);
		
		// Under assistenza the congruence diagnostics use level 4, otherwise CONFERMA.
		liquidaCongruenza(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA); 
	} // end liquidazione quadro
	
	// Metodi template
	protected void liquidaCongruenza(int rc) {
		
		// Recupero deduzioni
		String codiceRecuperoDeduzioni = quadro + "000" + "003" + "00000001";
		// With IS014 columns 3, 5 and 6 at 500, 100 and 50 the expected recupero is 550, and any
		// other value in row 000, column 003 of this quadro raises 4612.
		long recuperoDeduzioni = evalRecuperoDeduzioni(); 
		if (L(codiceRecuperoDeduzioni) != recuperoDeduzioni) 
			DIA(rc, "4612", codiceRecuperoDeduzioni, S(codiceRecuperoDeduzioni), recuperoDeduzioni);
		
		// Deduzioni art. 11 delle sezioni confrontate con il quadro IS
		long totaleDeduzioniCalcolato = L(sezioneI.getCodiceDeduzioniArt11()) +
                                    L(sezioneII.getCodiceDeduzioniArt11()) +
		                                L(impreseForfetario.getCodiceDeduzioniArt11()) + 
		                                L(produttoriAgricoliMod1.getCodiceDeduzioniArt11()) +
		                                L(produttoriAgricoliMod2.getCodiceDeduzioniArt11()) +
		                                L(esercentiArti.getCodiceDeduzioniArt11());
		// Deductions declared in IS are column 2 of rows 1 to 3 plus column 3 of row 4; section
		// deductions above this total raise 4700.
		long totaleDeduzioniIS = L("IS00100200000001") + L("IS00200200000001") + L("IS00300200000001") + 
		                          L("IS00400300000001");
		if (totaleDeduzioniCalcolato > totaleDeduzioniIS)
		    DIA(rc, "4700", quadro, totaleDeduzioniCalcolato + "", totaleDeduzioniIS);
		
		// Competenza regionale per produzioni estere
		String codiceTotaleProduzioneEstero = produzioneNetta.getCodiceTotaleProduzioneEstero();
		// Nonzero foreign production requires a nonzero sum of IS rows 9 and 10, column 1.
		if (L(codiceTotaleProduzioneEstero) != 0)
			if (L("IS00900100000001") + L("IS01000100000001") == 0)
				DIA(rc, "4609", codiceTotaleProduzioneEstero, S(codiceTotaleProduzioneEstero));
		
		// Altre deduzioni forfetarie per lavoro dipendente
		String codiceAltreDeduzioniLavoroDip = produzioneNetta.getCodiceAltreDeduzioniLavoroDip();
		long altreDeduzioniLavoroDip = L(codiceAltreDeduzioniLavoroDip);
		// Section deductions plus the other forfetarie deductions for employees are bounded by IS
		// row 8, column 1.
		if (totaleDeduzioniCalcolato + altreDeduzioniLavoroDip > L("IS00800100000001"))
			DIA(rc, "4698", quadro, "");
		if (altreDeduzioniLavoroDip > L("IS00500200000001"))
			DIA(rc, "4650", codiceAltreDeduzioniLavoroDip, S(codiceAltreDeduzioniLavoroDip), "");	
		
	} // end liquidaCongruenza

	/**
	 * Template method; a subclass may override the recupero formula that liquidaCongruenza uses.
	 */
	protected long evalRecuperoDeduzioni() {
		return L("IS01400300000001") + L("IS01400500000001") - L("IS01400600000001");
	}

	// Altri metodi
	public long evalProduzioneNegativa() {
		return produzioneNetta.evalProduzioneNegativa();
	}
	
	public long evalProduzioneNetta() {
		// Returns the stored field value rather than recomputing it.
		return L(produzioneNetta.getCodiceProduzioneNetta());
	}
	
	public long evalProduzioneGEIE() {
		return produzioneNetta.evalProduzioneGEIE();
	}
	
	public long evalProduzioneGEIENegativa() {
		return produzioneNetta.evalProduzioneGEIENegativa();
	}
		
} // fine QuadroIRA
