/*
 * Converts between the ModelliIsa entity, whose composite key lives in an embedded ModelliIsaPK,
 * and the flat ModelliIsaBean.
 */
package it.mef.talvalix.isa.a2019.utility.converters;

import it.mef.talvalix.isa.a2019.beans.ModelliIsaBean;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.ModelliIsa;
import it.mef.talvalix.isa.a2019.dao.jpa.entities.res.ModelliIsaPK;

public class ModelliIsa2ModelliIsaBeanConverter
{
	public static ModelliIsaBean modelliIsa2ModelliIsaBean(ModelliIsa in)
	{
		if (in != null)
		{
			ModelliIsaBean out = new ModelliIsaBean();
			// The three key fields are copied out of the embedded id, which must be non-null.
			out.setCodiceIsa(in.getId().getCodiceIsa());
			out.setCodiceAttivita(in.getId().getCodiceAttivita());
			out.setTipoReddito(in.getId().getTipoReddito());
			out.setDescrizione(in.getDescrizione());
			out.setDoppioReddito(in.getDoppioReddito());
			return out;
		}
		return null;
	}

	public static ModelliIsa modelliIsaBean2ModelliIsa(ModelliIsaBean in)
	{
		// Requires a non-null bean: unlike the reverse direction, there is no null check. A new
		// ModelliIsaPK is built from the bean's key fields.
		ModelliIsa out = new ModelliIsa();
		ModelliIsaPK pk = new ModelliIsaPK();
		pk.setCodiceIsa(in.getCodiceIsa());
		pk.setCodiceAttivita(in.getCodiceAttivita());
		pk.setTipoReddito(in.getTipoReddito());
		out.setId(pk);
		out.setDescrizione(in.getDescrizione());
		out.setDoppioReddito(in.getDoppioReddito());
		return out;
	}
}
