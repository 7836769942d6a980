/*
 * Subclass of FieldCellType that adds no fields. It binds the schema type textareaType to its own
 * Java class, so every value comes from FieldCellType.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "textareaType")
public class TextareaType
    extends FieldCellType
{


}
