/*
 * Converts one layout cell into a cell container: the optional column span is copied first, then
 * every wrapped cell element is unwrapped and handed to the converter matching its concrete type.
 * The row converter calls this once per cell. Gap, text field, label, checkbox, combobox and text
 * area results are appended to the container's element list in source order, and each of these
 * converters except the gap one in turn runs the model converter on its embedded model.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.CellContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.CellElementType;
import it.mef.talvalix.isa.lib.xml.modello.v1.CellType;
import it.mef.talvalix.isa.lib.xml.modello.v1.CheckboxType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ComboboxType;
import it.mef.talvalix.isa.lib.xml.modello.v1.GapType;
import it.mef.talvalix.isa.lib.xml.modello.v1.LabelType;
import it.mef.talvalix.isa.lib.xml.modello.v1.TextareaType;
import it.mef.talvalix.isa.lib.xml.modello.v1.TextfieldType;

import javax.xml.bind.JAXBElement;

public class ConverterCellTypeToCellContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link CellType} in un oggetto di tipo {@link CellContainer}.
   * </p>
   * 
   * 
   * @param cellType
   * @return
   */
  public CellContainer convert(CellType cellType) {
    
    final CellContainer cellContainer = new CellContainer();
    
    // colspan
    if (cellType.getColSpan() != null) {
      // When no span is given the setter is never called, so the container keeps whatever default
      // it was built with.
      cellContainer.setColSpan(cellType.getColSpan().intValue());
    }
    
    // The XML list holds JAXBElement wrappers, so getValue is needed to reach the actual element
    // object before its type can be tested.
    for (final JAXBElement<? extends CellElementType> cellElementType : cellType.getCellElement()) {
      
      final Object cellElement = cellElementType.getValue();
      
      // Dispatch is by instanceof in a fixed order; an element of any type not listed here falls
      // through every branch and is dropped silently, so adding a new element kind means adding a
      // branch here.
      if (cellElement instanceof GapType) {
        final GapType gapType = (GapType) cellElement;
        // The gap converter copies no field from its input, so every gap becomes an empty
        // container whose only meaning is its position in the element list.
        final ConverterGapTypeToGapContainer converterGap = new ConverterGapTypeToGapContainer();
        cellContainer.getListCellElement().add(converterGap.convert(gapType));
      } else if (cellElement instanceof TextfieldType) {
        final TextfieldType textfieldType = (TextfieldType) cellElement;
        final ConverterTextfieldTypeToTextfieldContainer converterTextfield = new ConverterTextfieldTypeToTextfieldContainer();
        cellContainer.getListCellElement().add(converterTextfield.convert(textfieldType));
      } else if (cellElement instanceof LabelType) {
        final LabelType labelType = (LabelType) cellElement;
        final ConverterLabelTypeToLabelContainer converterLabel = new ConverterLabelTypeToLabelContainer();
        cellContainer.getListCellElement().add(converterLabel.convert(labelType));
      } else if (cellElement instanceof CheckboxType) {
        final CheckboxType checkboxType = (CheckboxType) cellElement;
        final ConverterCheckboxTypeToCheckboxContainer converterCheckbox = new ConverterCheckboxTypeToCheckboxContainer();
        cellContainer.getListCellElement().add(converterCheckbox.convert(checkboxType));
      } else if (cellElement instanceof ComboboxType) {
        final ComboboxType comboboxType = (ComboboxType) cellElement;
        final ConverterComboboxTypeToComboboxContainer converterCombobox = new ConverterComboboxTypeToComboboxContainer();
        cellContainer.getListCellElement().add(converterCombobox.convert(comboboxType));
      } else if (cellElement instanceof TextareaType) {
        final TextareaType textareaType = (TextareaType) cellElement;
        final ConverterTextareaTypeToTextareaContainer converterTextarea = new ConverterTextareaTypeToTextareaContainer();
        cellContainer.getListCellElement().add(converterTextarea.convert(textareaType));
      }
      
    }
    return cellContainer;
  }
}
