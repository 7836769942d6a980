/*
 * Converts a family-member record between two generated types: FamiliareType and the fiscale
 * Familiare, whose text and event fields are wrapped element values. The data is held as a
 * FamiliareType, so a Familiare given to the constructor is first copied into a new FamiliareType.
 * toFamiliare then builds a new Familiare from that stored value, so both directions pass through
 * the one field.
 */
package it.wki.sispac.carrier.exchange.familiare;

import it.wki.external.webdesk.familiari.EventiType;
import it.wki.external.webdesk.familiari.FamiliareType;
import it.wki.external.webdesk.familiari.ObjectFactory;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.webdesk.fiscale.ArrayOfFamiliareEvento;
import it.wki.sispac.carrier.external.webdesk.fiscale.Familiare;
import it.wki.sispac.carrier.external.webdesk.fiscale.FamiliareEvento;

import java.math.BigDecimal;

public final class FamiliareWrapper {
  /**
   * Set by the constructor to either the passed object itself or the copy built by fromFamiliare;
   * getFamiliareType returns this same reference.
   */
  private FamiliareType familiareType;

  public FamiliareWrapper(final Object iFamiliare) {
    // Matching uses exact class equality, so a subclass of either accepted type does not match
    // this branch or the next.
    if (iFamiliare.getClass().equals(FamiliareType.class)) {
      // Stored without copying, so later changes to the caller's object show through this wrapper.
      this.familiareType = (FamiliareType) iFamiliare;
      return;
    }
    if (iFamiliare.getClass().equals(Familiare.class)) {
      this.fromFamiliare((Familiare) iFamiliare);
      return;
    }
    new CommandFailure(500L, "FamiliareWrapper casting del tipo '" + iFamiliare.getClass().getName() + "' tipo non ammasso.");
  }

  private void fromFamiliare(final Familiare iFamiliare) {
    ObjectFactory factory = new ObjectFactory();
    FamiliareType f = factory.createFamiliareType();
    // Each wrapped field is unwrapped with getValue, while the kinship relation and the residence
    // flag are copied directly.
    f.setCodiceFiscale(iFamiliare.getCodiceFiscale().getValue());
    f.setCognome(iFamiliare.getCognome().getValue());
    f.setNome(iFamiliare.getNome().getValue());
    f.setRelazioneParentela(iFamiliare.getRelazioneParentela());
    f.setResidenteEstero(iFamiliare.isResidenteEstero());
    ArrayOfFamiliareEvento eventi = iFamiliare.getEventi().getValue();
    for (FamiliareEvento ev : eventi.getFamiliareEvento()) {
      EventiType et = factory.createEventiType();
      // The event is added before its fields are set; the list holds the reference, so the later
      // setters still show up in it.
      f.getEventi().add(et);
      et.setData(ev.getDataEvento().getValue());
      et.setDetrazioneConiuge(ev.isDetrazioneConiuge());
      et.setDisabile(ev.isDisabile());
      et.setEliminatoDalNucleoFamiliare(ev.isEliminatoDalNucleoFamiliare());
      // The BigDecimal percentage is narrowed to float, so 33.333333333 becomes about 33.333332
      // and digits beyond about seven are lost.
      et.setPercentualeDetrazione(ev.getPercentualeDetrazione().floatValue());
    }
    this.familiareType = f;
  }

  public final Familiare toFamiliare() {
    it.wki.sispac.carrier.external.webdesk.fiscale.ObjectFactory factory = new it.wki.sispac.carrier.external.webdesk.fiscale.ObjectFactory();

    Familiare familiare = factory.createFamiliare();
    familiare.setCodiceFiscale(factory.createFamiliareCodiceFiscale(this.familiareType.getCodiceFiscale()));
    familiare.setCognome(factory.createFamiliareCognome(this.familiareType.getCognome()));
    familiare.setNome(factory.createFamiliareNome(this.familiareType.getNome()));
    familiare.setResidenteEstero(new java.lang.Boolean(this.familiareType.isResidenteEstero()));
    familiare.setRelazioneParentela(this.familiareType.getRelazioneParentela());
    // The empty event array is wrapped and attached first, then filled by the loop, which adds to
    // the same object familiare refers to.
    ArrayOfFamiliareEvento ev = factory.createArrayOfFamiliareEvento();
    familiare.setEventi(factory.createFamiliareEventi(ev));
    for (final EventiType evt : this.familiareType.getEventi()) {
      FamiliareEvento familiareEvento = factory.createFamiliareEvento();
      familiareEvento.setDataEvento(factory.createFamiliareEventoDataEvento(evt.getData()));
      familiareEvento.setDetrazioneConiuge(new java.lang.Boolean(evt.isDetrazioneConiuge()));
      familiareEvento.setDisabile(new java.lang.Boolean(evt.isDisabile()));
      familiareEvento.setEliminatoDalNucleoFamiliare(new java.lang.Boolean(evt.isEliminatoDalNucleoFamiliare()));
      // new BigDecimal on a float takes the exact binary value, so 0.1f becomes
      // 0.100000001490116119384765625 rather than 0.1.
      familiareEvento.setPercentualeDetrazione(new BigDecimal(evt.getPercentualeDetrazione()));
      ev.getFamiliareEvento().add(familiareEvento);
    }

    return familiare;
  }

  public final FamiliareType getFamiliareType() {
    return this.familiareType;
  }
}
