/*
 * Mutable holder for four values of a declaration model: an integer ID, a description, an integer
 * type and an integer named personaFisica. It only stores them and prints them in toString.
 */
package it.mef.talvalix.isa.a2019.beans;

public class ModelliDichiarazioniBean {
	/**
	 * Boxed Integer fields, like the other two, start as null until set, and toString then prints
	 * them as null.
	 */
	private Integer IDModDich;
	private String descModDich;
	private Integer tipoModDich;	
	private Integer personaFisica;	
	
	public Integer getIDModDich() {
		return IDModDich;
	}


	/**
	 * The parameter differs from the field only in the case of its first letter, so this plain
	 * assignment reaches the field.
	 */
	public void setIDModDich(Integer iDModDich) {
		IDModDich = iDModDich;
	}




	public String getDescModDich() {
		return descModDich;
	}




	public void setDescModDich(String descModDich) {
		this.descModDich = descModDich;
	}




	public Integer getTipoModDich() {
		return tipoModDich;
	}




	public void setTipoModDich(Integer tipoModDich) {
		this.tipoModDich = tipoModDich;
	}


	public Integer getPersonaFisica() {
		return personaFisica;
	}




	public void setPersonaFisica(Integer personaFisica) {
		this.personaFisica = personaFisica;
	}




	@Override
	public String toString() {
		return "ModelliDichiarazioniBean [IDModDich=" + IDModDich + ", descModDich=" + descModDich + ", tipoModDich="
				+ tipoModDich + ", personaFisica=" + personaFisica + "]";
	}
	
	
}
