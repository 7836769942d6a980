/*
 * Subclass of ListaVariazioni for quadro IC that adds no behaviour; its two constructors only
 * forward to the parent, the second fixing module 00000001 and passing the limit flag and
 * maggioriRicavi.
 */
package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.ListaVariazioni;

/**
 * Classe per la gestione delle variazioni nel Quadro IC
 */
public class ListaVariazioniIC extends ListaVariazioni 
{
	/**
	 * Costruttore.
	 */
	public ListaVariazioniIC(Trace _d, ContenutoDocumento _doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo) 
	{
	  // Both trailing flags are passed as true, as in the second constructor.
	  super(_d, _doc, quadro, primaRiga, ultimaRiga, isPositivo, true, true);
	}
	
  /**
   * Costruttore.
   */
	public ListaVariazioniIC(Trace _d, ContenutoDocumento _doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo,
	    boolean verificaLimiteAltreVar, long maggioriRicavi) 
  {
    super(_d, _doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, true, true);
  }

}
