package it.zallavo.entrate.sfe.modIRA21.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.ComponenteProduzione;
import it.zallavo.entrate.sfe.modIRA21.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA21.ListaComponenti;
import it.zallavo.entrate.sfe.modIRA21.ProduzioneNetta;
import it.zallavo.entrate.sfe.modIRA21.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA21.SezioneProduzione;
import it.zallavo.entrate.sfe.modIRA21.SezioniAlternative;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIQ.ListaVariazioniIQ;
import it.zallavo.entrate.sfe.modIRA21.sezioni.EsercentiArti;
import it.zallavo.entrate.sfe.modIRA21.sezioni.ImpreseArt5bis;

public class QuadroIQ extends QuadroIRA 
{
  public QuadroIQ(Trace _d, ContenutoDocumento _doc, String quadroDaLiquidare)
  {
    super(_d, _doc, "IQ", quadroDaLiquidare);
    this.d = _d;

    sezioneI = new ImpreseArt5bis(d, doc, quadro, 1, 12);
    sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 1, 4, true, true));
    sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 5, 10, true, false));

    sezioneII = new SezioneProduzione(d, doc, quadro, 13, 39);
    // Presence of section II is checked on its row range (13-39) before any list is attached, and
    // the flag goes to the first variation list of that section.
    boolean esisteSezioneII = doc.esisteSezione(quadro, sezioneII.getPrimaRiga(), sezioneII.getUltimaRiga());
    // Field codes join the quadro, a three-digit row, a three-digit column and an eight-character
    // module; here row 000, column 001, module 00000001, so for IQ the code read is
    // IQ00000100000001.
    long maggioriRicavi = L(""+quadro+"000"+"001"+"00000001");

    sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 13, 18, false, true));
    sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 19, 26, true, false));
    // The variation rows are split into 27-34 and 35-38; only the first list gets the section II
    // flag and the row 000 value.
    sezioneII.aggiungi(new ListaVariazioniIQ(d, doc, quadro, 27, 34, true, esisteSezioneII, maggioriRicavi));
    sezioneII.aggiungi(new ListaVariazioniIQ(d, doc, quadro, 35, 38, false));
    
    aggiungi(sezioneI);
    aggiungi(sezioneII);
    // Both sections are registered individually above and again in this wrapper, with section II
    // first in the array.
    aggiungi(new SezioniAlternative(d, doc, new Sezione[] {sezioneII, sezioneI}, "4600"));

    impreseForfetario = new SezioneProduzione(d, doc, quadro, 41, 44);
      aggiungi(impreseForfetario);
      impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 41, true));
      impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 42, true));
      impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 43, true));
    
    produttoriAgricoliMod1 = new SezioneProduzione(d, doc, quadro, 46, 48);
      aggiungi(produttoriAgricoliMod1);
      produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 46, true));
      produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 47, false));
    
    // Second module of rows 46-48: same layout as the first, with every code built on module
    // 00000002 instead of the default.
    produttoriAgricoliMod2 = new SezioneProduzione(d, doc, quadro, 46, 48, "00000002");
      aggiungi(produttoriAgricoliMod2);
      produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 46, true, "00000002"));
      produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 47, false, "00000002"));
    
    esercentiArti = new EsercentiArti(d, doc, quadro, 50, 52);
      aggiungi(esercentiArti);
      esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 50, true));
      esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 51, false));
      
    // Receives a null mapping if getDeduzioniQuadro fails.
    produzioneNetta = new ProduzioneNetta(getDeduzioniQuadro(), d, doc, quadro, 54, 68, 6, 13000L, null);
    aggiungi(produzioneNetta);
  }
	  
	// quadro IQ
	private DeduzioniMapping getDeduzioniQuadro() {
  	try {
      // The seven deductions pair by position with the rows 61 to 67 passed below, so
      // deduzioniArt11comma1LetA maps to row 61 and ulterioreDeduzione to row 67; adding or
      // reordering one needs the same change in the row array.
      DeduzioniMapping.Deduzioni[] deduzioni = {
          DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA, 
          DeduzioniMapping.Deduzioni.DeduzioniArt11Comma4Bis, 
          DeduzioniMapping.Deduzioni.deduzioneIncrementoOccupazionale,
          DeduzioniMapping.Deduzioni.deduzioneCostoResiduoLavoroDipendente,
          DeduzioniMapping.Deduzioni.deduzionePerRicercatori,
          DeduzioniMapping.Deduzioni.DeduzioneContributiaConsorzi,
          DeduzioniMapping.Deduzioni.ulterioreDeduzione
      };
  	
  		return new DeduzioniMapping(quadro, deduzioni, new int[] {61, 62, 63, 64, 65, 66, 67});
  	} 
    catch (Exception e) {
  		// Any exception from building the mapping is printed and swallowed, and the method then
  		// returns null.
  		e.printStackTrace();
    }
  	return null;
  }  
  
  @Override
  protected void ripulisciCalcolati() 
  {
    // Each field is reset to the string "0" in module 00000001, except IQ04800100000002, which
    // resets row 048 column 001 of module 2 to match the second agricultural producers section.
    inserisciCampo("IQ00400200000001", "0");
    inserisciCampo("IQ01000500000001", "0"); 
    inserisciCampo("IQ01200100000001", "0"); 
    inserisciCampo("IQ01800100000001", "0"); 
    inserisciCampo("IQ02600100000001", "0"); 
    inserisciCampo("IQ03301900000001", "0"); 
    inserisciCampo("IQ03400100000001", "0"); 
    inserisciCampo("IQ03703100000001", "0"); 
    inserisciCampo("IQ03800100000001", "0"); 
    inserisciCampo("IQ03900100000001", "0"); 

    inserisciCampo("IQ04400100000001", "0"); 
    
    inserisciCampo("IQ04800100000001", "0"); 
    inserisciCampo("IQ04800100000002", "0"); 
    inserisciCampo("IQ05200100000001", "0"); 

    inserisciCampo("IQ05400300000001", "0"); 
    inserisciCampo("IQ05500300000001", "0"); 
    inserisciCampo("IQ05600300000001", "0"); 
    inserisciCampo("IQ05700300000001", "0"); 
    inserisciCampo("IQ05800300000001", "0"); 
    inserisciCampo("IQ05900300000001", "0"); 
    inserisciCampo("IQ06000300000001", "0"); 

    inserisciCampo("IQ06800100000001", "0"); 
  }
}
