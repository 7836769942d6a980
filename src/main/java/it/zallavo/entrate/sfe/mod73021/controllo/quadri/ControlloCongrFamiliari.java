package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

import java.util.Enumeration;
import java.util.Vector;

public class ControlloCongrFamiliari
  extends Liquidatore
  implements Costanti730
{
/**
 * Viene verificato che i dati delle detrazioni per familiari a carico del modello 730-1
 * siano coerenti tra loro. Se un familiare è indicato in più moduli allora la somma
 * dei mesi a carico moltiplicati per le percentuali non può superare 1200 (12 mesi al 100%).
 */

  /**
   * Costruttore: richiede gli stessi parametri di Liquidatore.
   * @param trace tracciato d'esecuzione
   * @param doc documento da esaminare
   */
  public ControlloCongrFamiliari(Trace trace, ContenutoDocumento doc)
  {
    super(trace, doc);
  }
    
  /**
   * Esegue il controllo.
   */
  @Override
  protected void liquidaComponente()
  {
    double comodo = 0;      // % x mesi carico
    Vector<String> codFisc = new Vector<String>();   // scratch x elenco CF
    Vector<String> mesi = new Vector<String>();      // scratch x quantità mensile cumulato mesi
    double mesiTot = 0;
    
    String quadroPDich = QuadroContabile.QUADROP.getValore(Soggetto.DIC);
    String quadroPCon = QuadroContabile.QUADROP.getValore(Soggetto.CON);
    
    // ---------------------------------------------------------------------
    // Verifica il numero massimo di moduli per PD e PC. Eseguo il controllo 
    // sull'uno o sull'altro

    int numMaxMod = Math.max(doc.getMaxModulo("PD"), doc.getMaxModulo("PC"));

    // The warning fires only when both the declarant's and the spouse's P section have field
    // 001005 of module 1 non-zero; the message points at the declarant's field.
    if (D(quadroPDich + "001005" + Codice.creaModulo(1)) != 0
        && D(quadroPCon + "001005" + Codice.creaModulo(1)) != 0)
    {
      DIA(d.getInf().WARNING_CONTROLLI, "2122", quadroPDich + "001005" + Codice.creaModulo(1), "", "");
    }

    // Every module, subject and row from 1 to 5 is scanned, so one code may be summed across the
    // declarant and spouse sections.
    for(int indmod = 1; indmod <= numMaxMod; indmod++)
    {          
      String mioModello = Util.formNum(8, indmod);
    
      for(Soggetto soggetto : Soggetto.values())
      {
        String mioQuadro = QuadroContabile.QUADROP.getValore(soggetto);
        
        // ----------------------------------------------------------------------------
        // Ciclo x righe: P1...P5, per ogni soggetto

        for(int indriga = 1; indriga <= 5; indriga++)
        {
          String miaRiga = Util.formNum(3, indriga);
          String quadroRiga = mioQuadro + miaRiga;
          String mioValore = S(quadroRiga + "004" + mioModello);
                
          if (!mioValore.equals("0"))
          {
            // Weight per row: "C" in column B07 counts as 100 percent, otherwise the percentage in
            // A07 is used. Example: 6 months at 50 gives 300.
            comodo = S(quadroRiga + "B07" + mioModello).equals("C") ? 100 : D(quadroRiga + "A07" + mioModello);
            
            Enumeration<String> listaCF = codFisc.elements();
            int indiceCF = -1;
            
            while (listaCF.hasMoreElements())
            {
              String mioCF = listaCF.nextElement();
               
              if (mioCF.equals(mioValore))
              {
                indiceCF = codFisc.indexOf(mioCF);
                break;
              }
            }
                
            // codFisc and mesi are parallel lists: a code seen for the first time appends a new
            // total, a repeated code adds to the total at the same index.
            if (indiceCF == -1)
            {
              codFisc.addElement(mioValore);
              mesi.addElement(String.valueOf(D(quadroRiga + "005" + mioModello) * comodo));
            }
            else
            {
              // Totals are stored as strings, so each update parses the old value, adds the new
              // product and puts the text back in the same position to keep both lists aligned.
              mesiTot = Util.valoreDouble(mesi.elementAt(indiceCF)) + (D(quadroRiga + "005" + mioModello) * comodo);
            
              // Rimuove l'oggetto nella posizione data e imposta il nuovo
              mesi.removeElementAt(indiceCF);
              mesi.insertElementAt("" + mesiTot, indiceCF);                
            }
          } // if (!mioValore.equals("0"))
        }      
      }        
    }        
      
    // -------------------------------------------------------------------
    // Errore se la somma di mesi per percentuale di un familiare supera 1200

    Enumeration<String> listamesi = mesi.elements();    
    // Walks mesi in insertion order, so indiceCF matches the position of the same code in codFisc.
    // Example: 12 months at 100 plus 1 month at 50 gives 1250, which is over 1200.
    int indiceCF = 0;
    
    while (listamesi.hasMoreElements())
    {
      mesiTot = Util.valoreDouble(listamesi.nextElement());
      
      if (mesiTot > 1200)
      {
        String mioCF = codFisc.elementAt(indiceCF);
        
        DIA(d.getInf().WARNING_CONTROLLI, "2926", quadroPDich, codFisc.elementAt(indiceCF), "");            
      }
        
      indiceCF++;  
    }
  }
}
