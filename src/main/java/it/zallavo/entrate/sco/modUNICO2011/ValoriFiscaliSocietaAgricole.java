/*
 * For each module up to getNumMaxMod and each row in the section's range, recomputes column 005 as
 * columns 002 plus 003 minus 004, floored at zero. Column 004 is flagged when it exceeds 002 plus
 * 003.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * <p>Classe 'ValoriFiscaliSocietaAgricole' che eredita la classe '{@link Sezione}' che rappresenta la generica 
 * Sezione del singolo quadro.</p>
 */
public class ValoriFiscaliSocietaAgricole extends Sezione
{
  public ValoriFiscaliSocietaAgricole(ContenutoDocumento doc,String quadro,long sezione,int primaRiga,int ultimaRiga)
  {
    super(doc,quadro,sezione,primaRiga,ultimaRiga);
  }
  
  protected void liquidaComponente()
  {
    long calcolato = 0;
    
    for (int mm = 1;mm <= getNumMaxMod();mm++)  // Ciclo modulo
    {
      String modulo = Util.formNum(8,mm);
      for (int r = primaRiga;r <= ultimaRiga;r++)  // Ciclo riga
      {
        String riga = Util.formNum(3,r);
        // Column 005 is zeroed before the existence check, so rows missing from the declaration
        // still end up with zero.
        inserisciCampo(quadro + riga + "005" + modulo,0.0);
        if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) 
        {
          String codice = quadro + riga + "004" + modulo;
          calcolato = L(quadro + riga + "002" + modulo) + L(quadro + riga + "003" + modulo);
          // Example: 002=100, 003=50, 004=200 gives 200 > 150, so message 5553 reports both
          // values.
          if (L(codice) > calcolato) DIA(Costanti.CONFERMA,"5553",codice,S(codice),calcolato);
          
          codice = quadro + riga + "005" + modulo;
          calcolato = L(quadro + riga + "002" + modulo) + L(quadro + riga + "003" + modulo)
                    - L(quadro + riga + "004" + modulo);
          // With the same numbers the result is -50, which is stored as 0.
          if (calcolato < 0) calcolato = 0;
          inserisciCampo(codice,calcolato);
          controllaMoltiplicazione(codice,calcolato,Costanti.CONFERMA,3);
        } // Fine if
      }  // Fine ciclo riga
    }  // Fine ciclo modulo
  }
}
