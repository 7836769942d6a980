package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Upload di un file: stessi elementi del download (modo, file locale, file di controllo).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UploadType")
public class UploadType extends DownloadType {
}
