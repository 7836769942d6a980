/*
 * Validates the DB bonus fields in row 001. Whether 391 is filled must match whether 001 or 002 is
 * filled, 392 and 393 depend on 391 and are capped at 480 each and together, and in every existing
 * module 396 or 397 requires 399. The fixed-code checks are blocking. The combined cap and the
 * per-module check use codGravError and add 100 to their codes unless it equals CONFERMA.
 */
package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Controlli sulla sezione bonus DB DICHIARAZIONE
 */
public class SezioneDBbonus extends Sezione {

  private String valueCfPerc = null;
  private int codError=0;
  
  public SezioneDBbonus(Trace d, ContenutoDocumento doc,String percipiente, int codGravError) {
    super(d,doc,"DB");
    this.valueCfPerc=percipiente;
    this.codError=codGravError;
  }

  @Override
  protected void liquidaComponente() {
    // Sezione Bonus
    String riga="001";
    int codMessErr=(codError==d.getInf().CONFERMA)?0:100;
    boolean esisteRedditoLavoro=doc.dich.esisteCampo(quadro, riga, "001", "00000001") 
     || doc.dich.esisteCampo(quadro, riga, "002", "00000001"); 
    if (!doc.dich.esisteCampo(quadro, riga, "391", "00000001") && esisteRedditoLavoro)
      DIA(d.getInf().BLOCCANTE_NO_BP, "5035", quadro+riga+"391"+"00000001", "", "", "", this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, "391", "00000001") && !esisteRedditoLavoro)
      DIA(d.getInf().BLOCCANTE_NO_BP, "5046", quadro+riga+"391"+"00000001", "", "", "", this.valueCfPerc);
    if (!doc.dich.esisteCampo(quadro, riga, "391", "00000001") && (doc.dich.esisteCampo(quadro, riga, "392", "00000001") ||
     doc.dich.esisteCampo(quadro, riga, "393", "00000001")))
       DIA(d.getInf().BLOCCANTE_NO_BP, "5034", quadro+riga+"391"+"00000001", "", "", "", this.valueCfPerc);
    // 391 is compared as an exact string, so value 1 requires 392 and value 2 forbids it; any
    // other value skips both tests.
    if (S(quadro+riga+"391"+"00000001").equals("1") && ! doc.dich.esisteCampo(quadro, riga, "392", "00000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP, "5036", quadro+riga+"392"+"00000001", "", "", "", this.valueCfPerc);
    if (S(quadro+riga+"391"+"00000001").equals("2") && doc.dich.esisteCampo(quadro, riga, "392", "00000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP, "5037", quadro+riga+"392"+"00000001", "", "", "", this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, "392", "00000001") && D(quadro+riga+"392"+"00000001")>480d)
      DIA(d.getInf().BLOCCANTE_NO_BP, "7204", quadro+riga+"392"+"00000001", "", "", "", this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, "393", "00000001") && D(quadro+riga+"393"+"00000001")>480d)
      DIA(d.getInf().BLOCCANTE_NO_BP, "7205", quadro+riga+"393"+"00000001", "", "", "", this.valueCfPerc);
    // Example: 392 = 300 and 393 = 200 each pass their own cap but sum to 500, giving 7206, or
    // 7306 under a non-CONFERMA severity.
    if (D(quadro+riga+"392"+"00000001")+D(quadro+riga+"393"+"00000001")>480d)
      DIA(this.codError, ""+(7206+codMessErr), quadro+riga+"392"+"00000001", "", "", "", this.valueCfPerc);
    
    // Module numbers run from 1 to the quadro's maximum and are formatted as eight-digit keys like
    // 00000001; numbers with no existing module are skipped.
    for (int indmod=1; indmod<=doc.dich.maxModuliDaQuadro(quadro); indmod++) {
      String modulo=Util.formNum(8, indmod);
      if (doc.dich.esisteModulo(modulo) && !doc.dich.esisteCampo(quadro, riga, "399", modulo)) {
        if (doc.dich.esisteCampo(quadro, riga, "396", modulo)||doc.dich.esisteCampo(quadro, riga, "397", modulo))
          DIA(this.codError, ""+(5208+codMessErr), quadro+riga+"399"+modulo, "", "", "", this.valueCfPerc);
      }
    }
  }
}
