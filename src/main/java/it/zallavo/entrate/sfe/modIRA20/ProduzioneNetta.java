package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.sezioni.DeduzioniIrap;

/**
 * Sezione di liquidazione della produzione Netta
 * */
public class ProduzioneNetta extends Sezione implements CostantiIRAP {



	protected DeduzioniMapping deduzioniMap;
	protected int numeroSezioni;
	protected long limiteDeduzioniEntro;
	protected Long limiteDeduzioniOltre;


	/**
	 * 
	 * @param deduzioniMap I codici dei campi dove sono indicate le varie deduzioni
	 * @param d
	 * @param doc
	 * @param quadro
	 * @param primaRiga
	 * @param ultimaRiga
	 * @param numeroSezioni Il numero delle sezioni utilizzate (quadro fixed)
	 * @param limiteDeduzioniEntro Il limite entro cui sono ammesse tutte le deduzioni
	 * @param limiteDeduzioniOltre Il limite per il quale si possono ammettere alcune deduzioni
	 */
	public ProduzioneNetta(DeduzioniMapping deduzioniMap, Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, int numeroSezioni, long limiteDeduzioniEntro, Long limiteDeduzioniOltre) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.deduzioniMap = deduzioniMap;
		this.numeroSezioni = numeroSezioni;
		this.limiteDeduzioniEntro = limiteDeduzioniEntro;
		this.limiteDeduzioniOltre = limiteDeduzioniOltre;
		this.d = d;
	}
	
	public String getCodiceTotaleProduzioneItalia() {
		return quadro+Util.formNum(3, primaRiga+ numeroSezioni)+"001" + "00000001";
	}


	public String getCodiceProduzioneNetta() {
		return quadro+Util.formNum(3, ultimaRiga)+"001" + "00000001";
	}
	/**
	 * Restituisce l'oggetto di mappatura dei campi delle deduzioni
	 * @return
	 */
	public DeduzioniMapping getCodiciCampoDeduzioni(){
		return deduzioniMap;
	}
	
	public void liquidaCongruenza(int rc) {
		liquidaProduzioneNetta(rc);
	}

	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		liquidaProduzioneNetta(super.getLivelloErroreCongruenza(16));
	}

	private void liquidaProduzioneNetta(int rc) {
		
		long prodItaliaCalc=0;
		long prodItalia=0;
		long prodEstero=0;
		long prod=0;
		long totProd=0;
		long totProdEstero=0;
		long totProdItalia=0;

		// Riga dei totali, successiva alle sezioni
		int rigaTotali = primaRiga+numeroSezioni;
		int sezione;
		// Deduzioni del quadro IS:
		// dedPatent = IS090001 + IS090002 + IS090003 + IS090004 + IS090005 - IS090006
		// dedExtra = IS089001 - dedPatent

		long dedPatent = 0;
		long dedExtra = 0;
		boolean esisteSezioneI = doc.esisteSezione(quadro, 1, 11);
		boolean esisteSezioneII = doc.esisteSezione(quadro, 13, 39);
		
		// Se sono presenti le sezioni I o II si calcola l'importo da scalare dalle altre deduzioni
		if(esisteSezioneI || esisteSezioneII) {
			dedPatent = L("IS09000100000001") + L("IS09000200000001") + L("IS09000300000001") + L("IS09000400000001") + L("IS09000500000001") - L("IS09000600000001"); 
		} 

		dedExtra = L("IS08900100000001") - dedPatent;
		
		for (int i=primaRiga; i<rigaTotali; i++) {
			sezione=1;

			String codiceQuadroRiga = quadro+Util.formNum(3, i);
			String codiceProdItalia = codiceQuadroRiga+"003" + "00000001";

			// Produzione lorda
			prod=L(codiceQuadroRiga+"001" + "00000001");
			// Produzione estera
			prodEstero=L(codiceQuadroRiga+"002" + "00000001");

			// Produzione italia = produzione lorda - produzione estera
			prodItaliaCalc=prod-prodEstero;

			inserisciCampo(codiceProdItalia, prodItaliaCalc);
			prodItalia = L(codiceProdItalia);


			if(dedExtra==0 ) {
				if (prodItalia != prodItaliaCalc) {
					DIA(rc,
							"1018",
							codiceProdItalia,
							S(codiceProdItalia), prodItaliaCalc );
				}
			}else if( dedExtra>0) {
				// Importo maggiore con le altre deduzioni
				if (prodItalia < prodItaliaCalc) {
					DIA(rc,
							"1018",
							codiceProdItalia,
							S(codiceProdItalia), prodItaliaCalc );
				}
			} else {
				// Importo minore con le altre deduzioni
				if (prodItalia < prodItaliaCalc+dedExtra) {
					DIA(rc,
							"1018",
							codiceProdItalia,
							S(codiceProdItalia), prodItaliaCalc );
				}

			}

						
			// Produzione estera è 0 ma la produzione Italia non combacia con la lorda
			if(prodEstero == 0 && prodItalia!=prod) {
				DIA(d.getInf().BLOCCANTE_NO_BP,
						"4601",
						codiceProdItalia,
						S(codiceProdItalia), prod);
			}


			// Per le sezioni 3, 4, 5 computa il valore SOLO positivo tra produzione lorda ed estera
			if (sezione==3 || sezione==4 || sezione==5) {
				if (prod>0)
					totProd+=prod;
				if (prodEstero>0)
					totProdEstero+=prodEstero;
			}


			// Per le sezioni 1 e 2 i valori vengono sommati se la produzione Italia non è negativa
			if (sezione==1 || sezione==2) {
				if(prodItalia>=0) {
					totProdEstero+=prodEstero;
					totProd+=prod;
				}

			}

			// Totalizza produzione Italia
			if (prodItalia>0)
				totProdItalia+=prodItalia;
		}

		// Produzione italia totale
		String codiceQuadroRiga = quadro+Util.formNum(3, rigaTotali);

		String produzioneTotale = codiceQuadroRiga+"001" + "00000001"; //PRODUZIONE TOTALE
		inserisciCampo(produzioneTotale, totProdItalia);

		// Confronta la produzione totale
		if (L(produzioneTotale)!=totProdItalia) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", produzioneTotale, S(produzioneTotale), totProdItalia);
		}


		// Calcolo le deduzioni spettanti
		DeduzioniIrap deduzioni = getLiquidatoreDeduzioni(rc, deduzioniMap, rigaTotali, limiteDeduzioniEntro, limiteDeduzioniOltre);
		deduzioni.liquida();

		// Produzione netta = produzione totale - deduzioni totali
		long produzioneNettaCalc =  L(produzioneTotale) - deduzioni.getTotaleDeduzioni();
		// Si considera solo il valore positivo della produzione netta
		produzioneNettaCalc = getValoreSePositivo(produzioneNettaCalc);

		String codiceProduzioneNetta = getCodiceProduzioneNetta();
		inserisciCampo(codiceProduzioneNetta, produzioneNettaCalc);

		// Confronto produzione netta
		long produzioneNetta = L(codiceProduzioneNetta);
		if(produzioneNetta != produzioneNettaCalc )
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceProduzioneNetta, S(codiceProduzioneNetta), produzioneNettaCalc);


	}

	/**
	 * Calcola la produzione netta negativa
	 * @return
	 */
	public long evalProduzioneNegativa() {

		long produzioneNegativa=0;
		long prodItalia=0;

		for (int i=primaRiga; i<primaRiga+numeroSezioni; i++) {
			// Se la produzione Italia della sezione è minore di 0
			// viene sommata alla produzione negativa
			prodItalia=L(quadro+Util.formNum(3, i)+"003" + "00000001");

			if (prodItalia<0)
				produzioneNegativa+=prodItalia;

		}

		return produzioneNegativa;
	}

	/**
	 * Restituisce il liquidatore delle deduzioni
	 * @param rc
	 * @return
	 */
	protected DeduzioniIrap getLiquidatoreDeduzioni(int rc, DeduzioniMapping deduzioniMapping, int rigaTotale, long limiteUlterioreDeduzioneEntro, Long limiteUlterioreDeduzioneOltre) {
		return new DeduzioniIrap(rc, deduzioniMapping, d, doc, quadro, rigaTotale, limiteUlterioreDeduzioneEntro, limiteUlterioreDeduzioneOltre);
	}
}
