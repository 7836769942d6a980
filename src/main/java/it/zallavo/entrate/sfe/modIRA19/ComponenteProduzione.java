package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class ComponenteProduzione extends Sezione implements CostantiIRAP {
  /** Segno della parte */
  protected boolean positivo;
  /** Modulo del campo */
  protected String modulo;
  
  /** Costruttore completo */  
  public ComponenteProduzione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean positivo, String modulo) {
    super(d, doc, quadro, primaRiga, ultimaRiga);
    this.positivo = positivo;
    this.modulo = modulo;
    this.d = d;
  }

  /** Costruttore ridotto */  
  public ComponenteProduzione(Trace d, ContenutoDocumento doc, String quadro, int riga, boolean positivo, String modulo) {
    // A single row is treated as a range whose first and last row coincide.
    this(d, doc, quadro, riga, riga, positivo, modulo);
  }

  /** Costruttore ridotto */  
  public ComponenteProduzione(Trace d, ContenutoDocumento doc, String quadro, int riga, boolean positivo) {
    // Defaults to the first module, "00000001".
    this(d, doc, quadro, riga, positivo, "00000001");
  }

  /** Restituisce il valore di quadro di tipo long indipendentemente dal segno 
   * @return il valore */
  public long getValore() {
    // The field code is built as quadro, three-digit row, column "001", then the module; only the
    // last row is read, whatever the first row was.
    return L(quadro + Util.formNum(3, ultimaRiga)+coord1+modulo);
  }
  
  /** Restituisce il segno */
  public boolean isPositivo() {
    return positivo;
  }
}
