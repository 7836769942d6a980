/*
 * Base for RU sections tied to one credit code. It keeps the code, supplies it to the
 * received-credit checks, and in handleSezione decides whether the subclass's liquidaComponente
 * runs.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public abstract  class SezioneRUConCodiceCredito extends SezioneRU
{
	/**
	 * Credit code of this section, used as the lookup key in codiciRic and as the value recorded
	 * in codiciSezioniPresenti.
	 */
	public String   CODICE_CREDITO;

	public SezioneRUConCodiceCredito(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,  int primaRiga, int ultimaRiga ,String tipoMod, String codiceCredito)
	{
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga ,tipoMod);
		CODICE_CREDITO = codiceCredito;
	}
	
	protected void liquidaCIRicevuto(long valore_campo, String campoFocus, String codiceErrore)
	{
		liquidaCIRicevuto(valore_campo, campoFocus, codiceErrore, CODICE_CREDITO);
	}
	
	protected void controllaCIRicevuto(long valore_campo, String campoFocus, String codiceErrore)
	{
		controllaCIRicevuto(valore_campo, campoFocus, codiceErrore, CODICE_CREDITO);
	}
	
	/**
	 * The section is processed when it is filled or its code was received; the code is recorded as
	 * present only when the section itself exists, and null maps skip the lookup and the record.
	 */
	@Override
	public void handleSezione()
	{
		boolean esisteSezione = esisteSezione();
		boolean isCodiceRicevuti = codiciRic != null && codiciRic.containsKey(CODICE_CREDITO);
		if(esisteSezione || isCodiceRicevuti)
		{
			liquidaComponente();
			if(esisteSezione && codiciSezioniPresenti != null)
			{
				codiciSezioniPresenti.put(CODICE_CREDITO, CODICE_CREDITO);
			}
		}
	}
	
}
