package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class ControlloGiorniLavoro
  extends ControlloQuadro
{
  /**
   * Costruttore
   * @param trace tracciato
   * @param doc contenuto del documento
   * @param soggetto soggetto della dichiarazione
   */
  public ControlloGiorniLavoro(Trace trace, ContenutoDocumento doc, Soggetto soggetto)
  {
    super(trace, doc, QuadroContabile.QUADROC, soggetto);
  }
  
  /**
   * Esegue il controllo.
   */
  @Override
  protected void liquidaComponente()
  {
    int maxMod = doc.getMaxModulo(quadro);
    boolean esisteReddito = false;

    // Cerca un reddito nei righi 1-3 del quadro, in tutti i moduli
    
  	for(int indMod = 1; !esisteReddito && indMod <= maxMod; indMod++)
  	{
      String modello = Util.formNum(8, indMod);
  		
    	for(int indRiga = 1; !esisteReddito && indRiga <= 3; indRiga++)
    	{
        esisteReddito = doc.esisteCampo(quadro + Util.formNum(3, indRiga) + "003" + modello);
    	}
  	}

    if (esisteReddito)
    {
      // Somma i campi relativi ai giorni di lavoro dipendente e assimilato
      
      int giorniTotali =
        I(quadro + "005001" + "00000001") +
        I(quadro + "005002" + "00000001");

      // Se la somma è uguale a zero segnala l'errore
      
      if (giorniTotali == 0)
      {
        DIA(4, "2693", quadro, "", "");
      }
    }
  }
}
