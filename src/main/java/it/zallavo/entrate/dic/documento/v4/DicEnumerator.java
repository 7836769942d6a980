/*
 * Walks a Dichiarazione three levels deep (quadro, module, row/column entry) and yields one Campo
 * per stored value. Three nested key enumerations advance together, and each is reset to null when
 * exhausted so that the next call opens the following branch.
 */
package it.zallavo.entrate.dic.documento.v4;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class DicEnumerator implements Enumeration<Object>
{
	Enumeration<String> enQuadri;
	
	Enumeration<String> enModuli;
	
	Enumeration<String> enRigCol;
	
	Dichiarazione dichiarazione;
	
	DicQuadro moduli;
	
	DicModulo righeColonne;	
	
	Campo nextCampo = new Campo();
	
	public DicEnumerator(Dichiarazione dic)
	{
		dichiarazione = dic;
		// An empty declaration leaves enQuadri null, so hasMoreElements is false from the start.
		if(dic.size() != 0)
		{
			enQuadri = dic.subKeys();	
		}
		else
		{
			enQuadri = null;
		}
		
	}
	
	public boolean hasMoreElements()
	{
		return (enQuadri != null);
	}

	public Object nextElement()
	{
		synchronized (dichiarazione)
		{
			if (enQuadri != null)
			{
				if (enModuli == null)
				{
					String codQuadro = enQuadri.nextElement();
					nextCampo.setQuadro(codQuadro);
					moduli = (DicQuadro)dichiarazione.getSubElement(codQuadro);
					enModuli = moduli.subKeys();
				}
			
				if(enRigCol == null)
				{
					String codModulo = enModuli.nextElement();
					nextCampo.setNumModello(codModulo);
					righeColonne = (DicModulo)moduli.getSubElement(codModulo);
					enRigCol = righeColonne.subKeys();
				}
				
				// Row/column keys need six characters, three for the row and three for the column;
				// every quadro and module reached must hold an entry, since their enumerations are
				// read unchecked.
				String keyRigCol = enRigCol.nextElement();
				nextCampo.setRiga(keyRigCol.substring(0,3));
				nextCampo.setColonna(keyRigCol.substring(3,6));
				
				nextCampo.setValore((String)righeColonne.getSubElement(keyRigCol));
				
				if (!enRigCol.hasMoreElements())
				{
					enRigCol = null;
					if (!enModuli.hasMoreElements())
					{
						enModuli = null;
						if (!enQuadri.hasMoreElements())
						{
							enQuadri = null;
						}
					}
				}
				
				// nextCampo is one shared instance whose quadro and module carry over until a new
				// branch opens; its clone is returned.
				return (nextCampo.clone());
			}
		}
		
		throw new NoSuchElementException("DicEnumerator: niente più campi!");
	}
}
