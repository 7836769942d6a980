package it.wki.sispac.carrier.exchange.oneri;

import it.wki.external.webdesk.oneri.OnereType;
import it.wki.sispac.carrier.external.webdesk.fiscale.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.fiscale.Onere;

/**
 * Builds the WebDesk's deductible expense (Onere) from the print job's type (OnereType). The
 * customer's mnemonic code, kind and internal code travel beside the expense, not in it.
 */
public final class OneriExchangeBuilder {
  private final OnereType onere;
  private String codiceMnemonico;
  private String tipoSoggetto;
  private String codiceInterno;

  public OneriExchangeBuilder(final OnereType onere) {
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

  public Onere build() {
    ObjectFactory f = new ObjectFactory();
    Onere o = f.createOnere();
    // Code and amount are copied as they are, nulls included.
    o.setCodice(onere.getCodice());
    // A null description or attachment code is left unset rather than wrapped, so the element is
    // absent.
    if (onere.getDescrizione() != null)
      o.setDescrizione(f.createOnereDescrizione(onere.getDescrizione()));
    o.setImporto(onere.getImporto());
    if (onere.getCodiceAllegato() != null)
      o.setCodiceAllegato(f.createOnereCodiceAllegato(onere.getCodiceAllegato()));
    return o;
  }
}
