package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;

public class SezioneCanoniConvenzionaliPF extends SezioneCanoniConvenzionali
{	String s_CedolareSecca="012";
	public SezioneCanoniConvenzionaliPF (Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga)
	{
		super (d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		// This runs after the superclass constructor, which does not call condizione(), so the
		// column code is fixed before any check uses it.
		if(!quadro.equals("RB"))
			s_CedolareSecca="011";	
	}

	protected boolean condizione()
	{
		if (D(quadro + Riga + "002" + Modulo) != 8 && D(quadro + Riga + "002" + Modulo) != 14  && D(quadro + Riga + "002" + Modulo) != 15 && I(quadro + Riga + s_CedolareSecca + Modulo)!=1)
			return true;
		return false;
	}
}
