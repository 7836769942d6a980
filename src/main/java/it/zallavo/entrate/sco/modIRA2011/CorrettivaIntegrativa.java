/*
 * Checks the correttiva and integrativa fields of a quadro. At most one of the three flags may be
 * set. An integrativa field set to 1 is also reported when the current date is on or before a
 * deadline derived from data_fine. determinaUltimoGiornoPresentazione computes that deadline, and
 * it is called only when data_fine is non-empty.
 */
package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.generale2012.DataTalvalix;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * CorrettivaIntegrativa.
 *    
 */
public class CorrettivaIntegrativa extends Sezione {
  
  /**
   * correttiva.
   */
  private String correttiva;
  
  /**
   * integrativa_favore.
   */
  private String integrativa_favore;
  
  /**
   * integrativa.
   */
  private String integrativa;
  
  /**
   * data_fine.
   */
  private String data_fine;

  /**
   * Istanzia un oggetto CorrettivaIntegrativa.
   * @param  doc ContenutoDocumento
   * @param  quadro String
   * @param  correttiva String
   * @param  integrativa_favore String
   * @param  integrativa String
   * @param  data_fine String
   */
  public CorrettivaIntegrativa(ContenutoDocumento doc, 
                               String quadro,
                               String correttiva,
                               String integrativa_favore,
                               String integrativa,
                               String data_fine) {
    super(doc, quadro);
    this.correttiva = correttiva;
    this.integrativa_favore = integrativa_favore;
    this.integrativa = integrativa;
    this.data_fine = data_fine;
  }
  
  /**
   * Determina l'ultimo giorno utile per la presentazione (ultimo giorno
   * del nono mese successivo alla data di fine).
   * @return String 
   */
  protected String determinaUltimoGiornoPresentazione() {
    DataTalvalix data = new DataTalvalix(data_fine);
    // Adds nine months and wraps past December: a December data_fine gives month 21, which becomes
    // September of the next year, with day 30 taken from the table below.
    int mese = data.getMese() + 9;
    int anno = data.getAnno();
    
    if (mese > 12) {
      mese = mese - 12;
      anno = anno + 1;
    }
    
    int[] gMesi = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    
    int giorno = gMesi[mese - 1];

    String ultimo_giorno_presentazione = 
        Util.formNum(2, giorno) + Util.formNum(2, mese) + Util.format(anno); 

    // The table holds 28 for February, so a February deadline is rebuilt as a date and set to day
    // 29 when its year is a leap year, keeping the same month and year.
    if (mese == 2) {
      data = new DataTalvalix(ultimo_giorno_presentazione);
      if (data.getBisestile()) {
        ultimo_giorno_presentazione = "29" + ultimo_giorno_presentazione.
                                           substring(2, ultimo_giorno_presentazione.length());
      }
    }
    
    return ultimo_giorno_presentazione;
  } 
  
  /**
   * Liquida i campi relativi a correttiva e integrativa.
   */
  protected void liquidaComponente() {
	
	String codice_errore = "1440";
	// An empty integrativa_favore field name selects the other diagnostic code for the total check
	// below.
	if (integrativa_favore.equals(""))
		codice_errore = "1314";
    
	int totale = I(correttiva) + 
				 I(integrativa_favore) + 
                 I(integrativa);   
    // The three flags are summed, so any two set at once exceed 1, and so does a single flag
    // holding a value above 1.
    if (totale > 1)
      DIA(Costanti.BLOCCANTE_NO_BP, codice_errore, "XXB", "", "");	

    String codice = integrativa;
    if (!"".equals(data_fine)) {
      String dataCorrente = Util.getDataCorrente();

      String ultimo_giorno_presentazione = determinaUltimoGiornoPresentazione();

      if (L(codice) == 1) {
        // The same 1441 diagnostic is raised separately for the integrativa and the
        // integrativa_favore fields. Each is raised only when that field equals 1 and the current
        // date is on or before the deadline.
        if (Util.isData1minoreUgualeData2(dataCorrente, ultimo_giorno_presentazione)) {
          //errore integrativa non ammessa
          DIA(Costanti.BLOCCANTE_NO_BP, "1441", 
              restituisciCodiceCampo("XX" + codice), 
              S(codice));
        }
      }
      if (L(integrativa_favore) == 1) {
        if (Util.isData1minoreUgualeData2(dataCorrente, ultimo_giorno_presentazione)) {
          //errore integrativa a favore non ammessa
          DIA(Costanti.BLOCCANTE_NO_BP, "1441", 
              restituisciCodiceCampo("XX" + integrativa_favore), 
              S(integrativa_favore));
        }
      }
    }
  }
  
}
