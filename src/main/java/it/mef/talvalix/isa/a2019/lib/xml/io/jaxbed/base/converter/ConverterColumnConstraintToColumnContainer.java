/*
 * Builds the column constraint container for a grid: it always attaches a new list and fills it
 * with one grid column container per constraint entry, in source order. The grid converter passes
 * the grid's constraints straight in, possibly null.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.ColumnConstraintContainer;
import it.mef.talvalix.isa.a2019.beans.container.GridColumnConstraintsContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.ColumnConstraintsType;
import it.mef.talvalix.isa.lib.xml.modello.v1.GridConstraintsType;

import java.util.ArrayList;
import java.util.List;

public class ConverterColumnConstraintToColumnContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link ColumnConstraintsType} in un oggetto di tipo {@link ColumnConstraintContainer}.
   * </p>
   * 
   * @param columnConstraintsType
   * @return
   */
  public ColumnConstraintContainer convert(ColumnConstraintsType columnConstraintsType) {

    final ColumnConstraintContainer columnContainer = new ColumnConstraintContainer();

    // The list is created and set before the null check, so a grid without column constraints
    // still gets a container holding an empty list rather than null.
    final List<GridColumnConstraintsContainer> gridColumnConstraintsContainer = new ArrayList<GridColumnConstraintsContainer>();
    columnContainer.setGridColumnConstraintsContainer(gridColumnConstraintsContainer);

    if (columnConstraintsType != null) {

      // Each entry contributes its percent and preferred values through the grid constraint
      // converter, in the order they appear.
      for (final GridConstraintsType gridConstraint : columnConstraintsType.getGridColumnConstraints()) {
        final ConverterGridConstraintsTypeToGridColumnContainer converterGridColumn = new ConverterGridConstraintsTypeToGridColumnContainer();
        columnContainer.getGridColumnConstraintsContainer().add(converterGridColumn.convert(gridConstraint));
      }

    }
    // return
    return columnContainer;
  }
}
