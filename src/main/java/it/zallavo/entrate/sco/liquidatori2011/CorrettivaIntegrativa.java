package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.DataTalvalix;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Classe per la gestione della correttiva/integrativa standard.
 */
public class CorrettivaIntegrativa extends Sezione {

  /**
   * Attributi di classe.
   */
  private String correttiva;
  private String integrativa_favore;
  private String integrativa;
  private String data_fine;
  private String[] quadri;
  private String quadro_maschera;

  /**
   * Costruisce un riscontro
   * tra la correttiva e l'integrativa.
   * 
   * @param doc documento
   * @param quadro quadro
   * @param correttiva codice campo1 (correttiva)
   * @param integrativa codice campo2 (integrativa a favore del fisco)
   */
  public CorrettivaIntegrativa(
      final ContenutoDocumento doc,
      final String quadro,
      final String correttiva,
      final String integrativa) {
    this(doc, quadro, correttiva, "", integrativa, "", new String[] {});
  }

  /**
   * Costruisce un riscontro
   * tra la correttiva e l'integrativa.
   * 
   * @param doc documento
   * @param quadro quadro
   * @param correttiva codice campo1 (correttiva)
   * @param integrativa_favore codice campo2 (integrativa in favore)
   * @param integrativa (integrativa a favore del fisco)
   */
  public CorrettivaIntegrativa(
      final ContenutoDocumento doc,
      final String quadro,
      final String correttiva,
      final String integrativa_favore,
      final String integrativa) {
    this(doc, quadro, correttiva, integrativa_favore, integrativa, "", new String[] {});
  }

  /**
   * Costruisce un riscontro
   * tra la correttiva e l'integrativa.
   * 
   * @param doc documento
   * @param quadro quadro
   * @param correttiva codice campo1 (correttiva)
   * @param integrativa_favore codice campo2 (integrativa in favore)
   * @param integrativa (integrativa a favore del fisco)
   * @param data_fine codice campo3 (data di fine contabilizzazione)
   * @param quadri codice campi successivi (quadri da controllare)
   */
  public CorrettivaIntegrativa(
      final ContenutoDocumento doc,
      final String quadro,
      final String correttiva,
      final String integrativa_favore,
      final String integrativa,
      final String data_fine,
      final String[] quadri) {
    this(doc, quadro, correttiva, integrativa_favore, integrativa, data_fine, quadri, "MX");
  }

  /**
   * Costruisce un riscontro
   * tra la correttiva e l'integrativa.
   * 
   * @param doc documento
   * @param quadro quadro
   * @param correttiva codice campo1 (correttiva)
   * @param integrativa_favore codice campo2 (integrativa in favore)
   * @param integrativa (integrativa a favore del fisco)
   * @param data_fine codice campo3 (data di fine contabilizzazione)
   * @param quadri codice campi successivi (quadri da controllare)
   * @param quadro_maschera quadro della maschera
   */
  public CorrettivaIntegrativa(
      final ContenutoDocumento doc,
      final String quadro,
      final String correttiva,
      final String integrativa_favore,
      final String integrativa,
      final String data_fine,
      final String[] quadri,
      final String quadro_maschera) {
    super(doc, quadro);
    this.correttiva = correttiva;
    this.integrativa_favore = integrativa_favore;
    this.integrativa = integrativa;
    this.data_fine = data_fine;
    this.quadri = quadri;
    this.quadro_maschera = quadro_maschera;
  }

  /**
   * Restutuisce l'ultimo giorno di presentazione della integrativa 
   * per individuare il possibili errori di presentazione.
   * 
   * @return String
   */
  protected String determinaUltimoGiornoPresentazione() {
    // The end date is read as ddmmyyyy; the deadline is the last day of the seventh month after
    // it, e.g. 31122010 gives month 19, wrapped to 7 of 2011, so 31072011.
    DataTalvalix data = new DataTalvalix(data_fine);
    int mese = data.getMese() + 7;
    int anno = data.getAnno();
    if (mese > 12) {
      mese -= 12;
      anno++;
    }
    // February is listed as 28 and corrected below only when the target year is a leap year; index
    // is mese - 1 because mese is 1..12 after the wrap.
    int[] gMesi = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    int giorno = gMesi[mese - 1];
    String ultimo_giorno_presentazione = Util.formNum(2, giorno) + Util.formNum(2, mese)
        + Util.format(anno);
    // The leap check needs a full date string, so the provisional 28 February date is parsed again
    // and its day replaced with 29.
    if (mese == 2) {
      data = new DataTalvalix(ultimo_giorno_presentazione);
      if (data.getBisestile()) {
        ultimo_giorno_presentazione = "29"
            + ultimo_giorno_presentazione.substring(2, ultimo_giorno_presentazione.length());
      }
    }
    return ultimo_giorno_presentazione;
  }

  /**
   * Esegue il controllo.
   */
  @Override
  protected void liquidaComponente() {
    // Without a favour field only two flags are checked, so a different error code is reported.
    String codice_errore = "1440";
    if (integrativa_favore.equals("")) {
      codice_errore = "1314";
    }
    // CORRETTIVA/INTEGRATIVA
    int totale = I(correttiva) + I(integrativa_favore) + I(integrativa);
    // Each flag counts 1 when set, so more than one set means the options were combined.
    if (totale > 1) {
      DIA(Costanti.BLOCCANTE_NO_BP, codice_errore, "XXB", "", "");
    }

    String codice = integrativa;

    // This compares references, not content; only the literal empty string passed by the shorter
    // constructors skips the deadline check.
    if (data_fine != "") {
      String dataCorrente = Util.getDataCorrente();
      String ultimo_giorno_presentazione = determinaUltimoGiornoPresentazione();
      // Filing on or before the deadline with the flag set is reported, both for the integrativa
      // and for the favour flag.
      if (L(codice) == 1
          && Util.isData1minoreUgualeData2(dataCorrente, ultimo_giorno_presentazione)) {
        DIA(
            Costanti.BLOCCANTE_NO_BP,
            "1441",
            restituisciCodiceCampo("XX" + codice),
            S(codice));
      }
      if (L(integrativa_favore) == 1
          && Util.isData1minoreUgualeData2(dataCorrente, ultimo_giorno_presentazione)) {
        DIA(
            Costanti.BLOCCANTE_NO_BP,
            "1441",
            restituisciCodiceCampo("XX" + integrativa_favore),
            S(integrativa_favore));
      }
    }  
    
    boolean quadri_integrati = false;
    
    String diagn = "";
    // In assistance mode the raw field code is reported instead of the resolved box code.
    if (!Costanti.ASSISTENZA) {
      diagn = restituisciCodiceCampo(codice);
    } else {
      diagn = codice;
    }

    if (quadri.length != 0) {
      for (int ind = 0; ind < quadri.length; ind++) {
        String codice_casella_quadro = "B" + quadri[ind];
        // In assistance mode with the integrativa set, the value is read from the mask field;
        // quadri entries must be numeric or parseInt throws.
        if (Costanti.ASSISTENZA && L(integrativa) == 1) {
          codice_casella_quadro = quadro_maschera 
                  + Util.formNum(6, Integer.parseInt(quadri[ind])) + "00000001";
        }

        // Values 2 or 3 in any listed box mark the quadro as integrated.
        if (I(codice_casella_quadro) == 2 || I(codice_casella_quadro) == 3) {
          quadri_integrati = true;
        }
      }
      // Integrated quadri require the flag, and a set flag requires at least one integrated
      // quadro.
      if (L(codice) != 1 && quadri_integrati) {
        DIA(Costanti.BLOCCANTE_NO_BP, "1443", diagn, S(codice));
      }
      if (L(codice) == 1) {
        if (!quadri_integrati) {
          DIA(Costanti.BLOCCANTE_NO_BP, "1442", diagn, S(codice));
        }
      }
    }
    // Copying runs after the checks, so the checks above see the box values before the mask
    // overwrites them.
    if (I(integrativa) == 1) {
      // copia nelle caselle dei quadri i valori dei campi della maschera
      for (int ind = 0; ind < quadri.length; ind++) {
        String codice_casella_quadro = "B" + quadri[ind];
        inserisciCampo(
            codice_casella_quadro,
            S(quadro_maschera + Util.formNum(6, Integer.parseInt(quadri[ind])) + "00000001"));
      }
    }
  }
}
