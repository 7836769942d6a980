package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class ControlloMinoreAcconto
  extends ControlloQuadro
{
  /**
   * Costruttore
   * @param trace tracciato
   * @param doc contenuto del documento
   * @param soggetto soggetto della dichiarazione
   */
  public ControlloMinoreAcconto(Trace trace, ContenutoDocumento doc, Soggetto soggetto)
  {
    super(trace, doc, QuadroContabile.QUADROF, soggetto);
  }
  
  /**
   * Esegue il controllo.
   */
  @Override
  protected void liquidaComponente()
  {
    String codice = "";
    String riga = "006";
   
    /****************
     * Controlla che nel rigo 6 non siano indicate contemporaneamente entrambe le colonne
     * di ciascuna coppia (1-2, 3-4, 5-6)
     ****************/
    
    for(int i = 1; i < 7; i += 2)
    {
      codice = quadro + riga + Util.formNum(3, i + 1) + "00000001";

      if(doc.esisteCampo(quadro + "006" + Util.formNum(3, i) + "00000001") &&
         doc.esisteCampo(codice))
      {
        DIA(d.getInf().BLOCCANTE_NO_BP, "2891", codice, "", "");
      }
    }
  
    /****************
     * Importo dovuto per I acconto
     ****************/
    
    codice = quadro + riga + "002" + "00000001";
    long calcolato = L("PL09400700000001");
    long dichiarato = L(codice);
    
    // Each declared amount must not exceed the value computed in the PL section; the same rule
    // repeats for the second advance and for the combined total.
    if(dichiarato > calcolato)
    {
      String valore = S(codice);
      DIA(d.getInf().BLOCCANTE_NO_BP, "2645", codice, valore, calcolato);
    }
    
    // Un importo positivo non può essere inferiore a 51
    
    if (dichiarato < 51 && dichiarato > 0)
    {
      String valore = S(codice);
      DIA(d.getInf().BLOCCANTE_NO_BP, "2892", codice, valore, calcolato);
    }

    /****************
     * Importo dovuto per II acconto
     ****************/
    
    codice = quadro + riga + "004" + "00000001";
    calcolato = L("PL09700700000001");
    dichiarato = L(codice);

    if(dichiarato > calcolato)
    {
      String valore = S(codice);
      DIA(d.getInf().BLOCCANTE_NO_BP, "2645", codice, valore, calcolato);
    }

    // Un importo positivo non può essere inferiore a 51
    
    if (dichiarato < 51 && dichiarato > 0)
    {
      String valore = S(codice);
      DIA(d.getInf().BLOCCANTE_NO_BP, "2892", codice, valore, calcolato);
    }    

    /****************
     * Importo dovuto per lo I + II acconto
     ****************/
    
    codice = quadro + riga + "006" + "00000001";
    calcolato = L("PL10000700000001");
    dichiarato = L(codice);

    if(dichiarato > calcolato)
    {
      String valore = S(codice);
      DIA(d.getInf().BLOCCANTE_NO_BP, "2645", codice, valore, calcolato);
    }
    
    // Un importo positivo non può essere inferiore a 51
    
    if (dichiarato < 51 && dichiarato > 0)
    {
      String valore = S(codice);
      DIA(d.getInf().BLOCCANTE_NO_BP, "2892", codice, valore, calcolato);
    }
  }
}
