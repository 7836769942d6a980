/*
 * Three nested, field-less XML types; the outer class holds no field of FeEulaResult and
 * FeEulaResult holds none of ElencopivaManlevate, so each marshals empty and carries no data.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FatturaElettronicaEULAStatusType", propOrder = {})
public class FatturaElettronicaEULAStatusType {



    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class FeEulaResult {



        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {})
        public static class ElencopivaManlevate {


        }
    }
}
