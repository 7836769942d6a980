/*
 * Gives shared, serialised access to one Visual decoder. getInstance creates the single instance
 * on first use. On every call it switches that instance to the given supply code and reloads its
 * descriptions while holding the instance lock. The decode and lookup methods take the same lock,
 * so a reload never interleaves with a lookup, and all callers see the model set last.
 */
package it.zallavo.entrate.dic.common.v4;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public class DiaDecoder
{
	private static DiaDecoder self = null;

	private Visual visual = null;

	private DiaDecoder()
	{
		visual = new Visual();
	}

	public synchronized String decodificaDiagnostico(String recordDgn) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException, ClassNotFoundException, IOException
	{
		visual.setRigastring(recordDgn);
		return visual.decodificaDiagnostico();
	}

	public synchronized String getDescrizione(String modello, String codice) throws IOException
	{
		return visual.getDescrizione(modello, codice);
	}

	public static synchronized DiaDecoder getInstance(String codFornitura) throws IOException
	{
		if ( self == null )
			self = new DiaDecoder();
		synchronized (self)
		{
			self.visual.setModello(codFornitura);
			self.visual.riempiDescrizioni();
		}
		return self;
	}
}
