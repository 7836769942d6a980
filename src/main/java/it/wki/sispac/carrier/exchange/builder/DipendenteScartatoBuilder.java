/*
 * Collects the tax code and registration number of a rejected employee, taken either from a plain
 * employee or from a household. It then builds a DipendenteScartato through the ObjectFactory.
 * setErrorMessage is optional and overrides the reason given by the outcome kind.
 */
package it.wki.sispac.carrier.exchange.builder;

import it.wki.sispac.carrier.command.exchange.MessageResultType;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.Dipendente;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.DipendenteScartato;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.InfoNucleoDipendente02;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ObjectFactory;

import javax.xml.bind.JAXBElement;

/**
 * Builds the record of an employee (or employee's household) the WebDesk did not take: its tax
 * code and registration number, the kind of outcome's error description, and as reason the error
 * message given, else the kind's own.
 */
public final class DipendenteScartatoBuilder {
	private final String codiceFiscale;
	private final String matricola;
	private final MessageResultType tipo;
	/**
	 * Stays null until setErrorMessage is called, and it only affects the result if set before
	 * build.
	 */
	private String errorMessage;

	public DipendenteScartatoBuilder(final Dipendente dipendente, final MessageResultType tipo) {
		this.codiceFiscale = dipendente.getCodiceFiscale();
		this.matricola = dipendente.getMatricola();
		this.tipo = tipo;
	}

	public DipendenteScartatoBuilder(final InfoNucleoDipendente02 nucleo, final MessageResultType tipo) {
		// The household's tax code arrives wrapped in a JAXBElement. An absent or nil element
		// gives null.
		this.codiceFiscale = value(nucleo.getCodiceFiscale());
		this.matricola = nucleo.getMatricola();
		this.tipo = tipo;
	}

	public void setErrorMessage(final String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public DipendenteScartato build() {
		ObjectFactory f = new ObjectFactory();
		DipendenteScartato d = f.createDipendenteScartato();
		// A null tax code or registration number is left unset on the record rather than wrapped.
		if (codiceFiscale != null)
			d.setCF(f.createDipendenteScartatoCF(codiceFiscale));
		if (matricola != null)
			d.setMatricola(f.createDipendenteScartatoMatricola(matricola));
		d.setDescrizione(f.createDipendenteScartatoDescrizione(tipo.getErrorDescription()));
		// With setErrorMessage("x") the reason is "x", and without it the reason comes from
		// tipo.getErrorMessage(). An empty string is not null, so it still replaces the kind's
		// message.
		d.setMotivo(f.createDipendenteScartatoMotivo(errorMessage != null ? errorMessage : tipo.getErrorMessage()));
		return d;
	}

	private static String value(final JAXBElement<String> e) {
		return e == null || e.isNil() ? null : e.getValue();
	}
}
