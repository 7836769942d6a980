/*
 * Checks the correction and integrative boxes. At most one of them may be set (1440). An
 * integrative box set to 1 is flagged (1441) when the current date is not after a deadline derived
 * from data_fine. The deadline is the last day of the month nine months after the month of
 * data_fine.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.DataTalvalix;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class CorrettivaIntegrativa extends Sezione
{
  private String correttiva; 
  private String[] integrative;
  private String data_fine;
  
  public CorrettivaIntegrativa(Trace d, ContenutoDocumento doc, String quadro, String correttiva, String[] integrative, String data_fine) {
    super(d, doc, quadro);
    this.d = d;
    this.correttiva = correttiva;
    this.integrative = integrative;
    this.data_fine = data_fine;
  }

  protected String determinaUltimoGiornoPresentazione() {
    int mese, anno;
    int giorno;
    int [] gMesi = {31,28,31,30,31,30,31,31,30,31,30,31};
    String ultimo_giorno_presentazione = "";
    
    DataTalvalix data = new DataTalvalix(data_fine);
    
    // The day of data_fine is ignored: month 4 plus 9 gives 13, which wraps to January of the next
    // year with day 31 from gMesi.
    mese = data.getMese() + 9;
    anno = data.getAnno();
    if(mese > 12)
    { mese = mese - 12;
      anno = anno+1;
    }
    giorno = gMesi[mese - 1];
    ultimo_giorno_presentazione = Util.formNum(2, giorno) + Util.formNum(2, mese) + Util.format(anno);
    
    // For February, gMesi gives 28; when DataTalvalix reports the built date as a leap year, the
    // first two characters become "29". For example, month 5 of 2011 gives "28022012", which
    // becomes "29022012".
    if(mese == 2)
    { data = new DataTalvalix(ultimo_giorno_presentazione);
      if(data.getBisestile())
      { ultimo_giorno_presentazione = "29" + ultimo_giorno_presentazione.substring(2,ultimo_giorno_presentazione.length());
      }
    }
    return ultimo_giorno_presentazione;
  }
  
  
  /**
   * Controlla l'integrativa.
   */
  @Override
  protected void liquidaComponente()
  {
    String codice_errore = "1440";
    int totale = I(correttiva);

    // somma le caselle correttiva e integrative compilate
    for(int i = 0 ; i < integrative.length ; i++)
    {
      totale = totale + I(integrative[i]);
    }
    // The sum uses the box values, so more than one box set to 1, or a single box holding 2,
    // raises 1440.
    if(totale > 1)
    {
      DIA(d.getInf().BLOCCANTE_NO_BP, codice_errore, "XX" + "B", "","");
    }

    String codice = "";
    // Computed once before the loop, because every integrative box is compared with the same
    // deadline.
    boolean dataAntecedenteScadenza = Util.isData1minoreUgualeData2(Util.getDataCorrente(), determinaUltimoGiornoPresentazione());
    
    for (int i = 0; i < integrative.length; i++) {
      codice = integrative[i];
      if(L(codice) == 1)
      { if(dataAntecedenteScadenza)
        { DIA(d.getInf().BLOCCANTE_NO_BP, "1441", restituisciCodiceCampo("XX" + codice), S(codice));
        }
      }
    }
  }
}
