/*
 * Builds the RG quadro by registering six sections in its constructor, in order: activity codes,
 * ISA assistance, simplified income determination, other simplified-regime data, net business
 * income and the exemption and losses section.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRG extends Quadro {
    
   
	public QuadroRG(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ctrlBloccante,int ctrlConferma) {

	    super(d, doc, "RG", quadroDaLiquidare);
		Sezione sez;
		sez = new SezCodAtt(d, doc, getQuadro());
		aggiungi(sez);

		// Same B72 flag as for RF, passed to both ISA and the simplified income determination.
		sez = new IsaAssistenza(d, doc, getQuadro(), 1, "B15", "B180", L("B72")==1, ctrlConferma);
		aggiungi(sez);
		
		// B72 is read a second time here, so this section and ISA get the same flag from the same
		// field.
		sez = new DeterminazioneReddito_ImpresaSemplificata_SP(d, doc, true, L("B72") ==1);
                aggiungi(sez);
                
                // RF has no counterpart to this section; RG adds it between income determination
                // and net income.
                sez = new AltriDati_ImpresaSemplificata_SP(d, doc);
                aggiungi(sez);
                
                // Rows 31 and 41 are RG's counterparts to RF's 63 and 130.
                sez = new RedditoImpresaNetto(d, doc, getQuadro(), 31,  ctrlBloccante, ctrlConferma);
                aggiungi(sez);
                
                // ctrlBloccante goes only to this section and to net business income, while
                // ctrlConferma goes to ISA and net business income.
                sez = new SezioneEsenzioneUtiliPerditeSO_RSP(d, doc, getQuadro(), 41, ctrlBloccante);
                aggiungi(sez);
    }

}
