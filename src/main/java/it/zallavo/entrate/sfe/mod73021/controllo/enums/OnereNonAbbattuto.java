/*
 * Contract shared by the two section enums: a charge code, a field string, a message id and a
 * limit computed from the subject's data.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.enums;

import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;

public interface OnereNonAbbattuto {
  
  public int getCodiceOnere();
  
  public String getCampo();
  
  public String getIdMessaggio();
  
  public long getLimite(final DatiProspettoSoggetto aDatiProspetto);
  
}
