package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.sezioni.DeduzioniIrap;
import it.zallavo.entrate.sfe.utility.Utility;

/**
 * Checks one quadro's per-row production against its totals row and net production, using the rows
 * primaRiga to primaRiga+numeroSezioni-1 as sections and the row right after them as totals.
 */
public class ProduzioneNetta extends Sezione implements CostantiIRAP {

	protected int numeroSezioni;
	protected long limiteDeduzioniEntro;
	protected Long limiteDeduzioniOltre;

	//Mapping deduzioni
	protected DeduzioniMapping deduzioniMap;

	/**
	 * limiteDeduzioniOltre is boxed and may be null; it is only passed on to DeduzioniIrap.
	 */
	public ProduzioneNetta(DeduzioniMapping deduzioniMap,Trace d,ContenutoDocumento doc,String quadro,int primaRiga,int ultimaRiga,int numeroSezioni,long limiteDeduzioniEntro,Long limiteDeduzioniOltre) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.deduzioniMap = deduzioniMap;
		this.numeroSezioni = numeroSezioni;
		this.limiteDeduzioniEntro = limiteDeduzioniEntro;
		this.limiteDeduzioniOltre = limiteDeduzioniOltre;
		this.d = d;
	}

	/**
	 * Ritorna il codice del totale di produzione italia
	 * @return
	 */
	public String getCodiceTotaleProduzioneItalia() {
		// Riga dei totali = prima riga + numero sezioni, colonna 001
		return new StringBuilder().append(quadro)
								  .append(Util.formNum(3,	primaRiga+numeroSezioni))
								  .append("001")
								  .append("00000001")
								  .toString();
    }

	/**
	 * Ritorna il codice della produzione netta
	 * @return
	 */
	public String getCodiceProduzioneNetta() {
		// Ultima riga della sezione, colonna 001
		return new StringBuilder().append(quadro)
								  .append(Util.formNum(3,	ultimaRiga))
								  .append("001")
								  .append("00000001")
								  .toString();
    }

	/**
	 * Ritorna la mappa dei codici dei campi relativi alle deduzioni
	 * @return
	 */
	public DeduzioniMapping getCodiciCampoDeduzioni() {
		return deduzioniMap;
	}

	/**
	 * Liquida la congruenza
	 * @param rc Severità errore
	 */
	public void liquidaCongruenza(int rc) {
		liquidaProduzioneNetta(rc);
	}

	/**
	 * Liquida il componente
	 */
	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();

		// Verifico la produzione netta
		liquidaProduzioneNetta(super.getLivelloErroreCongruenza(16));
	}



	/**
	 * Liquida la produzione netta
	 * @param rc
	 */
	private void liquidaProduzioneNetta(int rc) {
		// Produzioni
		long prodItaliaCalc = 0;
		long prodItalia = 0;
		long prodEstero = 0;
		long prod = 0;
		long totProd = 0;
		long totProdEstero = 0;
		long totProdItalia = 0;
		
		// Codice della riga principale con i totali
		int rigaTotali = primaRiga + numeroSezioni;
		
		// Codici colonna:
		// C1 = int
		// C2 = est
		// C3 = int - est

		// Deduzioni extr
		long dedExtr = 0;
		
		// Patent Box
		long dedPatent = 0;

		// Si verifica la presenza della sezione I e II
		boolean esisteSezioneI = doc.esisteSezione(quadro, 1, 11);
		boolean esisteSezioneII = doc.esisteSezione(quadro, 13, 39);
		
		// Se esiste la sezione I o la sezione II si verifica la presenza del patent box
		if(esisteSezioneI || esisteSezioneII) {
			// PATENT_BOX = CA + CB + CC + CD + CE - CF
			dedPatent = L("IS09000100000001") + L("IS09000200000001") + L("IS09000300000001") + L("IS09000400000001") + L("IS09000500000001") - L("IS09000600000001");
		}
		
		// IS089 C1 =  DE_EXTR + PATENT_BOX
		dedExtr = L("IS08900100000001") - dedPatent;

		// prima elaborazione per calcolare i totali
		int sezione = 0;
		// The sezione variable is set to 1 on every pass, so only the section 1/2 summing branch
		// below ever runs; the 3/4/5 branch never does.
		for(int i=primaRiga; i<rigaTotali; i++) {
			// Determino la sezione
			sezione = 1;

			// Example: quadro "IS" and i = 5 give "IS005", so column 003 reads field
			// "IS00500300000001".
			String codiceQuadroRiga = quadro + Util.formNum( 3, i );
 
			String codiceProdItalia = new StringBuilder().append( codiceQuadroRiga )
														 .append("003")
														 .append("00000001")
														 .toString();

			// Produzione
			prod = L(new StringBuilder().append( codiceQuadroRiga )
										.append("001")
										.append("00000001")
										.toString());

			// Column 002 is foreign production, so Italy = C1 - C2; e.g. 1000 - 300 writes 700
			// into C3.
			prodEstero = L(new StringBuilder().append( codiceQuadroRiga )
											  .append("002")
											  .append("00000001")
											  .toString());

			// Produzione italia C1 = prod(c1) - prod(c2)
			prodItaliaCalc = prod - prodEstero;
			
			// Inserisco il valore della Produzione italia calcolato
			inserisciCampo(codiceProdItalia, prodItaliaCalc);

			// Prod italia della sezione
			prodItalia = L(codiceProdItalia);

			// dedExtr is IS089 C1 minus the patent box, so the remainder decides how strict the C3
			// check is: exact when zero, C3 >= calc when positive, C3 >= calc + dedExtr when
			// negative.
			if(dedExtr==0) {
				// Se non ci sono deduzioni extr, C1 = (int-est)(c1)
				if(prodItalia != prodItaliaCalc) {
					// Imposto l'errore
					Utility.stampaErrore(1018, (new Exception()).getStackTrace()[0]);
					// All three 1018 branches report prodItaliaCalc as the expected value, even
					// when the tolerance used dedExtr.
					DIA(rc, "1018", codiceProdItalia, S(codiceProdItalia), prodItaliaCalc);
				}
			
			// Se ci sono deduzioni extr e sono maggiori di 0
			} else if(dedExtr>0){
				// Se la Produzione Italia della sezione è minore del valore calcolato
				if(prodItalia < prodItaliaCalc) {
					// Imposto l'errore
					Utility.stampaErrore(1018, (new Exception()).getStackTrace()[0]);
					DIA(rc, "1018", codiceProdItalia, S(codiceProdItalia), prodItaliaCalc);
				}
			
			// Se ci sono deduzioni extr minori di 0
			} else {
				// La Produzione Italia non può essere minore del valore calcolato più le deduzioni extr
				if(prodItalia < prodItaliaCalc+dedExtr) {
					// Imposto l'errore
					Utility.stampaErrore(1018, (new Exception()).getStackTrace()[0]);
					// Example: calc 700 and dedExtr -200 accept any C3 of 500 or more.
					DIA(rc, "1018", codiceProdItalia, S(codiceProdItalia), prodItaliaCalc);
				}
			}

			// Se la produzione estero è 0, si verifica che C3 = C1
			if(prodEstero==0 && prodItalia != prod) {
				// Imposto l'errore come bloccante
				Utility.stampaErrore(4601, (new Exception()).getStackTrace()[0]);
				// This check is always blocking, whatever rc is.
				DIA(d.getInf().BLOCCANTE_NO_BP, "4601", codiceProdItalia, S(codiceProdItalia), prod);
			}

			// Se la sezione è 3, 4 o 5 si sommano solo i valori positivi
			if(sezione == 3 || sezione == 4 || sezione == 5) {

				// Se la produzione è maggiore di 0
				if(prod > 0) {
					// Totale produzione
					totProd += prod;
				}

				// Se la produzione estero è maggiore di 0
				if(prodEstero > 0) {
					// Totale produzione estero
					totProdEstero += prodEstero;
				}
			}

			// Se la sezione è 1 o 2 e la produzione italia è >=0 ,
			// si sommano produzione estero e produzione
			if((sezione == 1 || sezione == 2) && prodItalia >= 0) {
				// Rows whose Italy value is negative add nothing to totProd or totProdEstero; both
				// are only accumulated, never read afterwards.
				totProdEstero += prodEstero;
				totProd += prod;
			}
			
			// Se la produzione italia è maggiore di 0
			if(prodItalia > 0) {
				// Si somma al totale della produzione italia
				totProdItalia += prodItalia;
			}
		}
		
		String codiceQuadroRiga = quadro + Util.formNum( 3, rigaTotali );
		String produzioneTotale = new StringBuilder().append( codiceQuadroRiga )
				 								     .append("001")
				 								     .append("00000001")
				 								     .toString();
		// The totals row C1 is filled with the sum of positive Italy values only. Example: rows
		// 700, -100, 300 give 1000.
		inserisciCampo(produzioneTotale, totProdItalia);

		// Verifico che i codici tot produzione siano uguali a quelli calcolati nelle sezioni
		if(L(produzioneTotale) != totProdItalia) {
			Utility.stampaErrore(1018, (new Exception()).getStackTrace()[0]);
			// Reported as blocking, independent of rc.
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", produzioneTotale, S(produzioneTotale), totProdItalia);
		}
		
		// Deduzioni lavoro
		DeduzioniIrap deduzioni = getLiquidatoreDeduzioni(
			rc, 
			deduzioniMap, 
			rigaTotali,
			limiteDeduzioniEntro,
			limiteDeduzioniOltre
		);
		
		// Valuto i codici
		deduzioni.liquida();
		
		// Calcolo la produzione netta
		long produzioneNettaCalc = L(produzioneTotale) - deduzioni.getTotaleDeduzioni();

		// Valore della produzione netta calcolata se positivo
		produzioneNettaCalc = getValoreSePositivo(produzioneNettaCalc);
		
		// Codice della produzione netta
		String codiceProduzioneNetta = getCodiceProduzioneNetta();
		
		// Scrivo il valore della produzione netta calcolato
		inserisciCampo(codiceProduzioneNetta, produzioneNettaCalc);

		// Produzione netta inserita dall'utente
		long produzioneNetta = L(codiceProduzioneNetta);

		// Se la produzione netta non corrisponde a quella inserita dall'utente
		if(produzioneNetta != produzioneNettaCalc) {
			// Imposto l'errore bloccante
			Utility.stampaErrore(1018, (new Exception()).getStackTrace()[0]);
			// Net production is clamped at zero before the comparison, so a user value of 0
			// matches whenever deductions exceed the total.
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceProduzioneNetta, S(codiceProduzioneNetta), produzioneNettaCalc);
		}
		
	}

	/**
	 * Valuta il totale di produzione negativa per il righe della produzione
	 * @return Total di produzione negativa
	 */
	public long evalProduzioneNegativa() {
		// valore totale della produzione negativa
		long produzioneNegativa = 0;

		// Only the row range is scanned; the totals row is excluded.
		long prodItalia = 0;

		// Verifico se il codice riga della produzione italia è <0
		for(int i=primaRiga; i<primaRiga+numeroSezioni; i++) {

			prodItalia = L(new StringBuilder().append( quadro )
											  .append(Util.formNum(3, i))
											  .append("003")
											  .append("00000001")
											  .toString());
			
			// Se il valore della produzione è negativo lo si somma
			if(prodItalia<0) {
				// The result is zero or negative and is never clamped.
				produzioneNegativa+=prodItalia;
			}
		}

		return produzioneNegativa;
	}

	/**
	 * Ritorna l'istanza del liquidatore delle deduzioni della produzione netta
	 * @param rc Severità errore
	 * @param deduzioniMapping Mapping delle deduzioni
	 * @param rigaTotale Riga corrispondente alla riga del totale della produzione
	 * @param limiteUlterioreDeduzioneEntro Limite massimo di deduzione entro per il lavoro alle dipendenze
	 * @param limiteUlterioreDeduzioneOltre Limite massimo di deduzione oltre per il lavoro alle dipendenze
	 * @return Istanza del liquidatore delle deduzioni
	 */
	protected DeduzioniIrap getLiquidatoreDeduzioni(
		int rc,
		DeduzioniMapping deduzioniMapping,
		int rigaTotale,
		long limiteUlterioreDeduzioneEntro,
		Long limiteUlterioreDeduzioneOltre
	) {
		DeduzioniIrap deduzioni = new DeduzioniIrap(
			rc, 
			deduzioniMapping, 
			d, 
			doc, 
			quadro, 
			rigaTotale,
			limiteUlterioreDeduzioneEntro,
			limiteUlterioreDeduzioneOltre
		);
		return deduzioni;
	}
}
