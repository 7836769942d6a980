package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.GridContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.GridType;

/**
 * Converts a GridType with its column constraints and children rows.
 */
public class ConverterGridTypeToGridContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link GridType} in un oggetto di tipo {@link GridContainer}.
   * </p>
   * 
   * @param gridType
   * @return
   */
  public GridContainer convert(GridType gridType) {
    final GridContainer gridContainer = new GridContainer();
    // Id
    gridContainer.setId(gridType.getId());
    // Incremento
    if (gridType.getIncremento() != null) {
      gridContainer.setIncremento(gridType.getIncremento().intValue());
    }
    // Occorrenze
    if (gridType.getOccorrenze() != null) {
      gridContainer.setOccorrenze(gridType.getOccorrenze().intValue());
    }
    // ColumnConstraints
    final ConverterColumnConstraintToColumnContainer converterColumns = new ConverterColumnConstraintToColumnContainer();
    // Column constraints may be null here; that converter then returns an empty list.
    gridContainer.setColumnConstraintContainer(converterColumns.convert(gridType.getColumnConstraints()));
    // Children
    final ConverterChildrenTypeToChildrenContainer converterChildren = new ConverterChildrenTypeToChildrenContainer();
    // Children are passed without a null check; a grid without children throws
    // NullPointerException.
    gridContainer.setChildrenContainer(converterChildren.convert(gridType.getChildren()));
    // return
    return gridContainer;
  }
}
