/*
 * An exception that holds, besides the ErrorCode passed to DocException, a list of DgnControllo
 * diagnostics and a message text, both set by the constructor. The list can be replaced later
 * through its setter, but the message cannot.
 */
package it.zallavo.entrate.sco.modRPF2021.web;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.diagnostica.v4.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public class DocTelemException extends DocException {

  private static final long serialVersionUID = -4360338959300678091L;
  
  /**
   * The constructor overwrites this empty list, so the getter returns whatever the caller passed,
   * null included.
   */
  private List<DgnControllo> telemErrors = new ArrayList<DgnControllo>();
  private String messaggioTelem;
  
  public DocTelemException(ErrorCode errorCode, List<DgnControllo> telemErrors, String messaggioTelem) {
    super(errorCode);
    // The list is stored by reference, so the caller's later changes to it show through the
    // getter.
    this.telemErrors = telemErrors;
    this.messaggioTelem = messaggioTelem;
  }

  public List<DgnControllo> getTelemErrors() {
    return telemErrors;
  }

  public void setTelemErrors(List<DgnControllo> telemErrors) {
    this.telemErrors = telemErrors;
  }

  public String getMessaggioTelem() {
    return messaggioTelem;
  }
}
