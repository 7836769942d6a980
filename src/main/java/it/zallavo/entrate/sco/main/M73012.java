/*
 * Entry point for checking a 730/2012 declaration. main builds the 730-specific diagnostic
 * service, model and result holder, then passes the arguments, version, date and schema set to the
 * inherited elabora. The static constants describe this release and locate its three XSDs.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.common2012.EsitoControllo;
import it.zallavo.entrate.sco.common2012.Main;
import it.zallavo.entrate.sco.common2012.MainStatus;
import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.mod730.DiagnosticoService730;
import it.zallavo.entrate.sco.mod730.EsitoControllo730;
import it.zallavo.entrate.sco.mod730.Modello73012;
import it.zallavo.entrate.sco.services.DiagnosticoService;
import it.zallavo.entrate.sco.util.SchemaValues;

public class M73012 extends Main {

  public final static String data = "14/06/2012";
  public final static String versione = "1.0.2";
  public final static String descrizione = "Dichiarazione Modello 730/2012     ";
  /**
   * Holds the supply, header and document schema paths, together with the string m730 and the root
   * name Documento730. ScoNamespaceContex maps m730 to the 730 v1 namespace.
   */
  public final static SchemaValues mod730SchemaValues = new SchemaValues(
          "/730/xsd/fornitura73012_v1.xsd",
          "/730/xsd/intestazione73012_v1.xsd",
          "/730/xsd/documento73012_v1.xsd",
          "m730", "Documento730");

  public M73012() {
  }

  public M73012(EsitoControllo esito, MainStatus ms) {
    super(esito, ms);
  }

  public static void main(final String[] args) throws MainException {
    // A fresh service, model and result holder are built on each call, so separate runs share no
    // state.
    final DiagnosticoService dgnService = new DiagnosticoService730();
    final Modello73012 modello = new Modello73012();
    new M73012(new EsitoControllo730(), new MainStatus()).elabora(args, versione, data,
            mod730SchemaValues, modello, dgnService);
  }

  /**
   * Delegates formatting to Main.descrizione, using this class's version, date and label.
   */
  public static String descrizione() {
    return Main.descrizione(versione, data, descrizione);
  }
}
