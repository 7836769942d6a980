package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/** Questo componente serve per una lista di componenti il cui totale è
 * riportato in un campo totale della lista.
 *
 */
public class ListaComponenti extends ComponenteProduzione {
  /** Codice riga del totale della lista */
  protected String codiceTotaleLista;
  /** Indicazione della presenza o meno di quote di altri soggetti (imprese
   * familiari)
   */
  protected boolean presenzaQuote;

  /** Costruttore */  
  public ListaComponenti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean presenzaQuote, boolean positivo, String modulo) {
    super(d, doc, quadro, primaRiga, ultimaRiga, positivo, modulo);
    this.presenzaQuote = presenzaQuote;
    this.d=d;
    
    //Codice del campo totale della lista
    String colonna = coord1;
    // In IQ the total sits in column 002 for row 4 and in column 004 for row 10, and in IP row 10
    // it sits in column 002; all other totals use column 001.
    if (quadro.equals("IQ")) {
      if (ultimaRiga == 4)
        colonna = coord2;
      //Gestione speciale del totale di IQ10
      if (ultimaRiga == 10)
        colonna = "004";
      codiceTotaleLista = quadro+Util.formNum(3, ultimaRiga)+colonna+modulo;
    }
    else if (quadro.equals("IP") && ultimaRiga == 10) {
      codiceTotaleLista = quadro+Util.formNum(3, ultimaRiga)+coord2+modulo;
    }
    else
      codiceTotaleLista = quadro+Util.formNum(3, ultimaRiga)+coord1+modulo;
  }

  /** Costruttore */  
  public ListaComponenti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean presenzaQuote, boolean positivo) {
    this(d, doc, quadro, primaRiga, ultimaRiga, presenzaQuote, positivo, "00000001");
  }

  /** Operazioni da eseguire */
  protected void liquidaComponente() {
    super.liquidaComponente();
    
    long totaleListaCalcolato = 0;

    if (quadro.equals("IQ")) {
      if (ultimaRiga==4) {
        // For IQ the last row is itself part of the sum; for row 10, all three of its columns are
        // added.
        for (int i=primaRiga; i<4; i++)
          totaleListaCalcolato += L(quadro+Util.formNum(3, i)+coord1+modulo);
        totaleListaCalcolato += L(quadro+Util.formNum(3, ultimaRiga)+coord1+modulo);
      }
      else if (ultimaRiga==10) {
        for (int i=primaRiga; i<10; i++)
          totaleListaCalcolato += L(quadro+Util.formNum(3, i)+coord1+modulo);
        totaleListaCalcolato += L(quadro+Util.formNum(3, ultimaRiga)+coord1+modulo) 
        + L(quadro+Util.formNum(3, ultimaRiga)+coord2+modulo)
        + L(quadro+Util.formNum(3, ultimaRiga)+coord3+modulo);
      }
      else
        for (int i=primaRiga; i<ultimaRiga; i++)
          totaleListaCalcolato += L(quadro+Util.formNum(3, i)+coord1+modulo);
    }
    else if (quadro.equals("IP")) {
      // With presenzaQuote the last row is included in the sum, otherwise it is the total only;
      // for example rows 1..5 without quote sum rows 1 to 4. Row 10 is added below.
      for (int i=primaRiga; i<(presenzaQuote&&ultimaRiga!=10?ultimaRiga+1:ultimaRiga); i++)
        totaleListaCalcolato += L(quadro+Util.formNum(3, i)+coord1+modulo);
      if (ultimaRiga==10) {
        totaleListaCalcolato += L(quadro+"010"+coord1+modulo);
        totaleListaCalcolato += L(quadro+"010"+coord2+modulo);
        // Overrides the column-002 code set in the constructor with column 003.
        codiceTotaleLista = "IP01000300000001";
      }
      else
        codiceTotaleLista = "IP"+Util.formNum(3, ultimaRiga)+coord1+modulo;
    }
    else {
      for (int i=primaRiga; i<(presenzaQuote?ultimaRiga+1:ultimaRiga); i++)
        totaleListaCalcolato += L(quadro+Util.formNum(3, i)+coord1+modulo);
    }
    
    //AGGIORNAMENTO TOTALE
    inserisciCampo(codiceTotaleLista,totaleListaCalcolato);
    if (L(codiceTotaleLista) != totaleListaCalcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceTotaleLista, S(codiceTotaleLista), totaleListaCalcolato);
  }
  
  /** Restituisce il valore del totale della lista */
  public long getValore() {
    // Reads the recomputed total, unlike the base class, which reads column 001 of the last row.
    return L(codiceTotaleLista);
  }
}
