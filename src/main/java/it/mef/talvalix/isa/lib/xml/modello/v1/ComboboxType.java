/*
 * Adds no members to FieldCellType; only its schema type name, comboboxType, sets it apart.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "comboboxType")
public class ComboboxType
        extends FieldCellType {

}
