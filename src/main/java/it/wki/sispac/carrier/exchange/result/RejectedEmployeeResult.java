package it.wki.sispac.carrier.exchange.result;

import it.wki.sispac.carrier.command.exchange.MessageResultType;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.Dipendente;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.DipendenteScartato;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.InfoAnagraficaDipendente;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.ObjectFactory;

/**
 * An employee (to create, or to synchronise) the WebDesk employee registry service could not take,
 * as the service's own DipendenteScartato: tax code and registration number of the employee, the
 * operation's error description and, as the reason, the error met or else the operation's error
 * message.
 */
public final class RejectedEmployeeResult {

	private final String taxCode;
	private final String employeeCode;
	private final MessageResultType type;
	private String errorMessage;

	public RejectedEmployeeResult(Dipendente employee, MessageResultType type) {
		this.taxCode = employee.getCodiceFiscale();
		this.employeeCode = employee.getMatricola();
		this.type = type;
	}

	/**
	 * Both constructors keep only the tax code and the registration number. Nothing else of the
	 * employee is carried.
	 */
	public RejectedEmployeeResult(InfoAnagraficaDipendente employee, MessageResultType type) {
		this.taxCode = employee.getCF();
		this.employeeCode = employee.getMatricola();
		this.type = type;
	}

	/**
	 * A non-null message replaces the type's own error message as the reason.
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public DipendenteScartato toDipendenteScartato() {
		ObjectFactory of = new ObjectFactory();
		DipendenteScartato d = of.createDipendenteScartato();
		// Null fields are left out rather than written as empty elements.
		if (taxCode != null)
			d.setCF(of.createDipendenteScartatoCF(taxCode));
		if (employeeCode != null)
			d.setMatricola(of.createDipendenteScartatoMatricola(employeeCode));
		d.setDescrizione(of.createDipendenteScartatoDescrizione(type.getErrorDescription()));
		d.setMotivo(of.createDipendenteScartatoMotivo(errorMessage != null ? errorMessage : type.getErrorMessage()));
		return d;
	}
}
