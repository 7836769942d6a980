/*
 * Converts between the ModelliDichiarazione entity and ModelliDichiarazioniBean in both
 * directions, returning null for null input.
 */
package it.mef.talvalix.isa.a2019.utility.converters;

import it.mef.talvalix.isa.a2019.beans.ModelliDichiarazioniBean;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.ModelliDichiarazione;

public class ModelliDichiarazione2ModelliDichiarazioniBeanConverter
{
	public static ModelliDichiarazioniBean modelliDichiarazione2ModelliDichiarazioniBean(ModelliDichiarazione in)
	{
		if (in != null)
		{
			ModelliDichiarazioniBean out = new ModelliDichiarazioniBean();
			out.setIDModDich(in.getId());
			out.setDescModDich(in.getNome());
			// The entity holds the income type as a String and the bean holds it as an int. A null
			// or non-numeric value makes parseInt throw NumberFormatException.
			out.setTipoModDich(Integer.parseInt(in.getTipoReddito()));
			out.setPersonaFisica(in.getPersonaFisica());
			return out;
		}
		return null;
	}

	public static ModelliDichiarazione modelliDichiarazioniBean2ModelliDichiarazione(ModelliDichiarazioniBean in)
	{
		if (in != null)
		{
			ModelliDichiarazione out = new ModelliDichiarazione();
			out.setId(in.getIDModDich());
			out.setNome(in.getDescModDich());
			// Back-conversion uses String.valueOf, so leading zeros are not restored: "07" becomes
			// 7 and then "7".
			out.setTipoReddito(String.valueOf(in.getTipoModDich()));
			out.setPersonaFisica(in.getPersonaFisica());
			return out;
		}
		return null;
	}
}
