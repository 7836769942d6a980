/*
 * Converts between the ValoriAmmissibili entity, keyed by an embedded ValoriAmmissibiliPK of ISA
 * code, list name and code, and the flat ValoriAmmissibiliBean.
 */
package it.mef.talvalix.isa.a2019.utility.converters;

import it.mef.talvalix.isa.a2019.beans.ValoriAmmissibiliBean;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.ValoriAmmissibili;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.ValoriAmmissibiliPK;

public class ValoriAmmissibili2ValoriAmmissibiliBeanConverter
{
	public static ValoriAmmissibiliBean valoriAmmissibili2ValoriAmmissibiliBean(ValoriAmmissibili in)
	{
		if (in != null)
		{
			ValoriAmmissibiliBean out = new ValoriAmmissibiliBean();
			// The entity's id must be non-null, since all three key fields are read from it.
			out.setCodiceIsa(in.getId().getCodiceIsa());
			out.setNomeLista(in.getId().getNomeLista());
			out.setCodice(in.getId().getCodice());
			out.setDescrizione(in.getDescrizione());
			return out;
		}
		return null;
	}

	public static ValoriAmmissibili valoriAmmissibiliBean2valoriAmmissibili(ValoriAmmissibiliBean in)
	{
		// Requires a non-null bean: there is no null check in this direction. The three key fields
		// go into a new ValoriAmmissibiliPK.
		ValoriAmmissibili out = new ValoriAmmissibili();
		ValoriAmmissibiliPK pk = new ValoriAmmissibiliPK();
		pk.setCodiceIsa(in.getCodiceIsa());
		pk.setNomeLista(in.getNomeLista());
		pk.setCodice(in.getCodice());
		out.setId(pk);
		out.setDescrizione(in.getDescrizione());
		return out;
	}
}
