/*
 * Converts one form into a form container: plain attributes are copied, each title becomes a title
 * container built inline, and the mixed include-or-grid list is scanned for grids, which go
 * through the grid converter and from there down to columns, rows and cells. The forms converter
 * calls this once per form.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.FormContainer;
import it.mef.talvalix.isa.a2019.beans.container.TitoloContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.FormType;
import it.mef.talvalix.isa.lib.xml.modello.v1.GridType;
import it.mef.talvalix.isa.lib.xml.modello.v1.TitoloType;

public class ConverterFormTypeToFormContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link FormType} in un oggetto di tipo {@link FormContainer}.
   * </p>
   * 
   * @param formType
   * @return
   */
  public FormContainer convert(FormType formType) {
    // FormContainer
    final FormContainer formContainer = new FormContainer();

    formContainer.setId(formType.getId());
    formContainer.setStyle(formType.getStyle());
    formContainer.setStyleClass(formType.getStyleClass());
    // The reddito type is optional; a null stays null and only a present value is narrowed to an
    // int.
    formContainer.setTipoReddito(formType.getTipoReddito() == null ? null : formType.getTipoReddito().intValue());

    // TitoloType
    for (final TitoloType titoloType : formType.getTitolo()) {
      final TitoloContainer titoloContainer = new TitoloContainer();
      titoloContainer.setId(titoloType.getId());
      titoloContainer.setStyle(titoloType.getStyle());
      titoloContainer.setStyleClass(titoloType.getStyleClass());
      // The title's text is stored under the container's titolo field, so the names differ between
      // the two sides.
      titoloContainer.setTitolo(titoloType.getTesto());
      formContainer.getListTitolo().add(titoloContainer);
    }
    // choice
    for (final Object includeGrid : formType.getIncludeOrGrid()) {
      // Only grid entries are converted; any other object in the list, such as an include, is
      // skipped and leaves no trace in the container.
      if (includeGrid instanceof GridType) {
        final GridType gridType = (GridType) includeGrid;
        final ConverterGridTypeToGridContainer converterGrid = new ConverterGridTypeToGridContainer();
        formContainer.getListGridContainer().add(converterGrid.convert(gridType));

      }
    }

    // return
    return formContainer;
  }
}
