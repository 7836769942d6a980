/*
 * Builds the print job's deductible expense from a WebDesk Onere. The three customer fields are
 * set by their setters beforehand, and any not set stay null in the result.
 */
package it.wki.sispac.carrier.exchange.oneri;

import it.wki.external.webdesk.oneri.ObjectFactory;
import it.wki.external.webdesk.oneri.OnereType;
import it.wki.sispac.carrier.external.webdesk.fiscale.Onere;

import javax.xml.bind.JAXBElement;

/**
 * Converts a deductible expense read from the WebDesk (Onere) into the print job's type
 * (OnereType), with the customer's mnemonic code, kind and internal code the import stored.
 */
public final class OneriConverter {
  private final Onere onere;
  /**
   * These three values do not come from the Onere; they only come from the setters.
   */
  private String codiceMnemonico;
  private String tipoSoggetto;
  private String codiceInterno;

  public OneriConverter(final Onere onere) {
    this.onere = onere;
  }

  public void setCodiceMnemonico(final String codiceMnemonico) {
    this.codiceMnemonico = codiceMnemonico;
  }

  public void setTipoSoggetto(final String tipoSoggetto) {
    this.tipoSoggetto = tipoSoggetto;
  }

  public void setCodiceInterno(final String codiceInterno) {
    this.codiceInterno = codiceInterno;
  }

  public OnereType build() {
    OnereType o = new ObjectFactory().createOnereType();
    o.setCodiceMnemonico(codiceMnemonico);
    o.setTipoSoggetto(tipoSoggetto);
    o.setCodiceInterno(codiceInterno);
    o.setCodice(onere.getCodice());
    // Description and attachment code are unwrapped, with nil or absent giving null. Code and
    // amount are copied directly.
    o.setDescrizione(value(onere.getDescrizione()));
    o.setImporto(onere.getImporto());
    o.setCodiceAllegato(value(onere.getCodiceAllegato()));
    return o;
  }

  private static String value(final JAXBElement<String> e) {
    return e == null || e.isNil() ? null : e.getValue();
  }
}
