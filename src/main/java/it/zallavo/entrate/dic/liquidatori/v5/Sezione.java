/*
 * Liquidator over a quadro, a maximum module count and a row range. Each constructor overload
 * passes down to the six-argument one and fills missing values: a module count of 1, and 0 for the
 * first and last row when these are not given. The fields are only read or changed through the
 * accessors shown here.
 */
package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class Sezione extends Liquidatore {
  
  protected String quadro; 
  
  protected int primaRiga;
  
  protected int ultimaRiga;
    
  private long numMaxMod;
  
  /**
   * Starts true; setUsaWarning is the only way to change it.
   */
  protected boolean usaWarning = true;
  
  public Sezione(Trace trace, ContenutoDocumento doc, String quadro_) {
	  this(trace, doc, quadro_, 0, 0);
  }
  
  public Sezione(Trace trace, ContenutoDocumento doc, String quadro_, int primaRiga) {
	  this(trace, doc, quadro_, primaRiga, 0);
  }
  
  public Sezione(Trace trace, ContenutoDocumento doc, String quadro_, int primaRiga, int ultimaRiga) {
	  // With no module count given, the section is limited to one module.
	  this(trace, doc, quadro_, 1L, primaRiga, ultimaRiga);
  }
  
  public Sezione(Trace trace, ContenutoDocumento doc, String quadro_, long numMaxMod_) {
	  this(trace, doc, quadro_, numMaxMod_, 0, 0);
  }
  
  public Sezione(Trace trace, ContenutoDocumento doc, String quadro_, long numMaxMod_, int primaRiga) {
	  this(trace, doc, quadro_, numMaxMod_, primaRiga, 0);
  }
  
  /**
   * All the other overloads end here; the row bounds are stored exactly as passed, with no range
   * check.
   */
  public Sezione(Trace trace, ContenutoDocumento doc, String quadro_, long numMaxMod_, int primaRiga, int ultimaRiga) {
    super(trace, doc);
    this.quadro = quadro_;    
    this.numMaxMod = numMaxMod_;
    this.primaRiga = primaRiga;
    this.ultimaRiga = ultimaRiga;
  }
  
  public long getNumMaxMod () {
    return numMaxMod;
  }
  
  public String getQuadro () {
    return quadro;
  }
  
  public int getPrimaRiga () {
	  return primaRiga;
  }
  
  public int getUltimaRiga () {
    return ultimaRiga;
  }
  
  public boolean isUsaWarning () {
	  return this.usaWarning;
  }
  
  public void setUsaWarning (boolean usaWarning) {
	  this.usaWarning = usaWarning;
  }
}
