/*
 * Copies codice and nome between the Regioni entity and RegioniBean in both directions, returning
 * null for null input.
 */
package it.mef.talvalix.isa.a2019.utility.converters;

import it.mef.talvalix.isa.a2019.beans.RegioniBean;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.Regioni;

public class Regioni2RegioniBeanConverter
{
	public static RegioniBean regioni2RegioniBean(Regioni in)
	{
		if (in != null)
		{
			RegioniBean out = new RegioniBean();
			out.setCodice(in.getCodice());
			out.setNome(in.getNome());
			return out;
		}
		return null;
	}

	public static Regioni regioniBean2Regioni(RegioniBean in)
	{
		if (in != null)
		{
			Regioni out = new Regioni();
			out.setCodice(in.getCodice());
			out.setNome(in.getNome());
			return out;
		}
		return null;
	}
}
