/*
 * Turns the ateco entries of an activity element into a list of activity code containers, one per
 * entry and in the same order, copying each entry's code and value; the model converter uses it to
 * fill a model's activity code list.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.CodiceAttivitaContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.AtecoType;
import it.mef.talvalix.isa.lib.xml.modello.v1.AttivitaType;

import java.util.ArrayList;
import java.util.List;

public class ConverterAttivitaTypeToListCodiceAttivitaContainer {

  public List<CodiceAttivitaContainer> convert(AttivitaType attivitaType) {

    // A fresh list is built on every call, so an activity with no ateco entries yields an empty
    // list, not null, and callers never share one instance.
    final List<CodiceAttivitaContainer> listaCodiciAttivita = new ArrayList<CodiceAttivitaContainer>();
    for (final AtecoType atecoType : attivitaType.getAteco()) {
      final CodiceAttivitaContainer codiceAttivita = new CodiceAttivitaContainer();
      codiceAttivita.setCodice(atecoType.getCodice());
      codiceAttivita.setValue(atecoType.getValue());
      listaCodiciAttivita.add(codiceAttivita);
    }
    return listaCodiciAttivita;

  }

}
