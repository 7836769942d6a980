package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Controlli sulla sezione Riduzione fondi comparto sicurezza adeguamento delle retribuzioni
 */
public class SezioneDBcompartoSicurezza extends Sezione {

  private String valueCfPerc = null;

  /**
   * codGravError is accepted but not stored; message 5286 is always blocking.
   */
  public SezioneDBcompartoSicurezza(Trace d, ContenutoDocumento doc, String percipiente, int codGravError) {
    super(d, doc, "DB");
    this.valueCfPerc = percipiente;
  }

  @Override
  protected void liquidaComponente() {
    // controllo controlli sulla sezione "Riduzione fondi comparto sicurezza
    // adeguamento delle retribuzioni"
    // La somma dei campi 384, 385 e 516 non deve essere superiore a 609,5 euro
    String riga = "001";
    // Fields absent from the document add nothing, so only declared amounts count towards the
    // 609.5 limit. The message is attached to column 384 whichever field caused the excess.
    double sommaCompartoSicurezza = D("DB00138400000001") + D("DB00138500000001") + D("DB00151600000001");
    if (sommaCompartoSicurezza > 609.5)
      DIA(d.getInf().BLOCCANTE_NO_BP, "5286", quadro + riga + "384" + "00000001", "", "", "", this.valueCfPerc);
  }
}
