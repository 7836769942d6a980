package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2013.DicModulo;
import it.zallavo.entrate.sco.generale2013.DicQuadro;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Implementazione di <<Dichiarazione>> per il modello 770 semplificato, con
 * la ricerca della riga massima per quadro e modulo.
 */
public class Dichiarazione77S12 extends Dichiarazione
{
	private static final long serialVersionUID = -5045495598853203982L;

	// variabili di comodo
	public char operazione;
	public String percipiente;
	public boolean lastModulo;
	
	// costruttori
	public Dichiarazione77S12()
	{
	}

	public Dichiarazione77S12(Hashtable<String, Object> subElements)
	{
		super(subElements);
	}

	/**
	 * restituisce il max della riga per un determinato quadro e modulo,
	 * considerando solo la colonna indicata. Restituisce 0 quando
	 * la subElement e' vuota
	 */
	public int maxRigaDaQuadroColonnaModulo(String qq, String ccc,
			String mmmmmmmm)
	{
		// Missing quadro or modulo also return 0, and so does a quadro or modulo that has no rows.
		if (subElements.isEmpty())
			return 0;
		int rigaMax = 0;
		DicModulo elemM;
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null)
		{
			elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			if (elemM != null)
			{
				Enumeration keysRC = elemM.subKeys();
				String rrrccc;
				while (keysRC.hasMoreElements())
				{
					rrrccc = (String) keysRC.nextElement();
					// Each key holds 3 row digits followed by the column code, for example 012AB0
					// means row 12, column AB0. A key that does not start with digits throws
					// NumberFormatException.
					int riga = Integer.parseInt(rrrccc.substring(0, 3));
					// The column must match the rest of the key exactly, so ccc has to be given
					// with the same length and format.
					if ((riga > rigaMax) && rrrccc.substring(3).equals(ccc))
						rigaMax = riga;
				}
				return rigaMax;
			}
		}
		return rigaMax;
	}

	/**
	 * restituisce il max della riga per un determinato quadro e modulo.
	 * Restituisce 0 quando la subElement e' vuota
	 */
	@Override
	public int maxRigaDaQuadroModulo(String qq, String mmmmmmmm)
	{
		if (subElements.isEmpty())
			return 0;
		int rigaMax = 0;
		DicModulo elemM;
		DicQuadro elemQ = (DicQuadro) getSubElement(qq);
		if (elemQ != null)
		{
			elemM = (DicModulo) elemQ.getSubElement(mmmmmmmm);
			if (elemM != null)
			{
				Enumeration keysRC = elemM.subKeys();
				String rrrccc;
				while (keysRC.hasMoreElements())
				{
					rrrccc = (String) keysRC.nextElement();
					// Every key counts here, whatever its column. Only the first 3 characters are
					// read as the row.
					int riga = Integer.parseInt(rrrccc.substring(0, 3));
					if (riga > rigaMax)
						rigaMax = riga;
				}
				return rigaMax;
			}
		}
		return rigaMax;
	}

}
