package it.wki.sispac.carrier.exchange.converter;

import it.wki.external.webdesk.anagraficadipendente.RegistryEmployeeType;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.InfoAnagraficaDipendente;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.ObjectFactory;

/**
 * Converts the print job's employee (registration number, tax code, surname, name, e-mail) into the
 * registry data the WebDesk employee registry service synchronises.
 */
public final class EmployeeInfoConverter {

	private final RegistryEmployeeType employee;

	public EmployeeInfoConverter(RegistryEmployeeType employee) {
		this.employee = employee;
	}

	/**
	 * Field-by-field reverse of AnagraficaDipConverter.convert. Values, nulls included, pass
	 * through unchanged.
	 */
	public InfoAnagraficaDipendente convert() {
		InfoAnagraficaDipendente info = new ObjectFactory().createInfoAnagraficaDipendente();
		info.setMatricola(employee.getEmployeeCode());
		info.setCF(employee.getTaxCode());
		info.setCognome(employee.getSurname());
		info.setNome(employee.getName());
		info.setEMail(employee.getEMail());
		return info;
	}
}
