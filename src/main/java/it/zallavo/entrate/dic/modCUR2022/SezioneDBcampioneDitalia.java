/*
 * Checks the net compensation columns 771-775 of module 00000001 in DB row 001. First it reads the
 * five income columns 001-005 of the same module. Each filled net column is then tested against
 * its matching income column and against its gross-period partner among 761-766. Exceeding income
 * and having net columns with no gross column at all are blocking. A missing gross partner for a
 * single column only warns. Every message carries the recipient code passed to the constructor.
 */
package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Controlli sulla sezione Incremento reddito bonus campioni d'Italia DB DICHIARAZIONE
 */
public class SezioneDBcampioneDitalia extends Sezione {
  /**
   * Class-level: the net compensation columns 771-775 must not exceed the matching income columns
   * 001-005 and expect the matching gross-period columns.
   */
  private String valueCfPerc = null;

  /**
   * There is no severity parameter, unlike the other DB sections, so every level here is fixed by
   * the check itself.
   */
  public SezioneDBcampioneDitalia(Trace d, ContenutoDocumento doc, String percipiente) {
    super(d, doc, "DB");
    this.valueCfPerc = percipiente;
  }

  @Override
  protected void liquidaComponente() {
    String riga = "001";
    // controllo controlli sulla sezione "Incremento di reddito spettante al
    // residente nei Comuni Campioni d'Italia"

    double redditoDet = D("DB00100100000001");
    // The income columns are read by their full field code, so only the first module counts as the
    // reference.
    double redditiIndet = D("DB00100200000001");
    double redditoPensione = D("DB00100300000001");
    double altriRedditi = D("DB00100400000001");
    double assegniConiuge = D("DB00100500000001");

    // Compenso lordo periodo: 761,762,763,764,765,766
    // Compenso netto: 771,772,773,774,775
    String[] colsSezioneCompensoLordo = new String[] { "761", "762", "763", "764", "765", "766" };
    String[] colsSezioneCompensoNetto = new String[] { "771", "772", "773", "774", "775" };
    // True as soon as any one listed column is present in module 00000001.
    boolean esisteSezioneCompensoLordo = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsSezioneCompensoLordo,
        "00000001");
    boolean esisteSezioneCompensoNetto = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsSezioneCompensoNetto,
        "00000001");
    // Any net column without any gross column is blocking; the per-column checks below only warn.
    if (esisteSezioneCompensoNetto && !esisteSezioneCompensoLordo)
      DIA(d.getInf().BLOCCANTE_NO_BP, "5206", quadro + riga + "771" + "00000001", "", "", "", this.valueCfPerc);

    // No tolerance is applied here, unlike the +1 margin in the adjustment checks. For example,
    // 771 = 100.01 against 001 = 100 is already blocking.
    if (doc.dich.esisteCampo(quadro, riga, "771", "00000001") && D("DB00177100000001") > redditoDet)
      DIA(d.getInf().BLOCCANTE_NO_BP, "5295", quadro + riga + "771" + "00000001", "", "", "", this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, "772", "00000001") && D("DB00177200000001") > redditiIndet)
      DIA(d.getInf().BLOCCANTE_NO_BP, "5296", quadro + riga + "772" + "00000001", "", "", "", this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, "773", "00000001") && D("DB00177300000001") > redditoPensione)
      DIA(d.getInf().BLOCCANTE_NO_BP, "5297", quadro + riga + "773" + "00000001", "", "", "", this.valueCfPerc);
    // Column 774 is capped by the other-income column 004, not by a pension or employment column.
    if (doc.dich.esisteCampo(quadro, riga, "774", "00000001") && D("DB00177400000001") > altriRedditi)
      DIA(d.getInf().BLOCCANTE_NO_BP, "5298", quadro + riga + "774" + "00000001", "", "", "", this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, "775", "00000001") && D("DB00177500000001") > assegniConiuge)
      DIA(d.getInf().BLOCCANTE_NO_BP, "5299", quadro + riga + "775" + "00000001", "", "", "", this.valueCfPerc);

    // The presence checks run independently of the amount checks above, so one column can raise
    // both 5295 and 7078.
    if (doc.dich.esisteCampo(quadro, riga, "771", "00000001")
        && !doc.dich.esisteCampo(quadro, riga, "761", "00000001"))
      DIA(d.getInf().WARNING_CONTROLLI, "7078", quadro + riga + "771" + "00000001", "", "", "", this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, "772", "00000001")
        && !doc.dich.esisteCampo(quadro, riga, "762", "00000001"))
      DIA(d.getInf().WARNING_CONTROLLI, "7079", quadro + riga + "772" + "00000001", "", "", "", this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, "773", "00000001")
        && !doc.dich.esisteCampo(quadro, riga, "763", "00000001"))
      DIA(d.getInf().WARNING_CONTROLLI, "7080", quadro + riga + "773" + "00000001", "", "", "", this.valueCfPerc);
    // Gross columns are not paired in order: 773 pairs with 763, 774 with 765 and 775 with 766, so
    // 764 never satisfies any net column.
    if (doc.dich.esisteCampo(quadro, riga, "774", "00000001")
        && !doc.dich.esisteCampo(quadro, riga, "765", "00000001"))
      DIA(d.getInf().WARNING_CONTROLLI, "7081", quadro + riga + "774" + "00000001", "", "", "", this.valueCfPerc);
    // The last pair follows the same pattern: a filled 775 without 766 raises warning 7082.
    if (doc.dich.esisteCampo(quadro, riga, "775", "00000001")
        && !doc.dich.esisteCampo(quadro, riga, "766", "00000001"))
      DIA(d.getInf().WARNING_CONTROLLI, "7082", quadro + riga + "775" + "00000001", "", "", "", this.valueCfPerc);
  }
}
