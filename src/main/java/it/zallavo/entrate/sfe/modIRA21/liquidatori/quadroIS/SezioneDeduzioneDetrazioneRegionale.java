/*
 * Checks the regional deduction, detraction and tax-credit rows of a quadro, module by module and
 * row by row, after the parent's own processing has run. For each row it builds field keys from
 * the quadro, the row, a column and the module. Each code that is present is checked against a
 * per-year code resource for its region. A code that the regional aid map lists as aid is flagged
 * when row 201 of quadro IS is absent. It also reports a row that has a region but none of the
 * three codes, and an existing row that lacks its amount, then drops one leading zero from the
 * stored region value.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIS;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.SezioneConDeduzioni;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SezioneDeduzioneDetrazioneRegionale extends SezioneConDeduzioni{
    public SezioneDeduzioneDetrazioneRegionale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
        super(d, doc, quadro, primaRiga, ultimaRiga);
    }

    protected void liquidaComponente()
    {
        // Parent processing runs first, so it sees the region values as entered, before this
        // method strips their leading zero further down.
        super.liquidaComponente();
        
        int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
        
        // Modules run from 1 to maxModuli inclusive, and each is formatted to eight digits for the
        // module part of the key, the same width as the literal 00000001 used in other codes.
        for (int j = 1; j < maxModuli + 1; j++)
        {
            String modulo = Util.formNum(8, j);
            for (int k = primaRiga; k < ultimaRiga + 1; k++) {

                // Each key is quadro, three-digit row, three-digit column and module. Columns 1 to
                // 5 are read as region, deduction, detraction, tax credit and amount. This matches
                // the layout of literal codes such as IS00600200000001.
                String codiceRegione = quadro + Util.formNum(3, k) + Util.formNum(3, 1) + modulo;
                String codiceDeduzione = quadro + Util.formNum(3, k) + Util.formNum(3, 2) + modulo;
                String codiceDetrazione = quadro + Util.formNum(3, k) + Util.formNum(3, 3) + modulo;
                String codiceCreditoImposta = quadro + Util.formNum(3, k) + Util.formNum(3, 4) + modulo;
                String codiceImporto = quadro + Util.formNum(3, k) + Util.formNum(3, 5) + modulo;
                
                 // The code checks run only for rows that carry a region, while the amount check
                 // and the region rewrite below run for every row.
                 if (doc.esisteCampo(codiceRegione))
                 {
                	 boolean esisteDeduzione = doc.dich.esisteCampo(codiceDeduzione);
                	 
                    if(esisteDeduzione)
                    {                       	
                    	// The type string picks the resource, so Deduzione looks codes up in IRA
                    	// plus the two-digit year plus _codiciDeduzione.
                    	controllaCodiciDeduzioneDetrazione("Deduzione", codiceDeduzione, codiceRegione);
                    	
                        // A code that the region's aid map lists under DEDU is accepted only when
                        // quadro IS has row 201. Otherwise error 4901 is raised on the deduction
                        // field, and the detraction and credit blocks below repeat this with DETR
                        // and CRED.
                        if(controllaAgevolazioneSeEAiuto(codiceRegione, "DEDU", I(codiceDeduzione))) {
                        	if(!doc.esisteQuadroRiga("IS", "201")) {
    	            			Utility.stampaErrore(4901, new java.lang.Exception().getStackTrace()[0]);
    	            			DIA(d.getInf().CONFERMA, "4901", codiceDeduzione, "");
                        	}
                        }
                    }
                    	
                    boolean esisteDetrazione = doc.dich.esisteCampo(codiceDetrazione);
                    if(esisteDetrazione)
                    {                     	
                    	controllaCodiciDeduzioneDetrazione("Detrazione", codiceDetrazione, codiceRegione);
                    	
                        if(controllaAgevolazioneSeEAiuto(codiceRegione, "DETR", I(codiceDetrazione))) {
                        	if(!doc.esisteQuadroRiga("IS", "201")) {
    	            			Utility.stampaErrore(4901, new java.lang.Exception().getStackTrace()[0]);
    	            			DIA(d.getInf().CONFERMA, "4901", codiceDetrazione, "");
                        	}
                        }
                    }
                    
                    boolean esisteCredito = doc.dich.esisteCampo(codiceCreditoImposta);
                    if(esisteCredito)
                    {                         
                    	controllaCodiciDeduzioneDetrazione("Credito", codiceCreditoImposta, codiceRegione);                    	
                    	
                        if(controllaAgevolazioneSeEAiuto(codiceRegione, "CRED", I(codiceCreditoImposta))) {
                        	if(!doc.esisteQuadroRiga("IS", "201")) {
    	            			Utility.stampaErrore(4901, new java.lang.Exception().getStackTrace()[0]);
    	            			DIA(d.getInf().CONFERMA, "4901", codiceCreditoImposta, "");
                        	}
                        }
                    }
                    
                    // A region with none of the three codes raises 4804, and the error is attached
                    // to the detraction field.
                    if(!esisteDeduzione && !esisteDetrazione && !esisteCredito)
                    {
    	            	Utility.stampaErrore(4804, new java.lang.Exception().getStackTrace()[0]);
    	            	DIA(d.getInf().CONFERMA, "4804", codiceDetrazione, "", "");
                    }
                 }
                
                // A missing amount is an error only when the quadro has data on this row in this
                // module.
                if(!doc.esisteCampo(codiceImporto))
                {
                	if(doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, k), modulo))
                	{
		            	Utility.stampaErrore(1811, new java.lang.Exception().getStackTrace()[0]);
		            	DIA(d.getInf().CONFERMA, "1811", codiceImporto, "");
                	}
                }
                
	            // This runs after every lookup above, so those lookups use the region as entered.
	            // replaceFirst removes a single zero, so 05 becomes 5 and 00 becomes 0, and the
	            // shortened value is written back into the document.
	            String keyRegione = S(codiceRegione);
	            if(keyRegione.startsWith("0"))
	            {
	            	keyRegione = keyRegione.replaceFirst("0", "");
	            	doc.inserisciCampo(codiceRegione, keyRegione);
	            }
            }
        }
    }

    private void controllaCodiciDeduzioneDetrazione(boolean deduzioni, String codiceCampoDedDetr, String codiceCamporegione) {
        
    	String anno = String.valueOf(d.getInf().getAnnoPresentazione()).substring(2);

    	UtilizzaRisorsaDiscr discr = new UtilizzaRisorsaDiscr("IRA" + anno + "_codici" + (deduzioni ? "Deduzione" : "Detrazione"));
    	
    	if(!discr.esisteCodice(S(codiceCampoDedDetr), Util.formNum(2, S(codiceCamporegione))))
    	{
			Utility.stampaErrore(1012, new java.lang.Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "1012", codiceCampoDedDetr, "");
    	}
    }
    
    /**
     * Looks the code up in the resource IRA<yy>_codici<tipo>, where yy is the last two digits of
     * the filing year (2021 gives 21), with the region formatted to two digits. A code and region
     * pair that the resource does not know raises error 1012 on the code field.
     */
    private void controllaCodiciDeduzioneDetrazione(String tipo, String codiceCampoDedDetr, String codiceCamporegione) {
        
    	String anno = String.valueOf(d.getInf().getAnnoPresentazione()).substring(2);

    	UtilizzaRisorsaDiscr discr = new UtilizzaRisorsaDiscr("IRA" + anno + "_codici" + tipo);
    	
    	if(!discr.esisteCodice(S(codiceCampoDedDetr), Util.formNum(2, S(codiceCamporegione))))
    	{
			Utility.stampaErrore(1012, new java.lang.Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "1012", codiceCampoDedDetr, "");
    	}
    }

	/**
	 * Delegates to the parent with columns 1, 2 and 4, the same column numbers this class reads as
	 * region, deduction and tax credit.
	 */
	protected Map<Integer, Map<String, Long>> getDeduzioniPerRegione() {
		return getDeduzioniPerRegione(1, 2, 4);
	}
	
	/**This method checks if an agevolazione is also listed as aiuto*/
	private boolean controllaAgevolazioneSeEAiuto(String codiceRegione, String tipo, Integer codice)
	{
		// Entries under the region value look like KEY=description. With tipo DEDU and codice 12,
		// an entry whose part before = is exactly DEDU12 returns true, while DEDU123=... does not
		// match. Entries without = are skipped, and an unknown region gives Guava's empty
		// collection, so the result is false.
		Multimap<String, String> mappaAiutiRegioni = ElaboraAliquote.getMappaAiutiAgevolazioniRegione();
        List<String> ageRegione = (List<String>) mappaAiutiRegioni.get(S(codiceRegione));
        Iterator<String> aiuti = ageRegione.iterator();

        while(aiuti.hasNext())
        {
        	String codUgualeDesc = aiuti.next();
        	
        	if(codUgualeDesc.contains("="))
        	{
        		int indexOfEquals = codUgualeDesc.indexOf("=");
        		if(codUgualeDesc.substring(0, indexOfEquals).equals(tipo.toUpperCase() + codice))
        			return true;
        	}
        }

		return false;
	}
	
}
