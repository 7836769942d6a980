package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.DataTalvalix;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/** Liquidatore della dichiarazione correttiva e integrativa
 *
 */
public class CorrettivaIntegrativa extends Sezione {
  /** Campo con l'indicazione di dichiarazione correttiva */
  private String correttiva;
  /** Campi con l'indicazione di dichiarazione integrativa */
  private String[] integrative;
  /** Data validità fine */
  private String data_fine;

  /** Costruttore */
  public CorrettivaIntegrativa(Trace d, ContenutoDocumento doc, String quadro, String correttiva, String[] integrative, String data_fine) {
    super(d, doc, quadro);
    this.d=d;
    this.correttiva = correttiva;
    this.integrative = integrative;
    this.data_fine = data_fine;
  }

  /** Determina, sommando 9 mesi alla data fine in input, l'ultimo giorno
   * utile per la presentazione del documento */
  protected String determinaUltimoGiornoPresentazione() {
    DataTalvalix data = new DataTalvalix(data_fine);
    int mese = data.getMese()+9;
    int anno = data.getAnno();

    // Adding 9 can reach 21, so at most one wrap into the next year is needed; for example month 6
    // gives 15, which becomes month 3 of the next year.
    if (mese>12) {
      mese -= 12;
      anno++;
    }

    //Ultimo giorno di ciascun mese (anno non bisestile)
    int[] g_mesi = { 31,28,31,30,31,30,31,31,30,31,30,31 };
    // Mese is 1..12 here, so the index is 0..11; a data_fine in March gives mese 12 and stays in
    // the same year.
    int giorno = g_mesi[mese-1];

    String ultimo_giorno_presentazione = Util.formNum(2,giorno)+""+Util.formNum(2,mese)+""+Util.format(anno);

    //EVENTUALE ANNO BISESTILE DA GESTIRE...
    if (mese ==2) {
      // The table assumes 28 days for February, so the built date is re-read to check the leap
      // year and the day is replaced with 29.
      data = new DataTalvalix(ultimo_giorno_presentazione);
      if (data.getBisestile()) {
        ultimo_giorno_presentazione = "29"+ultimo_giorno_presentazione.substring(2, ultimo_giorno_presentazione.length());
      }
    }

    return ultimo_giorno_presentazione;
  }

  /** Se la somma delle indicazioni di correttiva e integrative è superiore a 1
   * genera la Diagnostica bloccante 1440.
   * Per ogni integrativa valorizzata a 1, se la data corrente non supera
   * l'ultimo giorno di presentazione, genera la Diagnostica bloccante 1441.
   */
  protected void liquidaComponente() {
    final String codice_errore = "1440";
    // Correttiva and integrative are summed as numbers, so two flags both set to 1 give a total of
    // 2 and raise 1440.
    int totale = I(correttiva);
    for (int i=0; i<integrative.length; i++)
      totale += I(integrative[i]);

    if (totale > 1)
      DIA(d.getInf().BLOCCANTE_NO_BP, codice_errore, "XXB", "", "");

    // Computed once before the loop, since the deadline does not depend on the individual
    // integrative field.
    boolean dataAntecedenteScadenza = Util.isData1minoreUgualeData2(Util.getDataCorrente(), determinaUltimoGiornoPresentazione());
    String codice;
    for (int i=0; i<integrative.length; i++) {
      codice = integrative[i];
      if (L(codice)==1) {
        if (dataAntecedenteScadenza==true)
          DIA(d.getInf().BLOCCANTE_NO_BP, "1441", restituisciCodiceCampo("XX"+codice), S(codice));
      }
    }
  }
}
