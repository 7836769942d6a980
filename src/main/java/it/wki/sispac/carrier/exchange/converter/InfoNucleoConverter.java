/*
 * Maps an employee's household from the print job to the WebDesk type, mirroring
 * FamiliariPagheConverter's fields in the opposite direction. The registration number is copied
 * directly. Tax code, surname and name are wrapped in JAXBElements only when not null. Each family
 * member becomes a FamiliarePaghe, in input order, inside a single array.
 */
package it.wki.sispac.carrier.exchange.converter;

import it.wki.external.webdesk.familiaripaghe.EmployeeHouseholdType;
import it.wki.external.webdesk.familiaripaghe.FamilyMemberType;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ArrayOfFamiliarePaghe;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.FamiliarePaghe;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.InfoNucleoDipendente02;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ObjectFactory;

/**
 * Converts an employee's household of the print job (EmployeeHouseholdType) into the WebDesk's
 * (InfoNucleoDipendente02): the employee and the members of the household.
 */
public final class InfoNucleoConverter {
	private final EmployeeHouseholdType household;

	public InfoNucleoConverter(final EmployeeHouseholdType household) {
		this.household = household;
	}

	public InfoNucleoDipendente02 convert() {
		ObjectFactory f = new ObjectFactory();
		InfoNucleoDipendente02 n = f.createInfoNucleoDipendente02();
		n.setMatricola(household.getEmployeeCode());
		// Wrappers are created only for non-null values, so a missing value leaves the field unset
		// instead of holding an empty element.
		if (household.getTaxCode() != null)
			n.setCodiceFiscale(f.createInfoNucleoDipendente02CodiceFiscale(household.getTaxCode()));
		if (household.getSurname() != null)
			n.setCognome(f.createInfoNucleoDipendente02Cognome(household.getSurname()));
		if (household.getName() != null)
			n.setNome(f.createInfoNucleoDipendente02Nome(household.getName()));
		// The array is set even when the household has no members, so the output always carries
		// Familiari, possibly empty.
		ArrayOfFamiliarePaghe members = f.createArrayOfFamiliarePaghe();
		for (FamilyMemberType m : household.getFamilyMember()) {
			FamiliarePaghe p = f.createFamiliarePaghe();
			if (m.getTaxCode() != null)
				p.setCodiceFiscale(f.createFamiliarePagheCodiceFiscale(m.getTaxCode()));
			if (m.getSurname() != null)
				p.setCognome(f.createFamiliarePagheCognome(m.getSurname()));
			if (m.getName() != null)
				p.setNome(f.createFamiliarePagheNome(m.getName()));
			// Relationship and dependency percentage are copied without a null check.
			p.setParentela(m.getRelationship());
			p.setPercentualeCarico(m.getDependentPercent());
			members.getFamiliarePaghe().add(p);
		}
		n.setFamiliari(f.createInfoNucleoDipendente02Familiari(members));
		return n;
	}
}
