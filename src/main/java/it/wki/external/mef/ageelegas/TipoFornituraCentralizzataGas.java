package it.wki.external.mef.ageelegas;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds this schema type where the documents of the package hold it. No caller reads its content,
 * so it declares no properties: the element is kept, its children are not bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tipoFornituraCentralizzataGas")
public class TipoFornituraCentralizzataGas {
}
