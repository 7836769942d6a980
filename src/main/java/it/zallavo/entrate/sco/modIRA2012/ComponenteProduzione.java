/*
 * Binds a production amount to a quadro, a row range, a sign flag and a module code. The shorter
 * constructors chain down: a single row becomes primaRiga = ultimaRiga, and the default module is
 * "00000001". getValore reads the amount from column 001 of the last row.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class ComponenteProduzione extends Sezione implements CostantiIRAP
{
  protected boolean positivo;
  protected String modulo;

  public ComponenteProduzione(Trace d,ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean positivo, String modulo) {
    super(d,doc, quadro, primaRiga, ultimaRiga);
    this.positivo = positivo;
    this.modulo = modulo;
    this.d = d;
  }

  public ComponenteProduzione(Trace d,ContenutoDocumento doc, String quadro, int riga, boolean positivo, String modulo) {
    this(d,doc, quadro, riga, riga, positivo, modulo);
  }

  public ComponenteProduzione(Trace d, ContenutoDocumento doc, String quadro, int riga, boolean positivo) {
    this(d,doc, quadro, riga, positivo, "00000001");
  }

  public long getValore() {
    // The key is the quadro, the three-digit row, column coord1 and the module; only ultimaRiga is
    // used, so primaRiga does not affect the value.
    return L(quadro + Util.formNum(3, ultimaRiga) + coord1 + modulo); 
  }

  public boolean isPositivo() {
    return positivo;
  }
  

}
