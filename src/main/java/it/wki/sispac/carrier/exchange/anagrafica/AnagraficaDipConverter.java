package it.wki.sispac.carrier.exchange.anagrafica;

import it.wki.external.webdesk.anagraficadipendente.ObjectFactory;
import it.wki.external.webdesk.anagraficadipendente.RegistryEmployeeType;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.InfoAnagraficaDipendente;

/**
 * Converts the registry data of an employee read from the WebDesk employee registry service into
 * the print job's employee (registration number, tax code, surname, name, e-mail).
 */
public final class AnagraficaDipConverter {

	private final InfoAnagraficaDipendente employee;

	public AnagraficaDipConverter(InfoAnagraficaDipendente employee) {
		this.employee = employee;
	}

	/**
	 * Copies the five fields as they are, so a null in the source stays null.
	 * EmployeeInfoConverter is the reverse mapping.
	 */
	public RegistryEmployeeType convert() {
		RegistryEmployeeType e = new ObjectFactory().createRegistryEmployeeType();
		e.setEmployeeCode(employee.getMatricola());
		e.setTaxCode(employee.getCF());
		e.setSurname(employee.getCognome());
		e.setName(employee.getNome());
		e.setEMail(employee.getEMail());
		return e;
	}
}
