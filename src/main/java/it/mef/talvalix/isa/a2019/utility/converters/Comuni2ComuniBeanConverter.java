/*
 * Converts between the Comuni JPA entity and ComuniBean in both directions, returning null for
 * null input.
 */
package it.mef.talvalix.isa.a2019.utility.converters;

import it.mef.talvalix.isa.a2019.beans.ComuniBean;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.Comuni;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.Provincie;

public class Comuni2ComuniBeanConverter
{
	public static ComuniBean comuni2ComuniBean(Comuni in)
	{
		if (in != null)
		{
			ComuniBean out = new ComuniBean();
			out.setCodiceCatastale(in.getCodCatastale());
			// The province is reduced to its code, so the entity must have a non-null Provincie.
			out.setCodiceProvincia(in.getProvincie().getCodice());
			out.setCodiceRegione(in.getCodRegione());
			out.setNome(in.getNome());
			return out;
		}
		return null;
	}

	public static Comuni comuniBean2Comuni(ComuniBean in)
	{
		if (in != null)
		{
			Comuni out = new Comuni();
			out.setCodCatastale(in.getCodiceCatastale());
			// The rebuilt entity gets a new Provincie that carries only the code, so its sigla and
			// name stay unset.
			Provincie provincie = new Provincie();
			provincie.setCodice(in.getCodiceProvincia());
			out.setProvincie(provincie);
			out.setCodRegione(in.getCodiceRegione());
			out.setNome(in.getNome());
			return out;
		}
		return null;
	}
}
