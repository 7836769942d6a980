/*
 * Converts between the Provincie entity and ProvincieBean, returning null for null input. The
 * entity-to-bean direction also converts the province's comuni through Comuni2ComuniBeanConverter.
 */
package it.mef.talvalix.isa.a2019.utility.converters;

import it.mef.talvalix.isa.a2019.beans.ComuniBean;
import it.mef.talvalix.isa.a2019.beans.ProvincieBean;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.Comuni;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.Provincie;

import java.util.ArrayList;
import java.util.List;

public class Provincie2ProvincieBeanConverter
{
	public static ProvincieBean provincie2ProvincieBean(Provincie in)
	{
		if (in != null)
		{
			ProvincieBean out = new ProvincieBean();
			out.setCodice(in.getCodice());
			out.setSigla(in.getSigla());
			out.setNome(in.getNome());
			// When the entity's list is null, the bean's list is left unset rather than set to an
			// empty list. Each comune must have a non-null Provincie, as the element converter
			// requires.
			if (in.getComunis() != null)
			{
				List<ComuniBean> listaComuni = new ArrayList<ComuniBean>();
				for (Comuni comuni : in.getComunis())
				{
					listaComuni.add(Comuni2ComuniBeanConverter.comuni2ComuniBean(comuni));
				}
				out.setListaComuni(listaComuni);
			}
			return out;
		}
		return null;
	}

	public static Provincie provincieBean2Provincie(ProvincieBean in)
	{
		if (in != null)
		{
			// Only code, sigla and name are copied back; the comuni list is not rebuilt on the
			// entity.
			Provincie out = new Provincie();
			out.setCodice(in.getCodice());
			out.setSigla(in.getSigla());
			out.setNome(in.getNome());
			return out;
		}
		return null;
	}
}
