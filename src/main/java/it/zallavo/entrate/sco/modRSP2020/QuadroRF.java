/*
 * Builds the RF quadro as an ordered set of sections. Each section is registered through aggiungi
 * in the constructor, so the order of the calls sets the order of the sections. The constructor's
 * flags are passed on to the sections that need them.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRF extends Quadro {
    
      
    /**
     * ctrlBloccante and ctrlConferma are only forwarded to the sections, which use them as their
     * control codes.
     */
    public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ctrlBloccante,int ctrlConferma) {
	  super(d, doc, "RF", quadroDaLiquidare);
	  Sezione sez;
	  sez = new SezCodAtt(d, doc, getQuadro());
	  aggiungi(sez);

	  // L("B72")==1 is evaluated once per section here and passed as a boolean to both
	  // IsaAssistenza and the ordinary-income section.
	  sez = new IsaAssistenza(d, doc, getQuadro(), 1, "B15", "B180", L("B72")==1, ctrlConferma);
	  aggiungi(sez);
	  
	  sez = new DeterminazioneReddito_ImpresaOrdinaria_SP(d, doc, true, L("B72") ==1);
          aggiungi(sez);
          
          // The numbers 63 and 130 are handed unchanged to the section constructors.
          sez = new RedditoImpresaNetto(d, doc,  getQuadro(),63,  ctrlBloccante, ctrlConferma);
          aggiungi(sez);
          
          sez = new SezioneEsenzioneUtiliPerditeSO_RSP(d, doc, getQuadro(), 130, ctrlBloccante);
          aggiungi(sez);
    }


}
