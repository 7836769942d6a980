/*
 * Sets up the IP sheet as a tree of sections built once in the constructor. Rows 1-12 and 13-46
 * form two alternatives tied by code 4600, followed by rows 47-51, rows 52-55 of modules 1 and 2,
 * rows 56-59, and a net production block on rows 60-72 fed by fields B49 and B50.
 * ripulisciCalcolati zeroes a fixed list of cells in those rows.
 */
package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

 public class QuadroIP extends QuadroIRA {
  
    public QuadroIP (ContenutoDocumento doc, String quadroDaLiquidare) {
        // The sheet code is fixed to "IP", with 9500 passed on to the superclass.
        super (doc, "IP", quadroDaLiquidare, 9500l);
        
        sezioneI = new ImpreseArt5bis (doc, quadro, 1, 12);
        sezioneI.aggiungi ( new ListaComponenti(doc, quadro,  1,  4, true, true));
        sezioneI.aggiungi ( new ListaComponenti(doc, quadro,  5, 10, true, false));
        
        sezioneII = new SezioneProduzione (doc, quadro, 13, 46);
        // The existence check runs over rows 13-46 before any list is attached, and its result,
        // with the value at row 000 column 001 of module 1, is handed to the first
        // ListaVariazioni.
        boolean esisteSezioneII = doc.esisteSezione(quadro, sezioneII.getPrimaRiga(), sezioneII.getUltimaRiga());
        long maggioriRicavi = L(quadro+"000"+"001"+"00000001");
        sezioneII.aggiungi ( new ListaComponenti(doc, quadro, 13, 19, false, true));
        sezioneII.aggiungi ( new ListaComponenti(doc, quadro, 20, 28, false, false));
        sezioneII.aggiungi ( new ListaVariazioni (doc, quadro, 29, 38, true, esisteSezioneII, maggioriRicavi));
        sezioneII.aggiungi ( new ListaVariazioni (doc, quadro, 39, 44, false));
        
        aggiungi (sezioneI);
        aggiungi (sezioneII);
        // The two sections are wrapped in SezioniAlternative with code 4600, listed as sezioneII
        // before sezioneI.
        aggiungi (new SezioniAlternative(doc, new Sezione[] { sezioneII, sezioneI }, "4600"));
        
        impreseForfetario = new SezioneProduzione (doc,  quadro, 47, 51);
        aggiungi (impreseForfetario);      
        impreseForfetario.aggiungi ( new ComponenteProduzione(doc, quadro, 47, true) );
        impreseForfetario.aggiungi ( new ComponenteProduzione(doc, quadro, 48, true) );
        impreseForfetario.aggiungi ( new ComponenteProduzione(doc, quadro, 49, true) );
        
        produttoriAgricoliMod1 = new SezioneProduzione (doc, quadro, 52, 55);
        aggiungi (produttoriAgricoliMod1);
        produttoriAgricoliMod1.aggiungi ( new ComponenteProduzione(doc, quadro, 52, true) );
        produttoriAgricoliMod1.aggiungi ( new ComponenteProduzione(doc, quadro, 53, false) );
        
        // This block repeats rows 52-55 for module "00000002". Its components carry the same
        // module number, so both modules are handled with identical rows.
        produttoriAgricoliMod2 = new SezioneProduzione (doc, quadro, 52, 55, "00000002", false);
        aggiungi (produttoriAgricoliMod2);
        produttoriAgricoliMod2.aggiungi ( new ComponenteProduzione(doc, quadro, 52, true, "00000002") );
        produttoriAgricoliMod2.aggiungi ( new ComponenteProduzione(doc, quadro, 53, false, "00000002") );
        
        esercentiArti = new EsercentiArti (doc, quadro, 56, 59);
        aggiungi (esercentiArti);
        esercentiArti.aggiungi ( new ComponenteProduzione(doc, quadro, 56, true) );
        esercentiArti.aggiungi ( new ComponenteProduzione(doc, quadro, 57, false) );
        
        // Rows 60-72 take the B49 and B50 values read from the document at construction time, plus
        // limiteUlterioreDeduzione.
        produzioneNetta = new ProduzioneNetta(doc, quadro, 60, 72, 6, 
                doc.prendiValoreCampo("B49"),
                doc.prendiValoreCampo("B50"),
                limiteUlterioreDeduzione, true, true);
        aggiungi (produzioneNetta);
    
    }
    
    
      @Override
      protected void ripulisciCalcolati() {
          inserisciCampo("IP" + "004" + "002" + "00000001", "0");
          inserisciCampo("IP" + "010" + "002" + "00000001", "0");
          inserisciCampo("IP" + "012" + "001" + "00000001", "0");
          inserisciCampo("IP" + "019" + "001" + "00000001", "0");
          inserisciCampo("IP" + "028" + "001" + "00000001", "0");
          inserisciCampo("IP" + "038" + "001" + "00000001", "0");
          inserisciCampo("IP" + "044" + "001" + "00000001", "0");
          inserisciCampo("IP" + "046" + "001" + "00000001", "0");
          inserisciCampo("IP" + "051" + "001" + "00000001", "0");
          inserisciCampo("IP" + "055" + "001" + "00000001", "0");
          // Row 55 is the only row reset in module 2, matching the second agricultural block.
          inserisciCampo("IP" + "055" + "001" + "00000002", "0");
          inserisciCampo("IP" + "059" + "001" + "00000001", "0");
          inserisciCampo("IP" + "060" + "003" + "00000001", "0");
          inserisciCampo("IP" + "061" + "003" + "00000001", "0");
          inserisciCampo("IP" + "062" + "003" + "00000001", "0");
          inserisciCampo("IP" + "063" + "003" + "00000001", "0");
          inserisciCampo("IP" + "064" + "003" + "00000001", "0");
          inserisciCampo("IP" + "065" + "003" + "00000001", "0");
          // Row 66 is the only row in the list reset in both column 2 and column 3.
          inserisciCampo("IP" + "066" + "002" + "00000001", "0");
          inserisciCampo("IP" + "066" + "003" + "00000001", "0");
          inserisciCampo("IP" + "072" + "003" + "00000001", "0");
      }
    
}
