/*
 * Offers a static Base64 encoding of byte arrays and, separately, instances that copy a cadastral
 * survey list into a Cadastral object read through getResult. The constructor walks buildings
 * first, then lands, each in list order. addOwners copies each owner list into its new element.
 */
package it.wki.sispac.carrier.util;

import it.wki.external.cerved.cadastral.BuildingType;
import it.wki.external.cerved.cadastral.Cadastral;
import it.wki.external.cerved.cadastral.LandType;
import it.wki.external.cerved.cadastral.OwnerType;
import it.wki.sispac.carrier.external.cerved.cadastral.response.S2XResponse;

import java.util.Base64;
import java.util.List;

/**
 * Codifica Base64 (RFC 2045, senza a capo) dei byte dati, come vuole l'header HTTP Basic.
 */
public final class Base64Encoder {

	private Base64Encoder() {
	}

	public static String encode(byte[] data) {
		// Uses the basic encoder, so the output has no line breaks and keeps '=' padding; five
		// bytes give eight characters.
		return Base64.getEncoder().encodeToString(data);
	}

	/**
	 * The survey list of a cadastral report, encoded as the Cadastral document the print job
	 * conversion reads: one building per building unit and one land per parcel, with their owners.
	 */
	private Cadastral result;

	public Base64Encoder(S2XResponse.SurveyList surveyList) {
		result = new Cadastral();
		for (S2XResponse.Building b : surveyList.getBuilding()) {
			BuildingType building = new BuildingType();
			building.setMunicipalityCode(b.getMunicipalityCode());
			building.setProvinceCode(b.getProvinceCode());
			building.setSheet(b.getSheet());
			building.setMapNumber(b.getMapNumber());
			building.setSubsection(b.getSubsection());
			building.setCategory(b.getCategory());
			building.setUnitClass(b.getUnitClass());
			building.setRooms(b.getRooms());
			building.setSquareMetres(b.getSquareMetres());
			building.setAnnuity(b.getAnnuity());
			building.setAddress(b.getAddress());
			building.setFloor(b.getFloor());
			addOwners(b.getOwner(), building.getOwner());
			result.getBuilding().add(building);
		}
		for (S2XResponse.Land l : surveyList.getLand()) {
			LandType land = new LandType();
			land.setMunicipalityCode(l.getMunicipalityCode());
			land.setProvinceCode(l.getProvinceCode());
			land.setSheet(l.getSheet());
			land.setMapNumber(l.getMapNumber());
			land.setSubsection(l.getSubsection());
			// Field names differ between the two models: quality, area and the two incomes go into
			// the estimate, hectare and annuity fields.
			land.setRealEstimateUnitQuality(l.getQuality());
			land.setRealEstimateUnitClass(l.getUnitClass());
			land.setHectareAreCentiare(l.getArea());
			land.setFormLandAnnuity(l.getDominicalIncome());
			land.setAgrarianAnnuity(l.getAgrarianIncome());
			addOwners(l.getOwner(), land.getOwner());
			result.getLand().add(land);
		}
	}

	/**
	 * Appends to the list the target returns; an empty source list adds nothing.
	 */
	private static void addOwners(List<S2XResponse.Owner> from, List<OwnerType> to) {
		for (S2XResponse.Owner o : from) {
			OwnerType owner = new OwnerType();
			// The single name goes into the surname-or-company field, and the right goes into the
			// change-information field.
			owner.setSurnameOrCompany(o.getName());
			owner.setTaxCode(o.getTaxCode());
			owner.setRealChangeInformation(o.getRight());
			to.add(owner);
		}
	}

	public Cadastral getResult() {
		return result;
	}
}
