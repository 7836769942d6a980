/*
 * Maps a WebDesk household back to the print job's type. Wrapped strings are unwrapped through
 * value, and members are copied in the order they are read.
 */
package it.wki.sispac.carrier.exchange.familiare;

import it.wki.external.webdesk.familiaripaghe.EmployeeHouseholdType;
import it.wki.external.webdesk.familiaripaghe.FamilyMemberType;
import it.wki.external.webdesk.familiaripaghe.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.FamiliarePaghe;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.InfoNucleoDipendente02;

import javax.xml.bind.JAXBElement;

/**
 * Converts an employee's household read from the WebDesk (InfoNucleoDipendente02) into the print
 * job's type (EmployeeHouseholdType): the employee and the members of the household.
 */
public final class FamiliariPagheConverter {
	private final InfoNucleoDipendente02 nucleo;

	public FamiliariPagheConverter(final InfoNucleoDipendente02 nucleo) {
		this.nucleo = nucleo;
	}

	public EmployeeHouseholdType convert() {
		ObjectFactory f = new ObjectFactory();
		EmployeeHouseholdType e = f.createEmployeeHouseholdType();
		e.setEmployeeCode(nucleo.getMatricola());
		// Absent or nil elements become null fields.
		e.setTaxCode(value(nucleo.getCodiceFiscale()));
		e.setSurname(value(nucleo.getCognome()));
		e.setName(value(nucleo.getNome()));
		// If Familiari is absent or holds no value, the result is a household without members
		// rather than a failure.
		if (nucleo.getFamiliari() != null && nucleo.getFamiliari().getValue() != null)
			for (FamiliarePaghe p : nucleo.getFamiliari().getValue().getFamiliarePaghe()) {
				FamilyMemberType m = f.createFamilyMemberType();
				m.setTaxCode(value(p.getCodiceFiscale()));
				m.setSurname(value(p.getCognome()));
				m.setName(value(p.getNome()));
				// Relationship and percentage are copied as they are, with no unwrapping or check.
				m.setRelationship(p.getParentela());
				m.setDependentPercent(p.getPercentualeCarico());
				e.getFamilyMember().add(m);
			}
		return e;
	}

	private static String value(final JAXBElement<String> v) {
		return v == null || v.isNil() ? null : v.getValue();
	}
}
