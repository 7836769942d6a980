package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sfe.modIRA2014.sezioni.DeduzioniIrap;

/**
 * Net production section: per-row Italy values, section totals, deductions and the split between
 * rates.
 */
public class ProduzioneNetta extends Sezione implements CostantiIRAP {

    protected 
    int numeroSezioni;
    protected 
    long limiteDeduzioni;
    protected 
    DeduzioniMapping deduzioniMap;
    
    public ProduzioneNetta(DeduzioniMapping deduzioniMap, Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, int numeroSezioni, long limiteDeduzioni){
        super(d, doc, quadro, primaRiga, ultimaRiga);
        this.deduzioniMap = deduzioniMap;
        this.numeroSezioni = numeroSezioni;
        this.limiteDeduzioni = limiteDeduzioni;
        this.d = d;
    }
    
    public 
    String getCodiceTotaleProduzioneItalia(){
        // The totals row follows the numeroSezioni activity rows; column 3 is Italy, column 2
        // abroad.
        return quadro+Util.formNum(3, primaRiga+numeroSezioni)+"003"+"00000001";
    }
    
    public 
    String getCodiceTotaleProduzioneEstero(){
        return quadro+Util.formNum(3, primaRiga+numeroSezioni)+"002"+"00000001";
    }
    
    public 
    String getCodiceProduzioneNetta(){
        return quadro+Util.formNum(3, ultimaRiga)+"003"+"00000001";
    }
    
    
    /**
     * Codice della casella della produzione ad aliquota agricola
     * (colonna 1 dell'ultima riga della sezione).
     */
    public
    String getCodiceAliquotaAgricola() {
        return quadro+Util.formNum(3, ultimaRiga)+"001"+"00000001";
    }
    
    /**
     * Codice della casella della produzione ad altre aliquote
     * (colonna 2 dell'ultima riga della sezione).
     */
    public
    String getCodiceAltreAliquote() {
        return quadro+Util.formNum(3, ultimaRiga)+"002"+"00000001";
    }

    /**
     * Rappresenta l'interfaccia esterna per ottenere la mappa
     * dei codici campo delle deduzioni.
     */
    public DeduzioniMapping getCodiciCampoDeduzioni(){
    	return deduzioniMap;
    }	
    
    
    public void liquidaCongruenza(int rc) {
        liquidaProduzioneNetta(rc);    	
    }
    
    /**
     * Liquida la produzione netta della sezione con il livello di errore
     * di congruenza della sezione.
     */
    @Override
    protected
    void liquidaComponente() {
    	super.liquidaComponente();
        // The error level for congruence is taken from the section, defaulting from 16.
        liquidaProduzioneNetta(super.getLivelloErroreCongruenza(16));
        controllaTotaleValoreDellaProduzioneNetta();
    }
    
    /**
     * Liquidazione della produzione netta: totali per riga e di sezione,
     * deduzioni e ripartizione tra le aliquote.
     * @param rc livello di aggressivit&agrave; con il quale segnalare gli eventuali errori
     * di congruenza rilevati
     */
    private 
    void liquidaProduzioneNetta(int rc) {
        long prodItaliaCalc = 0;
        long prodItalia = 0;
        long prodEstero = 0;
        long prod = 0;
        long totProd = 0, totProdEstero = 0, totProdItalia = 0;
        int rigaTotali = primaRiga + numeroSezioni;

        String codiceProdItalia, codiceQuadroRiga;
        for (int i = primaRiga; i < rigaTotali; i++) {
            codiceQuadroRiga =quadro + Util.formNum(3, i);
            codiceProdItalia =
                    codiceQuadroRiga+
                   "003"+"00000001";
            prod = L(codiceQuadroRiga+"001"+"00000001");
            prodEstero = L(codiceQuadroRiga+"002"+"00000001");

            // Italy production is total minus abroad and may be negative.
            prodItaliaCalc = prod - prodEstero;

            inserisciCampo(codiceProdItalia, prodItaliaCalc);
            prodItalia = L(codiceProdItalia);
            // With nothing abroad the Italy value must equal the total; this is reported as
            // blocking rather than at level rc.
            if (prodEstero == 0 && prodItalia != prod)
                DIA(d.getInf().BLOCCANTE_NO_BP, "4601", codiceProdItalia, S(codiceProdItalia), prod);
            if(prodItalia != prodItaliaCalc)
                DIA(rc, "1018", codiceProdItalia, S(codiceProdItalia), prodItaliaCalc);

            // Only positive row values add to the totals, so a loss in one row does not reduce the
            // others; e.g. rows 100 and -40 give an Italy total of 100.
            if (prod > 0)
                totProd += prod;
            if (prodEstero > 0)
                totProdEstero += prodEstero;
            if (prodItalia > 0)
                totProdItalia += prodItalia;
        }
        
        codiceQuadroRiga = quadro + Util.formNum(3, rigaTotali);
        String codice =
             codiceQuadroRiga+ 
             "001" + "00000001";
        
        inserisciCampo(codice, totProd);
        //se totali di prod, prod estera e prod italia non validi
        if (L(codice) != totProd)
            DIA( d.getInf().BLOCCANTE_NO_BP, "4602", codice, S(codice), totProd);
        
        codice = codiceQuadroRiga + "002" + "00000001";
        inserisciCampo(codice, totProdEstero);
        if (L(codice) != totProdEstero)
            DIA( rc, "1018", codice, S(codice), totProdEstero);
        
        codice = codiceQuadroRiga + "003" + "00000001";
        inserisciCampo(codice, totProdItalia);
        if (L(codice) != totProdItalia)
            DIA( d.getInf().BLOCCANTE_NO_BP , "1018", codice, S(codice), totProdItalia);

        
        
        DeduzioniIrap deduzioni = getLiquidatoreDeduzioni(rc, deduzioniMap, rigaTotali, limiteDeduzioni);
        deduzioni.liquida();

        // codice now points to the Italy total, column 3 of the totals row, so the deductions are
        // taken from the Italy production.
        long produzioneNettaCalc = L(codice)-deduzioni.getTotaleDeduzioni();

        // un valore negativo viene considerato 0
        produzioneNettaCalc = getValoreSePositivo(produzioneNettaCalc);
        String codiceProduzioneNetta = getCodiceProduzioneNetta();

        inserisciCampo(codiceProduzioneNetta, produzioneNettaCalc);

        long produzioneNetta = L(codiceProduzioneNetta);
        if(produzioneNetta != produzioneNettaCalc)
            DIA(d.getInf().BLOCCANTE_NO_BP,
                    "1018", codiceProduzioneNetta, S(codiceProduzioneNetta), produzioneNettaCalc);
        // Agricultural-rate and other-rate columns must together equal the net production.
        if(produzioneNetta != L(getCodiceAliquotaAgricola()) + L(getCodiceAltreAliquote())){
        	String focus = codiceProduzioneNetta;
        	// In assistance mode the error is placed on the agricultural-rate box.
        	if(isAssistenza())
        		focus = getCodiceAliquotaAgricola();
            DIA(rc, "4710", focus, "","");
        }
         
    }
    private 
    void controllaTotaleValoreDellaProduzioneNetta(){
        
    }
    /**
     * Restituisce la somma delle sole produzioni Italia negative.
     */
    public
    long evalProduzioneNegativa(){
     
        long produzioneNegativa = 0;
        long prodItalia = 0;
        // Sums the negative rows that the totals skip; the result is 0 or less.
        for(int i=primaRiga;i<(primaRiga+numeroSezioni);i++){
            prodItalia = L(quadro+Util.formNum(3, i)+"003"
                    +"00000001");
            if(prodItalia<0)
                produzioneNegativa+=prodItalia;
        }
        return produzioneNegativa;
    }

    /**
     * Getter della classe che liquida le deduzioni della produzione netta.
     * @param rc, livello di criticit&agrave;
     * @param deduzioniMapping, mapping caselle di deduzione.
     * @param rigaTotale, riga del totale nel quadro.
     * @param limiteUlterioreDeduzione, limite ulteriore di deduzione.
     */
    protected 
    DeduzioniIrap getLiquidatoreDeduzioni(int rc, DeduzioniMapping deduzioniMapping, 
			int rigaTotale, long limiteUlterioreDeduzione){
    	// Lista di tutte le deduzioni da sottrarre al totale della produzione netta
        DeduzioniIrap deduzioni =                        
                new DeduzioniIrap(rc, 
                		deduzioniMapping, 
                		d, doc, quadro, rigaTotale,
                		limiteUlterioreDeduzione);
    	return deduzioni;
    }
}
