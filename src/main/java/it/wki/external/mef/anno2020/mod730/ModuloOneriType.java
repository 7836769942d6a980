/*
 * Binds one oneri module made of eleven optional sections, four of them repeated and the rest
 * single. Single sections go through plain getters and setters that store the reference as given.
 * Repeated ones have only lazy getters, which return the live list that callers add entries to.
 * Marshalling walks the fields in propOrder order and omits null singles and empty lists, while
 * unmarshalling assigns the fields directly. OneriType holds a list of these modules after its
 * PrimoModulo.
 */
package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder list fixes the sequence of child elements in the XML, and every entry must name a
 * field here; adding a field means adding it to this list too, or JAXBContext creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
              name = "Modulo_Oneri_Type", 
              propOrder = {"speseDetrazioni", "speseDeduzioni", "interventoRecuperoPatrimonioEdilizio", "datiCatastaliRecuperoPatrimonioEdilizio", "interventoRisparmioEnergetico", "canoniLocazione", "datiAltreDetrazioni", "speseArredo", "speseArredoGiovani", "ivaAcquistoAbitazione", "spesePaceContrRicarica"}
)
public class ModuloOneriType

{

              // Each field maps to the element named in its annotation; the fields are protected,
              // so subclasses can reach them without the accessors.
              @XmlElement(name = "SpeseDetrazioni")
              protected DetrazioniModuloType speseDetrazioni;
@XmlElement(name = "SpeseDeduzioni")
              protected DeduzioniModuloType speseDeduzioni;
// Repeated section: JAXB fills this list one element at a time when unmarshalling, and the field
// stays null until that happens or its getter runs.
@XmlElement(name = "InterventoRecuperoPatrimonioEdilizio")
              protected List<InterventoRecuperoPatrimonioEdilizioType> interventoRecuperoPatrimonioEdilizio;
@XmlElement(name = "DatiCatastaliRecuperoPatrimonioEdilizio")
              protected SezioneDatiCatastaliRecuperoPatrimonioEdilizioType datiCatastaliRecuperoPatrimonioEdilizio;
@XmlElement(name = "InterventoRisparmioEnergetico")
              protected List<InterventoRisparmioEnergeticoType> interventoRisparmioEnergetico;
@XmlElement(name = "CanoniLocazione")
              protected DetrazioniCanoniLocazioneType canoniLocazione;
@XmlElement(name = "DatiAltreDetrazioni")
              protected DatiAltreDetrazioniModuloType datiAltreDetrazioni;
@XmlElement(name = "SpeseArredo")
              protected List<SpeseArredoType> speseArredo;
// Holds at most one entry, unlike speseArredo just above, which is a list.
@XmlElement(name = "SpeseArredoGiovani")
              protected SpeseArredoGiovaniCoppieType speseArredoGiovani;
@XmlElement(name = "IvaAcquistoAbitazione")
              protected IvaAcquistoAbitazioneType ivaAcquistoAbitazione;
@XmlElement(name = "SpesePaceContrRicarica")
              protected SpeseLaureaRicaricaType spesePaceContrRicarica;


              public DetrazioniModuloType getSpeseDetrazioni()
              {
                            return speseDetrazioni;
              }


              // Stores the reference without copying it, so later changes made through the
              // caller's object show up when this module is marshalled.
              public void setSpeseDetrazioni(DetrazioniModuloType v)
              {
                            this.speseDetrazioni = v;
              }


              public DeduzioniModuloType getSpeseDeduzioni()
              {
                            return speseDeduzioni;
              }


              public void setSpeseDeduzioni(DeduzioniModuloType v)
              {
                            this.speseDeduzioni = v;
              }


              // Creates the list on the first call and returns that same list afterwards; there is
              // no setter, so to replace the contents, clear this list and add to it.
              public List<InterventoRecuperoPatrimonioEdilizioType> getInterventoRecuperoPatrimonioEdilizio()
              {
                            if (this.interventoRecuperoPatrimonioEdilizio == null) {
                                          this.interventoRecuperoPatrimonioEdilizio = new ArrayList<InterventoRecuperoPatrimonioEdilizioType>();
                            }
                            return this.interventoRecuperoPatrimonioEdilizio;
              }


              public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType getDatiCatastaliRecuperoPatrimonioEdilizio()
              {
                            return datiCatastaliRecuperoPatrimonioEdilizio;
              }


              public void setDatiCatastaliRecuperoPatrimonioEdilizio(SezioneDatiCatastaliRecuperoPatrimonioEdilizioType v)
              {
                            this.datiCatastaliRecuperoPatrimonioEdilizio = v;
              }


              // Uses the same lazy creation as the other list getters; an empty list here produces
              // no InterventoRisparmioEnergetico elements on output.
              public List<InterventoRisparmioEnergeticoType> getInterventoRisparmioEnergetico()
              {
                            if (this.interventoRisparmioEnergetico == null) {
                                          this.interventoRisparmioEnergetico = new ArrayList<InterventoRisparmioEnergeticoType>();
                            }
                            return this.interventoRisparmioEnergetico;
              }


              public DetrazioniCanoniLocazioneType getCanoniLocazione()
              {
                            return canoniLocazione;
              }


              public void setCanoniLocazione(DetrazioniCanoniLocazioneType v)
              {
                            this.canoniLocazione = v;
              }


              public DatiAltreDetrazioniModuloType getDatiAltreDetrazioni()
              {
                            return datiAltreDetrazioni;
              }


              public void setDatiAltreDetrazioni(DatiAltreDetrazioniModuloType v)
              {
                            this.datiAltreDetrazioni = v;
              }


              // Lazily created live list behind the repeated SpeseArredo element; editing the
              // returned list is the only way to set its contents.
              public List<SpeseArredoType> getSpeseArredo()
              {
                            if (this.speseArredo == null) {
                                          this.speseArredo = new ArrayList<SpeseArredoType>();
                            }
                            return this.speseArredo;
              }


              public SpeseArredoGiovaniCoppieType getSpeseArredoGiovani()
              {
                            return speseArredoGiovani;
              }


              public void setSpeseArredoGiovani(SpeseArredoGiovaniCoppieType v)
              {
                            this.speseArredoGiovani = v;
              }


              public IvaAcquistoAbitazioneType getIvaAcquistoAbitazione()
              {
                            return ivaAcquistoAbitazione;
              }


              public void setIvaAcquistoAbitazione(IvaAcquistoAbitazioneType v)
              {
                            this.ivaAcquistoAbitazione = v;
              }


              public SpeseLaureaRicaricaType getSpesePaceContrRicarica()
              {
                            return spesePaceContrRicarica;
              }


              // Passing null leaves the SpesePaceContrRicarica element out of the next marshalled
              // output.
              public void setSpesePaceContrRicarica(SpeseLaureaRicaricaType v)
              {
                            this.spesePaceContrRicarica = v;
              }

}
