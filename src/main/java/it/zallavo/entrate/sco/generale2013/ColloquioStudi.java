/*
 * Exposes a maximum error level, a vector of record strings, and whether quadri RE, RF and RG
 * exist.
 */
package it.zallavo.entrate.sco.generale2013;

import java.util.Vector;

public interface ColloquioStudi
{
  public int getMaxLivelloErrore();
  public Vector<String> getV_recordStudi();
  public boolean esisteQuadroRE();
  public boolean esisteQuadroRF();
  public boolean esisteQuadroRG();
}
