package it.wki.sispac.carrier.tengine.testmodel;

import it.wki.external.mef.fatturaele12.FatturaElettronicaType;

import javax.xml.bind.annotation.XmlRootElement;

/** FatturaPA 1.2 invoice as a root element, so the translation tests can write one. */
@XmlRootElement(name = "FatturaElettronica", namespace = "http://ivaservizi.telrelio.gov.it/docs/xsd/fatture/v1.2")
public class Fattura extends FatturaElettronicaType {
}
